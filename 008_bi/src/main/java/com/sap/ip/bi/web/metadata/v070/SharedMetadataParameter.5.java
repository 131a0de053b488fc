package com.sap.ip.bi.web.metadata.v070;

import com.sap.ip.bi.metadata.MdParameterF4Type;
import com.sap.ip.bi.web.metadata.IMetadataF4;
import com.sap.ip.bi.web.metadata.IMetadataParameter;
import com.sap.ip.bi.web.metadata.impl.MetadataF4;
import com.sap.ip.bi.web.metadata.impl.MetadataParameterDefinition;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Shared parameter definitions, all in PGR_ITEM_DATABINDING, composed into a tree where choices,
 * collections and lists take earlier fields as children. Java runs these static initializers in
 * textual order, so a child must stay above every parameter that lists it.
 */
public class SharedMetadataParameter
{
	public static final IMetadataParameter CHARACTERISTIC = MetadataParameterDefinition.createTechnicalTextMixedCase("CHARACTERISTIC",
            Localization._CHARACTERISTIC_CAP, Localization._CHARACTERISTIC_DESC, MdParameterF4Type.STANDARD, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);
	
	public static final IMetadataParameter ATTRIBUTE = MetadataParameterDefinition.createTechnicalName("INFO_OBJECT_ATTRIBUTE",
            Localization._ATTRIBUTE_CAPTION, Localization._ATTRIBUTE_DESC, MdParameterF4Type.NONE, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);
		
	public static final IMetadataParameter INFO_OBJECT = MetadataParameterDefinition.createTechnicalName("INFO_OBJECT",
            Localization._INFO_OBJECT_CAPTION, Localization._INFO_OBJECT_DESC, MdParameterF4Type.NONE,
            SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);
	
    public static final IMetadataParameter INDEX = MetadataParameterDefinition.createInteger("INDEX",
            Localization._INDEX, Localization._INDEX, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 0);

    /**
     * Allowed values for AXIS and DRILL_AXIS. Each instance adds itself to s_collection under its
     * name, so get can turn a stored string back into its constant.
     */
    public static final class AXIS_Value extends MetadataF4
    {
        // must be initialized before the values below register themselves
        private static final Map s_collection = new HashMap();

        /**
         * Names are stored exactly as given, while get upper-cases its argument, so every name
         * here must be upper case or get will never find it.
         */
        public static final AXIS_Value F4_ROWS = new AXIS_Value("ROWS", Localization._AXIS_ROWS, Localization._AXIS_ROWS);
        public static final AXIS_Value F4_COLUMNS = new AXIS_Value("COLUMNS", Localization._AXIS_COLUMNS, Localization._AXIS_COLUMNS);
        public static final AXIS_Value F4_FREE = new AXIS_Value("FREE", Localization._AXIS_FREE, Localization._AXIS_FREE);

        /**
         * Public, so any further instance registers too; a repeated name replaces the earlier
         * entry in the map.
         */
        public AXIS_Value(String name, String caption, String description)
        {
            super(name, Localization.class, caption, description);
            s_collection.put(name, this);
        }
        
        /**
         * Case-insensitive lookup: "rows" and "Rows" both return F4_ROWS. Returns null for an
         * unknown name and throws NullPointerException for a null name.
         */
        public final static AXIS_Value get(String name)
        {
           return (AXIS_Value)s_collection.get(name.toUpperCase(Locale.ENGLISH));
        }
    }
	
	public static final IMetadataParameter AXIS = 
			MetadataParameterDefinition.createChoiceTechnicalName("AXIS", Localization._AXIS, Localization._AXIS, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 
					new IMetadataF4[] { AXIS_Value.F4_ROWS, AXIS_Value.F4_COLUMNS, AXIS_Value.F4_FREE }, AXIS_Value.F4_ROWS);
	
	/**
	 * Offers the AXIS values without FREE; the default ROWS must remain one of the offered values.
	 */
	public static final IMetadataParameter DRILL_AXIS = 
			MetadataParameterDefinition.createChoiceTechnicalName("DRILL_AXIS", Localization._AXIS, Localization._AXIS, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 
					new IMetadataF4[] { AXIS_Value.F4_ROWS, AXIS_Value.F4_COLUMNS}, AXIS_Value.F4_ROWS);
	
	/**
	 * A position is given either by characteristic or by the integer INDEX, with CHARACTERISTIC as
	 * the default.
	 */
	public static final IMetadataParameter AXIS_POSITION = 
			MetadataParameterDefinition.createChoice("AXIS_POSITION", Localization._AXIS_POSITION, Localization._AXIS_POSITION, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 
					new IMetadataParameter[] { CHARACTERISTIC, INDEX}, CHARACTERISTIC );
	
	public static final IMetadataParameter FIRST_CHARACTERISTIC =  MetadataParameterDefinition.createTechnicalName("FIRST_CHARACTERISTIC",
			Localization._FIRST_CHARACTERISTIC, Localization._FIRST_CHARACTERISTIC, MdParameterF4Type.STANDARD, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);
	
	public static final IMetadataParameter SECOND_CHARACTERISTIC = MetadataParameterDefinition.createTechnicalName("SECOND_CHARACTERISTIC",
			Localization._SECOND_CHARACTERISTIC, Localization._SECOND_CHARACTERISTIC,  MdParameterF4Type.STANDARD, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);

	public static final IMetadataParameter LITERAL = MetadataParameterDefinition.createText("LITERAL", 
				Localization._LITERAL_CAPTION, Localization._LITERAL_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "");

	public static final IMetadataParameter MEMBER_PRESENTATION = MetadataParameterDefinition.createText("MEMBER_PRESENTATION",
				Localization._MEMBER_PRESENTATION_CAPT, Localization._MEMBER_PRESENTATION_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "KEY");
	
	public static final IMetadataParameter LITERAL_MEMBER = MetadataParameterDefinition.createCollection("LITERAL_MEMBER", 
				Localization._LITERAL_MEMBER_CAPTION, Localization._LITERAL_MEMBER_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 
				new IMetadataParameter[]{MEMBER_PRESENTATION, LITERAL });
	
	public static final IMetadataParameter SINGLE_MEMBER_EXIT = MetadataParameterDefinition.createTechnicalName("SINGLE_MEMBER_EXIT", 
            Localization._SI_ME_EXIT_CAPTION, Localization._SI_ME_EXIT_DESC, MdParameterF4Type.NONE, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);

	public static final IMetadataParameter MEMBERS_EXIT = MetadataParameterDefinition.createTechnicalName("MEMBERS_EXIT", 
            Localization._MEMBERS_EXIT_CAPTION, Localization._MEMBERS_EXIT_DESC, MdParameterF4Type.NONE, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);

	public static final IMetadataParameter MEMBER_NAME = MetadataParameterDefinition.createText("MEMBER_NAME", 
            Localization._MEMBER_NAME_CAPTION, Localization._MEMBER_NAME_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "");

	public static final IMetadataParameter HIERARCHY_NODE = MetadataParameterDefinition.createCollection("HIERARCHY_NODE", 
            Localization._HIERARCHY_NODE_CAPTION, Localization._HIERARCHY_NODE_CAPTION, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 
            new IMetadataParameter[] {INFO_OBJECT, MEMBER_NAME});

	public static final IMetadataParameter HIERARCHY_NODE_TYPE = MetadataParameterDefinition.createTechnicalName("HIERARCHY_NODE_TYPE", 
            Localization._HIERARCHYNODETYPE, Localization._HIERARCHYNODETYPEL, MdParameterF4Type.NONE, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);

	/**
	 * Defaults to 1, whereas INDEX defaults to 0.
	 */
	public static final IMetadataParameter HIERARCHY_LEVEL_SELECTION = MetadataParameterDefinition.createInteger("HIERARCHY_LEVEL_SELECTION", 
            Localization._HRY_LEVEL_MEM_CAPTION, Localization._HRY_LEVEL_MEM_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 1);

	public static final IMetadataParameter ATTRIBUTE_MEMBER = MetadataParameterDefinition.createChoice("INFO_OBJECT_ATTRIBUTE_MEMBER", 
            Localization._ATTRIBUTE_MEMBER_CAPTION, Localization._ATTRIBUTE_MEMBER_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 
            new IMetadataParameter[] {MEMBER_NAME, LITERAL_MEMBER, SINGLE_MEMBER_EXIT }, MEMBER_NAME);

	public static final IMetadataParameter ATTRIBUTE_MEMBER_SELECTION = MetadataParameterDefinition.createCollection("ATTRIBUTE_MEMBER_SELECTION", 
            Localization._ATTRIBUTE_MEM_MEM_CAPT, Localization._ATTRIBUTE_MEM_MEM_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 
            new IMetadataParameter[] {INFO_OBJECT, ATTRIBUTE_MEMBER});

	/**
	 * MEMBER_NAME is the default and must be among the listed children.
	 */
	public static final IMetadataParameter SINGLE_MEMBER_SELECTION = MetadataParameterDefinition.createChoice("SINGLE_MEMBER_SELECTION", 
			Localization._SI_ME_MEM_CAPTION, Localization._SI_ME_MEM_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 
			new IMetadataParameter[]{MEMBER_NAME, HIERARCHY_NODE, ATTRIBUTE_MEMBER_SELECTION, LITERAL_MEMBER, MEMBERS_EXIT}, MEMBER_NAME);

	/**
	 * All eight choice parameters below receive this one array object. It is not final and must
	 * stay declared above them; moved below, they would receive null.
	 */
	private static  IMetadataParameter[] RANGE_SELECTION_MEMBER_CHILDREN = new IMetadataParameter[] {MEMBER_NAME, ATTRIBUTE_MEMBER_SELECTION, LITERAL_MEMBER, SINGLE_MEMBER_EXIT };
	
	public static final IMetadataParameter RANGE_SELECTION_MEMBER = MetadataParameterDefinition.createChoice("RANGE_SELECTION_MEMBER", 
	            Localization._RANGE_MEM_MEMBER_CAPTION, Localization._RANGE_MEM_MEMBER_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 
	            RANGE_SELECTION_MEMBER_CHILDREN, MEMBER_NAME);
	
	/**
	 * The low and high bounds offer the same member sources as the single comparisons, with
	 * MEMBER_NAME as the default.
	 */
	public static final IMetadataParameter INTERVAL_SELECTION_LOW_MEMBER = MetadataParameterDefinition.createChoice("INTERVAL_SELECTION_LOW_MEMBER", 
            Localization._INTERVAL_MEM_LOW_MEMBER_CA, Localization._INTERVAL_MEM_LOW_MEMBER_DE, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 
            RANGE_SELECTION_MEMBER_CHILDREN, MEMBER_NAME);
	
	public static final IMetadataParameter INTERVAL_SELECTION_HIGH_MEMBER = MetadataParameterDefinition.createChoice("INTERVAL_SELECTION_HIGH_MEMBER", 
            Localization._INTERVAL_MEM_HIGH_MEMBER_C, Localization._INTERVAL_MEM_HIGH_MEMBER_D, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 
            RANGE_SELECTION_MEMBER_CHILDREN, MEMBER_NAME);

	public static final IMetadataParameter INTERVAL_SELECTION = MetadataParameterDefinition.createCollection("INTERVAL_SELECTION", 
            Localization._INTERVAL_MEM_CAPTION, Localization._INTERVAL_MEM_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 
            new IMetadataParameter[]{INTERVAL_SELECTION_LOW_MEMBER, INTERVAL_SELECTION_HIGH_MEMBER});

	public static final IMetadataParameter EQUAL_SELECTION = MetadataParameterDefinition.createChoice("EQUAL_SELECTION", 
            Localization._EQUAL_MEM_CAPTION, Localization._EQUAL_MEM_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 
            RANGE_SELECTION_MEMBER_CHILDREN, MEMBER_NAME);
	
	public static final IMetadataParameter LESS_THAN_SELECTION = MetadataParameterDefinition.createChoice("LESS_THAN_SELECTION", 
            Localization._LESS_THAN_MEM_CAPTION, Localization._LESS_THAN_MEM_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 
            RANGE_SELECTION_MEMBER_CHILDREN, MEMBER_NAME);
	
	public static final IMetadataParameter LESS_EQUAL_SELECTION = MetadataParameterDefinition.createChoice("LESS_EQUAL_SELECTION", 
            Localization._LESS_EQUAL_MEM_CAPTION, Localization._LESS_EQUAL_MEM_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 
            RANGE_SELECTION_MEMBER_CHILDREN, MEMBER_NAME);
	
	public static final IMetadataParameter GREATER_THAN_SELECTION = MetadataParameterDefinition.createChoice("GREATER_THAN_SELECTION", 
            Localization._GREATER_THAN_MEM_CAPTION, Localization._GREATER_THAN_MEM_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 
            RANGE_SELECTION_MEMBER_CHILDREN, MEMBER_NAME);
	
	public static final IMetadataParameter GREATER_EQUAL_SELECTION = MetadataParameterDefinition.createChoice("GREATER_EQUAL_SELECTION", 
            Localization._GREATER_EQUAL_MEM_CAPTION, Localization._GREATER_EQUAL_MEM_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 
            RANGE_SELECTION_MEMBER_CHILDREN, MEMBER_NAME);


	/**
	 * Allowed values for RANGE_SELECTION_SIGN, registered and looked up the same way as
	 * AXIS_Value.
	 */
	public static final class RANGE_SELECTION_SIGN_Value extends MetadataF4
    {
        // must be initialized before the values below register themselves
        private static final Map s_collection = new HashMap();

        public static final RANGE_SELECTION_SIGN_Value F4_INCLUDING = new RANGE_SELECTION_SIGN_Value("INCLUDING", Localization._RANGESIGNINCLUDING_CAPT, Localization._RANGESIGNINCLUDING_DESC);
        public static final RANGE_SELECTION_SIGN_Value F4_EXCLUDING = new RANGE_SELECTION_SIGN_Value("EXCLUDING", Localization._RANGESIGNEXCLUDING_CAPT, Localization._RANGESIGNEXCLUDING_DESC);

        public RANGE_SELECTION_SIGN_Value(String name, String caption, String description)
        {
            super(name, Localization.class, caption, description);
            s_collection.put(name, this);
        }
        
        public final static RANGE_SELECTION_SIGN_Value get(String name)
        {
           return (RANGE_SELECTION_SIGN_Value)s_collection.get(name.toUpperCase(Locale.ENGLISH));
        }
    }
	
	/**
	 * INCLUDING is the default sign.
	 */
	public static final IMetadataParameter RANGE_SELECTION_SIGN = 
			MetadataParameterDefinition.createChoiceTechnicalName("RANGE_SELECTION_SIGN", Localization._RANGE_MEM_SIGN_CAPTION, Localization._RANGE_MEM_SIGN_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 
					new IMetadataF4[] { RANGE_SELECTION_SIGN_Value.F4_INCLUDING, RANGE_SELECTION_SIGN_Value.F4_EXCLUDING }, RANGE_SELECTION_SIGN_Value.F4_INCLUDING);

	public static final IMetadataParameter PATTERN_SELECTION = MetadataParameterDefinition.createText("PATTERN_SELECTION", 
            Localization._PATTERN_MEM_CAPTION, Localization._PATTERN_MEM_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "");


	/**
	 * One comparison per range condition, defaulting to EQUAL_SELECTION. PATTERN_SELECTION is free
	 * text, not a member choice.
	 */
	public static final IMetadataParameter RANGE_SELECTION_OPERATOR = MetadataParameterDefinition.createChoice("RANGE_SELECTION_OPERATOR", 
            Localization._RANGE_MEM_OPERATOR_CAPTION, Localization._RANGE_MEM_OPERATOR_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 
            new IMetadataParameter[]{EQUAL_SELECTION, GREATER_THAN_SELECTION, GREATER_EQUAL_SELECTION, 
            LESS_THAN_SELECTION, LESS_EQUAL_SELECTION, INTERVAL_SELECTION, PATTERN_SELECTION }, EQUAL_SELECTION);
	
	/**
	 * A range condition is a sign plus an operator; the sign defaults to INCLUDING.
	 */
	public static final IMetadataParameter RANGE_SELECTION = MetadataParameterDefinition.createCollection("RANGE_SELECTION", 
            Localization._RANGE_MEM_MEMBER_CAPTION, Localization._RANGE_MEM_MEMBER_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 
            new IMetadataParameter[]{RANGE_SELECTION_SIGN, RANGE_SELECTION_OPERATOR});

	public static final IMetadataParameter SELECTION_INPUT_STRING = MetadataParameterDefinition.createText("SELECTION_INPUT_STRING", 
            Localization._SELECTIONINPUTSTRING, Localization._SELECTIONINPUTSTRING, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "");
	
	public static final IMetadataParameter SELECTION_VALIDATE_AUTOCORRECT = MetadataParameterDefinition.createBoolean("SELECTION_VALIDATE_AUTOCORRECT", 
            Localization._SELECTIONVALIDATION, Localization._SELECTIONVALIDATION, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, false);
	
	/**
	 * The default is SELECTION_INPUT_STRING, whose own default is the empty string.
	 */
	public static final IMetadataParameter SELECTION = MetadataParameterDefinition.createChoice("SELECTION", 
            Localization._SELECTION_CAPTION, Localization._SELECTION_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 
            new IMetadataParameter[]{SELECTION_INPUT_STRING, SINGLE_MEMBER_SELECTION, INTERVAL_SELECTION, RANGE_SELECTION, HIERARCHY_LEVEL_SELECTION}, SELECTION_INPUT_STRING);
	
	/**
	 * Order of the selections is kept.
	 */
	public static final IMetadataParameter SELECTIONS = MetadataParameterDefinition.createOrderedList("SELECTIONS", 
            Localization._SELECTIONS_CAPTION, Localization._SELECTIONS_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, SELECTION);

	public static final IMetadataParameter CHARACTERISTIC_SELECTIONS = MetadataParameterDefinition.createCollection("CHARACTERISTIC_SELECTIONS", 
            Localization._CHAR_SELS_CAPTIO, Localization._CHAR_SELS_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 
            new IMetadataParameter[]{CHARACTERISTIC, SELECTIONS});

	/**
	 * Order of the per-characteristic entries is not significant.
	 */
	public static final IMetadataParameter CHARACTERISTICS_SELECTIONS = MetadataParameterDefinition.createUnorderedList("CHARACTERISTICS_SELECTIONS", 
            Localization._CHARS_SELS_CAPTI, Localization._CHARS_SELS_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, CHARACTERISTIC_SELECTIONS);
	
	/**
	 * A qualified field name compiles even as a forward reference. ITEM_REF is read as it stands
	 * when this line runs, and a field not yet initialized at that point reads as null.
	 */
	public static final IMetadataParameter ITEM_PROPERTIES = MetadataParameterDefinition.createCollection("ITEM_PROPERTIES", 
            Localization._ITEM_PROPERTIES_CAP, Localization._ITEM_PROPERTIES_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 
            new IMetadataParameter[]{SharedMetadataParameter.ITEM_REF});
	
	/**
	 * Same qualified-reference rule as above applies to DATA_PROVIDER_REF.
	 */
	public static final IMetadataParameter DATAPROVIDER_PROPERTIES = MetadataParameterDefinition.createCollection("DATAPROVIDER_PROPERTIES", 
            Localization._DATAPROVIDER_PROP_CAP, Localization._DATAPROVIDER_PROP_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 
            new IMetadataParameter[]{SharedMetadataParameter.DATA_PROVIDER_REF});
	
	public static final IMetadataParameter QUERYVIEW_PROPERTIES = MetadataParameterDefinition.createCollection("QUERYVIEW_PROPERTIES", 
            Localization._QUERYVIEW_PROPERTIES_CAP, Localization._QUERYVIEW_PROPERTIES_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 
            new IMetadataParameter[]{SharedMetadataParameter.DATA_PROVIDER_REF});

    public static final IMetadataParameter ATTRIBUTE_PROPERTIES = MetadataParameterDefinition.createCollection("ATTRIBUTE_PROPERTIES", 
            Localization._ATTR_PROP_CAP, Localization._ATTR_PROP_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 
            new IMetadataParameter[] {SharedMetadataParameter.DATA_PROVIDER_REF, CHARACTERISTIC, ATTRIBUTE });

}
