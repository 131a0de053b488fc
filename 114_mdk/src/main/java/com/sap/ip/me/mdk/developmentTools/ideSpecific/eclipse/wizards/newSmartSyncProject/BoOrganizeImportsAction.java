/*
 * Lets the JDT organize-imports action run on a whole project. run(selection, project) turns the
 * project into its Java project and runs the inherited action on a selection that holds only that
 * element.
 */
package com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.wizards.newSmartSyncProject;

import org.eclipse.core.resources.IProject;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.ui.actions.OrganizeImportsAction;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IWorkbenchSite;

/**
 * Organizes the imports of all compilation units of a newly created project.
 */
public class BoOrganizeImportsAction extends OrganizeImportsAction {

    public BoOrganizeImportsAction(IWorkbenchSite site) {
        super(site);
    }

    /**
     * Runs on the Java project of <code>project</code>; without a Java project, on the
     * selection given.
     */
    public void run(IStructuredSelection selection, IProject project) {
        IJavaProject javaProject = project == null ? null : JavaCore.create(project);
        // JavaCore.create gives a handle even for a project that is not a Java project, so
        // exists() makes the decision. A null project or a missing Java project falls back to the
        // given selection.
        if (javaProject != null && javaProject.exists()) {
            run(new StructuredSelection(javaProject));
        } else {
            run(selection);
        }
    }
}
