/*
 * Stand-in for the crypto toolkit's X509Certificate (iaik.x509), which no registry serves: the
 * certificates the application server's keystore views hold. A certificate read from its DER (or
 * PEM) encoding by the platform's X.509 certificate factory, with its fingerprint (the SHA-1
 * digest of the encoding).
 */
package iaik.x509;

import java.io.InputStream;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Principal;
import java.security.PublicKey;
import java.security.SignatureException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateNotYetValidException;
import java.util.Date;
import java.util.Set;

/**
 * Wraps a certificate that the platform's X.509 certificate factory reads and passes each shown
 * method on to it. Unlike the toolkit's class, this stub can only read a certificate: it can't
 * build a new certificate, set its fields or sign it.
 */
public class X509Certificate extends java.security.cert.X509Certificate {
	private final java.security.cert.X509Certificate certificate;

	public X509Certificate(InputStream inputStream) throws CertificateException {
		certificate = (java.security.cert.X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(inputStream);
	}

	public byte[] getFingerprint() throws GeneralSecurityException {
		return MessageDigest.getInstance("SHA-1").digest(getEncoded());
	}

	public void checkValidity() throws CertificateExpiredException, CertificateNotYetValidException { certificate.checkValidity(); }

	public void checkValidity(Date date) throws CertificateExpiredException, CertificateNotYetValidException { certificate.checkValidity(date); }

	public int getVersion() { return certificate.getVersion(); }

	public BigInteger getSerialNumber() { return certificate.getSerialNumber(); }

	public Principal getIssuerDN() { return certificate.getIssuerDN(); }

	public Principal getSubjectDN() { return certificate.getSubjectDN(); }

	public Date getNotBefore() { return certificate.getNotBefore(); }

	public Date getNotAfter() { return certificate.getNotAfter(); }

	public byte[] getTBSCertificate() throws CertificateEncodingException { return certificate.getTBSCertificate(); }

	public byte[] getSignature() { return certificate.getSignature(); }

	public String getSigAlgName() { return certificate.getSigAlgName(); }

	public String getSigAlgOID() { return certificate.getSigAlgOID(); }

	public byte[] getSigAlgParams() { return certificate.getSigAlgParams(); }

	public boolean[] getIssuerUniqueID() { return certificate.getIssuerUniqueID(); }

	public boolean[] getSubjectUniqueID() { return certificate.getSubjectUniqueID(); }

	public boolean[] getKeyUsage() { return certificate.getKeyUsage(); }

	public int getBasicConstraints() { return certificate.getBasicConstraints(); }

	public byte[] getEncoded() throws CertificateEncodingException { return certificate.getEncoded(); }

	public void verify(PublicKey key) throws CertificateException, NoSuchAlgorithmException, InvalidKeyException, NoSuchProviderException, SignatureException { certificate.verify(key); }

	public void verify(PublicKey key, String sigProvider) throws CertificateException, NoSuchAlgorithmException, InvalidKeyException,
			NoSuchProviderException, SignatureException { certificate.verify(key, sigProvider); }

	public String toString() { return certificate.toString(); }

	public PublicKey getPublicKey() { return certificate.getPublicKey(); }

	public boolean hasUnsupportedCriticalExtension() { return certificate.hasUnsupportedCriticalExtension(); }

	public Set<String> getCriticalExtensionOIDs() { return certificate.getCriticalExtensionOIDs(); }

	public Set<String> getNonCriticalExtensionOIDs() { return certificate.getNonCriticalExtensionOIDs(); }

	public byte[] getExtensionValue(String oid) { return certificate.getExtensionValue(oid); }
}
