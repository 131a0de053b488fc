/*
 * JMI instance interface for an InfoCube: a size category, a direct-write flag, a partition value
 * range held as strings, and collections of time characteristics and basic cubes.
 */
package com.sap.ip.bi.olap;

public interface InfoCube extends MultiDimensionalInfoProvider {
  /* attributes visible in JMI */
  public TableSizeCategory getSizeCategory();
  public void setSizeCategory(TableSizeCategory sizeCategory);
  public Boolean isDirectWrite();
  public void setDirectWrite(Boolean directWrite);
  public String getPartValueFrom();
  public void setPartValueFrom(String partValueFrom);
  public String getPartValueTo();
  public void setPartValueTo(String partValueTo);

  public java.util.Collection getPartitioningTimeCharacteristic();
  public java.util.Collection getNonCumulativeTimeChar();
  /**
   * BasicCubeAggregate links InfoCubes to InfoCubes: its getAggregate returns one cube, and its
   * getBasicCube2 returns a collection.
   */
  public java.util.Collection getBasicCube();

  public static final String[] QUALIFIED_NAME_MOF = {"bi", "olap", "InfoCube"};
  public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.olap.InfoCube";
}
