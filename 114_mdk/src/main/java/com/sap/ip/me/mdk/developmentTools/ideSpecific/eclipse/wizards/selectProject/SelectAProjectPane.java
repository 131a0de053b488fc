/*
 * Shows the workspace projects that are open when the pane is built, one per row by name, in a
 * single-selection table viewer. The list is filled once in the constructor and not refreshed, so
 * projects opened or closed later do not appear. A wizard page places getContent in its layout,
 * reads getSelectedProject and registers open and selection listeners to follow the user's choice.
 */
package com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.wizards.selectProject;

import com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.MIPlugin;

import java.util.ArrayList;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.IOpenListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * A list of the open projects of the workspace, by name, from which one can be selected.
 */
public class SelectAProjectPane {

    private TableViewer viewer;

    /**
     * @param parent the composite that holds the list.
     */
    public SelectAProjectPane(Composite parent) {
        // SWT.SINGLE allows at most one selected row, which is why getSelectedProject can take the
        // first element.
        viewer = new TableViewer(parent, SWT.SINGLE | SWT.BORDER | SWT.V_SCROLL);
        viewer.setContentProvider(new ArrayContentProvider());
        // The label provider casts every element to IProject, so the input must hold only
        // projects.
        viewer.setLabelProvider(new LabelProvider() {
            public String getText(Object element) {
                return ((IProject) element).getName();
            }
        });
        // Snapshot of all projects at construction; closed ones are filtered out below.
        IProject[] projects = MIPlugin.getWorkspace().getRoot().getProjects();
        ArrayList open = new ArrayList();
        for (int i = 0; i < projects.length; i++) {
            if (projects[i].isOpen()) {
                open.add(projects[i]);
            }
        }
        // ArrayContentProvider accepts the list as input and makes each element a row.
        viewer.setInput(open);
    }

    public Control getContent() {
        return viewer.getControl();
    }

    /**
     * @return the selected project, or null if none is selected.
     */
    public IProject getSelectedProject() {
        // A TableViewer's selection is a structured selection, and getFirstElement gives null when
        // it is empty.
        return (IProject) ((IStructuredSelection) viewer.getSelection()).getFirstElement();
    }

    /**
     * The listener is told when a project is opened by a double click or Enter.
     */
    public void addOpenListener(IOpenListener listener) {
        viewer.addOpenListener(listener);
    }

    public void addSelectionChangedListener(ISelectionChangedListener listener) {
        viewer.addSelectionChangedListener(listener);
    }
}
