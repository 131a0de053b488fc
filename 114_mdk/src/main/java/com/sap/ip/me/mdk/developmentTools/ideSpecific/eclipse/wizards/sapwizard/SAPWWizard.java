/*
 * Configures a one-class Master iView wizard with its title, description, template file and help
 * identifier. On completion it records on the page's selected profile a component type of
 * IPortalComponent and the fully qualified class name entered on the page.
 */
package com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.wizards.sapwizard;

import com.sap.ip.me.mdk.developmentTools.general.AbstractProfile;
import com.sap.ip.me.mdk.developmentTools.general.wizards.sapwizard.ISAPWWizardStringLiterals;
import com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.wizards.common.OneClassMasterIViewWizard;

public class SAPWWizard extends OneClassMasterIViewWizard implements
        ISAPWWizardStringLiterals {

    public SAPWWizard () {
        super ( "New application", "Please specify the class name and package name of your new Master iView.", "templates/iViewClassTemplate.xml", "com.sap.ip.me.mdk.developmentTools.help-newAbstractPortalComponent" );
        setWindowTitle ( "New AbstractPortalComponent" );
    }

    protected void doProfileTasks() {
        AbstractProfile profile = myPage.getSelectedProfile();
        // The page may have no profile selected, and then nothing is recorded.
        if (profile != null) {
            profile.setComponentType("IPortalComponent");
            profile.setClassName(myPage.getFullyQualifiedClassName());
        }
    }

}
