/*
 * Contract for an open-archive page: it gives the archive path, project root folder and project
 * name, and accepts the default folders.
 */
package com.sap.ip.me.mdk.developmentTools.general.wizards.openArchive;

public interface IOpenArchiveWizardPage {


	public String getFilePath();
	public String getProjectRootFolderName();
	public String getProjectName();
	public void setOpenParFolder(String parPath);
	public void setProjectRootRootFolder(String parRootPath);
	
}
