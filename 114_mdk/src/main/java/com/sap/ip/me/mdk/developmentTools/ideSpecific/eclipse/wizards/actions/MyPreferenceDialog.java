/*
 * Preference dialog for the configure-plugins action that stores the invoking WizardInvokeAction
 * and lets it choose the starting page; the action calls setSelectedNodePreference before open, so
 * the page is chosen when the dialog is built.
 */
package com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.wizards.actions;

import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.jface.preference.PreferenceManager;
import org.eclipse.swt.widgets.Shell;

class MyPreferenceDialog extends PreferenceDialog {
    private final WizardInvokeAction owner;

    public MyPreferenceDialog(WizardInvokeAction owner, Shell parentShell, PreferenceManager manager) {
        super(parentShell, manager);
        this.owner = owner;
    }

    // Widens access so the page can be preselected from outside the dialog
    public void setSelectedNodePreference(String pageId) {
            super.setSelectedNodePreference(pageId);
    }
}
