/*
 * Runs the persistence checks for one workspace and merges their results, logging progress to the
 * console. The constructor attaches a console log to this class's location and to the check
 * package's location before run can be called. run takes its list from getChecks, runs each check
 * in order and gathers all reported problems. main builds a connection for a workspace directory
 * named on the command line and runs the verifier on it.
 */
package com.sap.ip.mmr.persistence.check;

import com.sap.ip.mmr.ConnectionFactory;
import com.sap.ip.mmr.ConnectionSpec;
import com.sap.ip.mmr.IConnection;
import com.sap.ip.mmr.RepositoryServer;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.persistence.IWorkspace;
import com.sap.ip.mmr.persistence.WorkspaceFactory;
import com.sap.tc.logging.Location;
import com.sap.tc.logging.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Run all checks available for the model
 */
public final class ModelVerifier {

    private final Location location;


    private final IConnection conn;

    /**
     * The connection is handed to every check that getChecks creates.
     */
    public ModelVerifier(IConnection conn) {
        if (conn == null) {
            throw new NullPointerException("BiDirectionalAssociationCheck: conn is null");
        }

        this.conn = conn;

        location = Location.getLocation(getClass());
        
        initTracing();
    }

    private void initTracing() {
        Log log = Utilities.getUtilities().getConsoleLog();
        // The log and each location it is attached to get the same severity, so messages from both
        // reach the console.
        log.setEffectiveSeverity(0);
        location.addLog(log);
        location.setEffectiveSeverity(0);

        // Attaching the log to the package location routes messages that the check classes write
        // under that name to the console too.
        String loc_bi = "com.sap.ip.mmr.persistence.check";
        setTracing(loc_bi, log);
    }


    private void setTracing(String location, Log log) {
        Location loc = Location.getLocation(location);
        loc.addLog(log);
        loc.setEffectiveSeverity(0);
    }

    /**
     * Checks for the correctness of the data in the repository.
     */
    public Collection run(IWorkspace ws) {
        IPersistencyCheck[] checks = getChecks(ws);

        // Stays null when every check passes; otherwise it holds all problems in check order.
        Collection col = null;
        
        location.infoT("Running checks for workspace " + ws.toString());

        for (int i = 0; i < checks.length; i++) {
            IPersistencyCheck check = checks[i];
            location.infoT("Executing check " + check.getDescription());
            Collection c = check.run();
            if (c == null || c.size() == 0) { 
            	location.infoT("Passed test successfully " + check.getDescription());
            }
            else {
                location.errorT("Test failed " + check.getDescription());
                if (col == null) { 
                	col = new ArrayList();
                }
                col.addAll(c);
            }
            
        }
        return col;
    }

    public static void main(String[] args) {
        ConnectionSpec cxs = new ConnectionSpec();
        // args[0] is the workspace directory. The workspace is registered with the server before a
        // connection is requested for it.
        IWorkspace ws = WorkspaceFactory.createWorkspaceDirectory("default", args[0]);
        cxs.getWorkspaces().add(ws);
		RepositoryServer.getRepositoryServer().registerWorkspace(ws);
        ConnectionFactory cxf = ConnectionFactory.getConnectionFactory();
        IConnection cx = cxf.getConnection(cxs);
		List wsList = cx.getWorkspacesAvailable();
		// Every workspace the connection reports is added to its spec, so lookups can reach
		// objects outside ws.
		cx.getConnectionSpec().getWorkspaces().addAll(wsList);

        ModelVerifier verifier = new ModelVerifier(cx);
        verifier.run(ws);
        cx.close();

    }

	/**
	 * The array holds only a FileExistenceCheck for the given workspace.
	 */
	public IPersistencyCheck[] getChecks(IWorkspace ws) {
		return new IPersistencyCheck[] { 
                new FileExistenceCheck(conn, ws) };
	}
}
