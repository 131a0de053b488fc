/*
 * Class proxy that creates authorization Object instances, with default values or with all
 * attributes given.
 */
package com.sap.ip.bi.authorization;

import org.omg.cwm.objectmodel.core.VisibilityKind;

public interface ObjectClass extends javax.jmi.reflect.RefClass {
    String[] QUALIFIED_NAME_MOF = { "bi", "authorization", "Object" };
    String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.authorization.ObjectClass";

    com.sap.ip.bi.authorization.Object createObject();

    /**
     * Each argument sets the matching attribute of the new object. The two booleans sit far apart:
     * isAbstract is fifth and isDerived is nineteenth, so mixing them up still compiles.
     */
    com.sap.ip.bi.authorization.Object createObject(java.lang.String name, java.lang.String alias,
            com.sap.ip.bi.core.TlogoKind tlogo, java.lang.String description, boolean isAbstract,
            java.lang.String language, java.lang.String author, java.lang.String createdBy, java.lang.String changedBy,
            com.sap.ip.bi.core.ObjectStatusKind status, com.sap.ip.bi.core.ObjectVersionKind version,
            java.lang.String originalName, java.lang.String externalId, java.lang.String comment,
            java.lang.String label, com.sap.ip.bi.core.OriginKind origin, java.lang.String namespace,
            VisibilityKind visibility, boolean isDerived);
}
