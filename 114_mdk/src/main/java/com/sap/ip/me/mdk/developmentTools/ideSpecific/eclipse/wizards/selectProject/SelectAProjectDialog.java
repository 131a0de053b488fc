/*
 * Shows a project-selection pane inside a JFace dialog titled Select Project and hands back
 * whichever project the pane reports as selected. The pane is built when the dialog area is
 * created. An open event from the pane closes the dialog at once, so a single open gesture both
 * picks and confirms a project.
 */
package com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.wizards.selectProject;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.IOpenListener;
import org.eclipse.jface.viewers.OpenEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * A dialog to allow a person to select a project
 *
 */
public class SelectAProjectDialog extends Dialog {

    private SelectAProjectPane sapp;

    /**
     * @param parentShell a Shell that will hold this dialog
     */
    public SelectAProjectDialog(Shell parentShell) {
        super(parentShell);
        setShellStyle(48);
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.jface.window.Window#configureShell(org.eclipse.swt.widgets.Shell)
     */
    protected void configureShell(Shell newShell) {
        super.configureShell(newShell);
        newShell.setText("Select Project");
    }
	
    protected Control createDialogArea(Composite parent) {
        Composite composite = (Composite) super.createDialogArea(parent);
        composite.setLayout(new GridLayout());

        sapp = new SelectAProjectPane(composite);
        sapp.addOpenListener(new IOpenListener () {
            public void open (OpenEvent oe) {
                close();
            }
        });
        Control content = sapp.getContent();
        content.setLayoutData(new GridData(GridData.FILL_BOTH));
        return composite;
    }
    /**
     * Delegates to the pane, which exists only after createDialogArea has run, so call this once
     * the dialog has been opened.
     */
    public IProject getSelectedProject () {
        return sapp.getSelectedProject();
    }

}
