package com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.wizards.newGenericWizard;

import com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.MIPlugin;

import java.net.URL;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;

/**
 * One contributed wizard. It is read from the extension's first configuration element, which must
 * be named 'wizard' in any letter case.
 */
public class PDKCustomComponentExtension {
	private String name;
	private String description;
	private String className;
	private String imageKey;
	private  IExtension extension;
	
	
	public PDKCustomComponentExtension(IExtension extension)throws Exception{
		IConfigurationElement [] wizardElement;
		String iconLocation;
		
		try {
			// Only element [0] is read. An extension without elements raises
			// ArrayIndexOutOfBoundsException, which is rethrown below as a misconfiguration
			// Exception.
			wizardElement = extension.getConfigurationElements();
			if (!wizardElement[0].getName().toLowerCase().equals("wizard"))
				throw new Exception("Top element must be 'wizard'");
			this.extension = extension;
			this.name = wizardElement[0].getAttribute("name");
			this.className = wizardElement[0].getAttribute("class");
			
			iconLocation = wizardElement[0].getAttribute("icon");
			// The registry key is the name followed by the icon path, e.g. "A" with "icons/a.gif"
			// gives "Aicons/a.gif".
			this.imageKey = this.name + iconLocation;
			// The icon path is resolved against this plugin's install URL.
			URL absoluteImageURL = new URL(MIPlugin.getDefault().getBundle().getEntry("/"), iconLocation);
			// Put in registry.
			try {
				MIPlugin.getDefault().getImageRegistry().put(this.imageKey, ImageDescriptor.createFromURL(absoluteImageURL));
			} catch (IllegalArgumentException iae) {
				// If the image descpritor is specified before and does not
				// have an imagedata available, the Desctiptor is allready
				// in the registry and the following exception is thrown.
				// We can ignore it, because it the user specifies a correct
				// description. Otherwise the image is simply not shown.
			}
			this.description = "";
			// The description stays empty when there are no children; otherwise only the first
			// child is read, and it must be 'description'.
			IConfigurationElement [] descElement = wizardElement[0].getChildren();
			if (descElement.length>0){
				if (!descElement[0].getName().toLowerCase().equals("description")){
					throw new Exception("Children element must be 'description'");
				} else {
					this.description = descElement[0].getValue();
				}
			}
		} catch (ArrayIndexOutOfBoundsException aioobE) {
			
			throw new Exception("Error in plugin.xml: A component from extension point 'PDKCustomPortalComponent' is misconfigured!!!\n"
								+"This component will be ignored.\n"
								+"\n"
								+"Message: "+aioobE.getMessage());
		}
	}
	
	public Image getIconFromImageRegistry(){
		return MIPlugin.getDefault().getImageRegistry().get(this.imageKey);
	}

	public String getName(){
		return this.name;
	}
	
	public String getDescription(){
		return this.description;
	}
		
	public String getClassName(){
		return this.className;
	}
	
	/**
	 * @return Returns the extension.
	 */
	public IExtension getExtension() {
		return extension;
	}
}
