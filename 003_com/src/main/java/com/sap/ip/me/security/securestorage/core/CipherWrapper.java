/*
 * Reaches javax.crypto.Cipher only through reflection and never names that class directly in a
 * type. A static block loads the class once and copies its two mode constants. newInstance calls
 * Cipher.getInstance(algorithm, provider), and the object it returns is passed back into init,
 * getBlockSize and doFinal, which call the Cipher methods of the same names on it. A caller
 * creates an instance, initialises it with a mode and key, and only then calls doFinal.
 * Parameter-type Class objects are looked up on first use and cached in static fields; reflection
 * failures in the instance methods are logged and rethrown as SecureStorageException.
 */
package com.sap.ip.me.security.securestorage.core;

import com.sap.ip.me.api.logging.AppLog;

import java.lang.reflect.InvocationTargetException;
import java.security.Key;
import java.security.spec.AlgorithmParameterSpec;

public class CipherWrapper {

	/**
	 * Holds the Cipher class once the static block finds it, and stays null if that lookup fails.
	 */
	private static Class cipherClass = null;

		/**
		 * Both mode fields are copied from the Cipher constants of the same names when the class
		 * loads. They keep the int default 0 if any lookup below fails, because those failures are
		 * only logged.
		 */
		public static int ENCRYPT_MODE;

		public static int DECRYPT_MODE;
	static {
		try {
						cipherClass = Class.forName("javax.crypto.Cipher");
			// getInt(null) reads a static field, so no Cipher object is needed yet.
			ENCRYPT_MODE = cipherClass.getField("ENCRYPT_MODE").getInt(null);
			DECRYPT_MODE = cipherClass.getField("DECRYPT_MODE").getInt(null);

		} catch (ClassNotFoundException e) {
			String message = "Cannot find class Cipher";
			AppLog.getInstance("MI/Security").logException(50, message, e, true);
		} catch (IllegalArgumentException e) {
			AppLog.getInstance("MI/Security").logException(50, "SecureStorage wrapping problem", e, true);
		} catch (SecurityException e) {
			AppLog.getInstance("MI/Security").logException(50, "SecureStorage wrapping problem", e, true);
		} catch (IllegalAccessException e) {
			AppLog.getInstance("MI/Security").logException(50, "SecureStorage wrapping problem", e, true);
		} catch (NoSuchFieldException e) {
			AppLog.getInstance("MI/Security").logException(50, "SecureStorage wrapping problem", e, true);
		}
	}

	/**
	 * These four fields cache Class objects for the reflective parameter lists, and classForName
	 * fills each one the first time a method needs it.
	 */
	static Class stringClass;

	static Class keyClass;

	static Class algorithmParameterSpecClass;

	static Class byteArrayClass;

	
	public static Object newInstance(String algorithm, String provider) 
	throws ClassNotFoundException, IllegalArgumentException, SecurityException, IllegalAccessException, InvocationTargetException, NoSuchMethodException {
		
		// getMethod matches exact parameter types, so both slots hold String to select
		// getInstance(String, String). The second conditional finds the cache that the first one
		// just filled.
		Class prmTypes[] = {
			stringClass  == null ? (stringClass  = classForName("java.lang.String"))   : stringClass,
			stringClass  == null ? (stringClass  = classForName("java.lang.String"))   : stringClass,
		};
		Object prmInsts[] = {algorithm, provider};
		// A null target invokes the static factory. An unknown algorithm or provider reaches the
		// caller as InvocationTargetException, which this method declares rather than wraps.
		return cipherClass.getMethod("getInstance", prmTypes).invoke(null, prmInsts);
	}
	
	public static void init(Object instance, int opmode, Key key, AlgorithmParameterSpec params) throws SecureStorageException{
		// int.class matches the primitive first parameter of init(int, Key,
		// AlgorithmParameterSpec); getMethod would not find a method declared with int if
		// Integer.class were given.
		Class prmTypes[] = {
				int.class,
				keyClass  == null ? (keyClass  = classForName("java.security.Key"))   : keyClass,
				algorithmParameterSpecClass  == null ? (algorithmParameterSpecClass  = classForName("java.security.spec.AlgorithmParameterSpec"))   : algorithmParameterSpecClass,
			};
			// invoke takes its arguments as objects, so the mode is boxed here and unboxed again
			// to match int.class.
			Object prmInsts[] = {new Integer(opmode), key, params};
			try {
				// The method is looked up on the runtime class of the instance that newInstance
				// produced. An exception thrown by init itself, such as a rejected key, arrives as
				// InvocationTargetException; the caller gets only the generic message, and the
				// cause goes to the log.
				instance.getClass().getMethod("init", prmTypes).invoke(instance, prmInsts);
			} catch (IllegalArgumentException e) {
				String message = "reflection problem in wrapper class";
				AppLog.getInstance("MI/Security").logException(50, message, e, true);
				throw new SecureStorageException(message);
			} catch (SecurityException e) {
				String message = "reflection problem in wrapper class";
				AppLog.getInstance("MI/Security").logException(50, message, e, true);
				throw new SecureStorageException(message);
			} catch (IllegalAccessException e) {
				String message = "reflection problem in wrapper class";
				AppLog.getInstance("MI/Security").logException(50, message, e, true);
				throw new SecureStorageException(message);
			} catch (InvocationTargetException e) {
				String message = "reflection problem in wrapper class";
				AppLog.getInstance("MI/Security").logException(50, message, e, true);
				throw new SecureStorageException(message);
			} catch (NoSuchMethodException e) {
				String message = "reflection problem in wrapper class";
				AppLog.getInstance("MI/Security").logException(50, message, e, true);
				throw new SecureStorageException(message);
			}
	}

	/**
	 * Unlike init and doFinal, this looks the method up on the cached Cipher class rather than on
	 * the instance's class, and it unboxes the Integer result.
	 */
	public static int getBlockSize(Object instance)  throws SecureStorageException{
	
		try {
			// Null parameter types and null arguments select and call the no-argument
			// getBlockSize.
			return ((Integer) cipherClass.getMethod("getBlockSize", null).invoke(instance, null)).intValue();
		} catch (IllegalArgumentException e) {
			String message = "reflection problem in wrapper class";
			AppLog.getInstance("MI/Security").logException(50, message, e, true);
			throw new SecureStorageException(message);
		} catch (SecurityException e) {
			String message = "reflection problem in wrapper class";
			AppLog.getInstance("MI/Security").logException(50, message, e, true);
			throw new SecureStorageException(message);
		} catch (IllegalAccessException e) {
			String message = "reflection problem in wrapper class";
			AppLog.getInstance("MI/Security").logException(50, message, e, true);
			throw new SecureStorageException(message);
		} catch (InvocationTargetException e) {
			String message = "reflection problem in wrapper class";
			AppLog.getInstance("MI/Security").logException(50, message, e, true);
			throw new SecureStorageException(message);
		} catch (NoSuchMethodException e) {
			String message = "reflection problem in wrapper class";
			AppLog.getInstance("MI/Security").logException(50, message, e, true);
			throw new SecureStorageException(message);
		}
	}

	public static byte[] doFinal(Object instance, byte[] input) throws SecureStorageException{
		Class prmTypes[] = {
				byteArrayClass  == null ? (byteArrayClass  = classForName("[B"))   : byteArrayClass,
			};
			Object prmInsts[] = {input};
			try {
				// Calls the single-array doFinal, which processes the whole input in one step in
				// the mode set by init and returns the complete output.
				return (byte[])instance.getClass().getMethod("doFinal", prmTypes).invoke(instance, prmInsts);
			} catch (IllegalArgumentException e) {
				String message = "reflection problem in wrapper class";
				AppLog.getInstance("MI/Security").logException(50, message, e, true);
				throw new SecureStorageException(message);
			} catch (SecurityException e) {
				String message = "reflection problem in wrapper class";
				AppLog.getInstance("MI/Security").logException(50, message, e, true);
				throw new SecureStorageException(message); 
			} catch (IllegalAccessException e) {
				String message = "reflection problem in wrapper class";
				AppLog.getInstance("MI/Security").logException(50, message, e, true);
				throw new SecureStorageException(message);
			} catch (InvocationTargetException e) {
				String message = "reflection problem in wrapper class";
				AppLog.getInstance("MI/Security").logException(50, message, e, true);
				throw new SecureStorageException(message);
			} catch (NoSuchMethodException e) {
				String message = "reflection problem in wrapper class";
				AppLog.getInstance("MI/Security").logException(50, message, e, true);
				throw new SecureStorageException(message);
			}
		
	}
	
	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so the array
	 * initialisers that call this need no try block. The message is kept, but the original
	 * exception is not attached as the cause.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}



}
