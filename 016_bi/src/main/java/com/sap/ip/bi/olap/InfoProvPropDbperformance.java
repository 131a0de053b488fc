package com.sap.ip.bi.olap;

import javax.jmi.reflect.RefObject;

/**
 * Represents the contents of the BWSPECIFDPE database table corresponding to
 * database performance related information about for an InfoProvider.
 */
public interface InfoProvPropDbperformance extends RefObject {
    /**
     * The MOF name uses DBPerformance while the Java name uses Dbperformance. Lookups by MOF name
     * need the exact casing.
     */
    static final String[] QUALIFIED_NAME_MOF = {"bi", "olap", "InfoProvPropDBPerformance"};
    static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.olap.InfoProvPropDbperformance";

    /**
     * All flags are Boolean objects and can be null.
     */
    Boolean isClearIndex();

    void setClearIndex(Boolean clearIndex);

    /** Indicates whether the delta index should be deleted before the data is loaded and then regenerated. */
    Boolean isDeltaIndex();

    void setDeltaIndex(Boolean deltaIndex);

    Boolean isRebuildStatistics();

    void setRebuildStatistics(Boolean rebuildStatistics);

    Boolean isDeltaStatistics();

    void setDeltaStatistics(Boolean deltaStatistics);

    /**
     * Integer wrapper with no range check at this level, and it can be null.
     */
    Integer getPercentageForStatistics();

    void setPercentageForStatistics(Integer percentageForStatistics);

    Boolean isNullElimination();

    void setNullElimination(Boolean nullElimination);

    /** Specifies that the transaction table is optimized on the basis of the disjunctive compounding criterion. */
    Boolean isDisjunctOnly();

    void setDisjunctOnly(Boolean disjunctOnly);

    Boolean isNoUpdateRefPoint();

    void setNoUpdateRefPoint(Boolean noUpdateRefPoint);

    Boolean isDropIndex();

    void setDropIndex(Boolean dropIndex);

}
