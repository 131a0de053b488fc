/*
 * Class proxy that creates Dwbhierarchy objects, either with no arguments or with the full list of
 * core object attributes plus the value collection. Dwbhierarchy declares no setter for value, so
 * among these interfaces the second factory is the only place value is supplied.
 */
package com.sap.ip.bi.whm;

public interface DwbhierarchyClass extends javax.jmi.reflect.RefClass
{
  final java.lang.String[] QUALIFIED_NAME_MOF = new java.lang.String[]{"bi", "whm", "DWBHierarchy"};
  final java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.whm.DwbhierarchyClass";

  // factory methods
  Dwbhierarchy createDwbhierarchy();
  /**
   * The argument order differs from DataTransferProcessClass: modelerName comes second, and
   * modelObjectName and modelerDescription appear in place of technicalName and logicalSystem.
   * Positional calls copied between the two factories would therefore misplace arguments. package_
   * avoids the keyword package, and value comes last.
   */
  Dwbhierarchy createDwbhierarchy(java.lang.String name
                                , java.lang.String modelerName
                                , com.sap.ip.bi.core.TlogoKind objectType
                                , java.lang.String modelObjectName
                                , boolean isTemplate
                                , java.lang.String sourceSystem
                                , java.lang.String sourceName
                                , java.lang.String sourceType
                                , java.lang.String modelerDescription
                                , com.sap.ip.bi.core.ObjectStatusKind objectStatus
                                , com.sap.ip.bi.core.ObjectVersionKind objectVersion
                                , java.lang.String masterLanguage
                                , java.lang.String createdBy
                                , java.lang.String createdOn
                                , java.lang.String changedOn
                                , com.sap.ip.bi.core.OriginKind objectOrigin
                                , java.lang.String package_
                                , org.omg.cwm.objectmodel.core.VisibilityKind visibility
                                , boolean isLocked
                                , java.util.Collection value);

}
