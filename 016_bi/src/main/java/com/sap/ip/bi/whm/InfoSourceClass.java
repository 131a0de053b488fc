/*
 * JMI class proxy that creates InfoSource elements, either empty or with the full BI object
 * attribute list. The DataSource link is not among the arguments.
 */
package com.sap.ip.bi.whm;

import com.sap.ip.bi.core.ObjectStatusKind;
import com.sap.ip.bi.core.ObjectVersionKind;
import com.sap.ip.bi.core.OriginKind;
import com.sap.ip.bi.core.TlogoKind;

import javax.jmi.reflect.RefClass;

import org.omg.cwm.objectmodel.core.VisibilityKind;

public interface InfoSourceClass extends RefClass
{
    /**
     * The modelled element's path, bi/whm/InfoSource, differs from the Java name of this factory
     * below.
     */
    static final String[] QUALIFIED_NAME_MOF = new String[] {"bi", "whm", "InfoSource"};
    static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.whm.InfoSourceClass";

    InfoSource createInfoSource();

    /**
     * Arguments are matched by position only, so keep the declared order of the String parameters.
     */
    InfoSource createInfoSource(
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
