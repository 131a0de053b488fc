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
 * Shared parameter definitions held as static constants. Static fields initialize in textual
 * order, so a definition that lists other parameters sees only those already initialized above it.
 */
public class SharedMetadataParameter
{
	/**
	 * This single instance is the "nothing selected" option and the default of MODIFICATION,
	 * SELECT_ROWS and SELECT_COLUMNS, and an option of LEGEND_TYPE, so any change to it affects
	 * all four choices.
	 */
	public static final IMetadataParameter NONE = MetadataParameterDefinition.createHidden("NONE", Localization._NONE_CAP, Localization._NONE_DESC,
			SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "");

	public static final IMetadataParameter ACTIVE = MetadataParameterDefinition.createBoolean("ACTIVE", Localization._ACTIVE, Localization._ACTIVE,
			SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, true);

	public static final IMetadataParameter MOD_ALIAS = MetadataParameterDefinition.createTechnicalName("MOD_ALIAS", Localization._ALIAS,
			Localization._ALIAS, MdParameterF4Type.NONE, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE);

	// Qualified names allow references to fields declared further down in the class
	public static final IMetadataParameter MOD_SINGLE_MODULE = MetadataParameterDefinition.createCollection("MOD_SINGLE_MODULE",
			Localization._SINGLE_MODULE, Localization._SINGLE_MODULE, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, new IMetadataParameter[]
				{
					MOD_ALIAS, ACTIVE, SharedMetadataParameter.MOD_TARGETS, SharedMetadataParameter.MOD_SELECT
				});

	/**
	 * Must stay below MOD_SINGLE_MODULE, because a simple-name forward reference in a static
	 * initializer does not compile.
	 */
	public static final IMetadataParameter MOD_MODULE_LIST = MetadataParameterDefinition.createOrderedList("MOD_MODULE_LIST", Localization._MODULE_LIST,
			Localization._MODULE_LIST, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, MOD_SINGLE_MODULE);

	/**
	 * The default NONE is also the first listed option.
	 */
	public static final IMetadataParameter MODIFICATION = MetadataParameterDefinition.createChoice("MODIFICATION", Localization._MODIFICATION_CAP,
			Localization._MODIFICATION_CAP, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, new IMetadataParameter[]
				{
					NONE, MOD_SINGLE_MODULE, MOD_MODULE_LIST
				}, NONE);

	/**
	 * Choice values for EXCEPTION_RENDERING. Each instance registers itself by name, so get can
	 * turn a stored technical name back into the constant.
	 */
	public static final class EXCEPTION_RENDERING_Value extends MetadataF4
	{
		/**
		 * Must be declared before the constants below. Otherwise it is still null when their
		 * constructors call put during class initialization.
		 */
		private static final Map s_collection = new HashMap();
		public static final EXCEPTION_RENDERING_Value F4_COLOR = new EXCEPTION_RENDERING_Value("COLOR", Localization._COLOR, Localization._COLOR);

		public static final EXCEPTION_RENDERING_Value F4_SYMBOL = new EXCEPTION_RENDERING_Value("SYMBOL", Localization._SYMBOL, Localization._SYMBOL);

		public static final EXCEPTION_RENDERING_Value F4_SYMBOL_TEXT = new EXCEPTION_RENDERING_Value("SYMBOL_TEXT", Localization._SYMBOL_TEXT,
				Localization._SYMBOL_TEXT);

		public static final EXCEPTION_RENDERING_Value F4_TEXT_SYMBOL = new EXCEPTION_RENDERING_Value("TEXT_SYMBOL", Localization._TEXT_SYMBOL,
				Localization._TEXT_SYMBOL);

		public EXCEPTION_RENDERING_Value(String name, String caption, String description)
		{
			super(name, Localization.class, caption, description);
			// Runs after the super constructor has finished. A second instance with an existing
			// name replaces the earlier entry in the map.
			s_collection.put(name, this);
		}

		public static final EXCEPTION_RENDERING_Value get(String name)
		{
			// Lookup ignores case because the registered names are upper case; the English locale
			// keeps the upper-casing independent of the default locale. A null name throws
			// NullPointerException, and an unknown name returns null.
			return (EXCEPTION_RENDERING_Value) s_collection.get(name.toUpperCase(Locale.ENGLISH));
		}

	}

	/**
	 * The default F4_COLOR is one of the four listed values.
	 */
	public static final IMetadataParameter EXCEPTION_RENDERING = MetadataParameterDefinition.createChoiceTechnicalName("EXCEPTION_RENDERING",
			Localization._EXCEPTION_RENDERING, Localization._EXCEPTION_RENDERING, SharedMetadataParameterGroup.PGR_ITEM_CELL_CONTENT, new IMetadataF4[]
				{
					EXCEPTION_RENDERING_Value.F4_COLOR, EXCEPTION_RENDERING_Value.F4_SYMBOL, EXCEPTION_RENDERING_Value.F4_SYMBOL_TEXT,
					EXCEPTION_RENDERING_Value.F4_TEXT_SYMBOL
				}, EXCEPTION_RENDERING_Value.F4_COLOR);

	public static final IMetadataParameter ALTERNATE_STYLES = MetadataParameterDefinition.createBoolean("ALTERNATE_STYLES",
			Localization._ALTERNATE_STYLES_CAP, Localization._ALTERNATE_STYLES_DESC, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, true);

	public static final IMetadataParameter REPEATED_TEXTS_DISPLAYED = MetadataParameterDefinition.createBoolean("REPEATED_TEXTS_DISPLAYED",
			Localization._REPEATED_TEXTS_CAP, Localization._REPEATED_TEXTS_DESC, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, true);

	public static final IMetadataParameter ROW_HEADER_VISIBLE = MetadataParameterDefinition.createBoolean("ROW_HEADER_VISIBLE",
			Localization._0246_ROW_HEADER_VISIBLE, Localization._0246_ROW_HEADER_VISIBLE, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, true);

	public static final IMetadataParameter COLUMN_HEADER_VISIBLE = MetadataParameterDefinition.createBoolean("COLUMN_HEADER_VISIBLE",
			Localization._0237_COLUMN_HEADER_VISIBLE, Localization._0237_COLUMN_HEADER_VISIBLE, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE,
			true);

	public static final IMetadataParameter DATA_CELLS_VISIBLE = MetadataParameterDefinition.createBoolean("DATA_CELLS_VISIBLE",
			Localization._0238_DATA_CELLS_VISIBLE, Localization._0238_DATA_CELLS_VISIBLE, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, true);

	public static final IMetadataParameter SCALING_FACTORS_VISIBLE = MetadataParameterDefinition.createBoolean("SCALING_FACTORS_VISIBLE",
			Localization._SCALING_FAC_CAP, Localization._SCALING_FAC_DESC, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, true);

	public static final IMetadataParameter PLANNING_ENABLED = MetadataParameterDefinition.createBoolean("PLANNING_ENABLED",
			Localization._PLANNING_ENABLED_CAP, Localization._PLANNING_ENABLED_DESC, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, true);

	public static final IMetadataParameter DOCUMENT_ICONS_METADATA = MetadataParameterDefinition.createBoolean("DOCUMENT_ICONS_METADATA",
			Localization._DOC_ICONS_META_CAP, Localization._DOC_ICONS_META_DESC, SharedMetadataParameterGroup.PGR_ITEM_CELL_CONTENT, false);

	public static final IMetadataParameter DOCUMENT_ICONS_MASTERDATA = MetadataParameterDefinition.createBoolean("DOCUMENT_ICONS_MASTERDATA",
			Localization._DOC_ICONS_MASTER_CAP, Localization._DOC_ICONS_MASTER_DESC, SharedMetadataParameterGroup.PGR_ITEM_CELL_CONTENT, false);

	public static final IMetadataParameter DOCUMENT_ICONS_DATA = MetadataParameterDefinition.createBoolean("DOCUMENT_ICONS_DATA",
			Localization._DOC_ICONS_DATA_CAP, Localization._DOC_ICONS_DATA_DESC, SharedMetadataParameterGroup.PGR_ITEM_CELL_CONTENT, false);

	/**
	 * Defaults to 0.
	 */
	public static final IMetadataParameter NEW_LINES_COUNT = MetadataParameterDefinition.createInteger("NEW_LINES_COUNT",
			Localization._NEW_LINES_COUNT_CAP, Localization._NEW_LINES_COUNT_DESC, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, 0);

	/**
	 * Same self-registration pattern as EXCEPTION_RENDERING_Value, with its own map. The map must
	 * again be declared before TOP and BOTTOM.
	 */
	public static final class NEW_LINES_POSITION_Value extends MetadataF4
	{
		private static final Map s_collection = new HashMap();
		public static final NEW_LINES_POSITION_Value TOP = new NEW_LINES_POSITION_Value("TOP", Localization._TOP_CAP, Localization._TOP_CAP);

		public static final NEW_LINES_POSITION_Value BOTTOM = new NEW_LINES_POSITION_Value("BOTTOM", Localization._BOTTOM_CAP, Localization._BOTTOM_CAP);

		public NEW_LINES_POSITION_Value(String name, String caption, String description)
		{
			super(name, Localization.class, caption, description);
			s_collection.put(name, this);
		}

		public static final NEW_LINES_POSITION_Value get(String name)
		{
			return (NEW_LINES_POSITION_Value) s_collection.get(name.toUpperCase(Locale.ENGLISH));
		}

	}

	/**
	 * The default is BOTTOM, not the first listed value TOP.
	 */
	public static final IMetadataParameter NEW_LINES_POSITION = MetadataParameterDefinition.createChoiceTechnicalName("NEW_LINES_POSITION",
			Localization._NEW_LINE_POS_CAP, Localization._NEW_LINE_POS_DESC, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, new IMetadataF4[]
				{
					NEW_LINES_POSITION_Value.TOP, NEW_LINES_POSITION_Value.BOTTOM
				}, NEW_LINES_POSITION_Value.BOTTOM);

	public static final IMetadataParameter MULTIPLE = MetadataParameterDefinition.createHidden("MULTIPLE", Localization._MULTIPLE_CAP, Localization._MULTIPLE_CAP,
			SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "");

	public static final IMetadataParameter SINGLE = MetadataParameterDefinition.createHidden("SINGLE", Localization._SINGLE_CAP, Localization._SINGLE_CAP,
			SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "");

	/**
	 * Static fields are read at the moment this array is built. Any parameter listed here that is
	 * initialized further down is still null at that point, so its declaration must precede this
	 * line to appear in the collection.
	 */
	public static final IMetadataParameter SINGLE_WITH_COMMAND = MetadataParameterDefinition.createCollection("SINGLE_WITH_COMMAND",
			Localization._SINGLE_WITH_CMDS_CAP, Localization._SINGLE_WITH_CMDS_CAP, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, new IMetadataParameter[]
				{
					SharedMetadataParameter.ACTIVATION_ACTION, SharedMetadataParameter.DEACTIVATION_ACTION
				});

	/**
	 * The option array is built separately for rows and columns, but the option instances are the
	 * same ones used by SELECT_COLUMNS.
	 */
	public static final IMetadataParameter SELECT_ROWS = MetadataParameterDefinition.createChoice("SELECT_ROWS", Localization._SELECT_ROWS_CAP,
			Localization._SELECT_ROWS_CAP, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, new IMetadataParameter[]
				{
					NONE, SINGLE, SINGLE_WITH_COMMAND, MULTIPLE
				}, NONE);

	public static final IMetadataParameter SELECT_COLUMNS = MetadataParameterDefinition.createChoice("SELECT_COLUMNS", Localization._SELECT_COLS,
			Localization._SELECT_COLS, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, new IMetadataParameter[]
				{
					NONE, SINGLE, SINGLE_WITH_COMMAND, MULTIPLE
				}, NONE);

	/**
	 * Same self-registration pattern with its own map; get("grey_white") returns F4_GREY_WHITE.
	 */
	public static final class INPUT_CELL_STYLE_Value extends MetadataF4
	{
		private static final Map s_collection = new HashMap();
		public static final INPUT_CELL_STYLE_Value F4_INTEGRATED = new INPUT_CELL_STYLE_Value("INTEGRATED", Localization._INTEGRATED_CAP,
				Localization._INTEGRATED_CAP);

		public static final INPUT_CELL_STYLE_Value F4_BORDER = new INPUT_CELL_STYLE_Value("BORDER", Localization._BORDER_CAP, Localization._BORDER_CAP);

		public static final INPUT_CELL_STYLE_Value F4_GREY_WHITE = new INPUT_CELL_STYLE_Value("GREY_WHITE", Localization._GREY_WHITE_CAP,
				Localization._GREY_WHITE_CAP);

		public INPUT_CELL_STYLE_Value(String name, String caption, String description)
		{
			super(name, Localization.class, caption, description);
			s_collection.put(name, this);
		}

		public static final INPUT_CELL_STYLE_Value get(String name)
		{
			return (INPUT_CELL_STYLE_Value) s_collection.get(name.toUpperCase(Locale.ENGLISH));
		}

	}

	/**
	 * The default is GREY_WHITE, the last listed value.
	 */
	public static final IMetadataParameter INPUT_CELL_STYLE = MetadataParameterDefinition.createChoiceTechnicalName("INPUT_CELL_STYLE",
			Localization._INPUT_CELL_STYLE_CAP, Localization._INPUT_CELL_STYLE_DESC, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, new IMetadataF4[]
				{
					INPUT_CELL_STYLE_Value.F4_INTEGRATED, INPUT_CELL_STYLE_Value.F4_BORDER, INPUT_CELL_STYLE_Value.F4_GREY_WHITE
				}, INPUT_CELL_STYLE_Value.F4_GREY_WHITE);

	/**
	 * Same self-registration pattern. Both values use _DUMMY for caption and description.
	 */
	public static final class SORT_TARGET_Value extends MetadataF4
	{
		private static final Map s_collection = new HashMap();
		public static final SORT_TARGET_Value F4_ST_CHARACTERISTIC = new SORT_TARGET_Value("CHARACTERISTIC", Localization._DUMMY, Localization._DUMMY);

		public static final SORT_TARGET_Value F4_ST_ATTRIBUTE = new SORT_TARGET_Value("ATTRIBUTE", Localization._DUMMY, Localization._DUMMY);

		public SORT_TARGET_Value(String name, String caption, String description)
		{
			super(name, Localization.class, caption, description);
			s_collection.put(name, this);
		}

		public static final SORT_TARGET_Value get(String name)
		{
			return (SORT_TARGET_Value) s_collection.get(name.toUpperCase(Locale.ENGLISH));
		}

	}

	public static final IMetadataParameter SORT_TARGET = MetadataParameterDefinition.createChoiceTechnicalName("SORT_TARGET", Localization._DUMMY,
			Localization._DUMMY, SharedMetadataParameterGroup.PGR_ITEM_BEHAVIOUR, new IMetadataF4[]
				{
					SORT_TARGET_Value.F4_ST_CHARACTERISTIC, SORT_TARGET_Value.F4_ST_ATTRIBUTE
				}, SORT_TARGET_Value.F4_ST_CHARACTERISTIC);

	public static final IMetadataParameter TUPLE_AXIS = MetadataParameterDefinition.createTechnicalText("TUPLE_AXIS", Localization._DUMMY,
			Localization._DUMMY, SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE);

	public static final IMetadataParameter TUPLE_INDEX = MetadataParameterDefinition.createInteger("TUPLE_INDEX", Localization._DUMMY, Localization._DUMMY,
			SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE, 0);

	public static final IMetadataParameter TUPLE_ELEMENT_INDEX = MetadataParameterDefinition.createInteger("TUPLE_ELEMENT_INDEX", Localization._DUMMY,
			Localization._DUMMY, SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE, 0);

	public static final IMetadataParameter INPUT_CELL_ID = MetadataParameterDefinition.createHidden("INPUT_CELL_ID", Localization._NONE_CAP,
			Localization._NONE_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "");

	/**
	 * Same self-registration pattern, keyed by single letters. get("w") returns F4_WEST, and
	 * get("west") returns null.
	 */
	public static final class LEGEND_POSITION_Value extends MetadataF4
	{
		private static final Map s_collection = new HashMap();
		public static final LEGEND_POSITION_Value F4_NORTH = new LEGEND_POSITION_Value("N", Localization._0291_NORTH, Localization._0291_NORTH);

		public static final LEGEND_POSITION_Value F4_SOUTH = new LEGEND_POSITION_Value("S", Localization._0292_SOUTH, Localization._0292_SOUTH);

		public static final LEGEND_POSITION_Value F4_EAST = new LEGEND_POSITION_Value("E", Localization._0293_EAST, Localization._0293_EAST);

		public static final LEGEND_POSITION_Value F4_WEST = new LEGEND_POSITION_Value("W", Localization._0294_WEST, Localization._0294_WEST);

		public LEGEND_POSITION_Value(String name, String caption, String description)
		{
			super(name, Localization.class, caption, description);
			s_collection.put(name, this);
		}

		public static final LEGEND_POSITION_Value get(String name)
		{
			return (LEGEND_POSITION_Value) s_collection.get(name.toUpperCase(Locale.ENGLISH));
		}

	}

	/**
	 * Must be initialized before LEGEND_TYPE, which uses this parameter both as an option and as
	 * its default.
	 */
	public static final IMetadataParameter LEGEND_POSITION = MetadataParameterDefinition.createChoiceTechnicalName("LEGEND_POSITION",
			Localization._0295_LEGEND_POSITION, Localization._0295_LEGEND_POSITION, SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE, new IMetadataF4[]
				{
					LEGEND_POSITION_Value.F4_NORTH, LEGEND_POSITION_Value.F4_SOUTH, LEGEND_POSITION_Value.F4_EAST, LEGEND_POSITION_Value.F4_WEST
				}, LEGEND_POSITION_Value.F4_NORTH);

	public static final IMetadataParameter DATATABLE = MetadataParameterDefinition.createHidden("DATATABLE", Localization._DATATABLE_VISIBLE_CAP,
			Localization._DATATABLE_VISIBLE_DESC, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, "");

	public static final IMetadataParameter LEGEND_ONLY = MetadataParameterDefinition.createHidden("LEGEND_ONLY", Localization._DATATABLE_VISIBLE_CAP,
			Localization._DATATABLE_VISIBLE_DESC, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, "");

	/**
	 * Unlike the other choices here, the default is LEGEND_POSITION rather than NONE. That makes
	 * the nested position choice, itself defaulting to F4_NORTH, the initial legend setting.
	 */
	public static final IMetadataParameter LEGEND_TYPE = MetadataParameterDefinition.createChoice("LEGEND_TYPE", Localization._OPEN_SAVE_DIALOG_LAYOUT,
			Localization._OPEN_SAVE_DIALOG_LAYOUT, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, new IMetadataParameter[]
				{
					NONE, DATATABLE, LEGEND_POSITION, LEGEND_ONLY
				}, LEGEND_POSITION);

	public static final IMetadataParameter TITLE_CATEGORY_AXIS = MetadataParameterDefinition.createText("TITLE_CATEGORY_AXIS", Localization._LITERAL_CAPTION,
			Localization._LITERAL_DESC, SharedMetadataParameterGroup.PGR_ITEM_CHART_TEXTS, "");

	public static final IMetadataParameter TITLE_SEC_CATEGORY_AXIS = MetadataParameterDefinition.createText("TITLE_SEC_CATEGORY_AXIS",
			Localization._LITERAL_CAPTION, Localization._LITERAL_DESC, SharedMetadataParameterGroup.PGR_ITEM_CHART_TEXTS, "");

	public static final IMetadataParameter TITLE_VALUE_AXIS = MetadataParameterDefinition.createText("TITLE_VALUE_AXIS", Localization._LITERAL_CAPTION,
			Localization._LITERAL_DESC, SharedMetadataParameterGroup.PGR_ITEM_CHART_TEXTS, "");

	public static final IMetadataParameter TITLE_SEC_VALUE_AXIS = MetadataParameterDefinition.createText("TITLE_SEC_VALUE_AXIS", Localization._LITERAL_CAPTION,
			Localization._LITERAL_DESC, SharedMetadataParameterGroup.PGR_ITEM_CHART_TEXTS, "");

	/**
	 * The four axis titles appear in the order category, value, secondary category, secondary
	 * value, which differs from the order in which they are declared above.
	 */
	public static final IMetadataParameter CONT_AXIS_DESC = MetadataParameterDefinition.createCollection("CONT_AXIS_DESC", Localization._CONT_AXIS_DESC_CAP,
			Localization._CONT_AXIS_DESC_DESC, SharedMetadataParameterGroup.PGR_ITEM_CHART_TEXTS, new IMetadataParameter[]
				{
					TITLE_CATEGORY_AXIS, TITLE_VALUE_AXIS, TITLE_SEC_CATEGORY_AXIS, TITLE_SEC_VALUE_AXIS
				});

	/**
	 * Wraps CONT_AXIS_DESC behind a boolean, which defaults to true.
	 */
	public static final IMetadataParameter OVERRIDE_AXIS_DESC = MetadataParameterDefinition.createBooleanChoice("OVERRIDE_AXIS_DESC",
			Localization._OVERRIDE_AXIS_DESC_CAP, Localization._OVERRIDE_AXIS_DESC_DESC, SharedMetadataParameterGroup.PGR_ITEM_CHART_TEXTS, CONT_AXIS_DESC,
			true);

	public static final IMetadataParameter UNIT_VALUE_AXIS = MetadataParameterDefinition.createText("UNIT_VALUE_AXIS", Localization._LITERAL_CAPTION,
			Localization._LITERAL_DESC, SharedMetadataParameterGroup.PGR_ITEM_CHART_TEXTS, "");

	public static final IMetadataParameter UNIT_SEC_VALUE_AXIS = MetadataParameterDefinition.createText("UNIT_SEC_VALUE_AXIS", Localization._LITERAL_CAPTION,
			Localization._LITERAL_DESC, SharedMetadataParameterGroup.PGR_ITEM_CHART_TEXTS, "");

}
