/*
 * Provider named "KMF" that maps the KeyManagerFactory algorithm "KMF" to this package's
 * KeyManagerFactory, which CertificateManagerSpi requests.
 */
package com.sap.ip.me.security.certificate;

import java.security.Provider;

public final class KeyManagerProvider extends Provider {
    
    public KeyManagerProvider() {
        super("KMF", 1.0, "KMF implements MS Key Factory");
        put("KeyManagerFactory.KMF", "com.sap.ip.me.security.certificate."
                                    +"KeyManagerFactory");
    }
}
