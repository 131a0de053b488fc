/*
 * Class proxy that creates plain Element instances, with defaults or with full attributes.
 */
package com.sap.ip.bi.bex;

import org.omg.cwm.objectmodel.core.VisibilityKind;

public interface ElementClass extends javax.jmi.reflect.RefClass {
    String[] QUALIFIED_NAME_MOF = { "bi", "bex", "Element" };
    String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.bex.ElementClass";

    com.sap.ip.bi.bex.Element createElement();

    /**
     * The nineteen arguments are the core attributes shared by all Element subtypes. Subtype
     * factories repeat this list, and QueryClass adds its own attributes after it.
     */
    com.sap.ip.bi.bex.Element createElement(java.lang.String name, java.lang.String alias,
            com.sap.ip.bi.core.TlogoKind tlogo, java.lang.String description, boolean isAbstract,
            java.lang.String language, java.lang.String author, java.lang.String createdBy, java.lang.String changedBy,
            com.sap.ip.bi.core.ObjectStatusKind status, com.sap.ip.bi.core.ObjectVersionKind version,
            java.lang.String originalName, java.lang.String externalId, java.lang.String comment,
            java.lang.String label, com.sap.ip.bi.core.OriginKind origin, java.lang.String namespace,
            VisibilityKind visibility, boolean isDerived);
}
