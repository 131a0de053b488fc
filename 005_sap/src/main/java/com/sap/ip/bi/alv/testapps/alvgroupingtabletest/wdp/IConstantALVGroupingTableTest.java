/*
 * Declares an empty constants interface for the component.
 */
package com.sap.ip.bi.alv.testapps.alvgroupingtabletest.wdp;

public interface IConstantALVGroupingTableTest {}
