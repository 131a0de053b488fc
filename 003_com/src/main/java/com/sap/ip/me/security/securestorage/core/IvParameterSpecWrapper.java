/*
 * Builds javax.crypto.spec.IvParameterSpec objects through reflection and returns them as Object
 * for callers such as CryptoManager to cast. The class is looked up once in the static
 * initializer, and newInstance then calls its byte[] constructor.
 */
package com.sap.ip.me.security.securestorage.core;

import com.sap.ip.me.api.logging.AppLog;

import java.lang.reflect.InvocationTargetException;

/**
 * IvParameterSpec class needs to be reflected.
 */
public class IvParameterSpecWrapper {

	private static Class ivClass = null;

	static {
		// A failed lookup is only logged. ivClass then stays null, and every later newInstance
		// call fails with NullPointerException.
		try {
			ivClass = Class.forName("javax.crypto.spec.IvParameterSpec");
		} catch (ClassNotFoundException e) {

			(AppLog.getInstance("MI/Security")).logException(50,
					"Cannot find class IvParameterSpec", e, true);

		} catch (SecurityException e) {

			(AppLog.getInstance("MI/Security")).logException(50,
					"problem in wrapper class", e, true);

		} catch (IllegalArgumentException e) {

			(AppLog.getInstance("MI/Security")).logException(50,
					"problem in wrapper class", e, true);

		}
	}

	public static Object newInstance(byte[] iv) throws ClassNotFoundException,
			IllegalArgumentException, SecurityException, InstantiationException,
			IllegalAccessException, InvocationTargetException, NoSuchMethodException {

		// create the instance through the byte[] constructor
		Class[] algPSTypes = new Class[1];
		// The byte[] class is resolved on the first call and cached in byteArrayClass.
		algPSTypes[0] = (byteArrayClass != null) ? byteArrayClass : (byteArrayClass = classForName("[B"));

		Object[] algPSInsts = new Object[1];
		algPSInsts[0] = iv;

		return ivClass.getConstructor(algPSTypes).newInstance(algPSInsts);
	}

	static Class byteArrayClass;

	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError((e.getMessage()));
		}
	}

}
