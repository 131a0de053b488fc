/*
 * Declares a JMI model element for a transformation session that refers to a User and a source
 * ModelElement, each through a get/set pair. Context and Snapshot both extend it.
 */
package com.sap.ip.bi.sobi.modelfactory.runtime;

/**
 * Specifies the metadata of a specific session during a metadata transformation.
 */
public  interface Session extends org.omg.cwm.objectmodel.core.ModelElement {
   
  public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sobi.modelfactory.runtime.Session";
   
  public static final String[] QUALIFIED_NAME_MOF = { "Sobi", "ModelFactory", "Runtime", "Session" };

  public com.sap.ip.bi.businessinformation.User getUser();
 
  public void setUser(com.sap.ip.bi.businessinformation.User newValue);
 
  public org.omg.cwm.objectmodel.core.ModelElement getSourceModel();
 
  public void setSourceModel(org.omg.cwm.objectmodel.core.ModelElement newValue);
}
