package com.sap.ip.bi.bics.dataaccess.consumer.selector.exitvector;

/**
 * Settings of an exit vector. Each kind of exit vector (dynamic grid, insert column, ...) has its
 * own sub-interface with its setters.
 */
public interface IExitVectorSettings {
}
