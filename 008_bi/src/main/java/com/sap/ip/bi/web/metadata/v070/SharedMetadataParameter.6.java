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
 * Static definitions that refer to one another by field. Textual order is part of correctness,
 * because each initializer sees only the fields initialized above it.
 */
public class SharedMetadataParameter
{
    /**
     * Hidden, with an empty default, so it carries no value of its own. PROP_TITLE uses it as an
     * option.
     */
    public static final IMetadataParameter NONE = MetadataParameterDefinition.createHidden("NONE", Localization._NONE_CAP, Localization._NONE_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "");

    /**
     * Integer with default -1. GROUP_CONTAINER reuses this same definition, so a changed default
     * reaches every matrix group.
     */
    public static final IMetadataParameter COLUMN_INDEX = MetadataParameterDefinition.createInteger("COLUMN_INDEX",
                                                                                                   Localization._COLUMN,
                                                                                                   Localization._COLUMN,
                                                                                                   SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE,
                                                                                                   -1);

    /**
     * Referenced by simple name from CHARACTERISTIC_PROPERTIES, MEMBER_ACCESS_PROPERTIES and
     * FILTER_PRESENTATION_PROPERTIES. Moving it below them is an illegal forward reference.
     */
    public static final IMetadataParameter CHARACTERISTIC = MetadataParameterDefinition.createTechnicalTextMixedCase("CHARACTERISTIC",
                                                                                                                        Localization._CHARACTERISTIC_CAP,
                                                                                                                        Localization._CHARACTERISTIC_DESC,
                                                                                                                        MdParameterF4Type.STANDARD,
                                                                                                                        SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);

    /**
     * Referenced by simple name from ALL_STRUCT_MEMBERS_PROPERTIES, so it must stay declared above
     * that field.
     */
    public static final IMetadataParameter STRUCTURE = MetadataParameterDefinition.createTechnicalTextMixedCase("STRUCTURE",
                                                                                                                     Localization._STRUCTURE,
                                                                                                                     Localization._STRUCTURE,
                                                                                                                     MdParameterF4Type.STANDARD,
                                                                                                                     SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);

    /**
     * Initializers referring to CHARACTERISTIC by simple name compile only while it is declared
     * above them. Members written with the SharedMetadataParameter prefix escape that compiler
     * check, so the array holds whatever they contain when this line runs. Any of them not yet
     * initialized at that point is null here. The data provider reference comes first, then the
     * characteristic that narrows it.
     */
    public static final IMetadataParameter CHARACTERISTIC_PROPERTIES = MetadataParameterDefinition.createCollection("CHARACTERISTIC_PROPERTIES",
                                                                                                                        Localization._CHAR_PROP_CAP,
                                                                                                                        Localization._CHAR_PROP_DESC,
                                                                                                                        SharedMetadataParameterGroup.PGR_ITEM_DATABINDING,
                                                                                                                        new IMetadataParameter[]{ SharedMetadataParameter.DATA_PROVIDER_REF, CHARACTERISTIC });

    /**
     * Same sub-parameters as CHARACTERISTIC_PROPERTIES. Only the technical name and texts set it
     * apart.
     */
    public static final IMetadataParameter MEMBER_ACCESS_PROPERTIES = MetadataParameterDefinition.createCollection("MEMBER_ACCESS_PROPERTIES",
                                                                                                                       Localization._CHAR_MA_PROP_CAP,
                                                                                                                       Localization._CHAR_MA_PROP_DESC,
                                                                                                                       SharedMetadataParameterGroup.PGR_ITEM_DATABINDING,
                                                                                                                       new IMetadataParameter[]{ SharedMetadataParameter.DATA_PROVIDER_REF, CHARACTERISTIC });

    /**
     * Same sub-parameters as CHARACTERISTIC_PROPERTIES and MEMBER_ACCESS_PROPERTIES. The technical
     * name is the only distinction between the three.
     */
    public static final IMetadataParameter FILTER_PRESENTATION_PROPERTIES = MetadataParameterDefinition.createCollection("FILTER_PRESENTATION_PROPERTIES",
                                                                                                                                 Localization._CHAR_SE_PROP_CAP,
                                                                                                                                 Localization._CHAR_SE_PROP_DESC,
                                                                                                                                 SharedMetadataParameterGroup.PGR_ITEM_DATABINDING,
                                                                                                                                 new IMetadataParameter[]{ SharedMetadataParameter.DATA_PROVIDER_REF, CHARACTERISTIC });

    /**
     * Keyed by data provider and axis instead of a characteristic.
     */
    public static final IMetadataParameter AXIS_PROPERTIES = MetadataParameterDefinition.createCollection("AXIS_PROPERTIES",      
                                                                                                                Localization._AXIS_PROP_CAP,
                                                                                                                Localization._AXIS_PROP_DESC,
                                                                                                                SharedMetadataParameterGroup.PGR_ITEM_DATABINDING,
                                                                                                                new IMetadataParameter[]{ SharedMetadataParameter.DATA_PROVIDER_REF, SharedMetadataParameter.AXIS });

    /**
     * Needs only the data provider reference, with no further key.
     */
    public static final IMetadataParameter CURRENCY_PROPERTIES = MetadataParameterDefinition.createCollection("CURRENCY_PROPERTIES",
                                                                                                                    Localization._CURRENCY_CONV_CAP,
                                                                                                                    Localization._CURRENCY_CONV_DESC,
                                                                                                                    SharedMetadataParameterGroup.PGR_ITEM_DATABINDING,
                                                                                                                    new IMetadataParameter[]{ SharedMetadataParameter.DATA_PROVIDER_REF });

    public static final IMetadataParameter ALL_DATA_CELLS_PROPERTIES = MetadataParameterDefinition.createCollection("ALL_DATA_CELLS_PROPERTIES",
                                                                                                                          Localization._ALL_DATA_CELL_PROP_CAP,
                                                                                                                          Localization._ALL_DATA_CELL_PROP_DESC,
                                                                                                                          SharedMetadataParameterGroup.PGR_ITEM_DATABINDING,
                                                                                                                          new IMetadataParameter[]{ SharedMetadataParameter.DATA_PROVIDER_REF });

    /**
     * A single data cell is addressed by two structure members, first and then second, after the
     * data provider.
     */
    public static final IMetadataParameter DATA_CELL_PROPERTIES = MetadataParameterDefinition.createCollection("DATA_CELL_PROPERTIES",
                                                                                                                      Localization._DATA_CELL_PROP_CAP,
                                                                                                                      Localization._DATA_CELL_PROP_DESC,
                                                                                                                      SharedMetadataParameterGroup.PGR_ITEM_DATABINDING,
                                                                                                                      new IMetadataParameter[]{ SharedMetadataParameter.DATA_PROVIDER_REF, SharedMetadataParameter.FIRST_STRUC_MEMBER, SharedMetadataParameter.SECOND_STRUC_MEMBER });

    /**
     * Takes a list of structure members, where DATA_CELL_PROPERTIES takes exactly two.
     */
    public static final IMetadataParameter MULTI_DATA_CELLS_PROPERTIES = MetadataParameterDefinition.createCollection("MULTI_DATA_CELLS_PROPERTIES",
                                                                                                                           Localization._MULTI_DATA_CELL_PROP_CAP,
                                                                                                                           Localization._MULTI_DATA_CELL_PROP_DESC,
                                                                                                                           SharedMetadataParameterGroup.PGR_ITEM_DATABINDING,
                                                                                                                           new IMetadataParameter[]{ SharedMetadataParameter.DATA_PROVIDER_REF, SharedMetadataParameter.STRUCTURE_MEMBER_LIST});

    /**
     * Uses the same key for caption and description. STRUCTURE, referenced by simple name, must be
     * declared above.
     */
    public static final IMetadataParameter ALL_STRUCT_MEMBERS_PROPERTIES = MetadataParameterDefinition.createCollection("ALL_STRUCT_MEMBERS_PROPERTIES",
                                                                                                                               Localization._ALL_STRUCTURE_MEMBERS_PROP,
                                                                                                                               Localization._ALL_STRUCTURE_MEMBERS_PROP,
                                                                                                                               SharedMetadataParameterGroup.PGR_ITEM_DATABINDING,
                                                                                                                               new IMetadataParameter[]{ SharedMetadataParameter.DATA_PROVIDER_REF, STRUCTURE });

    /**
     * Keyed by data provider and one structure member.
     */
    public static final IMetadataParameter STRUCTURE_MEMBER_PROPERTIES = MetadataParameterDefinition.createCollection("STRUCTURE_MEMBER_PROPERTIES",
                                                                                                                             Localization._STRUC_MEMBER_PROP_CAP,
                                                                                                                             Localization._STRUC_MEMBER_PROP_DESC,
                                                                                                                             SharedMetadataParameterGroup.PGR_ITEM_DATABINDING,
                                                                                                                             new IMetadataParameter[]{ SharedMetadataParameter.DATA_PROVIDER_REF, SharedMetadataParameter.STRUCTURE_MEMBER });

    public static final IMetadataParameter EXCEPTIONS_PROPERTIES = MetadataParameterDefinition.createCollection("EXCEPTIONS_PROPERTIES",
                                                                                                                       Localization._EXCEP_PROP_CAP,
                                                                                                                       Localization._EXCEP_PROP_DESC,
                                                                                                                       SharedMetadataParameterGroup.PGR_ITEM_DATABINDING,
                                                                                                                       new IMetadataParameter[]{ SharedMetadataParameter.DATA_PROVIDER_REF });

    public static final IMetadataParameter CONDITIONS_PROPERTIES = MetadataParameterDefinition.createCollection("CONDITIONS_PROPERTIES",
                                                                                                                      Localization._COND_PROP_CAP,
                                                                                                                      Localization._COND_PROP_DESC,
                                                                                                                      SharedMetadataParameterGroup.PGR_ITEM_DATABINDING,
                                                                                                                      new IMetadataParameter[]{ SharedMetadataParameter.DATA_PROVIDER_REF });

    /**
     * Hidden with an empty default, so it exposes no editable value.
     */
    public static final IMetadataParameter TEMPLATE_PROPERTIES = MetadataParameterDefinition.createHidden("TEMPLATE_PROPERTIES",
                                                                                                                 Localization._TEMPLATE_PROPERTIES_CAP,
                                                                                                                 Localization._TEMPLATE_PROPERTIES_DESC,
                                                                                                                 SharedMetadataParameterGroup.PGR_ITEM_DATABINDING,
                                                                                                                 "");

    /**
     * The default passed last is ITEM_PROPERTIES, which is also the first entry of the option
     * array. A replacement default should be picked from the same array. The entries written by
     * simple name must stay declared above this field.
     */
    public static final IMetadataParameter PROPERTIES_SOURCE = MetadataParameterDefinition.createChoice("PROPERTIES_SOURCE",
                                                                                                                Localization._PROPERTIES_SOURCE_CAP,
                                                                                                                Localization._PROPERTIES_SOURCE_DESC,
                                                                                                                SharedMetadataParameterGroup.PGR_ITEM_DATABINDING,
                                                                                                                new IMetadataParameter[]{ SharedMetadataParameter.ITEM_PROPERTIES, SharedMetadataParameter.DATAPROVIDER_PROPERTIES,
                                                                                                                                          CONDITIONS_PROPERTIES, EXCEPTIONS_PROPERTIES,
                                                                                                                                          AXIS_PROPERTIES, CHARACTERISTIC_PROPERTIES,
                                                                                                                                          MEMBER_ACCESS_PROPERTIES, FILTER_PRESENTATION_PROPERTIES,
                                                                                                                                          STRUCTURE_MEMBER_PROPERTIES, DATA_CELL_PROPERTIES, 
                                                                                                                                          ALL_DATA_CELLS_PROPERTIES },
                                                                                                                SharedMetadataParameter.ITEM_PROPERTIES);
    
    // advanced properties - Single value
    
    public static final IMetadataParameter  PROP_SET_ALL = 
        MetadataParameterDefinition.createHidden("PROP_SET_ALL", Localization._ALL_PROP_CAP, Localization._ALL_PROP_DESC, 
                                                 SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE,
                                                 "");

    /**
     * Hidden and value-less. It is the default option of PROPERTIES_SET, so it must be declared
     * before that field.
     */
    public static final IMetadataParameter  PROP_SET_PREDEFINED = 
        MetadataParameterDefinition.createHidden("PROP_SET_PREDEFINED", Localization._PREDEFINED_CAP, Localization._PREDEFINED_DESC,
                                                 SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE,
                                                 ""); 

    /**
     * One definition shared by PROP_SET_SINGLE_VALUE and ADV_PROPERTY. Changing it changes both
     * collections. MdParameterF4Type.NONE is used here, unlike CONDITION or EXCEPTION.
     */
    public static final IMetadataParameter  PROPERTY_NAME = 
        MetadataParameterDefinition.createTechnicalName("PROPERTY_NAME", Localization._PROPERTY_NAME_CAP, Localization._PROPERTY_NAME_DESC,
                                                        MdParameterF4Type.NONE,
                                                        SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE);
                  
    /**
     * Shares its caption and description keys with GROUP_CAPTION. Only the technical name
     * distinguishes the two.
     */
    public static final IMetadataParameter  PROPERTY_CAPTION = 
        MetadataParameterDefinition.createText("PROPERTY_CAPTION", Localization._CAPTION_CAP, Localization._CAPTION_DESC, 
                                               SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE,
                                               "");

    /**
     * Used only by ADV_PROPERTY, the one property collection that records a parent.
     */
    public static final IMetadataParameter  PROPERTY_PARENT = 
        MetadataParameterDefinition.createTechnicalName("PROPERTY_PARENT", Localization._PROPERTY_PARENT_CAP, Localization._PROPERTY_PARENT_DESC,
                                                        MdParameterF4Type.NONE,
                                                        SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE);
                                      
    /**
     * Holds PROPERTY_NAME and PROPERTY_CAPTION. Both must be declared above, since they are
     * referenced by simple name.
     */
    public static final IMetadataParameter  PROP_SET_SINGLE_VALUE = 
        MetadataParameterDefinition.createCollection("PROP_SET_SINGLE_VALUE", 
                                                     Localization._SINGLE_VALUE_CAP,
                                                     Localization._SINGLE_VALUE_DESC, 
                                                     SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE,
                                                     new IMetadataParameter[]{ PROPERTY_NAME, PROPERTY_CAPTION });
    
    // advanced properties - Single group
    
    public static final IMetadataParameter  GROUP_NAME = 
        MetadataParameterDefinition.createTechnicalName("GROUP_NAME", Localization._GROUP_NAME_CAP, Localization._GROUP_NAME_DESC, 
                                                        MdParameterF4Type.NONE,
                                                        SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE);
    
    public static final IMetadataParameter  GROUP_CAPTION = 
        MetadataParameterDefinition.createText("GROUP_CAPTION", Localization._CAPTION_CAP, Localization._CAPTION_DESC,
                                               SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE,
                                               "");
                                              
    /**
     * GROUP_NAME and GROUP_CAPTION are referenced by simple name and must stay above.
     */
    public static final IMetadataParameter  PROP_SET_SINGLE_GROUP = 
        MetadataParameterDefinition.createCollection("PROP_SET_SINGLE_GROUP", Localization._SINGLE_GROUP_CAP, Localization._SINGLE_GROUP_DESC, 
                                                     SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE,
                                                     new IMetadataParameter[]{ GROUP_NAME, GROUP_CAPTION });

    // advanced properties - Matrix
        
    public static final IMetadataParameter  ADV_PROPERTY = 
        MetadataParameterDefinition.createCollection("ADV_PROPERTY", 
                                                     Localization._SINGLE_VALUE_CAP, 
                                                     Localization._SINGLE_VALUE_DESC, 
                                                     SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE,
                                                     new IMetadataParameter[]{ PROPERTY_NAME, PROPERTY_CAPTION, PROPERTY_PARENT });

    /**
     * An ordered list, so the order in which ADV_PROPERTY entries are stored is kept.
     */
    public static final IMetadataParameter  ADV_PROPERTIES_LIST = 
        MetadataParameterDefinition.createOrderedList("ADV_PROPERTIES_LIST", 
                                                      Localization._PROPERTIES_LIST_CAP, 
                                                      Localization._PROPERTIES_LIST_DESC, 
                                                      SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE,
                                                      ADV_PROPERTY);
        
    public static final IMetadataParameter  GROUP_DESC = 
        MetadataParameterDefinition.createText("GROUP_DESC", Localization._GROUP_DESC_CAP, Localization._GROUP_DESC_DESC,
                                               SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE,
                                               "");
        
    /**
     * One entry of PROP_SET_MATRIX. COLUMN_INDEX is the same shared definition used elsewhere, so
     * its -1 default applies to every group too.
     */
    public static final IMetadataParameter  GROUP_CONTAINER = 
        MetadataParameterDefinition.createCollection("GROUP_CONTAINER", Localization._GROUP_CONTAINER_CAP, Localization._GROUP_CONTAINER_DESC, 
                                                     SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE,
                                                     new IMetadataParameter[]{ GROUP_DESC, COLUMN_INDEX, ADV_PROPERTIES_LIST });

    /**
     * Two nested ordered lists make up the matrix. Two groups of three properties each give two
     * GROUP_CONTAINER entries, each holding an ADV_PROPERTIES_LIST of three ADV_PROPERTY entries,
     * so six properties in all. Both levels keep entry order.
     */
    public static final IMetadataParameter  PROP_SET_MATRIX =
        MetadataParameterDefinition.createOrderedList("PROP_SET_MATRIX", Localization._LAYOUT_MATRIX_CAP, Localization._LAYOUT_MATRIX_DESC, 
                                                      SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE,
                                                      GROUP_CONTAINER);

    // advanced properties - chooser
    
    public static final IMetadataParameter  PROPERTIES_SET = 
        MetadataParameterDefinition.createChoice("PROPERTIES_SET", Localization._PROP_SET_CAP, Localization._PROP_SET_DESC,
                                                 SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE,
                                                 new IMetadataParameter[]{ PROP_SET_ALL, PROP_SET_PREDEFINED,
                                                                           PROP_SET_SINGLE_GROUP, PROP_SET_SINGLE_VALUE, PROP_SET_MATRIX },
                                                 PROP_SET_PREDEFINED );

    // parameters for advanced properties
        
    public static final class PROPERTIES_GROUP_DISPLAY_Value extends MetadataF4
    {
        /**
         * Must stay declared before the F4_ constants below. Static fields initialize in textual
         * order, and each constructor call puts itself into this map, so a map declared after them
         * would still be null there and class initialization would fail.
         */
        private static final Map s_collection = new HashMap();
        public static final PROPERTIES_GROUP_DISPLAY_Value F4_PGD_DEFAULT = new PROPERTIES_GROUP_DISPLAY_Value("DEFAULT", Localization._PGD_DEFAULT, Localization._PGD_DEFAULT);
        public static final PROPERTIES_GROUP_DISPLAY_Value F4_PGD_TABS = new PROPERTIES_GROUP_DISPLAY_Value("TABS", Localization._PGD_TABS, Localization._PGD_TABS);
        public static final PROPERTIES_GROUP_DISPLAY_Value F4_PGD_HEADLINE = new PROPERTIES_GROUP_DISPLAY_Value("HEADLINE", Localization._PGD_HEADLINE, Localization._PGD_HEADLINE);

        /**
         * Registers the instance under its name exactly as given; the name is not upper-cased. A
         * name with lower-case letters can never be found through get(). Constructing another
         * instance with an existing name replaces the earlier map entry.
         */
        public PROPERTIES_GROUP_DISPLAY_Value(String name, String caption, String description)
        {
            super(name, Localization.class, caption, description);
            PROPERTIES_GROUP_DISPLAY_Value.s_collection.put(name, this);
        }

        /**
         * Lookup is case-insensitive only because keys are registered in upper case. get("tabs")
         * becomes "TABS" and finds F4_PGD_TABS. Locale.ENGLISH keeps the mapping fixed, so a
         * default locale with its own rules for 'i' cannot change the key. An unknown name returns
         * null, and a null name throws NullPointerException.
         */
        public final static PROPERTIES_GROUP_DISPLAY_Value get(String name)
        {
            return (PROPERTIES_GROUP_DISPLAY_Value) s_collection.get(name.toUpperCase(Locale.ENGLISH));
        }
    }

    /**
     * The default F4_PGD_DEFAULT is also the first option. The three options are referenced from
     * the nested class, which initializes them on first access.
     */
    public static final IMetadataParameter PROPERTIES_GROUP_DISPLAY = MetadataParameterDefinition.createChoiceTechnicalName("PROPERTIES_GROUP_DISPLAY",
                                                                                                                                   Localization._PROP_GROUP_DISPLAY,
                                                                                                                                   Localization._PROP_GROUP_DISPLAY,
                                                                                                                                   SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE,
                                                                                                                                   new IMetadataF4[]{ PROPERTIES_GROUP_DISPLAY_Value.F4_PGD_DEFAULT, PROPERTIES_GROUP_DISPLAY_Value.F4_PGD_TABS, PROPERTIES_GROUP_DISPLAY_Value.F4_PGD_HEADLINE },
                                                                                                                                   PROPERTIES_GROUP_DISPLAY_Value.F4_PGD_DEFAULT);

    /**
     * MdParameterF4Type.NONE, so no value list is attached to the initial tab name.
     */
    public static final IMetadataParameter PROPERTIES_INITIAL_TAB = MetadataParameterDefinition.createTechnicalName("PROPERTIES_INITIAL_TAB",
                                                                                                                           Localization._INITIAL_TAB,
                                                                                                                           Localization._INITIAL_TAB,
                                                                                                                           MdParameterF4Type.NONE,
                                                                                                                           SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE);

    /**
     * Hidden, with an empty default, like NONE. It is placed in the data binding group while
     * PROP_TITLE, which offers it, sits in the inner appearance group.
     */
    public static final IMetadataParameter TITLE_STANDARD = MetadataParameterDefinition.createHidden("TITLE_STANDARD", 
                                                                                                           Localization._0216_STANDARD,
                                                                                                           Localization._0216_STANDARD,
                                                                                                           SharedMetadataParameterGroup.PGR_ITEM_DATABINDING,
                                                                                                           "");

    /**
     * NONE and TITLE_STANDARD are hidden parameters with an empty default. They serve only as the
     * two alternatives of this choice, and TITLE_STANDARD is selected by default.
     */
    public static final IMetadataParameter PROP_TITLE = MetadataParameterDefinition.createChoice("PROP_TITLE",
                                                                                                        Localization._0310_TITLE,
                                                                                                        Localization._0310_TITLE,
                                                                                                        SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE,
                                                                                                        new IMetadataParameter[]{ NONE, TITLE_STANDARD },
                                                                                                        TITLE_STANDARD);

    /**
     * Same pattern as PROPERTIES_GROUP_DISPLAY_Value: the constructor registers each constant in a
     * per-class map that get() reads.
     */
    public static final class RESULT_VISIBILITY_Value extends MetadataF4
    {
        /**
         * Must stay above the F4_RV_ constants. Their constructors register into this map while
         * the class initializes, and a later declaration would leave it null at that point.
         */
        private static final Map s_collection = new HashMap();
        public static final RESULT_VISIBILITY_Value F4_RV_VISIBLE = new RESULT_VISIBILITY_Value("VISIBLE",
                                                                                                    Localization._RESULT_VISIB_VISIBLE_CAP,
                                                                                                    Localization._RESULT_VISIB_VISIBLE_DESC);
        public static final RESULT_VISIBILITY_Value F4_RV_HIDDEN = new RESULT_VISIBILITY_Value("HIDDEN",
                                                                                                     Localization._RESULT_VISIB_HIDDEN_CAP,
                                                                                                     Localization._RESULT_VISIB_HIDDEN_DESC);
        public static final RESULT_VISIBILITY_Value F4_RV_CONDITIONAL = new RESULT_VISIBILITY_Value("CONDITIONAL",
                                                                                                          Localization._RESULT_VISIBILITY_COND_CAP,
                                                                                                          Localization._RESULT_VISIB_COND_DESC);

        public RESULT_VISIBILITY_Value(String name, String caption, String description)
        {
            super(name, Localization.class, caption, description);
            RESULT_VISIBILITY_Value.s_collection.put(name, this);
        }

        public final static RESULT_VISIBILITY_Value get(String name)
        {
            return (RESULT_VISIBILITY_Value) s_collection.get(name.toUpperCase(Locale.ENGLISH));
        }
    }

    /**
     * CONDITIONAL, the last of the three options, is the default rather than the first.
     */
    public static final IMetadataParameter RESULT_VISIBILITY = MetadataParameterDefinition.createChoiceTechnicalName("RESULT_VISIBILITY",
                                                                                                                           Localization._RESULT_VISIBILITY_CAP,
                                                                                                                           Localization._RESULT_VISIBILITY_DESC,
                                                                                                                           SharedMetadataParameterGroup.PGR_ITEM_DATABINDING,
                                                                                                                           new IMetadataF4[]{ RESULT_VISIBILITY_Value.F4_RV_VISIBLE, RESULT_VISIBILITY_Value.F4_RV_HIDDEN, RESULT_VISIBILITY_Value.F4_RV_CONDITIONAL },
                                                                                                                           RESULT_VISIBILITY_Value.F4_RV_CONDITIONAL);

    /**
     * Same registration pattern as the other nested value classes. Each class keeps its own map,
     * so equal names in different classes do not collide.
     */
    public static final class RESULT_ALIGNMENT_Value extends MetadataF4
    {
        /**
         * Must stay above F4_TOP and F4_BOTTOM, which register into this map from the constructor
         * during static initialization.
         */
        private static final Map s_collection = new HashMap();
        public static final RESULT_ALIGNMENT_Value F4_TOP = new RESULT_ALIGNMENT_Value("TOP",
                                                                                             Localization._RESULT_ALIGNMENT_TOP_CAP,
                                                                                             Localization._RESULT_ALIGNMENT_TOP_DESC);
        public static final RESULT_ALIGNMENT_Value F4_BOTTOM = new RESULT_ALIGNMENT_Value("BOTTOM",
                                                                                                  Localization._RESULT_ALIGNM_BOTTOM_CAP,
                                                                                                  Localization._RESULT_ALIGNM_BOTTOM_DESC);

        public RESULT_ALIGNMENT_Value(String name, String caption, String description)
        {
            super(name, Localization.class, caption, description);
            RESULT_ALIGNMENT_Value.s_collection.put(name, this);
        }

        public final static RESULT_ALIGNMENT_Value get(String name)
        {
            return (RESULT_ALIGNMENT_Value) s_collection.get(name.toUpperCase(Locale.ENGLISH));
        }
    }

    /**
     * BOTTOM, the second of two options, is the default.
     */
    public static final IMetadataParameter RESULT_ALIGNMENT = MetadataParameterDefinition.createChoiceTechnicalName("RESULT_ALIGNMENT",
                                                                                                                            Localization._RESULT_ALIGNMENT_CAP,
                                                                                                                            Localization._RESULT_ALIGNMENT_DESC,
                                                                                                                            SharedMetadataParameterGroup.PGR_ITEM_DATABINDING,
                                                                                                                            new IMetadataF4[]{ RESULT_ALIGNMENT_Value.F4_TOP, RESULT_ALIGNMENT_Value.F4_BOTTOM },
                                                                                                                            RESULT_ALIGNMENT_Value.F4_BOTTOM);

    /**
     * Uses MdParameterF4Type.STANDARD, while the advanced property names use NONE.
     */
    public static final IMetadataParameter CONDITION = MetadataParameterDefinition.createTechnicalName("CONDITION",
                                                                                                               Localization._CONDITION_CAP,
                                                                                                               Localization._CONDITION_DESC,
                                                                                                               MdParameterF4Type.STANDARD,
                                                                                                               SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);

    public static final IMetadataParameter EXCEPTION = MetadataParameterDefinition.createTechnicalName("EXCEPTION",
                                                                                                               Localization._EXCEPTION_CAP,
                                                                                                               Localization._EXCEPTION_DESC,
                                                                                                               MdParameterF4Type.STANDARD,
                                                                                                               SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);

}
