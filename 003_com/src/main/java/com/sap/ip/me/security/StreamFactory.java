package com.sap.ip.me.security;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.logging.AppLog;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Constructor;

/**
 * This factory class provides methods for:
 * <UL>
 * <LI>checking if signing and/or encryption are available,
 * <LI>returning an output stream which is either signing or
 * a low level output stream,
 * <LI>rturning an input stream which is either unsigning
 * or a low level input stream,
 * <LI>returning an output stream which is either encryption or
 * a low level output stream,
 * <LI>returning an input stream which is either decryption
 * or a low level input stream,
 * <LI>returning an output stream which provides either
 * encryption or signing or a low level output stream,
 * <LI>returning an input stream which provides either
 * decryption or unsigning or a low level input stream,
 * </UL>
 * The following configuration settings are used to determine
 * the implementing classes:
 * <UL>
 * <LI>MobileEngine.Security.FilterStreams.Signing
 * <LI>MobileEngine.Security.FilterStreams.Unsigning
 * <LI>MobileEngine.Security.FilterStreams.Encryption
 * <LI>MobileEngine.Security.FilterStreams.Decryption
 * </UL>
 * If any setting is null or blank, the default (empty) implementing
 * classes are used, i.e classes without crypto functionality are
 * used.
 * 
 */
public class StreamFactory {
	/**
	 * The four implementor values are fully qualified class names. Null means that direction has
	 * no crypto. Blank values are turned into null so that a blank setting behaves like a missing
	 * one.
	 */
	private static String SIGNING_IMPLEMENTOR;

	private static String UNSIGNING_IMPLEMENTOR;

	private static String ENCRYPTION_IMPLEMENTOR;

	private static String DECRYPTION_IMPLEMENTOR;

	/**
	 * Cached Class objects for the constructor parameter types. They are filled lazily through
	 * classForName the first time a configured implementor is instantiated.
	 */
	static Class outputStreamClass;

	static Class inputStreamClass;

	// read configuration
	static {
		// Runs once when the class is loaded. Configuration changed later has no effect until
		// evaluateConfiguration is called again.
		evaluateConfiguration();
	}

	/** Reads configuration again into static instance variables. */
	public static final void evaluateConfiguration() {
		Configuration config = Configuration.getInstance();
		SIGNING_IMPLEMENTOR = config
				.getProperty("MobileEngine.Security.FilterStreams.Signing");
		// A value of only whitespace counts as unset. Non-blank values are kept untrimmed, so
		// Class.forName receives them exactly as configured.
		if (SIGNING_IMPLEMENTOR != null && SIGNING_IMPLEMENTOR.trim().length() == 0) {
			SIGNING_IMPLEMENTOR = null;
		}
		ENCRYPTION_IMPLEMENTOR = config
				.getProperty("MobileEngine.Security.FilterStreams.Encryption");
		if (ENCRYPTION_IMPLEMENTOR != null && ENCRYPTION_IMPLEMENTOR.trim().length() == 0) {
			ENCRYPTION_IMPLEMENTOR = null;
		}
		UNSIGNING_IMPLEMENTOR = config
				.getProperty("MobileEngine.Security.FilterStreams.Unsigning");
		if (UNSIGNING_IMPLEMENTOR != null && UNSIGNING_IMPLEMENTOR.trim().length() == 0) {
			UNSIGNING_IMPLEMENTOR = null;
		}
		DECRYPTION_IMPLEMENTOR = config
				.getProperty("MobileEngine.Security.FilterStreams.Decryption");
		if (DECRYPTION_IMPLEMENTOR != null && DECRYPTION_IMPLEMENTOR.trim().length() == 0) {
			DECRYPTION_IMPLEMENTOR = null;
		}
	}

	/**
	 * @return true if a signing implementor AND an unsigning implementer
	 *         has been configured, false otherwise
	 */
	public static boolean isSigningSupported() {
		// Both directions must be configured. A signing implementor without an unsigning one still
		// yields false.
		return SIGNING_IMPLEMENTOR != null && UNSIGNING_IMPLEMENTOR != null;
	}

	/**
	 * @return true if an encryption implementor AND an decryption implementer
	 *         has been configured, false otherwise
	 */
	public static boolean isEncryptionSupported() {
		return ENCRYPTION_IMPLEMENTOR != null && DECRYPTION_IMPLEMENTOR != null;
	}

	/**
	 * Creates and returns a signing ouput stream.
	 * 
	 * @param llo
	 *            The raw output stream to base write operations on.
	 * @return OutputStream An OutputStream providing signing functionality.
	 * @exception If the output stream could not be created due to an exception,
	 *            an unchecked RuntimeException containing the exception's
	 *            message is thrown.
	 * @see com.sap.ip.me.security.DefaultFilterOutputStream
	 * @see #isSigningSupported()
	 */
	public static OutputStream createSigningOutputStream(OutputStream llo) {
		OutputStream result;
		// With no implementor, data passes unchanged through a DefaultFilterOutputStream over llo.
		if (SIGNING_IMPLEMENTOR == null) {
			result = new DefaultFilterOutputStream(llo);
		} else {
			try {
				// The configured class must be loadable and have a public constructor taking
				// exactly java.io.OutputStream. getConstructor does not match a constructor
				// declared for a subtype.
				Class clazz = Class.forName(SIGNING_IMPLEMENTOR);
				Constructor constructor = clazz.getConstructor(
						new Class[] { outputStreamClass == null
								? (outputStreamClass = classForName("java.io.OutputStream"))
								: outputStreamClass });
				result = (OutputStream)constructor.newInstance(new Object[] { llo });
			} catch (Exception e) {
				AppLog.getInstance("MI/Security").logException("Cannot create singning filter output stream; check decive configuration key MobileEngine.Security.FilterStreams.Signing", e, true);
				// Any failure is logged with its stack trace, then rethrown unchecked carrying
				// only the message. This covers an unknown class, a missing constructor, an
				// exception inside the constructor, or a result that is not an OutputStream.
				throw new RuntimeException(e.getMessage());
			}
		}
		return result;
	}

	/**
	 * Creates and returns an unsigning input stream.
	 * 
	 * @param llInputStream
	 *            The raw input stream to base read operations on.
	 * @return InputStream An InputStream providing unsigning functionality.
	 * @see com.sap.ip.me.security.DefaultFilterInputStream
	 * @see #isSigningSupported()
	 */
	public static InputStream createUnsigningInputStream(InputStream llInputStream) {
		InputStream result;
		// With no implementor, data is read unchanged through a DefaultFilterInputStream.
		if (UNSIGNING_IMPLEMENTOR == null) {
			result = new DefaultFilterInputStream(llInputStream);
		} else {
			try {
				// The configured class needs a public constructor taking exactly
				// java.io.InputStream.
				Class clazz = Class.forName(UNSIGNING_IMPLEMENTOR);
				Constructor constructor = clazz.getConstructor(
						new Class[] { inputStreamClass == null
								? (inputStreamClass = classForName("java.io.InputStream"))
								: inputStreamClass });
				result = (InputStream)constructor
						.newInstance(new Object[] { llInputStream });
			} catch (Exception e) {
				AppLog.getInstance("MI/Security").logException(
						"Cannot create unsingning filter output stream; check decive configuration key MobileEngine.Security.FilterStreams.Unsigning",
						e, true);
				throw new RuntimeException(e.getMessage());
			}
		}
		return result;
	}

	/**
	 * Creates and returns an encryption output stream.
	 * 
	 * @param llo
	 *            The raw output stream to base write operations on.
	 * @return OutputStream An OutputStream providing encryption functionality.
	 * @see com.sap.ip.me.security.DefaultFilterOutputStream
	 * @see #isEncryptionSupported()
	 */
	public static OutputStream createEncryptionOutputStream(OutputStream llo) {
		OutputStream result;
		if (ENCRYPTION_IMPLEMENTOR == null) {
			result = new DefaultFilterOutputStream(llo);
		} else {
			try {
				Class clazz = Class.forName(ENCRYPTION_IMPLEMENTOR);
				Constructor constructor = clazz.getConstructor(new Class[] { outputStreamClass == null ? (outputStreamClass = classForName("java.io.OutputStream"))
						: outputStreamClass });
				result = (OutputStream)constructor.newInstance(new Object[] { llo });
			} catch (Exception e) {
				AppLog.getInstance("MI/Security").logException(
						"Cannot create encryption filter output stream; check decive configuration key MobileEngine.Security.FilterStreams.Encryption",
						e, true);
				throw new RuntimeException(e.getMessage());
			}
		}
		return result;
	}

	/**
	 * Creates and returns a decryption input stream.
	 * 
	 * @param llInputStream
	 *            The raw input stream to base read operations on.
	 * @return InputStream An InputStream providing decryption functionality. If
	 *         no decryption implementor is configured, the returned stream is a
	 *         DefaultFilterInputStream pointing to llInputStream.
	 * @see com.sap.ip.me.security.DefaultFilterInputStream
	 * @see #isEncryptionSupported()
	 */
	public static InputStream createDecryptionInputStream(InputStream llInputStream) {
		InputStream result;
		if (DECRYPTION_IMPLEMENTOR == null) {
			result = new DefaultFilterInputStream(llInputStream);
		} else {
			try {
				Class clazz = Class.forName(DECRYPTION_IMPLEMENTOR);
				Constructor constructor = clazz.getConstructor(new Class[] { inputStreamClass == null ? (inputStreamClass = classForName("java.io.InputStream"))
						: inputStreamClass });
				result = (InputStream)constructor.newInstance(new Object[] { llInputStream });
			} catch (Exception e) {
				AppLog.getInstance("MI/Security").logException(
						"Cannot create decryption filter output stream; check decive configuration key MobileEngine.Security.FilterStreams.Decryption",
						e, true);
				throw new RuntimeException(e.getMessage());
			}
		}
		return result;
	}

	/**
	 * Creates and returns an encrypting signing output stream.
	 * <B>Use the methods
	 * #createEncryptionSigningOutputStream and
	 * #createUnsigningDecryptionInputStream to make sure that
	 * both streams are created in the right order: data is signed and <I>then</I>
	 * encrypted.</B>
	 * 
	 * @param llo
	 *            The raw output stream to base write operations on.
	 * @return OutputStream An encrypting signing output stream. 
	 *         If cryptography is not configured at all, the returned stream is a
	 *         DefaultFilterOutputStream wrapping a DefaultFilterOutputStream
	 *         pointing to llo.
	 * @exception If the output stream could not be created due to an exception
	 *            an unchecked RuntimeException containing the exception's
	 *            message is thrown.
	 * @see com.sap.ip.me.security.DefaultFilterOutputStream
	 * @see #isEncryptionSupported()
	 * @see #isSigningSupported()
	 */
	public static OutputStream createEncryptionSigningOutputStream(OutputStream llo) {
		// The signing stream sits directly on llo and the encryption stream wraps it. This nesting
		// must mirror createUnsigningDecryptionInputStream, or data written here cannot be read
		// back there.
		return createEncryptionOutputStream(createSigningOutputStream(llo));
	}

	/**
	 * Creates and returns a decrypting unsigning input stream. <B>Use the methods
	 * #createEncryptionSigningOutputStream and
	 * #createUnsigningDecryptionInputStream to make sure that both streams are
	 * created in the right order: data is signed and <I>then</I> encrypted.</B>
	 * 
	 * @param llInputStream
	 *            The raw input stream to base read operations on.
	 * @return InputStream An InputStream providing unsigning and decryption
	 *         functionality.
	 * @see com.sap.ip.me.security.DefaultFilterInputStream
	 * @see #isEncryptionSupported()
	 * @see #isSigningSupported()
	 */
	public static InputStream createUnsigningDecryptionInputStream(InputStream llInputStream) {
		// Unsigning sits directly on the raw input and decryption wraps it, the mirror of
		// createEncryptionSigningOutputStream.
		return createDecryptionInputStream(createUnsigningInputStream(llInputStream));
	}
	
	/**
	 * Loads the class with the given name, turning a ClassNotFoundException
	 * into a NoClassDefFoundError.
	 */
	static Class classForName(String className) {
		try {
			// NoClassDefFoundError is not an Exception, so it passes through the catch blocks of
			// the create methods instead of being logged there.
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
