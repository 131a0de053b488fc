package com.sap.ip.bi.web.metadata.v070;

import com.sap.ip.bi.metadata.MdParameterExistence;
import com.sap.ip.bi.metadata.MdParameterNodeType;
import com.sap.ip.bi.web.metadata.IMetadataCommand;
import com.sap.ip.bi.web.metadata.IMetadataGroup;
import com.sap.ip.bi.web.metadata.IMetadataItemParameter;
import com.sap.ip.bi.web.metadata.impl.MetadataCommand;

/**
 * This switches off warnings about non-externalized strings for the whole class. The command IDs
 * are fixed names, and visible text only enters through the Localization keys passed to the
 * factory methods.
 */
@SuppressWarnings("nls")
public class SharedMetadataCommands
{
    /**
     * This is a plain String constant, not an IMetadataCommand. No MetadataCommand is built for
     * it, and it takes no part in the position block below.
     */
    public static final String BI_COMMAND_LIST = "BI_COMMAND_LIST";

    /**
     * Built by createSimpleHidden, so it has no parameters, uses _DUMMY for caption and
     * description, and belongs to CGR_HIDDEN.
     */
    public static final IMetadataCommand REFRESH_PORTAL_FAVORITES = createSimpleHidden("REFRESH_PORTAL_FAVORITES"); //$NON-NLS-1$

    /** suppress client-side validation */
    public static final IMetadataCommand SUPPRESS_VALIDATION = createSimpleHidden("SUPPRESS_VALIDATION"); //$NON-NLS-1$

    /** suppress client-side edit mode handling/passive transfer */
    public static final IMetadataCommand SUPPRESS_PASSIVE_TRANSFER = createSimpleHidden("SUPPRESS_PASSIVE_TRANSFER"); //$NON-NLS-1$

    /**
     * The validate command can be used to validate the (user enterable) properties of an object on server side.
     */
    public static final IMetadataCommand VALIDATE = createSimpleHidden("VALIDATE"); //$NON-NLS-1$

    /**
     * The three toggle commands take no parameters. The ID alone tells them apart.
     */
    public static final IMetadataCommand TOGGLE_TRAY = createSimpleHidden("TOGGLE_TRAY"); //$NON-NLS-1$
    public static final IMetadataCommand TOGGLE_ADVANCED = createSimpleHidden("TOGGLE_ADVANCED"); //$NON-NLS-1$
    public static final IMetadataCommand TOGGLE_VERBOSE = createSimpleHidden("TOGGLE_VERBOSE"); //$NON-NLS-1$

    /**
     * Set state of a module. MOD_ALIAS can be multi-value parameter in case of multiple same module types in a module container.
     */
    public static final IMetadataCommand SET_MODULE_STATE = //
    create(
    /* ID */                "SET_MODULE_STATE",
    /* Caption */           Localization._SET_MODULE_STATE,
    /* Description */       Localization._SET_MODULE_STATE,
    /* Command group */     SharedMetadataCommandGroup.CGR_ITEM,
    /* Parameters */        SharedMetadataParameter.TARGET_ITEM_REF.createItemParameter(),
                            SharedMetadataParameter.MOD_ALIAS.createItemParameter(),
                            SharedMetadataParameter.NEW_ACTIVE_STATE.createItemParameter());

    //  **********************************************************************************************
    //  * Predefined (internal) commands
    //  **********************************************************************************************

    public static final IMetadataCommand CREATE_ITEM = create(
    /* ID */                "CREATE_ITEM",
    /* Caption */           Localization._DUMMY,
    /* Description */       Localization._DUMMY,
    /* Command group */     SharedMetadataCommandGroup.CGR_ITEM,
    /* Input parameters */  SharedMetadataParameter.NAME.createItemParameter(),
                            SharedMetadataParameter.TYPE.createItemParameter(),
                            SharedMetadataParameter.INIT_PARAMETERS.createItemParameter(),
                            SharedMetadataParameter.WEB_ITEM.createItemParameter());

    /**
     * Opens the properties pane dialog, defaulting to the item properties, the predefined property set and the default group display.
     */
    public static final IMetadataCommand OPEN_DIALOG_PROPERTIES_PANE = //
    create(
    /* ID */                "OPEN_DIALOG_PROPERTIES_PANE",
    /* Caption */           Localization._0316_OPEN_PROP_DLG,
    /* Description */       Localization._0316_OPEN_PROP_DLG,
    /* Command group */     SharedMetadataCommandGroup.CGR_ITEM,
    /* Input parameters */  SharedMetadataParameter.PROPERTIES_SOURCE.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.MANDATORY, SharedMetadataParameter.ITEM_PROPERTIES.getName()),
                            SharedMetadataParameter.PROPERTIES_SET.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.MANDATORY, SharedMetadataParameter.PROP_SET_PREDEFINED.getName()),
                            SharedMetadataParameter.PROPERTIES_GROUP_DISPLAY.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.MANDATORY, SharedMetadataParameter.PROPERTIES_GROUP_DISPLAY_Value.F4_PGD_DEFAULT.getName()));

    @Deprecated
    public static final IMetadataCommand OPEN_QUERY_PROP_DIALOG = //
    createHidden(
    /* ID */                    "OPEN_QUERY_PROP_DIALOG",
    /* Input parameters*/       SharedMetadataParameter.DATA_PROVIDER_REF.createItemParameter());

    /**
     * Deprecated together with OPEN_QUERY_PROP_DIALOG. Besides the data provider it takes the
     * characteristic. That characteristic is declared with the no-argument createItemParameter,
     * not the mandatory root form with an empty string that DRILL_DOWN uses.
     */
    @Deprecated
    public static final IMetadataCommand OPEN_CHAR_PROP_DIALOG = //
    createHidden(
    /* ID */                    "OPEN_CHAR_PROP_DIALOG",
    /* Input parameters*/       SharedMetadataParameter.DATA_PROVIDER_REF.createItemParameter(),
                                SharedMetadataParameter.CHARACTERISTIC.createItemParameter());

    /**
     * Opens the selector dialog. The event parameters are target data provider, technical name of characteristic and all current linked data providers
     */
    public static final IMetadataCommand OPEN_SELECTOR_DIALOG = //
    create(
    /* ID */                    "OPEN_SELECTOR_DIALOG", //$NON-NLS-1$
    /* Caption */               Localization._0332_OPEN_SELECTOR_DLG,
    /* Description */           Localization._0332_OPEN_SELECTOR_DLG,
    /* Command group */         SharedMetadataCommandGroup.CGR_DP,
    /* Input parameters */      SharedMetadataParameter.TARGET_DATA_PROVIDER_REF.createItemParameter(),
                                SharedMetadataParameter.CHARACTERISTIC.createItemParameter(),
                                SharedMetadataParameter.LINKED_DATA_PROVIDER_REF_LIST.createItemParameter());

    /**
     * Event to open the internal chart dialog.
     */
    public static final IMetadataCommand OPEN_CHART_DIALOG = //
    create(
    /* ID */                    "OPEN_CHART_DIALOG",
    /* Caption */               Localization._0334_OPEN_CHART_DLG,
    /* Description */           Localization._0334_OPEN_CHART_DLG,
    /* Command group */         SharedMetadataCommandGroup.CGR_ITEM,
    /* Input parameters */      SharedMetadataParameter.ITEM_REF.createItemParameter());

    /**
     * opens load (open properties) state dialog for a data provider
     */
    public static final IMetadataCommand OPEN_STATE_LOAD_DIALOG = //
    create(
    /* ID */                    "OPEN_STATE_LOAD_DIALOG",
    /* Caption */               Localization._OPEN_STATE_LOAD_DLG,
    /* Description */           Localization._OPEN_STATE_LOAD_DLG,
    /* Command group */         SharedMetadataCommandGroup.CGR_DP,
    /* Input parameters */      SharedMetadataParameter.TARGET_DATA_PROVIDER_REF.createItemParameter());

    /**
     * opens save (save properties) dialog state dialog for a data provider
     */
    public static final IMetadataCommand OPEN_STATE_SAVE_DIALOG = //
    create(
    /* ID */                    "OPEN_STATE_SAVE_DIALOG",
    /* Caption */               Localization._OPEN_STATE_SAVE_DLG,
    /* Description */           Localization._OPEN_STATE_SAVE_DLG,
    /* Command group */         SharedMetadataCommandGroup.CGR_DP,
    /* Input parameters */      SharedMetadataParameter.TARGET_DATA_PROVIDER_REF.createItemParameter());

    /**
     * This command is visible in CGR_DP with a real caption. Unlike the dialog commands declared
     * around it, it is given no position in the static block.
     */
    public static final IMetadataCommand VALUES_CHECK = //
    create(
    /* ID */                    "VALUES_CHECK",
    /* Caption */               Localization._VALUE_CHECK,
    /* Description */           Localization._VALUE_CHECK,
    /* Command group */         SharedMetadataCommandGroup.CGR_DP,
    /* Input parameters */      SharedMetadataParameter.TARGET_DATA_PROVIDER_REF.createItemParameter());

    /**
     * swaps both axes
     */
    public static final IMetadataCommand SWAP_AXES = //
    create(
    /* ID */                    "SWAP_AXES",
    /* Caption */               Localization._0335_SWITCH_AXES,
    /* Description */           Localization._0335_SWITCH_AXES,
    /* Command group */         SharedMetadataCommandGroup.CGR_DP,
    /* Input parameters */      SharedMetadataParameter.DATA_PROVIDER_REF.createItemParameter());

    /**
     * Open first view dialog to choose first document.
     */
    public static final IMetadataCommand OPEN_DOCUMENT_LIST_DIALOG = //
    create(
    /* ID */                    "OPEN_DOCUMENT_LIST_DIALOG",
    /* Caption */               Localization._OPEN_DOC_LIST_DIALOG_CAP,
    /* Description */           Localization._OPEN_DOC_LIST_DIALOG_CAP,
    /* Command group */         SharedMetadataCommandGroup.CGR_DP,
    /* Input parameters */      SharedMetadataParameter.DOCUMENT_CLASS.createItemParameter());

    /**
     * Save query view.
     */
    public static final IMetadataCommand SAVE_VIEW = //
    create(
    /* ID */                    "SAVE_VIEW",
    /* Caption */               Localization._SAVE_VIEW,
    /* Description */           Localization._SAVE_VIEW,
    /* Command group */         SharedMetadataCommandGroup.CGR_DP,
    /* Input parameters */      SharedMetadataParameter.TARGET_DATA_PROVIDER_REF.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.MANDATORY, ""),
                                SharedMetadataParameter.TECH_NAME.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.MANDATORY, ""),
                                SharedMetadataParameter.DESCRIPTION.createItemParameter(),
                                SharedMetadataParameter.OVERWRITE.createItemParameter());

    /**
     * Switch display mode
     */
    public static final IMetadataCommand DISPLAYMODE_SWITCH = //
    createHidden(
    /* ID */                    "DISPLAYMODE_SWITCH",
    /* Input parameters */      SharedMetadataParameter.SHOW_SELECTION_PROPERTIES.createItemParameter());

    /**
     * DYNAMIC NAVIGATION COMMANDS
     */
    public static final IMetadataCommand DRILL_DOWN = //
    create(
    /* ID */                    "DRILL_DOWN",
    /* Caption */               Localization._DRILL_DOWN,
    /* Description */           Localization._DRILL_DOWN,
    /* Command group */         SharedMetadataCommandGroup.CGR_DP,
    /* Input parameters */      SharedMetadataParameter.TARGET_DATA_PROVIDER_REF_LIST.createItemParameter(),
                                SharedMetadataParameter.CHARACTERISTIC.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.MANDATORY, ""),
                                SharedMetadataParameter.AXIS.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.MANDATORY, ""), //$NON-NLS-1$
                                SharedMetadataParameter.AXIS_POSITION.createItemParameter());

    /**
     * Takes the data provider list and a mandatory characteristic only. Unlike DRILL_DOWN, it
     * declares no axis and no axis position.
     */
    public static final IMetadataCommand REMOVE_DRILL_DOWN = //
    create(
    /* ID */                    "REMOVE_DRILL_DOWN",
    /* Caption */               Localization._REMOVE_DRILL_DOWN,
    /* Description */           Localization._REMOVE_DRILL_DOWN,
    /* Command group */         SharedMetadataCommandGroup.CGR_DP,
    /* Input parameters */      SharedMetadataParameter.TARGET_DATA_PROVIDER_REF_LIST.createItemParameter(),
                                SharedMetadataParameter.CHARACTERISTIC.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.MANDATORY, ""));

    /**
     * first char, second char
     */
    public static final IMetadataCommand EXCHANGE = //
    create(
    /* ID */                    "EXCHANGE",
    /* Caption */               Localization._EXCHANGE_CHARACTERISTICS,
    /* Description */           Localization._EXCHANGE_CHARACTERISTICS,
    /* Command group */         SharedMetadataCommandGroup.CGR_DP,
    /* Input parameters */      SharedMetadataParameter.TARGET_DATA_PROVIDER_REF_LIST.createItemParameter(),
                                SharedMetadataParameter.FIRST_CHARACTERISTIC.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.MANDATORY, ""),
                                SharedMetadataParameter.SECOND_CHARACTERISTIC.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.MANDATORY, ""));

    /**
     * Set active hierarchy
     */
    public static final IMetadataCommand SET_HIERARCHY = //
    create(
    /* ID */                    "SET_HIERARCHY",
    /* Caption */               Localization._SET_HIERARCHY,
    /* Description */           Localization._SET_HIERARCHY,
    /* Command group */         SharedMetadataCommandGroup.CGR_DP,
    /* Input parameters */      SharedMetadataParameter.TARGET_DATA_PROVIDER_REF_LIST.createItemParameter(),
                                SharedMetadataParameter.CHARACTERISTIC.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.MANDATORY, ""),
                                SharedMetadataParameter.ACTIVE.createItemParameter(),
                                SharedMetadataParameter.HIERARCHY_ID.createItemParameter(),
                                SharedMetadataParameter.INITIAL_DRILL_LEVEL.createItemParameter());

    /**
     * Set drill state
     */
    public static final IMetadataCommand SET_DRILL_STATE = //
    create(
    /* ID */                    "SET_DRILL_STATE",
    /* Caption */               Localization._SET_DRILL_STATE,
    /* Description */           Localization._SET_DRILL_STATE,
    /* Command group */         SharedMetadataCommandGroup.CGR_DP,
    /* Input parameters */      SharedMetadataParameter.TARGET_DATA_PROVIDER_REF_LIST.createItemParameter(),
                                SharedMetadataParameter.DRILL_AXIS.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.MANDATORY, ""),
                                SharedMetadataParameter.CHARACTERISTIC.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.MANDATORY, ""),
                                SharedMetadataParameter.DRILL_STATE.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.MANDATORY, ""),
                                SharedMetadataParameter.DRILL_LEVEL.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.OPTIONAL, ""),
                                SharedMetadataParameter.INDEX.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.MANDATORY, ""));

    /**
     * sets selection state (used by states only)
     */
    public static final IMetadataCommand SET_SELECTION_STATE = //
    create(
    /* ID */                    "SET_SELECTION_STATE",
    /* Caption */               Localization._SET_SELECTION_STATE,
    /* Description */           Localization._SET_SELECTION_STATE,
    /* Command group */         SharedMetadataCommandGroup.CGR_DP,
    /* Input parameters */      SharedMetadataParameter.TARGET_DATA_PROVIDER_REF_LIST.createItemParameter(),
                                // Example:
                                // <IN-PARAMETER name="TARGET_DATA_PROVIDER_REF_LIST">
                                // <MULTI-VALUES>
                                // <VALUE>dp00</VALUE>
                                // </MULTI-VALUES>
                                // </IN-PARAMETER>
                                SharedMetadataParameter.CHARACTERISTICS_SELECTIONS.createItemParameter()
                                // Example:
                                // <IN-PARAMETER name="CHARACTERISTICS_SELECTIONS">
                                // <TABLE>
                                // <FIELDS>
                                // <FIELD name="CHARACTERISTIC" type="STRING" readonly="true"/>
                                // <FIELD name="SELECTION_DESCR" type="STRING" readonly="true"/>
                                // <FIELD name="SELECTION_KEY" type="STRING" readonly="true"/>
                                // </FIELDS>
                                // <DATA>
                                // <RECORD>
                                // <CHARACTERISTIC>0COSTELMNT</CHARACTERISTIC>
                                // <SELECTION_DESCR></SELECTION_DESCR>
                                // <SELECTION_KEY>141.1%SAPS.E2E:OP-FIN-C</SELECTION_KEY>
                                // </RECORD>
                                // </DATA>
                                // </TABLE>
                                // </IN-PARAMETER>
    );

    /**
     * adds selection state (used by states only)
     */
    public static final IMetadataCommand ADD_SELECTION_STATE = //
    createHidden(
    /* ID */                    "ADD_SELECTION_STATE",
    /* Input parameters */      SharedMetadataParameter.TARGET_DATA_PROVIDER_REF_LIST.createItemParameter(),
                                SharedMetadataParameter.CHARACTERISTICS_SELECTIONS.createItemParameter());

    /**
     * All three variable parameters are optional, and nothing in this declaration enforces the
     * either/or described in the inline comments. A caller may pass none, one, or several of them
     * alongside the mandatory-by-default data provider list and initial state.
     */
    public static final IMetadataCommand SET_SELECTION_STATE_BY_FILTER = //
    create(
    /* ID */                    "SET_SELECTION_STATE_BY_FILTER",
    /* Caption */               Localization._SET_SELECTION_STATE_DP,
    /* Description */           Localization._SET_SELECTION_STATE_DP,
    /* Command group */         SharedMetadataCommandGroup.CGR_DP,
    /* Input parameters */      SharedMetadataParameter.TARGET_DATA_PROVIDER_REF_LIST.createItemParameter(),
                                SharedMetadataParameter.SELECTOR_INITIAL_STATE.createItemParameter(),
                                // selector variables if open selector initial state is to be called on variable containers
                                SharedMetadataParameter.VARIABLE_VARIANT.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.OPTIONAL),
                                // either variable values
                                SharedMetadataParameter.VARIABLE_VALUES.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.OPTIONAL),
                                // or variable screen
                                SharedMetadataParameter.VARIABLE_SCREEN.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.OPTIONAL));

    /**
     * Takes only the data provider list and SELECTION_BINDINGS. Unlike the other
     * SET_SELECTION_STATE variants, it is given no position in the static block.
     */
    public static final IMetadataCommand SET_SELECTION_STATE_BY_BINDING = //
    create(
    /* ID */                    "SET_SELECTION_STATE_BY_BINDING",
    /* Caption */               Localization._SET_SELECTION_STATE_BIND,
    /* Description */           Localization._SET_SELECTION_STATE_BIND,
    /* Command group */         SharedMetadataCommandGroup.CGR_DP,
    /* Input parameters */      SharedMetadataParameter.TARGET_DATA_PROVIDER_REF_LIST.createItemParameter(),
                                SharedMetadataParameter.SELECTION_BINDINGS.createItemParameter());

    /**
     * The characteristic, sign and operator are mandatory root parameters, each with an empty
     * string as the third argument. No separate value parameter is declared next to them.
     */
    public static final IMetadataCommand SET_SELECTION_STATE_SIMPLE = //
    create(
    /* ID */                    "SET_SELECTION_STATE_SIMPLE",
    /* Caption */               Localization._SETSELECTIONSTATESIMPLE,
    /* Description */           Localization._SETSELECTIONSTATESIMPLE,
    /* Command group */         SharedMetadataCommandGroup.CGR_DP,
    /* Input parameters */      SharedMetadataParameter.TARGET_DATA_PROVIDER_REF_LIST.createItemParameter(),
                                SharedMetadataParameter.CHARACTERISTIC.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.MANDATORY, ""),
                                SharedMetadataParameter.RANGE_SELECTION_SIGN.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.MANDATORY, ""),
                                SharedMetadataParameter.RANGE_SELECTION_OPERATOR.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.MANDATORY, ""));

    /**
     * Clears the content for one characteristic
     */
    public static final IMetadataCommand CLEAR_SELECTION_STATE = //
    create(
    /* ID */                    "CLEAR_SELECTION_STATE",
    /* Caption */               Localization._CLEARSELECTIONSTATE,
    /* Description */           Localization._CLEARSELECTIONSTATE,
    /* Command group */         SharedMetadataCommandGroup.CGR_DP,
    /* Input parameters */      SharedMetadataParameter.TARGET_DATA_PROVIDER_REF_LIST.createItemParameter(),
                                SharedMetadataParameter.CHARACTERISTIC.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.MANDATORY, ""));

    /**
     * Clears the content for multiple characteristics
     */
    public static final IMetadataCommand CLEAR_SELECTION_STATES = //
    create(
    /* ID */                    "CLEAR_SELECTION_STATES",
    /* Caption */               Localization._CLEARSELECTIONSTATES,
    /* Description */           Localization._CLEARSELECTIONSTATES,
    /* Command group */         SharedMetadataCommandGroup.CGR_DP,
    /* Input parameters */      SharedMetadataParameter.TARGET_DATA_PROVIDER_REF_LIST.createItemParameter(),
                                SharedMetadataParameter.CHARACTERISTIC_LIST.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.MANDATORY, ""));

    /**
     * Takes only the data provider list and no characteristic at all. By contrast,
     * CLEAR_SELECTION_STATE takes one mandatory characteristic and CLEAR_SELECTION_STATES takes a
     * mandatory characteristic list.
     */
    public static final IMetadataCommand CLEAR_ALL_SELECTION_STATES = //
    create(
    /* ID */                    "CLEAR_ALL_SELECTION_STATES",
    /* Caption */               Localization._CLEARALLSELECTIONSTATES,
    /* Description */           Localization._CLEARALLSELECTIONSTATES,
    /* Command group */         SharedMetadataCommandGroup.CGR_DP,
    /* Input parameters */      SharedMetadataParameter.TARGET_DATA_PROVIDER_REF_LIST.createItemParameter());

    /**
     * Sets values for substitution variables (VARIABLE_VALUES) or/and variant (VARIABLE_VARIANT)
     */
    public static final IMetadataCommand SET_VARIABLES_STATE = //
    create(
    /* ID */                    "SET_VARIABLES_STATE",
    /* Caption */               Localization._VAR_SETVARIABLEVALUES,
    /* Description */           Localization._VAR_SETVARIABLEVALUES,
    /* Command group */         SharedMetadataCommandGroup.CGR_DP,
    /* Input parameters */      SharedMetadataParameter.TARGET_VARIABLE_CONTAINER_REF.createItemParameter(),
                                SharedMetadataParameter.VARIABLE_VALUES.createItemParameter(),
                                    // variables variant can be provided if the variables has to be imported from a popuped screen
                                SharedMetadataParameter.VARIABLE_VARIANT.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.OPTIONAL),
                                    // variables screen data can be provided(within the STATE command) if the open-dialog behavior is to be activated
                                SharedMetadataParameter.VARIABLE_SCREEN.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.OPTIONAL));

    /**
     * Set visibility result cell
     */
    public static final IMetadataCommand SET_RESULT_VISIBILITY = //
    create(
    /* ID */                "SET_RESULT_VISIBILITY",
    /* Caption */           Localization._SET_RESULT_VISIBILITY_CAP,
    /* Description */       Localization._SET_RESUTL_VISIBILITY_DESC,
    /* Command group */     SharedMetadataCommandGroup.CGR_DP,
    /* Input parameters */  SharedMetadataParameter.TARGET_DATA_PROVIDER_REF_LIST.createItemParameter(),
                            SharedMetadataParameter.CHARACTERISTIC.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.MANDATORY),
                            SharedMetadataParameter.RESULT_VISIBILITY.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.MANDATORY));

    /**
     * Set alignment for result
     */
    public static final IMetadataCommand SET_RESULT_ALIGNMENT = //
    create(
    /* ID */                    "SET_RESULT_ALIGNMENT",
    /* Caption */               Localization._SET_RESULT_ALIGNMENT_CAP,
    /* Description */           Localization._SET_RESULT_ALIGNMENT_DESC,
    /* Command group */         SharedMetadataCommandGroup.CGR_DP,
    /* Input parameters */      SharedMetadataParameter.TARGET_DATA_PROVIDER_REF_LIST.createItemParameter(),
                                SharedMetadataParameter.DRILL_AXIS.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.MANDATORY),
                                SharedMetadataParameter.RESULT_ALIGNMENT.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.MANDATORY));

    /**
     * All three translation parameters are optional and use the two-argument form, so no third
     * argument is given for any of them. A call may therefore carry only the data provider list.
     */
    public static final IMetadataCommand SET_CURRENCY_TRANSLATION = //
    create(
    /* ID */                "SET_CURRENCY_TRANSLATION",
    /* Caption */           Localization._CURRENCY_CONV_CAP,
    /* Description */       Localization._CURRENCY_CONV_CAP,
    /* Command group */     SharedMetadataCommandGroup.CGR_DP,
    /* Input parameters */  SharedMetadataParameter.TARGET_DATA_PROVIDER_REF_LIST.createItemParameter(),
                            SharedMetadataParameter.TRANSLATION_MODE.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.OPTIONAL),
                            SharedMetadataParameter.TARGET_CURRENCY.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.OPTIONAL),
                            SharedMetadataParameter.APPLY_DEFAULT_TRANSLATION.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.OPTIONAL));

    /**
     * Set alignment for characteristic
     */
    public static final IMetadataCommand SET_NODE_ALIGNMENT = //
    create(
    /* ID */                "SET_NODE_ALIGNMENT",
    /* Caption */           Localization._SET_NODE_ALIGNMENT_CAP,
    /* Description */       Localization._SET_NODE_ALIGNMENT_DESC,
    /* Command group */     SharedMetadataCommandGroup.CGR_DP,
    /* Input parameters */  SharedMetadataParameter.TARGET_DATA_PROVIDER_REF_LIST.createItemParameter(),
                            SharedMetadataParameter.CHARACTERISTIC.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.MANDATORY),
                            SharedMetadataParameter.RESULT_ALIGNMENT.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.MANDATORY));

    /**
     * Set condition
     */
    public static final IMetadataCommand SET_CONDITION = //
    create(
    /* ID */                "SET_CONDITION",
    /* Caption */           Localization._SET_CONDITION_CAP,
    /* Description */       Localization._SET_CONDITION_DESC,
    /* Command group */     SharedMetadataCommandGroup.CGR_DP,
    /* Input parameters */  SharedMetadataParameter.TARGET_DATA_PROVIDER_REF_LIST.createItemParameter(),
                            SharedMetadataParameter.CONDITION.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.OPTIONAL),
                            SharedMetadataParameter.DESCRIPTION.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.MANDATORY),
                            SharedMetadataParameter.ACTIVE.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.MANDATORY),
                            SharedMetadataParameter.DRILL_CONTEXT.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.MANDATORY),
                            SharedMetadataParameter.DATA_CELL_CONDITIONS.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.OPTIONAL));

    /**
     * Activate condition
     */
    public static final IMetadataCommand SET_CONDITION_STATE = //
    create(
    /* ID */                "SET_CONDITION_STATE",
    /* Caption */           Localization._SET_CONDITION_STATE_CAP,
    /* Description */       Localization._SET_CONDITION_STATE_DESC,
    /* Command group */     SharedMetadataCommandGroup.CGR_DP,
    /* Input parameters */  SharedMetadataParameter.TARGET_DATA_PROVIDER_REF_LIST.createItemParameter(),
                            SharedMetadataParameter.CONDITION.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.MANDATORY),
                            SharedMetadataParameter.OBJECT_STATE.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.MANDATORY));

    /**
     * Set exception
     */
    public static final IMetadataCommand SET_EXCEPTION = //
    create(
    /* ID */                "SET_EXCEPTION",
    /* Caption */           Localization._SET_EXCEPTION_CAP,
    /* Description */       Localization._SET_EXCEPTION_DESC,
    /* Command group */     SharedMetadataCommandGroup.CGR_DP,
    /* Input parameters */  SharedMetadataParameter.TARGET_DATA_PROVIDER_REF_LIST.createItemParameter(),
                            SharedMetadataParameter.EXCEPTION.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.OPTIONAL),
                            SharedMetadataParameter.DESCRIPTION.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.MANDATORY),
                            SharedMetadataParameter.ACTIVE.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.MANDATORY),
                            SharedMetadataParameter.EVALUATION_AFTER_CALCULATION.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.MANDATORY),
                            SharedMetadataParameter.EXCEPTION_THRESHOLD_LIST.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.MANDATORY),
                            SharedMetadataParameter.CHARACTERISTIC_CONTEXT_LIST.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.OPTIONAL),
                            SharedMetadataParameter.CHARACTERISTIC_CONTEXT_OPT.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.MANDATORY),
                            SharedMetadataParameter.STRUCTURE_CONTEXT_LIST.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.OPTIONAL),
                            SharedMetadataParameter.AXIS_TO_APPLY_ALERT_LEVELS.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.MANDATORY),
                            SharedMetadataParameter.APPLY_ALERT_LVL_TO_DATA_CELLS.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.MANDATORY));

    /**
     * Activate exception
     */
    public static final IMetadataCommand SET_EXCEPTION_STATE = //
    create(
    /* ID */                "SET_EXCEPTION_STATE",
    /* Caption */           Localization._SET_EXCEPTION_STATE_CAP,
    /* Description */       Localization._SET_EXCEPTION_STATE_DESC,
    /* Command group */     SharedMetadataCommandGroup.CGR_DP,
    /* Input parameters */  SharedMetadataParameter.TARGET_DATA_PROVIDER_REF_LIST.createItemParameter(),
                            SharedMetadataParameter.EXCEPTION.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.MANDATORY),
                            SharedMetadataParameter.OBJECT_STATE.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.MANDATORY));

    /**
     * Set sorting state
     */
    public static final IMetadataCommand SET_SORTING = //
    create(
    /* ID */                "SET_SORTING",
    /* Caption */           Localization._SET_SORTING_CAP,
    /* Description */       Localization._SET_SORTING_DESC,
    /* Command group */     SharedMetadataCommandGroup.CGR_DP,
    /* Input parameters */  SharedMetadataParameter.TARGET_DATA_PROVIDER_REF_LIST.createItemParameter(),
                            SharedMetadataParameter.CHARACTERISTIC.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.MANDATORY),
                            SharedMetadataParameter.SORTING_TYPE.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.MANDATORY));

    /**
     * Set data cell properties
     */
    public static final IMetadataCommand SET_DATA_CELL_PROPERITES = //
    create(
    /* ID */                "SET_DATA_CELL_PROPERITES",
    /* Caption */           Localization._SET_DATA_CELL_PROPS_CAP,
    /* Description */       Localization._SET_DATA_CELL_PROPS_DESC,
    /* Command group */     SharedMetadataCommandGroup.CGR_DP,
    /* Input parameters */  SharedMetadataParameter.TARGET_DATA_PROVIDER_REF_LIST.createItemParameter(),
                            SharedMetadataParameter.DATA_CELL.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.MANDATORY),
                            SharedMetadataParameter.DECIMAL_PLACES.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.OPTIONAL),
                            SharedMetadataParameter.SCALING_FACTOR.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.OPTIONAL),
                            SharedMetadataParameter.EMPHASIZED.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.OPTIONAL));

    /**
     * Set list calculation
     */
    public static final IMetadataCommand SET_LIST_CALCULATION = //
    create(
    /* ID */                "SET_LIST_CALCULATION",
    /* Caption */           Localization._SET_LIST_CALCULATION_CAP,
    /* Description */       Localization._SET_LIST_CALCULATION_DESC,
    /* Command group */     SharedMetadataCommandGroup.CGR_DP,
    /* Input parameters */  SharedMetadataParameter.TARGET_DATA_PROVIDER_REF_LIST.createItemParameter(),
                            SharedMetadataParameter.DATA_CELL.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.MANDATORY),
                            SharedMetadataParameter.CUMULATION.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.OPTIONAL),
                            SharedMetadataParameter.DETAIL_CALCULATION.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.OPTIONAL),
                            SharedMetadataParameter.DETAIL_CALCULATION_DIRECTION.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.OPTIONAL),
                            SharedMetadataParameter.APPLY_DETAIL_CALC_TO_RESULTS.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.OPTIONAL),
                            SharedMetadataParameter.RESULT_CALCULATION.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.OPTIONAL),
                            SharedMetadataParameter.RESULT_CALC_BASED_CALC_VALUES.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.OPTIONAL));

    /**
     * Set axis hierarchy
     */
    public static final IMetadataCommand SET_AXIS_HIERARCHY = //
    create(
    /* ID */                "SET_AXIS_HIERARCHY",
    /* Caption */           Localization._SET_AXIS_HIERARCHY_CAP,
    /* Description */       Localization._SET_AXIS_HIERARCHY_DESC,
    /* Command group */     SharedMetadataCommandGroup.CGR_DP,
    /* Input parameters */  SharedMetadataParameter.TARGET_DATA_PROVIDER_REF_LIST.createItemParameter(),
                            SharedMetadataParameter.DRILL_AXIS.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.MANDATORY),
                            SharedMetadataParameter.ACTIVE.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.OPTIONAL),
                            SharedMetadataParameter.DESCRIPTION.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.OPTIONAL),
                            SharedMetadataParameter.INITIAL_DRILL_LEVEL.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.OPTIONAL));

    /**
     * Set presentation
     */
    public static final IMetadataCommand SET_PRESENTATION = //
    create(
    /* ID */                "SET_PRESENTATION",
    /* Caption */           Localization._SET_PRESENTATION_CAP,
    /* Description */       Localization._SET_PRESENTATION_DESC,
    /* Command group */     SharedMetadataCommandGroup.CGR_DP,
    /* Input parameters */  SharedMetadataParameter.TARGET_DATA_PROVIDER_REF_LIST.createItemParameter(),
                            SharedMetadataParameter.CHARACTERISTIC.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.MANDATORY),
                            SharedMetadataParameter.HIERARCHY_NODE_TYPE.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.OPTIONAL),
                            SharedMetadataParameter.ATTRIBUTE.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.OPTIONAL),
                            SharedMetadataParameter.PRESENTATION_AREA.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.MANDATORY),
                            SharedMetadataParameter.MEMBER_PRESENTATION_LIST.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.MANDATORY));

    /**
     * Set attributes
     */
    public static final IMetadataCommand SET_ATTRIBUTES = //
    create(
    /* ID */                "SET_ATTRIBUTES",
    /* Caption */           Localization._SET_ATTRIBUTES_CAP,
    /* Description */       Localization._SET_ATTRIBUTES_DESC,
    /* Command group */     SharedMetadataCommandGroup.CGR_DP,
    /* Input parameters */  SharedMetadataParameter.TARGET_DATA_PROVIDER_REF_LIST.createItemParameter(),
                            SharedMetadataParameter.CHARACTERISTIC.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.MANDATORY),
                            SharedMetadataParameter.ATTRIBUTE.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.OPTIONAL),
                            SharedMetadataParameter.PRESENTATION_AREA.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.MANDATORY),
                            SharedMetadataParameter.ATTRIBUTE_LIST.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.MANDATORY));

    //  **********************************************************************************************
    //  * Export
    //  **********************************************************************************************

    /**
     * Export data
     */
    public static final IMetadataCommand EXPORT = //
    create(
    /* ID */                "EXPORT",
    /* Caption */           Localization._EXPORT_DATA_CAP,
    /* Description */       Localization._EXPORT_DATA_DESC,
    /* Command group */     SharedMetadataCommandGroup.CGR_EXPORT,
    /* Input parameters */  SharedMetadataParameter.TARGET_DATA_PROVIDER_REF_LIST.createItemParameter(),
                            SharedMetadataParameter.EXPORT_FORMAT.createItemParameter(),
                            SharedMetadataParameter.REDIRECT_URL.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.OPTIONAL, ""));

    /**
     * set data entry mode
     */
    public static final IMetadataCommand SET_DATA_ENTRY_MODE = //
    create(
    /* ID */                "SET_DATA_ENTRY_MODE",
    /* Caption */           Localization._SET_DATA_ENTRY_MODE_CAP,
    /* Description */       Localization._SET_DATA_ENTRY_MODE_DESC,
    /* Command group */     SharedMetadataCommandGroup.CGR_EXPORT,
    /* Input parameters */  SharedMetadataParameter.TARGET_DATA_PROVIDER_REF_LIST.createItemParameter(),
                            SharedMetadataParameter.ACTIVE.createItemParameter());

    /**
     * Set zero presentation
     */
    public static final IMetadataCommand SET_ZERO_PRESENTATION = //
    create(
    /* ID */                "SET_ZERO_PRESENTATION",
    /* Caption */           Localization._SET_ZERO_PRESENTATION_CAP,
    /* Description */       Localization._SET_ZERO_PRESENTATION_DESC,
    /* Command group */     SharedMetadataCommandGroup.CGR_EXPORT,
    /* Input parameters */  SharedMetadataParameter.TARGET_DATA_PROVIDER_REF_LIST.createItemParameter(),
                            SharedMetadataParameter.ZERO_PRESENTATION.createItemParameter(),
                            SharedMetadataParameter.ZERO_PRESENTATION_STRING.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.OPTIONAL,""));

    /**
     * Set sign presentation
     */
    public static final IMetadataCommand SET_SIGN_PRESENTATION = //
    create(
    /* ID */                "SET_SIGN_PRESENTATION",
    /* Caption */           Localization._SET_SIGN_PRESENTATION_CAP,
    /* Description */       Localization._SET_SIGN_PRESENTATION_DESC,
    /* Command group */     SharedMetadataCommandGroup.CGR_EXPORT,
    /* Input parameters */  SharedMetadataParameter.TARGET_DATA_PROVIDER_REF_LIST.createItemParameter(),
                            SharedMetadataParameter.SIGN_PRESENTATION.createItemParameter());

    /**
     * Launch standard broadcaster
     */
    public static final IMetadataCommand LAUNCH_BROADCASTER = //
    create(
    /* ID */                "LAUNCH_BROADCASTER",
    /* Caption */           Localization._LAUNCH_BROADCASTER,
    /* Description */       Localization._LAUNCH_BROADCASTER,
    /* Command group */     SharedMetadataCommandGroup.CGR_EXPORT,
    /* Input parameters */  SharedMetadataParameter.START_OBJECT_TYPE.createItemParameter(),
                            SharedMetadataParameter.START_WIZARD.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.MANDATORY, true));

    /**
     * Call RRI
     */
    public static final IMetadataCommand RRI = //
    create(
    /* ID */                "RRI",
    /* Caption */           Localization._RRI,
    /* Description */       Localization._RRI,
    /* Command group */     SharedMetadataCommandGroup.CGR_DP,
    /* Input parameters */  SharedMetadataParameter.TARGET_DATA_PROVIDER_REF.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.MANDATORY, ""),
                            SharedMetadataParameter.RRI_RECEIVER.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.MANDATORY, ""),
                            // refering cell by row and column
                            SharedMetadataParameter.DATA_ROW.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.OPTIONAL, ""),
                            SharedMetadataParameter.DATA_COLUMN.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.OPTIONAL, ""),
                            // refering single cell by contributing characteristic
                            SharedMetadataParameter.CHARACTERISTIC.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.OPTIONAL, ""));

    //  **********************************************************************************************
    //  * Start Planning by model commands
    //  **********************************************************************************************

    public static final IMetadataCommand EXECUTE_PLANNING_SEQUENCE_SIMPLE = //
    create(
    /* ID */                "EXEC_PLANNING_SEQUENCE_SIMPLE",
    /* Caption */           Localization._EXECPLANNINGSEQUENCE,
    /* Description */       Localization._EXECPLANNINGSEQUENCE,
    /* Command group */     SharedMetadataCommandGroup.CGR_DP,
    /* Input parameters */  SharedMetadataParameter.TARGET_DATA_AREA_REF.createItemParameter(),
                            SharedMetadataParameter.SYSTEM.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.OPTIONAL),
                            SharedMetadataParameter.PLANNING_SEQUENCE.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.MANDATORY),
                            // either variables variant...
                            SharedMetadataParameter.VARIABLE_VARIANT.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.OPTIONAL),
                            // or variables values
                            SharedMetadataParameter.VARIABLE_VALUES.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.OPTIONAL),
                            // or variables selection screen data
                            SharedMetadataParameter.VARIABLE_SCREEN.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.OPTIONAL));

    /**
     * The ID is EXEC_PLANNING_FUNCTION_SIMPLE, which is shorter than the field name, so anything
     * that matches on the ID string has to use the shortened form. Unlike
     * EXECUTE_PLANNING_FUNCTION, this command makes the selector data provider reference mandatory
     * and declares no selection bindings. The two commands share the caption and description key
     * _EXECPLANNINGFUNCTION, so they differ only by ID and parameters.
     */
    public static final IMetadataCommand EXECUTE_PLANNING_FUNCTION_SIMPLE = //
    create(
    /* ID */                "EXEC_PLANNING_FUNCTION_SIMPLE",
    /* Caption */           Localization._EXECPLANNINGFUNCTION,
    /* Description */       Localization._EXECPLANNINGFUNCTION,
    /* Command group */     SharedMetadataCommandGroup.CGR_DP,
    /* Input parameters */  SharedMetadataParameter.TARGET_DATA_AREA_REF.createItemParameter(),
                            SharedMetadataParameter.SYSTEM.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.OPTIONAL),
                            SharedMetadataParameter.PLANNING_FUNCTION.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.MANDATORY),
                            SharedMetadataParameter.SELECTOR_DATA_PROVIDER_REF.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.MANDATORY),
                            // either variables variant...
                            SharedMetadataParameter.VARIABLE_VARIANT.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.OPTIONAL),
                            // or variables values
                            SharedMetadataParameter.VARIABLE_VALUES.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.OPTIONAL),
                            // or variables selection screen data
                            SharedMetadataParameter.VARIABLE_SCREEN.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.OPTIONAL));

    /**
     * The ID EXEC_PLANNING_FUNCTION again differs from the field name. Here the selection bindings
     * are optional. The variable variant, values and screen are optional as well, and this
     * declaration does not enforce the either/or that the inline comments describe. A call may
     * carry none of them, one, or several.
     */
    public static final IMetadataCommand EXECUTE_PLANNING_FUNCTION = //
    create(
    /* ID */                "EXEC_PLANNING_FUNCTION",
    /* Caption */           Localization._EXECPLANNINGFUNCTION,
    /* Description */       Localization._EXECPLANNINGFUNCTION,
    /* Command group */     SharedMetadataCommandGroup.CGR_DP,
    /* Input parameters */  SharedMetadataParameter.TARGET_DATA_AREA_REF.createItemParameter(),
                            SharedMetadataParameter.SYSTEM.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.OPTIONAL),
                            SharedMetadataParameter.PLANNING_FUNCTION.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.MANDATORY),
                            // either selection bindings pointing to data provider
                            SharedMetadataParameter.SELECTION_BINDINGS.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.OPTIONAL),
                            // either variables variant...
                            SharedMetadataParameter.VARIABLE_VARIANT.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.OPTIONAL),
                            // or variables values
                            SharedMetadataParameter.VARIABLE_VALUES.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.OPTIONAL),
                            // or variables selection screen data
                            SharedMetadataParameter.VARIABLE_SCREEN.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.OPTIONAL));

    /**
     * Built with create rather than createHidden. It lands in CGR_HIDDEN like the hidden commands
     * but keeps a real caption and description key instead of _DUMMY. Its only parameter is the
     * data area reference.
     */
    public static final IMetadataCommand CONTINUE_EXECUTION = //
    create(
    /* ID */                "CONTINUE_EXECUTION",
    /* Caption */           Localization._CONTINUE_EXECUTION,
    /* Description */       Localization._CONTINUE_EXECUTION,
    /* Command group */     SharedMetadataCommandGroup.CGR_HIDDEN,
    /* Input parameters */  SharedMetadataParameter.TARGET_DATA_AREA_REF.createItemParameter());

    /**
     * Shares its caption and description key with CONTINUE_EXECUTION, so the two are told apart
     * only by ID and by target. This one takes a data provider reference where CONTINUE_EXECUTION
     * takes a data area reference.
     */
    public static final IMetadataCommand CONTINUE_FILTER_EXECUTION = //
    create(
    /* ID */                "CONTINUE_FILTER_EXECUTION",
    /* Caption */           Localization._CONTINUE_EXECUTION,
    /* Description */       Localization._CONTINUE_EXECUTION,
    /* Command group */     SharedMetadataCommandGroup.CGR_HIDDEN,
    /* Input parameters */  SharedMetadataParameter.TARGET_DATA_PROVIDER_REF.createItemParameter());

    /**
     * Execution of Process Chains (Process Chain: Integration Services)
     */
    public static final IMetadataCommand EXECUTE_PROCESS_CHAIN = //
    create(
    /* ID */                "EXECUTE_PROCESS_CHAIN",
    /* Caption */           Localization._EXECUTEPROCESSCHAIN,
    /* Description */       Localization._EXECUTEPROCESSCHAIN,
    /* Command group */     SharedMetadataCommandGroup.CGR_DP,
    /* Input parameters */  SharedMetadataParameter.TARGET_DATA_AREA_REF.createItemParameter(),
                            SharedMetadataParameter.SYSTEM.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.OPTIONAL),
                            SharedMetadataParameter.PROCESS_CHAIN.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.MANDATORY),
                            SharedMetadataParameter.SYNCHRONOUS.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.OPTIONAL));

    /**
     * Save planning data
     */
    public static final IMetadataCommand SAVE_DATA = //
    create(
    /*  ID */               "SAVE_DATA",
    /*  Caption */          Localization._SAVEDATA,
    /*  Description */      Localization._SAVEDATA,
    /*  Command group */    SharedMetadataCommandGroup.CGR_DP,
    /* Input parameters */  SharedMetadataParameter.TARGET_DATA_AREA_REF.createItemParameter());

    /**
     * The content of data cell object is deleted. A refresh of the cell is necessary afterwards.
     */
    public static final IMetadataCommand RESET_DATA_CELL_VALUE = //
    create(
    /*  ID */               "RESET_DATA_CELL_VALUE",
    /*  Caption */          Localization._RESETDATACELL,
    /*  Description */      Localization._RESETDATACELL,
    /*  Command group */    SharedMetadataCommandGroup.CGR_HIDDEN,
    /* Input parameters */  SharedMetadataParameter.TARGET_DATA_PROVIDER_REF.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.MANDATORY, ""),
                            // refering to a cell by data row and data column
                            SharedMetadataParameter.DATA_ROW.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.MANDATORY, ""),
                            SharedMetadataParameter.DATA_COLUMN.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.MANDATORY, ""));

    /**
     * lock/unlock a cell between save actions
     */
    public static final IMetadataCommand LOCK_DATA_CELL_VALUE = //
    create(
    /*  ID */               "LOCK_DATA_CELL_VALUE",
    /*  Caption */          Localization._LOCKDATACELL,
    /*  Description */      Localization._LOCKDATACELL,
    /*  Command group */    SharedMetadataCommandGroup.CGR_HIDDEN,
    /* Input parameters */  SharedMetadataParameter.TARGET_DATA_PROVIDER_REF.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.MANDATORY, ""),
                            // refering to a cell by data row and data column
                            SharedMetadataParameter.DATA_ROW.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.OPTIONAL, ""),
                            SharedMetadataParameter.DATA_COLUMN.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.OPTIONAL, ""),
                            // active - lock, inactive - unlock
                            SharedMetadataParameter.ACTIVE.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.MANDATORY, ""));

    /**
     * The planning data is reset to a freshly opened state.
     */
    public static final IMetadataCommand RESET_DATA = //
    create(
    /*  ID */               "RESET_DATA",
    /*  Caption */          Localization._RESETDATA,
    /*  Description */      Localization._RESETDATA,
    /*  Command group */    SharedMetadataCommandGroup.CGR_DP,
    /* Input parameters */  SharedMetadataParameter.TARGET_DATA_AREA_REF.createItemParameter());

    /**
     * The planning data is reread from server
     */
    public static final IMetadataCommand REFRESH_DATA = //
    create(
    /*  ID */               "REFRESH_DATA",
    /*  Caption */          Localization._REFRESHDATA,
    /*  Description */      Localization._REFRESHDATA,
    /*  Command group */    SharedMetadataCommandGroup.CGR_DP,
    /* Input parameters */  SharedMetadataParameter.TARGET_DATA_AREA_REF.createItemParameter());

    //  **********************************************************************************************
    //  * Load/save dialog
    //  **********************************************************************************************

    /**
     * Loads state with view settings
     */
    public static final IMetadataCommand LOAD = //
    create(
    /* ID */                                    "LOAD",
    /* Caption */                               Localization._LOAD_CAP,
    /* Description */                           Localization._LOAD_DESC,
    /* Command group */                         SharedMetadataCommandGroup.CGR_DP,
    /* Input parameters */                      SharedMetadataParameter.TARGET_DATA_PROVIDER_REF.createItemParameter(),
                                                SharedMetadataParameter.OPEN_SAVE_DIALOG_LAYOUT.createItemParameter(),
                                                SharedMetadataParameter.DISPLAY_SINGLE_FILTER_ENTRY.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.OPTIONAL, true));

    /**
     * Saves state with view settings
     */
    public static final IMetadataCommand SAVE = //
    create(
    /* ID */                                    "SAVE",
    /* Caption */                               Localization._SAVE_CAP,
    /* Description */                           Localization._SAVE_DESC,
    /* Command group */                         SharedMetadataCommandGroup.CGR_DP,
    /* Input parameters */                      SharedMetadataParameter.TARGET_DATA_PROVIDER_REF.createItemParameter(),
                                                SharedMetadataParameter.OPEN_SAVE_DIALOG_LAYOUT.createItemParameter());

    /**
     * Saves state with modified filter and view settings
     */
    public static final IMetadataCommand SAVE_AS = //
    create(
    /* ID */                                    "SAVE_AS",
    /* Caption */                               Localization._SAVE_AS_CAP,
    /* Description */                           Localization._SAVE_AS_DESC,
    /* Command group */                         SharedMetadataCommandGroup.CGR_DP,
    /* Input parameters */                      SharedMetadataParameter.TARGET_DATA_PROVIDER_REF.createItemParameter(),
                                                SharedMetadataParameter.OPEN_SAVE_DIALOG_LAYOUT.createItemParameter(),
                                                SharedMetadataParameter.DISPLAY_SINGLE_FILTER_ENTRY.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.OPTIONAL, true));


    //  **********************************************************************************************
    //  * Generic commands
    //  **********************************************************************************************

    public static final IMetadataCommand SET_RESULTSET_REFRESH_MODE = //
    create(
    /* ID */                    "SET_RESULTSET_REFRESH_MODE",
    /* Caption */               Localization._SET_RESULTSET_REFRESH_MODE,
    /* Description */           Localization._SET_RESULTSET_REFRESH_MODE,
    /* Command group */         SharedMetadataCommandGroup.CGR_DP,
    /* Input parameters */      SharedMetadataParameter.RESULT_REFRESH_MODE.createItemParameter());

    //  **********************************************************************************************
    //  * Hidden commands
    //  **********************************************************************************************

    /**
     * saves bookmark for the passed item
     */
    public static final IMetadataCommand STORE_BOOKMARK_DIALOG = //
    create(
    /* ID */                    "STORE_BOOKMARK_DIALOG",
    /* Caption */               Localization._STORE_BOOKMARK_DIALOG,
    /* Description */           Localization._STORE_BOOKMARK_DIALOG_DESC,
    /* Command group */         SharedMetadataCommandGroup.CGR_ITEM,
    /* Input parameters */      SharedMetadataParameter.ITEM_REF.createItemParameter());

    /**
     * Generic event
     */
    public static final IMetadataCommand GENERIC_EVENT = //
    createHidden(
    /* ID */                    "GENERIC_EVENT",
    /* Input parameters */      SharedMetadataParameter.NAME.createItemParameter(),
                                SharedMetadataParameter.NAMED_PROPERTY_LIST.createItemParameter());

    /** Opens single cell selection */
    public static final IMetadataCommand OPEN_DIALOG_SINGLE_SELECTOR = //
    createHidden(
    /* ID */                    "OPEN_DIALOG_SINGLE_SELECTOR", //$NON-NLS-1$
    /* Input parameters */  SharedMetadataParameter.GENERIC_KEY.createItemParameter(),
                            SharedMetadataParameter.CHARACTERISTIC.createItemParameter(),
                            SharedMetadataParameter.PASSIVE_TYPE.createItemParameter(),
                            SharedMetadataParameter.PASSIVE_INDEX.createItemParameter(),
                            SharedMetadataParameter.PASSIVE_SUB_INDEX.createItemParameter());

    /** Opens load dialog */
    public static final IMetadataCommand OPEN_DIALOG_LOAD = //
    createSimpleHidden("OPEN_DIALOG_LOAD"); //$NON-NLS-1$

    /** Opens save dialog */
    public static final IMetadataCommand OPEN_DIALOG_SAVE = //
    createSimpleHidden("OPEN_DIALOG_SAVE"); //$NON-NLS-1$

    /** Opens selector dialog */
    public static final IMetadataCommand OPEN_DIALOG_SELECTOR = //
    createHidden(
    /* ID */                    "OPEN_DIALOG_SELECTOR", //$NON-NLS-1$
    /* Input parameters */  SharedMetadataParameter.CHARACTERISTIC.createItemParameter(MdParameterNodeType.ROOT, MdParameterExistence.OPTIONAL, ""));

    /** Opens condition wizard */
    public static final IMetadataCommand OPEN_DIALOG_CONDITIONWIZARD = //
    createSimpleHidden("OPEN_DIALOG_CONDITIONWIZARD"); //$NON-NLS-1$

    /** Opens exception wizard */
    public static final IMetadataCommand OPEN_DIALOG_EXCEPTIONWIZARD = //
    createSimpleHidden("OPEN_DIALOG_EXCEPTIONWIZARD"); //$NON-NLS-1$

    /** Opens dialog for selecting a document to be opened */
    public static final IMetadataCommand OPEN_DIALOG_SELECT_NEW_DOC = //
    createSimpleHidden("OPEN_DIALOG_SELECT_NEW_DOC"); //$NON-NLS-1$


    /** Input: A single knob/check box/switch state is toggled via UI control. BW will find the concrete control */
    public static final IMetadataCommand TOGGLE_STATE = //
    createSimpleHidden("TOGGLE_STATE"); //$NON-NLS-1$

    /** From panel part to buttons */
    public static final IMetadataCommand SHOW_FROM_HELP = //
    createSimpleHidden("SHOW_FROM_HELP"); //$NON-NLS-1$

    /** From buttons to panel part */
    public static final IMetadataCommand SHOW_TO_HELP = //
    createSimpleHidden("SHOW_TO_HELP"); //$NON-NLS-1$

    /** Change currently active item in tab strip */
    public static final IMetadataCommand CHANGE_TAB_STRIP_ITEM = //
    createHidden(
    /* ID */                    "CHANGE_TAB_STRIP_ITEM", //$NON-NLS-1$
    /* Input parameters */  SharedMetadataParameter.TABSTRIPID.createItemParameter(),
                            SharedMetadataParameter.CURRENTINDEX.createItemParameter(),
                            SharedMetadataParameter.NEWACTIVEINDEX.createItemParameter());

    /** close tab strip */
    public static final IMetadataCommand CLOSE_TAB_STRIP_ITEM = //
    createSimpleHidden("CLOSE_TAB_STRIP_ITEM"); //$NON-NLS-1$

    /** Presentation of control is switched (i. e., active, axis title, multi display etc.) */
    public static final IMetadataCommand PRESENTATION_SWITCH = //
    createHidden(
    /* ID */                    "PRESENTATION_SWITCH", //$NON-NLS-1$
    /* Input parameters */  SharedMetadataParameter.TEXT_PRESENTATION.createItemParameter());

    /** OK (apply all changes, close dialog) */
    public static final IMetadataCommand OK = createSimpleHidden("OK"); //$NON-NLS-1$

    /** Yes (Reaction to ok/cancel question) */
    public static final IMetadataCommand YES = createSimpleHidden("YES"); //$NON-NLS-1$

    /** No (Reaction to ok/cancel question) */
    public static final IMetadataCommand NO = createSimpleHidden("NO"); //$NON-NLS-1$

    /** Cancel (apply no changes, close dialog) */
    public static final IMetadataCommand CANCEL = createSimpleHidden("CANCEL"); //$NON-NLS-1$

    /** Apply (apply all changes, do not close dialog) */
    public static final IMetadataCommand APPLY = createSimpleHidden("APPLY"); //$NON-NLS-1$

    /** Delete */
    public static final IMetadataCommand DELETE = createSimpleHidden("DELETE"); //$NON-NLS-1$

    /** Input: the index of the element to delete */
    public static final IMetadataCommand DELETE_IDX = //
    createHidden(
    /* ID */                    "DELETE_IDX",
    /* Input parameters */  SharedMetadataParameter.INDEX.createItemParameter());

    /** Input: name/key of the element to delete */
    public static final IMetadataCommand DELETE_NAME = //
    createHidden(
    /* ID */                    "DELETE_NAME",
    /* Input parameters */  SharedMetadataParameter.NAME.createItemParameter());

    /** Edit */
    public static final IMetadataCommand EDIT = createSimpleHidden("EDIT"); //$NON-NLS-1$

    /** Input: the index of the element to edit */
    public static final IMetadataCommand EDIT_IDX = //
    createHidden(
    /* ID */                    "EDIT_IDX", //$NON-NLS-1$
    /* Input parameters */  SharedMetadataParameter.INDEX.createItemParameter());

    /** Input: name/key of the element to edit */
    public static final IMetadataCommand EDIT_NAME = //
    createHidden(
    /* ID */                    "EDIT_NAME", //$NON-NLS-1$
    /* Input parameters */  SharedMetadataParameter.NAME.createItemParameter());

    /** Add */
    public static final IMetadataCommand ADD = createSimpleHidden("ADD"); //$NON-NLS-1$

    /** Input: The index of the element that will be moved up. */
    public static final IMetadataCommand MOVE_UP = //
    createHidden(
    /* ID */                    "MOVE_UP",
    /* Input parameters */  SharedMetadataParameter.INDEX.createItemParameter());

    /** Input: The index of the element that will be moved down. */
    public static final IMetadataCommand MOVE_DOWN = //
    createHidden(
    /* ID */                    "MOVE_DOWN",
    /* Input parameters */  SharedMetadataParameter.INDEX.createItemParameter());

    /** Move the selected item one position up. */
    public static final IMetadataCommand MOVE_SELECTED_UP = //
    createSimpleHidden("MOVE_SELECTED_UP"); //$NON-NLS-1$

    /** Move the selected item one position down. */
    public static final IMetadataCommand MOVE_SELECTED_DOWN = //
    createSimpleHidden("MOVE_SELECTED_DOWN"); //$NON-NLS-1$

    /** Move the selected item to the start of the list. */
    public static final IMetadataCommand MOVE_SELECTED_TO_START = //
    createSimpleHidden("MOVE_SELECTED_TO_START"); //$NON-NLS-1$

    /** Move the selected item to the end the list. */
    public static final IMetadataCommand MOVE_SELECTED_TO_END = //
    createSimpleHidden("MOVE_SELECTED_TO_END"); //$NON-NLS-1$

    /** Move all elements from left to right. */
    public static final IMetadataCommand MOVE_LEFT_TO_RIGHT = //
    createSimpleHidden("MOVE_LEFT_TO_RIGHT"); //$NON-NLS-1$

    /** Select all elements */
    public static final IMetadataCommand SELECT_ALL = //
    createSimpleHidden("SELECT_ALL");

    /** Move all elements from right to left. */
    public static final IMetadataCommand MOVE_RIGHT_TO_LEFT = //
    createSimpleHidden("MOVE_RIGHT_TO_LEFT"); //$NON-NLS-1$

    /** Input: the id of the control whose selection has changed */
    public static final IMetadataCommand SELECTION_CHANGED = //
    createHidden(
    /* ID */                    "SELECTION_CHANGED",
    /* Input parameters */  SharedMetadataParameter.CONTROLID.createItemParameter());

    /** Input: index of the switched row */
    public static final IMetadataCommand SELECTION_CELL_CLICKED = //
    create(
    /* ID */                    "SELECTION_CELL_CLICKED", //$NON-NLS-1$
    /* Caption */               Localization._DUMMY,
    /* Description */           Localization._DUMMY,
    /* Command group */         SharedMetadataCommandGroup.CGR_HIDDEN,
    /* Input parameters */      SharedMetadataParameter.ROW_INDEX.createItemParameter());

    /** Input: the column index */
    public static final IMetadataCommand SORT_COLUMN = //
    createHidden(
    /* ID */                    "SORT_COLUMN",
    /* Input parameters */  SharedMetadataParameter.COLUMN_INDEX.createItemParameter());

    /** Input: the row index */
    public static final IMetadataCommand ROW_CLICKED = //
    createHidden(
    /* ID */                    "ROW_CLICKED",
    /* Input parameters */  SharedMetadataParameter.ROW_INDEX.createItemParameter());

    /** Input: the column index */
    public static final IMetadataCommand COLUMN_CLICKED = //
    createHidden(
    /* ID */                    "COLUMN_CLICKED",
    /* Input parameters */  SharedMetadataParameter.COLUMN_INDEX.createItemParameter());

    /** Input: the column and row index */
    public static final IMetadataCommand CELL_CLICKED = //
    createHidden(
    /* ID */                    "CELL_CLICKED",
    /* Input parameters */  SharedMetadataParameter.COLUMN_INDEX.createItemParameter(),
                            SharedMetadataParameter.ROW_INDEX.createItemParameter());

    /** Filter entered values */
    public static final IMetadataCommand FILTER = createSimpleHidden("FILTER"); //$NON-NLS-1$

    /** Toggle edit mode for tree/table */
    public static final IMetadataCommand TOGGLE_EDIT_MODE = createSimpleHidden("TOGGLE_EDIT_MODE"); //$NON-NLS-1$

    /** A drop event occurs. This often means that the data shown in the drop target changes. */
    public static final IMetadataCommand DROP = //
    createHidden(
    /* ID */                    "DROP",
    /*  Input parameters */ SharedMetadataParameter.DROPOBJECTID.createItemParameter(),
                            SharedMetadataParameter.DROPOBJECTITEMID.createItemParameter(),
                            SharedMetadataParameter.DRAGOBJECTID.createItemParameter(),
                            SharedMetadataParameter.DRAGOBJECTITEMID.createItemParameter(),
                            SharedMetadataParameter.DROP_TYPE.createItemParameter(),
                            SharedMetadataParameter.DROP_TAG.createItemParameter());

    /** Update data of some view/dialog, for which we may come via jump or BookMark */
    public static final IMetadataCommand UPDATE = createSimpleHidden("UPDATE"); //$NON-NLS-1$

    /** Toggles sorting state for a title (characteristic name) */
    public static final IMetadataCommand TOGGLE_TITLE_SORT_STATE = //
    createHidden(
    /* ID */                    "TOGGLE_TITLE_SORT_STATE",
    /* Input parameters */  SharedMetadataParameter.CHARACTERISTIC.createItemParameter(),
                            SharedMetadataParameter.SORT_TARGET.createItemParameter());

    /** Toggles sorting state for a header cell with known tuple index */
    public static final IMetadataCommand TOGGLE_HEADER_SORT_STATE = //
    createHidden(
    /* ID */                    "TOGGLE_HEADER_SORT_STATE",
    /* Input parameters */  SharedMetadataParameter.TUPLE_AXIS.createItemParameter(),
                            SharedMetadataParameter.TUPLE_INDEX.createItemParameter(),
                            SharedMetadataParameter.TUPLE_ELEMENT_INDEX.createItemParameter());

    /** Expands a node at the given row/column tuple */
    public static final IMetadataCommand EXPAND_NODE = //
    createHidden(
    /* ID */                    "EXPAND_NODE",
    /* Input parameters */  SharedMetadataParameter.TUPLE_AXIS.createItemParameter(),
                            SharedMetadataParameter.TUPLE_INDEX.createItemParameter(),
                            SharedMetadataParameter.TUPLE_ELEMENT_INDEX.createItemParameter());

    /** Collapses a node at the given row/column tuple */
    public static final IMetadataCommand COLLAPSE_NODE = //
    createHidden(
    /* ID */                    "COLLAPSE_NODE",
    /* Input parameters */  SharedMetadataParameter.TUPLE_AXIS.createItemParameter(),
                            SharedMetadataParameter.TUPLE_INDEX.createItemParameter(),
                            SharedMetadataParameter.TUPLE_ELEMENT_INDEX.createItemParameter());

    /** Passive value transfer */
    public static final IMetadataCommand PASSIVE_VALUE_TRANSFER = //
    createHidden(
    /* ID */                    "PVTR",
    /* Input parameters */  SharedMetadataParameter.PASSIVE_ID.createItemParameter(),
                            SharedMetadataParameter.PASSIVE_NAME.createItemParameter(),
                            SharedMetadataParameter.PASSIVE_TYPE.createItemParameter(),
                            SharedMetadataParameter.PASSIVE_INDEX.createItemParameter(),
                            SharedMetadataParameter.PASSIVE_SUB_INDEX.createItemParameter(),
                            SharedMetadataParameter.PASSIVE_VALUE.createItemParameter());

    /** toggle expanded status of tree node */
    public static final IMetadataCommand TREE_NODE_TOGGLE = //
    createHidden(
    /* ID */                    "TREE_NODE_TOGGLE",
    /* Input parameters */  SharedMetadataParameter.NODEID.createItemParameter(),
                            SharedMetadataParameter.TREEID.createItemParameter());

    /** mark/unmark tree node */
    public static final IMetadataCommand TREE_NODE_LEFT_CLICK = //
    createHidden(
    /* ID */                    "TREE_NODE_LEFT_CLICK",
    /* Input parameters */  SharedMetadataParameter.NODEID.createItemParameter(),
                            SharedMetadataParameter.TREEID.createItemParameter());

    /** select tree node */
    public static final IMetadataCommand SELECT_NODE = //
    createHidden(
    /* ID */                    "SELECT_NODE", //$NON-NLS-1$
    /* Input parameters */  SharedMetadataParameter.GENERIC_ID.createItemParameter());


    /** Saves CMS document */
    public static final IMetadataCommand CMS_DOCUMENT_SAVE = createSimpleHidden("CMS_DOCUMENT_SAVE"); //$NON-NLS-1$

    /** Show "save as" dialog for CMS */
    public static final IMetadataCommand CMS_DOCUMENT_SAVE_AS = createSimpleHidden("CMS_DOCUMENT_SAVE_AS"); //$NON-NLS-1$

    /** Creates new document in CMS */
    public static final IMetadataCommand CMS_DOCUMENT_NEW = createSimpleHidden("CMS_DOCUMENT_NEW"); //$NON-NLS-1$

    /** Notifies application that the other application will be closed */
    public static final IMetadataCommand CMS_APPLICATION_CLOSE = //
    createHidden(
    /* ID */                    "CMS_APPLICATION_CLOSE",
    /* Input parameters */  SharedMetadataParameter.NAME.createItemParameter());

    /** Starts an application */
    public static final IMetadataCommand CMS_APPLICATION_START = //
    createHidden(
    /* ID */                    "CMS_APPLICATION_START",
    /* Input parameters */  SharedMetadataParameter.NAME.createItemParameter());

    /** Notifies application that another application gets reactivated with data from another window */
    public static final IMetadataCommand CMS_APPLICATION_FOCUS = //
    createHidden(
    /* ID */                    "CMS_APPLICATION_FOCUS",
    /* Input parameters */  SharedMetadataParameter.NAME.createItemParameter());

    /** Execute generic command on a certain application */
    public static final IMetadataCommand CMS_APPLICATION_EXECCMD = //
    createHidden(
    /* ID */                    "CMS_APPLICATION_EXECCMD", //$NON-NLS-1$
    /* Input parameters */      SharedMetadataParameter.TARGET_ITEM_REF.createItemParameter(),
                                SharedMetadataParameter.CMS_CMD.createItemParameter());

    /** Enlarges a window */
    public static final IMetadataCommand CMS_WINDOW_ENLARGE = createSimpleHidden("CMS_WINDOW_ENLARGE"); //$NON-NLS-1$

    /** shrinks a window */
    public static final IMetadataCommand CMS_WINDOW_SHRINK = createSimpleHidden("CMS_WINDOW_SHRINK"); //$NON-NLS-1$


    /**
     * selects an item
     */
    public static final IMetadataCommand SELECT_ITEM = //
    createHidden(
    /* ID */                    "SELECT_ITEM",
    /* Input parameters */  SharedMetadataParameter.IS_INITIAL.createItemParameter());

    /**
     * inputs value for a specific cell
     */
    public static final IMetadataCommand INPUT_TRANSFER = //
    createHidden(
    /* ID */                    "INPUT_TRANSFER", //$NON-NLS-1$
    /* Input parameters */  SharedMetadataParameter.INPUT_CELL_ID.createItemParameter(),
                            SharedMetadataParameter.VALUE.createItemParameter());

    /**
     * jumps to repository folder
     */
    public static final IMetadataCommand JUMP_TO_FOLDER = //
    createHidden(
    /* ID */                    "JUMP_TO_FOLDER",
    /* Input parameters */  SharedMetadataParameter.KEY.createItemParameter());

    /**
     * navigates by scrolling. push nav commands
     */
    public static final IMetadataCommand NAVIGATE_BY_SCROLLING = //
    createHidden(
    /* ID */                    "NAVIGATE_BY_SCROLLING", //$NON-NLS-1$
    /* Input parameters */  SharedMetadataParameter.INDEX.createItemParameter(),
                            // Index: The new starting index (e.g. pane) or top visible row in first column (e.g. tree table)
                            SharedMetadataParameter.TYPE.createItemParameter()
                        // Type: The type of the changed dimension (column, row)
                        );


    /**
     * NAVIGATION COMMANDS
     */
    public static final IMetadataCommand NAVIGATE_COLUMN_PAGE_START = createSimpleHidden("NAVIGATE_COLUMN_PAGE_START"); //$NON-NLS-1$
    /**
     * The navigation commands carry no parameters, so direction and dimension exist only in the
     * ID, and each movement needs its own constant. The column set runs page start, page end, page
     * next, page previous, then single next and previous.
     */
    public static final IMetadataCommand NAVIGATE_COLUMN_PAGE_END = createSimpleHidden("NAVIGATE_COLUMN_PAGE_END"); //$NON-NLS-1$
    public static final IMetadataCommand NAVIGATE_COLUMN_PAGE_NEXT = createSimpleHidden("NAVIGATE_COLUMN_PAGE_NEXT"); //$NON-NLS-1$
    public static final IMetadataCommand NAVIGATE_COLUMN_PAGE_PREVIOUS = createSimpleHidden("NAVIGATE_COLUMN_PAGE_PREVIOUS"); //$NON-NLS-1$
    public static final IMetadataCommand NAVIGATE_COLUMN_NEXT = createSimpleHidden("NAVIGATE_COLUMN_NEXT"); //$NON-NLS-1$
    public static final IMetadataCommand NAVIGATE_COLUMN_PREVIOUS = createSimpleHidden("NAVIGATE_COLUMN_PREVIOUS"); //$NON-NLS-1$
    /**
     * The row set mirrors the column set above, ID for ID, with ROW in place of COLUMN.
     */
    public static final IMetadataCommand NAVIGATE_ROW_PAGE_START = createSimpleHidden("NAVIGATE_ROW_PAGE_START"); //$NON-NLS-1$
    public static final IMetadataCommand NAVIGATE_ROW_PAGE_END = createSimpleHidden("NAVIGATE_ROW_PAGE_END"); //$NON-NLS-1$
    public static final IMetadataCommand NAVIGATE_ROW_PAGE_NEXT = createSimpleHidden("NAVIGATE_ROW_PAGE_NEXT"); //$NON-NLS-1$
    public static final IMetadataCommand NAVIGATE_ROW_PAGE_PREVIOUS = createSimpleHidden("NAVIGATE_ROW_PAGE_PREVIOUS"); //$NON-NLS-1$
    public static final IMetadataCommand NAVIGATE_ROW_NEXT = createSimpleHidden("NAVIGATE_ROW_NEXT"); //$NON-NLS-1$
    public static final IMetadataCommand NAVIGATE_ROW_PREVIOUS = createSimpleHidden("NAVIGATE_ROW_PREVIOUS"); //$NON-NLS-1$


    /**
     * opens variant save dialog
     */
    public static final IMetadataCommand OPEN_DIALOG_DLG_VARIANT_SAVE = //
    createSimpleHidden("OPEN_DIALOG_DLG_VARIANT_SAVE"); //$NON-NLS-1$

    /**
     * opens sub elements dialog
     */
    public static final IMetadataCommand OPEN_DIALOG_SUB_ELEMENTS = createSimpleHidden("OPEN_DIALOG_SUB_ELEMENTS"); //$NON-NLS-1$

    /**
     * Switches page mode
     */
    public static final IMetadataCommand SET_PAGE_MODE = //
    createHidden(
            /* ID */                    "SET_PAGE_MODE",
            /* Input parameters */  SharedMetadataParameter.PAGE_MODE.createItemParameter(),
                                    SharedMetadataParameter.ITEM_REF.createItemParameter(),
                                    SharedMetadataParameter.ITEM_FOCUS_AREA.createItemParameter(),
                                    SharedMetadataParameter.APPLY_CHANGES.createItemParameter());

    /**
     * Changes which set of properties gets displayed in the properties panel.
     */
    public static final IMetadataCommand CHANGE_PROPERTIES_SOURCE = //
    createHidden(
    /* ID */                    "CHANGE_PROPERTIES_SOURCE",
    /* Input parameters */  SharedMetadataParameter.PROPERTIES_SOURCE.createItemParameter());

    static {
        // This block has to stay below every command field. Static initializers run in textual
        // order. Placed higher, a setPosition call would reach a field that is still null, and
        // loading the class would fail with ExceptionInInitializerError. The same rule applies to
        // the field initializers themselves: a command must not read another command field
        // declared below it. The values here go up mostly in steps of ten, which leaves room to
        // slot a command between two neighbours without renumbering; 145 below is one such insert.
        // OPEN_CHART_DIALOG is set first, yet its 70 falls between the selector dialog at 60 and
        // the state load dialog at 80. Every value set in this block is distinct. Commands not
        // listed here keep whatever position MetadataCommand gives them.
        OPEN_CHART_DIALOG.setPosition(70);
        // 300 is the largest value set in this block, 40 above SET_VARIABLES_STATE at 260. This
        // command keeps the highest position only as long as no other value set here goes above
        // 300.
        STORE_BOOKMARK_DIALOG.setPosition(300);

        // position predefined commands in a central place here
        OPEN_SELECTOR_DIALOG.setPosition(60);
        // 80 and 90 put the state load and save dialogs next to each other. 70, between 60 and 80,
        // is held by OPEN_CHART_DIALOG from the top of the block.
        OPEN_STATE_LOAD_DIALOG.setPosition(80);
        OPEN_STATE_SAVE_DIALOG.setPosition(90);
        SWAP_AXES.setPosition(100);
        // 110 is followed by SAVE_VIEW at 115, so only 111 to 114 remain free before the dynamic
        // navigation run.
        OPEN_DOCUMENT_LIST_DIALOG.setPosition(110);

        // dynamic navigation range
        SAVE_VIEW.setPosition(115);
        // 115 to 120 are consecutive. SAVE_VIEW and the five dynamic navigation commands leave no
        // free value inside that run. Another command can only go in at 111 to 114 or 121 to 129
        // without moving these.
        DRILL_DOWN.setPosition(116);
        REMOVE_DRILL_DOWN.setPosition(117);
        EXCHANGE.setPosition(118);
        SET_HIERARCHY.setPosition(119);
        SET_DRILL_STATE.setPosition(120);

        // state... range
        SET_SELECTION_STATE.setPosition(130);
        SET_SELECTION_STATE_SIMPLE.setPosition(140);
        // 145 sits halfway between SET_SELECTION_STATE_SIMPLE at 140 and CLEAR_SELECTION_STATE at
        // 150. It is the one value in this range that breaks the step of ten.
        // SET_SELECTION_STATE_BY_BINDING and ADD_SELECTION_STATE get no position here.
        SET_SELECTION_STATE_BY_FILTER.setPosition(145);
        // The clear commands take 150, 160 and 170, in the order single characteristic,
        // characteristic list, all characteristics.
        CLEAR_SELECTION_STATE.setPosition(150);
        CLEAR_SELECTION_STATES.setPosition(160);
        CLEAR_ALL_SELECTION_STATES.setPosition(170);

        // From 180 onward the step of ten resumes up to 260. The positions come from the order of
        // values here, not from declaration order above. For example, SET_RESULT_ALIGNMENT gets
        // 210, before SET_RESULT_VISIBILITY at 220, although visibility is declared first.
        SAVE_DATA.setPosition(180);
        RESET_DATA.setPosition(190);
        REFRESH_DATA.setPosition(200);
        SET_RESULT_ALIGNMENT.setPosition(210);
        SET_RESULT_VISIBILITY.setPosition(220);
        // Only the state commands for conditions and exceptions are positioned, at 230 and 240.
        // SET_CONDITION and SET_EXCEPTION themselves get no position in this block.
        SET_CONDITION_STATE.setPosition(230);
        SET_EXCEPTION_STATE.setPosition(240);
        SET_SORTING.setPosition(250);
        // 260 closes the step-of-ten sequence. The next multiples of ten, 270 to 290, are still
        // free; 300 is already taken by STORE_BOOKMARK_DIALOG.
        SET_VARIABLES_STATE.setPosition(260);
    }

    // factory methods
    private static final IMetadataCommand create(
            final String name,
            final String localizationName,
            final String localizationDescriptionName,
            final IMetadataGroup group,
            final IMetadataItemParameter... children) {
        // Every command with a real caption is built here. Localization.class and the two key
        // names are handed on as they are, and no text is resolved at this point. children is a
        // varargs array, so a call with no parameter arguments passes an empty array. None of the
        // calls in this class pass null. The parameters keep the order in which they are written
        // at each call site.
        return new MetadataCommand(name, Localization.class, localizationName, localizationDescriptionName, group, children);
    }

    /**
     * Used for commands that take no parameters and need no text. Caption and description both use
     * the _DUMMY key, and the group is always CGR_HIDDEN. The explicit empty array gives the same
     * result as calling createHidden(name) with no parameters.
     */
    private static final IMetadataCommand createSimpleHidden(final String name) {
        return new MetadataCommand(name, Localization.class, Localization._DUMMY, Localization._DUMMY, SharedMetadataCommandGroup.CGR_HIDDEN, new IMetadataItemParameter[0]);
    }

    /**
     * Used for hidden commands that do take parameters. The only difference from create is the
     * fixed _DUMMY keys and the CGR_HIDDEN group. A command that needs the hidden group but a real
     * caption, such as CONTINUE_EXECUTION, is built with create and CGR_HIDDEN instead.
     */
    private static final IMetadataCommand createHidden(final String name, final IMetadataItemParameter... children) {
        return new MetadataCommand(name, Localization.class, Localization._DUMMY, Localization._DUMMY, SharedMetadataCommandGroup.CGR_HIDDEN, children);
    }
}
