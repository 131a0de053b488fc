package com.sap.ip.bi.sdk.dac.olap.query.tsx;

import javax.jmi.reflect.RefPackage;

/**
 * The Tagged Value package.
 * 
 */
public interface TsxPackage
    extends RefPackage
{

    /** The qualified name of the Tagged Value class in MOF notation. */
    public static final java.lang.String[] QUALIFIED_NAME_MOF =
        { "query", "tsx" };

    /** The qualified name of the Tagged Value class in Java notation. */
    public static final java.lang.String QUALIFIED_NAME_JAVA =
        "com.sap.ip.bi.sdk.dac.olap.query.tsx.TsxPackage";

    /**
     * Get Classifier for the Tagged Value Class IBITupleSetExpression.
     * 
     * @return Classifier for Tagged Value Class IBITupleSetExpression
     * Exactly one instance must exist at all times.
     */
    public IBITupleSetExpressionClass getIBITupleSetExpression();

    /**
     * Get Classifier for the Tagged Value Class IBICompositeTupleSetExpression.
     * 
     * @return Classifier for Tagged Value Class IBICompositeTupleSetExpression
     * Exactly one instance must exist at all times.
     */
    public IBICompositeTupleSetExpressionClass getIBICompositeTupleSetExpression();

    /**
     * Get Classifier for the Tagged Value Class IBITupleSelection.
     * 
     * @return Classifier for Tagged Value Class IBITupleSelection
     * Exactly one instance must exist at all times.
     */
    public IBITupleSelectionClass getIBITupleSelection();

    /**
     * Get Classifier for the Tagged Value Class IBITupleList.
     * 
     * @return Classifier for Tagged Value Class IBITupleList
     * Exactly one instance must exist at all times.
     */
    public IBITupleListClass getIBITupleList();

    /**
     * Get Classifier for the Tagged Value Class IBITuple.
     * 
     * @return Classifier for Tagged Value Class IBITuple
     * Exactly one instance must exist at all times.
     */
    public IBITupleClass getIBITuple();

    /**
     * Get Classifier for the Tagged Value Class IBITupleDrill.
     * 
     * @return Classifier for Tagged Value Class IBITupleDrill
     * Exactly one instance must exist at all times.
     */
    public IBITupleDrillClass getIBITupleDrill();

}
