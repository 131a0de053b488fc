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
 * Holds shared parameter definitions as static constants. Static fields are set in textual order
 * during class initialization, so a definition that lists others must stay below them unless it
 * reads them through the class name.
 */
public class SharedMetadataParameter {
	/**
	 * This must stay above the collections and choices that list it, because they refer to it by
	 * simple name.
	 */
	public static final IMetadataParameter CHARACTERISTIC = MetadataParameterDefinition.createTechnicalTextMixedCase("CHARACTERISTIC", Localization._CHARACTERISTIC_CAP, Localization._CHARACTERISTIC_DESC, MdParameterF4Type.STANDARD, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);
	/**
	 * SELECTION is read through the class name, which compiles even as a forward reference. It
	 * yields whatever the field holds at this point of initialization, so SELECTION must already
	 * be assigned or the list receives null as its element definition.
	 */
	public static final IMetadataParameter SELECTIONS = MetadataParameterDefinition.createOrderedList("SELECTIONS", Localization._SELECTIONS_CAPTION, Localization._SELECTIONS_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, SharedMetadataParameter.SELECTION);
	/**
	 * An enumeration of different options for the presentation of zero values.
	 */
	public static final class ZERO_PRESENTATION_Value extends MetadataF4 {
		/**
		 * This must stay above the four constants. Each constructor call puts itself into this
		 * map, and a map declared later would still be null while they are built.
		 */
		private static final Map s_collection = new HashMap();
		public static final ZERO_PRESENTATION_Value F4_NORMAL = new ZERO_PRESENTATION_Value("NORMAL", Localization._ZERO_FORMAT_CAP, Localization._ZERO_NORMAL_DESC);
		public static final ZERO_PRESENTATION_Value F4_NO_CURRENCIES_UNITS = new ZERO_PRESENTATION_Value("NO_CURRENCIES_UNITS", Localization._ZERO_NO_CURR_UNIT_CAP, Localization._ZERO_NO_CURR_UNIT_DESC);
		public static final ZERO_PRESENTATION_Value F4_EMPTY_STRING = new ZERO_PRESENTATION_Value("EMPTY_STRING", Localization._ZERO_EMPTY_STRING_CAP, Localization._ZERO_EMPTY_STRING_DESC);
		public static final ZERO_PRESENTATION_Value F4_CUSTOM_STRING = new ZERO_PRESENTATION_Value("CUSTOM_STRING", Localization._ZERO_CUSTOM_STRING_CAP, Localization._ZERO_CUSTOM_STRING_DESC);
		/**
		 * Every new instance registers itself under the name exactly as given, replacing any
		 * earlier entry with the same name. This also applies to instances created outside this
		 * class, because the constructor is public.
		 */
		public ZERO_PRESENTATION_Value(String name, String caption, String description) {
			super(name, Localization.class, caption, description);
			s_collection.put(name, this);
		}
		/**
		 * The lookup key is upper-cased with Locale.ENGLISH so the result does not depend on the
		 * default locale's case rules. Keys are stored unchanged, so only names registered in
		 * upper case can be found, for example get("empty_string") returns F4_EMPTY_STRING. An
		 * unknown name gives null, and a null name throws NullPointerException.
		 */
		public static final ZERO_PRESENTATION_Value get(String name) {
			return (ZERO_PRESENTATION_Value) s_collection.get(name.toUpperCase(Locale.ENGLISH));
		}
	}
	/**
	 * The default, F4_NORMAL, is one of the four listed options. Naming the nested constants here
	 * triggers initialization of ZERO_PRESENTATION_Value, which fills its lookup map.
	 */
	public static final IMetadataParameter ZERO_PRESENTATION = MetadataParameterDefinition.createChoiceTechnicalName("ZERO_PRESENTATION", Localization._ZERO_FORMAT_CAP, Localization._ZERO_FORMAT_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, new IMetadataF4[] { ZERO_PRESENTATION_Value.F4_NORMAL, ZERO_PRESENTATION_Value.F4_NO_CURRENCIES_UNITS, ZERO_PRESENTATION_Value.F4_EMPTY_STRING, ZERO_PRESENTATION_Value.F4_CUSTOM_STRING }, ZERO_PRESENTATION_Value.F4_NORMAL);
	public static final IMetadataParameter ZERO_PRESENTATION_STRING = MetadataParameterDefinition.createText("ZERO_PRESENTATION_STRING", Localization._ZERO_STRING_CAP, Localization._ZERO_STRING_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "");

	/**
	 * The hidden default "DEFAULT" is also used by TARGET_VARIABLE_CONTAINER_REF below.
	 */
	public static final IMetadataParameter TARGET_DATA_AREA_REF = MetadataParameterDefinition.createHidden("TARGET_DATA_AREA_REF", Localization._DATA_AREA_CAPTION, Localization._DATA_AREA_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "DEFAULT");
	public static final IMetadataParameter TARGET_VARIABLE_CONTAINER_REF = MetadataParameterDefinition.createHidden("TARGET_VARIABLE_CONTAINER_REF", Localization._VARIABLE_CONTAINER, Localization._VARIABLE_CONTAINER, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "DEFAULT");
	public static final IMetadataParameter PLANNING_FUNCTION = MetadataParameterDefinition.createTechnicalName("PLANNING_FUNCTION", Localization._PLANNINGFUNCTION, Localization._PLANNINGFUNCTIONDESC, MdParameterF4Type.STANDARD, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);
	public static final IMetadataParameter PLANNING_SEQUENCE = MetadataParameterDefinition.createTechnicalName("PLANNING_SEQUENCE", Localization._PLANNINGSEQUENCE, Localization._PLANNINGSEQUENCEDESC, MdParameterF4Type.STANDARD, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);
	
	/**
	 * This is the first use of DATA_PROVIDER_REF, which is read through the class name and is
	 * subject to the same rule as SELECTION. It has the same members as DATA_PROVIDER_RESULT_SET
	 * and differs only in name and caption.
	 */
	public static final IMetadataParameter DATA_PROVIDER_CHARACTERISTIC = MetadataParameterDefinition.createCollection("DATA_PROVIDER_CHARACTERISTIC", Localization._PLAN_DATAPROVIDERBINDING, Localization._PLAN_DATAPROVIDERBINDING, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, new IMetadataParameter[] { SharedMetadataParameter.DATA_PROVIDER_REF, CHARACTERISTIC });
	public static final IMetadataParameter DATA_PROVIDER_RESULT_SET = MetadataParameterDefinition.createCollection("DATA_PROVIDER_RESULT_SET", Localization._RESULTSETBINDING, Localization._RESULTSETBINDING, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, new IMetadataParameter[] { SharedMetadataParameter.DATA_PROVIDER_REF, CHARACTERISTIC });
	/**
	 * ITEM_REF is read through the class name, so it must be assigned before this line runs.
	 */
	public static final IMetadataParameter ITEM_CHARACTERISTIC = MetadataParameterDefinition.createCollection("ITEM_CHARACTERISTIC", Localization._PLAN_ITEMBINDING, Localization._PLAN_ITEMBINDING, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, new IMetadataParameter[] { SharedMetadataParameter.ITEM_REF, CHARACTERISTIC });
	public static final IMetadataParameter ITEM_INPUT = MetadataParameterDefinition.createCollection("ITEM_INPUT", Localization._ITEM_INPUT, Localization._ITEM_INPUT, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, new IMetadataParameter[] { SharedMetadataParameter.ITEM_REF });
	// Variable Settings
	public static final IMetadataParameter INFO_OBJECT_MEMBER_VARIABLE = MetadataParameterDefinition.createOrderedList("INFO_OBJECT_MEMBER_VARIABLE", Localization._VAR_CHARACTERISTIC, Localization._VAR_CHARACTERISTIC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, SharedMetadataParameter.SELECTION);
	/**
	 * The default is 0, not an empty text, because this is a number parameter.
	 */
	public static final IMetadataParameter FORMULA_VARIABLE = MetadataParameterDefinition.createNumber("FORMULA_VARIABLE", Localization._VAR_FORMULA, Localization._VAR_FORMULA, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 0);
	public static final IMetadataParameter VARIABLE_INPUT_STRING = MetadataParameterDefinition.createText("VARIABLE_INPUT_STRING", Localization._VAR_INPUTSTRING, Localization._VAR_INPUTSTRING, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "");
	public static final IMetadataParameter TEXT_VARIABLE = MetadataParameterDefinition.createText("TEXT_VARIABLE", Localization._VAR_TEXT, Localization._VAR_TEXT, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "");
	public static final IMetadataParameter HIERARCHY_VARIABLE = MetadataParameterDefinition.createTechnicalName("HIERARCHY_VARIABLE", Localization._VAR_HIERARCHY, Localization._VAR_HIERARCHY, MdParameterF4Type.NONE, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);
	public static final IMetadataParameter VALUE_SET_VARIABLE = MetadataParameterDefinition.createTechnicalName("VALUE_SET_VARIABLE", Localization._VAR_VALUESET, Localization._VAR_VALUESET, MdParameterF4Type.NONE, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);
	public static final IMetadataParameter VARIABLE = MetadataParameterDefinition.createTechnicalName("VARIABLE", Localization._VAR_VARIABLE, Localization._VAR_VARIABLE, MdParameterF4Type.STANDARD, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);
	public static final IMetadataParameter VARIABLE_SCREEN = MetadataParameterDefinition.createBoolean("VARIABLE_SCREEN", Localization._VAR_VARIABLESCREEN, Localization._VAR_VARIABLESCREEN, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, false);
	/**
	 * The default, DATA_PROVIDER_CHARACTERISTIC, is one of the listed options. All six options are
	 * declared above this line.
	 */
	public static final IMetadataParameter SELECTION_BINDING_TYPE = MetadataParameterDefinition.createChoice("SELECTION_BINDING_TYPE", Localization._PLAN_BINDINGTYPE, Localization._PLAN_BINDINGTYPE, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, new IMetadataParameter[] { SELECTIONS, DATA_PROVIDER_CHARACTERISTIC, DATA_PROVIDER_RESULT_SET, VARIABLE, ITEM_CHARACTERISTIC, ITEM_INPUT }, DATA_PROVIDER_CHARACTERISTIC);
	/**
	 * Each binding pairs a characteristic with one choice of how its selection is supplied.
	 */
	public static final IMetadataParameter SELECTION_BINDING = MetadataParameterDefinition.createCollection("SELECTION_BINDING", Localization._PLAN_BINDING, Localization._PLAN_BINDING, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, new IMetadataParameter[] { CHARACTERISTIC, SELECTION_BINDING_TYPE });
	/**
	 * This is unordered, unlike VARIABLE_VALUES below, which is an ordered list.
	 */
	public static final IMetadataParameter SELECTION_BINDINGS = MetadataParameterDefinition.createUnorderedList("SELECTION_BINDINGS", Localization._PLAN_BINDINGS, Localization._PLAN_BINDINGS, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, SELECTION_BINDING);
	public static final IMetadataParameter VARIABLE_VARIANT = MetadataParameterDefinition.createTechnicalName("VARIABLE_VARIANT", Localization._VARIABLEVARIANT, Localization._VARIABLEVARIANT, MdParameterF4Type.STANDARD, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);
	/**
	 * SELECTION_BINDING_TYPE and ITEM_INPUT are the same objects already used in other
	 * definitions. The same instance therefore appears in more than one parameter tree.
	 */
	public static final IMetadataParameter VARIABLE_TYPE = MetadataParameterDefinition.createChoice("VARIABLE_TYPE", Localization._VAR_TYPE, Localization._VAR_TYPE, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, new IMetadataParameter[] { VARIABLE_INPUT_STRING, INFO_OBJECT_MEMBER_VARIABLE, HIERARCHY_VARIABLE, VALUE_SET_VARIABLE, TEXT_VARIABLE, FORMULA_VARIABLE, SELECTION_BINDING_TYPE, ITEM_INPUT }, VARIABLE_INPUT_STRING);
	public static final IMetadataParameter VARIABLE_VALUE = MetadataParameterDefinition.createCollection("VARIABLE_VALUE", Localization._VAR_VARIABLENAME, Localization._VAR_VARIABLENAME, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, new IMetadataParameter[] { VARIABLE, VARIABLE_TYPE });
	/**
	 * This is an ordered list of variable/type pairs. Each entry's type defaults to
	 * VARIABLE_INPUT_STRING.
	 */
	public static final IMetadataParameter VARIABLE_VALUES = MetadataParameterDefinition.createOrderedList("VARIABLE_VALUES", Localization._VAR_VARIABLES, Localization._VAR_VARIABLES, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, VARIABLE_VALUE);
	public static final IMetadataParameter PROCESS_CHAIN = MetadataParameterDefinition.createTechnicalName("PROCESS_CHAIN", Localization._PROCESSCHAIN, Localization._PROCESSCHAIN, MdParameterF4Type.NONE, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);
	/**
	 * This defaults to true, unlike the other boolean flags in this group.
	 */
	public static final IMetadataParameter SYNCHRONOUS = MetadataParameterDefinition.createBoolean("SYNCHRONOUS", Localization._SYNCHRONOUS, Localization._SYNCHRONOUSL, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, true);
	// currency translation
	public static final IMetadataParameter TRANSLATION_MODE = MetadataParameterDefinition.createTechnicalName("TRANSLATION_MODE", Localization._CURTRANS_MODE, Localization._CURTRANS_MODE, MdParameterF4Type.NONE, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);
	public static final IMetadataParameter TARGET_CURRENCY = MetadataParameterDefinition.createTechnicalName("TARGET_CURRENCY", Localization._CURTRANS_TARGET_CURRENCY, Localization._CURTRANS_TARGET_CURRENCY, MdParameterF4Type.NONE, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);
	public static final IMetadataParameter APPLY_DEFAULT_TRANSLATION = MetadataParameterDefinition.createBoolean("APPLY_DEFAULT_TRANSLATION", Localization._CURTRANS_APPLY_DEFAULT, Localization._CURTRANS_APPLY_DEFAULT_L, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, false);
	// filter
	public static final IMetadataParameter DISPLAY_SINGLE_FILTER_ENTRY = MetadataParameterDefinition.createBoolean("DISPLAY_SINGLE_FILTER_ENTRY", Localization._DISPLAY_SINGLE_CAP, Localization._DISPLAY_SINGLE_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, true);
	
	// Dialogs
	public static final IMetadataParameter FULL = MetadataParameterDefinition.createHidden("FULL", Localization._FULL, Localization._FULL, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "FULL");
	/**
	 * Like FULL and DATAPROVIDER_PERSISTENCY, this hidden option's default value equals its own
	 * name.
	 */
	public static final IMetadataParameter TEMPLATE_PERSISTENCY = MetadataParameterDefinition.createHidden("TEMPLATE_PERSISTENCY", Localization._TEMPLATE_PERSISTENCY, Localization._TEMPLATE_PERSISTENCY, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "TEMPLATE_PERSISTENCY");
	public static final IMetadataParameter DATAPROVIDER_PERSISTENCY = MetadataParameterDefinition.createHidden("DATAPROVIDER_PERSISTENCY", Localization._DATAPROVIDER_PERSISTENCY, Localization._DATAPROVIDER_PERSISTENCY, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "DATAPROVIDER_PERSISTENCY");
	/**
	 * This sits in the appearance group, while its three options are in the data-binding group.
	 * The default is FULL.
	 */
	public static final IMetadataParameter OPEN_SAVE_DIALOG_LAYOUT = MetadataParameterDefinition.createChoice("OPEN_SAVE_DIALOG_LAYOUT", Localization._OPEN_SAVE_DIALOG_LAYOUT, Localization._OPEN_SAVE_DIALOG_LAYOUT, SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE, new IMetadataParameter[] { FULL, TEMPLATE_PERSISTENCY, DATAPROVIDER_PERSISTENCY }, FULL);

	// Drag and Drop
	public static final IMetadataParameter DROP_TYPE = MetadataParameterDefinition.createHidden("DROP_TYPE", Localization._DUMMY, Localization._DUMMY, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, "");
	/**
	 * The parameters from DROP_TYPE through NEWACTIVEINDEX are all hidden, share the _DUMMY
	 * caption and description, and default to the empty string.
	 */
	public static final IMetadataParameter DROP_TAG = MetadataParameterDefinition.createHidden("DROP_TAG", Localization._DUMMY, Localization._DUMMY, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, "");
	public static final IMetadataParameter DROPOBJECTID = MetadataParameterDefinition.createHidden("DROPOBJECTID", Localization._DUMMY, Localization._DUMMY, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, "");
	public static final IMetadataParameter DROPOBJECTITEMID = MetadataParameterDefinition.createHidden("DROPOBJECTITEMID", Localization._DUMMY, Localization._DUMMY, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, "");
	public static final IMetadataParameter DRAGOBJECTID = MetadataParameterDefinition.createHidden("DRAGOBJECTID", Localization._DUMMY, Localization._DUMMY, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, "");
	public static final IMetadataParameter DRAGOBJECTITEMID = MetadataParameterDefinition.createHidden("DRAGOBJECTITEMID", Localization._DUMMY, Localization._DUMMY, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, "");
	public static final IMetadataParameter NODEID = MetadataParameterDefinition.createHidden("NODEID", Localization._DUMMY, Localization._DUMMY, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, "");
	//Tree
	public static final IMetadataParameter TREEID = MetadataParameterDefinition.createHidden("TREEID", Localization._DUMMY, Localization._DUMMY, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, "");
	public static final IMetadataParameter KEY = MetadataParameterDefinition.createHidden("KEY", Localization._DUMMY, Localization._DUMMY, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, "");
	public static final IMetadataParameter CONTROLID = MetadataParameterDefinition.createHidden("CONTROLID", Localization._DUMMY, Localization._DUMMY, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, "");
	// Tab Strip
	public static final IMetadataParameter TABSTRIPID = MetadataParameterDefinition.createHidden("TABSTRIPID", Localization._DUMMY, Localization._DUMMY, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, "");
	public static final IMetadataParameter CURRENTINDEX = MetadataParameterDefinition.createHidden("CURRENTINDEX", Localization._DUMMY, Localization._DUMMY, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, "");
	public static final IMetadataParameter NEWACTIVEINDEX = MetadataParameterDefinition.createHidden("NEWACTIVEINDEX", Localization._DUMMY, Localization._DUMMY, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, "");
	// Data region tile reference
	public static final IMetadataParameter DATA_COLUMN_FROM = MetadataParameterDefinition.createInteger("DATA_COLUMN_FROM", Localization._0239_DATA_COLUMN_FROM, Localization._0239_DATA_COLUMN_FROM, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, 0);
	public static final IMetadataParameter DATA_COLUMN_TO = MetadataParameterDefinition.createInteger("DATA_COLUMN_TO", Localization._0240_DATA_COLUMN_TO, Localization._0240_DATA_COLUMN_TO, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, 0);
	public static final IMetadataParameter DATA_ROW_FROM = MetadataParameterDefinition.createInteger("DATA_ROW_FROM", Localization._0241_DATA_ROW_FROM, Localization._0241_DATA_ROW_FROM, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, 0);
	public static final IMetadataParameter DATA_ROW_TO = MetadataParameterDefinition.createInteger("DATA_ROW_TO", Localization._0242_DATA_ROW_TO, Localization._0242_DATA_ROW_TO, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, 0);

}
