/*
 * Authorization model element with no members of its own beyond those of the core Object type.
 */
package com.sap.ip.bi.authorization;

public interface AnalyticsSecurityObject extends com.sap.ip.bi.core.Object {
    String[] QUALIFIED_NAME_MOF = { "bi", "authorization", "AnalyticsSecurityObject" };
    String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.authorization.AnalyticsSecurityObject";
}
