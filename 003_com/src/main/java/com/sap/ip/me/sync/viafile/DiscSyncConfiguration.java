package com.sap.ip.me.sync.viafile;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.core.ConversationId;
import com.sap.ip.me.core.ConversationIdHandler;

import java.io.File;
import java.io.FilenameFilter;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Provides configuration parameters for the sync process viaFile.
 *
 *@see        ConversationId
 */
public class DiscSyncConfiguration {

    // member attributes
    private final String DEVICEID = Configuration.getInstance().getProperty("MobileEngine.Sync.Deviceid", "");
    /**
     *  File extension for sync files
     */
    public static final String DISC_SYNC_FILEEXTENSION = ".mis";

    /**
     * Configured minimum target size in bytes, default 1024 and never below 256; a configured 100
     * becomes 256.
     */
    private final long MINIMUM_SIZE = Math.max(Configuration.getInstance().getLong("MobileEngine.Sync.ViaFile.MinimumTargetSize", 1024), 256);


    /**
     * Static definition of possible <i>units</i> of a <code>MediaType</code>.
     */
    private static final String[] UNITS = {"B", "KB", "MB", "GB"};
    /** internal size of the units. */
    private static final long[]  UNIT_SIZES   = {     1L,       1024L,    1048576L, 1073741824L};

    private MediaTypeImpl[] mediaTypes;
    private int currentMediaTypeIndex   = 0;
    /** Set of the default sizes to distinguish user defined values from default values. */
    private Hashtable defaultSizes =  new Hashtable();
    private ResourceBundle resources = null;

    private String tempInboundFolder;
    private String tempOutboundFolder;
    private String sourceLocation;
    private String targetLocation;

    private DiscSyncProcessInfo processInfo;


    /**
     * Signals if a sync process viaFile could be started. The prerequisite for this is, that the feature itself
     * is enabled and that an replicator id is set and a target visible conversationid exists for this user.
     *
     * @return true, if the sync viaFile is executable and false otherwise.
     */
    public static boolean allowDiscSync() {
        // Each check runs only if the one before passed: the feature flag, then a non-empty device
        // id, then at least one conversation id whose msd is visible.
        boolean result = isDiscSyncEnabled();
        if (result) {
            String deviceid = Configuration.getInstance().getProperty("MobileEngine.Sync.Deviceid", "");
            // check if device id is set
            result = result && deviceid.length() > 0;
            if (result) {
                // check if visible target conversation id exists
                ConversationId[] convids = ConversationIdHandler.getInstance().getAllConversationIdsForCurrentUser();
                // Reset so that an empty conversation id array yields false.
                result = false;
                for (int i = 0; i < convids.length; i++) {
                    if (convids[i].getMsd().isVisible()) {
                        result = true;
                        break;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Everything, including the media type list, folders and process info, is built here, so the
     * getters are usable right after construction.
     */
    protected DiscSyncConfiguration(String resourceBundleName) {
        initialize(resourceBundleName);
    }

    /**
     *  Method which signals, if sync via file is enabled.
     *
     *@return    true, if sync via file is enabled
     */
    public static boolean isDiscSyncEnabled() {
        return Configuration.getInstance().getBoolean("MobileEngine.Sync.ViaFile.Enabled", false);
    }

    /**
     * Returns all the available <code>MediaType</code>s.
     * The <code>MediaType</code>s from the configuration are listed first and appear
     * in the same order as specified in the configuration.
     * The last item in this list is the <i>user defined</i> <code>MediaType</code>.
     * <i>Important:</i> The returned <code>MediaType</code>s are not guaranteed to be unique.
     *
     * @return The array of <code>MediaType</code>s as specified from top to bottom
     * in the configuration file. Guaranteed to return a non-nullpointer. Guaranteed to
     * contain at least the <i>user defined</i> <code>MediaType</code>.
     */
    public MediaType[] getMediaTypes() {
        return mediaTypes;
    }

    /**
     * Returns an array of the available units.
     * Currently, the array contains the following units for display:
     * (B, KB, MB, GB).
     *
     * @return The array of units to be displayed. The array will appear in the sequence as shown above.
     */
    public String[] getUnits() {
        return UNITS;
    }

    /**
     * Returns the media type that is currently selected.
     *
     * @return The media type that is currently selected.
     */
    public MediaType getCurrentMediaType() {
        // Valid because mediaTypes always holds at least the user defined entry and the index is
        // only set within its bounds.
        return mediaTypes[currentMediaTypeIndex];
    }

    /**
     * Returns the index of the currently selected media type.
     *
     * @return The index of the currently selected media type.
     */
    public int getCurrentMediaTypeIndex() {
        return currentMediaTypeIndex;
    }

    /**
     * Sets the specified value with a given unit as current target media size.
     * @param value &gt; 0
     * @param unit 0 &le; unit &lt; {@link #UNITS}.length
     * @throws DiscSyncException If value is to small.
     */
    public void setCurrentMediaSize(String value, int unit) throws DiscSyncException {
        // Blank input still stores the minimum size before reporting error 14, so the stored size
        // changes even though the call throws.
        if ((value == null) || (value.trim().length() == 0)) {
            setCurrentMediaSize(MINIMUM_SIZE);
            throw new DiscSyncException(14, Long.toString(MINIMUM_SIZE));
        }
        if ((unit < 0) || (unit >= UNITS.length)) {
            throw new IllegalArgumentException("Unit index (" + unit + ") out of range; valid value is between 0 and " + UNITS.length);
        }
        try {
            // Parsing follows the default locale, so "1,5" is one and a half in a German locale
            // but fifteen in an English one.
            Number number = NumberFormat.getInstance().parse(value.trim());
            long valueToBeSet = -1;
            // Bytes drop any fraction, so "1.9" B becomes 1. Other units multiply first: "1.5" MB
            // is 1.5 * 1048576 = 1572864 bytes.
            if (unit == 0) { // non-fractional value
                valueToBeSet = number.longValue();
            } else {
                valueToBeSet = (long) (number.doubleValue() * (double) UNIT_SIZES[unit]);
            }
            // The value is stored, raised to the minimum if needed, before the minimum check
            // throws, so a too small input leaves MINIMUM_SIZE selected.
            setCurrentMediaSize(valueToBeSet);
            if (valueToBeSet < MINIMUM_SIZE) {
                throw new DiscSyncException(14, Long.toString(MINIMUM_SIZE));
            }
        } catch (ParseException ex) {
            Trace.getInstance("MI/Sync").logException(
                60,
                "Cannot parse value " + value,
                ex,
                true
            );
            // The parse failure has been traced already; the exception only carries the raw text.
            throw new DiscSyncException(15, value);
        }
    }

    /**
     * Sets the current target media size to the specified size.
     * @param size &gt; 0
     */
    public void setCurrentMediaSize(long size) {
        // Sizes below the minimum are silently raised; this overload never throws.
        if (size < MINIMUM_SIZE) {
            size = MINIMUM_SIZE;
        }
        // at the end of the list is the user defined value; reset its content
        for (int i = 0; i < mediaTypes.length; i++) {
            // No break, so when several entries share the size, the last one is selected, which
            // may be the user defined entry.
            if (mediaTypes[i].getSize() == size) {
                currentMediaTypeIndex = i;
            }
        }
        // Also true when nothing matched and the old index still points at a different size; the
        // value then goes to the user defined entry.
        if (mediaTypes[currentMediaTypeIndex].getSize() != size) {
            // this is a user defined value, not one of the configured default values
            currentMediaTypeIndex = mediaTypes.length -1;
            mediaTypes[currentMediaTypeIndex].setSize(size);
            // set the value for the detected user defined size
            setProperty("MobileEngine.Sync.ViaFile.UserdefinedSize", Long.toString(size));
        }
        // store the target size for the next program call
        setProperty("MobileEngine.Sync.ViaFile.TargetSize", Long.toString(size));
    }

    /**
     * Returns the directory where the upload files reside.
     *
     * @return The directory where the upload files reside.
     */
    public String getSourceLocation() {
        return sourceLocation;
    }

    /**
     * Sets the directory where the upload files reside.
     * @param source a path to a directory specified relatively or absolutely.
     */
    public void setSourceLocation(String source) {
        if (source == null) {
            throw new IllegalArgumentException("Cannot set null as source location");
        }
        // An empty string is kept as it is instead of being resolved against the working
        // directory.
        if (source.length() > 0) {
            source = new File(source).getAbsolutePath();
        }
        // Comparison happens after normalisation, so a relative path naming the current location
        // writes no property.
        if (source.equals(sourceLocation)) {
            return;
        }
        sourceLocation = source;
        setProperty("MobileEngine.Sync.ViaFile.SourceLocation", source);
    }

    /**
     * Returns the directory where the download files reside.
     *
     * @return The directory where the download files reside.
     */
    public String getTargetLocation() {
        return targetLocation;
    }

    /**
     * Sets the directory where the download files will be stored.
     *
     * @param target a path to a directory specified relatively or absolutely.
     */
    public void setTargetLocation(String target) {
        if (target == null) {
            throw new IllegalArgumentException("Cannot set null as target location");
        }
        // An empty string is kept as it is instead of being resolved against the working
        // directory.
        if (target.length() > 0) {
            target = new File(target).getAbsolutePath();
        }
        // Comparison happens after normalisation, so a relative path naming the current location
        // writes no property.
        if (target.equals(targetLocation)) {
            return;
        }
        targetLocation = target;
        setProperty("MobileEngine.Sync.ViaFile.TargetLocation", target);
    }

    /**
     * @return The simple names of the upload files (without path info).
     */
    public String[] getUploadedFiles() {
        File f = new File(getDiscSyncTempInboundFolder());
        // Dereferences processInfo, so it must not run before initialize has created it. The
        // filter matches the lower-cased name against the prefix.
        String[] files = f.list(new DiscSyncFileFilter(processInfo.getPrefix()));
        // File.list returns null when the folder is missing or cannot be read; callers always get
        // an array.
        if (files == null) {
            return new String[0];
        }
        String[] result = new String[files.length];
        for (int i = 0; i < files.length; i++) {
            // Only the part after the last separator is kept, so callers always get bare names.
            int lastSeparator = files[i].lastIndexOf(File.separatorChar);
            if (lastSeparator == -1) {
                result[i] = files[i];
            } else {
                result[i] = files[i].substring(lastSeparator + 1);
            }
        }
        return result;
    }
    /**
     * @return The simple names of the download files (without any path info).
     */
    public String[] getDownloadableFiles() {
        File f = new File(getDiscSyncTempOutboundFolder());
        // A null prefix accepts every file ending in .mis.
        String[] files = f.list(new DiscSyncFileFilter(null));
        if (files == null) {
            return new String[0];
        }
        String[] result = new String[files.length];
        for (int i = 0; i < files.length; i++) {
            int lastSeparator = files[i].lastIndexOf(File.separatorChar);
            if (lastSeparator == -1) {
                result[i] = files[i];
            } else {
                result[i] = files[i].substring(lastSeparator + 1);
            }
        }
        return result;
    }

    /**
     * @return The file extension used by the sync via file process (.mis).
     */
    public String getDiscSyncFileExtension() {
        return DISC_SYNC_FILEEXTENSION;
    }

    /**
     * Returns a filename filter which can be used for the {@link File#list(FilenameFilter)} method.
     *
     * @return a filename filter which can be used for the {@link File#list(FilenameFilter)} method.
     */
    public FilenameFilter getSyncFilenameFilter() {
        return new DiscSyncFileFilter(processInfo.getPrefix());
    }

    /**
     * Retrieves the information, certain parts of the initial files must fulfull in order
     * to be accepted.
     *@see DiscSyncProcessInfo
     */
    public DiscSyncProcessInfo getProcessInfo() {
        return processInfo;
    }

    /**
     * Internal helper method to ease the constructor and to avoid final class members only to ease the initialization process.
     */
    protected void initialize(String resourceBundleName) {
        // data provider usage
        Configuration config = Configuration.getInstance();
        Trace trace = Trace.getInstance("MI/Sync");
        // prebuild the resource bundle
        try {
            // A missing bundle is traced but not fatal; names then fall back to the configured
            // keys.
            resources = ResourceBundle.getBundle(resourceBundleName);
        } catch (Exception ex) {
            trace.log(60, "Cannot open resource bundle for disc sync: " + ex.getLocalizedMessage());
        }
        String types = config.getProperty("MobileEngine.Sync.ViaFile.DefaultTargetSizes", "");
        // Format is size[:name] entries joined by ';', e.g. "1048576:floppy_large;2048". The
        // second entry has no name and gets "?".
        StringTokenizer tokenizer = new StringTokenizer(types, ";");
        Vector medias = new Vector(8);
        int colonposition = -1;
        String localizedname = null;
        while (tokenizer.hasMoreTokens()) {
            String nexttoken = tokenizer.nextToken();
            String size;
            String name;
            colonposition = nexttoken.indexOf(':');
            if (colonposition != -1) {
                size = nexttoken.substring(0, colonposition).trim();
                name = nexttoken.substring(colonposition + 1).trim();
                if (name.length() == 0) {
                    name = "?";
                }
                localizedname = null;
                // replace the human readable name with be resolved media type name
            } else {
                // no value specified, no human readable name set, just take it as token
                localizedname = null;
                size = nexttoken.trim();
                name = "?";
            }
            // Entries with an empty size, such as ":name" or a blank between two ';', are skipped.
            if (size.length() == 0) {
                continue;
            }
            try {
                long sizeInBytes = Long.parseLong(size);
                if (sizeInBytes < MINIMUM_SIZE) {
                    trace.log(
                        60,
                        "Media size has to be at least {0}. Configuration contains one a entry with size {1}. Media size updated to {0} Bytes",
                        size,
                        Long.toString(MINIMUM_SIZE)
                    );
                    sizeInBytes = MINIMUM_SIZE;
                }
                // try the localized resource name first, otherwise take the value directly (or non-localized )
                if (resources != null) {
                    try {
                        // A bundle entry wins; otherwise underscores in the key become spaces, so
                        // floppy_large shows as "floppy large".
                        localizedname = resources.getString(name);
                    } catch (Exception missing) {
                        trace.log(60, "cannot resolve resource key " + name);
                        localizedname = null;
                    }
                }
                if ((localizedname == null) || (localizedname.length() == 0)) {
                    localizedname = name.replace('_', ' ');
                }
                medias.addElement(new MediaTypeImpl(name, localizedname, sizeInBytes, false));
                // make the non-user defined types known, so we can distinguish between them
                defaultSizes.put(size, size);
            } catch (NumberFormatException nfex) {
                trace.log(60, "Cannot parse {0} as media size", size);
            }
        }
        // add the user defined media type
        long lastUsedSize = config.getLong("MobileEngine.Sync.ViaFile.TargetSize", 0);
        long lastUserDefinedSize;
        // An unset TargetSize reads as 0, which normally matches no configured entry and so
        // becomes the user defined size.
        boolean defaultsize = defaultSizes.containsKey(Long.toString(lastUsedSize));
        if (!defaultsize) {
            // set the value for the detected user defined size
            setProperty("MobileEngine.Sync.ViaFile.UserdefinedSize", Long.toString(lastUsedSize));
            lastUserDefinedSize = lastUsedSize;
        } else {
            lastUserDefinedSize = config.getLong("MobileEngine.Sync.ViaFile.UserdefinedSize", 0);
        }

        // add the localized resource name first, otherwise take this value directly
        localizedname = getLocalizedNameFor("user_defined", "User defined");
        // The user defined entry is always added last; setCurrentMediaSize relies on this
        // position.
        medias.addElement(new MediaTypeImpl("user_defined", localizedname, lastUserDefinedSize, true));
        mediaTypes = new MediaTypeImpl[medias.size()];
        for (int i = 0; i < medias.size(); i++) {
            mediaTypes[i] = (MediaTypeImpl) medias.elementAt(i);
            // No break, so the last entry with the last used size wins; with no match the index
            // stays 0.
            if (mediaTypes[i].getSize() == lastUsedSize) {
                currentMediaTypeIndex = i;
            }
        }
        // ensure that all folders will be created if they do not exist
        // tempInbound folder
        String miFolder = Configuration.getInstallationDirectory();
        tempInboundFolder = config.getProperty("MobileEngine.Sync.ViaFile.TempInboundFolder", "");
        if (tempInboundFolder.length() == 0) {
            // Default is <install dir>/sync/_disc/in. mkdirs failure is not checked; the path is
            // stored absolute either way.
            tempInboundFolder = miFolder + File.separator + "sync" + File.separatorChar + "_disc" + File.separatorChar + "in";
        }
        File f = new File(tempInboundFolder);
        if (!f.exists()) {
            f.mkdirs();
        }
        tempInboundFolder = f.getAbsolutePath();

        // tempOutbound folder
        tempOutboundFolder = config.getProperty("MobileEngine.Sync.ViaFile.TempOutboundFolder", "");
        if (tempOutboundFolder.length() == 0) {
            tempOutboundFolder = miFolder + File.separator + "sync" + File.separatorChar + "_disc" + File.separatorChar + "out";
        }
        f = new File(tempOutboundFolder);
        if (!f.exists()) {
            f.mkdirs();
        }
        tempOutboundFolder = f.getAbsolutePath();

        // check the transfer locations
        String defaultMIFolder = Configuration.getInstallationDirectory() + File.separator + "discSync" + File.separator;
        // check the last used source location
        sourceLocation = config.getProperty("MobileEngine.Sync.ViaFile.SourceLocation", defaultMIFolder + "in");
        if (sourceLocation.length() > 0) {
            sourceLocation = new File(sourceLocation).getAbsolutePath();
        }
        // check the last used target location
        targetLocation = config.getProperty("MobileEngine.Sync.ViaFile.TargetLocation", defaultMIFolder + "out");
        if (targetLocation.length() > 0) {
            targetLocation = new File(targetLocation).getAbsolutePath();
        }

        // prepare the process info
        processInfo = new DiscSyncProcessInfo();

        // check the uploaded files; derive the prefix by the first one to check against this prefix
        //  while scanning for the rest
        // this procedure ensures more savety since now not only the fully correct but also usable files will be picked/taken in
        String[] files = getUploadedFiles();
        // A 12 character name is read as a 4 character prefix, 4 digits and ".mis", e.g.
        // "abcd0001.mis" gives prefix "abcd". Any other first name leaves the prefix empty.
        if ((files.length > 0) && (files[0].length() == 12)) {
            processInfo.setPrefix(files[0].substring(0,4).toLowerCase());
        } else {
            // empty
            processInfo.setPrefix("");
        }
        // Each flag needs both keys of its pair to be non-empty; one alone counts as off.
        processInfo.setEncrypted(config.getProperty("MobileEngine.Security.FilterStreams.Decryption", "").length() > 0 &&
                config.getProperty("MobileEngine.Security.FilterStreams.Encryption", "").length() > 0);
        processInfo.setSigned(config.getProperty("MobileEngine.Security.FilterStreams.Signing", "").length() > 0 &&
                config.getProperty("MobileEngine.Security.FilterStreams.Unsigning", "").length() > 0);
        if (((processInfo.getPrefix() == null) || (processInfo.getPrefix().length() == 0)) &&
                (processInfo.getExpectedNumberOfFiles() == -1)) {
            // could be a disc with only a download file and no uploads are present
            processInfo.setInitial();
        }
    }

    /**
     * Removes the specified file from the list of initially uploaded files.
     * Does nothing if the file is null.
     */
    protected void removeFileFromList(File f) {
        if (f == null) {
            return;
        }
        try {
            // Characters 4 to 7 of the name hold the file number, e.g. 1 for "abcd0001.mis". Short
            // or non-numeric names are ignored.
            int number = Integer.parseInt(f.getName().substring(4, 8));
            getProcessInfo().removeFileNumber(number);
        } catch (Exception ex) {
        }
    }

    /**
     * Clears the information about initial uploaded files.
     */
    protected void clearUploadProcessInfo() {
        getProcessInfo().clear();
    }

    /**
     * Sets the value with the given key in the configuration specified as default property.
     */
    protected void setProperty(String key, String value) {
        // Changes the configuration default value for the key, not just this object.
        Configuration.getInstance().setDefaultProperty(key, value);
    }

    /**
     * @return The full path to the temp inbound files.
     */
    String getDiscSyncTempInboundFolder() {
        return tempInboundFolder;
    }

    /**
     * @return The full path to the generated outbound files.
     */
    String getDiscSyncTempOutboundFolder() {
        return tempOutboundFolder;
    }

    /**
     * Checks if the given file name starts with the expected prefix.
     */
    boolean isPrefixMatching(String filename) {
        String pref = processInfo.getPrefix();
        // Only the file name is lower-cased, not the prefix.
        return filename.toLowerCase().startsWith(pref);
    }

    /** Helper method to ease the translation lookups. */
    private String getLocalizedNameFor(String key, String defaultValue) {
        String localizedname = null;
        if (resources != null) {
            try {
                localizedname = resources.getString(key);
            } catch (Exception ex) {
                Trace.getInstance("MI/Sync").log(60, "cannot resolve resource key " + key);
                localizedname = null;
            }
        }
        if ((localizedname == null) || (localizedname.length() == 0)) {
            localizedname = defaultValue;
        }
        return localizedname;
    }

    /**
     * Takes the deviceID as input and compare it with the one present in a config file.
     * @param deviceIdToBeCompared contains deviceId which must be compared with the existing one in config file.
     * @return boolean value "true" if both values compare successfully else "false"
     * */
    protected boolean isDeviceIdValid(String deviceIdToBeCompared){
        // DEVICEID is read once when this object is built, so later configuration changes do not
        // affect this check.
        return (deviceIdToBeCompared != null && deviceIdToBeCompared.equals(DEVICEID));
    }

    /**
     * Filename filter to check for the upload files.
     */
    private class DiscSyncFileFilter implements FilenameFilter {

        String prefix;

        DiscSyncFileFilter(String prefix) {
            this.prefix = prefix;
        }

        /**
         * Tests if a specified file should be included in a file list.
         *
         *@param  dir   the directory in which the file was found
         *@param  name  the name of the file
         *@return       true, if and only if the name should be included in the file list; false otherwise.
         *@see          FilenameFilter#accept(File,String)
         */
        public boolean accept(File dir, String name) {
            String fname = name.toLowerCase();
            boolean result = fname.endsWith(DISC_SYNC_FILEEXTENSION);
            // A null prefix filters on the extension only; an empty prefix matches every name.
            if (prefix != null) {
                result = result && fname.startsWith(prefix);
            }
            return result;
        }
    }

    /**
     * Implementation of the {@link MediaType} interface. Also includes some methods
     * to manage the size part since this value can change later (at least for the "user defined" type).
     * The implementation contains methods to compute a human readable representation of the size.
     */
    private class MediaTypeImpl implements MediaType {

        private static final long BYTES     = 1L;
        private static final long KILOBYTES = 1024L;
        private static final long MEGABYTES = 1024L * 1024L;
        private static final long GIGABYTES = 1024L * 1024L * 1024L;

        private String name;
        private String localizedName;
        private long size;
        private boolean userDefined;
        private String description;

        MediaTypeImpl(String name, String localizedName, long size, boolean userDefined) {
            this.name = name;
            if (localizedName != null) {
                this.localizedName = localizedName;
            } else {
                this.localizedName = name;
            }
            this.size = size;
            this.userDefined = userDefined;
            if (!userDefined) {
                // compute the description
                StringBuffer descriptionBuffer = new StringBuffer(8 + localizedName.length());
                String suffix = " B - ";
                long divisor = BYTES;
                if (size > GIGABYTES) {
                    suffix = " GB - ";
                    divisor = GIGABYTES;
                } else if (size > MEGABYTES) {
                    suffix = " MB - ";
                    divisor = MEGABYTES;
                } else if (size > KILOBYTES) {
                    suffix = " KB - ";
                    divisor = KILOBYTES;
                }
                NumberFormat formatter = NumberFormat.getInstance();
                if (divisor == 1) {
                    formatter.setMinimumFractionDigits(0);
                    formatter.setMaximumFractionDigits(0);
                    descriptionBuffer.append(Long.toString(size));
                } else {
                    formatter.setMinimumFractionDigits(0);
                    formatter.setMaximumFractionDigits(2);
                    // Up to two decimals, e.g. 1572864 bytes gives "1.5 MB - name".
                    descriptionBuffer.append(formatter.format((double) size / (double) divisor));
                }
                descriptionBuffer.append(suffix);
                descriptionBuffer.append(localizedName);
                description = descriptionBuffer.toString();
            } else {
                // for the user defined type it will be the localized name anyway
                description = this.localizedName;
            }
        }

        /**
         * All visible string values for this <code>MediaType</code>.
         */
        public String getLocalizedName() {
            return localizedName;
        }

        /**
         * Returns the <i>internal</i> name for this <code>MediaType</code>.
         */
        public String getName() {
            return name;
        }

        /**
         * Returns the fixed size or - in case of <i>user defined</i> - the last specified value.
         */
        public long getSize() {
            return size;
        }

        /**
         * Returns the flag signaling if this <code>MediaType</code> is the <i>user defined</i> one.
         */
        public boolean isUserDefined() {
            return userDefined;
        }

        /**
         * String representation for this <code>MediaType</code>; includes a meaningful size information as well.
         */
        public String toString() {
            return description;
        }

        /** Method to manage an updated or changed value; has effect on the internal size value only. */
        void setSize(long size) {
            // The description is not recomputed; fixed size entries keep their original text.
            this.size = size;
        }
    }

}
