/*
 * Leaves both lookups abstract. A caller first reads getNativeInterfaces and then passes one of
 * those names to getNative.
 */
package com.sap.ip.bi.sdk.dac.connector.impl;

import com.sap.ip.bi.sdk.exception.BIConnectorException;
import com.torberel.connector.connection.INative;

import java.util.Set;

/**
 * Base of the native-access facades of the connectors: the names of the
 * native interfaces a connection offers, and the object behind each.
 */
public abstract class BINative implements INative {

	public abstract Set getNativeInterfaces();

	public abstract Object getNative(String interfaceName) throws BIConnectorException;
}
