/*
 * Page that OneClassMasterIViewWizard shows and queries for the package, class and fully qualified
 * class name. Its constructor passes only the fixed page name "New Master iView" to WizardPage and
 * ignores title, description and infopopID. The setters and createControl have empty bodies, and
 * every getter returns null.
 */
package com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.wizards.common;

import com.sap.ip.me.mdk.developmentTools.general.AbstractProfile;
import com.sap.ip.me.mdk.developmentTools.general.AbstractProfiles;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.widgets.Composite;

public class SpecifyClassAndProfilePage extends WizardPage implements ModifyListener  {
	public SpecifyClassAndProfilePage(String title, String description, String infopopID) {
		super ("New Master iView");
	}
	public void setProject(IProject project) {
	}
	public void setProfiles(AbstractProfiles profiles) {
	}
	/**
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(Composite)
	 */
	public void createControl(Composite parent) {
	}
	public void setErrorMessage(String newMessage) {
	}
	public void modifyText(ModifyEvent e) {
	}
	public void setVisible(boolean visible) {
	}
	public String getClassName() {
		return null;
	}
	public String getPackageName() {
		return null;
	}
	public String getFullyQualifiedClassName() {
		return null;
	}
	public AbstractProfile getSelectedProfile() {
		return null;
	}
}
