package com.sap.ip.me.core;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.logging.AppLog;
import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.security.securestorage.core.SecureStorageHelper;

import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Provider;
import java.security.Security;
import java.util.Properties;

/**
 * This is the class which has access to all security relevant MI functions.
 * In particular, symmetric cryptography (for encryption and decryption) and
 * one way hash computations are provided to the developer, as well as
 * functionality for handling the database password and the synchronization
 * password.
 * 
 * The SecurityManager class is a singleton which means that there is only a
 * single instance of it.
 */
public class SecurityManager {

   private static final SecurityManager INSTANCE; // The single instance of this class.
   private static boolean isCryptoImplAvailable = false; // Indicates if the crypto implementation is available.

   private MessageDigest md = null; // The instance providing message digest functionality.
   private SyncPasswordHandlingOption selectedSyncPasswordHandlingOption = null; // Config param setting for sync pw handling option.
   private CipherHandler cipherHandler = null; // The instance for handling symmetrically encrypted strings.
   private DBPasswordHandler dbPasswordHandler = null; // The instance for handling the database password.

   private static final AppLog appLog = AppLog.getInstance("MI/Core");
   private static final Trace trace = Trace.getInstance("MI/Core");

   /**
    * The instance is stored in the system properties. Any later initialization of this class in
    * the same JVM reuses the stored object as long as that entry exists, and _reinitialize(true)
    * removes it so the next initialization creates a new one.
    */
   static
   {
      // Create the singleton instance once and keep it in the system properties.
      String key = "MobileEngine.Security.Implementation.SecurityManager";
      Properties props = System.getProperties();
      SecurityManager singletonInstance = (SecurityManager)props.get(key);
      if (singletonInstance == null)
      {
         singletonInstance = new SecurityManager();
         props.put(key, singletonInstance);
      }
      INSTANCE = singletonInstance;
   }

   /**
    * While the static initializer runs, INSTANCE is still null, so the check passes there. Any
    * later construction throws.
    */
   private SecurityManager() {
      // Check for an instance. This is a fatal error. Only the static initializer creates an instance.
      if (INSTANCE != null)
      {
         String logMsg = "Fatal framework error: SecurityManager instance was already created.";
         appLog.log(10, logMsg);
         throw new RuntimeException(logMsg);
      }     
            
      // Install the configured security provider, then prepare SSL support if it has been enabled.
      // SSL support is initialized via reflection, since the SSL support class may be missing.
      Configuration config = Configuration.getInstance();
      // Must run before the provider trace below, because it sets md, which that trace reads.
      initializeMandatoryCryptoSupport(config);

      if (config.getBoolean("MobileEngine.Security.SSLSupport", false)) {
    	  initializeSslSupport();
      }
      else {
    	  if (appLog.isLogging(70)) {
    		  appLog.log(70, "SecurityManager: SSL support is switched off.");
    	  }
      }
      
      // Write out the names of the used security providers.
      if (trace.isLogging(90)) {
         trace.log(90, "SecurityManager: The following security providers are available: ");

         Provider[] providers = Security.getProviders();
         if (providers.length == 0)
            trace.log(90,"  There are no security providers at all.");
         for (int i = 0; i < providers.length; i++) {
            Object[] args = {  providers[i].getName(),
                               new Integer(i+1),
                               providers[i].getInfo(),
                               new Double(providers[i].getVersion())  };
            trace.log(90, "  Name: {0}, preference order: {1}, info: {2}, version: {3}.", args);
         }
         
         if (md != null)
            trace.log(90, "SecurityManager: The following message digest algorithm was instantiated:  {0}", md.toString());
      }
      
      // Determine the synchronization password handling option.
      String selectedOption = config.getProperty("MobileEngine.Security.SynchronizationPasswordHandlingOption");
      // Matching ignores case. An unset or unknown value falls back to ONCE.
      if ("atSync".equalsIgnoreCase(selectedOption))
         selectedSyncPasswordHandlingOption = SyncPasswordHandlingOption.AT_SYNC;
      else if ("local".equalsIgnoreCase(selectedOption))
         selectedSyncPasswordHandlingOption = SyncPasswordHandlingOption.LOCAL;
      else
         selectedSyncPasswordHandlingOption = SyncPasswordHandlingOption.ONCE;
      trace.log(90, "SecurityManager: Selected synchronization password handling option:  {0}", selectedSyncPasswordHandlingOption.toString());

      // Instantiate the CipherHandler.
      cipherHandler = new CipherHandler();

      // Instantiate the DBPasswordHandler.
      dbPasswordHandler = new DBPasswordHandler(cipherHandler);
      
      // Cap the allowed logon failures until user lock at 100.
      int logonFailures = config.getInt("MobileEngine.Security.AllowedLogonFailuresUntilUserLock", -1);
      // The property is -1 when unset, so only explicit values above 100 are replaced, e.g. 250
      // becomes 100.
      if (logonFailures > 100)
         config.setDefaultProperty("MobileEngine.Security.AllowedLogonFailuresUntilUserLock", "100");            
   }

   /**
    * Provides the <i>SecurityManager</i> object.
    * @return the <i>SecurityManager</i> object
    */
   public static SecurityManager getInstance() { return INSTANCE; }

   /**
    * Returns a <code>SyncPasswordHandlingOption</code> constant [ONCE, AT_SYNC or LOCAL]
    * to inform a caller which option is used for handling the synchronization password.
    * This is controlled by the configuration param MobileEngine.Security.SynchronizationPasswordHandlingOption"). 
    * @return the currently used synchronization password handling option
    */
   public SyncPasswordHandlingOption getSelectedSyncPasswordHandlingOption() { return selectedSyncPasswordHandlingOption; }

   /**
    * Parameter <i>value</i> is supposed to be a passwort. This value is converted into a
    * hash value which is returned. However, the original value parameter can never be
    * derived from the returned hash value. This method should be used in situations
    * where passwords have to be persisted. The
    * returned hash value is a Unicode string with exactly the same hash value length
    * as the original hash value (e.g. MD5 produces a hash value of 16 bytes). This
    * means that a Unicode string representing an MD5 hash value has a length of 8.
    * @param  value  value for which a hash value should be returned
    * @return hash value that matches the parameter value
    */
   public String getOneWayHash(String value) {
      // The conversion below turns each char into two bytes, high byte first. "A" (0x0041) becomes
      // 0x00, 0x41.
      if (value == null)
         return null;
      
      // If MessageDigest cannot be initialized, then at startup time the message
      // digest algorithm name could not be resolved, or the corresponding
      // installed security provider does not support this algorithm.
      if (md != null)
      {
         // Convert the String value parameter to a byte array.
         int len = 2 * value.length();
         byte[] bytes = new byte[len];
         for (int i = 0; i < len; i = i + 2) {
            int charValue = (int)value.charAt(i/2);
            bytes[i] = (byte)((charValue >> 8) & 0xFF);
            bytes[i+1] = (byte)(charValue & 0xFF);
         }
   
         // Calculate the hash value as a byte array.
         byte[] hashValue;
         synchronized (md) {
            hashValue = md.digest(bytes);
            // Leaves the shared digest ready for the next call.
            md.reset();
         }
   
         // Convert the byte array hash value to a character array, which is returned as
         // a Unicode string (after converting it into a String).
         int size = hashValue.length;
         char[] hashValueAsChars;
         // Two hash bytes are packed into one char. A 16-byte MD5 value gives 8 chars and a
         // 20-byte SHA-1 value gives 10.
         if (size % 2 == 0) {
            hashValueAsChars = new char[size / 2];
            for (int i = 0; i < size; i = i + 2) {
               int unit = ((int)hashValue[i] & 0xFF) << 8;
               unit = unit + ((int)hashValue[i+1] & 0xFF);
               hashValueAsChars[i/2] = (char)unit;
            }
         } else {
            // For an odd length, the last byte fills the high half of the last char and the low
            // half is zero. For example, 5 bytes give 3 chars.
            hashValueAsChars = new char[size / 2 + 1];
            for (int i = 0; i < (size - 2); i = i + 2) {
               int unit = ((int)hashValue[i] & 0xFF) << 8;
               unit = unit + ((int)hashValue[i+1] & 0xFF);
               hashValueAsChars[i/2] = (char)unit;
            }
            hashValueAsChars[size/2] = (char)(((int)hashValue[size - 1] & 0xFF) << 8);
         }
   
         return new String(hashValueAsChars);
      }

      // No appropriate message digest was available at framework start-up.
      String logMsg = "Mandatory one-way-hash algorithm is not available.";
      appLog.log(50, "Error occurred during the execution of an MI internal computation. Contact the MI support team.");
      trace.log(50, logMsg);
      // Reached whenever startup left md null, so callers get an exception instead of an unhashed
      // value.
      throw new RuntimeException(logMsg);
   }

   /**
    * Encodes the plainText String and returns the encrypted version as a String.
    * @param input the plain text
    * @return the encrypted variant of the text
    */
   public String encode(String input) {
      return cipherHandler.encrypt(input);
   }

   /**
    * Decodes the given String and returns the plain text version of it.
    * @param input the given String that is to be decoded
    * @return the decoded variant of the given input argument
    */
   public String decode(String input) {
      // Every decryption failure is logged and turned into a RuntimeException.
      try {
         return cipherHandler.decrypt(input);
      } catch (Exception e){
         appLog.log(50, "Error occurred during the execution of an MI internal decoding procedure. Contact the MI support team.");
         trace.logException(50, "There is a decryption problem.", null, e, true);
         throw new RuntimeException("MI framework cannot decrypt a given encrypted string.");
      }
   }

   /**
    * Returns the database password.
    * @return the database password
    */
   public String getDBPassword() {
      return dbPasswordHandler.getPassword();
   }

   /**
    * Sets the database password.
    * @param pwd the database password as a Unicode string
    */
   public void setDBPassword(String pwd) {
      dbPasswordHandler.setPassword(pwd);
   }

   /**
    * Any failure, including an unset provider property (Class.forName(null) throws), leaves
    * isCryptoImplAvailable false and md null.
    */
   private void initializeMandatoryCryptoSupport(Configuration config)
   {
      String provider = config.getProperty("MobileEngine.Security.Implementation.Provider");
      String providerName = null;
      isCryptoImplAvailable = false;
      try {
         Class providerClass = Class.forName(provider);
         Provider newProvider = (Provider)providerClass.newInstance();
         
         boolean newProviderUnknown = true;
         
         Provider[] providers = Security.getProviders();
         
         for (int i = 0; i < providers.length; i++) {
            // A provider equal to an already registered one is not added again.
            if (newProvider.equals(providers[i])) {
               newProviderUnknown = false;
               break;
            }
         }
         
         if (newProviderUnknown) {
            if (newProvider.getName().equals("IAIK")) {
               // The IAIK provider is registered through its own installation method.
               Class iaikClass = null;
               Method iaikMethod = null;
               iaikClass = Class.forName("iaik.security.provider.IAIK");
               // The IAIK provider is installed through its own static method, called by
               // reflection with no arguments.
               iaikMethod = iaikClass.getMethod("addAsJDK14Provider", null);
               iaikMethod.invoke(null, null);
            } else {
               // Position 1 is the highest preference. insertProviderAt returns -1 when a provider
               // of that name is already installed, which is only traced.
               if (Security.insertProviderAt(newProvider, 1) == -1) {
                  Trace.getInstance("MI/Security").log(70, "Warning: provider" + newProvider.getName() + "could not be loaded at position 1");
               }    
            }                 
         }
         
         providerName = newProvider.getName();
         
         isCryptoImplAvailable = true;

      } catch (NoClassDefFoundError e) {
         Object[] params = { provider };
         appLog.logException(50, "SecurityManager: Unknown security provider (NoClassDefFoundError: {0}).", params, e, false);
      } catch (Exception e) {
         Object[] params = { provider };
         appLog.logException(50, "SecurityManager: An exception occurred while trying to add the security provider ({0}).", params, e, true);
      }
      
      if (isCryptoImplAvailable) {
         String oneWayHashAlgorithm = config.getProperty("MobileEngine.Security.Implementation.OneWayHashAlgorithm");
         try {
            // The digest is requested from this provider by name, not from whichever provider
            // ranks first.
            md = MessageDigest.getInstance(oneWayHashAlgorithm, providerName);
         } catch (NoSuchAlgorithmException e) {
            Object[] params = { oneWayHashAlgorithm };
            appLog.logException(50, "SecurityManager: Unknown message digest algorithm ({0}).", params, e, false);
         } catch (NoSuchProviderException e) {
            Object[] params = { providerName, oneWayHashAlgorithm };
            appLog.logException(50, "SecurityManager: Unknown provider ({0}) for message digest algorithm ({1}).", params, e, false);
         }
      }
   }
   
   /**
    * The created object is not kept; only its construction matters. Failures are logged and
    * startup continues without HTTPS.
    */
   private void initializeSslSupport()
   {
	   try
	   {
	      // SSL support is activated; use reflection to instantiate SslSupportConfiguration.
	      Class sslSupportConfiguration = Class.forName("com.sap.ip.me.core.SslSupportConfiguration");
	      sslSupportConfiguration.newInstance();
	   }
	   catch (NoClassDefFoundError e)
	   {
		   appLog.log(60,"The SSL support feature is not properly configured. Https is not available.");
		   trace.logException(50, "SecurityManager: The SSL support feature is not available (NoClassDefFoundError)", e, false);
	   }
	   catch (Exception e)
	   {
		   appLog.log(60,"The SSL support feature is not properly configured. Https is not available.");
		   trace.logException(50, "SecurityManager: An exception occurred while trying to initialize the SSL support configuration.", e, true);
	   }
   }

   /**
    * This method resolves conflicts between the single user mode, the bypass local logon password
    * and the Secure Storage options, and possibly resets the corresponding property parameters.
    */
   void checkConfiguration(Configuration config)
   {
      // Single user mode is settled first, because the bypass check below reads it.
      UserManagerImpl um = UserManagerImpl.getUserManagerImplInstance();
      if(config.getBoolean("MobileEngine.UM.SingleUserMode", false))
      {
         if (um.getNumOfUsers() > 1)
         {
            config.setDefaultProperty("MobileEngine.UM.SingleUserMode", "false");
            appLog.log(60, "Configuration conflict detected: There are more than one user registered. " 
               + "Single user mode property was automatically set to: false.");
         }
      }
      else  // SingleUserMode == false
      {
         if (um.getNumOfUsers() == 1)
         {
            // With exactly one user and an empty logon password, single user mode is forced on.
            UserImpl u = (UserImpl)um.getAllUsers().nextElement();
            if ( u.isLogonPasswordEmpty())
            {
               // We are in a SSO scenario or we have bypass local logon functionality
               config.setDefaultProperty("MobileEngine.UM.SingleUserMode", "true");
               appLog.log(60, "Configuration conflict detected: Either there is a SSO scenario or bypassing local " 
                  + "logon functionality was not properly deactivated. Single user mode property was automatically set to: true.");
            }
         }
      }
      
      // Check if the activation of bypass local logon functionality is possible.
      if ( config.getBoolean("MobileEngine.Security.BypassLocalLogonPassword", false) )
      {
         // 1. For bypassing local logon functionality, the single user mode option should be defined first.
         if (! config.getBoolean("MobileEngine.UM.SingleUserMode", false) )
         {
            appLog.log(60, "Configuration conflict detected: Single user mode is not active. "
               + "Bypass local logon password property was automatically set to: false.");
            config.setDefaultProperty("MobileEngine.Security.BypassLocalLogonPassword", "false");
         }
         // 2. For bypassing local logon functionality, the synchronization password handling option 
         // should not be "local".
         else if ( this.getSelectedSyncPasswordHandlingOption() == SyncPasswordHandlingOption.LOCAL )
         {
            appLog.log(60, "Configuration conflict detected: Synchronization password handling option has value: local. "
               + "Bypass local logon password property was automatically set to: false.");
            config.setDefaultProperty("MobileEngine.Security.BypassLocalLogonPassword", "false");
         }
      }
      // Once the secure storage has been initialized, it cannot be turned off by configuration. If
      // the check fails, the failure is logged and the property is left as it is.
      if(!config.getBoolean("MobileEngine.Security.Persist.SecureStorage", false)) {
         try 
         {
            if(SecureStorageHelper.wasSecureStorageInitialized())
            {
               appLog.log(60, "Configuration conflict detected: Secure Storage cannot be deactivated. " 
                  + "Secure Storage property was automatically set to: true.");
               config.setDefaultProperty("MobileEngine.Security.Persist.SecureStorage", "true");
            }
         } catch (Exception e) {
            appLog.log(50, "Secure Storage system files tampered");
         }
      }
      
      // If Secure Storage is enabled, at most one user may exist and the storage must be intact.
      if(config.getBoolean("MobileEngine.Security.Persist.SecureStorage", false))
      {
         // With more than one user, secure storage can only be activated if it was already
         // initialized before.
         if((UserManagerImpl.getUserManagerImplInstance().getNumOfUsers() > 1) && !SecureStorageHelper.wasSecureStorageInitialized()) {
            appLog.log(60, "Configuration conflict detected: Secure Storage cannot be activated: Too many users created. " 
               + "Secure Storage property was automatically set to: false.");
            config.setDefaultProperty("MobileEngine.Security.Persist.SecureStorage", "false");
         } else {
            if (!SecureStorageHelper.isSecureStorageInitialized(null)) {
               // Secure storage is enabled but not initialized, and no database password is
               // present. This is treated as fatal.
               if ((getDBPassword() == null) || (getDBPassword().equalsIgnoreCase(""))) {
                  Trace.getInstance("MI/Security").log(10, "Secure Storage system files damaged!");
                  throw new RuntimeException("Fatal Exception! Secure Storage system files damaged!");
               }
            }
         }
      }
   }

   /**
    * Determines whether the only user's local logon password is missing, therefore check box
    * for bypassing password can be shown to the user as a possibility.
    * @return true = missing password and no other user exists.
    */
   public boolean isLocalLogonPasswordMissing()
   {
      Configuration.getInstance();
      
      // True only when exactly one user exists and that user's logon password is empty.
      UserManagerImpl um = UserManagerImpl.getUserManagerImplInstance();
      if (um.getNumOfUsers() != 1)
         return false;
      UserImpl u = (UserImpl)um.getAllUsers().nextElement();
      if ( !(u.isLogonPasswordEmpty()) )
         return false;
         
      return true;
   }

   /**
    * Invoked when user declines the bypassing local logon password
    */
   public void cancelToBypassPassword()
   {
      Configuration config = Configuration.getInstance();
      // Only the property is reset; single user mode is left as it is.
      config.setDefaultProperty("MobileEngine.Security.BypassLocalLogonPassword", "false");
      appLog.log(60, "Activation of bypass local logon password functionality was declined by the user. "
         + "Bypass local logon password property was automatically set to: false.");
   }

   /**
    * Use this method for tests only. Do not use this method in the actual ME context.
    * @param complete  if true, remove the stored singleton instance from the system properties
    */
   static void _reinitialize(boolean complete) {
      // With false, nothing is changed.
      if (complete) {
         Properties props = System.getProperties();
         props.remove("MobileEngine.Security.Implementation.SecurityManager");
      }
   }

}
