/*
 * Package proxy for the authorization area, returning the class proxy for each of its six element
 * types; callers create users, roles, profiles and the rest through these proxies rather than by
 * constructing objects directly.
 */
package com.sap.ip.bi.authorization;

public interface AuthorizationPackage extends javax.jmi.reflect.RefPackage {
    String[] QUALIFIED_NAME_MOF = { "bi", "authorization" };
    String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.authorization.AuthorizationPackage";

    com.sap.ip.bi.authorization.ObjectClass getObject();

    com.sap.ip.bi.authorization.AuthorizationClass getAuthorization();

    com.sap.ip.bi.authorization.ProfileClass getProfile();

    com.sap.ip.bi.authorization.RoleClass getRole();

    com.sap.ip.bi.authorization.UserClass getUser();

    com.sap.ip.bi.authorization.AnalyticsSecurityObjectClass getAnalyticsSecurityObject();
}
