/*
 * Extends VetoTargetModelCreate from the modelfactory expressions package rather than a
 * transformation expression type, and adds only its two name constants.
 */
package com.sap.ip.bi.sobi.modelfactory.datasource.expressions;

public interface VetoOnNoCharacteristicsOrKeyFigures
  extends com.sap.ip.bi.sobi.modelfactory.expressions.VetoTargetModelCreate {

  String[] QUALIFIED_NAME_MOF = new String[] {
    "Sobi",
    "ModelFactory",
    "DataSource",
    "Expressions",
    "VetoOnNoCharacteristicsOrKeyFigures"
  };

  String QUALIFIED_NAME_JAVA =
    "com.sap.ip.bi.sobi.modelfactory.datasource.expressions.VetoOnNoCharacteristicsOrKeyFigures";
}
