/*
 * Buffers every update byte in memory and passes the buffer to the native store when signing. Both
 * init and sign reset the buffer, so each signature covers only the bytes since the last init or
 * sign. Verification and parameters always throw.
 */
package com.sap.ip.me.security.certificate;

import java.io.ByteArrayOutputStream;
import java.security.InvalidKeyException;
import java.security.InvalidParameterException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SignatureException;
import java.security.SignatureSpi;

/**
 * NONEwithRSA signature (registered by SignatureProvider) made by the device's
 * certificate store: the data given is the hash already computed by the caller,
 * and the native interface signs it with the private key of the store, which
 * MIKeyManager hands out only as a handle without encoding. Other keys, and
 * verification, are left to the other providers.
 */
public final class MISignature extends SignatureSpi {

    /**
     * Collects the caller's bytes as they are; no hashing happens in this class.
     */
    private final ByteArrayOutputStream hash = new ByteArrayOutputStream();

    public MISignature() {
        super();
    }

    protected void engineInitSign(PrivateKey privateKey) throws InvalidKeyException {
        // Accepts only keys whose encoding is null. A null key, or any key that exposes an
        // encoding, is refused.
        if (privateKey == null || privateKey.getEncoded() != null) {
            throw new InvalidKeyException("Only the key of the certificate store is signed here");
        }
        // Discards bytes left over from an earlier signature that was never finished.
        hash.reset();
    }

    protected void engineInitVerify(PublicKey publicKey) throws InvalidKeyException {
        throw new InvalidKeyException("Verification is not done by the certificate store");
    }

    protected void engineUpdate(byte b) {
        hash.write(b);
    }

    protected void engineUpdate(byte[] b, int off, int len) {
        hash.write(b, off, len);
    }

    protected byte[] engineSign() throws SignatureException {
        try {
            // The buffered bytes go to the native store unchanged, and its result is returned as
            // the signature.
            byte[] signature = CertificateManagerSpi.nativeInterface.rsaSignHash(hash.toByteArray());
            if (signature == null) {
                throw new SignatureException("The certificate store did not sign the data");
            }
            return signature;
        } catch (UnsatisfiedLinkError error) {
            throw new SignatureException("MI crypto lib is not available");
        } finally {
            // Clears the buffer even when signing fails, so the next signature starts empty.
            hash.reset();
        }
    }

    protected boolean engineVerify(byte[] sigBytes) throws SignatureException {
        throw new SignatureException("Verification is not done by the certificate store");
    }

    protected void engineSetParameter(String param, Object value) {
        // InvalidParameterException is unchecked, so it propagates even though the method declares
        // no throws clause.
        throw new InvalidParameterException("No parameters");
    }

    protected Object engineGetParameter(String param) {
        throw new InvalidParameterException("No parameters");
    }
}
