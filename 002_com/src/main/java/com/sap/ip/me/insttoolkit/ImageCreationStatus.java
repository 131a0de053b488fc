/*
 * Base of the image creation states, with one shared instance per state held in constants so
 * states are compared as those instances. fromString turns a short text code into the matching
 * instance, and canBeStarted answers false unless a subclass overrides it.
 */
package com.sap.ip.me.insttoolkit;

/**
 * This class is responsible to provide the current status/state of the image
 * creation object. It also provides the methods and attributes to display them
 * on the GUI.
 * 
 */
public class ImageCreationStatus {

		public static final ImageCreationStatus NOT_STARTED  = new NotStarted();
		public static final ImageCreationStatus SYNCHRONISING  = new Synchronising();
		public static final ImageCreationStatus CREATING_BACKUP  = new CreatingBackup();
		public static final ImageCreationStatus SET_CONFIG  = new UpdatingSettings();
		public static final ImageCreationStatus COMPLETED  = new Completed();
		public static final ImageCreationStatus UNKNOWN = new Unknown();
		public static final ImageCreationStatus INSTALLING  = new InstallingVirtualClient();
		
		/**
		 * Maps the string representation of a creation status, eg: "INSTALL"
		 * or "COMPLETED", to the matching status instance.
		 * 
		 * @return the matching status, or UNKNOWN if the string is null, empty
		 * or not recognised.
		 */
		public static ImageCreationStatus fromString(String aString) {
			// Null and empty text are checked first so equals is never called on null; for example
			// fromString("SYNC") gives SYNCHRONISING while fromString("sync") gives UNKNOWN,
			// because matching is case-sensitive.
			if((null == aString) || aString.equals("")) { 
				return UNKNOWN;
			}
				
			if(aString.equals("INIT")) {
				return NOT_STARTED;					
			}
			if(aString.equals("SYNC")) {
				return SYNCHRONISING;
			}
			if(aString.equals("BACKUP")) {
				return CREATING_BACKUP;
			}
			if(aString.equals("COMPLETED")) {
				return COMPLETED;
			}
			if(aString.equals("CONFIG")) {
				return SET_CONFIG;
			}	
			if(aString.equals("INSTALL")) {
				return INSTALLING;
			}	
			return UNKNOWN;
		}
		
		/**
		 * Returns true if the current state of the object is waiting/idle/pending.
		 * @return  true/false
		 */
		public boolean canBeStarted() {
			// Default answer for every state; InstallationImage.canBeStarted delegates here
			// through the image's current status.
			return false;
		}				
}
