/*
 * Instance interface for a data source segment as a CWM Classifier, adding a primary flag and a
 * reference to a PersistantStagingArea, the same pair that DataSourceSegmentPersistantStagingArea
 * links.
 */
package com.sap.ip.bi.whm;

public interface DataSourceSegment extends org.omg.cwm.objectmodel.core.Classifier
{
  final java.lang.String[] QUALIFIED_NAME_MOF = new java.lang.String[]{"bi", "whm", "DataSourceSegment"};
  final java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.whm.DataSourceSegment";

  // attribute accessors
  boolean isPrimary();
  void setPrimary(boolean newValue);

  // reference accessors
  PersistantStagingArea getPersistantStagingArea();
  void setPersistantStagingArea(PersistantStagingArea newValue);
}
