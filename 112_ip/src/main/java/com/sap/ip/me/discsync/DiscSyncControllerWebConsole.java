package com.sap.ip.me.discsync;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.services.IOUtils;
import com.sap.ip.me.core.ConfigKeys;
import com.sap.ip.me.sync.AbstractDiscSyncController;
import com.sap.ip.me.sync.DiscSyncException;
import com.sap.ip.me.sync.DiscSyncProcessInfo;
import com.sap.ip.me.webconsole.ApplicationProperties;
import com.sap.tc.logging.Location;

import java.io.File;
import java.util.Properties;
import java.util.Random;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.zip.ZipEntry;

/**
 * Controller for DiscSync (Synchronization via Files) on the Webconsole.
 *
 */
public class DiscSyncControllerWebConsole extends AbstractDiscSyncController {

    /** keyname in the webconsole.properties file, which indicates, if the configuration already is initialized */
    private static final String ALREADY_INITIALIZED_KEY = "WebConsole.Configuration.AlreadyInitialized";

    /** partial url for synchronization servlet */
    private static final String SYNCSERVLET_URL = "/meSync/servlet/meSync?~sysid=";

    /** url parameter separator */
    private static final String URL_SEPARATOR = "&";

    /** URL parameter prefix */
    private static final String CLIENT_PREFIX = "~client=";

    /** URL parameter prefix */
    private static final String LANGUAGE_PREFIX = "~language=";

    /** acknowledge URL parameter */
    private static final String ACKNOWLEDGE = "ACKNOWLEDGE=X";

    /** URL parameter size prefix */
    private static final String PACKAGESIZE_PREFIX = "PACKET_SIZE=";

    /** the name of the BackendUser used for the web requests */
    private String username;

    /** the password of the BackendUser used for the web requests */
    private String userpassword;

    /** the URL prefix for the URL of the synchronization call */
	private String syncServletUrlPrefix;

    /** discuid of the current WebConsole synchronization */
    private String discuid;


    /**
     * Shared by all controllers. lastTime starts at 1 and only ever grows, so the time part of
     * every GUID is strictly increasing.
     */
    private static Random random;
    private static long lastTime;

    static {
        random = new Random();
        lastTime = 1;
    }

    /** Logging */
    Location wcLoc;


    /**
     * Creates the DiscSync controller for the WebConsole, initializes the configuration
     * if needed and sets up the temporary folders and the synchronization URL prefix.
     *
     * @param syncProcessRoot root directory for sync process
     * @param props properties object

     */
    public DiscSyncControllerWebConsole(final String syncProcessRoot, final Properties props) {
        super(false);
        wcLoc = Location.getLocation("com.sap.ip.me.discsync.DiscSyncControllerWebConsole");


        Configuration config = Configuration.getInstance();
        // Configuration is a singleton, so the init check, the temp folders and the user switch
        // are done under its lock. Other code that locks the same object cannot interleave its own
        // user switches with these.
        synchronized (config) {
            // init configuration
            // only if not already initialized, init configuration from webconsole.properties
            // (configuration is a singleton)
            if( !config.getBoolean(ALREADY_INITIALIZED_KEY, false)){
                // init configuration from webconsole.properties
                String installationDirectory = props.getProperty(ApplicationProperties.DOCUMENTROOT);
                // Runs only once per Configuration, because initConfiguration sets
                // ALREADY_INITIALIZED_KEY; later controllers skip loading webconsole.properties.
                initConfiguration(config, installationDirectory);
            }

            // set dir for temp folder
            config.setTemporary(ConfigKeys.DISCSYNC_TEMP_OUTBOUNDFOLDER,
                syncProcessRoot+File.separator + DiscSyncConfigurationWebConsole.TEMP_OUT_FOLDER);

            // Set on every construction, unlike the one-time initialization. For example, root
            // "/data/p1" with "/" as separator gives "/data/p1/out" and "/data/p1/in".
            config.setTemporary(ConfigKeys.DISCSYNC_TEMP_INBOUNDFOLDER,
                syncProcessRoot+File.separator + DiscSyncConfigurationWebConsole.TEMP_IN_FOLDER);

            // init username and password for backend :
            this.username = props.getProperty(ApplicationProperties.USER, "");
            // A missing user or password becomes an empty string, never null.
            this.userpassword = props.getProperty(ApplicationProperties.PWD, "");

            StringBuffer sb = new StringBuffer(120);
            // Without a URL prefix the result is the relative "/meSync/servlet/meSync?~sysid=";
            // the system id is appended in startSynchronization.
            sb.append(props.getProperty(ApplicationProperties.URL_PREFIX, ""));
            sb.append(SYNCSERVLET_URL);
            syncServletUrlPrefix = sb.toString();


            // set config for discsync controller wrapper
            config.switchUserConfiguration(username);

            // init controller
            DiscSyncConfigurationWebConsole discSyncConfig = new DiscSyncConfigurationWebConsole(username);
            // The controller is initialized while the backend user's configuration is active.
            initializeController(discSyncConfig);

            // return to default configuration
            config.switchUserConfiguration(DiscSyncConfigurationWebConsole.DUMMYUSER);
        }


        // One discuid per controller, sent as a request header on every exchange this controller
        // makes.
        discuid = get32CharGUID();

        wcLoc.infoT("DiscSyncControllerWebConsole instantiated with discuid = "+discuid);
    }



    /**
     * Initialize the configuration (of the WebConsole discsync) from the
     * webconsole.properties file in the given installation directory.
     *
     * @param currentConfig
     *        configuration to be initialized
     * @param installationDirectory
     *        installation directory of the web console application
     */
    private static final void initConfiguration(Configuration currentConfig,
    													String installationDirectory) {
        // Static, so it only holds the directory from the single run of this method;
        // getInstallationDirectory returns it for every controller.
        installDir = installationDirectory;

        // set installation directory :
   		currentConfig.setTemporary("MobileEngine.InstallationPath", installationDirectory);

        // For example, "/opt/wc" with '/' as separator loads "/opt/wc/webconsole.properties".
        currentConfig.loadConfiguration(installationDirectory + File.separatorChar +
						"webconsole.properties");

		// remember that configuration is set up
		currentConfig.setTemporary(ALREADY_INITIALIZED_KEY, "true");

		// switch to default configuration :
		currentConfig.switchUserConfiguration(DiscSyncConfigurationWebConsole.DUMMYUSER);
    }



    /**
     * Retrieves DiscSyncConfigurationWebConsole which is wrapped by this controller.
     * @return DiscSyncConfigurationWebConsole
     *         DiscSyncConfigurationWebConsole which is wrapped by controller
     */
    public DiscSyncConfigurationWebConsole getDiscSyncConfigurationWC() {
        return (DiscSyncConfigurationWebConsole) getConfiguration();
    }

    /**
     * Indicates whether the controller is running on a mobile device or on the server.
     * @return boolean
     *         true if running on the server side, false if running on the device
     */
    protected boolean isOnServer() {
        return true;
    }


    /**
     * Exceptions of the latest startSynchronization run, at most one per user. The list is cleared
     * at the start of each run and read by getSyncMessages.
     */
    private Vector exceptions = new Vector();

    private String systemId;

    private String client;

    /** flag indicating that the data should be compressed (gzip) */
    private boolean compress;

    /** name of the syncing device */
    private String deviceId;

    /** the language of the synchronization */
    private String language;

    private String packagesize;

    private static String installDir;


    /**
     * Does all the web communication between the MobileEngine (WebConsole) and
     * ABAP backend.
     *
     * Each inbound package of every user is sent to the server and the response is
     * written to the outbound archive together with the received sync counter.
     */
    protected int startSynchronization() throws DiscSyncException {

        // read config properties for comunication with server
    	Properties props = getPropertiesFromInbound();

        // Must come before the URL is built, since getSystemId, getClient, getLanguage and
        // getPackageSize return the fields set here.
        setAttributesFromProperties(props);

        // Comma-separated user list; a missing or empty list syncs no user, and the method returns
        // 1.
        StringTokenizer nusers = new StringTokenizer(props.getProperty("DiscSync.Userlist", ""), ",");
        // This local variable hides the field and is read back through getCompressionEnabledValue,
        // so an override of that getter decides compression.
        boolean compress = Boolean.valueOf(getCompressionEnabledValue()).booleanValue();

        // create URL string
        StringBuffer urlbuffer = new StringBuffer(120);
        urlbuffer.append(syncServletUrlPrefix);
        urlbuffer.append(IOUtils.utf8AndUrlEncode(getSystemId())).append(URL_SEPARATOR);

        // add values for some additional url parameters
        String client = getClient().trim();
        // The client parameter is left out when it is blank after trimming; the same applies to
        // the language.
        if (client.length() > 0){
              urlbuffer.append(CLIENT_PREFIX);
              urlbuffer.append(IOUtils.utf8AndUrlEncode(client));
              urlbuffer.append(URL_SEPARATOR);
        }

        // add language
        String language = getLanguage().trim();
        if (language.length() > 0){
              urlbuffer.append(LANGUAGE_PREFIX);
              urlbuffer.append(IOUtils.utf8AndUrlEncode(language));
              urlbuffer.append(URL_SEPARATOR);
        }


        // ACKNOWLEDGE is always sent, and the URL always ends with "&". For example: prefix +
        // "SYS&~client=100&~language=EN&ACKNOWLEDGE=X&PACKET_SIZE=50000&".
        urlbuffer.append(ACKNOWLEDGE).append(URL_SEPARATOR);

        // A non-numeric size throws NumberFormatException out of this method. Zero or a negative
        // value leaves out PACKET_SIZE.
        long packagesize = Long.parseLong(getPackageSize().trim());
        if (packagesize > 0L) {
            urlbuffer.append(PACKAGESIZE_PREFIX);
            urlbuffer.append(String.valueOf(packagesize));
            urlbuffer.append(URL_SEPARATOR);
        }

        String url = urlbuffer.toString();

        // Reset per run, so getSyncMessages only reports failures of this run.
        exceptions.setSize(0);

        int synccount = 1;

        // One synchronizer serves all users and packages. It always authenticates as the backend
        // user, not as currentUser.
        WebConsoleSynchronizer synchronizer = new WebConsoleSynchronizer(username, userpassword, url, compress, discuid);

        // initialize variable to keep the old inbound outside the loop
        ZipEntry oldnextInboundEntry = null;

        // A failure for one user is recorded below and the loop continues with the next user.
        while (nusers.hasMoreTokens()) {
            String currentUser = nusers.nextToken();

            try {
                ZipEntry nextInboundEntry = getNextPackageEntryFromInbound(currentUser);

                boolean morePackagesOnTheServer = true;
                int packagecounter = 0;


                while (nextInboundEntry != null) {
                    // Outbound entries are numbered from 0 per user, as "user/package0.sync",
                    // "user/package1.sync" and so on. The counter also advances when an inbound is
                    // sent again.
                    ZipEntry outboundEntry = new ZipEntry(getNextInboundName(currentUser, packagecounter++));
                    outboundarchive.putNextEntry(outboundEntry);

                    // Each inbound entry needs a "SyncCount.<entry name>" property. If it is
                    // missing, parseInt(null) throws NumberFormatException, and the remaining
                    // packages of this user are abandoned.
                    synccount = Integer.parseInt(props.getProperty("SyncCount." + nextInboundEntry.getName()));
                    synchronizer.exchangeDiscSyncData(inboundarchive.getInputStream(nextInboundEntry), nextInboundEntry.getSize(),
                                                      outboundarchive, synccount);


                    // remember current sync count, which is provided from the server, and return it later to the backend

                    addProperty("SyncCount." + outboundEntry.getName(), String.valueOf(synchronizer.getInboundSyncCounter()));


                    // Both this flag and the counter stored just above are parsed by
                    // InboundDataFilterStream from the response head. The stored counter is "-1"
                    // when no positive SyncCounter came back.
                    morePackagesOnTheServer = synchronizer.isMorePackagesWaiting();

                    // set current inbound entry to old inbound entry, so the last old inboundentry can be get in the outside the loop
                    oldnextInboundEntry = nextInboundEntry;

                    nextInboundEntry = getNextPackageEntryFromInbound(currentUser);


                    // Once the inbound entries are used up but the server still reports waiting
                    // packages, the last inbound is sent again. The loop ends only when both are
                    // exhausted.
                    if (morePackagesOnTheServer && (nextInboundEntry == null)){
                    	// if the maximum number of packages has been arrived (many packages per inbound),
                    	// and more packages are waiting on the server (for this inbound)
                    	// then send again the old inbound (as next inbound)
                    	nextInboundEntry = oldnextInboundEntry;
                     }

                }

            } catch (Exception e) {
                wcLoc.traceThrowableT(500, "DiscSync: exception while synchronizing data for user"+ currentUser, e);
                exceptions.addElement(e);
            }
        }

        // Returns 2 if any user failed and 1 otherwise, including when no user was listed.
        if (exceptions.size() > 0) {
            return 2;
        }
        return 1;
    }

    /**
     * Sets key properties of this controller with values specified in given properties set.
     *
     * @param props
     *        properties to be evaluated
     */
    private void setAttributesFromProperties(Properties props) {
        systemId = props.getProperty(ConfigKeys.SYNCSETTINGS_GATEWAY_SYSTEM, "");
        client   = props.getProperty("MobileEngine.Sync.Client", "");
        compress = Boolean.valueOf(props.getProperty("MobileEngine.Datacompression.Gzip", "false")).booleanValue();
        deviceId = props.getProperty(ConfigKeys.SYNCSETTINGS_DEVICEID, "");
        language = props.getProperty("MobileEngine.Sync.Language", "");
        // A missing or empty maximum size becomes "0", which leaves PACKET_SIZE out of the URL.
        packagesize = props.getProperty(ConfigKeys.SYNC_DCPACKAGING_CURRENTMAXSIZE, "0");
        if (packagesize.length() == 0) {
            packagesize = "0";
        }
    }


    private String getNextInboundName(String username, int counter) {
        return username + "/package" + String.valueOf(counter) + ".sync";
    }

    public boolean isDiscSyncSetComplete() {
        // test if all files are received : (index file is into this file list)
        String[] sources = getConfiguration().getUploadedFiles();
        int expected = getConfiguration().getProcessInfo().getExpectedNumberOfFiles();
        // An expected count of -1 is never complete. Otherwise only an exact match counts, so more
        // uploaded files than expected is also incomplete.
        return ( expected != -1 && sources.length == expected);
    }

    protected String getClient() {
        return client;
    }

    protected String getCompressionEnabledValue() {
        return compress ? "true" : "false";
    }

    protected String getDeviceId() {
        return deviceId;
    }

    protected String getInstallationDirectory() {
        return installDir;
    }

    protected String getLanguage() {
        return language;
    }

    protected String getPackageSize() {
        return packagesize;
    }

    protected String getSystemId() {
        return systemId;
    }


    /**
     * One localized message per failed user, in user-list order; the array is empty when nothing
     * failed.
     */
    public String[] getSyncMessages() {
        String[] result = new String[exceptions.size()];
        for(int i = 0; i < exceptions.size(); i++){
            result[i] = ((Exception)exceptions.elementAt(i)).getLocalizedMessage();
        }
        return result;
    }



    /**
     * Strictly increasing: two calls in the same millisecond give t and t+1, and a clock that goes
     * back continues from lastTime+1.
     */
    private long getSystemTime() {
        long time = System.currentTimeMillis();
        if (time <= lastTime) {
            time = lastTime + 1L;
        }
        lastTime = time;
        return time;
    } // end of getSystemTime



    /**
     * inserts leading zeros to the hex representation of a number to reach a predefined length.
     */
    static String getHexRepresentation(long number, int length) {
        // Too-long values keep their leading digits. A negative long always gives 16 hex digits,
        // so with length 8 it is cut to the top 8. For example, (255, 4) gives "00ff" and
        // (0x123456789L, 8) gives "12345678".
        String result = Long.toHexString(number);
        int len = length - result.length();
        if (len < 0) {
            return result.substring(0, length);
        }

        StringBuffer buffer = new StringBuffer(length);
        for (int i = 0; i < len; i++) {
            buffer.append('0');
        }
        return buffer.append(result).toString();
    } // end of getHexRepresentation

    /**
     * Create a new GUID (global unique id), each time a new GUID
     * @return String
     */
    synchronized String get32CharGUID() {
        // 8 + 16 + 8 = 32 hex characters; the 16-digit time part is never truncated.
        return getHexRepresentation(random.nextLong(), 8) + getHexRepresentation(getSystemTime(), 16) + getHexRepresentation(random.nextLong(), 8);
    }

    /**
     * Returns true if encryption enabled, otherwise false.
     * @return boolean
     */
    protected boolean isEncryptionUsed() {
        DiscSyncProcessInfo processinfo = getConfiguration().getProcessInfo();
        return processinfo.isEncrypted();
    }

    /**
     * Returns true if signing enabled, otherwise false.
     * @return boolean
     */
    protected boolean isSigningUsed() {
        DiscSyncProcessInfo processinfo = getConfiguration().getProcessInfo();
        return processinfo.isSigned();
    }

}
