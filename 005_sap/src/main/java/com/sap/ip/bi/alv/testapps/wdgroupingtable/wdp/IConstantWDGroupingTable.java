/*
 * Empty interface that declares no constants for the grouping table component.
 */
package com.sap.ip.bi.alv.testapps.wdgroupingtable.wdp;

public interface IConstantWDGroupingTable {
}
