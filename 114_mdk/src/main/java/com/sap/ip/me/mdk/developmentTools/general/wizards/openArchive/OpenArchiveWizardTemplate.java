/*
 * Drives the open-archive wizard. initalizeWizardPage makes sure the installation is configured
 * and fills the page with the last-used folders. finishOpenArchivePage checks the page input,
 * remembers the folders and builds a project from the archive. IDESettings carries the default
 * folders from one run to the next, and the GUI system shows errors to the user. A false result
 * from initalizeWizardPage means the page was left unfilled.
 */
package com.sap.ip.me.mdk.developmentTools.general.wizards.openArchive;

import com.sap.ip.me.mdk.developmentTools.general.api.EP;
import com.sap.ip.me.mdk.developmentTools.general.api.IGUI;
import com.sap.ip.me.mdk.developmentTools.general.api.OpentoolsFactory;
import com.sap.ip.me.mdk.developmentTools.general.settings.IDESettings;
import com.sap.ip.me.mdk.developmentTools.general.settings.MDKInstallation;

import java.io.File;

import org.eclipse.jdt.internal.ui.JavaPlugin;

public class OpenArchiveWizardTemplate {

	public OpenArchiveWizardTemplate() {

	}

	public static boolean initalizeWizardPage(
		Object guiThingForModalDialog,
		IOpenArchiveWizardPage	openArchivePage) {

		try {

			MDKInstallation mdk = MDKInstallation.getInstance();

			// When no configuration has been saved yet, the configuration wizard opens first; the
			// check then runs again, so an installation that is still unconfigured leads to false.
			if (!mdk.isConfiguredOnce()) {
				OpentoolsFactory.getGuiSystem().invokeConfigurationWizard(guiThingForModalDialog);
			}
			if (mdk.isConfiguredOnce()) {
				
				IDESettings is = IDESettings.getInstance(); 
				 
				openArchivePage.setOpenParFolder(is.getOpenParDefaultFolder());
				openArchivePage.setProjectRootRootFolder(is.getProjectRootRootFolder());
				return true;
			}
			else
			{
				return false;		
			}

		}
		catch (Exception _e) {
			OpentoolsFactory.getGuiSystem().showErrorMessage(
				"Error",
				"Error in created projectin: initializeWizardPage",
				_e,
				guiThingForModalDialog);
			return false;
		}
	}

	public static Object finishOpenArchivePage(
		IOpenArchiveWizardPage _textPage,
		Object guiThingForModalDialog) {

		IGUI guiSystem = OpentoolsFactory.getGuiSystem();

		 boolean success = true;
		
		  String fileName = _textPage.getFilePath();
		  
		  String projectRootFolderName = _textPage.getProjectRootFolderName();
		  
		  String projectName = _textPage.getProjectName();
		  
		  Object project = null;
		  
		   File zipFile = new File(fileName);
		   
		   // Both input checks run even when the first one fails, so one call can show two error
		   // dialogs.
		   if (!zipFile.exists() || zipFile.isDirectory()) {
		       String errorMessage = 
		       	IOpenArchiveStringLiterals.notFindFileMessage1+
		       	fileName+
		       	IOpenArchiveStringLiterals.notFindFileMessage2;
			
			   guiSystem.showErrorMessage("Error", errorMessage, 	
				   new Exception("File does not exist: " + zipFile.getAbsolutePath()),
				   guiThingForModalDialog);
				   
			   success = false;
			   
		    }
		    
		    // The target is projectName inside projectRootFolderName; root C:\work and name Demo
		    // give C:\work\Demo, which must not exist yet.
		    File f = new File(projectRootFolderName, projectName);
		    
		    if (f.exists())
		    {
		       String errorMessage = 
		    	"Folder "+projectName
		    	+" already exists as subfolder of "
		    	+projectRootFolderName
		    	+".\nPlease specifiy a different project name or root folder.";
			
			   guiSystem.showErrorMessage("Error", errorMessage, 	
				   new Exception("Folder already exists: " + f.getAbsolutePath()),
				   guiThingForModalDialog);
				   
			    success = false;
		    	
			} 

		 	if (success) {
 				
		 		try {
		 			IDESettings iset = IDESettings.getInstance();
		 			// The archive's parent folder and the root folder become the page defaults
		 			// that initalizeWizardPage reads next time; a failure to store them is only
		 			// logged.
		 			iset.setOpenParDefaultFolder(zipFile.getParent());
		 			iset.setProjectRootRootFolder(projectRootFolderName);
		 		}
		 		catch (Exception _ee) {
		 			JavaPlugin.log(_ee);
		 		}
		 	}
			if (success)
			{
			  
 				try
 				{
 					EP epInstance = 
							OpentoolsFactory.getEPInstance();

					// The type comes from the lowercased name, so "Demo.WAR" and "demo.war.bak"
					// both take the war branch; any other ending creates nothing, and the method
					// returns null.
					if (fileName.toLowerCase().endsWith(".war") || 
						fileName.toLowerCase().endsWith(".war.bak"))
					{				
		 				project = epInstance.createNewMEProjectFromWar(
		 					projectRootFolderName, 
		 					projectName, 
		 					zipFile);
		 				epInstance.getCurrentProfiles(project).updateClasspath();		 				
		 					
					}
					else if (
						fileName.toLowerCase().endsWith(".jar") 
						||
						fileName.toLowerCase().endsWith(".jar.bak")
					)
					{				
		 				project = epInstance.createNewAWTProjectFromJar(
		 					projectRootFolderName, 
		 					projectName, 
		 					zipFile);
		 				
		 				// A null result from the jar import is turned into an exception, so the
		 				// user sees an error dialog.
		 				if (project == null)
		 					throw new Exception(
		 					"Jar file is not a valid MI AWT application !");
		 			
		 				
					}	
 				}
 				catch(Throwable t)
 				{
				   // project keeps whatever was assigned before the failure, so a war project
				   // whose classpath update throws is still returned.
				   guiSystem.showErrorMessage("Error",
				   	IOpenArchiveStringLiterals.generalErrorMessage+" in: finishOpenArchivePage", 	
				   t,
				   guiThingForModalDialog);
			   		JavaPlugin.log(t); 				 				
 				}
		}
		// Null means the input was rejected, the archive type was not recognised, or creation
		// failed before a project was assigned.
		return project;						 		

	}
}
