/*
 * Manages the secure storage that protects the local database password: one keystore file per user
 * and a shared "keychest" file in the settings folder, plus a process-wide symmetric key and
 * database password held in static fields. On first install (runFirstInstall, reached through
 * init), the code creates the user's keystore, replaces the database password with a random one,
 * seals it into the keychest and blanks the stored clear-text password settings. Later logons open
 * the user's keystore through AccessController. processConnection then reads the keychest back
 * into LocalDBPassword, hands it to SecurityManager and reconnects the persistence layer.
 * File-existence checks choose which path runs, and logOutUser clears the key and password again.
 */
package com.sap.ip.me.security.securestorage.core;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.logging.AppLog;
import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.services.HttpConnectionException;
import com.sap.ip.me.api.user.LogonException;
import com.sap.ip.me.api.user.User;
import com.sap.ip.me.api.user.UserManager;
import com.sap.ip.me.core.SecurityManager;
import com.sap.ip.me.core.UserImpl;
import com.sap.ip.me.core.UserManagerImpl;
import com.sap.ip.me.spi.persist.IPersistenceRuntime;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.sql.SQLException;

/* SecureStorageHelper contains helper methods/attributes for the secure storage
 * (keystores, keychest and the local database password)
 *
 */
public class SecureStorageHelper {
    /**
     * Set by either setSymKey and cleared by logOutUser. Several methods treat a non-null value as
     * "key available" when deciding whether to reconnect the database or update a keystore, and
     * establishDBConnection returns at once while it is set.
     */
    private static Key symmetricKey = null;
    
    public final static String DefaultKeystorePassword = "UnS3cur3";
    /**
     * Holds the database password in clear text once runFirstInstall generates it or
     * decryptDBpassword reads it from the keychest; processConnection passes it on to
     * SecurityManager.
     */
    public static String LocalDBPassword = null;

    /**
     * Only the most recently registered callback is kept; processConnection invokes it after every
     * reconnect.
     */
    private static CFSStarterCallback callback = null;

    /**
     * The settings folder string is used as a plain prefix, so it must end with a path separator
     * for "keychest" to land inside that folder; the other methods rebuild the same path the same
     * way.
     */
    static File keychest = new File(Configuration.getSettingsFolder()
                                    + "keychest");
    static {
        symmetricKey = null;
        // Starts as the empty string, so the declaration's null is never observed once the class
        // is loaded.
        LocalDBPassword = "";

    }

    /** this Constructor is private because it should not be instantiated*/
    private SecureStorageHelper() {}

    /**
     * Does nothing while a symmetric key is held. Otherwise it proceeds only when the
     * SecureStorage setting is true and storage is initialized for aUser: it asks the server for
     * the key, updates the current user's keystore with that user's logon password, then
     * reconnects. aUser drives only the initialization check; the keystore update always uses
     * UserManager's current user. Every exception is caught and logged, so callers never see a
     * failure.
     */
    public static void establishDBConnection(User aUser) {
        if (getSymKey() != null)
           return;  
        
        try {

            if (Configuration.getInstance().getBoolean("MobileEngine.Security.Persist.SecureStorage", false)) {
            	if (isSecureStorageInitialized(aUser)) {
	            try {
	                // A connection failure here is only logged, so the keystore update and the
	                // reconnect below still run.
	                UserManagerImpl.getUserManagerImplInstance().getSymKeyFromServer();
	            }
	            catch (HttpConnectionException connExc) {
	              Trace.getInstance("MI/Security").log (
	                  "Cannot retrieve the symmetric key for initializing the secure storage");
	              Trace.getInstance("MI/Security").logException(
	                  50, connExc);
	            }
	            // The current user is cast to UserImpl to read the logon password; a
	            // ClassCastException from a different user type ends up in the outer catch.
	            updateUser(UserManager.getInstance().getCurrentUser().getUniqueName(),
	                       ((UserImpl) UserManager.getInstance().getCurrentUser()).getLogonPassword());
	          	processConnection();
              }
            }
          } catch (Exception e) {
            Trace.getInstance("MI/Security").logException(50,
                "Cannot establish secure database connection", null, e, true);
        }  
    }

    /**
     * Reads the key from the shared Configuration instance with no default value supplied.
     */
    protected final static String getProperty(String key) {
        Configuration sec = Configuration.getInstance();
        String ret = sec.getProperty(key);

        return ret;
    }

    /**
     * Replaces the whole contents of an existing, writable regular file. Each precondition is
     * checked before anything is opened, so a missing file, a directory or a read-only file throws
     * without touching the disk.
     */
    public static void setContents(String fileLocation, String aContents)
                            throws FileNotFoundException, IOException {
        File file = new File(fileLocation);
        if (file == null) {
          throw new IllegalArgumentException("File should not be null.");
        }
        if (! file.exists()) {
          throw new FileNotFoundException ("File does not exist: " + file);
        }
        if (! file.isFile()) {
          throw new IllegalArgumentException("Should not be a directory: " + file);
        }
        if (! file.canWrite()) {
          throw new IllegalArgumentException("File cannot be written: " + file);
        }

        //use buffering
        Writer output = null;
        try {

            // FileWriter without an append flag truncates the file first and encodes with the
            // platform default charset.
            output = new BufferedWriter(new FileWriter(file));
            output.write(aContents);
        } finally {	  
            // Closing in finally runs even when write throws; close also flushes the buffered
            // text, so no explicit flush is needed.
            if (output != null) {
                output.close();
        }
      
       }
    }

  /**
   * Creates the Blowfish secret key from the raw key bytes; the key class
   * is loaded by reflection.
   */
    static Class byteArrayClass;
    static Class stringClass;
    /**
     * The byte[] and String Class objects are cached lazily in static fields on the first call.
     * The key class's (byte[], String) constructor is then looked up and called. Any Exception is
     * logged and leaves symmetricKey unchanged. classForName reports a missing class as
     * NoClassDefFoundError, which is an Error and so escapes this catch.
     */
    public static void setSymKey(byte[] symkey) {
      try {
        Class [] prmTypes = new Class [] {
          byteArrayClass == null ? byteArrayClass = classForName("[B") : byteArrayClass,
          stringClass == null ? stringClass = classForName("java.lang.String") : stringClass };
        Object [] prmInsts = new Object [] {
          symkey,
          "Blowfish"};
        Key encrSymKey =  
          (Key) Class.forName("iaik.security.cipher.SecretKey").getConstructor(prmTypes).newInstance (prmInsts );
        symmetricKey = encrSymKey;
      } catch (Exception e) {
        Trace.getInstance("MI/Persistence").logException(
          50, "Cannot create secret key from server key !", null, e, true);
      }
    }

    /**
     * Stores the key as given; passing null has the same effect on the "key available" checks as
     * logging out.
     */
    public static void setSymKey(Key key) {
        symmetricKey = key;
    }

    public static Key getSymKey() {
        return symmetricKey;
    }
    /**
     * Counts names ending in ".keystore" in the settings folder (the current directory when no
     * folder is configured) and returns true only when that count equals the user count and the
     * keychest exists. For example, 3 users and 3 keystores give true, while 2 keystores give
     * false. Any stray .keystore file also counts. If list() returns null, the resulting exception
     * is caught and the method returns false.
     */
    public static boolean doesAllKeystoreAndKeychestExist() {
        String [] filenames;
        File folder;
        try {
         String settingsFolder = Configuration.getSettingsFolder();
         folder = new File(settingsFolder == null ? "." : settingsFolder);
         filenames = folder.list();

       int numOfKeystores = 0;
       UserManagerImpl umi = UserManagerImpl.getUserManagerImplInstance();
       int numOfUsers = umi.getNumOfUsers();

        for (int i = 0 ; i < filenames.length; i++) {

            if (filenames[i].endsWith(".keystore")) {
                numOfKeystores++;
            }
        }

        if (numOfKeystores == numOfUsers && (doesKeyChestExist()))  return true;

        return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The suffix match is case-sensitive, unlike doesMyKeyStoreExist's case-insensitive name
     * match. Any exception, including a null listing, yields false.
     */
    public static boolean doesAtleastOneKeyStoreExist() {
        String [] filenames;
        File folder;
        try {
         String settingsFolder = Configuration.getSettingsFolder();
         folder = new File(settingsFolder == null ? "." : settingsFolder);
         filenames = folder.list();

       int numOfKeystores = 0;

        for (int i = 0 ; i < filenames.length; i++) {
            if (filenames[i].endsWith(".keystore")) {
                numOfKeystores++;
            }

        }

        return numOfKeystores > 0 ? true : false; //At least one keystore exists
        } catch (Exception e) {
            return false;
        }

    }

    /**
     * Checks if given user has keystore on a local machine. If there is none, possible breach
     * @param currentUser User to check keystore for; null is treated as existing
     * @return True if keystore for current user exist, false otherwise
     */
    public static boolean doesMyKeyStoreExist(User currentUser) {
     if (currentUser == null) {
       return true;
     }
        String [] filenames;
        File folder;
        try {
         String settingsFolder = Configuration.getSettingsFolder();
         folder = new File(settingsFolder == null ? "." : settingsFolder);
         filenames = folder.list();

        for (int i = 0 ; i < filenames.length; i++) {

            // Compares case-insensitively against "<uniqueName>.keystore", so the user "USER1"
            // matches a file named "user1.keystore".
            if (filenames[i].equalsIgnoreCase(currentUser.getUniqueName() + ".keystore")) {
                return true;
            }
        }

        return false;
        } catch (Exception e) {

            return false;
        }
    }

    /**
     * Scans the folder listing rather than calling exists(), matching "keychest"
     * case-insensitively; an unreadable folder yields false.
     */
    private static boolean doesKeyChestExist() {

        String [] filenames;
        File folder;
        try {
         String settingsFolder = Configuration.getSettingsFolder();
         folder = new File(settingsFolder == null ? "." : settingsFolder);
         filenames = folder.list();

        for (int i = 0 ; i < filenames.length; i++) {

            if (filenames[i].equalsIgnoreCase("keychest")) {

                return true;
            }

        }

        return false;
        } catch (Exception e) {
            return false;
        }
     }

    /**
     * Returns false only when neither a keystore nor the keychest exists, so one leftover file of
     * either kind counts as initialized. This is looser than isSecureStorageInitialized, which
     * needs both.
     */
    public static boolean wasSecureStorageInitialized() {
        if ((!doesAtleastOneKeyStoreExist() && !doesKeyChestExist())) {
            return false;
        } else {
            return true;
         }
    }

    /**
     * Needs the user's own keystore and the keychest. With a null user, doesMyKeyStoreExist
     * returns true, so the extra at-least-one-keystore check stands in for it. A missing own
     * keystore is logged at level 60 as damage before returning false.
     */
    public static boolean isSecureStorageInitialized(User currentUser) {

        if (currentUser ==null) {
           if (!doesAtleastOneKeyStoreExist()) return false;
        }
        if ((!doesMyKeyStoreExist(currentUser))) {
            Trace.getInstance("MI/Security").log(60,"Secure Storage system files damaged!");
            return false;
        }
        if (!doesKeyChestExist())  return false;
 
        return true;
         
    }

    /**
     * Writes the bytes through AccessController under the "SHARED" owner. Security, I/O and
     * not-allowed-user failures are each logged with the original exception and rethrown as
     * SecureStorageException with the same message.
     */
    public static void storeInProtectedFile(byte[] dataToStore)
                                            throws SecureStorageException {
        String encryptedFileName = Configuration.getSettingsFolder() + "keychest";

        try {
            AccessController.getInstance().writeFile(encryptedFileName, dataToStore,
                                                    "SHARED");
            AppLog.getInstance("MI/Security").log(90, "writing to keychest successful");
        } catch (GeneralSecurityException sce) {
              String message = "Cannot store in protected file";
            AppLog.getInstance("MI/Security").logException(50,
                                                                    message, sce, true);
            throw new SecureStorageException(message);
        } catch (IOException ioe) {
              String message = "Cannot store in protected file";
            AppLog.getInstance("MI/Security").logException(50,
                                                                    message, ioe, true);
            throw new SecureStorageException(message);
        }
          catch (NotAllowedUserException nsue) {
              String message = "Cannot store in protected file";
            AppLog.getInstance("MI/Security").logException(50,
                                                                    message, nsue, true);
            throw new SecureStorageException(message); 
        }

    }

    /**
     * For the first user nothing is created here; the method only logs and returns. Any later user
     * needs storage already initialized (any keystore plus the keychest), otherwise
     * INIT_INCOMPLETE is thrown. The new user's keystore is created with newPassword, and
     * updateKeyStore runs on it only while a symmetric key is held.
     */
    public static void addUser(User aUser, boolean isFirstUser, String newPassword) throws SecureStorageException,
                                    SQLException, KeyStoreException, NoSuchAlgorithmException,
                                    UnrecoverableKeyException, FileNotFoundException, LogonException {

        if (isFirstUser) {
            Trace.getInstance("MI/Security").log(70, "SecureStorage: First User creation successful");
          return;
        } else if (!(isSecureStorageInitialized(null))) {
            Trace.getInstance("MI/Security").log(50, "SecureStorage: First User must synchronize before more users can be created");
          throw new SecureStorageException(SecureStorageException.INIT_INCOMPLETE);
        }

        AccessController.getInstance().createKeyStore(aUser.getUniqueName(), newPassword);

        if (symmetricKey != null) {
            AccessController.getInstance().updateKeyStore(newPassword, new File(Configuration.getSettingsFolder()
                                                                + aUser.getUniqueName()
                                                                + ".keystore"));
        }
    }

    /**
     * When single-user mode and the logon-password bypass are both true, the keystore at
     * "<settings><aUser>.keystore" is updated with DefaultKeystorePassword and newPassword is
     * ignored; otherwise newPassword is used.
     */
    public static void updateUser(String aUser, String newPassword) throws
                                            KeyStoreException, NoSuchAlgorithmException,
                                            UnrecoverableKeyException, FileNotFoundException {

      if (Configuration.getInstance().getBoolean("MobileEngine.UM.SingleUserMode", 
        false) && Configuration.getInstance().getBoolean("MobileEngine.Security.BypassLocalLogonPassword", false)) {
          AccessController.getInstance().updateKeyStore(DefaultKeystorePassword, new File(Configuration.getSettingsFolder()
                                                                + aUser
                                                                + ".keystore"));
      } else {
        AccessController.getInstance().updateKeyStore(newPassword, new File(Configuration.getSettingsFolder()
                                                                + aUser
                                                                + ".keystore"));
      }

    }

    public static void runFirstInstall(String aUser, String newPassword) throws
                                SecureStorageException, KeyStoreException, NoSuchAlgorithmException,
                                UnrecoverableKeyException, FileNotFoundException, SQLException {

        // More than two users blocks first install: the SecureStorage setting is switched off
        // before throwing. For example, 3 users fail while 2 proceed.
        if (UserManagerImpl.getUserManagerImplInstance().getNumOfUsers() > 2 ) {
            Trace.getInstance("MI/Security").log(50, "SecureStorage: Feature cannot be initialized. Secure Storage will be turned off.");
            Configuration.getInstance().setBoolean(
                  "MobileEngine.Security.Persist.SecureStorage", false);

            throw new SecureStorageException("Feature cannot be initialized");
        }

        // The same two settings as in updateUser choose DefaultKeystorePassword over newPassword,
        // so later logons must use the same choice to open this keystore.
        if (Configuration.getInstance().getBoolean("MobileEngine.UM.SingleUserMode",
                  false) && Configuration.getInstance().getBoolean("MobileEngine.Security.BypassLocalLogonPassword", false)) {

          AccessController.getInstance().createKeyStore(aUser, DefaultKeystorePassword);
          AccessController.getInstance().updateKeyStore(DefaultKeystorePassword,
                                                        new File(Configuration.getSettingsFolder()
                                                                + aUser
                                                                + ".keystore"));

        } else {

          AccessController.getInstance().createKeyStore(aUser, newPassword);
          AccessController.getInstance().updateKeyStore(newPassword,
                                                        new File(Configuration.getSettingsFolder()
                                                                + aUser
                                                                + ".keystore"));

        }

        // Masking with Long.MAX_VALUE clears the sign bit, so the decimal password never has a
        // minus sign. For example, -5 becomes 9223372036854775803.
        Long longPassword = new Long( new SecureRandom().nextLong() & Long.MAX_VALUE );
        LocalDBPassword = longPassword.toString();

        Trace.getInstance("MI/Security").log(90, "SecureStorage: changing initial password...");

        // The database is switched to the new password first, then the value is sealed into the
        // keychest, and the clear-text settings are blanked only after both steps succeed; an
        // exception from either step leaves those settings in place.
        IPersistenceRuntime.getInstance().getISecurityHelper().changeStoragePassword(SecurityManager.getInstance().getDBPassword(), LocalDBPassword);

        Trace.getInstance("MI/Security").log(90, "SecureStorage: creating keychest...");
        // getBytes uses the platform default charset, matching the new String(data) in
        // decryptDBpassword that turns the bytes back into the password.
        storeInProtectedFile(LocalDBPassword.getBytes());

        Trace.getInstance("MI/Security").log(90, "SecureStorage: deleting old password...");
        deleteClearTextPassword();

        Trace.getInstance("MI/Security").log(90, "SecureStorage: ...done.");
    }

    /**
     * Takes one of two paths. If storage is initialized for the current user, the keystore is
     * updated and the database reconnected, except for the "(SHARED)" user, which is skipped
     * entirely. Otherwise first install runs only when the SecureStorage setting is true and the
     * persistence layer supports it. Every checked exception is logged rather than thrown, so a
     * failed init leaves the previous connection state.
     */
    public static void init(String aUser, String newPassword) {
      try {
        if (isSecureStorageInitialized(UserManagerImpl.getUserManagerImplInstance().getCurrentUserImpl())) {
            if (!aUser.equals("(SHARED)")) {
              updateUser(aUser, newPassword);
              processConnection();
            }
        } else {
  		    // Despite its name, this holds the SecureStorage configuration flag, not the result of
  		    // a file check.
  		    boolean mdaKeystoreExist = Configuration.getInstance().getBoolean("MobileEngine.Security.Persist.SecureStorage", false); 
            if (mdaKeystoreExist) {
              if (!IPersistenceRuntime.getInstance().getISecurityHelper().isSecureStorageSupported()) {
                return;
              }
              runFirstInstall(aUser, newPassword);
              processConnection();
            }
			else {
				return;
			}
        }
      } catch (KeyStoreException kse) {
        Trace.getInstance("MI/Security").logException(50,
            "Cannot create/update keystore", null, kse, true);
      } catch (NoSuchAlgorithmException nsae) {
        Trace.getInstance("MI/Security").logException(50,
            "Crypto provider not loaded", null, nsae, true);
      } catch (java.security.UnrecoverableKeyException uke) {
        Trace.getInstance("MI/Security").logException(50,
            "Keystore tampered", null, uke, true);
      } catch (FileNotFoundException fnf) {
        Trace.getInstance("MI/Security").logException(50,
            "Keystore tampered", null, fnf, true);
      } catch (SecureStorageException ssfe) {
        Trace.getInstance("MI/Security").logException(70,
            "Cannot initialize SecureStorage feature", null, ssfe, false);
      } catch (SQLException se) {
        Trace.getInstance("MI/Persistence").logException(50,
            "Cannot connect to DB", null, se, true);
      }
    }

    /**
     * Replaces any earlier callback; passing null stops processConnection from calling one.
     */
    public static void registerCallback(CFSStarterCallback newCallback) {
        callback = newCallback;
    }

    public static void processConnection()
                                  throws SQLException, SecureStorageException {
      // Reading the keychest comes first, so a missing or unreadable keychest throws before the
      // existing connection is touched.
      decryptDBpassword();
      SecurityManager.getInstance().setDBPassword(LocalDBPassword);
      // The disconnect and reconnect pair makes the persistence layer pick up the password just
      // set in SecurityManager; the callback runs only after the new connection exists.
      IPersistenceRuntime.getInstance().getISecurityHelper().disconnect();
      IPersistenceRuntime.getInstance().getISecurityHelper().reconnect();
      if (callback != null) {      
        callback.doDatabaseInit();
      }
    }

    /**
     * When secure storage is initialized for the user, the keystore is opened with the same
     * password choice used when it was created, and the database is reconnected only if a
     * symmetric key is held. Without secure storage, the logon is refused with LogonException(9)
     * unless SecurityManager already has a non-empty database password.
     */
    public static void logOnUsertoDB(UserImpl aUser) throws
                      SecureStorageException, SQLException, LogonException {

        if (isSecureStorageInitialized(aUser)) {
            if (Configuration.getInstance().getBoolean("MobileEngine.UM.SingleUserMode",
                      false) && Configuration.getInstance().getBoolean("MobileEngine.Security.BypassLocalLogonPassword", false)) {
                AccessController.getInstance().logOnUser(aUser.getUniqueName(),
                                                         DefaultKeystorePassword);
            } else {
                AccessController.getInstance().logOnUser(aUser.getUniqueName(),
                        aUser.getLogonPassword());
            }

            if (getSymKey()  != null) {
                processConnection();
            }
        } else {
          if (SecurityManager.getInstance().getDBPassword() == null
              || "".equalsIgnoreCase(SecurityManager.getInstance().getDBPassword())) {
                  throw new LogonException (9);
              }
        }

    }

    /**
     * The single-sign-on path opens the keystore with the server key instead of a password, then
     * reconnects only if a symmetric key is held.
     */
    public static void  logOnUserViaSSOtoDB(String aUser) throws
                                  SecureStorageException, SQLException, LogonException {
        AccessController.getInstance().logOnUserViaServerKey(aUser);

        if (symmetricKey != null) {
            processConnection();
        }
    }

    /**
     * Runs only when storage is initialized for the current user. The key is cleared first, so a
     * later establishDBConnection no longer returns early. The connection and keystore session are
     * then closed, and the database password is blanked.
     */
    public static void logOutUser() throws SecureStorageException,
                                                   SQLException, LogonException {

        if (isSecureStorageInitialized(UserManager.getInstance().getCurrentUser())) {
            symmetricKey = null;
           IPersistenceRuntime.getInstance().getISecurityHelper().disconnect();
            AccessController.getInstance().logOutUser();
            SecurityManager.getInstance().setDBPassword("");
        }

    }

  /**
   * Logs on with oldPassword before anything changes, then recreates the keystore under the new
   * password and logs out and back on with it. A null or empty newPassword falls back to
   * DefaultKeystorePassword, so "" is stored as that default.
   */
  public static void changelocalPwd(User currentUser, String oldPassword, String newPassword)
                                          throws NoSuchProviderException,
                                                 NoSuchAlgorithmException,
                                                 KeyStoreException,
                                                 CertificateException, IOException,
                                                 UnrecoverableKeyException,
                                                 LogonException {
    AccessController.getInstance().logOnUser(currentUser.getUniqueName(), oldPassword);

    String keystoreNewPassword = newPassword;

    if (newPassword == null || newPassword.length() == 0) {
      keystoreNewPassword = DefaultKeystorePassword;
    }

    AccessController.getInstance().createKeyStore(currentUser.getUniqueName(), keystoreNewPassword);
    Trace.getInstance("MI/Security").log(70, "Keystore password updated");
    AccessController.getInstance().logOutUser();
    AccessController.getInstance().logOnUser(currentUser.getUniqueName(), keystoreNewPassword);

  }

    /**
     * Needs no old password: the keystore is recreated and opened with newPwd straight away.
     * Afterwards, with no symmetric key and no database password the method throws, even though
     * the keystore is already replaced. With a database password present it only warns that a
     * synchronization is needed.
     */
    public static void resetLocalPwd(String username, String newPwd) throws
                        SecureStorageException, KeyStoreException,
                        NoSuchAlgorithmException, UnrecoverableKeyException,
                        FileNotFoundException {
        AccessController.getInstance().createKeyStore(username, newPwd);
        AccessController.getInstance().logOnUser(username, newPwd);

        if (symmetricKey != null) {
            AppLog.getInstance("MI/Security").log(70,  "SecureStorage: Keystore password updated");
        } else {
            if (SecurityManager.getInstance().getDBPassword() == null
                || "".equalsIgnoreCase(SecurityManager.getInstance().getDBPassword())) {
                 //no db connection is established

                 AppLog.getInstance("MI/Security").log(10, "SecureStorage: Sym key is not available!");
                 throw new SecureStorageException("Sym key is null!");
            } else {
                 AppLog.getInstance("MI/Security").log(60,  "SecureStorage: Password reset! User needs to " +
                                                                                 "synchronize once before starting an application!");
            }
        }
    }

    private static void decryptDBpassword() throws SecureStorageException {
        String encryptedFileName = Configuration.getSettingsFolder() + "keychest";

         InputStream input = null;
         byte [] data = null;
        try {
            input = AccessController.getInstance().readFile(encryptedFileName);
            // The buffer is sized from available(), and the whole array is turned into the
            // password with the platform default charset.
            data = new byte[input.available()];
            input.read(data, 0, input.available());
            LocalDBPassword = new String(data);
            input.close();
        } catch (CorruptedFileException ccf) {
          String message = "Keychest tampered";
        AppLog.getInstance("MI/Security").logException(50,
                                                                message, ccf, true);
            throw new SecureStorageException(message);
        } catch (NotAllowedUserException naue) {
          String message = "Cannot open keychest";
        AppLog.getInstance("MI/Security").logException(50,
                                                                message, naue, true);
            throw new SecureStorageException(message);
        } catch (GeneralSecurityException nsae) {
          String message = "Cannot open keychest";
        AppLog.getInstance("MI/Security").logException(50,
                                                                message, nsae, true);
            throw new SecureStorageException(message);
        } catch (IOException i) {
            String message = "Cannot open keychest";
        AppLog.getInstance("MI/Security").logException(50, message, i, true);
            throw new SecureStorageException(message);
        }

    }

    /**
     * Blanks both the encoded and the plain database password defaults; runFirstInstall calls this
     * only after the new password is sealed in the keychest.
     */
    private static void deleteClearTextPassword() {
        Configuration.getInstance().setDefaultProperty("MobileEngine.Persist.Jdbc.EncodedDbUserPassword", "");
        Configuration.getInstance().setDefaultProperty("MobileEngine.Persist.Jdbc.DbUserPassword", "");
    }

          
	/**
	 * Same as Class.forName(className), but a missing class is reported as NoClassDefFoundError.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// The checked exception becomes an Error, so callers need no throws clause but a catch
			// (Exception) will not intercept it.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}    
    
}
