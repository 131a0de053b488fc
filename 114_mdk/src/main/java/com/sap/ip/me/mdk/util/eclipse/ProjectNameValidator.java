/*
 * Reports whether the workspace root holds a project whose name exactly matches a given name,
 * scanning the root's members and stopping at the first match.
 */
package com.sap.ip.me.mdk.util.eclipse;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.runtime.CoreException;

public class ProjectNameValidator {

	private IWorkspace workspace;

	public ProjectNameValidator(IWorkspace workspace) {
		this.workspace = workspace;
	}

	public boolean existsProjectNameInScope(String name) throws CoreException { // scan ws

		// member flags value 4 as passed by the original code
		IResource[] projects = (workspace.getRoot()).members(4);
		for (int i = 0; i < projects.length; i++) {
			// Members of the workspace root are projects, so this cast holds.
			IProject project = (IProject)projects[i];

				// The match is case-sensitive, so "Foo" and "foo" differ, and a null name matches
				// nothing and gives false.
				if ((project.getName()).equals(name)) return true;
		}

		return false;

	}
	
}
