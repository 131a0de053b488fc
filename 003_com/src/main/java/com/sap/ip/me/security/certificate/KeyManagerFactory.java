package com.sap.ip.me.security.certificate;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactorySpi;
import javax.net.ssl.ManagerFactoryParameters;
import javax.net.ssl.X509KeyManager;

import java.security.KeyStore;
import java.security.KeyStoreException;

/**
 * Overrides the standard KeyManagerFactory to enable the use of the Microsoft 
 * Certificate Store capabilities.
 */
public final class KeyManagerFactory extends KeyManagerFactorySpi {
    
    /**
     * Null until engineInit runs.
     */
    private X509KeyManager keyManager;

    /**
     * Public constructor.
     */
    public KeyManagerFactory() {
        super();
    }

    /**
     * Initialize a new KeyManagerFactory.
     *
     * @param keyStore ignored.
     * @param secret ignored.
     * @exception KeyStoreException if an error occurs
     */
    protected void engineInit(KeyStore keyStore, char[] secret)
	throws KeyStoreException {
        // Both arguments are ignored. Each init replaces the key manager with a new MIKeyManager
        // built from nulls.
        keyManager= new MIKeyManager(null, null);
    }

    /**
     * Return the KeyManagers created.
     */
    protected void engineInit(ManagerFactoryParameters spec) {
        keyManager= new MIKeyManager(null, null);
    }

    protected KeyManager[] engineGetKeyManagers() {
	// One-element array whose element is null if engineInit has not run.
	return new KeyManager[] {keyManager };
    }
}
