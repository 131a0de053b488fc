/*
 * Creates iaik.security.cipher.SecretKey objects by reflection and returns them as Object for
 * callers to cast to Key. The class is loaded once in the static initializer. newInstance calls
 * its (byte[], String) constructor, where CryptoManager passes the HMAC algorithm name as the
 * string.
 */
package com.sap.ip.me.security.securestorage.core;

import com.sap.ip.me.api.logging.AppLog;

import java.lang.reflect.InvocationTargetException;

/**
 * SecretKey class needs to be reflected.
 */
public class SecretKeyWrapper {
	private static Class skClass = null;
	static {
		// A failed lookup is only logged, leaving skClass null so that every later newInstance
		// call fails with NullPointerException.
		try {
			skClass = Class.forName("iaik.security.cipher.SecretKey");
		} catch (ClassNotFoundException e) {

			AppLog.getInstance("MI/Security").logException(50,
					"Cannot find class SecretKey", e, true);

		} catch (SecurityException e) {

			AppLog.getInstance("MI/Security").logException(50,
					"problem in wrapper class", e, true);

		} catch (IllegalArgumentException e) {

			AppLog.getInstance("MI/Security").logException(50,
					"problem in wrapper class", e, true);

		}
	}

	public static Object newInstance(byte[] secret, String hash) throws ClassNotFoundException,
			IllegalArgumentException, SecurityException, InstantiationException,
			IllegalAccessException, InvocationTargetException, NoSuchMethodException {

		// create the instance through the (byte[], String) constructor
		Class[] prmTypes = new Class[2];
		prmTypes[0] = (byteArrayClass != null) ? byteArrayClass : (byteArrayClass = classForName("[B"));
		prmTypes[1] = (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String"));

		Object[] prmInsts = new Object[2];
		prmInsts[0] = secret;
		prmInsts[1] = hash;

		// Reflection errors reach the caller as declared, and exceptions thrown by the constructor
		// itself arrive wrapped in InvocationTargetException.
		return skClass.getConstructor(prmTypes).newInstance(prmInsts);
	}

	static Class byteArrayClass;
	static Class stringClass;

	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError((e.getMessage()));
		}
	}

}
