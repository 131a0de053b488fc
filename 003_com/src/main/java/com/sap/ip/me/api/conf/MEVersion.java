package com.sap.ip.me.api.conf;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * This class contains build specific information.<br>
 *
 * <h3>The version</h3>
 * It is read from the build number file, which is looked up as a resource first and
 * in the installation directory otherwise.
 * If this file does not exist, is not readable, or the version cannot be parsed by this class, the following values are assumed:
 * <ul>
 * <li><b>Main version</b>: the initial main version, which defaults to <code>"251300"</code></li>
 * <li><b>Build</b>: <code>"XXXX"</code></li>
 * <li><b>Full name</b>: <code>"MI 2.5 SP 13 Patch 00 Build "</code> followed by the build</li>
 * </ul>
 */
public final class MEVersion {

	/**
	 * Main version, will default to the initial main version in case of problems.
	 */
	private static String mainVersion = null;
	
	/**
	 * Main version read from the installation directory, will default to <code>"251300"</code> in case of problems.
	 */
	private static String initialMainVersion = null;

	/**
	 * Build, will default to <code>"XXXX"</code> in case of problems.
	 */
	private static String build = null;

	/*Variable to store the full name of the version. Will be initialized lazily*/
	private static String fullName = null;

	/**
	 * Returns the main version of release as <code>String</code>.
	 * <b>Note that the version string might change between library releases.</b>
	 *
	 * @return the main version of mobile engine, as <code>String</code>.
	 */
	public static final String getMainVersion() {
		// After one readBuildFile call all four fields are non-null, so only the first call of any
		// getter reads the files.
		if (mainVersion == null) {
			readBuildFile();
		}

		return mainVersion;	
	}
	
	/**
	 * Returns the main version as read from the build number file in the installation directory.
	 *
	 * @return the initial main version, as <code>String</code>.
	 */
	public static final String getInitialMainVersion() {
		if(initialMainVersion == null) {
			readBuildFile();
		}
		
		return initialMainVersion;
	}
	
	/**
	 * Returns the <code>String</code> representing the build changeset number.
	 *
	 * @return the <code>String</code> representing the build changeset number.
	 */
	public static final String getBuild() {
		if (build == null) {
			readBuildFile();
		}

		return build;
	}

	/**
	 * Returns a version <code>String</code> consisting of the full version line and build. 
	 * <b>Note that the version string might change between library releases.</b>
	 *
	 * @return a string representing product version and build number.
	 */
	public static final String getFullName() {
		if (fullName == null) {
			readBuildFile();
		}

		return fullName;
	}

	/**
	 * Get the buildno.txt file from the JAR file as a resource.
	 * If not existing try to get the file from the installation directory specified
	 * in the <code>Configuration</code> class.
	 */
	private static void readBuildFile() {
		InputStream buildnoStream = null;
		try {
			buildnoStream = 
				Configuration.getInstance().getClass().getResourceAsStream("/com/sap/ip/me/buildno.txt");
		} 
		catch (Exception ex) {
			// A failing resource lookup or Configuration.getInstance() is treated like a missing
			// resource, and the installation-directory file is tried next.
			System.err.println("Cannot get build number file as resource");
			buildnoStream = null;
		}

		if (buildnoStream == null) {
			buildnoStream = getBuildNoTxtFileInputStream();
		}		

		//now try to parse the build file and fill that information into the variables, if successful
		try {
			if (buildnoStream != null) {
				String line = null;				
			
				BufferedReader reader = new BufferedReader(new InputStreamReader(buildnoStream));
																																
		        //each of the following information are used as string		
				//1st line contains main version of release		
				line = reader.readLine();	
				if(line != null) {
					// A blank line yields "" rather than null, so the default main version does
					// not replace it.
					mainVersion = line.trim();
				}
	            
				//2nd line contains changeset identifier
				line = reader.readLine();
				if(line != null) {
					build = line.trim();
				}
	
				//3rd line contains full version line
				line = reader.readLine();			
				if(line != null) {
					// readLine returns null for every line after the end, so a third line implies
					// a second one and build is already set here.
					fullName = line.trim() + " Build " + build ;
				}	
	            
				reader.close();
			}
		}
		catch (Exception e) {
			System.err.println("Build number cannot be parsed");
		}

		// The installation-directory file is always opened again here, even when the resource was
		// found above. initialMainVersion comes only from that file, so with no resource the same
		// file is read twice.
		buildnoStream = getBuildNoTxtFileInputStream();
		
		try {
			if (buildnoStream != null) {
				String line = null;				
			
				BufferedReader reader = new BufferedReader(new InputStreamReader(buildnoStream));
																																
				//1st line contains main version of release		
				line = reader.readLine();	
				if(line != null) {
					initialMainVersion = line.trim();
				}
	            																
				reader.close();
			}
		}
		catch (Exception e) {
			System.err.println("Build number cannot be parsed");
		}
		
		if(initialMainVersion == null) 
			initialMainVersion = "251300";
			
		//set default values in case that there are any problems with the file
		if (mainVersion == null) {
			// mainVersion falls back to initialMainVersion, so initialMainVersion must get its own
			// default first. The result is the installation file's first line or "251300".
			mainVersion = initialMainVersion;
		}

		if (build == null) {
			build = "XXXX";
		}

		if (fullName == null) {
			// This runs after the build default, so a missing file gives "MI 2.5 SP 13 Patch 00
			// Build XXXX".
			fullName = "MI 2.5 SP 13 Patch 00 Build " + build;
		}
	}
	/**
	 * Simple helper method that returns a <code>FileInputStream</code> to the build number
	 * file in the directory retrieved from <code>Configuration.getInstallationDirectory</code>.
	 * @return a <code>FileInputStream</code> to the build number file, if this file exists, is readable, and the installation can be retrieved via <code>Configuration</code>,
	 * <code>null</code> otherwise.
	 */
	private static InputStream getBuildNoTxtFileInputStream() {
		String installationDirectory = Configuration.getInstallationDirectory();
		
		InputStream buildnoStream;
		if (installationDirectory == null) {
			System.err.println("Cannot get installation directory");
			buildnoStream = null;
		}
		else {
			// The extra 12 chars are the separator plus "buildno.txt", which is 1 + 11.
			StringBuffer filename = new StringBuffer(installationDirectory.length() + 12);
			filename.append(installationDirectory).append(File.separatorChar).append("buildno.txt");
			
			try {
				buildnoStream = new FileInputStream(filename.toString());
			} 
			catch (FileNotFoundException filenotfound) {
				// A missing file yields null, and the caller then falls back to the default
				// values.
				System.err.println("Cannot read build number file");
				buildnoStream = null;
			}
		}
		
		return buildnoStream;
	}
	
	
}
