/*
 * JMI factory for InfoPackageGroup elements. One method creates an element without attribute
 * values, and the other sets all listed BI object attributes at once.
 */
package com.sap.ip.bi.whm;

import com.sap.ip.bi.core.ObjectStatusKind;
import com.sap.ip.bi.core.ObjectVersionKind;
import com.sap.ip.bi.core.OriginKind;
import com.sap.ip.bi.core.TlogoKind;

import javax.jmi.reflect.RefClass;

import org.omg.cwm.objectmodel.core.VisibilityKind;

public interface InfoPackageGroupClass extends RefClass
{
    /**
     * MOF path of the InfoPackageGroup element itself; QUALIFIED_NAME_JAVA names this factory
     * instead.
     */
    static final String[] QUALIFIED_NAME_MOF = new String[] {"bi", "whm", "InfoPackageGroup"};
    static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.whm.InfoPackageGroupClass";

    InfoPackageGroup createInfoPackageGroup();

    /**
     * Order is significant: defaultText and defaultLongText, among other String neighbours, can be
     * exchanged without a compile error.
     */
    InfoPackageGroup createInfoPackageGroup(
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
