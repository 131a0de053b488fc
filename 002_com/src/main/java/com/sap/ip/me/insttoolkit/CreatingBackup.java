/*
 * Running status for the backup step; its toString code BACKUP is the one
 * ImageCreationStatus.fromString maps to the shared CREATING_BACKUP instance, so a status written
 * as text comes back as the same object.
 */
package com.sap.ip.me.insttoolkit;

/**
 * This class represents that state or rather the status of a image object which
 * is in the process of creating a backup. This class is used internally to 
 * display the current state of the object  on a GUI for the User.
 * 
 *  
 */
public class CreatingBackup extends Running {

	/**
	 * Returns the current Status/current state in which the installationImage Object resides.
	 * It also gets displayed on the GUI.
	 * 
	 * @return The Creation Status of the Installation Toolkit, eg: "INSTALLING"
	 * or "COMPLETED", etc.
	 */
	public String toString(){
		return "BACKUP";
	}
}
