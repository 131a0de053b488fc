/*
 * Looks up one repository element by qualified name and prints its string form to standard out.
 * main requires a name option, takes an optional path, and then calls the constructor, display and
 * close in that order. The constructor opens the connection and then sets up its workspaces, and
 * display reads inside a transaction that is always rolled back.
 */
package com.sap.ip.mmr.tools;

import com.sap.ip.mmr.ConnectionFactory;
import com.sap.ip.mmr.ConnectionSpec;
import com.sap.ip.mmr.IConnection;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.LocalTransaction;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.RepositoryServer;
import com.sap.ip.mmr.ResourceException;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.persistence.IWorkspace;
import com.sap.ip.mmr.persistence.WorkspaceFactory;
import com.sap.tc.logging.Location;

public class DisplayModelElement
{
    protected static final Location location = Utilities.getUtilities().getLocation(DisplayModelElement.class);

    IConnection cx = null;

    public static void main(String[] args)
    {
        // With no arguments only the usage text is printed; after parsing, the name option is
        // still required, and unknown options are ignored.
        if (args.length == 0) {
            writeUsage();
            return;
        }
        String name = null;
        String path = null;
        for (int i = 0; i < args.length; i++) {
            if (args[i].charAt(0) != '-') {
                System.err.println("Parameter must start with a - sign: " + args[i]);
                System.err.println("");
                writeUsage();
                return;
            }
            String param = XMIImport.getParameter(args[i]);
            String value = XMIImport.getValue(args[i]);
            if (param.compareToIgnoreCase("name") == 0) {
                name = value;
            }
            if (param.compareToIgnoreCase("path") == 0) {
                path = value;
            }
        }
        if (name == null) {
            writeUsage();
            return;
        }
        DisplayModelElement dme = new DisplayModelElement(path);
        dme.display(name);
        dme.close();
    }

    public static void writeUsage()
    {
        System.err.println("Usage: DisplayModelElement [-options]");
        System.err.println("where options include:");
        System.err.println("    -name=[qualified name]");
        System.err.println("    -path=[directory path with MMR folder]");
    }

    /**
     * Opens a connection on an empty workspace list and then fills the spec. Without a path it
     * adds every workspace the connection reports as available. With a path it adds one
     * directory-or-jar workspace, which is also registered on the repository server. Any failure
     * is only logged.
     */
    public DisplayModelElement(String path)
    {
        try {
            ConnectionSpec cxs = new ConnectionSpec();
            cxs.getWorkspaces().clear();
            ConnectionFactory cxf = ConnectionFactory.getConnectionFactory();
            this.cx = cxf.getConnection(cxs);
            if (path == null) {
                cxs.getWorkspaces().addAll(cx.getWorkspacesAvailable());
            } else {
                IWorkspace w = WorkspaceFactory.createWorkspaceDirectoryOrJar(path, path);
                cxs.getWorkspaces().add(w);
                RepositoryServer.getRepositoryServer().registerWorkspace(w);
            }
        } catch (Exception e) {
            Repository.category.errorT(location, e.toString());
        }
    }

    /**
     * The null check covers a constructor whose connection request failed and left cx unset.
     */
    protected void close()
    {
        if (this.cx != null) {
            try {
                this.cx.close();
            } catch (ResourceException e) {
                Repository.category.errorT(location, e.toString());
            }
        }
    }

    /**
     * Decodes the qualified name into segments and resolves it; a name that resolves to nothing
     * prints nothing.
     */
    public void display(String qualifiedName)
    {
        LocalTransaction lt = null;
        try {
            lt = this.cx.getLocalTransaction();
            lt.begin();
            IMMRInstance me = this.cx.resolveQualifiedName(Utilities.getUtilities().decodeMmrQualifiedName(qualifiedName));
            if (me != null) {
                System.out.println(me.toString());
            }
        } catch (Exception e) {
            Repository.category.errorT(location, e.toString());
        } finally {
            // lt stays null when getLocalTransaction throws, and then there is no transaction to
            // roll back.
            if (lt != null) {
                try {
                    lt.rollback();
                } catch (ResourceException e) {
                    Repository.category.errorT(location, e.toString());
                }
            }
        }
    }
}
