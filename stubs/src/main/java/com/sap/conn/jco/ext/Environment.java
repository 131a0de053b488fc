/*
 * Stand-in for the RFC connector library, version 3 (com.sap.conn.jco.ext): the providers that the
 * application registers for destination and server properties and for sessions. Each can be
 * registered once.
 */
package com.sap.conn.jco.ext;

public final class Environment {

	/**
	 * This stub has no unregister methods, unlike the library's Environment, so a provider once
	 * registered here stays for the life of the class loader.
	 */
	private static DestinationDataProvider destinationDataProvider;
	private static ServerDataProvider serverDataProvider;
	private static SessionReferenceProvider sessionReferenceProvider;

	private Environment() {}

	public static synchronized void registerDestinationDataProvider(DestinationDataProvider provider) {
		if (destinationDataProvider != null)
			throw new IllegalStateException("DestinationDataProvider already registered");
		destinationDataProvider = provider;
	}

	public static synchronized boolean isDestinationDataProviderRegistered() {
		return destinationDataProvider != null;
	}

	public static synchronized DestinationDataProvider getDestinationDataProvider() {
		return destinationDataProvider;
	}

	public static synchronized void registerServerDataProvider(ServerDataProvider provider) {
		if (serverDataProvider != null)
			throw new IllegalStateException("ServerDataProvider already registered");
		serverDataProvider = provider;
	}

	public static synchronized boolean isServerDataProviderRegistered() {
		return serverDataProvider != null;
	}

	public static synchronized ServerDataProvider getServerDataProvider() {
		return serverDataProvider;
	}

	public static synchronized void registerSessionReferenceProvider(SessionReferenceProvider provider) {
		if (sessionReferenceProvider != null)
			throw new IllegalStateException("SessionReferenceProvider already registered");
		sessionReferenceProvider = provider;
	}

	public static synchronized boolean isSessionReferenceProviderRegistered() {
		return sessionReferenceProvider != null;
	}

	public static synchronized SessionReferenceProvider getSessionReferenceProvider() {
		return sessionReferenceProvider;
	}
}
