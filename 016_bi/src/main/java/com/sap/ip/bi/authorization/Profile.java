/*
 * Profile element of the authorization area, with no members beyond the core Object ones.
 */
package com.sap.ip.bi.authorization;

public interface Profile extends com.sap.ip.bi.core.Object {
    String[] QUALIFIED_NAME_MOF = { "bi", "authorization", "Profile" };
    String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.authorization.Profile";
}
