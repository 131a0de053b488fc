/*
 * Renders a project release page's extended sections: a sorted table of effective includes, a
 * "Used Projects" list built from release imports, and an indented table showing how includes
 * nest. The data comes from one of two sources. For a source workspace, includes are read from the
 * file system below the master root. Otherwise they come from a ProjectIncludeInfo factory built
 * on the depot context's Dependencies. Each createExtendedInfo method returns an ExtendedInfo as a
 * plain Object, and handleExtendedInfo1 and handleExtendedInfo2 cast it back and print it. The
 * nesting tree is built recursively, and a stack of the versions on the current path stops cycles
 * from being expanded.
 */
package com.sap.ip.buildTools.webapp.ws;

import com.sap.ip.buildTools.misc.Context;
import com.sap.ip.buildTools.misc.Dependencies;
import com.sap.ip.buildTools.misc.FileSystemMaster;
import com.sap.ip.buildTools.misc.FileSystemProjectAccess;
import com.sap.ip.buildTools.misc.InfoDepot;
import com.sap.ip.buildTools.misc.InfoDepotAccess;
import com.sap.ip.buildTools.misc.ProjectData;
import com.sap.ip.buildTools.misc.ProjectIncludeInfo;
import com.sap.ip.buildTools.misc.ProjectVersionClient;
import com.sap.ip.buildTools.misc.ReleaseList;
import com.sap.ip.buildTools.misc.ReleaseName;
import com.sap.ip.buildTools.misc.VersionName;
import com.sap.ip.buildTools.webapp.Log;
import com.sap.ip.buildTools.webapp.OperationContext;
import com.sap.ip.buildTools.webapp.SortedIterator;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

public class Project extends SimpleProject {
    public Project(OperationContext ctx){
        super( ctx );
    }
    /**
     * One node of the include tree: the included version and the nodes of its own includes.
     * includes stays null when the include could not be resolved or is already on the current
     * path; depth and print treat that as a leaf.
     */
    static class INode {
        VersionName version;
        List includes;
        INode(VersionName v){ version = v; }
    }

    /**
     * Orders sibling nodes by VersionName.compareTo, so each level of the nesting table is sorted
     * by version and not by the order the includes were declared.
     */
    static class TreeIterator extends SortedIterator {
        TreeIterator(Iterator i){ super( i ); }
        public Comparator comparator(){
            return new Comparator(){
                public int compare(Object o1, Object o2){
                    return ((INode)o1).version.compareTo( ((INode)o2).version);
                }

            };
        }
    }

    /**
     * Returns the number of node levels plus one, because a null or empty list counts as 1.
     * Example: [A, C] where A includes B gives depth([B]) = 2 and depth([A, C]) = max(2, 1) + 1 =
     * 3. print uses this value as m when it sizes the trailing blank cells.
     */
    int depth( List tree ){
        int m = 0;
        // nodes whose includes could not be resolved carry no subtree
        if(tree != null)
            for( Iterator i = tree.iterator(); i.hasNext(); ){
                INode n = (INode)i.next();
                int d = depth( n.includes );
                if(d > m) m = d;
            }
        return m + 1;
    }

    /**
     * Builds the include tree for a source workspace. Each include of pv becomes a node, and it is
     * expanded by evaluating the include's project data from its directory below root. The stack
     * holds the versions from the root down to pv, so it must be passed in empty.
     */
    List buildTree( File root, ProjectData pv, Stack stack ){

        List includes = new ArrayList();
        Iterator i = pv.getIncludes();

        stack.push( pv.getVersion() );

        while(i.hasNext()){
            String p = (String)i.next();
            VersionName name = pv.getInclude(p);
            INode node = new INode( name );

            includes.add( node );

            // An include's files are expected under the workspace root, at the embedding prefix
            // followed by the include name.
            File d = new File(root, ProjectVersionClient.include_embedding + p );
            ProjectData sub =
                FileSystemProjectAccess.evaluate( ctx.getContext(),
                                                  name, d, false, false );
            // If A includes B and B includes A, the inner A is listed but not expanded, which
            // keeps the recursion finite. An include whose data cannot be evaluated is also left
            // as a leaf.
            if(sub != null && ! stack.contains( name ))
                node.includes = buildTree( root, sub, stack );

        }

        // Popping keeps the stack equal to the current path. Without it, a version included in two
        // separate branches would be expanded only in the first one.
        stack.pop();

        return includes;
    }

    /**
     * Same walk as the file-system variant, but sub-include info comes from the factory of the
     * current ProjectIncludeInfo. A null result or a version already on the path makes a leaf.
     */
    List buildTree( ProjectIncludeInfo pii, Stack stack ){
        List includes = new ArrayList();
        Iterator i = pii.getIncludes();

        stack.push( pii.getVersion() );

        while(i.hasNext()){
            String p = (String)i.next();
            VersionName name = pii.getInclude(p);
            INode node = new INode( name );

            includes.add( node );

            ProjectIncludeInfo sub =
                pii.getFactory().getProjectIncludeInfo(name);

            if(sub != null && ! stack.contains( name ))
                node.includes = buildTree( sub, stack );
        }

        stack.pop();

        return includes;
    }

    /**
     * Both createExtendedInfo methods leave eff_includes non-null, as a list of VersionName. tree
     * is a list of INode and stays empty unless includes were found.
     */
    static class ExtendedInfo {
        List eff_includes = null;
        List tree = new ArrayList();
    }

    protected Object createExtendedInfoForSource( ReleaseName name,
                                                  ProjectData pv,
                                                  FileSystemMaster.Master m ){

        ExtendedInfo ext = new ExtendedInfo();

        // When the workspace yields no effective includes (null or empty), no tree is built.
        // eff_includes then becomes an empty list, and both handlers print nothing for the include
        // sections.
        ext.eff_includes = FileSystemProjectAccess.evaluateEffectiveIncludes( m.getRoot() );
        if(ext.eff_includes != null && ! ext.eff_includes.isEmpty())
            ext.tree = buildTree( m.getRoot(), pv, new Stack() );

        if(ext.eff_includes == null)
            ext.eff_includes = new ArrayList();

        return ext;
    }

    protected Object createExtendedInfoForNonLocal( ReleaseName name,
                                                    ProjectData pv,
                                                    FileSystemMaster.Master m ){
        ExtendedInfo ext = new ExtendedInfo();

        Context depctx = ctx.getDepotContext();

        Dependencies depend = Dependencies.get( depctx );

        depend.setHandleSubProjects( false );
        depend.setGetInfo( false );

        ProjectIncludeInfo.Factory fac = ProjectIncludeInfo.get( depend );

        // If the release's version is unknown to the factory, only a log line is written, and both
        // sections stay empty.
        ProjectIncludeInfo pii = fac.getProjectIncludeInfo(name.asVersion());

        if(pii != null){
                
            Log.log( "building effective include info" );

            ext.eff_includes = new ArrayList();
            // Each effective include key is mapped to its VersionName, so eff_includes holds the
            // same element type as in the source case.
            for( Iterator i = pii.getEffectiveIncludes(); i.hasNext(); )
                ext.eff_includes.add( pii.getEffectiveInclude( (String)i.next()  ) );

            ext.tree = buildTree( pii, new Stack() );
                
        } else
            Log.log( "project " + name + " not found" );
            
            

        if(ext.eff_includes == null)
            ext.eff_includes = new ArrayList();
        
        return ext;
    }
    
    /**
     * oid is set only for source masters. When it stays null, rows get no context-menu attributes.
     * The "Used Projects" section is printed independently of the include table whenever pv has
     * release imports.
     */
    protected void handleExtendedInfo1( PrintWriter out,
                                        Object e,
                                        ReleaseName name,
                                        ProjectData pv,
                                        FileSystemMaster.Master m )
        throws IOException {

        ExtendedInfo ext = (ExtendedInfo)e;
        
        InfoDepot id = InfoDepot.get( ctx.getContext() );

        String oid = null;

        if(m != null && m.isSource())
            oid = "project=" + name.getProjectName() + "&release=" + name.getReleaseName();
        
        if( ext.eff_includes != null && ! ext.eff_includes.isEmpty() ){

            // Rows alternate colours with l: the first row keeps the default background and every
            // second row is white.
            Iterator i = new SortedIterator( ext.eff_includes.iterator());

            if(i.hasNext()){
                    
                out.println("  <p>");
                out.println( "  <h5>Effective Includes</h5>");
                out.println( "<table class=\"tbl-fullpage-subhead\" border=\"0\" cellspacing=\"0\" cellpadding=\"2\" width=\"100%\">");
                out.println( "  <thead><tr align=\"left\">" );
                out.println( "    <th>Project</th>" );
                out.println( "    <th>Release</th>" );
                out.println( "    <th>Label</th>" );
                out.println( "    <th>Port</th>" );
                out.println( "    <th>Depot</th>" );
                out.println( "  </tr></thead>" );
                out.println("  <tbody class=\"tbl-fullpage-bodylight\" id=\"plist\">");

                int l = 0;
                while(i.hasNext()){
                    VersionName v = (VersionName)i.next();
                    print( out, oid, id, v, (l % 2) == 1 );
                    l++;
                }

                out.println( "  </tbody>" );
                out.println( "</table>");
            }
        }

        // Release import keys are walked in sorted order, and each one is resolved to its release
        // name before the list is printed with handleList.
        Iterator i = new SortedIterator( pv.getReleaseImports() );
        if( i.hasNext() ){
            ReleaseList.Simple rl =  new ReleaseList.Simple();
            while(i.hasNext())
                rl.add( pv.getReleaseImport((String)i.next()) );
            out.println( "<p>" );
            out.println( "<h5>Used Projects</h5>");
            handleList( out, rl );
        }
    }

    /**
     * Prints the nesting table only when there are effective includes and the tree has at least
     * one node. Unlike the flat table, the first row here is white because print starts with white
     * = true.
     */
    protected void handleExtendedInfo2( PrintWriter out,
                                        Object e,
                                        ReleaseName name,
                                        ProjectData pv,
                                        FileSystemMaster.Master m )
        throws IOException { 

        ExtendedInfo ext = (ExtendedInfo)e;

        String oid = null;
        
        if( ext.eff_includes != null && ! ext.eff_includes.isEmpty() ){
            Iterator i = ext.tree.iterator();

            if(i.hasNext()){

                if(m != null && m.isSource())
                    oid = "project=" + name.getProjectName() + "&release=" + name.getReleaseName();
            
                out.println("  <p>");
                out.println( "  <h5>Nesting of Effective Includes</h5>");
                out.println( "<table class=\"tbl-fullpage-subhead\" border=\"0\" cellspacing=\"0\" cellpadding=\"2\" width=\"100%\">");
                out.println("  <tbody class=\"tbl-fullpage-bodylight\" id=\"plist\">");

                // Starts at indent 0 with m = depth(tree), so every row pads out to the same total
                // column count.
                print( out, oid, ext.tree, 0, depth(ext.tree), true );

                out.println( "  </tbody>" );
                out.println( "</table>");
            }
        }
        
    }

    /**
     * Builds the INCL context-menu attributes for one include: the included release is the label,
     * and the page's project/release query is extended with the included project's name.
     */
    private String inclAttr( String oid, VersionName v ){
        return getContextMenuAttributation( "INCL",
                                            v.getRelease().toString(),
                                            oid + "&include=" + v.getProjectName(),
                                            false,
                                            tagOption( v ) );
    }
    
    /**
     * Prints one row of the effective-includes table. If the depot release-info lookup throws, the
     * exception is ignored and the Port and Depot cells are left blank.
     */
    private void print( PrintWriter out,
                        String oid,
                        InfoDepot id,
                        VersionName v,
                        boolean white ){

        InfoDepotAccess.ReleaseInfo info = null;
        
        try {
            info = id.getReleaseInfo( v.getRelease() );
        }
        catch(Exception ex){
        }

        out.println("<TR " +
                    ( white ? " bgcolor=\"white\"" : "" ) +
                    ( oid == null ? "" : inclAttr( oid, v ) ) +
                    ">");
        out.println( "    <TD>" + v.getProjectName()  + "</TD>" );
        out.println( "    <TD>" + v.getReleaseName() + "</TD>" );
        String label = v.getLabelName();
        if(label != null)
            out.println( "    <TD>" + label + "</TD>" );
        else
            out.println( "    <TD>&nbsp</TD>" );
        if(info != null){
            out.println( "<TD>" +
                         link( portLink(info),
                               info.getPortName(),
                               "target=\"_blank\"" )
                         +  "</TD>" );
            out.println( "    <TD>" +
                         link( depotLink(info),
                               info.getDepotName(),
                               "target=\"_blank\"" ) +
                         "</TD>" );
        } else {
            out.println( "    <TD>&nbsp</TD>" );
            out.println( "    <TD>&nbsp</TD>" );
        }
        
        out.println("  </TR>" );
    }

    /**
     * Column spans used for the project, release and label cells of the nesting table. col(n) adds
     * n - 1 to their sum of 7, so col(1) = 7.
     */
    static final int n_p = 3;
    static final int n_r = 2;
    static final int n_l = 2;
    
    static int col( int n ){
        return n_r + n_l + n_p + n - 1;
    }

    /**
     * Prints one tree row: n blank indent columns, the three fixed-span cells, then m - n - 1
     * trailing blanks, so each row has m + 6 columns. With m = 3, n = 0 gives 0 + 7 + 2 = 9 and n
     * = 2 gives 2 + 7 + 0 = 9. It returns the flipped colour for the next row.
     */
    boolean line( PrintWriter out,
                  String oid, VersionName v, int n, int m, boolean white ){
        out.println("<TR " +
                    ( white ? " bgcolor=\"white\"" : "" ) +
                    ( oid == null ? "" : inclAttr( oid, v ) ) + ">");
        if(n > 0)
            out.println("<td colspan=\"" + n + "\">&nbsp;</td>");
        out.println("<td colspan=\"" + n_p + "\">" + v.getProjectName() + "</td>");
        out.println("<td colspan=\"" + n_r + "\">" + v.getReleaseName() + "</td>");
        out.println("<td colspan=\"" + n_l + "\">" + v.getLabelString() + "</td>");
        if(m - n - 1 > 0)
            out.println("<td colspan=\"" + (m - n - 1) + "\">&nbsp;</td>");
        out.println("  </TR>" );
        return ! white;
    }

    /**
     * Prints the tree depth first: each node's row, then its subtree one indent deeper, with
     * siblings sorted by version. white is threaded through, so the colours keep alternating
     * across levels. A null or empty list returns white unchanged.
     */
    private boolean print( PrintWriter out,
                           String oid,
                           List tree, int n, int m, boolean white ){
        if( tree != null && ! tree.isEmpty() ){
            
            Iterator i = new TreeIterator( tree.iterator() );
        
            while(i.hasNext()){
                INode node = (INode)i.next();
                white = line( out, oid, node.version, n, m, white );
                white = print( out, oid, node.includes, n + 1, m, white );
            }
        }
        return white;
    }
}
