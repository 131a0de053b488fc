/*
 * Association proxy that pairs a TransferRule with an InfoObject; TransferRule's infoObject
 * reference reads and writes the same link.
 */
package com.sap.ip.bi.transformation;

public interface TransferRuleInfoObject extends javax.jmi.reflect.RefAssociation {

  public static final java.lang.String[] QUALIFIED_NAME_MOF = new java.lang.String[] {"bi", "transformation", "TransferRuleInfoObject"};

  public static final java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.transformation.TransferRuleInfoObject";

  public boolean exists(com.sap.ip.bi.core.InfoObject infoObject, com.sap.ip.bi.transformation.TransferRule transferRule);

  public com.sap.ip.bi.core.InfoObject getInfoObject(com.sap.ip.bi.transformation.TransferRule transferRule);

  /**
   * Unlike the other associations shown here, this one has a getter for each end. Each returns a
   * single object, so one InfoObject maps to at most one transfer rule and one rule to at most one
   * InfoObject.
   */
  public com.sap.ip.bi.transformation.TransferRule getTransferRule(com.sap.ip.bi.core.InfoObject infoObject);

  public boolean add(com.sap.ip.bi.core.InfoObject infoObject, com.sap.ip.bi.transformation.TransferRule transferRule);

  public boolean remove(com.sap.ip.bi.core.InfoObject infoObject, com.sap.ip.bi.transformation.TransferRule transferRule);

}
