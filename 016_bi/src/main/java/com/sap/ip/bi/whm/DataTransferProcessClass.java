/*
 * Class proxy that creates DataTransferProcess objects through two factory methods. One takes no
 * arguments; the other takes every core object attribute followed by the process's own type, delta
 * flag, package size and extraction mode. The Transformation reference is not among the arguments,
 * so it is set after creation.
 */
package com.sap.ip.bi.whm;

public interface DataTransferProcessClass extends javax.jmi.reflect.RefClass
{
  final java.lang.String[] QUALIFIED_NAME_MOF = new java.lang.String[]{"bi", "whm", "DataTransferProcess"};
  final java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.whm.DataTransferProcessClass";

  // factory methods
  DataTransferProcess createDataTransferProcess();
  /**
   * Arguments start with the name and the core object attributes: object type, status, version,
   * origin, and the creation and change data as Strings. Visibility and isLocked follow, and the
   * four DataTransferProcess attributes come last. package_ carries a trailing underscore because
   * package is a Java keyword, and packagesize feeds getPackageSize. createdOn and changedOn are
   * plain Strings, so this signature checks no date format.
   */
  DataTransferProcess createDataTransferProcess(java.lang.String name
                                              , java.lang.String technicalName
                                              , com.sap.ip.bi.core.TlogoKind objectType
                                              , java.lang.String logicalSystem
                                              , boolean isTemplate
                                              , java.lang.String sourceSystem
                                              , java.lang.String sourceName
                                              , java.lang.String sourceType
                                              , java.lang.String modelerName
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
                                              , DataTransferProcessType type
                                              , boolean deltaOnlyOnce
                                              , int packagesize
                                              , ExtractionModeType extractionMode);

}
