/*
 * Association proxy that links a TransformationRule to the ConversionExit it applies;
 * TransformationRule's conversionExit reference reads and writes the same link.
 */
package com.sap.ip.bi.transformation;

public interface TransformationRuleConversionExit extends javax.jmi.reflect.RefAssociation {

  public static final java.lang.String[] QUALIFIED_NAME_MOF = new java.lang.String[] {"bi", "transformation", "TransformationRuleConversionExit"};

  public static final java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.transformation.TransformationRuleConversionExit";

  public boolean exists(com.sap.ip.bi.core.ConversionExit conversionExit, com.sap.ip.bi.transformation.TransformationRule transformationRule);

  /**
   * Returns a single exit per rule. No getter leads from an exit to the rules using it, so one
   * exit may serve several rules, and that direction can only be tested per pair with exists.
   */
  public com.sap.ip.bi.core.ConversionExit getConversionExit(com.sap.ip.bi.transformation.TransformationRule transformationRule);

  public boolean add(com.sap.ip.bi.core.ConversionExit conversionExit, com.sap.ip.bi.transformation.TransformationRule transformationRule);

  public boolean remove(com.sap.ip.bi.core.ConversionExit conversionExit, com.sap.ip.bi.transformation.TransformationRule transformationRule);

}
