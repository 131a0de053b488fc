/*
 * Runs the shared steps of new-project wizards. initializeWizardPage ensures the installation has
 * been configured, opening the configuration wizard if needed, and then fills the page's root
 * folder from the stored IDE settings. finishNewProjectWizard saves the chosen root folder,
 * refuses a project folder that already exists, creates the project structure and opens the new
 * IView class wizard. Errors are logged and shown through the GUI system from OpentoolsFactory,
 * and parentGUIThing is passed on to each GUI call.
 */
package com.sap.ip.me.mdk.developmentTools.general.wizards.sapnewproject;

import com.sap.ip.me.mdk.developmentTools.general.api.IGUI;
import com.sap.ip.me.mdk.developmentTools.general.api.OpentoolsFactory;
import com.sap.ip.me.mdk.developmentTools.general.settings.IDESettings;
import com.sap.ip.me.mdk.developmentTools.general.settings.MDKInstallation;
import com.sap.ip.me.mdk.util.Strings;

import java.io.File;

import org.eclipse.jdt.internal.ui.JavaPlugin;

public class SAPNewProjectWizardTemplate {  

	public static boolean initializeWizardPage (Object parentGUIThing, ISAPNPWizardPage _textPage) {
		boolean success = true;
		
	    try {
		    MDKInstallation mdk = null;
			mdk = MDKInstallation.getInstance();
		    // The configured state is checked twice. The first check decides whether to open the
		    // configuration wizard. The second sees whatever state that wizard left: if the
		    // installation is still not configured, false is returned and the page is left
		    // untouched.
		    if (!mdk.isConfiguredOnce()) {
		        OpentoolsFactory.getGuiSystem().invokeConfigurationWizard(parentGUIThing);		        
		    }
		    if (!mdk.isConfiguredOnce()) {
		        success = false;
		    } else {
			    IDESettings iset = IDESettings.getInstance();
			    String projectRootRootFolder = iset.getProjectRootRootFolder();
			    // A null stored folder is replaced by an empty string, so the page is never handed
			    // null.
			    if (projectRootRootFolder == null) {
			        projectRootRootFolder = ""; 
			    }
			    _textPage.setProjectRootRootFolderName(projectRootRootFolder);
	        }
	    } catch (Throwable e){
	        JavaPlugin.log(e);
            OpentoolsFactory.getGuiSystem().showErrorMessage(
                    "Error",
                    "An error occurred", 
                    e, parentGUIThing);
	    } 
	    return success;
	}
	
    /**
     * Stores the project root folder in the IDE settings, creates the new
     * project structure unless the project folder already exists, and then
     * opens the new iView class wizard.
     * 
     * @return false if the project folder already exists
     */
    public static boolean finishNewProjectWizard(ISAPNPWizardPage _textPage,
    		Object parentGUIThing){

		boolean success = true;
		
		IGUI guiSystem = OpentoolsFactory.getGuiSystem();
		
		try {
		    IDESettings iset = IDESettings.getInstance();
		    iset.setProjectRootRootFolder(_textPage.getProjectRootRootFolderName());
		} catch (Exception e) {
		    JavaPlugin.log(e);
		    guiSystem.showErrorMessage("Error",
		            "An error occurred writing the project settings", e,
		    		parentGUIThing);		    
		}
		
		// The project folder is the project name resolved under the root folder; for example, root
		// C:\work and name Demo give C:\work\Demo. If that folder exists, nothing is created, the
		// class wizard is not opened, and false is returned.
		File f = new File(_textPage.getProjectRootRootFolderName(), _textPage.getProjectName());
		if (f.exists()){
		    String errorMessage = "Folder " + _textPage.getProjectName() + " already exists as subfolder of " +
		    		_textPage.getProjectRootRootFolderName() + "." +
		    		"\nPlease specifiy a different project name or root folder.";
		    Strings.logging(errorMessage);
            guiSystem.showErrorMessage("Error", errorMessage, new Exception("Folder already exists: " + f.getAbsolutePath()), parentGUIThing);		    
            success = false;
		}
		if (success) {
		    // If creating the structure fails, the stack trace is printed and the error is shown,
		    // yet success stays true and the class wizard below still opens.
		    try {		    
	            OpentoolsFactory.getEPInstance().createNewIViewProject(_textPage.getProjectRootRootFolderName(), _textPage.getProjectName());	
		    } catch (Exception fnfex) {
		        fnfex.printStackTrace();
	            guiSystem.showErrorMessage("Error", "An error has occured while trying to create the project structure",
	                    fnfex, parentGUIThing);	            
		    }
		    
		    guiSystem.invokeNewIViewClassWizard(parentGUIThing);
		}
		return success;
    }
		
}
