/*
 * Prints the package tree of a repository down to a given depth, one element per line, with its
 * MOF id aligned in a column. main reads the depth (default 3) and an optional path, then calls
 * the constructor, getPackageHierarchy and close in that order. getPackageHierarchy opens a
 * transaction and starts readChildrenRec with no element. readChildrenRec fetches the direct
 * children through getChildrenOfModelElement, sorts them by name, prints them and recurses into
 * packages only.
 */
package com.sap.ip.mmr.tools;

import com.sap.ip.mmr.ConnectionFactory;
import com.sap.ip.mmr.ConnectionSpec;
import com.sap.ip.mmr.IConnection;
import com.sap.ip.mmr.ILocalTransaction;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.RepositoryServer;
import com.sap.ip.mmr.foundation.FilterTypes;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.persistence.IWorkspace;
import com.sap.ip.mmr.persistence.WorkspaceFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.jmi.model.ModelElement;
import javax.jmi.model.MofPackage;

public class DisplayPackageHierarchy
{
    private IConnection cx;

    public DisplayPackageHierarchy(String path)
    {
        final String method = "DisplayPackageHierarchy(String path)";
        ConnectionSpec cxs = new ConnectionSpec();
        // Routes repository log output to the console and sets the category's severity threshold
        // before connecting.
        Repository.getCategory().addLog(cxs.createConsoleLog());
        Repository.getCategory().setEffectiveSeverity(400);
        ConnectionFactory cxf = ConnectionFactory.getConnectionFactory();
        try {
            cx = cxf.getConnection(cxs);
            // Without a path the spec takes every workspace the connection reports; with one, a
            // directory-or-jar workspace is given that path, added to the spec and registered on
            // the repository server.
            if (path == null) {
                cxs.getWorkspaces().addAll(cx.getWorkspacesAvailable());
            } else {
                IWorkspace w = WorkspaceFactory.createWorkspaceDirectoryOrJar(path, path);
                w.setPath(path);
                cxs.getWorkspaces().add(w);
                RepositoryServer.getRepositoryServer().registerWorkspace(w);
            }
        } catch (Exception e) {
            Repository.writeThrowableToCategoryStatic(method, e);
        }
    }

    public void close()
    {
        final String method = "close()";
        if (cx != null) {
            try {
                cx.close();
            } catch (Exception e) {
                Repository.writeThrowableToCategoryStatic(method, e);
            }
        }
    }

    public static void main(String[] args)
    {
        int depth = 3;
        String path = null;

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
            if (param.compareToIgnoreCase("depth") == 0) {
                // A non-numeric depth makes Integer.parseInt throw, which ends main before a
                // connection is opened.
                depth = Integer.parseInt(value);
            } else if (param.compareToIgnoreCase("path") == 0) {
                path = value;
            }
        }

        DisplayPackageHierarchy packageHierarchy = new DisplayPackageHierarchy(path);
        packageHierarchy.getPackageHierarchy(depth);
        packageHierarchy.close();
    }

    public static void writeUsage()
    {
        System.err.println ("Usage: DisplayPackageHierarchy [-options]");
        System.err.println ("where options include:");
        System.err.println ("    -depth=[1|2|...]");
        System.err.println ("    -path=[directory path with MMR folder]");
    }

    public void getPackageHierarchy(int depth)
    {
        final String method = "getPackageHierarchy(int depth)";
        try {
            ILocalTransaction lt = cx.getLocalTransaction();
            try {
                lt.begin();
                readChildren(depth);
            } catch (Exception e) {
                Repository.writeThrowableToCategoryStatic(method, e);
            } finally {
                // The transaction is committed in the finally block, so it ends even when reading
                // the tree fails.
                lt.commit();
            }
        } catch (Exception e) {
            Repository.writeThrowableToCategoryStatic(method, e);
        }
    }

    private void readChildren(int depth)
    {
        // The walk starts with no element, so getChildrenOfModelElement passes a null search list
        // to collect.
        readChildrenRec(null, 0, depth);
    }

    /**
     * Prints the children of modelElement, indented by level*2, and recurses into each child that
     * is a MofPackage, so classes and associations are leaves. Once level reaches depth, only a
     * "..." marker is printed: depth 3 lists levels 0 to 2 and marks the packages below them. A
     * null or empty child collection prints nothing.
     */
    private void readChildrenRec(ModelElement modelElement, int level, int depth)
    {
        if (level >= depth) {
            System.out.println(getSpace(level*2) + "...");
            return;
        }
        Collection col = getChildrenOfModelElement(modelElement, 1);
        ArrayList list = new ArrayList();
        if (col != null) {
            list.addAll(col);
        }
        if (list.size() > 0) {
            Collections.sort(list, new com.sap.ip.mmr.mof14.model.impl.ModelElement.ModelElementComparatorName());
            Iterator iter = list.iterator();
            while (iter.hasNext()) {
                ModelElement me = (ModelElement) iter.next();
                String txt = me.getName();
                // An element with no container is shown by its encoded qualified name instead of
                // its simple name.
                if (me.getContainer() == null) {
                    txt = Utilities.getUtilities().encodeQualifiedName(me.getQualifiedName());
                }
                // Pads so the id starts in column 60: at level 1, a 4-character name gets 60 - 2 -
                // 4 = 54 spaces. Names too long for that still get one space.
                int nSpace = 60 - level*2 - txt.length();
                if (nSpace < 1) {
                    nSpace = 1;
                }
                // Element rows go to standard error, while the depth marker above goes to standard
                // out.
                System.err.println(getSpace(level*2) + txt + getSpace(nSpace) + "[" + me.refMofId() + "]");
                if (me instanceof MofPackage) {
                    readChildrenRec(me, level+1, depth);
                }
            }
        }
    }

    private String getSpace(int length)
    {
        StringBuffer buf = new StringBuffer(length);
        for (int i=0; i < length; i++) {
            buf.append(' ');
        }
        return buf.toString();
    }

    /**
     * Collects the elements reached from modelElement through the Model Contains association,
     * limited to classes, packages and associations and to the given number of steps. Returns null
     * after logging if the name lookup or the collect call fails.
     */
    private Collection getChildrenOfModelElement(ModelElement modelElement, int depth)
    {
        final String method = "getChildrenOfModelElement(...)";
        List list = null;
        try {
            ArrayList elementSearch = null;
            if (modelElement != null) {
                elementSearch = new ArrayList(1);
                elementSearch.add(modelElement);
            }
            FilterTypes filterTypes = new FilterTypes();
            filterTypes.add("Model.Class");
            filterTypes.add("Model.Package");
            filterTypes.add("Model.Association");
            IMMRInstance mmri = cx.resolveQualifiedName(new String[] {"Model", "Contains"});
            list = cx.getRepository().collect(elementSearch, mmri.getMmrId(), filterTypes, depth, true, null);
        } catch (Exception e) {
            Repository.writeThrowableToCategoryStatic(method, e);
        }
        return list;
    }
}
