/*
 * Keeps one backup copy of an application's merepmeta.xml at metadatabackup/<application
 * name>/merepmeta.xml below the installation directory, written either from a zip entry or from an
 * existing file, and finds it again by application name.
 */
package com.sap.ip.me.core;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.services.IOUtils;

import java.io.File;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * The class <code>MetaDataBackupHelper</code> stores a copy of the
 * merepmeta.xml file for each application in a backup directory below the
 * installation directory, from where the latest copy can be requested again.
 */
public class MetaDataBackupHelper {
    
	/**
	 * Resolved once when the class loads; only the constructor creates the directory, with a
	 * single-level mkdir.
	 */
	private static final File backupDir;
	
	static {
		backupDir = new File(Configuration.getInstallationDirectory(), "metadatabackup");
	}
		
	public MetaDataBackupHelper() {
		if ( !backupDir.exists() ) {
			backupDir.mkdir();
		}
		
	}
	
	/**
	 * Saves a copy of the provided MetaData zip entry to the backup directory.
	 * 
	 * @param msdName the name of the application
	 * @param zip the zip file containing the entry
	 * @param sourceEntry the meta data entry in the zip file
	 */
	public void saveMetaDataCopyForMSD(String msdName, ZipFile zip, ZipEntry sourceEntry) {
		// Each application maps to one fixed target file, so every save for the same name aims at
		// the same path; extraction errors are only traced.
		File copyDir = new File(backupDir, msdName);
		if ( !copyDir.exists() ) {
			copyDir.mkdir();
		}
		File metaFileCopy = new File (copyDir, "merepmeta.xml");
				
		try {
			IOUtils.extractZipFile(zip, sourceEntry, metaFileCopy.getAbsolutePath());
		} catch (IOException e) {
			Trace.getInstance("MI/Deployment").logException(e);
		}
	}

	/**
	 * Saves a copy of the provided MetaData file to the backup directory.
	 * 
	 * @param msdName the name of the application
	 * @param f the original file
	 */
	public void saveMetaDataCopyForMSD(String msdName, File f) {
		File copyDir = new File(backupDir, msdName);
		if ( !copyDir.exists() ) {
			copyDir.mkdir();
		}
		File metaFileCopy = new File (copyDir, "merepmeta.xml");
				
		try {
			// Copies the given file to the fixed backup path, passing 512 through to copyFile;
			// copy errors are only traced.
			IOUtils.copyFile(f, metaFileCopy, 512);
		} catch (IOException e) {
			Trace.getInstance("MI/Deployment").logException(e);
		}
	}
	
	/**
	 * Returns the latest backup of the merepmeta.xml file for a particular MSD
	 * 
	 * @param msdName the application name
	 * @return the meta data file or null, if there is no meta data file for the given application
	 */
	public File getMetaDataCopyForMSD(String msdName) {
		File copyDir = new File(backupDir, msdName);
		if ( !copyDir.exists() ) {
			Trace.getInstance("MI/Deployment").log(90, "Directory " + copyDir.getAbsolutePath() + " does not exist");
			return null;
		}
		// The directory listing is scanned for any name equal to merepmeta.xml ignoring case, so a
		// copy whose name differs only in case is also found.
		String[] filenames = copyDir.list();
		for (int i=0; i< filenames.length; i++) {
			if ( filenames[i].toLowerCase().equalsIgnoreCase("merepmeta.xml") ) {
				File f = new File (copyDir, filenames[i]);
				Trace.getInstance("MI/Deployment").log(90, f.getAbsolutePath() + " found for MSD " + msdName);
				return f;
			}
		}
		Trace.getInstance("MI/Deployment").log(90, "merepmeta.xml not found for MSD " + msdName);
		return null;
	}
	
}
