package com.sap.ip.bi.alv.testapps.wdtable.wdp;

/**
 * Constant Interface
 */
public interface IConstantWDTable {
}
