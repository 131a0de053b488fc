/*
 * A first wizard page, declared as a WizardPage that is also a ModifyListener, with setters for
 * the project, profiles and forbidden class names and getters for the class, package, JSP name and
 * selected profile. In the shown code the constructor ignores both arguments, every setter and
 * control method has an empty body, and every getter returns null.
 */
package com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.wizards.newComponentWizards;

import com.sap.ip.me.mdk.developmentTools.general.AbstractProfile;
import com.sap.ip.me.mdk.developmentTools.general.AbstractProfiles;
import com.sap.ip.me.mdk.developmentTools.general.wizards.newComponentWizards.INewJSPDynPageWizardStringLiterals;

import java.util.Set;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.widgets.Composite;

/**
 * This wizard page allows setting the container for
 * the new portal component, the portal component name and
 * the superclass for the new portal component and possibly JSP page.
 */
public class NewJSPDynPageWizardPage extends WizardPage implements INewJSPDynPageWizardStringLiterals, ModifyListener {

	/**
	 * Instantiates this page.
	 */
	public NewJSPDynPageWizardPage(Object project, AbstractProfiles profiles) {
		// The page is registered with an empty name, and neither the project nor the profiles
		// argument is kept.
		super("");
	}






	public void setProject(IProject project) {}



	public void setVisible(boolean flag) {}









	public void createControl(Composite parent) {}
    
	public void setErrorMessage(String message) {}



	public void modifyText(ModifyEvent evt) {}


	/**
	 * In JFace, a null next page means the Next button cannot move on from this page.
	 */
	public IWizardPage getNextPage() {
		return null;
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

    public String getJSPName() {
    	return null;
    }

	public AbstractProfile getSelectedProfile() {
		return null;
	}

	public void setForbiddenClassNames(Set newForbiddenClassNames) {}
	
	public void setProfiles(AbstractProfiles newProfiles) {}



}
