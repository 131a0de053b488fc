/*
 * JMI class proxy that creates ExtractStructure elements. The element is also a relational Table,
 * and its full creation method takes extra arguments for that.
 */
package com.sap.ip.bi.whm;

import com.sap.ip.bi.core.ObjectStatusKind;
import com.sap.ip.bi.core.ObjectVersionKind;
import com.sap.ip.bi.core.OriginKind;
import com.sap.ip.bi.core.TlogoKind;

import javax.jmi.reflect.RefClass;

import org.omg.cwm.objectmodel.core.VisibilityKind;

public interface ExtractStructureClass extends RefClass
{
    static final String[] QUALIFIED_NAME_MOF = new String[] {"bi", "whm", "ExtractStructure"};
    static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.whm.ExtractStructureClass";

    ExtractStructure createExtractStructure();

    /**
     * After the usual BI object attributes, three more follow isScorecard: isPersistent, a String
     * columns value, and isIndexed. Callers must pass all three in this order.
     */
    ExtractStructure createExtractStructure(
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
      boolean isScorecard,
      boolean isPersistent,
      String columns,
      boolean isIndexed
    );
}
