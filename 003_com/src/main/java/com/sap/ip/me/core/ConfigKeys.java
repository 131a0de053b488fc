package com.sap.ip.me.core;

/**Specifies all possible keys used in configuration files.*/
public interface ConfigKeys
{
  //*******************************
  // Available directories
  //*******************************

  /**Key for the directory where the tomcat user configuration directory can be found.*/
  public static String TOMCAT_USERDIR = "tomcat.userdir";

  /**Key for the tomcat installation directory.*/
  public static String TOMCAT_HOME = "tomcat.home";

  //*******************************
  // Synchronization settings
  //*******************************

  /**Key for the folder where the synchronization data can be found.*/
  public static String SYNCSETTINGS_DIRECTORY = "MobileEngine.Sync.Directory";

  /**Key for the device id used for synchronization.*/
  public static String SYNCSETTINGS_DEVICEID = "MobileEngine.Sync.Deviceid";

  /**Key for the device name used for synchronization.*/
  public static String DEVICE_NAME = "CFS.Deploy.DeviceName";

  /**Key for the information if a proxy it used for synchronization.*/
  public static String SYNCSETTINGS_PROXYUSED = "MobileEngine.Sync.Proxyused";

  /**Key for the host of the used proxy for synchronization.*/
  public static String SYNCSETTINGS_PROXYHOST = "MobileEngine.Sync.Proxyhost";

  /**Key for the port of the used proxy for synchronization.*/
  public static String SYNCSETTINGS_PROXYPORT = "MobileEngine.Sync.Proxyport";

  /**Key for the optional protocol for connecting to the Gateway.*/
  public static String SYNCSETTINGS_GATEWAY_PROTOCOL = "MobileEngine.Sync.Gateway.Protocol";

  /**Key for the Gateway host used for remote synchronization.*/
  public static String SYNCSETTINGS_GATEWAY_HOST = "MobileEngine.Sync.Gateway.Host";

  /**Key for the Gateway Port used for remote synchronization.*/
  public static String SYNCSETTINGS_GATEWAY_PORT = "MobileEngine.Sync.Gateway.Port";

  /**Key for the Gateway Service used for remote synchronization.*/
  public static String SYNCSETTINGS_GATEWAY_SERVICE = "MobileEngine.Sync.Gateway.Service";

  /**Key for the Gateway System used for remote synchronization.*/
  public static String SYNCSETTINGS_GATEWAY_SYSTEM = "MobileEngine.Sync.Gateway.System";

  /**
   * Key for the service which can be called in case there is a logon failure during synchronization.
   */
  public static String MI_SYNC_LOGON_FAILURE_SERVICE = "MI.Sync.LogonFailure.Service";

  /**Key for the outbound file currently processed during synchronization.*/
  public static String SYNCSETTINGS_PROCESSED_OUTBOUND_FILE = "MobileEngine.Sync.CurrentlyProcessedOutboundFile";

  /**Key for the outbound filename used for synchronization.*/
  public static String SYNCSETTINGS_OUTBOUND_FILE = "MobileEngine.Sync.OutboundFile";

  /**Key for the inbound filename used for synchronization.*/
  public static String SYNCSETTINGS_INBOUND_FILE = "MobileEngine.Sync.InboundFile";

  /**
   * Key for activating timed synchronization.
   */
  public static String SYNCSETTINGS_TIMED_SYNC_ACTIVE = "MobileEngine.Sync.TimedSyncActive";

  /**Key for the time interval of timed sync.*/
  public static String SYNCSETTINGS_TIMED_SYNC_TIMEINTERVAL = "MobileEngine.Sync.TimedSyncTimeInterval";


  //*******************************
  // Startup settings
  //*******************************

  /**Key for the self diagnosis procedure. If the value is true tomcat related directories are used during the self diagnosis else
   *   WAF_TOPDIR specific values are used.*/
  public static String INIT_USINGTOMCATDIRS = "Init.UsingTomcatDirs";


  //*******************************
  // Deployment settings
  //*******************************

  /**Key, which is set when the ListOfJars file has to be updated.*/
  public static String JARLIST_UPDATE_NEEDED = "MobileEngine.Deployment.UpdateJarList";

  /**Key for the TOPDIR, used in the web application framework (WAF).*/
  public static String WAF_TOPDIR = "MobileEngine.Runtime.WafTopDir";

  //*******************************
  // Connection settings
  //*******************************

  /**Port of the Embedded WebServer*/
  public static String RUNTIME_PORT = "MobileEngine.Runtime.Port";

  /**Host of the Embedded WebServer*/
  public static String RUNTIME_HOST = "MobileEngine.Runtime.Host";

  /**Root access path of the Embedded WebServer*/
  public static String RUNTIME_WWWROOT = "MobileEngine.Runtime.WwwRoot";

  //*******************************
  // Persistence specific settings
  //*******************************

  /**Key for the settings of the persistence runtime, used in the mobileengine framework.*/
  public static String PERSISTENCE_RUNTIME_IMPL = "MobileEngine.Persist.Implementation.PersistenceRuntime";

  /**Key for the settings of the transaction manager, used in the mobileengine framework.*/
  public static String PERSISTENCE_TRANSACTION_MGR_IMPL = "MobileEngine.Persist.Implementation.TransactionManager";

  /**Key for the settings of the query runtime, used in the mobileengine framework.*/
  public static String PERSISTENCE_QUERY_RT_IMPL = "MobileEngine.Persist.Implementation.QueryRuntime";

  /**Key for the name used as directory for the embedded database.*/
  public static String PERSISTENCE_JDBC_DBNAME = "MobileEngine.Persist.Jdbc.DbName";

  /**Key for the name of the dll, which is used to allow persistence on nativedb.*/
  public static String PERSISTENCE_NATIVEDB_DLL = "MobileEngine.Persist.NativeDb.Dll";

  /**Key for the name of the dll, which is used to allow persistence of db2.*/
  public static String PERSISTENCE_DB2_DLL = "MobileEngine.Persist.Jdbc.Db2.Dll";

  /**Key for the information if plausibility checks should be done before a write operation.*/
  public static String PERSISTENCE_WRITE_OPERATION_PLAUSIBILITY_CHECK = "MobileEngine.Persist.WriteOperationPlausibilityChecks";

  /**Key for the default key length used for jdbc implementation.*/
  public static String PERSISTENCE_DEFAULT_KEY_LEN = "MobileEngine.Persist.DefaultKeyLength";

  /**Key for the password used for access to the embedded database.*/
  public static String PERSISTENCE_JDBC_DB_USER_PASSWORD = "MobileEngine.Persist.Jdbc.DbUserPassword";

  /**Key for the encoded password used for access to the embedded database.*/
  public static String PERSISTENCE_JDBC_ENCODED_DB_USER_PASSWORD = "MobileEngine.Persist.Jdbc.EncodedDbUserPassword";

  //*******************************
  // Security specific settings
  //*******************************

  /**Key for the Host name verifying setting used for HTTPS server authentication.*/
  public static String SECURITY_HOSTNAME_VERIFYING =  "MobileEngine.Security.HostnameVerifying";

  /**Key for using SSL support.*/
  public static String SECURITY_SSL_SUPPORT = "MobileEngine.Security.SSLSupport";

  /**Key for the used security provider.*/
  public static String SECURITY_PROVIDER = "MobileEngine.Security.Implementation.Provider";

  /**Key for the used hash algorithm.*/
  public static String SECURITY_ONE_WAY_HASH_ALGORITHM = "MobileEngine.Security.Implementation.OneWayHashAlgorithm";

  /**Key for the synchronization password handling option.*/
  public static String SECURITY_SYNC_PASSWORD_HANDLING_OPTION = "MobileEngine.Security.SynchronizationPasswordHandlingOption";

  /**Key for converting the passwords into upper case letters.
   * If it is true, the password will be automatically converted into upper case letters.*/
  public static String SECURITY_PASSWORDS_TO_UPPER_CASE = "MobileEngine.Security.PasswordsToUpperCase";

  /**Key for the password field at logon activation. If it's true, at client logon both the logon password and the synchronization
   * passord can be entered.*/
  public static String SECURITY_SYNC_PASSWORD_FIELD_AT_LOGON = "MobileEngine.Security.SyncPasswordFieldAtLogon";

  /**Key for the number of wrongly entered logon password at which the user account ist locked.*/
  public static String SECURITY_ALLOWED_LOGON_FAILURES_UNTIL_USER_LOCK = "MobileEngine.Security.AllowedLogonFailuresUntilUserLock";

  /**Key for the password Hash of bypassLocalLogonPassword.*/
  public static String SECURITY_BYPASS_LOCAL_LOGON_PASSWORD = "MobileEngine.Security.BypassLocalLogonPassword";

  /**Key for the ResetLocalLogonPassword setting.*/
  public static String SECURITY_RESET_LOCAL_LOGON_PASSWORD = "MobileEngine.Security.ResetLocalLogonPassword";

  /**Key to set password to be changed on download.*/
  public static String SECURITY_PASSWORD_CHANGE_REQUIRED = "MobileEngine.Security.PasswordChangeRequired";

  /**Key for the encryption output filter stream class name.*/
  public static String SECURITY_ENCRYPTION_OUTPUT_FILTERSTREAM = "MobileEngine.Security.FilterStreams.Encryption";

  /**Key for the decryption input filter stream class name.*/
  public static String SECURITY_DECRYPTION_INPUT_FILTERSTREAM = "MobileEngine.Security.FilterStreams.Decryption";

  /**Key for the signing output filter stream class name.*/
  public static String SECURITY_SIGNING_OUTPUT_FILTERSTREAM = "MobileEngine.Security.FilterStreams.Signing";

  /**Key for the unsigning input filter stream class name.*/
  public static String SECURITY_UNSIGNING_INPUT_FILTERSTREAM = "MobileEngine.Security.FilterStreams.Unsigning";

  /**Key for the secure storage settings.*/
  public static String SECURITY_SECURE_STORAGE = "MobileEngine.Security.Persist.SecureStorage";

  /**Key for encryption secret key settings.*/
  public static String SECURITY_SYM_KEY = "MobileEngine.Security.Persist.SymetricKey";

  //*******************************
  // UI specific settings
  //*******************************

  /**Support for window close anchor or button.*/
  public static String UI_CLOSE_BROWSER_WINDOW_SUPPORT = "MobileEngine.UI.CloseBrowserWindowSupport";

  /**SAP Logon ticket application synchronization.*/
  public static String UI_SAP_LOGON_TICKET_APPLICATION_SYNC = "MobileEngine.UI.SAPLogonTicketApplicationSync";

  //*******************************
  // UM specific settings
  //*******************************

  /**UM uses single user mode , i.e. it does not control any multiple user logins.*/
  public static String UM_SINGLE_USER_MODE = "MobileEngine.UM.SingleUserMode";

   /**UM uses SAP-Logon Ticket settings. */
  public static String UM_SAP_LOGON_TICKET_SUPPORT = "MobileEngine.UM.SAPLogonTicketSupport";

  /**The SAP-Logon-Ticket request URL.*/
  public static String UM_SAP_LOGON_TICKET_REQUEST_URL = "MobileEngine.UM.SAPLogonTicketRequestURL";

  /**The SAP-Logon-Ticket background request.*/
  public static String UM_SAP_LOGON_TICKET_BACKGROUND_REQUEST = "MobileEngine.UM.SAPLogonTicketBackgroundRequest";

  /**The SAP-Logon-Ticket waiting refresh.*/
  public static String UM_SAP_LOGON_TICKET_WAITING_REFRESH = "MobileEngine.UM.SAPLogonTicketWaitingRefresh";

  /**SAP-Logon-Ticket request timeout.*/
  public static String UM_SAP_LOGON_TICKET_REQUEST_TIMEOUT = "MobileEngine.UM.SAPLogonTicketRequestTimeout";

  /**SAP-Logon-Ticket logoff URL.*/
  public static String UM_SAP_LOGON_TICKET_LOGOFF_URL = "MobileEngine.UM.SAPLogonTicketLogoffURL";

  /**UM uses SAP-Logon client certificate settings. */
  public static String UM_SAP_LOGON_CLIENT_CERTIFICATE_SUPPORT = "MobileEngine.UM.SAPLogonClientCertificateSupport";

  /**User parameter for external authentication. */
  public static String UM_EXTERNAL_AUTH_USER_PARAMETER = "MobileEngine.UM.ExternalAuthUserParameter";

  /**Password parameter for external authentication. */
  public static String UM_EXTERNAL_AUTH_PASSWORD_PARAMETER = "MobileEngine.UM.ExternalAuthPasswordParameter";

  /**Additional parameters for external authentication. */
  public static String UM_EXTERNAL_AUTH_ADDIDTIONAL_PARAMETERS = "MobileEngine.UM.ExternalAuthAdditionalParameters";

  /**Enables the MYSAPSSO2 support.*/
  public static String UM_MYSAPSSO2 = "MobileEngine.Core.MYSAPSSO2";

  /**Enables the support for missing tickets at synchronization time.*/
  public static String UM_MISSING_TICKET_AT_SYNC = "MobileEngine.Core.MissingTicketAtSync";

  /**The initial ticket request timeout. */
  public static String UM_TICKET_REQUEST_TIMEOUT = "MobileEngine.Core.ticketRequestTimeout";

  //*******************************
  // JVM settings
  //*******************************

  /**Key for ListOfJars file location.*/
  public static String LIST_OF_JARS_LOCATION = "MobileEngine.Runtime.JVM.ListOfJarsFile";


  //*******************************
  // Generel framework specific settings
  //*******************************

  /**Key for the SmartSync implementation.*/
  public static String SMARTSYNC_ADAPTER_IMPL = "MobileEngine.Sync.SmartSync.SmartSyncAdapterImpl";

  /**Key for the reserved encoded way of entering microITS lite.*/
  public static String MICROITS_CHARSET = "MobileEngine.MicroITS.Charset";

  /**The use only shared ConvId property decide whether we use a shared conversation id for all smart sync business object.
     If you set this property to true the pool id should be not null!*/
  public static String USE_ONLY_SHARED_CONVID = "MobileEngine.SmartSync.UseOnlySharedConvId";

  /**Mobile Engine installation image settings.*/
  public static String INSTALLATION_IMAGE = "MobileEngine.Installation.InstallationToolkit";

  //*******************************
  // DC sync specific settings
  //*******************************

  /**Date of last successful sync.*/
  public static String SYNC_LAST_SUCCESSFUL_SYNC = "MobileEngine.Sync.LastSuccessfulSync";

  /**Know, what DC this client is able to handle.*/
  public static String SYNC_DCPACKAGING_SIZE_VERYSMALL = "MobileEngine.Packaging.VerySmall";
  /**
   * Only SYNC_DCPACKAGING_SIZE_VERYSMALL carries the Javadoc above. This key and the four after it
   * have no comment of their own. All six use the "MobileEngine.Packaging." prefix rather than
   * "MobileEngine.Sync.", even though their constant names start with SYNC_. When looking for them
   * in configuration files, search for the key text, not the constant name.
   */
  public static String SYNC_DCPACKAGING_SIZE_SMALL = "MobileEngine.Packaging.Small";
  /**
   * The constant name says DEFAULT, but the key text ends in "Normal". Match the key text when
   * reading or writing this setting.
   */
  public static String SYNC_DCPACKAGING_SIZE_DEFAULT = "MobileEngine.Packaging.Normal";
  public static String SYNC_DCPACKAGING_SIZE_LARGE = "MobileEngine.Packaging.Large";
  /**
   * The key text is "MaxPackageSize", not "CurrentMaxSize". The constant name does not match the
   * entry name found in configuration files.
   */
  public static String SYNC_DCPACKAGING_CURRENTMAXSIZE = "MobileEngine.Packaging.MaxPackageSize";
  /**
   * Interface fields are implicitly final. Every string literal in this interface is therefore a
   * compile-time constant that is copied into each class that uses it. A changed value only takes
   * effect in those classes after they are recompiled, and entries already stored under the old
   * text stay under the old key.
   */
  public static String SYNC_DCPACKAGING_ACTIVATED = "MobileEngine.Packaging.Activated";


  //*******************************
  // File sync specific settings
  //*******************************
  /**Target Directory for discsync. Can be an URLs or a locale file path.*/
  public static String DISCSYNC_TARGETLOCATION = "MobileEngine.Sync.ViaFile.TargetLocation";

  /**Source Directory for discsync. Can be an URLs or a locale file path.*/
  public static String DISCSYNC_SOURCELOCATION = "MobileEngine.Sync.ViaFile.SourceLocation";

  /**The size, a downloaded package has on the terminal (discsync).*/
  public static String DISCSYNC_TARGETSIZE = "MobileEngine.Sync.ViaFile.TargetSize";

  /**Whether the user can change the size of a downloaded package which is expected on the terminal.*/
  public static String DISCSYNC_USERDEFINEDSIZE = "MobileEngine.Sync.ViaFile.UserdefinedSize";

  /**Minimum size of package on the terminal. The user cannot parameterize a smaller size.*/
  public static String DISCSYNC_MINIMUM_TARGETSIZE = "MobileEngine.Sync.ViaFile.MinimumTargetSize";

  /**All the stored user defined values. The format is numeric values divided with ';'.*/
  public static String DISCSYNC_DEFAULT_TARGETSIZES = "MobileEngine.Sync.ViaFile.DefaultTargetSizes";

  /**Local temp folder for intermediate results of the discsync. Can be an URLs or a locale file path.*/
  public static String DISCSYNC_TEMP_OUTBOUNDFOLDER = "MobileEngine.Sync.ViaFile.TempOutboundFolder";

  /**Local temp folder for intermediate results of the discsync. Can be an URLs or a locale file path.*/
  public static String DISCSYNC_TEMP_INBOUNDFOLDER = "MobileEngine.Sync.ViaFile.TempInboundFolder";

  /**Switch is stored to provide synchronization via a file.*/
  public static String DISCSYNC_ENABLED = "MobileEngine.Sync.ViaFile.Enabled";

  //*******************************
  // Other sync specific settings
  //*******************************

  /**Container-wide line numbers for all transactions.*/
  public static String CONTAINER_WIDE_LINE_NUMBERS = "MobileEngine.Sync.ContainerWideLineNumbers";

  //*******************************
  // Other settings
  //*******************************

  /**Resets all client-side database tables to their factory settings.*/
  public static String RESET_LOCAL_PERSISTENCE = "MobileEngine.Persist.ResetAllClientData";

  /**Indicates if disconnect from server during network failures is enabled. */
  public static String TERMINATE_CONNECTION_ENABLED = "MobileEngine.Sync.TerminateConnectionEnabled";

  /**Indicates if applications can be deployed repeatedly. */
  public static String DEPLOYMENT_REPEATEDDOWNLOAD = "MobileEngine.Deployment.RepeatedDownload";

  /**Indicates the number of retries that should be made when copying or downloading files and installing frameworks.*/
  public static String ClientInstaller_NumberOfRetries = "MI.ClientInstaller.NumberOfRetries";
  
  /**Indicates the time the client installer waits, if a problem occurs when copying or downloading files and installing frameworks.*/
  public static String ClientInstaller_RetryWaitingTime = "MI.ClientInstaller.RetryWaitingTime";
  
  /**Indicates if errors should only be ignored, but not to install this the second time.*/
  public static String ClientInstaller_DisableIgnoreError = "MI.ClientInstaller.DisableIgnoreError";
  
  
  /**Key for the directory of the Mobile Engine shortcut.*/
  public static String MOBILE_ENGINE_LNK_DIR = "MobileEngine.MobileEngineLnkDirectory";   
  /**If specified, simple IntelConnectivity observer will be enabled.*/
  public static String INTEL_CONNECTIVITY_OBSERVER = "MobileEngine.IntelConnectivityObserver.Enabled";
    
  /**If specified, the client installer will download the application to the device during the first synchronization.*/
  public static String DOWNLOAD_APP_ON_FIRSTSYNC = "MobileEngine.MultiUserDeployment.DownloadApplicationOnFirstSync";
}
