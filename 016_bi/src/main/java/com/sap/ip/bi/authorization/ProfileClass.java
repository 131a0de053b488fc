/*
 * Class proxy that creates Profile instances, either empty or with all nineteen attributes filled
 * in.
 */
package com.sap.ip.bi.authorization;

import org.omg.cwm.objectmodel.core.VisibilityKind;

public interface ProfileClass extends javax.jmi.reflect.RefClass {
    String[] QUALIFIED_NAME_MOF = { "bi", "authorization", "Profile" };
    String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.authorization.ProfileClass";

    com.sap.ip.bi.authorization.Profile createProfile();

    /**
     * Argument order matches the other authorization factories: identity strings first, then
     * status and version, then origin, namespace, visibility and isDerived. The two boolean
     * arguments are not adjacent.
     */
    com.sap.ip.bi.authorization.Profile createProfile(java.lang.String name, java.lang.String alias,
            com.sap.ip.bi.core.TlogoKind tlogo, java.lang.String description, boolean isAbstract,
            java.lang.String language, java.lang.String author, java.lang.String createdBy, java.lang.String changedBy,
            com.sap.ip.bi.core.ObjectStatusKind status, com.sap.ip.bi.core.ObjectVersionKind version,
            java.lang.String originalName, java.lang.String externalId, java.lang.String comment,
            java.lang.String label, com.sap.ip.bi.core.OriginKind origin, java.lang.String namespace,
            VisibilityKind visibility, boolean isDerived);
}
