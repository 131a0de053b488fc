/*
 * Common supertype for bex elements such as Query and Formula; it adds nothing to core Object.
 */
package com.sap.ip.bi.bex;

public interface Element extends com.sap.ip.bi.core.Object {
    String[] QUALIFIED_NAME_MOF = { "bi", "bex", "Element" };
    String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.bex.Element";
}
