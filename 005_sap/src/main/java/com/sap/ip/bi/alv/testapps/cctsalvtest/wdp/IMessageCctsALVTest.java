/*
 * An empty interface with no members; a class implementing it gains no fields or methods.
 */
package com.sap.ip.bi.alv.testapps.cctsalvtest.wdp;

public interface IMessageCctsALVTest {
}
