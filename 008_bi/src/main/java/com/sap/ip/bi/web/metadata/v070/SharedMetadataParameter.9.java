package com.sap.ip.bi.web.metadata.v070;

import com.sap.ip.bi.metadata.MdParameterF4Type;
import com.sap.ip.bi.web.metadata.IMetadataF4;
import com.sap.ip.bi.web.metadata.IMetadataParameter;
import com.sap.ip.bi.web.metadata.impl.MetadataF4;
import com.sap.ip.bi.web.metadata.impl.MetadataParameterDefinition;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/*
 * Shared metadata parameters and their F4 value sets for alert levels, comparison
 * operators, export formats, sign presentation and characteristic, structure and
 * member contexts.
 */
public class SharedMetadataParameter
{
    /**
     * Hidden, with an empty default. STRUCTURE_CONTEXT_TARGET uses it as its default choice.
     */
    public static final IMetadataParameter      NONE                      = MetadataParameterDefinition.createHidden( "NONE", Localization._NONE_CAP, Localization._NONE_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "" );
    public static final IMetadataParameter      CHARACTERISTIC            = MetadataParameterDefinition.createTechnicalTextMixedCase( "CHARACTERISTIC", Localization._CHARACTERISTIC_CAP, Localization._CHARACTERISTIC_DESC, MdParameterF4Type.STANDARD, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING );
    public static final IMetadataParameter      ATTRIBUTE                 = MetadataParameterDefinition.createTechnicalName( "INFO_OBJECT_ATTRIBUTE", Localization._ATTRIBUTE_CAPTION, Localization._ATTRIBUTE_DESC, MdParameterF4Type.NONE, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING );
    /**
     * The member presentation defaults to "KEY".
     */
    public static final IMetadataParameter      MEMBER_PRESENTATION       = MetadataParameterDefinition.createText( "MEMBER_PRESENTATION", Localization._MEMBER_PRESENTATION_CAPT, Localization._MEMBER_PRESENTATION_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "KEY" );
    public static final IMetadataParameter      MEMBER_NAME               = MetadataParameterDefinition.createText( "MEMBER_NAME", Localization._MEMBER_NAME_CAPTION, Localization._MEMBER_NAME_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "" );
    /**
     * Static fields are initialized in textual order. A field referenced by qualified name here,
     * or in the later definitions, must be initialized above the referencing line, or it is read
     * as null.
     */
    public static final IMetadataParameter      SELECTIONS                = MetadataParameterDefinition.createOrderedList( "SELECTIONS", Localization._SELECTIONS_CAPTION, Localization._SELECTIONS_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, SharedMetadataParameter.SELECTION );
    public static final IMetadataParameter      OPERATOR_EQUAL            = MetadataParameterDefinition.createNumber( "EQUAL", Localization._EQUAL_CAP, Localization._EQUAL_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 0 );
    public static final IMetadataParameter      OPERATOR_NOT_EQUAL        = MetadataParameterDefinition.createNumber( "NOT_EQUAL", Localization._NOT_EQUAL_CAP, Localization._NOT_EQUAL_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 0 );
    public static final IMetadataParameter      OPERATOR_GREATER_THAN     = MetadataParameterDefinition.createNumber( "GREATER_THAN", Localization._GREATER_CAP, Localization._GREATER_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 0 );
    public static final IMetadataParameter      OPERATOR_GREATER_EQUAL    = MetadataParameterDefinition.createNumber( "GREATER_EQUAL", Localization._GREATER_OR_EQUAL_CAP, Localization._GREATER_OR_EQUAL_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 0 );
    public static final IMetadataParameter      OPERATOR_LESS_THAN        = MetadataParameterDefinition.createNumber( "LESS_THAN", Localization._LESS_CAP, Localization._LESS_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 0 );
    public static final IMetadataParameter      OPERATOR_LESS_EQUAL       = MetadataParameterDefinition.createNumber( "LESS_EQUAL", Localization._LESS_OR_EQUAL_CAP, Localization._LESS_OR_EQUAL_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 0 );

    /**
     * The default, F4_NONE, is also the first value offered.
     */
    public static final IMetadataParameter      AXIS_TO_APPLY_ALERT_LEVELS = MetadataParameterDefinition.createChoiceTechnicalName( "AXIS_TO_APPLY_ALERT_LEVELS", Localization._AXIS_TO_APPLY_CAP, Localization._AXIS_TO_APPLY_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, new IMetadataF4[] { AXIS_TO_APPLY_ALERT_LEVELS_Value.F4_NONE, AXIS_TO_APPLY_ALERT_LEVELS_Value.F4_COLUMNS, AXIS_TO_APPLY_ALERT_LEVELS_Value.F4_ROWS, AXIS_TO_APPLY_ALERT_LEVELS_Value.F4_BOTH }, AXIS_TO_APPLY_ALERT_LEVELS_Value.F4_NONE );
    
    public static final class ALERT_LEVEL_Value extends MetadataF4
    {
        /**
         * Must stay above the F4_ constants. Statics run in textual order, and each constructor
         * call puts into this map. Declared later, the map would still be null and class
         * initialization would fail with a NullPointerException.
         */
        private static final Map s_collection = new HashMap();
        /**
         * Names run "0" for normal, "1" to "3" for good, "4" to "6" for critical and "7" to "9"
         * for bad. The name string, not the field, is the lookup key.
         */
        public static final ALERT_LEVEL_Value F4_NORMAL = new ALERT_LEVEL_Value( "0", Localization._ALLEV_NORMAL_VALUE_CAP, Localization._ALLEV_NORMAL_VALUE_DESC );

        public static final ALERT_LEVEL_Value F4_GOOD_1 = new ALERT_LEVEL_Value( "1", Localization._ALLEV_GOOD_VALUE_1_CAP, Localization._ALLEV_GOOD_VALUE_1_DESC );
        public static final ALERT_LEVEL_Value F4_GOOD_2 = new ALERT_LEVEL_Value( "2", Localization._ALLEV_GOOD_VALUE_2_CAP, Localization._ALLEV_GOOD_VALUE_2_DESC );
        public static final ALERT_LEVEL_Value F4_GOOD_3 = new ALERT_LEVEL_Value( "3", Localization._ALLEV_GOOD_VALUE_3_CAP, Localization._ALLEV_GOOD_VALUE_3_DESC );

        public static final ALERT_LEVEL_Value F4_CRITICAL_1 = new ALERT_LEVEL_Value( "4", Localization._ALLEV_CRIT_VALUE_1_CAP, Localization._ALLEV_CRIT_VALUE_1_DESC );
        public static final ALERT_LEVEL_Value F4_CRITICAL_2 = new ALERT_LEVEL_Value( "5", Localization._ALLEV_CRIT_VALUE_2_CAP, Localization._ALLEV_CRIT_VALUE_2_DESC );
        public static final ALERT_LEVEL_Value F4_CRITICAL_3 = new ALERT_LEVEL_Value( "6", Localization._ALLEV_CRIT_VALUE_3_CAP, Localization._ALLEV_CRIT_VALUE_3_DESC );

        public static final ALERT_LEVEL_Value F4_BAD_1 = new ALERT_LEVEL_Value( "7", Localization._ALLEV_BAD_VALUE_1_CAP, Localization._ALLEV_BAD_VALUE_1_DESC );
        public static final ALERT_LEVEL_Value F4_BAD_2 = new ALERT_LEVEL_Value( "8", Localization._ALLEV_BAD_VALUE_2_CAP, Localization._ALLEV_BAD_VALUE_2_DESC );
        public static final ALERT_LEVEL_Value F4_BAD_3 = new ALERT_LEVEL_Value( "9", Localization._ALLEV_BAD_VALUE_3_CAP, Localization._ALLEV_BAD_VALUE_3_DESC );

        
        /**
         * Creates a new category.
         * 
         * @param name The <code>name</code> is accessible by the property.
         * @param caption The <code>caption</code> is used for display to the user.
         * @param description The <code>description</code> explains the category.
         */
        public ALERT_LEVEL_Value( String name, String caption, String description )
        {
            super( name, Localization.class, caption, description );
            // Every instance registers itself, including ones made outside this class through the
            // public constructor. A second instance with the same name replaces the first in the
            // lookup. Names are stored as given, so get() only finds names registered in upper
            // case.
            s_collection.put(name,this);
        }
        
        public final static ALERT_LEVEL_Value get(String name)
        {
            // Upper-casing uses Locale.ENGLISH so the key does not depend on the default locale;
            // for these digit names it changes nothing. A null name throws a NullPointerException
            // and an unknown name returns null. get("0") finds F4_NORMAL even though ALERT_LEVEL
            // does not offer it.
            return (ALERT_LEVEL_Value) s_collection.get(name.toUpperCase(Locale.ENGLISH));
        }
    }
    
    /**
     * Offers the nine levels "1" to "9" but not F4_NORMAL. The default is F4_BAD_2, whose name is
     * "8".
     */
    public static final IMetadataParameter      ALERT_LEVEL               = MetadataParameterDefinition.createChoiceTechnicalName( "ALERT_LEVEL", Localization._ALERT_LEVEL_CAP, Localization._ALERT_LEVEL_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, new IMetadataF4[] { ALERT_LEVEL_Value.F4_GOOD_1, ALERT_LEVEL_Value.F4_GOOD_2, ALERT_LEVEL_Value.F4_GOOD_3, ALERT_LEVEL_Value.F4_CRITICAL_1, ALERT_LEVEL_Value.F4_CRITICAL_2, ALERT_LEVEL_Value.F4_CRITICAL_3, ALERT_LEVEL_Value.F4_BAD_1, ALERT_LEVEL_Value.F4_BAD_2, ALERT_LEVEL_Value.F4_BAD_3 }, ALERT_LEVEL_Value.F4_BAD_2 );

    public static final IMetadataParameter      CHARACTERISTIC_CONTEXT_SINGLE_MEMBER = MetadataParameterDefinition.createCollection( "SINGLE_MEMBER", Localization._CHARCT_OPER_SING_MEM_CAP, Localization._CHARCT_OPER_SING_MEM_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, new IMetadataParameter[] { SELECTIONS } );
    public static final IMetadataParameter      CHARACTERISTIC_CONTEXT_RESULT = MetadataParameterDefinition.createText( "RESULT", Localization._CHARCT_OPER_RESULT_CAP, Localization._CHARCT_OPER_RESULT_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "" );
    public static final IMetadataParameter      CHARACTERISTIC_CONTEXT_LEVEL = MetadataParameterDefinition.createCollection( "LEVEL", Localization._CHARCT_OPER_LEVEL_CAP, Localization._CHARCT_OPER_LEVEL_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, new IMetadataParameter[] { SharedMetadataParameter.HIERARCHY_LEVEL_SELECTION } );
    public static final IMetadataParameter      CHARACTERISTIC_CONTEXT_ANY = MetadataParameterDefinition.createText( "ANY", Localization._CHARCT_OPER_ANY_CAP, Localization._CHARCT_OPER_ANY_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "" );
    /**
     * Offers only RESULT and ANY. CHARACTERISTIC_CONTEXT_TYPE below also offers LEVEL and
     * SINGLE_MEMBER. Both default to RESULT.
     */
    public static final IMetadataParameter      CHARACTERISTIC_CONTEXT_OPT = MetadataParameterDefinition.createChoice( "CHARACTERISTIC_CONTEXT_OPT", Localization._CHARCT_OPERATOR_CAP, Localization._CHARCT_OPERATOR_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, new IMetadataParameter[] { CHARACTERISTIC_CONTEXT_RESULT,CHARACTERISTIC_CONTEXT_ANY }, CHARACTERISTIC_CONTEXT_RESULT );
    public static final IMetadataParameter      CHARACTERISTIC_CONTEXT_TYPE = MetadataParameterDefinition.createChoice( "CHARACTERISTIC_CONTEXT_TYPE", Localization._CHARACT_CONTEXT_TYPE_CAP, Localization._CHARACT_CONTEXT_TYPE_CAP, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, new IMetadataParameter[] { CHARACTERISTIC_CONTEXT_RESULT,CHARACTERISTIC_CONTEXT_LEVEL,CHARACTERISTIC_CONTEXT_SINGLE_MEMBER,CHARACTERISTIC_CONTEXT_ANY }, CHARACTERISTIC_CONTEXT_RESULT );
    /**
     * Pairs a characteristic with the way its context is chosen. CHARACTERISTIC_CONTEXT_LIST holds
     * these in an unordered list.
     */
    public static final IMetadataParameter      CHARACTERISTIC_CONTEXT    = MetadataParameterDefinition.createCollection( "CHARACTERISTIC_CONTEXT", Localization._CHARACT_CONTEXT_CAP, Localization._CHARACT_CONTEXT_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, new IMetadataParameter[] { CHARACTERISTIC, CHARACTERISTIC_CONTEXT_TYPE } );
    
    public static final IMetadataParameter      CHARACTERISTIC_CONTEXT_LIST = MetadataParameterDefinition.createUnorderedList( "CHARACTERISTIC_CONTEXT_LIST", Localization._CHARACT_CONTEXT_LIST_CAP, Localization._CHARACT_CONTEXT_LIST_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, CHARACTERISTIC_CONTEXT );

    /**
     * Defaults to OPERATOR_EQUAL. Each of the six single-value operators is a number that defaults
     * to 0.
     */
    public static final IMetadataParameter      COMPARISON_OPERATION      = MetadataParameterDefinition.createChoice( "COMPARISON_OPERATION", Localization._COMAPRISON_OPERATION_CAP, Localization._COMAPRISON_OPERATION_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, new IMetadataParameter[] {SharedMetadataParameter.OPERATOR_BETWEEN, SharedMetadataParameter.OPERATOR_NOT_BETWEEN, OPERATOR_EQUAL, OPERATOR_NOT_EQUAL, OPERATOR_GREATER_THAN, OPERATOR_GREATER_EQUAL, OPERATOR_LESS_THAN, OPERATOR_LESS_EQUAL }, OPERATOR_EQUAL );
    /**
     * A threshold pairs one alert level with one comparison. Thresholds are held in an ordered
     * list, so their sequence is kept.
     */
    public static final IMetadataParameter      EXCEPTION_THRESHOLD       = MetadataParameterDefinition.createCollection( "EXCEPTION_THRESHOLD", Localization._EXCEPTION_THRESHOLD_CAP, Localization._EXCEPTION_THRESHOLD_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, new IMetadataParameter[] {ALERT_LEVEL, COMPARISON_OPERATION } );
    public static final IMetadataParameter      EXCEPTION_THRESHOLD_LIST  = MetadataParameterDefinition.createOrderedList( "EXCEPTION_THRESHOLD_LIST", Localization._THRESHOLD_LIST_CAP, Localization._THRESHOLD_LIST_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, EXCEPTION_THRESHOLD );

    public static final IMetadataParameter      ALL_MEMBERS               = MetadataParameterDefinition.createBoolean( "ALL_MEMBERS", Localization._ALL_MEMBERS_CAP, Localization._ALL_MEMBERS_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, true );
    /**
     * The member choice has no NONE and defaults to ALL_MEMBERS, so a member selection is always
     * set by default.
     */
    public static final IMetadataParameter      STRUCTURE_CONTEXT_MEMBER  = MetadataParameterDefinition.createChoice( "STRUCTURE_CONTEXT_MEMBER", Localization._STRUCT_CONTEXT_MEMBER_CAP, Localization._STRUCT_CONTEXT_MEMBER_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, new IMetadataParameter[] { ALL_MEMBERS, MEMBER_NAME }, ALL_MEMBERS );
    /**
     * Unlike the member choice, the target choice adds the hidden NONE and defaults to it, so no
     * target is set by default.
     */
    public static final IMetadataParameter      STRUCTURE_CONTEXT_TARGET  = MetadataParameterDefinition.createChoice( "STRUCTURE_CONTEXT_TARGET", Localization._STRUCT_CONTEXT_TARGET_CAP, Localization._STRUCT_CONTEXT_TARGET_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, new IMetadataParameter[] { NONE, ALL_MEMBERS, MEMBER_NAME }, NONE );    
    public static final IMetadataParameter      STRUCTURE_CONTEXT         = MetadataParameterDefinition.createCollection( "STRUCTURE_CONTEXT", Localization._STRUCT_CONTEXT_CAP, Localization._STRUCT_CONTEXT_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, new IMetadataParameter[] { CHARACTERISTIC, STRUCTURE_CONTEXT_MEMBER, STRUCTURE_CONTEXT_TARGET } );    
    public static final IMetadataParameter      STRUCTURE_CONTEXT_LIST    = MetadataParameterDefinition.createUnorderedList( "STRUCTURE_CONTEXT_LIST", Localization._STRUCT_CONTEXT_LIST_CAP, Localization._STRUCT_CONTEXT_LIST_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, STRUCTURE_CONTEXT );

    /**
     * Ordered lists keep the sequence of their entries, while the context lists above are
     * unordered.
     */
    public static final IMetadataParameter      MEMBER_PRESENTATION_LIST  = MetadataParameterDefinition.createOrderedList( "MEMBER_PRESENTATION_LIST", Localization._MEMBER_PRESENT_LIST_CAP, Localization._MEMBER_PRESENT_LIST_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, MEMBER_PRESENTATION );
    public static final IMetadataParameter      ATTRIBUTE_LIST            = MetadataParameterDefinition.createOrderedList( "ATTRIBUTE_LIST", Localization._ATTRIBUTE_LIST_CAP, Localization._ATTRIBUTE_LIST_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, ATTRIBUTE );
    
    public static final class EXPORT_FORMAT_Value extends MetadataF4
    {
        /**
         * As in ALERT_LEVEL_Value, this map must come before the constants that register into it.
         */
        private static final Map s_collection = new HashMap();
        public static final EXPORT_FORMAT_Value F4_CSV    = new EXPORT_FORMAT_Value( "CSV", Localization._CSV_FILE_CAP, Localization._CSV_FILE_DESC );
        public static final EXPORT_FORMAT_Value F4_XLS    = new EXPORT_FORMAT_Value( "XLS", Localization._XLS_FILE_CAP, Localization._XLS_FILE_DESC );
        public static final EXPORT_FORMAT_Value F4_XML = new EXPORT_FORMAT_Value( "XML", Localization._XML_FILE_CAP, Localization._XML_FILE_DESC );
        
        /**
         * Creates a new entry.
         * 
         * @param name The <code>name</code> is accessible by the property.
         * @param caption The <code>caption</code> is used for display to the user.
         * @param description The <code>description</code> explains the entry.
         */
        public EXPORT_FORMAT_Value( String name, String caption, String description )
        {
            super( name, Localization.class, caption, description );
            s_collection.put(name,this);
        }
        
        public final static EXPORT_FORMAT_Value get(String name)
        {
            // Lookup ignores case for ASCII input, so "xml" finds F4_XML. A null name throws a
            // NullPointerException and an unknown name returns null.
            return (EXPORT_FORMAT_Value) s_collection.get(name.toUpperCase(Locale.ENGLISH));
        }
    }

    /**
     * The default is F4_XML, the last entry offered, not the first.
     */
    public static final IMetadataParameter		EXPORT_FORMAT 			= MetadataParameterDefinition.createChoiceTechnicalName("EXPORT_FORMAT", Localization._DATA_EXPORT_FORMAT_CAP, Localization._DATA_EXPORT_FORMAT_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, new IMetadataF4[] { EXPORT_FORMAT_Value.F4_CSV, EXPORT_FORMAT_Value.F4_XLS, EXPORT_FORMAT_Value.F4_XML }, EXPORT_FORMAT_Value.F4_XML);

    public static final IMetadataParameter REDIRECT_URL = MetadataParameterDefinition.createText("REDIRECT_URL", Localization._REDIRECT_URL_CAP, Localization._REDIRECT_URL_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "");
    
    /**
     * Class definition of allowed sign presentations. Defaulted to "Before Number".
     */
    public static final class SIGN_PRESENTATION_Value extends MetadataF4
    {
        /**
         * As in ALERT_LEVEL_Value, this map must come before the constants that register into it.
         */
        private static final Map s_collection = new HashMap();
        public static final SIGN_PRESENTATION_Value F4_BEFORE_NUMBER    = new SIGN_PRESENTATION_Value( "BEFORE_NUMBER", Localization._SIGN_BEFORE_NUMBER_CAP, Localization._SIGN_BEFORE_NUMBER_DESC );
        public static final SIGN_PRESENTATION_Value F4_AFTER_NUMBER     = new SIGN_PRESENTATION_Value( "AFTER_NUMBER", Localization._SIGN_AFTER_NUMBER_CAP, Localization._SIGN_AFTER_NUMBER_DESC );
        public static final SIGN_PRESENTATION_Value F4_BRACKETS         = new SIGN_PRESENTATION_Value( "BRACKETS", Localization._SIGN_BRACKETS_CAP, Localization._SIGN_BRACKETS_DESC );
        
        /**
         * Creates a new entry.
         * 
         * @param name The <code>name</code> is accessible by the property.
         * @param caption The <code>caption</code> is used for display to the user.
         * @param description The <code>description</code> explains the entry.
         */
        public SIGN_PRESENTATION_Value( String name, String caption, String description )
        {
            super( name, Localization.class, caption, description );
            s_collection.put(name,this);
        }
        
        public final static SIGN_PRESENTATION_Value get(String name)
        {
            // Lookup ignores case for ASCII input, so "brackets" finds F4_BRACKETS. A null name
            // throws a NullPointerException and an unknown name returns null.
            return (SIGN_PRESENTATION_Value) s_collection.get(name.toUpperCase(Locale.ENGLISH));
        }
    }

    /**
     * This is the only parameter here grouped under PGR_ITEM_APPEARANCE. Caption and description
     * both use _DUMMY.
     */
    public static final IMetadataParameter SHOW_SELECTION_PROPERTIES = MetadataParameterDefinition.createText( "SHOW_SELECTION_PROPERTIES", Localization._DUMMY, Localization._DUMMY, SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE, "" );
    /**
     * Parameter to select sign presentation in case a negative number goes into presentation. The 
     * default is "Before Number".
     */
    public static final IMetadataParameter SIGN_PRESENTATION = MetadataParameterDefinition.createChoiceTechnicalName("SIGN_PRESENTATION", Localization._SIGN_PRESENTATION_CAP, Localization._SIGN_PRESENTATION_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, new IMetadataF4[] { SIGN_PRESENTATION_Value.F4_BEFORE_NUMBER, SIGN_PRESENTATION_Value.F4_AFTER_NUMBER, SIGN_PRESENTATION_Value.F4_BRACKETS }, SIGN_PRESENTATION_Value.F4_BEFORE_NUMBER);

}
