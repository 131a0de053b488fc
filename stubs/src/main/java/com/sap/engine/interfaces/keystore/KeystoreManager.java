/*
 * Stand-in for the application server's key storage service (com.sap.engine.interfaces.keystore),
 * bound in the naming as "interfaces/keystore_api": the keystore views of the server by name, held
 * in memory. A view holds certificates by alias; loading a stream with the password
 * "alias=<alias>;format=X509" adds the certificate it holds (DER or PEM) under that alias.
 */
package com.sap.engine.interfaces.keystore;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class KeystoreManager {
	private final Map<String, KeyStore> keystores = new HashMap<String, KeyStore>();
	private final SecurityConnector securityConnector = new SecurityConnector();

	public synchronized KeyStore getKeystore(String name) throws KeyStoreException {
		KeyStore keystore = keystores.get(name);
		if (keystore == null) {
			keystore = new KeyStore(new View(), null, name) {
			};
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

	/** A keystore view: its certificates by alias. */
	private static final class View extends KeyStoreSpi {
		private final Map<String, Certificate> certificates = new LinkedHashMap<String, Certificate>();

		public Key engineGetKey(String alias, char[] password) { return null; }

		public Certificate[] engineGetCertificateChain(String alias) { return null; }

		public Certificate engineGetCertificate(String alias) { return certificates.get(alias); }

		public Date engineGetCreationDate(String alias) { return null; }

		/**
		 * A view here takes certificates only, so KeyStore.setKeyEntry always fails and getKey
		 * always gives null, unlike the server's views, which can also hold private keys.
		 */
		public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) throws KeyStoreException {
			throw new KeyStoreException("A view holds certificates");
		}

		public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) throws KeyStoreException {
			throw new KeyStoreException("A view holds certificates");
		}

		public void engineSetCertificateEntry(String alias, Certificate certificate) { certificates.put(alias, certificate); }

		public void engineDeleteEntry(String alias) { certificates.remove(alias); }

		public Enumeration<String> engineAliases() { return Collections.enumeration(new ArrayList<String>(certificates.keySet())); }

		public boolean engineContainsAlias(String alias) { return certificates.containsKey(alias); }

		public int engineSize() { return certificates.size(); }

		public boolean engineIsKeyEntry(String alias) { return false; }

		public boolean engineIsCertificateEntry(String alias) { return certificates.containsKey(alias); }

		public String engineGetCertificateAlias(Certificate certificate) {
			for (Map.Entry<String, Certificate> entry : certificates.entrySet()) {
				if (entry.getValue().equals(certificate))
					return entry.getKey();
			}
			return null;
		}

		public void engineStore(OutputStream stream, char[] password) throws IOException {
			throw new IOException("A view is kept by the server");
		}

		/** No stream: the view as it is; else the one certificate its password names ("alias=<alias>;format=X509"). */
		public void engineLoad(InputStream stream, char[] password) throws IOException, CertificateException {
			if (stream == null)
				return;
			Matcher entry = Pattern.compile("alias=([^;]+);format=X509").matcher(password == null ? "" : new String(password));
			if (!entry.matches())
				throw new IOException("A view loads one certificate: alias=<alias>;format=X509");
			certificates.put(entry.group(1), new iaik.x509.X509Certificate(stream));
		}
	}
}
