package com.sap.ip.bi.base.service;

/**
 * BrowserTypeService calls serviceShutdown on its instance when that instance is released.
 */
public interface ICoreService {
	/** Shuts down this service */
	public void serviceShutdown();
}
