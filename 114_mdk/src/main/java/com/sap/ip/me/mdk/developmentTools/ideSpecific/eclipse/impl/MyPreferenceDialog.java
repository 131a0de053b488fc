/*
 * PreferenceDialog subclass that makes setSelectedNodePreference callable from EclipseGUISystem,
 * which uses it to choose the preference page shown when the dialog opens.
 */
package com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.impl;

import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.jface.preference.PreferenceManager;
import org.eclipse.swt.widgets.Shell;

// hack to make SetSelectedNodePreference public
class MyPreferenceDialog extends PreferenceDialog {
    private final EclipseGUISystem gui;

    public MyPreferenceDialog(EclipseGUISystem gui, Shell parentShell, PreferenceManager manager) {
        super(parentShell, manager);
        this.gui = gui;
    }

    public void setSelectedNodePreference(String pageId) {
        super.setSelectedNodePreference(pageId);
    }

}
