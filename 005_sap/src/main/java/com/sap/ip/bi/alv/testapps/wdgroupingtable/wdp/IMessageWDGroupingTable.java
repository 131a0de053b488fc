/*
 * Empty interface that declares no message keys for the grouping table component.
 */
package com.sap.ip.bi.alv.testapps.wdgroupingtable.wdp;

public interface IMessageWDGroupingTable {
}
