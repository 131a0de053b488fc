package com.sap.ip.bi.olap;

import javax.jmi.reflect.RefAssociation;

/**
 * Both ends are InfoCube, so only parameter position tells the roles apart: aBasicCube is end2,
 * aAggregate is end1.
 */
public interface BasicCubeAggregate extends RefAssociation {
  public static final String[] QUALIFIED_NAME_MOF = {"bi", "olap", "BasicCube_Aggregate"};
  public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.olap.BasicCubeAggregate";

  /**
   * Returns true if {@code aBasicCube} is linked to {@code aAggregate}.
   *
   * @param aBasicCube  a value of end2 object to be tested
   * @param aAggregate  a value of end1 object to be tested
   */
  public boolean exists(com.sap.ip.bi.olap.InfoCube aBasicCube, com.sap.ip.bi.olap.InfoCube aAggregate);

  /**
   * Returns a collection of objects linked to {@code aAggregate}.
   *
   * @param aAggregate  a value of end1 object to be tested
   */
  public java.util.Collection getBasicCube2(InfoCube aAggregate);

  /**
   * Returns an object linked to {@code aBasicCube}.
   *
   * @param aBasicCube  a value of end2 object to be tested
   */
  public com.sap.ip.bi.olap.InfoCube getAggregate(InfoCube aBasicCube);

  /**
   * Adds a link between {@code aBasicCube} and {@code aAggregate} and returns {@code true}. Returns
   * {@code false} if the link is already in place.
   *
   * @param aBasicCube  a value of end2 object to be added.
   * @param aAggregate  a value of end1 object to be added.
   */
  public boolean add(InfoCube aBasicCube, InfoCube aAggregate);

  /**
   * Removes the link between {@code aBasicCube} and {@code aAggregate} and returns {@code true}.
   * Returns {@code false} if no such link exists.
   *
   * @param aBasicCube  a value of end2 object to be removed.
   * @param aAggregate  a value of end1 object to be removed.
   */
  public boolean remove(InfoCube aBasicCube, InfoCube aAggregate);
}
