/*
 * Base service whose shutdown does nothing unless a subclass overrides it.
 */
package com.sap.ip.bi.base.service;

public class CoreService implements ICoreService {

	public void serviceShutdown() {
	}
}
