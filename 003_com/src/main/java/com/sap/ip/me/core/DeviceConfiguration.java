/*
 * Collects device and runtime attributes for registering and describing a device, reading them
 * from Java system properties, the engine Configuration, the native DeviceProfile when its library
 * is loaded, the user manager and the local network host. Most getters fall back to
 * NO_INFO_AVAILABLE when a source yields null or fails, so callers usually get a string rather
 * than null. The static genericInfo table is shared by every instance and by any code that calls
 * setInformation. The instance getters keep no state and can be called in any order.
 */
package com.sap.ip.me.core;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.conf.MEVersion;
import com.sap.ip.me.api.user.User;
import com.sap.ip.me.services.device.DeviceProfile;
import com.sap.ip.me.services.device.OperatingSystems;
import com.sap.ip.me.services.device.Processors;

import java.io.File;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Gets the required device attributes.
 */
public class DeviceConfiguration {

	/** The basic attributes needed to register a new device */
	public static final String ATTRIBUTE_OS_NAME = "OSNAME"; //$NON-NLS-1$
	public static final String ATTRIBUTE_OS_VERSION = "OSVERSION"; //$NON-NLS-1$
	public static final String ATTRIBUTE_OEMID = "OEMID"; //$NON-NLS-1$
	public static final String ATTRIBUTE_STORAGE = "STORAGE"; //$NON-NLS-1$
	public static final String ATTRIBUTE_MEMORY = "MEMORY"; //$NON-NLS-1$
	public static final String ATTRIBUTE_PROCESSOR = "PROCESSOR"; //$NON-NLS-1$

	/** Additional information may get available as well */
	public static final String ATTRIBUTE_RUNTIME = "RUNTIME"; //$NON-NLS-1$
	public static final String ATTRIBUTE_JVM_VENDOR = "JVM_VENDOR"; //$NON-NLS-1$
	public static final String ATTRIBUTE_OS_ARCHITECTURE = "OSARCHITECTURE"; //$NON-NLS-1$
	public static final String ATTRIBUTE_JAVA_VERSION = "JAVA_VERSION"; //$NON-NLS-1$
	public static final String ATTRIBUTE_USER_TIMEZONE = "USER_TIMEZONE"; //$NON-NLS-1$

	/** Used if information is not available */
	public static final String NO_INFO_AVAILABLE = "No information available"; //$NON-NLS-1$

	public static final String ATTRIBUTE_FW_FULLNAME = "MI_FULLNAME"; //$NON-NLS-1$
	public static final String ATTRIBUTE_USERS_ON_DEVICE = "USERS_ON_DEVICE"; //$NON-NLS-1$
	public static final String ATTRIBUTE_INSTALLATION_TOOLKIT_IMAGE = "INSTALLATION_IMAGE"; //$NON-NLS-1$
	public static final String ATTRIBUTE_DB_INFO = "DATABASE_FULLNAME"; //$NON-NLS-1$
	public static final String ATTRIBUTE_FREE_MEMORY = "FREE_MEMORY"; //$NON-NLS-1$
	public static final String ATTRIBUTE_TOTAL_MEMORY = "TOTAL_MEMORY"; //$NON-NLS-1$
	public static final String ATTRIBUTE_JVM_VERSION_BUILD = "VIRTUAL_MACHINE_VERSION"; //$NON-NLS-1$
	public static final String ATTRIBUTE_DATA_FOLDER_SIZE = "DATA_FOLDER_SIZE"; //$NON-NLS-1$
	public static final String ATTRIBUTE_LAST_IP_ADDRESS = "LAST_IP_ADDRESS"; //$NON-NLS-1$
	public static final String ATTRIBUTE_HOSTNAME = "HOSTNAME"; //$NON-NLS-1$

	/** Container for arbitrary information, i.e. applications can 
	 * "inject" their information via the DeviceConfiguration.setInformation(key,value) method. */
	private static Hashtable genericInfo = new Hashtable();

	/**
	 * Null names or values are dropped silently because a Hashtable rejects null keys and values
	 * with an exception.
	 */
	public static void setInformation(String attributeName, String attributeValue) {
		if(attributeName == null) {
			return;
		}
		if(attributeValue == null ) {
			return;
		}
		genericInfo.put(attributeName, attributeValue);
	}

	/**
	 * Returns the live shared table rather than a copy, so entries added later through
	 * setInformation show up in it.
	 */
	public static Hashtable getGenericInfo() {
		return genericInfo;
	}

	/* GETTER METHODS FOR REQUESTED DEVICE PROPERTIES */

	public String getVirtualMachineVersion() {
		return System.getProperty("java.vm.version"); //$NON-NLS-1$
	}

	/**
	 * Returns the configured time zone of the user. If none is found "No information available" is returned.
	 */
	public String getUserTimezone() {
		String ret = Configuration.getInstance().getProperty("MobileEngine.Sync.Timezone"); //$NON-NLS-1$
		return ret != null ? ret : NO_INFO_AVAILABLE;
	}

	public String getJVMVendorName() {
		String ret = System.getProperty("java.vendor"); //$NON-NLS-1$
		return ret != null ? ret : NO_INFO_AVAILABLE;
	}

	/**
	 * When the native library is loaded, its OS code is mapped to a display name. Otherwise
	 * os.name is returned as is, with no NO_INFO_AVAILABLE fallback.
	 */
	public String getOperatingSystemName() {
		if (DeviceProfile.libLoaded) {
			return OperatingSystems.getDisplayName(DeviceProfile.getOS());
		}
		return System.getProperty("os.name"); //$NON-NLS-1$
	}

	public String getOperatingSystemVersion() {
		String ret = System.getProperty("os.version"); //$NON-NLS-1$
		return ret != null ? ret : NO_INFO_AVAILABLE;
	}

	public String getOperatingSystemArchitecture() {
		String ret = System.getProperty("os.arch"); //$NON-NLS-1$
		return ret != null ? ret : NO_INFO_AVAILABLE;
	}

	public String getMERuntime() {
		String ret = Configuration.getInstance().getProperty("Runtime"); //$NON-NLS-1$
		// The configured runtime name is upper-cased, so "jsp" becomes "JSP".
		return ret != null ? ret.toUpperCase() : NO_INFO_AVAILABLE;
	}

	public String getJavaVersion() {
		String ret = System.getProperty("java.version"); //$NON-NLS-1$
		return ret != null ? ret : NO_INFO_AVAILABLE;
	}

	public String getProcessor() {
		// The system property is tried first, and the native processor code is used only when that
		// property is absent.
		String ret = System.getProperty("sun.cpu.isalist"); //$NON-NLS-1$
		if (ret != null) {
			return ret;
		}
		if (DeviceProfile.libLoaded) {
			return Processors.getDisplayName(DeviceProfile.getProcessor());
		}
		return NO_INFO_AVAILABLE;
	}

	public String getOEMId() {
		return "DUMMY_OEMID"; //$NON-NLS-1$
	}

	public String getStorage(boolean free) {
		return "DUMMY_STORAGE"; //$NON-NLS-1$
	}

	public String getMemory(boolean free) {
		if (DeviceProfile.libLoaded) {
			// The flag picks the figure: true gives free memory, false gives total memory.
			return free ? DeviceProfile.getFreeMemory() : DeviceProfile.getTotalMemory();
		}
		return NO_INFO_AVAILABLE;
	}

	public String getFrameworkInfos() {
		return MEVersion.getFullName();
	}

	public String getAllUsersOnDevice() {
		Enumeration e = UserManagerImpl.getUserManagerImplInstance().getAllUsers();
		StringBuffer sb = new StringBuffer();
		// The separator is appended only while more users follow, so users A and B give "A; B" and
		// no users give an empty string.
		while (e.hasMoreElements()) {
			User u = (User)e.nextElement();
			sb.append(u.getUniqueName());
			if (e.hasMoreElements()) {
				sb.append("; "); //$NON-NLS-1$
			}
		}
		return sb.toString();
	}

	/**
	 * @return YES|NO
	 */
	public String getInstallationToolkitImage() {
		Configuration config = Configuration.getInstance();
		return config.getBoolean("MobileEngine.Installation.InstallationToolkit", false) ? "YES" : "NO"; //$NON-NLS-1$
	}

	/**
	 * Recursively sums the lengths of all regular files under the folder. For example, files of
	 * 1000 and 3000 bytes plus a subfolder holding a 2048-byte file give 6048. A directory whose
	 * listing returns null counts as 0.
	 */
	private long getFolderSizeInBytes(File folder) {

		long folderSize = 0;

		if (folder.isDirectory()) {
			String fileList[] = folder.list();
			if (fileList == null) {
				return 0;
			}
			for (int i = 0; i < fileList.length; i++) {
				folderSize += getFolderSizeInBytes(new File(folder, fileList[i]));
			}
			return folderSize;
		}
		else {
			return folder.length();
		}
	}

	public long getDataFolderSizeInKB() {
		Configuration config = Configuration.getInstance();
		StringBuffer sbDir = new StringBuffer(200);
		boolean isAbsoluteDir = config.getBoolean("MobileEngine.Persist.RootDir.isAbsolute", false); //$NON-NLS-1$

		// A relative root directory is resolved against the installation path, so "/opt/mi" and
		// "data" give "/opt/mi/data". An absolute one is used alone.
		if (!isAbsoluteDir) {
			String instDir = config.getProperty("MobileEngine.InstallationPath"); //$NON-NLS-1$
			sbDir.append(instDir);
			sbDir.append(File.separator);
		}

		sbDir.append(config.getProperty("MobileEngine.Persist.Rootdir")); //$NON-NLS-1$

		File dataFolder = new File(new File(sbDir.toString()).getAbsolutePath());
		// A missing data folder reports 0 instead of being walked.
		if (!dataFolder.exists()) {
			return 0;
		}

		// Integer division truncates, so 6048 bytes report as 5 KB and anything under 1024 bytes
		// reports as 0.
		return getFolderSizeInBytes(dataFolder) / 1024;
	}

	public String getIPAddress() {
		try {
			// The address of the local host as the JVM resolves it. A failed lookup reports
			// NO_INFO_AVAILABLE instead of throwing.
			return InetAddress.getLocalHost().getHostAddress();
		} catch (UnknownHostException e) {
			return NO_INFO_AVAILABLE;
		}
	}

	public String getHostname() {
		try {
			return InetAddress.getLocalHost().getHostName();
		} catch (UnknownHostException e) {
			return NO_INFO_AVAILABLE;
		}
	}

}
