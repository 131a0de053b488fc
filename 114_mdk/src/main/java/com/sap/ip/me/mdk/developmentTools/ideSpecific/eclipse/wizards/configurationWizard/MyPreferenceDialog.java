/*
 * PreferenceDialog subclass that makes the protected setSelectedNodePreference public, so
 * ConfigurationAction can preselect a page by id before calling open.
 */
package com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.wizards.configurationWizard;

import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.jface.preference.PreferenceManager;
import org.eclipse.swt.widgets.Shell;

class MyPreferenceDialog extends PreferenceDialog {

	private final ConfigurationAction configurationAction;

   public MyPreferenceDialog(ConfigurationAction configurationAction, Shell parentShell, PreferenceManager manager) {
      super(parentShell, manager);
	 this.configurationAction = configurationAction;
   }

   public void setSelectedNodePreference(String pageId) {
      super.setSelectedNodePreference(pageId);
   }
}
