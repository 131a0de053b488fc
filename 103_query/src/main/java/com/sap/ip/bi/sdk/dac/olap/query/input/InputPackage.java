/*
 * Gathers the class proxies of the query input model into one JMI package. Each getter returns the
 * factory for one node kind: input references (literal, attribute, member, tuple), numeric value
 * functions such as sum, rank or variance, and operations such as arithmetic, sign inversion and
 * concatenation. Callers get a node kind's create methods through these getters, so a new node
 * kind needs a getter here.
 */
package com.sap.ip.bi.sdk.dac.olap.query.input;

public interface InputPackage extends javax.jmi.reflect.RefPackage {
    /**
     * The MOF name has two parts, query and input, because it names the package itself rather than
     * a class within it.
     */
    public static final String[] QUALIFIED_NAME_MOF = {"query", "input"};
    public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.input.InputPackage";

    /**
     * Each getter's return type is the proxy for the node kind that the method name carries.
     */
    public IBIInputReferenceClass getIBIInputReference();
    public IBILiteralReferenceClass getIBILiteralReference();
    public IBIAttributeReferenceClass getIBIAttributeReference();
    public IBIMemberReferenceClass getIBIMemberReference();
    public IBITupleReferenceClass getIBITupleReference();
    public IBINumericValueFunctionClass getIBINumericValueFunction();
    public IBIAggregateClass getIBIAggregate();
    public IBIAverageClass getIBIAverage();
    public IBICountClass getIBICount();
    public IBIMaximumClass getIBIMaximum();
    public IBIMinimumClass getIBIMinimum();
    public IBIMedianClass getIBIMedian();
    public IBIRankClass getIBIRank();
    public IBIStandardDeviationClass getIBIStandardDeviation();
    public IBISumClass getIBISum();
    public IBIVarianceClass getIBIVariance();
    public IBIOperationClass getIBIOperation();
    public IBIAdditionClass getIBIAddition();
    public IBISubtractionClass getIBISubtraction();
    public IBIMultiplicationClass getIBIMultiplication();
    public IBIDivisionClass getIBIDivision();
    public IBISignInversionClass getIBISignInversion();
    public IBIConcatenationClass getIBIConcatenation();
}
