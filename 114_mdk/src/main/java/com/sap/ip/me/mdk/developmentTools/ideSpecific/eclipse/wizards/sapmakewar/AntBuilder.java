/*
 * Collects the settings of one Ant build through setters, then build turns them into a build file,
 * a base folder and a target array and hands these to AntLaunchDelegate in the same VM. The
 * setters must be called before build. The build file is resolved inside its folder, and a set
 * project supplies the base folder through the IDE's project folder lookup. The build kind is not
 * read.
 */
package com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.wizards.sapmakewar;

import com.sap.ip.me.mdk.developmentTools.general.api.OpentoolsFactory;

import java.io.File;
import java.util.Map;
import java.util.StringTokenizer;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Builds a project with an Ant build file: the build file is looked up in its folder and runs
 * with the project folder as its base folder.
 */
public class AntBuilder {

	/**
	 * Simple name of the build file, joined with buildFileFolder in build.
	 */
	private String buildFile;
	private String buildFileFolder;
	/**
	 * Kept as Object and only passed to the IDE instance to find the project's folder.
	 */
	private Object buildFileProject;
	/**
	 * Starts empty, so build runs the default target when setAntArgs is never called.
	 */
	private String antArgs = "";

	/**
	 * @param buildFile the name of the build file inside the build file folder.
	 */
	public void setBuildFile(String buildFile) {
		this.buildFile = buildFile;
	}

	public void setBuildFileFolder(String buildFileFolder) {
		this.buildFileFolder = buildFileFolder;
	}

	/**
	 * @param project the IDE project whose folder is the base folder of the build.
	 */
	public void setBuildFileProject(Object project) {
		this.buildFileProject = project;
	}

	/**
	 * @param antArgs the targets to run, separated by blanks; empty runs the default target.
	 */
	public void setAntArgs(String antArgs) {
		this.antArgs = antArgs;
	}

	/**
	 * Runs the build.
	 * @param kind the kind of build the IDE asked for; every kind runs the same targets.
	 * @param properties the user properties of the build.
	 * @param monitor the progress monitor; may be null.
	 */
	public void build(int kind, Map properties, IProgressMonitor monitor) {
		// Stays null without a project, and a null base folder lets the build file decide its base
		// folder.
		File baseDir = null;
		if (buildFileProject != null)
			baseDir = new File(OpentoolsFactory.getIDEInstance().getCurrentProjectFolder(buildFileProject));
		// Splits on whitespace: "clean  dist" gives {"clean", "dist"}. A null or blank string
		// gives an empty array, which the launcher turns into the default target.
		StringTokenizer st = new StringTokenizer(antArgs == null ? "" : antArgs);
		String[] targets = new String[st.countTokens()];
		for (int i = 0; i < targets.length; i++)
			targets[i] = st.nextToken();
		// If buildFileFolder is null, File(String, String) takes buildFile alone, relative to the
		// working directory.
		new AntLaunchDelegate().launch(monitor, new File(buildFileFolder, buildFile), baseDir, targets, properties);
	}
}
