/*
 * Runs one filtered query against a repository reached through a workspace made by
 * WorkspaceFactory.createWorkspaceJco, and prints every matching object to standard out. main
 * builds the type name and the filters from the options, then calls the constructor,
 * displayPackage and close in that order. The constructor opens the connection and creates two
 * package factories on it before any query runs.
 */
package com.sap.ip.mmr.tools;

import com.sap.ip.mmr.ConnectionFactory;
import com.sap.ip.mmr.ConnectionSpec;
import com.sap.ip.mmr.IConnection;
import com.sap.ip.mmr.ILocalTransaction;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.ResourceException;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.persistence.IWorkspace;
import com.sap.ip.mmr.persistence.WorkspaceFactory;
import com.sap.ip.mmr.search.QueryFilter;
import com.sap.ip.mmr.search.QueryFilters;
import com.sap.tc.logging.Location;

import java.util.Collection;
import java.util.Iterator;

public class DisplayMetadataBI
{
    protected static final Location location = Utilities.getUtilities().getLocation(DisplayMetadataBI.class);

    private IConnection cx;

    public DisplayMetadataBI()
    {
        IWorkspace ws = WorkspaceFactory.createWorkspaceJco("BI_BR8CLNT000");
        ConnectionSpec cxs = new ConnectionSpec();
        // The spec's workspaces are cleared so the connection uses only this one workspace.
        cxs.getWorkspaces().clear();
        cxs.getWorkspaces().add(ws);
        ConnectionFactory cxf = ConnectionFactory.getConnectionFactory();
        try {
            cx = cxf.getConnection(cxs);
            // The factory objects are not kept; they are only constructed with the open
            // connection.
            new org.omg.cwm.PackageFactory(cx);
            new com.sap.ip.PackageFactory(cx);
        } catch (ResourceException e) {
            Repository.category.errorT(location, e.toString());
        }
    }

    public static void main(String[] args)
    {
        String[] qualifiedNameOfType = null;
        String objnm = null;

        for (int i=0; i < args.length; i++) {
            if (args[i].charAt(0) != '-') {
                System.err.println ("Parameter must start with a - sign: " + args[i]);
                System.err.println ("");
                writeUsage();
                return;
            }
            String param = XMIImport.getParameter(args[i]);
            String value = XMIImport.getValue(args[i]);
            if (param == null) {
                writeUsage();
                return;
            }
            // A type option is decoded into qualified-name segments, and an objnm option becomes a
            // filter on the objnm property; other options are ignored.
            if (param.compareToIgnoreCase("type") == 0) {
                qualifiedNameOfType = Utilities.getUtilities().decodeMmrQualifiedName(value);
            } else if (param.compareToIgnoreCase("objnm") == 0) {
                objnm = value;
            }
        }
        QueryFilters filters = new QueryFilters();
        if (objnm != null) {
            filters.add(new QueryFilter("objnm", 6, objnm));
        }
        // Without a type option the query uses the bi.core.InfoObject type.
        if (qualifiedNameOfType == null) {
            qualifiedNameOfType = Utilities.getUtilities().decodeMmrQualifiedName("bi.core.InfoObject");
        }
        DisplayMetadataBI dm = new DisplayMetadataBI();
        dm.displayPackage(qualifiedNameOfType, filters);
        dm.close();
    }

    public static void writeUsage()
    {
        System.err.println ("Usage: DisplayMetadataBI [-options]");
        System.err.println ("where options include:");
        System.err.println ("    -type=[qualified name of type]");
        System.err.println ("    -objnm=[object name or pattern with * or &");
    }

    public void close()
    {
        try {
            cx.close();
        } catch (ResourceException e) {
            Repository.category.errorT(location, e.toString());
        }
    }

    /**
     * Runs the query inside a local transaction and prints the number of results, then each
     * object's toString. The finally block always rolls the transaction back, so the query leaves
     * no changes behind. The inner catch logs query failures, and the outer one logs failures to
     * get or roll back the transaction.
     */
    public void displayPackage(String[] qualifiedNameOfType, QueryFilters filters)
    {
        try {
            ILocalTransaction lt = cx.getLocalTransaction();
            try {
                lt.begin();
                Collection col = cx.query(qualifiedNameOfType, filters, false, false);
                if (col != null) {
                    System.out.println("Found this number of objects: " + col.size());
                    Iterator iter = col.iterator();
                    while (iter.hasNext()) {
                        Object o = iter.next();
                        System.out.println(o);
                    }
                }
            } catch (Exception e) {
                Repository.category.errorT(location, e.toString());
            } finally {
                lt.rollback();
            }
        } catch (ResourceException e) {
            Repository.category.errorT(location, e.toString());
        }
    }
}
