/*
 * Runs setup.exe from locationOfSetup, passing targetDirectory as its one argument, and waits for
 * it to end. It reports to the session by constructing MiInstallationEvent objects:
 * "MI_INSTALL_BEGIN" first, then "MI_INSTALL_FAILED" for exit code -3, an IOException or an
 * interruption, and otherwise "MI_INSTALL_COMPLETED".
 */
package com.sap.ip.me.insttoolkit.session;

import com.sap.ip.me.insttoolkit.events.MiInstallationEvent;

import java.io.IOException;

public class InstallMI {
	String locationOfSetup;
	String targetDirectory;

	public InstallMI(String locationOfSetup, String targetDirectory) {
		this.locationOfSetup = locationOfSetup;
		this.targetDirectory = targetDirectory;
	}
	
	public void runInSession(ImageCreationSession session) {
		try {
		String[] args = {new StringBuffer().append(locationOfSetup).append("\\setup.exe").toString(), targetDirectory};
		new MiInstallationEvent(session, "MI_INSTALL_BEGIN");
		Process startedProgram = Runtime.getRuntime().exec(args);
		startedProgram.waitFor();
		int result = startedProgram.exitValue();
		// Only -3 counts as failure; any other exit code, including other non-zero ones, is
		// reported as completed.
		if(result == -3) {
			new MiInstallationEvent(session, "MI_INSTALL_FAILED");
		}
		else {
			new MiInstallationEvent(session, "MI_INSTALL_COMPLETED");
		}
		}
		catch (IOException e) {
			new MiInstallationEvent(session, "MI_INSTALL_FAILED");
			e.printStackTrace();
		}
		catch (InterruptedException e) {
			new MiInstallationEvent(session, "MI_INSTALL_FAILED");
			e.printStackTrace();
		}
		
	}
	

}
