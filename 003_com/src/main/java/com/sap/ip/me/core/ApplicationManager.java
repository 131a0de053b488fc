package com.sap.ip.me.core;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.conf.Localization;
import com.sap.ip.me.api.conf.MEVersion;
import com.sap.ip.me.api.logging.AppLog;
import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.runtime.Application;
import com.sap.ip.me.api.runtime.BatchSupport;
import com.sap.ip.me.api.runtime.jsp.ApplicationHandler;
import com.sap.ip.me.api.services.BufferedUTF8Writer;
import com.sap.ip.me.api.services.IOUtils;
import com.sap.ip.me.api.sync.InboundProcessorRegistry;
import com.sap.ip.me.api.sync.SyncEventRegistry;
import com.sap.ip.me.api.user.User;
import com.sap.ip.me.api.user.UserManager;
import com.sap.ip.me.apps.DeploymentInbox;
import com.sap.ip.me.apps.InstallationScenario;
import com.sap.ip.me.spi.smartsync.SmartSyncAdapter;
import com.sap.ip.me.utils.MeIteratorVectorImpl;
import com.sap.ip.mi.ci.ClientInstallerStarter;
import com.ixnolor.web.liTS.util.reg.RegistrySyncInboundProcessing;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The application manager is used to start and stop Applications, it also the place where you
 * can access information about MobileSolution Descriptors.  
 * <br><br> 
 */
public class ApplicationManager extends ApplicationHandler {

  /**
   * This constant is returned by {@link ApplicationManager#checkStartable(MobileSolutionDescriptor)}
   * if the MSD can be started.
   */
  public static final int START_OK 		    = 0;
  
  /**
   * This constant is returned by {@link ApplicationManager#checkStartable(MobileSolutionDescriptor)}
   * if the MSD cannot be started because the supported language list does not contain
   * the current language.
   */
  public static final int LANGUAGE_NOT_SUPPORTED = 1;
  
  /**
   * The name of the exchangedata part for registry synchronization
   */
  private static final String REG_SYNC_METHOD = "WAF_REGISTRY";
  
  /**
   * The method name for device info inbound processing.
   */
  private static final String REG_DEVICEINFO_METHOD = "DEVICEINFO";
  
  /**
   * Configuration key indicating whether the application
   * registry has already been initialized
   */
  private static final String ISINIT_KEY = "MobileEngine.Reg.AlreadyInitialized";
  /**
   * This is a configuration key. Its value is the registry file name inside the settings folder.
   */
  private final String REGISRTY_FILE = "MobileEngine.Registry";
	
  /** trace instance (for internal use) */
  private final Trace trace = Trace.getInstance("MI/Core");
  
  /** Singleton instance of that class */
  private static ApplicationManager instance;
   
  /** String/Application pairs for this handler */
  private Hashtable startedApplications;
    
  /** Currently active application. */
  private Application currentApplication;
  
  /** Current MSD */
  private MobileSolutionDescriptor currentMSD;
  
  /** Current temporary MSD. */
  private MobileSolutionDescriptor temporaryMSD;
  
  /** Thread in which the temporary MSD was set. */
  private Thread temporaryMSDThread;
  
  /** Contains a vector of all MobileSolutionDescriptores */
  private Vector mobileSolutionDescriptors;
  
  /** 
   * the name of the framework application, determined on first use
   */
  private String frameworkName;
   
  /**
   * Helper variable indicating whether a new application package
   * has been installed and whether installation has not been
   * scheduled yet.
   * Initialize null: has to recalculated at first call 
   * of isNewInstallationPackageAvailable().
   */
  private Boolean newInstallationPackage = null;
  	
  /** 
   * Creates the singleton instance and loads the application registry.
   */
  public ApplicationManager() {
	  
	// check, if there is already another instance
    if(instance != null)
      throw new RuntimeException("ApplicationManager already initialized");
    // The singleton is published before the registry is loaded. A second construction always
    // throws, even if this one later fails.
    instance = this;
    
    startedApplications = new Hashtable();
    if (trace.isLogging(80)) {
      trace.log(80, "Set current application to 'Framework'");
    }
    
    try {
      loadMobileSolutionDescriptors();
    } catch (FileNotFoundException fnfex) {
      // registry is not available
      Configuration config = Configuration.getInstance();
  	  // Once the registry has been created, a missing file is logged as an error. On first start,
  	  // the missing file is expected and the flag is set so the next start treats it as an error.
  	  if (config.getBoolean(ISINIT_KEY, false)) {
    	AppLog.getInstance("MI/Core").log(50,"Exception while loading application registry (file not found); check the device");
      } else {
    	trace.log(70,"Application registry file cannot be found; empty registry created");
    	config.setDefaultProperty(ISINIT_KEY,"true");
      }
      
      mobileSolutionDescriptors = new Vector();
    } catch (Exception ioex) {
        AppLog.getInstance("MI/Core")
        .logException(50,"Error while loading application registry, empty registry created; check the device",ioex, true);
        mobileSolutionDescriptors = new Vector();
    }

    // to create the framework initial MobileSolution Descriptor if it
    // does not (yet) exist:
    String frameworkname = getFrameworkName();
    MobileSolutionDescriptor appl = getMobileSolutionDescriptor(frameworkname);
    if (appl == null) {
    	appl = new MobileSolutionDescriptor("", frameworkname,
    										MEVersion.getInitialMainVersion(),
    										"Framework",
    										new FrameworkApplicationType(),
    										"",
    										false,
    										true,
    										false	);
    	appl.setSharedDataVisible(true);
    	// Registering saves the registry file. A write failure surfaces here as a
    	// RuntimeException, so construction can fail.
    	registerMobileSolutionDescriptor(appl);
    	
    } else {
    // ---> migration, replace (initial) MSD with latest main  
	   if (!(appl.getVersion().equals(MEVersion.getInitialMainVersion()))) {
            // The old entry must be removed first. registerMobileSolutionDescriptor would
            // otherwise keep both versions, and name lookups would keep returning the older one.
            mobileSolutionDescriptors.removeElement(appl);        
            appl = new MobileSolutionDescriptor("", frameworkname,
    										    MEVersion.getInitialMainVersion(),
    										    "Framework",
    										    new FrameworkApplicationType(),
    										    "",
    										    false,
    										    true,
    										    false);
            appl.setSharedDataVisible(true);
		    registerMobileSolutionDescriptor(appl);        
	    }
    }
    
    // The framework MSD is current at start, and no application is active.
    currentMSD = getFrameworkMobileSolutionDescriptor();
    currentApplication = null;
  }
  
  /**
   * Maps the methods to the Inboundprocessors. All calls to the methods are forwarded to the
   * corresponding inbound processor.
   */
  public void registerInboundProcessors(){ 
	    InboundProcessorRegistry inboundreg = 
	      InboundProcessorRegistry.getInstance();
	    // Registry sync and device info data are each handled by their own inbound processor,
	    // keyed by these method names.
	    RegistrySyncInboundProcessing sip = new RegistrySyncInboundProcessing(REG_SYNC_METHOD);
	    inboundreg.register(sip);
	    DeviceAttributeInboundProcessor deviceAttributeProcessor = new DeviceAttributeInboundProcessor("",REG_DEVICEINFO_METHOD);
   	    inboundreg.register(deviceAttributeProcessor);
  }

  /**
   * Returns instance of singleton <code>ApplicationHandler</code> to access products
   */
  public static ApplicationManager getInstance() {
      return (ApplicationManager) getSingleton();
  }

  /**
   * Returns <b>true</b>, if an incomplete client installer archive
   * is registered that is not part of an installation scenario
   * of the deployment inbox. <b>false</b> otherwise.
   *
   * The check is only done while the cached flag is not set;
   * otherwise <b>false</b> is returned. If user interaction is
   * suppressed, the client installer is started directly and
   * <b>false</b> is returned.
   *
   * @return <code>true</code>, if a new installation package
   *         is available.
   */
  public static boolean isNewInstallationPackageAvailable() {
      boolean result = false;
      boolean suppressUI = Configuration.getInstance().getBoolean("MI.ClientInstaller.SuppressUserInteraction", false);
      // The scan runs only while the cached flag is null. Once cached, the method returns false
      // and stores FALSE, so a true result is reported only once until
      // resetNewInstallationPackageFlag clears the flag.
      if(instance.newInstallationPackage == null) {
          MobileSolutionDescriptor [] msds = instance.getMobileSolutionDescriptors();
          DeploymentInbox deplInbox = DeploymentInbox.getInstance();
          for (int i=0; ((i< msds.length) && (!result)); i++) {
              if(msds[i].isClientInstallerArchive()) {
                  // Counts only incomplete client installer archives that no installation scenario
                  // covers. Without a deployment inbox, every such archive counts.
                  result =    msds[i].isIncomplete()
                           && ((deplInbox == null)
                               || (   (deplInbox != null)
                                   && (!deplInbox.isMSDPartOfInstallationScenario(msds[i]))
                               )
                          );
                  // With user interaction suppressed, the installer is started directly, the
                  // package is reported as not available, and the scan stops at the first hit.
                  if(result && suppressUI) {
                      // start client installer to install new package without any user interaction
                      ClientInstallerStarter.startClientInstaller();
                      result = false;
                      break;
                  }
              }
          }
      }
      instance.newInstallationPackage = result ? Boolean.TRUE : Boolean.FALSE;
      return result;
  }

  /**
   * Executes a new installation package by starting the client installer.
   */
  public static void executeInstallationPackage() {
      ClientInstallerStarter.startClientInstaller();
  }

  /**
   * Marks the new installation package as scheduled, so that it is
   * no longer reported as available.
   */
  public static void scheduleInstallationPackage() {
      // FALSE, not null, so later checks skip the scan until the flag is reset.
      instance.newInstallationPackage = Boolean.FALSE;
  }


  /**
   * Registers a status updater as logon listener with the user manager
   * and as sync event listener with the SyncEventRegistry.
   */
  public void registerStatusUpdater() {
    StatusUpdater updater = new StatusUpdater();
    // The same updater listens for logons and sync events, so installer states are refreshed on
    // either.
    UserManagerImpl.getUserManagerImplInstance().addLogonListener(updater);
    SyncEventRegistry.getInstance().addSyncEventListener(updater);
  }

  /**
   * Updates the states of all incomplete client installer archive MSDs.
   */
  public void updateClientInstallerArchiveStates(){
      MobileSolutionDescriptor[] msds = getMobileSolutionDescriptors();
      for(int i=0; i<msds.length; i++){
          if(msds[i].isClientInstallerArchive()
             && msds[i].isIncomplete()) {
              updateStatus(msds[i]);
          }
      }
  }

  /**
   * Updates the status of a client installer <code>MobileSolutionDescriptor</code>.
   * If status information could be found, the status is updated and the
   * installation log is sent to the back end.
   *
   * @param msd the MobileSolutionDescriptor to get the status for
   */
  public void updateStatus(MobileSolutionDescriptor msd){
        StringBuffer sb = new StringBuffer(150);
        // Builds <installer home>/archives/<name>/<version>/. finished.txt and install.log are
        // both read from this directory.
        sb.append(ClientInstallerStarter.getClientInstallerHome()).append(File.separatorChar);
        sb.append("archives").append(File.separatorChar);
        sb.append(msd.getName()).append(File.separatorChar);
        sb.append(msd.getVersion()).append(File.separatorChar);
        final String dir = sb.toString();
        sb.append("finished.txt");
        File file = new File(sb.toString());
        if (file.exists()){
            try {
                BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF8"));
                // An empty file gives a null status and fails in startsWith. The generic catch
                // below traces this, and the log is not sent.
                String status = reader.readLine();
                String msg = reader.readLine();
                reader.close();
                //The first line holds the status (S for success, A for aborted),
                //the second line a message describing it.
                if (status.startsWith("S")) {
                    msd.setInstalled(true);
                    msd.setIncomplete(false);
                    trace.log(70,"Successfully installed application {0}",msd);

                    String[] files = msd.getInstalledFiles();
                    // remove every installation file / folder
                    for(int j=0; j<files.length; j++) {
                        file = new File(files[j]);
                        if(file.exists()) {
                            // ok, file found, try to delete
                            boolean success = false;
                            if(false == file.isDirectory()) {
                                success = file.delete();
                            }
                            else {
                                success = IOUtils.deleteDirectoryRecursively(file, true);
                            }
                            // Only deleted paths are taken off the installed-files list. Paths
                            // that could not be deleted stay listed.
                            if(success) {
                                trace.log(90,"Successfully deleted installation file / folder {0}", file.getAbsolutePath());
                                // delete msd from installed list (installation files)
                                msd.removeInstalledFile(files[j]);
                            }
                            else {
                        	    trace.log(90,"Cannot delete installation file / folder {0}", file.getAbsolutePath());
                            }

                        }
                    }
                } else if (status.startsWith("A")) {
                    msd.setInstallationFailed();
                    msd.setIncomplete(false);
                    trace.log(70,"Installation aborted for application {0} because of: {1}",msd,msg);
                }
                InstallationLog.sendInstalltionLogFileToR3(new StringBuffer().append(dir).append("install.log").toString(), msd);
                this.saveMobileSolutionDescriptors();
            } catch (Exception ex) {
                trace.logException(60,
                              "Cannot update installation status",ex,true);
            }
        }
  }


  /**
   * Starts the application with the given rowName. For the framework names 
   * ("mobile_engine", "me_settings", "me_trace") the current application is deactivated, 
   * the framework context is set and <b>null</b> is returned. If the application was already 
   * started before, then it is only activated. All other applications which were activated 
   * before are deactivated.
   * <br>
   * If no application with the given rowName can be found, an <code>
   * ApplicationNotAvailableException</code> is thrown.  
   *
   * @param appName Name of application.
   * @return The Application which has been started.
   * 
   * @throws ApplicationNotAvailableException If application is not installed in the system.
   */
  public Application startApplication(String appName) 
        throws ApplicationNotAvailableException {
      
  	trace.log(80,"Start application {0}", appName==null? "":appName);
    
	if ((appName!=null) && 
		("mobile_engine".equalsIgnoreCase(appName) || "me_settings".equalsIgnoreCase(appName) || "me_trace".equalsIgnoreCase(appName)))  {
		// no application has to be started as the runtime is JSP
		// hence:  current application := null
		deactivateCurrentApplication();
		switchSmartSyncContext(null,getFrameworkMobileSolutionDescriptor(),false);
		return null;
	} else {	
		// Started applications are keyed by lower-cased name, so lookups ignore case.
		Application application = (Application)startedApplications.get(appName.toLowerCase());
		
		MobileSolutionDescriptor msd;
        if (application!=null) {
          // be aware that there might be startedApplications just tied to a class (hello world)
          msd = getMobileSolutionDescriptor(appName,null,application);
        } else  {
          	// new startup
          	msd = getMobileSolutionDescriptor(appName);
        }
        
        if (msd==null) {
         	throw new ApplicationNotAvailableException(appName,"it", "there is no MSD for this application rowName");
        }
        
        if (application==null) {
	    	application = msd.getApplication();
	    	// avoid multiple instances of singleton derivates (double registration ...)
    		startedApplications.put(appName.toLowerCase(),application);
			trace.log(90,"call init application");
			application.initApplication();	
        }
        activateApplication(application, msd);
        return application;
	}
  }
  
  
  /**
   * Deactivates the current Application, so the current application is <b>null</b>,
   * and sets the framework MSD as current MSD.
   * <br><br>
   * Does nothing else when there is no Application running that could be deactivated.
   */
  public void deactivateCurrentApplication()
  {
    if (currentApplication!=null) {  
      currentApplication.deactivateApplication();
      if (trace.isLogging(90)) {
      	trace.log(90,"Deactivated application {0}",currentApplication.getApplicationName());  
      }
      currentApplication = null;
    }
    setCurrentMSD(getFrameworkMobileSolutionDescriptor());
  }
  
  /** registers an application and activates it.
   * <br>
   * The application is initialized on first registration, 
   * a previously running app is deactivated.
   *
   * If the rowName isn`t found, a RuntimeException will be thrown.
   */
  public void registerApplication(String applicationName, Application app) { 
  		MobileSolutionDescriptor msd = getMobileSolutionDescriptor(applicationName,null, app);
  		if (msd!=null) {
	  		if (startedApplications.get(applicationName.toLowerCase())==null) {
	  			startedApplications.put(applicationName.toLowerCase(),app);
	  			app.initApplication();
	  		}
	  		activateApplication(app, msd);
  		} else {
  			throw new RuntimeException(applicationName+
  				" cannot be started because there is no MSD for this application rowName");
  		}
  }
  
  /** 
   * returns true if an application withe the given rowName has already been started
   */
  public boolean applicationHasAlreadyBeenStarted(String applicationName) {
  	 Enumeration elements = startedApplications.elements();
  	 Application app;
  	 while (elements.hasMoreElements()) {
  	 	app = (Application)elements.nextElement();
  	 	// This compares each started application's own name, ignoring case, not the lower-cased
  	 	// map keys.
  	 	if (app.getApplicationName().equalsIgnoreCase(applicationName)) return true;
  	 }
  	 return false;
  }
  
  /** Register a MobilSolutionDescriptor if the new one is not already in the list of registered applications.
   * A RuntimeException will be thrown if the File is not written on the device
   * 
   */
  public void registerMobileSolutionDescriptor(MobileSolutionDescriptor newApplication) {
    AppLog applog = AppLog.getInstance("MI/Core");
  	if(newApplication==null) {
      applog.log(50,"Cannot register 'null' application. Current application is not changed.");
      return;
  	}
  	MobileSolutionDescriptor old;
  	boolean addElement = true;
  	trace.log(80,"Try to register ApplicationInfo: {0}",newApplication.toString());
  	old = getMobileSolutionDescriptor(newApplication.getName());
  	if (old!=null) {
  		// check if version is different
      applog.log(60,"There exists a registry entry for application ''{0}'' already",newApplication.getName());
  		// A same-named MSD with another version is added as a second entry, and name lookups still
  		// return the earlier one. A same version is ignored without saving.
  		addElement = !(old.getVersion().equals(newApplication.getVersion()));
  	} 
  	if (addElement) {
  		// The entry is added to memory before the save, so after a write failure it stays
  		// registered in memory but not on disk.
  		mobileSolutionDescriptors.addElement(newApplication);
  		try {
  			saveMobileSolutionDescriptors();
            applog.log(70, "Application ''{0}'' (Version {1}) successfully registered",newApplication.getName(),newApplication.getVersion());
  		} catch (IOException io) {
  	      String message = "Cannot write application registry";	
  	      applog.logException(10,message, io, true);
  	      throw new RuntimeException(message);
  		}
  	}
  }
  
  /** returns an InstallationScenario object, which reflects the installation
    * scenario that has not yet been installed.
    * If there is no entry, <b>null</b> is returned.
    */
  public MobileSolutionDescriptor getInstallationSequence() {
  	MeIteratorVectorImpl msdIterator = new MeIteratorVectorImpl(getMSDsToBeInstalled());
  	MobileSolutionDescriptor nextMSD;
  	while (msdIterator.hasNext()) {
  		nextMSD = (MobileSolutionDescriptor) msdIterator.next();
        // Returns the first installation scenario not yet installed, in registry order.
        if (nextMSD instanceof InstallationScenario)  {
          return (InstallationScenario) nextMSD;
        }  
	}  
	return null;  
  }
  
  /** removes the given MobileSolutionDescriptor from the registry
   * and saves the registry.
   *
   * If the registry cannot be written, a RuntimeException will be thrown
   */
  public void unregisterMobileSolutionDescriptor(MobileSolutionDescriptor application) {
    AppLog applog = AppLog.getInstance("MI/Core");
  	if(application==null) {
  		applog.log(50, "Cannot unregister 'null' application");
  		return;
  	}
  	
  	// removeElement uses equals and removes only the first matching entry.
  	mobileSolutionDescriptors.removeElement(application);
  	try {
  		saveMobileSolutionDescriptors();
        applog.log(70,"Application ''{0}'' (Version {1}) successfully unregistered",application.getName(),application.getVersion());
  	} catch (IOException io) {
  		String message = "Cannot write application registry";	
  	    applog.logException(10,message, io, true);
  	    throw new RuntimeException(message);
  	}
  }
  
  /** gets a MobilSolutionDescriptor depending on:
    * identical name and identical version, if specified, or
    * identical applicationTargetClassnames.
    * The first match is returned; if none is found, <b>null</b> is returned
    */
  public MobileSolutionDescriptor getMobileSolutionDescriptor(String name, String version, Application instance) {
    MobileSolutionDescriptor msd = null;
  	boolean found = false;
  	Enumeration enumeration = mobileSolutionDescriptors.elements();
  	
  	while (enumeration.hasMoreElements() && !found) {
          msd = (MobileSolutionDescriptor)enumeration.nextElement();
          // && binds tighter than ||, so a descriptor matches either by name (ignoring case) plus
          // version, where a null version accepts any, or by the class name of the given instance
          // equalling its target class name. The first match in registry order wins.
          found = (msd.getName().equalsIgnoreCase(name) && 
                   (version == null || msd.getVersion().equalsIgnoreCase(version)) ||
                  (instance != null && instance.getClass().getName().equals(msd.getTargetClassname()))) ;
  	}
  	return (found?msd:null);
  }
  
  /** gets a MobileSolutionDescriptor depending on:
   * identical name and identical version, if specified.
   * The first match is returned; if none is found, <b>null</b> is returned
   */
  public MobileSolutionDescriptor getMobileSolutionDescriptor(String name, String version) {
  	return getMobileSolutionDescriptor(name, version, null);
  }

  /** 
   * returns all mobileSolutiondscriptors as array. Beware that all MSDs are copied
   * which is rather memory consuming.
   */
  public MobileSolutionDescriptor[] getMobileSolutionDescriptors() {
      MobileSolutionDescriptor[] apps = new MobileSolutionDescriptor[mobileSolutionDescriptors.size()];
      // copyInto copies references, so the array is new but its MSDs are the registry's own
      // objects.
      mobileSolutionDescriptors.copyInto(apps);
      return apps;
  }

  /** 
   * gets a MobileSolutionDescriptor depending on:
   * identical applicationRowname
   * if no entry is found, null is returned
   */
  public MobileSolutionDescriptor getMobileSolutionDescriptor(String name) {
  	return getMobileSolutionDescriptor(name, (String)null, null);
  }

  /**
   * Deletes all application records which are flagged as incomplete in the
   * application inventory.
   */
  public void cleanUpIncompleteApplications(){
      MobileSolutionDescriptor[] apps = getApplicationsToBeDeleted();
      //Apps that are part of a not yet installed installation scenario are kept
      InstallationScenario is=  (InstallationScenario) getInstallationSequence();
      for (int i = 0; i < apps.length; i++) {

          MobileSolutionDescriptor appInfo = apps[i];
          if(appInfo!=null && !(appInfo instanceof InstallationScenario)){
              // Members of a pending installation scenario are kept until that scenario is
              // installed. Scenarios themselves are never cleaned here.
              if (is == null || !(is.isMSDPartOfInstallationScenario(appInfo)) || is.isInstalled()) {
                  cleanUpMSD(appInfo);
              } else {
                  Trace.getInstance("MI/Core").log(70, "ApplicationManager.cleanUpIncompleteApplications not cleaning up "
                      + appInfo.getName() + " because it is part of IS " + is.getName());
              }
          }
      }
  }

  /** 
   * saves the mobile solution descriptor, to know what 
   * apps are installed for example.
   */
  public void saveMobileSolutionDescriptors() throws IOException {
    Configuration config = Configuration.getInstance();
	String folder = Configuration.getSettingsFolder();
	String reg = config.getProperty(REGISRTY_FILE);      
	// The settings folder and the configured file name are joined with no separator in between.
	StringBuffer regFilename = new StringBuffer(folder.length()+reg.length());
	regFilename.append(folder).append(reg);        
    ObjectOutputStream out = 
      new ObjectOutputStream (new FileOutputStream(regFilename.toString()));
    // The whole Vector is written with Java serialization. loadMobileSolutionDescriptors reads it
    // back as a Vector, so both must keep this shape.
    out.writeObject(mobileSolutionDescriptors);
    out.flush();
    out.close();   
  }
  
  /** 
   * This routine returns the MobileSolutioDescriptor belonging to the Mobile Engine.
   */
  public MobileSolutionDescriptor getFrameworkMobileSolutionDescriptor() {
	 return getMobileSolutionDescriptor(getFrameworkName());	 
  }
    
  /**
   * This routine returns the name that identifies the framework. 
   * Since this can be determined even before the framework has been registered, it has
   * been put out to an extra routine.
   */
  public String getFrameworkName() {
    if (frameworkName != null)  {
      return frameworkName;		
    } else {
      // Computed once and cached. The Runtime property "awt", ignoring case, selects the AWT name,
      // and anything else the JSP name.
      frameworkName = "MOBILEENGINE_JSP";
      if ( (Configuration.getInstance().getProperty("Runtime","").equalsIgnoreCase("awt"))) {
        frameworkName = "MOBILEENGINE_AWT";
      }
      return frameworkName;
    }
  }
  
  /**
    * gets a MobilSolutionDescriptor depending on our own application id:
    * This is a longer string version of the rowname and the version information.
    */
  public MobileSolutionDescriptor getMobileSolutionDescriptorById(String id) {
   	MobileSolutionDescriptor msd = null;
  	boolean found = false;
  	Enumeration enumeration = mobileSolutionDescriptors.elements();
  	
  	while (enumeration.hasMoreElements() && !found) {
  		msd = (MobileSolutionDescriptor)enumeration.nextElement();
  		String msdId = msd.getId();
		found = msdId.equals(id);	
  	}
  	
  	if (!found) {
  		// Fallback: compare the id without the version suffix and accept
		// a difference of at most 6 characters.
		enumeration = mobileSolutionDescriptors.elements();
		while (enumeration.hasMoreElements() && !found) {
			msd = (MobileSolutionDescriptor)enumeration.nextElement();
			String aid = msd.getId();
			// Fallback match: the version's length is cut from the end of each stored id, and the
			// requested id must start with the rest and be at most 6 characters longer. For
			// example, a stored id "APPX1.0" with version "1.0" leaves "APPX", so "APPX2.0.1" (5
			// more characters) matches.
			aid = aid.substring(0,aid.length()-msd.getVersion().length());
			if (id.startsWith(aid)) {
				found = ((id.length()-aid.length()) <= 6);
			}
		}  		 
  	}
  	return (found?msd:null);
  }

   /** 
    * checks startability of an application.
    * Returns LANGUAGE_NOT_SUPPORTED if no MSD is found, otherwise the result of
    * checkStartable(MobileSolutionDescriptor).
    */
  public int checkStartable(String appName, String namespace, String version) {
  	MobileSolutionDescriptor msd = getMobileSolutionDescriptor(appName,version);
  	// An unknown MSD is reported with the language code, since no other error code exists.
  	if (msd == null) return LANGUAGE_NOT_SUPPORTED;
	return checkStartable(msd);
  }
  
  /**
  * Check if an application can be started, if 
  * START_OK is returned, the application can be started, otherwise
  * an error code is returned. 
  * Currenty following error codes are defined :
  * <ul itemspacing="compact">
  *    <li>{@link #START_OK}
  *    <li>{@link #LANGUAGE_NOT_SUPPORTED}
  * </ul>
  *
  */
  public int checkStartable(MobileSolutionDescriptor msd) {
    String[] supportedLanguages = msd.getSupportedLanguages();
    // No language list means the MSD runs in any language, whatever the language check setting.
    if (supportedLanguages==null) return START_OK;
    
	// The language check is on unless the configuration turns it off.
	boolean languageCheckOn = Configuration.getInstance().getBoolean("MobileEngine.Setting.LanguageCheck",true);
	if (languageCheckOn) {
	  String language = Localization.getLanguage();
	  for (int i=0;i<supportedLanguages.length; i++) {
		if (supportedLanguages[i].equalsIgnoreCase(language)) return START_OK;
	  }		 
	  return LANGUAGE_NOT_SUPPORTED;
	} else {
	  return START_OK;
	}
  }
    
  /**
   * installs an application with the help of the applications data.
  */
  public void installApplication(MobileSolutionDescriptor msd)
      throws InstallationException, UnknownApplicationTypeException {
    msd.getType().install(msd.getInstallationUrl(),msd);
    // set the success flag here unless it is a client installer archive
    if(  (false == msd.isClientInstallerArchive())    //for client installer the status setting is done later
      )  {
        msd.setInstalled(true);
        msd.setIncomplete(false);
    }
    // Only MSDs now flagged installed are added to the inbox's last-installed list.
    if (msd.isInstalled()) {
    // only store elements that have been installed successfully
       DeploymentInbox.getInstance().addMSDToListOfLastInstalled(msd);
    }

    MobileSolutionDescriptor oldmsd = getMobileSolutionDescriptor(msd.getName());
    // Same name and version: no new entry, only a re-save, and a write failure is only traced. A
    // new name or version goes through register, which throws on write failure.
    if ((oldmsd != null) && (msd.getVersion().equalsIgnoreCase(oldmsd.getVersion()))) {
      // MSD with the same version is registered already
      try {
        saveMobileSolutionDescriptors();
      } catch(IOException e) {
        trace.logException(e);
      }
    } else {
      // not registered yet or with another version
      registerMobileSolutionDescriptor(msd);
    }
  }

  public Vector getMSDsToBeInstalled() {
    Enumeration elements = mobileSolutionDescriptors.elements();
    MobileSolutionDescriptor msd;
    Vector msds = new Vector(5);

    while (elements.hasMoreElements()) {
    	msd = (MobileSolutionDescriptor)elements.nextElement();
    	if (!msd.isInstalled()) {
    	  msds.addElement(msd);
    	}    	
    }
    return msds;
  }
  
  /**
   * Gets the MSD of the application currently running. If there is a temporary MSD
   * set in the current thread, returns this one.
   */
  public MobileSolutionDescriptor getCurrentMSD() {
  	  if (temporaryMSD == null) { 
  	  	return currentMSD;
  	  }
  	  
  	  // A temporary MSD is visible only to the thread that set it. Every other thread still sees
  	  // the current MSD.
  	  if (temporaryMSDThread != Thread.currentThread()) {
  	  	return currentMSD;
  	  }
  	  
  	  return temporaryMSD;
  	}
   
  /**
   * Resets the helper variable indicating whether a new application package
   * has been installed, so it is recalculated on next check.
   */   
  public void resetNewInstallationPackageFlag() {
      // null forces the next isNewInstallationPackageAvailable call to rescan the registry.
      this.newInstallationPackage = null;
  }
  
  /**
   * Checks if a given application is deployed to a given user.
   * 
   * @param msd The MSD to check for.
   * @param u The User to check on.
   * @return true if the applications is deployed for this user otherwise false.
   */
  public boolean isApplicationDeployedForUser(MobileSolutionDescriptor msd, User u) {
    MobileSolutionDescriptor[] msds = ConversationIdHandler.getInstance().getAllMobileSolutionDescriptorsForUser(u);

    for (int i = 0; i < msds.length; i++) {
      // Deployment is decided by equals against the user's MSDs from the conversation id handler.
      if (msds[i].equals(msd)) {
      	return true;
      }
    }
    
    return false;
  }

  /**
   * Activates the application. The application is 
   * <ul>
   * <li> newly activated if no application was active so far, 
   * <li> anew activated if another application was active so far or
   * <li> not activated again if the application is already active. 
   * </ul>
   * If <code>app</code> is null, a <code>NullPointerException</code> is thrown.
   */
  public void activateApplication(Application app) {
    if (trace.isLogging(80)) {
	  trace.log(80,"activateApplication() {0}",app.toString()); 
    }	 
	if (app==null) throw new NullPointerException();
	MobileSolutionDescriptor msd = getMobileSolutionDescriptor(app.getApplicationName(), null, app);
	activateApplication(app,msd);
  }
  
  public void switchSmartSyncContext (User user, MobileSolutionDescriptor msd, boolean shared) {
 	if (msd == null) {
 		// Null arguments fall back to the current MSD and the current user.
 		msd = ApplicationManager.getInstance().getCurrentMSD();
 	}

	if (user == null)  {
		user = UserManager.getInstance().getCurrentUser();
	}

	SmartSyncAdapter smartSyncAdapter = 
    ((SmartSyncAdapter) Configuration.getInstance().getSingletonInstanceForType(
        "MobileEngine.Sync.SmartSync.SmartSyncAdapterImpl"));

 	ConversationId convIdShared = 
      ConversationIdHandler.getInstance().getConversationId(msd, UserManagerImpl.getSharedUser());

  	// The per-user conversation id is used only when the data is not shared and the MSD hides
  	// shared data. Otherwise both ids are the shared user's.
  	ConversationId convIdSeperated = (!shared && !msd.sharedDataVisible()) ? 
  	  ConversationIdHandler.getInstance().getConversationId(msd, user) : convIdShared;
    // These resolve flags are true only when the MSD property value is "X", ignoring case.
    boolean applicationResolveError = "X".equalsIgnoreCase(msd.getPropertyValueForKey("E_APPLRESOLVE"));
    boolean applicationResolveConflict = "X".equalsIgnoreCase(msd.getPropertyValueForKey("C_APPLRESOLVE"));
    boolean applicationResolveMergeError = "X".equalsIgnoreCase(msd.getPropertyValueForKey("M_APPLRESOLVE"));

 	// The framework's own conversation id also counts as a SmartSync context.
 	boolean isSmartSyncApplication = msd.isItASmartSyncApplication() || convIdShared.isFrameworkConversationId();
 	boolean initialData = msd.initialDataValuesAccepted();
    boolean sharedData = msd.sharedDataVisible();
    
    smartSyncAdapter.changeContext(convIdSeperated.getId(), convIdShared.getId(), isSmartSyncApplication, 
         initialData,applicationResolveError, applicationResolveConflict, applicationResolveMergeError, sharedData);
  }
  
  /** registers the application, if secure storage is disabled or a user is logged on
   */
  protected void register(String applicationName, Application app) {
    boolean isSecureStorageEnabled = false;
    try {  
      isSecureStorageEnabled = 
        Configuration.getInstance().getBoolean("MobileEngine.Security.Persist.SecureStorage", false);
    }  catch(Exception e){ 
      // A failure reading this setting is turned into a RuntimeException.
      throw new RuntimeException("Secure Storage files tampered");
    }
   
    // With secure storage on and nobody logged on, nothing is registered and no error is raised.
    if(!isSecureStorageEnabled ||
       (isSecureStorageEnabled && UserManager.getInstance().getCurrentLogonUser() != null)) {
       registerApplication(applicationName, app);         
    }
  }

  Application startBatchApplication(String appName) 
         throws ApplicationNotAvailableException {
      Application result = startApplication(appName);
      if ((result != null) && (result instanceof BatchSupport)) {
          BatchSupport bs = (BatchSupport) result;
          bs.startBatch();
          Vector batchresult 	= bs.getBatchResult();
          // A batch with no result returns null instead of the application, and nothing is
          // written.
          if (batchresult == null) {
              return null;
          } 
          try {
              // write result to file: 
              String instbase = Configuration.getInstallationDirectory();
              StringBuffer fname = new StringBuffer(instbase.length()+16);
              fname.append(instbase).append(java.io.File.separatorChar).append("batchresult.txt");                                                
              BufferedUTF8Writer bw = new BufferedUTF8Writer(fname.toString(), true);
              Enumeration enumeration = batchresult.elements();
              // now loop over all elements and write them
              bw.write("Results of the batch application '");
              bw.write(appName);
              bw.write('\'');
              bw.newLine();
              Object element = null;
              while (enumeration.hasMoreElements()) {
                  element = enumeration.nextElement();
                  if(element != null) {
                      // Null elements are written as "(null)", so each element gets exactly one
                      // line.
                      bw.write(element.toString());
                  } else {
                      bw.write("(null)");
                  }
                  bw.newLine();
              }
              bw.write("End of batch ");
              bw.write(appName);
              bw.write("'  ----------------- ");

              bw.newLine();
              bw.flush();
              bw.close();
          } catch (Exception ex) {
              AppLog.getInstance("MI/Core").logException("Cannot save the batch results", ex, true);
              // A write failure also yields null, even though the batch itself ran.
              result = null;
          }

      }
      return result;
  }

  /**
    Iterates over all Applications and destroys them.*/
  void destroyAllRunningApplications() {
      // The current application is dropped without deactivateApplication. Only destroyApplication
      // is called.
      currentApplication = null;
      setCurrentMSD(getFrameworkMobileSolutionDescriptor());
      Enumeration applications = startedApplications.elements();
      Application app = null;
      // destroy applications
      while (applications.hasMoreElements()) {
          // be sure to destroy any applications ...
          try {
              app = (Application)applications.nextElement();
              app.destroyApplication();
          } catch (Exception ex) {
              AppLog.getInstance("MI/Core").logException(50, "Cannot destroy application {0} because: {1}",new Object[] {((app == null)?"(null)":app.getApplicationName()), ex.getMessage()},ex, true);
          }
      }
      // clear running applications anyway...
      startedApplications.clear();
  }
  void _unregisterAllMobileSolutionDescriptor() {
    mobileSolutionDescriptors.removeAllElements();
    try {
        saveMobileSolutionDescriptors();
        trace.log(70,"All applications successfully unregistered");
    } catch (IOException io) {

        trace.logException("Cannot write Registry file",io,true);

    }
  }
  
  /**
   *   Is for internal use only.
   *   Overrides the temporary MSD with the given one. Only an MSD that has been registered with the
   *   ApplicationManager is allowed to be set as temporary MSD. The thread in which this is called
   *   will be exclusively allowed to use the temporary MSD.
   */
  MobileSolutionDescriptor setTemporaryMSD(MobileSolutionDescriptor tempMSD) {
  	  
  	  // If temporMSD is not null, it need to be known as MSD
  	  if (tempMSD != null) {
  	  	 // Only an MSD the registry can resolve by id, including the version-tolerant fallback,
  	  	 // may become temporary.
  	  	 MobileSolutionDescriptor msd = getMobileSolutionDescriptorById(tempMSD.getId());
  	  	 
  	  	 if (msd == null) {
  	  	 	 throw new IllegalArgumentException("Cannot set unknown MSD (" + tempMSD.toString() + ") as temporary MSD");
  	  	 }
  	  }
  	  
  	  // Save old one for reset
      MobileSolutionDescriptor oldTempMSD = temporaryMSD;
      temporaryMSD = tempMSD;
      
      if (tempMSD != null) {
      	temporaryMSDThread = Thread.currentThread();
      }
      else {
      	temporaryMSDThread = null;
      }

      return oldTempMSD;
  }

  /**
   * Gets all MSDs that have to be deleted from harddisk (uninsntalled)
   */
  private MobileSolutionDescriptor[]  getApplicationsToBeDeleted(){
      // The array is sized for every registered MSD, but only the first i slots are filled, so a
      // non-empty result can end in null entries. Callers must skip nulls, as
      // cleanUpIncompleteApplications does.
      MobileSolutionDescriptor[] appsToBeDeleted = new MobileSolutionDescriptor[mobileSolutionDescriptors.size()];
      Enumeration e = mobileSolutionDescriptors.elements();
      int i = 0;
      while (e.hasMoreElements()) {
          MobileSolutionDescriptor msd = (MobileSolutionDescriptor)e.nextElement();
          if (msd.isIncomplete() && !msd.isClientInstallerArchive()) {
              appsToBeDeleted[i] = msd;
              i++;
          }
      }

      if (i > 0) {
          return appsToBeDeleted;
      }

      MobileSolutionDescriptor[] empty = new MobileSolutionDescriptor[0];
      return empty;

  }

  /** Removes the conversation ids of one single MSD, uninstalls and unregisters it.
   *
   * @param appInfo the MSD to clean up
   */
  private void cleanUpMSD(MobileSolutionDescriptor appInfo) {
          try {
              ConversationIdHandler ch = ConversationIdHandler.getInstance();
              // Conversation ids are removed before the uninstall. If uninstall throws, the ids
              // are already gone and the MSD stays registered.
              ConversationId[] conversationIds = ch.getAllConversationIdsForApplication(appInfo);
              for (int i = 0; i < conversationIds.length; i++) {
                 ch.removeConversationId(conversationIds[i].getId());
              }

              appInfo.getType().uninstall(appInfo);
              unregisterMobileSolutionDescriptor(appInfo);
          } catch(UnknownApplicationTypeException uapptype) {
          	StringBuffer sb = new StringBuffer(80);
          	sb.append("Cannot uninstall application '").append(appInfo.getName()).append("' (Version '");
          	sb.append(appInfo.getVersion()).append("'):");
              AppLog.getInstance("MI/Core").logException(60,sb.toString(),uapptype, true);
          } catch (InstallationException instex) {
          	StringBuffer sb = new StringBuffer(80);
          	sb.append("Cannot uninstall application '").append(appInfo.getName()).append("' (Version '");
          	sb.append(appInfo.getVersion()).append("'):");
              AppLog.getInstance("MI/Core").logException(60,sb.toString(),instex, true);          	
          }
  }


  /** Private method which does the switching of the application.
  sets the current application and MSD and activates the application if it is not already active */
  private void activateApplication(Application app, MobileSolutionDescriptor msd) {
  	boolean activate = true;
  	if (currentApplication != null) {  
      // Re-activating the current application skips deactivation, the context switch and
      // activateApplication, but currentMSD is still replaced.
      if (currentApplication.equals(app)) {
      	activate = false;
      } else {
        // Deactivating resets currentMSD to the framework MSD. It is overwritten just below.
        deactivateCurrentApplication();	
      } 
  	}
    
  	currentApplication = app;
  	currentMSD = msd;	
    if (trace.isLogging(90)) {
        trace.log(90,"Set current application to ''{0}''", msd.getName());
    }
  	if (activate) {
      if (trace.isLogging(80)) {
        String appname = msd.getName();
        StringBuffer sb = new StringBuffer(21 + (appname == null ? 4 : appname.length()));
        sb.append("Activate application ").append(appname);
        trace.log(80, sb.toString());
      }

      // The SmartSync context is switched before the application is activated, so activation
      // already runs in its data context.
      switchSmartSyncContext(null, msd, false);
      currentApplication.activateApplication();
  	}
  }
  
  /** 
   * Returns the application of the MSD with the given name.
   */
  private Application getApplicationForName(String appName) throws ApplicationNotAvailableException {
  	  MobileSolutionDescriptor msd = getMobileSolutionDescriptor(appName);
  	  if (msd != null) {
  	  	return msd.getApplication();
  	  }
      // Thrown with a null reason when no MSD has this name.
      throw new ApplicationNotAvailableException(appName,"no target class", null);
  }
  
  /** 
   * Loads the vector of MobileSolutionDescriptors from the registry file.
   */
  private void loadMobileSolutionDescriptors() throws IOException,ClassNotFoundException {
    Configuration config = Configuration.getInstance();
	String folder = Configuration.getSettingsFolder();
	String reg = config.getProperty(REGISRTY_FILE);      
	StringBuffer regFilename = new StringBuffer(folder.length()+reg.length());
	regFilename.append(folder).append(reg);        
	ObjectInputStream in =
      new ObjectInputStream(new FileInputStream(regFilename.toString()));
    // A missing file raises FileNotFoundException from FileInputStream, which the constructor
    // handles as a first start.
    mobileSolutionDescriptors = (Vector)in.readObject();
  }

  /**
   * Sets the currently running MSD and checks, if we are in a temporary MSD
   * context. If we are, a warning is traced.
   */
  private void setCurrentMSD(MobileSolutionDescriptor newMSD) {
    // A change of the current MSD while a temporary one is set is traced as a warning. newMSD must
    // not be null, since equals is called on it.
    if (temporaryMSD != null && !newMSD.equals(currentMSD)) {
      trace.log(60, "MSD switch while temporary MSD is set. Current temporary MSD is {0}, current MSD is {1} and new MSD is {2}", 
          temporaryMSD, currentMSD, newMSD);
    }
    if (!newMSD.equals(currentMSD)) {
      trace.log(80, "Set current MSD to " + newMSD.toString());
    }
    currentMSD = newMSD;
  }


    /**
     * Returns the MSD of the currently running application, ignoring any temporary MSD.
     */
    public MobileSolutionDescriptor getCurrentlyRunningMSD() {
        // Unlike getCurrentMSD, this never returns the temporary MSD.
        return currentMSD;
    }
}
