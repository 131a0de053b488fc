/*
 * Backs the extended settings screen. It holds a packaging option list built once from
 * DCPackagingConfiguration, plus three switches: packaging, download suppression and user
 * intervention during deployment. doAction stores the request and saves the submitted form on
 * extendedsettingssave. For every action it then publishes the list and the three current switch
 * values as request attributes. Packaging state goes through this instance's packagingConfig,
 * download suppression through the SyncManager singleton, and the deployment switch through the
 * Configuration singleton.
 */
package com.sap.ip.me.apps.jsp;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.sync.SyncManager;
import com.sap.ip.me.apps.util.List;
import com.sap.ip.me.sync.DCPackagingConfiguration;

import javax.servlet.http.HttpServletRequest;

/**
 * Handling of settings in the extended settings input screen.
 */

public class ExtendedSettings {

    private HttpServletRequest request;
    private List packagingList;
    private DCPackagingConfiguration packagingConfig = new DCPackagingConfiguration();

    //~ Constructors -----------------------------------------------------------

    public ExtendedSettings() {
        //Create the list for selection of Data Communication Packaging
        packagingList = new List("PACKAGING");
        // The selected key is the index of the configured option, matching the index keys added to
        // the list below.
        packagingList.setSelectedKey(Integer.toString(packagingConfig.getSelectedOption()));
        String[] localizedObjects = packagingConfig.getLocalizedOptions();
        for (int i=0;i<localizedObjects.length;i++) {
            packagingList.addListEntry(localizedObjects[i], Integer.toString(i));
        }
        packagingList.closeList();
    }

    //~ Methods ----------------------------------------------------------------

    public boolean isPackagingActive() {
        return packagingConfig.isActivated();
    }

    public void setPackagingActive(boolean isActive) {
        packagingConfig.setActivated(isActive);
    }

    public boolean isDownloadSuppressed(){
        return SyncManager.getInstance().isSuppressDownload();
    }

    public void setDownloadSuppressed(boolean isActive){
        SyncManager.getInstance().setSuppressDownload(isActive);    
    }
    
    /**
     * Return the packagingList for display
     */
    public List getPackagingList() {
        // The list is reset before every hand-out, since doAction calls this for each request.
        packagingList.reset();

        return packagingList;
    }

    /**
     * Action behavior of the class
     */
    protected String doAction(String action, HttpServletRequest request) {
        this.request = request;
        // Unknown actions return an empty URL but still receive all the attributes set below.
        String nextURL = "";
        
        if (action.equalsIgnoreCase("extendedsettings")) {
            nextURL = "/jsp/settings/extendedsettings.jsp";
        } else if (action.equalsIgnoreCase("extendedsettingssave")) {
            saveExtendedSettings();
            nextURL = "/jsp/settings/extendedsettings.jsp";
        }
        
        // set list and attributes independent of the called action
        request.setAttribute("PACKAGING_LIST", getPackagingList());
        request.setAttribute("IS_PACKAGING_ACTIVE", new Boolean(isPackagingActive()));
        request.setAttribute("IS_DOWNLOAD_SUPPRESSED", new Boolean(isDownloadSuppressed()));
        request.setAttribute("ASK_DEPLOYMENT", new Boolean(isUserInterventionDuringDeploymentSwitchedOn()));

        
        
        return nextURL;
    }
    
    private boolean isUserInterventionDuringDeploymentSwitchedOn() {
        boolean propValue = Configuration.getInstance().getBoolean(
                "MobileEngine.Deployment.UserIntervention.Enabled",
                    false);
        return propValue;
    }

    private void saveExtendedSettings() {
        String currentPackaging = request.getParameter("PACKAGING");
        //set the selected Key of the packaging list to the value which is currently selected
        packagingList.setSelectedKey(currentPackaging);
        // PACKAGING holds an option index as a string, so "1" selects option 1; the same string
        // also becomes the list's selected key.
        packagingConfig.setSelectedOption(Integer.parseInt(currentPackaging));

        // is the Packaging active or not
        if (request.getParameter("IS_PACKAGING_ACTIVE") != null) {
            // Presence of the parameter, whatever its value, turns packaging on; absence turns it
            // off. The two switches below follow the same rule.
            setPackagingActive(true);
        } else {
            setPackagingActive(false);
        }
        
        // do download from server?
        if (request.getParameter("IS_DOWNLOAD_SUPPRESSED") != null) {
            setDownloadSuppressed(true);
        } else {
            setDownloadSuppressed(false);
        }
    
        // deploy on user action?
        if(request.getParameter("ASK_DEPLOYMENT") != null) {
            setUserInterventionDuringDeployment(true);
        }
        else {
            setUserInterventionDuringDeployment(false);
        }
        
        
}

    private void setUserInterventionDuringDeployment(boolean isEnabled) {
        // Written under the same key that isUserInterventionDuringDeploymentSwitchedOn reads, so
        // the attributes set after saving show the new value.
        Configuration.getInstance().setBoolean(
                "MobileEngine.Deployment.UserIntervention.Enabled",
                    isEnabled);
    }

}
