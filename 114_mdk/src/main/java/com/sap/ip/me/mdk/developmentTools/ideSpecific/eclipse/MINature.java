/*
 * Eclipse creates the nature and calls setProject with the project that carries it. The project is
 * only kept for getProject; the empty configure and deconfigure leave the project's build setup as
 * it is.
 */
package com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectNature;
import org.eclipse.core.runtime.CoreException;

/**
 * The project nature for the MI projects. It only marks a project as an MI project: it adds no
 * builder, so configuring and deconfiguring change nothing.
 */
public class MINature implements IProjectNature {

	private IProject project;

	public void configure() throws CoreException {
	}

	public void deconfigure() throws CoreException {
	}

	public IProject getProject() {
		return project;
	}

	public void setProject(IProject project) {
		this.project = project;
	}
}
