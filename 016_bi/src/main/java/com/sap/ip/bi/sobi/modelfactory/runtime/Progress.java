package com.sap.ip.bi.sobi.modelfactory.runtime;

/**
 * Class to encapsulate the progress information of the transformation
 */
public  interface Progress extends org.omg.cwm.management.warehouseoperation.Measurement, com.sap.ip.bi.sobi.modelfactory.runtime.ElementWithMessage {
   
  /**
   * Adds no members of its own. It combines a Measurement with the one message entry from
   * ElementWithMessage.
   */
  public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sobi.modelfactory.runtime.Progress";
   
  public static final String[] QUALIFIED_NAME_MOF = { "Sobi", "ModelFactory", "Runtime", "Progress" };
}
