/*
 * Transfer rule metaclass, a BI core object with one InfoObject reference, which the
 * TransferRuleInfoObject association holds from its side.
 */
package com.sap.ip.bi.transformation;

public interface TransferRule extends com.sap.ip.bi.core.Object {

  public static final java.lang.String[] QUALIFIED_NAME_MOF = new java.lang.String[] {"bi", "transformation", "TransferRule"};

  public static final java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.transformation.TransferRule";

  public com.sap.ip.bi.core.InfoObject getInfoObject();

  public void setInfoObject(com.sap.ip.bi.core.InfoObject infoObject);

}
