package com.sap.ip.bi.sobi.modelfactory.runtime;

/**
 * Request for a name of an object of a given type, with a hint and a validity flag.
 */
public  interface NameRequest extends com.sap.ip.bi.sobi.modelfactory.runtime.ElementWithMessage, org.omg.cwm.objectmodel.core.ModelElement {
   
  public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sobi.modelfactory.runtime.NameRequest";
   
  public static final String[] QUALIFIED_NAME_MOF = { "Sobi", "ModelFactory", "Runtime", "NameRequest" };

  /**
   * The validity is a stored flag. Nothing in this interface derives it from the hint, the type or
   * the attached message.
   */
  public boolean isValid();
 
  public void setValid(boolean newValue);
 
  public com.sap.ip.bi.core.TlogoKind getType();
 
  public void setType(com.sap.ip.bi.core.TlogoKind newValue);
 
  public String getHint();
 
  public void setHint(String newValue);
}
