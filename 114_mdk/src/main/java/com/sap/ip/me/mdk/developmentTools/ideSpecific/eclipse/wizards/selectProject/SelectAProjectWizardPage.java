/*
 * Hosts a SelectAProjectPane and keeps the page's complete flag in step with the pane's selection.
 * The pane exists only after createControl, so getSelectedProject guards against it being null
 * before then. A selection change sets the flag, and an open event on a selected project shows the
 * next page.
 */
package com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.wizards.selectProject;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IOpenListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.OpenEvent;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * Wizard page on which the project the wizard works on is selected. The page is complete once
 * a project is selected; opening a project goes on to the next page.
 */
public class SelectAProjectWizardPage extends WizardPage {

    private SelectAProjectPane pane;

    public SelectAProjectWizardPage(String pageName) {
        super(pageName);
        // Starts incomplete because nothing is selected yet; the second constructor does the same.
        setPageComplete(false);
    }

    public SelectAProjectWizardPage(String pageName, String title, ImageDescriptor titleImage) {
        super(pageName, title, titleImage);
        setPageComplete(false);
    }

    public void createControl(Composite parent) {
        // Style 0 is SWT.NONE.
        Composite composite = new Composite(parent, 0);
        composite.setLayout(new GridLayout());
        pane = new SelectAProjectPane(composite);
        // FILL_BOTH lets the list take all of the page's space.
        pane.getContent().setLayoutData(new GridData(GridData.FILL_BOTH));
        pane.addSelectionChangedListener(new ISelectionChangedListener() {
            public void selectionChanged(SelectionChangedEvent event) {
                // Recomputed on every change, so clearing the selection makes the page incomplete
                // again.
                setPageComplete(getSelectedProject() != null);
            }
        });
        pane.addOpenListener(new IOpenListener() {
            public void open(OpenEvent event) {
                // Moves on only when a project is selected and a next page exists; on the last
                // page an open does nothing.
                if (getSelectedProject() != null && getNextPage() != null) {
                    getContainer().showPage(getNextPage());
                }
            }
        });
        setControl(composite);
    }

    /**
     * @return the selected project, or null before the page is shown or while none is selected.
     */
    public IProject getSelectedProject() {
        return pane == null ? null : pane.getSelectedProject();
    }
}
