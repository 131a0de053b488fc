/*
 * Instance interface for a data transfer process that is both a core BI object and a
 * SourceTargetObject. It adds type, delta-only-once, package size and extraction mode attributes
 * and a Transformation reference.
 */
package com.sap.ip.bi.whm;

public interface DataTransferProcess extends com.sap.ip.bi.core.Object,
                                             com.sap.ip.bi.transformation.SourceTargetObject
{
  final java.lang.String[] QUALIFIED_NAME_MOF = new java.lang.String[]{"bi", "whm", "DataTransferProcess"};
  final java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.whm.DataTransferProcess";

  // attribute accessors
  DataTransferProcessType getType();
  void setType(DataTransferProcessType newValue);
  boolean isDeltaOnlyOnce();
  void setDeltaOnlyOnce(boolean newValue);
  /**
   * A plain int with no range stated here; the factory's packagesize argument supplies it at
   * creation.
   */
  int getPackageSize();
  void setPackageSize(int newValue);
  ExtractionModeType getExtractionMode();
  void setExtractionMode(ExtractionModeType newValue);

  // reference accessors
  com.sap.ip.bi.transformation.Transformation getTransformation();
  void setTransformation(com.sap.ip.bi.transformation.Transformation newValue);
}
