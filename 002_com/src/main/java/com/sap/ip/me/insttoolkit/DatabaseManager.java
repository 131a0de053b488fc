/*
 * Creates a database for an image by running the createDB.bat command with the image name as its
 * only argument and waiting for it to end; main runs this once for an image named test99.
 */
package com.sap.ip.me.insttoolkit;

import java.io.IOException;

public class DatabaseManager {

	private static final String DB_CREATE_COMMAND = "createDB.bat";
	public DatabaseManager() {		
	}

	/**
	 * Invokes the createDB.bat file to create a new database instance.
	 * 
	 * @param installationImage  image that is to be installed
	 */
	public void createDatabaseInstance(InstallationImage installationImage) {		
		// Every failure becomes an IllegalStateException: a nonzero exit code, a process that
		// cannot be started, or an interrupted wait, where the thread's interrupt flag is set
		// again before throwing.
		try {
			String installedDbName = installationImage.getName();
			Process createDbProcess = Runtime.getRuntime().exec(new String[] { DB_CREATE_COMMAND, installedDbName });
			createDbProcess.waitFor();
			int exitCode = createDbProcess.exitValue();
			if (exitCode != 0) {
				throw new IllegalStateException("Database creation failed with exit code " + exitCode);
			}
		} catch (IOException e) {
			throw new IllegalStateException("Database creation could not be started", e);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			throw new IllegalStateException("Database creation was interrupted", e);
		}
	}

	public static void main(String[] args) {
		DatabaseManager dbm = new DatabaseManager();
		InstallationImage image = new InstallationImage();
		image.setName("test99");
		dbm.createDatabaseInstance(image);
	}
}
