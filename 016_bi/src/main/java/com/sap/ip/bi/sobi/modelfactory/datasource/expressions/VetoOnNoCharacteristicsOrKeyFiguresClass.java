/*
 * Factory proxy for VetoOnNoCharacteristicsOrKeyFigures, reached through
 * ExpressionsPackage.getVetoOnNoCharacteristicsOrKeyFigures.
 */
package com.sap.ip.bi.sobi.modelfactory.datasource.expressions;

public interface VetoOnNoCharacteristicsOrKeyFiguresClass
  extends javax.jmi.reflect.RefClass {

  String[] QUALIFIED_NAME_MOF = new String[] {
    "Sobi",
    "ModelFactory",
    "DataSource",
    "Expressions",
    "VetoOnNoCharacteristicsOrKeyFigures"
  };

  String QUALIFIED_NAME_JAVA =
    "com.sap.ip.bi.sobi.modelfactory.datasource.expressions.VetoOnNoCharacteristicsOrKeyFiguresClass";

  VetoOnNoCharacteristicsOrKeyFigures createVetoOnNoCharacteristicsOrKeyFigures();

  /**
   * Takes only name and id, both strings, with no description, key or TlogoKind, unlike every
   * other create overload in this package, which all take four arguments.
   */
  VetoOnNoCharacteristicsOrKeyFigures createVetoOnNoCharacteristicsOrKeyFigures(
    java.lang.String name, java.lang.String id);
}
