/*
 * Declares a core service whose one task is producing a JCo server function handler on request.
 */
package com.sap.ip.bi.base.application.service.rfcproxy.impl.jco3.server;

import com.sap.conn.jco.server.JCoServerFunctionHandler;
import com.sap.ip.bi.base.service.ICoreService;

public interface IJco3ServerFunctionHandlerFactoryService extends ICoreService {

	public JCoServerFunctionHandler createJcoServerFunctionHandler();

}
