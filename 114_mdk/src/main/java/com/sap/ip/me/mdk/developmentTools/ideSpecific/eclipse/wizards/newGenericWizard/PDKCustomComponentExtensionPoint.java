/*
 * Wraps the PDKCustomPortalComponent extension point. The constructor checks the point's simple
 * ID, then turns each registered extension, in registry order, into a PDKCustomComponentExtension.
 * getExtensions hands these out as an array.
 */
package com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.wizards.newGenericWizard;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;

public class PDKCustomComponentExtensionPoint {
	private List extensionsList = new ArrayList();
	
	public PDKCustomComponentExtensionPoint(IExtensionPoint extensionPoint) throws Exception{
		String extPointID = extensionPoint.getSimpleIdentifier();
		if (!extPointID.equals("PDKCustomPortalComponent"))
			throw new Exception("Extension point must have ID=PDKCustomPortalComponent, but ID="+extPointID+" found.");
		
		IExtension [] registeredExtensions = extensionPoint.getExtensions();
		for (int i = 0; i<registeredExtensions.length; i++){
			
			IExtension extension = registeredExtensions[i];
			// If any extension fails to parse, the constructor throws, so the wrapper is built
			// with either all extensions or none.
			PDKCustomComponentExtension pdkExtension = new PDKCustomComponentExtension(extension);
			extensionsList.add(pdkExtension);
		}
	}
	
	public PDKCustomComponentExtension[] getExtensions(){
		// Returns a new array on each call, so writing to it does not change the stored list.
		return (PDKCustomComponentExtension[]) extensionsList.toArray(new PDKCustomComponentExtension[extensionsList.size()]);
	}
}
