/*
 * JMI class proxy that creates Event elements, either with no attribute values or with the full
 * attribute list in one call.
 */
package com.sap.ip.bi.whm;

import com.sap.ip.bi.core.ObjectStatusKind;
import com.sap.ip.bi.core.ObjectVersionKind;
import com.sap.ip.bi.core.OriginKind;
import com.sap.ip.bi.core.TlogoKind;

import javax.jmi.reflect.RefClass;

import org.omg.cwm.objectmodel.core.VisibilityKind;

public interface EventClass extends RefClass
{
    /**
     * The MOF name is the element's own path, bi/whm/Event, not the factory's, unlike
     * QUALIFIED_NAME_JAVA below.
     */
    static final String[] QUALIFIED_NAME_MOF = new String[] {"bi", "whm", "Event"};
    static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.whm.EventClass";

    Event createEvent();

    /**
     * Parameter order matters: the adjacent String parameters can be mixed up without any compile
     * error.
     */
    Event createEvent(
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
