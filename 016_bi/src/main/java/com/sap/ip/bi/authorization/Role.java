/*
 * Role element of the authorization area, with no members beyond the core Object ones.
 */
package com.sap.ip.bi.authorization;

public interface Role extends com.sap.ip.bi.core.Object {
    String[] QUALIFIED_NAME_MOF = { "bi", "authorization", "Role" };
    String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.authorization.Role";
}
