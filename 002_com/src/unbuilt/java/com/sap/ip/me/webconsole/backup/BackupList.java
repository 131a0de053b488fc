/*
 * Lists the backup folders kept under WebConsole-Backups in the temp directory, sorts them, and
 * turns an index into that list into a full backup path.
 */
package com.sap.ip.me.webconsole.backup;

import com.sap.ip.me.webconsole.util.Sort;

import java.io.File;

public class BackupList {

	private String backupDir="";
	private String pathSeparator="";
	
	public BackupList() {
		String dir=System.getProperty("java.io.tmpdir");
		File backupDirectory=new File("");
		pathSeparator= File.separator;
		
		if (dir!=null){
			if (dir.endsWith(pathSeparator))
				backupDir=dir+"WebConsole-Backups";
			else
				backupDir=dir+pathSeparator+"WebConsole-Backups";
		}
				
	}
	
	public String[] get() {
		
		File dir=new File(backupDir);
		String[] files=dir.list();
		// File.list gives null when the folder is absent or not a directory; a one-element array
		// holding an empty string is returned instead.
		if (files==null) {
			String[] dummy={""};
			return dummy;
		}
		
		
		Sort.sortStrings(files);
		return files;
	}
	
	public String getBackupPath(int version) {
		
		String[] files=get();
		String backupPath="";
		// A negative or too-large index leaves the path empty.
		if (version>=0 && version<files.length)
			backupPath=backupDir+pathSeparator+files[version];
		
		return backupPath;
	}
}
