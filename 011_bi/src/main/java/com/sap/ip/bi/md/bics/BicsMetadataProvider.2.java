package com.sap.ip.bi.md.bics;
import com.sap.ip.bi.md.base.GroupsMetadataProvider;
import com.sap.ip.bi.metadata.IMdParameter;
import com.sap.ip.bi.metadata.MdParameterCategory;
import com.sap.ip.bi.metadata.MdParameterF4Type;
import com.sap.ip.bi.metadata.MdParameterType;
import com.sap.ip.bi.web.metadata.definition.AbstractMetadataProvider;

/**
 * The class holds its parameter definitions as public constants. Each one is registered on the
 * single instance while the class initializes, in declaration order, so moving a field also moves
 * its registration. Every call passes these arguments in order: the name (identical to the field
 * name), two empty strings, the name with "c" and with "d" appended, a number, a flag, a group, a
 * category, a default value as text, an F4 type and a type. New entries follow the same pattern.
 */
public final class BicsMetadataProvider extends AbstractMetadataProvider {

    /**
     * This field must stay declared above every parameter constant. Static fields initialize in
     * textual order, and each addNewParameter call below reads this field. If it were declared
     * after them, those calls would still see null.
     */
    private static final BicsMetadataProvider instance = new BicsMetadataProvider();

    /** Context type of the characteristic. */
    public static final IMdParameter CHARACTERISTIC_CONTEXT_TYPE = BicsMetadataProvider
            .addNewParameter(
                    instance,
                    "CHARACTERISTIC_CONTEXT_TYPE",
                    "",
                    "",
                    "CHARACTERISTIC_CONTEXT_TYPEc",
                    "CHARACTERISTIC_CONTEXT_TYPEd",
                    9000,
                    true,
                    GroupsMetadataProvider.PGR_ITEM_DATABINDING,
                    MdParameterCategory.CHOICE,
                    "RESULT",
                    MdParameterF4Type.LIST,
                    MdParameterType.TECHNICAL_TEXT);

    /** Comparison operator. */
    public static final IMdParameter COMPARISON_OPERATION = BicsMetadataProvider
            .addNewParameter(
                    instance,
                    "COMPARISON_OPERATION",
                    "",
                    "",
                    "COMPARISON_OPERATIONc",
                    "COMPARISON_OPERATIONd",
                    9000,
                    true,
                    GroupsMetadataProvider.PGR_ITEM_DATABINDING,
                    MdParameterCategory.CHOICE,
                    "EQUAL",
                    MdParameterF4Type.LIST,
                    MdParameterType.TECHNICAL_TEXT);

    /**
     * The default "8" is passed as text, and the type is TECHNICAL_NAME rather than INTEGER, even
     * though the category is ATOMIC with a LIST F4 type.
     */
    public static final IMdParameter ALERT_LEVEL = BicsMetadataProvider
            .addNewParameter(
                    instance,
                    "ALERT_LEVEL",
                    "",
                    "",
                    "ALERT_LEVELc",
                    "ALERT_LEVELd",
                    9000,
                    true,
                    GroupsMetadataProvider.PGR_ITEM_DATABINDING,
                    MdParameterCategory.ATOMIC,
                    "8",
                    MdParameterF4Type.LIST,
                    MdParameterType.TECHNICAL_NAME);

    /**
     * This name text is also used as the default of CHARACTERISTIC_SET.
     */
    public static final IMdParameter CHARACTERISTIC_LIST = BicsMetadataProvider
            .addNewParameter(
                    instance,
                    "CHARACTERISTIC_LIST",
                    "",
                    "",
                    "CHARACTERISTIC_LISTc",
                    "CHARACTERISTIC_LISTd",
                    9000,
                    true,
                    GroupsMetadataProvider.PGR_ITEM_DATABINDING,
                    MdParameterCategory.ORDERED_LIST,
                    "",
                    MdParameterF4Type.NONE,
                    MdParameterType.NONE);

    public static final IMdParameter CHARACTERISTIC_MEMBER = BicsMetadataProvider
            .addNewParameter(
                    instance,
                    "CHARACTERISTIC_MEMBER",
                    "",
                    "",
                    "CHARACTERISTIC_MEMBERc",
                    "CHARACTERISTIC_MEMBERd",
                    9000,
                    true,
                    GroupsMetadataProvider.PGR_ITEM_DATABINDING,
                    MdParameterCategory.COLLECTION,
                    "",
                    MdParameterF4Type.NONE,
                    MdParameterType.NONE);

    /**
     * Singular CHARACTERISTIC here. It is a COLLECTION, unlike CHARACTERISTICS_SELECTIONS, which
     * is an UNORDERED_LIST.
     */
    public static final IMdParameter CHARACTERISTIC_SELECTIONS = BicsMetadataProvider
            .addNewParameter(
                    instance,
                    "CHARACTERISTIC_SELECTIONS",
                    "",
                    "",
                    "CHARACTERISTIC_SELECTIONSc",
                    "CHARACTERISTIC_SELECTIONSd",
                    9000,
                    true,
                    GroupsMetadataProvider.PGR_ITEM_DATABINDING,
                    MdParameterCategory.COLLECTION,
                    "",
                    MdParameterF4Type.NONE,
                    MdParameterType.NONE);

    /**
     * The default is the text "CHARACTERISTIC_LIST", which is the same as the name given to
     * CHARACTERISTIC_LIST. Renaming that parameter does not update this string. The type is BOOL
     * although the category is CHOICE.
     */
    public static final IMdParameter CHARACTERISTIC_SET = BicsMetadataProvider
            .addNewParameter(
                    instance,
                    "CHARACTERISTIC_SET",
                    "",
                    "",
                    "CHARACTERISTIC_SETc",
                    "CHARACTERISTIC_SETd",
                    9000,
                    true,
                    GroupsMetadataProvider.PGR_ITEM_DATABINDING,
                    MdParameterCategory.CHOICE,
                    "CHARACTERISTIC_LIST",
                    MdParameterF4Type.NONE,
                    MdParameterType.BOOL);

    public static final IMdParameter CHARACTERISTIC_TEXT_BINDING = BicsMetadataProvider
            .addNewParameter(
                    instance,
                    "CHARACTERISTIC_TEXT_BINDING",
                    "",
                    "",
                    "CHARACTERISTIC_TEXT_BINDINGc",
                    "CHARACTERISTIC_TEXT_BINDINGd",
                    9000,
                    true,
                    GroupsMetadataProvider.PGR_ITEM_DATABINDING,
                    MdParameterCategory.COLLECTION,
                    "",
                    MdParameterF4Type.NONE,
                    MdParameterType.NONE);

    /**
     * This is an UNORDERED_LIST, while CHARACTERISTIC_LIST, without the S, is an ORDERED_LIST.
     */
    public static final IMdParameter CHARACTERISTICS = BicsMetadataProvider.addNewParameter(
            instance,
            "CHARACTERISTICS",
            "",
            "",
            "CHARACTERISTICSc",
            "CHARACTERISTICSd",
            9000,
            true,
            GroupsMetadataProvider.PGR_ITEM_DATABINDING,
            MdParameterCategory.UNORDERED_LIST,
            "",
            MdParameterF4Type.NONE,
            MdParameterType.NONE);

    /**
     * This is a different parameter from CHARACTERISTIC_SELECTIONS, whose name has no S after
     * CHARACTERISTIC. This one is an UNORDERED_LIST, while that one is a COLLECTION. Check the
     * spelling before using either constant.
     */
    public static final IMdParameter CHARACTERISTICS_SELECTIONS = BicsMetadataProvider
            .addNewParameter(
                    instance,
                    "CHARACTERISTICS_SELECTIONS",
                    "",
                    "",
                    "CHARACTERISTICS_SELECTIONSc",
                    "CHARACTERISTICS_SELECTIONSd",
                    9000,
                    true,
                    GroupsMetadataProvider.PGR_ITEM_DATABINDING,
                    MdParameterCategory.UNORDERED_LIST,
                    "",
                    MdParameterF4Type.NONE,
                    MdParameterType.NONE);

    /** Generic text element. */
    public static final IMdParameter GENERIC_TEXT_ELEMENT = BicsMetadataProvider
            .addNewParameter(
                    instance,
                    "GENERIC_TEXT_ELEMENT",
                    "",
                    "",
                    "GENERIC_TEXT_ELEMENTc",
                    "GENERIC_TEXT_ELEMENTd",
                    9000,
                    true,
                    GroupsMetadataProvider.PGR_ITEM_DATABINDING,
                    MdParameterCategory.ATOMIC,
                    "QUERY",
                    MdParameterF4Type.LIST,
                    MdParameterType.TECHNICAL_TEXT);

    /**
     * Only this parameter and CUSTOMER_EXIT_LIST use MdParameterF4Type.F4HELP.
     */
    public static final IMdParameter CONDITION = BicsMetadataProvider.addNewParameter(instance,
            "CONDITION", "", "", "CONDITIONc", "CONDITIONd",
            9000, true, GroupsMetadataProvider.PGR_ITEM_DATABINDING,
            MdParameterCategory.ATOMIC, "", MdParameterF4Type.F4HELP, MdParameterType.TECHNICAL_NAME);

    /**
     * It is in PGR_COMMAND, like DATA_CELL_CONDITIONS, DECIMAL_PLACES, DETAIL_CALCULATION,
     * DETAIL_CALCULATION_DIRECTION and DRILL_CONTEXT. It is a BOOL with an empty default.
     */
    public static final IMdParameter CUMULATION = BicsMetadataProvider.addNewParameter(instance,
            "CUMULATION", "", "", "CUMULATIONc", "CUMULATIONd",
            9000, true, GroupsMetadataProvider.PGR_COMMAND,
            MdParameterCategory.ATOMIC, "", MdParameterF4Type.NONE, MdParameterType.BOOL);

    public static final IMdParameter CUSTOMER_EXIT = BicsMetadataProvider.addNewParameter(
            instance,
            "CUSTOMER_EXIT",
            "",
            "",
            "CUSTOMER_EXITc",
            "CUSTOMER_EXITd",
            9000,
            true,
            GroupsMetadataProvider.PGR_ITEM_DATABINDING,
            MdParameterCategory.COLLECTION,
            "",
            MdParameterF4Type.NONE,
            MdParameterType.NONE);

    /** Reference to the query */
    public static final IMdParameter QUERY = BicsMetadataProvider
            .addNewParameter(
                    instance,
                    "QUERY",
                    "",
                    "",
                    "QUERYc",
                    "QUERYd",
                    1,
                    true,
                    GroupsMetadataProvider.PGR_DATABINDING,
                    MdParameterCategory.ATOMIC,
                    "",
                    MdParameterF4Type.OPEN_DIALOG,
                    MdParameterType.TECHNICAL_TEXT);

    /** Object to be selected. */
    public static final IMdParameter SELECTION_OBJECT = BicsMetadataProvider
            .addNewParameter(
                    instance,
                    "SELECTION_OBJECT",
                    "",
                    "",
                    "SELECTION_OBJECTc",
                    "SELECTION_OBJECTd",
                    9000,
                    true,
                    GroupsMetadataProvider.PGR_ITEM_DATABINDING,
                    MdParameterCategory.ATOMIC,
                    "",
                    MdParameterF4Type.OPEN_DIALOG,
                    MdParameterType.TECHNICAL_NAME);

    /** Technical name of the selector view */
    public static final IMdParameter SELECTOR_VIEW = BicsMetadataProvider.addNewParameter(instance,
            "SELECTOR_VIEW", "", "", "SELECTOR_VIEWc", "SELECTOR_VIEWd",
            9000, true, GroupsMetadataProvider.PGR_ITEM_DATABINDING,
            MdParameterCategory.ATOMIC, "", MdParameterF4Type.NONE, MdParameterType.TECHNICAL_NAME);

    /**
     * This is one of four parameters in this class that pass false as the flag, along with
     * DATA_READ_MODE, DETAILS_ON_COLUMNS and DETAILS_ON_ROWS. All four use MdParameterType.HIDDEN,
     * and no other parameter here does. Unlike CUSTOMER_EXIT, it is an ORDERED_LIST with F4HELP.
     */
    public static final IMdParameter CUSTOMER_EXIT_LIST = BicsMetadataProvider
            .addNewParameter(
                    instance,
                    "CUSTOMER_EXIT_LIST",
                    "",
                    "",
                    "CUSTOMER_EXIT_LISTc",
                    "CUSTOMER_EXIT_LISTd",
                    9000,
                    false,
                    GroupsMetadataProvider.PGR_ITEM_DATABINDING,
                    MdParameterCategory.ORDERED_LIST,
                    "",
                    MdParameterF4Type.F4HELP,
                    MdParameterType.HIDDEN);

    /** Exit type of the customer exit. */
    public static final IMdParameter CUSTOMER_EXIT_TYPE = BicsMetadataProvider
            .addNewParameter(
                    instance,
                    "CUSTOMER_EXIT_TYPE",
                    "",
                    "",
                    "CUSTOMER_EXIT_TYPEc",
                    "CUSTOMER_EXIT_TYPEd",
                    9000,
                    true,
                    GroupsMetadataProvider.PGR_ITEM_DATABINDING,
                    MdParameterCategory.CHOICE,
                    "EXIT_ALIAS",
                    MdParameterF4Type.LIST,
                    MdParameterType.TECHNICAL_TEXT);

    public static final IMdParameter DATA_CELL = BicsMetadataProvider.addNewParameter(instance,
            "DATA_CELL", "", "", "DATA_CELLc", "DATA_CELLd",
            9000, true, GroupsMetadataProvider.PGR_ITEM_DATABINDING,
            MdParameterCategory.UNORDERED_LIST, "", MdParameterF4Type.NONE, MdParameterType.NONE);

    /**
     * Singular form; see DATA_CELL_CONDITIONS for the list parameter in PGR_COMMAND.
     */
    public static final IMdParameter DATA_CELL_CONDITION = BicsMetadataProvider.addNewParameter(
            instance,
            "DATA_CELL_CONDITION",
            "",
            "",
            "DATA_CELL_CONDITIONc",
            "DATA_CELL_CONDITIONd",
            9000,
            true,
            GroupsMetadataProvider.PGR_ITEM_DATABINDING,
            MdParameterCategory.COLLECTION,
            "",
            MdParameterF4Type.NONE,
            MdParameterType.NONE);

    /**
     * It has the same category, "EQUAL" default, F4 type and type as COMPARISON_OPERATION, and
     * differs only in name.
     */
    public static final IMdParameter DATA_CELL_CONDITION_OPERATION = BicsMetadataProvider
            .addNewParameter(
                    instance,
                    "DATA_CELL_CONDITION_OPERATION",
                    "",
                    "",
                    "DATA_CELL_CONDITION_OPERATIONc",
                    "DATA_CELL_CONDITION_OPERATIONd",
                    9000,
                    true,
                    GroupsMetadataProvider.PGR_ITEM_DATABINDING,
                    MdParameterCategory.CHOICE,
                    "EQUAL",
                    MdParameterF4Type.LIST,
                    MdParameterType.TECHNICAL_TEXT);

    /**
     * This is the plural of DATA_CELL_CONDITION. This one is an UNORDERED_LIST in PGR_COMMAND,
     * whereas DATA_CELL_CONDITION is a COLLECTION in PGR_ITEM_DATABINDING.
     */
    public static final IMdParameter DATA_CELL_CONDITIONS = BicsMetadataProvider.addNewParameter(
            instance, "DATA_CELL_CONDITIONS", "", "",
            "DATA_CELL_CONDITIONSc",
            "DATA_CELL_CONDITIONSd",
            9000, true, GroupsMetadataProvider.PGR_COMMAND,
            MdParameterCategory.UNORDERED_LIST, "", MdParameterF4Type.NONE, MdParameterType.NONE);

    /** Grid column number. */
    public static final IMdParameter DATA_COLUMN = BicsMetadataProvider
            .addNewParameter(
                    instance,
                    "DATA_COLUMN",
                    "",
                    "",
                    "DATA_COLUMNc",
                    "DATA_COLUMNd",
                    9000,
                    true,
                    GroupsMetadataProvider.PGR_ITEM_DATABINDING,
                    MdParameterCategory.ATOMIC,
                    "-1",
                    MdParameterF4Type.NONE,
                    MdParameterType.INTEGER);

    /**
     * It is placed in PGR_ITEM_INNER_APPEARANCE, not in PGR_ITEM_DATABINDING like DATA_COLUMN. The
     * INTEGER default is passed as the text "1", like every default in this class.
     */
    public static final IMdParameter DATA_COLUMN_FROM = BicsMetadataProvider
            .addNewParameter(
                    instance,
                    "DATA_COLUMN_FROM",
                    "",
                    "",
                    "DATA_COLUMN_FROMc",
                    "DATA_COLUMN_FROMd",
                    9000,
                    true,
                    GroupsMetadataProvider.PGR_ITEM_INNER_APPEARANCE,
                    MdParameterCategory.ATOMIC,
                    "1",
                    MdParameterF4Type.NONE,
                    MdParameterType.INTEGER);

    /**
     * This pairs with DATA_COLUMN_FROM in the same group. Its default is the text "0", while
     * DATA_COLUMN_FROM defaults to "1".
     */
    public static final IMdParameter DATA_COLUMN_TO = BicsMetadataProvider
            .addNewParameter(
                    instance,
                    "DATA_COLUMN_TO",
                    "",
                    "",
                    "DATA_COLUMN_TOc",
                    "DATA_COLUMN_TOd",
                    9000,
                    true,
                    GroupsMetadataProvider.PGR_ITEM_INNER_APPEARANCE,
                    MdParameterCategory.ATOMIC,
                    "0",
                    MdParameterF4Type.NONE,
                    MdParameterType.INTEGER);

    /**
     * The BOOL default is the text "X", as for DISPLAY_SINGLE_FILTER_ENTRY. CUMULATION, the other
     * ATOMIC BOOL parameter, defaults to the empty string instead.
     */
    public static final IMdParameter ALL_MEMBERS = BicsMetadataProvider
            .addNewParameter(
                    instance,
                    "ALL_MEMBERS",
                    "",
                    "",
                    "ALL_MEMBERSc",
                    "ALL_MEMBERSd",
                    9000,
                    true,
                    GroupsMetadataProvider.PGR_ITEM_DATABINDING,
                    MdParameterCategory.ATOMIC,
                    "X",
                    MdParameterF4Type.NONE,
                    MdParameterType.BOOL);

    public static final IMdParameter DATA_PROVIDER_CHARACTERISTIC = BicsMetadataProvider
            .addNewParameter(
                    instance,
                    "DATA_PROVIDER_CHARACTERISTIC",
                    "",
                    "",
                    "DATA_PROVIDER_CHARACTERISTICc",
                    "DATA_PROVIDER_CHARACTERISTICd",
                    9000,
                    true,
                    GroupsMetadataProvider.PGR_ITEM_DATABINDING,
                    MdParameterCategory.COLLECTION,
                    "",
                    MdParameterF4Type.NONE,
                    MdParameterType.NONE);

    /**
     * Together with QUERY and DATA_PROVIDER_REF, this is one of only three parameters passed 1
     * instead of 9000. They are also the only ones placed in PGR_DATABINDING rather than in an
     * item or command group.
     */
    public static final IMdParameter INFOPROVIDER = BicsMetadataProvider
            .addNewParameter(
                    instance,
                    "INFOPROVIDER",
                    "",
                    "",
                    "INFOPROVIDERc",
                    "INFOPROVIDERd",
                    1,
                    true,
                    GroupsMetadataProvider.PGR_DATABINDING,
                    MdParameterCategory.ATOMIC,
                    "",
                    MdParameterF4Type.OPEN_DIALOG,
                    MdParameterType.TECHNICAL_TEXT);

    /** Reference to a data provider */
    public static final IMdParameter DATA_PROVIDER_REF = BicsMetadataProvider
            .addNewParameter(
                    instance,
                    "DATA_PROVIDER_REF",
                    "",
                    "",
                    "DATA_PROVIDER_REFc",
                    "DATA_PROVIDER_REFd",
                    1,
                    true,
                    GroupsMetadataProvider.PGR_DATABINDING,
                    MdParameterCategory.ATOMIC,
                    "",
                    MdParameterF4Type.DATAPROVIDER_REFERENCE,
                    MdParameterType.TECHNICAL_TEXT);

    public static final IMdParameter DATA_PROVIDER_RESULT_SET = BicsMetadataProvider
            .addNewParameter(
                    instance,
                    "DATA_PROVIDER_RESULT_SET",
                    "",
                    "",
                    "DATA_PROVIDER_RESULT_SETc",
                    "DATA_PROVIDER_RESULT_SETd",
                    9000,
                    true,
                    GroupsMetadataProvider.PGR_ITEM_DATABINDING,
                    MdParameterCategory.COLLECTION,
                    "",
                    MdParameterF4Type.NONE,
                    MdParameterType.NONE);

    /** Type of data provider data binding. */
    public static final IMdParameter DATA_PROVIDER_TYPE = BicsMetadataProvider.addNewParameter(
            instance, "DATA_PROVIDER_TYPE", "", "",
            "DATA_PROVIDER_TYPEc",
            "DATA_PROVIDER_TYPEd",
            9000, true, GroupsMetadataProvider.PGR_ITEM_BEHAVIOUR,
            MdParameterCategory.ATOMIC, "", MdParameterF4Type.NONE, MdParameterType.TECHNICAL_NAME);

    /**
     * This is the only parameter here in PGR_UNASSIGNED. It is hidden with the false flag, but
     * still declares a LIST F4 type.
     */
    public static final IMdParameter DATA_READ_MODE = BicsMetadataProvider
            .addNewParameter(
                    instance,
                    "DATA_READ_MODE",
                    "",
                    "",
                    "DATA_READ_MODEc",
                    "DATA_READ_MODEd",
                    9000,
                    false,
                    GroupsMetadataProvider.PGR_UNASSIGNED,
                    MdParameterCategory.ATOMIC,
                    "",
                    MdParameterF4Type.LIST,
                    MdParameterType.HIDDEN);

    /** Grid row number. */
    public static final IMdParameter DATA_ROW = BicsMetadataProvider
            .addNewParameter(
                    instance,
                    "DATA_ROW",
                    "",
                    "",
                    "DATA_ROWc",
                    "DATA_ROWd",
                    9000,
                    true,
                    GroupsMetadataProvider.PGR_ITEM_DATABINDING,
                    MdParameterCategory.ATOMIC,
                    "-1",
                    MdParameterF4Type.NONE,
                    MdParameterType.INTEGER);

    /** Number of decimal places to display. */
    public static final IMdParameter DECIMAL_PLACES = BicsMetadataProvider
            .addNewParameter(
                    instance,
                    "DECIMAL_PLACES",
                    "",
                    "",
                    "DECIMAL_PLACESc",
                    "DECIMAL_PLACESd",
                    9000,
                    true,
                    GroupsMetadataProvider.PGR_COMMAND,
                    MdParameterCategory.ATOMIC,
                    "-1",
                    MdParameterF4Type.NONE,
                    MdParameterType.INTEGER);

    /** Method of calculation for the details. */
    public static final IMdParameter DETAIL_CALCULATION = BicsMetadataProvider
            .addNewParameter(
                    instance,
                    "DETAIL_CALCULATION",
                    "",
                    "",
                    "DETAIL_CALCULATIONc",
                    "DETAIL_CALCULATIONd",
                    9000,
                    true,
                    GroupsMetadataProvider.PGR_COMMAND,
                    MdParameterCategory.ATOMIC,
                    "",
                    MdParameterF4Type.LIST,
                    MdParameterType.TECHNICAL_NAME);

    /** Direction of calculation for the details. */
    public static final IMdParameter DETAIL_CALCULATION_DIRECTION = BicsMetadataProvider
            .addNewParameter(
                    instance,
                    "DETAIL_CALCULATION_DIRECTION",
                    "",
                    "",
                    "DETAIL_CALCULATION_DIRECTIONc",
                    "DETAIL_CALCULATION_DIRECTIONd",
                    9000,
                    true,
                    GroupsMetadataProvider.PGR_COMMAND,
                    MdParameterCategory.ATOMIC,
                    "DEFAULT",
                    MdParameterF4Type.LIST,
                    MdParameterType.TECHNICAL_NAME);

    /**
     * It is hidden with the false flag. Apart from its name, it has the same settings as
     * DETAILS_ON_ROWS.
     */
    public static final IMdParameter DETAILS_ON_COLUMNS = BicsMetadataProvider.addNewParameter(
            instance, "DETAILS_ON_COLUMNS", "", "",
            "DETAILS_ON_COLUMNSc",
            "DETAILS_ON_COLUMNSd",
            9000, false, GroupsMetadataProvider.PGR_ITEM_DATABINDING,
            MdParameterCategory.ATOMIC, "", MdParameterF4Type.NONE, MdParameterType.HIDDEN);

    public static final IMdParameter DETAILS_ON_ROWS = BicsMetadataProvider.addNewParameter(
            instance, "DETAILS_ON_ROWS", "", "",
            "DETAILS_ON_ROWSc",
            "DETAILS_ON_ROWSd",
            9000, false, GroupsMetadataProvider.PGR_ITEM_DATABINDING,
            MdParameterCategory.ATOMIC, "", MdParameterF4Type.NONE, MdParameterType.HIDDEN);

    public static final IMdParameter DIRECTION = BicsMetadataProvider.addNewParameter(instance,
            "DIRECTION", "", "", "DIRECTIONc", "DIRECTIONd",
            9000, true, GroupsMetadataProvider.PGR_ITEM_DATABINDING,
            MdParameterCategory.ATOMIC, "ASCENDING", MdParameterF4Type.LIST,
            MdParameterType.TECHNICAL_NAME);

    /**
     * Apart from its name, it has the same settings as ALL_MEMBERS, including the "X" default.
     */
    public static final IMdParameter DISPLAY_SINGLE_FILTER_ENTRY = BicsMetadataProvider
            .addNewParameter(
                    instance,
                    "DISPLAY_SINGLE_FILTER_ENTRY",
                    "",
                    "",
                    "DISPLAY_SINGLE_FILTER_ENTRYc",
                    "DISPLAY_SINGLE_FILTER_ENTRYd",
                    9000,
                    true,
                    GroupsMetadataProvider.PGR_ITEM_DATABINDING,
                    MdParameterCategory.ATOMIC,
                    "X",
                    MdParameterF4Type.NONE,
                    MdParameterType.BOOL);

    /** Drill Axis. */
    public static final IMdParameter DRILL_AXIS = BicsMetadataProvider.addNewParameter(instance,
            "DRILL_AXIS", "", "", "DRILL_AXISc", "DRILL_AXISd",
            9000, true, GroupsMetadataProvider.PGR_ITEM_DATABINDING,
            MdParameterCategory.ATOMIC, "ROWS", MdParameterF4Type.LIST,
            MdParameterType.TECHNICAL_NAME);

    /**
     * This is the only CHOICE parameter in PGR_COMMAND; every other CHOICE parameter here is in
     * PGR_ITEM_DATABINDING. Its default is "INDEPENDENT".
     */
    public static final IMdParameter DRILL_CONTEXT = BicsMetadataProvider.addNewParameter(instance,
            "DRILL_CONTEXT", "", "", "DRILL_CONTEXTc", "DRILL_CONTEXTd",
            9000, true, GroupsMetadataProvider.PGR_COMMAND,
            MdParameterCategory.CHOICE, "INDEPENDENT", MdParameterF4Type.LIST,
            MdParameterType.TECHNICAL_TEXT);
}
