package com.sap.ip.me.apps;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.core.ApplicationManager;
import com.sap.ip.me.core.MobileSolutionDescriptor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Vector;

/**
 *
 * This class manages all installations and status of Installation sequence
 * 
 */

public class DeploymentInbox {
    
    private final String DEP_LOG_FILE = "Installation.log";
    /**
     * Created when the class loads; if no installation sequence exists yet, getInstance replaces
     * it on each call until one is found.
     */
    private static DeploymentInbox instance = new DeploymentInbox();
    private InstallationScenario installScenario = null;
    private Vector lastInstalledMSDs = new Vector(5);
    private Vector applicationLogs = new Vector(5);
    
    private Trace t = Trace.getInstance("MI/Deployment");
    //Constructor
    private DeploymentInbox() {
        // The installation sequence must be an InstallationScenario or null; any other type fails
        // this cast.
        installScenario = (InstallationScenario)ApplicationManager.getInstance().getInstallationSequence();
        applicationLogs = new Vector(5);
        //Try to load last status of Installation Scenario. If it cannot be loaded start with empty logs
        if (!(installScenario == null)) {
            try {
                // A successful load replaces the empty vector. Every failure below is only traced
                // and falls back to empty logs, so construction never fails because of the log
                // file.
                loadApplicationLogs();
            } catch (FileNotFoundException fe) {
                t.logException(fe);
                t.log(50, 
                      "Creating new app. logs for Installation Scenario - file was not found");
                applicationLogs = new Vector();
            } catch (IOException io) {
                t.logException(io);
                t.log(50, 
                      "Creating new app. logs for Installation Scenario - problem in accessing the file");
                applicationLogs = new Vector();
            } catch (ClassNotFoundException ce) {
                t.logException(ce);
                t.log(50, 
                      "Creating new app. logs for Installation Scenario - wrong data for class Vector of InstallLog");
                applicationLogs = new Vector();
            }

        //There is no Installation Sequence
        } else {
            // Without a scenario, both the in-memory logs and the persisted file are removed, so
            // no older log is read back later.
            clearApplicationLogs();
        }
        
        


    }
    
    /**
     * This method should return instance of Deployment Inbox
     * 
     * @return returns singleton DeploymentInbox instance
     */
     
    public static DeploymentInbox getInstance() {
         // While no scenario is known, every call builds a new inbox. The constructor then clears
         // the logs and deletes the log file, and the list of last installed MSDs starts empty
         // again.
         if (instance.getInstallationScenario() == null) {
             instance = new DeploymentInbox();
         }
         return instance;
    }


    
    
    /**
     * This method should be used to get list of Status of all Mobile Application which are defined in
     * Installation Sequence
     * 
     *
     * @return Vector APpStatus Vector of Vectors which contains in postion 1 Name of MSD and on position 2 status
     *               of MSD - I-Installed or T-To be served
     *               Contains null if Application Installation Scenario is not available
     */
    
    public Vector getAllAppStatus() {
        
        if (installScenario == null) {
            // Null, not an empty vector, means there is no scenario; callers must check for it.
            return null;
        }
        MobileSolutionDescriptor msd = null;
        Vector appStatus = null;
        Vector msdList = null;
        Vector dependantMSDs = new Vector();
        msdList = installScenario.getUnorderedMSDList();
            
        // One two-element vector per MSD, in the scenario's insertion order: the name at index 0
        // and "I" or "T" at index 1. For example, A installed and B not gives [[A, I], [B, T]].
        for (int i=0;i<msdList.size();i++) {
            msd = (MobileSolutionDescriptor) msdList.elementAt(i);
            appStatus = new Vector(1,1);
            appStatus.addElement(msd.getName());
            if (msd.isInstalled()) {
                appStatus.addElement("I");
            } else {
                appStatus.addElement("T");    
            }
            dependantMSDs.addElement(appStatus);
        }
        return dependantMSDs;
        
    }
    
    /**
     * Get's status of Installation Scenario
     * 
     * 
     * @return Vector InstScenarioStatus Vector which contains name of Installation Scenario on position 1 and its
     *                                   status on position 2
     *                                   Contains null if Application Installation Scenario is not available  
     */
    public Vector getInstallScenarioStatus() {
        Vector scenarioStatus = new Vector(1,1);
        
        if (installScenario == null) {
            return null;
        }
        scenarioStatus.addElement(installScenario.getName());
        
        // The scenario is "P" until its own installed flag is set;
        // InstallationScenario.setInstalled only keeps that flag true when every contained MSD is
        // installed.
        if (!installScenario.isInstalled()) {
            scenarioStatus.addElement("P");
        } else {
            scenarioStatus.addElement("I");
        }
            
        return scenarioStatus;
    }


    
    /**
     *    Returns the list names of the last installed MSDs
     */
    public String[] getLastInstalledMSDNames() {
        // Names come back in the order they were added; an empty list gives an empty array.
        String [] result = new String[lastInstalledMSDs.size()];
        
        for(int i=0; i< lastInstalledMSDs.size(); i++) {
            result[i] = ((MobileSolutionDescriptor) lastInstalledMSDs.elementAt(i)).getName();
        }
        
        return result;
    }
    
    /**
     *     adds the given MSD to the last installed MSD list
     */
    public void addMSDToListOfLastInstalled(MobileSolutionDescriptor msd) {
        // No duplicate check: adding the same MSD twice lists its name twice. This list is held in
        // memory only and never persisted.
        lastInstalledMSDs.addElement(msd);
    }
    
     /**
      * Method allows to access the InstallLogs for Applications
      * 
      * @param appName - Name of Application which log should be returned
      * @return applicationLogs InstallLog that contains application name and its installation / deinstallation
      *                        results, or null if no log was found
      */
    
    public DeploymentInstallLog getApplicationLog(String appName) {
        
        DeploymentInstallLog instLog = null;
        //Search required app. log from the app.log collection   
        for (int i=0;i<applicationLogs.size();i++) {
            instLog = (DeploymentInstallLog) applicationLogs.elementAt(i);
            // Case-sensitive comparison, and the first match wins. setApplicationLog appends
            // rather than replaces, so a later log for the same name is never returned here.
            if (instLog.getAppName().equals(appName)) {
                return instLog;
            }
        }
        //If nothing was found - return null
        return null;
        
    }


    
   /**
    * Sets a Installation log of Mobile Application
    * 
    * @param log - InstallLog that contains installation log for requested Mobile Application
    * 
    */   
    public void setApplicationLog(DeploymentInstallLog log) {
        // The log is kept in memory even if saving fails; failures are only traced. Each save
        // rewrites the whole vector.
        applicationLogs.addElement(log);
        try {
            saveApplicationLogs();
        } catch (FileNotFoundException  e) {
            t.logException(e);
            t.log(50,"Trying to Save application logs - Problem in opening the file");
        } catch (IOException io) {
            t.logException(io);
            t.log(50,"Trying to Save application logs - Problem in accessing the file");
        }
    }

     /**
     * This method should clear Application Logs of all Dependent Applications.
     * Method should delete logs both from memory and from persistent memory.
     * 
     */
    public void clearApplicationLogs() {
        //Delete all application logs from memory
        applicationLogs.removeAllElements();
        Configuration config = Configuration.getInstance();
        String folder = Configuration.getSettingsFolder();
        // The value stored under the key "Installation.log" is the file name. It is appended to
        // the settings folder with no separator, so the folder must end with one.
        String deplog = config.getProperty(DEP_LOG_FILE);
        
        StringBuffer depLogFileName = new StringBuffer(folder.length() + deplog.length());
        depLogFileName.append(folder).append(deplog);
        File file    = new File(depLogFileName.toString());   
        
        
        // The result of delete is not checked.
        if (file.exists()) {
            file.delete();
        }

    }
        
    /**
     * Method returns the name of the last Installation Sequence
     * 
     * @return name of the last installation sequence or null if there is none
     */
    public String getInstallationSequenceName() {
        
        if (installScenario == null) {
            return null;
        } else {
            return installScenario.getName();
        }
    }            
            
    /**
     * Returns the current installation scenario
     */
    private InstallationScenario getInstallationScenario() {
        return installScenario;
    }
    /**
     * Load files with last status of installed applications
     * Sets the list of InstallLogs if load was 
     * successful or throws corresponding exception if problems occures
     * 
     * @throws  FileNotFoundException
     * @throws  IOException
     * @throws  ClassNotFoundException - Exception is thrown
     *          when data in file does not match definition of
     *          class
     */
    private void loadApplicationLogs()
                    throws java.io.FileNotFoundException, 
                           java.io.IOException,
                           java.lang.ClassNotFoundException{
                               
        Configuration config = Configuration.getInstance();
        String folder = Configuration.getSettingsFolder();
        String deplog = config.getProperty(DEP_LOG_FILE);
        
        StringBuffer depLogFileName =  new StringBuffer(folder.length() + deplog.length());
        depLogFileName.append(folder).append(deplog);
        // The path must be built exactly as in saveApplicationLogs and clearApplicationLogs, or
        // load, save and delete would use different files.
        ObjectInputStream in = new ObjectInputStream(new FileInputStream(depLogFileName.toString()));
        // The file must contain a Vector of DeploymentInstallLog, because getApplicationLog casts
        // each element to that type.
        applicationLogs = (Vector) in.readObject();

    }
    
    /**
     * Saves the application logs to persistent memory.
     *  
     * It takes filename and folder from configuration object and stores data to the file,
     * as class which extends serializable
     * 
     * 
     * @throws FileNotFoundException
     * @throws IOException
     * 
     */
    private void saveApplicationLogs() 
              throws java.io.FileNotFoundException, 
                     java.io.IOException {
                         
        //If there are no application logs do not save anything  
        if (applicationLogs.size() == 0) {
            // An empty list is never written, so an existing file keeps its last non-empty
            // contents until clearApplicationLogs deletes it.
            return;
        }
                         
        Configuration config = Configuration.getInstance();
        String folder = Configuration.getSettingsFolder();
        String deplog = config.getProperty(DEP_LOG_FILE);
        
        StringBuffer depLogFileName =  new StringBuffer(folder.length() + deplog.length());
        depLogFileName.append(folder).append(deplog);
        
        ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(depLogFileName.toString()));
        //Save all application logs
        out.writeObject(applicationLogs);
        // Every element must be Serializable; otherwise writeObject throws an IOException, which
        // setApplicationLog only traces.
        out.flush();
        out.close();
        
    }
                    
    /**
     * Checks whether a given Mobile Solution Descriptor is relevant for the current
     * scenario. If there is no scenario, the result is false (i.e. the MSD should not be deployed.
     * If there is a scenario, it is checked whether the MSD is somewhere in the defined list.
     * 
     * @param msd the Mobile Solution Descriptor
     */
    public boolean isMSDPartOfInstallationScenario(MobileSolutionDescriptor msd) {
        if (getInstallationScenario() != null) {
            // Delegates to InstallationScenario, which matches by name ignoring case.
            return getInstallationScenario().isMSDPartOfInstallationScenario(msd);
        } else {
            return false;
        }
    }
}
