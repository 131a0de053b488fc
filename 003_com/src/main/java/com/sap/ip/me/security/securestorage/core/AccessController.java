/*
 * Declares the operations of the secure storage: logging a user on or off, reading and writing
 * encrypted files, switching files between plain and encrypted form, and creating or updating a
 * user's keystore. Callers reach it only through getInstance, which always hands out an
 * AccessControllerImpl. A user is expected to be logged on before files are read or written,
 * because the implementation resolves file keys from the state it sets at logon.
 */
package com.sap.ip.me.security.securestorage.core;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

/**
 * Defines the public Access To the secure Storage core. This is a singleton instance controlling and managing the Secure Storage.
 */
public abstract class AccessController {
	
	/**
	 * Visibility value for files every user may read; it is also the prefix of the shared master
	 * key alias, which the implementation forms as SHARED plus a key version.
	 */
	public static final String SHARED = "SHARED";
	/**
	 * Prefix of the alias under which versions of the current user's own master key are looked up.
	 */
	public static final String USER = "USER"; 

	private static AccessController instance;
	
	/**
	 * Creates the instance lazily on the first call; every later call returns that same object, so
	 * logon state set through it is seen by all callers.
	 */
	public static AccessController getInstance() {
		if (instance == null) {
			instance = new AccessControllerImpl();
		}
		return instance;
	}
	
	/**
	 * Opens user keystore.
	 * Read the shared key.
	 */
	public abstract void logOnUser(String userName, String password);
	
	/**
	 * register user by server key
	 * Read the shared key.
	 */
	public abstract void logOnUserViaServerKey(String userName);
	
	/**
	 * Closes user keystore.
	 * Dumps all the loaded keys from memory.
	 */
	public abstract void logOutUser();
	
	/**
	 * Reads the file
	 * @param fileName
	 * @return Stream to the file's data
	 * @throws IOException
	 * @throws IllegalArgumentException
	 * @throws SecurityException
	 */
	public abstract InputStream readFile(String fileName) throws CorruptedFileException, IOException, IllegalArgumentException,  SecurityException, NotAllowedUserException, GeneralSecurityException, SecureStorageException ; 


	/**
	 * Writes the file
	 * @param fileName
	 * @param toWrite
	 * @param visibility if AccessController.SHARED then the file is readable to all users else AccessController.USER 
	 * @throws IOException
	 */
	public abstract void writeFile(String fileName, byte[] toWrite,  String visibility) throws GeneralSecurityException, IOException, NotAllowedUserException, SecureStorageException ; 

	
	/**
	 * Decrypt a file of the SecureStorage
	 * @param fileName
	 * @throws CorruptedFileException
	 * @throws NotAllowedUserException
	 * @throws IOException
	 * @throws GeneralSecurityException
	 */
	public abstract void decryptFile(String fileName) throws CorruptedFileException, NotAllowedUserException, GeneralSecurityException, IOException, SecureStorageException;
	
	/**
	 * Encrypt a file for user or shared access 
	 * @param fileName
	 * @param visibility
	 * @throws CorruptedFileException
	 * @throws NotAllowedUserException
	 * @throws IOException
	 * @throws GeneralSecurityException
	 */
	public abstract void encryptFile(String fileName, String visibility) throws CorruptedFileException, NotAllowedUserException, GeneralSecurityException, IOException, SecureStorageException ;

	/**
	 * creates a new userkeystore.
	 * 
	 * @param username
	 * @param password
	 * @throws FileNotFoundException
	 */
	public abstract void createKeyStore(String username, String password) throws KeyStoreException, NoSuchAlgorithmException,
			UnrecoverableKeyException, FileNotFoundException;


	/**
	 * Adds the shared symmetric key to the loaded user keystore under the given password when the
	 * keystore does not hold it yet.
	 */
	public abstract void updateKeyStore(String userPwd, File uks) throws KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException, FileNotFoundException;


}
