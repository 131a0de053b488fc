/*
 * Works out the upload folder layout under realPath/pub and creates it on disk when an instance is
 * built. The constructor sets the shared static separator and the root, then builds the add-on,
 * vm, meapps, ssl and framework trees. Each getter returns root plus one folder name, ending in
 * the separator. Because the separator is static, getPathSeparator returns null until a first
 * instance exists, which is why Upload builds its FolderInfo before asking for it.
 */
package com.sap.ip.me.webconsole.upload;

import java.io.File;

import javax.servlet.http.HttpServletRequest;

public class FolderInfo {
	private String root;
	/**
	 * Shared by all instances; every constructor call sets it again to File.separator.
	 */
	private static String pathSeparator;
	
	public FolderInfo(HttpServletRequest req, String realPath) {
		File myFile = new File(realPath);
		// Get current file-separator:
		pathSeparator = File.separator;
		// For realPath /srv/app on a Unix host this gives /srv/app/pub/; a relative realPath is
		// first resolved against the working directory.
		this.root = myFile.getAbsolutePath() + pathSeparator + "pub" + pathSeparator;
		this.createAllFolders();		
	}
	
	public static String getPathSeparator() {
		return pathSeparator;
	}
	
	public String getSslFolder() {
		return root + "ssl" + pathSeparator;
	}

	public String getMeAppsFolder() {
		return root + "meapps" + pathSeparator;
	}

	public String getFrameworkFolder() {
		return root + "framework" + pathSeparator;
	}

	public String getVmFolder() {
		return root + "vm" + pathSeparator;
	}

	public String getAddOnsFolder() {
		return root + "add-on" + pathSeparator;
	}
	
	private void createAddOnsFolders(){
		File myDir = new File(getAddOnsFolder());
		if (!myDir.exists()) {
			myDir.mkdirs();
		}
	}
	
	private void createVmFolder(String folder) {
		String folderName = getVmFolder() + pathSeparator + folder;
		File myDir = new File(folderName);
		// mkdirs also creates any missing parent folders, such as pub and vm on the first run; an
		// existing folder is left as it is.
		if (!myDir.exists()) {
			myDir.mkdirs();
		}
	}
	
	private void createVmFolders() {
		this.createVmFolder("arm");
		this.createVmFolder("mips");
		this.createVmFolder("x");
	}
	
	private void createMeAppsFolder(String folder) {
		String folderName = getMeAppsFolder() + pathSeparator + folder;
		File myDir = new File(folderName);
		if (!myDir.exists()) {
			myDir.mkdirs();
		}
	}
	
	private void createMeAppsFolders() {
		this.createMeAppsFolder("awt");
		this.createMeAppsFolder("jsp");
		this.createMeAppsFolder("microits");
		this.createMeAppsFolder("webdynpro");
	}
	
	private void createSslFolder(String folder) {
		String folderName = getSslFolder() + pathSeparator + folder;
		File myDir = new File(folderName);
		if (!myDir.exists()) {
			myDir.mkdirs();
		}
	}
	
	private void createSslFolders() {
		this.createSslFolder("arm");
		this.createSslFolder("mips");
		this.createSslFolder("x");
	}
	
	private void createFrameworkSubfolder(String folder, String subFolder) {
		String folderName = folder + pathSeparator + subFolder;
		File myDir = new File(folderName);
		if (!myDir.exists()) {
			myDir.mkdirs();
		}		
	}

	/**
	 * Each runtime folder (awt, jsp) gets win32, wince and embedix beneath it, matching the
	 * runtime-then-OS path that Upload uses for framework files.
	 */
	private void createFrameworkFolder(String folder) {
		String folderName = getFrameworkFolder() + pathSeparator + folder;
		File myDir = new File(folderName);
		if (!myDir.exists()) {
			myDir.mkdirs();
		}
		this.createFrameworkSubfolder(folderName, "win32");
		this.createFrameworkSubfolder(folderName, "wince");
		this.createFrameworkSubfolder(folderName, "embedix");
	}
	
	private void createFrameworkFolders() {
		this.createFrameworkFolder("awt");
		this.createFrameworkFolder("jsp");
	}
	
	private void createAllFolders(){
		this.createAddOnsFolders();
		this.createVmFolders();
		this.createMeAppsFolders();
		this.createSslFolders();
		this.createFrameworkFolders();
	}
}
