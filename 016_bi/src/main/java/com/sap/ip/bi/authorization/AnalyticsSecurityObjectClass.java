/*
 * Class proxy that creates AnalyticsSecurityObject instances, either with default attribute values
 * or with every settable attribute supplied at once.
 */
package com.sap.ip.bi.authorization;

import org.omg.cwm.objectmodel.core.VisibilityKind;

public interface AnalyticsSecurityObjectClass extends javax.jmi.reflect.RefClass {
    String[] QUALIFIED_NAME_MOF = { "bi", "authorization", "AnalyticsSecurityObject" };
    String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.authorization.AnalyticsSecurityObjectClass";

    com.sap.ip.bi.authorization.AnalyticsSecurityObject createAnalyticsSecurityObject();

    /**
     * Takes nineteen attribute values in a fixed order, from name through isDerived. Most are
     * plain strings, so swapping two neighbouring arguments still compiles but stores the values
     * in the wrong attributes.
     */
    com.sap.ip.bi.authorization.AnalyticsSecurityObject createAnalyticsSecurityObject(java.lang.String name,
            java.lang.String alias, com.sap.ip.bi.core.TlogoKind tlogo, java.lang.String description, boolean isAbstract,
            java.lang.String language, java.lang.String author, java.lang.String createdBy, java.lang.String changedBy,
            com.sap.ip.bi.core.ObjectStatusKind status, com.sap.ip.bi.core.ObjectVersionKind version,
            java.lang.String originalName, java.lang.String externalId, java.lang.String comment, java.lang.String label,
            com.sap.ip.bi.core.OriginKind origin, java.lang.String namespace, VisibilityKind visibility, boolean isDerived);
}
