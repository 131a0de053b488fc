/*
 * Class proxy that creates Query instances, with defaults or with every settable attribute.
 */
package com.sap.ip.bi.bex;

import org.omg.cwm.objectmodel.core.VisibilityKind;

public interface QueryClass extends javax.jmi.reflect.RefClass {
    String[] QUALIFIED_NAME_MOF = { "bi", "bex", "Query" };
    String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.bex.QueryClass";

    com.sap.ip.bi.bex.Query createQuery();

    /**
     * Takes twenty-one arguments: the nineteen shared with the other bex factories, then
     * keyFigureLayoutKind and compuid, which Query declares itself. The info provider and the
     * collections are not parameters here; they are set afterwards through setInfoProvider and the
     * returned collections.
     */
    com.sap.ip.bi.bex.Query createQuery(java.lang.String name, java.lang.String alias,
            com.sap.ip.bi.core.TlogoKind tlogo, java.lang.String description, boolean isAbstract,
            java.lang.String language, java.lang.String author, java.lang.String createdBy, java.lang.String changedBy,
            com.sap.ip.bi.core.ObjectStatusKind status, com.sap.ip.bi.core.ObjectVersionKind version,
            java.lang.String originalName, java.lang.String externalId, java.lang.String comment,
            java.lang.String label, com.sap.ip.bi.core.OriginKind origin, java.lang.String namespace,
            VisibilityKind visibility, boolean isDerived, QueryElementLayoutKind keyFigureLayoutKind,
            java.lang.String compuid);
}
