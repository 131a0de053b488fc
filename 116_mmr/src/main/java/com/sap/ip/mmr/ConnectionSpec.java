/*
 * Holds the settings a connection is created with: user name, password, workspace sets, free-form
 * properties, the read-only flag, locale, progress monitor and the buffer-bypass flag. The
 * constructor fills defaults from the JVM: the user.name property, the default locale, and a
 * tempDir property taken from java.io.tmpdir. Getters return the live sets and Properties, and the
 * factory adds workspaces directly into the set that getWorkspaces returns.
 */
package com.sap.ip.mmr;

import com.sap.ip.mmr.applications.IProgressMonitor;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.tc.logging.Log;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Properties;
import java.util.Set;

public class ConnectionSpec {

	/**
	 * Key names for entries in the properties object; only the temp dir one is filled in here.
	 */
	public final static String PROPERTY_SERIALIZED_FILE_WRITE = "serializedFileWrite";
	public final static String PROPERTY_TEMP_DIR = "tempDir";
	
	private String userName;
	private String password;
	private Set workspaces;
	/**
	 * Has no setter; callers change it through the set that the getter returns.
	 */
	private Set workspaceUsedInSearch;
	
	private transient IProgressMonitor progressMonitor;
	private Properties properties;
			
	private boolean readOnly;

	private Locale locale;
	
	private boolean bypassingBuffers = false;
	
	public ConnectionSpec() {
		// LinkedHashSet keeps insertion order and ignores adding an equal workspace twice.
		workspaces = new LinkedHashSet();
		workspaceUsedInSearch = new LinkedHashSet();
				
		properties = new Properties();
		
		readOnly = false;
	
		locale = null;

		setUserName(System.getProperty("user.name"));
		setPassword(null);
		setLocale(Locale.getDefault());
		
		// Backslashes become forward slashes, e.g. a temp dir of C:\Temp is stored as C:/Temp.
		String tempDir = System.getProperty("java.io.tmpdir").replace('\\', '/');
		properties.put(PROPERTY_TEMP_DIR, tempDir);
	}

	public String toString() {
		return super.toString() + 
			"\n" +
			"userName='" + userName + "', " 
			+ "locale='" + locale.toString() + "'\n " 
			+ "workspaces=" + workspaces + "\n "+ "properties=" + properties;
	}

	public String getUserName() {
		return userName;
	}

	public final void setUserName(String userName) {
		this.userName = userName;
	}

	public final void setPassword(String password) {
		this.password = password;
	}

	public String getPassword() {
		return password;
	}

	public Properties getProperties() {
		return properties;
	}

	public boolean isReadOnly() {
		return readOnly;
	}

	public void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
	}

	public Locale getLocale() {
		return locale;
	}

	public final void setLocale(Locale locale) {
		this.locale = locale;
	}

	public Log createConsoleLog() {
		return Utilities.getUtilities().getConsoleLog();
	}

	/**
	 * The live set; changes made through it change this spec.
	 */
	public final Set getWorkspaces() {
		return workspaces;
	}

	public final void setWorkspaces(Set workspaces) {
		this.workspaces = workspaces;
	}

	public IProgressMonitor getProgressMonitor() {
		return progressMonitor;
	}

	public void setProgressMonitor(IProgressMonitor monitor) {
		progressMonitor = monitor;
	}

	public Set getWorkspaceUsedInSearch() {
		return workspaceUsedInSearch;
	}
	
	public boolean isBypassingBuffers() {
		return bypassingBuffers;
	}

	public void setBypassingBuffers(boolean bypassingBuffers) {
		this.bypassingBuffers = bypassingBuffers;
	}
	
}
