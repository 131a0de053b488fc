package com.sap.ip.bi.web.metadata.v070;

import com.sap.ip.bi.metadata.MdParameterF4Type;
import com.sap.ip.bi.shared.SharedText;
import com.sap.ip.bi.web.metadata.IMetadataF4;
import com.sap.ip.bi.web.metadata.IMetadataParameter;
import com.sap.ip.bi.web.metadata.impl.MetadataF4;
import com.sap.ip.bi.web.metadata.impl.MetadataParameterDefinition;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Static fields are initialized in textual order, and many definitions take earlier ones as
 * children or defaults. CONT_AXIS_LABEL takes the four UNIT_* texts, OVERRIDE_AXIS_LABEL takes
 * CONT_AXIS_LABEL, and INFORMATION_ELEMENT_LIST takes INFORMATION_TYPE, which takes
 * GENERIC_TEXT_ELEMENT. A definition must stay below everything it names; moving it above turns
 * the plain-name use into an illegal forward reference. The F4 constants are exempt because they
 * are reached through their class name, and that first access initializes the nested class on the
 * spot. Several definitions are shared by many parents. CHARACTERISTIC_LIST sits in
 * NAV_CHARACTERISTIC_SEL, CHARACTERISTIC_SET, INITIAL_CHARACTERISTIC_SET and INFORMATION_TYPE, and
 * ALL is the default of two choices. The same object is passed each time, so one change to it
 * shows up under every parent.
 */
public class SharedMetadataParameter {

    // parameter: NONE
    public static final IMetadataParameter NONE
        = MetadataParameterDefinition.createHidden("NONE",
                                                   Localization._NONE_CAP, 
                                                   Localization._NONE_DESC, 
                                                   SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 
                                                   "");

    // parameter: ALL
    public static final IMetadataParameter ALL
        = MetadataParameterDefinition.createHidden("ALL",
                                                   Localization._ALL_CAP, 
                                                   Localization._ALL_DESC, 
                                                   SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 
                                                   "");

    // parameter: CHARACTERISTIC
    public static final IMetadataParameter CHARACTERISTIC
        = MetadataParameterDefinition.createTechnicalTextMixedCase("CHARACTERISTIC",
                                                                   Localization._CHARACTERISTIC_CAP, 
                                                                   Localization._CHARACTERISTIC_DESC, 
                                                                   MdParameterF4Type.STANDARD, 
                                                                   SharedMetadataParameterGroup.PGR_ITEM_DATABINDING
                                                                   );

    
    // parameter: VARIABLE
    public static final IMetadataParameter VARIABLE
        = MetadataParameterDefinition.createTechnicalName("VARIABLE",
                                                       Localization._VAR_VARIABLE, 
                                                       Localization._VAR_VARIABLE, 
                                                       MdParameterF4Type.STANDARD, 
                                                       SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);

    // parameter: UNIT_VALUE_AXIS
    public static final IMetadataParameter UNIT_VALUE_AXIS
        = MetadataParameterDefinition.createText("UNIT_VALUE_AXIS",
                                                       Localization._LITERAL_CAPTION, 
                                                       Localization._LITERAL_DESC, 
                                                       SharedMetadataParameterGroup.PGR_ITEM_CHART_TEXTS, 
                                                       ""//$NON-NLS-1$
                                                       );
    
    // parameter: UNIT_SEC_VALUE_AXIS
    public static final IMetadataParameter UNIT_SEC_VALUE_AXIS
        = MetadataParameterDefinition.createText("UNIT_SEC_VALUE_AXIS",
                                                       Localization._LITERAL_CAPTION, 
                                                       Localization._LITERAL_DESC, 
                                                       SharedMetadataParameterGroup.PGR_ITEM_CHART_TEXTS, 
                                                       ""//$NON-NLS-1$
                                                       );
    
    // parameter: UNIT_CATEGORY_AXIS
    public static final IMetadataParameter UNIT_CATEGORY_AXIS
        = MetadataParameterDefinition.createText("UNIT_CATEGORY_AXIS",
                                                       Localization._LITERAL_CAPTION, 
                                                       Localization._LITERAL_DESC, 
                                                       SharedMetadataParameterGroup.PGR_ITEM_CHART_TEXTS, 
                                                       ""//$NON-NLS-1$
                                                       );
    
    // parameter: UNIT_SEC_CATEGORY_AXIS
    public static final IMetadataParameter UNIT_SEC_CATEGORY_AXIS
        = MetadataParameterDefinition.createText("UNIT_SEC_CATEGORY_AXIS",
                                                       Localization._LITERAL_CAPTION, 
                                                       Localization._LITERAL_DESC, 
                                                       SharedMetadataParameterGroup.PGR_ITEM_CHART_TEXTS, 
                                                       ""//$NON-NLS-1$
                                                       );
    
    // parameter: CONT_AXIS_LABEL
    public static final IMetadataParameter CONT_AXIS_LABEL
        = MetadataParameterDefinition.createCollection("CONT_AXIS_LABEL",
                                                       Localization._CONT_AXIS_LABEL_CAP, 
                                                       Localization._CONT_AXIS_LABEL_DESC, 
                                                       SharedMetadataParameterGroup.PGR_ITEM_CHART_TEXTS,
                                                       new IMetadataParameter[] {UNIT_CATEGORY_AXIS,UNIT_VALUE_AXIS,UNIT_SEC_CATEGORY_AXIS,UNIT_SEC_VALUE_AXIS});

    // parameter: OVERRIDE_AXIS_LABEL
    public static final IMetadataParameter OVERRIDE_AXIS_LABEL
        = MetadataParameterDefinition.createBooleanChoice("OVERRIDE_AXIS_LABEL",
                                                          Localization._OVERRIDE_AXIS_LABEL_CAP, 
                                                          Localization._OVERRIDE_AXIS_LABEL_DESC, 
                                                          SharedMetadataParameterGroup.PGR_ITEM_CHART_TEXTS,
                                                          CONT_AXIS_LABEL,
                                                          true);

    // parameter: FILTERING_ENABLED
    public static final IMetadataParameter FILTERING_ENABLED
        = MetadataParameterDefinition.createHidden("FILTERING_ENABLED",
                                                   Localization._DUMMY, 
                                                   Localization._DUMMY, 
                                                   SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, 
                                                   ""//$NON-NLS-1$
                                                        );
    
    /* F4 definitions for NAVIGATION_BLOCK_CONTENT */
    public static final class NAVIGATION_BLOCK_CONTENT_Value extends MetadataF4 {
        /**
         * Must stay declared above the constants. Static initializers run top to bottom, and each
         * constant's constructor puts itself into this map. If the map were declared below them,
         * it would still be null while they are built, and class initialization would fail with a
         * NullPointerException.
         */
        private static final Map s_collection = new HashMap();

        // choices for parameter: NAVIGATION_BLOCK_CONTENT
        public static final NAVIGATION_BLOCK_CONTENT_Value F4_NAV_QUERYVIEW
            = new NAVIGATION_BLOCK_CONTENT_Value("QUERYVIEW",SharedText._0265_QUERYVIEW,SharedText._0265_QUERYVIEW); //$NON-NLS-1$
        public static final NAVIGATION_BLOCK_CONTENT_Value F4_NAV_COLUMNS 
            = new NAVIGATION_BLOCK_CONTENT_Value("COLUMNS", SharedText._0057_COLS, SharedText._0057_COLS);  //$NON-NLS-1$
        public static final NAVIGATION_BLOCK_CONTENT_Value F4_NAV_ROWS  
            = new NAVIGATION_BLOCK_CONTENT_Value("ROWS", SharedText._0056_ROWS, SharedText._0056_ROWS);  //$NON-NLS-1$
        public static final NAVIGATION_BLOCK_CONTENT_Value F4_NAV_FREE
            = new NAVIGATION_BLOCK_CONTENT_Value("FREE",SharedText._0058_FREE,SharedText._0058_FREE); //$NON-NLS-1$

        /**
         * Registers every instance under its name exactly as given. A second instance with the
         * same name replaces the earlier map entry. A name containing lower-case letters is
         * stored, but get can never find it, because get upper-cases the key it looks up. The
         * constructor is public, so instances built elsewhere land in the same map as the four
         * constants.
         */
        public NAVIGATION_BLOCK_CONTENT_Value(String name, String caption, String description) {
            super(name, SharedText.class, caption, description);
            // Registration runs only after the base constructor returns. If that constructor
            // throws, nothing is put into the map.
            s_collection.put(name, this);
        }

        /**
         * Case-insensitive lookup against the upper-case names registered above: get("rows") and
         * get("Rows") both return F4_NAV_ROWS. An unknown name returns null, and a null name
         * throws NullPointerException from toUpperCase. Calling this static method initializes the
         * class first, so all four constants are in the map before the lookup runs.
         */
        public static final NAVIGATION_BLOCK_CONTENT_Value get(String name) {
            // Locale.ENGLISH keeps the upper-casing independent of the default locale. Under a
            // Turkish default, the i in "queryview" would become a dotted capital İ, and the
            // lookup would miss the key "QUERYVIEW".
            return (NAVIGATION_BLOCK_CONTENT_Value) s_collection.get(name.toUpperCase(Locale.ENGLISH));
        }
    }
    // parameter: NAVIGATION_BLOCK_CONTENT
    public static final IMetadataParameter NAVIGATION_BLOCK_CONTENT
        = MetadataParameterDefinition.createChoiceTechnicalName("NAVIGATION_BLOCK_CONTENT",
                                                       Localization._NAV_BLOCK_CONTENT_CAP, 
                                                       Localization._NAV_BLOCK_CONTENT_DESC, 
                                                       SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, 
                                                       new IMetadataF4[] {
                                                                  NAVIGATION_BLOCK_CONTENT_Value.F4_NAV_QUERYVIEW,
                                                                  NAVIGATION_BLOCK_CONTENT_Value.F4_NAV_COLUMNS, 
                                                                  NAVIGATION_BLOCK_CONTENT_Value.F4_NAV_ROWS,
                                                                  NAVIGATION_BLOCK_CONTENT_Value.F4_NAV_FREE}, 
                                                       NAVIGATION_BLOCK_CONTENT_Value.F4_NAV_QUERYVIEW);

    // parameter: CHARACTERISTIC_LIST
    public static final IMetadataParameter CHARACTERISTIC_LIST
        = MetadataParameterDefinition.createOrderedList("CHARACTERISTIC_LIST",
                                                       Localization._CHARACTERISTIC_LIST, 
                                                       Localization._CHARACTERISTIC_LIST, 
                                                       SharedMetadataParameterGroup.PGR_ITEM_DATABINDING,
                                                       CHARACTERISTIC);

    // parameter: HIERARCHY_INFORMATION_LIST
    public static final IMetadataParameter HIERARCHY_INFORMATION_LIST
        = MetadataParameterDefinition.createOrderedList("HIERARCHY_INFORMATION_LIST",
                                                       Localization._CHARACTERISTIC_LIST, 
                                                       Localization._CHARACTERISTIC_LIST, 
                                                       SharedMetadataParameterGroup.PGR_ITEM_DATABINDING,
                                                       CHARACTERISTIC);
    
    // parameter: NAV_CHARACTERISTIC_SEL
    public static final IMetadataParameter NAV_CHARACTERISTIC_SEL
        = MetadataParameterDefinition.createChoice("NAV_CHARACTERISTIC_SEL",
                                                       Localization._NAV_CHARACTERISTIC_SEL, 
                                                       Localization._NAV_CHARACTERISTIC_SEL, 
                                                       SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, 
                                                       new IMetadataParameter[] {ALL,CHARACTERISTIC_LIST},
                                                       ALL);

    // parameter: NAV_FREE_CHAR_SORTING
    public static final IMetadataParameter NAV_FREE_CHAR_SORTING
        = MetadataParameterDefinition.createBoolean("NAV_FREE_CHAR_SORTING",
                                                   Localization._NAV_FREE_CHAR_SORTING, 
                                                   Localization._NAV_FREE_CHAR_SORTING, 
                                                   SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE,
                                                   true);


    
    // parameter: CHARACTERISTIC_SET
    public static final IMetadataParameter CHARACTERISTIC_SET
        = MetadataParameterDefinition.createBooleanChoice("CHARACTERISTIC_SET",
                                                          Localization._CHARACTERISTIC_SET_CAP, 
                                                          Localization._CHARACTERISTIC_SET_DESC, 
                                                          SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 
                                                          CHARACTERISTIC_LIST, 
                                                          false);
    // parameter: INCLUDE_ROW_CHARS
    public static final IMetadataParameter INCLUDE_ROW_CHARS
        = MetadataParameterDefinition.createBoolean("INCLUDE_ROW_CHARS",
                                                    Localization._INCLUDE_ROW_CHARS_CAP, 
                                                    Localization._INCLUDE_ROW_CHARS_CAP, 
                                                    SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE, 
                                                    true);

    // parameter: INCLUDE_COLUMN_CHARS
    public static final IMetadataParameter INCLUDE_COLUMN_CHARS
        = MetadataParameterDefinition.createBoolean("INCLUDE_COLUMN_CHARS",
                                                    Localization._INCLUDE_COLUMN_CHARS_CAP, 
                                                    Localization._INCLUDE_COLUMN_CHARS_CAP, 
                                                    SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE, 
                                                    true);

    // parameter: INCLUDE_FREE_CHARS
    public static final IMetadataParameter INCLUDE_FREE_CHARS
        = MetadataParameterDefinition.createBoolean("INCLUDE_FREE_CHARS",
                                                    Localization._INCLUDE_FREE_CHARS_CAP, 
                                                    Localization._INCLUDE_FREE_CHARS_CAP, 
                                                    SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE, 
                                                    true);
    
    // parameter: AXES_SELECTIONS
    public static final IMetadataParameter AXES_SELECTIONS
        = MetadataParameterDefinition.createCollection("AXES_SELECTIONS",
                                                       Localization._AXES_SELECTIONS_CAP, 
                                                       Localization._AXES_SELECTIONS_CAP, 
                                                       SharedMetadataParameterGroup.PGR_ITEM_DATABINDING,
                                                       new IMetadataParameter[] {INCLUDE_ROW_CHARS,INCLUDE_COLUMN_CHARS,INCLUDE_FREE_CHARS}
                                                       );
    
    // parameter: INITIAL_CHARACTERISTIC_SET
    public static final IMetadataParameter INITIAL_CHARACTERISTIC_SET
        = MetadataParameterDefinition.createChoice("INITIAL_CHARACTERISTIC_SET",
                                                   Localization._INITIAL_CHAR_SET_CAP, 
                                                   Localization._INITIAL_CHAR_SET_DESC, 
                                                   SharedMetadataParameterGroup.PGR_ITEM_DATABINDING,
                                                   new IMetadataParameter[] 
                                                        {NONE, 
                                                         CHARACTERISTIC_LIST, 
                                                         AXES_SELECTIONS,
                                                         ALL},
                                                   ALL);
   
    // parameter: INITIAL_ONLY_FILTERED
    public static final IMetadataParameter INITIAL_ONLY_FILTERED
        = MetadataParameterDefinition.createBoolean("INITIAL_ONLY_FILTERED",
                                                    Localization._DISPLAY_ONLY_FILTERED_CAP, 
                                                    Localization._DISPLAY_ONLY_FILTERED_DESC, 
                                                    SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 
                                                    false);

    // parameter: SORTED_ALPHABETICALLY
    public static final IMetadataParameter SORTED_ALPHABETICALLY
        = MetadataParameterDefinition.createBoolean("SORTED_ALPHABETICALLY",
                                                   Localization._SORTED_ALPHABETICALLY, 
                                                   Localization._SORTED_ALPHABETICALLY, 
                                                   SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE,
                                                   true);

    // parameter: GENERAL_INFORMATION_VISIBLE
    public static final IMetadataParameter GENERAL_INFORMATION_VISIBLE
        = MetadataParameterDefinition.createBoolean("GENERAL_INFORMATION_VISIBLE",
                                                        Localization._DUMMY, 
                                                        Localization._DUMMY, 
                                                        SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE,
                                                        true);
    
    // parameter: HEADERS_VISIBLE
    public static final IMetadataParameter HEADERS_VISIBLE
        = MetadataParameterDefinition.createBoolean("HEADERS_VISIBLE",
                                                        Localization._DUMMY, 
                                                        Localization._DUMMY, 
                                                        SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE,
                                                        true);
    
    // parameter: STATIC_FILTERS_VISIBLE
    public static final IMetadataParameter STATIC_FILTERS_VISIBLE
        = MetadataParameterDefinition.createBoolean("STATIC_FILTERS_VISIBLE",
                                                        Localization._DUMMY, 
                                                        Localization._DUMMY, 
                                                        SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE,
                                                        true);
    
    // parameter: DYNAMIC_FILTERS_VISIBLE
    public static final IMetadataParameter DYNAMIC_FILTERS_VISIBLE
        = MetadataParameterDefinition.createBoolean("DYNAMIC_FILTERS_VISIBLE",
                                                        Localization._DUMMY, 
                                                        Localization._DUMMY, 
                                                        SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, 
                                                        true);
    
    // parameter: VARIABLES_VISIBLE
    public static final IMetadataParameter VARIABLES_VISIBLE
        = MetadataParameterDefinition.createBoolean("VARIABLES_VISIBLE",
                                                        Localization._DUMMY, 
                                                        Localization._DUMMY, 
                                                        SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, 
                                                        true);
    
    /* F4 definitions for GENERIC_TEXT_ELEMENT */
    public static final class GENERIC_TEXT_ELEMENT_Value extends MetadataF4 {
        /**
         * Must stay declared above the constants, for the same reason as the map in
         * NAVIGATION_BLOCK_CONTENT_Value: every constant registers itself during construction.
         * Each value class owns a separate map, so the same name in both classes does not clash.
         */
        private static final Map s_collection = new HashMap();

        // choices for parameter: GENERIC_TEXT_ELEMENT
        public static final GENERIC_TEXT_ELEMENT_Value F4_GTE_QUERY
            = new GENERIC_TEXT_ELEMENT_Value("QUERY",SharedText._DUMMY,SharedText._DUMMY); //$NON-NLS-1$
        public static final GENERIC_TEXT_ELEMENT_Value F4_GTE_QUERY_DESCRIPTION 
            = new GENERIC_TEXT_ELEMENT_Value("QUERY_DESCRIPTION", SharedText._DUMMY, SharedText._DUMMY);  //$NON-NLS-1$
        /**
         * Not in the GENERIC_TEXT_ELEMENT choice list, like F4_GTE_QUERY_VIEW_DESCRIPTION below.
         * Both are still registered, so get("QUERY_VIEW") returns this constant.
         */
        public static final GENERIC_TEXT_ELEMENT_Value F4_GTE_QUERY_VIEW  
            = new GENERIC_TEXT_ELEMENT_Value("QUERY_VIEW", SharedText._DUMMY, SharedText._DUMMY);  //$NON-NLS-1$
        public static final GENERIC_TEXT_ELEMENT_Value F4_GTE_QUERY_VIEW_DESCRIPTION  
            = new GENERIC_TEXT_ELEMENT_Value("QUERY_VIEW_DESCRIPTION", SharedText._DUMMY, SharedText._DUMMY);  //$NON-NLS-1$
        public static final GENERIC_TEXT_ELEMENT_Value F4_GTE_INFOPROVIDER
            = new GENERIC_TEXT_ELEMENT_Value("INFOPROVIDER",SharedText._DUMMY,SharedText._DUMMY); //$NON-NLS-1$
        public static final GENERIC_TEXT_ELEMENT_Value F4_GTE_INFOPROVIDER_DESCRIPTION 
            = new GENERIC_TEXT_ELEMENT_Value("INFOPROVIDER_DESCRIPTION", SharedText._DUMMY, SharedText._DUMMY);  //$NON-NLS-1$
        public static final GENERIC_TEXT_ELEMENT_Value F4_GTE_QUERY_KEYDATE
            = new GENERIC_TEXT_ELEMENT_Value("QUERY_KEYDATE",SharedText._DUMMY,SharedText._DUMMY); //$NON-NLS-1$
        public static final GENERIC_TEXT_ELEMENT_Value F4_GTE_ROLLUPTIME 
            = new GENERIC_TEXT_ELEMENT_Value("ROLLUPTIME", SharedText._DUMMY, SharedText._DUMMY);  //$NON-NLS-1$
        public static final GENERIC_TEXT_ELEMENT_Value F4_GTE_ROLLUPTIME_MAX  
            = new GENERIC_TEXT_ELEMENT_Value("ROLLUPTIME_MAX", SharedText._DUMMY, SharedText._DUMMY);  //$NON-NLS-1$
        public static final GENERIC_TEXT_ELEMENT_Value F4_GTE_AUTHOR
            = new GENERIC_TEXT_ELEMENT_Value("AUTHOR",SharedText._DUMMY,SharedText._DUMMY); //$NON-NLS-1$
        public static final GENERIC_TEXT_ELEMENT_Value F4_GTE_CHANGED_AT
            = new GENERIC_TEXT_ELEMENT_Value("CHANGED_AT",SharedText._DUMMY,SharedText._DUMMY); //$NON-NLS-1$
        public static final GENERIC_TEXT_ELEMENT_Value F4_GTE_CHANGED_BY
            = new GENERIC_TEXT_ELEMENT_Value("CHANGED_BY",SharedText._DUMMY,SharedText._DUMMY); //$NON-NLS-1$
        public static final GENERIC_TEXT_ELEMENT_Value F4_GTE_CURRENT_USER
            = new GENERIC_TEXT_ELEMENT_Value("CURRENT_USER",SharedText._DUMMY,SharedText._DUMMY); //$NON-NLS-1$
        public static final GENERIC_TEXT_ELEMENT_Value F4_GTE_LAST_REFRESHED
            = new GENERIC_TEXT_ELEMENT_Value("LAST_REFRESHED",SharedText._DUMMY,SharedText._DUMMY); //$NON-NLS-1$
        public static final GENERIC_TEXT_ELEMENT_Value F4_GTE_TEMPLATE
            = new GENERIC_TEXT_ELEMENT_Value("TEMPLATE",SharedText._DUMMY,SharedText._DUMMY); //$NON-NLS-1$
        public static final GENERIC_TEXT_ELEMENT_Value F4_GTE_SYSTEM
            = new GENERIC_TEXT_ELEMENT_Value("SYSTEM",SharedText._DUMMY,SharedText._DUMMY); //$NON-NLS-1$
        
        // values not offered as choices of GENERIC_TEXT_ELEMENT
        public static final GENERIC_TEXT_ELEMENT_Value F4_GTE_MAIN_OBJECT_NAME 
            = new GENERIC_TEXT_ELEMENT_Value("MAIN_OBJECT_NAME", SharedText._DUMMY, SharedText._DUMMY);
        /**
         * Registered in the map like the rest, so get("MAIN_OBJECT_DESCRIPTION") resolves it even
         * though no choice list offers it.
         */
        public static final GENERIC_TEXT_ELEMENT_Value F4_GTE_MAIN_OBJECT_DESCRIPTION 
            = new GENERIC_TEXT_ELEMENT_Value("MAIN_OBJECT_DESCRIPTION", SharedText._DUMMY, SharedText._DUMMY);

        
        /**
         * Same registration rule as NAVIGATION_BLOCK_CONTENT_Value: the key is the name as given,
         * a duplicate name replaces the earlier entry, and a name with lower-case letters is never
         * found by get.
         */
        public GENERIC_TEXT_ELEMENT_Value(String name, String caption, String description) {
            super(name, SharedText.class, caption, description);
            // Every constant passes through here, including those not offered as choices, which is
            // what makes them reachable through get.
            s_collection.put(name, this);
            }

        /**
         * Case-insensitive lookup: get("query_keydate") returns F4_GTE_QUERY_KEYDATE. All 18
         * constants can be found, which is 4 more than the 14 in the choice list: QUERY_VIEW,
         * QUERY_VIEW_DESCRIPTION, MAIN_OBJECT_NAME and MAIN_OBJECT_DESCRIPTION. An unknown name
         * returns null, and a null name throws NullPointerException.
         */
        public static final GENERIC_TEXT_ELEMENT_Value get(String name) {
            // Upper-cases with Locale.ENGLISH for the same reason as
            // NAVIGATION_BLOCK_CONTENT_Value.get. Underscores in names such as QUERY_KEYDATE are
            // left unchanged by the conversion.
            return (GENERIC_TEXT_ELEMENT_Value) s_collection.get(name.toUpperCase(Locale.ENGLISH));
        }
    }
    
    // parameter: GENERIC_TEXT_ELEMENT
    public static final IMetadataParameter GENERIC_TEXT_ELEMENT
        = MetadataParameterDefinition.createChoiceTechnicalName("GENERIC_TEXT_ELEMENT",
                                                       Localization._DUMMY, 
                                                       Localization._DUMMY, 
                                                       SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, 
                                                       new IMetadataF4[] {
                                                                  GENERIC_TEXT_ELEMENT_Value.F4_GTE_QUERY, 
                                                                  GENERIC_TEXT_ELEMENT_Value.F4_GTE_QUERY_DESCRIPTION, 
                                                                  GENERIC_TEXT_ELEMENT_Value.F4_GTE_INFOPROVIDER,
                                                                  GENERIC_TEXT_ELEMENT_Value.F4_GTE_INFOPROVIDER_DESCRIPTION,
                                                                  GENERIC_TEXT_ELEMENT_Value.F4_GTE_QUERY_KEYDATE,
                                                                  GENERIC_TEXT_ELEMENT_Value.F4_GTE_ROLLUPTIME,
                                                                  GENERIC_TEXT_ELEMENT_Value.F4_GTE_ROLLUPTIME_MAX,
                                                                  GENERIC_TEXT_ELEMENT_Value.F4_GTE_AUTHOR, 
                                                                  GENERIC_TEXT_ELEMENT_Value.F4_GTE_CHANGED_AT, 
                                                                  GENERIC_TEXT_ELEMENT_Value.F4_GTE_CHANGED_BY, 
                                                                  GENERIC_TEXT_ELEMENT_Value.F4_GTE_CURRENT_USER, 
                                                                  GENERIC_TEXT_ELEMENT_Value.F4_GTE_LAST_REFRESHED, 
                                                                  GENERIC_TEXT_ELEMENT_Value.F4_GTE_TEMPLATE, 
                                                                  GENERIC_TEXT_ELEMENT_Value.F4_GTE_SYSTEM 
                                                                  }, 
                                                       GENERIC_TEXT_ELEMENT_Value.F4_GTE_QUERY);

    // parameter: STATIC_CHARACTERISTIC_LIST
    public static final IMetadataParameter STATIC_CHARACTERISTIC_LIST
        = MetadataParameterDefinition.createOrderedList("STATIC_CHARACTERISTIC_LIST",
                                                       Localization._CHARACTERISTIC_LIST, 
                                                       Localization._CHARACTERISTIC_LIST, 
                                                       SharedMetadataParameterGroup.PGR_ITEM_DATABINDING,
                                                       CHARACTERISTIC);
    
    // parameter: INFORMATION_TYPE
    public static final IMetadataParameter INFORMATION_TYPE
        = MetadataParameterDefinition.createChoice("INFORMATION_TYPE",
                                                   Localization._INITIAL_CHAR_SET_CAP, 
                                                   Localization._INITIAL_CHAR_SET_DESC, 
                                                   SharedMetadataParameterGroup.PGR_ITEM_DATABINDING,
                                                   new IMetadataParameter[] 
                                                        {GENERIC_TEXT_ELEMENT, 
                                                         CHARACTERISTIC_LIST, 
                                                         STATIC_CHARACTERISTIC_LIST, 
                                                         VARIABLE},
                                                   GENERIC_TEXT_ELEMENT);
    
    // parameter: INFORMATION_ELEMENT_LIST
    public static final IMetadataParameter INFORMATION_ELEMENT_LIST
        = MetadataParameterDefinition.createOrderedList("INFORMATION_ELEMENT_LIST",
                                                       Localization._INITIAL_CHAR_SET_CAP, 
                                                       Localization._INITIAL_CHAR_SET_DESC, 
                                                       SharedMetadataParameterGroup.PGR_ITEM_DATABINDING,
                                                       INFORMATION_TYPE);
    
}
