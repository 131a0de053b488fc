/*
 * Report element that extends core Object directly rather than the bex Element type.
 */
package com.sap.ip.bi.bex;

public interface CrystalReport extends com.sap.ip.bi.core.Object {
    String[] QUALIFIED_NAME_MOF = { "bi", "bex", "CrystalReport" };
    String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.bex.CrystalReport";
}
