/*
 * Command-line tool that loads every model element held in a source workspace, collects their
 * associations and writes generated persistence code to a file in the system temp directory. main
 * reads only -srcpath, and execute checks it before connectAndGenerate opens a repository
 * connection whose spec holds just that workspace. Inside a local transaction it queries the
 * instances by workspace name, gathers their MOF ids and associations, and passes both to
 * GeneratorROMPersistence. The transaction is always rolled back, so the run commits nothing to
 * the repository.
 */
package com.sap.ip.mmr.tools;

import com.sap.ip.mmr.ConnectionFactory;
import com.sap.ip.mmr.ConnectionSpec;
import com.sap.ip.mmr.IConnection;
import com.sap.ip.mmr.LocalTransaction;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.RepositoryServer;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.generate.GeneratorROMPersistence;
import com.sap.ip.mmr.persistence.IWorkspace;
import com.sap.ip.mmr.persistence.WorkspaceFactory;
import com.sap.ip.mmr.search.IQueryFilter;
import com.sap.ip.mmr.search.IQueryFilters;
import com.sap.ip.mmr.search.QueryFilter;
import com.sap.ip.mmr.search.QueryFilters;
import com.sap.tc.logging.Location;
import com.sap.tc.logging.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.jmi.model.ModelElement;

/**
 * Generate the ROM code for a given MOF XMI
 */
public class GenerateROMPersistence {

	protected final static Location location = Utilities.getUtilities().getLocation(GenerateROMPersistence.class);
	private String sourcepath;

	/**
	 * Only srcpath is acted on; other dash options are skipped, and the first argument without a
	 * leading '-' prints usage and returns.
	 */
	public static void main(String[] args) {

		GenerateROMPersistence gen = new GenerateROMPersistence();
		int nargs = 0;
		for (int i = 0; i < args.length; i++) {
			if (args[i].charAt(0) != '-') {
				System.err.println("Parameter must start with a - sign: "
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
		}
		gen.execute();
	}

	public static void writeUsage() {
		System.err.println("Usage: GenerateJMI [-options]");
		System.err.println("where options include:");
		System.err
						.println("    -srcpath=<source directory with XMI files or Jar file>");
		System.err
						.println("    -prefixJava=[prefix of generated classes, default is com.sap.ip.mmr.mof14.model.impl]");
	}

	/**
	 * A missing sourcepath prints usage and an error and returns before any connection is made.
	 */
	public void execute() {
		if (sourcepath == null)
			writeUsage();

		if (sourcepath == null) {
			System.err.println("[GenerateROMPersistence]"
							+ " sourcepath not specified");
			return;
		}
		connectAndGenerate();
	}

	@SuppressWarnings("unchecked")
	private void connectAndGenerate() {

		File file = new File(this.getSourcepath());
		if (!file.exists()) {
			System.out
							.println("[GenerateROMPersistence]"
											+ " The source file/path doesn't exist: "
											+ this.getSourcepath());
			return;
		}

		try {
			final ConnectionSpec cxs = new ConnectionSpec();

			// log to console
			Log log = Utilities.getUtilities().getConsoleLog();
			// Severity is fixed here regardless of options; this tool has no verbose switch.
			log.setEffectiveSeverity(300);

			location.infoT("Connecting Model Repository ...");
			location.infoT("   Using source path: " + file.getAbsolutePath());
			
			String pathSource = file.getAbsolutePath();
			// The same absolute path is used for both workspace arguments, and the path may be a
			// directory or a jar.
			IWorkspace wsSource = WorkspaceFactory
							.createWorkspaceDirectoryOrJar(pathSource,
											pathSource);

			// the source workspace is in the spec before the connection registers its workspaces
			cxs.getWorkspaces().add(wsSource);

			// get a connection
			ConnectionFactory cxf = ConnectionFactory.getConnectionFactory();
			IConnection cx = null;
			location.infoT("   Getting connection ...");
			cx = cxf.getConnection(cxs);
			location.infoT("   Got connection.");

			// begin
			LocalTransaction lt = cx.getLocalTransaction();
			try {
				lt.begin();
				// select the instances
				IQueryFilters filters = new QueryFilters();
				// Restricts the query to instances of the source workspace, matched by its name.
				IQueryFilter filter = new QueryFilter("[workspaceName]", //$NON-NLS-1$
								0, wsSource
												.getName());
				filters.add(filter);
				// Every result is cast to ModelElement below, so a result of another type would
				// end in the catch block.
				List instances = cx.query(null, filters, false, false);
				
				// fetch the ids
				List mofIds = new ArrayList(instances.size());
				Iterator iter = instances.iterator();
				while (iter.hasNext()) {
					ModelElement me = (ModelElement)iter.next();
					mofIds.add(me.refMofId());
				}
				
				// fetch the associations
				Map aoos = new HashMap();
				// aoos is filled in place with the associations for the collected ids and then
				// handed to the generator together with the instances.
				cx.getRepository().getAssociationsContainer().getAssociationsChanged(mofIds, aoos);
					
				// generate the ROMPersistence code
				GeneratorROMPersistence generator = new GeneratorROMPersistence();
				String code = generator.generateCode(instances, aoos);
				
				// write the code to the temp directory
				File fileOut = new File(System.getProperty("java.io.tmpdir"), "repositoryMof14_gen.java");
				location.infoT("   Writing ROM Persistence to: " + fileOut.getAbsolutePath());
				RepositoryServer.getRepositoryFS().writeString(fileOut.getAbsolutePath(), code, "utf-8");
								
			} catch (Exception e) {
				// Errors are logged and not rethrown; the finally block still rolls back and the
				// connection is closed afterwards.
				Repository.category.errorT(location, e.toString());
				location.infoT(e.toString());
			} finally {
				location.infoT("Rollback ...");
				// Rollback runs on success as well, because the transaction only served the query.
				lt.rollback();
			}

			// close connection
			location.infoT("Close connection to Model Repository ...");
			cx.close();

		} catch (Exception e) {
			// Catches failures from building the workspace, opening the connection or closing it;
			// the final message is logged either way.
			Repository.category.errorT(location, e.toString());
			location.infoT(e.toString());
		}

		location.infoT("done.");
	}

	/**
	 * Gets the sourcepath.
	 * 
	 * @return Returns a String
	 */
	public String getSourcepath() {
		return sourcepath;
	}

	/**
	 * Sets the sourcepath.
	 * 
	 * @param sourcepath
	 *            The sourcepath to set
	 */
	public void setSourcepath(String sourcepath) {
		this.sourcepath = sourcepath;
	}

}
