/*
 * Gives access to an X.509 certificate through an iaik.x509.X509Certificate object that is loaded,
 * built and called only by reflection, so nothing here refers to that class at compile time. Both
 * constructors load the class by name: one parses the certificate from a stream through the
 * class's InputStream constructor, and the other stores a given Certificate as it is. Each
 * accessor looks up a no-argument method on the loaded class by name, invokes it on the stored
 * object, and casts or converts the result. Any exception from loading, lookup, invocation or
 * casting is rethrown as PortalRuntimeException with the same message, so callers see one
 * unchecked exception type.
 */
package com.sap.ip.bi.supportdesk.j2ee.impl.wrapper;

import com.torberel.portal.prt.runtime.PortalRuntimeException;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.Principal;
import java.security.cert.Certificate;
import java.util.Date;
import java.util.Locale;

/**
 * Wraps the iaik.x509.X509Certificate and accesses it through reflection only.
 */
public class X509CertificateWrapper {

    /**
     * Set by both constructors to the class loaded by name; every method lookup goes through it,
     * not through the stored object's runtime class.
     */
    private Class x509CertificateClass;
    private Object x509Certificate;

    public X509CertificateWrapper(InputStream inputStream) {
        try {
            x509CertificateClass = Class.forName("iaik.x509.X509Certificate");
            Constructor constructor = x509CertificateClass.getConstructor(new Class[] { InputStream.class });
            // That constructor reads the stream; this class neither closes it nor resets it.
            x509Certificate = constructor.newInstance(new Object[] { inputStream });
        }
        catch (Exception ex) {
            throw new PortalRuntimeException("Error during X509Certificate access", ex);
        }
    }

    /**
     * Assumes that certificate is of type iaik.x509.X509Certificate.
     */
    public X509CertificateWrapper(Certificate certificate) {
        try {
            x509CertificateClass = Class.forName("iaik.x509.X509Certificate");
            // The certificate is stored without a type check; if it is not an instance of the
            // loaded class, each later invoke throws IllegalArgumentException, which is rethrown
            // as PortalRuntimeException.
            x509Certificate = certificate;
        }
        catch (Exception ex) {
            throw new PortalRuntimeException("Error during X509Certificate access", ex);
        }
    }

    public Principal getIssuerDN() {
        try {
            // Reflection treats both the null parameter-type array and the null argument array as
            // "no arguments", so this resolves and calls the no-argument getter.
            Method getIssuerDNMethod = x509CertificateClass.getMethod("getIssuerDN", null);
            Object result = getIssuerDNMethod.invoke(x509Certificate, null);
            return (Principal) result;
        }
        catch (Exception ex) {
            throw new PortalRuntimeException("Error during X509Certificate access", ex);
        }
    }

    public Principal getSubjectDN() {
        try {
            Method getSubjectDNMethod = x509CertificateClass.getMethod("getSubjectDN", null);
            Object result = getSubjectDNMethod.invoke(x509Certificate, null);
            return (Principal) result;
        }
        catch (Exception ex) {
            throw new PortalRuntimeException("Error during X509Certificate access", ex);
        }
    }

    public String getSigAlgOID() {
        try {
            Method getSigAlgOIDMethod = x509CertificateClass.getMethod("getSigAlgOID", null);
            Object result = getSigAlgOIDMethod.invoke(x509Certificate, null);
            return (String) result;
        }
        catch (Exception ex) {
            throw new PortalRuntimeException("Error during X509Certificate access", ex);
        }
    }

    public Date getValidFrom() {
        try {
            // The validity start is read through getNotBefore, and getValidTo below reads
            // getNotAfter.
            Method getValidFromMethod = x509CertificateClass.getMethod("getNotBefore", null);
            Object result = getValidFromMethod.invoke(x509Certificate, null);
            return (Date) result;
        }
        catch (Exception ex) {
            throw new PortalRuntimeException("Error during X509Certificate access", ex);
        }
    }

    public Date getValidTo() {
        try {
            Method getValidToMethod = x509CertificateClass.getMethod("getNotAfter", null);
            Object result = getValidToMethod.invoke(x509Certificate, null);
            return (Date) result;
        }
        catch (Exception ex) {
            throw new PortalRuntimeException("Error during X509Certificate access", ex);
        }
    }

    public String getSerialNumber() {
        try {
            Method getSerialNumberMethod = x509CertificateClass.getMethod("getSerialNumber", null);
            Object result = getSerialNumberMethod.invoke(x509Certificate, null);
            // The text comes from the returned object's own toString; a null result throws
            // NullPointerException here, which the catch wraps like any other failure.
            return result.toString();
        }
        catch (Exception ex) {
            throw new PortalRuntimeException("Error during X509Certificate access", ex);
        }
    }

    /**
     * Formats the fingerprint bytes as upper-case two-digit hex pairs joined by colons; for bytes
     * 10 and -1 the result is 0A:FF.
     */
    public String getFingerprint() {
        try {
            Method getFingerprintMethod = x509CertificateClass.getMethod("getFingerprint", null);
            Object result = getFingerprintMethod.invoke(x509Certificate, null);
            byte[] bytes = (byte[]) result;
            String stringResult = "";
            for (int i = 0; i < bytes.length; i++) {
                byte[] bytesDigit = new byte[] { bytes[i] };
                // A one-byte BigInteger is signed, so byte -1 gives -1, and adding 256 maps it to
                // 255, which prints as ff.
                BigInteger biDigit = new BigInteger(bytesDigit);
                if (biDigit.intValue() < 0) {
                    biDigit = biDigit.add(BigInteger.valueOf(256));
                }
                String stringDigit = biDigit.toString(16);
                // Values below 16 print as one digit, for example 10 as a, so a leading zero keeps
                // exactly two digits per byte.
                if (stringDigit.length() == 1) {
                    stringDigit = "0" + stringDigit;
                }
                stringResult = stringResult + stringDigit + ":";
            }
            // Drops the colon after the last pair; with an empty fingerprint the string is empty,
            // substring(0, -1) throws, and the catch rethrows it.
            stringResult = stringResult.substring(0, stringResult.length() - 1);
            // Locale.ENGLISH keeps the upper-casing of a to f independent of the default locale.
            stringResult = stringResult.toUpperCase(Locale.ENGLISH);
            return stringResult;
        }
        catch (Exception ex) {
            throw new PortalRuntimeException("Error during X509Certificate access", ex);
        }
    }

    public byte[] getEncoded() {
        try {
            Method getEncodedMethod = x509CertificateClass.getMethod("getEncoded", null);
            Object result = getEncodedMethod.invoke(x509Certificate, null);
            return (byte[]) result;
        }
        catch (Exception ex) {
            throw new PortalRuntimeException("Error during X509Certificate access", ex);
        }
    }

}
