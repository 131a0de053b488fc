/*
 * Keeps the registry of local users for the mobile client and handles logon, logoff and password
 * changes. One shared instance, made in the static initializer, loads users from a binary file in
 * the settings folder into an in-memory table and rewrites the whole file after each change. The
 * password, single-user, ticket and server logons end, on success, in the package-private
 * logOnUser(UserImpl), which sets the current user, switches the per-user configuration and loads
 * permissions. Calls to the sync gateway follow one pattern: request headers, a body read through
 * an optional timed background fetch, and response headers that report server errors or carry a
 * symmetric key. A per-thread temporary user can stand in for the current user within the thread
 * that set it.
 */
package com.sap.ip.me.core;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.logging.AppLog;
import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.security.PermissionException;
import com.sap.ip.me.api.services.BufferedUTF8Reader;
import com.sap.ip.me.api.services.HttpConnectionException;
import com.sap.ip.me.api.services.IOUtils;
import com.sap.ip.me.api.services.MEResourceBundle;
import com.sap.ip.me.api.smartsync.FieldDescriptor;
import com.sap.ip.me.api.smartsync.Row;
import com.sap.ip.me.api.smartsync.RowDescriptor;
import com.sap.ip.me.api.sync.SyncException;
import com.sap.ip.me.api.sync.SyncPasswordException;
import com.sap.ip.me.api.user.LogonException;
import com.sap.ip.me.api.user.User;
import com.sap.ip.me.api.user.UserManager;
import com.sap.ip.me.security.certificate.CertificateManagerSpi;
import com.sap.ip.me.security.permission.Action;
import com.sap.ip.me.security.permission.AuthBoEventListener;
import com.sap.ip.me.security.permission.AuthSyncBo;
import com.sap.ip.me.security.permission.Field;
import com.sap.ip.me.security.permission.PermissionList;
import com.sap.ip.me.security.permission.SinglePermission;
import com.sap.ip.me.security.securestorage.core.SecureStorageException;
import com.sap.ip.me.security.securestorage.core.SecureStorageHelper;
import com.sap.ip.me.services.MEResourceBundleHelper;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

/**
 * UserManager implementation class that holds all MI Users and provides their
 * access during the application life-cycle. UserManagerImpl caches all
 * users in the memory (hash table), persists them in the file system (when
 * changes to the list occur), and manages the current user.
 */
public final class UserManagerImpl extends UserManager {

  /**
   * File name of the persisted user list; getFilename appends it directly to the settings folder
   * path.
   */
  private static final String USERS_DAT_FILE_NAME = "users.dat";
  /**
   * String containing all of the unsupported characters for the Mobile
   * Engine.
   * 
   */
  private static final String UNSUPPORTED_CHARACTERS = "\\/:*?\"<>|&=[";

  /**
   * Used as the blank logon password when the bypass setting is on, and as the fallback result of
   * getDescriptorValue.
   */
  private final static String EMPTY_STRING = ""; 

  /**
   * Hashtable containing registered users.
   */
  private final Hashtable    listOfUsers          = new Hashtable();

  /**
   * Login name reserved for the shared user. getUser returns SHARED_USER for it only on an exact,
   * case-sensitive match, while checkUserName and addUser refuse it ignoring case.
   */
  private final String       SHARED_USERNAME      = "(SHARED)";

  /**
   * Static, yet assigned in the instance constructor, so it stays null until the static
   * initializer has built the singleton.
   */
  private static User        SHARED_USER          = null;

  /**
   * Logon listeners, notified by fireLogon when any non-shared user logs on; addLogonListener
   * refuses null and duplicates.
   */
  private final Vector       logonListeners       = new Vector();
  /**
   * Listeners told by fireLocalPasswordChanged after a local password is changed, reset, set by a
   * local-option sync password change, or cleared by a single-user ticket logon.
   */
  private final Vector       passwordChangedListeners = new Vector();

  /**
   * Singleton, set at the end of the static initializer; getUserManagerImplInstance falls back to
   * the base class registry while it is null.
   */
  private static UserManagerImpl instance;

  // changed on every logon and logoff
  private UserImpl           currentUser;

  private UserImpl           temporaryCurrentUser;

  /**
   * Thread that set temporaryCurrentUser; reset to null whenever that user is cleared.
   */
  private Thread             temporaryCurrentUserThread;

  private static final AppLog appLog = AppLog.getInstance("MI/Core");

  /**
   * Static trace used by checkUserName, deleteUser and changeSyncPassword's shared code paths;
   * methods that declare their own local trace shadow this one.
   */
  private static final Trace trace = Trace.getInstance("MI/Core");

  /**
   * Static localized message bundle, reloaded at the start of each method that may build a
   * secure-storage error message from it.
   */
  private static MEResourceBundle resourceBundle;

  static {
    // Key under which the singleton is stored in the JVM-wide system properties.
    final String key = "MobileEngine.Reg.UserManager.Implementation";
    Properties props = System.getProperties();

    // An instance already registered under the key is reused rather than creating a second one, so
    // all code reading that property shares one manager.
    UserManagerImpl singletonInstance = (UserManagerImpl)props.get(key);

    Trace tr = Trace.getInstance("MI/Core");
    // Only when no instance is registered yet is a new one built; any exception during
    // construction aborts startup with a RuntimeException.
    if (singletonInstance == null) {
      try {
        singletonInstance =
            new UserManagerImpl();
        if (tr.isLogging(90))
          tr.log(90,
              "New UserManager SINGLETON created : {0} ",
              singletonInstance);

        // Registered so that a later run of this initializer finds and reuses the same instance.
        props.put(key, singletonInstance);

      } catch (Exception t) {
        AppLog.getInstance("MI/Core").logException(10,
            "Cannot instantiate UserManager", t, true);
        throw new RuntimeException(
            "Startup aborted because user manager cannot be instanitated!");
      }
    } else {
      if (tr.isLogging(90))
        tr.log(90,
            "Reuse SINGLETON-instance for {0}: {1} ",
            key, singletonInstance);
    }
    // Published both to the static field here and to the base class, so UserManager.getInstance
    // returns this same object.
    instance = singletonInstance;
    UserManager.setInstance(instance);

  }

  /**
   * The private constructor is called only one time (by the static
   * initializer). It initializes the UserManagerImpl object by instantiating
   * an instance for the shared user, loading the current user list from the
   * file system, and resetting the current user.
   */
  private UserManagerImpl() {
    // The shared user is built in memory only; getUser hands it out directly for the exact shared
    // name instead of looking it up in listOfUsers.
    SHARED_USER = new UserImpl(SHARED_USERNAME,
        "MOBILE");
    ((UserImpl)SHARED_USER).setFirstName(SHARED_USERNAME);
    ((UserImpl)SHARED_USER).setLastName("USER");
    // Users are loaded before any logon can happen; a missing file leaves the table empty.
    readUserList();
    // Starts with no current user; setCurrentUser only logs when the value actually changes.
    setCurrentUser(null);

    Configuration config = Configuration.getInstance();

    //Check if setup is done correctly
    if (config
        .getBoolean("MobileEngine.UM.SingleUserMode",
            false)
        && config
            .getBoolean(
                "MobileEngine.UM.SAPLogonTicketSupport",
                false)) {

      int waitingRefresh = config
          .getInt(
              "MobileEngine.UM.SAPLogonTicketWaitingRefresh",
              -1);
      // Example: an unset value reads as -1 and a configured 0 is also below 1, so in both cases
      // "1" is registered as the default waiting refresh.
      if ((waitingRefresh < 1)) {
        config
            .setDefaultProperty(
                "MobileEngine.UM.SAPLogonTicketWaitingRefresh",
                "1");
      }

      int requestTimeout = config
          .getInt(
              "MobileEngine.UM.SAPLogonTicketRequestTimeout",
              -1);
      // Likewise, any request timeout below 10, including the -1 returned when unset, gets a
      // default of "10".
      if ((requestTimeout < 10)) {
        config
            .setDefaultProperty(
                "MobileEngine.UM.SAPLogonTicketRequestTimeout",
                "10");
      }

    }
  }

  /**
   * Returns a special user object representing the shared user.
   * 
   * @return User object representing the shared user.
   */
  public static final User getSharedUser() {
    return SHARED_USER;
  }

  /**
   * Returns a special value indicating the shared user.
   * 
   * @param loginName
   *          Login name to be checked.
   * @return Boolean whether or not the login name is equal the special value
   *         indicating the shared user.
   */
  public final boolean checkIfShared(String loginName) {
    // Exact, case-sensitive comparison, unlike the case-insensitive shared-name check in
    // checkUserName.
    return SHARED_USERNAME.equals(loginName);
  }

  // Accessor for the User Manager Object
  public static UserManagerImpl getUserManagerImplInstance() {
    // Falls back to the instance registered in the base class when the static field is still null.
    if (instance == null)
      instance = (UserManagerImpl)UserManager.getInstance();

    return instance;
  }

  public User getUser(String username) {
    // A null name yields null rather than an exception.
    if (username == null) {
      return null;
    } else if (username.equals(SHARED_USERNAME)) {
      return SHARED_USER;
    } else {
      // The key is trimmed and upper-cased, so " anna " looks up "ANNA"; an entry is found only if
      // it was stored under that form.
      return (User)listOfUsers
          .get(username.trim().toUpperCase());
    }
  }

  public UserImpl getUserImpl(String username) {
    // Cast assumes every value handed out by getUser is a UserImpl, which holds for the shared
    // user and for entries built by readUserList and addNewUser.
    return (UserImpl)getUser(username);
  }

  /**
   * Changes the local logon password for the currently logged on user. A
   * local password change is only allowed if a user is currently logged on.
   * The new password must be repeated twice and must not be empty.
   * 
   * Once the password change has been performed, a
   * {@link PasswordChangedListener#localPasswordChanged(User)} event is
   * fired.
   * 
   * @param oldPassword
   *          Current password for the user to prove his identity.
   * @param newPassword
   *          New password for the user.
   * @param newPasswordConfirmation
   *          Confirmation that the new password was entered correctly.
   * @throws ChangePasswordException
   *           if the password could not be changed.
   * @throws IllegalStateException
   *           if no user is currently logged on.
   */
  public void changeLocalPassword(String oldPassword,
      String newPassword,
      String newPasswordConfirmation)
      throws ChangePasswordException {

    // Loaded now because the secure-storage failure branches below build their messages from the
    // bundle.
    resourceBundle = MEResourceBundleHelper.getResourceBundle();

    // Temporary-user aware: in a thread that set a temporary user, that user's password is the one
    // changed.
    final UserImpl currentUser = getCurrentUserImpl();
    if (currentUser == null) {
      throw new IllegalStateException(
          "A local password change is only allowed if a logged on user exists.");
    }

    // The selected option chooses which of two error codes each failed check throws: the first
    // code under the local option, the second otherwise.
    boolean isSelectedSyncPasswordOptionLocal = false;
    if (SyncPasswordHandlingOption.LOCAL == SecurityManager
        .getInstance().getSelectedSyncPasswordHandlingOption()) {
      isSelectedSyncPasswordOptionLocal = true;
    }

    // The old password must be non-empty even when the bypass setting is on.
    if (oldPassword == null || oldPassword.length() == 0) {
      if (isSelectedSyncPasswordOptionLocal) {
        throw new ChangePasswordException(0);
      } else {
        throw new ChangePasswordException(5);
      }
    }
    // Without bypass an empty new password is rejected; with bypass a null one becomes empty, so
    // the confirmation must then also be an empty string to pass the equality check below.
    if (!Configuration
        .getInstance()
        .getBoolean(
            "MobileEngine.Security.BypassLocalLogonPassword",
            false)) {
      if (newPassword == null || newPassword.length() == 0) {
        if (isSelectedSyncPasswordOptionLocal) {
          throw new ChangePasswordException(1);
        } else {
          throw new ChangePasswordException(6);
        }
      }
    } else {
      if (newPassword == null) {
        newPassword = EMPTY_STRING;
      }
    }
    // Upper-casing happens before all comparisons, so an old password typed as "abc" matches a
    // stored "ABC".
    if (Configuration
        .getInstance()
        .getBoolean(
            "MobileEngine.Security.PasswordsToUpperCase",
            false)) {
      oldPassword = oldPassword.toUpperCase();
      newPassword = newPassword.toUpperCase();
      if (newPasswordConfirmation != null) {
        newPasswordConfirmation = newPasswordConfirmation
            .toUpperCase();
      }
    }
    // Compared against the stored plain logon password of the current user.
    if (!currentUser.getLogonPassword().equals(oldPassword)) {
      if (isSelectedSyncPasswordOptionLocal) {
        throw new ChangePasswordException(4);
      } else {
        throw new ChangePasswordException(9);
      }
    }
    // Checked before the same-as-old rule, so a mismatched confirmation is reported first.
    if (!newPassword.equals(newPasswordConfirmation)) {
      if (isSelectedSyncPasswordOptionLocal) {
        throw new ChangePasswordException(2);
      } else {
        throw new ChangePasswordException(7);
      }
    }
    // A new password equal to the old one is rejected after both have been upper-cased when
    // configured.
    if (newPassword.equals(oldPassword)) {
      if (isSelectedSyncPasswordOptionLocal) {
        throw new ChangePasswordException(3);
      } else {
        throw new ChangePasswordException(8);
      }
    }
    // An empty new password can only reach this point through the bypass branch above.
    if (EMPTY_STRING.equals(newPassword)) {
      appLog
          .log(70,
              "Bypass local logon password functionality was activated.");
    }

    // Secure storage is updated before the in-memory password, so a failure throws before the
    // user, listeners or file are changed.
    try
    {
      if (Configuration.getInstance().getBoolean("MobileEngine.Security.Persist.SecureStorage",false)==true)
        SecureStorageHelper.changelocalPwd(currentUser, oldPassword, newPassword);
    } catch (NoSuchProviderException e1) {
      // Every secure-storage failure type is logged and rethrown as the same localized two-part
      // message.
      String message = "Crypto jar file could not be loaded"; 
      AppLog.getInstance("MI/Security").logException(50,"Crypto jar file could not be loaded",e1,true);
      throw new ChangePasswordException(resourceBundle.getString("xmsg_SECURE_STORAGE_EXCEPTION")+" "+resourceBundle.getString("xmsg_NEW_PASSWORD_FAILED")); 
    } catch (CertificateException e1) {
      String message = "Certificate issue"; 
      AppLog.getInstance("MI/Security").logException(50,"Certificate issue",e1,true);
      throw new ChangePasswordException(resourceBundle.getString("xmsg_SECURE_STORAGE_EXCEPTION")+" "+resourceBundle.getString("xmsg_NEW_PASSWORD_FAILED")); 
    } catch (KeyStoreException e) {
      String message = "Keystore could not be used"; 
      AppLog.getInstance("MI/Security").logException(50,"Keystore could not be used",e,true);
      throw new ChangePasswordException(resourceBundle.getString("xmsg_SECURE_STORAGE_EXCEPTION")+" "+resourceBundle.getString("xmsg_NEW_PASSWORD_FAILED")); 
    } catch (NoSuchAlgorithmException e) {
      String message = "Crypto jar file could not be loaded"; 
      AppLog.getInstance("MI/Security").logException(50,"Crypto jar file could not be loaded",e,true);
      throw new ChangePasswordException(resourceBundle.getString("xmsg_SECURE_STORAGE_EXCEPTION")+" "+resourceBundle.getString("xmsg_NEW_PASSWORD_FAILED")); 
    } catch (UnrecoverableKeyException e) {
      String message = "Key could not be retrieved from keystore"; 
      AppLog.getInstance("MI/Security").logException(50,"Key could not be retrieved from keystore",e,true);
      throw new ChangePasswordException(resourceBundle.getString("xmsg_SECURE_STORAGE_EXCEPTION")+" "+resourceBundle.getString("xmsg_NEW_PASSWORD_FAILED"));
    } catch (IOException e2) {
      String message = "File system tampered"; 
      AppLog.getInstance("MI/Security").logException(50,"File system tampered",e2,true);
      throw new ChangePasswordException(resourceBundle.getString("xmsg_SECURE_STORAGE_EXCEPTION")+" "+resourceBundle.getString("xmsg_NEW_PASSWORD_FAILED")); 
    } catch (LogonException e3) {
      String message = "File system tampered"; 
      AppLog.getInstance("MI/Security").logException(50,"File system tampered",e3,true);
      throw new ChangePasswordException(resourceBundle.getString("xmsg_SECURE_STORAGE_EXCEPTION")+" "+resourceBundle.getString("xmsg_NEW_PASSWORD_FAILED")); 
    }
    // Only after storage succeeded: set in memory, notify listeners, persist, then clear the
    // change-required flag so isLocalPasswordChangeRequired returns false.
    currentUser.setLogonPassword(newPassword);

    fireLocalPasswordChanged(currentUser);

    saveUserList();
    Configuration
        .getInstance()
        .setProperty(
            "MobileEngine.Security.PasswordChangeRequired",
            Boolean.FALSE.toString());

  }

  /**
   * Resets the local logon password for an user. The new password must be
   * repeated twice and must not be empty.
   * 
   * Once the password is set, a
   * {@link PasswordChangedListener#localPasswordChanged(User)} event is
   * fired.
   * 
   * @param userId
   *          UserId of the user for which the logon password needs to be
   *          resetted.
   * @param newPassword
   *          New password for the user.
   * @param newPasswordConfirmation
   *          Confirmation that the new password was entered correctly.
   * @throws ChangePasswordException
   *           if the password could not be reset.
   */
  public void resetLocalPassword(String userId, String newPassword,
      String newPasswordConfirmation) throws ChangePasswordException {
    // Loaded now because the secure-storage failure branches below build their messages from the
    // bundle.
    resourceBundle = MEResourceBundleHelper.getResourceBundle();

    // Looked up through the normalized getUser; an unknown ID fails with code 18 carrying the ID.
    final UserImpl user = getUserImpl(userId);
    if (user == null) {
      throw new ChangePasswordException(
          18, new Object[] { userId });
    }

    boolean isSelectedSyncPasswordOptionLocal = false;
    if (SyncPasswordHandlingOption.LOCAL == SecurityManager
        .getInstance().getSelectedSyncPasswordHandlingOption()) {
      isSelectedSyncPasswordOptionLocal = true;
    }

    // No bypass handling here: an empty new password is always rejected.
    if (newPassword == null || newPassword.length() == 0) {
      if (isSelectedSyncPasswordOptionLocal) {
        throw new ChangePasswordException(1);
      } else {
        throw new ChangePasswordException(6);
      }
    }

    // Both values are upper-cased before comparison when configured, so "abc" and "ABC" count as
    // matching.
    if (Configuration
        .getInstance()
        .getBoolean(
            "MobileEngine.Security.PasswordsToUpperCase",
            false)) {
      newPassword = newPassword.toUpperCase();
      if (newPasswordConfirmation != null) {
        newPasswordConfirmation = newPasswordConfirmation
            .toUpperCase();
      }
    }
    if (!newPassword.equals(newPasswordConfirmation)) {
      if (isSelectedSyncPasswordOptionLocal) {
        throw new ChangePasswordException(2);
      } else {
        throw new ChangePasswordException(7);
      }
    }

    // Secure storage is reset by unique name alone; no old password is required.
    try {

      if (Configuration.getInstance().getBoolean("MobileEngine.Security.Persist.SecureStorage", false)==true)
        SecureStorageHelper.resetLocalPwd(user.getUniqueName(),newPassword);
    } catch (KeyStoreException e) {
      String message = "Keystore could not be used";
      AppLog.getInstance("MI/Security").logException(50,
          "Keystore could not be used", e, true);
      throw new ChangePasswordException(resourceBundle
          .getString("xmsg_SECURE_STORAGE_EXCEPTION") + " "
          +
          resourceBundle
              .getString("xmsg_NEW_PASSWORD_FAILED"));
    } catch (NoSuchAlgorithmException e) {
      String message = "Crypto jar file could not be loaded";
      AppLog.getInstance("MI/Security").logException(50,
          "Crypto jar file could not be loaded", e, true);
      throw new ChangePasswordException(resourceBundle
          .getString("xmsg_SECURE_STORAGE_EXCEPTION") + " "
          +
          resourceBundle
              .getString("xmsg_NEW_PASSWORD_FAILED"));
    } catch (UnrecoverableKeyException e) {
      String message = "Key could not be retrieved from keystore";
      AppLog.getInstance("MI/Security").logException(50,
          "Key could not be retrieved from keystore", e, true);
      throw new ChangePasswordException(resourceBundle
          .getString("xmsg_SECURE_STORAGE_EXCEPTION") + " "
          +
          resourceBundle
              .getString("xmsg_NEW_PASSWORD_FAILED"));
    } catch (FileNotFoundException e) {
      String message = "File system tampered";
      AppLog.getInstance("MI/Security").logException(50,
          "File system tampered", e, true);
      throw new ChangePasswordException(resourceBundle
          .getString("xmsg_SECURE_STORAGE_EXCEPTION") + " "
          +
          resourceBundle
              .getString("xmsg_NEW_PASSWORD_FAILED"));
    }
    catch (SecureStorageException e1) {
      String message = "Secure storage operation failed!";
      AppLog.getInstance("MI/Security").logException(50,
          "Secure storage operation failed!", e1, true);
      throw new ChangePasswordException(resourceBundle
          .getString("xmsg_SECURE_STORAGE_EXCEPTION") + " "
          +
          resourceBundle
              .getString("xmsg_NEW_PASSWORD_FAILED"));
    }

    // Same order as changeLocalPassword, but the change-required flag is left untouched.
    user.setLogonPassword(newPassword);

    fireLocalPasswordChanged(user);

    saveUserList();
  }

  /**
   * Changes the synchronization password for the currently logged on user
   * at the server.
   * 
   * @param oldPassword
   *          Current password for the user to prove his identity.
   * @param newPassword
   *          New password for the user.
   * @param newPasswordConfirmation
   *          Confirmation that the new password was entered correctly.
   * @throws ChangePasswordException
   *           if the password could not be changed.
   */
  public void changeSyncPassword(String oldPassword,
      String newPassword, String newPasswordConfirmation)
      throws ChangePasswordException {
    // Local trace shadows the static one and writes to the security category for this whole
    // method.
    Trace trace = Trace.getInstance("MI/Security");
    trace.log(70, "Inside UserManagerImpl.ChangeSyncPassword");

    // A logged-on (or thread-temporary) user is required before any check.
    UserImpl currentUser = getCurrentUserImpl();
    if (currentUser == null) {
      throw new IllegalStateException(
          "A synchronization password change is only allowed if a logged on user exists.");
    }
    // As in changeLocalPassword, the option picks the error code; the two outer else branches
    // handle an empty old or new password.
    boolean isSelectedSyncPasswordOptionLocal = false;
    if (SyncPasswordHandlingOption.LOCAL == SecurityManager
        .getInstance().getSelectedSyncPasswordHandlingOption()) {
      isSelectedSyncPasswordOptionLocal = true;
    }
    // Old and new passwords must both be non-empty; otherwise the else branches at the end throw.
    if ((oldPassword != null) && oldPassword.length() != 0) {
      if ((newPassword != null) && newPassword.length() != 0) {
        // Only under the local option must the old sync password equal the local logon password;
        // this method applies no upper-casing.
        if (isSelectedSyncPasswordOptionLocal) {
          if (!currentUser.getLogonPassword().equals(
              oldPassword)) {
            throw new ChangePasswordException(4);
          }
        }
        // Confirmation mismatch yields code 2 under the local option, 12 otherwise.
        if (!newPassword.equals(newPasswordConfirmation)) {
          if (isSelectedSyncPasswordOptionLocal) {
            throw new ChangePasswordException(2);
          } else {
            throw new ChangePasswordException(12);
          }
        }
        // A new password equal to the old one yields code 3 under the local option, 13 otherwise.
        if (newPassword.equals(oldPassword)) {
          if (isSelectedSyncPasswordOptionLocal) {
            throw new ChangePasswordException(3);
          } else {
            throw new ChangePasswordException(13);
          }
        }
        try {
          // Target is the enhanced gateway URL; the user name comes from the current user's unique
          // name.
          URL url = new URL(SyncSettings
              .getEnhancedSyncGatewayURL());
          String userName = getCurrentUserImpl().getUniqueName(); 
          // set the short URL in the configuration at runtime (the connection test reads it)
          Configuration.getInstance().setDefaultProperty(
              "MobileEngine.Sync.Gateway", SyncSettings.getSyncGateway());
        
          // check whether the ABAP/MI server is reachable
          try {
            // For a gateway service ending in mi_host an extra service logon check runs before the
            // generic reachability test; an HTTP failure rethrows its localized message, a
            // SyncException becomes code 14.
            if (Configuration
                .getInstance()
                .getProperty(
                    "MobileEngine.Sync.Gateway.Service")
                .endsWith("mi_host")) {
              ABAPSyncServiceLogonCheck.connectToMIService(url, userName,
                  oldPassword, null);
            }
            IOUtils.isConnectable(url, userName, oldPassword,
                null);
          } catch (HttpConnectionException ex) {
            Trace
                .getInstance("MI/Core")
                .logException(
                    70,
                    ex, true);
            throw new ChangePasswordException(ex
                .getLocalizedMessage());
          }

          catch (SyncException e) {
            Trace
                .getInstance("MI/Core")
                .log(
                    90,
                    "MI Server not reachable: "
                        + e.getMessage());
            throw new ChangePasswordException(14);
          }

          // Opening the connection does not send anything yet; all headers are added first and the
          // request goes out when the input stream is fetched.
          URLConnection connection = url.openConnection();
          // User and both passwords are UTF-8 and URL encoded before being put into headers.
          String encodedUserName = IOUtils
              .utf8AndUrlEncode(userName);
          String encodedOldPassword = IOUtils
              .utf8AndUrlEncode(oldPassword);
          String encodedNewPassword = IOUtils
              .utf8AndUrlEncode(newPassword);
          connection.setRequestProperty("content-type",
              "application/binary;charset=UTF-8");
          connection
              .setRequestProperty("com.sap.ip.mi.user",
                  encodedUserName);
          connection
              .setRequestProperty(
                  "com.sap.ip.mi.syncpassword",
                  encodedOldPassword);
          connection
              .setRequestProperty(
                  "com.sap.ip.mi.newsyncpassword",
                  encodedNewPassword);
          // Asks the server to report failures through response headers, which are evaluated
          // below.
          connection
              .setRequestProperty(
                  "com.sap.ip.mi.exceptioninfo",
                  Boolean.TRUE.toString());
            // For mi_host services the old password goes as Basic authorization; otherwise as a
            // plain password header.
            connection.setRequestProperty(
                "sap-user", encodedUserName);
            if (Configuration
                .getInstance()
                .getProperty(
                    "MobileEngine.Sync.Gateway.Service")
                .endsWith("mi_host")) {
              String Base64EncodedUserNPassoword = ABAPSyncServiceLogonCheck
                  .getBase64EncodedUserNPassword(userName,
                      oldPassword);
              connection
                  .setRequestProperty(
                      "Authorization",
                      "Basic " + Base64EncodedUserNPassoword);
            } else {
              connection.setRequestProperty(
                  "sap-password", encodedOldPassword);
            }

          Configuration config = Configuration.getInstance();

          // Client and language are trimmed and encoded, and are empty strings when unset.
          String client = config.getProperty(
              "MobileEngine.Sync.Client", "").trim();
          client = IOUtils.utf8AndUrlEncode(client);
          String language = config.getProperty(
              "MobileEngine.Sync.Language", "").trim();
          language = IOUtils.utf8AndUrlEncode(language);

          connection.setRequestProperty(
              "sap-language", language);
          connection.setRequestProperty("sap-client",
              client);

          // An unset timeout (-1) reads the stream directly and can block; any other value waits
          // through a background fetcher thread.
          long timeout = Configuration
              .getInstance()
              .getLong(
                  "MobileEngine.Sync.WaitForResultsTimeout",
                  -1L);
          InputStream inputStream = null;
          if (timeout != -1L) {
            inputStream = getInputStreamFromURLConnection(connection, timeout);
            trace
                .log(90,
                    "WAITFORRESUTLS_TIMEOUT is set and inputStream is fetched from URL");
          } else {
            inputStream = connection.getInputStream();
            trace
                .log(90,
                    "WAITFORRESUTLS_TIMEOUT is not set and inputStream is fetched from URL");
          }

          BufferedUTF8Reader reader = new BufferedUTF8Reader(
              inputStream);

          final int bufferSize = 256;

          StringBuffer input = new StringBuffer(bufferSize);
          // Success is signalled by a header equal to X, ignoring case; only on failure is the
          // body read, so after success the buffer stays empty.
          if ("X"
              .equalsIgnoreCase(connection
                  .getHeaderField("com.sap.ip.mi.passwordchangeperformed"))) {
            trace.log(
                1000,
                "Synchronization Password successfully changed for user: " + userName);
          } else {
            // read the server response to evaluate the error
            char[] charBuffer = new char[bufferSize];
            // Reads 256-char chunks until read returns -1 at end of stream.
            int len = reader.read(charBuffer);
            while (len >= 0) {
              input.append(charBuffer, 0, len);
              len = reader.read(charBuffer);
            }

            trace.log(
                50,
                "Synchronization Password could not be changed");
          }

          // Outcomes are checked in this order: a server exception code, a localized message in
          // the body, then a missing success header, which gives code 17.
          if (connection
              .getHeaderField("com.sap.ip.mi.serverexception") != null) {
            trace
                .log(1000,
                    "Exception encountered in the MI Sync Servlet");

            // The body is expected to be this prefix, a numeric code and one trailing character;
            // e.g. prefix plus "12;" parses to 12, and non-numeric text gives -2.
            String prefix = "<!--This page was created by the SAP MI J2EE server component. -->&WAF_SYNC&EXCEPTION_INFO_CODE=";
            int exceptionInformation = -1;
            String s = input.toString();
            try {
              exceptionInformation = Integer
                  .parseInt(s.substring(prefix.length(),s.length()-1));
            } catch (NumberFormatException e) {
              exceptionInformation = -2;
            }
            // The parsed code is turned into a localized message for the thrown exception.
            ServerExceptionMessage msg = new ServerExceptionMessage(
                exceptionInformation);
            throw new ChangePasswordException(msg
                .getLocalizedMessage());
          } else if (connection
              .getHeaderField("com.sap.ip.mi.localizedservermessage") != null)
            throw new ChangePasswordException(input.toString()
                .trim());
          else if (connection
              .getHeaderField("com.sap.ip.mi.passwordchangeperformed") == null) {
            throw new ChangePasswordException(17);
          }
        } catch (MalformedURLException e) {
          Trace
              .getInstance("MI/Core")
              .log(
                  50,
                  "Malformed URL exception at synchronization password change: "
                      + e.getMessage());
          Trace.getInstance("MI/Core").logException(
              50, e);
          // A malformed gateway URL maps to code 15; any other I/O failure maps to code 16 below.
          throw new ChangePasswordException(15);
        }

        catch (IOException e) {
          Trace
              .getInstance("MI/Core")
              .log(
                  50,
                  "IO exception at synchronization password change: "
                      + e.getMessage());
          Trace.getInstance("MI/Core").logException(
              50, e);
          throw new ChangePasswordException(16);
        }
        // Under the once option the cached sync password is replaced so later synchronizations use
        // the new one.
        if (SyncPasswordHandlingOption.ONCE == SecurityManager
            .getInstance().getSelectedSyncPasswordHandlingOption()) {
          currentUser.setSyncPassword(newPassword);
        }
        // Under the local option the local logon password follows the sync password, with the same
        // steps and flag reset as changeLocalPassword.
        if (isSelectedSyncPasswordOptionLocal) {
          trace.log(70,
              "SyncPasswordHandlingOption is local and hence changing the local password for user");
          try {
            if (Configuration.getInstance().getBoolean("MobileEngine.Security.Persist.SecureStorage",false)==true)
              SecureStorageHelper.changelocalPwd(currentUser, oldPassword, newPassword);
          } catch (NoSuchProviderException | NoSuchAlgorithmException | KeyStoreException | CertificateException
              | UnrecoverableKeyException | IOException | LogonException e) {
            AppLog.getInstance("MI/Security").logException(50,"Secure storage operation failed",e,true);
            // The bundle is loaded only on this path because the method does not load it at its
            // start.
            resourceBundle = MEResourceBundleHelper.getResourceBundle();
            throw new ChangePasswordException(resourceBundle.getString("xmsg_SECURE_STORAGE_EXCEPTION")+" "+resourceBundle.getString("xmsg_NEW_PASSWORD_FAILED"));
          }
          currentUser.setLogonPassword(newPassword);
          fireLocalPasswordChanged(currentUser);
          saveUserList();
          Configuration
              .getInstance()
              .setProperty(
                  "MobileEngine.Security.PasswordChangeRequired",
                  Boolean.FALSE.toString());
        }
      } else {
        if (isSelectedSyncPasswordOptionLocal) {
          throw new ChangePasswordException(1);
        } else {
          throw new ChangePasswordException(11);
        }
      }
    } else {
      if (isSelectedSyncPasswordOptionLocal) {
        throw new ChangePasswordException(0);
      } else {
        throw new ChangePasswordException(10);
      }
    }
  }

  /**
   * Performs a logon for the user identified by the username parameter. The
   * given password must fit to the currently stored logon password. The
   * password cannot be an empty String (null).
   * 
   * If the logon succeeds, the current user is switched to the specified
   * user.
   * 
   * @param username
   *          Username identifying the user to be logged on
   * @param password
   *          Password for that user
   * @throws LogonException
   *           if the logon did not succeed (a user with that name does not
   *           exist, the password is not correct, the user is locked)
   */
  public void logOnUser(String userName, String password)
      throws LogonException {
    // Loaded for the secure-storage failure messages below.
    resourceBundle = MEResourceBundleHelper.getResourceBundle();
    // Upper-casing is applied before the checks; a null password is left alone so the empty check
    // below rejects it.
    if (password != null && Configuration
        .getInstance()
        .getBoolean(
            "MobileEngine.Security.PasswordsToUpperCase",
            false)) {
      password = password.toUpperCase();
    }
    // Partial check: empty, too long or shared name are refused, but unsupported characters are
    // not looked for here.
    checkUserName(userName, false);

    if (password == null || password.length() == 0) {
      throw new LogonException(7);
    }

    // Normalized lookup, so " anna " finds the user stored as "ANNA".
    UserImpl u = getUserImpl(userName);

    if (u != null) {
      // The list is saved after verification in both outcomes, so whatever verifyPassword changes
      // in the user's state is kept on disk.
      if (!u.verifyPassword(password)) {
        saveUserList();
        // A wrong password for a locked user reports code 12, otherwise code 9.
        if (u.isLocked()) {
          throw new LogonException(12);
        } else {
          throw new LogonException(9);
        }
      } else {
        saveUserList();
        // Even a correct password is refused with code 12 while the user is locked.
        if (u.isLocked()) {
          throw new LogonException(12);
        }
        // A different previous user is logged out, which destroys running applications; logging on
        // the same user again keeps them.
        if (!u.equals(getCurrentUser())) {
          // log out current user (after checking
          // the new user is valid)
          logOutCurrentUser();
        }
        // By now a different previous user has already been logged out, so a failure here leaves
        // no user logged on.
        try {
          if (Configuration.getInstance().getBoolean("MobileEngine.Security.Persist.SecureStorage",false)==true)
            SecureStorageHelper.logOnUsertoDB(u);
        } catch (SecureStorageException e1) {
          String message = "Secure storage operation failed"; 
          AppLog.getInstance("MI/Security").logException(50,message,e1,true);
          throw new LogonException( resourceBundle.getString("xmsg_SECURE_STORAGE_EXCEPTION")+" "+resourceBundle.getString("xmsg_LOGIN_FAILED"));
        } catch (SQLException e2) {
          String message = "Database operation failed"; 
          AppLog.getInstance("MI/Security").logException(50,message,e2,true);
          throw new LogonException( resourceBundle.getString("xmsg_SECURE_STORAGE_EXCEPTION")+" "+resourceBundle.getString("xmsg_LOGIN_FAILED"));
        }
        logOnUser(u);
      }
    } else {
      // An unknown user name gives code 9 with the name as argument.
      throw new LogonException(
          9,
          new Object[] { userName });
    }
  }

  /**
   * Final step shared by every logon path; it assumes the caller has already checked credentials.
   */
  void logOnUser(UserImpl u) {

    if (u == null) {
      throw new IllegalStateException(
          "UserImpl instance is null.");
    }

    // Set first because getAuthVector below reads the user back through getCurrentUserImpl.
    setCurrentUser(u);

    // switch to another configuration
    Configuration.getInstance()
        .switchUserConfiguration(u.getUniqueName());

    // refresh all trace levels/device and refresh trace configuration
    Trace.getInstance("MI/Core").refresh();

    // don't overwrite the sync user for the shared user
    if (!u.equals(getSharedUser())) {
      // The sync user is stored as a temporary property and is never set for the shared user,
      // which also triggers no logon event.
      Configuration config = Configuration.getInstance();
      config.setTemporary("MobileEngine.Sync.User", u
          .getUniqueID());
      fireLogon(u);
    }

    // Permissions are loaded only when the authorization object is enabled; a PermissionException
    // is printed and the logon still completes.
    if (AuthSyncBo.isEnabled())
    {
        AuthSyncBo authSyncBo = new AuthSyncBo();
        // Queries the authorization rows of the user just set as current.
        Vector authorizations = getAuthVector(authSyncBo);

        // Fill the permission list
        try {
              setUserPermissions(authorizations);
            
        } catch (PermissionException pe) {
           
             pe.printStackTrace();
        }
        //Listener for authorization bo 
        new AuthBoEventListener();      
    }   
     //Initialize conversationId handler specific to user
     ConversationIdHandler.getInstance();
    
  }

  //retrieves the symmetric key from the server and stores it in the secure storage
  public void getSymKeyFromServer() throws HttpConnectionException {
    // Reads the currentUser field directly, ignoring any temporary user, so a logged-on user is
    // required.
    try {
      URL url = new URL(SyncSettings
          .getEnhancedSyncGatewayURL());

      String userName = currentUser.getUniqueID();
      String syncPassword = currentUser.getSyncPassword();
      String encodedUserName = IOUtils
          .utf8AndUrlEncode(userName);
      String encodedpassword = IOUtils
          .utf8AndUrlEncode(syncPassword);
      Trace
          .getInstance("MI/Core")
          .log(
              80,
              "Use following gateway for synchronization: {0}://{1}:{2}",
              url.getProtocol(), url.getHost(),
              String.valueOf(url.getPort()));

      URLConnection connection = url.openConnection();
      connection.setRequestProperty("content-type",
          "application/binary;charset=UTF-8");
      // Asks the server to authenticate only, and to report failures through headers.
      connection
          .setRequestProperty(
              "com.sap.ip.mi.ssoauthenticationonly",
              "true");
      connection
          .setRequestProperty(
              "com.sap.ip.mi.exceptioninfo",
              Boolean.TRUE.toString());

      // The device ID lets the server tie the key to this device.
      connection.setRequestProperty(
          "com.sap.ip.mi.deviceid",
          ConversationIdHandler.getDeviceId());

      connection.setRequestProperty("com.sap.ip.mi.user",
          encodedUserName);

      connection.setRequestProperty(
          "com.sap.ip.mi.syncpassword", encodedpassword);

      // send either the password or the ticket
      String ticket = null;

      // A non-empty sync password wins; otherwise, with ticket support on, the ticket is sent as a
      // header and a cookie, and a missing ticket throws; otherwise no credential is added.
      if (syncPassword != null && syncPassword.length() > 0) {
        connection.setRequestProperty("sap-user",
            encodedUserName);
        if (Configuration
            .getInstance()
            .getProperty("MobileEngine.Sync.Gateway.Service")
            .endsWith("mi_host")) {
          // For mi_host services the password is sent as Basic authorization, otherwise as a plain
          // password header.
          String Base64EncodedUserNPassoword = ABAPSyncServiceLogonCheck
              .getBase64EncodedUserNPassword(userName,
                  syncPassword);

          connection
              .setRequestProperty(
                  "Authorization",
                  "Basic " + Base64EncodedUserNPassoword);
        } else {
          connection.setRequestProperty("sap-password",
              encodedpassword);
        }

      } else if (Configuration.getInstance().getBoolean(
          "MobileEngine.UM.SAPLogonTicketSupport",
          false)) {

        ticket = currentUser.getSSOTicket();

        if ((ticket == null) || (ticket.length() <= 0)) {
          throw new HttpConnectionException(
              "SAP Logon ticket is missed.");
        }

        connection.setRequestProperty(
            "com.sap.ip.mi.ssoticket",
            ticket);

        connection.setRequestProperty("Cookie",
            "MYSAPSSO2=" + ticket);
      }

      // An unset timeout reads directly; any other value uses the background fetcher.
      long timeout = Configuration
          .getInstance()
          .getLong(
              "MobileEngine.Sync.WaitForResultsTimeout",
              -1L);
      InputStream inputStream = null;
      if (timeout != -1L) {
        inputStream = getInputStreamFromURLConnection(connection,
            timeout);
      } else {
        inputStream = connection.getInputStream();
      }
      BufferedUTF8Reader reader = new BufferedUTF8Reader(
          inputStream);

      final int bufferSize = 256;

      StringBuffer input = new StringBuffer(bufferSize);
      char[] charBuffer = new char[bufferSize];
      int len = reader.read(charBuffer);
      while (len >= 0) {
        input.append(charBuffer, 0, len);
        len = reader.read(charBuffer);
      }

      // A server exception header turns the whole body text into the exception message.
      if (connection
          .getHeaderField("com.sap.ip.mi.serverexception") != null) {
        Trace.getInstance("MI/Core").log(
            50,
            "MI Sync Servlet Exception: "
                + input.toString());
        throw new HttpConnectionException(
            "Exception while connecting (" + input.toString()
                + ")");
      }

      userName = input.toString();
      // The key header must be present and non-empty; its bytes are taken with the platform
      // default charset.
      String symKey = connection
          .getHeaderField("com.sap.ip.mi.symkey");
      if ((symKey != null) && !"".equals(symKey)) {
        SecureStorageHelper.setSymKey(symKey
            .getBytes());
      } else {
        throw new HttpConnectionException(
            "The server returned an empty symmetric key");
      }

    } catch (IOException e) {
      AppLog
          .getInstance("MI/Core")
          .log(
              50,
              "Couldn't retrieve the symmetric key from the server. Check synchronization settings.");
      Trace
          .getInstance("MI/Core")
          .log(
              50,
              "IO exception at retrieving the symmetric key from the server: "
                  + e.getMessage());
      Trace.getInstance("MI/Core").logException(50,
          e);
      throw (new HttpConnectionException(
          "Couldn't connect to the server: ", e));

    }

  }

  /**
   * Automatically selects the current single allowed user as current logon
   * user only if the AL is configured to be in single user mode.
   * 
   * If the current AL is in single user mode and there are several users
   * registered an IllegalStateException would be thrown.
   * 
   * If the single user has no password, the AL performs a Logon for the user
   * only locally. If the single user has a password, a LogonException is
   * thrown.
   * 
   * @throws LogonException
   *           if the logon did not succeed.
   */
  public void logOnSingleUser() throws LogonException {
    // Loaded for the secure-storage failure messages below.
    resourceBundle = MEResourceBundleHelper.getResourceBundle();

    // The user count decides: none gives code 9, exactly one proceeds, more than one throws
    // IllegalStateException. The single-user setting itself is not read here.
    int numOfUsers = listOfUsers.size();
    if (numOfUsers == 0) {
      throw new LogonException(9);
    }

    else if (numOfUsers == 1) {

      // The only entry in the table.
      UserImpl u = (UserImpl)listOfUsers.elements()
          .nextElement();

      //Only if the user's local password is empty we can login now
      // without providing any password directly.
      if (!u.isLogonPasswordEmpty()) {
        throw new LogonException(
            "Illegal state: User password is not empty.");
      }
      try 
      {
        // Secure storage logon happens before the switch, so a failure leaves the current user
        // unchanged.
        if (Configuration.getInstance().getBoolean("MobileEngine.Security.Persist.SecureStorage",false)==true)
          SecureStorageHelper.logOnUsertoDB(u);
      } catch (SecureStorageException e1) {
        String message = "Secure storage operation failed"; 
        AppLog.getInstance("MI/Security").logException(50,message,e1,true);
        throw new LogonException( resourceBundle.getString("xmsg_SECURE_STORAGE_EXCEPTION")+" "+resourceBundle.getString("xmsg_LOGIN_FAILED"));
      } catch (SQLException e2) {
        String message = "Database operation failed";
        AppLog.getInstance("MI/Security").logException(50,message,e2,true);
        throw new LogonException( resourceBundle.getString("xmsg_SECURE_STORAGE_EXCEPTION")+" "+resourceBundle.getString("xmsg_LOGIN_FAILED"));
      }

      logOnUser(u);
    }

    else {
      throw new IllegalStateException(
          "MI client is configured for single user mode, but there are more than one user registered.");
    }

  }

  /**
   * Sets the SSO ticket for the current user to authenticate
   * synchronization calls.
   * 
   * @param ticket
   *          ticket received from backend.
   */
  public void setSSOTicket(String ticket) {

    Trace trace = Trace.getInstance("MI/Core");
    // An empty ticket is rejected before the current user is checked, so IllegalArgumentException
    // takes precedence.
    if ((ticket == null) || (ticket.length() == 0)) {
      trace
          .log(50,
              "UserManager - setSSOTicket: Empty SSO ticket received.");
      throw new IllegalArgumentException(
          "Empty SSO ticket received.");
    }

    if (trace.isLogging(90))
      trace
          .log(90,
              "UserManager - setSSOTicket: SSO ticket received.");

    // Temporary-user aware: the ticket lands on the thread's temporary user if one is set.
    UserImpl u = getCurrentUserImpl();
    if (u == null) {
      throw new IllegalStateException(
          "UserManager - setSSOTicket: Current User is null.");
    }

    u.setSSOTicket(ticket);

  }

  /**
   * Logs on via SSO without a ticket. If SAP logon ticket support is
   * configured, an IllegalStateException is thrown.
   */
  public void logonUserViaSSO() throws LogonException {
    // Passing null means this throws IllegalStateException whenever ticket support is on.
    logOnUserViaSSO(null);
  }

  /**
   * Logon to the MI server with SAP Logon Ticket support.
   * 
   * @param ticket
   *          Contains the SAP logon ticket created after authentication with
   *          a SAP user's real password. Must not be null or empty if SAP
   *          logon ticket support is configured.
   * @exception LogonException
   *              if the logon did not succeed for some reason. The reason for
   *              is stored as error code within the exception.
   */
  public void logOnUserViaSSO(String ticket)
      throws LogonException {
    resourceBundle = MEResourceBundleHelper.getResourceBundle();
    // A ticket is required only with ticket support on; without it the request carries no ticket
    // at all.
    if (((ticket == null) || (ticket.length() == 0))
        && Configuration
            .getInstance()
            .getBoolean(
                "MobileEngine.UM.SAPLogonTicketSupport",
                false)) {

      Trace.getInstance("MI/Core").log(50,
          "SSO ticket not available for initial/online authentication.");
      throw new IllegalStateException(
          "SSO ticket not available for initial/online authentication.");
    }

    String userName = null;

    try {

      URL url = new URL(SyncSettings
          .getEnhancedSyncGatewayURL());
      URLConnection connection = url.openConnection();

      if (Configuration
          .getInstance()
          .getBoolean(
              "MobileEngine.UM.SAPLogonTicketSupport",
              false)) {
        // The ticket is URL-encoded for the header but sent raw in the cookie.
        String ticketForServlet = IOUtils
            .utf8AndUrlEncode(ticket);

        connection.setRequestProperty(
            "com.sap.ip.mi.ssoticket",
            ticketForServlet);

        connection.setRequestProperty("Cookie",
            "MYSAPSSO2=" + ticket);
      }

      connection.setRequestProperty("content-type",
          "application/binary;charset=UTF-8");

      connection
          .setRequestProperty(
              "com.sap.ip.mi.ssoauthenticationonly",
              "true");
      connection
          .setRequestProperty(
              "com.sap.ip.mi.exceptioninfo",
              Boolean.TRUE.toString());

      // An unset timeout reads directly; any other value uses the background fetcher.
      long timeout = Configuration
          .getInstance()
          .getLong(
              "MobileEngine.Sync.WaitForResultsTimeout",
              -1L);
      InputStream inputStream = null;
      if (timeout != -1L) {
        inputStream = getInputStreamFromURLConnection(connection,
            timeout);
      } else {
        inputStream = connection.getInputStream();
      }
      BufferedUTF8Reader reader = new BufferedUTF8Reader(
          inputStream);

      final int bufferSize = 256;

      StringBuffer input = new StringBuffer(bufferSize);
      char[] charBuffer = new char[bufferSize];
      int len = reader.read(charBuffer);
      while (len >= 0) {
        input.append(charBuffer, 0, len);
        len = reader.read(charBuffer);
      }

      // Any server exception header fails the logon with code 13, whatever the body says.
      if (connection
          .getHeaderField("com.sap.ip.mi.serverexception") != null) {
        Trace.getInstance("MI/Core").log(
            50,
            "MI Sync Servlet Exception: "
                + input.toString());
        throw new LogonException(13);
      }

      // The response body is taken as the user ID.
      userName = input.toString();

      // store the symmetric key sent by the server
      String symKey = connection
          .getHeaderField("com.sap.ip.mi.symkey");
      // The key is stored only when secure storage is on; unlike getSymKeyFromServer, a missing
      // key is not an error here.
      if ((symKey != null) && !"".equals(symKey)) {
        if (Configuration.getInstance().getBoolean("MobileEngine.Security.Persist.SecureStorage",false)==true)
          SecureStorageHelper.setSymKey(symKey
            .getBytes());
      }

      if (userName == null) {
        AppLog.getInstance("MI/Core").log(50,
            "MI Sync Servlet sent an empty user ID.");
        throw new LogonException(0);
      }

    } catch (MalformedURLException e) {
      AppLog
          .getInstance("MI/Core")
          .log(
              50,
              "Malformed URL detected at logon via SSO ticket. Check synchronization settings.");
      Trace
          .getInstance("MI/Core")
          .log(
              50,
              "Malformed URL exception at logon via SSO ticket: "
                  + e.getMessage());
      Trace.getInstance("MI/Core").logException(50,
          e);

      // A malformed URL maps to code 15, other I/O failures to code 16.
      throw new LogonException(15);
    } catch (IOException e) {
      AppLog
          .getInstance("MI/Core")
          .log(
              50,
              "IO Exception detected at logon via SSO ticket. Check synchronization settings.");
      Trace.getInstance("MI/Core").log(
          50,
          "IO exception at logon via SSO ticket: "
              + e.getMessage());
      Trace.getInstance("MI/Core").logException(50,
          e);
      throw new LogonException(16);
    }

    // getUser trims and upper-cases, so a body such as "anna\n" still finds "ANNA".
    UserImpl u = (UserImpl)getUser(userName);

    if (u != null) {
      // Compared against the currentUser field; a different user is logged out first.
      if (!u.equals(currentUser)) {
        // log out current user (after checking the new user is valid)
        logOutCurrentUser();
      }

      // handle offline login in single user mode
      if (Configuration
          .getInstance()
          .getBoolean(
              "MobileEngine.UM.SingleUserMode",
              false)) {

        // Clearing the local password lets logOnSingleUser, which requires an empty password, log
        // the user on later without the server.
        if (!u.isLogonPasswordEmpty()) {
          // ensure offline access after online authentication for single
          // user
          u.setLogonPassword(EMPTY_STRING);

          fireLocalPasswordChanged(u);

          saveUserList();
        }
      }
    } else {
      // check for some cases

      if (!Configuration
          .getInstance()
          .getBoolean(
              "MobileEngine.UM.SingleUserMode",
              false)) {

        // user is unknown and single user mode is not configured
        AppLog.getInstance("MI/Core").log(50,
            "SSO: Received unknown user ID.");

        throw new LogonException(
            18,
            new Object[] { userName });
      } else {

        // single user mode and multiple users will never occur
        if (listOfUsers.size() != 0) {

          AppLog.getInstance("MI/Core").log(50,
              "SSO: Received unknown user ID.");

          throw new LogonException(
              18,
              new Object[] { userName });
        }

        // The new user gets an empty password and is stored and saved by addUser.
        u = new UserImpl(userName, EMPTY_STRING);

        addUser(u);
      }
    }

    // Stored even when null, which is the case with ticket support off; isSyncCredentialAvailable
    // and getSymKeyFromServer read it.
    u.setSSOTicket(ticket); // for online authentication
    // secure storage
    if (Configuration.getInstance().getBoolean("MobileEngine.Security.Persist.SecureStorage",false)==true) 
    try {
      // The unbraced if above governs this whole try statement, so nothing here runs without the
      // secure-storage setting.
      SecureStorageHelper.logOnUserViaSSOtoDB(userName);
    } catch (SecureStorageException e1) {
      String message = "Secure storage problem while SSO login";
      AppLog.getInstance("MI/Security").logException(50,message,e1,true);
      throw new LogonException(resourceBundle.getString("xmsg_SECURE_STORAGE_EXCEPTION")+" " +resourceBundle.getString("xmsg_SSO_LOGON_FAILURE"));
    } catch (SQLException e2)
    {
      String message = "Database problem while SSO login";
      AppLog.getInstance("MI/Security").logException(50,message,e2,true);
      throw new LogonException(resourceBundle.getString("xmsg_SECURE_STORAGE_EXCEPTION")+" " +resourceBundle.getString("xmsg_SSO_LOGON_FAILURE"));
    }
    logOnUser(u);
  }

  /**
   * The method requests a SAP logon ticket for the user with the supplied
   * logon name and password. The URL is built from the configuration setting
   * MobileEngine.UM.SAPLogonTicketRequestURL and the configured user,
   * password and additional parameters. The ticket is taken from the
   * MYSAPSSO2 cookie of the response. If a logoff URL is configured, it is
   * called afterwards.
   * 
   * @param userName
   *          the user's logon name (for back-end authentication).
   * @param password
   *          the password of the user (for back-end authentication).
   * @return the SAP logon ticket
   * @throws LogonException
   *           if the ticket request or the logoff call fails.
   */
  public String requestSSOTicket(String userName, String password)
      throws LogonException {

    // Partial name check only; characters are not validated.
    checkUserName(userName, false);

    // Missing password gives code 22.
    if ((password == null) || (password.length() == 0)) {
      throw new LogonException(22);
    }

    String ticket = null;

    Configuration config = Configuration.getInstance();

    try {

      // build URL for ticket request call
      StringBuffer b = new StringBuffer(256);
      // Example: with request URL R, parameters U and P, additional text A, user ANNA and password
      // pw, the result is R?U=ANNA&P=pw&A.
      b
          .append(config
              .getProperty("MobileEngine.UM.SAPLogonTicketRequestURL"));
      b
          .append('?')
          .append(
              config
                  .getProperty("MobileEngine.UM.ExternalAuthUserParameter"))
          .append('=');
      b.append(IOUtils.utf8AndUrlEncode(userName));
      b
          .append('&')
          .append(
              config
                  .getProperty("MobileEngine.UM.ExternalAuthPasswordParameter"))
          .append('=');
      b.append(IOUtils.utf8AndUrlEncode(password));
      b
          .append('&')
          .append(
              config
                  .getProperty("MobileEngine.UM.ExternalAuthAdditionalParameters"));

      URL url = new URL(b.toString());

      // open connection
      URLConnection connection = url.openConnection();

      connection.setRequestProperty("content-type",
          "application/binary;charset=UTF-8");

      String headerName = null;
      int i = 1;

      try {
        // Reading the response code sends the request; a non-200 answer fails with its code and
        // message, and a non-HTTP connection fails the cast and becomes an internal error.
        if (((HttpURLConnection)connection)
            .getResponseCode() != HttpURLConnection.HTTP_OK) {
          String httpRespsonceMessage = ((HttpURLConnection)connection)
              .getResponseMessage();
          b = new StringBuffer(128);
          b.append("HTTP response code (for SAP logon ticket request): ").append(
              ((HttpURLConnection)connection)
                  .getResponseCode());
          b.append(" - ").append(httpRespsonceMessage);
          throw new LogonException(b.toString());
        }
      } catch (ClassCastException e2) {
        AppLog.getInstance("MI/Core").log(50,
            "ClassCastException at SAP logon ticket request.");
        Trace.getInstance("MI/Core").log(
            50,
            "ClassCastException at ticket request: "
                + e2.getMessage());

        Trace.getInstance("MI/Core").logException(50,
            e2);
        throw new LogonException(
            "Internal error at SAP logon ticket request.");
      }

      // The configured seconds are multiplied by 1000; with the default 10 the fetcher waits up to
      // 10000 ms.
      long timeout = config
          .getInt(
              "MobileEngine.Core.ticketRequestTimeout", 10) * 1000;

      InputStream inputStream = null;
      if (timeout != -1L) {
        inputStream = getInputStreamFromURLConnection(connection,
            timeout);
      } else {
        inputStream = connection.getInputStream();
      }

      // read the first response header with cookie field
      while ((headerName = connection.getHeaderFieldKey(i)) != null) {
        if (headerName.equals("Set-Cookie")) {
          String cookie = connection.getHeaderField(i);
          // The first Set-Cookie containing the ticket name is used; for a value like NAME=abc;
          // path=/ the text abc between the first '=' and first ';' is taken.
          if (cookie.indexOf("MYSAPSSO2") != -1) {
            ticket = cookie.substring(cookie
                .indexOf('=') + 1, cookie.indexOf(';'));
            break;
          }
        }
        i++;
      }

      // No matching cookie, or an empty value, gives code 23.
      if ((ticket == null) || (ticket.length() == 0)) {
        throw new LogonException(23);
      }

    } catch (MalformedURLException e) {
      AppLog
          .getInstance("MI/Core")
          .log(
              50,
              "Malformed URL detected at ticket request. Check synchronization settings.");
      Trace
          .getInstance("MI/Core")
          .log(
              50,
              "Malformed URL exception at logon via SSO ticket: "
                  + e.getMessage());
      Trace.getInstance("MI/Core").logException(50,
          e);

      throw new LogonException(15);
    } catch (IOException e) {
      AppLog
          .getInstance("MI/Core")
          .log(
              50,
              "IO Exception detected at ticket request. Check synchronization settings.");
      Trace.getInstance("MI/Core").log(
          50,
          "IO exception at logon via SSO ticket: "
              + e.getMessage());
      Trace.getInstance("MI/Core").logException(50,
          e);
      throw new LogonException(16);
    }

    // call the logoff URL, if configured
    String urlSAPLogoff = config
        .getProperty("MobileEngine.UM.SAPLogonTicketLogoffURL",
            "");
    // Without a configured logoff URL the ticket is returned straight away.
    if ("".equals(urlSAPLogoff)) {
      return ticket;
    }

    try {
      URL url = new URL(urlSAPLogoff);
      URLConnection conn = url.openConnection();

      conn.setRequestProperty("content-type",
          "application/binary;charset=UTF-8");

      try {
        // The same response-code and cast checks as the ticket request apply to the logoff call.
        if (((HttpURLConnection)conn).getResponseCode() != HttpURLConnection.HTTP_OK) {
          StringBuffer b = new StringBuffer(128);
          b.append("HTTP response code (for logoff URL call): ").append(
              ((HttpURLConnection)conn).getResponseCode());
          b.append(" - ").append(
              ((HttpURLConnection)conn).getResponseMessage());
          throw new LogonException(b.toString());
        }
      } catch (ClassCastException e2) {
        AppLog.getInstance("MI/Core").log(50,
            "ClassCastException at SAP logon ticket request.");
        Trace.getInstance("MI/Core").log(
            50,
            "ClassCastException at ticket request: "
                + e2.getMessage());
        Trace.getInstance("MI/Core").logException(50,
            e2);
        throw new LogonException(
            "Internal error at SAP logon ticket request.");
      }

      long timeout = config
          .getInt(
              "MobileEngine.Core.ticketRequestTimeout", 10) * 1000;

      InputStream inputStream = null;
      if (timeout != -1L) {
        inputStream = getInputStreamFromURLConnection(conn,
            timeout);
      } else {
        inputStream = conn.getInputStream();
      }

      // The logoff response body is read to completion and then discarded.
      BufferedUTF8Reader reader = new BufferedUTF8Reader(
          inputStream);

      final int bufferSize = 256;

      StringBuffer input = new StringBuffer(bufferSize);
      char[] charBuffer = new char[bufferSize];
      int len = reader.read(charBuffer);
      while (len >= 0) {
        input.append(charBuffer, 0, len);
        len = reader.read(charBuffer);
      }

    } catch (MalformedURLException e) {
      AppLog
          .getInstance("MI/Core")
          .log(
              50,
              "Malformed logoff URL detected at ticket request. Check your settings.");
      Trace
          .getInstance("MI/Core")
          .log(
              50,
              "Malformed logoff URL exception at logon via SSO ticket: "
                  + e.getMessage());
      Trace.getInstance("MI/Core").logException(50,
          e);
      // Logoff failures use codes 15 and 16 as well, and the ticket obtained above is not returned
      // in that case.
      throw new LogonException(15);
    } catch (IOException e) {
      AppLog
          .getInstance("MI/Core")
          .log(
              50,
              "IO Exception detected at logoff at ticket request. Check your settings.");
      Trace.getInstance("MI/Core").log(
          50,
          "IO exception at logon via SSO ticket: "
              + e.getMessage());
      Trace.getInstance("MI/Core").logException(50,
          e);
      throw new LogonException(16);
    }

    return ticket;
  }

  /**
   * Logon to the MI server
   * 
   * @param userName
   *          Contains the user name of the user
   * @param password
   *          Contains the password of the user
   * @exception LogonException
   *              if the logon did not succeed for some reason. The reason for
   *              is stored as error code within the exception.
   */

  public void logOnUserViaServer(String userName,
      String password) throws LogonException {

    // Partial name check only; characters are not validated.
    checkUserName(userName, false);

    // Missing password gives code 20.
    if ((password == null) || (password.length() == 0)) {
      throw new LogonException(20);
    }

    try {
      URL url = new URL(SyncSettings
          .getEnhancedSyncGatewayURL());

      String encodedUserName = IOUtils
          .utf8AndUrlEncode(userName);
      String encodedPassword = IOUtils
          .utf8AndUrlEncode(password);
      // set the short URL in the configuration at runtime (the connection test reads it)
      Configuration.getInstance().setDefaultProperty(
          "MobileEngine.Sync.Gateway", SyncSettings.getSyncGateway());

      // check whether the ABAP/MI server is reachable
      try {
        // Any exception during the reachability checks, of whatever type, becomes code 14.
        if (Configuration
            .getInstance()
            .getProperty(
                "MobileEngine.Sync.Gateway.Service")
            .endsWith("mi_host")) {
          ABAPSyncServiceLogonCheck.connectToMIService(url, userName,
              password, null);
        }
        IOUtils.isConnectable(url, userName, password, null);
      } catch (Exception e) {
        AppLog.getInstance("MI/Core").log(
            50,
            "MI server is not reachable.");
        Trace
            .getInstance("MI/Core")
            .log(
                50,
                "MI server not reachable: "
                    + e.getMessage());
        Trace.getInstance("MI/Core").logException(50,
            e);
        throw new LogonException(14);
      }

      URLConnection connection = url.openConnection();
      connection.setRequestProperty("content-type",
          "application/binary;charset=UTF-8");

      connection.setRequestProperty("com.sap.ip.mi.user",
          encodedUserName);
      connection.setRequestProperty(
          "com.sap.ip.mi.syncpassword", encodedPassword);

      connection.setRequestProperty("sap-user",
          encodedUserName);
      // For mi_host services the password is sent as Basic authorization, otherwise as a plain
      // password header.
      if (Configuration
          .getInstance()
          .getProperty("MobileEngine.Sync.Gateway.Service")
          .endsWith("mi_host")) {
        String Base64EncodedUserNPassoword = ABAPSyncServiceLogonCheck
            .getBase64EncodedUserNPassword(userName,
                password);
        connection.setRequestProperty(
            "Authorization",
            "Basic " + Base64EncodedUserNPassoword);
      } else {
        connection.setRequestProperty("sap-password",
            encodedPassword);

      }

      connection
          .setRequestProperty(
              "com.sap.ip.mi.ssoauthenticationonly",
              "true");
      connection
          .setRequestProperty(
              "com.sap.ip.mi.exceptioninfo",
              Boolean.TRUE.toString());
      // With secure storage on and no database password set yet, the server is asked to set up
      // secure storage for this device; the key check below applies to the same case.
      if (Configuration.getInstance().getBoolean("MobileEngine.Security.Persist.SecureStorage",false)) 
      {
        {

          if (SecurityManager.getInstance()
              .getDBPassword() == null
              || EMPTY_STRING.equalsIgnoreCase(
                  SecurityManager.getInstance()
                      .getDBPassword()))
          {
              connection
                  .setRequestProperty(
                      "com.sap.ip.mi.securestorage",
                       "true");
              connection
                  .setRequestProperty(
                      "com.sap.ip.mi.deviceid",
                       ConversationIdHandler.getDeviceId());
              
          }
        }
      }

      // An unset timeout reads directly; any other value uses the background fetcher.
      long timeout = Configuration
          .getInstance()
          .getLong(
              "MobileEngine.Sync.WaitForResultsTimeout",
              -1L);
      InputStream inputStream = null;
      if (timeout != -1L) {
        inputStream = getInputStreamFromURLConnection(connection,
            timeout);
      } else {
        inputStream = connection.getInputStream();
      }
      BufferedUTF8Reader reader = new BufferedUTF8Reader(
          inputStream);

      final int bufferSize = 256;

      StringBuffer input = new StringBuffer(bufferSize);
      char[] charBuffer = new char[bufferSize];
      int len = reader.read(charBuffer);
      while (len >= 0) {
        input.append(charBuffer, 0, len);
        len = reader.read(charBuffer);
      }

      if (connection
          .getHeaderField("com.sap.ip.mi.serverexception") != null) {
        // Same parsing as changeSyncPassword: the text after the prefix, minus its last character,
        // becomes the code, or -2 when not numeric.
        String prefix = "<!--This page was created by the SAP MI J2EE server component. -->&WAF_SYNC&EXCEPTION_INFO_CODE=";
        int exceptionInformation = -1;
        String s = input.toString();
        try {
          exceptionInformation = Integer
              .parseInt(s.substring(prefix.length(),s.length()-1));
        } catch (NumberFormatException e) {
          exceptionInformation = -2;
        }
        ServerExceptionMessage msg = new ServerExceptionMessage(
            exceptionInformation);
        throw new LogonException(msg
            .getLocalizedMessage());
      }

      if (connection
          .getHeaderField("com.sap.ip.mi.serverexception") != null) {
        Trace.getInstance("MI/Core").log(
            50,
            "MI Sync Servlet Exception: "
                + input.toString());
        throw new LogonException(21);
      }

      // The response body is taken as the user ID.
      userName = input.toString();

      if (userName == null) {
        Trace.getInstance("MI/Core").log(
            50,
            "MI Sync Servlet sent an empty user ID.");
        throw new LogonException(21);
      }

      // store the symmetric key sent by the server
      if (Configuration.getInstance().getBoolean("MobileEngine.Security.Persist.SecureStorage",false)==true) {
        {
          // In the setup case a missing or empty key fails the logon, since later secure storage
          // needs it.
          if (SecurityManager.getInstance()
              .getDBPassword() == null
              || EMPTY_STRING.equalsIgnoreCase(
                  SecurityManager.getInstance()
                      .getDBPassword()))
          {
            String symKey = connection
                .getHeaderField("com.sap.ip.mi.symkey");
              if (symKey != null && !"".equals(symKey)) {
                SecureStorageHelper.setSymKey(symKey
                    .getBytes());
              }else
              {
                resourceBundle = MEResourceBundleHelper.getResourceBundle();
                AppLog.getInstance("MI/Security").log(60,"SecureStorage: Could not retrieve symmetric key from server");
                throw new LogonException(resourceBundle.getString("xmsg_SECURE_STORAGE_EXCEPTION")+" " +resourceBundle.getString("xmsg_NEW_PASSWORD_FAILED")+". "+resourceBundle.getString("xmsg_CONTACT_ADMIN")); 
              }
          }
        }
          
      }

    } catch (MalformedURLException e) {
      AppLog
          .getInstance("MI/Core")
          .log(
              50,
              "Malformed URL detected at server logon. Check synchronization settings.");
      Trace
          .getInstance("MI/Core")
          .log(
              50,
              "Malformed URL exception at server logon: "
                  + e.getMessage());
      Trace.getInstance("MI/Core").logException(50,
          e);
      // A malformed URL maps to code 15, other I/O failures to code 16.
      throw new LogonException(15);
    } catch (IOException e) {
      AppLog
          .getInstance("MI/Core")
          .log(
              50,
              "IO Exception detected at server logon. Check synchronization settings.");
      Trace.getInstance("MI/Core").log(
          50,
          "IO exception at server logon: " + e.getMessage());
      Trace.getInstance("MI/Core").logException(50,
          e);
      throw new LogonException(16);
    }

    // The server-confirmed ID must already exist locally; control then passes straight to
    // logOnUser(UserImpl), and an unknown ID gives code 9.
    UserImpl u = (UserImpl)getUser(userName);

    if (u != null) {
      logOnUser(u);
    } else {
      AppLog.getInstance("MI/Core").log(
          50,
          "Client received unknown user ID at server logon.");
      throw new LogonException(9);
    }
  }

  /**
   * Unlocks a user by resetting the isLocked status flag.
   * 
   * @param u
   *          User to unlock
   */
  public void unlockUser(User u) {
    // Looked up by unique ID through the normalized getUser; the change is persisted at once.
    getUserImpl(u.getUniqueID()).unlock();
    saveUserList();
  }

  /**
   * Checks whether the user status flag is set to isLocked.
   * 
   * @return boolean whether the user is currently locked.
   */
  public boolean isUserLocked(User u) {
    return getUserImpl(u.getUniqueID()).isLocked();
  }

  /**
   * Deletes a user from the list of registered users tables
   * 
   * @param u
   *          User to delete
   */
  public void deleteUser(User u) {

    //delete all ConversationIds related to this user
    ConversationId[] ci = ConversationIdHandler.getInstance()
        .getAllConversationIdsForUser(u);

    // Conversation IDs are removed first; a failure throws before the user leaves the list.
    for (int i = 0; i < ci.length; i++) {

      try {
        ConversationIdHandler.getInstance().removeConversationId(
            ci[i].getId().toString());
      } catch (InstallationException ie) {
        trace.log(ie.getMessage().toString());
        throw new RuntimeException(ie.getMessage());
      }
    }

    // Removed by unique name as is, without the trimming and upper-casing getUser applies.
    listOfUsers.remove(u.getUniqueName());
    saveUserList();
  }

  /**
   * Performs a logoff for the currently logged on user by removing the
   * references, stopping all running applications and switching back to the
   * default configuration.
   */
  public void logOutCurrentUser() {
    // Under the local option the sync password is kept; other options drop it, so the next session
    // needs it again.
    if (SyncPasswordHandlingOption.LOCAL != SecurityManager
        .getInstance().getSelectedSyncPasswordHandlingOption()) {
      removeSyncPasswordOfCurrentUser();
    }
    UserImpl cu = getCurrentUserImpl();

    if (cu != null) {
      // The ticket is cleared before the current user reference is dropped.
      cu.setSSOTicket(null);
    }
    // After clearing the user, the sync user property is emptied, applications are destroyed and
    // the default configuration is restored.
    setCurrentUser(null);
    Configuration config = Configuration.getInstance();
    config.setTemporary("MobileEngine.Sync.User",
        "");

    ApplicationManager.getInstance()
        .destroyAllRunningApplications();

    // switch to default configuration
    Configuration.getInstance().switchUserConfiguration(
        null);

    // refresh all trace levels/device and refresh trace configuration
    Trace.getInstance("MI/Core").refresh();
    // Secure-storage logout failures are only logged; the logoff still counts as done.
    try 
    {
      if (Configuration.getInstance().getBoolean("MobileEngine.Security.Persist.SecureStorage",false)==true)
        SecureStorageHelper.logOutUser();
    } catch (SQLException e2) {
      String message = "Could not logout from database"; 
      AppLog.getInstance("MI/Security").logException(60, message, e2, true);
    } catch (SecureStorageException e3) {
      String message = "Secure storage issue while logging out"; 
      AppLog.getInstance("MI/Security").logException(60, message, e3, true);
    } catch (LogonException e4) {
      String message = "Secure storage files tampered";
      AppLog.getInstance("MI/Security").logException(50, message, e4, true);
    }

  }

  /**
   * Returns the current user of the AL. Within the thread that set a
   * temporary current user, the temporary current user is returned.
   * 
   * @return Current user of the AL
   * @see #getCurrentLogonUser()
   */
  public User getCurrentUser() {

    // Without a temporary user, or from any thread other than the one that set it, the logged-on
    // user is returned.
    if (temporaryCurrentUser == null) {
      return currentUser;
    }

    if (temporaryCurrentUserThread != Thread
        .currentThread()) {
      return currentUser;
    } else {
      return temporaryCurrentUser;
    }
  }

  /**
   * Returns the logged on user of the AL, ignoring any temporary current
   * user.
   * 
   * @return Current user of the AL
   * @see #getCurrentUser()
   */
  public User getCurrentLogonUser() {
    return currentUser;
  }

  /**
   * Returns the current user object casted to its implementation class.
   * 
   * @return current user as implementation instance
   */
  public UserImpl getCurrentUserImpl() {
    // Same thread rule as getCurrentUser, typed as the implementation class.
    return (temporaryCurrentUser != null
        && temporaryCurrentUserThread == Thread.currentThread()) ? temporaryCurrentUser
        : currentUser;
  }

  public void removeSyncPasswordOfCurrentUser() {

    UserImpl cu = getCurrentUserImpl();

    // No current user or the shared user: silently ignored.
    if ((cu == null) || cu.equals(getSharedUser())) {
      return; // ignore request for shared user
    }

    cu.setSyncPassword(null);
  }

  public void setSyncPasswordOfCurrentUser(
      String syncPassword) throws SyncPasswordException {

    UserImpl cu = getCurrentUserImpl();

    // Checks run in order: no or shared user gives code 0, the local option gives 2, an empty
    // password gives 1.
    if ((cu == null) || cu.equals(getSharedUser())) {
      // not allowed for the shared user
      throw new SyncPasswordException(0, null, null);
    }

    if (SyncPasswordHandlingOption.LOCAL == SecurityManager
        .getInstance().getSelectedSyncPasswordHandlingOption()) {
      throw new SyncPasswordException(2, null, null);
    }

    if (syncPassword == null || syncPassword.length() == 0) {
      throw new SyncPasswordException(1, null, null);
    }
    // Upper-cased when configured so it matches how other passwords are stored.
    if (Configuration
        .getInstance()
        .getBoolean(
            "MobileEngine.Security.PasswordsToUpperCase",
            false)) {
      syncPassword = syncPassword.toUpperCase();
    }
    cu.setSyncPassword(syncPassword);
  }

  /**
   * Returns whether a credential for online synchronization has been
   * configured for the current user. A credential can be an SSO ticket, a
   * client certificate or a synchronization password.
   * 
   * @return <code>true</code> if any credential is set, else
   *         <code>false</code>
   */
  public boolean isSyncCredentialAvailable() {

    UserImpl u = getCurrentUserImpl();

    // The shared user and no user never have credentials.
    if ((u == null) || u.equals(getSharedUser())) {
      return false;
    }

    // A non-empty ticket alone is enough.
    if (u.getSSOTicket() != null && u.getSSOTicket().length() > 0)
      return true;

    // With certificate support on, a certificate whose name matches the user's name counts as a
    // credential.
    if (Configuration
        .getInstance()
        .getBoolean(
            "MobileEngine.UM.SAPLogonClientCertificateSupport",
            false)) {
      CertificateManagerSpi cs = CertificateManagerSpi
          .getInstance();
      if (cs.checkCertificateName(u.getName())) {
        return true;
      }
    }

    // Finally a non-empty sync password; otherwise none is available.
    if (u.getSyncPassword() == null
        || u.getSyncPassword().length() == 0) {
      return false;
    }
    return true;
  }

  public Enumeration getAllUsers() {
    // Enumeration over the live table, in hash order.
    return listOfUsers.elements();
  }

  public int getNumOfUsers() {
    return listOfUsers.size();
  }

  public void setUserPermissions(Vector authorizations)
      throws PermissionException {

    UserImpl cu = getCurrentUserImpl();
    String meUser = EMPTY_STRING;
    String userName = null;
    Hashtable permissionTab = new Hashtable(); // Permission hash table
    // Nothing is set for no user or the shared user; with a null row vector an empty list is
    // assigned.
    if ((cu != null) && !cu.equals(getSharedUser())) {
      userName = cu.getUniqueName();
      PermissionList permissionList = new PermissionList(
          userName);

      if (authorizations != null) {
        String oldFieldName = "";
        String oldAuthName = "";
        String objectName = "";
        String authName = "";
        String fieldName = "";
        String fromValue = "";
        String toValue = "";
        Row currentRow = null;
        SinglePermission singlePermission = null;
        Field permField = null;
        Action permAction = null;
        // Rows with the same object plus AUTH value merge into one permission; e.g. rows
        // (OBJ,01,F1,1,5), (OBJ,01,F1,7,9), (OBJ,01,F2,X,X) give permission OBJ with F1 holding
        // two actions and F2 one.
        int authorizationCounter = authorizations.size();

        // build one permission per authorization, grouping the actions by field

        for (int i = 0; i < authorizationCounter; i++) {

          // Get the current Row
          currentRow = (Row)authorizations.elementAt(i);

          // Get the values of the authorization row by field name
          meUser = getDescriptorValue(currentRow, "MEUSER");
          objectName = getDescriptorValue(currentRow, "OBJCT");
          // The grouping key is the object name followed by the AUTH value, so OBJ with 01 becomes
          // OBJ01, while the permission itself is named OBJ only.
          authName = objectName
              + getDescriptorValue(currentRow, "AUTH");
          fieldName = getDescriptorValue(currentRow, "FIELD");
          fromValue = getDescriptorValue(currentRow, "VON");
          toValue = getDescriptorValue(currentRow, "BIS");

          // The first row for a key creates the permission with one field holding one from-to
          // action.
          if (!permissionTab.containsKey(authName)) {
            // no such authorization
            singlePermission = new SinglePermission(objectName);
            permField = new Field(fieldName);

            if (singlePermission != null) {
              permAction = new Action(fromValue, toValue);
              permField.addAction(permAction);
              singlePermission
                  .addField(permField);
            }

            permissionTab.put(authName, singlePermission);
          } else {
            singlePermission = (SinglePermission)permissionTab
                .get(authName);

            permAction = new Action(fromValue, toValue);

            if (singlePermission != null) {
              boolean actionAdded = false;
              Vector fields = singlePermission.getFields();
              for (int f = 0; f < fields.size(); f++) {
                Field singleField = (Field)fields.elementAt(f);
                // Field names must match exactly; a new name adds a new field to the permission.
                if (singleField.getName().compareTo(fieldName) == 0) {
                  singleField.addAction(permAction);
                  actionAdded = true;
                  break;
                }
              }
              if (!actionAdded) {
                // field name wasn't found in fields of authorization -
                // add new field
                permField = new Field(fieldName);
                permField.addAction(permAction);

                singlePermission.addField(permField);
              }
            }
          }
        }

        // Permissions reach the list in hash order, not row order.
        if (!permissionTab.isEmpty()) {

          Enumeration permEnum = permissionTab.elements();

          if (permEnum != null) {
            while (permEnum.hasMoreElements()) {
              singlePermission = (SinglePermission)permEnum
                  .nextElement();
              permissionList.add(singlePermission);
            }
          }
        }

      }

      cu.setPermissionList(permissionList);
    }
  }

  /**
   * Adds a new user with the supplied name and password. The password must
   * be repeated for confirmation. In single user mode only one user can be
   * registered.
   * 
   * @throws LogonException
   */
  public void addNewUser(String username, String password,
      String passwordConfirmation) throws LogonException {
    // Loaded for the secure-storage failure messages below.
    resourceBundle = MEResourceBundleHelper.getResourceBundle();
    // In single-user mode any existing user blocks registration with code 17.
    if ((listOfUsers.size() > 0)
        && Configuration
            .getInstance()
            .getBoolean(
                "MobileEngine.UM.SingleUserMode",
                false)) {
      throw new LogonException(17);
    }
    // Full check, including the unsupported-character scan.
    checkUserName(username, true);
    if (!Configuration
        .getInstance()
        .getBoolean(
            "MobileEngine.Security.BypassLocalLogonPassword",
            false)) {
      if (password == null || password.length() == 0) {
        throw new LogonException(7);
      } else if (passwordConfirmation == null
          || passwordConfirmation.length() == 0) {
        throw new LogonException(10);
      } else {
        if (Configuration
            .getInstance()
            .getBoolean(
                "MobileEngine.Security.PasswordsToUpperCase",
                false)) {
          password = password.toUpperCase();
          passwordConfirmation = passwordConfirmation
              .toUpperCase();
        }
        if (!password.equals(passwordConfirmation)) {
          throw new LogonException(10);
        }
      }
    } else {
      // With bypass the password becomes empty and the confirmation is ignored.
      password = EMPTY_STRING;
      appLog
          .log(70,
              "Bypass local logon password functionality was activated.");
    }
    // Existing name, after normalization, fails with code 4.
    UserImpl newUser = getUserImpl(username);
    if (newUser != null) {
      throw new LogonException(
          4,
          new Object[] { username });
    } else {
      newUser = new UserImpl(username, password);
      User oldUser = getUser(newUser
          .getUniqueName());
      if (oldUser != null) {
        return;
      }
      try 
      {
        // The flag passed is true when this is the first user in the table.
        if (Configuration.getInstance().getBoolean("MobileEngine.Security.Persist.SecureStorage",false)==true)
          SecureStorageHelper.addUser(newUser,
            getNumOfUsers() == 0 ? true : false,
            password);
      } catch (KeyStoreException e) {
        String message = "Keystore operation failed"; 
        AppLog.getInstance("MI/Security").logException(50,message,e,true);
        throw new LogonException(resourceBundle.getString("xmsg_SECURE_STORAGE_EXCEPTION")+" "+
            resourceBundle.getString("xmsg_SECURE_STORAGE_ADD_USER")); 
      } catch (NoSuchAlgorithmException e) {
        String message = "Crypto jar file could not be loaded"; 
        AppLog.getInstance("MI/Security").logException(50,message,e,true);
        throw new LogonException(resourceBundle.getString("xmsg_SECURE_STORAGE_EXCEPTION")+" "
            +resourceBundle.getString("xmsg_SECURE_STORAGE_ADD_USER")); 
      } catch (UnrecoverableKeyException e) {
        String message = "Key could not be retrieved from keystore"; 
        AppLog.getInstance("MI/Security").logException(50,message,e,true);
        throw new LogonException(resourceBundle.getString("xmsg_SECURE_STORAGE_EXCEPTION")+" "
            +resourceBundle.getString("xmsg_SECURE_STORAGE_ADD_USER"));
      } catch (FileNotFoundException e) {
        String message = "File System tampered"; 
        AppLog.getInstance("MI/Security").logException(50,message,e,true);
        throw new LogonException(resourceBundle.getString("xmsg_SECURE_STORAGE_EXCEPTION")+" "+
            resourceBundle.getString("xmsg_SECURE_STORAGE_ADD_USER"));
      } catch (SecureStorageException e1) {
       
        // A secure-storage failure aborts with the incomplete message, while an SQLException is
        // only printed and the user is still added.
        e1.printStackTrace();
        throw new LogonException(resourceBundle.getString("xmsg_SECURE_STORAGE_EXCEPTION")+" "+
            resourceBundle.getString("xmsg_SECURE_STORAGE_INCOMPLETE"));
      } catch (SQLException e2) {
        e2.printStackTrace();
      }
      addUser(newUser);
    }

  }

  /**
   * Rebuilds the current user's permission list from a fresh authorization query.
   */
  public void notifyMeOnInDelta() {

      AuthSyncBo authSyncBo = new AuthSyncBo();
      Vector authorizations = getAuthVector(authSyncBo);
           
      try {

            setUserPermissions(authorizations);
              
      } catch (PermissionException pe) {
          pe.printStackTrace();
      }
      
  }
  
  

  // Add a user to the internal list of users and persist the list.
  void addUser(User newUser) {
    // Null users, null names and the shared name, ignoring case, are silently skipped.
    if ((newUser == null)
        || (newUser.getUniqueName() == null)
        || SHARED_USER.getUniqueName()
            .equalsIgnoreCase(newUser.getUniqueName()))
      return;
    // The duplicate check uses the normalized lookup, but the entry is stored under the unique
    // name as is; an existing entry is kept and nothing is saved.
    User oldUser = getUser(newUser.getUniqueName());
    if (oldUser == null) {
      listOfUsers.put(newUser.getUniqueName(), newUser);
      saveUserList();
    }
  }

  /**
   * The file is rewritten with the end marker only.
   */
  void _clear() {
    listOfUsers.clear();
    setCurrentUser(null);
    saveUserList();
  }

  /**
   * Clearing first matters: readUserList alone keeps old entries when the file is missing or
   * empty.
   */
  void _clearAndLoad() {
    listOfUsers.clear();
    setCurrentUser(null);
    readUserList();

  }

  public void addLogonListener(LogonListener l) {
    // Null and already registered listeners are ignored.
    if (l != null && !logonListeners.contains(l)) {
      logonListeners.addElement(l);
    }
  }
  
  /**
   * Checks if a local password change is required.
   * 
   * @return <code>true</code> if a local password change is required for the
   * current logon user.
   * @throws IllegalStateException
   *           if no user is currently logged on.
   */
  public boolean isLocalPasswordChangeRequired() {
    UserImpl currentUser = getCurrentUserImpl();
    if (currentUser == null) {
      throw new IllegalStateException(
          "A local password change is only allowed if a logged on user exists.");
    }
    // With bypass on no change is ever required.
    if (Configuration
        .getInstance()
        .getBoolean(
            "MobileEngine.Security.BypassLocalLogonPassword",
            false)) {
      return false;
    }
    // Cleared by changeLocalPassword and by a local-option sync password change.
    return Configuration
        .getInstance()
        .getBoolean(
            "MobileEngine.Security.PasswordChangeRequired",
            false);
  }

  public void removeLogonListener(LogonListener l) {
    logonListeners.removeElement(l);
  }

  void addPasswordChangedListener(PasswordChangedListener l) {
    if (l != null && !passwordChangedListeners.contains(l)) {
      passwordChangedListeners.addElement(l);
    }
  }

  void removePasswordChangedListener(PasswordChangedListener l) {
    passwordChangedListeners.removeElement(l);
  }

  /**
   * Synchronized so concurrent saves write the file one after another; the whole file is rewritten
   * each time.
   */
  synchronized void saveUserList() {

    try {
      File f = new File(getFilename());
      // Missing parent folders are created first.
      File dir = new File(f.getParent());
      if (!dir.exists()) {
        dir.mkdirs();
      }
      DataOutputStream out = new DataOutputStream(
          new FileOutputStream(f));
      Enumeration users = listOfUsers.elements();
      // Layout for two users: MIN_VALUE, 0, user1, 0, user2, MAX_VALUE; an empty table writes just
      // MAX_VALUE.
      if (users.hasMoreElements()) {
        // first is marker for new format
        out.writeShort(Short.MIN_VALUE);
      }
      while (users.hasMoreElements()) {
        UserImpl u = (UserImpl)users.nextElement();
        // zero precedes each user in the new format
        out.writeShort(0);

        u.writeObjectRepresentation(out);
      }

      // end marker
      out.writeShort(Short.MAX_VALUE);
      out.flush();
      out.close();
    }

    catch (IOException ioex) {
      String message = "Cannot save user list to file: "
          + ioex.getMessage();
      AppLog.getInstance("MI/Core").logException(
          10, message, ioex, true);
      // Any write failure is logged and rethrown unchecked to the caller.
      throw new RuntimeException(message);
    }
  }

  /**
   * Returns null for no user, the shared user or a null query object.
   */
  private Vector getAuthVector(final AuthSyncBo authSyncBo) {

    Vector authorizations = null;

    UserImpl cu = getCurrentUserImpl();
    String userName = null;

    if ((cu != null) && !cu.equals(getSharedUser())) {

      userName = cu.getUniqueName();

      if (authSyncBo != null)
        authorizations = authSyncBo.createQuery(userName);
    }

    return authorizations;
  }

  /**
   * Returns the empty string when the row, its descriptor or the named field is missing.
   */
  private String getDescriptorValue(final Row row, final String fdName) {

    String fieldValue = EMPTY_STRING;

    if (row != null) {

      RowDescriptor rowDesc = row.getRowDescriptor();

      if (rowDesc != null) {

        FieldDescriptor tmpFD = rowDesc
            .getFieldDescriptor(fdName);

        if (tmpFD != null) {
          fieldValue = row.getFieldValue(tmpFD).toString();
        }

      }
    }

    return fieldValue;
  }

  /**
   * Checks run in order: empty gives 0, too long gives 19, shared name gives 5, and only with the
   * full flag, a forbidden character gives 6.
   */
  private void checkUserName(String userName, boolean isFullCheckRequired)
      throws LogonException {

    if ((userName == null) || userName.length() == 0) {
      throw new LogonException(0, null, null);
    }

    // Default limit is 12, so a 13-character name fails with the limit as argument.
    int maxUserNameLength = Configuration
        .getInstance().getInt(
            "MI.User.MaxLength",
            12);

    if (userName.length() > maxUserNameLength) {

      trace
          .log(50,
              "Cannot create user because username {0} is too long (max. size = {1})",
              userName, String.valueOf(maxUserNameLength));

      throw new LogonException(
          19,
          new Object[] { Integer
              .toString(maxUserNameLength) }, null);

    }

    // Shared name is matched ignoring case here, so "(shared)" is refused too.
    if (getSharedUser().getUniqueName().equalsIgnoreCase(
        userName)) {
      throw new LogonException(
          5,
          new Object[] { userName },
          null);
    }

    if (!isFullCheckRequired) {
      return;
    }

    // Characters are tried in the order of the constant; for "A&B:" the colon is reported, since
    // it comes before '&' there.
    for (int i = 0; i < UNSUPPORTED_CHARACTERS.length(); i++) {
      if (userName
          .indexOf(UNSUPPORTED_CHARACTERS.charAt(i)) >= 0) {
        Character invalidChar = new Character(
            UNSUPPORTED_CHARACTERS.charAt(i));
        throw new LogonException(
            6,
            new Object[] { userName,
                invalidChar.toString() },
            null);
      }
    }
  }

  /**
   * Reads both formats: a MIN_VALUE marker switches to the new one, otherwise each short is a char
   * count for an old-format record.
   */
  private void readUserList() {
    Hashtable newUsers = new Hashtable();
    try {
      File f = new File(getFilename());
      // A missing file leaves the table as it was.
      if (!f.exists()) {
        return;
      }

      DataInputStream in = new DataInputStream(
          new FileInputStream(f));
      boolean isNewFormat = false;
      // Example: MIN_VALUE, 0, user1, 0, user2, MAX_VALUE reads MIN and its following 0, user1,
      // then 0 and user2, then stops at MAX_VALUE.
      while (in.available() > 0) {
        short s = in.readShort();
        if (s == Short.MAX_VALUE) {
          // end marker reached
          break;
        }
        // there is a new file format
        if (s == Short.MIN_VALUE) {
          isNewFormat = true;
          in.readShort();
        }

        if (isNewFormat) {
          UserImpl u = new UserImpl();
          u.readObjectRepresentation(in);
          newUsers.put(u.getUniqueName(), u);
        } else {
          // Old format: the short is the number of chars that follow for one user record, which is
          // skipped if it fails to parse.
          char[] chars = new char[s];
          for (int j = 0; j < chars.length; j++) {
            chars[j] = in.readChar();
          }
          UserImpl u = new UserImpl();
          if (u.setObjectRepresentation(chars))
            newUsers.put(u.getUniqueName(), u);
        }

      }
      in.close();

    } catch (IOException ioex) {
      String message = "Cannot read user list from file: "
          + ioex.getMessage();
      AppLog.getInstance("MI/Core").logException(
          10, message, ioex, true);
      throw new RuntimeException(message);
    }

    // The table is replaced only when at least one user was read.
    if (newUsers.size() > 0) {
      listOfUsers.clear();
      for (Enumeration enumeration = newUsers
          .elements(); enumeration.hasMoreElements();) {
        User u = (User)enumeration.nextElement();
        listOfUsers.put(u.getUniqueName(), u);
      }
    }

  }

  /**
   * No separator is inserted, so the settings folder must already end with one.
   */
  private String getFilename() {
    StringBuffer b = new StringBuffer(Configuration
        .getSettingsFolder().length()
        + USERS_DAT_FILE_NAME.length());
    b.append(Configuration.getSettingsFolder());
    b.append(USERS_DAT_FILE_NAME);
    return b.toString();
  }

  /**
   * A listener exception propagates to the logon caller and skips the remaining listeners.
   */
  private void fireLogon(User u) {
    Enumeration enumeration = logonListeners.elements();
    LogonListener l = null;
    while (enumeration.hasMoreElements()) {
      l = (LogonListener)enumeration.nextElement();
      l.userLoggedOn(u);
    }
  }

  private void fireLocalPasswordChanged(User u) {
    Trace trace = Trace.getInstance("MI/Core");
    if (trace.isLogging(90)) {
      trace.log(90,
          "Fire local password changed for user {0}", u);
    }
    // A listener exception propagates to the caller and skips the remaining listeners.
    Enumeration enumeration = passwordChangedListeners
        .elements();
    PasswordChangedListener l = null;
    while (enumeration.hasMoreElements()) {
      l = (PasswordChangedListener)enumeration.nextElement();
      l.localPasswordChanged(u);
    }
  }

  /**
   * Java precedence makes the condition: a temporary user is set and either a non-null new user
   * differs from the current one, or the new user is not the temporary one.
   */
  private void setCurrentUser(UserImpl newUser) {
    Trace trace = Trace.getInstance("MI/Core");
    // Log user switch while temporary current user is set
    if (temporaryCurrentUser != null
        && (newUser != null && !newUser
            .equals(currentUser) || newUser != temporaryCurrentUser)) {
      trace
          .log(
              60,
              "Userswitch while temporary user is set. Current temporary user is {0}, current user is {1} and new user is {2}",
              temporaryCurrentUser,
                  currentUser, newUser);
    }
    // Logged only on an actual change of reference.
    if (newUser != currentUser) {
      trace.log(80, "Set current user to "
          + (newUser == null
              ? "null"
              : newUser.getUniqueID()));
    }
    currentUser = newUser;
  }

  /**
   * The user must be the very instance registered under its unique ID; null clears the slot. The
   * previous temporary user is returned so callers can restore it.
   */
  UserImpl setTemporaryCurrentUser(User newUser) {
    if (newUser != null
        && getUser(newUser.getUniqueID()) != newUser) {
      throw new IllegalArgumentException(
          "Cannot set unknown user '"
              + newUser.getUniqueID()
              + "' as temporary current user");
    }

    UserImpl oldTempUser = temporaryCurrentUser;
    temporaryCurrentUser = ((UserImpl)newUser);

    if (newUser != null) {
      temporaryCurrentUserThread = Thread.currentThread();
    } else {
      temporaryCurrentUserThread = null;
    }

    return oldTempUser;
  }

  // waits up to the timeout (in 50 intervals) for the connection's input stream
  private InputStream getInputStreamFromURLConnection(
      URLConnection connection, long timeout)
      throws IOException {
    // Fetches the stream on a background thread and polls it 50 times; e.g. a 10000 ms timeout
    // sleeps 200 ms per poll.
    URLInputStreamFetcher fetcher = new URLInputStreamFetcher(
        this, connection);
    long sleepingtime = (timeout / 50);
    Trace
        .getInstance("MI/Core")
        .log(
            90,
            "Sleeping interval to wait for Mobile Infrastructure Server to respond is "
                + (timeout / 1000) + " seconds");
    fetcher.start();
    int i = 0;
    try {
      // Stops at the first poll after the fetch finished, or after 50 sleeps.
      while ((i < 50) && !fetcher.isFinished) {
        i++;
        Thread.sleep(sleepingtime);
      }

    } catch (InterruptedException e) {
      Trace.getInstance("MI/Core").logException(e);
    }
    // Throws an IOException when no stream arrived in time, while the fetcher thread keeps
    // running.
    return fetcher.getInputStream();
  }

  /**
   * Background thread that makes the possibly blocking getInputStream call so the caller can bound
   * its wait; isFinished tells the caller the attempt ended.
   */
  private static class URLInputStreamFetcher extends Thread {

    private InputStream inputStream;

    private URLConnection connection;

    /**
     * Read by the waiting thread; set after either success or failure.
     */
    protected boolean isFinished;

    private final UserManagerImpl userManagerImpl;

    private URLInputStreamFetcher(
        UserManagerImpl userManagerImpl,
        URLConnection connection) {
      super();
      this.userManagerImpl = userManagerImpl;
      this.connection = connection;
      this.inputStream = null;
      this.isFinished = false;
    }

    /**
     * Sets isFinished on both outcomes, so the loop body runs once; on failure the stream stays
     * null.
     */
    public void run() {
      while (!isFinished) {
        try {
          inputStream = connection.getInputStream();
          isFinished = true;
        } catch (IOException e) {
          Trace.getInstance("MI/Core").logException(e);
          isFinished = true;
        }
      }
    }

    /**
     * A null stream, from failure or a call before the fetch ended, becomes an IOException saying
     * the server is not reachable.
     */
    protected InputStream getInputStream()
        throws IOException {
      if (inputStream == null) {
        Trace trace = Trace.getInstance("MI/Core");
        trace.log(50,
            "No InputStream available from: "
                + connection.getURL().toExternalForm());
        throw new IOException("Server not reachable");
      }
      return inputStream;
    }
  }

  /**
   * The method checks if username is found in the users.dat file.
   */
  private boolean isUserinList(String userName) {
    // Parses the file like readUserList into a scratch table and matches the exact unique name,
    // without normalization.
    Hashtable users = new Hashtable();
    try {
      File f = new File(getFilename());

      // No existence check precedes this, so a missing file surfaces as the RuntimeException
      // below.
      DataInputStream in = new DataInputStream(
          new FileInputStream(f));
      boolean isNewFormat = false;
      while (in.available() > 0) {
        short s = in.readShort();
        if (s == Short.MAX_VALUE) {
          // end marker reached
          break;
        }
        // there is a new file format
        if (s == Short.MIN_VALUE) {
          isNewFormat = true;
          in.readShort();
        }

        if (isNewFormat) {
          UserImpl u = new UserImpl();
          u.readObjectRepresentation(in);
          users.put(u.getUniqueName(), u);
        } else {
          char[] chars = new char[s];
          for (int j = 0; j < chars.length; j++) {
            chars[j] = in.readChar();
          }
          UserImpl u = new UserImpl();
          if (u.setObjectRepresentation(chars))
            users.put(u.getUniqueName(), u);
        }

      }
      in.close();

    } catch (IOException ioex) {
      String message = "Cannot read user list from file: "
          + ioex.getMessage();
      AppLog.getInstance("MI/Core").logException(
          10, message, ioex, true);
      throw new RuntimeException(message);
    }

    if (users.size() > 0) { // are there any users in the users.dat file
      User u = null;
      for (Enumeration enumeration = users
          .elements(); enumeration.hasMoreElements();) {
        u = (User)enumeration.nextElement();
        if (userName.equals(u.getUniqueName())) {
          return true;
        }

      }
    }
    return false;
  }
}
