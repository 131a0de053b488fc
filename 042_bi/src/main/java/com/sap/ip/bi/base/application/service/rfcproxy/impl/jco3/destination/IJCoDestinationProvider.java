package com.sap.ip.bi.base.application.service.rfcproxy.impl.jco3.destination;

import com.sap.ip.bi.base.service.connection.impl.ConnectionException;

import java.util.Properties;

/**
 * An instance implementing this interface can be registered as a provider for
 * destination data.
 *
 */
public interface IJCoDestinationProvider {

    /**
     * Gets the destination data with the specified name.
     *
     * @param destinationName
     *            the name of the destination.
     * @param locale
     *            the locale in which texts for destination data should be
     *            provided.
     * @param exception
     *            a <code>ConnectionException</code> which holds the details of
     *            the connection to a SAP system.
     *
     * @return a <code>Properties</code> which holds destination data.
     */
    public Properties getDestination(String destinationName, String locale, ConnectionException exception);

}
