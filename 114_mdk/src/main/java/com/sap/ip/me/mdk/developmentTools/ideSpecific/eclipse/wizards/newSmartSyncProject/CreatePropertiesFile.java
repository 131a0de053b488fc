/*
 * Builds a properties file in the given Eclipse project from an XML template via the plugin's
 * template helper, unless an existing file is reused.
 */
package com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.wizards.newSmartSyncProject;

import com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.MIPlugin;

import java.util.HashMap;

import org.eclipse.core.resources.IProject;
import org.eclipse.jdt.internal.ui.JavaPlugin;

public class CreatePropertiesFile {

	public boolean createPropertyFileFromTemplate(IProject project, String fullyQualifiedPropertiesName, 
			boolean useExisting) {
		boolean success = true;
		// With useExisting true nothing is created and true is returned.
		if(useExisting == false) {
			//Template creation
			HashMap templateMap = new HashMap();
			templateMap.put("package", "packageName");
			templateMap.put("class-name", "className");
			try {
				MIPlugin.createAnyFileFromXMLTemplateAndOpenIt(project, fullyQualifiedPropertiesName, "templates/SmartSyncPropertiesFile.xml", templateMap);
			}catch(Exception e) {
				// Failures are logged, not rethrown, and reported as false.
				JavaPlugin.log(e);
				success = false;
			}
		}
		return success;
	}	
}
