/*
 * Supplies the connection properties that describe one destination.
 */
package com.sap.ip.bi.bics.service.connection.bae;

import java.util.Properties;

public interface IBAEDestination
{
	public Properties getProperties();
}
