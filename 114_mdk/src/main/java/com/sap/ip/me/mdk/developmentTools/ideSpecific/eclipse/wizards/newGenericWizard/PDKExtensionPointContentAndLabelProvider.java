package com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.wizards.newGenericWizard;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.graphics.Image;

/**
 * Feeds the template table. As content provider it turns the wrapper given as viewer input into
 * rows of extensions, and as label provider it shows each row's name and icon.
 */
class PDKExtensionPointContentAndLabelProvider extends LabelProvider implements IStructuredContentProvider{

	public PDKExtensionPointContentAndLabelProvider() {
		super();
	}

	public Object[] getElements(Object inputElement) {
		// The input must be a PDKCustomComponentExtensionPoint; any other object fails the cast.
		PDKCustomComponentExtension[] extensions = ((PDKCustomComponentExtensionPoint)inputElement).getExtensions();
		return extensions;
	}

	/**
	 * Nothing to do here, because rows are read again from the input on each getElements call.
	 */
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		// Empty
	}
	
	public String getText(Object element){
		String name = ((PDKCustomComponentExtension)element).getName();
		return name;
	}
	
	public Image getImage(Object element){
		// Looks the icon up in the plug-in's image registry by the key the extension stored it
		// under.
		return ((PDKCustomComponentExtension)element).getIconFromImageRegistry();
	}
}
