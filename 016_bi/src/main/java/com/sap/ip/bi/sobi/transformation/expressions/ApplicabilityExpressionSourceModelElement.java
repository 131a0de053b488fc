/*
 * Declares the JMI association proxy that links a CWM ModelElement, as source, to an
 * ApplicabilityExpression. It gives the same navigation that the expression offers through its own
 * getSourceModelElement.
 */
package com.sap.ip.bi.sobi.transformation.expressions;

/** 
 * MOF class proxy interface for the association type 'ApplicabilityExpressionSourceModelElement'.
 **/
public interface ApplicabilityExpressionSourceModelElement extends 
    javax.jmi.reflect.RefAssociation
{
    public static final String QUALIFIED_NAME_MOF[] = {
        "Sobi", "Transformation", "Expressions", "ApplicabilityExpressionSourceModelElement"
    };
    public static final String QUALIFIED_NAME_JAVA =
            
            "com.sap.ip.bi.sobi.transformation.expressions.ApplicabilityExpressionSourceModelElement";
    
    /**
     * Every pair method takes the ModelElement first and the expression second, matching the order
     * of the association ends.
     */
    boolean exists(
        org.omg.cwm.objectmodel.core.ModelElement inst0,
        com.sap.ip.bi.sobi.transformation.expressions.ApplicabilityExpression inst1
    );
    
    /**
     * The return is a single element, so each expression has at most one source model element on
     * this end.
     */
    org.omg.cwm.objectmodel.core.ModelElement getSourceModelElement(
        com.sap.ip.bi.sobi.transformation.expressions.ApplicabilityExpression inst0
    );
    
    /**
     * Under JMI, the boolean from add and remove tells whether the link set actually changed.
     */
    boolean add(
        org.omg.cwm.objectmodel.core.ModelElement inst0,
        com.sap.ip.bi.sobi.transformation.expressions.ApplicabilityExpression inst1
    );
    
    boolean remove(
        org.omg.cwm.objectmodel.core.ModelElement inst0,
        com.sap.ip.bi.sobi.transformation.expressions.ApplicabilityExpression inst1
    );
}
