/*
 * Implemented by ConnectorConnection, whose info supplies the locale for its messages.
 */
package com.sap.ip.bi.sdk.dac.connector.impl;

import javax.resource.ResourceException;

/**
 * A connection object that tells its connection info.
 */
public interface IBIConnectionDetails {

	IBIConnectionInfo getConnectionInfo() throws ResourceException;
}
