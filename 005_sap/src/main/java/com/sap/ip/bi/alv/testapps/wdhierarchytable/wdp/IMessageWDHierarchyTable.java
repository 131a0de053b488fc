/*
 * Declares no members; an empty interface in this package.
 */
package com.sap.ip.bi.alv.testapps.wdhierarchytable.wdp;

public interface IMessageWDHierarchyTable {
}
