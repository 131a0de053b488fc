/*
 * Communication structure metaclass, a BI core object that declares nothing beyond its MOF path
 * and Java name.
 */
package com.sap.ip.bi.transformation;

public interface CommunicationStructure extends com.sap.ip.bi.core.Object {

  public static final java.lang.String[] QUALIFIED_NAME_MOF = new java.lang.String[] {"bi", "transformation", "CommunicationStructure"};

  public static final java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.transformation.CommunicationStructure";

}
