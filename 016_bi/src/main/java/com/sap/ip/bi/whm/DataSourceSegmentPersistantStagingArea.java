/*
 * JMI association between a PersistantStagingArea and data source segments, offering a membership
 * test, navigation from a segment to its staging area, and link add and remove.
 */
package com.sap.ip.bi.whm;

public interface DataSourceSegmentPersistantStagingArea extends javax.jmi.reflect.RefAssociation
{

  public final java.lang.String[] QUALIFIED_NAME_MOF = new java.lang.String[]{
                                                       "bi", "whm", "DataSourceSegmentPersistantStagingArea"};
  public final java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.whm.DataSourceSegmentPersistantStagingArea";

  public boolean exists(PersistantStagingArea persistantStagingArea, DataSourceSegment dataSourceSegment);
  /**
   * Returns a single staging area per segment; no reverse lookup from a staging area to its
   * segments is declared.
   */
  public PersistantStagingArea getPersistantStagingArea(DataSourceSegment dataSourceSegment);
  public boolean add(PersistantStagingArea persistantStagingArea, DataSourceSegment dataSourceSegment);
  public boolean remove(PersistantStagingArea persistantStagingArea, DataSourceSegment dataSourceSegment);
}
