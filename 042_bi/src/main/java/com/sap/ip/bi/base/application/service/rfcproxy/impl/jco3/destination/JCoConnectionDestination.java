package com.sap.ip.bi.base.application.service.rfcproxy.impl.jco3.destination;

/**
 * This class is responsible for registration of <code>IJCoDestinationProvider</code>.
 * Only one destination data provider can be registered. 
 */
public class JCoConnectionDestination {

    /** The registered destination data provider. */
    private static IJCoDestinationProvider destinationProvider;

    /**
     * Registers a destination data provider.
     *
     * @param destinationProvider
     *            a new destination data provider which should replace the
     *            previous one
     */
    public static void registerDestinationDataProvider(final IJCoDestinationProvider destinationProvider) {
        // Replaces any earlier provider. Passing null leaves no provider registered.
        JCoConnectionDestination.destinationProvider = destinationProvider;
    }

    /**
     * Gets the registered destination data provider.
     *
     * @return the registered destination data provider.
     */
    public static IJCoDestinationProvider getDestinationDataProvider() {
        // Returns null until a provider has been registered.
        return destinationProvider;
    }

}
