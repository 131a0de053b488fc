/*
 * Builds, once at class initialization, a catalogue of web-item parameter definitions that other
 * code reads through these public static final fields. Each field comes from a
 * MetadataParameterDefinition factory: leaf parameters (text, boolean, integer, hidden, technical
 * name) are made first, then choices, collections and lists that take earlier fields as children,
 * so the textual order of declarations is also the build order. Fixed value sets live in nested
 * MetadataF4 subclasses; each constructor registers its instance in a per-class map, and a static
 * get looks it up by a case-normalised name. A closing static block, run after every field exists,
 * numbers the positions of selected parameters in several separately counted groups.
 */
package com.sap.ip.bi.web.metadata.v070;

import com.sap.ip.bi.metadata.MdParameterF4Type;
import com.sap.ip.bi.metadata.MdParameterType;
import com.sap.ip.bi.shared.SharedText;
import com.sap.ip.bi.web.metadata.IMetadataF4;
import com.sap.ip.bi.web.metadata.IMetadataParameter;
import com.sap.ip.bi.web.metadata.impl.MetadataF4;
import com.sap.ip.bi.web.metadata.impl.MetadataParameterDefinition;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import static com.sap.ip.bi.web.metadata.impl.MetadataParameterDefinition.createAtomic;
import static com.sap.ip.bi.web.metadata.impl.MetadataParameterDefinition.createBoolean;
import static com.sap.ip.bi.web.metadata.impl.MetadataParameterDefinition.createBooleanChoice;
import static com.sap.ip.bi.web.metadata.impl.MetadataParameterDefinition.createChoice;
import static com.sap.ip.bi.web.metadata.impl.MetadataParameterDefinition.createCollection;
import static com.sap.ip.bi.web.metadata.impl.MetadataParameterDefinition.createHidden;
import static com.sap.ip.bi.web.metadata.impl.MetadataParameterDefinition.createImageURN;
import static com.sap.ip.bi.web.metadata.impl.MetadataParameterDefinition.createInteger;
import static com.sap.ip.bi.web.metadata.impl.MetadataParameterDefinition.createOrderedList;
import static com.sap.ip.bi.web.metadata.impl.MetadataParameterDefinition.createTechnicalName;
import static com.sap.ip.bi.web.metadata.impl.MetadataParameterDefinition.createText;
import static com.sap.ip.bi.web.metadata.impl.MetadataParameterDefinition.createUnorderedList;

/**
 * Metadata parameter constants and choice value types (F4 values) shared by web items,
 * such as refresh mode, update type, visibility, style and tray settings.
 */
public class SharedMetadataParameter {

	/**
	 * Holds the string "7.0" as a plain constant. Nothing else in this class reads it.
	 */
	public static final String MetadataVersion = "7.0";

    /** All constants shared by all Web Items should be defined here.
     */

    //---------------------------------------------------------------------------------------
    // RESULT_REFRESH_MODE
    //---------------------------------------------------------------------------------------

    public static class RESULT_REFRESH_MODE_Value extends MetadataF4 {
        /**
         * Registry of every RESULT_REFRESH_MODE_Value built, keyed by the exact name given to the
         * constructor. It is declared above the four constants because static fields are
         * initialized in textual order. Declared below them, it would still be null when their
         * constructors call put, and class initialization would fail with an
         * ExceptionInInitializerError caused by a NullPointerException.
         */
        private static final Map s_collection = new HashMap();

        /**
         * The four choices are created and registered here in declaration order, and each passes
         * one Localization text as both caption and description. All four names are upper case,
         * which get relies on: get("enable") upper-cases its argument to "ENABLE" and returns
         * F4_ENABLE.
         */
        public static final RESULT_REFRESH_MODE_Value F4_ENABLE         =  new RESULT_REFRESH_MODE_Value("ENABLE",         Localization._ENABLED,            Localization._ENABLED);
        public static final RESULT_REFRESH_MODE_Value F4_DISABLE        =  new RESULT_REFRESH_MODE_Value("DISABLE",        Localization._DISABLED,           Localization._DISABLED);
        public static final RESULT_REFRESH_MODE_Value F4_TOGGLE         =  new RESULT_REFRESH_MODE_Value("TOGGLE",         Localization._TOGGLE_CAP,         Localization._TOGGLE_CAP);
        public static final RESULT_REFRESH_MODE_Value F4_SINGLE_REFRESH =  new RESULT_REFRESH_MODE_Value("SINGLE_REFRESH", Localization._SINGLE_REFRESH,      Localization._SINGLE_REFRESH);
        
        /**
         * Hands the name, the Localization class and both texts to MetadataF4, then registers this
         * instance under the raw name. Because the constructor is public, any later instance built
         * with an existing name replaces the earlier map entry, since HashMap.put overwrites. An
         * instance built with a lower-case name can never be found by get, which only looks up
         * upper-cased strings.
         */
        public RESULT_REFRESH_MODE_Value(final String name, final String caption, final String description) {
            super(name, Localization.class, caption, description);

            s_collection.put(name, this);
        }

        /**
         * Upper-cases with Locale.ENGLISH so the result does not depend on the JVM default locale.
         * Under a Turkish default, "single_refresh" would upper-case its i to a dotted capital and
         * miss the key. Example: get("single_refresh") looks up "SINGLE_REFRESH" and returns
         * F4_SINGLE_REFRESH. An unknown name yields null, and a null argument throws
         * NullPointerException from toUpperCase.
         */
        public static final RESULT_REFRESH_MODE_Value get(final String name) {
            return (RESULT_REFRESH_MODE_Value)s_collection.get(name.toUpperCase(Locale.ENGLISH));
        }
    }

    /**
     * Choice parameter offering the four values in the order ENABLE, DISABLE, TOGGLE,
     * SINGLE_REFRESH, with F4_ENABLE passed as the extra last argument. Reading
     * RESULT_REFRESH_MODE_Value here triggers initialization of that nested class, so its
     * constants and registry exist before this factory call receives them.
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
     * TYPE, INIT_PARAMETERS and WEB_ITEM are technical-name parameters built with identical
     * arguments apart from the name string: the Localization._DUMMY text for caption and
     * description, MdParameterF4Type.STANDARD, and the databinding group.
     */
    public static final IMetadataParameter INIT_PARAMETERS
        = MetadataParameterDefinition.createTechnicalName("INIT_PARAMETERS", Localization._DUMMY, Localization._DUMMY, MdParameterF4Type.STANDARD, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);

    public static final IMetadataParameter WEB_ITEM
        = MetadataParameterDefinition.createTechnicalName("WEB_ITEM", Localization._DUMMY, Localization._DUMMY, MdParameterF4Type.STANDARD, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);

    /**
     * Passes the name string "BIAV", not the field name, while BI_ADVANCED_OLD below carries
     * "BI_ADVANCED". Both are technical text parameters in the appearance group, so code reading
     * either stored form must go through the matching field rather than searching for the field
     * name.
     */
    public static final IMetadataParameter BI_ADVANCED
        = MetadataParameterDefinition.createTechnicalText("BIAV", Localization._DUMMY, Localization._DUMMY, SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE);

    /**
     * Same factory, texts and group as BI_ADVANCED; only the name string differs, so the two
     * fields hold two distinct definitions.
     */
    public static final IMetadataParameter BI_ADVANCED_OLD
        = MetadataParameterDefinition.createTechnicalText("BI_ADVANCED", Localization._DUMMY, Localization._DUMMY, SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE);

    //---------------------------------------------------------------------------------------
    // Hidden Parameters
    //---------------------------------------------------------------------------------------

    public static final IMetadataParameter GENERIC_ID
        = MetadataParameterDefinition.createHidden("GENERIC_ID", Localization._DUMMY, Localization._DUMMY, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "");

    /**
     * The name string is "PID", while PASSIVE_ID_OLD holds "PASSIVE_ID". The hidden parameters
     * from here to PASSIVE_TYPE all use _NONE_CAP, _NONE_DESC, the databinding group and an empty
     * final string, and differ only in their name strings.
     */
    public static final IMetadataParameter PASSIVE_ID
        = MetadataParameterDefinition.createHidden("PID",
         Localization._NONE_CAP,
         Localization._NONE_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "");

    /**
     * Keeps the spelled-out "PASSIVE_ID" string as a separate hidden definition next to the short
     * "PID" one above.
     */
    public static final IMetadataParameter PASSIVE_ID_OLD
    	= MetadataParameterDefinition.createHidden("PASSIVE_ID", Localization._NONE_CAP,  Localization._NONE_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "");

    /**
     * "PVN", "PVI", "PSI", "PVV" and "PVT" are the literal name strings for the passive name,
     * index, sub index, value and type fields. Nothing in this class links a field to its string
     * except this declaration, so keep each pair together when editing.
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
         * Registry for the two update types. The same declaration-order rule applies as in every
         * value class here: it must stay above F4_ROUNDTRIP and F4_CLIENT so it is already a
         * HashMap when their constructors put into it.
         */
        private static final Map s_collection = new HashMap();

        /**
         * F4_ROUNDTRIP and F4_CLIENT register under "ROUNDTRIP" and "CLIENT", each using one
         * Localization text for both caption and description.
         */
        public static final UPDATE_TYPE_Value F4_ROUNDTRIP      = new UPDATE_TYPE_Value("ROUNDTRIP",    Localization._ROUNDTRIP, Localization._ROUNDTRIP);
        public static final UPDATE_TYPE_Value F4_CLIENT         = new UPDATE_TYPE_Value("CLIENT",       Localization._CLIENT, Localization._CLIENT);

        /**
         * Like every value constructor in this class, it first passes everything to MetadataF4 and
         * then registers under the name exactly as given.
         */
        public UPDATE_TYPE_Value(final String name, final String caption, final String description) {
            super(name, Localization.class, caption, description);

            s_collection.put(name, this);
        }

        /**
         * Example: get("client") becomes "CLIENT" and returns F4_CLIENT. Any other name yields
         * null after upper-casing, and null throws NullPointerException, so callers that pass user
         * input need to handle both outcomes.
         */
        public static final UPDATE_TYPE_Value get(final String name) {
            return (UPDATE_TYPE_Value)s_collection.get(name.toUpperCase(Locale.ENGLISH));
        }

    }

    /**
     * Offers ROUNDTRIP and CLIENT in the behaviour group with F4_ROUNDTRIP passed last. The
     * closing static block calls setPosition(6) on it, as the last entry of the runtime sequence.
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
     * Hidden marker named "ALL" with an empty final string. This single instance is reused as an
     * alternative by MOD_TARGETS, NAV_CHARACTERISTIC_SEL and INITIAL_CHARACTERISTIC_SET further
     * down, just as NONE above is reused by many choices, so changing either definition reaches
     * all of those places.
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
         * Registry for the two visibility values, declared before them so it exists when their
         * constructors register.
         */
        private static final Map s_collection = new HashMap();

        /**
         * F4_VISIBLE and F4_HIDDEN register under "VISIBLE" and "HIDDEN". Unlike most value
         * classes here, they take separate caption and description texts.
         */
        public static final VISIBILITY_Value F4_VISIBLE         = new VISIBILITY_Value("VISIBLE",  Localization._VISIBLE_CAP, Localization._VISIBLE_DESC);
        public static final VISIBILITY_Value F4_HIDDEN          = new VISIBILITY_Value("HIDDEN",   Localization._HIDDEN_CAP, Localization._HIDDEN_DESC);

        /**
         * Registers under the given name. The string "VISIBLE" here is a key in this class's own
         * map and has no link to the boolean parameter whose name string is also "VISIBLE".
         */
        public VISIBILITY_Value(final String name, final String caption, final String description) {
            super(name, Localization.class, caption, description);

            s_collection.put(name, this);
        }

        /**
         * Example: get("hidden") becomes "HIDDEN" and returns F4_HIDDEN, while get("invisible")
         * finds no key and returns null.
         */
        public static final VISIBILITY_Value get(final String name) {
            return (VISIBILITY_Value)s_collection.get(name.toUpperCase(Locale.ENGLISH));
        }

    }

    /**
     * Choice between the two visibility values with F4_VISIBLE passed last. The static block calls
     * setPosition(5) on it, between FULL_HEIGHT at 4 and the separate boolean VISIBLE at 6.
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
         * Registry for the three style values; it must stay above them for the same
         * initialization-order reason as the other registries.
         */
        private static final Map s_collection = new HashMap();

        /**
         * The three styles register under "PLAIN", "TRANSPARENT" and "FILL". "TRANSPARENT" here is
         * only a key in this class; the boolean parameter TRANSPARENT further down is an unrelated
         * IMetadataParameter.
         */
        public static final STYLE_Value F4_PLAIN           =  new STYLE_Value("PLAIN",          Localization._0260_PLAIN, Localization._0260_PLAIN);
        public static final STYLE_Value F4_TRANSPARENT     =  new STYLE_Value("TRANSPARENT",    Localization._0261_TRANSPARENT, Localization._0261_TRANSPARENT);
        public static final STYLE_Value F4_FILL            =  new STYLE_Value("FILL",           Localization._0262_FILL, Localization._0262_FILL);

        /**
         * Passes its arguments to MetadataF4 and registers the instance, so a STYLE_Value built
         * later with an existing name would replace that entry.
         */
        public STYLE_Value(final String name, final String caption, final String description) {
            super(name, Localization.class, caption, description);

            s_collection.put(name, this);
        }

        /**
         * Example: get("Fill") becomes "FILL" and returns F4_FILL.
         */
        public static final STYLE_Value get(final String name) {
            return (STYLE_Value)s_collection.get(name.toUpperCase(Locale.ENGLISH));
        }

    }

    /**
     * Built before TRAY_SETTINGS, which lists STYLE as a child. An unqualified use of a field
     * declared further down is a compile error, but a qualified one compiles and reads null during
     * initialization, so this declaration has to stay above TRAY_SETTINGS.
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
     * Text caption parameter with an empty final string. The same instance is also a child of
     * MENU_ELEMENT_ACTION, both menu folder collections, TABPANEL and CAPTION_TYPE, so its
     * factory, type and group apply in each of those places.
     */
    public static final IMetadataParameter CAPTION
    = MetadataParameterDefinition.createText("CAPTION",
					Localization._0248_CAPTION,
					Localization._0248_CAPTION,
					SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE,
				    "");

    /**
     * Boolean with true passed. It is a member of TRAY_SETTINGS and gets setPosition(9) in the
     * first sequence of the static block.
     */
    public static final IMetadataParameter EXPANDED
    = MetadataParameterDefinition.createBoolean("EXPANDED",
					Localization._0271_EXPANDED,
					Localization._0271_EXPANDED,
					SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE,
					true);

    /**
     * Boolean with the dummy text and false. In this class it is neither a child of any composite
     * nor positioned by the static block.
     */
    public static final IMetadataParameter IS_INITIAL
	= MetadataParameterDefinition.createBoolean("IS_INITIAL", Localization._DUMMY, Localization._DUMMY, SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE, false);

    /**
     * Collection grouping CAPTION_VISIBLE, CAPTION, EXPANDED and STYLE in that order. All four are
     * declared above, which is required because static fields are assigned top to bottom.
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
     * Boolean choice taking TRAY_SETTINGS as its nested parameter and false as its flag. The
     * static block calls setPosition(7) on it, directly after VISIBLE and before CAPTION_VISIBLE
     * and EXPANDED, which are themselves members of TRAY_SETTINGS.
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

  /**
   * Reads ACTION_TYPE_Value, which is declared much further down. This works because a nested
   * class is a separate class whose initialization runs on first access, creating F4_STANDARD and
   * F4_DIALOG before they are read here. The choice lists STANDARD then DIALOG, with F4_STANDARD
   * passed last.
   */
  public static final IMetadataParameter ACTION_TYPE =
      MetadataParameterDefinition.createChoiceTechnicalName(
          "ACTION_TYPE",
          Localization._0327_ACTION_TYPE,
          Localization._0327_ACTION_TYPE,
          SharedMetadataParameterGroup.PGR_ITEM_BEHAVIOUR,
          new IMetadataF4[] { ACTION_TYPE_Value.F4_STANDARD, ACTION_TYPE_Value.F4_DIALOG },
          ACTION_TYPE_Value.F4_STANDARD);

  /**
   * Atomic parameter of MdParameterType.COMMAND with the COMMAND F4 type, in the behaviour group,
   * with false as its final flag. ACTIVATION_ACTION and DEACTIVATION_ACTION below repeat this
   * shape with their own names and texts.
   */
  public static final IMetadataParameter ACTION =
      MetadataParameterDefinition.createAtomic(
          "ACTION",
          Localization._0312_ACTION_CAP,
          Localization._0313_ACTION_DESC,
          MdParameterType.COMMAND,
          MdParameterF4Type.COMMAND,
          SharedMetadataParameterGroup.PGR_ITEM_BEHAVIOUR,
          false);

  /**
   * Appears together with DEACTIVATION_ACTION, in that order, in both composites that use it:
   * TABPANEL and SINGLE_WITH_COMMAND.
   */
  public static final IMetadataParameter ACTIVATION_ACTION =
      MetadataParameterDefinition.createAtomic(
          "ACTIVATION_ACTION",
          Localization._ACTIVATION_ACTION_CAP,
          Localization._ACTIVATION_ACTION_DESC,
          MdParameterType.COMMAND,
          MdParameterF4Type.COMMAND,
          SharedMetadataParameterGroup.PGR_ITEM_BEHAVIOUR,
          false);

  /**
   * Built like ACTIVATION_ACTION; only the name string and the Localization texts differ.
   */
  public static final IMetadataParameter DEACTIVATION_ACTION =
      MetadataParameterDefinition.createAtomic(
          "DEACTIVATION_ACTION",
          Localization._DEACTIVATION_ACTION_CAP,
          Localization._DEACTIVATION_ACTION_DESC,
          MdParameterType.COMMAND,
          MdParameterF4Type.COMMAND,
          SharedMetadataParameterGroup.PGR_ITEM_BEHAVIOUR,
          false);

  /**
   * Boolean in the inner-appearance group with true. It gets setPosition(27) in the second
   * sequence of the static block.
   */
  public static final IMetadataParameter HAS_BUTTON_ROW =
      MetadataParameterDefinition.createBoolean(
          "HAS_BUTTON_ROW",
          Localization._HAS_BUTTON_ROW_CAPTION,
          Localization._HAS_BUTTON_ROW_DESC,
          SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE,
          true);

  /**
   * Like ACTION_TYPE, this relies on the nested DISPLAY_STYLE_Value below being initialized on
   * first access. It offers ONLY_TEXT, ONLY_ICONS and ICONS_AND_TEXT, with F4_DISP_ONLY_TEXT
   * passed last.
   */
  public static final IMetadataParameter DISPLAY_STYLE =
      MetadataParameterDefinition.createChoiceTechnicalName(
          "DISPLAY_STYLE",
          Localization._DISPLAY_STYLE,
          Localization._DISPLAY_STYLE,
          SharedMetadataParameterGroup.PGR_ITEM_BEHAVIOUR,
          new IMetadataF4[] { DISPLAY_STYLE_Value.F4_DISP_ONLY_TEXT,
              DISPLAY_STYLE_Value.F4_DISP_ONLY_ICONS,
              DISPLAY_STYLE_Value.F4_DISP_ICONS_AND_TEXT },
          DISPLAY_STYLE_Value.F4_DISP_ONLY_TEXT);

  /**
   * Image URN parameter. Unlike the text and integer factories, createImageURN receives no value
   * argument here. ICON is reused by menu actions, both menu folders and TABPANEL, and gets
   * setPosition(10) in the first sequence.
   */
  public static final IMetadataParameter ICON =
      MetadataParameterDefinition.createImageURN(
          "ICON",
          Localization._ICON_CAP,
          Localization._ICON_DESC,
          SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE);

  /**
   * Choice over MAIL, KM_EXPORT and PRINT with F4_MAIL passed last. It is the nested parameter of
   * the START_WIZARD boolean choice declared later, which can read it because it is already built
   * by then.
   */
  public static final IMetadataParameter DISTRIBUTION_TYPE =
      MetadataParameterDefinition
          .createChoiceTechnicalName(
              "DISTRIBUTION_TYPE",
              Localization._DISTRIBUTION_TYPE,
              Localization._DISTRIBUTION_TYPE,
              SharedMetadataParameterGroup.PGR_ITEM_BEHAVIOUR,
              new IMetadataF4[] { DISTRIBUTION_TYPE_Value.F4_MAIL,
                  DISTRIBUTION_TYPE_Value.F4_KM_EXPORT, DISTRIBUTION_TYPE_Value.F4_PRINT },
              DISTRIBUTION_TYPE_Value.F4_MAIL);

  /**
   * Boolean whose caption and description come from two different Localization constants. It gets
   * setPosition(5) in the runtime sequence.
   */
  public static final IMetadataParameter RESULTS_VISIBLE =
      MetadataParameterDefinition.createBoolean(
          "RESULTS_VISIBLE",
          Localization._0289_RESULTS_VISIBLE_CAP,
          Localization._0290_RESULTS_VISIBLE_DESC,
          SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE,
          true);

  /**
   * Text parameter with separate caption and description constants. PROP_TITLE further down reuses
   * only the caption constant, for both of its texts.
   */
  public static final IMetadataParameter TITLE =
      MetadataParameterDefinition.createText(
          "TITLE",
          Localization._0310_TITLE,
          Localization._0311_TITLE_DESC,
          SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE,
          "");

  /**
   * Boolean parameter with true passed. Its name string matches a STYLE_Value key, but the two
   * live in different places and do not affect each other.
   */
  public static final IMetadataParameter TRANSPARENT =
      MetadataParameterDefinition.createBoolean(
          "TRANSPARENT",
          Localization._TRANSPARENT,
          Localization._TRANSPARENT,
          SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE,
          true);

  /**
   * Behaviour-group boolean with true. It gets setPosition(1) in the runtime sequence, followed by
   * ONLY_HIERARCHY_NAVIGATION at 2.
   */
  public static final IMetadataParameter INTERACTION_ALLOWED =
      MetadataParameterDefinition.createBoolean(
          "INTERACTION_ALLOWED",
          Localization._0272_INTERACTION_CAP,
          Localization._0273_INTERACTION_DESC,
          SharedMetadataParameterGroup.PGR_ITEM_BEHAVIOUR,
          true);

  /**
   * Behaviour-group boolean with true, positioned second in the runtime sequence of the static
   * block.
   */
  public static final IMetadataParameter ONLY_HIERARCHY_NAVIGATION =
      MetadataParameterDefinition.createBoolean(
          "ONLY_HIERARCHY_NAVIGATION",
          Localization._ONLY_HIERARCHY_CAP,
          Localization._ONLY_HIERARCHY_DESC,
          SharedMetadataParameterGroup.PGR_ITEM_BEHAVIOUR,
          true);

  /**
   * Placed in the dialog-binding group rather than the behaviour group. Its three values are
   * registered under lower-case names ("modal", "non-modal", "inplace"), and F4_MODAL is passed
   * last.
   */
  public static final IMetadataParameter WINDOW_MODE =
      MetadataParameterDefinition.createChoiceTechnicalName("WINDOW_MODE", Localization._0322_WINDOW_MODE,
          Localization._0322_WINDOW_MODE, SharedMetadataParameterGroup.PGR_ITEM_DIALOGBINDING, new IMetadataF4[] {
              WINDOW_MODE_Value.F4_MODAL, WINDOW_MODE_Value.F4_NON_MODAL, WINDOW_MODE_Value.F4_INPLACE },
          WINDOW_MODE_Value.F4_MODAL);

  /**
   * Technical name with the DATAPROVIDER_REFERENCE F4 type in the command-target group. It shares
   * its caption and description constants with TARGET_DATA_PROVIDER_REF, which sits in the
   * databinding group instead.
   */
  public static final IMetadataParameter TARGET_DIALOG_REF = MetadataParameterDefinition.createTechnicalName(
      "TARGET_DIALOG_REF",
      Localization._TARGET_DATA_CAP,
      Localization._TARGET_DATA_DESC,
      MdParameterF4Type.DATAPROVIDER_REFERENCE,
      SharedMetadataParameterGroup.PGR_COMMAND_TARGET);

  /**
   * TARGET_ITEM_REF and ITEM_REF are built with the same texts, the ITEM_REFERENCE F4 type and the
   * item-binding group; only the name string differs.
   */
  public static final IMetadataParameter TARGET_ITEM_REF =
      MetadataParameterDefinition.createTechnicalName("TARGET_ITEM_REF", Localization._0255_PGR_ITEM_ITEMBINDING,
          Localization._0255_PGR_ITEM_ITEMBINDING, MdParameterF4Type.ITEM_REFERENCE,
          SharedMetadataParameterGroup.PGR_ITEM_ITEMBINDING);

  /**
   * This instance is reused by START_OBJECT_TYPE, ITEM_PROPERTIES, ITEM_CHARACTERISTIC and
   * ITEM_INPUT further down.
   */
  public static final IMetadataParameter ITEM_REF = 
      MetadataParameterDefinition.createTechnicalName("ITEM_REF",
          Localization._0255_PGR_ITEM_ITEMBINDING,
          Localization._0255_PGR_ITEM_ITEMBINDING,
          MdParameterF4Type.ITEM_REFERENCE, 
          SharedMetadataParameterGroup.PGR_ITEM_ITEMBINDING);

  /**
   * Item reference reused as a child of TABPANEL, COLUMN, FLOATING_CELL and CAPTION_TYPE, and as
   * the nested parameter of WITH_TOOLBAR. The static block also calls setPosition(35) on it in the
   * second sequence.
   */
  public static final IMetadataParameter CHILD_ITEM_REF = MetadataParameterDefinition.createTechnicalName(
          "CHILD_ITEM_REF",
          Localization._CHILD_ITEM_REF_CAP,
          Localization._CHILD_ITEM_REF_DESC,
          MdParameterF4Type.ITEM_REFERENCE,
          SharedMetadataParameterGroup.PGR_ITEM_ITEMBINDING);

  /**
   * FIRST_CHILD_ITEM_REF and SECOND_CHILD_ITEM_REF each pass a single caption constant as both
   * caption and description.
   */
  public static final IMetadataParameter FIRST_CHILD_ITEM_REF = MetadataParameterDefinition.createTechnicalName(
          "FIRST_CHILD_ITEM_REF",
          Localization._0307_FIRST_CHILD_CAP, Localization._0307_FIRST_CHILD_CAP,
          MdParameterF4Type.ITEM_REFERENCE,
          SharedMetadataParameterGroup.PGR_ITEM_ITEMBINDING);

  /**
   * Identical in shape to FIRST_CHILD_ITEM_REF apart from the name string and caption constant.
   */
  public static final IMetadataParameter SECOND_CHILD_ITEM_REF = MetadataParameterDefinition.createTechnicalName(
          "SECOND_CHILD_ITEM_REF",
          Localization._0308_SECOND_CHILD_CAP, Localization._0308_SECOND_CHILD_CAP,
          MdParameterF4Type.ITEM_REFERENCE,
          SharedMetadataParameterGroup.PGR_ITEM_ITEMBINDING);

  /**
   * System reference in the databinding group, and the first entry, setPosition(1), of the
   * bookmarks-and-inputs sequence in the static block.
   */
  public static final IMetadataParameter SYSTEM =
      MetadataParameterDefinition.createTechnicalName("SYSTEM", Localization._0048_SYSTEM, Localization._0048_SYSTEM,
          MdParameterF4Type.SYSTEM_REFERENCE, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);

  /**
   * Hidden alternative with an empty final string. It is offered by INITIAL_STATE,
   * SELECTOR_INITIAL_STATE and START_OBJECT_TYPE, and START_OBJECT_TYPE passes it last.
   */
  public static final IMetadataParameter EMPTY =
      MetadataParameterDefinition.createHidden(
          "EMPTY",
          Localization._EMPTY_CAP,
          Localization._EMPTY_DESC,
          SharedMetadataParameterGroup.PGR_ITEM_DATABINDING,
          "");

  /**
   * Technical name with the STANDARD F4 type; paired with VALUE in NAMED_PROPERTY.
   */
  public static final IMetadataParameter NAME =
      MetadataParameterDefinition.createTechnicalName("NAME", Localization._NAME, Localization._NAME,
          MdParameterF4Type.STANDARD, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);

  /**
   * Atomic TEXT parameter with the STANDARD F4 type and true as its final flag, the same flag
   * STRING passes below, whereas the COMMAND parameters pass false.
   */
  public static final IMetadataParameter VALUE =
      MetadataParameterDefinition.createAtomic("VALUE", Localization._VALUE, Localization._VALUE, MdParameterType.TEXT,
          MdParameterF4Type.STANDARD, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, true);

  /**
   * Collection pairing NAME and VALUE. It is the element type of NAMED_PROPERTY_LIST and of
   * RRI_PROPERTY_LIST.
   */
  public static final IMetadataParameter NAMED_PROPERTY =
      MetadataParameterDefinition.createCollection("NAMED_PROPERTY", Localization._PROPERTY_CAP,
          Localization._PROPERTY_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, new IMetadataParameter[] {
              NAME,
              VALUE });

  /**
   * Unordered list of NAMED_PROPERTY. It is offered by INITIAL_STATE and SELECTOR_INITIAL_STATE
   * and is a child of CUSTOMER_EXIT.
   */
  public static final IMetadataParameter NAMED_PROPERTY_LIST =
      MetadataParameterDefinition.createUnorderedList("NAMED_PROPERTY_LIST", Localization._PROPERTIES_LIST_CAP,
          Localization._PROPERTIES_LIST_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, NAMED_PROPERTY);

  /**
   * Technical name with the INFOPROVIDER_REFERENCE F4 type; a child of QUERY_DATA_SOURCE and an
   * alternative of both initial-state choices.
   */
  public static final IMetadataParameter INFOPROVIDER =
      MetadataParameterDefinition.createTechnicalName("INFOPROVIDER", Localization._0049_INFOPROVIDER,
          Localization._0049_INFOPROVIDER, MdParameterF4Type.INFOPROVIDER_REFERENCE,
          SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);

  /**
   * Technical name with the QUERY_REFERENCE F4 type. It is passed last by INITIAL_STATE and is
   * also a member of QUERY_DATA_SOURCE.
   */
  public static final IMetadataParameter QUERY =
      MetadataParameterDefinition.createTechnicalName("QUERY", Localization._0045_QUERY, Localization._0045_QUERY,
          MdParameterF4Type.QUERY_REFERENCE, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);

  /**
   * Collection of INFOPROVIDER then QUERY, both declared just above. It reuses QUERY's caption
   * constant for its own caption and description.
   */
  public static final IMetadataParameter QUERY_DATA_SOURCE =
      MetadataParameterDefinition.createCollection("QUERY_DATA_SOURCE", Localization._0045_QUERY, Localization._0045_QUERY,
          SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, new IMetadataParameter[] {
              INFOPROVIDER,
              QUERY });

  /**
   * Technical name with the QUERY_VIEW_REFERENCE F4 type; it is the second alternative of
   * DATA_SOURCE.
   */
  public static final IMetadataParameter QUERY_VIEW =
      MetadataParameterDefinition.createTechnicalName("QUERY_VIEW", Localization._0265_QUERYVIEW,
          Localization._0265_QUERYVIEW, MdParameterF4Type.QUERY_VIEW_REFERENCE,
          SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);

  /**
   * Repeats QUERY_VIEW's texts and F4 type under the name "VIEW". INITIAL_STATE offers VIEW, while
   * DATA_SOURCE offers QUERY_VIEW.
   */
  public static final IMetadataParameter VIEW =
      MetadataParameterDefinition.createTechnicalName("VIEW", Localization._0265_QUERYVIEW, 
          Localization._0265_QUERYVIEW, MdParameterF4Type.QUERY_VIEW_REFERENCE,
          SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);

  /**
   * Technical name with the SELECTOR_VIEW_REFERENCE F4 type, offered only by
   * SELECTOR_INITIAL_STATE in this class.
   */
  public static final IMetadataParameter SELECTOR_VIEW =
      MetadataParameterDefinition.createTechnicalName("SELECTOR_VIEW", Localization._0314_SELECTOR_VIEW,
          Localization._0314_SELECTOR_VIEW, MdParameterF4Type.SELECTOR_VIEW_REFERENCE,
          SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);

  /**
   * Choice between the query-plus-infoprovider collection and a query view, with QUERY_DATA_SOURCE
   * passed last.
   */
  public static final IMetadataParameter DATA_SOURCE =
      MetadataParameterDefinition.createChoice("DATA_SOURCE", Localization._0264_DATASOURCE,
          Localization._0264_DATASOURCE, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, new IMetadataParameter[] {
              QUERY_DATA_SOURCE,
              QUERY_VIEW },
          QUERY_DATA_SOURCE);

  /**
   * Text parameter with an empty final string. It is the second alternative of
   * SELECTOR_INITIAL_STATE and is passed last there.
   */
  public static final IMetadataParameter SELECTION_OBJECT =
      MetadataParameterDefinition.createText("SELECTION_OBJECT", Localization._0276_SELECTION_OBJECT,
          Localization._0276_SELECTION_OBJECT, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "");

  /**
   * Choice over QUERY, INFOPROVIDER, VIEW, NAMED_PROPERTY_LIST and EMPTY with QUERY passed last.
   * It gets setPosition(3) in the bookmarks sequence.
   */
  public static final IMetadataParameter INITIAL_STATE =
      MetadataParameterDefinition.createChoice("INITIAL_STATE", Localization._0277_INITIAL_STATE,
          Localization._0277_INITIAL_STATE, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING,
          new IMetadataParameter[] { QUERY, INFOPROVIDER, VIEW, NAMED_PROPERTY_LIST, EMPTY }, QUERY);

  /**
   * Same alternatives as INITIAL_STATE, with SELECTION_OBJECT inserted second and SELECTOR_VIEW in
   * place of VIEW; SELECTION_OBJECT is passed last. It gets setPosition(2), just before
   * INITIAL_STATE.
   */
  public static final IMetadataParameter SELECTOR_INITIAL_STATE =
      MetadataParameterDefinition.createChoice("SELECTOR_INITIAL_STATE", Localization._0315_SELECTOR_INIT,
          Localization._0315_SELECTOR_INIT, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING,
          new IMetadataParameter[] { QUERY, SELECTION_OBJECT, INFOPROVIDER, SELECTOR_VIEW,
                  NAMED_PROPERTY_LIST, EMPTY }, SELECTION_OBJECT);

  /**
   * Mixed-case technical text, unlike the createTechnicalName parameters. It is reused by many
   * composites, among them MEMBER, AXIS_POSITION, CHARACTERISTIC_SELECTIONS, the characteristic
   * and structure contexts, and the planning bindings.
   */
  public static final IMetadataParameter CHARACTERISTIC =
      MetadataParameterDefinition.createTechnicalTextMixedCase("CHARACTERISTIC", Localization._CHARACTERISTIC_CAP,
          Localization._CHARACTERISTIC_DESC, MdParameterF4Type.STANDARD, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);

  /**
   * Mixed-case technical text with the STANDARD F4 type; in this class no composite takes it as a
   * child.
   */
  public static final IMetadataParameter KEYFIGURE =
      MetadataParameterDefinition.createTechnicalTextMixedCase("KEYFIGURE", Localization._KEYFIGURE_PROPERTIES_CAP,
          Localization._KEYFIGURE_PROPERTIES_DESC, MdParameterF4Type.STANDARD, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);

  /**
   * Mixed-case technical text; a child of ALL_STRUCT_MEMBERS_PROPERTIES and an alternative of both
   * MOD_PARAM value choices.
   */
  public static final IMetadataParameter STRUCTURE =
      MetadataParameterDefinition.createTechnicalTextMixedCase("STRUCTURE", Localization._STRUCTURE,
          Localization._STRUCTURE, MdParameterF4Type.STANDARD, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);

  /**
   * Mixed-case technical text. It is the element of STRUCTURE_MEMBER_LIST and a child of
   * STRUCTURE_MEMBER_PROPERTIES.
   */
  public static final IMetadataParameter STRUCTURE_MEMBER =
      MetadataParameterDefinition.createTechnicalTextMixedCase("STRUCTURE_MEMBER", Localization._STRUCTURE_MEMBER_CAP,
          Localization._STRUCTURE_MEMBER_DESC, MdParameterF4Type.STANDARD,
          SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);

  /**
   * Declared with the concrete type MetadataParameterDefinition rather than the interface. It is
   * an ordered list of STRUCTURE_MEMBER and the second child of MULTI_DATA_CELLS_PROPERTIES.
   */
  public static final MetadataParameterDefinition STRUCTURE_MEMBER_LIST =
      MetadataParameterDefinition.createOrderedList("STRUCTURE_MEMBER_LIST", Localization._STRUCTURE_MEMBER_LIST_CAP,
          Localization._STRUCTURE_MEMBER_LIST_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, STRUCTURE_MEMBER);

  /**
   * FIRST_STRUC_MEMBER and SECOND_STRUC_MEMBER are the two member slots of DATA_CELL_PROPERTIES,
   * listed there in this order.
   */
  public static final IMetadataParameter FIRST_STRUC_MEMBER =
      MetadataParameterDefinition.createTechnicalTextMixedCase("FIRST_STRUC_MEMBER", Localization._FIRST_STRUC_MEMBER_CAP,
          Localization._FIRST_STRUC_MEMBER_DESC, MdParameterF4Type.STANDARD, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);

  /**
   * Mixed-case technical text with the STANDARD F4 type, paired with FIRST_STRUC_MEMBER above.
   */
  public static final IMetadataParameter SECOND_STRUC_MEMBER =
      MetadataParameterDefinition.createTechnicalTextMixedCase("SECOND_STRUC_MEMBER", Localization._SECOND_STRUC_MEMBER_CAP,
          Localization._SECOND_STRUC_MEMBER_DESC, MdParameterF4Type.STANDARD,
          SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);

  /**
   * The field ATTRIBUTE carries the name string "INFO_OBJECT_ATTRIBUTE". It is reused by
   * ATTRIBUTE_PROPERTIES, SORT_BY_ATTRIBUTE_MEMBER, ATTRIBUTE_LIST and both MOD_PARAM value
   * choices.
   */
  public static final IMetadataParameter ATTRIBUTE =
      MetadataParameterDefinition.createTechnicalName("INFO_OBJECT_ATTRIBUTE", Localization._ATTRIBUTE_CAPTION,
          Localization._ATTRIBUTE_DESC, MdParameterF4Type.NONE, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);

  /**
   * Technical name with the NONE F4 type. HIERARCHY_NODE and ATTRIBUTE_MEMBER_SELECTION each
   * combine it with a member parameter.
   */
  public static final IMetadataParameter INFO_OBJECT =
      MetadataParameterDefinition.createTechnicalName("INFO_OBJECT", Localization._INFO_OBJECT_CAPTION,
          Localization._INFO_OBJECT_DESC, MdParameterF4Type.NONE, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);

  /** 
   * Data container for the display_style-parameter
   */
  public static final class DISPLAY_STYLE_Value extends MetadataF4 {
    /**
     * Must precede the three constants below. The constructor writes into it, and this nested
     * class's static fields are set top to bottom when DISPLAY_STYLE first touches the class.
     */
    private static final Map s_collection = new HashMap();

    /**
     * The registered names are "ONLY_TEXT", "ONLY_ICONS" and "ICONS_AND_TEXT"; the field names add
     * a DISP_ prefix that the keys lack. get expects the keys, so get("only_icons") returns
     * F4_DISP_ONLY_ICONS, while get("disp_only_icons") returns null.
     */
    public static final DISPLAY_STYLE_Value F4_DISP_ONLY_TEXT =
        new DISPLAY_STYLE_Value("ONLY_TEXT", Localization._ONLY_TEXT, Localization._ONLY_TEXT);

    public static final DISPLAY_STYLE_Value F4_DISP_ONLY_ICONS =
        new DISPLAY_STYLE_Value("ONLY_ICONS", Localization._ONLY_ICONS, Localization._ONLY_ICONS);

    public static final DISPLAY_STYLE_Value F4_DISP_ICONS_AND_TEXT =
        new DISPLAY_STYLE_Value("ICONS_AND_TEXT", Localization._ICONS_AND_TEXT, Localization._ICONS_AND_TEXT);

    /**
     * Registers under the given name; a second instance with one of the three names would replace
     * the entry in this class's map.
     */
    public DISPLAY_STYLE_Value(String name, String caption, String description) {
      super(name, Localization.class, caption, description);
      s_collection.put(name, this);
    }

    /**
     * Upper-cases with Locale.ENGLISH and returns the registered instance, or null if the key is
     * unknown.
     */
    public static final DISPLAY_STYLE_Value get(String name) {
      return (DISPLAY_STYLE_Value) s_collection.get(name.toUpperCase(Locale.ENGLISH));
    }
  }

  /**
   * Data container for the distribution_type-parameter
   */
  public static final class DISTRIBUTION_TYPE_Value extends MetadataF4 {
    /**
     * Registry for the distribution types, filled while DISTRIBUTION_TYPE first initializes this
     * class.
     */
    private static final Map s_collection = new HashMap();

    /**
     * Registered under "MAIL", "KM_EXPORT" and "PRINT". Example: get("km_export") becomes
     * "KM_EXPORT" and returns F4_KM_EXPORT.
     */
    public static final DISTRIBUTION_TYPE_Value F4_MAIL =
        new DISTRIBUTION_TYPE_Value("MAIL", Localization._DISTRIBUTION_TYPE_MAIL, Localization._DISTRIBUTION_TYPE_MAIL);

    public static final DISTRIBUTION_TYPE_Value F4_KM_EXPORT =
        new DISTRIBUTION_TYPE_Value("KM_EXPORT", Localization._DISTRIBUTION_TYPE_KMEX, Localization._DISTRIBUTION_TYPE_KMEX);

    public static final DISTRIBUTION_TYPE_Value F4_PRINT =
        new DISTRIBUTION_TYPE_Value("PRINT", Localization._DISTRIBUTION_TYPE_PRINT, Localization._DISTRIBUTION_TYPE_PRINT);

    /**
     * Same registration pattern as the other value classes, so the map holds exactly the instances
     * constructed so far.
     */
    public DISTRIBUTION_TYPE_Value(String name, String caption, String description) {
      super(name, Localization.class, caption, description);
      s_collection.put(name, this);
    }

    /**
     * Returns null for any name outside the three keys once it is upper-cased.
     */
    public static final DISTRIBUTION_TYPE_Value get(String name) {
      return (DISTRIBUTION_TYPE_Value) s_collection.get(name.toUpperCase(Locale.ENGLISH));
    }
  }

  /** 
   * Datacontainer for the action_type-parameter
   */
  public static final class ACTION_TYPE_Value extends MetadataF4 {
    /**
     * Registry for the action types. It is filled when ACTION_TYPE, near the top of the outer
     * class, first reads ACTION_TYPE_Value.
     */
    private static final Map s_collection = new HashMap();

    /**
     * F4_STANDARD and F4_DIALOG register under "STANDARD" and "DIALOG", each with one text for
     * both caption and description.
     */
    public static final ACTION_TYPE_Value F4_STANDARD =
        new ACTION_TYPE_Value("STANDARD", Localization._0325_STANDARD, Localization._0325_STANDARD);

    public static final ACTION_TYPE_Value F4_DIALOG =
        new ACTION_TYPE_Value("DIALOG", Localization._0326_DIALOG, Localization._0326_DIALOG);

    /**
     * Passes its arguments to MetadataF4 and registers the instance under the name as given.
     */
    public ACTION_TYPE_Value(String name, String caption, String description) {
      super(name, Localization.class, caption, description);
      s_collection.put(name, this);
    }

    /**
     * Example: get("dialog") becomes "DIALOG" and returns F4_DIALOG.
     */
    public static final ACTION_TYPE_Value get(String name) {
      return (ACTION_TYPE_Value) s_collection.get(name.toUpperCase(Locale.ENGLISH));
    }
  }

  /**
   * Data container for window_mode-parameter
   */
  public static final class WINDOW_MODE_Value extends MetadataF4 {

    /**
     * Keys are stored exactly as passed, which for this class means lower case and, for the second
     * value, a hyphen.
     */
    private static final Map s_collection = new HashMap();

    /**
     * Registered as "modal"; get("MODAL") lower-cases its argument and finds this value.
     */
    public static final WINDOW_MODE_Value F4_MODAL = new WINDOW_MODE_Value(
        "modal",
        Localization._0320_MODAL,
        Localization._0320_MODAL);

    /**
     * Registered as "non-modal". A caller passing "NON_MODAL" gets null, because lower-casing
     * keeps the underscore while the key has a hyphen.
     */
    public static final WINDOW_MODE_Value F4_NON_MODAL = new WINDOW_MODE_Value(
        "non-modal",
        Localization._0321_AMODAL,
        Localization._0321_AMODAL);

    /**
     * Registered as "inplace"; get("InPlace") lower-cases to "inplace" and returns this value.
     */
    public static final WINDOW_MODE_Value F4_INPLACE = new WINDOW_MODE_Value(
        "inplace",
        Localization._0324_INPLACE,
        Localization._0324_INPLACE);

    /**
     * Registers under the name as given. Any further instance created with an upper-case name
     * would be unreachable through get, which only ever looks up lower-cased strings.
     */
    public WINDOW_MODE_Value(String name, String caption, String description) {
      super(name, Localization.class, caption, description);
      s_collection.put(name, this);
    }

    /**
     * Uses Locale.ENGLISH for the same reason the other lookups do: under a Turkish default
     * locale, "INPLACE" would lower-case to a dotless i and miss its key.
     */
    public static final WINDOW_MODE_Value get(String name) {
      // the window mode keys are registered in lower case
      return (WINDOW_MODE_Value) s_collection.get(name.toLowerCase(Locale.ENGLISH));
    }
  }

	/**
	 * From here on, the statically imported factories are called without the class prefix; they
	 * are the same MetadataParameterDefinition methods. TEMPLATE is a technical name with the
	 * TEMPLATE_REFERENCE F4 type.
	 */
	public static final IMetadataParameter TEMPLATE = createTechnicalName("TEMPLATE", Localization._0282_TEMPLATE_CAP, Localization._0283_TEMPLATE_DESC, MdParameterF4Type.TEMPLATE_REFERENCE, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);

	/**
	 * Technical name with the WORKBOOK_REFERENCE F4 type, using separate caption and description
	 * constants.
	 */
	public static final IMetadataParameter WORKBOOK = createTechnicalName("WORKBOOK", Localization._0284_WORKBOOKREF_CAP, Localization._0285_WORKBOOKREF_DESC, MdParameterF4Type.WORKBOOK_REFERENCE, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);

	/**
	 * The data-provider reference reused by DOCUMENTS_MULTI, most of the *_PROPERTIES collections,
	 * the planning bindings and both MOD_PARAM value choices. It gets setPosition(6) in the
	 * bookmarks sequence.
	 */
	public static final IMetadataParameter DATA_PROVIDER_REF = createTechnicalName("DATA_PROVIDER_REF", Localization._0254_DATA_PROVIDER_REF, Localization._0254_DATA_PROVIDER_REF, MdParameterF4Type.DATAPROVIDER_REFERENCE, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);

	/**
	 * Another DATAPROVIDER_REFERENCE technical name; in this class no composite takes it as a
	 * child.
	 */
	public static final IMetadataParameter SELECTOR_DATA_PROVIDER_REF = createTechnicalName("SELECTOR_DATA_PROVIDER_REF", Localization._SELECTORDPREF, Localization._SELECTORDPREF, MdParameterF4Type.DATAPROVIDER_REFERENCE, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);

	/**
	 * Uses its own F4 type, QUERY_VIEW_DATAPROVIDER_REFERENCE. It is the middle alternative of
	 * START_OBJECT_TYPE.
	 */
	public static final IMetadataParameter QUERY_VIEW_DATA_PROVIDER_REF = createTechnicalName("QUERY_VIEW_DATA_PROVIDER_REF", Localization._QUERY_VIEW_DATA_PROV_REF, Localization._QUERY_VIEW_DATA_PROV_REF, MdParameterF4Type.QUERY_VIEW_DATAPROVIDER_REFERENCE, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);

	/**
	 * Shares its texts with TARGET_DIALOG_REF but sits in the databinding group. It is the element
	 * of the list on the next line and must stay declared above it.
	 */
	public static final IMetadataParameter TARGET_DATA_PROVIDER_REF = createTechnicalName("TARGET_DATA_PROVIDER_REF", Localization._TARGET_DATA_CAP, Localization._TARGET_DATA_DESC, MdParameterF4Type.DATAPROVIDER_REFERENCE, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);

	/**
	 * Ordered list whose element is TARGET_DATA_PROVIDER_REF; moving the element below this line
	 * would pass null into the factory.
	 */
	public static final IMetadataParameter TARGET_DATA_PROVIDER_REF_LIST = createOrderedList("TARGET_DATA_PROVIDER_REF_LIST", Localization._TARGET_DATA_LIST_CAP, Localization._TARGET_DATA_LIST_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, TARGET_DATA_PROVIDER_REF);

	/**
	 * Technical name with the DATAPROVIDER_REFERENCE F4 type, used as the element of the list
	 * below.
	 */
	public static final IMetadataParameter LINKED_DATA_PROVIDER_REF = createTechnicalName("LINKED_DATA_PROVIDER_REF", Localization._LINKED_DATA_CAP, Localization._LINKED_DATA_DESC, MdParameterF4Type.DATAPROVIDER_REFERENCE, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);

	/**
	 * Ordered list of LINKED_DATA_PROVIDER_REF. It gets setPosition(7) in the bookmarks sequence,
	 * right after DATA_PROVIDER_REF.
	 */
	public static final IMetadataParameter LINKED_DATA_PROVIDER_REF_LIST = createOrderedList("LINKED_DATA_PROVIDER_REF_LIST", Localization._LINKED_DATA_LIST_CAP, Localization._LINKED_DATA_LIST_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, LINKED_DATA_PROVIDER_REF);

	/**
	 * Databinding boolean with true and its own caption and description constants.
	 */
	public static final IMetadataParameter NAVIGATIONAL_STATE = createBoolean("NAVIGATIONAL_STATE", Localization._NAVI_STATE_CAPTION, Localization._NAVI_STATE_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, true);

	/**
	 * Databinding boolean with true; caption and description come from separate constants.
	 */
	public static final IMetadataParameter RESULT_SET = createBoolean("RESULT_SET", Localization._0336_RESULT_SET_CAPTION, Localization._0337_RESULT_SET_TEXT, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, true);

	/**
	 * Choice among EMPTY, QUERY_VIEW_DATA_PROVIDER_REF and ITEM_REF, with EMPTY passed last.
	 * ITEM_REF is written qualified although it is declared above; here both forms read the
	 * instance that is already built.
	 */
	public static final IMetadataParameter START_OBJECT_TYPE = createChoice("START_OBJECT_TYPE", Localization._0280_BC_START_OBJECT_CAP, Localization._0281_BC_START_OBJECT_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 
			 new IMetadataParameter[] { EMPTY,
					 QUERY_VIEW_DATA_PROVIDER_REF, SharedMetadataParameter.ITEM_REF}, EMPTY);

	/**
	 * Boolean choice that nests DISTRIBUTION_TYPE and passes false. DISTRIBUTION_TYPE was built
	 * near the top of the class, so the qualified reference sees a real instance rather than null.
	 */
	public static final IMetadataParameter START_WIZARD = createBooleanChoice("START_WIZARD", Localization._START_WIZARD, Localization._START_WIZARD, SharedMetadataParameterGroup.PGR_ITEM_BEHAVIOUR, SharedMetadataParameter.DISTRIBUTION_TYPE, false);

	/**
	 * Technical name with the NONE F4 type and dummy texts.
	 */
	public static final IMetadataParameter GENERIC_KEY = createTechnicalName("GENERIC_KEY", Localization._DUMMY, Localization._DUMMY, MdParameterF4Type.NONE, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);

	/**
	 * Technical name with the NONE F4 type; the first alternative of CUSTOMER_EXIT_TYPE and the
	 * one passed last there.
	 */
	public static final IMetadataParameter EXIT_ALIAS = createTechnicalName("EXIT_ALIAS", Localization._EXIT_ALIAS, Localization._EXIT_ALIAS, MdParameterF4Type.NONE, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);

	/**
	 * Free text parameter, unlike EXIT_ALIAS and ABAP_CLASS_NAME, which are technical names with
	 * the NONE F4 type.
	 */
	public static final IMetadataParameter JAVA_CLASS_NAME = createText("JAVA_CLASS_NAME", Localization._EXIT_JAVA_CLASS, Localization._EXIT_JAVA_CLASS, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "");

	/**
	 * Technical name with the NONE F4 type; the middle alternative of CUSTOMER_EXIT_TYPE.
	 */
	public static final IMetadataParameter ABAP_CLASS_NAME = createTechnicalName("ABAP_CLASS_NAME", Localization._EXIT_ABAP_CLASS, Localization._EXIT_ABAP_CLASS, MdParameterF4Type.NONE, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);

	/**
	 * Choice among EXIT_ALIAS, ABAP_CLASS_NAME and JAVA_CLASS_NAME, with EXIT_ALIAS passed last;
	 * its caption and description use different constants.
	 */
	public static final IMetadataParameter CUSTOMER_EXIT_TYPE = createChoice("CUSTOMER_EXIT_TYPE", Localization._EXIT_TYPE, Localization._EXIT_TYPE_LONG, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 
			 new IMetadataParameter[] { EXIT_ALIAS, ABAP_CLASS_NAME, JAVA_CLASS_NAME}, EXIT_ALIAS);

	/**
	 * Collection of the exit-type choice plus a NAMED_PROPERTY_LIST, reached through a qualified
	 * reference to a field declared above.
	 */
	public static final IMetadataParameter CUSTOMER_EXIT = createCollection("CUSTOMER_EXIT", Localization._EXIT, Localization._EXIT, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 
			 new IMetadataParameter[] { CUSTOMER_EXIT_TYPE, SharedMetadataParameter.NAMED_PROPERTY_LIST } );

	/**
	 * Ordered list of CUSTOMER_EXIT, giving the nesting list, then collection, then a choice and
	 * an unordered list of name/value collections.
	 */
	public static final IMetadataParameter CUSTOMER_EXIT_LIST = createOrderedList("CUSTOMER_EXIT_LIST", Localization._EXITS, Localization._EXITS, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, CUSTOMER_EXIT);

	/**
	 * Unordered list of the same NAMED_PROPERTY element as NAMED_PROPERTY_LIST, but under its own
	 * name. It gets setPosition(4) in the bookmarks sequence.
	 */
	public static final IMetadataParameter RRI_PROPERTY_LIST = createUnorderedList("RRI_PROPERTY_LIST", Localization._RRI_PROPERTY_LIST, Localization._RRI_PROPERTY_LIST, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, SharedMetadataParameter.NAMED_PROPERTY);

	/**
	 * Technical name with the NONE F4 type and one text for both caption and description.
	 */
	public static final IMetadataParameter RRI_RECEIVER = createTechnicalName("RRI_RECEIVER", Localization._RRIRECEIVER, Localization._RRIRECEIVER, MdParameterF4Type.NONE, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);

	/**
	 * The BO_* text parameters from here to BON_IDENTIFIER all pass an empty final string. All
	 * except BON_IDENTIFIER are direct children of BO_CONTEXT; BON_IDENTIFIER reaches it through
	 * BO_SELECTION and BO_SELECTIONS.
	 */
	public static final IMetadataParameter BO_NAME = createText("BO_NAME", Localization._BO_NAME, Localization._BO_NAME, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "");

	/**
	 * Databinding text parameter; the second child of BO_CONTEXT.
	 */
	public static final IMetadataParameter BO_NAMESPACE = createText("BO_NAMESPACE", Localization._BO_NAMESPACE, Localization._BO_NAMESPACE, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "");

	/**
	 * Databinding text parameter; the third child of BO_CONTEXT.
	 */
	public static final IMetadataParameter BO_NODE_NAME = createText("BO_NODE_NAME", Localization._BO_NODENAME, Localization._BO_NODENAME, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "");

	/**
	 * Databinding text parameter; the fourth child of BO_CONTEXT.
	 */
	public static final IMetadataParameter BO_NODE_NAMESPACE = createText("BO_NODE_NAMESPACE", Localization._BO_NODENAMESPACE, Localization._BO_NODENAMESPACE, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "");

	/**
	 * Declared before the CCTS pair but listed after it inside BO_CONTEXT.
	 */
	public static final IMetadataParameter BO_SYSTEM_ALIAS = createText("BO_SYSTEM_ALIAS", Localization._BO_SYSTEMALIAS, Localization._BO_SYSTEMALIAS, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "");

	/**
	 * Databinding text parameter; the fifth child of BO_CONTEXT.
	 */
	public static final IMetadataParameter BO_CCTS_NAME = createText("BO_CCTS_NAME", Localization._BO_CCTSNAME, Localization._BO_CCTSNAME, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "");

	/**
	 * Databinding text parameter; the sixth child of BO_CONTEXT.
	 */
	public static final IMetadataParameter BO_CCTS_NAMESPACE = createText("BO_CCTS_NAMESPACE", Localization._BO_CCTSNAMESPACE, Localization._BO_CCTSNAMESPACE, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "");

	/**
	 * Only used as the single alternative of BO_SELECTION.
	 */
	public static final IMetadataParameter BON_IDENTIFIER = createText("BON_IDENTIFIER", Localization._BO_NODEIDENTIFIER, Localization._BO_NODEIDENTIFIER, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "");

	/**
	 * A choice with BON_IDENTIFIER as its only alternative and also as the value passed last, so
	 * it offers exactly one option.
	 */
	public static final IMetadataParameter BO_SELECTION = createChoice("BO_SELECTION", Localization._BO_SELECTION, Localization._BO_SELECTION, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 
			 new IMetadataParameter[] { BON_IDENTIFIER }, BON_IDENTIFIER);

	/**
	 * Ordered list of BO_SELECTION; the last child of BO_CONTEXT.
	 */
	public static final IMetadataParameter BO_SELECTIONS = createOrderedList("BO_SELECTIONS", Localization._BO_SELECTIONS, Localization._BO_SELECTIONS, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, BO_SELECTION);

	/**
	 * Collection of seven BO text parameters followed by BO_SELECTIONS. The listed order differs
	 * from the declaration order, since BO_SYSTEM_ALIAS comes after the CCTS pair here.
	 */
	public static final IMetadataParameter BO_CONTEXT = createCollection("BO_CONTEXT", Localization._BO_CONTEXT, Localization._BO_CONTEXT, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 
			 new IMetadataParameter[] { BO_NAME, BO_NAMESPACE, BO_NODE_NAME, BO_NODE_NAMESPACE, BO_CCTS_NAME, BO_CCTS_NAMESPACE, BO_SYSTEM_ALIAS, BO_SELECTIONS });

	/**
	 * Unordered list of BO_CONTEXT collections.
	 */
	public static final IMetadataParameter BO_CONTEXTS = createUnorderedList("BO_CONTEXTS", Localization._BO_CONTEXTS, Localization._BO_CONTEXTS, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, BO_CONTEXT);

	/**
	 * Text parameter with an empty final string; the first child of OBN_PARAMETERS.
	 */
	public static final IMetadataParameter OBN_OPERATION = createText("OBN_OPERATION", Localization._OBN_OPERATION, Localization._OBN_OPERATION, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "");

	/**
	 * Top of the BO tree: OBN_OPERATION plus BO_CONTEXTS. It gets setPosition(5) in the bookmarks
	 * sequence.
	 */
	public static final IMetadataParameter OBN_PARAMETERS = createCollection("OBN_PARAMETERS", Localization._OBN_PARAMETERS, Localization._OBN_PARAMETERS, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 
			 new IMetadataParameter[] { OBN_OPERATION, BO_CONTEXTS });

	/**
	 * Integer in the appearance group with 0 passed; separate caption and description constants.
	 */
	public static final IMetadataParameter PERCENTAGE = createInteger("PERCENTAGE", Localization._0296_PERCENTAGE_CAP, Localization._0297_PERCENTAGE_DESC, SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE, 0);

	/**
	 * Integer with 0 passed. It is a child of both VISIBLE_IN_MENU_AND_TOOLBAR and
	 * VISIBLE_ONLY_IN_TOOLBAR.
	 */
	public static final IMetadataParameter TOOLBAR_ITEM_POSITION = createInteger("TOOLBAR_ITEM_POSITION", Localization._TOOLBAR_ITEM_POSITIONING, Localization._TOOLBAR_ITEM_POSITIONING, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, 0);

	/**
	 * Boolean with true passed. It is reused by VISIBLE_IN_MENU_AND_TOOLBAR, VISIBLE_ONLY_IN_MENU
	 * and both menu folder collections.
	 */
	public static final IMetadataParameter MENU_HAS_SEPARATOR_ABOVE = createBoolean("MENU_HAS_SEPARATOR_ABOVE", Localization._MENU_SEPARATOR_ABOVE, Localization._MENU_SEPARATOR_ABOVE, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, true);

	/**
	 * The name string is "TOOLBAR_ITEM_HAS_SEPARATOR", without the "_BEFORE" that the field name
	 * adds.
	 */
	public static final IMetadataParameter TOOLBAR_ITEM_HAS_SEPARATOR_BEFORE = createBoolean("TOOLBAR_ITEM_HAS_SEPARATOR", Localization._TOOLBAR_ITEM_HAS_SEPARATOR, Localization._TOOLBAR_ITEM_HAS_SEPARATOR, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, true);

	/**
	 * Combines the menu separator flag with both toolbar settings.
	 */
	public static final IMetadataParameter VISIBLE_IN_MENU_AND_TOOLBAR = createCollection("VISIBLE_IN_MENU_AND_TOOLBAR", Localization._MENU_AND_TOOLBAR_CAP, Localization._MENU_AND_TOOLBAR_CAP, SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE, 
			 new IMetadataParameter[] { MENU_HAS_SEPARATOR_ABOVE, TOOLBAR_ITEM_POSITION, TOOLBAR_ITEM_HAS_SEPARATOR_BEFORE });

	/**
	 * Holds only the toolbar position and toolbar separator, without the menu separator.
	 */
	public static final IMetadataParameter VISIBLE_ONLY_IN_TOOLBAR = createCollection("VISIBLE_ONLY_IN_TOOLBAR", Localization._ONLY_TOOLBAR_CAP, Localization._ONLY_TOOLBAR_CAP, SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE, 
			 new IMetadataParameter[] { TOOLBAR_ITEM_POSITION, TOOLBAR_ITEM_HAS_SEPARATOR_BEFORE  });

	/**
	 * Hidden parameter with an empty final string; its only use in this class is as the second
	 * child of VISIBLE_ONLY_IN_MENU.
	 */
	public static final IMetadataParameter HIDDEN_DUMMY = createHidden("HIDDEN_DUMMY", Localization._DUMMY, Localization._DUMMY, SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE, "");

	/**
	 * Holds the menu separator flag and HIDDEN_DUMMY.
	 */
	public static final IMetadataParameter VISIBLE_ONLY_IN_MENU = createCollection("VISIBLE_ONLY_IN_MENU", Localization._ONLY_MENU_CAP, Localization._ONLY_MENU_CAP, SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE, 
			 new IMetadataParameter[] { MENU_HAS_SEPARATOR_ABOVE, HIDDEN_DUMMY });

	/**
	 * Choice among the three visibility collections, with VISIBLE_ONLY_IN_MENU passed last.
	 */
	public static final IMetadataParameter MENU_ELEMENT_DISPLAY = createChoice("MENU_ELEMENT_DISPLAY", Localization._MENU_ELEMENT_DISPLAY_CAP, Localization._MENU_ELEMENT_DISPLAY_DESC, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE,
			 new IMetadataParameter[] { VISIBLE_ONLY_IN_MENU, VISIBLE_ONLY_IN_TOOLBAR, VISIBLE_IN_MENU_AND_TOOLBAR}, VISIBLE_ONLY_IN_MENU);

	/**
	 * Inner-appearance boolean with true; a child of MENU_ELEMENT_ACTION.
	 */
	public static final IMetadataParameter MENU_HAS_ELLIPSIS = createBoolean("MENU_HAS_ELLIPSIS", Localization._MENU_HAS_ELLIPSIS, Localization._MENU_HAS_ELLIPSIS, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, true);

	/**
	 * Leaf entry of the menu tree: caption, tooltip, icon, action command, ellipsis flag and
	 * display choice. It is the only element of MENU_CONTAINER_L3 and an alternative at levels 1
	 * and 2.
	 */
	public static final IMetadataParameter MENU_ELEMENT_ACTION = createCollection("MENU_ELEMENT_ACTION", Localization._MENU_ELEMENT_ACTION, Localization._MENU_ELEMENT_ACTION, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE,  
			 new IMetadataParameter[] { CAPTION, TOOLTIP, ICON, ACTION, MENU_HAS_ELLIPSIS, MENU_ELEMENT_DISPLAY });

	/**
	 * Innermost menu list. It accepts only MENU_ELEMENT_ACTION, so the nesting ends after three
	 * levels of containers.
	 */
	public static final MetadataParameterDefinition MENU_CONTAINER_L3 = createOrderedList("MENU_CONTAINER_L3", Localization._MENU_CONTAINER, Localization._MENU_CONTAINER, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, MENU_ELEMENT_ACTION);

	/**
	 * Second-level folder: caption, tooltip, icon and separator flag plus its own L3 container,
	 * with no action child.
	 */
	public static final MetadataParameterDefinition MENU_ELEMENT_FOLDER_L2 = createCollection("MENU_ELEMENT_FOLDER_L2", Localization._MENU_ELEMENT_FOLDER, Localization._MENU_ELEMENT_FOLDER, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, 
			 new IMetadataParameter[] { CAPTION, TOOLTIP, ICON, MENU_HAS_SEPARATOR_ABOVE, MENU_CONTAINER_L3 });

	/**
	 * Choice between an action and a level-2 folder, with MENU_ELEMENT_ACTION passed last.
	 */
	public static final MetadataParameterDefinition MENU_ELEMENT_L2 = createChoice("MENU_ELEMENT_L2", Localization._MENU_ELEMENT, Localization._MENU_ELEMENT, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, 
			 new IMetadataParameter[] { MENU_ELEMENT_ACTION, MENU_ELEMENT_FOLDER_L2 }, MENU_ELEMENT_ACTION);

	/**
	 * Ordered list of level-2 elements; the container that a level-1 folder holds.
	 */
	public static final MetadataParameterDefinition MENU_CONTAINER_L2 = createOrderedList("MENU_CONTAINER_L2", Localization._MENU_CONTAINER, Localization._MENU_CONTAINER, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, MENU_ELEMENT_L2);

  /**
   * Same members as the level-2 folder, except that its container is MENU_CONTAINER_L2.
   */
  public static final MetadataParameterDefinition MENU_ELEMENT_FOLDER_L1 = MetadataParameterDefinition
      .createCollection("MENU_ELEMENT_FOLDER_L1", Localization._MENU_ELEMENT_FOLDER,
          Localization._MENU_ELEMENT_FOLDER,
          SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, new IMetadataParameter[] {
                  CAPTION, TOOLTIP, ICON, SharedMetadataParameter.MENU_HAS_SEPARATOR_ABOVE,
                  SharedMetadataParameter.MENU_CONTAINER_L2 });

  /**
   * Unlike MENU_ELEMENT_L2, it passes the folder last rather than the action. The tree is built
   * bottom-up (L3 container, L2 folder, L2 element, L2 container, L1 folder, L1 element, L1
   * container) because each call needs its children already constructed.
   */
  public static final MetadataParameterDefinition MENU_ELEMENT_L1 = MetadataParameterDefinition
      .createChoice("MENU_ELEMENT_L1", Localization._MENU_ELEMENT, Localization._MENU_ELEMENT,
          SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, new IMetadataParameter[] {
                  SharedMetadataParameter.MENU_ELEMENT_ACTION, MENU_ELEMENT_FOLDER_L1 },
          MENU_ELEMENT_FOLDER_L1);

  /**
   * Root of the menu definition; it gets setPosition(20) in the second sequence of the static
   * block.
   */
  public static final MetadataParameterDefinition MENU_CONTAINER_L1 = MetadataParameterDefinition
      .createOrderedList("MENU_CONTAINER_L1", Localization._MENU_CONTAINER,
          Localization._MENU_CONTAINER, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE,
          MENU_ELEMENT_L1);

  /**
   * Integer with 1 passed. It gets setPosition(18) in the second sequence, directly before
   * TABPANEL_LIST.
   */
  public static final IMetadataParameter INITIAL_TAB = MetadataParameterDefinition.createInteger(
      "INITIAL_TAB", Localization._INITIAL_TAB_CAP, Localization._INITIAL_TAB_DESC,
      SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, 1);

  /**
   * One tab: caption, icon, activation and deactivation commands, and the child item reference.
   */
  public static final IMetadataParameter TABPANEL = MetadataParameterDefinition.createCollection(
      "TABPANEL", Localization._TABPANEL_CAP, Localization._TABPANEL_DESC,
      SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, new IMetadataParameter[] { CAPTION,
          ICON, SharedMetadataParameter.ACTIVATION_ACTION,
          SharedMetadataParameter.DEACTIVATION_ACTION, SharedMetadataParameter.CHILD_ITEM_REF });

  /**
   * Ordered list of TABPANEL collections; it gets setPosition(19).
   */
  public static final IMetadataParameter TABPANEL_LIST = MetadataParameterDefinition
      .createOrderedList("TABPANEL_LIST", Localization._TABPANEL_LIST_CAP,
          Localization._TABPANEL_LIST_DESC, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE,
          TABPANEL);

  /**
   * One value class shared by VALIGN and HALIGN below, so BEGIN, CENTER and END carry the same
   * names for either direction.
   */
  public static final class ALIGN_Value extends MetadataF4 {

    /**
     * Registry declared above the three constants so their constructors find it initialized.
     */
    private static final Map s_collection = new HashMap();

    /**
     * BEGIN, CENTER and END register under those upper-case names.
     */
    public final static ALIGN_Value F4_BEGIN = new ALIGN_Value("BEGIN", Localization._BEGIN,
        Localization._BEGIN);

    public final static ALIGN_Value F4_CENTER = new ALIGN_Value("CENTER", Localization._CENTER,
        Localization._CENTER);

    public final static ALIGN_Value F4_END = new ALIGN_Value("END", Localization._END,
        Localization._END);

    /**
     * Same registration pattern as the other value classes, under parameters named theName,
     * theCaption and theDescription.
     */
    public ALIGN_Value(String theName, String theCaption, String theDescription) {
      super(theName, Localization.class, theCaption, theDescription);
      s_collection.put(theName, this);
    }

    /**
     * Example: get("center") becomes "CENTER" and returns F4_CENTER.
     */
    public static final ALIGN_Value get(String theName) {
      return (ALIGN_Value) s_collection.get(theName.toUpperCase(Locale.ENGLISH));
    }
  }

  /**
   * VALIGN and HALIGN each pass a fresh array of the same three ALIGN_Value instances, with
   * F4_BEGIN last.
   */
  public static final IMetadataParameter VALIGN = MetadataParameterDefinition.createChoiceTechnicalName(
      "VALIGN", Localization._VALIGN, Localization._VALIGN,
      SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, new IMetadataF4[] {
          ALIGN_Value.F4_BEGIN, ALIGN_Value.F4_CENTER, ALIGN_Value.F4_END }, ALIGN_Value.F4_BEGIN);

  /**
   * Identical to VALIGN except for the name string and caption constant.
   */
  public static final IMetadataParameter HALIGN = MetadataParameterDefinition.createChoiceTechnicalName(
      "HALIGN", Localization._HALIGN, Localization._HALIGN,
      SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, new IMetadataF4[] {
          ALIGN_Value.F4_BEGIN, ALIGN_Value.F4_CENTER, ALIGN_Value.F4_END }, ALIGN_Value.F4_BEGIN);

  /**
   * Integer with 1 passed; a child of COLUMN alongside COLSPAN.
   */
  public static final IMetadataParameter ROWSPAN = MetadataParameterDefinition.createInteger(
      "ROWSPAN", Localization._ROWSPAN, Localization._ROWSPAN,
      SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, 1);

  /**
   * Integer with 1 passed; a child of COLUMN.
   */
  public static final IMetadataParameter COLSPAN = MetadataParameterDefinition.createInteger(
      "COLSPAN", Localization._COLSPAN, Localization._COLSPAN,
      SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, 1);

  /**
   * One grid cell: child item reference, WIDTH, HEIGHT, both spans and both alignments. WIDTH and
   * HEIGHT are the same instances that get setPosition(1) and setPosition(3) in the first
   * sequence.
   */
  public static final IMetadataParameter COLUMN = MetadataParameterDefinition.createCollection(
      "COLUMN", Localization._COLUMN, Localization._COLUMN,
      SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE,
      new IMetadataParameter[] { SharedMetadataParameter.CHILD_ITEM_REF, WIDTH, HEIGHT, ROWSPAN,
          COLSPAN, VALIGN, HALIGN });

  /**
   * Ordered list of COLUMN cells, in the appearance group.
   */
  public static final IMetadataParameter ROW = MetadataParameterDefinition.createOrderedList("ROW",
      Localization._ROW, Localization._ROW, SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE,
      COLUMN);

  /**
   * Ordered list of ROW, so a grid is a list of rows of cells. It gets setPosition(22), right
   * after LAYOUT_TYPE at 21.
   */
  public static final IMetadataParameter ROW_LIST = MetadataParameterDefinition.createOrderedList(
      "ROW_LIST", Localization._ROWLIST, Localization._ROWLIST,
      SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, ROW);

  /**
   * Value class for the three layout types, each with separate caption and description constants.
   */
  public static final class LAYOUT_TYPE_Value extends MetadataF4 {

    /**
     * Registry that must stay above the three layout constants.
     */
    private static final Map s_collection = new HashMap();

    /**
     * Registered as "GRID".
     */
    public final static LAYOUT_TYPE_Value F4_GRID = new LAYOUT_TYPE_Value("GRID",
        Localization._LAYOUT_TYPE_GRID_CAP, Localization._LAYOUT_TYPE_GRID_DESC);

    /**
     * Registered as "ROW_CELLS_FLOATING".
     */
    public final static LAYOUT_TYPE_Value F4_ROW_CELLS_FLOATING = new LAYOUT_TYPE_Value(
        "ROW_CELLS_FLOATING", Localization._LAYOUT_TYPE_ROWFL_CAP,
        Localization._LAYOUT_TYPE_ROWFL_DESC);

    /**
     * Registered as "COL_CELLS_FLOATING"; get("col_cells_floating") returns it.
     */
    public final static LAYOUT_TYPE_Value F4_COL_CELLS_FLOATING = new LAYOUT_TYPE_Value(
        "COL_CELLS_FLOATING", Localization._LAYOUT_TYPE_COLFL_CAP,
        Localization._LAYOUT_TYPE_COLFL_DESC);

    /**
     * Registers under the given name in this class's own map.
     */
    public LAYOUT_TYPE_Value(String theName, String theCaption, String theDescription) {
      super(theName, Localization.class, theCaption, theDescription);
      s_collection.put(theName, this);
    }

    /**
     * Returns null for any name outside the three keys once it is upper-cased.
     */
    public static final LAYOUT_TYPE_Value get(String theName) {
      return (LAYOUT_TYPE_Value) s_collection.get(theName.toUpperCase(Locale.ENGLISH));
    }
  }

  /**
   * Choice over the three layout types with F4_GRID passed last; it gets setPosition(21).
   */
  public static final IMetadataParameter LAYOUT_TYPE = MetadataParameterDefinition.createChoiceTechnicalName(
      "LAYOUT_TYPE", Localization._LAYOUT_TYPE_CAP, Localization._LAYOUT_TYPE_DESC,
      SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, new IMetadataF4[] {
          LAYOUT_TYPE_Value.F4_GRID, LAYOUT_TYPE_Value.F4_ROW_CELLS_FLOATING,
          LAYOUT_TYPE_Value.F4_COL_CELLS_FLOATING }, LAYOUT_TYPE_Value.F4_GRID);

  /**
   * A floating cell carries only the child item reference, without the size, span and alignment
   * members that COLUMN has.
   */
  public static final IMetadataParameter FLOATING_CELL = MetadataParameterDefinition
      .createCollection("FLOATING_CELL", Localization._FLOATING_CELL_CAP,
          Localization._FLOATING_CELL_DESC, SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE,
          new IMetadataParameter[] { SharedMetadataParameter.CHILD_ITEM_REF });

  /**
   * Ordered list of FLOATING_CELL; it reuses ROW's caption constant.
   */
  public static final IMetadataParameter FLOATING_ROW = MetadataParameterDefinition
      .createOrderedList("FLOATING_ROW", Localization._ROW, Localization._ROW,
          SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE, FLOATING_CELL);

  /**
   * Ordered list of FLOATING_ROW in the inner-appearance group; it reuses ROW_LIST's caption
   * constant.
   */
  public static final IMetadataParameter FLOATING_ROW_LIST = MetadataParameterDefinition
      .createOrderedList("FLOATING_ROW_LIST", Localization._ROWLIST, Localization._ROWLIST,
          SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, FLOATING_ROW);

  /**
   * Text parameter with an empty final string; the first child of DOCUMENTS_META.
   */
  public static final IMetadataParameter OBJECT_TYPE = MetadataParameterDefinition.createText(
      "OBJECT_TYPE", Localization._OBJECT_TYPE_CAP, Localization._OBJECT_TYPE_DESC,
      SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "");

  /**
   * Text parameter; the second child of DOCUMENTS_META.
   */
  public static final IMetadataParameter OBJECT_NAME = MetadataParameterDefinition.createText(
      "OBJECT_NAME", Localization._OBJECT_NAME_CAP, Localization._OBJECT_NAME_DESC,
      SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "");

  /**
   * Collection of OBJECT_TYPE and OBJECT_NAME; the first alternative of DOCUMENT_CLASS and the one
   * passed last there.
   */
  public static final IMetadataParameter DOCUMENTS_META = MetadataParameterDefinition
      .createCollection("DOCUMENTS_META", Localization._DOC_META_CAP, Localization._DOC_META_DESC,
          SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, new IMetadataParameter[] {
              SharedMetadataParameter.OBJECT_TYPE, SharedMetadataParameter.OBJECT_NAME });

  /**
   * Text parameter; paired with CHARACTERISTIC in MEMBER.
   */
  public static final IMetadataParameter HIERARCHY = MetadataParameterDefinition.createText(
      "HIERARCHY", Localization._HIERARCHY_CAP, Localization._HIERARCHY_DESC,
      SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "");

  /**
   * Collection of CHARACTERISTIC and HIERARCHY.
   */
  public static final IMetadataParameter MEMBER = MetadataParameterDefinition.createCollection(
      "MEMBER", Localization._MEMBER_CAP, Localization._MEMBER_DESC,
      SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, new IMetadataParameter[] {
          CHARACTERISTIC, HIERARCHY });

  /**
   * Ordered list of MEMBER; the second alternative of DOCUMENT_CLASS.
   */
  public static final IMetadataParameter DOCUMENTS_MASTER = MetadataParameterDefinition
      .createOrderedList("DOCUMENTS_MASTER", Localization._DOC_MASTER_CAP,
          Localization._DOC_MASTER_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, MEMBER);

  /**
   * Integer with 1 passed; RESULT_ROW and RESULT_COLUMN are children of DOCUMENTS_MULTI.
   */
  public static final IMetadataParameter RESULT_ROW = MetadataParameterDefinition.createInteger(
      "RESULT_ROW", Localization._ROW, Localization._ROW,
      SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 1);

  /**
   * Integer with 1 passed, reusing the COLUMN caption constant.
   */
  public static final IMetadataParameter RESULT_COLUMN = MetadataParameterDefinition
      .createInteger("RESULT_COLUMN", Localization._COLUMN, Localization._COLUMN,
          SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 1);

  /**
   * Collection of DATA_PROVIDER_REF, RESULT_ROW and RESULT_COLUMN.
   */
  public static final IMetadataParameter DOCUMENTS_MULTI = MetadataParameterDefinition
      .createCollection("DOCUMENTS_MULTI", Localization._DOC_MULTI_CAP,
          Localization._DOC_MULTI_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING,
          new IMetadataParameter[] { SharedMetadataParameter.DATA_PROVIDER_REF, RESULT_ROW,
              RESULT_COLUMN });

  /**
   * Choice among DOCUMENTS_META, DOCUMENTS_MASTER and DOCUMENTS_MULTI, with DOCUMENTS_META passed
   * last.
   */
  public static final IMetadataParameter DOCUMENT_CLASS = MetadataParameterDefinition
      .createChoice("DOCUMENT_CLASS", Localization._DOCUMENT_CLASS_CAP,
          Localization._DOCUMENT_CLASS_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING,
          new IMetadataParameter[] { DOCUMENTS_META, DOCUMENTS_MASTER, DOCUMENTS_MULTI },
          DOCUMENTS_META);

  /**
   * Technical name with the NONE F4 type in the databinding group.
   */
  public static final IMetadataParameter TECH_NAME = MetadataParameterDefinition.createTechnicalName(
      "TECH_NAME", Localization._TECHNICAL_NAME, Localization._TECHNICAL_NAME,
      MdParameterF4Type.NONE, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);

  /**
   * Text parameter with an empty final string and a single text for caption and description.
   */
  public static final IMetadataParameter DESCRIPTION = MetadataParameterDefinition.createText(
      "DESCRIPTION", Localization._DESCRIPTION, Localization._DESCRIPTION,
      SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "");

  /**
   * Boolean with false passed.
   */
  public static final IMetadataParameter OVERWRITE = MetadataParameterDefinition.createBoolean(
      "OVERWRITE", Localization._OVERWRITE, Localization._OVERWRITE,
      SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, false);

  /**
   * Integer with 0 passed; the second alternative of AXIS_POSITION.
   */
  public static final IMetadataParameter INDEX = MetadataParameterDefinition.createInteger("INDEX",
      Localization._INDEX, Localization._INDEX, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING,
      0);

  /**
   * Registers four drill states, but DRILL_STATE below offers only three; F4_TOGGLED is registered
   * and get("toggled") still returns it.
   */
  public static final class DRILL_STATE_Value extends MetadataF4 {

    /**
     * Registry that must be initialized before the four drill-state constants.
     */
    private static final Map s_collection = new HashMap();

    /**
     * Registered as "COLLAPSED".
     */
    public final static DRILL_STATE_Value F4_COLLAPSED = new DRILL_STATE_Value("COLLAPSED",
        Localization._DRILLSTATE_COLLAPSED, Localization._DRILLSTATE_COLLAPSED);

    /**
     * Registered as "EXPANDED".
     */
    public final static DRILL_STATE_Value F4_EXPANDED = new DRILL_STATE_Value("EXPANDED",
        Localization._DRILLSTATE_EXPANDED, Localization._DRILLSTATE_EXPANDED);
    
    /**
     * Registered as "TOGGLED"; not in DRILL_STATE's list of choices.
     */
    public final static DRILL_STATE_Value F4_TOGGLED = new DRILL_STATE_Value("TOGGLED",
        Localization._DRILL_STATE_TOGGLED, Localization._DRILL_STATE_TOGGLED);

    /**
     * Registered as "DRILL_DOWN".
     */
    public final static DRILL_STATE_Value F4_DRILL_DOWN = new DRILL_STATE_Value("DRILL_DOWN",
        Localization._DRILLSTATE_DRILLDOWN, Localization._DRILLSTATE_DRILLDOWN);

    /**
     * Registers under the given name; a later instance with one of the four names would replace
     * the entry.
     */
    public DRILL_STATE_Value(String theName, String theCaption, String theDescription) {
      super(theName, Localization.class, theCaption, theDescription);
      s_collection.put(theName, this);
    }

    /**
     * Upper-cases with Locale.ENGLISH; unknown names yield null.
     */
    public static final DRILL_STATE_Value get(String theName) {
      return (DRILL_STATE_Value) s_collection.get(theName.toUpperCase(Locale.ENGLISH));
    }
  }

  /**
   * Offers EXPANDED, COLLAPSED and DRILL_DOWN in an order that differs from the declaration order,
   * with F4_EXPANDED passed last.
   */
  public static final IMetadataParameter DRILL_STATE = MetadataParameterDefinition
      .createChoiceTechnicalName("DRILL_STATE", Localization._DRILL_STATE, Localization._DRILL_STATE,
          SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, new IMetadataF4[] {
              DRILL_STATE_Value.F4_EXPANDED, DRILL_STATE_Value.F4_COLLAPSED,
              DRILL_STATE_Value.F4_DRILL_DOWN }, DRILL_STATE_Value.F4_EXPANDED);

  /**
   * Integer with 0 passed.
   */
  public static final IMetadataParameter DATA_ROW = MetadataParameterDefinition.createInteger(
      "DATA_ROW", Localization._DATAROW, Localization._DATAROW,
      SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 0);

  /**
   * Integer with 0 passed.
   */
  public static final IMetadataParameter DATA_COLUMN = MetadataParameterDefinition.createInteger(
      "DATA_COLUMN", Localization._DATACOLUMN, Localization._DATACOLUMN,
      SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 0);

  /**
   * Value class for the two sort directions.
   */
  public static final class DIRECTION_Value extends MetadataF4 {

    /**
     * Registry that must stay above the two direction constants.
     */
    private static final Map s_collection = new HashMap();

    /**
     * Registered as "ASCENDING".
     */
    public final static DIRECTION_Value F4_ASCENDING = new DIRECTION_Value("ASCENDING",
        Localization._DIRECTIONASCENDING, Localization._DIRECTIONASCENDING);

    /**
     * Registered as "DESCENDING".
     */
    public final static DIRECTION_Value F4_DESCENDING = new DIRECTION_Value("DESCENDING",
        Localization._DIRECTIONDESCENDING, Localization._DIRECTIONDESCENDING);

    /**
     * Registers under the given name.
     */
    public DIRECTION_Value(String theName, String theCaption, String theDescription) {
      super(theName, Localization.class, theCaption, theDescription);
      s_collection.put(theName, this);
    }

    /**
     * Example: get("descending") becomes "DESCENDING" and returns F4_DESCENDING.
     */
    public static final DIRECTION_Value get(String theName) {
      return (DIRECTION_Value) s_collection.get(theName.toUpperCase(Locale.ENGLISH));
    }
  }

  /**
   * Choice between the two directions with F4_ASCENDING passed last. It is reused by every
   * SORT_BY_* collection except SORT_BY_HIERARCHY.
   */
  public static final IMetadataParameter DIRECTION = MetadataParameterDefinition
      .createChoiceTechnicalName("DIRECTION", Localization._DIRECTION, Localization._DIRECTION,
          SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, new IMetadataF4[] {
              DIRECTION_Value.F4_ASCENDING, DIRECTION_Value.F4_DESCENDING },
          DIRECTION_Value.F4_ASCENDING);

  /**
   * Technical name with the STANDARD F4 type; the first child of HIERARCHY_ID.
   */
  public static final IMetadataParameter HIERARCHY_NAME = MetadataParameterDefinition
      .createTechnicalName("HIERARCHY_NAME", Localization._HIERARCHY_NAME,
          Localization._HIERARCHY_NAME, MdParameterF4Type.STANDARD,
          SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);

  /**
   * Technical name with the NONE F4 type; the second child of HIERARCHY_ID.
   */
  public static final IMetadataParameter VERSION = MetadataParameterDefinition.createTechnicalName(
      "VERSION", Localization._VERSION, Localization._VERSION, MdParameterF4Type.NONE,
      SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);

  /**
   * Date parameter built by createDate, which receives no value argument here.
   */
  public static final IMetadataParameter DUEDATE = MetadataParameterDefinition.createDate(
      "DUEDATE", Localization._DUEDATE, Localization._DUEDATE,
      SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);

  /**
   * Collection of HIERARCHY_NAME, VERSION and DUEDATE.
   */
  public static final IMetadataParameter HIERARCHY_ID = MetadataParameterDefinition
      .createCollection("HIERARCHY_ID", Localization._HIERARCHY_ID, Localization._HIERARCHY_ID,
          SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, new IMetadataParameter[] {
              HIERARCHY_NAME, VERSION, DUEDATE });

  /**
   * Integer with 1 passed, whereas INITIAL_DRILL_LEVEL further down passes 0.
   */
  public static final IMetadataParameter DRILL_LEVEL = MetadataParameterDefinition.createInteger(
      "DRILL_LEVEL", Localization._DRILL_LEVEL, Localization._DRILL_LEVEL,
      SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 1);

  /**
   * Boolean with true passed; it is also the second child of MOD_SINGLE_MODULE.
   */
  public static final IMetadataParameter ACTIVE = MetadataParameterDefinition.createBoolean(
      "ACTIVE", Localization._ACTIVE, Localization._ACTIVE,
      SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, true);

    /**
     * Value class for the three axes; AXIS and DRILL_AXIS below both draw from it.
     */
    public static final class AXIS_Value extends MetadataF4
    {
        // must be initialized before the values below register themselves
        private static final Map s_collection = new HashMap();

        /**
         * F4_ROWS, F4_COLUMNS and F4_FREE register under "ROWS", "COLUMNS" and "FREE".
         */
        public static final AXIS_Value F4_ROWS = new AXIS_Value("ROWS", Localization._AXIS_ROWS, Localization._AXIS_ROWS);
        /**
         * Registered as "COLUMNS", offered by both AXIS and DRILL_AXIS.
         */
        public static final AXIS_Value F4_COLUMNS = new AXIS_Value("COLUMNS", Localization._AXIS_COLUMNS, Localization._AXIS_COLUMNS);
        /**
         * Registered as "FREE"; offered by AXIS only.
         */
        public static final AXIS_Value F4_FREE = new AXIS_Value("FREE", Localization._AXIS_FREE, Localization._AXIS_FREE);

        /**
         * Registers under the given name in this class's own map.
         */
        public AXIS_Value(String name, String caption, String description)
        {
            super(name, Localization.class, caption, description);
            s_collection.put(name, this);
        }
        
        /**
         * Example: get("free") becomes "FREE" and returns F4_FREE, even for a caller working with
         * DRILL_AXIS, which does not offer that value.
         */
        public final static AXIS_Value get(String name)
        {
           return (AXIS_Value)s_collection.get(name.toUpperCase(Locale.ENGLISH));
        }
    }

	/**
	 * Choice over all three axes, with F4_ROWS passed last.
	 */
	public static final IMetadataParameter AXIS = 
			MetadataParameterDefinition.createChoiceTechnicalName("AXIS", Localization._AXIS, Localization._AXIS, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 
					new IMetadataF4[] { AXIS_Value.F4_ROWS, AXIS_Value.F4_COLUMNS, AXIS_Value.F4_FREE }, AXIS_Value.F4_ROWS);

	/**
	 * Offers only ROWS and COLUMNS from the same value class, with F4_ROWS passed last.
	 */
	public static final IMetadataParameter DRILL_AXIS = 
			MetadataParameterDefinition.createChoiceTechnicalName("DRILL_AXIS", Localization._AXIS, Localization._AXIS, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 
					new IMetadataF4[] { AXIS_Value.F4_ROWS, AXIS_Value.F4_COLUMNS}, AXIS_Value.F4_ROWS);

	/**
	 * Choice between a CHARACTERISTIC and an INDEX, with CHARACTERISTIC passed last.
	 */
	public static final IMetadataParameter AXIS_POSITION = 
			MetadataParameterDefinition.createChoice("AXIS_POSITION", Localization._AXIS_POSITION, Localization._AXIS_POSITION, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 
					new IMetadataParameter[] { CHARACTERISTIC, INDEX}, CHARACTERISTIC );

	/**
	 * Technical name with the STANDARD F4 type.
	 */
	public static final IMetadataParameter FIRST_CHARACTERISTIC =  MetadataParameterDefinition.createTechnicalName("FIRST_CHARACTERISTIC",
			Localization._FIRST_CHARACTERISTIC, Localization._FIRST_CHARACTERISTIC, MdParameterF4Type.STANDARD, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);

	/**
	 * Technical name with the STANDARD F4 type, paired by name with FIRST_CHARACTERISTIC.
	 */
	public static final IMetadataParameter SECOND_CHARACTERISTIC = MetadataParameterDefinition.createTechnicalName("SECOND_CHARACTERISTIC",
			Localization._SECOND_CHARACTERISTIC, Localization._SECOND_CHARACTERISTIC,  MdParameterF4Type.STANDARD, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);

	/**
	 * Text parameter with an empty final string; the second child of LITERAL_MEMBER.
	 */
	public static final IMetadataParameter LITERAL = MetadataParameterDefinition.createText("LITERAL", 
				Localization._LITERAL_CAPTION, Localization._LITERAL_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "");

	/**
	 * Text parameter whose final argument is "KEY" rather than an empty string. It is a child of
	 * LITERAL_MEMBER and of two sort collections, and the element of MEMBER_PRESENTATION_LIST.
	 */
	public static final IMetadataParameter MEMBER_PRESENTATION = MetadataParameterDefinition.createText("MEMBER_PRESENTATION",
				Localization._MEMBER_PRESENTATION_CAPT, Localization._MEMBER_PRESENTATION_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "KEY");

	/**
	 * Collection of MEMBER_PRESENTATION then LITERAL.
	 */
	public static final IMetadataParameter LITERAL_MEMBER = MetadataParameterDefinition.createCollection("LITERAL_MEMBER", 
				Localization._LITERAL_MEMBER_CAPTION, Localization._LITERAL_MEMBER_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 
				new IMetadataParameter[]{MEMBER_PRESENTATION, LITERAL });

	/**
	 * Technical name with the NONE F4 type. It is offered by ATTRIBUTE_MEMBER and through
	 * RANGE_SELECTION_MEMBER_CHILDREN.
	 */
	public static final IMetadataParameter SINGLE_MEMBER_EXIT = MetadataParameterDefinition.createTechnicalName("SINGLE_MEMBER_EXIT", 
            Localization._SI_ME_EXIT_CAPTION, Localization._SI_ME_EXIT_DESC, MdParameterF4Type.NONE, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);

	/**
	 * Technical name with the NONE F4 type, offered only by SINGLE_MEMBER_SELECTION.
	 */
	public static final IMetadataParameter MEMBERS_EXIT = MetadataParameterDefinition.createTechnicalName("MEMBERS_EXIT", 
            Localization._MEMBERS_EXIT_CAPTION, Localization._MEMBERS_EXIT_DESC, MdParameterF4Type.NONE, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);

	/**
	 * Plain text member name. It is passed last by ATTRIBUTE_MEMBER, SINGLE_MEMBER_SELECTION and
	 * each of the eight choices built from RANGE_SELECTION_MEMBER_CHILDREN.
	 */
	public static final IMetadataParameter MEMBER_NAME = MetadataParameterDefinition.createText("MEMBER_NAME", 
            Localization._MEMBER_NAME_CAPTION, Localization._MEMBER_NAME_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "");

	/**
	 * Collection of INFO_OBJECT and MEMBER_NAME, using one caption constant for both texts.
	 */
	public static final IMetadataParameter HIERARCHY_NODE = MetadataParameterDefinition.createCollection("HIERARCHY_NODE", 
            Localization._HIERARCHY_NODE_CAPTION, Localization._HIERARCHY_NODE_CAPTION, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 
            new IMetadataParameter[] {INFO_OBJECT, MEMBER_NAME});

	/**
	 * Technical name whose caption and description use two related constants.
	 */
	public static final IMetadataParameter HIERARCHY_NODE_TYPE = MetadataParameterDefinition.createTechnicalName("HIERARCHY_NODE_TYPE", 
            Localization._HIERARCHYNODETYPE, Localization._HIERARCHYNODETYPEL, MdParameterF4Type.NONE, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);

	/**
	 * Integer with 1 passed. It is an alternative of SELECTION and the only child of
	 * CHARACTERISTIC_CONTEXT_LEVEL.
	 */
	public static final IMetadataParameter HIERARCHY_LEVEL_SELECTION = MetadataParameterDefinition.createInteger("HIERARCHY_LEVEL_SELECTION", 
            Localization._HRY_LEVEL_MEM_CAPTION, Localization._HRY_LEVEL_MEM_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 1);

	/**
	 * The field ATTRIBUTE_MEMBER carries the name string "INFO_OBJECT_ATTRIBUTE_MEMBER". It offers
	 * MEMBER_NAME, LITERAL_MEMBER and SINGLE_MEMBER_EXIT, with MEMBER_NAME passed last.
	 */
	public static final IMetadataParameter ATTRIBUTE_MEMBER = MetadataParameterDefinition.createChoice("INFO_OBJECT_ATTRIBUTE_MEMBER", 
            Localization._ATTRIBUTE_MEMBER_CAPTION, Localization._ATTRIBUTE_MEMBER_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 
            new IMetadataParameter[] {MEMBER_NAME, LITERAL_MEMBER, SINGLE_MEMBER_EXIT }, MEMBER_NAME);

	/**
	 * Collection of INFO_OBJECT and the ATTRIBUTE_MEMBER choice.
	 */
	public static final IMetadataParameter ATTRIBUTE_MEMBER_SELECTION = MetadataParameterDefinition.createCollection("ATTRIBUTE_MEMBER_SELECTION", 
            Localization._ATTRIBUTE_MEM_MEM_CAPT, Localization._ATTRIBUTE_MEM_MEM_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 
            new IMetadataParameter[] {INFO_OBJECT, ATTRIBUTE_MEMBER});

	/**
	 * Offers five ways to name a member, with MEMBER_NAME passed last; it is the second
	 * alternative of SELECTION.
	 */
	public static final IMetadataParameter SINGLE_MEMBER_SELECTION = MetadataParameterDefinition.createChoice("SINGLE_MEMBER_SELECTION", 
			Localization._SI_ME_MEM_CAPTION, Localization._SI_ME_MEM_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 
			new IMetadataParameter[]{MEMBER_NAME, HIERARCHY_NODE, ATTRIBUTE_MEMBER_SELECTION, LITERAL_MEMBER, MEMBERS_EXIT}, MEMBER_NAME);

	/**
	 * One array object handed to the eight choice definitions below. It must stay above them,
	 * because static fields are assigned in textual order and a lower declaration would pass null
	 * to each call. It is not final, yet reassigning it after class initialization would not
	 * change what those calls already received.
	 */
	private static  IMetadataParameter[] RANGE_SELECTION_MEMBER_CHILDREN = new IMetadataParameter[] {MEMBER_NAME, ATTRIBUTE_MEMBER_SELECTION, LITERAL_MEMBER, SINGLE_MEMBER_EXIT };

	/**
	 * Choice built from the shared array, with MEMBER_NAME passed last; RANGE_SELECTION reuses its
	 * caption constants.
	 */
	public static final IMetadataParameter RANGE_SELECTION_MEMBER = MetadataParameterDefinition.createChoice("RANGE_SELECTION_MEMBER", 
	            Localization._RANGE_MEM_MEMBER_CAPTION, Localization._RANGE_MEM_MEMBER_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 
	            RANGE_SELECTION_MEMBER_CHILDREN, MEMBER_NAME);

	/**
	 * Low end of an interval, built from the same shared array.
	 */
	public static final IMetadataParameter INTERVAL_SELECTION_LOW_MEMBER = MetadataParameterDefinition.createChoice("INTERVAL_SELECTION_LOW_MEMBER", 
            Localization._INTERVAL_MEM_LOW_MEMBER_CA, Localization._INTERVAL_MEM_LOW_MEMBER_DE, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 
            RANGE_SELECTION_MEMBER_CHILDREN, MEMBER_NAME);

	/**
	 * High end of an interval, built from the same shared array.
	 */
	public static final IMetadataParameter INTERVAL_SELECTION_HIGH_MEMBER = MetadataParameterDefinition.createChoice("INTERVAL_SELECTION_HIGH_MEMBER", 
            Localization._INTERVAL_MEM_HIGH_MEMBER_C, Localization._INTERVAL_MEM_HIGH_MEMBER_D, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 
            RANGE_SELECTION_MEMBER_CHILDREN, MEMBER_NAME);

	/**
	 * Collection of the low then the high member choice. It is offered both directly by SELECTION
	 * and through RANGE_SELECTION_OPERATOR.
	 */
	public static final IMetadataParameter INTERVAL_SELECTION = MetadataParameterDefinition.createCollection("INTERVAL_SELECTION", 
            Localization._INTERVAL_MEM_CAPTION, Localization._INTERVAL_MEM_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 
            new IMetadataParameter[]{INTERVAL_SELECTION_LOW_MEMBER, INTERVAL_SELECTION_HIGH_MEMBER});

	/**
	 * Equality comparison member, built from the shared array; RANGE_SELECTION_OPERATOR passes it
	 * last.
	 */
	public static final IMetadataParameter EQUAL_SELECTION = MetadataParameterDefinition.createChoice("EQUAL_SELECTION", 
            Localization._EQUAL_MEM_CAPTION, Localization._EQUAL_MEM_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 
            RANGE_SELECTION_MEMBER_CHILDREN, MEMBER_NAME);

	/**
	 * Less-than comparison member, built from the shared array.
	 */
	public static final IMetadataParameter LESS_THAN_SELECTION = MetadataParameterDefinition.createChoice("LESS_THAN_SELECTION", 
            Localization._LESS_THAN_MEM_CAPTION, Localization._LESS_THAN_MEM_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 
            RANGE_SELECTION_MEMBER_CHILDREN, MEMBER_NAME);

	/**
	 * Less-or-equal comparison member, built from the shared array.
	 */
	public static final IMetadataParameter LESS_EQUAL_SELECTION = MetadataParameterDefinition.createChoice("LESS_EQUAL_SELECTION", 
            Localization._LESS_EQUAL_MEM_CAPTION, Localization._LESS_EQUAL_MEM_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 
            RANGE_SELECTION_MEMBER_CHILDREN, MEMBER_NAME);

	/**
	 * Greater-than comparison member, built from the shared array.
	 */
	public static final IMetadataParameter GREATER_THAN_SELECTION = MetadataParameterDefinition.createChoice("GREATER_THAN_SELECTION", 
            Localization._GREATER_THAN_MEM_CAPTION, Localization._GREATER_THAN_MEM_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 
            RANGE_SELECTION_MEMBER_CHILDREN, MEMBER_NAME);

	/**
	 * Greater-or-equal comparison member, built from the shared array.
	 */
	public static final IMetadataParameter GREATER_EQUAL_SELECTION = MetadataParameterDefinition.createChoice("GREATER_EQUAL_SELECTION", 
            Localization._GREATER_EQUAL_MEM_CAPTION, Localization._GREATER_EQUAL_MEM_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 
            RANGE_SELECTION_MEMBER_CHILDREN, MEMBER_NAME);

	/**
	 * Value class for the two range signs.
	 */
	public static final class RANGE_SELECTION_SIGN_Value extends MetadataF4
    {
        // must be initialized before the values below register themselves
        private static final Map s_collection = new HashMap();

        /**
         * Registered as "INCLUDING", with separate caption and description constants.
         */
        public static final RANGE_SELECTION_SIGN_Value F4_INCLUDING = new RANGE_SELECTION_SIGN_Value("INCLUDING", Localization._RANGESIGNINCLUDING_CAPT, Localization._RANGESIGNINCLUDING_DESC);
        /**
         * Registered as "EXCLUDING"; get("excluding") returns it.
         */
        public static final RANGE_SELECTION_SIGN_Value F4_EXCLUDING = new RANGE_SELECTION_SIGN_Value("EXCLUDING", Localization._RANGESIGNEXCLUDING_CAPT, Localization._RANGESIGNEXCLUDING_DESC);

        /**
         * Registers under the given name.
         */
        public RANGE_SELECTION_SIGN_Value(String name, String caption, String description)
        {
            super(name, Localization.class, caption, description);
            s_collection.put(name, this);
        }
        
        /**
         * Upper-cases with Locale.ENGLISH; unknown names yield null.
         */
        public final static RANGE_SELECTION_SIGN_Value get(String name)
        {
           return (RANGE_SELECTION_SIGN_Value)s_collection.get(name.toUpperCase(Locale.ENGLISH));
        }
    }

	/**
	 * Choice between the two signs with F4_INCLUDING passed last; the first child of
	 * RANGE_SELECTION.
	 */
	public static final IMetadataParameter RANGE_SELECTION_SIGN = 
			MetadataParameterDefinition.createChoiceTechnicalName("RANGE_SELECTION_SIGN", Localization._RANGE_MEM_SIGN_CAPTION, Localization._RANGE_MEM_SIGN_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 
					new IMetadataF4[] { RANGE_SELECTION_SIGN_Value.F4_INCLUDING, RANGE_SELECTION_SIGN_Value.F4_EXCLUDING }, RANGE_SELECTION_SIGN_Value.F4_INCLUDING);

	/**
	 * Text parameter with an empty final string; the last alternative of RANGE_SELECTION_OPERATOR.
	 */
	public static final IMetadataParameter PATTERN_SELECTION = MetadataParameterDefinition.createText("PATTERN_SELECTION", 
            Localization._PATTERN_MEM_CAPTION, Localization._PATTERN_MEM_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "");

	/**
	 * Seven alternatives: five comparisons, INTERVAL_SELECTION and PATTERN_SELECTION, with
	 * EQUAL_SELECTION passed last. The list order groups greater-than before less-than, unlike the
	 * declaration order above.
	 */
	public static final IMetadataParameter RANGE_SELECTION_OPERATOR = MetadataParameterDefinition.createChoice("RANGE_SELECTION_OPERATOR", 
            Localization._RANGE_MEM_OPERATOR_CAPTION, Localization._RANGE_MEM_OPERATOR_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 
            new IMetadataParameter[]{EQUAL_SELECTION, GREATER_THAN_SELECTION, GREATER_EQUAL_SELECTION, 
            LESS_THAN_SELECTION, LESS_EQUAL_SELECTION, INTERVAL_SELECTION, PATTERN_SELECTION }, EQUAL_SELECTION);

	/**
	 * Collection of sign then operator.
	 */
	public static final IMetadataParameter RANGE_SELECTION = MetadataParameterDefinition.createCollection("RANGE_SELECTION", 
            Localization._RANGE_MEM_MEMBER_CAPTION, Localization._RANGE_MEM_MEMBER_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 
            new IMetadataParameter[]{RANGE_SELECTION_SIGN, RANGE_SELECTION_OPERATOR});

	/**
	 * Text parameter; passed last by SELECTION.
	 */
	public static final IMetadataParameter SELECTION_INPUT_STRING = MetadataParameterDefinition.createText("SELECTION_INPUT_STRING", 
            Localization._SELECTIONINPUTSTRING, Localization._SELECTIONINPUTSTRING, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "");

	/**
	 * Databinding boolean with false passed.
	 */
	public static final IMetadataParameter SELECTION_VALIDATE_AUTOCORRECT = MetadataParameterDefinition.createBoolean("SELECTION_VALIDATE_AUTOCORRECT", 
            Localization._SELECTIONVALIDATION, Localization._SELECTIONVALIDATION, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, false);

	/**
	 * Five alternatives: input string, single member, interval, range and hierarchy level, with
	 * SELECTION_INPUT_STRING passed last.
	 */
	public static final IMetadataParameter SELECTION = MetadataParameterDefinition.createChoice("SELECTION", 
            Localization._SELECTION_CAPTION, Localization._SELECTION_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 
            new IMetadataParameter[]{SELECTION_INPUT_STRING, SINGLE_MEMBER_SELECTION, INTERVAL_SELECTION, RANGE_SELECTION, HIERARCHY_LEVEL_SELECTION}, SELECTION_INPUT_STRING);

	/**
	 * Ordered list of SELECTION. It is reused by CHARACTERISTIC_SELECTIONS,
	 * CHARACTERISTIC_CONTEXT_SINGLE_MEMBER and SELECTION_BINDING_TYPE.
	 */
	public static final IMetadataParameter SELECTIONS = MetadataParameterDefinition.createOrderedList("SELECTIONS", 
            Localization._SELECTIONS_CAPTION, Localization._SELECTIONS_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, SELECTION);

	/**
	 * Collection of one CHARACTERISTIC and its SELECTIONS.
	 */
	public static final IMetadataParameter CHARACTERISTIC_SELECTIONS = MetadataParameterDefinition.createCollection("CHARACTERISTIC_SELECTIONS", 
            Localization._CHAR_SELS_CAPTIO, Localization._CHAR_SELS_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 
            new IMetadataParameter[]{CHARACTERISTIC, SELECTIONS});

	/**
	 * Unordered list of per-characteristic selections.
	 */
	public static final IMetadataParameter CHARACTERISTICS_SELECTIONS = MetadataParameterDefinition.createUnorderedList("CHARACTERISTICS_SELECTIONS", 
            Localization._CHARS_SELS_CAPTI, Localization._CHARS_SELS_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, CHARACTERISTIC_SELECTIONS);

	/**
	 * Collection with only ITEM_REF; the first alternative of PROPERTIES_SOURCE and the one passed
	 * last there.
	 */
	public static final IMetadataParameter ITEM_PROPERTIES = MetadataParameterDefinition.createCollection("ITEM_PROPERTIES", 
            Localization._ITEM_PROPERTIES_CAP, Localization._ITEM_PROPERTIES_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 
            new IMetadataParameter[]{SharedMetadataParameter.ITEM_REF});

	/**
	 * Collection with only DATA_PROVIDER_REF; the second alternative of PROPERTIES_SOURCE.
	 */
	public static final IMetadataParameter DATAPROVIDER_PROPERTIES = MetadataParameterDefinition.createCollection("DATAPROVIDER_PROPERTIES", 
            Localization._DATAPROVIDER_PROP_CAP, Localization._DATAPROVIDER_PROP_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 
            new IMetadataParameter[]{SharedMetadataParameter.DATA_PROVIDER_REF});

	/**
	 * Same single child as DATAPROVIDER_PROPERTIES, under its own name and texts.
	 */
	public static final IMetadataParameter QUERYVIEW_PROPERTIES = MetadataParameterDefinition.createCollection("QUERYVIEW_PROPERTIES", 
            Localization._QUERYVIEW_PROPERTIES_CAP, Localization._QUERYVIEW_PROPERTIES_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 
            new IMetadataParameter[]{SharedMetadataParameter.DATA_PROVIDER_REF});

    /**
     * Collection of DATA_PROVIDER_REF, CHARACTERISTIC and ATTRIBUTE.
     */
    public static final IMetadataParameter ATTRIBUTE_PROPERTIES = MetadataParameterDefinition.createCollection("ATTRIBUTE_PROPERTIES", 
            Localization._ATTR_PROP_CAP, Localization._ATTR_PROP_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 
            new IMetadataParameter[] {SharedMetadataParameter.DATA_PROVIDER_REF, CHARACTERISTIC, ATTRIBUTE });

    /**
     * CHARACTERISTIC_PROPERTIES, MEMBER_ACCESS_PROPERTIES and FILTER_PRESENTATION_PROPERTIES take
     * the same two children, DATA_PROVIDER_REF and CHARACTERISTIC, and differ only in name and
     * texts.
     */
    public static final IMetadataParameter CHARACTERISTIC_PROPERTIES = MetadataParameterDefinition.createCollection("CHARACTERISTIC_PROPERTIES",
                                                                                                                        Localization._CHAR_PROP_CAP,
                                                                                                                        Localization._CHAR_PROP_DESC,
                                                                                                                        SharedMetadataParameterGroup.PGR_ITEM_DATABINDING,
                                                                                                                        new IMetadataParameter[]{ SharedMetadataParameter.DATA_PROVIDER_REF, CHARACTERISTIC });

    /**
     * Same children as CHARACTERISTIC_PROPERTIES.
     */
    public static final IMetadataParameter MEMBER_ACCESS_PROPERTIES = MetadataParameterDefinition.createCollection("MEMBER_ACCESS_PROPERTIES",
                                                                                                                       Localization._CHAR_MA_PROP_CAP,
                                                                                                                       Localization._CHAR_MA_PROP_DESC,
                                                                                                                       SharedMetadataParameterGroup.PGR_ITEM_DATABINDING,
                                                                                                                       new IMetadataParameter[]{ SharedMetadataParameter.DATA_PROVIDER_REF, CHARACTERISTIC });

    /**
     * Same children as CHARACTERISTIC_PROPERTIES.
     */
    public static final IMetadataParameter FILTER_PRESENTATION_PROPERTIES = MetadataParameterDefinition.createCollection("FILTER_PRESENTATION_PROPERTIES",
                                                                                                                                 Localization._CHAR_SE_PROP_CAP,
                                                                                                                                 Localization._CHAR_SE_PROP_DESC,
                                                                                                                                 SharedMetadataParameterGroup.PGR_ITEM_DATABINDING,
                                                                                                                                 new IMetadataParameter[]{ SharedMetadataParameter.DATA_PROVIDER_REF, CHARACTERISTIC });

    /**
     * Collection of DATA_PROVIDER_REF and the three-valued AXIS choice.
     */
    public static final IMetadataParameter AXIS_PROPERTIES = MetadataParameterDefinition.createCollection("AXIS_PROPERTIES",      
                                                                                                                Localization._AXIS_PROP_CAP,
                                                                                                                Localization._AXIS_PROP_DESC,
                                                                                                                SharedMetadataParameterGroup.PGR_ITEM_DATABINDING,
                                                                                                                new IMetadataParameter[]{ SharedMetadataParameter.DATA_PROVIDER_REF, SharedMetadataParameter.AXIS });

    /**
     * Collection with only DATA_PROVIDER_REF.
     */
    public static final IMetadataParameter CURRENCY_PROPERTIES = MetadataParameterDefinition.createCollection("CURRENCY_PROPERTIES",
                                                                                                                    Localization._CURRENCY_CONV_CAP,
                                                                                                                    Localization._CURRENCY_CONV_DESC,
                                                                                                                    SharedMetadataParameterGroup.PGR_ITEM_DATABINDING,
                                                                                                                    new IMetadataParameter[]{ SharedMetadataParameter.DATA_PROVIDER_REF });

    /**
     * Collection with only DATA_PROVIDER_REF.
     */
    public static final IMetadataParameter ALL_DATA_CELLS_PROPERTIES = MetadataParameterDefinition.createCollection("ALL_DATA_CELLS_PROPERTIES",
                                                                                                                          Localization._ALL_DATA_CELL_PROP_CAP,
                                                                                                                          Localization._ALL_DATA_CELL_PROP_DESC,
                                                                                                                          SharedMetadataParameterGroup.PGR_ITEM_DATABINDING,
                                                                                                                          new IMetadataParameter[]{ SharedMetadataParameter.DATA_PROVIDER_REF });

    /**
     * Data provider plus the two structure-member slots.
     */
    public static final IMetadataParameter DATA_CELL_PROPERTIES = MetadataParameterDefinition.createCollection("DATA_CELL_PROPERTIES",
                                                                                                                      Localization._DATA_CELL_PROP_CAP,
                                                                                                                      Localization._DATA_CELL_PROP_DESC,
                                                                                                                      SharedMetadataParameterGroup.PGR_ITEM_DATABINDING,
                                                                                                                      new IMetadataParameter[]{ SharedMetadataParameter.DATA_PROVIDER_REF, SharedMetadataParameter.FIRST_STRUC_MEMBER, SharedMetadataParameter.SECOND_STRUC_MEMBER });

    /**
     * Data provider plus the ordered STRUCTURE_MEMBER_LIST.
     */
    public static final IMetadataParameter MULTI_DATA_CELLS_PROPERTIES = MetadataParameterDefinition.createCollection("MULTI_DATA_CELLS_PROPERTIES",
                                                                                                                           Localization._MULTI_DATA_CELL_PROP_CAP,
                                                                                                                           Localization._MULTI_DATA_CELL_PROP_DESC,
                                                                                                                           SharedMetadataParameterGroup.PGR_ITEM_DATABINDING,
                                                                                                                           new IMetadataParameter[]{ SharedMetadataParameter.DATA_PROVIDER_REF, SharedMetadataParameter.STRUCTURE_MEMBER_LIST});

    /**
     * Data provider plus STRUCTURE; one text serves as caption and description.
     */
    public static final IMetadataParameter ALL_STRUCT_MEMBERS_PROPERTIES = MetadataParameterDefinition.createCollection("ALL_STRUCT_MEMBERS_PROPERTIES",
                                                                                                                               Localization._ALL_STRUCTURE_MEMBERS_PROP,
                                                                                                                               Localization._ALL_STRUCTURE_MEMBERS_PROP,
                                                                                                                               SharedMetadataParameterGroup.PGR_ITEM_DATABINDING,
                                                                                                                               new IMetadataParameter[]{ SharedMetadataParameter.DATA_PROVIDER_REF, STRUCTURE });

    /**
     * Data provider plus a single STRUCTURE_MEMBER.
     */
    public static final IMetadataParameter STRUCTURE_MEMBER_PROPERTIES = MetadataParameterDefinition.createCollection("STRUCTURE_MEMBER_PROPERTIES",
                                                                                                                             Localization._STRUC_MEMBER_PROP_CAP,
                                                                                                                             Localization._STRUC_MEMBER_PROP_DESC,
                                                                                                                             SharedMetadataParameterGroup.PGR_ITEM_DATABINDING,
                                                                                                                             new IMetadataParameter[]{ SharedMetadataParameter.DATA_PROVIDER_REF, SharedMetadataParameter.STRUCTURE_MEMBER });

    /**
     * Collection with only DATA_PROVIDER_REF.
     */
    public static final IMetadataParameter EXCEPTIONS_PROPERTIES = MetadataParameterDefinition.createCollection("EXCEPTIONS_PROPERTIES",
                                                                                                                       Localization._EXCEP_PROP_CAP,
                                                                                                                       Localization._EXCEP_PROP_DESC,
                                                                                                                       SharedMetadataParameterGroup.PGR_ITEM_DATABINDING,
                                                                                                                       new IMetadataParameter[]{ SharedMetadataParameter.DATA_PROVIDER_REF });

    /**
     * Collection with only DATA_PROVIDER_REF.
     */
    public static final IMetadataParameter CONDITIONS_PROPERTIES = MetadataParameterDefinition.createCollection("CONDITIONS_PROPERTIES",
                                                                                                                      Localization._COND_PROP_CAP,
                                                                                                                      Localization._COND_PROP_DESC,
                                                                                                                      SharedMetadataParameterGroup.PGR_ITEM_DATABINDING,
                                                                                                                      new IMetadataParameter[]{ SharedMetadataParameter.DATA_PROVIDER_REF });

    /**
     * Hidden parameter with an empty final string rather than a collection.
     */
    public static final IMetadataParameter TEMPLATE_PROPERTIES = MetadataParameterDefinition.createHidden("TEMPLATE_PROPERTIES",
                                                                                                                 Localization._TEMPLATE_PROPERTIES_CAP,
                                                                                                                 Localization._TEMPLATE_PROPERTIES_DESC,
                                                                                                                 SharedMetadataParameterGroup.PGR_ITEM_DATABINDING,
                                                                                                                 "");

    /**
     * Eleven alternatives with ITEM_PROPERTIES passed last. QUERYVIEW_, ATTRIBUTE_, CURRENCY_,
     * MULTI_DATA_CELLS_, ALL_STRUCT_MEMBERS_ and TEMPLATE_PROPERTIES are defined above but not
     * listed here, so offering one means extending this array. It gets setPosition(11) in the
     * bookmarks sequence.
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
     * Hidden parameter with an empty final string; PROPERTIES_SET passes it last.
     */
    public static final IMetadataParameter  PROP_SET_PREDEFINED = 
        MetadataParameterDefinition.createHidden("PROP_SET_PREDEFINED", Localization._PREDEFINED_CAP, Localization._PREDEFINED_DESC,
                                                 SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE,
                                                 "");

    /**
     * Technical name with the NONE F4 type. It is a child of PROP_SET_SINGLE_VALUE and
     * ADV_PROPERTY.
     */
    public static final IMetadataParameter  PROPERTY_NAME = 
        MetadataParameterDefinition.createTechnicalName("PROPERTY_NAME", Localization._PROPERTY_NAME_CAP, Localization._PROPERTY_NAME_DESC,
                                                        MdParameterF4Type.NONE,
                                                        SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE);

    /**
     * Text parameter sharing the _CAPTION_CAP and _CAPTION_DESC constants with GROUP_CAPTION.
     */
    public static final IMetadataParameter  PROPERTY_CAPTION = 
        MetadataParameterDefinition.createText("PROPERTY_CAPTION", Localization._CAPTION_CAP, Localization._CAPTION_DESC, 
                                               SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE,
                                               "");

    /**
     * Technical name with the NONE F4 type, used only in ADV_PROPERTY.
     */
    public static final IMetadataParameter  PROPERTY_PARENT = 
        MetadataParameterDefinition.createTechnicalName("PROPERTY_PARENT", Localization._PROPERTY_PARENT_CAP, Localization._PROPERTY_PARENT_DESC,
                                                        MdParameterF4Type.NONE,
                                                        SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE);

    /**
     * Name plus caption. ADV_PROPERTY further down uses the same texts and adds PROPERTY_PARENT.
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

    /**
     * Text parameter with an empty final string; the second child of PROP_SET_SINGLE_GROUP.
     */
    public static final IMetadataParameter  GROUP_CAPTION = 
        MetadataParameterDefinition.createText("GROUP_CAPTION", Localization._CAPTION_CAP, Localization._CAPTION_DESC,
                                               SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE,
                                               "");

    /**
     * Collection of GROUP_NAME and GROUP_CAPTION.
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
     * Ordered list of ADV_PROPERTY; the last child of GROUP_CONTAINER.
     */
    public static final IMetadataParameter  ADV_PROPERTIES_LIST = 
        MetadataParameterDefinition.createOrderedList("ADV_PROPERTIES_LIST", 
                                                      Localization._PROPERTIES_LIST_CAP, 
                                                      Localization._PROPERTIES_LIST_DESC, 
                                                      SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE,
                                                      ADV_PROPERTY);

    /**
     * Text parameter with an empty final string; the first child of GROUP_CONTAINER.
     */
    public static final IMetadataParameter  GROUP_DESC = 
        MetadataParameterDefinition.createText("GROUP_DESC", Localization._GROUP_DESC_CAP, Localization._GROUP_DESC_DESC,
                                               SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE,
                                               "");

    /**
     * A group: description, the COLUMN_INDEX integer built near the top with -1, and the property
     * list.
     */
    public static final IMetadataParameter  GROUP_CONTAINER = 
        MetadataParameterDefinition.createCollection("GROUP_CONTAINER", Localization._GROUP_CONTAINER_CAP, Localization._GROUP_CONTAINER_DESC, 
                                                     SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE,
                                                     new IMetadataParameter[]{ GROUP_DESC, COLUMN_INDEX, ADV_PROPERTIES_LIST });

    /**
     * Ordered list of GROUP_CONTAINER; the last alternative of PROPERTIES_SET.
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
         * Registry that must stay above the three group-display constants.
         */
        private static final Map s_collection = new HashMap();
        /**
         * Registered as "DEFAULT".
         */
        public static final PROPERTIES_GROUP_DISPLAY_Value F4_PGD_DEFAULT = new PROPERTIES_GROUP_DISPLAY_Value("DEFAULT", Localization._PGD_DEFAULT, Localization._PGD_DEFAULT);
        /**
         * Registered as "TABS".
         */
        public static final PROPERTIES_GROUP_DISPLAY_Value F4_PGD_TABS = new PROPERTIES_GROUP_DISPLAY_Value("TABS", Localization._PGD_TABS, Localization._PGD_TABS);
        /**
         * Registered as "HEADLINE".
         */
        public static final PROPERTIES_GROUP_DISPLAY_Value F4_PGD_HEADLINE = new PROPERTIES_GROUP_DISPLAY_Value("HEADLINE", Localization._PGD_HEADLINE, Localization._PGD_HEADLINE);

        /**
         * Registers through the class-qualified name of the same static map used by get.
         */
        public PROPERTIES_GROUP_DISPLAY_Value(String name, String caption, String description)
        {
            super(name, Localization.class, caption, description);
            PROPERTIES_GROUP_DISPLAY_Value.s_collection.put(name, this);
        }

        /**
         * Example: get("tabs") becomes "TABS" and returns F4_PGD_TABS.
         */
        public final static PROPERTIES_GROUP_DISPLAY_Value get(String name)
        {
            return (PROPERTIES_GROUP_DISPLAY_Value) s_collection.get(name.toUpperCase(Locale.ENGLISH));
        }
    }

    /**
     * Choice over the three display values, with F4_PGD_DEFAULT passed last; it gets
     * setPosition(32).
     */
    public static final IMetadataParameter PROPERTIES_GROUP_DISPLAY = MetadataParameterDefinition.createChoiceTechnicalName("PROPERTIES_GROUP_DISPLAY",
                                                                                                                                   Localization._PROP_GROUP_DISPLAY,
                                                                                                                                   Localization._PROP_GROUP_DISPLAY,
                                                                                                                                   SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE,
                                                                                                                                   new IMetadataF4[]{ PROPERTIES_GROUP_DISPLAY_Value.F4_PGD_DEFAULT, PROPERTIES_GROUP_DISPLAY_Value.F4_PGD_TABS, PROPERTIES_GROUP_DISPLAY_Value.F4_PGD_HEADLINE },
                                                                                                                                   PROPERTIES_GROUP_DISPLAY_Value.F4_PGD_DEFAULT);

    /**
     * Technical name with the NONE F4 type, unlike INITIAL_TAB, which is an integer. It gets
     * setPosition(33).
     */
    public static final IMetadataParameter PROPERTIES_INITIAL_TAB = MetadataParameterDefinition.createTechnicalName("PROPERTIES_INITIAL_TAB",
                                                                                                                           Localization._INITIAL_TAB,
                                                                                                                           Localization._INITIAL_TAB,
                                                                                                                           MdParameterF4Type.NONE,
                                                                                                                           SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE);

    /**
     * Hidden parameter with an empty final string; PROP_TITLE passes it last.
     */
    public static final IMetadataParameter TITLE_STANDARD = MetadataParameterDefinition.createHidden("TITLE_STANDARD", 
                                                                                                           Localization._0216_STANDARD,
                                                                                                           Localization._0216_STANDARD,
                                                                                                           SharedMetadataParameterGroup.PGR_ITEM_DATABINDING,
                                                                                                           "");

    /**
     * Choice between NONE and TITLE_STANDARD. It gets setPosition(26) in the second sequence.
     */
    public static final IMetadataParameter PROP_TITLE = MetadataParameterDefinition.createChoice("PROP_TITLE",
                                                                                                        Localization._0310_TITLE,
                                                                                                        Localization._0310_TITLE,
                                                                                                        SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE,
                                                                                                        new IMetadataParameter[]{ NONE, TITLE_STANDARD },
                                                                                                        TITLE_STANDARD);

    /**
     * Value class for three result visibilities. Its keys "VISIBLE" and "HIDDEN" repeat
     * VISIBILITY_Value's, but each class keeps its own map, so each get returns its own instance.
     */
    public static final class RESULT_VISIBILITY_Value extends MetadataF4
    {
        /**
         * Registry that must stay above the three constants.
         */
        private static final Map s_collection = new HashMap();
        /**
         * Registered as "VISIBLE".
         */
        public static final RESULT_VISIBILITY_Value F4_RV_VISIBLE = new RESULT_VISIBILITY_Value("VISIBLE",
                                                                                                    Localization._RESULT_VISIB_VISIBLE_CAP,
                                                                                                    Localization._RESULT_VISIB_VISIBLE_DESC);
        /**
         * Registered as "HIDDEN".
         */
        public static final RESULT_VISIBILITY_Value F4_RV_HIDDEN = new RESULT_VISIBILITY_Value("HIDDEN",
                                                                                                     Localization._RESULT_VISIB_HIDDEN_CAP,
                                                                                                     Localization._RESULT_VISIB_HIDDEN_DESC);
        /**
         * Registered as "CONDITIONAL".
         */
        public static final RESULT_VISIBILITY_Value F4_RV_CONDITIONAL = new RESULT_VISIBILITY_Value("CONDITIONAL",
                                                                                                          Localization._RESULT_VISIBILITY_COND_CAP,
                                                                                                          Localization._RESULT_VISIB_COND_DESC);

        /**
         * Registers through the class-qualified name of this class's own map.
         */
        public RESULT_VISIBILITY_Value(String name, String caption, String description)
        {
            super(name, Localization.class, caption, description);
            RESULT_VISIBILITY_Value.s_collection.put(name, this);
        }

        /**
         * Upper-cases with Locale.ENGLISH; unknown names yield null.
         */
        public final static RESULT_VISIBILITY_Value get(String name)
        {
            return (RESULT_VISIBILITY_Value) s_collection.get(name.toUpperCase(Locale.ENGLISH));
        }
    }

    /**
     * Passes F4_RV_CONDITIONAL, the third entry of the list, last rather than the first.
     */
    public static final IMetadataParameter RESULT_VISIBILITY = MetadataParameterDefinition.createChoiceTechnicalName("RESULT_VISIBILITY",
                                                                                                                           Localization._RESULT_VISIBILITY_CAP,
                                                                                                                           Localization._RESULT_VISIBILITY_DESC,
                                                                                                                           SharedMetadataParameterGroup.PGR_ITEM_DATABINDING,
                                                                                                                           new IMetadataF4[]{ RESULT_VISIBILITY_Value.F4_RV_VISIBLE, RESULT_VISIBILITY_Value.F4_RV_HIDDEN, RESULT_VISIBILITY_Value.F4_RV_CONDITIONAL },
                                                                                                                           RESULT_VISIBILITY_Value.F4_RV_CONDITIONAL);

    /**
     * Value class for two result alignments.
     */
    public static final class RESULT_ALIGNMENT_Value extends MetadataF4
    {
        /**
         * Registry that must stay above the two constants.
         */
        private static final Map s_collection = new HashMap();
        /**
         * Registered as "TOP".
         */
        public static final RESULT_ALIGNMENT_Value F4_TOP = new RESULT_ALIGNMENT_Value("TOP",
                                                                                             Localization._RESULT_ALIGNMENT_TOP_CAP,
                                                                                             Localization._RESULT_ALIGNMENT_TOP_DESC);
        /**
         * Registered as "BOTTOM".
         */
        public static final RESULT_ALIGNMENT_Value F4_BOTTOM = new RESULT_ALIGNMENT_Value("BOTTOM",
                                                                                                  Localization._RESULT_ALIGNM_BOTTOM_CAP,
                                                                                                  Localization._RESULT_ALIGNM_BOTTOM_DESC);

        /**
         * Registers through the class-qualified map name.
         */
        public RESULT_ALIGNMENT_Value(String name, String caption, String description)
        {
            super(name, Localization.class, caption, description);
            RESULT_ALIGNMENT_Value.s_collection.put(name, this);
        }

        /**
         * Example: get("bottom") becomes "BOTTOM" and returns F4_BOTTOM.
         */
        public final static RESULT_ALIGNMENT_Value get(String name)
        {
            return (RESULT_ALIGNMENT_Value) s_collection.get(name.toUpperCase(Locale.ENGLISH));
        }
    }

    /**
     * Passes F4_BOTTOM, the second entry, last.
     */
    public static final IMetadataParameter RESULT_ALIGNMENT = MetadataParameterDefinition.createChoiceTechnicalName("RESULT_ALIGNMENT",
                                                                                                                            Localization._RESULT_ALIGNMENT_CAP,
                                                                                                                            Localization._RESULT_ALIGNMENT_DESC,
                                                                                                                            SharedMetadataParameterGroup.PGR_ITEM_DATABINDING,
                                                                                                                            new IMetadataF4[]{ RESULT_ALIGNMENT_Value.F4_TOP, RESULT_ALIGNMENT_Value.F4_BOTTOM },
                                                                                                                            RESULT_ALIGNMENT_Value.F4_BOTTOM);

    /**
     * Technical name with the STANDARD F4 type.
     */
    public static final IMetadataParameter CONDITION = MetadataParameterDefinition.createTechnicalName("CONDITION",
                                                                                                               Localization._CONDITION_CAP,
                                                                                                               Localization._CONDITION_DESC,
                                                                                                               MdParameterF4Type.STANDARD,
                                                                                                               SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);

    /**
     * Technical name named "EXCEPTION" with the STANDARD F4 type; it has no relation to
     * EXCEPTION_RENDERING below.
     */
    public static final IMetadataParameter EXCEPTION = MetadataParameterDefinition.createTechnicalName("EXCEPTION",
                                                                                                               Localization._EXCEPTION_CAP,
                                                                                                               Localization._EXCEPTION_DESC,
                                                                                                               MdParameterF4Type.STANDARD,
                                                                                                               SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);

  //----------------------------------------------------------------------------
  public static final class OBJECT_STATE_Value extends MetadataF4
  {
    /**
     * Declared first, although the constructor comes before the constants here. Only field order
     * affects initialization, so the map exists when F4_TOGGLE registers.
     */
    private static final Map s_collection = new HashMap();
    /**
     * Registers under the given name.
     */
    public OBJECT_STATE_Value(String name, String caption, String description)
    {
      super(name, Localization.class, caption, description);
      s_collection.put(name, this);
    }

    /**
     * Registered as "TOGGLE" and declared first, though OBJECT_STATE lists it last.
     */
    public static final OBJECT_STATE_Value F4_TOGGLE =
      new OBJECT_STATE_Value("TOGGLE", Localization._TOGGLE_CAP, Localization._TOGGLE_DESC);

    /**
     * Registered as "ACTIVE".
     */
    public static final OBJECT_STATE_Value F4_ACTIVE =
      new OBJECT_STATE_Value("ACTIVE", Localization._ACTIVE_CAP, Localization._ACTIVE_DESC);

    /**
     * Registered as "INACTIVE".
     */
    public static final OBJECT_STATE_Value F4_INACTIVE =
      new OBJECT_STATE_Value("INACTIVE", Localization._INACTIVE_CAP, Localization._INACTIVE_DESC);

    /**
     * Uses Class.cast instead of a cast expression; Class.cast returns null for null. Because the
     * class is final, every entry put by the constructor is of this type, so the cast cannot fail.
     */
    public static final OBJECT_STATE_Value get(String name)
    {
      return OBJECT_STATE_Value.class.cast(s_collection.get(name.toUpperCase(Locale.ENGLISH)));
    }
  }

  /**
   * Lists ACTIVE, INACTIVE, TOGGLE, an order that differs from declaration, with F4_ACTIVE passed
   * last.
   */
  public static final IMetadataParameter OBJECT_STATE = MetadataParameterDefinition
      .createChoiceTechnicalName("OBJECT_STATE",
          Localization._OBJSTATE_CAP, Localization._OBJSTATE_DESC,
          SharedMetadataParameterGroup.PGR_ITEM_DATABINDING,
          new IMetadataF4[] {
              OBJECT_STATE_Value.F4_ACTIVE,
              OBJECT_STATE_Value.F4_INACTIVE,
              OBJECT_STATE_Value.F4_TOGGLE }, OBJECT_STATE_Value.F4_ACTIVE);

  //----------------------------------------------------------------------------
  public static final IMetadataParameter CHARACTERISTIC_MEMBER = MetadataParameterDefinition
      .createCollection(
          "CHARACTERISTIC_MEMBER",
          Localization._CHARACTERISTIC_MEMBER_CAP,
          Localization._CHARACTERISTIC_MEMBER_DESC,
          SharedMetadataParameterGroup.PGR_ITEM_DATABINDING,
          new IMetadataParameter[] {
              CHARACTERISTIC, MEMBER_NAME });

  //----------------------------------------------------------------------------
  public static final IMetadataParameter DATA_CELL = MetadataParameterDefinition.createUnorderedList("DATA_CELL",
          Localization._DATA_CELL_CAP, Localization._DATA_CELL_DESC,
          SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, CHARACTERISTIC_MEMBER);

  //----------------------------------------------------------------------------
  public static final class PRESENTATION_AREA_Value extends MetadataF4
  {
    /**
     * Registry that must stay above the five constants.
     */
    private static final Map s_collection = new HashMap();
    /**
     * Registers under the given name.
     */
    public PRESENTATION_AREA_Value(String name, String caption, String description)
    {
      super(name, Localization.class, caption, description);
      s_collection.put(name, this);
    }

    /**
     * Registered as "MEMBER_ACCESS", not as its field name; get("member_access") returns
     * F4_PA_CHARACTERISTIC.
     */
    public static final PRESENTATION_AREA_Value F4_PA_CHARACTERISTIC =
      new PRESENTATION_AREA_Value("MEMBER_ACCESS", Localization._DATA_AREA_CHARACT_CAP, Localization._DATA_AREA_CHARACT_DESC);

    /**
     * Registered as "RESULT_SET".
     */
    public static final PRESENTATION_AREA_Value F4_PA_RESULT =
      new PRESENTATION_AREA_Value("RESULT_SET", Localization._DATA_AREA_RESULT_CAP, Localization._DATA_AREA_RESULT_DESC);

    /**
     * Registered as "SELECTION".
     */
    public static final PRESENTATION_AREA_Value F4_PA_SELECTION =
      new PRESENTATION_AREA_Value("SELECTION", Localization._DATA_AREA_SELECTION_CAP, Localization._DATA_AREA_SELECTION_DESC);

    /**
     * Registered as "ALL": get("ALL") returns F4_PA_CHARACTERISTIC_AND_RESULT, and
     * get("CHARACTERISTIC_AND_RESULT") returns null.
     */
    public static final PRESENTATION_AREA_Value F4_PA_CHARACTERISTIC_AND_RESULT =
      new PRESENTATION_AREA_Value("ALL", Localization._DATA_AREA_BOTH_CAP, Localization._DATA_AREA_BOTH_DESC);

    /**
     * Registered as "DEFAULT", and listed first in PRESENTATION_AREA.
     */
    public static final PRESENTATION_AREA_Value F4_PA_DEFAULT =
      new PRESENTATION_AREA_Value("DEFAULT", Localization._DATA_AREA_DEFAULT_CAP, Localization._DATA_AREA_DEFAULT_DESC);

    /**
     * Returns null for unknown names, since Class.cast passes null through.
     */
    public static final PRESENTATION_AREA_Value get(String name)
    {
      return PRESENTATION_AREA_Value.class.cast(s_collection.get(name.toUpperCase(Locale.ENGLISH)));
    }
  }

  /**
   * Lists DEFAULT first but passes F4_PA_CHARACTERISTIC_AND_RESULT last. It is reused by every
   * SORT_BY_* collection except SORT_BY_VALUE.
   */
  public static final IMetadataParameter PRESENTATION_AREA = MetadataParameterDefinition
      .createChoiceTechnicalName("PRESENTATION_AREA",
          Localization._DATA_AREA_CAP, Localization._DATA_AREA_DESC,
          SharedMetadataParameterGroup.PGR_ITEM_DATABINDING,
          new IMetadataF4[]{
            PRESENTATION_AREA_Value.F4_PA_DEFAULT,
            PRESENTATION_AREA_Value.F4_PA_CHARACTERISTIC,
            PRESENTATION_AREA_Value.F4_PA_RESULT,
            PRESENTATION_AREA_Value.F4_PA_SELECTION,
            PRESENTATION_AREA_Value.F4_PA_CHARACTERISTIC_AND_RESULT
          },
          PRESENTATION_AREA_Value.F4_PA_CHARACTERISTIC_AND_RESULT);

  //----------------------------------------------------------------------------
  public static final IMetadataParameter SORT_BY_DEFAULT = MetadataParameterDefinition.createCollection(
      "SORT_BY_DEFAULT",
      Localization._SORT_BY_DEFAULT_CAP,
      Localization._SORT_BY_DEFAULT_DESC,
      SharedMetadataParameterGroup.PGR_ITEM_DATABINDING,
      new IMetadataParameter[] {
          SharedMetadataParameter.DIRECTION,
          PRESENTATION_AREA });

  //----------------------------------------------------------------------------
  public static final IMetadataParameter SORT_BY_CHARACTERISTIC_MEMBER = MetadataParameterDefinition.createCollection(
      "SORT_BY_CHARACTERISTIC_MEMBER",
      Localization._SORT_BY_CHAR_MEM_CAP,
      Localization._SORT_BY_CHAR_MEM_DESC,
      SharedMetadataParameterGroup.PGR_ITEM_DATABINDING,
      new IMetadataParameter[] {
          MEMBER_PRESENTATION,
          SharedMetadataParameter.DIRECTION,
          PRESENTATION_AREA });

  //----------------------------------------------------------------------------
  public static final IMetadataParameter SORT_BY_ATTRIBUTE_MEMBER = MetadataParameterDefinition.createCollection(
      "SORT_BY_ATTRIBUTE_MEMBER",
      Localization._SORT_BY_ATTR_MEM_CAP,
      Localization._SORT_BY_ATTR_MEM_DESC,
      SharedMetadataParameterGroup.PGR_ITEM_DATABINDING,
      new IMetadataParameter[] {
          ATTRIBUTE,
          MEMBER_PRESENTATION,
          SharedMetadataParameter.DIRECTION,
          PRESENTATION_AREA });

  //----------------------------------------------------------------------------
  public static final IMetadataParameter SORT_BY_VALUE = MetadataParameterDefinition.createCollection(
      "SORT_BY_VALUE",
      Localization._SORT_BY_VALUE_CAP,
      Localization._SORT_BY_VALUE_DESC,
      SharedMetadataParameterGroup.PGR_ITEM_DATABINDING,
      new IMetadataParameter[] {
          DATA_CELL,
          SharedMetadataParameter.DIRECTION });

  //----------------------------------------------------------------------------
  public static final IMetadataParameter SORT_BY_SELECTION = MetadataParameterDefinition.createCollection(
      "SORT_BY_SELECTION",
      Localization._SORT_BY_SELECTION_CAP,
      Localization._SORT_BY_SELECTION_DESC,
      SharedMetadataParameterGroup.PGR_ITEM_DATABINDING,
      new IMetadataParameter[] {
          SharedMetadataParameter.DIRECTION,
          PRESENTATION_AREA });

  //----------------------------------------------------------------------------
  public static final IMetadataParameter SORT_BY_HIERARCHY = MetadataParameterDefinition.createCollection(
      "SORT_BY_HIERARCHY",
      Localization._SORT_BY_HIERARCHY_CAP,
      Localization._SORT_BY_HIERARCHY_DESC,
      SharedMetadataParameterGroup.PGR_ITEM_DATABINDING,
      new IMetadataParameter[] {
          PRESENTATION_AREA });

  //----------------------------------------------------------------------------
  public static final IMetadataParameter SORTING_TYPE = MetadataParameterDefinition.createChoice(
      "SORTING_TYPE",
      Localization._SORTING_TYPE_CAP, Localization._SORTING_TYPE_DESC,
      SharedMetadataParameterGroup.PGR_ITEM_DATABINDING,
      new IMetadataParameter[] {
          SORT_BY_CHARACTERISTIC_MEMBER,
          SORT_BY_ATTRIBUTE_MEMBER,
          SORT_BY_VALUE,
          SORT_BY_SELECTION,
          SORT_BY_HIERARCHY,
          SORT_BY_DEFAULT },
      SORT_BY_CHARACTERISTIC_MEMBER);

  //----------------------------------------------------------------------------
  public static final IMetadataParameter DECIMAL_PLACES = MetadataParameterDefinition.createInteger(
      "DECIMAL_PLACES",
      Localization._DECIMAL_PLACES_CAP,
      Localization._DECIMAL_PLACES_DESC,
      SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, -1);

  //----------------------------------------------------------------------------
  public static final IMetadataParameter SCALING_FACTOR = MetadataParameterDefinition.createInteger(
      "SCALING_FACTOR",
      Localization._SCALING_FACTOR_CAP,
      Localization._SCALING_FACTOR_DESC,
      SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 0);

  //----------------------------------------------------------------------------
  public static final IMetadataParameter EMPHASIZED = MetadataParameterDefinition.createBoolean("EMPHASIZED",
          Localization._EMPHASIZED_CAP, Localization._EMPHASIZED_DESC,
          SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, false);

  //----------------------------------------------------------------------------
  public static final IMetadataParameter CUMULATION = MetadataParameterDefinition.createBoolean("CUMULATION",
          Localization._CUMULATION_CAP, Localization._CUMULATION_DESC,
          SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, false);

  //----------------------------------------------------------------------------
  public static final class DETAIL_CALCULATION_Value extends MetadataF4
  {
    /**
     * Registry for the fourteen detail calculations; it must stay above them.
     */
    private static final Map s_collection = new HashMap();
    /**
     * Registers under the given name.
     */
    public DETAIL_CALCULATION_Value(String name, String caption, String description)
    {
      super(name, Localization.class, caption, description);
      s_collection.put(name, this);
    }

    /**
     * Registered as "NONE", a key that also exists in RESULT_CALCULATION_Value's separate map.
     */
    public static final DETAIL_CALCULATION_Value F4_NONE =
      new DETAIL_CALCULATION_Value("NONE", Localization._NO_LIST_CALCULATION_CAP, Localization._NO_LIST_CALCULATION_DESC);

    /**
     * Registered as "HIDE".
     */
    public static final DETAIL_CALCULATION_Value F4_HIDE =
      new DETAIL_CALCULATION_Value("HIDE", Localization._HIDE_THE_VALUE_CAP, Localization._HIDE_THE_VALUE_DESC);

    /**
     * Registered as "NORMALIZE_OVERALL_RESULT".
     */
    public static final DETAIL_CALCULATION_Value F4_NORMALIZE_OVERALL_RESULT =
      new DETAIL_CALCULATION_Value("NORMALIZE_OVERALL_RESULT", Localization._NORMALIZE_GRAND_RESULT_CAP, Localization._NORM_GRAND_RESULT_DESC);

    /**
     * Registered as "NORMALIZE_GROUP_RESULT".
     */
    public static final DETAIL_CALCULATION_Value F4_NORMALIZE_GROUP_RESULT =
      new DETAIL_CALCULATION_Value("NORMALIZE_GROUP_RESULT", Localization._NORMALIZE_GROUP_RESULT_CAP, Localization._NORM_GROUP_RESULT_DESC);

    /**
     * Registered, so get can return it, but not offered in DETAIL_CALCULATION's list.
     */
    public static final DETAIL_CALCULATION_Value F4_NORMALIZE_UNRESTRICTED_OVERALL_RESULT =
      new DETAIL_CALCULATION_Value("NORMALIZE_UNRESTRICTED_OVERALL_RESULT", Localization._NORMALIZE_GROUP_RESULT_CAP, Localization._NORM_GRAND_RESULT_DESC);

    /**
     * Registered as "RANK".
     */
    public static final DETAIL_CALCULATION_Value F4_RANK =
      new DETAIL_CALCULATION_Value("RANK", Localization._RANK_CAP, Localization._RANK_DESC);

    /**
     * Registered as "RANK_OLYMPIC".
     */
    public static final DETAIL_CALCULATION_Value F4_RANK_OLYMPIC =
      new DETAIL_CALCULATION_Value("RANK_OLYMPIC", Localization._OLYMPIK_RANK_CAP, Localization._OLYMPIK_RANK_DESC);

    /**
     * Registered as "SUM".
     */
    public static final DETAIL_CALCULATION_Value F4_SUM =
      new DETAIL_CALCULATION_Value("SUM", Localization._SUMMATION_CAP, Localization._SUMMATION_DESC);

    /**
     * Registered as "MIN".
     */
    public static final DETAIL_CALCULATION_Value F4_MIN =
      new DETAIL_CALCULATION_Value("MIN", Localization._MINIMUM_CAP, Localization._MINIMUM_DESC);

    /**
     * Registered as "MAX".
     */
    public static final DETAIL_CALCULATION_Value F4_MAX =
      new DETAIL_CALCULATION_Value("MAX", Localization._MAXIMUM_CAP, Localization._MAXIMUM_DESC);

    /**
     * Registered as "COUNTER".
     */
    public static final DETAIL_CALCULATION_Value F4_COUNTER =
      new DETAIL_CALCULATION_Value("COUNTER", Localization._COUNTER_CAP, Localization._COUNTER_DESC);

    /**
     * Registered as "COUNTER_ONLY_NORMAL".
     */
    public static final DETAIL_CALCULATION_Value F4_COUNTER_ONLY_NORMAL =
      new DETAIL_CALCULATION_Value("COUNTER_ONLY_NORMAL", Localization._COUNT_ALL_NORM_DET_CAP, Localization._COUNT_NORM_DETAILED_DESC);

    /**
     * Registered as "MOVING_AVERAGE".
     */
    public static final DETAIL_CALCULATION_Value F4_MOVING_AVERAGE =
      new DETAIL_CALCULATION_Value("MOVING_AVERAGE", Localization._MOVING_AVERAGE_CAP, Localization._MOVING_AVERAGE_DESC);

    /**
     * Registered as "MOVING_AVERAGE_ONLY_NORMAL".
     */
    public static final DETAIL_CALCULATION_Value F4_MOVING_AVERAGE_ONLY_NORMAL =
      new DETAIL_CALCULATION_Value("MOVING_AVERAGE_ONLY_NORMAL", Localization._NORMAL_MOVING_AVERAGE_CAP, Localization._NORMAL_MOVING_AVERAGE_DESC);

    /**
     * Uses Class.cast. Example: get("rank_olympic") becomes "RANK_OLYMPIC" and returns
     * F4_RANK_OLYMPIC.
     */
    public static final DETAIL_CALCULATION_Value get(String name)
    {
      return DETAIL_CALCULATION_Value.class.cast(s_collection.get(name.toUpperCase(Locale.ENGLISH)));
    }
  }

  /**
   * Offers 13 of the 14 registered values, with F4_NONE passed last.
   */
  public static final IMetadataParameter DETAIL_CALCULATION = MetadataParameterDefinition
    .createChoiceTechnicalName(
      "DETAIL_CALCULATION",
      Localization._DETAIL_CALCULATION_CAP, Localization._DETAIL_CALCULATION_DESC,
      SharedMetadataParameterGroup.PGR_ITEM_DATABINDING,
      new IMetadataF4[] {
        DETAIL_CALCULATION_Value.F4_NONE,
        DETAIL_CALCULATION_Value.F4_HIDE,
        DETAIL_CALCULATION_Value.F4_NORMALIZE_OVERALL_RESULT,
        DETAIL_CALCULATION_Value.F4_NORMALIZE_GROUP_RESULT,
        DETAIL_CALCULATION_Value.F4_RANK,
        DETAIL_CALCULATION_Value.F4_RANK_OLYMPIC,
        DETAIL_CALCULATION_Value.F4_SUM,
        DETAIL_CALCULATION_Value.F4_MIN,
        DETAIL_CALCULATION_Value.F4_MAX,
        DETAIL_CALCULATION_Value.F4_COUNTER,
        DETAIL_CALCULATION_Value.F4_COUNTER_ONLY_NORMAL,
        DETAIL_CALCULATION_Value.F4_MOVING_AVERAGE,
        DETAIL_CALCULATION_Value.F4_MOVING_AVERAGE_ONLY_NORMAL
      }, DETAIL_CALCULATION_Value.F4_NONE);

  //-------------------------------------------------------------------------
  public static final class DETAIL_CALCULATION_DIRECTION_Value extends MetadataF4
  {
    /**
     * Registry for the three directions.
     */
    private static final Map s_collection = new HashMap();
    /**
     * Registers under the given name.
     */
    public DETAIL_CALCULATION_DIRECTION_Value(String name, String caption, String description)
    {
      super(name, Localization.class, caption, description);
      s_collection.put(name, this);
    }

    /**
     * Registered as "DEFAULT"; it shares its caption and description constants with the
     * DETAIL_CALCULATION_DIRECTION parameter itself.
     */
    public static final DETAIL_CALCULATION_DIRECTION_Value F4_DEFAULT =
      new DETAIL_CALCULATION_DIRECTION_Value("DEFAULT", Localization._DETAIL_CALC_DIRECT_CAP, Localization._DETAIL_CALC_DIRECT_DESC);

    /**
     * Registered as "ROWS_AXIS".
     */
    public static final DETAIL_CALCULATION_DIRECTION_Value F4_ROWS_AXIS =
      new DETAIL_CALCULATION_DIRECTION_Value("ROWS_AXIS", Localization._CALCULATION_ON_ROWS_CAP, Localization._CALCULATION_ON_ROWS_DESC);

    /**
     * Registered as "COLUMNS_AXIS".
     */
    public static final DETAIL_CALCULATION_DIRECTION_Value F4_COLUMNS_AXIS =
      new DETAIL_CALCULATION_DIRECTION_Value("COLUMNS_AXIS", Localization._CALCULATION_ON_COLUMNS_CAP, Localization._CALC_ON_COLUMNS_DESC);

    /**
     * Uses Class.cast; unknown names yield null.
     */
    public static final DETAIL_CALCULATION_DIRECTION_Value get(String name)
    {
      return DETAIL_CALCULATION_DIRECTION_Value.class.cast(s_collection.get(name.toUpperCase(Locale.ENGLISH)));
    }
  }

  /**
   * Lists COLUMNS_AXIS before ROWS_AXIS, the reverse of declaration order, with F4_DEFAULT passed
   * last.
   */
  public static final IMetadataParameter DETAIL_CALCULATION_DIRECTION = MetadataParameterDefinition
      .createChoiceTechnicalName("DETAIL_CALCULATION_DIRECTION",
          Localization._DETAIL_CALC_DIRECT_CAP, Localization._DETAIL_CALC_DIRECT_DESC,
          SharedMetadataParameterGroup.PGR_ITEM_DATABINDING,
          new IMetadataF4[] {
              DETAIL_CALCULATION_DIRECTION_Value.F4_DEFAULT,
              DETAIL_CALCULATION_DIRECTION_Value.F4_COLUMNS_AXIS,
              DETAIL_CALCULATION_DIRECTION_Value.F4_ROWS_AXIS },
              DETAIL_CALCULATION_DIRECTION_Value.F4_DEFAULT);

  //----------------------------------------------------------------------------
  public static final IMetadataParameter APPLY_DETAIL_CALC_TO_RESULTS = MetadataParameterDefinition
      .createBoolean("APPLY_DETAIL_CALC_TO_RESULTS",
          Localization._APPLY_DETAIL_TO_RESULT_CAP, Localization._APPLY_DET_TO_RESULT_DESC,
          SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, false);

	/**
	 * Value class for 17 result calculations, all of which RESULT_CALCULATION offers. Keys such as
	 * "SUM", "MIN" and "MAX" also exist in DETAIL_CALCULATION_Value's map; each class's get
	 * returns its own instance.
	 */
	public static final class RESULT_CALCULATION_Value extends MetadataF4 {

	    /**
	     * Registry that must stay above the seventeen constants.
	     */
	    private static final Map s_collection = new HashMap();

	    /**
	     * Registered as "NONE"; passed last by RESULT_CALCULATION.
	     */
	    public static final RESULT_CALCULATION_Value F4_NONE = new RESULT_CALCULATION_Value("NONE",
		    Localization._NO_LIST_CALCULATION_CAP, Localization._NO_LIST_CALCULATION_DESC);
	    /**
	     * Registered as "HIDE".
	     */
	    public static final RESULT_CALCULATION_Value F4_HIDE = new RESULT_CALCULATION_Value("HIDE",
		    Localization._HIDE_VALUE_CAP, Localization._HIDE_VALUE_DESC);
	    /**
	     * Registered as "SUM".
	     */
	    public static final RESULT_CALCULATION_Value F4_SUM = new RESULT_CALCULATION_Value("SUM", Localization._SUMMATION_CAP,
		    Localization._SUMMATION_DESC);
	    /**
	     * Registered as "MAX".
	     */
	    public static final RESULT_CALCULATION_Value F4_MAX = new RESULT_CALCULATION_Value("MAX", Localization._MAX_DETAIL_CAP,
		    Localization._MAX_DETAIL_DESC);
	    /**
	     * Registered as "MIN".
	     */
	    public static final RESULT_CALCULATION_Value F4_MIN = new RESULT_CALCULATION_Value("MIN", Localization._MIN_DETAIL_CAP,
		    Localization._MIN_DETAIL_DESC);
	    /**
	     * Registered as "FIRST".
	     */
	    public static final RESULT_CALCULATION_Value F4_FIRST = new RESULT_CALCULATION_Value("FIRST", Localization._FIRST_VALUE_CAP,
		    Localization._FIRST_VALUE_DESC);
	    /**
	     * Registered as "FIRST_ONLY_NORMAL".
	     */
	    public static final RESULT_CALCULATION_Value F4_FIRST_ONLY_NORMAL = new RESULT_CALCULATION_Value("FIRST_ONLY_NORMAL",
		    Localization._FIRST_NORMAL_VALUE_CAP, Localization._FIRST_NORMAL_VALUE_DESC);
	    /**
	     * Registered as "LAST".
	     */
	    public static final RESULT_CALCULATION_Value F4_LAST = new RESULT_CALCULATION_Value("LAST", Localization._LAST_VALUE_CAP,
		    Localization._LAST_VALUE_DESC);
	    /**
	     * Registered as "LAST_ONLY_NORMAL".
	     */
	    public static final RESULT_CALCULATION_Value F4_LAST_ONLY_NORMAL = new RESULT_CALCULATION_Value("LAST_ONLY_NORMAL",
		    Localization._LAST_NORMAL_VALUE_CAP, Localization._LAST_NORMAL_VALUE_DESC);
	    /**
	     * Registered as "COUNT", not "COUNTER" as in the detail class.
	     */
	    public static final RESULT_CALCULATION_Value F4_COUNT = new RESULT_CALCULATION_Value("COUNT",
		    Localization._COUNT_ALL_DETAILED_CAP, Localization._COUNT_ALL_DETAILED_DESC);
	    /**
	     * Registered as "COUNT_ONLY_NORMAL".
	     */
	    public static final RESULT_CALCULATION_Value F4_COUNT_ONLY_NORMAL = new RESULT_CALCULATION_Value("COUNT_ONLY_NORMAL",
		    Localization._COUNT_ALL_NORM_DET_CAP, Localization._COUNT_NORM_DETAILED_DESC);
	    /**
	     * Registered as "AVERAGE".
	     */
	    public static final RESULT_CALCULATION_Value F4_AVERAGE = new RESULT_CALCULATION_Value("AVERAGE", Localization._AVERAGE_CAP,
		    Localization._AVERAGE_DESC);
	    /**
	     * Registered as "AVERAGE_ONLY_NORMAL".
	     */
	    public static final RESULT_CALCULATION_Value F4_AVERAGE_ONLY_NORMAL = new RESULT_CALCULATION_Value(
		    "AVERAGE_ONLY_NORMAL", Localization._AVERAGE_NORMAL_CAP, Localization._AVERAGE_NORMAL_DESC);
	    /**
	     * Registered as "MEDIAN".
	     */
	    public static final RESULT_CALCULATION_Value F4_MEDIAN = new RESULT_CALCULATION_Value("MEDIAN", Localization._MEDIAN_CAP,
		    Localization._MEDIAN_DESC);
	    /**
	     * Registered as "MEDIAN_ONLY_NORMAL".
	     */
	    public static final RESULT_CALCULATION_Value F4_MEDIAN_ONLY_NORMAL = new RESULT_CALCULATION_Value("MEDIAN_ONLY_NORMAL",
		    Localization._MEDIAN_NORMAL_CAP, Localization._MEDIAN_NORMAL_DESC);
	    /**
	     * Registered as "VARIANCE".
	     */
	    public static final RESULT_CALCULATION_Value F4_VARIANCE = new RESULT_CALCULATION_Value("VARIANCE",
		    Localization._VARIANCE_CAP, Localization._VARIANCE_DESC);
	    /**
	     * Registered as "DEVIATION".
	     */
	    public static final RESULT_CALCULATION_Value F4_DEVIATION = new RESULT_CALCULATION_Value("DEVIATION",
		    Localization._DEVIATION_CAP, Localization._DEVIATION_DESC);

	    /**
	     * Registers under the given name.
	     */
	    public RESULT_CALCULATION_Value(String name, String caption, String description) {
	        super(name, Localization.class, caption, description);
	        s_collection.put(name, this);
	    }

	    /**
	     * Example: get("median") becomes "MEDIAN" and returns F4_MEDIAN.
	     */
	    public static final RESULT_CALCULATION_Value get(String name) {
	        return (RESULT_CALCULATION_Value) s_collection.get(name.toUpperCase(Locale.ENGLISH));
	    }
	}

	/**
	 * Lists all seventeen values in declaration order, with F4_NONE passed last.
	 */
	public static final IMetadataParameter RESULT_CALCULATION = MetadataParameterDefinition.createChoiceTechnicalName(
    "RESULT_CALCULATION", Localization._RESULT_CALCULATION_CAP, Localization._RESULT_CALCULATION_DESC,
    SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, new IMetadataF4[] { RESULT_CALCULATION_Value.F4_NONE,
        RESULT_CALCULATION_Value.F4_HIDE, RESULT_CALCULATION_Value.F4_SUM, RESULT_CALCULATION_Value.F4_MAX,
        RESULT_CALCULATION_Value.F4_MIN, RESULT_CALCULATION_Value.F4_FIRST, RESULT_CALCULATION_Value.F4_FIRST_ONLY_NORMAL,
        RESULT_CALCULATION_Value.F4_LAST, RESULT_CALCULATION_Value.F4_LAST_ONLY_NORMAL, RESULT_CALCULATION_Value.F4_COUNT,
        RESULT_CALCULATION_Value.F4_COUNT_ONLY_NORMAL, RESULT_CALCULATION_Value.F4_AVERAGE,
        RESULT_CALCULATION_Value.F4_AVERAGE_ONLY_NORMAL, RESULT_CALCULATION_Value.F4_MEDIAN,
        RESULT_CALCULATION_Value.F4_MEDIAN_ONLY_NORMAL, RESULT_CALCULATION_Value.F4_VARIANCE,
        RESULT_CALCULATION_Value.F4_DEVIATION }, RESULT_CALCULATION_Value.F4_NONE);

	/**
	 * Databinding boolean with false passed.
	 */
	public static final IMetadataParameter RESULT_CALC_BASED_CALC_VALUES = MetadataParameterDefinition.createBoolean(
    "RESULT_CALC_BASED_CALC_VALUES", Localization._RESULT_CALC_ON_VALUE_CAP, Localization._RESULT_CALC_ON_VALUE_DESC,
    SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, false);

	/**
	 * Integer with 0 passed.
	 */
	public static final IMetadataParameter INITIAL_DRILL_LEVEL = MetadataParameterDefinition.createInteger(
    "INITIAL_DRILL_LEVEL", Localization._INITIAL_DRILL_LEVEL_CAP, Localization._INITIAL_DRILL_LEVEL_DESC,
    SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 0);

	/**
	 * The name string is "INDEPENDENT"; DRILL_CONTEXT passes this parameter last.
	 */
	public static final IMetadataParameter DRILL_CONTEXT_INDEPENDENT = MetadataParameterDefinition.createText("INDEPENDENT",
    Localization._INDEPENDENT_CAP, Localization._INDEPENDENT_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "");

	/**
	 * The name string is "DETAILS_ON_ROWS".
	 */
	public static final IMetadataParameter DRILL_CONTEXT_DETAILS_ON_ROWS = MetadataParameterDefinition.createText(
    "DETAILS_ON_ROWS", Localization._DETAILS_ON_ROWS_CAP, Localization._DETAILS_ON_ROWS_DESC,
    SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "");

	/**
	 * The name string is "DETAILS_ON_COLUMNS".
	 */
	public static final IMetadataParameter DRILL_CONTEXT_DETAILS_ON_COLUMNS = MetadataParameterDefinition.createText(
    "DETAILS_ON_COLUMNS", Localization._DETAILS_ON_COLUMNS_CAP, Localization._DETAILS_ON_COLUMNS_DESC,
    SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "");

	/**
	 * The name string is "CHARACTERISTICS"; an unordered list of CHARACTERISTIC.
	 */
	public static final IMetadataParameter DRILL_CONTEXT_CHARACTERISTICS = MetadataParameterDefinition
    .createUnorderedList("CHARACTERISTICS", Localization._CHARACTERISTICS_CAP, Localization._CHARACTERISTICS_DESC,
                         SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, CHARACTERISTIC);

	/**
	 * Four alternatives, with DRILL_CONTEXT_INDEPENDENT passed last.
	 */
	public static final IMetadataParameter DRILL_CONTEXT = MetadataParameterDefinition.createChoice("DRILL_CONTEXT",
    Localization._DRILL_CONTEXT_CAP, Localization._DRILL_CONTEXT_DESC,
    SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, new IMetadataParameter[] { DRILL_CONTEXT_INDEPENDENT,
        DRILL_CONTEXT_DETAILS_ON_ROWS, DRILL_CONTEXT_DETAILS_ON_COLUMNS, DRILL_CONTEXT_CHARACTERISTICS },
    DRILL_CONTEXT_INDEPENDENT);

	/**
	 * Value class for five condition states.
	 */
	public static final class CONDITION_STATE_Value extends MetadataF4 {

	    /**
	     * Registry that must stay above the five constants.
	     */
	    private static final Map s_collection = new HashMap();

	    /**
	     * Registered as "ACTIVE".
	     */
	    public static final CONDITION_STATE_Value F4_ACTIVE = new CONDITION_STATE_Value("ACTIVE", Localization._ACTIVE_CAP,
		    Localization._ACTIVE_DESC);
	    /**
	     * Registered as "INACTIVE".
	     */
	    public static final CONDITION_STATE_Value F4_INACTIVE = new CONDITION_STATE_Value("INACTIVE",
		    Localization._INACTIVE_CAP, Localization._INACTIVE_DESC);
	    /**
	     * Registered as "GEOMETRY", not under its field name; get("geometry") returns
	     * F4_LIST_GEOMETRY.
	     */
	    public static final CONDITION_STATE_Value F4_LIST_GEOMETRY = new CONDITION_STATE_Value("GEOMETRY",
		    Localization._GEOMETRY_CAP, Localization._GEOMETRY_DESC);
	    /**
	     * Registered as "COMPETITION".
	     */
	    public static final CONDITION_STATE_Value F4_COMPETITION = new CONDITION_STATE_Value("COMPETITION",
		    Localization._COMPLETION_CAP, Localization._COMPLETION_DESC);
	    /**
	     * Registered as "INCOMPLETE".
	     */
	    public static final CONDITION_STATE_Value F4_INCOMPLETE = new CONDITION_STATE_Value("INCOMPLETE",
		    Localization._INCOMPLETE_CAP, Localization._INCOMPLETE_DESC);

	    /**
	     * Registers under the given name.
	     */
	    public CONDITION_STATE_Value(String name, String caption, String description) {
	        super(name, Localization.class, caption, description);
	        s_collection.put(name, this);
	    }

	    /**
	     * Upper-cases with Locale.ENGLISH; unknown names yield null.
	     */
	    public static final CONDITION_STATE_Value get(String name) {
	        return (CONDITION_STATE_Value) s_collection.get(name.toUpperCase(Locale.ENGLISH));
	    }
	}

	/**
	 * Lists the five states in declaration order, with F4_ACTIVE passed last.
	 */
	public static final IMetadataParameter CONDITION_STATE = MetadataParameterDefinition.createChoiceTechnicalName(
    "CONDITION_STATE", Localization._CONDITION_STATE_CAP, Localization._CONDITION_STATE_DESC,
    SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, new IMetadataF4[] { CONDITION_STATE_Value.F4_ACTIVE,
        CONDITION_STATE_Value.F4_INACTIVE, CONDITION_STATE_Value.F4_LIST_GEOMETRY, CONDITION_STATE_Value.F4_COMPETITION,
        CONDITION_STATE_Value.F4_INCOMPLETE }, CONDITION_STATE_Value.F4_ACTIVE);

	/**
	 * Built by createNumber, called qualified because it is not among the static imports. The name
	 * string is "EQUAL", and 0 is passed.
	 */
	public static final IMetadataParameter OPERATOR_EQUAL = MetadataParameterDefinition.createNumber("EQUAL",
    Localization._EQUAL_CAP, Localization._EQUAL_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 0);

	/**
	 * Name string "NOT_EQUAL", built by createNumber with 0.
	 */
	public static final IMetadataParameter OPERATOR_NOT_EQUAL = MetadataParameterDefinition.createNumber("NOT_EQUAL",
    Localization._NOT_EQUAL_CAP, Localization._NOT_EQUAL_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 0);

	/**
	 * Name string "GREATER_THAN", built by createNumber with 0.
	 */
	public static final IMetadataParameter OPERATOR_GREATER_THAN = MetadataParameterDefinition.createNumber("GREATER_THAN",
    Localization._GREATER_CAP, Localization._GREATER_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 0);

	/**
	 * Name string "GREATER_EQUAL", built by createNumber with 0.
	 */
	public static final IMetadataParameter OPERATOR_GREATER_EQUAL = MetadataParameterDefinition.createNumber("GREATER_EQUAL",
    Localization._GREATER_OR_EQUAL_CAP, Localization._GREATER_OR_EQUAL_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING,
    0);

	/**
	 * Name string "LESS_THAN", built by createNumber with 0.
	 */
	public static final IMetadataParameter OPERATOR_LESS_THAN = MetadataParameterDefinition.createNumber("LESS_THAN",
    Localization._LESS_CAP, Localization._LESS_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 0);

	/**
	 * Name string "LESS_EQUAL", built by createNumber with 0.
	 */
	public static final IMetadataParameter OPERATOR_LESS_EQUAL = MetadataParameterDefinition.createNumber("LESS_EQUAL",
    Localization._LESS_OR_EQUAL_CAP, Localization._LESS_OR_EQUAL_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 0);

	/**
	 * Integer rather than number, with 5 passed; BOTTOM_COUNT below does the same.
	 */
	public static final IMetadataParameter OPERATOR_TOP_COUNT = MetadataParameterDefinition.createInteger("TOP_COUNT",
    Localization._TOP_N_VALUES_CAP, Localization._TOP_N_VALUES_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 5);

	/**
	 * Integer with 5 passed.
	 */
	public static final IMetadataParameter OPERATOR_BOTTOM_COUNT = MetadataParameterDefinition.createInteger("BOTTOM_COUNT",
    Localization._BOTTOM_N_VALUES_CAP, Localization._BOTTOM_N_VALUES_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING,
    5);

	/**
	 * Number with 0 passed, like the other sum and percentage operators.
	 */
	public static final IMetadataParameter OPERATOR_TOP_SUM = MetadataParameterDefinition.createNumber("TOP_SUM",
    Localization._TOP_SUM_VALUES_CAP, Localization._TOP_SUM_VALUES_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 0);

	/**
	 * Number with 0 passed.
	 */
	public static final IMetadataParameter OPERATOR_BOTTOM_SUM = MetadataParameterDefinition.createNumber("BOTTOM_SUM",
    Localization._BOTTOM_SUM_VALUES_CAP, Localization._BOTTOM_SUM_VALUES_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING,
    0);

	/**
	 * Number with 0 passed.
	 */
	public static final IMetadataParameter OPERATOR_TOP_PERCENTAGE = MetadataParameterDefinition.createNumber("TOP_PERCENTAGE",
    Localization._TOP_PERCENT_VALUES_CAP, Localization._TOP_PERCENT_VALUES_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING,
    0);

	/**
	 * Number with 0 passed.
	 */
	public static final IMetadataParameter OPERATOR_BOTTOM_PERCENTAGE = MetadataParameterDefinition.createNumber(
    "BOTTOM_PERCENTAGE", Localization._BOTTOM_PRCENT_VALUES_CAP, Localization._BOTTOM_PRCENT_VALUES_DESC,
    SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 0);

	/**
	 * Number with 0 passed; shared by OPERATOR_BETWEEN and OPERATOR_NOT_BETWEEN.
	 */
	public static final IMetadataParameter LOW_VALUE = MetadataParameterDefinition.createNumber("LOW_VALUE",
    Localization._LOW_VALUE_CAP, Localization._LOW_VALUE_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 0);

	/**
	 * Number with 0 passed; the second child of both between-operators.
	 */
	public static final IMetadataParameter HIGH_VALUE = MetadataParameterDefinition.createNumber("HIGH_VALUE",
    Localization._HIGH_VALUE_CAP, Localization._HIGH_VALUE_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 0);

	/**
	 * Collection of LOW_VALUE then HIGH_VALUE, named "BETWEEN".
	 */
	public static final IMetadataParameter OPERATOR_BETWEEN = MetadataParameterDefinition.createCollection("BETWEEN",
    Localization._BETWEEN_CAP, Localization._BETWEEN_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, new IMetadataParameter[] {
        LOW_VALUE, HIGH_VALUE });

	/**
	 * Same two children as OPERATOR_BETWEEN, named "NOT_BETWEEN".
	 */
	public static final IMetadataParameter OPERATOR_NOT_BETWEEN = MetadataParameterDefinition.createCollection("NOT_BETWEEN",
    Localization._NOT_BETWEEN_CAP, Localization._NOT_BETWEEN_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, new IMetadataParameter[] {
        LOW_VALUE, HIGH_VALUE });

	/**
	 * Fourteen operators with OPERATOR_EQUAL passed last. COMPARISON_OPERATION further down offers
	 * the first eight of them, without the top and bottom operators.
	 */
	public static final IMetadataParameter DATA_CELL_CONDITION_OPERATION = MetadataParameterDefinition.createChoice(
    "DATA_CELL_CONDITION_OPERATION", Localization._DATA_CELL_COND_OPER_CAP, Localization._DATA_CELL_COND_OPER_DESC,
    SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, new IMetadataParameter[] { OPERATOR_BETWEEN, OPERATOR_NOT_BETWEEN,
        OPERATOR_EQUAL, OPERATOR_NOT_EQUAL, OPERATOR_GREATER_THAN, OPERATOR_GREATER_EQUAL, OPERATOR_LESS_THAN, OPERATOR_LESS_EQUAL,
        OPERATOR_TOP_COUNT, OPERATOR_BOTTOM_COUNT, OPERATOR_TOP_SUM, OPERATOR_BOTTOM_SUM, OPERATOR_TOP_PERCENTAGE,
        OPERATOR_BOTTOM_PERCENTAGE }, OPERATOR_EQUAL);

	/**
	 * Collection of DATA_CELL and the operation choice.
	 */
	public static final IMetadataParameter DATA_CELL_CONDITION = MetadataParameterDefinition.createCollection(
    "DATA_CELL_CONDITION", Localization._DATA_CELL_CONDITION_CAP, Localization._DATA_CELL_CONDITION_DESC,
    SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, new IMetadataParameter[] { DATA_CELL, DATA_CELL_CONDITION_OPERATION });

	/**
	 * Unordered list of DATA_CELL_CONDITION.
	 */
	public static final IMetadataParameter DATA_CELL_CONDITIONS = MetadataParameterDefinition.createUnorderedList(
    "DATA_CELL_CONDITIONS", Localization._LIST_OF_DATACELL_COND_CAP,
    Localization._LIST_OF_DATACELL_COND_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, DATA_CELL_CONDITION);

	/**
	 * Databinding boolean with false passed.
	 */
	public static final IMetadataParameter EVALUATION_AFTER_CALCULATION = MetadataParameterDefinition.createBoolean(
    "EVALUATION_AFTER_CALCULATION", Localization._EVAL_AFTER_CALC_CAP, Localization._EVAL_AFTER_CALC_DESC,
    SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, false);

	/**
	 * Databinding boolean with true passed.
	 */
	public static final IMetadataParameter APPLY_ALERT_LVL_TO_DATA_CELLS = MetadataParameterDefinition.createBoolean(
    "APPLY_ALERT_LVL_TO_DATA_CELLS", Localization._APPLY_ALLEV_TO_CELLS_CAP, Localization._APPLY_ALLEV_TO_CELLS_DESC,
    SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, true);

	/**
	 * Value class for four axis options.
	 */
	public static final class AXIS_TO_APPLY_ALERT_LEVELS_Value extends MetadataF4 {

	    /**
	     * Registry that must stay above the four constants.
	     */
	    private static final Map s_collection = new HashMap();

	    /**
	     * Registered as "NONE".
	     */
	    public static final AXIS_TO_APPLY_ALERT_LEVELS_Value F4_NONE = new AXIS_TO_APPLY_ALERT_LEVELS_Value("NONE",
		    Localization._AXIS_TO_APPLY_NONE_CAP, Localization._AXIS_TO_APPLY_NONE_DESC);
	    /**
	     * Registered as "ROWS".
	     */
	    public static final AXIS_TO_APPLY_ALERT_LEVELS_Value F4_ROWS = new AXIS_TO_APPLY_ALERT_LEVELS_Value("ROWS",
		    Localization._AXIS_TO_APPLY_ROWS_CAP, Localization._AXIS_TO_APPLY_ROWS_DESC);
	    /**
	     * Registered as "COLUMNS".
	     */
	    public static final AXIS_TO_APPLY_ALERT_LEVELS_Value F4_COLUMNS = new AXIS_TO_APPLY_ALERT_LEVELS_Value("COLUMNS",
		    Localization._AXIS_TO_APPLY_COLUMNS_CAP, Localization._AXIS_TO_APPLY_COLUMNS_DESC);
	    /**
	     * Registered as "BOTH".
	     */
	    public static final AXIS_TO_APPLY_ALERT_LEVELS_Value F4_BOTH = new AXIS_TO_APPLY_ALERT_LEVELS_Value("BOTH",
		    Localization._AXIS_TO_APPLY_BOTH_CAP, Localization._AXIS_TO_APPLY_BOTH_DESC);

	    /**
	     * Registers under the given name.
	     */
	    public AXIS_TO_APPLY_ALERT_LEVELS_Value(String name, String caption, String description) {
	        super(name, Localization.class, caption, description);
	        s_collection.put(name, this);
	    }

	    /**
	     * Upper-cases with Locale.ENGLISH; unknown names yield null.
	     */
	    public static final AXIS_TO_APPLY_ALERT_LEVELS_Value get(String name) {
	        return (AXIS_TO_APPLY_ALERT_LEVELS_Value) s_collection.get(name.toUpperCase(Locale.ENGLISH));
	    }
	}

    /**
     * Lists NONE, COLUMNS, ROWS, BOTH, with COLUMNS before ROWS unlike the declaration, and
     * F4_NONE passed last.
     */
    public static final IMetadataParameter      AXIS_TO_APPLY_ALERT_LEVELS = MetadataParameterDefinition.createChoiceTechnicalName( "AXIS_TO_APPLY_ALERT_LEVELS", Localization._AXIS_TO_APPLY_CAP, Localization._AXIS_TO_APPLY_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, new IMetadataF4[] { AXIS_TO_APPLY_ALERT_LEVELS_Value.F4_NONE, AXIS_TO_APPLY_ALERT_LEVELS_Value.F4_COLUMNS, AXIS_TO_APPLY_ALERT_LEVELS_Value.F4_ROWS, AXIS_TO_APPLY_ALERT_LEVELS_Value.F4_BOTH }, AXIS_TO_APPLY_ALERT_LEVELS_Value.F4_NONE );

    /**
     * Value class whose keys are the digit strings "0" to "9". Upper-casing leaves digits
     * unchanged, so get("7") returns F4_BAD_1 while get("07") or get(" 7") returns null.
     */
    public static final class ALERT_LEVEL_Value extends MetadataF4
    {
        /**
         * Registry that must stay above the ten constants.
         */
        private static final Map s_collection = new HashMap();
        /**
         * Registered as "0"; ALERT_LEVEL does not offer it, though get("0") returns it.
         */
        public static final ALERT_LEVEL_Value F4_NORMAL = new ALERT_LEVEL_Value( "0", Localization._ALLEV_NORMAL_VALUE_CAP, Localization._ALLEV_NORMAL_VALUE_DESC );

        /**
         * Registered as "1".
         */
        public static final ALERT_LEVEL_Value F4_GOOD_1 = new ALERT_LEVEL_Value( "1", Localization._ALLEV_GOOD_VALUE_1_CAP, Localization._ALLEV_GOOD_VALUE_1_DESC );
        /**
         * Registered as "2".
         */
        public static final ALERT_LEVEL_Value F4_GOOD_2 = new ALERT_LEVEL_Value( "2", Localization._ALLEV_GOOD_VALUE_2_CAP, Localization._ALLEV_GOOD_VALUE_2_DESC );
        /**
         * Registered as "3".
         */
        public static final ALERT_LEVEL_Value F4_GOOD_3 = new ALERT_LEVEL_Value( "3", Localization._ALLEV_GOOD_VALUE_3_CAP, Localization._ALLEV_GOOD_VALUE_3_DESC );

        /**
         * Registered as "4".
         */
        public static final ALERT_LEVEL_Value F4_CRITICAL_1 = new ALERT_LEVEL_Value( "4", Localization._ALLEV_CRIT_VALUE_1_CAP, Localization._ALLEV_CRIT_VALUE_1_DESC );
        /**
         * Registered as "5".
         */
        public static final ALERT_LEVEL_Value F4_CRITICAL_2 = new ALERT_LEVEL_Value( "5", Localization._ALLEV_CRIT_VALUE_2_CAP, Localization._ALLEV_CRIT_VALUE_2_DESC );
        /**
         * Registered as "6".
         */
        public static final ALERT_LEVEL_Value F4_CRITICAL_3 = new ALERT_LEVEL_Value( "6", Localization._ALLEV_CRIT_VALUE_3_CAP, Localization._ALLEV_CRIT_VALUE_3_DESC );

        /**
         * Registered as "7".
         */
        public static final ALERT_LEVEL_Value F4_BAD_1 = new ALERT_LEVEL_Value( "7", Localization._ALLEV_BAD_VALUE_1_CAP, Localization._ALLEV_BAD_VALUE_1_DESC );
        /**
         * Registered as "8"; ALERT_LEVEL passes this one last.
         */
        public static final ALERT_LEVEL_Value F4_BAD_2 = new ALERT_LEVEL_Value( "8", Localization._ALLEV_BAD_VALUE_2_CAP, Localization._ALLEV_BAD_VALUE_2_DESC );
        /**
         * Registered as "9".
         */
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
            // Passes the Localization class along with the texts, then registers the instance.
            super( name, Localization.class, caption, description );
            s_collection.put(name,this);
        }
        
        /**
         * For digit keys the upper-casing is a no-op; the lookup is effectively exact.
         */
        public final static ALERT_LEVEL_Value get(String name)
        {
            return (ALERT_LEVEL_Value) s_collection.get(name.toUpperCase(Locale.ENGLISH));
        }
    }

    /**
     * Offers the nine values "1" to "9" in order, with F4_BAD_2 ("8") passed last.
     */
    public static final IMetadataParameter      ALERT_LEVEL               = MetadataParameterDefinition.createChoiceTechnicalName( "ALERT_LEVEL", Localization._ALERT_LEVEL_CAP, Localization._ALERT_LEVEL_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, new IMetadataF4[] { ALERT_LEVEL_Value.F4_GOOD_1, ALERT_LEVEL_Value.F4_GOOD_2, ALERT_LEVEL_Value.F4_GOOD_3, ALERT_LEVEL_Value.F4_CRITICAL_1, ALERT_LEVEL_Value.F4_CRITICAL_2, ALERT_LEVEL_Value.F4_CRITICAL_3, ALERT_LEVEL_Value.F4_BAD_1, ALERT_LEVEL_Value.F4_BAD_2, ALERT_LEVEL_Value.F4_BAD_3 }, ALERT_LEVEL_Value.F4_BAD_2 );

    /**
     * The name string is "SINGLE_MEMBER"; a collection holding only SELECTIONS.
     */
    public static final IMetadataParameter      CHARACTERISTIC_CONTEXT_SINGLE_MEMBER = MetadataParameterDefinition.createCollection( "SINGLE_MEMBER", Localization._CHARCT_OPER_SING_MEM_CAP, Localization._CHARCT_OPER_SING_MEM_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, new IMetadataParameter[] { SELECTIONS } );

    /**
     * The name string is "RESULT"; a text parameter with an empty final string, passed last by
     * both context choices below.
     */
    public static final IMetadataParameter      CHARACTERISTIC_CONTEXT_RESULT = MetadataParameterDefinition.createText( "RESULT", Localization._CHARCT_OPER_RESULT_CAP, Localization._CHARCT_OPER_RESULT_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "" );

    /**
     * The name string is "LEVEL"; it holds only HIERARCHY_LEVEL_SELECTION.
     */
    public static final IMetadataParameter      CHARACTERISTIC_CONTEXT_LEVEL = MetadataParameterDefinition.createCollection( "LEVEL", Localization._CHARCT_OPER_LEVEL_CAP, Localization._CHARCT_OPER_LEVEL_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, new IMetadataParameter[] { SharedMetadataParameter.HIERARCHY_LEVEL_SELECTION } );

    /**
     * The name string is "ANY"; a text parameter with an empty final string.
     */
    public static final IMetadataParameter      CHARACTERISTIC_CONTEXT_ANY = MetadataParameterDefinition.createText( "ANY", Localization._CHARCT_OPER_ANY_CAP, Localization._CHARCT_OPER_ANY_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "" );

    /**
     * Two alternatives, RESULT and ANY, with RESULT passed last.
     */
    public static final IMetadataParameter      CHARACTERISTIC_CONTEXT_OPT = MetadataParameterDefinition.createChoice( "CHARACTERISTIC_CONTEXT_OPT", Localization._CHARCT_OPERATOR_CAP, Localization._CHARCT_OPERATOR_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, new IMetadataParameter[] { CHARACTERISTIC_CONTEXT_RESULT,CHARACTERISTIC_CONTEXT_ANY }, CHARACTERISTIC_CONTEXT_RESULT );

    /**
     * Four alternatives (RESULT, LEVEL, SINGLE_MEMBER, ANY) with RESULT passed last; one constant
     * serves as caption and description.
     */
    public static final IMetadataParameter      CHARACTERISTIC_CONTEXT_TYPE = MetadataParameterDefinition.createChoice( "CHARACTERISTIC_CONTEXT_TYPE", Localization._CHARACT_CONTEXT_TYPE_CAP, Localization._CHARACT_CONTEXT_TYPE_CAP, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, new IMetadataParameter[] { CHARACTERISTIC_CONTEXT_RESULT,CHARACTERISTIC_CONTEXT_LEVEL,CHARACTERISTIC_CONTEXT_SINGLE_MEMBER,CHARACTERISTIC_CONTEXT_ANY }, CHARACTERISTIC_CONTEXT_RESULT );

    /**
     * Collection of CHARACTERISTIC and the context-type choice.
     */
    public static final IMetadataParameter      CHARACTERISTIC_CONTEXT    = MetadataParameterDefinition.createCollection( "CHARACTERISTIC_CONTEXT", Localization._CHARACT_CONTEXT_CAP, Localization._CHARACT_CONTEXT_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, new IMetadataParameter[] { CHARACTERISTIC, CHARACTERISTIC_CONTEXT_TYPE } );

    /**
     * Unordered list of CHARACTERISTIC_CONTEXT.
     */
    public static final IMetadataParameter      CHARACTERISTIC_CONTEXT_LIST = MetadataParameterDefinition.createUnorderedList( "CHARACTERISTIC_CONTEXT_LIST", Localization._CHARACT_CONTEXT_LIST_CAP, Localization._CHARACT_CONTEXT_LIST_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, CHARACTERISTIC_CONTEXT );

    /**
     * The first eight operators of DATA_CELL_CONDITION_OPERATION, with OPERATOR_EQUAL passed last.
     */
    public static final IMetadataParameter      COMPARISON_OPERATION      = MetadataParameterDefinition.createChoice( "COMPARISON_OPERATION", Localization._COMAPRISON_OPERATION_CAP, Localization._COMAPRISON_OPERATION_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, new IMetadataParameter[] {SharedMetadataParameter.OPERATOR_BETWEEN, SharedMetadataParameter.OPERATOR_NOT_BETWEEN, OPERATOR_EQUAL, OPERATOR_NOT_EQUAL, OPERATOR_GREATER_THAN, OPERATOR_GREATER_EQUAL, OPERATOR_LESS_THAN, OPERATOR_LESS_EQUAL }, OPERATOR_EQUAL );

    /**
     * Collection of ALERT_LEVEL and a comparison.
     */
    public static final IMetadataParameter      EXCEPTION_THRESHOLD       = MetadataParameterDefinition.createCollection( "EXCEPTION_THRESHOLD", Localization._EXCEPTION_THRESHOLD_CAP, Localization._EXCEPTION_THRESHOLD_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, new IMetadataParameter[] {ALERT_LEVEL, COMPARISON_OPERATION } );

    /**
     * Ordered list of thresholds.
     */
    public static final IMetadataParameter      EXCEPTION_THRESHOLD_LIST  = MetadataParameterDefinition.createOrderedList( "EXCEPTION_THRESHOLD_LIST", Localization._THRESHOLD_LIST_CAP, Localization._THRESHOLD_LIST_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, EXCEPTION_THRESHOLD );

    /**
     * Boolean with true passed; an alternative in both structure-context choices.
     */
    public static final IMetadataParameter      ALL_MEMBERS               = MetadataParameterDefinition.createBoolean( "ALL_MEMBERS", Localization._ALL_MEMBERS_CAP, Localization._ALL_MEMBERS_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, true );

    /**
     * ALL_MEMBERS or MEMBER_NAME, with ALL_MEMBERS passed last.
     */
    public static final IMetadataParameter      STRUCTURE_CONTEXT_MEMBER  = MetadataParameterDefinition.createChoice( "STRUCTURE_CONTEXT_MEMBER", Localization._STRUCT_CONTEXT_MEMBER_CAP, Localization._STRUCT_CONTEXT_MEMBER_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, new IMetadataParameter[] { ALL_MEMBERS, MEMBER_NAME }, ALL_MEMBERS );

    /**
     * Adds NONE before the same two alternatives and passes NONE last.
     */
    public static final IMetadataParameter      STRUCTURE_CONTEXT_TARGET  = MetadataParameterDefinition.createChoice( "STRUCTURE_CONTEXT_TARGET", Localization._STRUCT_CONTEXT_TARGET_CAP, Localization._STRUCT_CONTEXT_TARGET_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, new IMetadataParameter[] { NONE, ALL_MEMBERS, MEMBER_NAME }, NONE );

    /**
     * Collection of CHARACTERISTIC, the member choice and the target choice.
     */
    public static final IMetadataParameter      STRUCTURE_CONTEXT         = MetadataParameterDefinition.createCollection( "STRUCTURE_CONTEXT", Localization._STRUCT_CONTEXT_CAP, Localization._STRUCT_CONTEXT_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, new IMetadataParameter[] { CHARACTERISTIC, STRUCTURE_CONTEXT_MEMBER, STRUCTURE_CONTEXT_TARGET } );

    /**
     * Unordered list of STRUCTURE_CONTEXT.
     */
    public static final IMetadataParameter      STRUCTURE_CONTEXT_LIST    = MetadataParameterDefinition.createUnorderedList( "STRUCTURE_CONTEXT_LIST", Localization._STRUCT_CONTEXT_LIST_CAP, Localization._STRUCT_CONTEXT_LIST_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, STRUCTURE_CONTEXT );

    /**
     * Ordered list of MEMBER_PRESENTATION.
     */
    public static final IMetadataParameter      MEMBER_PRESENTATION_LIST  = MetadataParameterDefinition.createOrderedList( "MEMBER_PRESENTATION_LIST", Localization._MEMBER_PRESENT_LIST_CAP, Localization._MEMBER_PRESENT_LIST_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, MEMBER_PRESENTATION );

    /**
     * Ordered list of ATTRIBUTE.
     */
    public static final IMetadataParameter      ATTRIBUTE_LIST            = MetadataParameterDefinition.createOrderedList( "ATTRIBUTE_LIST", Localization._ATTRIBUTE_LIST_CAP, Localization._ATTRIBUTE_LIST_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, ATTRIBUTE );

    /**
     * Value class for three export formats.
     */
    public static final class EXPORT_FORMAT_Value extends MetadataF4
    {
        /**
         * Registry that must stay above the three constants.
         */
        private static final Map s_collection = new HashMap();
        /**
         * Registered as "CSV".
         */
        public static final EXPORT_FORMAT_Value F4_CSV    = new EXPORT_FORMAT_Value( "CSV", Localization._CSV_FILE_CAP, Localization._CSV_FILE_DESC );
        /**
         * Registered as "XLS".
         */
        public static final EXPORT_FORMAT_Value F4_XLS    = new EXPORT_FORMAT_Value( "XLS", Localization._XLS_FILE_CAP, Localization._XLS_FILE_DESC );
        /**
         * Registered as "XML"; EXPORT_FORMAT passes it last.
         */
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
            // Passes the Localization class with the texts, then registers.
            super( name, Localization.class, caption, description );
            s_collection.put(name,this);
        }
        
        /**
         * Example: get("xls") becomes "XLS" and returns F4_XLS.
         */
        public final static EXPORT_FORMAT_Value get(String name)
        {
            return (EXPORT_FORMAT_Value) s_collection.get(name.toUpperCase(Locale.ENGLISH));
        }
    }

    /**
     * Lists CSV, XLS, XML, with F4_XML, the last entry, passed last.
     */
    public static final IMetadataParameter		EXPORT_FORMAT 			= MetadataParameterDefinition.createChoiceTechnicalName("EXPORT_FORMAT", Localization._DATA_EXPORT_FORMAT_CAP, Localization._DATA_EXPORT_FORMAT_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, new IMetadataF4[] { EXPORT_FORMAT_Value.F4_CSV, EXPORT_FORMAT_Value.F4_XLS, EXPORT_FORMAT_Value.F4_XML }, EXPORT_FORMAT_Value.F4_XML);

    /**
     * Text parameter with an empty final string.
     */
    public static final IMetadataParameter REDIRECT_URL = MetadataParameterDefinition.createText("REDIRECT_URL", Localization._REDIRECT_URL_CAP, Localization._REDIRECT_URL_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "");

    /**
     * Class definition of allowed sign presentations. Defaulted to "Before Number".
     */
    public static final class SIGN_PRESENTATION_Value extends MetadataF4
    {
        /**
         * Registry that must stay above the three sign constants.
         */
        private static final Map s_collection = new HashMap();
        /**
         * Registered as "BEFORE_NUMBER"; SIGN_PRESENTATION passes it last.
         */
        public static final SIGN_PRESENTATION_Value F4_BEFORE_NUMBER    = new SIGN_PRESENTATION_Value( "BEFORE_NUMBER", Localization._SIGN_BEFORE_NUMBER_CAP, Localization._SIGN_BEFORE_NUMBER_DESC );
        /**
         * Registered as "AFTER_NUMBER".
         */
        public static final SIGN_PRESENTATION_Value F4_AFTER_NUMBER     = new SIGN_PRESENTATION_Value( "AFTER_NUMBER", Localization._SIGN_AFTER_NUMBER_CAP, Localization._SIGN_AFTER_NUMBER_DESC );
        /**
         * Registered as "BRACKETS".
         */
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
            // Passes the Localization class with the texts, then registers.
            super( name, Localization.class, caption, description );
            s_collection.put(name,this);
        }
        
        /**
         * Example: get("brackets") becomes "BRACKETS" and returns F4_BRACKETS.
         */
        public final static SIGN_PRESENTATION_Value get(String name)
        {
            return (SIGN_PRESENTATION_Value) s_collection.get(name.toUpperCase(Locale.ENGLISH));
        }
    }

    /**
     * Text parameter with dummy texts and an empty final string.
     */
    public static final IMetadataParameter SHOW_SELECTION_PROPERTIES = MetadataParameterDefinition.createText( "SHOW_SELECTION_PROPERTIES", Localization._DUMMY, Localization._DUMMY, SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE, "" );

    /**
     * Parameter to select sign presentation in case a negative number goes into presentation. The 
     * default is "Before Number".
     */
    public static final IMetadataParameter SIGN_PRESENTATION = MetadataParameterDefinition.createChoiceTechnicalName("SIGN_PRESENTATION", Localization._SIGN_PRESENTATION_CAP, Localization._SIGN_PRESENTATION_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, new IMetadataF4[] { SIGN_PRESENTATION_Value.F4_BEFORE_NUMBER, SIGN_PRESENTATION_Value.F4_AFTER_NUMBER, SIGN_PRESENTATION_Value.F4_BRACKETS }, SIGN_PRESENTATION_Value.F4_BEFORE_NUMBER);

	/**
	 * An enumeration of different options for the presentation of zero values.
	 */
	public static final class ZERO_PRESENTATION_Value extends MetadataF4 {
		/**
		 * Registry that must stay above the four constants.
		 */
		private static final Map s_collection = new HashMap();
		/**
		 * Registered as "NORMAL"; its caption constant is the same one ZERO_PRESENTATION uses for
		 * its own caption.
		 */
		public static final ZERO_PRESENTATION_Value F4_NORMAL = new ZERO_PRESENTATION_Value("NORMAL", Localization._ZERO_FORMAT_CAP, Localization._ZERO_NORMAL_DESC);
		/**
		 * Registered as "NO_CURRENCIES_UNITS".
		 */
		public static final ZERO_PRESENTATION_Value F4_NO_CURRENCIES_UNITS = new ZERO_PRESENTATION_Value("NO_CURRENCIES_UNITS", Localization._ZERO_NO_CURR_UNIT_CAP, Localization._ZERO_NO_CURR_UNIT_DESC);
		/**
		 * Registered as "EMPTY_STRING".
		 */
		public static final ZERO_PRESENTATION_Value F4_EMPTY_STRING = new ZERO_PRESENTATION_Value("EMPTY_STRING", Localization._ZERO_EMPTY_STRING_CAP, Localization._ZERO_EMPTY_STRING_DESC);
		/**
		 * Registered as "CUSTOM_STRING".
		 */
		public static final ZERO_PRESENTATION_Value F4_CUSTOM_STRING = new ZERO_PRESENTATION_Value("CUSTOM_STRING", Localization._ZERO_CUSTOM_STRING_CAP, Localization._ZERO_CUSTOM_STRING_DESC);
		/**
		 * Registers under the given name.
		 */
		public ZERO_PRESENTATION_Value(String name, String caption, String description) {
			super(name, Localization.class, caption, description);
			s_collection.put(name, this);
		}
		/**
		 * Upper-cases with Locale.ENGLISH; unknown names yield null.
		 */
		public static final ZERO_PRESENTATION_Value get(String name) {
			return (ZERO_PRESENTATION_Value) s_collection.get(name.toUpperCase(Locale.ENGLISH));
		}
	}

	/**
	 * Four options with F4_NORMAL passed last.
	 */
	public static final IMetadataParameter ZERO_PRESENTATION = MetadataParameterDefinition.createChoiceTechnicalName("ZERO_PRESENTATION", Localization._ZERO_FORMAT_CAP, Localization._ZERO_FORMAT_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, new IMetadataF4[] { ZERO_PRESENTATION_Value.F4_NORMAL, ZERO_PRESENTATION_Value.F4_NO_CURRENCIES_UNITS, ZERO_PRESENTATION_Value.F4_EMPTY_STRING, ZERO_PRESENTATION_Value.F4_CUSTOM_STRING }, ZERO_PRESENTATION_Value.F4_NORMAL);

	/**
	 * Text parameter with an empty final string.
	 */
	public static final IMetadataParameter ZERO_PRESENTATION_STRING = MetadataParameterDefinition.createText("ZERO_PRESENTATION_STRING", Localization._ZERO_STRING_CAP, Localization._ZERO_STRING_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "");

	/**
	 * Hidden parameter whose final string is "DEFAULT" rather than empty.
	 */
	public static final IMetadataParameter TARGET_DATA_AREA_REF = MetadataParameterDefinition.createHidden("TARGET_DATA_AREA_REF", Localization._DATA_AREA_CAPTION, Localization._DATA_AREA_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "DEFAULT");

	/**
	 * Hidden parameter whose final string is "DEFAULT".
	 */
	public static final IMetadataParameter TARGET_VARIABLE_CONTAINER_REF = MetadataParameterDefinition.createHidden("TARGET_VARIABLE_CONTAINER_REF", Localization._VARIABLE_CONTAINER, Localization._VARIABLE_CONTAINER, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "DEFAULT");

	/**
	 * Technical name with the STANDARD F4 type.
	 */
	public static final IMetadataParameter PLANNING_FUNCTION = MetadataParameterDefinition.createTechnicalName("PLANNING_FUNCTION", Localization._PLANNINGFUNCTION, Localization._PLANNINGFUNCTIONDESC, MdParameterF4Type.STANDARD, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);

	/**
	 * Technical name with the STANDARD F4 type.
	 */
	public static final IMetadataParameter PLANNING_SEQUENCE = MetadataParameterDefinition.createTechnicalName("PLANNING_SEQUENCE", Localization._PLANNINGSEQUENCE, Localization._PLANNINGSEQUENCEDESC, MdParameterF4Type.STANDARD, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);

	/**
	 * DATA_PROVIDER_CHARACTERISTIC and DATA_PROVIDER_RESULT_SET take the same two children,
	 * DATA_PROVIDER_REF and CHARACTERISTIC.
	 */
	public static final IMetadataParameter DATA_PROVIDER_CHARACTERISTIC = MetadataParameterDefinition.createCollection("DATA_PROVIDER_CHARACTERISTIC", Localization._PLAN_DATAPROVIDERBINDING, Localization._PLAN_DATAPROVIDERBINDING, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, new IMetadataParameter[] { SharedMetadataParameter.DATA_PROVIDER_REF, CHARACTERISTIC });

	/**
	 * Same children as DATA_PROVIDER_CHARACTERISTIC, under its own name and texts.
	 */
	public static final IMetadataParameter DATA_PROVIDER_RESULT_SET = MetadataParameterDefinition.createCollection("DATA_PROVIDER_RESULT_SET", Localization._RESULTSETBINDING, Localization._RESULTSETBINDING, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, new IMetadataParameter[] { SharedMetadataParameter.DATA_PROVIDER_REF, CHARACTERISTIC });

	/**
	 * Collection of ITEM_REF and CHARACTERISTIC.
	 */
	public static final IMetadataParameter ITEM_CHARACTERISTIC = MetadataParameterDefinition.createCollection("ITEM_CHARACTERISTIC", Localization._PLAN_ITEMBINDING, Localization._PLAN_ITEMBINDING, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, new IMetadataParameter[] { SharedMetadataParameter.ITEM_REF, CHARACTERISTIC });

	/**
	 * Collection with only ITEM_REF; an alternative of both SELECTION_BINDING_TYPE and
	 * VARIABLE_TYPE.
	 */
	public static final IMetadataParameter ITEM_INPUT = MetadataParameterDefinition.createCollection("ITEM_INPUT", Localization._ITEM_INPUT, Localization._ITEM_INPUT, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, new IMetadataParameter[] { SharedMetadataParameter.ITEM_REF });

	// Variable Settings
	public static final IMetadataParameter INFO_OBJECT_MEMBER_VARIABLE = MetadataParameterDefinition.createOrderedList("INFO_OBJECT_MEMBER_VARIABLE", Localization._VAR_CHARACTERISTIC, Localization._VAR_CHARACTERISTIC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, SharedMetadataParameter.SELECTION);

	/**
	 * Number with 0 passed, built by createNumber.
	 */
	public static final IMetadataParameter FORMULA_VARIABLE = MetadataParameterDefinition.createNumber("FORMULA_VARIABLE", Localization._VAR_FORMULA, Localization._VAR_FORMULA, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 0);

	/**
	 * Text parameter; passed last by VARIABLE_TYPE.
	 */
	public static final IMetadataParameter VARIABLE_INPUT_STRING = MetadataParameterDefinition.createText("VARIABLE_INPUT_STRING", Localization._VAR_INPUTSTRING, Localization._VAR_INPUTSTRING, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "");

	/**
	 * Text parameter with an empty final string.
	 */
	public static final IMetadataParameter TEXT_VARIABLE = MetadataParameterDefinition.createText("TEXT_VARIABLE", Localization._VAR_TEXT, Localization._VAR_TEXT, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "");

	/**
	 * Technical name with the NONE F4 type.
	 */
	public static final IMetadataParameter HIERARCHY_VARIABLE = MetadataParameterDefinition.createTechnicalName("HIERARCHY_VARIABLE", Localization._VAR_HIERARCHY, Localization._VAR_HIERARCHY, MdParameterF4Type.NONE, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);

	/**
	 * Technical name with the NONE F4 type.
	 */
	public static final IMetadataParameter VALUE_SET_VARIABLE = MetadataParameterDefinition.createTechnicalName("VALUE_SET_VARIABLE", Localization._VAR_VALUESET, Localization._VAR_VALUESET, MdParameterF4Type.NONE, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);

	/**
	 * Technical name with the STANDARD F4 type. It is an alternative of SELECTION_BINDING_TYPE and
	 * INFORMATION_TYPE and a child of VARIABLE_VALUE.
	 */
	public static final IMetadataParameter VARIABLE = MetadataParameterDefinition.createTechnicalName("VARIABLE", Localization._VAR_VARIABLE, Localization._VAR_VARIABLE, MdParameterF4Type.STANDARD, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);

	/**
	 * Databinding boolean with false passed.
	 */
	public static final IMetadataParameter VARIABLE_SCREEN = MetadataParameterDefinition.createBoolean("VARIABLE_SCREEN", Localization._VAR_VARIABLESCREEN, Localization._VAR_VARIABLESCREEN, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, false);

	/**
	 * Six alternatives, with DATA_PROVIDER_CHARACTERISTIC passed last.
	 */
	public static final IMetadataParameter SELECTION_BINDING_TYPE = MetadataParameterDefinition.createChoice("SELECTION_BINDING_TYPE", Localization._PLAN_BINDINGTYPE, Localization._PLAN_BINDINGTYPE, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, new IMetadataParameter[] { SELECTIONS, DATA_PROVIDER_CHARACTERISTIC, DATA_PROVIDER_RESULT_SET, VARIABLE, ITEM_CHARACTERISTIC, ITEM_INPUT }, DATA_PROVIDER_CHARACTERISTIC);

	/**
	 * Collection of CHARACTERISTIC and the binding-type choice.
	 */
	public static final IMetadataParameter SELECTION_BINDING = MetadataParameterDefinition.createCollection("SELECTION_BINDING", Localization._PLAN_BINDING, Localization._PLAN_BINDING, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, new IMetadataParameter[] { CHARACTERISTIC, SELECTION_BINDING_TYPE });

	/**
	 * Unordered list of SELECTION_BINDING.
	 */
	public static final IMetadataParameter SELECTION_BINDINGS = MetadataParameterDefinition.createUnorderedList("SELECTION_BINDINGS", Localization._PLAN_BINDINGS, Localization._PLAN_BINDINGS, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, SELECTION_BINDING);

	/**
	 * Technical name with the STANDARD F4 type.
	 */
	public static final IMetadataParameter VARIABLE_VARIANT = MetadataParameterDefinition.createTechnicalName("VARIABLE_VARIANT", Localization._VARIABLEVARIANT, Localization._VARIABLEVARIANT, MdParameterF4Type.STANDARD, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);

	/**
	 * Eight alternatives, one of which is the SELECTION_BINDING_TYPE choice itself, with
	 * VARIABLE_INPUT_STRING passed last.
	 */
	public static final IMetadataParameter VARIABLE_TYPE = MetadataParameterDefinition.createChoice("VARIABLE_TYPE", Localization._VAR_TYPE, Localization._VAR_TYPE, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, new IMetadataParameter[] { VARIABLE_INPUT_STRING, INFO_OBJECT_MEMBER_VARIABLE, HIERARCHY_VARIABLE, VALUE_SET_VARIABLE, TEXT_VARIABLE, FORMULA_VARIABLE, SELECTION_BINDING_TYPE, ITEM_INPUT }, VARIABLE_INPUT_STRING);

	/**
	 * Collection of VARIABLE and VARIABLE_TYPE.
	 */
	public static final IMetadataParameter VARIABLE_VALUE = MetadataParameterDefinition.createCollection("VARIABLE_VALUE", Localization._VAR_VARIABLENAME, Localization._VAR_VARIABLENAME, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, new IMetadataParameter[] { VARIABLE, VARIABLE_TYPE });

	/**
	 * Ordered list of VARIABLE_VALUE.
	 */
	public static final IMetadataParameter VARIABLE_VALUES = MetadataParameterDefinition.createOrderedList("VARIABLE_VALUES", Localization._VAR_VARIABLES, Localization._VAR_VARIABLES, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, VARIABLE_VALUE);

	/**
	 * Technical name with the NONE F4 type.
	 */
	public static final IMetadataParameter PROCESS_CHAIN = MetadataParameterDefinition.createTechnicalName("PROCESS_CHAIN", Localization._PROCESSCHAIN, Localization._PROCESSCHAIN, MdParameterF4Type.NONE, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);

	/**
	 * Boolean with true passed; its caption and description constants differ.
	 */
	public static final IMetadataParameter SYNCHRONOUS = MetadataParameterDefinition.createBoolean("SYNCHRONOUS", Localization._SYNCHRONOUS, Localization._SYNCHRONOUSL, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, true);

	// currency translation
	public static final IMetadataParameter TRANSLATION_MODE = MetadataParameterDefinition.createTechnicalName("TRANSLATION_MODE", Localization._CURTRANS_MODE, Localization._CURTRANS_MODE, MdParameterF4Type.NONE, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);

	/**
	 * Technical name with the NONE F4 type.
	 */
	public static final IMetadataParameter TARGET_CURRENCY = MetadataParameterDefinition.createTechnicalName("TARGET_CURRENCY", Localization._CURTRANS_TARGET_CURRENCY, Localization._CURTRANS_TARGET_CURRENCY, MdParameterF4Type.NONE, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);

	/**
	 * Boolean with false passed.
	 */
	public static final IMetadataParameter APPLY_DEFAULT_TRANSLATION = MetadataParameterDefinition.createBoolean("APPLY_DEFAULT_TRANSLATION", Localization._CURTRANS_APPLY_DEFAULT, Localization._CURTRANS_APPLY_DEFAULT_L, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, false);

	// filter
	public static final IMetadataParameter DISPLAY_SINGLE_FILTER_ENTRY = MetadataParameterDefinition.createBoolean("DISPLAY_SINGLE_FILTER_ENTRY", Localization._DISPLAY_SINGLE_CAP, Localization._DISPLAY_SINGLE_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, true);

	// Dialogs
	public static final IMetadataParameter FULL = MetadataParameterDefinition.createHidden("FULL", Localization._FULL, Localization._FULL, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "FULL");

	/**
	 * Hidden parameter whose final string repeats its own name, as FULL and
	 * DATAPROVIDER_PERSISTENCY do.
	 */
	public static final IMetadataParameter TEMPLATE_PERSISTENCY = MetadataParameterDefinition.createHidden("TEMPLATE_PERSISTENCY", Localization._TEMPLATE_PERSISTENCY, Localization._TEMPLATE_PERSISTENCY, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "TEMPLATE_PERSISTENCY");

	/**
	 * Hidden parameter whose final string repeats its own name.
	 */
	public static final IMetadataParameter DATAPROVIDER_PERSISTENCY = MetadataParameterDefinition.createHidden("DATAPROVIDER_PERSISTENCY", Localization._DATAPROVIDER_PERSISTENCY, Localization._DATAPROVIDER_PERSISTENCY, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "DATAPROVIDER_PERSISTENCY");

	/**
	 * Three hidden alternatives, with FULL passed last.
	 */
	public static final IMetadataParameter OPEN_SAVE_DIALOG_LAYOUT = MetadataParameterDefinition.createChoice("OPEN_SAVE_DIALOG_LAYOUT", Localization._OPEN_SAVE_DIALOG_LAYOUT, Localization._OPEN_SAVE_DIALOG_LAYOUT, SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE, new IMetadataParameter[] { FULL, TEMPLATE_PERSISTENCY, DATAPROVIDER_PERSISTENCY }, FULL);

	// Drag and Drop
	public static final IMetadataParameter DROP_TYPE = MetadataParameterDefinition.createHidden("DROP_TYPE", Localization._DUMMY, Localization._DUMMY, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, "");

	/**
	 * Hidden parameter with dummy texts and an empty final string, like every entry from DROP_TYPE
	 * to NEWACTIVEINDEX.
	 */
	public static final IMetadataParameter DROP_TAG = MetadataParameterDefinition.createHidden("DROP_TAG", Localization._DUMMY, Localization._DUMMY, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, "");

	/**
	 * Hidden parameter with dummy texts.
	 */
	public static final IMetadataParameter DROPOBJECTID = MetadataParameterDefinition.createHidden("DROPOBJECTID", Localization._DUMMY, Localization._DUMMY, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, "");

	/**
	 * Hidden parameter with dummy texts.
	 */
	public static final IMetadataParameter DROPOBJECTITEMID = MetadataParameterDefinition.createHidden("DROPOBJECTITEMID", Localization._DUMMY, Localization._DUMMY, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, "");

	/**
	 * Hidden parameter with dummy texts.
	 */
	public static final IMetadataParameter DRAGOBJECTID = MetadataParameterDefinition.createHidden("DRAGOBJECTID", Localization._DUMMY, Localization._DUMMY, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, "");

	/**
	 * Hidden parameter with dummy texts.
	 */
	public static final IMetadataParameter DRAGOBJECTITEMID = MetadataParameterDefinition.createHidden("DRAGOBJECTITEMID", Localization._DUMMY, Localization._DUMMY, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, "");

	/**
	 * Hidden parameter with dummy texts.
	 */
	public static final IMetadataParameter NODEID = MetadataParameterDefinition.createHidden("NODEID", Localization._DUMMY, Localization._DUMMY, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, "");

	//Tree
	public static final IMetadataParameter TREEID = MetadataParameterDefinition.createHidden("TREEID", Localization._DUMMY, Localization._DUMMY, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, "");

	/**
	 * Hidden parameter with the name string "KEY".
	 */
	public static final IMetadataParameter KEY = MetadataParameterDefinition.createHidden("KEY", Localization._DUMMY, Localization._DUMMY, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, "");

	/**
	 * Hidden parameter with dummy texts.
	 */
	public static final IMetadataParameter CONTROLID = MetadataParameterDefinition.createHidden("CONTROLID", Localization._DUMMY, Localization._DUMMY, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, "");

	// Tab Strip
	public static final IMetadataParameter TABSTRIPID = MetadataParameterDefinition.createHidden("TABSTRIPID", Localization._DUMMY, Localization._DUMMY, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, "");

	/**
	 * Hidden parameter with dummy texts.
	 */
	public static final IMetadataParameter CURRENTINDEX = MetadataParameterDefinition.createHidden("CURRENTINDEX", Localization._DUMMY, Localization._DUMMY, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, "");

	/**
	 * Hidden parameter with dummy texts.
	 */
	public static final IMetadataParameter NEWACTIVEINDEX = MetadataParameterDefinition.createHidden("NEWACTIVEINDEX", Localization._DUMMY, Localization._DUMMY, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, "");

	// Data region tile reference
	public static final IMetadataParameter DATA_COLUMN_FROM = MetadataParameterDefinition.createInteger("DATA_COLUMN_FROM", Localization._0239_DATA_COLUMN_FROM, Localization._0239_DATA_COLUMN_FROM, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, 0);

	/**
	 * Integer with 0 passed. The four DATA_*_FROM and DATA_*_TO parameters get setPosition(14)
	 * through (17).
	 */
	public static final IMetadataParameter DATA_COLUMN_TO = MetadataParameterDefinition.createInteger("DATA_COLUMN_TO", Localization._0240_DATA_COLUMN_TO, Localization._0240_DATA_COLUMN_TO, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, 0);

	/**
	 * Integer with 0 passed.
	 */
	public static final IMetadataParameter DATA_ROW_FROM = MetadataParameterDefinition.createInteger("DATA_ROW_FROM", Localization._0241_DATA_ROW_FROM, Localization._0241_DATA_ROW_FROM, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, 0);

	/**
	 * Integer with 0 passed.
	 */
	public static final IMetadataParameter DATA_ROW_TO = MetadataParameterDefinition.createInteger("DATA_ROW_TO", Localization._0242_DATA_ROW_TO, Localization._0242_DATA_ROW_TO, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, 0);

    /**
     * Value class whose get and constructor come before its constants; initialization still
     * depends only on s_collection being the first field.
     */
    public final static class NEW_ACTIVE_STATE_Value extends MetadataF4 {
        /**
         * Registry that must stay above the three constants.
         */
        private static final Map s_collection = new HashMap();

        /**
         * Registers under the given name.
         */
        public NEW_ACTIVE_STATE_Value(String name, String caption,
                String description) {
            super(name, Localization.class, caption, description);
            s_collection.put(name, this);
        }

        /**
         * Example: get("inactive") becomes "INACTIVE" and returns F4_INACTIVE.
         */
        public final static NEW_ACTIVE_STATE_Value get(String name) {
            return (NEW_ACTIVE_STATE_Value) s_collection.get(name
                    .toUpperCase(Locale.ENGLISH));
        }

        /**
         * Registered as "ACTIVE"; NEW_ACTIVE_STATE passes it last.
         */
        public final static NEW_ACTIVE_STATE_Value F4_ACTIVE = new NEW_ACTIVE_STATE_Value(
                "ACTIVE", Localization._ACTIVE, Localization._AUTOMATIC);

        /**
         * Registered as "INACTIVE".
         */
        public final static NEW_ACTIVE_STATE_Value F4_INACTIVE = new NEW_ACTIVE_STATE_Value(
                "INACTIVE", Localization._INACTIVE_CAP,
                Localization._BY_PAGE);

        /**
         * Registered as "TOGGLE".
         */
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
         * One value class shared by PAGING_TYPE_COLUMNS and PAGING_TYPE_ROWS.
         */
        private static final Map s_collection = new HashMap();

        /**
         * Registers under the given name.
         */
        public PAGING_TYPE_Value(String name, String caption, String description) {
            super(name, Localization.class, caption, description);
            s_collection.put(name, this);
        }

        /**
         * Its "AUTOMATIC" key is separate from USE_SCROLLBARS_Value's "AUTOMATIC", so the two get
         * methods return different objects for the same string.
         */
        public final static PAGING_TYPE_Value get(String name) {
            return (PAGING_TYPE_Value) s_collection.get(name
                    .toUpperCase(Locale.ENGLISH));
        }

        /**
         * Registered as "AUTOMATIC"; passed last by both paging parameters.
         */
        public final static PAGING_TYPE_Value F4_AUTOMATIC = new PAGING_TYPE_Value(
                "AUTOMATIC", Localization._AUTOMATIC, Localization._AUTOMATIC);

        /**
         * Registered as "BY_PAGE".
         */
        public final static PAGING_TYPE_Value F4_BY_PAGE = new PAGING_TYPE_Value(
                "BY_PAGE", Localization._BY_PAGE, Localization._BY_PAGE);

        /**
         * Registered as "BY_ITEM".
         */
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
         * Registry that must stay above the three constants.
         */
        private static final Map s_collection = new HashMap();

        /**
         * Registers under the given name.
         */
        public USE_SCROLLBARS_Value(String name, String caption, String description) {
            super(name, Localization.class, caption, description);
            s_collection.put(name, this);
        }

        /**
         * Example: get("disabled") becomes "DISABLED" and returns F4_DISABLED.
         */
        public final static USE_SCROLLBARS_Value get(String name) {
            return (USE_SCROLLBARS_Value) s_collection.get(name
                    .toUpperCase(Locale.ENGLISH));
        }

        /**
         * Registered as "AUTOMATIC"; passed last by USE_SCROLLBARS.
         */
        public final static USE_SCROLLBARS_Value F4_AUTOMATIC = new USE_SCROLLBARS_Value(
                "AUTOMATIC", Localization._AUTOMATIC, Localization._AUTOMATIC);

        /**
         * Registered as "ENABLED".
         */
        public final static USE_SCROLLBARS_Value F4_ENABLED = new USE_SCROLLBARS_Value(
                "ENABLED", Localization._ENABLED, Localization._ENABLED);

        /**
         * Registered as "DISABLED".
         */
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

	// Qualified names allow references to fields declared further down in the class
	public static final IMetadataParameter MOD_SINGLE_MODULE = MetadataParameterDefinition.createCollection("MOD_SINGLE_MODULE",
			Localization._SINGLE_MODULE, Localization._SINGLE_MODULE, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, new IMetadataParameter[]
				{
					MOD_ALIAS, ACTIVE, SharedMetadataParameter.MOD_TARGETS, SharedMetadataParameter.MOD_SELECT
				});

	/**
	 * Ordered list of MOD_SINGLE_MODULE.
	 */
	public static final IMetadataParameter MOD_MODULE_LIST = MetadataParameterDefinition.createOrderedList("MOD_MODULE_LIST", Localization._MODULE_LIST,
			Localization._MODULE_LIST, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, MOD_SINGLE_MODULE);

	/**
	 * Three alternatives (NONE, a single module, a module list) with NONE passed last. It gets
	 * setPosition(2) in the second sequence.
	 */
	public static final IMetadataParameter MODIFICATION = MetadataParameterDefinition.createChoice("MODIFICATION", Localization._MODIFICATION_CAP,
			Localization._MODIFICATION_CAP, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, new IMetadataParameter[]
				{
					NONE, MOD_SINGLE_MODULE, MOD_MODULE_LIST
				}, NONE);

	/**
	 * Value class for four exception renderings.
	 */
	public static final class EXCEPTION_RENDERING_Value extends MetadataF4
	{
		/**
		 * Registry that must stay above the four constants.
		 */
		private static final Map s_collection = new HashMap();
		/**
		 * Registered as "COLOR"; EXCEPTION_RENDERING passes it last.
		 */
		public static final EXCEPTION_RENDERING_Value F4_COLOR = new EXCEPTION_RENDERING_Value("COLOR", Localization._COLOR, Localization._COLOR);

		/**
		 * Registered as "SYMBOL".
		 */
		public static final EXCEPTION_RENDERING_Value F4_SYMBOL = new EXCEPTION_RENDERING_Value("SYMBOL", Localization._SYMBOL, Localization._SYMBOL);

		/**
		 * Registered as "SYMBOL_TEXT".
		 */
		public static final EXCEPTION_RENDERING_Value F4_SYMBOL_TEXT = new EXCEPTION_RENDERING_Value("SYMBOL_TEXT", Localization._SYMBOL_TEXT,
				Localization._SYMBOL_TEXT);

		/**
		 * Registered as "TEXT_SYMBOL".
		 */
		public static final EXCEPTION_RENDERING_Value F4_TEXT_SYMBOL = new EXCEPTION_RENDERING_Value("TEXT_SYMBOL", Localization._TEXT_SYMBOL,
				Localization._TEXT_SYMBOL);

		/**
		 * Registers under the given name.
		 */
		public EXCEPTION_RENDERING_Value(String name, String caption, String description)
		{
			super(name, Localization.class, caption, description);
			s_collection.put(name, this);
		}

		/**
		 * Upper-cases with Locale.ENGLISH; unknown names yield null.
		 */
		public static final EXCEPTION_RENDERING_Value get(String name)
		{
			return (EXCEPTION_RENDERING_Value) s_collection.get(name.toUpperCase(Locale.ENGLISH));
		}

	}

	/**
	 * Placed in the cell-content group. It gets setPosition(1) in the analysis-mode sequence.
	 */
	public static final IMetadataParameter EXCEPTION_RENDERING = MetadataParameterDefinition.createChoiceTechnicalName("EXCEPTION_RENDERING",
			Localization._EXCEPTION_RENDERING, Localization._EXCEPTION_RENDERING, SharedMetadataParameterGroup.PGR_ITEM_CELL_CONTENT, new IMetadataF4[]
				{
					EXCEPTION_RENDERING_Value.F4_COLOR, EXCEPTION_RENDERING_Value.F4_SYMBOL, EXCEPTION_RENDERING_Value.F4_SYMBOL_TEXT,
					EXCEPTION_RENDERING_Value.F4_TEXT_SYMBOL
				}, EXCEPTION_RENDERING_Value.F4_COLOR);

	/**
	 * Inner-appearance boolean with true; it gets setPosition(3).
	 */
	public static final IMetadataParameter ALTERNATE_STYLES = MetadataParameterDefinition.createBoolean("ALTERNATE_STYLES",
			Localization._ALTERNATE_STYLES_CAP, Localization._ALTERNATE_STYLES_DESC, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, true);

	/**
	 * Inner-appearance boolean with true; it gets setPosition(4).
	 */
	public static final IMetadataParameter REPEATED_TEXTS_DISPLAYED = MetadataParameterDefinition.createBoolean("REPEATED_TEXTS_DISPLAYED",
			Localization._REPEATED_TEXTS_CAP, Localization._REPEATED_TEXTS_DESC, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, true);

	/**
	 * Boolean with true; it gets setPosition(6).
	 */
	public static final IMetadataParameter ROW_HEADER_VISIBLE = MetadataParameterDefinition.createBoolean("ROW_HEADER_VISIBLE",
			Localization._0246_ROW_HEADER_VISIBLE, Localization._0246_ROW_HEADER_VISIBLE, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, true);

	/**
	 * Boolean with true; it gets setPosition(7).
	 */
	public static final IMetadataParameter COLUMN_HEADER_VISIBLE = MetadataParameterDefinition.createBoolean("COLUMN_HEADER_VISIBLE",
			Localization._0237_COLUMN_HEADER_VISIBLE, Localization._0237_COLUMN_HEADER_VISIBLE, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE,
			true);

	/**
	 * Boolean with true; it gets setPosition(8).
	 */
	public static final IMetadataParameter DATA_CELLS_VISIBLE = MetadataParameterDefinition.createBoolean("DATA_CELLS_VISIBLE",
			Localization._0238_DATA_CELLS_VISIBLE, Localization._0238_DATA_CELLS_VISIBLE, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, true);

	/**
	 * Boolean with true; it gets setPosition(5), ahead of the header flags.
	 */
	public static final IMetadataParameter SCALING_FACTORS_VISIBLE = MetadataParameterDefinition.createBoolean("SCALING_FACTORS_VISIBLE",
			Localization._SCALING_FAC_CAP, Localization._SCALING_FAC_DESC, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, true);

	/**
	 * Boolean with true; it gets setPosition(3) in the runtime sequence.
	 */
	public static final IMetadataParameter PLANNING_ENABLED = MetadataParameterDefinition.createBoolean("PLANNING_ENABLED",
			Localization._PLANNING_ENABLED_CAP, Localization._PLANNING_ENABLED_DESC, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, true);

	/**
	 * Cell-content boolean with false. The static block calls setPosition on it twice: 23 in the
	 * second sequence, then 2 in the analysis-mode sequence.
	 */
	public static final IMetadataParameter DOCUMENT_ICONS_METADATA = MetadataParameterDefinition.createBoolean("DOCUMENT_ICONS_METADATA",
			Localization._DOC_ICONS_META_CAP, Localization._DOC_ICONS_META_DESC, SharedMetadataParameterGroup.PGR_ITEM_CELL_CONTENT, false);

	/**
	 * Cell-content boolean with false; it is positioned twice, at 24 and then at 3.
	 */
	public static final IMetadataParameter DOCUMENT_ICONS_MASTERDATA = MetadataParameterDefinition.createBoolean("DOCUMENT_ICONS_MASTERDATA",
			Localization._DOC_ICONS_MASTER_CAP, Localization._DOC_ICONS_MASTER_DESC, SharedMetadataParameterGroup.PGR_ITEM_CELL_CONTENT, false);

	/**
	 * Cell-content boolean with false; it is positioned twice, at 25 and then at 4.
	 */
	public static final IMetadataParameter DOCUMENT_ICONS_DATA = MetadataParameterDefinition.createBoolean("DOCUMENT_ICONS_DATA",
			Localization._DOC_ICONS_DATA_CAP, Localization._DOC_ICONS_DATA_DESC, SharedMetadataParameterGroup.PGR_ITEM_CELL_CONTENT, false);

	/**
	 * Integer with 0 passed; it gets setPosition(9).
	 */
	public static final IMetadataParameter NEW_LINES_COUNT = MetadataParameterDefinition.createInteger("NEW_LINES_COUNT",
			Localization._NEW_LINES_COUNT_CAP, Localization._NEW_LINES_COUNT_DESC, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, 0);

	/**
	 * Value class whose constants are named TOP and BOTTOM without the F4_ prefix used elsewhere.
	 */
	public static final class NEW_LINES_POSITION_Value extends MetadataF4
	{
		/**
		 * Registry that must stay above the two constants.
		 */
		private static final Map s_collection = new HashMap();
		/**
		 * Registered as "TOP".
		 */
		public static final NEW_LINES_POSITION_Value TOP = new NEW_LINES_POSITION_Value("TOP", Localization._TOP_CAP, Localization._TOP_CAP);

		/**
		 * Registered as "BOTTOM".
		 */
		public static final NEW_LINES_POSITION_Value BOTTOM = new NEW_LINES_POSITION_Value("BOTTOM", Localization._BOTTOM_CAP, Localization._BOTTOM_CAP);

		/**
		 * Registers under the given name.
		 */
		public NEW_LINES_POSITION_Value(String name, String caption, String description)
		{
			super(name, Localization.class, caption, description);
			s_collection.put(name, this);
		}

		/**
		 * Example: get("top") becomes "TOP" and returns TOP.
		 */
		public static final NEW_LINES_POSITION_Value get(String name)
		{
			return (NEW_LINES_POSITION_Value) s_collection.get(name.toUpperCase(Locale.ENGLISH));
		}

	}

	/**
	 * Passes BOTTOM last; it gets setPosition(10).
	 */
	public static final IMetadataParameter NEW_LINES_POSITION = MetadataParameterDefinition.createChoiceTechnicalName("NEW_LINES_POSITION",
			Localization._NEW_LINE_POS_CAP, Localization._NEW_LINE_POS_DESC, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, new IMetadataF4[]
				{
					NEW_LINES_POSITION_Value.TOP, NEW_LINES_POSITION_Value.BOTTOM
				}, NEW_LINES_POSITION_Value.BOTTOM);

	/**
	 * Hidden parameter with an empty final string.
	 */
	public static final IMetadataParameter MULTIPLE = MetadataParameterDefinition.createHidden("MULTIPLE", Localization._MULTIPLE_CAP, Localization._MULTIPLE_CAP,
			SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "");

	/**
	 * Hidden parameter with an empty final string.
	 */
	public static final IMetadataParameter SINGLE = MetadataParameterDefinition.createHidden("SINGLE", Localization._SINGLE_CAP, Localization._SINGLE_CAP,
			SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "");

	/**
	 * Collection of the activation and deactivation commands.
	 */
	public static final IMetadataParameter SINGLE_WITH_COMMAND = MetadataParameterDefinition.createCollection("SINGLE_WITH_COMMAND",
			Localization._SINGLE_WITH_CMDS_CAP, Localization._SINGLE_WITH_CMDS_CAP, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, new IMetadataParameter[]
				{
					SharedMetadataParameter.ACTIVATION_ACTION, SharedMetadataParameter.DEACTIVATION_ACTION
				});

	/**
	 * Four alternatives with NONE passed last; it gets setPosition(12).
	 */
	public static final IMetadataParameter SELECT_ROWS = MetadataParameterDefinition.createChoice("SELECT_ROWS", Localization._SELECT_ROWS_CAP,
			Localization._SELECT_ROWS_CAP, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, new IMetadataParameter[]
				{
					NONE, SINGLE, SINGLE_WITH_COMMAND, MULTIPLE
				}, NONE);

	/**
	 * Same four alternatives in a separate array; it gets setPosition(13).
	 */
	public static final IMetadataParameter SELECT_COLUMNS = MetadataParameterDefinition.createChoice("SELECT_COLUMNS", Localization._SELECT_COLS,
			Localization._SELECT_COLS, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, new IMetadataParameter[]
				{
					NONE, SINGLE, SINGLE_WITH_COMMAND, MULTIPLE
				}, NONE);

	/**
	 * Value class for three input-cell styles.
	 */
	public static final class INPUT_CELL_STYLE_Value extends MetadataF4
	{
		/**
		 * Registry that must stay above the three constants.
		 */
		private static final Map s_collection = new HashMap();
		/**
		 * Registered as "INTEGRATED".
		 */
		public static final INPUT_CELL_STYLE_Value F4_INTEGRATED = new INPUT_CELL_STYLE_Value("INTEGRATED", Localization._INTEGRATED_CAP,
				Localization._INTEGRATED_CAP);

		/**
		 * Registered as "BORDER".
		 */
		public static final INPUT_CELL_STYLE_Value F4_BORDER = new INPUT_CELL_STYLE_Value("BORDER", Localization._BORDER_CAP, Localization._BORDER_CAP);

		/**
		 * Registered as "GREY_WHITE"; INPUT_CELL_STYLE passes it last.
		 */
		public static final INPUT_CELL_STYLE_Value F4_GREY_WHITE = new INPUT_CELL_STYLE_Value("GREY_WHITE", Localization._GREY_WHITE_CAP,
				Localization._GREY_WHITE_CAP);

		/**
		 * Registers under the given name.
		 */
		public INPUT_CELL_STYLE_Value(String name, String caption, String description)
		{
			super(name, Localization.class, caption, description);
			s_collection.put(name, this);
		}

		/**
		 * Upper-cases with Locale.ENGLISH; unknown names yield null.
		 */
		public static final INPUT_CELL_STYLE_Value get(String name)
		{
			return (INPUT_CELL_STYLE_Value) s_collection.get(name.toUpperCase(Locale.ENGLISH));
		}

	}

	/**
	 * Passes F4_GREY_WHITE, the last entry, last; it gets setPosition(11).
	 */
	public static final IMetadataParameter INPUT_CELL_STYLE = MetadataParameterDefinition.createChoiceTechnicalName("INPUT_CELL_STYLE",
			Localization._INPUT_CELL_STYLE_CAP, Localization._INPUT_CELL_STYLE_DESC, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, new IMetadataF4[]
				{
					INPUT_CELL_STYLE_Value.F4_INTEGRATED, INPUT_CELL_STYLE_Value.F4_BORDER, INPUT_CELL_STYLE_Value.F4_GREY_WHITE
				}, INPUT_CELL_STYLE_Value.F4_GREY_WHITE);

	/**
	 * Value class with dummy texts for both values.
	 */
	public static final class SORT_TARGET_Value extends MetadataF4
	{
		/**
		 * Registry that must stay above the two constants.
		 */
		private static final Map s_collection = new HashMap();
		/**
		 * Registered as "CHARACTERISTIC".
		 */
		public static final SORT_TARGET_Value F4_ST_CHARACTERISTIC = new SORT_TARGET_Value("CHARACTERISTIC", Localization._DUMMY, Localization._DUMMY);

		/**
		 * Registered as "ATTRIBUTE".
		 */
		public static final SORT_TARGET_Value F4_ST_ATTRIBUTE = new SORT_TARGET_Value("ATTRIBUTE", Localization._DUMMY, Localization._DUMMY);

		/**
		 * Registers under the given name.
		 */
		public SORT_TARGET_Value(String name, String caption, String description)
		{
			super(name, Localization.class, caption, description);
			s_collection.put(name, this);
		}

		/**
		 * Upper-cases with Locale.ENGLISH; unknown names yield null.
		 */
		public static final SORT_TARGET_Value get(String name)
		{
			return (SORT_TARGET_Value) s_collection.get(name.toUpperCase(Locale.ENGLISH));
		}

	}

	/**
	 * Behaviour-group choice with F4_ST_CHARACTERISTIC passed last.
	 */
	public static final IMetadataParameter SORT_TARGET = MetadataParameterDefinition.createChoiceTechnicalName("SORT_TARGET", Localization._DUMMY,
			Localization._DUMMY, SharedMetadataParameterGroup.PGR_ITEM_BEHAVIOUR, new IMetadataF4[]
				{
					SORT_TARGET_Value.F4_ST_CHARACTERISTIC, SORT_TARGET_Value.F4_ST_ATTRIBUTE
				}, SORT_TARGET_Value.F4_ST_CHARACTERISTIC);

	/**
	 * Technical text with dummy texts.
	 */
	public static final IMetadataParameter TUPLE_AXIS = MetadataParameterDefinition.createTechnicalText("TUPLE_AXIS", Localization._DUMMY,
			Localization._DUMMY, SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE);

	/**
	 * Integer with 0 passed.
	 */
	public static final IMetadataParameter TUPLE_INDEX = MetadataParameterDefinition.createInteger("TUPLE_INDEX", Localization._DUMMY, Localization._DUMMY,
			SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE, 0);

	/**
	 * Integer with 0 passed.
	 */
	public static final IMetadataParameter TUPLE_ELEMENT_INDEX = MetadataParameterDefinition.createInteger("TUPLE_ELEMENT_INDEX", Localization._DUMMY,
			Localization._DUMMY, SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE, 0);

	/**
	 * Hidden parameter with an empty final string.
	 */
	public static final IMetadataParameter INPUT_CELL_ID = MetadataParameterDefinition.createHidden("INPUT_CELL_ID", Localization._NONE_CAP,
			Localization._NONE_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "");

	/**
	 * Value class whose keys are the single letters "N", "S", "E" and "W".
	 */
	public static final class LEGEND_POSITION_Value extends MetadataF4
	{
		/**
		 * Registry that must stay above the four constants.
		 */
		private static final Map s_collection = new HashMap();
		/**
		 * Registered as "N".
		 */
		public static final LEGEND_POSITION_Value F4_NORTH = new LEGEND_POSITION_Value("N", Localization._0291_NORTH, Localization._0291_NORTH);

		/**
		 * Registered as "S".
		 */
		public static final LEGEND_POSITION_Value F4_SOUTH = new LEGEND_POSITION_Value("S", Localization._0292_SOUTH, Localization._0292_SOUTH);

		/**
		 * Registered as "E"; get("e") upper-cases to "E" and returns F4_EAST, while get("EAST")
		 * returns null.
		 */
		public static final LEGEND_POSITION_Value F4_EAST = new LEGEND_POSITION_Value("E", Localization._0293_EAST, Localization._0293_EAST);

		/**
		 * Registered as "W".
		 */
		public static final LEGEND_POSITION_Value F4_WEST = new LEGEND_POSITION_Value("W", Localization._0294_WEST, Localization._0294_WEST);

		/**
		 * Registers under the given name.
		 */
		public LEGEND_POSITION_Value(String name, String caption, String description)
		{
			super(name, Localization.class, caption, description);
			s_collection.put(name, this);
		}

		/**
		 * Upper-cases with Locale.ENGLISH; unknown names yield null.
		 */
		public static final LEGEND_POSITION_Value get(String name)
		{
			return (LEGEND_POSITION_Value) s_collection.get(name.toUpperCase(Locale.ENGLISH));
		}

	}

	/**
	 * F4_NORTH passed last. It gets setPosition(4) in the runtime sequence and is also the
	 * alternative LEGEND_TYPE passes last.
	 */
	public static final IMetadataParameter LEGEND_POSITION = MetadataParameterDefinition.createChoiceTechnicalName("LEGEND_POSITION",
			Localization._0295_LEGEND_POSITION, Localization._0295_LEGEND_POSITION, SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE, new IMetadataF4[]
				{
					LEGEND_POSITION_Value.F4_NORTH, LEGEND_POSITION_Value.F4_SOUTH, LEGEND_POSITION_Value.F4_EAST, LEGEND_POSITION_Value.F4_WEST
				}, LEGEND_POSITION_Value.F4_NORTH);

	/**
	 * Hidden parameter with an empty final string.
	 */
	public static final IMetadataParameter DATATABLE = MetadataParameterDefinition.createHidden("DATATABLE", Localization._DATATABLE_VISIBLE_CAP,
			Localization._DATATABLE_VISIBLE_DESC, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, "");

	/**
	 * Hidden parameter with an empty final string.
	 */
	public static final IMetadataParameter LEGEND_ONLY = MetadataParameterDefinition.createHidden("LEGEND_ONLY", Localization._DATATABLE_VISIBLE_CAP,
			Localization._DATATABLE_VISIBLE_DESC, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, "");

	/**
	 * Four alternatives with LEGEND_POSITION passed last.
	 */
	public static final IMetadataParameter LEGEND_TYPE = MetadataParameterDefinition.createChoice("LEGEND_TYPE", Localization._OPEN_SAVE_DIALOG_LAYOUT,
			Localization._OPEN_SAVE_DIALOG_LAYOUT, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, new IMetadataParameter[]
				{
					NONE, DATATABLE, LEGEND_POSITION, LEGEND_ONLY
				}, LEGEND_POSITION);

	/**
	 * Text in the chart-texts group with an empty final string.
	 */
	public static final IMetadataParameter TITLE_CATEGORY_AXIS = MetadataParameterDefinition.createText("TITLE_CATEGORY_AXIS", Localization._LITERAL_CAPTION,
			Localization._LITERAL_DESC, SharedMetadataParameterGroup.PGR_ITEM_CHART_TEXTS, "");

	/**
	 * Text in the chart-texts group.
	 */
	public static final IMetadataParameter TITLE_SEC_CATEGORY_AXIS = MetadataParameterDefinition.createText("TITLE_SEC_CATEGORY_AXIS",
			Localization._LITERAL_CAPTION, Localization._LITERAL_DESC, SharedMetadataParameterGroup.PGR_ITEM_CHART_TEXTS, "");

	/**
	 * Text in the chart-texts group.
	 */
	public static final IMetadataParameter TITLE_VALUE_AXIS = MetadataParameterDefinition.createText("TITLE_VALUE_AXIS", Localization._LITERAL_CAPTION,
			Localization._LITERAL_DESC, SharedMetadataParameterGroup.PGR_ITEM_CHART_TEXTS, "");

	/**
	 * Text in the chart-texts group.
	 */
	public static final IMetadataParameter TITLE_SEC_VALUE_AXIS = MetadataParameterDefinition.createText("TITLE_SEC_VALUE_AXIS", Localization._LITERAL_CAPTION,
			Localization._LITERAL_DESC, SharedMetadataParameterGroup.PGR_ITEM_CHART_TEXTS, "");

	/**
	 * Lists the category, value, secondary category and secondary value titles, an order that
	 * differs from declaration.
	 */
	public static final IMetadataParameter CONT_AXIS_DESC = MetadataParameterDefinition.createCollection("CONT_AXIS_DESC", Localization._CONT_AXIS_DESC_CAP,
			Localization._CONT_AXIS_DESC_DESC, SharedMetadataParameterGroup.PGR_ITEM_CHART_TEXTS, new IMetadataParameter[]
				{
					TITLE_CATEGORY_AXIS, TITLE_VALUE_AXIS, TITLE_SEC_CATEGORY_AXIS, TITLE_SEC_VALUE_AXIS
				});

	/**
	 * Boolean choice that nests CONT_AXIS_DESC and passes true.
	 */
	public static final IMetadataParameter OVERRIDE_AXIS_DESC = MetadataParameterDefinition.createBooleanChoice("OVERRIDE_AXIS_DESC",
			Localization._OVERRIDE_AXIS_DESC_CAP, Localization._OVERRIDE_AXIS_DESC_DESC, SharedMetadataParameterGroup.PGR_ITEM_CHART_TEXTS, CONT_AXIS_DESC,
			true);

	/**
	 * Text in the chart-texts group.
	 */
	public static final IMetadataParameter UNIT_VALUE_AXIS = MetadataParameterDefinition.createText("UNIT_VALUE_AXIS", Localization._LITERAL_CAPTION,
			Localization._LITERAL_DESC, SharedMetadataParameterGroup.PGR_ITEM_CHART_TEXTS, "");

	/**
	 * Text in the chart-texts group.
	 */
	public static final IMetadataParameter UNIT_SEC_VALUE_AXIS = MetadataParameterDefinition.createText("UNIT_SEC_VALUE_AXIS", Localization._LITERAL_CAPTION,
			Localization._LITERAL_DESC, SharedMetadataParameterGroup.PGR_ITEM_CHART_TEXTS, "");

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
         * Registry that must stay above the four constants.
         */
        private static final Map s_collection = new HashMap();

        // choices for parameter: NAVIGATION_BLOCK_CONTENT
        public static final NAVIGATION_BLOCK_CONTENT_Value F4_NAV_QUERYVIEW
            = new NAVIGATION_BLOCK_CONTENT_Value("QUERYVIEW",SharedText._0265_QUERYVIEW,SharedText._0265_QUERYVIEW); //$NON-NLS-1$
        /**
         * Registered as "COLUMNS", using SharedText constants.
         */
        public static final NAVIGATION_BLOCK_CONTENT_Value F4_NAV_COLUMNS 
            = new NAVIGATION_BLOCK_CONTENT_Value("COLUMNS", SharedText._0057_COLS, SharedText._0057_COLS);  //$NON-NLS-1$
        /**
         * Registered as "ROWS".
         */
        public static final NAVIGATION_BLOCK_CONTENT_Value F4_NAV_ROWS  
            = new NAVIGATION_BLOCK_CONTENT_Value("ROWS", SharedText._0056_ROWS, SharedText._0056_ROWS);  //$NON-NLS-1$
        /**
         * Registered as "FREE".
         */
        public static final NAVIGATION_BLOCK_CONTENT_Value F4_NAV_FREE
            = new NAVIGATION_BLOCK_CONTENT_Value("FREE",SharedText._0058_FREE,SharedText._0058_FREE); //$NON-NLS-1$

        /**
         * Passes SharedText.class rather than Localization.class, matching the class the caption
         * constants come from.
         */
        public NAVIGATION_BLOCK_CONTENT_Value(String name, String caption, String description) {
            super(name, SharedText.class, caption, description);
            s_collection.put(name, this);
        }

        /**
         * Upper-cases with Locale.ENGLISH; unknown names yield null.
         */
        public static final NAVIGATION_BLOCK_CONTENT_Value get(String name) {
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
         * Registry for all eighteen text-element values.
         */
        private static final Map s_collection = new HashMap();

        // choices for parameter: GENERIC_TEXT_ELEMENT
        public static final GENERIC_TEXT_ELEMENT_Value F4_GTE_QUERY
            = new GENERIC_TEXT_ELEMENT_Value("QUERY",SharedText._DUMMY,SharedText._DUMMY); //$NON-NLS-1$
        /**
         * Registered as "QUERY_DESCRIPTION".
         */
        public static final GENERIC_TEXT_ELEMENT_Value F4_GTE_QUERY_DESCRIPTION 
            = new GENERIC_TEXT_ELEMENT_Value("QUERY_DESCRIPTION", SharedText._DUMMY, SharedText._DUMMY);  //$NON-NLS-1$
        /**
         * Registered but not among GENERIC_TEXT_ELEMENT's choices.
         */
        public static final GENERIC_TEXT_ELEMENT_Value F4_GTE_QUERY_VIEW  
            = new GENERIC_TEXT_ELEMENT_Value("QUERY_VIEW", SharedText._DUMMY, SharedText._DUMMY);  //$NON-NLS-1$
        /**
         * Registered but not among the choices.
         */
        public static final GENERIC_TEXT_ELEMENT_Value F4_GTE_QUERY_VIEW_DESCRIPTION  
            = new GENERIC_TEXT_ELEMENT_Value("QUERY_VIEW_DESCRIPTION", SharedText._DUMMY, SharedText._DUMMY);  //$NON-NLS-1$
        /**
         * Registered as "INFOPROVIDER".
         */
        public static final GENERIC_TEXT_ELEMENT_Value F4_GTE_INFOPROVIDER
            = new GENERIC_TEXT_ELEMENT_Value("INFOPROVIDER",SharedText._DUMMY,SharedText._DUMMY); //$NON-NLS-1$
        /**
         * Registered as "INFOPROVIDER_DESCRIPTION".
         */
        public static final GENERIC_TEXT_ELEMENT_Value F4_GTE_INFOPROVIDER_DESCRIPTION 
            = new GENERIC_TEXT_ELEMENT_Value("INFOPROVIDER_DESCRIPTION", SharedText._DUMMY, SharedText._DUMMY);  //$NON-NLS-1$
        /**
         * Registered as "QUERY_KEYDATE".
         */
        public static final GENERIC_TEXT_ELEMENT_Value F4_GTE_QUERY_KEYDATE
            = new GENERIC_TEXT_ELEMENT_Value("QUERY_KEYDATE",SharedText._DUMMY,SharedText._DUMMY); //$NON-NLS-1$
        /**
         * Registered as "ROLLUPTIME".
         */
        public static final GENERIC_TEXT_ELEMENT_Value F4_GTE_ROLLUPTIME 
            = new GENERIC_TEXT_ELEMENT_Value("ROLLUPTIME", SharedText._DUMMY, SharedText._DUMMY);  //$NON-NLS-1$
        /**
         * Registered as "ROLLUPTIME_MAX".
         */
        public static final GENERIC_TEXT_ELEMENT_Value F4_GTE_ROLLUPTIME_MAX  
            = new GENERIC_TEXT_ELEMENT_Value("ROLLUPTIME_MAX", SharedText._DUMMY, SharedText._DUMMY);  //$NON-NLS-1$
        /**
         * Registered as "AUTHOR".
         */
        public static final GENERIC_TEXT_ELEMENT_Value F4_GTE_AUTHOR
            = new GENERIC_TEXT_ELEMENT_Value("AUTHOR",SharedText._DUMMY,SharedText._DUMMY); //$NON-NLS-1$
        /**
         * Registered as "CHANGED_AT".
         */
        public static final GENERIC_TEXT_ELEMENT_Value F4_GTE_CHANGED_AT
            = new GENERIC_TEXT_ELEMENT_Value("CHANGED_AT",SharedText._DUMMY,SharedText._DUMMY); //$NON-NLS-1$
        /**
         * Registered as "CHANGED_BY".
         */
        public static final GENERIC_TEXT_ELEMENT_Value F4_GTE_CHANGED_BY
            = new GENERIC_TEXT_ELEMENT_Value("CHANGED_BY",SharedText._DUMMY,SharedText._DUMMY); //$NON-NLS-1$
        /**
         * Registered as "CURRENT_USER".
         */
        public static final GENERIC_TEXT_ELEMENT_Value F4_GTE_CURRENT_USER
            = new GENERIC_TEXT_ELEMENT_Value("CURRENT_USER",SharedText._DUMMY,SharedText._DUMMY); //$NON-NLS-1$
        /**
         * Registered as "LAST_REFRESHED".
         */
        public static final GENERIC_TEXT_ELEMENT_Value F4_GTE_LAST_REFRESHED
            = new GENERIC_TEXT_ELEMENT_Value("LAST_REFRESHED",SharedText._DUMMY,SharedText._DUMMY); //$NON-NLS-1$
        /**
         * Registered as "TEMPLATE".
         */
        public static final GENERIC_TEXT_ELEMENT_Value F4_GTE_TEMPLATE
            = new GENERIC_TEXT_ELEMENT_Value("TEMPLATE",SharedText._DUMMY,SharedText._DUMMY); //$NON-NLS-1$
        /**
         * Registered as "SYSTEM".
         */
        public static final GENERIC_TEXT_ELEMENT_Value F4_GTE_SYSTEM
            = new GENERIC_TEXT_ELEMENT_Value("SYSTEM",SharedText._DUMMY,SharedText._DUMMY); //$NON-NLS-1$
        
        // values not offered as choices of GENERIC_TEXT_ELEMENT
        public static final GENERIC_TEXT_ELEMENT_Value F4_GTE_MAIN_OBJECT_NAME 
            = new GENERIC_TEXT_ELEMENT_Value("MAIN_OBJECT_NAME", SharedText._DUMMY, SharedText._DUMMY);
        /**
         * Registered, so get("main_object_description") returns it.
         */
        public static final GENERIC_TEXT_ELEMENT_Value F4_GTE_MAIN_OBJECT_DESCRIPTION 
            = new GENERIC_TEXT_ELEMENT_Value("MAIN_OBJECT_DESCRIPTION", SharedText._DUMMY, SharedText._DUMMY);

        
        /**
         * Passes SharedText.class with the texts, then registers.
         */
        public GENERIC_TEXT_ELEMENT_Value(String name, String caption, String description) {
            super(name, SharedText.class, caption, description);
            s_collection.put(name, this);
            }

        /**
         * Upper-cases with Locale.ENGLISH; unknown names yield null.
         */
        public static final GENERIC_TEXT_ELEMENT_Value get(String name) {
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

    /**
     * Value class whose constructor and get come before the constants.
     */
    public static final class GROUP_DESIGN_Value extends MetadataF4
    {
        /**
         * Registry that must stay the first field.
         */
        private static final Map s_collection = new HashMap();
        /**
         * Passes SharedText.class, then registers.
         */
        public GROUP_DESIGN_Value(String internalValue, String caption, String description)
        {
            super(internalValue, SharedText.class, caption, description);
            s_collection.put(internalValue, this);
        }
        /**
         * Example: get("secondaryboxcolor") becomes "SECONDARYBOXCOLOR" and returns
         * F4_GD_SECONDARYBOXCOLOR.
         */
        public static final GROUP_DESIGN_Value get(String value)
        {
            return (GROUP_DESIGN_Value)s_collection.get(value.toUpperCase(Locale.ENGLISH));
        }
        /**
         * Registered as "PRIMARYCOLOR"; GROUP_DESIGN passes it last.
         */
        public static final GROUP_DESIGN_Value F4_GD_PRIMARYCOLOR     = new GROUP_DESIGN_Value("PRIMARYCOLOR",     SharedText._DUMMY, SharedText._DUMMY);
        /**
         * The registered key has no underscore, unlike the field name.
         */
        public static final GROUP_DESIGN_Value F4_GD_SAP_COLOR        = new GROUP_DESIGN_Value("SAPCOLOR",         SharedText._DUMMY, SharedText._DUMMY);
        /**
         * Registered as "SECONDARYBOX".
         */
        public static final GROUP_DESIGN_Value F4_GD_SECONDARYBOX     = new GROUP_DESIGN_Value("SECONDARYBOX",     SharedText._DUMMY, SharedText._DUMMY);
        /**
         * Registered as "SECONDARYBOXCOLOR".
         */
        public static final GROUP_DESIGN_Value F4_GD_SECONDARYBOXCOLOR= new GROUP_DESIGN_Value("SECONDARYBOXCOLOR",SharedText._DUMMY, SharedText._DUMMY);
        /**
         * Registered as "SECONDARYCOLOR".
         */
        public static final GROUP_DESIGN_Value F4_GD_SECONDARYCOLOR   = new GROUP_DESIGN_Value("SECONDARYCOLOR",   SharedText._DUMMY, SharedText._DUMMY);
    }

    /**
     * Five values with F4_GD_PRIMARYCOLOR passed last; it gets setPosition(34).
     */
    public static final IMetadataParameter GROUP_DESIGN                = MetadataParameterDefinition.createChoiceTechnicalName(  "GROUP_DESIGN",
                                                                             Localization._DUMMY, Localization._DUMMY, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE,
                                                                             new IMetadataF4[] {GROUP_DESIGN_Value.F4_GD_PRIMARYCOLOR,
                                                                                                GROUP_DESIGN_Value.F4_GD_SAP_COLOR,
                                                                                                GROUP_DESIGN_Value.F4_GD_SECONDARYBOX,
                                                                                                GROUP_DESIGN_Value.F4_GD_SECONDARYBOXCOLOR,
                                                                                                GROUP_DESIGN_Value.F4_GD_SECONDARYCOLOR},
                                                                             GROUP_DESIGN_Value.F4_GD_PRIMARYCOLOR);

    /**
     * Hidden parameter with an empty final string.
     */
    public static final IMetadataParameter FGD_ROUND_BORDERS           = MetadataParameterDefinition.createHidden(  "FGD_ROUND_BORDERS",
                                                                             Localization._ROUND_BORDERS, Localization._ROUND_BORDERS, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, "");

    /**
     * Hidden parameter with an empty final string.
     */
    public static final IMetadataParameter FGD_BACKGROUND_MIAMI        = MetadataParameterDefinition.createHidden(  "FGD_BACKGROUND_MIAMI",
                                                                             Localization._BACKGROUND_MIAMI, Localization._BACKGROUND_MIAMI, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, "");

    /**
     * Two hidden alternatives with FGD_ROUND_BORDERS passed last.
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
     * Choice between CAPTION and CHILD_ITEM_REF, with CAPTION passed last.
     */
    public static final IMetadataParameter CAPTION_TYPE                    = MetadataParameterDefinition.createChoice( "CAPTION_TYPE", Localization._DUMMY, Localization._DUMMY, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING,
                                                                            new IMetadataParameter[] { CAPTION, SharedMetadataParameter.CHILD_ITEM_REF }, CAPTION);

    /**
     * Boolean choice nesting CAPTION_TYPE with false; it gets setPosition(36).
     */
    public static final IMetadataParameter WITH_CAPTION                    = MetadataParameterDefinition.createBooleanChoice("WITH_CAPTION", Localization._DUMMY, Localization._DUMMY, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE,CAPTION_TYPE, false);

    /**
     * Nests CHILD_ITEM_REF directly; it gets setPosition(37).
     */
    public static final IMetadataParameter WITH_TOOLBAR                    = MetadataParameterDefinition.createBooleanChoice("WITH_TOOLBAR", Localization._DUMMY, Localization._DUMMY, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, SharedMetadataParameter.CHILD_ITEM_REF, false);

    /**
     * Text parameter with an empty final string.
     */
    public static final IMetadataParameter CMS_CMD                          = MetadataParameterDefinition.createText( "CMS_CMD", Localization._CMS_CMD_CAP, Localization._CMS_CMD_CAP, SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE, "");

    /**
     * Text parameter; the element of STARTUP_APP_LIST.
     */
    public static final IMetadataParameter STARTUP_APP                      = MetadataParameterDefinition.createText( "STARTUP_APP", Localization._CMDLINEPARAM_CAP, Localization._CMDLINEPARAM_CAP, SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE, "");

    /**
     * Ordered list of STARTUP_APP; it gets setPosition(39).
     */
    public static final IMetadataParameter STARTUP_APP_LIST                 = MetadataParameterDefinition.createOrderedList("STARTUP_APP_LIST", Localization._CMDLINEPARAMLIST_CAP, Localization._CMDLINEPARAMLIST_CAP, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, STARTUP_APP );

    /**
     * Boolean with true; it gets setPosition(38).
     */
    public static final IMetadataParameter DESKTOP_MODE                     = MetadataParameterDefinition.createBoolean("DESKTOP_MODE", Localization._DESKTOP_MODE_CAP, Localization._DESKTOP_MODE_CAP, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, true);

    /**
     * Value class for four page modes.
     */
    public static final class PAGE_MODE_Value extends MetadataF4
    {
        /**
         * Registry that must stay the first field.
         */
        private static final Map s_collection = new HashMap();
        /**
         * Passes the Localization class, then registers.
         */
        public PAGE_MODE_Value(String internalValue, String caption, String description)
        {
            super(internalValue, Localization.class, caption, description);
            s_collection.put(internalValue, this);
        }
        /**
         * Example: get("layout") becomes "LAYOUT" and returns F4_PM_LAYOUT.
         */
        public static final PAGE_MODE_Value get(String value)
        {
            return (PAGE_MODE_Value)s_collection.get(value.toUpperCase(Locale.ENGLISH));
        }
        /**
         * Registered as "RUNTIME"; PAGE_MODE passes it last.
         */
        public static final PAGE_MODE_Value F4_PM_RUNTIME = new PAGE_MODE_Value("RUNTIME",   Localization._RUNTIME_CAP,   Localization._RUNTIME_CAP);
        /**
         * Registered as "PREVIEW".
         */
        public static final PAGE_MODE_Value F4_PM_PREVIEW = new PAGE_MODE_Value("PREVIEW",   Localization._PREVIEW_CAP,   Localization._PREVIEW_CAP);
        /**
         * Registered as "LAYOUT".
         */
        public static final PAGE_MODE_Value F4_PM_LAYOUT  = new PAGE_MODE_Value("LAYOUT",    Localization._LAYOUT_CAP,    Localization._LAYOUT_CAP);
        /**
         * Registered as "EDIT".
         */
        public static final PAGE_MODE_Value F4_PM_EDIT    = new PAGE_MODE_Value("EDIT",      Localization._EDIT_CAP,      Localization._EDIT_CAP);
    }

    /**
     * Four modes with F4_PM_RUNTIME passed last.
     */
    public static final IMetadataParameter PAGE_MODE                        = MetadataParameterDefinition.createChoiceTechnicalName( "PAGE_MODE", Localization._PAGE_MODE_CAP, Localization._PAGE_MODE_CAP, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE,
                                                                                                                            new IMetadataF4[] {PAGE_MODE_Value.F4_PM_RUNTIME, PAGE_MODE_Value.F4_PM_PREVIEW, PAGE_MODE_Value.F4_PM_LAYOUT, PAGE_MODE_Value.F4_PM_EDIT},
                                                                                                                            PAGE_MODE_Value.F4_PM_RUNTIME);

    /**
     * Hidden parameter with an empty final string.
     */
    public static final IMetadataParameter ITEM_FOCUS_AREA                  = MetadataParameterDefinition.createHidden("ITEM_FOCUS_AREA", Localization._ITEM_FOCUS_AREA_CAP, Localization._ITEM_FOCUS_AREA_CAP, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "");

    /**
     * Boolean with true passed.
     */
    public static final IMetadataParameter APPLY_CHANGES                    = MetadataParameterDefinition.createBoolean("APPLY_CHANGES", Localization._APPLY_CHANGES_CAP, Localization._APPLY_CHANGES_CAP, SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE, true);

    /**
     * Private so no instance is created; the class is used only through its static members.
     */
    private SharedMetadataParameter() {}

    static {
        // Runs after every static field above, because it is the last static initializer in the
        // class. Each group restarts the counter at 1, and sequence++ passes the current value
        // before incrementing.
        int sequence = 1;
        // First appearance group: WIDTH gets 1, and so on through PADDING at 13.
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


        // Second group: ANALYSIS_ITEM_MODE gets 1, running through NAV_FREE_CHAR_SORTING at 41.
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
        // These three get 23, 24 and 25 here and are called again in the analysis group below.
        DOCUMENT_ICONS_METADATA.setPosition(                    sequence++ );
        DOCUMENT_ICONS_MASTERDATA.setPosition(                  sequence++ );
        DOCUMENT_ICONS_DATA.setPosition(                        sequence++ );
        PROP_TITLE.setPosition(                                 sequence++ );
        HAS_BUTTON_ROW.setPosition(                             sequence++ );
        DRAGDROP_ENABLED.setPosition(                           sequence++ );
        VERBOSE_MODE.setPosition(                               sequence++ );
        DEBUG_MODE.setPosition(                                 sequence++ );

        // The counter continues without a reset, so PROPERTIES_SET gets 31.
        PROPERTIES_SET.setPosition(                             sequence++ );
        PROPERTIES_GROUP_DISPLAY.setPosition(                   sequence++ );
        PROPERTIES_INITIAL_TAB.setPosition(                     sequence++ );
        GROUP_DESIGN.setPosition(                               sequence++ );

        // CHILD_ITEM_REF gets 35.
        CHILD_ITEM_REF.setPosition(                             sequence++ );
        WITH_CAPTION.setPosition(                               sequence++ );
        WITH_TOOLBAR.setPosition(                               sequence++ );

        // DESKTOP_MODE gets 38.
        DESKTOP_MODE.setPosition(                               sequence++ );
        STARTUP_APP_LIST.setPosition(                           sequence++ );

        // NAV_CHARACTERISTIC_SEL gets 40.
        NAV_CHARACTERISTIC_SEL.setPosition(                     sequence++ );
        NAV_FREE_CHAR_SORTING.setPosition(                      sequence++ );
        //grouped Analysis Mode parameters
        sequence = 1;
        // EXCEPTION_RENDERING gets 1, then the three document-icon flags receive a second
        // setPosition call, with 2, 3 and 4.
        EXCEPTION_RENDERING.setPosition(                        sequence++ );
        DOCUMENT_ICONS_METADATA.setPosition(                    sequence++ );
        DOCUMENT_ICONS_MASTERDATA.setPosition(                  sequence++ );
        DOCUMENT_ICONS_DATA.setPosition(                        sequence++ );

        //grouped Runtime
        sequence = 1;
        // The runtime group runs from 1 to 6.
        INTERACTION_ALLOWED.setPosition(                        sequence++ );
        ONLY_HIERARCHY_NAVIGATION.setPosition(                  sequence++ );
        PLANNING_ENABLED.setPosition(                           sequence++ );
        LEGEND_POSITION.setPosition(                            sequence++ );
        RESULTS_VISIBLE.setPosition(                            sequence++ );
        UPDATE_TYPE.setPosition(                                sequence++ );

        //grouped Bookmarks and Inputs
        sequence = 1;
        // The bookmarks group runs from 1 to 12.
        SYSTEM.setPosition(                                     sequence++ );
        SELECTOR_INITIAL_STATE.setPosition(                     sequence++ );
        INITIAL_STATE.setPosition(                              sequence++ );
        RRI_PROPERTY_LIST.setPosition(                          sequence++ );
        OBN_PARAMETERS.setPosition(                             sequence++ );
        DATA_PROVIDER_REF.setPosition(                          sequence++ );
        LINKED_DATA_PROVIDER_REF_LIST.setPosition(              sequence++ );

        // Continues the count: NAVIGATION_BLOCK_CONTENT gets 8.
        NAVIGATION_BLOCK_CONTENT.setPosition(                   sequence++ );
        INITIAL_CHARACTERISTIC_SET.setPosition(                 sequence++ );
        INITIAL_ONLY_FILTERED.setPosition(                      sequence++ );
        PROPERTIES_SOURCE.setPosition(                          sequence++ );
        CHARACTERISTIC_SET.setPosition(                         sequence++ );


        //grouped Paging
        sequence = 1;
        // The paging group starts at 1.
        USE_SCROLLBARS.setPosition(                             sequence++ );
        PAGING_TYPE_ROWS.setPosition(                           sequence++ );
        PAGING_TYPE_COLUMNS.setPosition(                        sequence++ );
        PAGING_AREA_BOTTOM_VISIBLE.setPosition(                 sequence++ );
        PAGING_AREA_TOP_VISIBLE.setPosition(                    sequence++ );

        // BLOCK_COLUMNS_SIZE gets 6, and BLOCK_ROWS_STEP_SIZE ends at 9.
        BLOCK_COLUMNS_SIZE.setPosition(                    sequence++ );
        BLOCK_COLUMNS_STEP_SIZE.setPosition(               sequence++ );
        BLOCK_ROWS_SIZE.setPosition(                       sequence++ );
        BLOCK_ROWS_STEP_SIZE.setPosition(                  sequence++ );
    }

}
