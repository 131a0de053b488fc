/*
 * Command-line tool that reads a MOF metamodel into a model repository connection and then runs
 * the repository's JMI generator task against a destination directory. main turns -name=value
 * options into setters and calls execute, which checks the paths before handing over to
 * connectAndGenerate. That method builds a ConnectionSpec from source, destination and temp
 * settings, opens a connection and selects the "Model" package. It reads a single XMI file inside
 * a local transaction, optionally resets changed instances outside the package filter before
 * commit, and then runs the generator task. The destination workspace is registered for the whole
 * run and is deregistered, and the connection closed, in a finally block.
 */
package com.sap.ip.mmr.tools;

import com.sap.ip.mmr.ConnectionFactory;
import com.sap.ip.mmr.ConnectionSpec;
import com.sap.ip.mmr.IConnection;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.LocalTransaction;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.RepositoryServer;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.persistence.IWorkspace;
import com.sap.ip.mmr.persistence.WorkspaceFactory;
import com.sap.tc.logging.Location;
import com.sap.tc.logging.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.jmi.reflect.RefPackage;

/**
 * Generate the JMI code for a given MOF XMI
 */
public class GenerateJMI {

	/**
	 * Shared by every instance; connectAndGenerate sets its severity and attaches the console log
	 * to it on each run.
	 */
	protected final static Location location =
		Utilities.getUtilities().getLocation(GenerateJMI.class);
	private String sourcepath;
	private String destpath;
	private String tmppath;
	/**
	 * verbose gates every progress message and picks the lower of the two severities set in
	 * connectAndGenerate.
	 */
	private boolean verbose = false;
	/**
	 * Semicolon-separated list of patterns; null means every changed instance is committed.
	 */
	private String packageFilter = null;
	/**
	 * When set, the task receives a "generateLight" parameter of "true".
	 */
	private boolean light = false;

	/**
	 * Arguments follow the -name=value form shown in writeUsage; XMIImport splits each one into
	 * name and value. The first argument not starting with '-' prints usage and returns without
	 * executing. Unrecognised names are skipped, and options may come in any order.
	 */
	public static void main(String[] args) {

		GenerateJMI gen = new GenerateJMI();
		int nargs = 0;
		for (int i = 0; i < args.length; i++) {
			if (args[i].charAt(0) != '-') {
				System.err.println(
					"Parameter must start with a - sign: "
						+ args[i]);
				System.err.println("");
				writeUsage();
				return;
			}

			String param = XMIImport.getParameter(args[i]);
			nargs++;
			if (param.compareToIgnoreCase("srcpath") == 0) {
				String value = XMIImport.getValue(args[i]);
				gen.setSourcepath(value);
			}
			else if (param.compareToIgnoreCase("dstpath") == 0) {
				String value = XMIImport.getValue(args[i]);
				gen.setDestpath(value);
			}
			else if (param.compareToIgnoreCase("tmppath") == 0) {
				String value = XMIImport.getValue(args[i]);
				gen.setTmppath(value);
			}
			else if (param.compareToIgnoreCase("verbose") == 0) {
				gen.setVerbose(true);
			}
			else if (param.compareToIgnoreCase("light") == 0) {
				gen.setLight(true);
			}
			else if (param.compareToIgnoreCase("packageFilter") == 0) {
				String value = XMIImport.getValue(args[i]);
				gen.setPackageFilter(value);
			}
		}
		gen.execute();
	}

	public static void writeUsage() {
		System.err.println(
			"Usage: GenerateJMI [-options]");
		System.err.println("where options include:");
		System.err.println(
			"    -srcpath=<source directory with XMI files or Jar file>");
		System.err.println(
			"    -dstpath=<destination directory for Repository>");
		System.err.println(
			"    -tmppath=<temporary directory for Repository>");
		System.err.println("    -packageFilter=[; separated list of MOF packages to be written]");
		System.err.println("    -verbose");
		System.err.println("    -light");
	}

	/**
	 * Usage is printed only when both paths are missing. A missing sourcepath stops the run, while
	 * a missing destpath only warns and continues with destpath still null.
	 */
	public void execute() {
		if (sourcepath == null && destpath == null)
			writeUsage();

		if (sourcepath == null) {
			System.err.println(
				"[GenerateJMI]"
					+ " sourcepath not specified");
			return;
		}

		if (destpath == null)
			System.err.println(
				"[GenerateJMI]"
					+ " destpath not specified;"
					+ " using user temp instead");

		connectAndGenerate();
	}

	@SuppressWarnings("unchecked")
	private void connectAndGenerate() {

		final String method = "connectAndGenerate()";
		// The source may be a directory or a single XMI file; the two cases are handled
		// differently below.
		File file = new File(this.getSourcepath());
		if (!file.exists()) {
			System.out.println(
				"[GenerateJMI]"
					+ " The source file/path doesn't exist: "
					+ this.getSourcepath());
			return;
		}

		try {
			final ConnectionSpec cxs = new ConnectionSpec();

			// log to console
			Log log = Utilities.getUtilities().getConsoleLog();
			// The same severity goes to the console log, the repository category and this
			// location: 300 with verbose, 400 without.
			if (this.verbose) {
				log.setEffectiveSeverity(300);
				Repository.getCategory().setEffectiveSeverity(
					300);
				location.setEffectiveSeverity(
					300);
			}
			else {
				log.setEffectiveSeverity(400);
				Repository.getCategory().setEffectiveSeverity(
					400);
				location.setEffectiveSeverity(
					400);
			}
			Repository.getCategory().addLog(log);
			location.addLog(log);

			if (this.verbose)
				location.infoT("Connecting Model Repository ...");
			if (this.verbose)
				location.infoT(
					"   Using source path: " + file.getAbsolutePath());

			// A directory source becomes a workspace in the spec before the connection opens; a
			// file source is instead read into the connection inside the transaction.
			if (file.isDirectory()) {
				// create source jar workspace
				String pathSource = file.getAbsolutePath();
				if (this.verbose)
					location.infoT(
						"   Using source directory: " + pathSource);
				IWorkspace wsSource =
					WorkspaceFactory.createWorkspaceDirectoryOrJar(
						pathSource,
						pathSource);
				cxs.getWorkspaces().add(wsSource);
			}

			// create destination jar workspace
			if (this.verbose)
				location.infoT("   Using target directory: " + destpath);
			IWorkspace wsDest =
				WorkspaceFactory.createWorkspaceDirectoryOrJar(destpath, destpath);
			// This return happens before any connection exists, so nothing needs closing.
			if (wsDest == null) {
				System.out.println(
					"[GenerateJMI]"
						+ " The destination path doesn't exist: "
						+ destpath);
				return;
			}

			// configure connection spec with Repository temp path
			String pathTmp = this.getTmppath();
			// The "tempDir" property is set only when a temp path was given.
			if (pathTmp != null) {
				cxs.getProperties().put(
					"tempDir",
					pathTmp);
			}

			// get a connection
			ConnectionFactory cxf = ConnectionFactory.getConnectionFactory();
			IConnection cx = null;
			if (this.verbose)
				location.infoT("   Getting connection ...");
			cx = cxf.getConnection(cxs);
			if (this.verbose)
				location.infoT("   Got connection.");

			// reference jar workspaces
			List jarWspaces = new java.util.ArrayList();
			// Jar-based workspaces the connection reports as available are appended to its own
			// spec, so their contents are visible alongside the source.
			Iterator it = cx.getWorkspacesAvailable().iterator();
			while (it.hasNext()) {
				IWorkspace wspace = (IWorkspace) it.next();
				if (wspace.isJarBased()) {
					jarWspaces.add(wspace);
					if (this.verbose)
						location.infoT(
							"   Using jar: " + (wspace).getPath());
				}
			}
			cx.getConnectionSpec().getWorkspaces().addAll(jarWspaces);

			// select refPackage, normally 'Model'
			String[] qualifiedName = { "Model" };
			if (this.verbose)
				location.infoT("   Searching refPackage: Model ...");
			// The selected package is the target for cx.read below.
			RefPackage refPackage = cx.selectRefPackage(qualifiedName);
			if (this.verbose)
				location.infoT("   Using refPackage: " + refPackage);

			// register destination workspace
			cx.getConnectionSpec().getWorkspaces().add(wsDest);
			// The outer finally deregisters this workspace, so it is released even when reading,
			// committing or generating throws.
			RepositoryServer.getRepositoryServer().registerWorkspace(wsDest);

			// begin import
			try {
			LocalTransaction lt = cx.getLocalTransaction();
			try {
				lt.begin();

				// Only a single-file source is read here; a directory source was already supplied
				// as a workspace.
				if (!file.isDirectory()) {
					try {
						if (this.verbose)
							location.infoT(
								"Reading XMI file: " + this.getSourcepath() + " ...");
						cx.read(this.getSourcepath(), refPackage);
					}
					catch (Exception e) {
						// log exception
						location.errorT(e.toString());
						Repository.writeThrowableToCategoryStatic(
							method,
							e);
						// Returning here still runs the finally block below, so the filter, commit
						// and generation run even after a failed read.
						return;
					}
				}

			}
			catch (Exception e) {
				// Errors from begin or the read are logged and not rethrown, and the finally block
				// still commits.
				Repository.writeThrowableToCategoryStatic(
					method,
					e);
				location.infoT(e.toString());
			}
			finally {
				if (this.verbose)
					location.infoT("Commit ...");
				
				// eliminate objects from commit
				if (packageFilter != null && packageFilter != null) {
					List packageFilters = new ArrayList();
					String[] s = packageFilter.split(";");
					for (int i=0; i < s.length; i++)
						packageFilters.add(s[i]);
					Iterator i = ((Repository)cx.getRepository()).getCache().getAllChanged().iterator();
					while (i.hasNext()) {
						IMMRInstance mmri = (IMMRInstance)i.next();
						String qn = Utilities.getUtilities().encodeMmrQualifiedName(mmri.getMmrQualifiedName());
						if (!contains(packageFilters, qn))
							mmri.set___State(StateEnum.STATE_UNCHANGED);
					}
				}
				
				// Commit has to come before runTask so the generator sees the committed model.
				lt.commit();
				
				if (this.verbose)
					location.infoT("Generate JMI sources ...");
				String className = "com.sap.ip.mmr.m2layer.tasks.TaskGenerator";
				// Source and destination paths travel to the task through this map.
				HashMap params = new HashMap();
				params.put("srcpath", getSourcepath());
				params.put("dstpath", getDestpath());
				params.put("taskClassName", 
						"com.sap.ip.mmr.m2layer.tasks.TaskGenerator");
				params.put(
						"taskClassName",
						"com.sap.ip.mmr.m2layer.tasks.TaskGenerator");
				if (this.light)	
					params.put("generateLight", Boolean.TRUE.toString());
				// Any exception from the task reaches the outer catch after the workspace is
				// deregistered and the connection closed.
				cx.runTask(
					"com.sap.ip.mmr.m2layer.tasks.TaskGenerator", 
					params);
			}
			}
			finally {
			// deregister workspace
			RepositoryServer.getRepositoryServer().deregisterWorkspace(wsDest);

			// close connection
			if (this.verbose)
				location.infoT("Close connection to Model Repository ...");
			cx.close();
			}

		}
		catch (Exception e) {
			// Failures are logged only; the method still falls through to the final message and
			// nothing is propagated to execute or main.
			Repository.writeThrowableToCategoryStatic(method, e);
			location.infoT(e.toString());
		}

		if (this.verbose)
			location.infoT("done.");
	}

	/**
	 * Gets the destpath.
	 * @return Returns a String
	 */
	public String getDestpath() {
		return destpath;
	}
	/**
	 * Gets the sourcepath.
	 * @return Returns a String
	 */
	public String getSourcepath() {
		return sourcepath;
	}
	/**
	 * Sets the destpath.
	 * @param destpath The destpath to set
	 */
	public void setDestpath(String destpath) {
		this.destpath = destpath;
	}

	/**
	 * Sets the sourcepath.
	 * @param sourcepath The sourcepath to set
	 */
	public void setSourcepath(String sourcepath) {
		this.sourcepath = sourcepath;
	}

	/**
	 * Returns the flag for verbose execution.
	 * @return boolean
	 */
	public boolean isVerbose() {
		return verbose;
	}

	/**
	 * Sets the verbose flag.
	 * @param verbose
	 */
	public void setVerbose(boolean verbose) {
		this.verbose = verbose;
	}

	/**
	 * Returns the tmppath.
	 * @return String
	 */
	public String getTmppath() {
		return tmppath;
	}

	/**
	 * Sets the tmppath.
	 * @param string
	 */
	public void setTmppath(String string) {
		tmppath = string;
	}
	
	/**
	 * @param packageFilter set the packageFilter
	 */
	public void setPackageFilter(String packageFilter) {
		this.packageFilter = packageFilter;
	}
	
	/**
	 * Returns true if one of the package filters is contained in the given qualified name,
	 * or if the filters or the name are null.
	 * @param packageFilters list of package filters
	 * @param qn the qualified name
	 * @return true if one of filters is contained
	 */
	private boolean contains(List packageFilters, String qn) {
		// Null filters or a null name count as a match, so the instance stays changed. Otherwise
		// the loop stops at the first pattern for which containsPattern holds, and false means no
		// pattern matched.
		if (packageFilters == null || qn == null)
			return true;
		boolean contained = false;
		Iterator i = packageFilters.iterator();
		while (i.hasNext() && !contained) {
			String pattern = (String)i.next();
			contained |= Utilities.getUtilities().containsPattern(qn, pattern);
		}
		return contained;
	}

	/**
	 * Returns light.
	 * @return boolean
	 */
	public boolean isLight() {
		return light;
	}

	/**
	 * Sets light.
	 * @param light The light to set
	 */
	public void setLight(boolean light) {
		this.light = light;
	}

}
