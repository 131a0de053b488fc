/*
 * Builds a metamodel into a repository workspace directory from the command line. run turns
 * "-name" arguments into the dstpath, createXMI and verbose fields and then calls execute. execute
 * sets up console logging and opens a connection whose spec holds every jar-based workspace the
 * connection offers plus the destination. It deletes the destination's stored data, lets
 * createMetamModel add elements through the "Model" package, rewrites the ids of all new instances
 * from their qualified names, optionally writes them to MetaModel.xmi, and commits.
 * createMetamModel is empty here, so subclasses supply the content.
 */
package com.sap.ip.mmr.generate.metamodel;

import com.sap.ip.mmr.ConnectionFactory;
import com.sap.ip.mmr.ConnectionSpec;
import com.sap.ip.mmr.IConnection;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.LocalTransaction;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.RepositoryServer;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.foundation.UtilitiesInternal;
import com.sap.ip.mmr.persistence.IWorkspace;
import com.sap.ip.mmr.persistence.WorkspaceFactory;
import com.sap.ip.mmr.tools.XMIImport;
import com.sap.tc.logging.Location;
import com.sap.tc.logging.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.jmi.model.ModelPackage;

public class GeneratorMetamodel {
	/**
	 * Shared static location; execute sets its severity and attaches the console log to it, so
	 * every instance logs through the same object.
	 */
	protected static final Location location = Utilities.getUtilities()
			.getLocation(GeneratorMetamodel.class);

	/**
	 * Serves both as the workspace path and as the directory for MetaModel.xmi; it stays null
	 * unless a -dstpath argument is given.
	 */
	private String dstpath;

	private boolean verbose = false;

	private boolean createXMI = false;

	public static void main(String[] args) {
		GeneratorMetamodel gm = new GeneratorMetamodel();
		gm.run(args);
	}

	/**
	 * The first argument that does not start with '-' prints an error and the usage text and
	 * returns without executing. Names are matched ignoring case, unknown names are skipped
	 * silently, and only dstpath reads a value, taken by XMIImport.getValue. For example,
	 * "-dstpath=out -VERBOSE" sets the path and turns verbose on.
	 */
	public void run(String args[]) {
		int nargs = 0;
		for (int i = 0; i < args.length; i++) {
			if (args[i].charAt(0) != '-') {
				System.err
						.println("Parameter must start with a - sign: "
								+ args[i]);
				System.err.println("");
				writeUsage();
				return;
			}
			String param = XMIImport.getParameter(args[i]);
			nargs++;
			if (param.compareToIgnoreCase("dstpath") == 0) {
				String value = XMIImport.getValue(args[i]);
				setDstpath(value);
			} else if (param.compareToIgnoreCase("createXMI") == 0) {
				setCreateXMI(true);
			} else if (param.compareToIgnoreCase("verbose") == 0) {
				setVerbose(true);
			}
		}

		execute();
	}

	public static void writeUsage() {
		System.err
				.println("Usage: GeneratorMetamodel  -dstpath=<destination directory for Repository> [-verbose]");
	}

	/**
	 * Any exception is caught and written to the repository category and the location, so the
	 * method never throws; in verbose mode "done." is logged even after a failure.
	 */
	private void execute() {
		String method = "execute()";
		try {

			ConnectionSpec cxs = new ConnectionSpec();

			/*
			 * Set log levels
			 */
			Log log = Utilities.getUtilities().getConsoleLog();
			// Verbose picks 300, otherwise 400; the same value goes to the console log, the
			// repository category and the location so all three filter alike.
			if (verbose) {
				log.setEffectiveSeverity(300);
				Repository.getCategory().setEffectiveSeverity(300);
				location.setEffectiveSeverity(300);
			} else {
				log.setEffectiveSeverity(400);
				Repository.getCategory().setEffectiveSeverity(400);
				location.setEffectiveSeverity(400);
			}
			Repository.getCategory().addLog(log);
			location.addLog(log);

			/*
			 * Make a connection to repository
			 */
			if (verbose) {
				location.infoT("Connecting Model Repository ...");
			}
			if (verbose) {
				location.infoT("   Using target directory: " + dstpath);
			}

			/*
			 * Add workspace from command line params
			 */
			IWorkspace wsDest = WorkspaceFactory
					.createWorkspaceDirectoryOrJar(dstpath, dstpath);

			// A null workspace ends the run here, before any connection is opened.
			if (wsDest == null) {
				System.err.println("[GeneratorMetamodel] "
						+ "The destination path doesn't exist: " + dstpath);
				return;
			}

			ConnectionFactory cxf = ConnectionFactory.getConnectionFactory();
			IConnection cx = null;
			if (verbose) {
				location.infoT("   Getting connection ...");
			}
			cx = cxf.getConnection(cxs);
			if (verbose) {
				location.infoT("   Got connection.");
			}

			/*
			 * add all jar files to connection spec for transfer
			 */
			List jarWspaces = new ArrayList();
			for (Iterator it = cx.getWorkspacesAvailable().iterator(); it
					.hasNext();) {
				IWorkspace wspace = (IWorkspace) it.next();
				if (wspace.isJarBased()) {
					jarWspaces.add(wspace);
					if (verbose) {
						location.infoT("   Using jar: " + wspace.getPath());
					}
				}
			}

			// Jar workspaces go into the spec first and the destination after them; the
			// destination is also registered with the repository server before the transaction
			// begins.
			cx.getConnectionSpec().getWorkspaces().addAll(jarWspaces);
			cx.getConnectionSpec().getWorkspaces().add(wsDest);
			RepositoryServer.getRepositoryServer().registerWorkspace(wsDest);
			LocalTransaction lt = cx.getLocalTransaction();
			lt.begin();

			/*
			 * delete stored data if it exists
			 */
			if (verbose) {
				location.infoT("   Deleting stored data ...");
			}
			// The delete is committed on its own, and only then is the destination added and
			// registered again, before any new element is created.
			cx.deleteWorkspace(wsDest);
			lt.commit();

			cx.getConnectionSpec().getWorkspaces().add(wsDest);
			RepositoryServer.getRepositoryServer().registerWorkspace(wsDest);
			lt.commit();

			if (verbose) {
				location.infoT("   Creating metamodel ...");
			}
			// The "Model" package's factories are what createMetamModel uses to build each
			// element.
			ModelPackage mp = (ModelPackage) cx.selectRefPackage(new String[] {
					"Model", });
			createMetamModel(cx, mp);

			if (verbose) {
				location.infoT("   Updating MOF IDs");
			}
			// Ids are rewritten before the XMI write, so the file carries the new ids.
			updateMOFIDs(cx);

			if (isCreateXMI()) {
				String path = dstpath + "/MetaModel.xmi";
				if (verbose) {
					location.infoT("   Writing XMI file: " + path);
				}
				File file = new File(path);
				FileOutputStream fos = new FileOutputStream(file);
				cx.write(fos, ((Repository) cx.getRepository())
						.getAllNew(), "1.2");
				fos.close();
			}

			if (verbose) {
				location.infoT("   Commit and close connection");
			}
			// This final commit stores the generated elements; cx.close is reached only if every
			// earlier step succeeded.
			lt.commit();
			cx.close();
		} catch (Exception e) {
			Repository.writeThrowableToCategoryStatic("execute()", e);
			location.infoT(e.toString());
		}

		if (verbose) {
			location.infoT("done.");
		}
	}

	/*
	 * Update all mof ids of generated metamodel elements
	 */
	private void updateMOFIDs(IConnection cx) {
		Repository repository = (Repository) cx.getRepository();
		// Two passes: the first fills the old-to-new map while every instance still has its old
		// id, and the second looks each instance up by that old id, so the map must be complete
		// before any id changes.
		Map mapMOFIDs = new HashMap();
		for (Iterator i = repository.getAllNew().iterator(); i.hasNext();) {
			IMMRInstance mmri = (IMMRInstance) i.next();
			String mofIdOld = mmri.getMmrId();
			String[] qn = mmri.getMmrQualifiedName();
			String qns = Utilities.getUtilities().encodeMmrQualifiedName(qn);
			// The new id depends only on the encoded qualified name, so an element keeps the same
			// id whenever its qualified name is the same.
			String mofIdNew = UtilitiesInternal.getUtilitiesInternal().getHash(
					qns);
			mapMOFIDs.put(mofIdOld, mofIdNew);
		}
		for (Iterator i = repository.getAllNew().iterator(); i.hasNext();) {
			IMMRInstance mmri = (IMMRInstance) i.next();
			// Entries keyed by the old id are removed from cache and factories before setMmrId,
			// then the instance is cached again under its new id.
			repository.removeFromCache(mmri.getMmrId());
			repository.removeFromFactories(mmri.getMmrId());
			String mofIdNew = (String) mapMOFIDs.get(mmri.getMmrId());
			mmri.setMmrId(mofIdNew);
			repository.addToCache(mmri);
		}
		// Association links also hold ids, so the same old-to-new map is applied to them.
		repository.getAssociationsContainer().replaceMofIds(mapMOFIDs);
	}

	/**
	 * Hook called by execute with the open connection and the "Model" package; it does nothing
	 * here.
	 */
	protected void createMetamModel(IConnection cx, ModelPackage mp) {

	}

	/**
	 * @return value of dstpath
	 */
	public String getDstpath() {
		return dstpath;
	}

	/**
	 * @param dstpath
	 *            new value for dstpath
	 */
	public void setDstpath(String dstpath) {
		this.dstpath = dstpath;
	}

	/**
	 * @return value of verbose
	 */
	public boolean isVerbose() {
		return verbose;
	}

	/**
	 * @param verbose
	 *            new value for verbose
	 */
	public void setVerbose(boolean verbose) {
		this.verbose = verbose;
	}

	/**
	 * @return value of createXMI
	 */
	public boolean isCreateXMI() {
		return createXMI;
	}

	/**
	 * @param createXMI
	 *            new value for createXMI
	 */
	public void setCreateXMI(boolean createXMI) {
		this.createXMI = createXMI;
	}

}
