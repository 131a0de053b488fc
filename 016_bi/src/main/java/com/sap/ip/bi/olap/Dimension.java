/*
 * JMI instance interface for a Dimension: lineitem and highcard flags, an InfoObject type kind,
 * and its linked InfoObjects.
 */
package com.sap.ip.bi.olap;

public interface Dimension extends com.sap.ip.bi.core.Object {
  /* attributes visible in JMI */
  public Boolean isLineitem();
  public void setLineitem(Boolean lineItem);
  public Boolean isHighcard();
  public void setHighcard(Boolean highCard);
  public com.sap.ip.bi.core.InfoObjectTypeKind getType();
  public void setType(com.sap.ip.bi.core.InfoObjectTypeKind type);

  /**
   * Raw Collection. BiDimensionInfoObject returns collections from both ends, which matches the
   * many-to-many note.
   */
  public java.util.Collection getInfoObjects();     // simple association - many-to-many

  public static final String[] QUALIFIED_NAME_MOF = {"bi", "olap", "Dimension"};
  public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.olap.Dimension";
}
