/*
 * Stand-in for the portal connector service (com.torberel.portal.ivs.cg), which gives the gateway.
 */
package com.torberel.portal.ivs.cg;

public interface IConnectorService {
	IConnectorGatewayService getIConnectorGatewayService();
}
