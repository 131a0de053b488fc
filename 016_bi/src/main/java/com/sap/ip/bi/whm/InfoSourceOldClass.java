/*
 * JMI factory proxy creating InfoSourceOld elements, either with no attributes or with every
 * listed BI object attribute at once.
 */
package com.sap.ip.bi.whm;

import com.sap.ip.bi.core.ObjectStatusKind;
import com.sap.ip.bi.core.ObjectVersionKind;
import com.sap.ip.bi.core.OriginKind;
import com.sap.ip.bi.core.TlogoKind;

import javax.jmi.reflect.RefClass;

import org.omg.cwm.objectmodel.core.VisibilityKind;

public interface InfoSourceOldClass extends RefClass
{
    /**
     * Same MOF path as the InfoSourceOld element; the Java constant names this factory.
     */
    static final String[] QUALIFIED_NAME_MOF = new String[] {"bi", "whm", "InfoSourceOld"};
    static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.whm.InfoSourceOldClass";

    InfoSourceOld createInfoSourceOld();

    /**
     * Positional arguments; mixing up adjacent Strings such as owner and language compiles without
     * warning.
     */
    InfoSourceOld createInfoSourceOld(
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
