package com.sap.ip.bi.sdk.dac.olap.query.assoc;

/**
 * Defines an association for a set of structure elements belonging to the same composite.
 *
 */
public interface IBICompositeTupleSetExpressionOwnsTupleSetExpression
    extends
        javax.jmi.reflect.RefAssociation
{
    /**
     * This has the same shape as the member set expression version. A composite gives an ordered
     * List of owned tuple set expressions, and each element gives a single composite.
     */
    final static String[] QUALIFIED_NAME_MOF = {"query", "assoc", "IBICompositeTupleSetExpressionOwnsTupleSetExpression"};
    /**
     * This is kept equal to the fully qualified name by hand. The array above and this string must
     * change together if the type is renamed or moved.
     */
    final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.assoc.IBICompositeTupleSetExpressionOwnsTupleSetExpression";

    /**
     * Checks if a given pair is in the connection.
     */
    public boolean exists(
        com.sap.ip.bi.sdk.dac.olap.query.tsx.IBICompositeTupleSetExpression claComposite, 
        com.sap.ip.bi.sdk.dac.olap.query.tsx.IBITupleSetExpression claStructureElement);
    /**
     * Returns the composite owning the given structure element.
     */
    public com.sap.ip.bi.sdk.dac.olap.query.tsx.IBICompositeTupleSetExpression getCompositeTupleSetExpression(
        com.sap.ip.bi.sdk.dac.olap.query.tsx.IBITupleSetExpression claStructureElement);
    /**
     * Returns the structure elements owned by the given composite.
     */
    public java.util.List getTupleSetExpression(
         com.sap.ip.bi.sdk.dac.olap.query.tsx.IBICompositeTupleSetExpression claComposite);
    /**
     * Adds association.
     */
    public boolean add(
        com.sap.ip.bi.sdk.dac.olap.query.tsx.IBICompositeTupleSetExpression claComposite,
        com.sap.ip.bi.sdk.dac.olap.query.tsx.IBITupleSetExpression claStructureElement);
    /**
     * Removes association.
     */
    public boolean remove(
        com.sap.ip.bi.sdk.dac.olap.query.tsx.IBICompositeTupleSetExpression claComposite,
        com.sap.ip.bi.sdk.dac.olap.query.tsx.IBITupleSetExpression claStructureElement);
}
