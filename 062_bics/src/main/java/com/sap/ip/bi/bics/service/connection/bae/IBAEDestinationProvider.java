/*
 * Resolves an IBAEDestination from a destination name and a system id, with a ConnectionException
 * passed in alongside.
 */
package com.sap.ip.bi.bics.service.connection.bae;

import com.sap.ip.bi.base.service.connection.impl.ConnectionException;

public interface IBAEDestinationProvider
{
	public IBAEDestination getDestination(String destinationName, String systemId, ConnectionException e);
}
