/*
 * Calls javax.crypto.Mac through reflection. getInstance returns a Mac as Object, and init,
 * getMacLength and doFinal invoke the matching methods on it, so init must come before doFinal.
 * The Mac class is resolved once in the static initializer, and parameter classes are cached on
 * first use in static fields.
 */
package com.sap.ip.me.security.securestorage.core;

import com.sap.ip.me.api.logging.AppLog;

import java.lang.reflect.InvocationTargetException;
import java.security.Key;

/**
 * Mac class needs to be reflected.
 */
public class MacWrapper {
	private static Class macClass = null;
	static {
		// Failures are only logged. macClass then stays null, and every later call fails with
		// NullPointerException.
		try {
			macClass = Class.forName("javax.crypto.Mac");
		} catch (ClassNotFoundException e) {

			AppLog.getInstance("MI/Security").logException(50,
					"Cannot find class Mac", e, true);

		} catch (SecurityException e) {

			AppLog.getInstance("MI/Security").logException(50,
					"problem in wrapper class", e, true);

		} catch (IllegalArgumentException e) {

			AppLog.getInstance("MI/Security").logException(50,
					"problem in wrapper class", e, true);

		}
	}

	public static Object getInstance(String algorithm, String provider)
			throws ClassNotFoundException, InstantiationException, IllegalArgumentException,
			SecurityException, IllegalAccessException, InvocationTargetException,
			NoSuchMethodException {

		// call the static Mac.getInstance(String, String)
		Class[] macPSTypes = new Class[2];
		macPSTypes[0] = (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String"));
		macPSTypes[1] = (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String"));

		Object[] macPSInsts = new Object[2];
		macPSInsts[0] = algorithm;
		macPSInsts[1] = provider;

		// Mac.getInstance is static, so invoke gets a null receiver. Errors raised inside Mac,
		// such as an unknown algorithm or provider, arrive wrapped in InvocationTargetException.
		return macClass.getMethod("getInstance", macPSTypes).invoke(null, macPSInsts);
	}

	static Class stringClass;

	public static void init(Object instance, Key key) throws IllegalArgumentException,
			SecurityException, IllegalAccessException, InvocationTargetException,
			NoSuchMethodException {

		Class[] initTypes = new Class[1];
		initTypes[0] = (keyClass != null) ? keyClass : (keyClass = classForName("java.security.Key"));

		Object[] initInsts = new Object[1];
		initInsts[0] = key;

		macClass.getMethod("init", initTypes).invoke(instance, initInsts);
	}

	static Class keyClass;

	public static int getMacLength(Object instance) throws IllegalArgumentException,
			SecurityException, IllegalAccessException, InvocationTargetException,
			NoSuchMethodException {

		// A null parameter list selects the no-argument method, and the Integer it returns is
		// unboxed.
		Integer size = (Integer) macClass.getMethod("getMacLength", null).invoke(instance, null);
		return size.intValue();
	}

	public static byte[] doFinal(Object instance, byte[] b) throws IllegalArgumentException,
			SecurityException, IllegalAccessException, InvocationTargetException,
			NoSuchMethodException {

		Class[] dofinalTypes = new Class[1];
		dofinalTypes[0] = (byteArrayClass != null) ? byteArrayClass : (byteArrayClass = classForName("[B"));

		Object[] dofinalInsts = new Object[1];
		dofinalInsts[0] = b;

		// Returns the Mac of b and leaves the instance reset for further use.
		return (byte[]) macClass.getMethod("doFinal", dofinalTypes).invoke(instance, dofinalInsts);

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
