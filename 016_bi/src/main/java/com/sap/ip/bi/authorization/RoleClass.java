/*
 * Class proxy that creates Role instances, through a no-argument factory or one supplying every
 * attribute.
 */
package com.sap.ip.bi.authorization;

import org.omg.cwm.objectmodel.core.VisibilityKind;

public interface RoleClass extends javax.jmi.reflect.RefClass {
    String[] QUALIFIED_NAME_MOF = { "bi", "authorization", "Role" };
    String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.authorization.RoleClass";

    com.sap.ip.bi.authorization.Role createRole();

    /**
     * The nineteen arguments keep the shared order used across this area. Strings such as
     * createdBy and changedBy sit next to each other, so their order is easy to confuse.
     */
    com.sap.ip.bi.authorization.Role createRole(java.lang.String name, java.lang.String alias,
            com.sap.ip.bi.core.TlogoKind tlogo, java.lang.String description, boolean isAbstract,
            java.lang.String language, java.lang.String author, java.lang.String createdBy, java.lang.String changedBy,
            com.sap.ip.bi.core.ObjectStatusKind status, com.sap.ip.bi.core.ObjectVersionKind version,
            java.lang.String originalName, java.lang.String externalId, java.lang.String comment,
            java.lang.String label, com.sap.ip.bi.core.OriginKind origin, java.lang.String namespace,
            VisibilityKind visibility, boolean isDerived);
}
