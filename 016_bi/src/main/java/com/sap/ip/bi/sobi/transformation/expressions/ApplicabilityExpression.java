package com.sap.ip.bi.sobi.transformation.expressions;

import java.util.List;

/** 
 * Checks the applicability of a form. Is relevant if the ModelElement or change request relevant has
 * the requested meta type.
 **/
public interface ApplicabilityExpression extends 
    org.omg.cwm.objectmodel.core.BooleanExpression
{
    public static final String QUALIFIED_NAME_MOF[] = {
        "Sobi", "Transformation", "Expressions", "ApplicabilityExpression"
    };
    public static final String QUALIFIED_NAME_JAVA =
            
            "com.sap.ip.bi.sobi.transformation.expressions.ApplicabilityExpression";
    
    /**
     * Multivalued with no setter; changes go through the returned List.
     */
    public List getTargetMetaType();
    public List getSourceMetaType();
    public boolean isChangeRequestRelevant();
    public void setChangeRequestRelevant(boolean newValue);
    /**
     * Same link as the ApplicabilityExpressionSourceModelElement association, seen from the
     * expression side.
     */
    org.omg.cwm.objectmodel.core.ModelElement getSourceModelElement();
    void setSourceModelElement(org.omg.cwm.objectmodel.core.ModelElement newValue);
}
