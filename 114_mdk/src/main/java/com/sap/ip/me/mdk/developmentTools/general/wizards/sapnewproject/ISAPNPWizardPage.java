/*
 * Lets the wizard template read a page's project name and read and set its project root folder.
 */
package com.sap.ip.me.mdk.developmentTools.general.wizards.sapnewproject;

public interface ISAPNPWizardPage {

	public String getProjectName();  

	public void setProjectRootRootFolderName(String _projectRootRootFolderName);
	public String getProjectRootRootFolderName();
}
