/*
 * Backs up a web application's pub folder and restores it from saved backups. The constructor
 * turns the given real path into an absolute root and derives the pub folder under it. execute
 * copies that folder into a new timestamped backup path. restore reads a version index from the
 * request, resolves it through BackupList and copies that backup back over the root.
 */
package com.sap.ip.me.webconsole.backup;

import com.sap.ip.me.webconsole.util.QueryString;

import java.io.File;

import javax.servlet.http.HttpServletRequest;

public class Backup {


	/**
	 * Source folder for backups, formed as root plus pub; the separator check prevents a doubled
	 * separator when root already ends with one.
	 */
	private String applicationRoot="";
	private String root="";
	
	public Backup(String realPath) {
		File myFile=new File(realPath);
		String pathSeparator= File.separator;
		this.root=myFile.getAbsolutePath();
		
		if (root!=null){
			if (root.endsWith(pathSeparator))
				applicationRoot=root+"pub";
			else
				applicationRoot=root+pathSeparator+"pub";
		}
		
			
	}
	/**
	 * The backup path is <tmpdir>/WebConsole-Backups/<timestamp>/pub, and Copy.execute creates it
	 * before copying.
	 */
	public void execute() {
		Copy backup=new Copy();
		String backupPath=backup.getBackupFolder();
		backup.execute(applicationRoot,backupPath);
	}
	
	private int getVersion(HttpServletRequest request) {
		
			QueryString qString = new QueryString(request);
			int version=qString.getBackupVersion();
			return version;
					
	}
	/**
	 * The version is an index into BackupList's listing; an out-of-range index yields an empty
	 * path, which the length check skips.
	 */
	public void restore(HttpServletRequest request) {
		int version=getVersion(request);
		BackupList backupList=new BackupList();
		
		String backupPath=backupList.getBackupPath(version);
		if (backupPath.length()>1) {
			Copy backup=new Copy();
			// Backups sit in <timestamp>/pub, so copying the timestamp folder onto root recreates
			// root/pub.
			backup.execute(backupPath,root);
		}
	}
}
