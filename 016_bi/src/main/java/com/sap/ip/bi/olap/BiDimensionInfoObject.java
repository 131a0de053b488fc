package com.sap.ip.bi.olap;

import com.sap.ip.bi.core.InfoObject;

import javax.jmi.reflect.RefAssociation;

/**
 * Many-to-many: both navigations return collections, so an InfoObject may belong to several
 * dimensions.
 */
public interface BiDimensionInfoObject extends RefAssociation {
  /**
   * The MOF name contains a space and must be used exactly as written in lookups by MOF path.
   */
  public static final String[] QUALIFIED_NAME_MOF = {"bi", "olap", "BI Dimension_InfoObject"};
  public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.olap.BiDimensionInfoObject";

  /**
   * Returns true if {@code aInfoObject} is linked to {@code aBiDimension}.
   *
   * @param aInfoObject  a value of end1 object to be tested
   * @param aBiDimension  a value of end2 object to be tested
   */
  public boolean exists(com.sap.ip.bi.core.InfoObject aInfoObject, com.sap.ip.bi.olap.Dimension aBiDimension);

  /**
   * Returns a collection of objects linked to {@code aBiDimension}.
   *
   * @param aBiDimension  a value of end2 object to be tested
   */
  public java.util.Collection getInfoObject(Dimension aBiDimension);

  /**
   * Returns a collection of objects linked to {@code aInfoObject}.
   *
   * @param aInfoObject  a value of end1 object to be tested
   */
  public java.util.Collection getBiDimension(InfoObject aInfoObject);

  /**
   * Adds a link between {@code aInfoObject} and {@code aBiDimension} and returns {@code true}.
   * Returns {@code false} if the link is already in place.
   *
   * @param aInfoObject  a value of end1 object to be added.
   * @param aBiDimension  a value of end2 object to be added.
   */
  public boolean add(InfoObject aInfoObject, Dimension aBiDimension);

  /**
   * Removes the link between {@code aInfoObject} and {@code aBiDimension} and returns {@code
   * true}. Returns {@code false} if no such link exists.
   *
   * @param aInfoObject  a value of end1 object to be removed.
   * @param aBiDimension  a value of end2 object to be removed.
   */
  public boolean remove(InfoObject aInfoObject, Dimension aBiDimension);
}
