/*
 * Command-line consistency check for the jar or directory given as the first argument. It opens a
 * connection with a new empty spec and builds a persistence for the path: a file-system
 * persistence over a directory-or-jar workspace for a directory, a jar persistence otherwise. It
 * then runs checkPersistence. A null or empty result prints success to standard output, and
 * anything else prints a failure to standard error.
 */
package com.sap.ip.mmr.tools;

import com.sap.ip.mmr.ConnectionFactory;
import com.sap.ip.mmr.ConnectionSpec;
import com.sap.ip.mmr.IConnection;
import com.sap.ip.mmr.IPersistence;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.RepositoryServer;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.persistence.IWorkspace;
import com.sap.ip.mmr.persistence.PersistenceFS;
import com.sap.ip.mmr.persistence.PersistenceJar;
import com.sap.ip.mmr.persistence.WorkspaceFactory;
import com.sap.tc.logging.Location;

import java.io.File;
import java.util.Collection;

/**
 * 
 * Checks the content of a jar or the content of a directory.
 * 
 *
 */
public class JarOrDirectoryCheck {
	protected static final Location location =
		Utilities.getUtilities().getLocation(JarOrDirectoryCheck.class);

    public static void main(String[] args) {
		if (args.length < 1) {
			System.err.println("Path to jar or directory is missing!");
			return;
		}
        
        String path = args[0];
        
        ConnectionSpec cxs = new ConnectionSpec();
        
  		ConnectionFactory cxf = ConnectionFactory.getConnectionFactory();
   		try {
			IConnection cx = cxf.getConnection(cxs);
			IPersistence p = null;
			File f = new File(path);
			if (f.isDirectory()) {
                IWorkspace ws = WorkspaceFactory.createWorkspaceDirectoryOrJar(path, path);
                p = new PersistenceFS(RepositoryServer.getRepositoryServer(), ws);
			} else {
			    p = new PersistenceJar(RepositoryServer.getRepositoryServer(), path);
			}
            Collection c = p.checkPersistence(cx);
            if (c == null || c.size() == 0) {
                System.out.println("Jar content is consistent.");
            } else {
                System.err.println("Jar content is inconsistent!");
            }
		} catch (Exception e) {
			Repository.category.errorT(location, e.toString());
		}
    }

}
