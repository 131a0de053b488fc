package com.sap.ip.bi.sdk.dac.olap.query.msx;

import com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference;
import com.sap.ip.bi.sdk.dac.olap.query.tsx.IBITupleSetExpression;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBISortDirectionType;

/**
 * A set of members/tuples with a definite ordering, defined by a direction and an input reference.
 * 
 */
public interface IBISort
    extends IBIMemberSetExpression, IBITupleSetExpression
{
    /** The qualified name of the Tagged Value class in MOF notation. */
    public static final java.lang.String[] QUALIFIED_NAME_MOF =
        { "query", "msx", "IBISort" };

    /** The qualified name of the Tagged Value class in Java notation. */
    public static final java.lang.String QUALIFIED_NAME_JAVA =
        "com.sap.ip.bi.sdk.dac.olap.query.msx.IBISort";

    /**
     * Get direction of sorting.
     * @return direction of sorting
     */
    public IBISortDirectionType getSortDirection();

    /**
     * Setter for sort direction.
     * @param sortDirection new value for sort direction.
     */
    public void setSortDirection(IBISortDirectionType sortDirection);

    /**
     * Get setting.
     * @return true: Disables hierarchical sorting
     */
    public boolean isBreakingHierarchy();

    /**
     * Setter for breaking hierarchy.
     * @param breakingHierarchy true to disable hierarchical sorting
     */
    public void setBreakingHierarchy(boolean breakingHierarchy);

    /**
     * Get expression on which the sorting is calculated.
     * @return expression on which the sorting is calculated
     */
    public IBIInputReference getExpression();

    /**
     * Setter for input to sort on.
     * @param expression new value for input to sort on.
     */
    public void setExpression(IBIInputReference expression);
}
