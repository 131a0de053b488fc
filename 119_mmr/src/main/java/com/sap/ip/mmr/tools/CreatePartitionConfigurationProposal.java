/*
 * Prints a partition configuration proposal for one package and everything nested in it. main
 * collects -package, -path and -hintRoots. create() then connects, chooses the workspaces and
 * resolves the package by its decoded qualified name. collectAllContent gathers the package and
 * all its transitive contents into a set, and PartitionConfiguration receives that set plus the
 * comma-split hint root names; the returned text goes to standard out.
 */
package com.sap.ip.mmr.tools;

import com.sap.ip.mmr.ConnectionFactory;
import com.sap.ip.mmr.ConnectionSpec;
import com.sap.ip.mmr.IConnection;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.RepositoryServer;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.persistence.IWorkspace;
import com.sap.ip.mmr.persistence.PartitionConfiguration;
import com.sap.ip.mmr.persistence.WorkspaceFactory;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.jmi.model.ModelElement;
import javax.jmi.model.MofPackage;
import javax.jmi.model.Namespace;

/**
 * Creates a partition configuration proposal for a package.
 * 
 * @see com.sap.ip.mmr.tools.XMIImport XMIImport for parsing of command line parameters
 */
public class CreatePartitionConfigurationProposal {
	
	/**
	 * Prints a partition configuration proposal. See {@link #writeUsage()} for the parameters.
	 * @param args command line arguments
	 */
	public static void main(String[] args) {

		String path = null;
		String packageName = null;
		String hintRoots = null;

		// An argument without a leading '-', or with a null parameter name, prints usage and
		// stops; unknown names are ignored.
		for(int i = 0; i < args.length; i++ ) {
			if( args[i].charAt(0) != '-' ) {
				System.err.println("Parameter must start with a - sign: " + args[i]);
				System.err.println("");
				writeUsage();
				return;
			}
			String param = XMIImport.getParameter(args[i]);
			String value = XMIImport.getValue(args[i]);			
			if (param == null) {
				writeUsage();
				return;
			} else if( param.compareToIgnoreCase("package") == 0 ) {
				packageName = value;
			} else if( param.compareToIgnoreCase("path") == 0 ) {
				path = value;
			} else if( param.compareToIgnoreCase("hintRoots") == 0 ) {
				hintRoots = value;
			} 
		}

		CreatePartitionConfigurationProposal cpcp = new CreatePartitionConfigurationProposal();
		cpcp.create(path, packageName, hintRoots);
	}

	public static void writeUsage() {
		System.err.println("Usage: CreatePartitionConfigurationProposal -package={name of package} [-path={directory path with MMR folder}] [-hintRoots={,separated list of root names}] ");
	}


	/**
	 * Prints a partition configuration proposal for all content of the package.
	 */
	public void create(String path, String packageName, String hintRoots) {
		String method = "create(String path, String packageName, String hintRoots)";
		
		// Without a package there is nothing to propose, so usage is printed instead.
		if (packageName == null) {
			writeUsage();
			return;			
		}
				
		ConnectionSpec cxs = new ConnectionSpec();
		
        // Repository log output is sent to a console log with a severity threshold of 400.
        Repository.getCategory().addLog(cxs.createConsoleLog());
        Repository.getCategory().setEffectiveSeverity(400);
		
		// get the connection factory instance
		ConnectionFactory cxf = ConnectionFactory.getConnectionFactory();
		try {
			IConnection cx = cxf.getConnection(cxs);
			
			// Without a path every available workspace is used; with one, only that directory or
			// jar workspace is added, and it is registered with the repository server.
			if (path == null) {
				// make all workspaces available
				cxs.getWorkspaces().addAll(cx.getWorkspacesAvailable());
			} else {
				// create a workspace to allow read and write
				IWorkspace w = WorkspaceFactory.createWorkspaceDirectoryOrJar(path, path);
				w.setPath(path);
				cxs.getWorkspaces().add(w);
	
				RepositoryServer.getRepositoryServer().registerWorkspace(w);	
			}
			
			String[] qn = Utilities.getUtilities().decodeMmrQualifiedName(packageName);
				
			// A found element that is not a MofPackage throws ClassCastException, which the catch
			// below logs.
			MofPackage p = (MofPackage) cx.resolveQualifiedName(qn);

			if (p == null) {
				System.err.println("Package not found");
				return;
			}
			
			// collect all contained content including subcontent
			Set content = new HashSet();
			
			collectAllContent(p, content);
			
			Set setHintRoots = new HashSet();
			if (hintRoots != null) {
				// Example: "a,b,a" yields the root names a and b, because the set drops the
				// duplicate.
				String[] qns = hintRoots.split(",");
				if (qns != null && qns.length > 0) {
					for (int i = 0; i < qns.length; i++) {
						setHintRoots.add(qns[i]);
					}
				}
			}
			
			String config = PartitionConfiguration.createPartitionConfigurationProposal(content, setHintRoots);
			
			System.out.println(config);
			
				
		} catch (Exception e) {
			Repository.writeThrowableToCategoryStatic(method, e);
		}
	}
	/**
	 * Adds the element before descending, so the package itself is included; only Namespace
	 * elements have children, and the set keeps each element once even if it is reached twice.
	 */
	private void collectAllContent(ModelElement me, Set content) {
		content.add(me);
		if (me instanceof Namespace) {
			Namespace n = (Namespace) me;
			Iterator i = n.getContents().iterator();
			while (i.hasNext()) {
				ModelElement meContent = (ModelElement) i.next();
				collectAllContent(meContent, content);
			}
		}
	}
	
}
