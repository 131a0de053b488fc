/*
 * Base type of the main query model: a JMI RefObject that carries an id, a label and a
 * description. Each of the three has its own getter and setter.
 */
package com.sap.ip.bi.sdk.dac.olap.query.main;

public interface IBIIdentifiable extends javax.jmi.reflect.RefObject {
   public static final String[] QUALIFIED_NAME_MOF = {"query", "main", "IBIIdentifiable"};
   public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.main.IBIIdentifiable";

   public String getId();
   public void setId(String newValue);

   public String getLabel();
   public void setLabel(String newValue);

   public String getDescription();
   public void setDescription(String newValue);
}
