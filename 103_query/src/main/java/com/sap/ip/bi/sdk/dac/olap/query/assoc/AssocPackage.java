/*
 * JMI package proxy for the query model's assoc package, extending RefPackage. Each getter after
 * the name constants hands out one association proxy. Callers fetch a proxy here and then use its
 * exists, add and remove methods and its end getters to test, create, drop and navigate links
 * between query objects. The two constants identify the package by its MOF path and by its Java
 * interface name.
 */
package com.sap.ip.bi.sdk.dac.olap.query.assoc;

import javax.jmi.reflect.RefPackage;

public interface AssocPackage extends RefPackage 
{
   /**
    * MOF path of this package, outer package first; it matches the query.assoc segments at the end
    * of QUALIFIED_NAME_JAVA.
    */
   public static final String[] QUALIFIED_NAME_MOF = {"query","assoc"};
   public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.assoc.AssocPackage";

   /**
    * This getter's return type name ends in Class, unlike every other getter here. Each later
    * getter is named after the association proxy it returns, getX returning X.
    */
   public IBIContainerClass getIBIContainer();
   /**
    * From here to getIBIAxisDimensionOwnsCalculatedMember, the associations tie a query to its
    * memory, cube, slicer, axes and slot. They also tie each axis to its axis dimensions and tuple
    * set, and each axis dimension to a dimension, a member set, attributes and calculated members.
    */
   public IBIQueryReferenceInternalMemory getIBIQueryReferenceInternalMemory();
   public IBIQueryReferenceCube getIBIQueryReferenceCube();
   public IBIQueryOwnsAxisSlicer getIBIQueryOwnsAxisSlicer();
   public IBIQueryOwnsAxisAxis getIBIQueryOwnsAxisAxis();
   public IBIQueryReferenceSlot getIBIQueryReferenceSlot();
   public IBIAxisOwnsAxisDimension getIBIAxisOwnsAxisDimension();
   public IBIAxisOwnsTupleSet getIBIAxisOwnsTupleSet();
   public IBIAxisDimensionReferenceDimension getIBIAxisDimensionReferenceDimension();
   public IBIAxisDimensionOwnsMemberSet getIBIAxisDimensionOwnsMemberSet();
   public IBIAxisDimensionReferenceAttribute getIBIAxisDimensionReferenceAttribute();
   public IBIAxisDimensionOwnsCalculatedMember getIBIAxisDimensionOwnsCalculatedMember();
   /**
    * Associations for member and member-set expressions follow: calculated-member formulas, member
    * and member-set expression lookups, composite member sets, dimension, hierarchy and level
    * member sets, children, and reference and list members.
    */
   public IBICalculatedMemberReferenceInputReference getIBICalculatedMemberReferenceInputReference();
   public IBIMemberReferenceDimension getIBIMemberReferenceDimension();
   public IBIMemberExpressionReferenceMember getIBIMemberExpressionReferenceMember();
   public IBIMemberSetReferenceMemberSetExpression getIBIMemberSetReferenceMemberSetExpression();
   public IBICompositeMemberSetExpressionOwnsMemberSetExpression getIBICompositeMemberSetExpressionOwnsMemberSetExpression();
   public IBIDimensionMembersReferenceDimension getIBIDimensionMembersReferenceDimension();
   public IBIHierarchyMembersReferenceHierarchy getIBIHierarchyMembersReferenceHierarchy();
   public IBILevelMembersReferenceLevel getIBILevelMembersReferenceLevel();
   public IBIChildrenReferenceMember getIBIChildrenReferenceMember();
   public IBIAttributeReferenceReferenceAttribute getIBIAttributeReferenceReferenceAttribute();
   public IBIMemberReferenceReferenceMember getIBIMemberReferenceReferenceMember();
   public IBIMemberListReferenceMember getIBIMemberListReferenceMember();
   /**
    * From here to getIBIVarianceReferenceInputReference, each numeric function (numeric value
    * function, aggregate, average, maximum, minimum, median, rank, standard deviation, sum,
    * variance) gets its own association to its input. This holds even where two associations have
    * the same shape.
    */
   public IBINumericValueFunctionReferenceSetExpression getIBINumericValueFunctionReferenceSetExpression();
   public IBIAggregateReferenceInputReference getIBIAggregateReferenceInputReference();
   public IBITupleSetReferenceTupleSetExpression getIBITupleSetReferenceTupleSetExpression();
   public IBICompositeTupleSetExpressionOwnsTupleSetExpression getIBICompositeTupleSetExpressionOwnsTupleSetExpression();
   public IBITupleReferenceReferenceTuple getIBITupleReferenceReferenceTuple();
   public IBITupleListReferenceTuple getIBITupleListReferenceTuple();
   public IBITupleReferenceMember getIBITupleReferenceMember();
   public IBIAverageReferenceInputReference getIBIAverageReferenceInputReference();
   public IBIMaximumReferenceInputReference getIBIMaximumReferenceInputReference();
   public IBIMinimumReferenceInputReference getIBIMinimumReferenceInputReference();
   public IBIMedianReferenceInputReference getIBIMedianReferenceInputReference();
   public IBIRankReferenceTuple getIBIRankReferenceTuple();
   public IBIStandardDeviationReferenceInputReference getIBIStandardDeviationReferenceInputReference();
   public IBISumReferenceInputReference getIBISumReferenceInputReference();
   public IBIVarianceReferenceInputReference getIBIVarianceReferenceInputReference();
   /**
    * Binary operators use one association per operand, for example Addend1 and Addend2, or Minuend
    * and Subtrahend. The operand's position is carried by which association holds the link, not by
    * an ordering inside one link set, so replacing one operand touches only that operand's
    * association.
    */
   public IBIAdditionReferenceInputReferenceAddend1 getIBIAdditionReferenceInputReferenceAddend1();
   public IBIAdditionReferenceInputReferenceAddend2 getIBIAdditionReferenceInputReferenceAddend2();
   public IBISubtractionReferenceInputReferenceMinuend getIBISubtractionReferenceInputReferenceMinuend();
   public IBISubtractionReferenceInputReferenceSubtrahend getIBISubtractionReferenceInputReferenceSubtrahend();
   public IBIMultiplicationReferenceInputReferenceFactor1 getIBIMultiplicationReferenceInputReferenceFactor1();
   public IBIMultiplicationReferenceInputReferenceFactor2 getIBIMultiplicationReferenceInputReferenceFactor2();
   public IBIDivisionReferenceInputReferenceDividend getIBIDivisionReferenceInputReferenceDividend();
   public IBIDivisionReferenceInputReferenceDivisor getIBIDivisionReferenceInputReferenceDivisor();
   public IBISignInversionReferenceInputReference getIBISignInversionReferenceInputReference();
   public IBIConcatenationReferenceInputReferencePrefix getIBIConcatenationReferenceInputReferencePrefix();
   public IBIConcatenationReferenceInputReferenceSuffix getIBIConcatenationReferenceInputReferenceSuffix();
   /**
    * Member functions over hierarchies and time follow: range begin and end, descendants, time
    * series, last periods, periods to date, level and member drill, ancestor, cousin, lead, lag,
    * opening, closing and parallel periods, and tuple drill. Each has its own link to a member,
    * level, tuple or input.
    */
   public IBIRangeReferenceMemberBegin getIBIRangeReferenceMemberBegin();
   public IBIRangeReferenceMemberEnd getIBIRangeReferenceMemberEnd();
   public IBIDescendantsLevelReferenceMember getIBIDescendantsLevelReferenceMember();
   public IBIDescendantsLevelReferenceLevel getIBIDescendantsLevelReferenceLevel();
   public IBITimeSeriesReferenceMember getIBITimeSeriesReferenceMember();
   public IBILastPeriodsReferenceInputReference getIBILastPeriodsReferenceInputReference();
   public IBIPeriodsToDateReferenceLevel getIBIPeriodsToDateReferenceLevel();
   public IBILevelDrillReferenceLevel getIBILevelDrillReferenceLevel();
   public IBIMemberDrillReferenceMember getIBIMemberDrillReferenceMember();
   public IBIAncestorReferenceLevel getIBIAncestorReferenceLevel();
   public IBICousinReferenceMember getIBICousinReferenceMember();
   public IBILeadReferenceInputReference getIBILeadReferenceInputReference();
   public IBILagReferenceInputReference getIBILagReferenceInputReference();
   public IBIClosingPeriodReferenceLevel getIBIClosingPeriodReferenceLevel();
   public IBIOpeningPeriodReferenceLevel getIBIOpeningPeriodReferenceLevel();
   public IBIParallelPeriodReferenceLevel getIBIParallelPeriodReferenceLevel();
   public IBIParallelPeriodReferenceInputReference getIBIParallelPeriodReferenceInputReference();
   public IBITupleDrillReferenceTuple getIBITupleDrillReferenceTuple();
   public IBITupleDrillReferenceMember getIBITupleDrillReferenceMember();
   /**
    * A condition-based filter has separate associations for its left, right and between
    * expressions. A ranking filter has one for its literal and one for its input, and a sort has
    * one for its input.
    */
   public IBIConditionBasedFilterReferenceInputReferenceLeftExpression getIBIConditionBasedFilterReferenceInputReferenceLeftExpression();
   public IBIConditionBasedFilterReferenceInputReferenceRightExpression getIBIConditionBasedFilterReferenceInputReferenceRightExpression();
   public IBIConditionBasedFilterReferenceInputReferenceBetweenExpression getIBIConditionBasedFilterReferenceInputReferenceBetweenExpression();
   public IBIRankingFilterReferenceLiteralReference getIBIRankingFilterReferenceLiteralReference();
   public IBIRankingFilterReferenceInputReference getIBIRankingFilterReferenceInputReference();
   public IBISortReferenceInputReference getIBISortReferenceInputReference();
   /**
    * Variable associations: the cube's owned variables, plus the hierarchy, dimension and default
    * values that each variable kind points to. Low and high defaults are again split into separate
    * associations rather than kept as one ordered pair.
    */
   public IBICubeOwnsSapVariable getIBICubeOwnsSapVariable();
   public IBISapMemberVariableReferenceHierarchy getIBISapMemberVariableReferenceHierarchy();
   public IBISapMemberVariableReferenceDefaultLow getIBISapMemberVariableReferenceDefaultLow();
   public IBISapMemberVariableReferenceDefaultHigh getIBISapMemberVariableReferenceDefaultHigh();
   public IBISapHierarchyVariableReferenceDimension getIBISapHierarchyVariableReferenceDimension();
   public IBISapHierarchyVariableReferenceDefaultValue getIBISapHierarchyVariableReferenceDefaultValue();
   public IBISapNumericVariableReferenceDefaultLow getIBISapNumericVariableReferenceDefaultLow();
   public IBISapNumericVariableReferenceDefaultHigh getIBISapNumericVariableReferenceDefaultHigh();
}
