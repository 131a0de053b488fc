/*
 * Factory proxy, a JMI RefClass, that creates ErpSystem elements. The no-argument method takes no
 * attribute values, while the long form supplies every listed attribute when the element is
 * created.
 */
package com.sap.ip.bi.whm;

import com.sap.ip.bi.core.ObjectStatusKind;
import com.sap.ip.bi.core.ObjectVersionKind;
import com.sap.ip.bi.core.OriginKind;
import com.sap.ip.bi.core.TlogoKind;

import javax.jmi.reflect.RefClass;

import org.omg.cwm.objectmodel.core.VisibilityKind;

public interface ErpSystemClass extends RefClass
{
    /**
     * The MOF path names the modelled class ErpSystem, whereas QUALIFIED_NAME_JAVA names this
     * factory interface, so the two constants refer to different types.
     */
    static final String[] QUALIFIED_NAME_MOF = new String[] {"bi", "whm", "ErpSystem"};
    static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.whm.ErpSystemClass";

    ErpSystem createErpSystem();

    /**
     * Arguments bind to attributes by position; many are Strings, so swapping two of them still
     * compiles.
     */
    ErpSystem createErpSystem(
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
