package com.sap.ip.me.sync;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.tc.logging.Location;

import java.io.File;
import java.io.FilenameFilter;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Gives access to the configuration of the Disc Synchronization. Therefore
 * the type of media, and therefore the size of the messages generated is
 * specified.
 * <p>
 * The maximum sizes of the synchronization files depends on the different types
 * of media.<br>
 * For an unique identification of the media, a name is used for every
 * media. This name is not subject of localization.<br>
 * To each shown media an KEY is associated which maps the name of the media at
 * product development time to a string in the corresponding properties files.
 * These keys are subject of localization.<br>
 * The size [B] corresponding to each media type is defined in the configuration
 * of the product. This size relates to bytes.<br>
 */
public class DiscSyncConfiguration {
	private final String DEVICEID = Configuration.getInstance().getProperty(
			"MobileEngine.Sync.Deviceid", "");
	/**
	 * Constant that represents the disc sync file extension, always '.mis'
	 */
	public static final String DISC_SYNC_FILEEXTENSION = ".mis";
	/**
	 * The configured minimum defaults to 1024 but is never below 256, so a configured 100 gives
	 * 256.
	 */
	private final long MINIMUM_SIZE = Math.max(Configuration.getInstance()
			.getLong("MobileEngine.Sync.ViaFile.MinimumTargetSize", 1024),
			256);
	private static final String[] UNITS = new String[] { "B", "KB", "MB", "GB" };
	/**
	 * Bytes per entry of UNITS, indexed by the same unit number.
	 */
	private static final long[] UNIT_SIZES = new long[] { 1, 1024, 1048576,
			1073741824 };

	/**
	 * Predefined types in configured order, followed by exactly one user-defined type, which must
	 * stay last.
	 */
	private MediaTypeImpl[] mediaTypes; // list of available media

	private DiscSyncProcessInfo processInfo;

	/**
	 * Index into mediaTypes; always in range, since mediaTypes holds at least the user-defined
	 * entry.
	 */
	private int currentMediaTypeIndex = 0; // current choise
	private Hashtable defaultSizes = new Hashtable(); // for comparison
	private ResourceBundle resources = null;

	private String tempInboundFolder;
	private String tempOutboundFolder;

	private String sourceLocation;
	private String targetLocation;

	private Location wcLoc = Location
			.getLocation("com.sap.ip.me.sync.DiscSyncConfiguration");

	/**
	 * Reads configuration, creates missing temp folders and may write properties during
	 * construction.
	 */
	protected DiscSyncConfiguration(String resourceBundleName) {
		initialize(resourceBundleName);
	}

	/**
	 * Retrieve the supported media types of the current system.
	 * 
	 * @return array with media type definitions, the last element is always
	 *         the user defined media type
	 */
	public MediaType[] getMediaTypes() {
		return mediaTypes;
	}

	/**
	 * Get a description of the available units for specifying the maximum size
	 * of the user defined Media type.
	 * 
	 * @return Array of Strings that are the names of units corresponding to
	 *         setCurrentSize
	 */
	public String[] getUnits() {
		return UNITS;
	}

	/**
	 * @return MediaType chosen
	 */
	public MediaType getCurrentMediaType() {
		return mediaTypes[currentMediaTypeIndex];
	}

	/**
	 * 
	 * @return index of the media size to be used for MediaSync
	 */
	public int getCurrentMediaTypeIndex() {
		return currentMediaTypeIndex;
	}

	/**
	 * Set the size of the MediaSync in the specified unit.
	 * 
	 * @param size
	 *            Size of the synchronization file to produce
	 * @param unit
	 *            Unit used: 0 = B; 1 = KB; 2 = MB; 3 = GB
	 * @throws DiscSyncException
	 *             : if the size could not be parsed or is below the minimum
	 *             size, use java.util.NumberFormat to parse
	 */
	public void setCurrentMediaSize(String size, int unit)
			throws DiscSyncException {
		// Empty input still selects the minimum size before the exception reports it.
		if (size == null || size.trim().length() == 0) {
			setCurrentMediaSize(MINIMUM_SIZE);
			throw new DiscSyncException(14,
					Long.toString(MINIMUM_SIZE));
		}

		if (unit < 0 || unit >= UNITS.length)
			throw new IllegalArgumentException("Unit index (" + unit
					+ ") out of range; valid value is between 0 and "
					+ UNITS.length);

		try {
			// Parsing follows the default locale, so "1,5" means 1.5 where the comma is the
			// decimal mark; trailing text after a valid number is ignored.
			Number number = NumberFormat.getInstance().parse(size.trim());
			long valueToBeSet = -1;
			// Bytes drop any fraction, so "100.7" gives 100. Other units scale the double, so 1.5
			// MB gives 1.5 * 1048576 = 1572864 bytes.
			if (unit == 0)
				valueToBeSet = number.longValue();
			else
				valueToBeSet = (long) (number.doubleValue() * UNIT_SIZES[unit]);
			// The value is applied, raised to the minimum, before the too-small case throws, so
			// callers get the exception after the selection has already changed.
			setCurrentMediaSize(valueToBeSet);
			if (valueToBeSet < MINIMUM_SIZE) {
				throw new DiscSyncException(14,
						Long.toString(MINIMUM_SIZE));
			}
		} catch (ParseException ex) {
			wcLoc.traceThrowableT(300, "Cannot parse value " + size,
					ex);
			throw new DiscSyncException(15, size);
		}
	}

	/**
	 * Set the current media size. If the media size corresponds with an
	 * existing media type, set currentMediaTypeIndex to this media type. If the
	 * media size does not correspond to any existing media type modify media
	 * type with UserDefinedIndex and set concrete size.
	 * 
	 * @param size
	 *            Size in bytes
	 */
	public void setCurrentMediaSize(long size) {
		// Sizes below the minimum are raised to it rather than rejected.
		if (size < MINIMUM_SIZE)
			size = MINIMUM_SIZE;
		// look whether a predefined size corresponds to size
		for (int i = 0; i < mediaTypes.length; i++) {
			// The loop runs to the end, so with duplicate sizes the last match wins, and that
			// includes the user-defined entry.
			if (mediaTypes[i].getSize() == size) {
				// corresponding size found
				currentMediaTypeIndex = i;
			}
		}
		// If nothing matched, the index still holds the previous choice, so this check decides;
		// the user-defined slot then takes the new size.
		if (mediaTypes[currentMediaTypeIndex].getSize() != size) {
			//none existing size is selected save a new
			currentMediaTypeIndex = mediaTypes.length - 1;
			// set new user defined size
			mediaTypes[currentMediaTypeIndex].setSize(size);
			// Read back by initialize when the last target size is a predefined one.
			setProperty("MobileEngine.Sync.ViaFile.UserdefinedSize", Long
					.toString(size));
		}
		// persist the selection
		setProperty("MobileEngine.Sync.ViaFile.TargetSize", Long
				.toString(size));
	}

	/**
	 * @return The absolute path of the source directory to be read, by default,
	 *         this value gets set into the config property
	 *         MobileEngine.Sync.ViaFile.SourceLocation, and this value is used
	 *         on the next startup
	 */
	public String getSourceLocation() {
		return sourceLocation;
	}

	/**
	 * Set the path of the source directory to be read. This value gets
	 * stored inside the config property
	 * 'MobileEngine.Sync.ViaFile.SourceLocation'.
	 * @param source
	 *            Complete directory path to the new data source
	 */
	public void setSourceLocation(String source) {
		if (source == null) {
			throw new IllegalArgumentException(
					"Cannot set null as source location");
		}
		// An empty path is kept as is instead of being resolved to the working directory.
		if (source.length() > 0) {
			source = new File(source).getAbsolutePath();
		}
		// An unchanged value skips rewriting the property.
		if (source.equals(sourceLocation))
			return;
		sourceLocation = source;

		setProperty("MobileEngine.Sync.ViaFile.SourceLocation", source);
	}

	/**
	 * @return the absolute path of the target directory to write, by default,
	 *         this value is stored into the config property
	 *         MobileEngine.Sync.ViaFile.TargetLocation
	 */
	public String getTargetLocation() {
		return targetLocation;
	}

	/**
	 * Set the path of the target directory to be written to. This value
	 * gets stored inside the config property
	 * MobileEngine.Sync.ViaFile.TargetLocation.
	 * @param target
	 *            Complete directory path to the new data target
	 */
	public void setTargetLocation(String target) {
		if (target == null) {
			throw new IllegalArgumentException(
					"Cannot set null as target location");
		}
		// Same rules as setSourceLocation: empty stays empty, and other paths become absolute.
		if (target.length() > 0) {
			target = new File(target).getAbsolutePath();
		}
		if (target.equals(targetLocation))
			return;

		targetLocation = target;
		setProperty("MobileEngine.Sync.ViaFile.TargetLocation", target);
	}

	/**
	 * Returns the name of effectively uploaded files.
	 * 
	 * @return The filenames of all uploaded files, without path information
	 */
	public String[] getUploadedFiles() {
		// get all the files found inside the folder
		File f = new File(getDiscSyncTempInboundFolder());
		// Only .mis files starting with the current prefix are listed, compared against the
		// lower-cased name; a null prefix accepts every .mis file.
		String[] files = f.list(new DiscSyncFileFilter(processInfo.getPrefix()));
		// list returns null when the folder is missing or cannot be read.
		if (files == null) {
			// folder not readable, return empty array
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
	 * Returns the name of a set of files that together represent the
	 * synchronization messages
	 * 
	 * @return The filenames of all downloadable files, without path information
	 */
	public String[] getDownloadableFiles() {
		// get all the files found inside the folder
		File f = new File(getDiscSyncTempOutboundFolder());
		// No prefix filter here: every .mis file in the outbound folder counts.
		String[] files = f.list(new DiscSyncFileFilter(null));
		if (files == null) {
			// folder not readable, return empty array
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

	public String getDiscSyncFileExtension() {
		return DISC_SYNC_FILEEXTENSION;
	}

	public FilenameFilter getSyncFilenameFilter() {
		return new DiscSyncFileFilter(processInfo.getPrefix());
	}

	public DiscSyncProcessInfo getProcessInfo() {
		return processInfo;
	}

	/**
	 * initialize the configuration from the cfg file.
	 */
	protected void initialize(String resourceBundleName) {
		Configuration config = Configuration.getInstance();

		try {
			resources = ResourceBundle.getBundle(resourceBundleName);
		} catch (Exception ex) {
			wcLoc
					.infoT("Cannot open resource bundle for disc sync: "
							+ ex.getLocalizedMessage());
		}

		// initialize media types with some predefined sizes
		String types = config
				.getProperty("MobileEngine.Sync.ViaFile.DefaultTargetSizes", "");

		// Entries look like "size:name" separated by semicolons, e.g. "1457664:floppy;2048". A
		// missing name becomes "?" and an empty size is skipped.
		StringTokenizer tokenizer = new StringTokenizer(types, ";");
		Vector medias = new Vector(8);
		int colonposition = -1;
		String localizedname = null;
		while (tokenizer.hasMoreTokens()) {
			String nexttoken = tokenizer.nextToken();
			colonposition = nexttoken.indexOf(':');
			String size;
			String name;
			if (colonposition != -1) {
				// both parts required, type and size
				size = nexttoken.substring(0, colonposition).trim();
				name = nexttoken.substring(colonposition + 1).trim();
				if (name.length() == 0)
					name = "?";
				localizedname = null;
			} else {
				size = nexttoken.trim();
				name = "?";
				localizedname = null;
			}
			if (size.length() == 0)
				continue;
			// check size definition
			try {
				// Sizes must be plain byte counts for Long.parseLong; a failing entry is logged
				// and dropped.
				long sizeInBytes = Long.parseLong(size);
				if (sizeInBytes < MINIMUM_SIZE) {
					wcLoc
							.infoT(
									"Media size has to be at least {0}. Configuration contains one a entry with size {1}. Media size updated to {0} Bytes",
									new Object[] { size,
											Long.toString(MINIMUM_SIZE) });
					sizeInBytes = MINIMUM_SIZE;
				}
				// now check the localized name
				if (resources != null) {
					// find resource bundle entry
					try {
						localizedname = resources.getString(name);
					} catch (Exception missing) {
						wcLoc
								.infoT("cannot resolve resource key " + name);
						localizedname = null;
					}
				}
				if (localizedname == null || localizedname.length() == 0) {
					// Without a bundle entry, the key is shown with underscores as spaces, so
					// "zip_disk" becomes "zip disk".
					localizedname = name.replace('_', ' ');
				}
				medias.addElement(new MediaTypeImpl(name, localizedname,
						sizeInBytes, false));
				// Keyed by the raw configured text, so the lookup below matches only entries
				// written exactly as Long.toString writes them. An entry raised to the minimum
				// stays under its original text.
				defaultSizes.put(size, size);
			} catch (NumberFormatException nfex) {
				// ignore this entry
				wcLoc
						.infoT("Cannot parse {0} as media size", new Object[] { size });
			}
		}
		// search the size set and ensure that the last element is ALWAYS user
		// defines
		long lastUsedSize = config.getLong(
				"MobileEngine.Sync.ViaFile.TargetSize", 0);
		long lastUserDefinedSize;
		// Remember whether corresponding to the last used size a media size
		// already exists
		boolean defaultsize = defaultSizes.containsKey(Long
				.toString(lastUsedSize));
		// A last size that is not predefined becomes the user-defined size; with no TargetSize
		// set, that size is 0 and the user-defined entry is selected.
		if (defaultsize == false) {
			setProperty("MobileEngine.Sync.ViaFile.UserdefinedSize", Long
					.toString(lastUsedSize));
			lastUserDefinedSize = lastUsedSize;
		} else {
			lastUserDefinedSize = config.getLong(
					"MobileEngine.Sync.ViaFile.UserdefinedSize", 0);
		}
		localizedname = getLocalizedNameFor("user_defined", "User defined");
		// Appended last so the user-defined entry is always the final element.
		medias.addElement(new MediaTypeImpl("user_defined", localizedname,
				lastUserDefinedSize, true));

		// read the list as array.
		mediaTypes = new MediaTypeImpl[medias.size()];
		// find the media type matching the last used size
		for (int i = 0; i < medias.size(); i++) {
			mediaTypes[i] = (MediaTypeImpl) medias.elementAt(i);
			// The last match wins; the index stays 0 when nothing matches lastUsedSize.
			if (mediaTypes[i].getSize() == lastUsedSize)
				currentMediaTypeIndex = i;
		}
		String miFolder = Configuration.getInstallationDirectory();
		// temp files
		tempInboundFolder = config.getProperty(
				"MobileEngine.Sync.ViaFile.TempInboundFolder", "");
		// An empty setting falls back to the installation folder plus sync/_disc/in; the outbound
		// folder below follows the same pattern with out.
		if (tempInboundFolder.length() == 0) {
			// set the default folder for the temp files
			tempInboundFolder = miFolder + File.separator + "sync"
					+ File.separatorChar + "_disc" + File.separatorChar + "in";
		}
		File f = new File(tempInboundFolder);
		if (!f.exists()) {
			// If creation fails, the listing methods later return empty arrays for this folder.
			f.mkdirs();
		}
		tempInboundFolder = f.getAbsolutePath();

		tempOutboundFolder = config.getProperty(
				"MobileEngine.Sync.ViaFile.TempOutboundFolder", "");
		if (tempOutboundFolder.length() == 0) {
			// set the default folder for the temp files
			tempOutboundFolder = miFolder + File.separator + "sync"
					+ File.separatorChar + "_disc" + File.separatorChar + "out";
		}
		f = new File(tempOutboundFolder);
		if (!f.exists()) {
			f.mkdirs();
		}
		tempOutboundFolder = f.getAbsolutePath();

		// internal folder for source and target locations
		String defaultMIFolder = Configuration.getInstallationDirectory()
				+ File.separator + "discSync" + File.separator;

		// In and out locations
		sourceLocation = config.getProperty(
				"MobileEngine.Sync.ViaFile.SourceLocation", defaultMIFolder
						+ "in");

		// now the source location should be absolute
		if (sourceLocation.length() > 0) {
			sourceLocation = new File(sourceLocation).getAbsolutePath();
		}

		targetLocation = config.getProperty(
				"MobileEngine.Sync.ViaFile.TargetLocation", defaultMIFolder
						+ "out");
		if (targetLocation.length() > 0) {
			targetLocation = new File(targetLocation).getAbsolutePath();
		}

		// Must exist before getUploadedFiles, which reads its prefix.
		processInfo = new DiscSyncProcessInfo();

		// try to extract a prefix, if one exists
		String[] files = getUploadedFiles();
		// A prefix is taken only from a 12-character name: 4 prefix characters, 4 more characters
		// and ".mis". For example, "abcd0003.mis" gives "abcd".
		if (files.length > 0
				&& files[0].length() == (4 + 4 + DISC_SYNC_FILEEXTENSION
						.length())) {
			processInfo.setPrefix(files[0].substring(0, 4).toLowerCase());
		} else {
			processInfo.setPrefix("");
		}

		// Encrypted or signed only when both keys of the pair are non-empty.
		processInfo
				.setEncrypted(config.getProperty(
						"MobileEngine.Security.FilterStreams.Decryption", "")
						.length() > 0
						&& config
								.getProperty(
										"MobileEngine.Security.FilterStreams.Encryption",
										"").length() > 0);
		processInfo
				.setSigned(config.getProperty(
						"MobileEngine.Security.FilterStreams.Signing", "")
						.length() > 0
						&& config
								.getProperty(
										"MobileEngine.Security.FilterStreams.Unsigning",
										"").length() > 0);

		// set the current file numbers
		if ((processInfo.getPrefix() == null || processInfo.getPrefix()
				.length() == 0)
				&& processInfo.getExpectedNumberOfFiles() == -1) {
			// first run
			processInfo.setInitial();
		}
	}

	/**
	 * Removes the file from the remaining expected files list
	 */
	protected void removeFileFromList(File f) {
		if (f == null) {
			return;
		}

		// Characters 4 to 7 of the name hold the disc number, so "abcd0003.mis" gives 3. Short or
		// non-numeric names are only logged.
		try {
			// get the number from the filename
			int number = Integer.parseInt(f.getName().substring(4, 8));
			getProcessInfo().removeFileNumber(number);
		} catch (Exception ex) {
			wcLoc
					.infoT("Cannot parse disc number out of the filename '"
							+ f.getName() + "'");
		}
	}

	/**
	 * Clears the state of the upload
	 */
	protected void clearUploadProcessInfo() {
		getProcessInfo().clear();
	}
	
	protected void setProperty(String key, String value) {
		Configuration.getInstance().setDefaultProperty(key, value);
	}

	/**
	 * Return the folder where temporary inbound files should be saved.
	 * The folder is created during initialization if it does not exist
	 * 
	 * @return The complete path of the temp folder
	 */
	String getDiscSyncTempInboundFolder() {
		return tempInboundFolder;
	}

	String getDiscSyncTempOutboundFolder() {
		return tempOutboundFolder;
	}

	boolean isPrefixMatching(String filename) {
		String pref = processInfo.getPrefix();
		return filename.toLowerCase().startsWith(pref);
	}

	private String getLocalizedNameFor(String key, String defaultValue) {
		String localizedname = null;
		if (resources != null) {
			// find resource bundle entry
			try {
				localizedname = resources.getString(key);
			} catch (Exception ex) {
				wcLoc.infoT("cannot resolve resource key " + key);
				localizedname = null;
			}
		}
		if (localizedname == null || localizedname.length() == 0) {
			localizedname = defaultValue;
		}
		return localizedname;
	}

	protected boolean isDeviceIdValid(String deviceIdToBeCompared) {
		// A null id never matches.
		return deviceIdToBeCompared != null
				&& deviceIdToBeCompared.equals(DEVICEID);
	}

	/**
	 * Filters disc sync files by extension and an optional prefix
	 */
	private class DiscSyncFileFilter implements FilenameFilter {
		String prefix;

		DiscSyncFileFilter(String prefix) {
			this.prefix = prefix;
		}

		public boolean accept(File dir, String name) {
			String fname = name.toLowerCase();
			// Names are lower-cased first, so ".MIS" files are accepted too.
			boolean result = fname.endsWith(DISC_SYNC_FILEEXTENSION);
			if (prefix != null) {
				result = result && fname.startsWith(prefix);
			}
			return result;
		}
	}

	/**
	 * Implementation of MediaType interface for internal usage.
	 */
	private class MediaTypeImpl implements MediaType {
		private static final long BYTES = 1;
		private static final long KILOBYTES = 1024;
		private static final long MEGABYTES = 1048576;
		private static final long GIGABYTES = 1073741824;
		private String name;
		private String localizedName;
		private long size;
		private boolean userDefined;
		private String description;

		MediaTypeImpl(String name, String localizedName, long size,
				boolean userDefined) {
			this.name = name;

			if (localizedName != null)
				this.localizedName = localizedName;
			else
				this.localizedName = name;

			this.size = size;
			this.userDefined = userDefined;
			if (userDefined == false) {
				// Predefined types get a description like "1.5 MB - CD"; user-defined ones show
				// only their name.
				StringBuffer descriptionBuffer = new StringBuffer(8 + localizedName.length());
				long factor = BYTES;
				String suffix = " B - ";
				// Comparisons are strict, so exactly 1048576 bytes shows as "1,024 KB" (grouping
				// per locale) and 1024 bytes as "1024 B".
				if (size > GIGABYTES) {
					suffix = " GB - ";
					factor = GIGABYTES;
				} else if (size > MEGABYTES) {
					suffix = " MB - ";
					factor = MEGABYTES;
				} else if (size > KILOBYTES) {
					suffix = " KB - ";
					factor = KILOBYTES;
				}
				NumberFormat formatter = NumberFormat.getInstance();
				if (factor == BYTES) {
					formatter.setMinimumFractionDigits(0);
					formatter.setMaximumFractionDigits(0);
					descriptionBuffer.append(Long.toString(size));
				} else {
					formatter.setMinimumFractionDigits(0);
					// Up to two decimals: 1500000 bytes gives 1.43 MB.
					formatter.setMaximumFractionDigits(2);
					descriptionBuffer.append(formatter.format((double) size
							/ factor));
				}
				descriptionBuffer.append(suffix);
				descriptionBuffer.append(localizedName);
				description = descriptionBuffer.toString();
			} else {
				description = this.localizedName;
			}
		}

		/**
		 * @return Returns the localized name.
		 */
		public String getLocalizedName() {
			return localizedName;
		}

		/**
		 * @return Returns the name.
		 */
		public String getName() {
			return name;
		}

		/**
		 * @return Returns the size in Bytes.
		 */
		public long getSize() {
			return size;
		}

		/**
		 * @return Returns the userDefined.
		 */
		public boolean isUserDefined() {
			return userDefined;
		}

		/**
		 * Combines the typed size with the Display Name to return a identifying
		 * string.
		 */
		public String toString() {
			return description;
		}

		/**
		 * Set target size. Typically used to modify the user defined target
		 * size.
		 * 
		 * @param size
		 *            New size for media type
		 */
		void setSize(long size) {
			this.size = size;
		}
	}
}
