package com.sap.ip.me.core;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.logging.AppLog;
import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.runtime.Application;
import com.sap.ip.me.apps.InstallationScenarioApplicationType;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

/** Objects of this class contain all meta information available for a mobile
 *  application: namespace, name, version, type, the entrypoint class, installed
 *  files, properties, customizing values and dependencies.
 */
public class MobileSolutionDescriptor implements Serializable 
{
	
	/**
	 * Fixed serial version UID, so instances written by this class stay readable only as long as
	 * the persisted fields stay compatible.
	 */
	static final long serialVersionUID = -4189844749551416641L;
	private String namespace;
	private String name;
	private String version;
	/**
	 * Null after deserialization because it is transient, so read it through getId(), never
	 * directly.
	 */
	private transient String id;  // not persisted, depends on namespace, name and version & re-calculated in getId()
	private String description;
	/**
	 * Null after deserialization; getType() rebuilds it from typeClassname by reflection.
	 */
	private transient ApplicationType type; // not persisted, can be gathered from typeClassname in getType()    
	private Vector installedFiles; 
	private boolean visible;
	private boolean ownFrame;
	private boolean installed;
	private boolean failed = false;
	private boolean incomplete;
	private boolean clientInstallerArchive = false;
	private String targetClassname; 
	private String typeClassname;
	private Hashtable listOfProperties;
	private Hashtable listOfCustomizing;
	private boolean usingSmartSync;
	private String webDynproApplicationName = "";
	private String webDynproProjectName = "";
	private Vector listOfDependency;
	private boolean installationFileAlreadyDownloaded;
	private static final String INITIALDATAVALUESACCEPTED = "INITVALUE";
	static final String DATA_VISIBLE_SHARED = "DATA_VISIBLE_SHARED";

	
	/**
	 * Constructs a new object with the given values.
	 *  @param namespace Namespace of the application
	 *  @param name Name of the application
	 *  @param version Version information of the application
	 *  @param description Text describing the application
	 *  @param type Type of the application
	 *  @param targetClassname The fully qualified name of the class that will be started when the application is accessed (= the entrypoint)
	 *  @param visible True if the application is visible to the user (i.e. will be listed in application list)
	 *  @param installed True if the underlying classes etc. of the application are already present
	 * 
	 *  @param incomplete <code>true</code> if this MSD was retrieved from the inbound properties.  
	 *   This means that not all the properties  may have value.
	 *
	 */
	
	public MobileSolutionDescriptor(String namespace,
		    String name,
		    String version,
		    String description,
		    ApplicationType type,
		    String targetClassname,
		    boolean visible,
		    boolean installed,
		    boolean incomplete)
	{
		// Null namespace, name and version become "", so setId() and getId() never meet a null
		// part.
		this.namespace = namespace != null ? namespace : "";
		this.name = name != null ? name : "";
		this.version = version != null ? version : ""; 
		// Must run after the three fields above are set, because the id is derived from them.
		setId();
		this.description = description != null ? description : "";
		this.targetClassname = targetClassname;
		this.type = type;
		// With a null type the class name is "", and getType() then resolves a type only for the
		// framework MSD.
		this.typeClassname = type != null ? type.getClass().getName(): "";       
		this.visible = visible;        
		this.installed = installed;
		this.incomplete = incomplete;
		this.ownFrame = false;
		this.installedFiles = new Vector();
		this.listOfProperties = new Hashtable();
		this.listOfCustomizing = new Hashtable();
		this.listOfDependency = new Vector();
		this.usingSmartSync = false;
		this.installationFileAlreadyDownloaded = false;
		clientInstallerArchive = false;
		failed = false;
	}

	
	/**
	 * Constructs a new object with the given values.
	 *  The namespace of this MSD will be "".
	 *  @param name Name of the application
	 *  @param version Version information of the application
	 *  @param description Text describing the application
	 *  @param type Type of the application
	 *  @param targetClassname The fully qualified name of the class that will be started when the application is accessed (= the entrypoint)
	 *  @param visible True if the application is visible to the user (i.e. will be listed in application list)
	 *  @param installed True if the underlying classes etc. of the application are already present
	 * 
	 *  @param incomplete <code>true</code> if this MSD was retrieved from the inbound properties.  
	 *   This means that not all the properties  may have value.
	 *
	 */
		    
	public MobileSolutionDescriptor(String name,
	    String version,
	    String description,
	    ApplicationType type,
	    String targetClassname,
	    boolean visible,
		boolean installed,
		boolean incomplete)
	{
		// Namespace is always "" here, so the id starts with "_", e.g. name "App", version "1"
		// gives "_APP_1".
		this("",name,version,description,type,targetClassname,visible,installed,incomplete);
	}
	/**
		* Constructs a new object with the given values.
		* This constructor is used to store a dependency in the MSD
		* to fill out the MSD for a solution
		*  @param nameSpace namespace of the application
		*  @param name Name of the application
		*  @param version Version information of the application
		*/
		
	public MobileSolutionDescriptor(String nameSpace,
		String name,
		String version)
	{
		// Dependency form: no type, no target class, invisible, not installed, and marked
		// incomplete.
		this(nameSpace, name, version, "", null, "", false, false, true);
	}	
	/**
	 * Returns the namespace of the application
	 * @return Namespace of the application
	 */
	public String getNamespace()
	{
		return namespace;
	}

	/**
	 * Returns the name of the application
	 * @return Name of the application
	 */
	public String getName()
	{
		return name;
	}

	/**
	 * Returns the version info of the application
	 * @return Version info of the application
	 */    
	public String getVersion()
	{
		return version;
	}
	
	/**
	 * Returns the id of the application.
	 *
	 * @return id as <namespace>_<name>_<version> in upper case
	 */    
	public String getId() {
		// Recomputed lazily because the transient id is null after deserialization.
		if (id == null) {
			setId();
		}
		return id;
	}

	/**
	 * Returns the description of the application
	 * @return Description of the application
	 */
	public String getDescription()
	{
		return description;
	}

	/**
	 * Sets the description of the application
	 * @param newDescription New description of the application
	 */
	public void setDescription( String newDescription )
	{
		description = newDescription;
	}

	
	/**
	 * Returns the type of the application
	 * @return Type of the application
	 * @throws com.sap.ip.me.core.UnknownApplicationTypeException 
	 * The application type could not be instantiated from the type classname.
	 */
	public ApplicationType getType() throws UnknownApplicationTypeException
	{
		// A type is resolved only once and then cached; setType() replaces the cached value.
		if (type==null) {
			// First try to get the classname for the type if something is specified.
			if ( (typeClassname != null && typeClassname.length() != 0) ||
					!ApplicationManager.getInstance().getFrameworkName().equalsIgnoreCase(name)) {
				// Normal case: someone set a value
				try
			  {
			    // A null or empty class name fails here and ends in the catch block, whose message
			    // then names the TYPE property instead of a class.
			    Class appl = Class.forName(typeClassname);
			    // The class needs a public no-argument constructor and must implement
			    // ApplicationType, otherwise the cast or instantiation fails.
			    type = (ApplicationType) appl.newInstance();
			  }
			  catch (Exception ex)
			  {   
			    if (typeClassname != null && !typeClassname.equals("")) {
			    	throw new UnknownApplicationTypeException(typeClassname,ex.getMessage());
			    } else {
			    	// If type is null, then throw exception for MSD property
			    	String type = (String)listOfProperties.get("TYPE");
				    throw new UnknownApplicationTypeException("Application type classname was null",
				    						"An application type for MSD property " + type +
				    						" is not available. Therefore the installation of " +
				    						this.getName() + " cannot be executed. " +
				    						"Please contact your system administartor");	    
			    }
			  }
			} else {
				// No value so this is a framework MSD: set the type directly
				type = new FrameworkApplicationType();
			}
		} 
		return type;
	}

	
	/**
	 * Sets the type of the application
	 * @param newType New type of the application
	 * @throws com.sap.ip.me.core.UnknownApplicationTypeException is thrown
	 * if the given ApplicationType is invalid(instanceof equals null). 
	 */
	public void setType( ApplicationType newType ) 
		throws UnknownApplicationTypeException
	{
		if (newType != null && newType instanceof ApplicationType) {
			type = newType;
			// Keeps typeClassname in step with type, so the type can be rebuilt after
			// deserialization.
			typeClassname = newType.getClass().getName();
		} else {
			throw new UnknownApplicationTypeException(newType==null?"":
				newType.getClass().getName(), 
				"Application type cannot be set because it is unknown or null.");

		}			
	}

	
	/** Returns all files that have been installed on the client device for this application. 
	 *  @return All files installed
	 */
	public String [] getInstalledFiles()
	{
		// Returns a copy, so changing the array does not change the installed file list.
		String result[] = new String[installedFiles.size()];
		installedFiles.copyInto(result);
		return result;
	}

	
	/** Adds a files to the list of files that have been installed
	 *  @param filename Name of the installed file
	 */
	public void addInstalledFile(String filename)
	{
		installedFiles.addElement(filename);
	}    
	
	
	/** Removes a file from the list of files that have been installed
	 *  @param filename Name of the installed file
	 */
	public void removeInstalledFile(String filename)
	{
		// Removes only the first equal entry; duplicates added twice stay once.
		installedFiles.removeElement(filename);
	}

	/** Returns the application instance refeneced by this application. 
	 *  @return Application
	 *  @throws com.sap.ip.me.core.ApplicationNotAvailableException 
	 */
	public Application getApplication() throws ApplicationNotAvailableException
	{
		//Special scenario for instantiating both SMI/WD Lite
		if(getTargetClassname()==null || getTargetClassname().equals("")){
			// Without a target class, only LITS and Web Dynpro types get a built-in application
			// object. A failed type lookup is only logged, and for any other type the method goes
			// on to load the empty class name, which ends in ApplicationNotAvailableException.
			try {
				if (getType() instanceof LitsApplicationType)
					return (Application) new MicroItsApplicationImpl(getName());
				else if (getType() instanceof WebDynproApplicationType)
					return (Application) new WebDynproApplicationImpl(getName());
			} catch (UnknownApplicationTypeException uapptype) {
				AppLog.getInstance("MI/Core").logException(uapptype,true);
			}
		}
		
		ClassLoader l = getClass().getClassLoader();
		// A null class loader means this class came from the bootstrap loader, so Class.forName is
		// used instead.
		if (l == null) {
			
			try
		  {  
		    Class appl = Class.forName(this.targetClassname);
		    Application result = (Application)appl.newInstance();  
				return result;
		  }
		  catch (Exception ex)
		  {
			  AppLog.getInstance("MI/Core").logException(ex);
			  throw new ApplicationNotAvailableException(this.name,this.targetClassname, ex.getMessage());
		  }

		} else {
			try
	
			{    
				// Loads the target through the loader of this class, so the target class must be
				// visible to it.
				Class appl = l.loadClass(this.targetClassname);  
				Application result = (Application)appl.newInstance();   
				return result;
			}
			catch (Exception ex)
			{
				AppLog.getInstance("MI/Core").logException(ex);
				throw new ApplicationNotAvailableException(this.name,this.targetClassname, ex.getMessage());
			}
		}
	}

	
	/**
	 * Sets if the application should be visible in the
	 * list of all available applications.
	 * @param visible True if this application should be visible in the user list
	 */
	public void setVisible( boolean visible )
	{
		this.visible = visible;
	}


	/**
	 * Returns if the application should be visible in the
	 * list of all available applications.
	 * @return True if this application should be visible in the user list
	 */
	public boolean isVisible()
	{
		return visible;
	}
	
	/**
	 * Sets if the application is not completely download yet.
	 * @param incomplete True if this application metadata is incomplete
	 */
	public void setIncomplete( boolean incomplete )
	{
		this.incomplete = incomplete;
	}


	/**
	 * Returns if the application is not completely download yet.
	 * @return True if this application metadata is incomplete
	 */
	public boolean isIncomplete()
	{
		return incomplete;
	}
	
	/**
	 * Returns true if this application is a client installer archive.
	 * @return true if this application is a client installer archive
	 */
	
	public boolean isClientInstallerArchive()
	{
		return clientInstallerArchive;
	}
		
	/**
	 * Returns true if this an applications if failed installation 
	 * @return ture if the MSD is failed
	 */
	public boolean isFailed()
	{
		return failed;
	}
	
	/**
	 * Sets this an applications whose installation has failed 
	 */
	public void setInstallationFailed()
	{
		failed = true;
	}
	
	/**
	 * Sets this archive as a client installer archive 
	 */
	
	public void setClientInstallerArchive()
	{
		clientInstallerArchive=true;
	}
	/**
	 * Returns if the application is defined in a frame for the whole frame width.
	 * @return True if this application should be displayed in a frame for the whole page width.
	 */
	public boolean isOwnFrame()
	{
		return ownFrame;
	}


	/**
	 * Sets if the application is defined in a frame for the whole frame width.
	 * @param ownFrame True if this application should be displayed in a frame for the whole page width.
	 */
	public void setOwnFrame( boolean ownFrame )
	{
		this.ownFrame = ownFrame;
	}


	/** Return the information if this mobile solution descriptor describes an application
	that is already installed.
	@return value Whether the application associated with this mobile solution descriptor
	is already installed.
	*/
	public boolean isInstalled()
	{
		return this.installed;
	}


	/** Sets the information whether if the application described by this mobile
	solution descriptor is installed(<code>true</code>) or not(<code>false</code>).
	@param value <code>true</code> if the application is installed on the local
	device, <code>false</code> otherwise
	*/
	public void setInstalled(boolean value)
	{
		this.installed = value;
	}
	
	
	/**
	 * Returns the full qualified classname of the target class. The
	 * target class is the class which will be loaded by the class
	 * loader to start this application and has to implement the
	 * interface com.sap.ip.me.api.runtime.Application.
	 * @return Full qualified classname of the target class.
	 */
	public String getTargetClassname()
	{
		return targetClassname;
	}


	/**
	 * Sets the full qualified classname of the target class. The
	 * target class is the class which will be loaded by the class
	 * loader to start this application and has to implement the
	 * interface com.sap.ip.me.api.runtime.Application.
	 * @param classname Full qualified classname of the target class.
	 */
	public void setTargetClassname(String classname)
	{
		targetClassname = classname;
	}


	/** Returns the information describing this object.
	 *  @return Description of this object as a String
	 */
	 public String toString()
	 {
		StringBuffer b = new StringBuffer();
		b.append("Name: ").append(this.getNamespace());
		b.append(" / ").append(this.getName()).append(" (V. ").append(this.getVersion()).append("), ");
		// Prints typeClassname rather than calling getType(), so toString() never triggers
		// reflection or throws.
		b.append("Target=").append(this.getTargetClassname()).append(", Type=").append(typeClassname);
		return b.toString();		
	 }
	
	/**
	 * Identity is the id alone; description, type, flags and properties do not affect equality.
	 */
	public boolean equals(Object other){
		if(other==null)return false;
		else return other instanceof MobileSolutionDescriptor &&
			(this.getId().equalsIgnoreCase( ((MobileSolutionDescriptor)other) .getId()));
	}
	
	public int hashCode(){
		return getId().hashCode();
	}

    /** Returns the value for the key passed.
     *  @param key key for which value is to be returned
     *  @return value Value for the key
     */
	public String getPropertyValueForKey(String key){
		// A missing key gives "", never null; a stored empty value and a missing key look the
		// same.
		String returnValue = (String)listOfProperties.get(key);
		if(returnValue == null)
			return "";
		else
			return returnValue;
	}

	/**Returns the value for the key passed from the customizing block. 
	 * @param key key for retrieving the value from the customizing block.
     * @return value for the key passed.
	 */
	public String getCustomizingValueForKey(String key) {
		String returnValue = (String)listOfCustomizing.get(key);
		if (returnValue == null)
			return "";
		else
			return returnValue;
	}
	/** Sets the value for the key passed.
	 * @param key key for which value has to be set.
	 * @param value corresponding value for the key passed.
	 */
	public void setPropertyValue(String key, String value){
		// Hashtable rejects null keys and values, so neither may be null here.
		listOfProperties.put(key,value);
	}
	
    /** Sets the value for the key passed in the customizing block.
     * @param key key for which value has to be set in the customizing block
     * @param value corrsponding value for the key passed.
     */
	public void setCustomizingValue(String key, String value) {
		listOfCustomizing.put(key, value);
	}

	
	/** Returns the installation URL built from the web server and web path of the
	 * customizing block; the web server is overridden by the mass device setup value if available.
	 * @return the installation URL, or "" if web server or web path is missing
	 */
	public String getInstallationUrl()
	{
		String webserver = null;
    	String MDSWebServer = null;
    	Trace deployTrace =  Trace.getInstance("MI/Deployment");	
		webserver = (String) listOfCustomizing.get("WEBSERVER");
	  	if(deployTrace.isLogging(90)) {
	  		deployTrace.log(90, "The value of web server recieved from server is " + webserver);
	  	}
	  	
		// A mass device setup web server, when present, replaces the web server sent in the
		// customizing block.
		MDSWebServer = getMDSWebServer();
		if (MDSWebServer != null) {
			// Mass device setup is used, so its web server takes precedence
			if (deployTrace.isLogging(90)) {
				deployTrace.log(90,
								"Mass Device setup is used and hence the value of web server will be changed from {0} to {1}",
								webserver,
								MDSWebServer);
			}
			 webserver = MDSWebServer;
		} 
		String webpath= (String) listOfCustomizing.get("WEBPATH");
		if (webserver != null && webpath != null) {
			// Joined as is, with no separator added: web server "srv" and web path "/inst" give
			// "srv/inst".
			return webserver.concat(webpath);	
		}
		else return "";
	}
	
	/**
	 * Reads the mass device setup web server from itool.properties in the installation directory.
	 * @return the web server, or <code>null</code> if it is not available
	 */
	private String getMDSWebServer()
	{
		Trace deployTrace =  Trace.getInstance("MI/Deployment");	
		final String MIHomePath = Configuration.getInstallationDirectory();
//		Path of the itool.properties file in the installation directory
	
		final String MDSFileName = MIHomePath.concat(File.separator).concat("itool.properties");
//		String to store the mass installation server, stored in itool properties.
		String MDSWebServer = null;
		File itoolProperties = null;
		FileInputStream fileInputStream = null;
		try  {
			
			itoolProperties = new File(MDSFileName);
			
			// A missing file means no mass device setup and the method returns null.
			if(itoolProperties.exists()) {
// 				Got the correct file to parse
				Properties props = new Properties();
				fileInputStream = new FileInputStream(itoolProperties);
				props.load(fileInputStream);
				// Null if the file lacks this key, so the customizing web server is then kept.
				MDSWebServer = props.getProperty("INSTALL_PARAM_WEBSERVER");
			} else {
				if (deployTrace.isLogging(70)) {
		  		 	deployTrace.log(70, "The file {0} could not be found and hence MDS is not used",MDSFileName);
	  			}
			}
		} catch (FileNotFoundException ex) {
			if (deployTrace.isLogging(50)) {
				deployTrace.logException(50, "The file {0} could not be found and hence inputStream could not fetched" + MDSFileName,ex, false);
	  			}
		} catch (IOException ex) {
			  if (deployTrace.isLogging(50)) {
				deployTrace.logException(50, "The file {0} could not be loaded" + MDSFileName,ex, false);
			  }
		} finally {
			// The stream is closed on every path; a failure to close is only traced.
			try {
				if (fileInputStream != null) {
					fileInputStream.close();
				}
				
			} catch (IOException ex) {
				if (deployTrace.isLogging(50)) {
					deployTrace.logException(50, "Exception occured while trying to close fileInputStream",ex, false);
				}
			}
		}
		return MDSWebServer;
	}

/** Converts the type of the Application to the respective ApplicationType.
 */
public void setApplicationType(){
	// The TYPE property must be set, and for APPLICATION the RUNTIME property too, otherwise a
	// NullPointerException follows.
	String type = (String) listOfProperties.get("TYPE");
	if(type.equalsIgnoreCase("ADDON")){
		this.type = new AddonApplicationType();
	}
	else if(type.equalsIgnoreCase("APPLICATION")){
		String runTime = (String)listOfProperties.get("RUNTIME");
		// An unknown runtime or TYPE leaves the current type unchanged.
		if(runTime.equalsIgnoreCase("AWT"))
			this.type = new AwtApplicationType();
		else if(runTime.equalsIgnoreCase("JSP"))
			this.type = new JspApplicationType();
		else if (runTime.equalsIgnoreCase("MICROITS"))
			this.type = new LitsApplicationType();
		else if (runTime.equalsIgnoreCase("WEBDYNPRO"))
			this.type = new WebDynproApplicationType();
	}
	else if(type.equalsIgnoreCase("FRAMEWORK")) {
		this.type = new FrameworkApplicationType ();
	}
	else if (type.equalsIgnoreCase("INSTALL_SEQUENCE")){
			this.type= new InstallationScenarioApplicationType();
	}
	// Keeps typeClassname in step with the type resolved here.
	if(this.type != null)
		typeClassname = this.type.getClass().getName();
}

	/**
	 * This is used to store the value of the webdynpro application name
	 * @param wdApplicationName value of application name for webdynpro application
	 */
	public void setWebDynproApplicationName(String wdApplicationName) {
		webDynproApplicationName = wdApplicationName;
	}

	public String getWebDynproApplicationName() {
		return webDynproApplicationName;
	}

	/**
	 * This is used to store the value of project name
	 * @param wdProjectName value of project name
	 */
	public void setWebDynproProjectName(String wdProjectName) {
		webDynproProjectName = wdProjectName;
	}

	public String getWebDynproProjectName() {
		return webDynproProjectName;
	}

	/**
	 * To return the list of supported languages as languages keys (i.e EN, DE)
	 * @return listOfSupportedLanguages list of languages supported as content from the server.
	 */
	public String[] getSupportedLanguages() {

		Vector supportedLanguages = new Vector();
		Enumeration e = listOfProperties.keys();
		while (e.hasMoreElements()) {
			String propertyKey = (String) e.nextElement();
			// Languages are properties with a two-letter key whose value is "language" in any
			// case, e.g. key "DE" with value "LANGUAGE".
			if (propertyKey.length() == 2) {
				String propertyValue = (String) listOfProperties.get(propertyKey);
				if (propertyValue.equalsIgnoreCase("language")) {
					supportedLanguages.addElement(propertyKey);
				}
			}
		}
		// Returns null rather than an empty array when no language is listed; the order follows
		// the hashtable and is not fixed.
		if (!supportedLanguages.isEmpty()) {
			String listOfSupportedLanguages[] = new String[supportedLanguages.size()];
			supportedLanguages.copyInto(listOfSupportedLanguages);
			return listOfSupportedLanguages;
		} else
			return null;
	}
	/** Returns true if the Application has SMART_SYNC as its sync type else false
	 * @return true if the application is a SMART_SYNC application
	 */

	public boolean isItASmartSyncApplication() {
		return this.usingSmartSync;
	}

	/** Sets whether the Application has SMART_SYNC as its sync type
	 * @param smartsync value of the sync variable for an application type
	 */

	public void setUsingSmartSync(boolean smartsync) {
		this.usingSmartSync = smartsync;
	}

	
	/**
	 * @return <code>true</code> if the property INITVALUE is "X", <code>false</code> otherwise.
	 */
	public boolean initialDataValuesAccepted() {
		String accpeted = getPropertyValueForKey(INITIALDATAVALUESACCEPTED);
		// True only for "X" or "x"; a missing property reads as "" and gives false.
		if(accpeted.equalsIgnoreCase("X"))
			return true;
		else return false;
	}

    /**
     * @return <code>true</code> if the the solution conifgures a shared data area on the server, <code>false</code> otherwise.
     */
    public boolean sharedDataVisible() {
        String accepted = getPropertyValueForKey(DATA_VISIBLE_SHARED);
        return (accepted.equalsIgnoreCase("X"));
    }
    /**
     * Sets whether the application is visible in shared area or not
     * @param useSharedArea value of flag for shared area
     */
    void setSharedDataVisible(boolean useSharedArea) {
        
        // False is stored as "", so sharedDataVisible() reads it back as false.
        setPropertyValue(DATA_VISIBLE_SHARED, useSharedArea ? "X" : "");
    }

	public void setDependencyValue(MobileSolutionDescriptorApplicationDependency msdDep){
		// Only a deserialized instance can hold null here, because every constructor sets the
		// vector.
		if(listOfDependency == null)
			listOfDependency = new Vector();
		listOfDependency.addElement(msdDep);
	}
	
	public Vector getListOfDependency(){
		if(listOfDependency == null)
			listOfDependency = new Vector();
		// The live vector is returned, so callers' changes affect this descriptor.
		return listOfDependency;
	}
	
	/**
	 * @return <code>true</code> if the installation file was already downloaded and
	 * repeated download is not configured, <code>false</code> otherwise.
	 */
	public boolean isInstallationFileAlreadyDownloaded() {
		// The configuration switch for repeated download forces false, so the file is downloaded
		// again.
		return installationFileAlreadyDownloaded && 
		!Configuration.getInstance().getBoolean("MobileEngine.Deployment.RepeatedDownload",false);
	}

	public void setInstallationFileAlreadyDownloaded(boolean installationFileAlreadyDownloaded) {
		this.installationFileAlreadyDownloaded = installationFileAlreadyDownloaded;
	}

	
	/**
	* Recalculates the id of the application from namespace, name and version.
	*/
	   
	private void setId() {
		// Example: namespace "ns", name "App", version "1.0" give "NS_APP_1.0".
		id = (new StringBuffer()).append(namespace.toUpperCase()).append("_").append
				(name.toUpperCase()).append("_").append(version.toUpperCase()).toString();
	}

 }
