/*
 * Declares the JMI class proxy and factory for SupplierApplicabilityExpression instances.
 */
package com.sap.ip.bi.sobi.transformation.expressions;

import java.util.List;

/** 
 * MOF class proxy interface for 'SupplierApplicabilityExpression' class.
 **/
public interface SupplierApplicabilityExpressionClass 
    extends javax.jmi.reflect.RefClass
{
    public static final String QUALIFIED_NAME_MOF[] = {
        "Sobi", "Transformation", "Expressions", "SupplierApplicabilityExpression"
    };
    public static final String QUALIFIED_NAME_JAVA =
            
            "com.sap.ip.bi.sobi.transformation.expressions.SupplierApplicabilityExpressionClass";
    
    SupplierApplicabilityExpression createSupplierApplicabilityExpression();
    /**
     * The first five arguments match the ApplicabilityExpression factory. featureName and
     * featureValue are then stored for getFeatureName and getFeatureValue, naming the source
     * feature and the value it is compared with.
     */
    SupplierApplicabilityExpression createSupplierApplicabilityExpression(
        String name,
        String bodyExpression,
        List targetMetaType,
        List sourceMetaType,
        boolean isChangeRequestRelevant,
        String featureName,
        Object featureValue
    );
}
