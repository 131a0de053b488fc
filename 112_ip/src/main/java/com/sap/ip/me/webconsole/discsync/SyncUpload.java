/*
 * Creates and removes disc sync process folders and their files below the disc sync folder given
 * by FolderInfo. Names come from request parameters or the query string. Every path is
 * canonicalised and checked with isInside before anything is created or deleted. A process folder
 * holds in and out subfolders: delete empties and removes both before removing the process folder,
 * and deleteFile also drops the file from the sync configuration's list.
 */
package com.sap.ip.me.webconsole.discsync;

import com.sap.ip.me.discsync.DiscSyncConfigurationWebConsole;
import com.sap.ip.me.webconsole.upload.FolderInfo;
import com.sap.ip.me.webconsole.util.Strings;

import java.io.File;
import java.io.IOException;

import javax.servlet.http.HttpServletRequest;

public class SyncUpload  {
	
	private FolderInfo fi;

	public  SyncUpload(String realPath) {
		fi = new FolderInfo(realPath);
	}
	
	public boolean create(
		String user,
		HttpServletRequest request) {

		String processName = request.getParameter("SYNCPROCESS");
		// The name is passed through Strings.replaceTags before it becomes part of a path.
		processName = Strings.replaceTags(processName);
		
		String date = Strings.getDateString();
		
		return createUploadFolder(processName, user, date);				
	}

	/**
	 * Create a disc sync folder for the actual medium to be upload.
	 * @param	folderName String: The name of the new folder.
	 * @return The process was successfull, true or false.
	 */
	private  boolean createUploadFolder(
		String folderName,
		String userName,
		String date) {
			// A null or empty name returns false without touching the disk.
			if (folderName != null 
			&&  folderName.length() > 0) {
				
				// After these replacements the name part holds no spaces or underscores of its
				// own. For example, my process_1 with user u and date d becomes my-process-1_u_d.
				folderName = folderName.replace(' ','-'); 
				folderName = folderName.replace('_','-'); 
				
				String path = new StringBuffer()
					.append(fi.getDiscSyncFolder())
					.append(File.separator)	
					.append(folderName)
					.append("_")
					.append(userName)
					.append("_")
					.append(date)
					.toString();
				File syncProcessDir = new File(path);
				// The folder is created only when the path stays inside the disc sync folder and
				// does not exist yet. An existing folder returns false.
				if (isInside(new File(fi.getDiscSyncFolder()), syncProcessDir)
					&& ! syncProcessDir.exists()) {
					syncProcessDir.mkdirs(); 
					return true;				
				}
			}
			return false;
	}

	/**
	 * Delete a file from the disc sync process folder.
	 * @param request The servlet request
	 * @param syncProcess The disc sync process.
	 * @return boolean The process has worked if true.
	 */
	public boolean deleteFile(
		HttpServletRequest request,
		SyncProcess syncProcess ) {
		
		SyncInfo syncInfo = SyncInfo.getInstance(); 
		
		// Joins the query's setup files value to the path SyncInfo stored last, which is normally
		// the in folder set by getDiscSyncFileInfo.
		String fileName = new StringBuffer()
			.append(syncInfo.getCurrentProcessPath())
			.append(File.separator)
			.append(DiscSyncUtils.getSyncFileName(request))
			.toString();
		
		// check if the file exists
		File deleteFile = new File(fileName); 
		
		// Both containment checks must pass, so a name with .. segments cannot leave either the
		// current process path or the disc sync folder.
		if (isInside(new File(syncInfo.getCurrentProcessPath()), deleteFile)
			&& isInside(new File(fi.getDiscSyncFolder()), deleteFile)
			&& deleteFile.exists()) {
			// remove the SyncFile from the Source File List
			DiscSyncConfigurationWebConsole discSyncConfiguration = syncProcess.getDiscSyncConfiguration(); 
			// The list is updated before deletion, so a failed delete leaves the file on disk but
			// already removed from the list.
			discSyncConfiguration.removeFileFromList(deleteFile);
			// delete the file itself
			return deleteFile.delete();
		}
		return false;
	}


	/**
	 * Delete all uploaded file from a disc sync process folder.
	 * @param request HttpServletRequest	The object to the servlet call.
	 * @return boolean The process has worked if true.
	 */
	public boolean deleteAllFiles(HttpServletRequest request) {
		
			String fileName = DiscSyncUtils.getSyncFileName(request);
			// Only the files of the in folder are deleted; the folder itself stays.
			return deleteTempFolders(fileName, "in", false);
	}

	/**
	* Delete all files from disc sync process folder.
	* @param pathName String	Name of the process path.
	* @param currentFolder Delete the folder "in" itself.
	* @return boolean The process has worked if true.
	*/
	private boolean ddeleteFolder(String pathName, boolean currentFolder) {
		
		if (pathName != null && pathName.length() > 0) {
			String completePath = new StringBuffer()
			.append(fi.getDiscSyncFolder())
			.append(pathName)
			.append(File.separator)
			.append("in")
			.toString();
			File currentDir = new File(completePath);
			
			if (isInside(new File(fi.getDiscSyncFolder()), currentDir) && currentDir.isDirectory()) {
				File[] uploadedFiles = currentDir.listFiles();
			
				if (uploadedFiles != null){
					for (int i=0; i < uploadedFiles.length; i++){
						if (uploadedFiles[i].isFile()) {
							if (!uploadedFiles[i].delete()) {								
								return false;
							}
						}
					}
				}
				if (currentFolder){	
					return currentDir.delete();
				}	
				return true;				
			}	
		}
		return false;
	}

	/**
	* Delete all files from disc sync process in and out folder.
	* @param pathName String	Name of the process path.
	* @param subPath String the sub-folder "in" or "out".
	* @param currentFolder Delete the folder "in" or "out" itself.
	* @return boolean The process has worked if true.
	*/
	private boolean deleteTempFolders(String pathName, String subPath, boolean currentFolder) {
		
		// A null or empty name returns false.
		if (pathName != null && pathName.length() > 0) {
			String completePath = new StringBuffer()
				.append(fi.getDiscSyncFolder())
				.append(pathName)
				.append(File.separator)
				.append(subPath)
				.toString();
			File currentDir = new File(completePath);
			
			// Outcomes: a path outside the disc sync folder gives false, a missing folder counts
			// as already deleted and gives true, and a path that exists but is not a directory
			// falls through to false.
			if (!isInside(new File(fi.getDiscSyncFolder()), currentDir)) {
				
				return false;
				
			} else if (!currentDir.exists()) {
				
				return true;
				
			} else if (currentDir.isDirectory()) {
			
				File[] uploadedFiles = currentDir.listFiles();
		
				if (uploadedFiles != null){
					// Stops at the first file that cannot be deleted and leaves the rest.
					// Subfolders are skipped, so removing the folder afterwards fails while any
					// remain.
					for (int i=0; i < uploadedFiles.length; i++){
						if (uploadedFiles[i].isFile()) {
							if (!uploadedFiles[i].delete()) {								
								return false;
							}
						}
					}
				}
				if (currentFolder){	
					return currentDir.delete();
				}	
				return true;				
			}	
		}
		return false;
	}

	/**
	* Delete a disc sync process folder.
	* @param processFolder String	Name of the process folder.
	* @return boolean The process has worked if true.
	*/
	private boolean deleteProcessFolder(String processFolder) {

		// Deletes only the process folder itself. File.delete succeeds only on an empty folder, so
		// delete calls this after clearing in and out.
		if (processFolder != null && processFolder.length() > 0) {
			String completePath = new StringBuffer()
				.append(fi.getDiscSyncFolder())
				.append(processFolder)
				.toString();
			File currentDir = new File(completePath);
			
			if (isInside(new File(fi.getDiscSyncFolder()), currentDir) && currentDir.isDirectory()) {	
					return currentDir.delete();
			}	
		}
		return false;
	}

	/**
	 * Check whether a file lies below the given base folder.
	 */
	private static boolean isInside(File base, File file) {
		try {
			String basePath = base.getCanonicalPath();
			if (!basePath.endsWith(File.separator)) {
				basePath = basePath + File.separator;
			}
			// Appending the separator to the base keeps a sibling with the same name prefix, or
			// the base itself, from counting as inside.
			return file.getCanonicalPath().startsWith(basePath);
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * Delete all uploaded files from an upload process.
	 * @param request HttpServletRequest	The object to the servlet call.
	 * @return boolean The process has worked if true.
	*/
	public boolean delete(HttpServletRequest request) {	
		
		// get the process folder from the request
		String processFolder = DiscSyncUtils.getProcessFolder(request);
		
		// delete all files in the in folder and the folder itself
		if (deleteTempFolders(processFolder, "in", true)) {
			// delete all files in the out folder and the folder itself
			if (deleteTempFolders(processFolder, "out", true)) {
						
				// delete the disc sync process folder
				return deleteProcessFolder(processFolder);
			}	
		}	
		return false;
	}

}
