package com.sap.ip.bi.bics.dataaccess.consumer.base;

/**
 * Used for example to synchronize states of old/new objects.
 */
public interface ISynchronizer {

	/**
	 * Synchronizes state from internal to external representation.
	 * Data representation on the frontend (internal objects) is the master copy.
	 */
	public void internalToExternal();

	/**
	 * Synchronizes state from external to internal representation.
	 * Data representation on the backend (external objects) is the master copy.
	 */
	public void externalToInternal();
}
