/*
 * Class proxy that creates Authorization instances, through a no-argument factory or one that
 * takes every attribute.
 */
package com.sap.ip.bi.authorization;

import org.omg.cwm.objectmodel.core.VisibilityKind;

public interface AuthorizationClass extends javax.jmi.reflect.RefClass {
    String[] QUALIFIED_NAME_MOF = { "bi", "authorization", "Authorization" };
    String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.authorization.AuthorizationClass";

    com.sap.ip.bi.authorization.Authorization createAuthorization();

    /**
     * The nineteen arguments follow the same order as the other factories in this area and end
     * with namespace, visibility and isDerived. The typed ones take TlogoKind, ObjectStatusKind,
     * ObjectVersionKind, OriginKind and VisibilityKind values.
     */
    com.sap.ip.bi.authorization.Authorization createAuthorization(java.lang.String name, java.lang.String alias,
            com.sap.ip.bi.core.TlogoKind tlogo, java.lang.String description, boolean isAbstract, java.lang.String language,
            java.lang.String author, java.lang.String createdBy, java.lang.String changedBy,
            com.sap.ip.bi.core.ObjectStatusKind status, com.sap.ip.bi.core.ObjectVersionKind version,
            java.lang.String originalName, java.lang.String externalId, java.lang.String comment,
            java.lang.String label, com.sap.ip.bi.core.OriginKind origin, java.lang.String namespace,
            VisibilityKind visibility, boolean isDerived);
}
