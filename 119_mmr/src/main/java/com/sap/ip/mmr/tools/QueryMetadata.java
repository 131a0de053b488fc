/*
 * Command-line query tool. main parses -name=value options into a workspace, a package name and
 * attribute filters, and builds a QueryMetadata whose constructor opens a connection over that
 * workspace. It then runs one query, prints the resulting list and closes the connection.
 * ResourceExceptions from opening, querying or closing are logged rather than thrown.
 */
package com.sap.ip.mmr.tools;

import com.sap.ip.mmr.ConnectionFactory;
import com.sap.ip.mmr.ConnectionSpec;
import com.sap.ip.mmr.IConnection;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.ResourceException;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.foundation.UtilitiesInternal;
import com.sap.ip.mmr.persistence.IWorkspace;
import com.sap.ip.mmr.persistence.WorkspaceFactory;
import com.sap.ip.mmr.search.QueryFilter;
import com.sap.ip.mmr.search.QueryFilters;
import com.sap.tc.logging.Location;

import java.util.Iterator;
import java.util.List;

/**
 * 
 * Queries instances of a workspace and prints the result.
 * 
 */
public class QueryMetadata {
	protected static final Location location =
		Utilities.getUtilities().getLocation(QueryMetadata.class);
    /**
     * Stays null when the factory throws in the constructor. query and close both call methods on
     * it, so they need it set.
     */
    private IConnection cx;
    
    public QueryMetadata(IWorkspace w) {
        super();
        ConnectionSpec cxs = new ConnectionSpec();
        // Without a -srcpath option, no workspace is added to the spec here.
        if (w != null) {
            cxs.getWorkspaces().add(w);
        }
        
        ConnectionFactory cxf = ConnectionFactory.getConnectionFactory();
        try {
            this.cx = cxf.getConnection(cxs);
        } catch (ResourceException e) {
            Repository.category.errorT(location, e.toString());
        }
    }
    
    public static void main(String[] args) {
		QueryFilters filters = new QueryFilters();
		String qualifiedNamePackage = null;
		IWorkspace w = null;
        for (int i = 0; i < args.length; i++) {
            // Every argument must start with '-'. The first one that does not prints the usage and
            // stops. An empty argument throws at charAt(0).
            if (args[i].charAt(0) != '-') {
                System.err.println("Parameter must start with a - sign: " + args[i]);
                System.err.println("");
                writeUsage();
                return;
            }
            // XMIImport's helpers split each argument into name and value. Unknown names are
            // ignored, and a later option replaces an earlier one of the same name.
            String param = XMIImport.getParameter(args[i]);
            String value = XMIImport.getValue(args[i]);
            if (param == null) {
                writeUsage();
                return;
            } else if (param.compareToIgnoreCase("srcpath") == 0) {
                w = WorkspaceFactory.createWorkspaceDirectoryOrJar(value, value);
            } else if (param.compareToIgnoreCase("package") == 0) {
				qualifiedNamePackage = value;
            } else if (param.compareToIgnoreCase("filter") == 0) {
				filters = getFilters(value);
            }
        }
        
        QueryMetadata dm = new QueryMetadata(w);
		if (qualifiedNamePackage != null) {
			// The package option is decoded into a name array before querying, and subtypes are
			// not included.
			dm.query(Utilities.getUtilities().decodeMmrQualifiedName(qualifiedNamePackage), filters, false);
		} else {
			dm.query(null, filters, false);
		}
		dm.close();
    }
    
	/**
	 * Parses a comma-separated list of name:value pairs. For example, "name:Foo,kind:Bar" gives
	 * two filters, name with Foo and kind with Bar. Pairs with fewer than two parts are skipped,
	 * and parts after the second are ignored. A null split result gives an empty filter set.
	 */
	private static QueryFilters getFilters(String value) {
		QueryFilters filters = new QueryFilters();
		List l = UtilitiesInternal.getUtilitiesInternal().splitByChar(value, ',');
		if (l != null) {
			Iterator iter = l.iterator();
			while (iter.hasNext()) {
				String s = (String) iter.next();
				List l1 = UtilitiesInternal.getUtilitiesInternal().splitByChar(s, ':');
				if (l1 != null && l1.size()>= 2) {
					String an = (String) l1.get(0);
					String av = (String) l1.get(1);
					QueryFilter qf = new QueryFilter(an, 0, av);
					filters.add(qf);
				}
			}
		}
		return filters;
	}

	/**
     * Displays valid syntax for the execution of the QueryMetadata.main() method.
     */
    public static void writeUsage() {
        System.err.println("Usage: QueryMetadata [-options]");
        System.err.println("where options include:");
        System.err.println("    -srcpath=<source directory with XMI files or Jar file>");
		System.err.println("    -type=[qualified name of type of the instances]");
		System.err.println("    -filter=[attributeName:attributevalue,[attributeName:attributevalue[,...]]]");
    }

    public void close() {
        try {
            cx.close();
        } catch (ResourceException e) {
            Repository.category.errorT(location, e.toString());
        }
    }

	public void query(String[] qualifiedNameType, QueryFilters filters, boolean includeSubTypes) {
		try {
			// The list is printed through its toString.
			List l = cx.query(qualifiedNameType, filters, includeSubTypes, false);
            System.out.println(l);
		} catch (ResourceException e) {
			Repository.category.errorT(location, e.toString());
		}
    }
}
