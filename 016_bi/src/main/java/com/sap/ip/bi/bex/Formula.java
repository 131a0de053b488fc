/*
 * Formula element of the bex area, an Element subtype with no added members.
 */
package com.sap.ip.bi.bex;

public interface Formula extends com.sap.ip.bi.bex.Element {
    String[] QUALIFIED_NAME_MOF = { "bi", "bex", "Formula" };
    String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.bex.Formula";
}
