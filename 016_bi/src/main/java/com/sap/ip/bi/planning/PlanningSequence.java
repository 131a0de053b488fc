/*
 * Planning sequence model object, adding only qualified name constants beyond the core object.
 */
package com.sap.ip.bi.planning;

public interface PlanningSequence extends com.sap.ip.bi.core.Object {

    public static final String[] QUALIFIED_NAME_MOF = {"bi", "planning", "PlanningSequence"};
    public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.planning.PlanningSequence";
}
