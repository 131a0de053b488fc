package com.sap.ip.bi.olap;

import javax.jmi.reflect.RefObject;

/**
 * Represents the contents of the BWSPECIFCBW database table.
 */
public interface InfoProvPropBwstat extends RefObject {
    /**
     * The MOF name is spelled BWStat while the Java name uses Bwstat. Lookups by MOF name need the
     * exact casing.
     */
    static final String[] QUALIFIED_NAME_MOF = {"bi", "olap", "InfoProvPropBWStat"};
    static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.olap.InfoProvPropBwstat";

    /**
     * Boolean object, so there are three states: true, false and null.
     */
    Boolean isStatisticsOlap();

    void setStatisticsOlap(Boolean statisticsOlap);

    /** Determines whether navigation statistics should be calculated for this InfoProvider. */
    Boolean isStatisticsWhm();

    void setStatisticsWhm(Boolean statisticsWhm);

}
