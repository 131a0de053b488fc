/*
 * Creates an empty installation image and registers it on the backend. It installs MI, configures
 * it for the installation server, creates a database instance and synchronises once. It then calls
 * MEREP_MPC_CREATE_IMAGE_DEVID with the image's attributes and the device ID read from
 * MobileEngine.config. The persisted flag carries the result of that call to run, which sets the
 * backend status to NOT_STARTED only on success. An image can also be built from its text form
 * through the String constructor.
 */
package com.sap.ip.me.insttoolkit.session;

import com.sap.ip.me.insttoolkit.ImageCreationStatus;
import com.sap.ip.me.insttoolkit.InstallationImage;
import com.sap.ip.me.insttoolkit.events.ImageCreationEvent;
import com.sap.ip.me.webconsole.JCoConnection;
import com.sap.mw.jco.IFunctionTemplate;
import com.sap.mw.jco.IRepository;
import com.sap.mw.jco.JCO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Properties;

/**
 * Manages the actual process of creation an installation image.
 */
public class ProcessCreateEmptyImageWithPersistence {
	InstallationImage image;
	ArrayList events;
	/**
	 * Set to false at the start of each persistImage call and to true only after the create call
	 * and the read of its export structure have returned.
	 */
	private boolean persisted;
	
	private static final String BAPI_CREATE_INSTALLATION_IMAGE = "MEREP_MPC_CREATE_IMAGE_DEVID";
	private static final String BAPI_UPDATE_IMAGE_STATUS = "MEREP_MPC_IMAGE_UPDATE_STATUS";
	
	public ProcessCreateEmptyImageWithPersistence(InstallationImage anInstallationImage) {
		image = anInstallationImage;
		events = new ArrayList();
	}
	
	/**
	 * The text is parsed by a static helper because an argument to this(...) cannot call an
	 * instance method.
	 */
	public ProcessCreateEmptyImageWithPersistence(String imageProps) {
		this(retrieveImage(imageProps));
	}
	
	
	private static InstallationImage retrieveImage(String imageAsTextMessage) {
		return new InstallationImage(imageAsTextMessage);
	}

	protected void downloadMI() {
		
	}
	
	protected void installMI(InstallationImage anInstallationImage) {
		new ActivityInstallMiByMaster(image);
	}
	
	private String getSetupLocation() {
		return "";
	}
	
	private String getMIInstallDir() {
		return "";
	}
	
	public Collection getEvents() {
		return events;
	}
	
	public void addEvent(ImageCreationEvent event) {
		events.add(event);
	}
	
	  /**
	   * Starts the installation image creation process. 
	   */
	  public void run() {
		    // Order matters: MI is installed, configured for the installation server and given a
		    // database instance, then synchronised. Only after that is it persisted, and, if that
		    // succeeded, marked NOT_STARTED on the backend.
		    installMI(image);
		    prepareSettings(image);
		    createDatabaseInstance(image);
		    synchronize(image);
		    persistImage(image);
		    if (persisted) {
		        setImageStatus(image,ImageCreationStatus.NOT_STARTED);
		    }
	 }
	 
	 private void prepareSettings(InstallationImage image) {
	        new ActivityModifyMobileEngineConfigForInstallationServer(image);
	 }
	      
	 private void createDatabaseBackup(InstallationImage image) {
	     new ActivityCreateSapDBBackup(image);
	 }
	 
	 private void createDatabaseInstance(InstallationImage image) {
	     new ActivityCreateDBInstance(image);
	 }
	
	private void synchronize(InstallationImage anInstallationImage) {
	     // Runs the same activity as the applications round in ImageCreationSession, with argument
	     // 1.
	     new ActivitySynchronisation(anInstallationImage, new Integer(1));
	}
	
	private void repairInstallation(InstallationImage anInstallationImage, Object context) {
		
	}
	    
	 /**
	  * Opens the connection first, so the property file is read only if that succeeds. Any
	  * exception leaves persisted false. The exception is printed, the function XML is written to
	  * /temp/logs/jcoLog.xml if the function exists, and the connection is closed if it was
	  * obtained.
	  */
	 public void persistImage(InstallationImage image) {
	     persisted = false;
	     JCoConnection jcoConnection = null;
	     JCO.Client jcoClient = null;
	     JCO.Function jcoFunction = null;
	     JCO.ParameterList jcoImportParameterList = null;
	     JCO.Structure jcoStructureInstallationImage = null;
	     
	     try {
	         jcoConnection = image.getConnection();        
	         jcoConnection.open();
	         jcoClient = jcoConnection.getJCoClient();    
	         //get the deviceID for the execution time
	         
	         Properties mobileEngineConfig = new PropertyFileAccess().getProperties(ToolkitConfiguration.mobileEngineConfig(image));
	         image.setDeviceId(mobileEngineConfig.getProperty("MobileEngine.Sync.Deviceid"));
	         // A missing MobileEngine.Sync.Deviceid property becomes "", so TMP_DEVID always gets
	         // a string.
	         if(image.getDeviceId() == null) {
	             image.setDeviceId("");
	         }	         	         
	         jcoFunction = createFunction(image, BAPI_CREATE_INSTALLATION_IMAGE);
	         jcoImportParameterList = jcoFunction.getImportParameterList(); 
	         jcoImportParameterList.setValue(image.getName(),"IMAGE_NAME");
	         jcoImportParameterList.setValue(image.getImageType().toString(), "IMAGE_TYPE");
	         jcoImportParameterList.setValue(image.getUserName(), "USER_NAME");
	         jcoImportParameterList.setValue(image.getMI(), "MI_NAME");
	         jcoImportParameterList.setValue(image.getMIVersion(), "MI_VERSION");
	         jcoImportParameterList.setValue(image.getMWB(), "MW_NAME");
	         jcoImportParameterList.setValue(image.getMWBVersion(), "MW_VERSION");
	         jcoImportParameterList.setValue(image.getDeviceId(),"TMP_DEVID");
	         jcoImportParameterList.setValue(image.getLogLevel().toString(),"LOGLEVEL");
	         // The boolean is sent as "X" for true and "" for false.
	         jcoImportParameterList.setValue(image.removeDatabaseAfterImageCreation() ? "X" : "", "REMOVEDB");
	         jcoClient.execute(jcoFunction);  
	         jcoStructureInstallationImage = jcoFunction.getExportParameterList().getStructure("E_REINST_IMG");
	         persisted = true;
	       } catch(Exception e) {
	         if (jcoFunction != null) {
	             jcoFunction.writeXML("/temp/logs/jcoLog.xml");
	         }
	         e.printStackTrace();
	     } finally {
	       if(null != jcoConnection) {
	           jcoConnection.close();
	       }        
	     }
	 }
	
	public void setImageStatus(InstallationImage image, ImageCreationStatus status) {
	     JCoConnection jcoConnection = null;
	     JCO.Client jcoClient = null;
	     JCO.Function jcoFunction = null;
	     JCO.ParameterList jcoImportParameterList = null;
	     JCO.Structure jcoStructureInstallationImage = null;
	     
	     try {	         
	     	// The local status is set before any backend call, so the image holds the new status
	     	// even if the update fails.
	     	image.setStatus(status);
	         jcoConnection = image.getConnection();        
	         jcoConnection.open();
	         jcoClient = jcoConnection.getJCoClient();    
	         
	         jcoFunction = createFunction(image, BAPI_UPDATE_IMAGE_STATUS);
	         jcoImportParameterList = jcoFunction.getImportParameterList(); 
	         jcoImportParameterList.setValue(image.getName(),"I_IMAGE_NAME");
	         jcoImportParameterList.setValue(status.toString(), "I_IMAGE_STATUS");
	         
	         jcoClient.execute(jcoFunction);  
	    } catch(Exception e) {
	         if (jcoFunction != null) {
	             jcoFunction.writeXML("/temp/logs/jcoLog.xml");
	         }
	         e.printStackTrace();
	     } finally {
	       if(null != jcoConnection) {
	           jcoConnection.close();
	       }        
	     }
	 }
    
    
/**
 * Returns null when no template exists. Callers then fail on getImportParameterList, and their
 * catch blocks handle it. Other lookup errors become a plain Exception without the cause.
 */
protected JCO.Function createFunction(InstallationImage image, String name) throws Exception {
    try {
        IRepository jcoRepository = JCoConnection.getJcoRepository();
        
        IFunctionTemplate ft = jcoRepository.getFunctionTemplate(name.toUpperCase());
        if(ft == null)
          return null;
        return ft.getFunction();
    }
    catch(Exception ex) {
        throw new Exception("Problem retrieving JCO.Function object.");
    }
}

 
}
