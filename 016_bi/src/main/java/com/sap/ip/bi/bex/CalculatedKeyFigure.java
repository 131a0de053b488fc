/*
 * Key-figure element of the bex area, a subtype of Element with no added members.
 */
package com.sap.ip.bi.bex;

public interface CalculatedKeyFigure extends com.sap.ip.bi.bex.Element {
    String[] QUALIFIED_NAME_MOF = { "bi", "bex", "CalculatedKeyFigure" };
    String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.bex.CalculatedKeyFigure";
}
