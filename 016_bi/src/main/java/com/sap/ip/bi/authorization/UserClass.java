/*
 * Class proxy that creates User instances, either with defaults or with every attribute set at
 * creation.
 */
package com.sap.ip.bi.authorization;

import org.omg.cwm.objectmodel.core.VisibilityKind;

public interface UserClass extends javax.jmi.reflect.RefClass {
    String[] QUALIFIED_NAME_MOF = { "bi", "authorization", "User" };
    String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.authorization.UserClass";

    com.sap.ip.bi.authorization.User createUser();

    /**
     * Takes the same nineteen attributes, in the same order, as the other authorization factories.
     * The typed arguments catch some ordering mistakes, but the run of consecutive strings does
     * not.
     */
    com.sap.ip.bi.authorization.User createUser(java.lang.String name, java.lang.String alias,
            com.sap.ip.bi.core.TlogoKind tlogo, java.lang.String description, boolean isAbstract,
            java.lang.String language, java.lang.String author, java.lang.String createdBy, java.lang.String changedBy,
            com.sap.ip.bi.core.ObjectStatusKind status, com.sap.ip.bi.core.ObjectVersionKind version,
            java.lang.String originalName, java.lang.String externalId, java.lang.String comment,
            java.lang.String label, com.sap.ip.bi.core.OriginKind origin, java.lang.String namespace,
            VisibilityKind visibility, boolean isDerived);
}
