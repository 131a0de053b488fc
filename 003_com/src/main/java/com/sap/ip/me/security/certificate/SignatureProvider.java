/*
 * Maps the Signature algorithm NONEwithRSA to MISignature; CertificateManagerSpi inserts this
 * provider at position 1 so lookups of that algorithm reach it first.
 */
package com.sap.ip.me.security.certificate;

import java.security.Provider;

public final class SignatureProvider extends Provider {
    
    public SignatureProvider() {
        super("MicrosoftRSASign", 1.0, "SignatureProvider implements "
                    +"Microsoft RSA Signature");
        put("Signature.NONEwithRSA", "com.sap.ip.me.security.certificate."
                                    +"MISignature");
    }    
}
