/*
 * Serves only the client side of X509KeyManager. Aliases and the certificate are read from the
 * native store, the server methods return null, and getPrivateKey returns a key with no encoding,
 * which MISignature accepts as the store's key. If the native library is missing, the methods
 * return null instead of failing.
 */
package com.sap.ip.me.security.certificate;

import java.io.ByteArrayInputStream;
import java.net.Socket;
import java.security.KeyStore;
import java.security.Principal;
import java.security.PrivateKey;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509KeyManager;

/**
 * Hands the client certificate of the device's certificate store "My" to
 * SSL connections. The certificates come from the native interface; the
 * private key never leaves the store: signing is done natively.
 */
public final class MIKeyManager implements X509KeyManager {

    private static final String STORE = "My";

    /**
     * The key store and the secret are ignored. All data comes from the native store.
     */
    public MIKeyManager(KeyStore keyStore, char[] secret) {
    }

    private String[] getAliases() {
        try {
            return CertificateManagerSpi.nativeInterface.getAliases(STORE);
        } catch (UnsatisfiedLinkError e) {
            return null;
        }
    }

    public String[] getClientAliases(String keyType, Principal[] issuers) {
        return getAliases();
    }

    public String chooseClientAlias(String[] keyTypes, Principal[] issuers, Socket socket) {
        String[] aliases = getAliases();
        // Takes the first alias of the store without looking at key types, issuers or socket. An
        // empty or null list gives null.
        return (aliases == null || aliases.length == 0) ? null : aliases[0];
    }

    public String[] getServerAliases(String keyType, Principal[] issuers) {
        return null;
    }

    public String chooseServerAlias(String keyType, Principal[] issuers, Socket socket) {
        return null;
    }

    public X509Certificate[] getCertificateChain(String alias) {
        try {
            byte[] certblob = CertificateManagerSpi.nativeInterface.getCert(STORE, alias);
            if (certblob == null) {
                return null;
            }
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            // The chain always has exactly one element: the certificate parsed from the native
            // bytes.
            return new X509Certificate[] {
                (X509Certificate) cf.generateCertificate(new ByteArrayInputStream(certblob))};
        } catch (UnsatisfiedLinkError e) {
            return null;
        } catch (Exception e) {
            // A failure to parse the certificate also gives null instead of an exception.
            return null;
        }
    }

    /**
     * The alias is not used. Every call returns a new handle of the same kind.
     */
    public PrivateKey getPrivateKey(final String alias) {
        // a handle only: the signature is made by the native store
        return new PrivateKey() {
            public String getAlgorithm() {
                return "RSA";
            }

            public String getFormat() {
                return null;
            }

            // This null encoding is what MISignature checks before it accepts the key.
            public byte[] getEncoded() {
                return null;
            }
        };
    }
}
