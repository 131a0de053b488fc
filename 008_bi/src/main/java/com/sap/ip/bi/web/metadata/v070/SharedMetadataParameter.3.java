package com.sap.ip.bi.web.metadata.v070;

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

import com.sap.ip.bi.metadata.MdParameterF4Type;
import com.sap.ip.bi.metadata.MdParameterType;
import com.sap.ip.bi.web.metadata.IMetadataParameter;
import com.sap.ip.bi.web.metadata.impl.MetadataParameterDefinition;

/**
 * Shared parameter definitions for tooltips, captions, icons,
 * actions, data binding, business object context and menu/toolbar layout.
 */
public class SharedMetadataParameter {

	/**
	 * Every composite below takes its children by reference, so each child constant must be
	 * declared above the composite that holds it. Moving one below its user breaks compilation,
	 * unless the user reaches it through the class name.
	 */
	public static final IMetadataParameter TOOLTIP = createText("TOOLTIP", Localization._TOOLTIP, Localization._TOOLTIP, SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE , "");
	public static final IMetadataParameter CAPTION = createText("CAPTION", Localization._0248_CAPTION, Localization._0248_CAPTION, SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE, "");
	public static final IMetadataParameter ICON = createImageURN("ICON", Localization._ICON_CAP, Localization._ICON_DESC, SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE);
	public static final IMetadataParameter ACTION = createAtomic("ACTION", Localization._0312_ACTION_CAP, Localization._0313_ACTION_DESC, MdParameterType.COMMAND,MdParameterF4Type.COMMAND,SharedMetadataParameterGroup.PGR_ITEM_BEHAVIOUR, false);

	/**
	 * This is a hidden entry with an empty default. It is the default option of START_OBJECT_TYPE,
	 * so a new definition starts with none of the visible start objects chosen.
	 */
	public static final IMetadataParameter EMPTY = createHidden("EMPTY", Localization._EMPTY_CAP, Localization._EMPTY_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "");
	public static final IMetadataParameter TEMPLATE = createTechnicalName("TEMPLATE", Localization._0282_TEMPLATE_CAP, Localization._0283_TEMPLATE_DESC, MdParameterF4Type.TEMPLATE_REFERENCE, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);
	public static final IMetadataParameter WORKBOOK = createTechnicalName("WORKBOOK", Localization._0284_WORKBOOKREF_CAP, Localization._0285_WORKBOOKREF_DESC, MdParameterF4Type.WORKBOOK_REFERENCE, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);
	public static final IMetadataParameter DATA_PROVIDER_REF = createTechnicalName("DATA_PROVIDER_REF", Localization._0254_DATA_PROVIDER_REF, Localization._0254_DATA_PROVIDER_REF, MdParameterF4Type.DATAPROVIDER_REFERENCE, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);
	public static final IMetadataParameter SELECTOR_DATA_PROVIDER_REF = createTechnicalName("SELECTOR_DATA_PROVIDER_REF", Localization._SELECTORDPREF, Localization._SELECTORDPREF, MdParameterF4Type.DATAPROVIDER_REFERENCE, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);
	public static final IMetadataParameter QUERY_VIEW_DATA_PROVIDER_REF = createTechnicalName("QUERY_VIEW_DATA_PROVIDER_REF", Localization._QUERY_VIEW_DATA_PROV_REF, Localization._QUERY_VIEW_DATA_PROV_REF, MdParameterF4Type.QUERY_VIEW_DATAPROVIDER_REFERENCE, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);
	public static final IMetadataParameter TARGET_DATA_PROVIDER_REF = createTechnicalName("TARGET_DATA_PROVIDER_REF", Localization._TARGET_DATA_CAP, Localization._TARGET_DATA_DESC, MdParameterF4Type.DATAPROVIDER_REFERENCE, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);
	/**
	 * Each entry of the list is a TARGET_DATA_PROVIDER_REF definition, so the list and its
	 * single-reference form share one element definition.
	 */
	public static final IMetadataParameter TARGET_DATA_PROVIDER_REF_LIST = createOrderedList("TARGET_DATA_PROVIDER_REF_LIST", Localization._TARGET_DATA_LIST_CAP, Localization._TARGET_DATA_LIST_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, TARGET_DATA_PROVIDER_REF);
	public static final IMetadataParameter LINKED_DATA_PROVIDER_REF = createTechnicalName("LINKED_DATA_PROVIDER_REF", Localization._LINKED_DATA_CAP, Localization._LINKED_DATA_DESC, MdParameterF4Type.DATAPROVIDER_REFERENCE, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);
	public static final IMetadataParameter LINKED_DATA_PROVIDER_REF_LIST = createOrderedList("LINKED_DATA_PROVIDER_REF_LIST", Localization._LINKED_DATA_LIST_CAP, Localization._LINKED_DATA_LIST_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, LINKED_DATA_PROVIDER_REF);
	public static final IMetadataParameter NAVIGATIONAL_STATE = createBoolean("NAVIGATIONAL_STATE", Localization._NAVI_STATE_CAPTION, Localization._NAVI_STATE_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, true);
	public static final IMetadataParameter RESULT_SET = createBoolean("RESULT_SET", Localization._0336_RESULT_SET_CAPTION, Localization._0337_RESULT_SET_TEXT, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, true);

	/**
	 * The items use the qualified name SharedMetadataParameter.ITEM_REF. Java rejects a
	 * simple-name reference to a static field declared further down, but allows the qualified
	 * form, which reads whatever the field holds right now. ITEM_REF must already be initialized
	 * when this line runs, or the option array gets a null entry. The same applies to every other
	 * qualified reference in this class.
	 */
	public static final IMetadataParameter START_OBJECT_TYPE = createChoice("START_OBJECT_TYPE", Localization._0280_BC_START_OBJECT_CAP, Localization._0281_BC_START_OBJECT_DESC, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 
			 new IMetadataParameter[] { EMPTY,
					 QUERY_VIEW_DATA_PROVIDER_REF, SharedMetadataParameter.ITEM_REF}, EMPTY);
	/**
	 * DISTRIBUTION_TYPE is read through the class name, so the rule above applies: it must be set
	 * before this line runs. The boolean choice starts out false.
	 */
	public static final IMetadataParameter START_WIZARD = createBooleanChoice("START_WIZARD", Localization._START_WIZARD, Localization._START_WIZARD, SharedMetadataParameterGroup.PGR_ITEM_BEHAVIOUR, SharedMetadataParameter.DISTRIBUTION_TYPE, false);
	public static final IMetadataParameter GENERIC_KEY = createTechnicalName("GENERIC_KEY", Localization._DUMMY, Localization._DUMMY, MdParameterF4Type.NONE, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);

	public static final IMetadataParameter EXIT_ALIAS = createTechnicalName("EXIT_ALIAS", Localization._EXIT_ALIAS, Localization._EXIT_ALIAS, MdParameterF4Type.NONE, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);
	public static final IMetadataParameter JAVA_CLASS_NAME = createText("JAVA_CLASS_NAME", Localization._EXIT_JAVA_CLASS, Localization._EXIT_JAVA_CLASS, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "");
	public static final IMetadataParameter ABAP_CLASS_NAME = createTechnicalName("ABAP_CLASS_NAME", Localization._EXIT_ABAP_CLASS, Localization._EXIT_ABAP_CLASS, MdParameterF4Type.NONE, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);
	/**
	 * EXIT_ALIAS is both the first option and the default. The default passed to a choice is one
	 * of its own options throughout this class.
	 */
	public static final IMetadataParameter CUSTOMER_EXIT_TYPE = createChoice("CUSTOMER_EXIT_TYPE", Localization._EXIT_TYPE, Localization._EXIT_TYPE_LONG, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 
			 new IMetadataParameter[] { EXIT_ALIAS, ABAP_CLASS_NAME, JAVA_CLASS_NAME}, EXIT_ALIAS);
	/**
	 * NAMED_PROPERTY_LIST is read through the class name, so it must already be initialized when
	 * CUSTOMER_EXIT is built.
	 */
	public static final IMetadataParameter CUSTOMER_EXIT = createCollection("CUSTOMER_EXIT", Localization._EXIT, Localization._EXIT, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 
			 new IMetadataParameter[] { CUSTOMER_EXIT_TYPE, SharedMetadataParameter.NAMED_PROPERTY_LIST } );
	public static final IMetadataParameter CUSTOMER_EXIT_LIST = createOrderedList("CUSTOMER_EXIT_LIST", Localization._EXITS, Localization._EXITS, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, CUSTOMER_EXIT);

	/**
	 * NAMED_PROPERTY is read through the class name, so it must already be set when this list is
	 * built, or the element definition is null.
	 */
	public static final IMetadataParameter RRI_PROPERTY_LIST = createUnorderedList("RRI_PROPERTY_LIST", Localization._RRI_PROPERTY_LIST, Localization._RRI_PROPERTY_LIST, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, SharedMetadataParameter.NAMED_PROPERTY);
	public static final IMetadataParameter RRI_RECEIVER = createTechnicalName("RRI_RECEIVER", Localization._RRIRECEIVER, Localization._RRIRECEIVER, MdParameterF4Type.NONE, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING);

	public static final IMetadataParameter BO_NAME = createText("BO_NAME", Localization._BO_NAME, Localization._BO_NAME, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "");
	public static final IMetadataParameter BO_NAMESPACE = createText("BO_NAMESPACE", Localization._BO_NAMESPACE, Localization._BO_NAMESPACE, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "");
	public static final IMetadataParameter BO_NODE_NAME = createText("BO_NODE_NAME", Localization._BO_NODENAME, Localization._BO_NODENAME, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "");
	public static final IMetadataParameter BO_NODE_NAMESPACE = createText("BO_NODE_NAMESPACE", Localization._BO_NODENAMESPACE, Localization._BO_NODENAMESPACE, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "");
	public static final IMetadataParameter BO_SYSTEM_ALIAS = createText("BO_SYSTEM_ALIAS", Localization._BO_SYSTEMALIAS, Localization._BO_SYSTEMALIAS, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "");
	public static final IMetadataParameter BO_CCTS_NAME = createText("BO_CCTS_NAME", Localization._BO_CCTSNAME, Localization._BO_CCTSNAME, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "");
	public static final IMetadataParameter BO_CCTS_NAMESPACE = createText("BO_CCTS_NAMESPACE", Localization._BO_CCTSNAMESPACE, Localization._BO_CCTSNAMESPACE, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "");

	public static final IMetadataParameter BON_IDENTIFIER = createText("BON_IDENTIFIER", Localization._BO_NODEIDENTIFIER, Localization._BO_NODEIDENTIFIER, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "");

	/**
	 * This choice has a single option, which is also its default, so an entry in BO_SELECTIONS
	 * always resolves to BON_IDENTIFIER.
	 */
	public static final IMetadataParameter BO_SELECTION = createChoice("BO_SELECTION", Localization._BO_SELECTION, Localization._BO_SELECTION, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 
			 new IMetadataParameter[] { BON_IDENTIFIER }, BON_IDENTIFIER);
	public static final IMetadataParameter BO_SELECTIONS = createOrderedList("BO_SELECTIONS", Localization._BO_SELECTIONS, Localization._BO_SELECTIONS, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, BO_SELECTION);

	/**
	 * BON_IDENTIFIER is reached only through BO_SELECTIONS and is not a direct member here.
	 */
	public static final IMetadataParameter BO_CONTEXT = createCollection("BO_CONTEXT", Localization._BO_CONTEXT, Localization._BO_CONTEXT, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 
			 new IMetadataParameter[] { BO_NAME, BO_NAMESPACE, BO_NODE_NAME, BO_NODE_NAMESPACE, BO_CCTS_NAME, BO_CCTS_NAMESPACE, BO_SYSTEM_ALIAS, BO_SELECTIONS });
	public static final IMetadataParameter BO_CONTEXTS = createUnorderedList("BO_CONTEXTS", Localization._BO_CONTEXTS, Localization._BO_CONTEXTS, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, BO_CONTEXT);

	public static final IMetadataParameter OBN_OPERATION = createText("OBN_OPERATION", Localization._OBN_OPERATION, Localization._OBN_OPERATION, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, "");
	public static final IMetadataParameter OBN_PARAMETERS = createCollection("OBN_PARAMETERS", Localization._OBN_PARAMETERS, Localization._OBN_PARAMETERS, SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, 
			 new IMetadataParameter[] { OBN_OPERATION, BO_CONTEXTS });

	public static final IMetadataParameter PERCENTAGE = createInteger("PERCENTAGE", Localization._0296_PERCENTAGE_CAP, Localization._0297_PERCENTAGE_DESC, SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE, 0);


	/**
	 * TOOLBAR_ITEM_POSITION, MENU_HAS_SEPARATOR_ABOVE and TOOLBAR_ITEM_HAS_SEPARATOR_BEFORE are
	 * single instances shared by several collections below. A change to one of them affects every
	 * collection that holds it.
	 */
	public static final IMetadataParameter TOOLBAR_ITEM_POSITION = createInteger("TOOLBAR_ITEM_POSITION", Localization._TOOLBAR_ITEM_POSITIONING, Localization._TOOLBAR_ITEM_POSITIONING, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, 0);
	public static final IMetadataParameter MENU_HAS_SEPARATOR_ABOVE = createBoolean("MENU_HAS_SEPARATOR_ABOVE", Localization._MENU_SEPARATOR_ABOVE, Localization._MENU_SEPARATOR_ABOVE, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, true);
	/**
	 * The stored name is "TOOLBAR_ITEM_HAS_SEPARATOR", not the field name. Renaming the field
	 * leaves stored data untouched, but changing the string does not.
	 */
	public static final IMetadataParameter TOOLBAR_ITEM_HAS_SEPARATOR_BEFORE = createBoolean("TOOLBAR_ITEM_HAS_SEPARATOR", Localization._TOOLBAR_ITEM_HAS_SEPARATOR, Localization._TOOLBAR_ITEM_HAS_SEPARATOR, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, true);

	public static final IMetadataParameter VISIBLE_IN_MENU_AND_TOOLBAR = createCollection("VISIBLE_IN_MENU_AND_TOOLBAR", Localization._MENU_AND_TOOLBAR_CAP, Localization._MENU_AND_TOOLBAR_CAP, SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE, 
			 new IMetadataParameter[] { MENU_HAS_SEPARATOR_ABOVE, TOOLBAR_ITEM_POSITION, TOOLBAR_ITEM_HAS_SEPARATOR_BEFORE });

	public static final IMetadataParameter VISIBLE_ONLY_IN_TOOLBAR = createCollection("VISIBLE_ONLY_IN_TOOLBAR", Localization._ONLY_TOOLBAR_CAP, Localization._ONLY_TOOLBAR_CAP, SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE, 
			 new IMetadataParameter[] { TOOLBAR_ITEM_POSITION, TOOLBAR_ITEM_HAS_SEPARATOR_BEFORE  });

	public static final IMetadataParameter HIDDEN_DUMMY = createHidden("HIDDEN_DUMMY", Localization._DUMMY, Localization._DUMMY, SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE, "");

	/**
	 * HIDDEN_DUMMY is the only member here besides the separator flag. It is hidden and has an
	 * empty default, so it shows no extra visible setting.
	 */
	public static final IMetadataParameter VISIBLE_ONLY_IN_MENU = createCollection("VISIBLE_ONLY_IN_MENU", Localization._ONLY_MENU_CAP, Localization._ONLY_MENU_CAP, SharedMetadataParameterGroup.PGR_ITEM_APPEARANCE, 
			 new IMetadataParameter[] { MENU_HAS_SEPARATOR_ABOVE, HIDDEN_DUMMY });

	/**
	 * Each option is a collection holding only the settings for that placement. Menu-only carries
	 * just the separator-above flag, toolbar-only carries just the position and separator-before,
	 * and the combined option has all three. The default is menu-only.
	 */
	public static final IMetadataParameter MENU_ELEMENT_DISPLAY = createChoice("MENU_ELEMENT_DISPLAY", Localization._MENU_ELEMENT_DISPLAY_CAP, Localization._MENU_ELEMENT_DISPLAY_DESC, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE,
			 new IMetadataParameter[] { VISIBLE_ONLY_IN_MENU, VISIBLE_ONLY_IN_TOOLBAR, VISIBLE_IN_MENU_AND_TOOLBAR}, VISIBLE_ONLY_IN_MENU); 
	public static final IMetadataParameter MENU_HAS_ELLIPSIS = createBoolean("MENU_HAS_ELLIPSIS", Localization._MENU_HAS_ELLIPSIS, Localization._MENU_HAS_ELLIPSIS, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, true);
	/**
	 * CAPTION, TOOLTIP and ICON are the same instances used by MENU_ELEMENT_FOLDER_L2, so actions
	 * and folders share those settings.
	 */
	public static final IMetadataParameter MENU_ELEMENT_ACTION = createCollection("MENU_ELEMENT_ACTION", Localization._MENU_ELEMENT_ACTION, Localization._MENU_ELEMENT_ACTION, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE,  
			 new IMetadataParameter[] { CAPTION, TOOLTIP, ICON, ACTION, MENU_HAS_ELLIPSIS, MENU_ELEMENT_DISPLAY });

	/**
	 * The L3 container holds only actions, never folders. Together with the L2 choice this caps
	 * menu nesting: an L2 container holds actions or folders, a folder holds one L3 container, and
	 * that container holds only actions.
	 */
	public static final MetadataParameterDefinition MENU_CONTAINER_L3 = createOrderedList("MENU_CONTAINER_L3", Localization._MENU_CONTAINER, Localization._MENU_CONTAINER, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, MENU_ELEMENT_ACTION);
	public static final MetadataParameterDefinition MENU_ELEMENT_FOLDER_L2 = createCollection("MENU_ELEMENT_FOLDER_L2", Localization._MENU_ELEMENT_FOLDER, Localization._MENU_ELEMENT_FOLDER, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, 
			 new IMetadataParameter[] { CAPTION, TOOLTIP, ICON, MENU_HAS_SEPARATOR_ABOVE, MENU_CONTAINER_L3 });
	/**
	 * The L2 element is either an action or a folder, and it defaults to an action.
	 * MENU_ELEMENT_ACTION must stay declared above this line, as must MENU_ELEMENT_FOLDER_L2
	 * together with its MENU_CONTAINER_L3.
	 */
	public static final MetadataParameterDefinition MENU_ELEMENT_L2 = createChoice("MENU_ELEMENT_L2", Localization._MENU_ELEMENT, Localization._MENU_ELEMENT, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, 
			 new IMetadataParameter[] { MENU_ELEMENT_ACTION, MENU_ELEMENT_FOLDER_L2 }, MENU_ELEMENT_ACTION);
	public static final MetadataParameterDefinition MENU_CONTAINER_L2 = createOrderedList("MENU_CONTAINER_L2", Localization._MENU_CONTAINER, Localization._MENU_CONTAINER, SharedMetadataParameterGroup.PGR_ITEM_INNER_APPEARANCE, MENU_ELEMENT_L2);
}
