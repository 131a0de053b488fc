package com.sap.ip.bi.sdk.dac.olap.query.msx;

import javax.jmi.reflect.RefPackage;

/**
 * The Tagged Value package.
 * 
 */
public interface MsxPackage
    extends RefPackage
{

    /** The qualified name of the Tagged Value class in MOF notation. */
    public static final java.lang.String[] QUALIFIED_NAME_MOF =
        { "query", "msx" };

    /** The qualified name of the Tagged Value class in Java notation. */
    public static final java.lang.String QUALIFIED_NAME_JAVA =
        "com.sap.ip.bi.sdk.dac.olap.query.msx.MsxPackage";

    /**
     * Get Classifier for the Tagged Value Class IBIMemberSetExpression.
     * 
     * @return Classifier for Tagged Value Class IBIMemberSetExpression
     * Exactly one instance must exist at all times.
     */
    public IBIMemberSetExpressionClass getIBIMemberSetExpression();

    /**
     * Get Classifier for the Tagged Value Class IBICompositeMemberSetExpression.
     * 
     * @return Classifier for Tagged Value Class IBICompositeMemberSetExpression
     * Exactly one instance must exist at all times.
     */
    public IBICompositeMemberSetExpressionClass getIBICompositeMemberSetExpression();

    /**
     * Get Classifier for the Tagged Value Class IBIMemberSelection.
     * 
     * @return Classifier for Tagged Value Class IBIMemberSelection
     * Exactly one instance must exist at all times.
     */
    public IBIMemberSelectionClass getIBIMemberSelection();

    /**
     * Get Classifier for the Tagged Value Class IBIMemberList.
     * 
     * @return Classifier for Tagged Value Class IBIMemberList
     * Exactly one instance must exist at all times.
     */
    public IBIMemberListClass getIBIMemberList();

    /**
     * Get Classifier for the Tagged Value Class IBIDimensionMembers.
     * 
     * @return Classifier for Tagged Value Class IBIDimensionMembers
     * Exactly one instance must exist at all times.
     */
    public IBIDimensionMembersClass getIBIDimensionMembers();

    /**
     * Get Classifier for the Tagged Value Class IBIHierarchyMembers.
     * 
     * @return Classifier for Tagged Value Class IBIHierarchyMembers
     * Exactly one instance must exist at all times.
     */
    public IBIHierarchyMembersClass getIBIHierarchyMembers();

    /**
     * Get Classifier for the Tagged Value Class IBILevelMembers.
     * 
     * @return Classifier for Tagged Value Class IBILevelMembers
     * Exactly one instance must exist at all times.
     */
    public IBILevelMembersClass getIBILevelMembers();

    /**
     * Get Classifier for the Tagged Value Class IBIChildren.
     * 
     * @return Classifier for Tagged Value Class IBIChildren
     * Exactly one instance must exist at all times.
     */
    public IBIChildrenClass getIBIChildren();

    /**
     * Get Classifier for the Tagged Value Class IBIRange.
     * 
     * @return Classifier for Tagged Value Class IBIRange
     * Exactly one instance must exist at all times.
     */
    public IBIRangeClass getIBIRange();

    /**
     * Get Classifier for the Tagged Value Class IBIDescendantsLevel.
     * 
     * @return Classifier for Tagged Value Class IBIDescendantsLevel
     * Exactly one instance must exist at all times.
     */
    public IBIDescendantsLevelClass getIBIDescendantsLevel();

    /**
     * Get Classifier for the Tagged Value Class IBITimeSeries.
     * 
     * @return Classifier for Tagged Value Class IBITimeSeries
     * Exactly one instance must exist at all times.
     */
    public IBITimeSeriesClass getIBITimeSeries();

    /**
     * Get Classifier for the Tagged Value Class IBILastPeriods.
     * 
     * @return Classifier for Tagged Value Class IBILastPeriods
     * Exactly one instance must exist at all times.
     */
    public IBILastPeriodsClass getIBILastPeriods();

    /**
     * Get Classifier for the Tagged Value Class IBIPeriodsToDate.
     * 
     * @return Classifier for Tagged Value Class IBIPeriodsToDate
     * Exactly one instance must exist at all times.
     */
    public IBIPeriodsToDateClass getIBIPeriodsToDate();

    /**
     * Get Classifier for the Tagged Value Class IBIDrill.
     * 
     * @return Classifier for Tagged Value Class IBIDrill
     * Exactly one instance must exist at all times.
     */
    public IBIDrillClass getIBIDrill();

    /**
     * Get Classifier for the Tagged Value Class IBILevelDrill.
     * 
     * @return Classifier for Tagged Value Class IBILevelDrill
     * Exactly one instance must exist at all times.
     */
    public IBILevelDrillClass getIBILevelDrill();

    /**
     * Get Classifier for the Tagged Value Class IBIMemberDrill.
     * 
     * @return Classifier for Tagged Value Class IBIMemberDrill
     * Exactly one instance must exist at all times.
     */
    public IBIMemberDrillClass getIBIMemberDrill();

    /**
     * Get Classifier for the Tagged Value Class IBISort.
     * 
     * @return Classifier for Tagged Value Class IBISort
     * Exactly one instance must exist at all times.
     */
    public IBISortClass getIBISort();

    /**
     * Get Classifier for the Tagged Value Class IBIFilter.
     * 
     * @return Classifier for Tagged Value Class IBIFilter
     * Exactly one instance must exist at all times.
     */
    public IBIFilterClass getIBIFilter();

    /**
     * Get Classifier for the Tagged Value Class IBIConditionBasedFilter.
     * 
     * @return Classifier for Tagged Value Class IBIConditionBasedFilter
     * Exactly one instance must exist at all times.
     */
    public IBIConditionBasedFilterClass getIBIConditionBasedFilter();

    /**
     * Get Classifier for the Tagged Value Class IBIRankingFilter.
     * 
     * @return Classifier for Tagged Value Class IBIRankingFilter
     * Exactly one instance must exist at all times.
     */
    public IBIRankingFilterClass getIBIRankingFilter();

}
