package com.sap.ip.bi.bics.objectservices.provider;

import com.sap.ip.bi.base.application.IApplication;

import java.util.List;

/**
 * Provider for RFC functions.
 */
public interface IOsProviderRfc {

	/**
	 * Gets the Portal foldername view.
	 * 
	 * @param application The application.
	 * @param folderName The folder name.
	 * @param path The path.
	 * @param lang The language.
	 * 
	 * @return the folder view
	 */
    List getPortalFolderView(IApplication application, String folderName, String path, String lang); 
}
