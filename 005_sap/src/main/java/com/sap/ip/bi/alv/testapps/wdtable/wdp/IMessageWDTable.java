package com.sap.ip.bi.alv.testapps.wdtable.wdp;

/**
 * Message Interface
 */
public interface IMessageWDTable {
}
