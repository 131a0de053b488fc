/*
 * Labels SQL statements with a readable purpose for the debug log; BAELogger.logSQLStatement
 * writes getPurpose() followed by the constant's name in parentheses. Each constant carries a
 * fixed description and a context. Only GET_CROSSTAB_DATA, GET_OVERVIEW_TABLE,
 * GET_GROUPING_SET_DATA, CACHE_MEMBERS and MEMBER_FETCH are marked as result-set work. The
 * optional parameter is mutable state held on the constant itself, so a value set through
 * setParameter is seen by every later caller of getPurpose until it is replaced.
 */
package com.sap.ip.bi.bics.service.connection.bae.logging;

import com.sap.ip.bi.base.constants.Constant;

public enum SQLStatementPurpose {
    /**
     * The descriptions are log text only; within this enum nothing but getPurpose reads them.
     */
    GET_HIERARCHIES("Get the list of hierarchies in dimension"),
    CREATE_HIERARCHIES("Get information to create hierarchies"),
    GET_ATTRIBUTE_FOR_HIERARCHY("Get the corresponding attribute for a certain hierarchy"),
    GET_HIERARCHY_VIEW_NAME("Get name of the hierarchy view"),
    GET_HIERARCHY_NODE_STYLE("Get node style of the hierarchy"),
    GET_ROOT_NAMES("Get the root names of the hierarchy"),
    GET_ROOTS("Get hierarchy root nodes"),
    GET_NODES("Get hierarchy nodes"),
    GET_CHILDREN("Get children of hierarchy node"),
    GET_VARIABLES("Get all variables"),
    READ_SESSION_VARIABLES("Read the session variables"),
    READ_CURRENCIES("Read all currencies"),
    GET_MEMBERS("Get members"),
    GET_DATE("Get date members"),
    GET_SYSTEM_VERSION("Get NewDB system version"),
    READ_STATIC_LIST_VALUES("Get static list members"),
    GET_MEMBERS_OF_STATIC_LIST("Get members for static list variable"),
    GET_BICS_VERSION("Get BICS server version"),
    GET_INFO_PROVIDER_METADATA("Get the metadata for the info provider"),
    GET_STRUCTURE("Get the structure name"),
    GET_STRUCTURE_MEMBERS("Get structure members"),
    GET_CURRENCY_UNIT_INFO("Get currency unit information"),
    GET_CURRENCY_UNIT_INFO_FOR_TOTAL("Get currency unit information for overall result"),
    GET_SUB_TOTAL_WC("Get sub total informations with currency unit"),
    GET_DETAILS_WC("Get details with currency unit"),
    GET_OVERALL_RESULT_WC("Get over all result with currency unit"),
    GET_CHARACTERISTICS("Get the characteristics"),
    GET_CROSSTAB_DATA("Get the crosstab data", Context.RESULT_SET),
    GET_OVERVIEW_TABLE("Get crosstab overview table", Context.RESULT_SET),
    GET_GROUPING_SET_DATA("Get grouping set data", Context.RESULT_SET),
    CACHE_MEMBERS("Get members for caching", Context.RESULT_SET),
    CHECK_VIEW_EXISTENCE("Check the existence of a view"),
    CHECK_COLUMN_EXISTENCE("Check the existence of a column in a table"),
    GET_DIMENSION_COLUMN_VIEW_NAMES("Get the names of the dimension column views"),
    MEMBER_FETCH("Fetch dimension members for result set", Context.RESULT_SET),
    CREATE_COLUMN_VIEW("Create extended column view"),
    DROP_COLUMN_VIEW("Drop extended column view"),
    GET_ATTRIBUTE_MEMBER("Get attribute member"),
    READ_VIEWS("Object Services: read all views of package"),
    READ_CATALOG_NAMES("Object Services: read all package names"),
    GET_FACETTES("Get facettes"),
    OBJECT_SERVICES_SEARCH("Object Services search"),
    GET_DIMENSION_INFO("Get Dimension Info"),
    CHECK_HIERARCHY_SELECTION("Check Hierarchy Selection for Redundant Nodes"),
    GET_DATA_CELLS_WITH_HIERARCHY("Get data cells for a reuslt set with hierarchie(s)"),
    GET_AXIS_WITH_HIERARCHY("Get axis for a drill down with hierarchical characteristics"),
    GET_DATA_CELLS_WITH_HIERARCHY_CURRENCY("Get data cells in a drill down with hierarchy and currency info"),
    GET_SUB_TOTALS_WITH_HIERARCHY_CURRENCY("Get sub totals in a drill down with hierarchy and currency info"),
    GET_HIERARCHY_CHARACTERISTICS("Identify multiple parent hierchies"),
    CHECK_ALTERNATIVE_PROPERTY_NAME("Check for attribute alias")
,
    READ_UNITS("Read all units")    ;

    private final String purpose;
    /**
     * Not final and never cleared by the enum itself; passing null to setParameter returns
     * getPurpose to the bare description.
     */
    private String parameter;
    /**
     * Defaults to NONE; this initializer runs before the two-argument constructor body, which then
     * overwrites it.
     */
    private Context context = Context.NONE;

    private SQLStatementPurpose(String description) {
        purpose = description;
    }

    private SQLStatementPurpose(String description, Context context) {
        purpose = description;
        this.context = context;
    }

    public void setParameter(String parameter) {
        this.parameter = parameter;
    }

    /**
     * Appends the parameter with no separator, so GET_MEMBERS with parameter " for X" yields "Get
     * members for X".
     */
    public String getPurpose() {
        if(this.parameter != null) {
            return purpose + parameter;
        } else {
            return purpose;
        }
    }

    /**
     * True only for the five constants built with Context.RESULT_SET; every other constant keeps
     * NONE.
     */
    public boolean isInResultSetContext() {
        return context == Context.RESULT_SET;
    }

    /**
     * A private constant type with exactly two instances, so contexts can be compared by
     * reference, as isInResultSetContext does with ==.
     */
    private static final class Context extends Constant {
        public static final Context NONE = new Context("NONE");
        public static final Context RESULT_SET = new Context("RESULT_SET");

        protected Context(String constant) {
            super(constant);
        }
    }
}
