package com.sap.ip.mmr.bi.repository;

/**
 * Action of a call of the BI repository's remote service (RSO_MMR_RPC).
 */
public interface RemoteAction extends javax.jmi.reflect.RefEnum {
}
