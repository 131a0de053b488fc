package com.sap.ip.bi.sdk.dac.olap.query.member;

/** 
 * A subclass of Instance which holds any <code>Object</code> as its value.
 */
public interface IBIAnyDataValue extends org.omg.cwm.objectmodel.instance.Instance {
  /**
   * Unlike the member types here, this extends a CWM Instance rather than IBIMember, and its value
   * is an untyped Object.
   */
  public final static String[] QUALIFIED_NAME_MOF = {"query", "member", "IBIAnyDataValue"};
  public final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.member.IBIAnyDataValue";

  /**
   * the value
   */
  public Object getValue();
    
  /**
   * the value
   */
  public void setValue(Object theValue);
}
