/*
 * Class proxy that creates CalculatedKeyFigure instances, with defaults or with every inherited
 * attribute supplied.
 */
package com.sap.ip.bi.bex;

import org.omg.cwm.objectmodel.core.VisibilityKind;

public interface CalculatedKeyFigureClass extends javax.jmi.reflect.RefClass {
    String[] QUALIFIED_NAME_MOF = { "bi", "bex", "CalculatedKeyFigure" };
    String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.bex.CalculatedKeyFigureClass";

    com.sap.ip.bi.bex.CalculatedKeyFigure createCalculatedKeyFigure();

    /**
     * The nineteen arguments are the inherited core attributes in the shared order. This subtype
     * declares no attributes of its own, so nothing follows isDerived.
     */
    com.sap.ip.bi.bex.CalculatedKeyFigure createCalculatedKeyFigure(java.lang.String name, java.lang.String alias,
            com.sap.ip.bi.core.TlogoKind tlogo, java.lang.String description, boolean isAbstract,
            java.lang.String language, java.lang.String author, java.lang.String createdBy, java.lang.String changedBy,
            com.sap.ip.bi.core.ObjectStatusKind status, com.sap.ip.bi.core.ObjectVersionKind version,
            java.lang.String originalName, java.lang.String externalId, java.lang.String comment,
            java.lang.String label, com.sap.ip.bi.core.OriginKind origin, java.lang.String namespace,
            VisibilityKind visibility, boolean isDerived);
}
