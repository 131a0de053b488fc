/*
 * JMI class proxy that creates InfoProvPropDbperformance objects, either bare or with all nine
 * attributes in one call.
 */
package com.sap.ip.bi.olap;

import javax.jmi.reflect.RefClass;

public interface InfoProvPropDbperformanceClass extends RefClass {
    static final String[] QUALIFIED_NAME_MOF = {"bi", "olap", "InfoProvPropDBPerformance"};
    static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.olap.InfoProvPropDbperformanceClass";

    InfoProvPropDbperformance createInfoProvPropDbperformance();

    /**
     * Arguments follow the getter order of InfoProvPropDbperformance. All are wrapper types, so
     * null is allowed at the type level.
     */
    InfoProvPropDbperformance createInfoProvPropDbperformance(Boolean clearIndex, Boolean deltaIndex, Boolean rebuildStatistics, Boolean deltaStatistics, Integer percentageForStatistics, Boolean nullElimination, Boolean disjunctOnly, Boolean noUpdateRefPoint, Boolean dropIndex);

}
