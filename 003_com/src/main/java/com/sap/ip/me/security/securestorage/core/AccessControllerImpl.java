/*
 * Keeps one user's cryptographic session and uses it to encrypt and decrypt files. At logon it
 * finds the user's newest keystore file in the settings folder, loads it with the password, makes
 * sure the shared key is stored in it and hands that key to SecureStorageHelper. readFile and
 * writeFile describe each file with a SecureData record. getFileKey turns the record's key name
 * and version into a master key, cached in keys, and builds the per-file key that CryptoManager
 * uses. logOutUser clears this state, and createKeyStore makes a fresh keystore and logs the user
 * straight on.
 */
package com.sap.ip.me.security.securestorage.core;

import com.sap.ip.me.api.logging.AppLog;
import com.sap.ip.me.api.logging.Trace;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.security.GeneralSecurityException;
import java.security.InvalidParameterException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.util.Hashtable;

/**
 * Implements the AccessController with versioned keys.
 */
public class AccessControllerImpl extends AccessController {

	private KeyStore userKeystore;
	/**
	 * Cache from key alias, such as SHARED1.0, to master key; replaced with an empty table at each
	 * logon and set to null after logout.
	 */
	private Hashtable keys;
	/**
	 * Static, so every instance shares it; getFileKey compares file key names against it.
	 */
	private static String userID;
	/**
	 * Static cache of the resolved keystore file; while it is non-null, getCurrentKeystore returns
	 * it without scanning the settings folder.
	 */
	private static File userKeystoreFile = null;
	/**
	 * Keystore password kept after logon, because getFileKey needs it to read key entries.
	 */
	private char[] userKey;

	// /////////////////////////////////////////////////////////////////////
	// CONSTRUCTOR AND INITIALIZATION
	// /////////////////////////////////////////////////////////////////////

	/**
	 * Constructor.
	 */
	protected AccessControllerImpl() {
		// Clearing the shared static cache makes the first keystore lookup rescan the settings
		// folder.
		userKeystoreFile = null;
	}
	
	/**
	 * @param user
	 * @return the keystore file in the settings folder
	 */
	private static File getCurrentKeystore(String user) {		

		// simply return current settings if they exist
		if(userKeystoreFile != null) {
			// The user argument is ignored on this path, so the cached file is returned whichever
			// user is named.
			return userKeystoreFile;
		}

		String filePath = null;
		File settingsFolder = new File(com.sap.ip.me.api.conf.Configuration.getSettingsFolder());
		FilenameFilter filter = new KeystoreFileFilter(user);		
		
		// get keystore files
		String keystoreListNames[] = settingsFolder.list(filter); 
		File keystoreList[] = new File[keystoreListNames.length];
		for (int i = 0; i < keystoreListNames.length; i++) { 
			keystoreList[i] = new File(settingsFolder.getAbsolutePath() 
					+ File.separator + keystoreListNames[i]);
		}
		
		File newestKeystore = null;
		if (keystoreList.length == 0) {
			// With no matching file there is no keystore, and nothing is cached.
			return null;
		}
		
		
		
		// find the newest keystore
		newestKeystore = keystoreList[0];
		// Keeps the file with the latest modification time, and on equal times the earlier entry
		// in the listing wins; times 100, 200 and 150 pick the second file.
		for (int i = 0; i < keystoreList.length; i++) {
			if (newestKeystore.lastModified() < keystoreList[i].lastModified()) {
				newestKeystore = keystoreList[i];
			}
		}
		
		// delete all files except the newest
		for (int i = 0; i < keystoreList.length; i++) {
			// Every other matching file is deleted, so at most one keystore per user remains;
			// failed deletes are only traced.
			if (!keystoreList[i].equals(newestKeystore)) {
				keystoreList[i].delete();
				if (keystoreList[i].exists()) Trace.getInstance("MI/Persistence").log(70, "Could not delete " + keystoreList[i].getName());
				else Trace.getInstance("MI/Persistence").log(70, keystoreList[i].getName() + " was deleted");
			}
		}
		
		// if the newestKeystore does not have our format, rename
		if (!newestKeystore.getName().endsWith(".keystore")) {
			// Moves the kept file to the plain user.keystore name, which is the first name
			// createKeyStoreFile tries; if the rename fails, the old name is kept and used.
			File newKeystoreFile = new File(com.sap.ip.me.api.conf.Configuration.getSettingsFolder() + user + ".keystore");
			if (newestKeystore.renameTo(newKeystoreFile)) {
				Trace.getInstance("MI/Persistence").log(70, newestKeystore.getName() + " was renamed");
				userKeystoreFile = newKeystoreFile;
			}
			else {
				Trace.getInstance("MI/Persistence").log(70, newestKeystore.getName() + " could not be renamed");
				userKeystoreFile = newestKeystore;
			}
		}
		else {
			userKeystoreFile = newestKeystore;
		}		
		
		return userKeystoreFile;
	}

	// /////////////////////////////////////////////////////////////////////
	// FUNCTIONS
	// /////////////////////////////////////////////////////////////////////


	/**
	 * Logs on a user, loads his user keystore
	 * 
	 * @param ID
	 * @param userPwd
	 */
	public void logOnUser(String ID, String userPwd) {
		try {
			try {
				// A missing provider is only traced, and userKeystore then keeps its previous
				// value.
				userKeystore = KeyStore.getInstance("IAIKKeyStore", "IAIK");
			} catch (NoSuchProviderException e1) {
				Trace.getInstance("MI/Security").logException(50, null, e1, true);
			}

			// This call caches the file in userKeystoreFile, which lets storeSymKeyIntoKeyStore,
			// reached through updateKeyStore, find the same file even though userID is only set
			// further down.
			File uks = getCurrentKeystore(ID);
			FileInputStream uksis = new FileInputStream(uks);
			
			userKey = userPwd.toCharArray();
			try {
				userKeystore.load(uksis, userKey);
			} catch (NoSuchAlgorithmException e2) {
				Trace.getInstance("MI/Security").logException(50, null, e2, true);
			}
			uksis.close();
			// Must follow load, because updateKeyStore reads from userKeystore; it writes the
			// shared key into the file when the keystore lacks it and SecureStorageHelper already
			// holds one.
			this.updateKeyStore(userPwd, uks);
			try {
				// Entries are read with the keystore password, and when the entry is present the
				// shared key becomes the helper's symmetric key.
				if (userKeystore.getKey(SHARED+"1.0", userKey) != null) {
					SecureStorageHelper.setSymKey(userKeystore.getKey(SHARED+"1.0", userKey));
				}
			} catch (NoSuchAlgorithmException e2) {
				Trace.getInstance("MI/Security").logException(50, null, e2, true);
			}
			
			Trace.getInstance("MI/Persistence").log(70, "User keystore unlocked.");

			// The session fields are set only after every step above succeeded; on an exception
			// the method traces it and returns with them unchanged.
			userID = ID;
			userKeystoreFile = uks;
			keys = new Hashtable();
		} catch (GeneralSecurityException gse) {
			Trace.getInstance("MI/Security").logException(50, "Keystore tampered.", null, gse, true);
		} catch (FileNotFoundException e) {
			Trace.getInstance("MI/Security").logException(50, "Keystore not found.", null, e, true);
		} catch (IOException ioe) {
			Trace.getInstance("MI/Security").logException(50, "Keystore could not be loaded.", null, ioe, true);
		}
	}
	

	/**
	 * register user by server key
	 * Read the shared key.
	 */
	public void logOnUserViaServerKey(String ID) {
		Trace.getInstance("MI/Security").log(70, "Keystore not used. Use server key.");
		userID = ID;
		keys = new Hashtable();
		// Skips the keystore entirely: the helper's current symmetric key is cached as shared
		// version 1.0, so getFileKey finds it without reading userKeystore.
		keys.put(SHARED+"1.0", SecureStorageHelper.getSymKey());
	}


	/**
	 * save user key into keystore
	 * @param password user password, necessary to store key to keystore
	 */
	public void storeSymKeyIntoKeyStore(String password) {
		try {
			File f = getCurrentKeystore(userID);
			FileInputStream in;
			in = new FileInputStream(f);
			// Reloads from the file so the keystore that is stored back holds the entries on disk
			// plus the new one.
			userKeystore.load(in, password.toCharArray());
			in.close();
			userKeystore.setKeyEntry(AccessController.SHARED+"1.0", SecureStorageHelper.getSymKey(), password.toCharArray(), null);
			// The keystore is serialized to memory first, so the file is only opened for writing,
			// which truncates it, once store has succeeded.
			ByteArrayOutputStream buffer = new ByteArrayOutputStream();
			userKeystore.store(buffer, password.toCharArray());
			FileOutputStream out = new FileOutputStream(f);
			out.write(buffer.toByteArray());
			out.close();
			Trace.getInstance("MI/Security").log(70, "Keystore Initialization Successful");
		} catch (Exception e) {
			Trace.getInstance("MI/Security").logException(50, "Keystore Exception", null, e, true);
		}
	}
	
	/**
	 * Closes the access for the current user. Dumps all keys loaded in memory.
	 * 
	 */
	public void logOutUser() {

		// Clears the static fields too, so the next logon rescans the settings folder for a
		// keystore.
		userID = null;
		userKeystore = null;
		userKeystoreFile = null;
		userKey = null;
		keys = null;

		Trace.getInstance("MI/Security").log(70, "User keystore locked");
	}

	/**
	 * Reads the file
	 * 
	 * @param fileName
	 *            String
	 * @return InputStream
	 * @throws IOException
	 * @throws CorruptedFileException
	 * @throws NotAllowedUserException
	 * @throws SecurityException
	 * @throws IllegalArgumentException
	 * @throws SecureStorageException
	 */
	public InputStream readFile(String fileName) throws IOException, IllegalArgumentException, SecurityException, NotAllowedUserException, SecureStorageException,
			GeneralSecurityException, CorruptedFileException {

		// Loads the encrypted file
		SecureData sd = SecureData.loadSecureData(fileName);
		if(sd == null) {
			// A file that SecureData cannot load reads as empty data instead of failing.
			return new ByteArrayInputStream(new byte[0]);
		}
		sd.loadData();

		// can also be null if file was just created (encryption funcitons create empty file...)
		if(sd.getEncryptedData() == null) {
			return new ByteArrayInputStream(new byte[0]);
		}

		// get the file key (get it froim userkeystore or cached)
		Key fileKey = null;
		try {
			// Reflection failures while building the key are only logged, which leaves fileKey
			// null for decryptData; NotAllowedUserException and GeneralSecurityException reach the
			// caller.
			fileKey = getFileKey(sd);
		} catch (IllegalAccessException e) {
			String message = "Illegal access to file";
			AppLog.getInstance("MI/Security").logException(50, message, e, true);
		} catch (InvocationTargetException e) {
			String message = "Cannot invoke method";
			AppLog.getInstance("MI/Security").logException(50, message, e, true);
		} catch (NoSuchMethodException e) {
			String message = "Cannot load method";
			AppLog.getInstance("MI/Security").logException(50, message, e, true);
		} catch (ClassNotFoundException e) {
			String message = "Cannot find class";
			AppLog.getInstance("MI/Security").logException(50, message, e, true);
		} catch (InstantiationException e) {
			String message = "Cannot instanciate class";
			AppLog.getInstance("MI/Security").logException(50, message, e, true);
		}

		// decrypts the file
		byte[] decryptedData = CryptoManager.decryptData(fileKey, sd);
		return new ByteArrayInputStream(decryptedData);
	}

	/**
	 * Writes data into the specified file; if visibility is AccessController.SHARED then all the users will have access to it, otherwise only the current user will be able to read it.
	 * 
	 * @param fileName
	 * @param pToWrite
	 * @param visibility
	 *            if AccessController.SHARED then the file is readable to all users else AccessController.USER
	 * @throws GeneralSecurityException
	 * @throws IOException
	 * @throws SecurityException
	 * @throws IllegalArgumentException
	 * @throws NotAllowedUserException
	 */
	public void writeFile(String fileName, byte[] pToWrite, String visibility) throws IOException, IllegalArgumentException, SecurityException, NotAllowedUserException,
			SecureStorageException, GeneralSecurityException {
		// Checks parameters:
		if (visibility == null) {
			// These checks throw the unchecked InvalidParameterException before any SecureData is
			// created.
			throw new InvalidParameterException("Must specifie user as the current user or SHARED.");
		}
		if (pToWrite == null) {
			throw new InvalidParameterException("No data was given.");
		}
		if (fileName == null || fileName.equals("")) {
			throw new InvalidParameterException("Must specifie the file name.");
		}



		// Creates the SecureData
		SecureData sd = new SecureData(fileName);
		// Any visibility value other than SHARED, not only USER, encrypts for the logged-on user.
		String user = SHARED.equals(visibility) ? SHARED : userID;
		sd.setKeyName(user);
		// The key version comes from configuration at write time and is set on the SecureData;
		// getFileKey always uses the record's version, not the configured one.
		String keyVersion = user.equals(SHARED) ? Configuration.getSharedKeyVersion() : Configuration.getUserKeyVersion();
		sd.setKeyVersion(keyVersion);
		sd.setKeySize(Configuration.getKeySize());
		String algorithm = Configuration.getAlgorithm();
		sd.setAlgorithm(algorithm);
		sd.setDigest(Configuration.getDigest());

		// Gets the fileKey
		Key key = null;
		try {
			// Fetched only after the header fields are set, because getFileKey reads the key name,
			// version, size and algorithm from sd.
			key = getFileKey(sd);
		} catch (InvocationTargetException e) {
			String message = "Cannot invoke method";
			AppLog.getInstance("MI/Security").logException(50, message, e, true);
		} catch (InstantiationException e) {
			String message = "Cannot instantiate method";
			AppLog.getInstance("MI/Security").logException(50, message, e, true);
		} catch (IllegalAccessException e) {
			String message = "Illegal access to file";
			AppLog.getInstance("MI/Security").logException(50, message, e, true);
		} catch (NoSuchMethodException e) {
			String message = "Cannot find method";
			AppLog.getInstance("MI/Security").logException(50, message, e, true);
		} catch (ClassNotFoundException e) {
			String message = "Cannot find class";
			AppLog.getInstance("MI/Security").logException(50, message, e, true);
		}

		// Writes the encrypted data into the SecureData
		CryptoManager.encryptData(sd, pToWrite, key);
		// Saves the sd into the file
		sd.writeSecuredData();
	}

	/**
	 * Returns a key and stores it in memory.
	 * 
	 * @param pSd
	 *            SecureData
	 * @return Key
	 * @throws NotAllowedUserException
	 * @throws IllegalArgumentException 
	 * @throws SecurityException 
	 * @throws IllegalAccessException 
	 * @throws ClassNotFoundException 
	 * @throws NoSuchMethodException 
	 * @throws InvocationTargetException 
	 * @throws InstantiationException 
	 */
	private Key getFileKey(SecureData pSd) throws NotAllowedUserException, GeneralSecurityException, IllegalArgumentException, SecurityException, InstantiationException, InvocationTargetException, NoSuchMethodException, ClassNotFoundException, IllegalAccessException {
		Key fileKey = null;
		// file key with specific version

		if (pSd.getKeyName() == null || pSd.getKeyVersion() == null) {
			// A file recorded without a key name or version cannot be mapped to a master key.
			throw new NotAllowedUserException("This user is not Allowed to read this file!");
		}
		Key masterKey = null;
		String skey = "";

		if (SHARED.equals(pSd.getKeyName())) {
			// The alias is a prefix plus the version: shared version 1.0 gives SHARED1.0 and user
			// version 1.0 gives USER1.0, so the user's own name never appears in the alias.
			skey = AccessController.SHARED + pSd.getKeyVersion();
		} else if (pSd.getKeyName().equals(userID)) {
			skey = AccessController.USER + pSd.getKeyVersion();
		} else {
			// A file keyed for any other user is refused.
			throw new NotAllowedUserException("This user is not Allowed to read this file!");
		}

		masterKey = (Key) keys.get(skey);
		if (masterKey == null) {
			// Only a cache miss reaches the keystore, and a missing entry there means this user
			// has no key of the file's recorded version.
			masterKey = userKeystore.getKey(skey, userKey);
			// place the key in the hashtable for faster reads
			if (masterKey == null) {
				throw new GeneralSecurityException("The version of the key specified (" + pSd.getKeyVersion() + ") is not available!");
			} else
				keys.put(skey, masterKey);
		}

		// CryptoManager derives the per-file key bytes from the master key's encoding and the key
		// size recorded for the file.
		byte[] bKey = CryptoManager.deriveKey(masterKey.getEncoded(), pSd.getKeySize());
		String algorithm = pSd.getAlgorithm();
		// The cipher name is the part of the algorithm before the first '/', so "A/B/C" gives "A";
		// an algorithm without '/' makes substring throw StringIndexOutOfBoundsException.
		String cipher = algorithm.substring(0, algorithm.indexOf('/'));
		// Both parameter classes are resolved once and kept in static fields; "[B" is the JVM
		// class name of byte[].
		Class[] prmTypes = { (byteArrayClass == null ? (byteArrayClass = classForName("[B")) : byteArrayClass) , (stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass)};
		Object[] prmInsts = { bKey, cipher };
		// The key is built through reflection with the (byte[], String) constructor, so failures
		// surface as the declared reflection exceptions, which readFile and writeFile log.
		fileKey = (Key) Class.forName("iaik.security.cipher.SecretKey").getConstructor(prmTypes).newInstance(prmInsts);

		return fileKey;
	}

	static Class byteArrayClass;

	static Class stringClass;
	
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		}
		catch (ClassNotFoundException e) {
			// Turns the checked exception into an unchecked error, so the lazy class lookups in
			// getFileKey need no try block.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}


	/**
	 * Replaces an encrypted file's contents with its decrypted data; missing files and files
	 * already in plain form are left alone.
	 */
	public void decryptFile(String fileName) throws IllegalArgumentException, SecurityException, SecureStorageException, CorruptedFileException, IOException, NotAllowedUserException, GeneralSecurityException  {
		File f = new File(fileName);
		if (f.exists()) {
			if (SecureData.isEncryptedFile(fileName)) {
				InputStream is = AccessController.getInstance().readFile(fileName);
				// readFile returns a ByteArrayInputStream, whose available() is the full remaining
				// length, so one read gets all the data.
				byte[] data = new byte[is.available()];
				is.read(data);
				is.close();
				FileOutputStream fos = new FileOutputStream(f);
				fos.write(data);
				fos.flush();
				fos.close();
			}
		}
	}


	/**
	 * Re-encrypts a file with the given visibility and the currently configured key version; an
	 * encrypted file is decrypted first, a plain one is read as is, and a missing file is skipped.
	 */
	public void encryptFile(String fileName, String visibility) throws IllegalArgumentException, SecurityException, SecureStorageException, IOException, NotAllowedUserException, GeneralSecurityException, CorruptedFileException  {
		File f = new File(fileName);
		if (!f.exists()) {
			return;
		}

		InputStream is = null;
		boolean isEncrypted = SecureData.isEncryptedFile(fileName);
		if (!isEncrypted) {
			is = new FileInputStream(f);
		} else {
			is = readFile(fileName);
		}
		byte[] data = new byte[is.available()];
		is.read(data);
		is.close();
		// writeFile overwrites the same path with the newly encrypted SecureData.
		writeFile(fileName, data, visibility);

	}


	/**
	 * picks a not yet existing file which will contain the keystore
	 * @param username
	 * @return a file which can be read/written to
	 */
	private File createKeyStoreFile(String username) {
		// Tries username.keystore, then .keystore1, .keystore2 and so on; if the first two exist,
		// the loop stops at .keystore2.
		File tryFile = new File(com.sap.ip.me.api.conf.Configuration.getSettingsFolder() + username + ".keystore");
		int i = 1;
		while (tryFile.exists()) {
			tryFile = new File(com.sap.ip.me.api.conf.Configuration.getSettingsFolder() + username + ".keystore" + i);
			i++;
		}
		// Caching the new file here lets the logOnUser call that follows pick it up through
		// getCurrentKeystore without a folder scan.
		userKeystoreFile = tryFile;
		return userKeystoreFile;
	}


	/**
	 * creates a new userkeystore.
	 * 
	 * @param username
	 * @param password
	 * @throws FileNotFoundException
	 */
	public void createKeyStore(String username, String password) throws KeyStoreException, NoSuchAlgorithmException,
			UnrecoverableKeyException, FileNotFoundException {
		KeyStore myKeystore = null;

		try {

			AccessController.getInstance();
			myKeystore = KeyStore.getInstance("IAIKKeyStore", "IAIK"); 

			File myKeystoreLocation = this.createKeyStoreFile(username);
			if (myKeystoreLocation.exists()) {
				throw new FileNotFoundException();
			} else {
				FileOutputStream fos = new FileOutputStream(myKeystoreLocation);
				// Loading from a null stream initializes an empty keystore, which is then written
				// out protected by the password.
				myKeystore.load(null, password.toCharArray());
				myKeystore.store(fos, password.toCharArray());
				fos.close();

				// In single-user mode with the bypass flag set, logon uses a fixed built-in
				// password instead of the one given.
				if (com.sap.ip.me.api.conf.Configuration.getInstance().getBoolean("MobileEngine.UM.SingleUserMode", false) && 
					com.sap.ip.me.api.conf.Configuration.getInstance().getBoolean("MobileEngine.Security.BypassLocalLogonPassword", false)) {

					AccessController.getInstance().logOnUser(username, "UnS3cur3");
				} else {
					AccessController.getInstance().logOnUser(username, password);
				}

				AccessController.getInstance().updateKeyStore(password, myKeystoreLocation);
			}
		} catch (Exception e) {
			Trace.getInstance("MI/Security").logException(50, "Keystore creation exception", null, e, true);
			// A FileNotFoundException keeps its type; every other failure is rethrown as a
			// KeyStoreException carrying its message.
			if (e instanceof FileNotFoundException) throw (FileNotFoundException) e;
			throw new KeyStoreException("Keystore creation failed: " + e.getMessage());
		}
	}


	/**
	 * @param userPwd
	 * @param uks
	 * @throws KeyStoreException 
	 * @throws UnrecoverableKeyException 
	 * @throws NoSuchAlgorithmException 
	 * @throws FileNotFoundException 
	 */
	public void updateKeyStore(String userPwd, File uks) throws KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException, FileNotFoundException {
		 
		// Precondition: userKeystore must already be loaded. The uks argument is not read here,
		// because storeSymKeyIntoKeyStore finds the file itself.
		if (userKeystore.getKey(AccessController.SHARED+"1.0", userPwd.toCharArray()) == null) {
			if(SecureStorageHelper.getSymKey()!=null){
				this.storeSymKeyIntoKeyStore(userPwd);
				Trace.getInstance("MI/Security").log(70, "SecureStorage: keystore initialization completed");
			}
			else {
				// With no shared key in the keystore or the helper, nothing is stored, and the
				// next logon checks again.
				Trace.getInstance("MI/Security").log(70, "SecureStorage: User needs to synchronize once in order to complete keystore initialization");
			}
		}
	}

}
