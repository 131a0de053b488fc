package com.sap.ip.me.insttoolkit.utils;

import java.io.IOException;

/**
 * Class for copying directories from the operating system (its command XCOPY, or the command
 * named by the setting insttoolkit.XCOPY)
 */

public class DirCopy {
	/**
	 * Copies the content of the directory sourceDir to the directory targetDir
	 * @param sourceDir full qualified name of the directory to be copied on operating system level
	 * @param targetDir full qualified name of the directory that should be the location for the copy
	 * @throws IOException if the copy command cannot be run or ends with a return code other than 0
	 */
	
	public static void copy(String sourceDir, String targetDir) throws IOException {

		// /S and /E copy subdirectories, empty ones included. /I treats the target as a directory,
		// and /Y overwrites without prompting, so the copy never waits for input.
		String[] cmd = { sourceDir, targetDir, "/S", "/E", "/I", "/Y" }; 		
		
		int returnCode = OsCommandExecuter.executeCommand(System.getProperty("insttoolkit.XCOPY", "XCOPY"), cmd);
		if (returnCode != 0) {
			throw new IOException("Copying " + sourceDir + " to " + targetDir + " failed with return code " + returnCode);
		}
	}
}
