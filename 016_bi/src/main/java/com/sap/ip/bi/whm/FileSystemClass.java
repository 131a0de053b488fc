/*
 * JMI class proxy that creates FileSystem elements, either with no attribute values or with every
 * listed attribute set at once.
 */
package com.sap.ip.bi.whm;

import com.sap.ip.bi.core.ObjectStatusKind;
import com.sap.ip.bi.core.ObjectVersionKind;
import com.sap.ip.bi.core.OriginKind;
import com.sap.ip.bi.core.TlogoKind;

import javax.jmi.reflect.RefClass;

import org.omg.cwm.objectmodel.core.VisibilityKind;

public interface FileSystemClass extends RefClass
{
    /**
     * Path of the modelled element bi/whm/FileSystem; the Java constant instead names this factory
     * interface.
     */
    static final String[] QUALIFIED_NAME_MOF = new String[] {"bi", "whm", "FileSystem"};
    static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.whm.FileSystemClass";

    FileSystem createFileSystem();

    /**
     * Values are bound by position, so keep the order of the many String arguments exactly as
     * declared.
     */
    FileSystem createFileSystem(
      String name,
      String description,
      TlogoKind tlogo,
      String owner,
      boolean active,
      String language,
      String author,
      String changedBy,
      String createdBy,
      ObjectStatusKind status,
      ObjectVersionKind version,
      String technicalType,
      String defaultTableAccessType,
      String defaultText,
      String defaultLongText,
      OriginKind originKind,
      String customizedObjectName,
      VisibilityKind annotationModel,
      boolean isScorecard
    );
}
