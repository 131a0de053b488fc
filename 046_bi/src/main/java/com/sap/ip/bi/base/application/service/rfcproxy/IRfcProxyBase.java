/*
 * Adds an explicit destroy step to the RFC proxy contract.
 */
package com.sap.ip.bi.base.application.service.rfcproxy;

public interface IRfcProxyBase extends IRfcProxy
{

	public void destroy();

}
