/*
 * Inside this package the name Object refers to this type, so code here must qualify
 * java.lang.Object.
 */
package com.sap.ip.bi.authorization;

public interface Object extends com.sap.ip.bi.core.Object {
    String[] QUALIFIED_NAME_MOF = { "bi", "authorization", "Object" };
    String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.authorization.Object";
}
