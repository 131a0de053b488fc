/*
 * Holds one process-wide IBAEDestinationProvider in a static field: registering replaces any
 * earlier provider, and the getter returns null until a provider is registered.
 */
package com.sap.ip.bi.bics.service.connection.bae.destination;

import com.sap.ip.bi.bics.service.connection.bae.IBAEDestinationProvider;

public class BAEConnectionDestination
{
    private static IBAEDestinationProvider destinationProvider;

    public static void registerDestinationDataProvider(IBAEDestinationProvider inDestinationProvider) 
    {
        destinationProvider = inDestinationProvider;
    }

    public static IBAEDestinationProvider getDestinationDataProvider()
    {
        return destinationProvider;
    }
    
}
