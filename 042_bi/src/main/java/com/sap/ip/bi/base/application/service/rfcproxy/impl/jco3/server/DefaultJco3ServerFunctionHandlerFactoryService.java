/*
 * Supplies the default factory service, which gives JCo a new Jco3ServerFunctionHandler on every
 * call; init installs it once as the shared singleton under MONITOR_LOCK.
 */
package com.sap.ip.bi.base.application.service.rfcproxy.impl.jco3.server;

import com.sap.conn.jco.server.JCoServerFunctionHandler;

public class DefaultJco3ServerFunctionHandlerFactoryService extends Jco3ServerFunctionHandlerFactoryService {

	/**
	 * Initialize DefaultJco3ServerFunctionHandlerFactoryService class with
	 * singleton instance.
	 */
	public static void init() {
		synchronized (MONITOR_LOCK) {
			// The check and the install happen under one lock, so a repeated or concurrent init
			// keeps the instance already set.
			if (getInstance() == null) {
				setInstance(new DefaultJco3ServerFunctionHandlerFactoryService());
			}
		}
	}

	protected DefaultJco3ServerFunctionHandlerFactoryService() {
	}

	public JCoServerFunctionHandler createJcoServerFunctionHandler() {
		return new Jco3ServerFunctionHandler();
	}

}
