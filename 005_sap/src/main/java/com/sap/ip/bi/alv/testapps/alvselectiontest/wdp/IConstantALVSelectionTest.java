/*
 * Declares an empty interface that holds no constants and no methods.
 */
package com.sap.ip.bi.alv.testapps.alvselectiontest.wdp;

public interface IConstantALVSelectionTest {
}
