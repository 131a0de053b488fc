/*
 * Runs Ant inside the IDE's VM. launch creates a Project, attaches a console logger, sets user
 * properties and the base folder, parses the build file, then executes the targets between
 * build-started and build-finished events so the logger reports the outcome. The public overload
 * takes a file name and passes no base folder. The package-level overload takes a base folder, and
 * AntBuilder calls it with the project folder.
 */
package com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.wizards.sapmakewar;

import java.io.File;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.DefaultLogger;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.ProjectHelper;
import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Runs targets of an Ant build file in the IDE's own VM.
 */
public class AntLaunchDelegate {

	/**
	 * Runs the targets of the build file with the given properties; its base folder is the
	 * folder of the build file unless the file names another.
	 * @param monitor shows the file being run; may be null.
	 * @param buildFile the absolute name of the build file.
	 * @param targets the targets to run in this order; none runs the default target.
	 * @param properties user properties (String to String) for the run.
	 * @throws BuildException if the build file cannot be read or a target fails.
	 */
	public void launch(IProgressMonitor monitor, String buildFile, String[] targets, Map properties) {
		launch(monitor, new File(buildFile), null, targets, properties);
	}

	/**
	 * As above, with the base folder given; a null base folder leaves it to the build file.
	 */
	void launch(IProgressMonitor monitor, File buildFile, File baseDir, String[] targets, Map properties) {
		if (monitor != null)
			monitor.subTask("Running " + buildFile.getName() + "...");
		Project project = new Project();
		DefaultLogger logger = new DefaultLogger();
		// Log output goes to the VM's standard streams at INFO level; the monitor only shows the
		// sub task name.
		logger.setOutputPrintStream(System.out);
		logger.setErrorPrintStream(System.err);
		logger.setMessageOutputLevel(Project.MSG_INFO);
		project.addBuildListener(logger);
		// init loads Ant's built-in task and type definitions and must come before the build file
		// is parsed.
		project.init();
		// Set as a user property before the caller's properties, so an "ant.file" entry in the map
		// replaces it.
		project.setUserProperty("ant.file", buildFile.getAbsolutePath());
		if (properties != null) {
			for (Iterator it = properties.entrySet().iterator(); it.hasNext();) {
				Map.Entry entry = (Map.Entry) it.next();
				// String.valueOf turns a null key or value into the text "null" rather than
				// throwing.
				project.setUserProperty(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
			}
		}
		// The base folder is set before configureProject reads the build file; with null, nothing
		// is set here.
		if (baseDir != null)
			project.setBaseDir(baseDir);
		// Parses the build file into its targets. A BuildException from here is thrown before any
		// build event fires.
		ProjectHelper.configureProject(project, buildFile);
		Vector targetList = new Vector();
		// A null array, null entries and blank entries are skipped, and the rest are trimmed: {"
		// compile ", "", null} gives [compile]. An array holding only blanks therefore also runs
		// the default target.
		for (int i = 0; targets != null && i < targets.length; i++) {
			if (targets[i] != null && targets[i].trim().length() > 0)
				targetList.add(targets[i].trim());
		}
		if (targetList.isEmpty())
			targetList.add(project.getDefaultTarget());
		// fireBuildStarted and the fireBuildFinished in finally always pair up, so the logger
		// prints its summary on success and failure. error is recorded only for a
		// RuntimeException, which includes BuildException, and is rethrown unchanged to the
		// caller.
		project.fireBuildStarted();
		Throwable error = null;
		try {
			project.executeTargets(targetList);
		} catch (RuntimeException e) {
			error = e;
			throw e;
		} finally {
			project.fireBuildFinished(error);
		}
	}
}
