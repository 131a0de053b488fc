/*
 * Installs security providers so that HTTPS connections take their key managers from the "KMF"
 * factory, and reads the subject DN of the first certificate in the native "My" store.
 * addCertificateSupport registers SignatureProvider and KeyManagerProvider, then replaces the
 * default SSL socket factory. checkCertificateName relies on getCertificateDN, which reads the
 * store through the shared NativeInterface.
 */
package com.sap.ip.me.security.certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import java.io.ByteArrayInputStream;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

/**
 * CertificateManagerSpi.java
 *
 * Certificate support based on native access to the certificate store.
 * 
 */
public class CertificateManagerSpi {

    private static CertificateManagerSpi instance = null;

    public static CertificateManagerSpi getInstance() {
        if (instance == null) {
            instance = new CertificateManagerSpi();
        }
        return instance;
    }

    private CertificateManagerSpi() {
        super();
    }
    
    
    static NativeInterface nativeInterface = new NativeInterface();
 
	public void addCertificateSupport() {
		    Security.insertProviderAt(new SignatureProvider(), 1);
	        SSLContext ctx = null;
		try{
		    Security.insertProviderAt(new KeyManagerProvider(), 1);
	        // "KMF" resolves only because KeyManagerProvider was inserted on the previous line;
	        // that factory ignores both init arguments.
	        javax.net.ssl.KeyManagerFactory kmf = javax.net.ssl.KeyManagerFactory.getInstance("KMF");
	        kmf.init(null, null);
			SSLContext sc = SSLContext.getInstance("SSL");
			sc.init(kmf.getKeyManagers(), null, new SecureRandom());
			HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());			
				}catch(Exception e){
					// Failures are only printed, so the default socket factory stays as it was,
					// while SignatureProvider remains installed.
					e.printStackTrace();
				}
	}

	public boolean checkCertificateName(String username){
		String certname = getCertificateDN();
		// The DN must begin with "CN=" followed by username, ending the value there. getName()
		// writes the next attribute as ", O=..." or, in the same RDN, as " + UID=...".
		String cnPrefix = "CN="+username;
		// For user "bob", "CN=bob, O=X" and "CN=bob + UID=1" pass, while "CN=bobby" fails because
		// the character after the prefix is 'b'; a null DN gives false.
		if( certname != null && (certname.indexOf(cnPrefix) == 0)
				&& (certname.length() == cnPrefix.length() || certname.charAt(cnPrefix.length()) == ',' || certname.charAt(cnPrefix.length()) == '+'
				|| certname.startsWith(" + ", cnPrefix.length())) ) {
			return true;
		}
		return false;
	}
	
	public String  getCertificateDN(){
		String[] aliases = null;
		String certname = null;
		try{
			aliases = nativeInterface.getAliases("My");
			// Only the first alias is read; an empty store leaves certname null.
			if( aliases.length != 0){

				byte[] certblob = nativeInterface.getCert("My", aliases[0]);
				if( certblob != null){
					CertificateFactory cf = CertificateFactory.getInstance("X.509");
					ByteArrayInputStream bais = new ByteArrayInputStream(certblob);
					X509Certificate cert = (X509Certificate) cf.generateCertificate(bais);
					certname = cert.getSubjectDN().getName();
					bais.close();
				}
			}
		}catch (UnsatisfiedLinkError error){
			// Without the native library, this error is caught and the method returns null.
			System.out.println("    MI crypto lib is NOT available.");
		} catch(Exception e){
			e.printStackTrace();
		}
	    return certname;
    }
}
