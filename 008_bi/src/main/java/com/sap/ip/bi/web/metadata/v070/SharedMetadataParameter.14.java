package com.sap.ip.bi.web.metadata.v070;
import com.sap.ip.bi.shared.SharedText;
import com.sap.ip.bi.web.metadata.IMetadataF4;
import com.sap.ip.bi.web.metadata.IMetadataParameter;
import com.sap.ip.bi.web.metadata.impl.MetadataF4;
import com.sap.ip.bi.web.metadata.impl.MetadataParameterDefinition;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Holds the shared parameter definitions as constants. The static block below assigns each one its
 * display position within its group.
 */
public class SharedMetadataParameter
{
    public static final IMetadataParameter DEBUG_MODE                       = MetadataParameterDefinition.createHidden("DEBUG_MODE", Localization._DEBUG_MODE, Localization._DEBUG_MODE, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, "");
    public static final IMetadataParameter VERBOSE_MODE                     = MetadataParameterDefinition.createBoolean("VERBOSE_MODE", Localization._VERBOSE_MODE, Localization._VERBOSE_MODE, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, true);
    public static final IMetadataParameter DRAGDROP_ENABLED                 = MetadataParameterDefinition.createBoolean("DRAGDROP_ENABLED", Localization._DRAG_DROP_ENABLED, Localization._DRAG_DROP_ENABLED, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, true);
    public static final IMetadataParameter TOOLTIP                          = MetadataParameterDefinition.createText("TOOLTIP", Localization._TOOLTIP, Localization._TOOLTIP, SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE, "");
    public static final IMetadataParameter VISIBLE                          = MetadataParameterDefinition.createBoolean("VISIBLE", Localization._0259_VISIBLE, Localization._0259_VISIBLE, SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE, true);
    public static final IMetadataParameter WIDTH                            = MetadataParameterDefinition.createInteger("WIDTH", Localization._WIDTH_CAP, Localization._WIDTH_DESC, SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE, -1);
    public static final IMetadataParameter HEIGHT                           = MetadataParameterDefinition.createInteger("HEIGHT", Localization._HEIGHT_CAP, Localization._HEIGHT_DESC, SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE, -1);
    public static final IMetadataParameter FULL_WIDTH                       = MetadataParameterDefinition.createBoolean("FULL_WIDTH", Localization._FULL_WIDTH_CAPTION, Localization._FULL_WIDTH_DESCRIPTION, SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE, false);
    public static final IMetadataParameter FULL_HEIGHT                      = MetadataParameterDefinition.createBoolean("FULL_HEIGHT", Localization._FULL_HEIGHT_CAPTION, Localization._FULL_HEIGHT_DESCRIPTION, SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE, false);
    // CaptionRelated Parameters
    public static final IMetadataParameter CAPTION_VISIBLE                  = MetadataParameterDefinition.createBoolean("CAPTION_VISIBLE", Localization._0249_CAPTION_VISIBLE, Localization._0249_CAPTION_VISIBLE, SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE, true);
    public static final IMetadataParameter CAPTION                          = MetadataParameterDefinition.createText("CAPTION", Localization._0248_CAPTION, Localization._0248_CAPTION, SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE, "");
    public static final IMetadataParameter EXPANDED                         = MetadataParameterDefinition.createBoolean("EXPANDED", Localization._0271_EXPANDED, Localization._0271_EXPANDED, SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE, true);
    /**
     * Static fields initialize top to bottom. The class-qualified reference compiles wherever
     * TRAY_SETTINGS is declared, but it only carries a value here if that field is assigned before
     * this line runs.
     */
    public static final IMetadataParameter WITH_TRAY                        = MetadataParameterDefinition.createBooleanChoice("WITH_TRAY", Localization._0250_WITH_TRAY, Localization._0250_WITH_TRAY, SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE, SharedMetadataParameter.TRAY_SETTINGS, false);

    // Buttonrow
    public static final IMetadataParameter HAS_BUTTON_ROW                   = MetadataParameterDefinition.createBoolean("HAS_BUTTON_ROW", Localization._HAS_BUTTON_ROW_CAPTION, Localization._HAS_BUTTON_ROW_DESC, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, true);
    // Icon of the item
    public static final IMetadataParameter ICON                             = MetadataParameterDefinition.createImageURN("ICON", Localization._ICON_CAP, Localization._ICON_DESC, SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE);
    public static final IMetadataParameter RESULTS_VISIBLE                  = MetadataParameterDefinition.createBoolean("RESULTS_VISIBLE",
                                                                                Localization._0289_RESULTS_VISIBLE_CAP,
                                                                                Localization._0290_RESULTS_VISIBLE_DESC,
                                                                                SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE,
                                                                                true);

    /**
     * Fixed set of choices for GROUP_DESIGN. Each instance adds itself to s_collection on
     * construction, so get() can map a stored string back to its constant.
     */
    public static final class GROUP_DESIGN_Value extends MetadataF4
    {
        /**
         * Registry shared by every instance of this class. It is declared above the constants so
         * the map exists before their constructors run; moved below them, the first constructor
         * would hit a null map and class initialization would fail. Keys are stored exactly as
         * passed, but get() uppercases its argument, so only internal values written in upper case
         * can ever be found.
         */
        private static final Map s_collection = new HashMap();
        /**
         * Every instance registers itself, including instances created outside this class. A later
         * instance with the same internal value replaces the earlier one in the lookup.
         */
        public GROUP_DESIGN_Value(String internalValue, String caption, String description)
        {
            super(internalValue, SharedText.class, caption, description);
            s_collection.put(internalValue, this);
        }
        /**
         * Calling this static method initializes the class first, so the map already holds all
         * five constants declared below. An unknown value returns null, and a null argument throws
         * NullPointerException.
         */
        public static final GROUP_DESIGN_Value get(String value)
        {
            // Locale.ENGLISH keeps the uppercasing independent of the default locale. For example,
            // a Turkish default would turn "i" into a dotted capital, and the key would no longer
            // match.
            return (GROUP_DESIGN_Value)s_collection.get(value.toUpperCase(Locale.ENGLISH));
        }
        public static final GROUP_DESIGN_Value F4_GD_PRIMARYCOLOR     = new GROUP_DESIGN_Value("PRIMARYCOLOR",     SharedText._DUMMY, SharedText._DUMMY);
        public static final GROUP_DESIGN_Value F4_GD_SAP_COLOR        = new GROUP_DESIGN_Value("SAPCOLOR",         SharedText._DUMMY, SharedText._DUMMY);
        public static final GROUP_DESIGN_Value F4_GD_SECONDARYBOX     = new GROUP_DESIGN_Value("SECONDARYBOX",     SharedText._DUMMY, SharedText._DUMMY);
        public static final GROUP_DESIGN_Value F4_GD_SECONDARYBOXCOLOR= new GROUP_DESIGN_Value("SECONDARYBOXCOLOR",SharedText._DUMMY, SharedText._DUMMY);
        public static final GROUP_DESIGN_Value F4_GD_SECONDARYCOLOR   = new GROUP_DESIGN_Value("SECONDARYCOLOR",   SharedText._DUMMY, SharedText._DUMMY);
    }
    /**
     * Referencing the nested constants here initializes GROUP_DESIGN_Value, which fills its
     * registry. The default, PRIMARYCOLOR, is also one of the listed choices.
     */
    public static final IMetadataParameter GROUP_DESIGN                = MetadataParameterDefinition.createChoiceTechnicalName(  "GROUP_DESIGN",
                                                                             Localization._DUMMY, Localization._DUMMY, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE,
                                                                             new IMetadataF4[] {GROUP_DESIGN_Value.F4_GD_PRIMARYCOLOR,
                                                                                                GROUP_DESIGN_Value.F4_GD_SAP_COLOR,
                                                                                                GROUP_DESIGN_Value.F4_GD_SECONDARYBOX,
                                                                                                GROUP_DESIGN_Value.F4_GD_SECONDARYBOXCOLOR,
                                                                                                GROUP_DESIGN_Value.F4_GD_SECONDARYCOLOR},
                                                                             GROUP_DESIGN_Value.F4_GD_PRIMARYCOLOR);

    public static final IMetadataParameter FGD_ROUND_BORDERS           = MetadataParameterDefinition.createHidden(  "FGD_ROUND_BORDERS",
                                                                             Localization._ROUND_BORDERS, Localization._ROUND_BORDERS, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, "");
    public static final IMetadataParameter FGD_BACKGROUND_MIAMI        = MetadataParameterDefinition.createHidden(  "FGD_BACKGROUND_MIAMI",
                                                                             Localization._BACKGROUND_MIAMI, Localization._BACKGROUND_MIAMI, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, "");
    /**
     * Both choices are hidden parameters and must be declared above this line. The last argument,
     * FGD_ROUND_BORDERS, is the preselected one.
     */
    public static final IMetadataParameter FANCY_GROUP_DESIGN          = MetadataParameterDefinition.createChoice(  "FANCY_GROUP_DESIGN",
                                                                             Localization._GROUP_DESIGN_CAP,
                                                                             Localization._GROUP_DESIGN_DESC,
                                                                             SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE,
                                                                             new IMetadataParameter[]{FGD_ROUND_BORDERS,
                                                                                                      FGD_BACKGROUND_MIAMI},
                                                                             FGD_ROUND_BORDERS);
    //Additional property that controls whether the item's content is surrounded by padding (or not).
    public static final IMetadataParameter PADDING                        = MetadataParameterDefinition.createBoolean( "PADDING", Localization._DUMMY, Localization._DUMMY, SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE, true);

    /**
     * CHILD_ITEM_REF is read through the class name, which the compiler does not check for
     * declaration order. It must already be assigned when this line runs, as must CAPTION above.
     * The last argument is the preselected choice.
     */
    public static final IMetadataParameter CAPTION_TYPE                    = MetadataParameterDefinition.createChoice( "CAPTION_TYPE", Localization._DUMMY, Localization._DUMMY, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING,
                                                                            new IMetadataParameter[] { CAPTION, SharedMetadataParameter.CHILD_ITEM_REF }, CAPTION);
    public static final IMetadataParameter WITH_CAPTION                    = MetadataParameterDefinition.createBooleanChoice("WITH_CAPTION", Localization._DUMMY, Localization._DUMMY, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE,CAPTION_TYPE, false);
    /**
     * The same ordering rule applies to CHILD_ITEM_REF here as in CAPTION_TYPE. WITH_CAPTION above
     * needs CAPTION_TYPE declared first, which the compiler enforces for simple names.
     */
    public static final IMetadataParameter WITH_TOOLBAR                    = MetadataParameterDefinition.createBooleanChoice("WITH_TOOLBAR", Localization._DUMMY, Localization._DUMMY, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, SharedMetadataParameter.CHILD_ITEM_REF, false);


    public static final IMetadataParameter CMS_CMD                          = MetadataParameterDefinition.createText( "CMS_CMD", Localization._CMS_CMD_CAP, Localization._CMS_CMD_CAP, SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE, "");
    public static final IMetadataParameter STARTUP_APP                      = MetadataParameterDefinition.createText( "STARTUP_APP", Localization._CMDLINEPARAM_CAP, Localization._CMDLINEPARAM_CAP, SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE, "");
    /**
     * STARTUP_APP defines the entry type of the list and has to be initialized before this line.
     */
    public static final IMetadataParameter STARTUP_APP_LIST                 = MetadataParameterDefinition.createOrderedList("STARTUP_APP_LIST", Localization._CMDLINEPARAMLIST_CAP, Localization._CMDLINEPARAMLIST_CAP, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, STARTUP_APP );
    public static final IMetadataParameter DESKTOP_MODE                     = MetadataParameterDefinition.createBoolean("DESKTOP_MODE", Localization._DESKTOP_MODE_CAP, Localization._DESKTOP_MODE_CAP, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, true);

    /**
     * Same registry pattern as GROUP_DESIGN_Value. The map is declared before the constants, and
     * lookups match only upper-case internal values.
     */
    public static final class PAGE_MODE_Value extends MetadataF4
    {
        private static final Map s_collection = new HashMap();
        /**
         * Caption and description here are Localization keys and are passed together with
         * Localization.class. GROUP_DESIGN_Value passes SharedText keys with SharedText.class
         * instead.
         */
        public PAGE_MODE_Value(String internalValue, String caption, String description)
        {
            super(internalValue, Localization.class, caption, description);
            s_collection.put(internalValue, this);
        }
        /**
         * Same rules as GROUP_DESIGN_Value.get: unknown values return null, a null argument
         * throws, and uppercasing uses Locale.ENGLISH.
         */
        public static final PAGE_MODE_Value get(String value)
        {
            return (PAGE_MODE_Value)s_collection.get(value.toUpperCase(Locale.ENGLISH));
        }
        public static final PAGE_MODE_Value F4_PM_RUNTIME = new PAGE_MODE_Value("RUNTIME",   Localization._RUNTIME_CAP,   Localization._RUNTIME_CAP);
        public static final PAGE_MODE_Value F4_PM_PREVIEW = new PAGE_MODE_Value("PREVIEW",   Localization._PREVIEW_CAP,   Localization._PREVIEW_CAP);
        public static final PAGE_MODE_Value F4_PM_LAYOUT  = new PAGE_MODE_Value("LAYOUT",    Localization._LAYOUT_CAP,    Localization._LAYOUT_CAP);
        public static final PAGE_MODE_Value F4_PM_EDIT    = new PAGE_MODE_Value("EDIT",      Localization._EDIT_CAP,      Localization._EDIT_CAP);
    }
    /**
     * The default choice RUNTIME is also the first entry of the listed values.
     */
    public static final IMetadataParameter PAGE_MODE                        = MetadataParameterDefinition.createChoiceTechnicalName( "PAGE_MODE", Localization._PAGE_MODE_CAP, Localization._PAGE_MODE_CAP, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE,
                                                                                                                            new IMetadataF4[] {PAGE_MODE_Value.F4_PM_RUNTIME, PAGE_MODE_Value.F4_PM_PREVIEW, PAGE_MODE_Value.F4_PM_LAYOUT, PAGE_MODE_Value.F4_PM_EDIT},
                                                                                                                            PAGE_MODE_Value.F4_PM_RUNTIME);
    public static final IMetadataParameter ITEM_FOCUS_AREA                  = MetadataParameterDefinition.createHidden("ITEM_FOCUS_AREA", Localization._ITEM_FOCUS_AREA_CAP, Localization._ITEM_FOCUS_AREA_CAP, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "");
    public static final IMetadataParameter APPLY_CHANGES                    = MetadataParameterDefinition.createBoolean("APPLY_CHANGES", Localization._APPLY_CHANGES_CAP, Localization._APPLY_CHANGES_CAP, SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE, true);

    static {
        // Each run numbers one group's parameters from 1 in call order, so moving or inserting a
        // line shifts every later parameter in that run. Here WIDTH gets 1 and PADDING gets 13.
        // This block must stay below every field it positions, because a field not yet assigned
        // when it runs is still null.
        int sequence = 1;
        WIDTH.setPosition(                                      sequence++ );
        FULL_WIDTH.setPosition(                                 sequence++ );
        HEIGHT.setPosition(                                     sequence++ );
        FULL_HEIGHT.setPosition(                                sequence++ );
        VISIBILITY.setPosition(                                 sequence++ );
        VISIBLE.setPosition(                                    sequence++ );
        WITH_TRAY.setPosition(                                  sequence++ );
        CAPTION_VISIBLE.setPosition(                            sequence++ );
        EXPANDED.setPosition(                                   sequence++ );
        ICON.setPosition(                                       sequence++ );
        STYLE.setPosition(                                      sequence++ );
        TOOLTIP.setPosition(                                    sequence++ );
        PADDING.setPosition(                                    sequence++ );


        // The counter restarts for the next group, so ANALYSIS_ITEM_MODE is 1 and
        // DOCUMENT_ICONS_DATA is 25.
        sequence = 1;
        ANALYSIS_ITEM_MODE.setPosition(                         sequence++ );
        MODIFICATION.setPosition(                               sequence++ );
        ALTERNATE_STYLES.setPosition(                           sequence++ );
        REPEATED_TEXTS_DISPLAYED.setPosition(                   sequence++ );
        SCALING_FACTORS_VISIBLE.setPosition(                    sequence++ );
        ROW_HEADER_VISIBLE.setPosition(                         sequence++ );
        COLUMN_HEADER_VISIBLE.setPosition(                      sequence++ );
        DATA_CELLS_VISIBLE.setPosition(                         sequence++ );
        NEW_LINES_COUNT.setPosition(                            sequence++ );
        NEW_LINES_POSITION.setPosition(                         sequence++ );
        INPUT_CELL_STYLE.setPosition(                           sequence++ );
        SELECT_ROWS.setPosition(                                sequence++ );
        SELECT_COLUMNS.setPosition(                             sequence++ );
        DATA_COLUMN_FROM.setPosition(                           sequence++ );
        DATA_COLUMN_TO.setPosition(                             sequence++ );
        DATA_ROW_FROM.setPosition(                              sequence++ );
        DATA_ROW_TO.setPosition(                                sequence++ );
        INITIAL_TAB.setPosition(                                sequence++ );
        TABPANEL_LIST.setPosition(                              sequence++ );
        MENU_CONTAINER_L1.setPosition(                          sequence++ );
        LAYOUT_TYPE.setPosition(                                sequence++ );
        ROW_LIST.setPosition(                                   sequence++ );
        DOCUMENT_ICONS_METADATA.setPosition(                    sequence++ );
        DOCUMENT_ICONS_MASTERDATA.setPosition(                  sequence++ );
        DOCUMENT_ICONS_DATA.setPosition(                        sequence++ );
        PROP_TITLE.setPosition(                                 sequence++ );
        HAS_BUTTON_ROW.setPosition(                             sequence++ );
        DRAGDROP_ENABLED.setPosition(                           sequence++ );
        VERBOSE_MODE.setPosition(                               sequence++ );
        DEBUG_MODE.setPosition(                                 sequence++ );

        // Blank lines do not reset the counter. This run continues, so PROPERTIES_SET gets 31
        // after DEBUG_MODE at 30, and NAV_FREE_CHAR_SORTING ends at 41.
        PROPERTIES_SET.setPosition(                             sequence++ );
        PROPERTIES_GROUP_DISPLAY.setPosition(                   sequence++ );
        PROPERTIES_INITIAL_TAB.setPosition(                     sequence++ );
        GROUP_DESIGN.setPosition(                               sequence++ );

        CHILD_ITEM_REF.setPosition(                             sequence++ );
        WITH_CAPTION.setPosition(                               sequence++ );
        WITH_TOOLBAR.setPosition(                               sequence++ );

        DESKTOP_MODE.setPosition(                               sequence++ );
        STARTUP_APP_LIST.setPosition(                           sequence++ );

        NAV_CHARACTERISTIC_SEL.setPosition(                     sequence++ );
        NAV_FREE_CHAR_SORTING.setPosition(                      sequence++ );
        //grouped Analysis Mode parameters
        sequence = 1;
        EXCEPTION_RENDERING.setPosition(                        sequence++ );
        // These three already took positions 23 to 25 in the run above. Because these calls run
        // later, the last positions handed to them are 2 to 4.
        DOCUMENT_ICONS_METADATA.setPosition(                    sequence++ );
        DOCUMENT_ICONS_MASTERDATA.setPosition(                  sequence++ );
        DOCUMENT_ICONS_DATA.setPosition(                        sequence++ );

        //grouped Runtime
        sequence = 1;
        INTERACTION_ALLOWED.setPosition(                        sequence++ );
        ONLY_HIERARCHY_NAVIGATION.setPosition(                  sequence++ );
        PLANNING_ENABLED.setPosition(                           sequence++ );
        LEGEND_POSITION.setPosition(                            sequence++ );
        RESULTS_VISIBLE.setPosition(                            sequence++ );
        UPDATE_TYPE.setPosition(                                sequence++ );

        //grouped Bookmarks and Inputs
        sequence = 1;
        SYSTEM.setPosition(                                     sequence++ );
        SELECTOR_INITIAL_STATE.setPosition(                     sequence++ );
        INITIAL_STATE.setPosition(                              sequence++ );
        RRI_PROPERTY_LIST.setPosition(                          sequence++ );
        OBN_PARAMETERS.setPosition(                             sequence++ );
        DATA_PROVIDER_REF.setPosition(                          sequence++ );
        LINKED_DATA_PROVIDER_REF_LIST.setPosition(              sequence++ );

        // This continues the bookmarks run at 8 after LINKED_DATA_PROVIDER_REF_LIST at 7.
        NAVIGATION_BLOCK_CONTENT.setPosition(                   sequence++ );
        INITIAL_CHARACTERISTIC_SET.setPosition(                 sequence++ );
        INITIAL_ONLY_FILTERED.setPosition(                      sequence++ );
        PROPERTIES_SOURCE.setPosition(                          sequence++ );
        CHARACTERISTIC_SET.setPosition(                         sequence++ );


        //grouped Paging
        sequence = 1;
        USE_SCROLLBARS.setPosition(                             sequence++ );
        PAGING_TYPE_ROWS.setPosition(                           sequence++ );
        PAGING_TYPE_COLUMNS.setPosition(                        sequence++ );
        PAGING_AREA_BOTTOM_VISIBLE.setPosition(                 sequence++ );
        PAGING_AREA_TOP_VISIBLE.setPosition(                    sequence++ );

        // The counter is not reset after the paging flags, so the block sizes continue at 6
        // through 9 after PAGING_AREA_TOP_VISIBLE at 5.
        BLOCK_COLUMNS_SIZE.setPosition(                    sequence++ );
        BLOCK_COLUMNS_STEP_SIZE.setPosition(               sequence++ );
        BLOCK_ROWS_SIZE.setPosition(                       sequence++ );
        BLOCK_ROWS_STEP_SIZE.setPosition(                  sequence++ );
    }
    /**
     * Only a holder of constants; never instantiated.
     */
    private SharedMetadataParameter() {}
}
