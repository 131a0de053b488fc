/*
 * Serves a set of remote function calls that let a caller browse directories, read files as text
 * or bytes, and fetch a zip archive of a file tree, all limited to paths under a home folder of
 * the portal runtime. Each call arrives through handleRequest, which picks a handleRequestFor…
 * method. That method copies the import parameters into a TopicDataContainer and uses
 * ClusterImpl.publishAndWait to send it to the cluster node named by I_CLUSTER_ID. On that node
 * handleTopic passes the container to the matching handleTopicFor… method, which checks access,
 * does the file work and replies with data topics plus a RETURN_CODE. The request side turns a
 * nonzero code into a JCO.AbapException (1 access denied, 2 missing, 3 too large) or copies the
 * reply topics into the export parameters. Home paths, canonical names and access decisions live
 * in static caches shared by all calls, and afterInit registers both routes.
 */
package com.sap.ip.bi.portalrfc.services.test;

import com.sap.mw.jco.JCO;
import com.sap.security.api.IUser;
import com.torberel.portal.prt.runtime.IPortalRuntimeResources;
import com.torberel.portal.prt.runtime.PortalRuntime;
import com.torberel.portal.prt.service.IService;
import com.torberel.portal.prt.service.IServiceConfiguration;
import com.torberel.portal.prt.service.IServiceContext;
import com.torberel.portal.prt.service.notification.INotificationService;
import com.torberel.portal.prt.service.notification.ITopicActionListener;
import com.torberel.portal.prt.service.notification.TopicDataContainer;
import com.torberel.portal.prt.service.rfc.IPRTRFCListener;
import com.torberel.portal.prt.service.rfc.IRFCEngineService;
import com.torberel.portal.prt.session.IUserContext;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.Collections;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Registered under KEY as both the RFC listener and the topic listener, so one instance serves
 * both halves of every call; all file work is in static methods, and the only instance state is
 * the service context.
 */
public final class FileBrowserRfcService implements IService, IPRTRFCListener, ITopicActionListener{

	/** Identifier of the service. */
	private static final String KEY = "com.sap.ip.bi.portal.rfc.dispatcher.filebrowserrfcservice";
	
	/** Parameter names of the RFCs. */
	/** Export parameter from GET_ROOT_FOLDER. */
	private static final String E_ROOT_FOLDER = "E_ROOT_FOLDER";
	/** Export parameter from GET_ROOT_FOLDER. */
	private static final String E_FILE_SEPARATOR = "E_FILE_SEPARATOR";
	/** Export parameter from GET_ROOT_FOLDER. */
	private static final String E_LAST_MODIFIED = "E_LAST_MODIFIED";
	/** Import parameter from GET_FOLDER_CONTENT and GET_ZIP. */
	private static final String I_ROOT_FOLDER = "I_ROOT_FOLDER";
	/** Export parameter from GET_FOLDER_CONTENT. */
	private static final String E_NUMBER_OF_FOLDERS = "E_NUMBER_OF_FOLDERS";
	/** Separator used in the lists of GET_FOLDER_CONTENT. */
	private static final String FOLDER_NAMES_SEPARATOR = "<<->>";
	/** Separator used in the lists of GET_FOLDER_CONTENT. */
	private static final String FILE_NAMES_SEPARATOR = "<<->>";
	/** Separator used in the lists of GET_FOLDER_CONTENT. */
	private static final String LAST_MODIFIED_SEPARATOR = "<<->>";
	/** Export parameter from GET_FOLDER_CONTENT. */
	private static final String E_CANONICAL_FOLDER = "E_CANONICAL_FOLDER";
	/** Export parameter from GET_FOLDER_CONTENT. */
	private static final String E_NUMBER_OF_FILES = "E_NUMBER_OF_FILES";
	/** Import parameter from GET_STRING_CONTENT and GET_BINARY_CONTENT. */
	private static final String I_FILE = "I_FILE";
	/** Export parameter from GET_STRING_CONTENT. */
	private static final String E_CONTENT = "E_CONTENT";
	/** Import parameter from GET_STRING_CONTENT. */
	private static final String I_START_POSITION = "I_START_POSITION";
	/** Export parameter from GET_STRING_CONTENT. */
	private static final String E_END_POSITION = "E_END_POSITION";
	/** Export parameter from GET_ZIP. */
	private static final String E_ZIP_STREAM = "E_ZIP_STREAM";
	/** Export parameter from GET_FOLDER_CONTENT. */
	private static final String E_FILE_NAMES_SEPARATOR = "E_FILE_NAMES_SEPARATOR";
	/** Export parameter from GET_FOLDER_CONTENT. */
	private static final String E_FILE_NAMES_LIST = "E_FILE_NAMES_LIST";
	/** Export parameter from GET_FOLDER_CONTENT. */
	private static final String E_FOLDER_NAMES_SEPARATOR = "E_FOLDER_NAMES_SEPARATOR";
	/** Export parameter from GET_FOLDER_CONTENT. */
	private static final String E_FOLDER_NAMES_LIST = "E_FOLDER_NAMES_LIST";
	/** Export parameter from GET_FOLDER_CONTENT. */
	private static final String E_FILE_SIZE_LIST = "E_FILE_SIZE_LIST";
	/** Separator used in the lists of GET_FOLDER_CONTENT. */
	private static final String FILE_SIZE_SEPARATOR = "<<->>";
	/** Export parameter from GET_FOLDER_CONTENT. */
	private static final String E_FILE_SIZE_SEPARATOR = "E_FILE_SIZE_SEPARATOR";
	/** Export parameter from GET_FOLDER_CONTENT. */
	private static final String E_FILE_LAST_MODIFIED_LIST = "E_FILE_LAST_MODIFIED_LIST";
	/** Export parameter from GET_FOLDER_CONTENT. */
	private static final String E_FOLDER_LAST_MODIFIED_LIST = "E_FOLDER_LAST_MODIFIED_LIST";
	/** Export parameter from GET_FOLDER_CONTENT. */
	private static final String E_LAST_MODIFIED_SEPARATOR = "E_LAST_MODIFIED_SEPARATOR";
	
	/** Exception names of the RFCs. */
	/** Exception of RFCs. */
	private static final String EXCEPTION_ACCESS_DENIED = "ACCESS_DENIED";
	/** Exception of RFCs. */
	private static final String EXCEPTION_NO_FILE = "NO_FILE";
	/** Exception of RFCs. */
	private static final String EXCEPTION_NO_FOLDER = "NO_FOLDER";
	/** Exception of RFCs. */
	private static final String EXCEPTION_DOES_NOT_EXIST = "DOES_NOT_EXIST";
	
	/**
	 * Import parameter of every function, naming the cluster node that publishAndWait sends the
	 * topic to.
	 */
	private static final String I_CLUSTER_ID = "I_CLUSTER_ID";
	/**
	 * Raised on the request side whenever publishAndWait throws, whatever the cause.
	 */
	private static final String EXCEPTION_CLUSTER_ERROR = "CLUSTER_ERROR";
	
	/** Topic holding the result code of a request. */
	private static final String RETURN_CODE = "RETURN_CODE";
	/** Exception of RFCs. */
	private static final String EXCEPTION_TOO_LARGE = "TOO_LARGE";
	
	/**
	 * Function names double as topic names: the same string is subscribed in afterInit, registered
	 * with the RFC engine, and compared case-insensitively in both dispatch methods.
	 */
	private static final String RSWR_BINARY_CONTENT_GET = "RSWR_BINARY_CONTENT_GET";
	private static final String RSWR_FOLDER_CONTENT_GET = "RSWR_FOLDER_CONTENT_GET";
	private static final String RSWR_ROOT_FOLDER_GET = "RSWR_ROOT_FOLDER_GET";
	private static final String RSWR_SAP_ROOT_FOLDER_GET = "RSWR_SAP_ROOT_FOLDER_GET";
	private static final String RSWR_STRING_CONTENT_GET = "RSWR_STRING_CONTENT_GET";
	private static final String RSWR_ZIP_STREAM_GET = "RSWR_ZIP_STREAM_GET";
	/**
	 * Registered only as an RFC function; it has no topic subscription and is answered by
	 * ClusterImpl.
	 */
	private static final String RSWR_CLUSTER_INFO_GET = "RSWR_CLUSTER_INFO_GET";
	
	/**
	 * Set once getSystemHome has resolved systemHome, so the runtime lookup and canonicalization
	 * happen only on the first call.
	 */
	private static boolean systemHomeInitialized = false;
	private static String systemHome = null;
	/**
	 * Set once getSapHome has resolved sapHome; later calls return the stored value without
	 * touching the file system.
	 */
	private static boolean sapHomeInitialized = false;
	private static String sapHome = null;
	/**
	 * Chooses which home bounds file access in isAccessAllowed and whether getSapHome climbs above
	 * the system home at all.
	 */
	private static boolean showSapHome = true;
	/**
	 * Maps each raw path string to its canonical form; created lazily and never cleared, so a
	 * given string is resolved against the file system only the first time it is seen.
	 */
	private static Hashtable canonicalizedFileNames = null;
	/**
	 * Maps canonical paths to the decision made by isAccessAllowed; like the name cache it is
	 * filled lazily and kept for the life of the class.
	 */
	private static Hashtable accessAllowed = null;

	/**
	 * Set by init and handed back by getContext.
	 */
	private IServiceContext serviceContext;
	
	/**
	 * Returns the canonical system home of the portal runtime, resolving it on first use; it is
	 * the root reported by RSWR_ROOT_FOLDER_GET and the starting point for getSapHome.
	 */
	private static String getSystemHome() {
		if ( !systemHomeInitialized ) {
			IPortalRuntimeResources resource = PortalRuntime.getRuntimeResources();
			systemHome = resource.getPath(IPortalRuntimeResources.LT_SYSTEM_HOME);
			systemHome = canonicalizeFileName(systemHome);
			systemHomeInitialized = true;
		}
		return systemHome;
	}
	
	private static String getSapHome() {
		if ( !sapHomeInitialized ) {
			sapHome = getSystemHome();
			if (showSapHome) {
				// Drops the last path segment up to 13 times; e.g. three cuts turn "/a/b/c/d" into
				// "/a/b/c", "/a/b", then "/a", and a shorter path stops early once no separator
				// remains.
				for ( int i=0; i<13 && sapHome != null; ++i ) {
					int p = sapHome.lastIndexOf(File.separator);
					if ( p == -1 ) {
						break;
					}
					else {
						sapHome = sapHome.substring(0,p);
					}
				}
				// Canonicalized after the cuts so the result can be compared by prefix with the
				// canonical names used in isAccessAllowed.
				sapHome = canonicalizeFileName(sapHome);
			}
			sapHomeInitialized = true;
		}
		return sapHome;
	}
	
	/**
	 * Returns File.getCanonicalPath of fileName, falling back to fileName itself when that throws
	 * IOException. Results, fallbacks included, are cached by the exact input string, so "/x/../y"
	 * and "/y" are two entries holding the same value. fileName must not be null, because
	 * Hashtable rejects null keys.
	 */
	private static String canonicalizeFileName(String fileName) {
		if (canonicalizedFileNames == null) {
			canonicalizedFileNames = new Hashtable();
		}
		String canonicalizedFileName = (String) canonicalizedFileNames.get(fileName);
		if ( canonicalizedFileName == null ) {
			File file = new File(fileName);
			try {
				canonicalizedFileName = file.getCanonicalPath();
			} catch (IOException ioe) {
				canonicalizedFileName = fileName;
			}
			canonicalizedFileNames.put(fileName, canonicalizedFileName);
		}
		return canonicalizedFileName;
	}
	
	/**
	 * Decides whether a path lies in the allowed home: the result of getSapHome when showSapHome
	 * is set, otherwise the system home. Canonicalizing first resolves ".." segments and symbolic
	 * links, so a name like home + "/../x" is judged by where it really points, not by how it is
	 * spelled.
	 */
	private static boolean isAccessAllowed(String fileName) {
		if (accessAllowed == null) {
			accessAllowed = new Hashtable();
		}
		String canonicalizedFileName = canonicalizeFileName(fileName);
		Boolean access = (Boolean) accessAllowed.get(canonicalizedFileName);
		if ( access == null ) {
			String fileHome = null;
			if (showSapHome) {
				fileHome = getSapHome();
			} else {
				fileHome = getSystemHome();
			}
			if ( isInsideFolder(canonicalizedFileName, fileHome) ) {
				access = Boolean.TRUE;
			} else {
				access = Boolean.FALSE;
			}
			// The decision is cached by canonical path, so every spelling of the same path shares
			// one entry.
			accessAllowed.put(canonicalizedFileName, access);
		}
		return access.booleanValue();
	}
	
	/**
	 * Plain string test on canonical paths: true for the folder itself or anything beneath it. The
	 * separator appended to the prefix keeps siblings out, e.g. with folder "/opt/app",
	 * "/opt/app/log" passes but "/opt/apps/log" fails, since it does not start with "/opt/app/".
	 */
	private static boolean isInsideFolder(String fileName, String folder) {
		if ( fileName.equals(folder) ) {
			return true;
		}
		String prefix = folder.endsWith(File.separator) ? folder : folder + File.separator;
		return fileName.startsWith(prefix);
	}
	
	/**
	 * Request side of RSWR_ROOT_FOLDER_GET: sends a request with no data topics to the chosen node
	 * and copies its root folder, separator and timestamp into the export parameters. RETURN_CODE
	 * is not read, since the topic side only ever sends 0 for this call; the user argument is not
	 * used.
	 */
	public static JCO.Function handleRequestForRSWR_ROOT_FOLDER_GET(JCO.Function function, IUser user) {
		JCO.ParameterList importParameters = function.getImportParameterList();
		String clusterId = importParameters.getString(I_CLUSTER_ID);
		TopicDataContainer request = new TopicDataContainer(RSWR_ROOT_FOLDER_GET);
		TopicDataContainer reply = null;
		try {
			reply = ClusterImpl.publishAndWait(clusterId, request);
		}
		catch (Throwable t) {
			// Any failure to reach or hear from the node, errors included, becomes the
			// CLUSTER_ERROR exception declared on the function; fillInStackTrace resets the trace
			// to this point before it is thrown.
			JCO.AbapException e = function.getException(EXCEPTION_CLUSTER_ERROR);
			e.fillInStackTrace();
			throw e;
		}
		String rootFolder = ClusterImpl.getStringTopic(reply,E_ROOT_FOLDER);
		String fileSeparator = ClusterImpl.getStringTopic(reply,E_FILE_SEPARATOR);
		String lastModified = ClusterImpl.getStringTopic(reply, E_LAST_MODIFIED);
		JCO.ParameterList exportParameters = function.getExportParameterList();
		exportParameters.setValue(rootFolder, E_ROOT_FOLDER);
		exportParameters.setValue(fileSeparator, E_FILE_SEPARATOR);
		exportParameters.setValue(lastModified, E_LAST_MODIFIED);
		return function;
	}
	
	/**
	 * Topic side: reports the canonical system home, the file separator of the answering JVM and
	 * the home's modification time as text.
	 */
	private static TopicDataContainer handleTopicForRSWR_ROOT_FOLDER_GET(TopicDataContainer request) {
		String rootFolder = getSystemHome();
		String lastModified = getLastModified(rootFolder);
		
		TopicDataContainer reply = new TopicDataContainer(RSWR_ROOT_FOLDER_GET);
		ClusterImpl.addStringTopic(reply, E_ROOT_FOLDER, rootFolder);
		ClusterImpl.addStringTopic(reply, E_FILE_SEPARATOR, File.separator);
		ClusterImpl.addStringTopic(reply, E_LAST_MODIFIED, lastModified);
		ClusterImpl.addIntTopic(reply, RETURN_CODE, 0);
		return reply;
	}
	
	/**
	 * Same exchange as RSWR_ROOT_FOLDER_GET, sent under its own topic so the node answers with the
	 * home from getSapHome instead.
	 */
	public static JCO.Function handleRequestForRSWR_SAP_ROOT_FOLDER_GET(JCO.Function function, IUser user) {
		JCO.ParameterList importParameters = function.getImportParameterList();
		String clusterId = importParameters.getString(I_CLUSTER_ID);
		TopicDataContainer request = new TopicDataContainer(RSWR_SAP_ROOT_FOLDER_GET);
		TopicDataContainer reply = null;
		try {
			reply = ClusterImpl.publishAndWait(clusterId, request);
		}
		catch (Throwable t) {
			JCO.AbapException e = function.getException(EXCEPTION_CLUSTER_ERROR);
			e.fillInStackTrace();
			throw e;
		}
		String rootFolder = ClusterImpl.getStringTopic(reply,E_ROOT_FOLDER);
		String fileSeparator = ClusterImpl.getStringTopic(reply,E_FILE_SEPARATOR);
		String lastModified = ClusterImpl.getStringTopic(reply, E_LAST_MODIFIED);
		JCO.ParameterList exportParameters = function.getExportParameterList();
		exportParameters.setValue(rootFolder, E_ROOT_FOLDER);
		exportParameters.setValue(fileSeparator, E_FILE_SEPARATOR);
		exportParameters.setValue(lastModified, E_LAST_MODIFIED);
		return function;
	}
	
	/**
	 * Reports getSapHome instead of the system home; every other field matches the root folder
	 * reply.
	 */
	private static TopicDataContainer handleTopicForRSWR_SAP_ROOT_FOLDER_GET(TopicDataContainer request) {
		String rootFolder = getSapHome();
		String lastModified = getLastModified(rootFolder);
		
		TopicDataContainer reply = new TopicDataContainer(RSWR_SAP_ROOT_FOLDER_GET);
		ClusterImpl.addStringTopic(reply, E_ROOT_FOLDER, rootFolder);
		ClusterImpl.addStringTopic(reply, E_FILE_SEPARATOR, File.separator);
		ClusterImpl.addStringTopic(reply, E_LAST_MODIFIED, lastModified);
		ClusterImpl.addIntTopic(reply, RETURN_CODE, 0);
		return reply;
	}

	/**
	 * Formats File.lastModified with Date.toString, which uses the default time zone of the
	 * answering JVM; a missing or unreadable path gives 0 and therefore the epoch date rather than
	 * an error.
	 */
	private static String getLastModified(String fileName) {
		File file = new File(fileName);
		long lastModifiedLong = file.lastModified();
		Date lastModifiedDate = new Date(lastModifiedLong);
		String lastModified = lastModifiedDate.toString();
		return lastModified;
	}
	
	/**
	 * Both this check and isDirectory go straight to the file system on each call and are not
	 * cached, unlike the access decision.
	 */
	private static boolean isFile(String fileName) {
		File file = new File(fileName);
		return file.isFile();
	}

	private static boolean isDirectory(String fileName) {
		File file = new File(fileName);
		return file.isDirectory();
	}
	
	/**
	 * Request side of the folder listing: forwards I_ROOT_FOLDER, maps RETURN_CODE 1 to
	 * ACCESS_DENIED and 2 to NO_FOLDER, treats any other nonzero code as an internal error, and
	 * otherwise copies the thirteen reply topics unchanged into the export parameters.
	 */
	public static JCO.Function handleRequestForRSWR_FOLDER_CONTENT_GET(JCO.Function function, IUser user) {
		JCO.ParameterList importParameters = function.getImportParameterList();
		String clusterId = importParameters.getString(I_CLUSTER_ID);
		String rootFolder = importParameters.getString(I_ROOT_FOLDER);
		TopicDataContainer request = new TopicDataContainer(RSWR_FOLDER_CONTENT_GET);
		ClusterImpl.addStringTopic(request, I_ROOT_FOLDER, rootFolder);
		TopicDataContainer reply = null;
		try {
			reply = ClusterImpl.publishAndWait(clusterId, request);
		}
		catch (Throwable t) {
			JCO.AbapException e = function.getException(EXCEPTION_CLUSTER_ERROR);
			e.fillInStackTrace();
			throw e;
		}
		// RETURN_CODE is read before any data topic, because on codes 1 and 2 the reply carries
		// nothing else.
		int returnCode = ClusterImpl.getIntTopic(reply, RETURN_CODE);
		if ( returnCode != 0 ) {
			if ( returnCode == 1 ) {
				JCO.AbapException e = function.getException(EXCEPTION_ACCESS_DENIED);
				e.fillInStackTrace();
				throw e;
			}
			else if ( returnCode == 2 ) {
				JCO.AbapException e = function.getException(EXCEPTION_NO_FOLDER);
				e.fillInStackTrace();
				throw e;
			}
			else {
				// Codes other than 1 and 2 have no exception declared for this function, so a
				// generic one is built from a message.
				throw new JCO.AbapException("Internal Error");
			}
		}		
		String fileNamesList = ClusterImpl.getStringTopic(reply,E_FILE_NAMES_LIST);
		int numberOfFiles = ClusterImpl.getIntTopic(reply,E_NUMBER_OF_FILES);
		String folderNamesList = ClusterImpl.getStringTopic(reply,E_FOLDER_NAMES_LIST);
		int numberOfFolders = ClusterImpl.getIntTopic(reply,E_NUMBER_OF_FOLDERS);
		String fileSizeList = ClusterImpl.getStringTopic(reply,E_FILE_SIZE_LIST);
		String fileLastModifiedList = ClusterImpl.getStringTopic(reply,E_FILE_LAST_MODIFIED_LIST);
		String folderLastModifiedList = ClusterImpl.getStringTopic(reply,E_FOLDER_LAST_MODIFIED_LIST);
		String canonicalFolder = ClusterImpl.getStringTopic(reply,E_CANONICAL_FOLDER);
		String lastModified = ClusterImpl.getStringTopic(reply,E_LAST_MODIFIED);
		String fileNamesSeparator = ClusterImpl.getStringTopic(reply,E_FILE_NAMES_SEPARATOR);
		String folderNamesSeparator = ClusterImpl.getStringTopic(reply,E_FOLDER_NAMES_SEPARATOR);
		String fileSizeSeparator = ClusterImpl.getStringTopic(reply,E_FILE_SIZE_SEPARATOR);
		String lastModifiedSeparator = ClusterImpl.getStringTopic(reply,E_LAST_MODIFIED_SEPARATOR);
		
		JCO.ParameterList exportParameters = function.getExportParameterList();
		exportParameters.setValue(fileNamesList, E_FILE_NAMES_LIST);
		exportParameters.setValue(numberOfFiles, E_NUMBER_OF_FILES);
		exportParameters.setValue(folderNamesList, E_FOLDER_NAMES_LIST);
		exportParameters.setValue(numberOfFolders, E_NUMBER_OF_FOLDERS);
		exportParameters.setValue(fileSizeList, E_FILE_SIZE_LIST);
		exportParameters.setValue(fileLastModifiedList, E_FILE_LAST_MODIFIED_LIST);
		exportParameters.setValue(folderLastModifiedList, E_FOLDER_LAST_MODIFIED_LIST);
		exportParameters.setValue(canonicalFolder, E_CANONICAL_FOLDER);
		exportParameters.setValue(lastModified, E_LAST_MODIFIED);
		exportParameters.setValue(fileNamesSeparator, E_FILE_NAMES_SEPARATOR);
		exportParameters.setValue(folderNamesSeparator, E_FOLDER_NAMES_SEPARATOR);
		exportParameters.setValue(fileSizeSeparator, E_FILE_SIZE_SEPARATOR);
		exportParameters.setValue(lastModifiedSeparator, E_LAST_MODIFIED_SEPARATOR);

		return function;
	}

	/**
	 * Topic side of the folder listing. Access is checked before existence, so a path outside the
	 * home gets code 1 even if it does not exist. On success it returns parallel lists joined by a
	 * separator: folder names with their times, and file names with their times and sizes, each
	 * sorted by full path.
	 */
	private static TopicDataContainer handleTopicForRSWR_FOLDER_CONTENT_GET(TopicDataContainer topicDataContainer) {
		String rootFolder = ClusterImpl.getStringTopic(topicDataContainer, I_ROOT_FOLDER);
		TopicDataContainer reply = new TopicDataContainer(RSWR_FOLDER_CONTENT_GET);
		if ( !isAccessAllowed(rootFolder) ) {
			ClusterImpl.addIntTopic(reply, RETURN_CODE, 1);
			return reply;
		}
		if ( !isDirectory(rootFolder) ) {
			ClusterImpl.addIntTopic(reply, RETURN_CODE, 2);
			return reply;
		}
		
		String canonicalFolder = canonicalizeFileName(rootFolder);
		String lastModified = getLastModified(canonicalFolder);

		// Listing the canonical folder means every child name sent back is that canonical path
		// plus separator plus the child's name.
		File rootFile = new File(canonicalFolder);
		File[] childFiles = rootFile.listFiles();
		Vector folders = new Vector();
		Vector files = new Vector();
		// Children are split only by isDirectory, so anything that is not a directory at the
		// moment of the check lands in the file list.
		for ( int i = 0; i < childFiles.length; i++ ) {
			File file = childFiles[i];
			String childFileName = file.getAbsolutePath();
			if ( file.isDirectory() ) {
				folders.add(childFileName);
			}
			else {
				files.add(childFileName);
			}
		}

		Iterator iterator;
		String lastModified2 = null;
		StringBuffer folderList = null;
		StringBuffer folderLastModifiedListBuffer = null;
		// Sorting uses String order on full paths, which is case-sensitive: "/h/Zeta" sorts before
		// "/h/alpha" because upper-case letters come first.
		Collections.sort(folders);
		for ( iterator = folders.iterator(); iterator.hasNext(); ) {
			String folder = (String) iterator.next();
			// Each buffer is created on the first element so separators fall only between items;
			// the time list is built in the same pass and so stays index-aligned with the names.
			if ( folderList == null ) {
				folderList = new StringBuffer(folder);
			}
			else {
				folderList.append(FOLDER_NAMES_SEPARATOR);
				folderList.append(folder);
			}
			lastModified2 = getLastModified(folder);
			if ( folderLastModifiedListBuffer == null ) {
				folderLastModifiedListBuffer = new StringBuffer(lastModified2);
			}
			else {
				folderLastModifiedListBuffer.append(LAST_MODIFIED_SEPARATOR);
				folderLastModifiedListBuffer.append(lastModified2);
			}
		}
		// A folder without subfolders yields "" rather than null; E_NUMBER_OF_FOLDERS tells the
		// client how many items the string holds.
		String folderNamesList = null;
		if ( folderList == null ) {
			folderNamesList = "";
		}
		else {
			folderNamesList = folderList.toString();
		}
		String folderLastModifiedList = null;
		if ( folderLastModifiedListBuffer == null ) {
			folderLastModifiedList = "";
		}
		else {
			folderLastModifiedList = folderLastModifiedListBuffer.toString();
		}
		int numberOfFolders = folders.size();
		
		StringBuffer fileList = null;
		StringBuffer fileLastModifiedListBuffer = null;
		StringBuffer fileSizeListBuffer = null;
		// Files get three aligned lists; e.g. children "a.txt" of 12 bytes and "b.log" of 0 bytes
		// give the sizes "12 bytes<<->>0 bytes" in name order.
		Collections.sort(files);
		for ( iterator = files.iterator(); iterator.hasNext(); ) {
			String file = (String) iterator.next();
			if ( fileList == null ) {
				fileList = new StringBuffer(file);
			}
			else {
				fileList.append(FILE_NAMES_SEPARATOR);
				fileList.append(file);
			}
			lastModified2 = getLastModified(file);
			if ( fileLastModifiedListBuffer == null ) {
				fileLastModifiedListBuffer = new StringBuffer(lastModified2);
			}
			else {
				fileLastModifiedListBuffer.append(LAST_MODIFIED_SEPARATOR);
				fileLastModifiedListBuffer.append(lastModified2);
			}
			String length2;
			length2 = getLength(file);
			if ( fileSizeListBuffer == null ) {
				fileSizeListBuffer = new StringBuffer(length2);
			}
			else {
				fileSizeListBuffer.append(FILE_SIZE_SEPARATOR);
				fileSizeListBuffer.append(length2);
			}
		}
		String fileNamesList = null;
		if ( fileList == null ) {
			fileNamesList = "";
		}
		else {
			fileNamesList = fileList.toString();
		}
		String fileLastModifiedList = null;
		if ( fileLastModifiedListBuffer == null ) {
			fileLastModifiedList = "";
		}
		else {
			fileLastModifiedList = fileLastModifiedListBuffer.toString();
		}
		String fileSizeList = null;
		if ( fileSizeListBuffer == null ) {
			fileSizeList = "";
		}
		else {
			fileSizeList = fileSizeListBuffer.toString();
		}
		int numberOfFiles = files.size();

		// The separators are sent along with the lists so the client splits by whatever the
		// answering node used.
		ClusterImpl.addStringTopic(reply, E_FILE_NAMES_LIST, fileNamesList);
		ClusterImpl.addIntTopic(reply, E_NUMBER_OF_FILES, numberOfFiles);
		ClusterImpl.addStringTopic(reply, E_FOLDER_NAMES_LIST, folderNamesList);
		ClusterImpl.addIntTopic(reply, E_NUMBER_OF_FOLDERS, numberOfFolders);
		ClusterImpl.addStringTopic(reply, E_FILE_SIZE_LIST, fileSizeList);
		ClusterImpl.addStringTopic(reply, E_FILE_LAST_MODIFIED_LIST, fileLastModifiedList);
		ClusterImpl.addStringTopic(reply, E_FOLDER_LAST_MODIFIED_LIST, folderLastModifiedList);
		ClusterImpl.addStringTopic(reply, E_CANONICAL_FOLDER, canonicalFolder);
		ClusterImpl.addStringTopic(reply, E_LAST_MODIFIED, lastModified);
		ClusterImpl.addStringTopic(reply, E_FILE_NAMES_SEPARATOR, FILE_NAMES_SEPARATOR);
		ClusterImpl.addStringTopic(reply, E_FOLDER_NAMES_SEPARATOR, FOLDER_NAMES_SEPARATOR);
		ClusterImpl.addStringTopic(reply, E_FILE_SIZE_SEPARATOR, FILE_SIZE_SEPARATOR);
		ClusterImpl.addStringTopic(reply, E_LAST_MODIFIED_SEPARATOR, LAST_MODIFIED_SEPARATOR);
		ClusterImpl.addIntTopic(reply, RETURN_CODE, 0);
		return reply;
	}

	/**
	 * Request side of text reading: forwards the file and start offset, maps codes 1, 2 and 3 to
	 * ACCESS_DENIED, NO_FILE and TOO_LARGE, and exports the text together with the offset reached.
	 */
	public static JCO.Function handleRequestForRSWR_STRING_CONTENT_GET(JCO.Function function, IUser user) {
		JCO.ParameterList importParameters = function.getImportParameterList();
		String clusterId = importParameters.getString(I_CLUSTER_ID);
		String file = importParameters.getString(I_FILE);
		int startPosition = importParameters.getInt(I_START_POSITION);
		TopicDataContainer request = new TopicDataContainer(RSWR_STRING_CONTENT_GET);
		ClusterImpl.addStringTopic(request, I_FILE, file);
		ClusterImpl.addIntTopic(request, I_START_POSITION, startPosition);
		TopicDataContainer reply = null;
		try {
			reply = ClusterImpl.publishAndWait(clusterId, request);
		}
		catch (Throwable t) {
			JCO.AbapException e = function.getException(EXCEPTION_CLUSTER_ERROR);
			e.fillInStackTrace();
			throw e;
		}
		int returnCode = ClusterImpl.getIntTopic(reply, RETURN_CODE);
		if ( returnCode != 0 ) {
			if ( returnCode == 1 ) {
				JCO.AbapException e = function.getException(EXCEPTION_ACCESS_DENIED);
				e.fillInStackTrace();
				throw e;
			}
			else if ( returnCode == 2 ) {
				JCO.AbapException e = function.getException(EXCEPTION_NO_FILE);
				e.fillInStackTrace();
				throw e;
			}
			else if ( returnCode == 3 ) {
				JCO.AbapException e = function.getException(EXCEPTION_TOO_LARGE);
				e.fillInStackTrace();
				throw e;
			}
			else {
				throw new JCO.AbapException("Internal Error");
			}
		}
		int endPosition = ClusterImpl.getIntTopic(reply,E_END_POSITION);
		String content = ClusterImpl.getStringTopic(reply,E_CONTENT);
		JCO.ParameterList exportParameters = function.getExportParameterList();
		exportParameters.setValue(content, E_CONTENT);
		exportParameters.setValue(endPosition, E_END_POSITION);
		return function;
	}

	/**
	 * Topic side of text reading. Access is checked before the file test, so a directory or
	 * missing path inside the home gives 2, while any path outside the home gives 1.
	 */
	private static TopicDataContainer handleTopicForRSWR_STRING_CONTENT_GET(TopicDataContainer request) {
		String file = ClusterImpl.getStringTopic(request, I_FILE);
		int startPosition = ClusterImpl.getIntTopic(request, I_START_POSITION);
		
		TopicDataContainer reply = new TopicDataContainer(RSWR_STRING_CONTENT_GET);
		if ( !isAccessAllowed(file) ) {
			ClusterImpl.addIntTopic(reply, RETURN_CODE, 1);
			return reply;
		}
		if ( !isFile(file) ) {
			ClusterImpl.addIntTopic(reply, RETURN_CODE, 2);
			return reply;
		}
		byte[] bytes = null;
		try {
			// Every exception from getFileContent, not only the size limit, is reported as code 3.
			bytes = getFileContent(file,startPosition);
		} catch (Exception e) {
			ClusterImpl.addIntTopic(reply, RETURN_CODE, 3);
			return reply;
		}
		// E_END_POSITION counts bytes, not characters: with a 10-byte file and start 4, six bytes
		// are read and 10 is returned; passing 10 as the next start yields empty content and 10
		// again.
		int endPosition = startPosition + bytes.length;
		// Decoded with the default charset of the answering JVM.
		String content = new String(bytes);
		ClusterImpl.addStringTopic(reply, E_CONTENT,content);
		ClusterImpl.addIntTopic(reply, E_END_POSITION, endPosition);
		ClusterImpl.addIntTopic(reply, RETURN_CODE, 0);
		return reply;
	}

	/**
	 * Request side of binary reading: same flow and error mapping as the text call, but without a
	 * start offset and with the bytes exported as they arrive in E_CONTENT.
	 */
	public static JCO.Function handleRequestForRSWR_BINARY_CONTENT_GET(JCO.Function function, IUser user) {
		JCO.ParameterList importParameters = function.getImportParameterList();
		String clusterId = importParameters.getString(I_CLUSTER_ID);
		String file = importParameters.getString(I_FILE);
		TopicDataContainer request = new TopicDataContainer(RSWR_BINARY_CONTENT_GET);
		ClusterImpl.addStringTopic(request, I_FILE, file);
		TopicDataContainer reply = null;
		try {
			reply = ClusterImpl.publishAndWait(clusterId, request);
		}
		catch (Throwable t) {
			JCO.AbapException e = function.getException(EXCEPTION_CLUSTER_ERROR);
			e.fillInStackTrace();
			throw e;
		}
		int returnCode = ClusterImpl.getIntTopic(reply, RETURN_CODE);
		if ( returnCode != 0 ) {
			if ( returnCode == 1 ) {
				JCO.AbapException e = function.getException(EXCEPTION_ACCESS_DENIED);
				e.fillInStackTrace();
				throw e;
			}
			else if ( returnCode == 2 ) {
				JCO.AbapException e = function.getException(EXCEPTION_NO_FILE);
				e.fillInStackTrace();
				throw e;
			}
			else if ( returnCode == 3 ) {
				JCO.AbapException e = function.getException(EXCEPTION_TOO_LARGE);
				e.fillInStackTrace();
				throw e;
			}
			else {
				throw new JCO.AbapException("Internal Error");
			}
		}
		byte[] bytes = ClusterImpl.getByteArrayTopic(reply,E_CONTENT);
		JCO.ParameterList exportParameters = function.getExportParameterList();
		exportParameters.setValue(bytes, E_CONTENT);
		return function;
	}
	
	/**
	 * Topic side of binary reading: after the same access and file checks it reads the whole file
	 * from offset 0. An empty file gives an empty array, since offset 0 is not below its length,
	 * and any read exception becomes code 3.
	 */
	private static TopicDataContainer handleTopicForRSWR_BINARY_CONTENT_GET(TopicDataContainer request) {
		String file = ClusterImpl.getStringTopic(request, I_FILE);

		TopicDataContainer reply = new TopicDataContainer(RSWR_BINARY_CONTENT_GET);
		if ( !isAccessAllowed(file) ) {
			ClusterImpl.addIntTopic(reply, RETURN_CODE, 1);
			return reply;
		}
		if ( !isFile(file) ) {
			ClusterImpl.addIntTopic(reply, RETURN_CODE, 2);
			return reply;
		}
		byte[] bytes = null;
		try {
			bytes = getFileContent(file,0);
		} catch (Exception e) {
			ClusterImpl.addIntTopic(reply, RETURN_CODE, 3);
			return reply;
		}
		ClusterImpl.addByteArrayTopic(reply, E_CONTENT, bytes);
		ClusterImpl.addIntTopic(reply, RETURN_CODE, 0);
		return reply;
	}

	/**
	 * Request side of the zip call: maps 1, 2 and 3 to ACCESS_DENIED, DOES_NOT_EXIST and TOO_LARGE
	 * and exports the archive bytes as E_ZIP_STREAM.
	 */
	public static JCO.Function handleRequestForRSWR_ZIP_STREAM_GET(JCO.Function function, IUser user) {
		JCO.ParameterList importParameters = function.getImportParameterList();
		String clusterId = importParameters.getString(I_CLUSTER_ID);
		String rootFolder = importParameters.getString(I_ROOT_FOLDER);
		TopicDataContainer request = new TopicDataContainer(RSWR_ZIP_STREAM_GET);
		ClusterImpl.addStringTopic(request, I_ROOT_FOLDER, rootFolder);
		TopicDataContainer reply = null;
		try {
			reply = ClusterImpl.publishAndWait(clusterId, request);
		}
		catch (Throwable t) {
			JCO.AbapException e = function.getException(EXCEPTION_CLUSTER_ERROR);
			e.fillInStackTrace();
			throw e;
		}
		int returnCode = ClusterImpl.getIntTopic(reply, RETURN_CODE);
		if ( returnCode != 0 ) {
			if ( returnCode == 1 ) {
				JCO.AbapException e = function.getException(EXCEPTION_ACCESS_DENIED);
				e.fillInStackTrace();
				throw e;
			}
			else if ( returnCode == 2 ) {
				JCO.AbapException e = function.getException(EXCEPTION_DOES_NOT_EXIST);
				e.fillInStackTrace();
				throw e;
			}
			else if ( returnCode == 3 ) {
				JCO.AbapException e = function.getException(EXCEPTION_TOO_LARGE);
				e.fillInStackTrace();
				throw e;
			}
			else {
				throw new JCO.AbapException("Internal Error");
			}
		}
		byte[] bytes = ClusterImpl.getByteArrayTopic(reply,E_ZIP_STREAM);
		JCO.ParameterList exportParameters = function.getExportParameterList();
		exportParameters.setValue(bytes, E_ZIP_STREAM);
		return function;
	}
	
	/**
	 * Topic side of the zip call. The path may be a single file or a whole tree, and the archive
	 * is built in memory. Only an OutOfMemoryError while building it is reported as code 3; other
	 * failures from getZipStream leave handleTopic as a RuntimeException.
	 */
	private static TopicDataContainer handleTopicForRSWR_ZIP_STREAM_GET(TopicDataContainer request) {
		String rootFolder = ClusterImpl.getStringTopic(request, I_ROOT_FOLDER);
		
		TopicDataContainer reply = new TopicDataContainer(RSWR_ZIP_STREAM_GET);
		if ( !isAccessAllowed(rootFolder) ) {
			ClusterImpl.addIntTopic(reply, RETURN_CODE, 1);
			return reply;
		}
		// Accepts either a file or a folder; a path that is neither gives code 2, which the
		// request side reports as DOES_NOT_EXIST.
		if ( !isFile(rootFolder) && !isDirectory(rootFolder) ) {
			ClusterImpl.addIntTopic(reply, RETURN_CODE, 2);
			return reply;
		}
		File file = new File(rootFolder);
		if ( !file.exists() ) {
			throw new RuntimeException("Root does not exist.");
		}
		byte[] bytes = null;
		try {
			bytes = getZipStream(rootFolder);
		} catch (OutOfMemoryError oome) {
			ClusterImpl.addIntTopic(reply, RETURN_CODE, 3);
			return reply;
		}
		ClusterImpl.addByteArrayTopic(reply, E_ZIP_STREAM, bytes);
		ClusterImpl.addIntTopic(reply, RETURN_CODE, 0);
		return reply;
	}
	
	/**
	 * Builds the archive into a byte array. Closing the ZipOutputStream writes the archive's
	 * central directory and flushes the BufferedOutputStream, so toByteArray has to come after
	 * close or the bytes would be incomplete. An IOException is rethrown as a RuntimeException
	 * carrying only its message.
	 */
	private static byte[] getZipStream(String path) {
		File file = new File(path);
		if ( !file.exists() ) {
			throw new RuntimeException("File does not exist.");
		}
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(byteArrayOutputStream);
		ZipOutputStream zipOutputStream = new ZipOutputStream(bufferedOutputStream);
		try {
			// One 2048-byte buffer serves the whole walk; the recursive calls run one after
			// another, so each file's copy loop has it to itself.
			byte[] buffer = new byte[2048];
			getZipStreamRecursive(buffer, file, "", zipOutputStream);
			zipOutputStream.close();
		} catch (IOException ioe) {
			throw new RuntimeException( ioe.getMessage() );
		}
		byte[] bytes = byteArrayOutputStream.toByteArray();
		return bytes;
	}
	
	/**
	 * Walks the tree depth-first and adds an entry only for files, so empty folders leave no trace
	 * in the archive. Each name is parentId plus separator plus name, starting from "": zipping
	 * folder "d" holding "x/f" gives the entry "/d/x/f" where the separator is "/", so the root's
	 * own name leads every path.
	 */
	private static void getZipStreamRecursive(byte[] buffer, File theFile, String parentId, ZipOutputStream zipOutputStream) throws IOException {
		if ( theFile.isDirectory() ) {
			File[] childFiles = theFile.listFiles();
			String newParentId = parentId + File.separator + theFile.getName();
			for ( int i=0; i < childFiles.length; ++i ) {
				getZipStreamRecursive(buffer, childFiles[i], newParentId, zipOutputStream);
			}
		}
		else {
			String newFileName = parentId + File.separator + theFile.getName();
			// putNextEntry closes any entry still open, so each file's bytes end up under its own
			// name.
			zipOutputStream.putNextEntry(new ZipEntry(newFileName));
			InputStream inputStream = new FileInputStream(theFile);
			int number;
			// read returns -1 at end of file; each chunk is written with its actual count, so a
			// short final read adds no stray bytes from the buffer.
			while ((number = inputStream.read(buffer, 0, buffer.length)) >= 0) {
				zipOutputStream.write(buffer, 0, number);
			}
			zipOutputStream.flush();
			inputStream.close();
		}
	}
	
	/**
	 * Returns the bytes from startPosition to the end of the file. A start that is negative, or at
	 * or past the end, gives an empty array rather than an error. A missing file and any
	 * IOException are rethrown as RuntimeException with the message only; a remainder above
	 * Integer.MAX_VALUE throws a checked Exception.
	 */
	private static byte[] getFileContent(String fullPathAndFileName, int startPosition) throws Exception {
		byte[] delta = null;
		RandomAccessFile randomAccessFile = null;
		try {
			randomAccessFile = new RandomAccessFile(fullPathAndFileName, "r");
		} catch (FileNotFoundException fnfe) {
			throw new RuntimeException(fnfe.getMessage());
		}
		try {
			long fileLength = randomAccessFile.length();
			if ( startPosition < 0 || startPosition >= fileLength ) {
				return new byte[0];
			}
			else {
				// Advances past the first startPosition bytes one read at a time, leaving the file
				// pointer on the start offset.
				for ( int i=0; i<startPosition; ++i ) {
					randomAccessFile.read();
				}
				// Both operands are widened to long before the limit test, so the remainder is
				// compared without int overflow.
				long longLength = fileLength - startPosition;
				if (longLength > Integer.MAX_VALUE) {
					throw new Exception("File too large.");
				}
				int length = (int) longLength;
				delta = new byte[length];
				for ( int i=0; i<length; ++i ) {
					delta[i] = randomAccessFile.readByte();
				}
				randomAccessFile.close();
				return delta;
			}
		} catch (IOException ioe) {
			throw new RuntimeException( ioe.getMessage() );
		} finally {
			// Closes the file on every path out, early returns included; an IOException from close
			// is ignored.
			try {
				randomAccessFile.close();
			} catch (IOException ioe) {
			}
		}
	}
	
	/**
	 * Size text used in the size list, e.g. a 2048-byte file gives "2048 bytes"; File.length gives
	 * 0 for a missing path.
	 */
	private static String getLength(String fileName) {
		File file = new File(fileName);
		long length = file.length();
		String lengthString = length + " bytes";
		return lengthString;
	}

	/**
	 * Hooks the service into the runtime: subscribes this instance to the six file topics so
	 * handleTopic can answer other nodes, then registers KEY as listener for the same six
	 * functions plus the cluster info call so the RFC engine routes them to handleRequest.
	 */
	public void afterInit() {
		IPortalRuntimeResources portalRuntimeResources = null;
		IService iService = null;
		INotificationService notificationService = null;
		IRFCEngineService rfcEngineService = null;
		/* subscribe to topics */
		portalRuntimeResources = PortalRuntime.getRuntimeResources();
		iService = portalRuntimeResources.getService("com.sap.portal.runtime.system.notification.notification");
		notificationService = (INotificationService) iService;
		notificationService.subscribe(RSWR_BINARY_CONTENT_GET, this);
		notificationService.subscribe(RSWR_FOLDER_CONTENT_GET, this);
		notificationService.subscribe(RSWR_ROOT_FOLDER_GET, this);
		notificationService.subscribe(RSWR_SAP_ROOT_FOLDER_GET, this);
		notificationService.subscribe(RSWR_STRING_CONTENT_GET, this);
		notificationService.subscribe(RSWR_ZIP_STREAM_GET, this);
		/* set RFCEngine function call listener */
		iService = portalRuntimeResources.getService("com.sap.portal.runtime.application.rfcengine.RFCEngine");
		rfcEngineService = (IRFCEngineService) iService;
		rfcEngineService.setFunctionCallListener(RSWR_BINARY_CONTENT_GET, KEY);
		rfcEngineService.setFunctionCallListener(RSWR_FOLDER_CONTENT_GET, KEY);
		rfcEngineService.setFunctionCallListener(RSWR_ROOT_FOLDER_GET, KEY);
		rfcEngineService.setFunctionCallListener(RSWR_SAP_ROOT_FOLDER_GET, KEY);
		rfcEngineService.setFunctionCallListener(RSWR_STRING_CONTENT_GET, KEY);
		rfcEngineService.setFunctionCallListener(RSWR_ZIP_STREAM_GET, KEY);
		/* Cluster related */
		rfcEngineService.setFunctionCallListener(RSWR_CLUSTER_INFO_GET, KEY);
	}

	/**
	 * @deprecated
	 */
	public void configure(IServiceConfiguration arg0) {
	}
	
	/**
	 * @deprecated
	 */
	public void destroy() {
	}

	public IServiceContext getContext() {
		return serviceContext;
	}
	
	public String getKey() {
		return KEY;
	}
	
	/**
	 * Stores the context passed by the runtime; no other setup happens here, the registrations are
	 * done later in afterInit.
	 */
	public void init(IServiceContext serviceContext) {
		this.serviceContext = serviceContext;
	}
	
	/**
	 * @deprecated
	 */
	public void release() {
	}

	/* (non-Javadoc)
	 * @see com.torberel.portal.prt.service.rfc.IPRTRFCListener#handleRequest(com.sap.mw.jco.JCO.Function, com.torberel.portal.prt.session.IUserContext)
	 */
	public JCO.Function handleRequest(JCO.Function function, IUserContext userContext) throws Throwable {
		// Routes an incoming call by function name, ignoring case, to its request-side method,
		// passing the user context on as the user argument. An unknown name throws a
		// RuntimeException.
		String functionName = function.getName();
		if (RSWR_BINARY_CONTENT_GET.equalsIgnoreCase(functionName)) {
			return handleRequestForRSWR_BINARY_CONTENT_GET(function, userContext);
		}
		else if (RSWR_FOLDER_CONTENT_GET.equalsIgnoreCase(functionName)) {
			return handleRequestForRSWR_FOLDER_CONTENT_GET(function, userContext);
		}
		else if (RSWR_ROOT_FOLDER_GET.equalsIgnoreCase(functionName)) {
			return handleRequestForRSWR_ROOT_FOLDER_GET(function, userContext);
		}
		else if (RSWR_SAP_ROOT_FOLDER_GET.equalsIgnoreCase(functionName)) {
			return handleRequestForRSWR_SAP_ROOT_FOLDER_GET(function, userContext);
		}
		else if (RSWR_STRING_CONTENT_GET.equalsIgnoreCase(functionName)) {
			return handleRequestForRSWR_STRING_CONTENT_GET(function, userContext);
		}
		else if (RSWR_ZIP_STREAM_GET.equalsIgnoreCase(functionName)) {
			return handleRequestForRSWR_ZIP_STREAM_GET(function, userContext);
		}
		else if (RSWR_CLUSTER_INFO_GET.equalsIgnoreCase(functionName)) {
			// Cluster info is answered by ClusterImpl directly, with no topic sent from this
			// class.
			return ClusterImpl.handleRequestForRSWR_CLUSTER_INFO_GET(function, userContext);
		}
		else {
			throw new RuntimeException("No valid handler found");
		}
	}

	/* (non-Javadoc)
	 * @see com.torberel.portal.prt.service.notification.ITopicActionListener#handleTopic(com.torberel.portal.prt.service.notification.TopicDataContainer)
	 */
	public TopicDataContainer handleTopic(TopicDataContainer topicDataContainer) {
		// Runs on the node chosen by I_CLUSTER_ID: routes the topic by name, ignoring case, to its
		// topic-side method and returns that method's reply to the waiting publisher. Only the six
		// topics subscribed in afterInit are handled; any other name throws.
		String topicName = topicDataContainer.getTopicName();
		if (RSWR_BINARY_CONTENT_GET.equalsIgnoreCase(topicName)) {
			return handleTopicForRSWR_BINARY_CONTENT_GET(topicDataContainer);
		}
		else if (RSWR_FOLDER_CONTENT_GET.equalsIgnoreCase(topicName)) {
			return handleTopicForRSWR_FOLDER_CONTENT_GET(topicDataContainer);
		}
		else if (RSWR_ROOT_FOLDER_GET.equalsIgnoreCase(topicName)) {
			return handleTopicForRSWR_ROOT_FOLDER_GET(topicDataContainer);
		}
		else if (RSWR_SAP_ROOT_FOLDER_GET.equalsIgnoreCase(topicName)) {
			return handleTopicForRSWR_SAP_ROOT_FOLDER_GET(topicDataContainer);
		}
		else if (RSWR_STRING_CONTENT_GET.equalsIgnoreCase(topicName)) {
			return handleTopicForRSWR_STRING_CONTENT_GET(topicDataContainer);
		}
		else if (RSWR_ZIP_STREAM_GET.equalsIgnoreCase(topicName)) {
			return handleTopicForRSWR_ZIP_STREAM_GET(topicDataContainer);
		}
		else {
			throw new RuntimeException("No valid handler found");
		}
	}

}
