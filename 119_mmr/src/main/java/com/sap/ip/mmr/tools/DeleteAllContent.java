/*
 * Command-line tool that deletes all content from the repository. main reads the optional -verbose
 * flag, sets the console log threshold and opens a connection. It then lets delete() call
 * deleteAll on the repository and closes the connection afterwards.
 */
package com.sap.ip.mmr.tools;

import com.sap.ip.mmr.ConnectionFactory;
import com.sap.ip.mmr.ConnectionSpec;
import com.sap.ip.mmr.IConnection;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.ResourceException;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.tc.logging.Location;
import com.sap.tc.logging.Log;

/**
 * DeleteAllContent provides functionality to delete all content from the repository.
 * 
 */
public class DeleteAllContent {
	protected static final Location location = Utilities.getUtilities().getLocation(DeleteAllContent.class);
		
	/**
	 * Deletes all content from the repository.
	 */
	public static void main(String[] args) {
		boolean verbose = false;

		// Any parameter other than -verbose is accepted and ignored; a missing '-' or a null name
		// prints usage.
		for(int i = 0; i < args.length; i++ ) {
			if( args[i].charAt(0) != '-' ) {
				System.err.println("Parameter must start with a - sign: " + args[i]);
				System.err.println("");
				DeleteAllContent.writeUsage();
				return;
			}
			String param = XMIImport.getParameter(args[i]);
			if (param == null) {
				DeleteAllContent.writeUsage();
				return;
			} else if( param.compareToIgnoreCase("verbose") == 0 ) {
				verbose = true;
			}
		}
		
		ConnectionSpec cxs = new ConnectionSpec();
		Log log = Utilities.getUtilities().getConsoleLog();
		// Verbose selects the lower threshold of 300; otherwise 400 is used.
		if (verbose) {
			log.setEffectiveSeverity(300);
		} else {
			log.setEffectiveSeverity(400);
		}
		
		ConnectionFactory cxf = ConnectionFactory.getConnectionFactory();
		IConnection cx = null;
		try {
			cx = cxf.getConnection(cxs);
		} catch (ResourceException e) {
			Repository.category.errorT(location, e.toString());
			// Without a connection nothing is deleted and main returns.
			return;
		}
		
		DeleteAllContent datc = new DeleteAllContent();
		datc.delete(cx);
		
		
		try {
			cx.close();
		} catch (ResourceException e) {
			Repository.category.errorT(location, e.toString());
		}
	}
	
	/**
	 * Deletes all content from the repository.
	 * @param connection An established connection to the repository
	 */
	public void delete(IConnection connection) {
		
		try {
			// The connection's repository is cast to the concrete Repository class to reach
			// deleteAll; any failure, including the cast, is only logged, so the caller cannot
			// tell whether deletion happened.
			Repository rep = (Repository) connection.getRepository();
			rep.deleteAll();
		} catch (Exception e) {
			Repository.category.errorT(location, e.toString());
		}
		
	}
	
	
	/**
	 * Writes a description of the possible command line parameters
	 */
	public static void writeUsage() {
		System.err.println("Usage: DeleteAllContent [-options]");
		System.err.println("where options include:");
		System.err.println("    -verbose");
	}
	
}
