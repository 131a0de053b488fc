/*
 * Encrypts and decrypts the byte content held by SecureData objects, and derives key material from
 * passwords. encryptData puts a digest of the plaintext in front of it and enciphers both with the
 * algorithm named by the SecureData; decryptData reverses this and compares the stored digest with
 * a fresh one. In feedback modes both directions take the IV from the tail of the file key, so the
 * key alone is enough to decrypt. Cipher, Mac, IvParameterSpec and SecretKey objects are all
 * reached through reflection wrappers, and reflection failures are logged and turned into
 * SecureStorageException. derivePassword runs a PRF that XORs HMAC-MD5 and HMAC-SHA1 expansions of
 * the password halves, seeded by a SHA digest of the user name.
 */
package com.sap.ip.me.security.securestorage.core;

import com.sap.ip.me.api.logging.AppLog;
import com.sap.ip.me.api.logging.Trace;

import java.lang.reflect.InvocationTargetException;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.AlgorithmParameterSpec;

/**
 * This class is responsible for the encryption and decryption of the treasures
 * of Secure Storage. Documentation is in line, inside the code.
 */
public class CryptoManager {

	/**
	 * Encrypts the given data with the given key. This method hashes the given
	 * data with the digest given by the secure store configuration, and
	 * encrypts it with the algorithm of the secure data object. Finally it
	 * loads the result to secure data.
	 * 
	 * @param sd
	 *            The secure data object to be filled with the encrypted data.
	 * @param data
	 *            The non encrypted data.
	 * @param fileKey
	 *            The key used for encryption and decryption of this specific
	 *            file.
	 * @throws GeneralSecurityException
	 *             If a security violation occurs during encryption.
	 * @throws SecureStorageException
	 */
	protected static void encryptData(SecureData sd, byte[] data, Key fileKey)
			throws GeneralSecurityException, SecureStorageException {
		try {

			// 1. make a digest of the data
			MessageDigest digest = MessageDigest.getInstance(Configuration.getDigest(), "IAIK");
			// The digest algorithm comes from Configuration here, while decryptData reads it from
			// sd.getDigest(), so the two must name the same algorithm or every later read fails
			// the digest check.
			byte[] md = digest.digest(data);

			// 2. Concatenate the digest with the data itself
			byte b[] = new byte[md.length + data.length]; // concatenate the
			// hash of the M
			System.arraycopy(md, 0, b, 0, md.length);
			// Example: a 20-byte SHA-1 digest and 5 bytes of data give a 25-byte b, with the
			// digest at 0..19 and the data at 20..24; decryptData splits on exactly this layout.
			System.arraycopy(data, 0, b, md.length, data.length);

			// 3. encrypt the concatenated data

			String algorithm = sd.getAlgorithm();

			// create the cipher.
			Object c = null;
			try {
				// The inner catches cover only cipher creation; each reflection failure is logged
				// and rethrown as SecureStorageException, so callers see a single exception type.
				c = CipherWrapper.newInstance(algorithm, "IAIK");
			} catch (IllegalArgumentException e) {
				final String message = "reflection problem in creating Cipher wrapper";
				(AppLog.getInstance("MI/Security")).logException(
						50, message, e, true);
				throw new SecureStorageException(message);
			} catch (ClassNotFoundException e) {
				final String message = "reflection problem in creating Cipher wrapper";
				(AppLog.getInstance("MI/Security")).logException(
						50, message, e, true);
				throw new SecureStorageException(message);
			} catch (IllegalAccessException e) {
				final String message = "reflection problem in creating Cipher wrapper";
				(AppLog.getInstance("MI/Security")).logException(
						50, message, e, true);
				throw new SecureStorageException(message);
			} catch (InvocationTargetException e) {
				final String message = "reflection problem in creating Cipher wrapper";
				(AppLog.getInstance("MI/Security")).logException(
						50, message, e, true);
				throw new SecureStorageException(message);
			} catch (NoSuchMethodException e) {
				final String message = "reflection problem in creating Cipher wrapper";
				(AppLog.getInstance("MI/Security")).logException(
						50, message, e, true);
				throw new SecureStorageException(message);
			}

			// if the algorithm is using feedback block, set some important
			// stuff.
			// these are necessary, since the IvParameterSpec should be the same
			// to be able to decrypt;

			// get the mode of the algorithm
			String mode = algorithm.substring(algorithm.indexOf("/") + 1, algorithm.lastIndexOf("/"));
			// mode is the text between the first and last slash, e.g. "DES/CBC/PKCS5Padding" gives
			// "CBC", so the algorithm must have the name/mode/padding form. For any other mode,
			// such as ECB, algPS stays null and no IV is passed.
			AlgorithmParameterSpec algPS = null;

			// if the mode is feedback type, set the info
			if (mode.equalsIgnoreCase("CBC") || mode.equalsIgnoreCase("CFB")
					|| mode.equalsIgnoreCase("OFB") || mode.equalsIgnoreCase("PCBC")) {
				// The IV is the last block-size bytes of the encoded file key, e.g. bytes 16..23
				// of a 24-byte key with an 8-byte block. Decryption computes it the same way,
				// which is why no IV is stored with the data; the key must be at least one block
				// long or arraycopy throws.
				byte[] iv = getIV(fileKey.getEncoded(), CipherWrapper.getBlockSize(c));
				algPS = (AlgorithmParameterSpec) IvParameterSpecWrapper.newInstance(iv);
			}

			// drum roll, encrypt!
			CipherWrapper.init(c, CipherWrapper.ENCRYPT_MODE, fileKey, algPS);
			// Only the encrypted bytes of sd are replaced here; the algorithm and file name it
			// already holds are read, not changed.
			sd.setEncryptedData(CipherWrapper.doFinal(c, b));
		} catch (SecurityException e) {

			// SecurityException is logged together with the file name and rethrown as
			// GeneralSecurityException.
			Trace.getInstance("MI/Security").logException(50,
					"Secure Storage Exception!! " + e.getMessage() + " " + sd.getFileName(), null,
					e, true);
			throw new GeneralSecurityException("Secure Storage Exception!! " + e.getMessage() + " "
					+ sd.getFileName());
		} catch (IllegalArgumentException e) {
			// These catches receive failures from every step outside the inner try, including the
			// digest lookup, IV creation and cipher init. NoSuchAlgorithmException and
			// NoSuchProviderException are caught here, so they leave as SecureStorageException
			// rather than as GeneralSecurityException.
			final String message = "reflection problem in creating IvParameterSpec wrapper";
			(Trace.getInstance("MI/Security")).logException(50,
					message, e, true);
			throw new SecureStorageException(message);
		} catch (ClassNotFoundException e) {
			final String message = "reflection problem in creating IvParameterSpec wrapper";
			(Trace.getInstance("MI/Security")).logException(50,
					message, e, true);
			throw new SecureStorageException(message);
		} catch (InstantiationException e) {
			final String message = "reflection problem in creating IvParameterSpec wrapper";
			(Trace.getInstance("MI/Security")).logException(50,
					message, e, true);
			throw new SecureStorageException(message);
		} catch (IllegalAccessException e) {
			final String message = "reflection problem in creating IvParameterSpec wrapper";
			(Trace.getInstance("MI/Security")).logException(50,
					message, e, true);
			throw new SecureStorageException(message);
		} catch (InvocationTargetException e) {
			final String message = "reflection problem in creating IvParameterSpec wrapper";
			(Trace.getInstance("MI/Security")).logException(50,
					message, e, true);
			throw new SecureStorageException(message);
		} catch (NoSuchMethodException e) {
			final String message = "reflection problem in creating IvParameterSpec wrapper";
			(Trace.getInstance("MI/Security")).logException(50,
					message, e, true);
			throw new SecureStorageException(message);
		} catch (NoSuchAlgorithmException e) {
			final String message = "reflection problem in creating IvParameterSpec wrapper";
			(Trace.getInstance("MI/Security")).logException(50,
					message, e, true);
			throw new SecureStorageException(message);
		} catch (NoSuchProviderException e) {
			final String message = "reflection problem in creating IvParameterSpec wrapper";
			(Trace.getInstance("MI/Security")).logException(50,
					message, e, true);
			throw new SecureStorageException(message);
		}
	}

	/**
	 * Decrypts the file data given with the additional parameters. This is
	 * essentially a reverse implementation of encrypting. This method gets the
	 * algorithm from the given secure data object, and based on that, decrypts
	 * the data. After that, it cross checks if the digest of the data is same
	 * as the digest calculated from the decrypted data.
	 * 
	 * @param fileKey
	 *            The key used for encryption and decryption of this specific
	 *            file.
	 * @param sd
	 *            The secure data object which contains the necessary data to be
	 *            decrypted.
	 * @return Decrypted file data without the digest.
	 * @throws GeneralSecurityException
	 *             If a security violation occurs during decryption.
	 * @throws CorruptedFileException
	 *             The file data is decrypted, but the digest of that data,
	 *             calculated myself again, doesn't match with the digest that
	 *             has been stored in front of the data.
	 * @throws SecureStorageException
	 */
	protected static byte[] decryptData(Key fileKey, SecureData sd)
			throws GeneralSecurityException, CorruptedFileException, SecureStorageException {
		try {
			byte[] b;

			// Null or empty ciphertext returns an empty array at once, with no cipher work and no
			// digest check.
			if (sd.getEncryptedData() == null || sd.getEncryptedData().length == 0) {
				return (new byte[0]);
			}

			// decrypt
			Object c = CipherWrapper.newInstance(sd.getAlgorithm(), "IAIK");

			String algorithm = sd.getAlgorithm();
			// get the mode of the algorithm
			String mode = algorithm.substring(algorithm.indexOf("/") + 1, algorithm.lastIndexOf("/"));
			// Mode parsing and IV derivation must match encryptData exactly, or the decrypted
			// bytes will not reproduce the stored layout.
			AlgorithmParameterSpec algPS = null;

			// if the mode is feedback type, set the info
			if (mode.equalsIgnoreCase("CBC") || mode.equalsIgnoreCase("CFB")
					|| mode.equalsIgnoreCase("OFB") || mode.equalsIgnoreCase("PCBC")) {
				byte[] iv = getIV(fileKey.getEncoded(), CipherWrapper.getBlockSize(c));
				algPS = (AlgorithmParameterSpec) IvParameterSpecWrapper.newInstance(iv);
			}

			// decrypt. It's decryption time, get ready!
			CipherWrapper.init(c, CipherWrapper.DECRYPT_MODE, fileKey, algPS);
			// b now holds the digest followed by the data, laid out as encryptData wrote it.
			b = CipherWrapper.doFinal(c, sd.getEncryptedData());

			// now, check the digest. Create a digest object with the same
			// algorithm of the given secure data object
			MessageDigest digest = MessageDigest.getInstance(sd.getDigest(), "IAIK");
			// The digest algorithm is read from sd rather than from Configuration; it must name
			// the algorithm encryptData used.
			int len = 0;
			// in order to get the length of the digest, we need to clone the
			// object. bad.
			try {
				// Digesting empty input on a clone gives the output length, e.g. 20 for SHA-1,
				// while leaving the original object unused for the real digest below.
				MessageDigest tempMD = (MessageDigest) digest.clone();
				byte[] tempDigest = tempMD.digest();
				// ok, got the length, goodbye temp md digest
				len = tempDigest.length;
			} catch (CloneNotSupportedException e) {
				len = 0;
			}
			// the new byte array is the size of the length of the digest
			byte[] md1 = new byte[len];
			// get the digest from the decrypted data list
			System.arraycopy(b, 0, md1, 0, md1.length);

			// now, we have the message digest stored in the object.

			// set the rest as data
			byte[] data = new byte[b.length - md1.length];
			// Example: a 25-byte b with a 20-byte digest gives md1 = bytes 0..19 and data = bytes
			// 20..24.
			System.arraycopy(b, md1.length, data, 0, data.length);

			// get my digest of the decrypted data
			byte[] md2 = digest.digest(data);

			// if this two digests don't match, something fishy is going on.
			// maybe the file has been modified.
			if (!Util.compareArrays(md1, md2)) {
				// This is thrown inside the try, so the catch below logs it and rethrows a new
				// CorruptedFileException that carries the file name.
				throw new CorruptedFileException();
			}

			return data;
		} catch (SecurityException e) {
			// Here SecurityException is reported as CorruptedFileException, whereas encryptData
			// turns it into GeneralSecurityException.
			Trace.getInstance("MI/Security").logException(50,
					"Secure Storage Exception!! " + e.getMessage() + " " + sd.getFileName(), null,
					e, true);
			throw new CorruptedFileException("Secure Storage Exception!! " + e.getMessage() + " "
					+ sd.getFileName());
		} catch (CorruptedFileException e) {
			Trace.getInstance("MI/Security").logException(50,
					"Secure Storage Exception!! " + e.getMessage() + " " + sd.getFileName(), null,
					e, true);
			throw new CorruptedFileException("Secure Storage Exception!! " + e.getMessage() + " "
					+ sd.getFileName());
		} catch (IllegalArgumentException e) {
			// Every reflection or provider lookup failure, including an unknown digest algorithm
			// or provider, is logged and mapped to SecureStorageException.
			final String message = "reflection problem in creating wrapper";
			(AppLog.getInstance("MI/Security")).logException(50,
					message, e, true);
			throw new SecureStorageException(message);
		} catch (ClassNotFoundException e) {
			final String message = "reflection problem in creating wrapper";
			(AppLog.getInstance("MI/Security")).logException(50,
					message, e, true);
			throw new SecureStorageException(message);
		} catch (IllegalAccessException e) {
			final String message = "reflection problem in creating wrapper";
			(AppLog.getInstance("MI/Security")).logException(50,
					message, e, true);
			throw new SecureStorageException(message);
		} catch (InvocationTargetException e) {
			final String message = "reflection problem in creating wrapper";
			(AppLog.getInstance("MI/Security")).logException(50,
					message, e, true);
			throw new SecureStorageException(message);
		} catch (NoSuchMethodException e) {
			final String message = "reflection problem in creating wrapper";
			(AppLog.getInstance("MI/Security")).logException(50,
					message, e, true);
			throw new SecureStorageException(message);
		} catch (InstantiationException e) {
			final String message = "reflection problem in creating wrapper";
			(AppLog.getInstance("MI/Security")).logException(50,
					message, e, true);
			throw new SecureStorageException(message);
		} catch (NoSuchAlgorithmException e) {
			final String message = "reflection problem in creating wrapper";
			(AppLog.getInstance("MI/Security")).logException(50,
					message, e, true);
			throw new SecureStorageException(message);
		} catch (NoSuchProviderException e) {
			final String message = "reflection problem in creating wrapper";
			(AppLog.getInstance("MI/Security")).logException(50,
					message, e, true);
			throw new SecureStorageException(message);
		}
	}

	/**
	 * Derives the new key to be used for each specific file from the master
	 * key. Therefore takes the length of the cipher to be used into account.
	 * 
	 * @return The key used from the given master key according to the encryption
	 *         algorithm.
	 */
	protected static byte[] deriveKey(byte[] masterKey, int length) {
		// length is in bits and is cut to whole bytes: 128 gives the first 16 bytes of masterKey,
		// and 100 gives 12. A master key shorter than length/8 bytes makes arraycopy throw
		// IndexOutOfBoundsException.
		byte[] key = new byte[length / 8];
		System.arraycopy(masterKey, 0, key, 0, key.length);
		return key;
	}

	/**
	 * Derives the initialization vector used for encryption or decryption from
	 * the given masterkey.
	 * 
	 * @param masterKey
	 *            the masterkey from which the IV will be derived
	 * @param length
	 *            the length of the IV in bytes
	 */
	protected static byte[] getIV(byte[] masterKey, int length) {
		// build a new array and copy the last bytes of master key to it
		byte[] IV = new byte[length];
		// The last length bytes are copied; if length is larger than masterKey.length the source
		// offset is negative and arraycopy throws IndexOutOfBoundsException.
		System.arraycopy(masterKey, masterKey.length - IV.length, IV, 0, IV.length);
		return IV;
	}

	/**
	 * Derives a password of the given key length from the password, seeded
	 * with the SHA digest of the user name.
	 */
	public static char[] derivePassword(String password, String username, int keyLength)
			throws IllegalArgumentException, SecurityException, GeneralSecurityException,
			InstantiationException, IllegalAccessException, InvocationTargetException,
			NoSuchMethodException, ClassNotFoundException, NoSuchAlgorithmException,
			NoSuchProviderException {

		// getBytes uses the platform default charset, so the secret bytes depend on that default
		// for non-ASCII passwords.
		byte[] secret = password.getBytes();
		MessageDigest digest = MessageDigest.getInstance("SHA", "IAIK");
		// The SHA digest of the user name is the PRF seed, so one password yields different keys
		// for different users.
		byte[] seed = digest.digest(username.getBytes());
		byte[] key = derive(secret, seed, keyLength);
		// keyLength acts as a byte count all the way down to P_hash, so key holds exactly
		// keyLength bytes before conversion to chars.
		char[] result = Util.toCharArray(key);
		return result;

	}

	/******************************************************
	 * TLS PRF Implementation ******************************************************
	 */

	private static byte[] derive(byte[] secret, byte[] seed, int keyLength)
			throws IllegalArgumentException, SecurityException, GeneralSecurityException,
			InstantiationException, IllegalAccessException, InvocationTargetException,
			NoSuchMethodException, ClassNotFoundException {
		int L_S = secret.length;
		// The secret is split into two halves of L_S/2 bytes each: the first keys HMAC-MD5 and the
		// last keys HMAC-SHA1. A 10-byte password gives bytes 0..4 and 5..9.
		int L_S1 = (int) Math.ceil(L_S / 2);
		int L_S2 = L_S1;
		byte[] secretMD5 = new byte[L_S1];
		byte[] secretSHA = new byte[L_S2];

		System.arraycopy(secret, 0, secretMD5, 0, L_S1);
		System.arraycopy(secret, L_S - L_S1, secretSHA, 0, L_S2);

		// Both expansions are keyLength bytes long, so Util.xor can combine them byte by byte into
		// a key of that same length.
		byte[] P_MD5 = P_hash(secretMD5, seed, "HmacMD5", keyLength);
		byte[] P_SHA = P_hash(secretSHA, seed, "HmacSHA1", keyLength);

		byte[] key = Util.xor(P_MD5, P_SHA);
		return key;
	}

	/**
	 * Expands secret and seed to size bytes. Output block i is HMAC(secret, A(i) followed by
	 * seed), where A(0) is the seed and A(i) = HMAC(secret, A(i-1)). The blocks are joined and cut
	 * to size.
	 */
	private static byte[] P_hash(byte[] secret, byte[] seed, String hash, int size)
			throws GeneralSecurityException, IllegalArgumentException, SecurityException,
			InstantiationException, IllegalAccessException, InvocationTargetException,
			NoSuchMethodException, ClassNotFoundException {
		byte[] result = new byte[size];

		// the IAIK secret key is created by reflection
		Class[] prmTypes = new Class[2];
		// The byte[] and String classes are looked up on first use and cached in the static fields
		// below.
		prmTypes[0] = (byteArrayClass != null) ? byteArrayClass : (byteArrayClass = classForName("[B"));
		prmTypes[1] = (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String"));

		Object[] prmInsts = new Object[2];
		prmInsts[0] = secret;
		prmInsts[1] = hash;

		// The key is built through the (byte[], String) constructor that SecretKeyWrapper also
		// uses. The hash name becomes the key's algorithm, which then selects the Mac.
		Key key = (Key) Class.forName("iaik.security.cipher.SecretKey").getConstructor(prmTypes)
				.newInstance(prmInsts);

		Object hmac = null;
		hmac = MacWrapper.getInstance(key.getAlgorithm(), "IAIK");
		MacWrapper.init(hmac, key);

		// HmacSHA1 gives 20 and HmacMD5 gives 16.
		int macLength = MacWrapper.getMacLength(hmac);

		// The count rounds up: size 24 with a 20-byte Mac gives 2 blocks.
		int blocks = (int) Math.ceil(((float) size) / macLength);
		// b is laid out as A(i) followed by the seed. The seed part is written once, and each
		// round overwrites only the first macLength bytes. That works because A returns a Mac of
		// the same algorithm, and so of the same length.
		byte[] b = new byte[macLength + seed.length];
		System.arraycopy(seed, 0, b, macLength, seed.length);

		byte[] Ai = seed;
		for (int i = 1; i <= blocks; i++) {
			Ai = A(secret, hash, Ai);

			System.arraycopy(Ai, 0, b, 0, Ai.length);
			
			// Mac.doFinal resets the Mac to its initialized state, so this one hmac instance
			// serves every round.
			byte[] bHashMac = MacWrapper.doFinal(hmac, b);

			int init = (i - 1) * macLength;
			// The last block is truncated: with size 24 and macLength 20, round 2 starts at 20 and
			// copies only 4 bytes.
			int length = ((init + macLength) > result.length) ? (result.length - init) : macLength;
			System.arraycopy(bHashMac, 0, result, init, length);
		}

		return result;
	}

	/**
	 * Computes one link of the A chain. Each call builds a fresh key and Mac for the same secret
	 * and hash, and applies them to the previous value.
	 */
	private static byte[] A(byte[] secret, String hash, byte[] previousA)
			throws GeneralSecurityException, IllegalArgumentException, SecurityException,
			InstantiationException, IllegalAccessException, InvocationTargetException,
			NoSuchMethodException, ClassNotFoundException {
		Key key = (Key) SecretKeyWrapper.newInstance(secret, hash);

		Object hmac = null;
		hmac = MacWrapper.getInstance(key.getAlgorithm(), "IAIK");
		MacWrapper.init(hmac, key);

		return MacWrapper.doFinal(hmac, previousA);
	}

	/**
	 * Filled on first use by P_hash and reused by later calls.
	 */
	static Class byteArrayClass;
	static Class stringClass;

	/**
	 * Rethrows ClassNotFoundException as an unchecked NoClassDefFoundError that keeps the original
	 * message.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError((e.getMessage()));
		}
	}
}
