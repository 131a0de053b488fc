/*
 * Class proxy that creates DataSourceSegment objects, either with no arguments or with name,
 * visibility and the Classifier root and leaf flags.
 */
package com.sap.ip.bi.whm;

public interface DataSourceSegmentClass extends javax.jmi.reflect.RefClass
{
  final java.lang.String[] QUALIFIED_NAME_MOF = new java.lang.String[]{"bi", "whm", "DataSourceSegment"};
  final java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.whm.DataSourceSegmentClass";

  // factory methods
  DataSourceSegment createDataSourceSegment();
  /**
   * The primary flag and the staging area are not parameters; set them afterwards through
   * setPrimary and setPersistantStagingArea.
   */
  DataSourceSegment createDataSourceSegment(java.lang.String name
                                          , org.omg.cwm.objectmodel.core.VisibilityKind visibility
                                          , boolean isRoot
                                          , boolean isLeaf);

}
