/*
 * Authorization element type of the model, adding nothing to the core Object members.
 */
package com.sap.ip.bi.authorization;

public interface Authorization extends com.sap.ip.bi.core.Object {
    String[] QUALIFIED_NAME_MOF = { "bi", "authorization", "Authorization" };
    String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.authorization.Authorization";
}
