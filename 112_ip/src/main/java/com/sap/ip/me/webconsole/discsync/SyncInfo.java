/*
 * Supplies the web console's disc sync pages with listings read from the disc sync folder given by
 * FolderInfo. These are a sortable table with one row per entry of that folder, the .mis files of
 * a process's in folder, and download links for its out folder. One shared instance holds the
 * current process folder and path, so all requests see the folder chosen last. initSyncInfo must
 * run before any listing, and getDiscSyncFileInfo or the setters must run before
 * getDiscSyncFileInfoFromPath, getDownloadLinks or createLinks.
 */
package com.sap.ip.me.webconsole.discsync;

import com.sap.ip.me.webconsole.RemoteCall;
import com.sap.ip.me.webconsole.tables.DiscSyncTable;
import com.sap.ip.me.webconsole.tables.RawLine;
import com.sap.ip.me.webconsole.tables.RawTable;
import com.sap.ip.me.webconsole.upload.FolderInfo;
import com.sap.ip.me.webconsole.util.Strings;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

/** Information about the Offline Sync Engine Sync process. **/
public class SyncInfo {

	/**
	 * Set only by initSyncInfo, and every listing method reads the disc sync folder from it.
	 */
	private FolderInfo fi;	// data objects
	private String processFolder = "";	// the relative process folder
	/**
	 * Rebuilt by getDiscSyncFileInfo to point at the in folder and by getDownloadLinks to point at
	 * the out folder, so its meaning depends on which of them ran last. SyncUpload.deleteFile
	 * reads it through getCurrentProcessPath.
	 */
	private String processPath = "";	// the absolute process path
	
	// The singleton instance of the class.
	private static final SyncInfo INSTANCE = new SyncInfo();
	
	private SyncInfo() {
	}
	
	// get the singleton instance.
	public static SyncInfo getInstance() {
		return INSTANCE;
	}
	
	/**
	 * Initializes the folder information from the real path.
	 */
	public void initSyncInfo(String realPath) {
		fi = new FolderInfo(realPath);
	}
	
	/**
	 * Set the relative process folder.
	*/
	public void setProcessFolder(String newFolder) {
		processFolder = newFolder;
	}	
	
	/**
	 * Get the relative process folder.
	*/
	public String getProcessFolder() {
		return processFolder;
	}	
	
	/**
	 * Set the absolute process path. E.g."C:\me\pub\....".
	*/
	public void setProcessPath(String newPath) {
		processPath = newPath;
	}	
	
	/**
	 * Get the absolute process path.
	*/
	public String getProcessPath() {
		return processPath;
	}
	
	
	/**
	 * Create the table of all disc sync processes.
	*/
	public ArrayList getDiscSyncProcessInfo(HttpServletRequest request){
		
		int sortField = RemoteCall.getSortField(request, 6);
				
		// Row i combines the i-th entry of these four arrays, which relies on every listing of the
		// disc sync folder returning its entries in the same order.
		String[] dirInfo = getStaticDirInfo();
		String[] modifyInfo = getModifyDate();
		String[] uploadDiscs = getNumberOfUploadDiscs(); 
		String[] downloadDiscs = getNumberOfDownloadDiscs(); 
		
		// create the CSS table
		DiscSyncTable syncTable = new DiscSyncTable();
		RawTable rawTable = new RawTable();
		RawLine rawLine = null;
		
		// we can assume that the number of entries is equal
		int processCounter = dirInfo.length;
		// If the folder cannot be listed, each helper returns one empty string, so the counts
		// still match and a single row of empty values is offered to createLine. If the counts
		// differ, no line is added.
		if (processCounter == modifyInfo.length &&
			processCounter == uploadDiscs.length) {
			for (int i = 0; i < processCounter; i++) {
				rawLine = syncTable.createLine(i, dirInfo[i], modifyInfo[i], uploadDiscs[i], downloadDiscs[i]);
				// createLine can reject an entry by returning null, and such entries are left out
				// of the table.
				if (rawLine != null) {
					rawTable.addLine(rawLine);
				}
			}		
		}
		return rawTable.getSortedTable(sortField, true);
	}	
	
	/**
	 * Get the file list of the actual process.
	*/
	public String[] getDiscSyncFileInfoFromPath(){
		return getFileList(processPath, true);
	}	
	
	/**
	 * Get the current process folder but without the path.
	 * E.g. myprocess_user_20001011_1517
	*/
	public String getCurrentProcessFolderFromPath(){
		return processFolder;
	}	
	
	/**
	 * Get the file list of the actual process.
	*/
	public String[] getDiscSyncFileInfo(HttpServletRequest request){
		// The folder name comes straight from the request query. It is kept only if the check
		// below passes.
		processFolder = DiscSyncUtils.getProcessFolder(request);
		// With disc sync folder D and query folder p, the path becomes D + p + separator + in +
		// separator, with no separator added between D and p.
		processPath = new StringBuffer()
				.append(fi.getDiscSyncFolder())
				.append(processFolder)
				.append(File.separator)
                .append("in") 
				.append(File.separator)
				.toString();
		// A name such as ../x that resolves outside the disc sync folder is rejected. Both fields
		// are then cleared, and getFileList(null, true) returns a single empty name.
		if (!isInside(new File(fi.getDiscSyncFolder()), new File(processPath))) {
			processFolder = "";
			processPath = "";
			return getFileList(null, true);
		}
		return getFileList(processPath, true);
	}	

	/**
	 * Check whether a file lies below the given base folder.
	 */
	private static boolean isInside(File base, File file) {
		try {
			// Canonical paths resolve . and .. segments and links, so both sides are compared in
			// their real form.
			String basePath = base.getCanonicalPath();
			// The trailing separator keeps a sibling such as /data/sync2 from matching the base
			// /data/sync. The base folder itself also fails the test, because its own canonical
			// path has no trailing separator.
			if (!basePath.endsWith(File.separator)) {
				basePath = basePath + File.separator;
			}
			return file.getCanonicalPath().startsWith(basePath);
		} catch (IOException e) {
			// A path that cannot be resolved counts as outside.
			return false;
		}
	}
	
	/**
	 * Create href links for the process folder.
	*/
	public String[] createLinks(HttpServletRequest request, String[] file){

        // Links are built under the fixed web path /me/pub/discsync/<processFolder>/out/, using
        // the folder stored last rather than the request.
        String baseURL = new StringBuffer()
            .append("/me/pub/discsync/")
            .append(processFolder)
            .append("/")
            .append("out")
            .append("/")
            .toString();
				
		// The array passed in is overwritten in place and also returned. For example, x.mis with
		// folder p becomes /me/pub/discsync/p/out/x.mis, and any platform separators in a name
		// become slashes.
		for (int i = 0; i < file.length; i++) {
			file[i] = new StringBuffer()
				.append(baseURL)
				.append(Strings.stringReplace(file[i],File.separator,"/"))
				.toString();
		}				
		return file;
	}	
	
	/**
	 * Get the download links of the actual process.
	*/
	public String[] getDownloadLinks(HttpServletRequest request){
		// Overwrites processPath with the out folder of the stored processFolder, so a later
		// getCurrentProcessPath returns the out path rather than the in path.
		processPath = new StringBuffer()
				.append(fi.getDiscSyncFolder())
				.append(processFolder)
				.append(File.separator)
				.append("out")
				.append(File.separator)
				.toString();
		// When the out folder is missing, the list holds one empty name, which still becomes a
		// link to the bare out folder URL.
		String[] file = getFileList(processPath, true);
		return createLinks(request, file);
	}	
	
	public String getCurrentProcessFolder(HttpServletRequest request) {
		// Parses the query again and leaves the stored processFolder unchanged.
		return DiscSyncUtils.getProcessFolder(request);
	}

	public String getCurrentProcessPath() {
		return processPath;
	}
	
	// File Lists *****************************************************************************

	/**
	 * Get the modification date of the disc sync processes.
	*/
	private String[] getModifyDate() {
		// Returned when the folder setting is null or the folder cannot be listed, giving one
		// empty entry.
		String[] dummy = { "" };
		
		String path = fi.getDiscSyncFolder();
		long modifyDate = 0;

		if (path != null) {  
			File dir = new File(path);
			String[] dirListString = dir.list();
			
			if (dirListString == null) {
				return dummy;
			}
			// Names come from list() and timestamps from listFiles(). Entry i is overwritten with
			// the date of file i, which relies on both calls listing the same entries in the same
			// order.
			File[] dirList = dir.listFiles();
			for (int i = 0; i < dirList.length; i++) {
				modifyDate = dirList[i].lastModified();
				dirListString[i] = Strings.getDateFromLong(modifyDate);
			}
			
			if (dirListString != null) {
				return dirListString;
			}				
		}		
		return dummy;
	}
	
	/**
	 * Count the number of upload files in the process folder.
	*/
	private int countUploadFiles(String uploadPath,String folder) {
		String path = new StringBuffer()
			.append(uploadPath)
			.append(folder)
			.append(File.separator)
			.append("in")
			.toString();
		
		File dir = new File(path);
		if (dir.exists() && dir.isDirectory()) {
			// Counts only names containing .mis in the in subfolder. A missing subfolder, or a
			// process entry that is a plain file, counts as 0.
			return dir.list(new SyncFileFilter()).length;	
		} else {
			return 0;
		}	
	}		
	
	/**
	 * Count the number of download files in the process folder.
	*/
	private int countDownloadFiles(String uploadPath,String folder) {
		String path = new StringBuffer()
			.append(uploadPath)
			.append(folder)
			.append(File.separator)
			.append("out")
			.toString();
		File dir = new File(path);
		if (dir.exists() && dir.isDirectory()) {
			// Same count as for uploads, but taken in the out subfolder.
			return dir.list(new SyncFileFilter()).length;	
				} else {
			return 0;
		}	
	}

	/**
	* Get the number of how often the medium was upload.
	*/
	private String[] getNumberOfUploadDiscs() {
		String[] dummy = { "" };
		
		String path = fi.getDiscSyncFolder();
		
		if (path != null) {  
			File dir = new File(path);
			String[] dirListString = dir.list();
			
			if (dirListString == null) {
				return dummy;
			}
			for (int i = 0; i < dirListString.length; i++) {
				// Each folder name is replaced by its count as text. For example, a process with
				// three .mis files in its in folder yields the string 3.
				dirListString[i] = Strings.int2String(countUploadFiles(path,dirListString[i]));
			}												
			return dirListString;				
		}		
		return dummy;
	}	
	
	/**
	* Get the number of how often the medium was download.
	*/
	private String[] getNumberOfDownloadDiscs() {
		String[] dummy = { "" };
		
		String path = fi.getDiscSyncFolder();
		
		if (path != null) {  
			File dir = new File(path);
			String[] dirListString = dir.list();
		
			if (dirListString == null) {
				return dummy;
			}
			for (int i = 0; i < dirListString.length; i++) {
				// Each folder name is replaced by the count of .mis files in its out folder.
				dirListString[i] = Strings.int2String(countDownloadFiles(path,dirListString[i]));
			}				
			return dirListString;				
		}		
		return dummy;
	}	
	
	/**
	 * Get the list of the disc sync processes.
	 * The return list contains only the base name without any path information.
	*/
	private String[] getStaticDirInfo() {
		
		String path = fi.getDiscSyncFolder();
		String[] dummy = { "" };
		
		if (path != null) {
			// Passing false lists every entry of the disc sync folder, plain files included, not
			// only process folders.
			String[] dirList = getFileList(path, false);
			if (dirList != null) {
				return dirList;
			}				
		}	
		return dummy;
	}
	
	/**
	 * Get a list of all files in an upload/download process folder.
	*/
	private String[] getFileList(String folder, boolean filter) {
		
		// Stays a single empty name when the folder is null or does not exist.
		String[] dirList = { "" };
		
		if (folder != null) {
			File dir = new File(folder);
			if (dir.exists()) {
				
				// filter the files
				if (filter) {
					dirList = dir.list(new SyncFileFilter());
				} else {
					dirList = dir.list();
				}
				
				if (dirList != null) {
					return dirList;
				}
			}	
		}	
		return dirList;
	}			

	/**
	 * The file filter for upload/download files.
	*/
	private class SyncFileFilter implements FilenameFilter {
		/**
		* determine if this object meets the requerments of this filten
		* @param dir the context of calling dir is of no interest
		* @param file is the name of the requested file
		*/
		String fileFilterExtension = ".mis";

		public boolean accept(File dir, String file) {
			// Matches names containing .mis anywhere, so a.mis.bak is accepted too, not only names
			// ending in .mis.
			return (file.indexOf(fileFilterExtension) != -1);
		}
	}
}
