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
 * Metadata parameter constants and choice value types (F4 values) shared by web items,
 * such as refresh mode, update type, visibility, style and tray settings.
 */
public class SharedMetadataParameter {

	/**
	 * Version tag for the definitions in this class, matching the v070 package segment. It is a
	 * string, so compare it with equals, not numerically.
	 */
	public static final String MetadataVersion = "7.0";
	
    /** All constants shared by all Web Items should be defined here.
     */

    //---------------------------------------------------------------------------------------
    // RESULT_REFRESH_MODE
    //---------------------------------------------------------------------------------------

    public static class RESULT_REFRESH_MODE_Value extends MetadataF4 {
        /**
         * Must stay declared above the F4 constants. Static fields initialize in textual order, so
         * the constants' constructors would otherwise call put on a map that is still null and
         * class initialization would fail. Each value class has its own map, so the same name in
         * two classes does not clash.
         */
        private static final Map s_collection = new HashMap();

        /**
         * Each constant registers itself under its name while the class initializes. The names are
         * upper case because get upper-cases its argument before the lookup.
         */
        public static final RESULT_REFRESH_MODE_Value F4_ENABLE         =  new RESULT_REFRESH_MODE_Value("ENABLE",         Localization._ENABLED,            Localization._ENABLED);
        public static final RESULT_REFRESH_MODE_Value F4_DISABLE        =  new RESULT_REFRESH_MODE_Value("DISABLE",        Localization._DISABLED,           Localization._DISABLED);
        public static final RESULT_REFRESH_MODE_Value F4_TOGGLE         =  new RESULT_REFRESH_MODE_Value("TOGGLE",         Localization._TOGGLE_CAP,         Localization._TOGGLE_CAP);
        public static final RESULT_REFRESH_MODE_Value F4_SINGLE_REFRESH =  new RESULT_REFRESH_MODE_Value("SINGLE_REFRESH", Localization._SINGLE_REFRESH,      Localization._SINGLE_REFRESH);
        
        /**
         * The constructor is public and every instance joins the shared lookup map. A later
         * instance created with an existing name, such as "ENABLE", replaces the constant in what
         * get returns. This class is not final, so a subclass instance also registers here and
         * still passes the cast in get.
         */
        public RESULT_REFRESH_MODE_Value(final String name, final String caption, final String description) {
            super(name, Localization.class, caption, description);

            // Keys are stored exactly as passed. A name with lower-case letters can be stored but
            // never found by get.
            s_collection.put(name, this);
        }

        public static final RESULT_REFRESH_MODE_Value get(final String name) {
            return (RESULT_REFRESH_MODE_Value)s_collection.get(name.toUpperCase(Locale.ENGLISH));
        }
    }
    
    /**
     * Refers to the nested value class, so that class initializes here and its four constants
     * already exist. The default, F4_ENABLE, is one of the listed choices.
     */
    public static final IMetadataParameter RESULT_REFRESH_MODE = MetadataParameterDefinition.createChoiceTechnicalName
        ("RESULT_REFRESH_MODE",
         Localization._RESULT_REFRESH_MODE,
         Localization._RESULT_REFRESH_MODE,
         SharedMetadataParameterGroup.PGR_ITEM_BEHAVIOUR,
         new IMetadataF4[] {
          RESULT_REFRESH_MODE_Value.F4_ENABLE,
          RESULT_REFRESH_MODE_Value.F4_DISABLE,
          RESULT_REFRESH_MODE_Value.F4_TOGGLE,
          RESULT_REFRESH_MODE_Value.F4_SINGLE_REFRESH
          },
          RESULT_REFRESH_MODE_Value.F4_ENABLE);

    //---------------------------------------------------------------------------------------
    // Dummy Parameters
    //---------------------------------------------------------------------------------------
    public static final IMetadataParameter TYPE
        = MetadataParameterDefinition.createTechnicalName("TYPE", Localization._DUMMY, Localization._DUMMY, MdParameterF4Type.STANDARD, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);
    /**
     * Same shape as TYPE: a technical-name parameter with STANDARD F4 type in the data-binding
     * group, differing only in the name string.
     */
    public static final IMetadataParameter INIT_PARAMETERS
        = MetadataParameterDefinition.createTechnicalName("INIT_PARAMETERS", Localization._DUMMY, Localization._DUMMY, MdParameterF4Type.STANDARD, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);
    public static final IMetadataParameter WEB_ITEM
        = MetadataParameterDefinition.createTechnicalName("WEB_ITEM", Localization._DUMMY, Localization._DUMMY, MdParameterF4Type.STANDARD, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);
    /**
     * The technical name is "BIAV", not the field name. Code that looks parameters up by string
     * must use "BIAV" for this field.
     */
    public static final IMetadataParameter BI_ADVANCED
        = MetadataParameterDefinition.createTechnicalText("BIAV", Localization._DUMMY, Localization._DUMMY, SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE);
    /**
     * A separate definition under the longer name "BI_ADVANCED", with the same captions and group
     * as BI_ADVANCED. Both names resolve to a parameter definition.
     */
    public static final IMetadataParameter BI_ADVANCED_OLD
        = MetadataParameterDefinition.createTechnicalText("BI_ADVANCED", Localization._DUMMY, Localization._DUMMY, SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE);

    //---------------------------------------------------------------------------------------
    // Hidden Parameters
    //---------------------------------------------------------------------------------------

    public static final IMetadataParameter GENERIC_ID
        = MetadataParameterDefinition.createHidden("GENERIC_ID", Localization._DUMMY, Localization._DUMMY, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "");

    /**
     * The technical name is "PID". The field name PASSIVE_ID is the technical name of
     * PASSIVE_ID_OLD below, so the two must not be confused when matching by string.
     */
    public static final IMetadataParameter PASSIVE_ID
        = MetadataParameterDefinition.createHidden("PID",
         Localization._NONE_CAP,
         Localization._NONE_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "");
 
    /**
     * Same captions, group and empty default as PASSIVE_ID; only the technical name "PASSIVE_ID"
     * differs.
     */
    public static final IMetadataParameter PASSIVE_ID_OLD
    	= MetadataParameterDefinition.createHidden("PASSIVE_ID", Localization._NONE_CAP,  Localization._NONE_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "");
 
    
    /**
     * The hidden passive parameters below all default to "" and use short technical names ("PVN",
     * "PVI", "PSI", "PVV", "PVT") that differ from their field names.
     */
    public static final IMetadataParameter PASSIVE_NAME
        = MetadataParameterDefinition.createHidden("PVN",
         Localization._NONE_CAP,
         Localization._NONE_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "");

    public static final IMetadataParameter PASSIVE_INDEX
        = MetadataParameterDefinition.createHidden("PVI",
         Localization._NONE_CAP,
         Localization._NONE_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "");

    public static final IMetadataParameter PASSIVE_SUB_INDEX
        = MetadataParameterDefinition.createHidden("PSI",
         Localization._NONE_CAP,
         Localization._NONE_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "");

    public static final IMetadataParameter PASSIVE_VALUE
        = MetadataParameterDefinition.createHidden("PVV",
         Localization._NONE_CAP,
         Localization._NONE_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "");
    public static final IMetadataParameter PASSIVE_TYPE
        = MetadataParameterDefinition.createHidden("PVT",
         Localization._NONE_CAP,
         Localization._NONE_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "");
    //---------------------------------------------------------------------------------------
    // UPDATE_TYPE
    //---------------------------------------------------------------------------------------

    public static final class UPDATE_TYPE_Value extends MetadataF4 {
        /**
         * Must precede F4_ROUNDTRIP and F4_CLIENT for the same initialization-order reason as in
         * the other value classes.
         */
        private static final Map s_collection = new HashMap();

        public static final UPDATE_TYPE_Value F4_ROUNDTRIP      = new UPDATE_TYPE_Value("ROUNDTRIP",    Localization._ROUNDTRIP, Localization._ROUNDTRIP);
        public static final UPDATE_TYPE_Value F4_CLIENT         = new UPDATE_TYPE_Value("CLIENT",       Localization._CLIENT, Localization._CLIENT);

        /**
         * Public constructor: every new instance registers itself. A repeated name overwrites the
         * earlier entry in the map.
         */
        public UPDATE_TYPE_Value(final String name, final String caption, final String description) {
            super(name, Localization.class, caption, description);

            s_collection.put(name, this);
        }

        public static final UPDATE_TYPE_Value get(final String name) {
            // Upper-cases with Locale.ENGLISH before the lookup. An unknown name returns null and
            // a null name throws NullPointerException. The cast holds because only this class's
            // constructor fills the map and the class is final.
            return (UPDATE_TYPE_Value)s_collection.get(name.toUpperCase(Locale.ENGLISH));
        }

    }
    
    /**
     * Only two choices, with F4_ROUNDTRIP as the default.
     */
    public static final IMetadataParameter UPDATE_TYPE = MetadataParameterDefinition.createChoiceTechnicalName("UPDATE_TYPE",
         Localization._UPDATE_CAP,
         Localization._UPDATE_DESC, SharedMetadataParameterGroup.PGR_ITEM_BEHAVIOUR,
         new IMetadataF4[] { UPDATE_TYPE_Value.F4_ROUNDTRIP, UPDATE_TYPE_Value.F4_CLIENT }, UPDATE_TYPE_Value.F4_ROUNDTRIP);

    //---------------------------------------------------------------------------------------
    // Passive Values
    //---------------------------------------------------------------------------------------

    public static final IMetadataParameter NONE
        = MetadataParameterDefinition.createHidden("NONE",
         Localization._NONE_CAP,
         Localization._NONE_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "");

    /**
     * Hidden like NONE above, with its own ALL captions and an empty default.
     */
    public static final IMetadataParameter ALL
        = MetadataParameterDefinition.createHidden("ALL",
         Localization._ALL_CAP,
         Localization._ALL_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "");

    //---------------------------------------------------------------------------------------
    // STATE
    //---------------------------------------------------------------------------------------
    public static final IMetadataParameter STATE
        = MetadataParameterDefinition.createText("STATE",
         Localization._DUMMY,
         Localization._DUMMY, SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE, "");

    //---------------------------------------------------------------------------------------
    // SUPER_STATE
    //---------------------------------------------------------------------------------------
    public static final IMetadataParameter SUPER_STATE
        = MetadataParameterDefinition.createText("SUPER_STATE",
         Localization._DUMMY,
         Localization._DUMMY, SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE, "");

    //---------------------------------------------------------------------------------------
    // TEXT_WRAPPING
    //---------------------------------------------------------------------------------------
    public static final IMetadataParameter TEXT_WRAPPING
    = MetadataParameterDefinition.createBoolean("TEXT_WRAPPING",
             Localization._DUMMY,
             Localization._DUMMY, SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE, true);

    //---------------------------------------------------------------------------------------
    // RENDER_AS_TEXT
    //---------------------------------------------------------------------------------------
    public static final IMetadataParameter RENDER_AS_TEXT
    = MetadataParameterDefinition.createBoolean("RENDER_AS_TEXT",
             Localization._DUMMY,
             Localization._DUMMY, SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE, true);

    //---------------------------------------------------------------------------------------
    // DEBUG_MODE
    //---------------------------------------------------------------------------------------
    public static final IMetadataParameter DEBUG_MODE =
        MetadataParameterDefinition.createHidden("DEBUG_MODE",
                                                 Localization._DEBUG_MODE,
                                                 Localization._DEBUG_MODE, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, "");
    //---------------------------------------------------------------------------------------
    // VERBOSE_MODE
    //---------------------------------------------------------------------------------------
    public static final IMetadataParameter VERBOSE_MODE =
        MetadataParameterDefinition.createBoolean("VERBOSE_MODE",
                                                  Localization._VERBOSE_MODE,
                                                  Localization._VERBOSE_MODE, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, true);
    //---------------------------------------------------------------------------------------
    // SCRIPT
    //---------------------------------------------------------------------------------------
    public static final IMetadataParameter SCRIPT =
        MetadataParameterDefinition.createHidden("SCRIPT",
                                                 Localization._SCRIPT_CAP,
                                                 Localization._SCRIPT_DESC, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, "");
    //---------------------------------------------------------------------------------------
    // SCRIPT_CONTENT
    //---------------------------------------------------------------------------------------
    public static final IMetadataParameter SCRIPT_CONTENT =
        MetadataParameterDefinition.createHidden("SCRIPT_CONTENT",
                                                 Localization._SCRIPT_CAP,
                                                 Localization._SCRIPT_DESC, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, "");
    //---------------------------------------------------------------------------------------
    // DRAGDROP_ENABLED
    //---------------------------------------------------------------------------------------
    public static final IMetadataParameter DRAGDROP_ENABLED =
        MetadataParameterDefinition.createBoolean("DRAGDROP_ENABLED",
                                                  Localization._DRAG_DROP_ENABLED,
                                                  Localization._DRAG_DROP_ENABLED, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, true);
    //---------------------------------------------------------------------------------------
    // TEXT CONTENT
    //---------------------------------------------------------------------------------------
    public static final IMetadataParameter TEXT_CONTENT
        = MetadataParameterDefinition.createText("TEXT_CONTENT",
         Localization._DUMMY,
         Localization._DUMMY, SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE, "");

    //---------------------------------------------------------------------------------------
    // TEXT PRESENTATION
    //---------------------------------------------------------------------------------------
    public static final IMetadataParameter TEXT_PRESENTATION
        = MetadataParameterDefinition.createText("TEXT_PRESENTATION",
         Localization._DUMMY,
         Localization._DUMMY, SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE, "");
    
    //---------------------------------------------------------------------------------------
    // ENABLED
    //---------------------------------------------------------------------------------------
    public static final IMetadataParameter ENABLED
		= MetadataParameterDefinition.createBoolean("ENABLED", Localization._DUMMY, Localization._DUMMY, SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE, true);

    //---------------------------------------------------------------------------------------
    // Tooltip to be shown when the web item is hovered with the mouse
    //---------------------------------------------------------------------------------------
    public static final IMetadataParameter TOOLTIP = MetadataParameterDefinition.createText("TOOLTIP",
         Localization._TOOLTIP,
         Localization._TOOLTIP, SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE, "");

    //---------------------------------------------------------------------------------------
    // All_VALUES_ENTRY_INCLUDED
    //---------------------------------------------------------------------------------------
    public static final IMetadataParameter ALL_VALUES_ENTRY_INCLUDED
        = MetadataParameterDefinition.createBoolean("ALL_VALUES_ENTRY_INCLUDED",
					Localization._DUMMY,
					Localization._DUMMY,
					SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE,
				    true);

    //---------------------------------------------------------------------------------------
    // TEXT_MAXLENGTH
    //---------------------------------------------------------------------------------------
    public static final IMetadataParameter TEXT_MAXLENGTH
        = MetadataParameterDefinition.createInteger("TEXT_MAXLENGTH",
					Localization._DUMMY,
					Localization._DUMMY,
					SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE,
				    -1);

    //---------------------------------------------------------------------------------------
    // VISIBLE_ITEMS
    //---------------------------------------------------------------------------------------
    public static final IMetadataParameter VISIBLE_ITEMS
        = MetadataParameterDefinition.createInteger("VISIBLE_ITEMS",
					Localization._DUMMY,
					Localization._DUMMY,
					SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE,
				    10);

    //---------------------------------------------------------------------------------------
    // ROW_INDEX
    //---------------------------------------------------------------------------------------
    public static final IMetadataParameter ROW_INDEX
        = MetadataParameterDefinition.createInteger("ROW_INDEX",
					Localization._DUMMY,
					Localization._DUMMY,
					SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE,
				    -1);

    //---------------------------------------------------------------------------------------
    // COLUMN_INDEX
    //---------------------------------------------------------------------------------------
    public static final IMetadataParameter COLUMN_INDEX
		= MetadataParameterDefinition.createInteger("COLUMN_INDEX", Localization._COLUMN, Localization._COLUMN, SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE, -1);

    //---------------------------------------------------------------------------------------
    // DATA_BINDING_TYPE
    //---------------------------------------------------------------------------------------
    public static final IMetadataParameter DATA_BINDING_TYPE =
        MetadataParameterDefinition.createText("DATA_BINDING_TYPE",
                                               Localization._DUMMY,
                                               Localization._DUMMY, SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE, "");

    //---------------------------------------------------------------------------------------
    // QUERY_VIEW_LIST
    //---------------------------------------------------------------------------------------
    public static final IMetadataParameter QUERY_VIEW_LIST =
        MetadataParameterDefinition.createText("QUERY_VIEW_LIST",
                                               Localization._DUMMY,
                                               Localization._DUMMY, SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE, "");

    //---------------------------------------------------------------------------------------
    // ENTRIES_MAXCOUNT
    //---------------------------------------------------------------------------------------
    public static final IMetadataParameter ENTRIES_MAXCOUNT =
        MetadataParameterDefinition.createInteger("ENTRIES_MAXCOUNT",
                                               Localization._DUMMY,
                                               Localization._DUMMY, SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE, 0);

    //---------------------------------------------------------------------------------------
    // DATA_READ_MODE
    //---------------------------------------------------------------------------------------
    public static final IMetadataParameter DATA_READ_MODE =
        MetadataParameterDefinition.createText("DATA_READ_MODE",
                                               Localization._DUMMY,
                                               Localization._DUMMY, SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE, "");
    //---------------------------------------------------------------------------------------
    // LABEL_VISIBLE
    // determines whether the label should be rendered
    //---------------------------------------------------------------------------------------
    public static final IMetadataParameter LABEL_VISIBLE
		= MetadataParameterDefinition.createBoolean("LABEL_VISIBLE", Localization._DUMMY, Localization._DUMMY, SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE, true);

    //---------------------------------------------------------------------------------------
    // LABEL
    //---------------------------------------------------------------------------------------
    public static final IMetadataParameter LABEL
		= MetadataParameterDefinition.createText("LABEL", Localization._DUMMY, Localization._DUMMY, SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE, "");

    //---------------------------------------------------------------------------------------
    // ONLY_VALUES
    //---------------------------------------------------------------------------------------
    public static final IMetadataParameter ONLY_VALUES
		= MetadataParameterDefinition.createBoolean("ONLY_VALUES", Localization._DUMMY, Localization._DUMMY, SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE, true);
    
    //---------------------------------------------------------------------------------------
    // VISIBLE
    //---------------------------------------------------------------------------------------
    public static final IMetadataParameter VISIBLE
    = MetadataParameterDefinition.createBoolean("VISIBLE",
					Localization._0259_VISIBLE,
					Localization._0259_VISIBLE,
					SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE,
					true);

    //---------------------------------------------------------------------------------------
    // VISIBILITY
    //---------------------------------------------------------------------------------------

    public static final class VISIBILITY_Value extends MetadataF4 {
        /**
         * Must precede F4_VISIBLE and F4_HIDDEN, or their registration would hit a null map during
         * class initialization.
         */
        private static final Map s_collection = new HashMap();

        /**
         * The name "VISIBLE" also appears as the technical name of the boolean VISIBLE parameter.
         * They live in different registries, and this map holds only VISIBILITY choices.
         */
        public static final VISIBILITY_Value F4_VISIBLE         = new VISIBILITY_Value("VISIBLE",  Localization._VISIBLE_CAP, Localization._VISIBLE_DESC);
        public static final VISIBILITY_Value F4_HIDDEN          = new VISIBILITY_Value("HIDDEN",   Localization._HIDDEN_CAP, Localization._HIDDEN_DESC);

        /**
         * Every instance, not only the two constants, is added to the lookup map under the name as
         * given.
         */
        public VISIBILITY_Value(final String name, final String caption, final String description) {
            super(name, Localization.class, caption, description);

            s_collection.put(name, this);
        }

        public static final VISIBILITY_Value get(final String name) {
            // get("hidden") returns F4_HIDDEN; a name outside the two constants returns null; a
            // null name throws NullPointerException.
            return (VISIBILITY_Value)s_collection.get(name.toUpperCase(Locale.ENGLISH));
        }

    }

    /**
     * This is a choice parameter, separate from the boolean VISIBLE defined above; it defaults to
     * F4_VISIBLE.
     */
    public static final IMetadataParameter VISIBILITY = MetadataParameterDefinition.createChoiceTechnicalName("VISIBILITY",
         Localization._VISIBILITY_CAP,
         Localization._VISIBILITY_DESC,
         SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE,
         new IMetadataF4[] {  VISIBILITY_Value.F4_VISIBLE, VISIBILITY_Value.F4_HIDDEN },  VISIBILITY_Value.F4_VISIBLE);
    
    //---------------------------------------------------------------------------------------
    // VISIBLE_ONLY_IN_EDIT_MODE
    //---------------------------------------------------------------------------------------
    public static final IMetadataParameter VISIBLE_ONLY_IN_EDIT_MODE
    = MetadataParameterDefinition.createHidden("VISIBLE_ONLY_IN_EDIT_MODE",
					Localization._VISIBLE_IN_EDIT_MODE,
					Localization._VISIBLE_IN_EDIT_MODE,
					SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE, "");

    //---------------------------------------------------------------------------------------
    // ALLOW_EDIT
    //---------------------------------------------------------------------------------------
    public static final IMetadataParameter ALLOW_EDIT
		= MetadataParameterDefinition.createHidden("ALLOW_EDIT", Localization._ALLOW_EDIT_CAP, Localization._ALLOW_EDIT_DESC, SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE, "X");
    
    //---------------------------------------------------------------------------------------
    // WIDTH
    //---------------------------------------------------------------------------------------
    public static final IMetadataParameter WIDTH
    = MetadataParameterDefinition.createInteger("WIDTH",
					Localization._WIDTH_CAP,
					Localization._WIDTH_DESC,
					SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE,
				    -1);

    //---------------------------------------------------------------------------------------
    // HEIGHT
    //---------------------------------------------------------------------------------------
    public static final IMetadataParameter HEIGHT
		= MetadataParameterDefinition.createInteger("HEIGHT", Localization._HEIGHT_CAP, Localization._HEIGHT_DESC, SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE, -1);
    
    //---------------------------------------------------------------------------------------
    // FULL_WIDTH
    //---------------------------------------------------------------------------------------
    public static final IMetadataParameter FULL_WIDTH
		= MetadataParameterDefinition.createBoolean("FULL_WIDTH", Localization._FULL_WIDTH_CAPTION, Localization._FULL_WIDTH_DESCRIPTION, SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE, false);

    //---------------------------------------------------------------------------------------
    // FULL_HEIGHT
    //---------------------------------------------------------------------------------------
    public static final IMetadataParameter FULL_HEIGHT
		= MetadataParameterDefinition.createBoolean("FULL_HEIGHT", Localization._FULL_HEIGHT_CAPTION, Localization._FULL_HEIGHT_DESCRIPTION, SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE, false);

    //---------------------------------------------------------------------------------------
    // STYLE
    //---------------------------------------------------------------------------------------

    public static final class STYLE_Value extends MetadataF4 {
        /**
         * Must precede the three F4 constants, as in the other value classes.
         */
        private static final Map s_collection = new HashMap();

        public static final STYLE_Value F4_PLAIN           =  new STYLE_Value("PLAIN",          Localization._0260_PLAIN, Localization._0260_PLAIN);
        public static final STYLE_Value F4_TRANSPARENT     =  new STYLE_Value("TRANSPARENT",    Localization._0261_TRANSPARENT, Localization._0261_TRANSPARENT);
        public static final STYLE_Value F4_FILL            =  new STYLE_Value("FILL",           Localization._0262_FILL, Localization._0262_FILL);

        /**
         * Registration happens in the constructor, so any STYLE_Value created later with "PLAIN",
         * "TRANSPARENT" or "FILL" would shadow the constant in get.
         */
        public STYLE_Value(final String name, final String caption, final String description) {
            super(name, Localization.class, caption, description);

            s_collection.put(name, this);
        }

        public static final STYLE_Value get(final String name) {
            // Case-insensitive lookup via Locale.ENGLISH upper-casing. For example, "Fill" becomes
            // "FILL" and yields F4_FILL; an unknown name yields null.
            return (STYLE_Value)s_collection.get(name.toUpperCase(Locale.ENGLISH));
        }

    }

    /**
     * Must be declared before TRAY_SETTINGS, which lists STYLE as one of its members and reads
     * this field while the outer class initializes.
     */
    public static final IMetadataParameter STYLE = MetadataParameterDefinition.createChoiceTechnicalName("STYLE",
         Localization._0256_STYLE,
         Localization._0256_STYLE,
         SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE,
         new IMetadataF4[] {  STYLE_Value.F4_PLAIN, STYLE_Value.F4_TRANSPARENT,  STYLE_Value.F4_FILL },  STYLE_Value.F4_PLAIN);

    //---------------------------------------------------------------------------------------
    // Tray parameters
    //---------------------------------------------------------------------------------------

    public static final IMetadataParameter CAPTION_VISIBLE
    = MetadataParameterDefinition.createBoolean("CAPTION_VISIBLE",
					Localization._0249_CAPTION_VISIBLE,
					Localization._0249_CAPTION_VISIBLE,
					SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE,
					true);

    /**
     * Text with an empty default. It is a member of TRAY_SETTINGS, so it has to stay above that
     * collection.
     */
    public static final IMetadataParameter CAPTION
    = MetadataParameterDefinition.createText("CAPTION",
					Localization._0248_CAPTION,
					Localization._0248_CAPTION,
					SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE,
				    "");

    /**
     * Defaults to true. It is also a member of TRAY_SETTINGS and must stay declared before it.
     */
    public static final IMetadataParameter EXPANDED
    = MetadataParameterDefinition.createBoolean("EXPANDED",
					Localization._0271_EXPANDED,
					Localization._0271_EXPANDED,
					SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE,
					true);

    /**
     * Not included in TRAY_SETTINGS even though it sits in this section, and it uses only _DUMMY
     * captions.
     */
    public static final IMetadataParameter IS_INITIAL
	= MetadataParameterDefinition.createBoolean("IS_INITIAL", Localization._DUMMY, Localization._DUMMY, SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE, false);

    /**
     * Collects the four tray parameters in this order. Each member must be declared above this
     * line: a forward reference would not compile by simple name and would read null if qualified.
     */
    public static final IMetadataParameter TRAY_SETTINGS = MetadataParameterDefinition.createCollection("TRAY_SETTINGS",
        Localization._TRAY_SETTINGS_CAP,
        Localization._TRAY_SETTINGS_DESC, SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE,
        new IMetadataParameter[] {
          CAPTION_VISIBLE,
          CAPTION,
          EXPANDED,
          STYLE});

    /**
     * Attaches TRAY_SETTINGS as the settings of this boolean choice, defaulting to false. It must
     * follow TRAY_SETTINGS in the class so that the collection is already built.
     */
    public static final IMetadataParameter WITH_TRAY = MetadataParameterDefinition.createBooleanChoice("WITH_TRAY",
         Localization._0250_WITH_TRAY,
         Localization._0250_WITH_TRAY, SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE,
         TRAY_SETTINGS,
         false);
    
    //---------------------------------------------------------------------------------------
    // Cell Container
    //---------------------------------------------------------------------------------------
    
    public static final IMetadataParameter COLUMNS
		= MetadataParameterDefinition.createInteger("COLUMNS", Localization._COLUMNS_CAP, Localization._COLUMNS_DESC, SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE, 0);
    
    //---------------------------------------------------------------------------------------
    // Summarized display
    //---------------------------------------------------------------------------------------
    public static final IMetadataParameter MAX_SUMMARY_CHARACTERS
        = MetadataParameterDefinition.createInteger("MAX_SUMMARY_CHARACTERS", 
        											Localization._MAX_SUMMARY_CHAR_CAP, 
        											Localization._MAX_SUMMARY_CHAR_DESC, 
        											SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE, 20);
    
    //---------------------------------------------------------------------------------------
    // Automatic Apply for Web Items
    //---------------------------------------------------------------------------------------
    public static final IMetadataParameter AUTOMATIC_APPLY
    = MetadataParameterDefinition.createBoolean("AUTOMATIC_APPLY",
					Localization._AUTO_APPLY_CAPTION,
					Localization._AUTO_APPLY_DESC,
					SharedMetadataParameterGroup.PGR_ITEM_BEHAVIOUR,
					true);
}
