/*
 * Stand-in for the application server's key storage service (com.sap.engine.interfaces.keystore),
 * bound in the naming as "interfaces/keystore_api": the keystore views of the server by name, held
 * in memory.
 */
package com.sap.engine.interfaces.keystore;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.util.HashMap;
import java.util.Map;

public class KeystoreManager {
	private final Map<String, KeyStore> keystores = new HashMap<String, KeyStore>();
	private final SecurityConnector securityConnector = new SecurityConnector();

	public synchronized KeyStore getKeystore(String name) throws KeyStoreException {
		KeyStore keystore = keystores.get(name);
		if (keystore == null) {
			keystore = KeyStore.getInstance(KeyStore.getDefaultType());
			try {
				keystore.load(null, null);
			} catch (Exception e) {
				throw new KeyStoreException(e);
			}
			keystores.put(name, keystore);
		}
		return keystore;
	}

	public SecurityConnector getSecurityConnector() {
		return securityConnector;
	}
}
