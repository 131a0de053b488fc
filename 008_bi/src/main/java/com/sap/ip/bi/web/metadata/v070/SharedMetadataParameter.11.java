package com.sap.ip.bi.web.metadata.v070;

import com.sap.ip.bi.metadata.MdParameterF4Type;
import com.sap.ip.bi.metadata.MdParameterType;
import com.sap.ip.bi.web.metadata.IMetadataF4;
import com.sap.ip.bi.web.metadata.IMetadataParameter;
import com.sap.ip.bi.web.metadata.impl.MetadataF4;
import com.sap.ip.bi.web.metadata.impl.MetadataParameterDefinition;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Shared parameter definitions, built once when this class initializes. Static fields are set in
 * textual order, so each definition must come after every definition it embeds. An unqualified
 * forward reference does not compile. A qualified one such as SharedMetadataParameter.X compiles
 * but reads whatever the field holds at that moment, which is null until its own initializer has
 * run.
 */
public class SharedMetadataParameter {

    // NONE
    public final static IMetadataParameter NONE = MetadataParameterDefinition.createHidden(
            "NONE", Localization._NONE_CAP, Localization._NONE_DESC,
            SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "");

    // ALL
    public final static IMetadataParameter ALL = MetadataParameterDefinition.createHidden(
            "ALL", Localization._ALL_CAP, Localization._ALL_DESC,
            SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "");

    // ACTION
    public final static IMetadataParameter ACTION = MetadataParameterDefinition.createAtomic(
            "ACTION", Localization._0312_ACTION_CAP,
            Localization._0313_ACTION_DESC, MdParameterType.COMMAND,
            MdParameterF4Type.COMMAND, SharedMetadataParameterGroup.PGR_ITEM_BEHAVIOUR, false);

    // CHARACTERISTIC
    public final static IMetadataParameter CHARACTERISTIC = MetadataParameterDefinition.createTechnicalTextMixedCase(
            "CHARACTERISTIC", Localization._CHARACTERISTIC_CAP,
            Localization._CHARACTERISTIC_DESC, MdParameterF4Type.STANDARD,
            SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);

    // STRUCTURE
    public final static IMetadataParameter STRUCTURE = MetadataParameterDefinition.createTechnicalTextMixedCase(
            "STRUCTURE", Localization._STRUCTURE, Localization._STRUCTURE,
            MdParameterF4Type.STANDARD, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);

    // ATTRIBUTE
    public final static IMetadataParameter ATTRIBUTE = MetadataParameterDefinition.createTechnicalName(
            "INFO_OBJECT_ATTRIBUTE", Localization._ATTRIBUTE_CAPTION,
            Localization._ATTRIBUTE_DESC, MdParameterF4Type.NONE,
            SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);

    // DATA_CELL
    public final static IMetadataParameter DATA_CELL = MetadataParameterDefinition.createUnorderedList(
            "DATA_CELL", Localization._DATA_CELL_CAP,
            Localization._DATA_CELL_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING,
            SharedMetadataParameter.CHARACTERISTIC_MEMBER);

    /**
     * Choice values for NEW_ACTIVE_STATE. The three constants below form its choice list, and
     * F4_ACTIVE is its default.
     */
    public final static class NEW_ACTIVE_STATE_Value extends MetadataF4 {
        /**
         * Keep this map declared above the F4_ constants. Static initializers run top to bottom,
         * and the constructors of those constants write into this map. If it were moved below
         * them, class initialization would fail with a NullPointerException. The map belongs to
         * this class alone, so a name reused in another value class does not collide here.
         */
        private static final Map s_collection = new HashMap();

        /**
         * Every instance registers itself by name, including instances created outside this class.
         * Constructing one with a name already in use replaces the earlier entry seen by get.
         */
        public NEW_ACTIVE_STATE_Value(String name, String caption,
                String description) {
            super(name, Localization.class, caption, description);
            // The key is stored exactly as passed, not upper-cased. get can therefore only find
            // names that are already upper case, as all the constants here are.
            s_collection.put(name, this);
        }

        /**
         * Case-insensitive lookup of a registered value. Returns null for an unknown name; a null
         * name throws NullPointerException from toUpperCase.
         */
        public final static NEW_ACTIVE_STATE_Value get(String name) {
            return (NEW_ACTIVE_STATE_Value) s_collection.get(name
                    .toUpperCase(Locale.ENGLISH));
        }

        /**
         * Default choice of NEW_ACTIVE_STATE.
         */
        public final static NEW_ACTIVE_STATE_Value F4_ACTIVE = new NEW_ACTIVE_STATE_Value(
                "ACTIVE", Localization._ACTIVE, Localization._AUTOMATIC);

        public final static NEW_ACTIVE_STATE_Value F4_INACTIVE = new NEW_ACTIVE_STATE_Value(
                "INACTIVE", Localization._INACTIVE_CAP,
                Localization._BY_PAGE);

        public final static NEW_ACTIVE_STATE_Value F4_TOGGLE = new NEW_ACTIVE_STATE_Value(
                "TOGGLE", Localization._TOGGLE_CAP, Localization._BY_ITEM);
    }

    // NEW_ACTIVE_STATE
    public final static IMetadataParameter NEW_ACTIVE_STATE = MetadataParameterDefinition.createChoiceTechnicalName(
            "NEW_ACTIVE_STATE", Localization._NEW_ACTIVE_STATE,
            Localization._NEW_ACTIVE_STATE, SharedMetadataParameterGroup.PGR_ITEM_BEHAVIOUR,
            new IMetadataF4[] { NEW_ACTIVE_STATE_Value.F4_ACTIVE,
                    NEW_ACTIVE_STATE_Value.F4_INACTIVE,
                    NEW_ACTIVE_STATE_Value.F4_TOGGLE },
            NEW_ACTIVE_STATE_Value.F4_ACTIVE);

    /**
     * PAGING
     */

    public final static class PAGING_TYPE_Value extends MetadataF4 {
        /**
         * Same ordering rule as in NEW_ACTIVE_STATE_Value: keep this map above the constants whose
         * constructors fill it. Its keys are separate from those of USE_SCROLLBARS_Value, which
         * also registers "AUTOMATIC".
         */
        private static final Map s_collection = new HashMap();

        /**
         * Registers itself under its name as given; a second instance with the same name replaces
         * the first in the map.
         */
        public PAGING_TYPE_Value(String name, String caption, String description) {
            super(name, Localization.class, caption, description);
            s_collection.put(name, this);
        }

        /**
         * Upper-cases the name before lookup, so get("by_page") yields F4_BY_PAGE. Returns null
         * for an unknown name and throws NullPointerException for a null one.
         */
        public final static PAGING_TYPE_Value get(String name) {
            return (PAGING_TYPE_Value) s_collection.get(name
                    .toUpperCase(Locale.ENGLISH));
        }

        /**
         * Default for both PAGING_TYPE_COLUMNS and PAGING_TYPE_ROWS. Both parameters list these
         * same three instances as their choices.
         */
        public final static PAGING_TYPE_Value F4_AUTOMATIC = new PAGING_TYPE_Value(
                "AUTOMATIC", Localization._AUTOMATIC, Localization._AUTOMATIC);

        public final static PAGING_TYPE_Value F4_BY_PAGE = new PAGING_TYPE_Value(
                "BY_PAGE", Localization._BY_PAGE, Localization._BY_PAGE);

        public final static PAGING_TYPE_Value F4_BY_ITEM = new PAGING_TYPE_Value(
                "BY_ITEM", Localization._BY_ITEM, Localization._BY_ITEM);
    }

    // PAGING TYPE COLUMNS
    public final static IMetadataParameter PAGING_TYPE_COLUMNS = MetadataParameterDefinition.createChoiceTechnicalName(
            "PAGING_TYPE_COLUMNS",
            Localization._PAGING_TYPE_COLUMNS, Localization._PAGING_TYPE_COLUMNS,
            SharedMetadataParameterGroup.PGR_ITEM_PAGING,
            new IMetadataF4[] { PAGING_TYPE_Value.F4_AUTOMATIC,
            PAGING_TYPE_Value.F4_BY_PAGE,
            PAGING_TYPE_Value.F4_BY_ITEM },
            PAGING_TYPE_Value.F4_AUTOMATIC);

    // PAGING TYPE ROWS
    public final static IMetadataParameter PAGING_TYPE_ROWS = MetadataParameterDefinition.createChoiceTechnicalName(
            "PAGING_TYPE_ROWS",
            Localization._PAGING_TYPE_ROWS, Localization._PAGING_TYPE_ROWS,
            SharedMetadataParameterGroup.PGR_ITEM_PAGING,
            new IMetadataF4[] { PAGING_TYPE_Value.F4_AUTOMATIC,
            PAGING_TYPE_Value.F4_BY_PAGE,
            PAGING_TYPE_Value.F4_BY_ITEM },
            PAGING_TYPE_Value.F4_AUTOMATIC);

    /**
     * SCROLLBAR BEHAVIOR
     */

    public final static class USE_SCROLLBARS_Value extends MetadataF4 {
        /**
         * Same ordering rule as the other value classes: this map must be declared before the
         * constants that register into it.
         */
        private static final Map s_collection = new HashMap();

        /**
         * Registers itself under its name as given; a duplicate name replaces the earlier entry.
         */
        public USE_SCROLLBARS_Value(String name, String caption, String description) {
            super(name, Localization.class, caption, description);
            s_collection.put(name, this);
        }

        /**
         * Upper-cases the name before lookup, so get("disabled") yields F4_DISABLED. Returns null
         * for an unknown name and throws NullPointerException for a null one.
         */
        public final static USE_SCROLLBARS_Value get(String name) {
            return (USE_SCROLLBARS_Value) s_collection.get(name
                    .toUpperCase(Locale.ENGLISH));
        }

        /**
         * Default of USE_SCROLLBARS. This is a different object from
         * PAGING_TYPE_Value.F4_AUTOMATIC despite the same name, so get on each class returns its
         * own instance for "automatic".
         */
        public final static USE_SCROLLBARS_Value F4_AUTOMATIC = new USE_SCROLLBARS_Value(
                "AUTOMATIC", Localization._AUTOMATIC, Localization._AUTOMATIC);

        public final static USE_SCROLLBARS_Value F4_ENABLED = new USE_SCROLLBARS_Value(
                "ENABLED", Localization._ENABLED, Localization._ENABLED);

        public final static USE_SCROLLBARS_Value F4_DISABLED = new USE_SCROLLBARS_Value(
                "DISABLED", Localization._DISABLED, Localization._DISABLED);
    }

    // USE_SCROLLBARS
    public final static IMetadataParameter USE_SCROLLBARS = MetadataParameterDefinition.createChoiceTechnicalName(
            "USE_SCROLLBARS", Localization._USE_SCROLLBARS, Localization._USE_SCROLLBARS,
            SharedMetadataParameterGroup.PGR_ITEM_PAGING,
            new IMetadataF4[] { USE_SCROLLBARS_Value.F4_AUTOMATIC,
            USE_SCROLLBARS_Value.F4_ENABLED,
            USE_SCROLLBARS_Value.F4_DISABLED },
            USE_SCROLLBARS_Value.F4_AUTOMATIC);

    // PAGING_AREA_TOP_VISIBLE
    public final static IMetadataParameter PAGING_AREA_TOP_VISIBLE = MetadataParameterDefinition.createBoolean(
            "PAGING_AREA_TOP_VISIBLE", Localization._0244_PAGING_AREA_TOP_VISIB,
            Localization._0244_PAGING_AREA_TOP_VISIB, SharedMetadataParameterGroup.PGR_ITEM_PAGING, true);

    // PAGING_AREA_BOTTOM_VISIBLE
    public final static IMetadataParameter PAGING_AREA_BOTTOM_VISIBLE = MetadataParameterDefinition.createBoolean(
            "PAGING_AREA_BOTTOM_VISIBLE", Localization._0243_PAGING_AREA_BOTTOM_VI,
            Localization._0243_PAGING_AREA_BOTTOM_VI, SharedMetadataParameterGroup.PGR_ITEM_PAGING, true);

    // BLOCK_COLUMNS_SIZE
    public final static IMetadataParameter BLOCK_COLUMNS_SIZE = MetadataParameterDefinition.createInteger(
            "BLOCK_COLUMNS_SIZE",
            Localization._0233_BLOCK_COLUMNS_SIZE, Localization._0233_BLOCK_COLUMNS_SIZE,
            SharedMetadataParameterGroup.PGR_ITEM_PAGING, 0);

    // BLOCK_COLUMNS_STEP_SIZE
    public final static IMetadataParameter BLOCK_COLUMNS_STEP_SIZE = MetadataParameterDefinition.createInteger(
            "BLOCK_COLUMNS_STEP_SIZE", Localization._BLOCK_COL_STEP_CAP,
            Localization._BLOCK_COL_STEP_DESC, SharedMetadataParameterGroup.PGR_ITEM_PAGING, 0);

    // BLOCK_ROWS_SIZE
    public final static IMetadataParameter BLOCK_ROWS_SIZE = MetadataParameterDefinition.createInteger(
            "BLOCK_ROWS_SIZE",
            Localization._0235_BLOCK_ROWS_SIZE, Localization._0235_BLOCK_ROWS_SIZE,
            SharedMetadataParameterGroup.PGR_ITEM_PAGING, 0);

    // BLOCK_ROWS_STEP_SIZE
    public final static IMetadataParameter BLOCK_ROWS_STEP_SIZE = MetadataParameterDefinition.createInteger(
            "BLOCK_ROWS_STEP_SIZE", Localization._BLOCK_ROW_STEP_CAP,
            Localization._BLOCK_ROW_STEP_DESC, SharedMetadataParameterGroup.PGR_ITEM_PAGING, 0);

    /**
     * ANALYSIS ITEM MODE
     */

    // AUTOMATIC
    public final static IMetadataParameter AIM_AUTOMATIC = MetadataParameterDefinition.createHidden(
            "AIM_AUTOMATIC",
            Localization._AUTOMATIC, Localization._AUTOMATIC,
            SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "");

    // AIM_STANDARD_GRID
    public final static IMetadataParameter AIM_STANDARD_GRID = MetadataParameterDefinition.createHidden(
            "AIM_STANDARD_GRID",
            Localization._STANDARD_GRID, Localization._STANDARD_GRID,
            SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "");

    // AIM_PLAIN_HTML
    public final static IMetadataParameter AIM_PLAIN_HTML = MetadataParameterDefinition.createHidden(
            "AIM_PLAIN_HTML",
            Localization._PLAIN_HTML_CAP, Localization._PLAIN_HTML_DESC,
            SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "");

    // ANALYSIS_ITEM_MODE
    public final static IMetadataParameter ANALYSIS_ITEM_MODE = MetadataParameterDefinition.createChoice(
            "ANALYSIS_ITEM_MODE", Localization._ANALYSIS_ITEM_MODE,
            Localization._ANALYSIS_ITEM_MODE, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE,
            new IMetadataParameter[] {
            AIM_AUTOMATIC, AIM_STANDARD_GRID, AIM_PLAIN_HTML },
            AIM_AUTOMATIC);

    /**
     * IMAGE
     */

    // IMAGE
    public final static IMetadataParameter IMAGE = MetadataParameterDefinition.createImageURN(
            "IMAGE",
            Localization._IMAGE, Localization._IMAGE, SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE);

    /**
     * SIMPLE
     */

    // STRING
    public final static IMetadataParameter STRING = MetadataParameterDefinition.createAtomic(
            "STRING",
            Localization._STRING, Localization._STRING, MdParameterType.TEXT, MdParameterF4Type.NONE,
            SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, true);

    // INTEGER
    public final static IMetadataParameter INTEGER = MetadataParameterDefinition.createInteger(
            "INTEGER",
            Localization._INTEGER, Localization._INTEGER, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 0);

    // BOOLEAN
    public final static IMetadataParameter BOOLEAN = MetadataParameterDefinition.createBoolean(
            "BOOLEAN",
            Localization._BOOLEAN, Localization._BOOLEAN,
            SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, true);

    // MOD_PARAM_INNER_VALUE
    public final static IMetadataParameter MOD_PARAM_INNER_VALUE = MetadataParameterDefinition.createChoice(
            "MOD_PARAM_INNER_VALUE",
            Localization._VALUE, Localization._VALUE, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE,
            new IMetadataParameter[] { NONE, STRING, BOOLEAN, INTEGER, IMAGE,
                    ACTION, SharedMetadataParameter.DATA_PROVIDER_REF, CHARACTERISTIC,
                    SharedMetadataParameter.CHARACTERISTIC_MEMBER, STRUCTURE,
                    SharedMetadataParameter.STRUCTURE_MEMBER,
                    ATTRIBUTE, DATA_CELL }, NONE);

    // MOD_VALUE_ARRAY
    public final static IMetadataParameter MOD_VALUE_ARRAY = MetadataParameterDefinition.createOrderedList(
            "MOD_VALUE_ARRAY",
            Localization._ARRAY, Localization._ARRAY, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE,
            MOD_PARAM_INNER_VALUE);

    // MOD_PARAM_VALUE
    public final static IMetadataParameter MOD_PARAM_VALUE = MetadataParameterDefinition.createChoice(
            "MOD_PARAM_VALUE",
            Localization._VALUE, Localization._VALUE, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE,
            new IMetadataParameter[] {
            NONE, STRING, BOOLEAN, INTEGER, IMAGE, ACTION, SharedMetadataParameter.DATA_PROVIDER_REF,
            CHARACTERISTIC, SharedMetadataParameter.CHARACTERISTIC_MEMBER, STRUCTURE,
            SharedMetadataParameter.STRUCTURE_MEMBER,
            ATTRIBUTE, DATA_CELL, MOD_VALUE_ARRAY }, NONE);

    //MOD_PLACEHOLDER_LIST
    public final static IMetadataParameter MOD_PLACEHOLDER_LIST = MetadataParameterDefinition.createOrderedList(
            "MOD_PLACEHOLDER_LIST",
            Localization._PLACEHOLDER_LIST, Localization._PLACEHOLDER_LIST,
            SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, MOD_PARAM_VALUE);

    // MOD_PARAM_NAME
    public final static IMetadataParameter MOD_PARAM_NAME = MetadataParameterDefinition.createText(
            "MOD_PARAM_NAME",
            Localization._NAME_EXPRESSION, Localization._NAME_EXPRESSION,
            SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "");

    // MOD_PARAMETER
    public final static IMetadataParameter MOD_PARAMETER = MetadataParameterDefinition.createCollection(
            "MOD_PARAMETER",
            Localization._PARAMETER, Localization._PARAMETER, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING,
            new IMetadataParameter[] { MOD_PARAM_NAME, MOD_PARAM_VALUE, MOD_PLACEHOLDER_LIST });

    // MOD_PARAMETER_LIST
    public final static IMetadataParameter MOD_PARAMETER_LIST = MetadataParameterDefinition.createOrderedList(
            "MOD_PARAMETER_LIST",
            Localization._PARAMETER_LIST, Localization._PARAMETER_LIST,
            SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, MOD_PARAMETER);

    /**
     * MODULE MODULE_PARAMETER
     */

    // MOD_REFERENCE
    public final static IMetadataParameter MOD_REFERENCE = MetadataParameterDefinition.createText(
            "MOD_REFERENCE",
            Localization._MOD_REFERENCE_CAP, Localization._MOD_REFERENCE_DESC,
            SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, "");

    // MOD_GENERIC_MODULE
    public final static IMetadataParameter MOD_GENERIC_MODULE = MetadataParameterDefinition.createCollection(
            "MOD_GENERIC_MODULE",
            Localization._GENERIC_MODULE, Localization._GENERIC_MODULE,
            SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE,
            new IMetadataParameter[] { MOD_REFERENCE, MOD_PARAMETER_LIST });

    // MOD_SELECT
    public final static IMetadataParameter MOD_SELECT = MetadataParameterDefinition.createChoice(
            "MOD_SELECT", Localization._TYPE,
            Localization._TYPE, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE,
            new IMetadataParameter[] { MOD_GENERIC_MODULE },
            MOD_GENERIC_MODULE);

    // MOD_ALIAS
    public final static IMetadataParameter MOD_ALIAS = MetadataParameterDefinition.createTechnicalName(
            "MOD_ALIAS",
            Localization._ALIAS, Localization._ALIAS, MdParameterF4Type.NONE,
            SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE);

    /**
     * MODULE TARGET
     */

    // MOD_INCLUDE_GENERIC
    public final static IMetadataParameter MOD_INCLUDE_GENERIC = MetadataParameterDefinition.createBoolean(
            "MOD_INCLUDE_GENERIC",
            Localization._GENERIC_CLIENT, Localization._GENERIC_CLIENT,
            SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE, true);

    // MOD_INCLUDE_CSV
    public final static IMetadataParameter MOD_INCLUDE_CSV = MetadataParameterDefinition.createBoolean(
            "MOD_INCLUDE_CSV",
            Localization._CSV, Localization._CSV, SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE, true);

    // MOD_INCLUDE_POSTSCRIPT
    public final static IMetadataParameter MOD_INCLUDE_POSTSCRIPT = MetadataParameterDefinition.createBoolean(
            "MOD_INCLUDE_POSTSCRIPT",
            Localization._POSTSCRIPT, Localization._POSTSCRIPT, SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE,
            true);

    // MOD_INCLUDE_PCL
    public final static IMetadataParameter MOD_INCLUDE_PCL = MetadataParameterDefinition.createBoolean(
            "MOD_INCLUDE_PCL",
            Localization._PCL, Localization._PCL, SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE, true);

    // MOD_INCLUDE_PDF
    public final static IMetadataParameter MOD_INCLUDE_PDF = MetadataParameterDefinition.createBoolean(
            "MOD_INCLUDE_PDF",
            Localization._PDF, Localization._PDF, SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE, true);

    // MOD_INCLUDE_EXCEL_2K
    public final static IMetadataParameter MOD_INCLUDE_EXCEL_2K = MetadataParameterDefinition.createBoolean(
            "MOD_INCLUDE_EXCEL_2K",
            Localization._EXCEL_2000, Localization._EXCEL_2000, SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE,
            true);

    // MOD_INCLUDE_EXCEL
    public final static IMetadataParameter MOD_INCLUDE_EXCEL = MetadataParameterDefinition.createBoolean(
            "MOD_INCLUDE_EXCEL",
            Localization._EXCEL, Localization._EXCEL, SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE, true);

    // MOD_INCLUDE_HTML
    public final static IMetadataParameter MOD_INCLUDE_HTML = MetadataParameterDefinition.createBoolean(
            "MOD_INCLUDE_HTML",
            Localization._HTML, Localization._HTML, SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE, true);

    // MOD_CLIENT_SELECTIONS
    public final static IMetadataParameter MOD_CLIENT_SELECTIONS = MetadataParameterDefinition.createCollection(
            "MOD_CLIENT_SELECTIONS",
            Localization._MOD_CLIENT_SELECTIONS, Localization._MOD_CLIENT_SELECTIONS,
            SharedMetadataParameterGroup.PGR_ITEM_DATABINDING,
            new IMetadataParameter[] { MOD_INCLUDE_HTML, MOD_INCLUDE_PDF,
                    MOD_INCLUDE_PCL, MOD_INCLUDE_POSTSCRIPT,
                    MOD_INCLUDE_EXCEL, MOD_INCLUDE_EXCEL_2K,
                    MOD_INCLUDE_CSV, MOD_INCLUDE_GENERIC });

    // MOD_TARGETS
    public final static IMetadataParameter MOD_TARGETS = MetadataParameterDefinition.createChoice(
            "MOD_TARGETS",
            Localization._FORMATS, Localization._FORMATS, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING,
            new IMetadataParameter[] { ALL,
            MOD_CLIENT_SELECTIONS }, ALL);
}
