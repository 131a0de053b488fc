/*
 * Package proxy for the Expressions package of the metamodel. It is a javax.jmi.reflect.RefPackage
 * whose twelve getters each return the class proxy of one expression type defined here. Callers
 * reach a class proxy through this package, then call that proxy's create methods to build
 * instances.
 */
package com.sap.ip.bi.sobi.modelfactory.datasource.expressions;

public interface ExpressionsPackage extends javax.jmi.reflect.RefPackage {

  /**
   * Path of names that places this package in the metamodel, outermost first; the last entry names
   * the package itself.
   */
  String[] QUALIFIED_NAME_MOF = new String[] {
    "Sobi",
    "ModelFactory",
    "DataSource",
    "Expressions"
  };

  String QUALIFIED_NAME_JAVA =
    "com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ExpressionsPackage";

  ReuseModelTransformationResultExpressionClass getReuseModelTransformationResultExpression();

  ReuseDataElementMappingExpressionClass getReuseDataElementMappingExpression();

  ReuseEsrReferenceExpressionClass getReuseEsrReferenceExpression();

  ReuseEsrReferenceMappingExpressionClass getReuseEsrReferenceMappingExpression();

  InfoObjectsOfDimensionExpressionClass getInfoObjectsOfDimensionExpression();

  VetoOnNoCharacteristicsOrKeyFiguresClass getVetoOnNoCharacteristicsOrKeyFigures();

  InfoObjectsOfObjectExpressionClass getInfoObjectsOfObjectExpression();

  UuidPropertiesExpressionClass getUuidPropertiesExpression();

  ReferenceInfoObjectExpressionClass getReferenceInfoObjectExpression();

  FeatureOfCharacteristicExpressionClass getFeatureOfCharacteristicExpression();

  TargetExpressionClass getTargetExpression();

  InfoObjectOfInfoProviderClientExpressionClass getInfoObjectOfInfoProviderClientExpression();
}
