/*
 * Declares the JMI package proxy for Expressions. It offers one getter for the class proxy of each
 * of the eighteen expression types, plus the single association proxy in the package. Callers
 * reach the typed create methods through these getters.
 */
package com.sap.ip.bi.sobi.transformation.expressions;

/** 
 * MOF package proxy interface for 'Expressions' package.
 **/
public interface ExpressionsPackage
    extends javax.jmi.reflect.RefPackage
{
    public static final String QUALIFIED_NAME_MOF[] = {
        "Sobi","Transformation","Expressions"
    };
    public static final String QUALIFIED_NAME_JAVA =
            
            "com.sap.ip.bi.sobi.transformation.expressions.ExpressionsPackage";
    
    /**
     * The BaseBooleanExpression and ReuseExpression class proxies declare no typed create methods,
     * unlike most of the concrete expression proxies listed below.
     */
    BaseBooleanExpressionClass getBaseBooleanExpression();
    ReuseExpressionClass getReuseExpression();
    UseResultExpressionClass getUseResultExpression();
    AnalyseHistoryExpressionClass getAnalyseHistoryExpression();
    UseEsrResultExpressionClass getUseEsrResultExpression();
    UseDataElementResultExpressionClass getUseDataElementResultExpression();
    EsrReferenceExpressionClass getEsrReferenceExpression();
    ElementaryTypeExpressionClass getElementaryTypeExpression();
    NameExpressionClass getNameExpression();
    TypeExpressionClass getTypeExpression();
    FeatureExpressionClass getFeatureExpression();
    /**
     * The four feature-setting proxies that follow all share the FeatureOneToOneExpression base,
     * and InfoObjectDataTypeExpression extends FeatureDerivedExpression.
     */
    FeatureOneToOneExpressionClass getFeatureOneToOneExpression();
    FeatureDerivedExpressionClass getFeatureDerivedExpression();
    InfoObjectDataTypeExpressionClass getInfoObjectDataTypeExpression();
    FeatureDependencySupplierExpressionClass getFeatureDependencySupplierExpression();
    FeatureDependencyClientExpressionClass getFeatureDependencyClientExpression();
    ApplicabilityExpressionClass getApplicabilityExpression();
    SupplierApplicabilityExpressionClass getSupplierApplicabilityExpression();
    /**
     * This is the only association proxy in the package. It links an ApplicabilityExpression to
     * its source ModelElement.
     */
    com.sap.ip.bi.sobi.transformation.expressions.ApplicabilityExpressionSourceModelElement getApplicabilityExpressionSourceModelElement();
}
