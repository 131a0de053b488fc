/*
 * JMI class proxy creating InfoPackage elements. The no-argument form leaves attributes unset, and
 * the long form sets every listed BI object attribute at creation.
 */
package com.sap.ip.bi.whm;

import com.sap.ip.bi.core.ObjectStatusKind;
import com.sap.ip.bi.core.ObjectVersionKind;
import com.sap.ip.bi.core.OriginKind;
import com.sap.ip.bi.core.TlogoKind;

import javax.jmi.reflect.RefClass;

import org.omg.cwm.objectmodel.core.VisibilityKind;

public interface InfoPackageClass extends RefClass
{
    /**
     * The MOF path is shared with InfoPackage itself; only QUALIFIED_NAME_JAVA distinguishes this
     * factory.
     */
    static final String[] QUALIFIED_NAME_MOF = new String[] {"bi", "whm", "InfoPackage"};
    static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.whm.InfoPackageClass";

    InfoPackage createInfoPackage();

    /**
     * Parameters bind by position, so swapping any two String arguments still compiles and goes
     * unnoticed.
     */
    InfoPackage createInfoPackage(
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
