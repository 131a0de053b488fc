/*
 * Runs one installation step that either runs a capped number of synchronisation cycles for a
 * configured user or deletes that user and its files under the image root. execute picks the path
 * from deleteTechUser. Each cycle adds the user if absent, logs on, sets the sync password when no
 * credential is available, synchronises with the backend and logs out. Logon errors, sync-password
 * errors and cycles that end without syncSuccessful set are reported by creating marker files in
 * imageRoot. syncSuccessful is set only by actionPerformed and never reset, so once set it stops
 * the damaged marker for every later cycle.
 */
package com.sap.ip.me.itool;

import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.services.IOUtils;
import com.sap.ip.me.api.sync.SyncEvent;
import com.sap.ip.me.api.sync.SyncEventListener;
import com.sap.ip.me.api.sync.SyncManager;
import com.sap.ip.me.api.sync.SyncPasswordException;
import com.sap.ip.me.api.user.LogonException;
import com.sap.ip.me.api.user.User;
import com.sap.ip.me.api.user.UserManager;
import com.sap.ip.me.core.ConversationId;
import com.sap.ip.me.core.ConversationIdHandler;
import com.sap.ip.me.core.UserManagerImpl;
import com.ixnolor.web.liTS.util.reg.WafRegistry;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.PropertyResourceBundle;

/**
 * Installation Step, that inits an application cache for an MDF based application.
 */
public class InstStepSyncForApplications extends InstallationStep implements SyncEventListener {
	private String userName;
	private String password;
	private String imageRoot;
	private boolean syncSuccessful = false;
	private transient Trace trace;
	private int logLevel;
	/**
	 * Stays 0 unless the property gives a value, in which case execute runs no cycle at all.
	 */
	private int numberOfSyncCycles; 
	public static final int MaxNumberOfSyncCycles =2;

	private boolean deleteTechUser;

	private String dataFolder =  "data";
	
	public InstStepSyncForApplications(PropertyResourceBundle conf, Object context) {
		super(conf, context);
	}

	void initFromContext(Object context) {
		// it is not used
	}

	void initFromProperties(PropertyResourceBundle properties) {
		userName = properties.getString(INSTALL_PARAM_USER_NAME);
		password = properties.getString(INSTALL_PARAM_USER_PASSWORD);
		imageRoot = properties.getString(INSTALL_PARAM_IMAGE_ROOT);
		if (properties.getString(INSTALL_PARAM_DELETE_TECH_USER) != null) {
			deleteTechUser = "true".equalsIgnoreCase(properties.getString(INSTALL_PARAM_DELETE_TECH_USER));
		} 
		if (properties.getString(INSTALL_PARAM_NUMBER_OF_SYNC_CYCLES) != null) {
			numberOfSyncCycles = Integer.parseInt(properties.getString(INSTALL_PARAM_NUMBER_OF_SYNC_CYCLES));
		}
		// Caps the count, so a configured 5 becomes 2; zero or negative values are kept and give
		// no cycles.
		if (numberOfSyncCycles > MaxNumberOfSyncCycles) {
			numberOfSyncCycles = MaxNumberOfSyncCycles;
		}
	}
	
	private void deleteTechUser() {

		// trace is assigned here as well as in _execute, because deleteConvIdFolder logs through
		// it.
		trace = Trace.getInstance("MI");
		ConversationIdHandler conv = ConversationIdHandler.getInstance();
		UserManagerImpl userManager = (UserManagerImpl) UserManager.getInstance();
		User techUser = userManager.getUser(userName);
		// The conversation ids are read while the user still exists in the user manager, before
		// deleteUser removes it.
		ConversationId[] convIds = conv.getAllConversationIdsForUser(techUser);
		userManager.deleteUser(techUser);
		for (int i=0; i<convIds.length; i++) {
			deleteConvIdFolder(convIds[i].getId());
			deleteConvIdFiles(convIds[i].getId());
			// Runs once per conversation id, and its result does not depend on the id; with no ids
			// it never runs.
			deleteUconfigFolder();
		}
	}
	private void deleteUconfigFolder() {
		File uconfigFile = new File(imageRoot + File.separator + "settings");

		if (uconfigFile.exists()) {
		    	File[] fileNames = uconfigFile.listFiles();
		    	for (int i=0; i<fileNames.length; i++) {
		    		// Prefix match on the file name, so every settings file whose name begins with
		    		// userName is removed.
		    		if ( fileNames[i].getName().startsWith(userName)) {
		    			fileNames[i].delete();
		    		}
		    	}
			
		}
	}

	private void deleteConvIdFiles(String id) {
		File convIdFolder = new File(imageRoot + File.separator + "settings" + File.separator + "covIds");
		
		if (convIdFolder.exists()) {
		    	File[] fileNames = convIdFolder.listFiles();
		    	for (int i=0; i<fileNames.length; i++) {
		    		// Removes each file in the covIds folder whose name begins with the
		    		// conversation id.
		    		if ( fileNames[i].getName().startsWith(id)) {
		    			fileNames[i].delete();
		    		}
		    	}
			
		}
	}

	private void deleteConvIdFolder(String convId) {
		File convIdFolder = new File(imageRoot + File.separator + dataFolder + File.separator + convId);
		boolean success ;
		
		if (convIdFolder.exists()) {
			// Removes imageRoot/data/<convId> with its content; a failure is only traced and does
			// not stop the loop.
			success = IOUtils.deleteDirectoryRecursively(convIdFolder);
			if (!success) {
				trace.log(90, "Error while deleting conversation Ids folder of the Tech User \"" + userName + "\" of MDK");
			}
		}
	}
	/* (non-Javadoc)
	 * @see com.sap.ip.me.itool.InstallationStep#execute()
	 */
	public void execute() {

		if (!deleteTechUser) {
			for (int i=0; i < numberOfSyncCycles; i++) {
				_execute();
			}
		}
		else {
			deleteTechUser();
		}
	}
	
	
	/**
	 * Runs one synchronisation cycle for the installation image.
	 */
	public void _execute() {
		UserManagerImpl userManager = (UserManagerImpl) UserManager.getInstance();
		SyncManager syncManager = SyncManager.getInstance();
		
		trace = Trace.getInstance("MI");
		
		try {
            if (null == userManager.getUser(userName)) {
            	trace.log(90, "Adding user " + userName +  " for installation image.");
                userManager.addNewUser(userName, password, password);
            }
            
            trace.log(90, "Logging on user "+ userName +" for installation image.");
            userManager.logOnUser(userName, password);
            
            if (!syncManager.isSyncCredentialAvailable()) {
                trace.log(90, "Setting sync password for user " + userName);
                userManager.setSyncPasswordOfCurrentUser(password);
            }
            
            trace.log(90, "Starting synchronisation for installation image.");
            WafRegistry wafRegistry = new WafRegistry();
            wafRegistry.notifyR3();
            syncManager.synchronizeWithBackend();
            trace.log(90, "Logging out user "+ userName);
            userManager.logOutCurrentUser();
        }
        catch (LogonException e){
        	notifyInstallationServer(e);
        }
        catch (SyncPasswordException e) {
        	notifyInstallationServer(e);
        }
		finally {
			// Runs after both normal completion and the caught exceptions, so a failed logon
			// writes the logon marker and also the sync marker unless syncSuccessful was already
			// set.
			if (!syncSuccessful) notifyInstallationServer(null, INSTALL_SYNC_DAMAGED);
		}
	}

	private void notifyInstallationServer(SyncPasswordException e) {
		// The marker path is the image root joined with the marker name by a forward slash.
		String lockFileName = imageRoot+"/"+INSTALL_SYNC_PASSWORD_ERROR;
		notifyInstallationServer(e, lockFileName);
	}

	private void notifyInstallationServer(LogonException e) {
		String lockFileName = imageRoot+"/"+INSTALL_LOGON_ERROR;
		notifyInstallationServer(e, lockFileName);
		
	}

	private void notifyInstallationServer(Exception e, String lockFileName) {
		try {
			writeLockFile(lockFileName);
		} catch (IOException ioException) {
			// e is null on the sync-damaged path, so then the IOException itself is traced.
			writeTraceFatal(e != null ? e : ioException);
		}
		
	}
	/**
	 * @param lockFileName
	 * @throws IOException
	 */
	private void writeLockFile(String lockFileName) throws IOException {
		FileOutputStream fos;
		File f = new File(lockFileName);
		// An existing marker is left untouched, so repeated failures over several cycles create it
		// once; its content is its own path.
		if (!f.exists()) {
			fos = new FileOutputStream(lockFileName);
			PrintStream p = new PrintStream(fos);
			p.println(lockFileName);
			p.flush();
			p.close();
			fos.close();
		}
	}

	private void writeTraceFatal(Exception e) {
		trace.log(10, "Installation Image corrupted due to occurance of " + e.getClass().getName());
	}

	/**
	 * @see com.sap.ip.me.api.sync.SyncEventListener#actionPerformed(com.sap.ip.me.api.sync.SyncEvent)
	 */
	public void actionPerformed(SyncEvent event) {
		// Only events of type 2 count as success; any other type leaves the flag as it is.
		if (event.getType() != 2) {
			return;
		}
		syncSuccessful = true;
	}

}
