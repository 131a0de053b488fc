package com.sap.ip.bi.sdk.dac.olap.query.tsx;

import com.sap.ip.bi.sdk.dac.olap.query.types.IBIJoinType;

import javax.jmi.reflect.RefClass;

/**
 * The Class for the Tagged Value interface IBICompositeTupleSetExpression.
 * 
 */
public interface IBICompositeTupleSetExpressionClass
    extends RefClass
{

    /** The qualified name of the Tagged Value class in MOF notation. */
    public static final java.lang.String[] QUALIFIED_NAME_MOF =
        { "query", "tsx", "IBICompositeTupleSetExpression" };

    /** The qualified name of the Tagged Value class in Java notation. */
    public static final java.lang.String QUALIFIED_NAME_JAVA =
        "com.sap.ip.bi.sdk.dac.olap.query.tsx.IBICompositeTupleSetExpressionClass";

    /**
     * Creates an instance of the Tagged Value interface IBICompositeTupleSetExpression.
     * 
     * @return An instance of the Tagged Value interface IBICompositeTupleSetExpression.
     */
    public IBICompositeTupleSetExpression createIBICompositeTupleSetExpression();

    /**
     * Creates an instance of the Tagged Value interface IBICompositeTupleSetExpression.
     * 
     * @param id
     *            A value for the Attribute 'id': Type java.lang.String Can be null
     * @param annotation
     *            A value for the Attribute 'annotation': Type java.lang.String Can be null
     * @param name
     *            A value for the Attribute 'name': Type java.lang.String Can be null
     * @param derived
     *            A value for the Attribute 'derived': Type boolean
     * @param joinType
     *            A value for the Attribute 'joinType': Type
     *            com.sap.ip.bi.sdk.dac.olap.query.types.IBIJoinType Can be null
     * 
     * @return An instance of the Tagged Value interface IBICompositeTupleSetExpression.
     */
    public IBICompositeTupleSetExpression createIBICompositeTupleSetExpression(
        java.lang.String id,
        java.lang.String annotation,
        java.lang.String name,
        boolean derived,
        IBIJoinType joinType);

}
