/*
 * Declares an empty interface that has no members.
 */
package com.sap.ip.bi.alv.testapps.alvselectiontest.wdp;

public interface IMessageALVSelectionTest {
}
