package com.sap.ip.bi.sdk.dac.olap.query.assoc;

/**
 * Defines an association for a set of structure elements belonging to the same composite.
 *
 */
public interface IBICompositeMemberSetExpressionOwnsMemberSetExpression
    extends
        javax.jmi.reflect.RefAssociation
{
    /**
     * The owned end comes back as a List, so the structure elements under one composite keep their
     * order. The owning end is a single composite, so each element answers with one owner.
     */
    final static String[] QUALIFIED_NAME_MOF = {"query", "assoc", "IBICompositeMemberSetExpressionOwnsMemberSetExpression"};
    /**
     * This literal equals the interface's fully qualified name but is not derived from it.
     * Renaming or moving the interface leaves it stale unless it is edited too.
     */
    final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.assoc.IBICompositeMemberSetExpressionOwnsMemberSetExpression";

    /**
     * Checks if a given pair is in the connection.
     */
    public boolean exists(
        com.sap.ip.bi.sdk.dac.olap.query.msx.IBICompositeMemberSetExpression claComposite, 
        com.sap.ip.bi.sdk.dac.olap.query.msx.IBIMemberSetExpression claStructureElement);
    /**
     * Returns the composite owning the given structure element.
     */
    public com.sap.ip.bi.sdk.dac.olap.query.msx.IBICompositeMemberSetExpression getCompositeMemberSetExpression(
        com.sap.ip.bi.sdk.dac.olap.query.msx.IBIMemberSetExpression claStructureElement);
    /**
     * Returns the structure elements owned by the given composite.
     */
    public java.util.List getMemberSetExpression(
         com.sap.ip.bi.sdk.dac.olap.query.msx.IBICompositeMemberSetExpression claComposite);
    /**
     * Adds association.
     */
    public boolean add(
        com.sap.ip.bi.sdk.dac.olap.query.msx.IBICompositeMemberSetExpression claComposite,
        com.sap.ip.bi.sdk.dac.olap.query.msx.IBIMemberSetExpression claStructureElement);
    /**
     * Removes association.
     */
    public boolean remove(
        com.sap.ip.bi.sdk.dac.olap.query.msx.IBICompositeMemberSetExpression claComposite,
        com.sap.ip.bi.sdk.dac.olap.query.msx.IBIMemberSetExpression claStructureElement);
}
