/*
 * Prints HTML tables of project releases, with type, changelist, implementation version, build
 * status and workspace directory, and works out a release's layer from naming conventions. Every
 * handleList overload ends in the iterator form, which optionally sorts, writes the header and
 * calls print once per release. print merges the local master from the Update with the master
 * reached through ProjectData, and takes the status from checkBuild. checkBuild reads marker files
 * in the generation root. A static date format shared by all calls is guarded by synchronizing on
 * it.
 */
package com.sap.ip.buildTools.webapp.ws;

import com.sap.ip.buildTools.misc.BuildList;
import com.sap.ip.buildTools.misc.Dependencies;
import com.sap.ip.buildTools.misc.FileSystemMaster;
import com.sap.ip.buildTools.misc.InfoDepot;
import com.sap.ip.buildTools.misc.InfoDepotAccess;
import com.sap.ip.buildTools.misc.ProjectData;
import com.sap.ip.buildTools.misc.ReleaseList;
import com.sap.ip.buildTools.misc.ReleaseName;
import com.sap.ip.buildTools.misc.Update;
import com.sap.ip.buildTools.webapp.Config;
import com.sap.ip.buildTools.webapp.Log;
import com.sap.ip.buildTools.webapp.OperationContext;
import com.sap.ip.buildTools.webapp.SortedIterator;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;

public abstract class ProjectListSupport extends OperationSupport {
    public ProjectListSupport( OperationContext ctx ){
        super( ctx );
    }

    /**
     * Prints the list sorted and with full details.
     */
    protected HashSet handleList( PrintWriter out,
                                  ReleaseList projects )
        throws IOException {
        return handleList( out, projects, true, true );
    }

    protected HashSet handleList( PrintWriter out,
                                  ReleaseList projects,
                                  boolean sort )
        throws IOException {
        return handleList( out, projects, sort, true );
    }

    /**
     * If projects is itself a BuildList, it supplies per-release build options, and both the
     * header and each row get an extra Build Options column.
     */
    protected HashSet handleList( PrintWriter out,
                                  ReleaseList projects,
                                  boolean sort,
                                  boolean details )
        throws IOException {

        BuildList bl = null;

        if( projects instanceof BuildList )
            bl = (BuildList)projects;
        
        return handleList( out, projects.iterator(), bl, sort, details );
    }
    
    protected HashSet handleList( PrintWriter out, Iterator i, BuildList bl, boolean sort )
        throws IOException {
        return handleList( out, i, bl, sort, true );
    }
    
    /**
     * Returns the set of release names (not project names) that were printed, so two projects in
     * the same release add one entry. An empty iterator prints "no elements found" and returns an
     * empty set.
     */
    protected HashSet handleList( PrintWriter out, Iterator i, BuildList bl, boolean sort, boolean details )
        throws IOException {
        HashSet releases = new HashSet();

        Log.log( "details=" + details );
            
        
        if(sort)
            i = new SortedIterator( i );
        
        if(i.hasNext()){
            out.println( "<table class=\"tbl-fullpage-subhead\" border=\"0\" cellspacing=\"0\" cellpadding=\"2\" width=\"100%\">");
            out.println( "  <thead><tr>" );
            out.println( "    <th>Project</th>" );
            out.println( "    <th>Release</th>" );
            if(bl != null)
                out.println( "    <th>Build Options</th>" );
            out.println( "    <th>Type</th>" );
            out.println( "    <th>Changelist</th>" );
            out.println( "    <th>Implementation Version</th>" );
            out.println( "    <th>Status</th>" );
            out.println( "    <th>&nbsp</th>" );
            out.println( "    <th>Directory</th>" );
            out.println( "  </tr></thead>" );
            out.println("  <tbody class=\"tbl-fullpage-bodylight\" id=\"plist\">");

            int l = 0;

            // Every second row, starting with the second, gets a white background.
            while(i.hasNext()){
                ReleaseName rn = (ReleaseName)i.next();
                releases.add( rn.getReleaseName() );
                print( out, rn, bl, details, (l % 2) == 1 );
                l++;
            }
            out.println("  </tbody>");
            out.println("</table>");
        } else
            out.println("no elements found");

        
        return releases;
    }
    
    /**
     * SimpleDateFormat is not thread-safe. This single static instance is therefore formatted only
     * inside a block synchronized on it.
     */
    private static SimpleDateFormat fmt = new SimpleDateFormat("dd.MM. HH:mm");

    protected ProjectData.Factory getProjectDataFactory(){
        return Dependencies.get( ctx.getUpdate() ).getProjectDataFactory();
    }

    /**
     * File.lastModified returns 0 for a missing file, which gives the epoch date.
     */
    public static Date getDate( File f ){
        return new Date(f.lastModified());
    }

    /**
     * print checks for this value with startsWith, because checkBuild may append a date suffix.
     */
    public static final String BUILD_OK = "build ok";
    
    /**
     * Checks the marker files in the generation root in the order .build.ok, .build.err,
     * .build.run, and the first one that exists decides. For a source master with .build.ok, a
     * newer cfg/gen/info.sync means "build out of date". For example, ok at 10:00 and sync at
     * 10:05 gives out of date. If no marker exists, the result is "new".
     */
    public static String checkBuild( FileSystemMaster.Master m ){

        File g = m.getGenRoot();

        String note = "new";
        File b;

        if((b = new File(g,".build.ok")).exists()){
            File s;
            if(m.isSource() && (s = new File(m.getRoot(),"cfg/gen/info.sync")).exists()){
                if(s.lastModified() > b.lastModified())
                    note = "build out of date";
                else
                    note = BUILD_OK;
            } else
                note = BUILD_OK;
        } else if((b = new File(g,".build.err")).exists())
            note = "build failed";
        else if((b = new File(g,".build.run")).exists())
            note = "build running";

        // After the chain, b always refers to the last marker it checked. The exists() test
        // therefore appends only the date of the marker that decided, and nothing when the result
        // is "new".
        if(Config.getBoolParameter("project-date") && b != null && b.exists())
            synchronized(fmt) {
                note += "<small><sub> (" + fmt.format(getDate(b))  + ")</sub></small>";
            }

        return note;
    }

    protected void print( PrintWriter out, ReleaseName rn, BuildList bl, boolean white ){
        print( out, rn, bl, true, white );
    }

    /**
     * Prints one release row. With details false, no ProjectData or depot lookup happens, so the
     * master can come only from the Update's local masters.
     */
    protected void print( PrintWriter out, ReleaseName rn, BuildList bl, boolean details, boolean white ){

        Update upd = ctx.getUpdate();
            
        String type = "not in workspace";
        String ref = null;
        String n = "";
        String c_cl = null;
        String c_iv = null;
        InfoDepotAccess.ReleaseInfo info = null;

        boolean outofdate = true;

        FileSystemMaster.Master local = upd.getMaster(rn);
        FileSystemMaster.Master m = null;
        
        ProjectData.FileSystemInfo fsi = null;

        if(details){
            ProjectData pv =
                getProjectDataFactory().getProjectData( rn.asVersion() );

            if(pv != null)
                fsi = pv.getFileSystemInfo();
        
            if(fsi != null)
                m = fsi.getMaster();
        }
            
        int cl = 0;
        String iv = null;

        // A local master takes precedence. A mismatch with the ProjectData master is only logged,
        // and the local one is used for the rest of the row.
        if(local != null){
                
            n = checkBuild( local );

            if(local.isSource())
                type = "source";
            else
                type = "results";

            File g = local.getGenRoot();
                
            // The build log is named build followed by the project and the release. If it exists
            // in the generation root, the status text becomes a link to it.
            String log = "build" + local.getRelease().getProjectName() + local.getRelease().getReleaseName() + ".log";

            if(new File(g, log).exists())
                ref = link( projectFileRef( local.getRelease(), "/gen/" + log ),
                            n, "style=\"color:white\"" );

            if(m == null)
                Log.err( "inconsistent file system master (null)" );
            else if(! m.getRoot().equals( local.getRoot() ))
                Log.err( "inconsistent file system master (" + local.getRoot() + " <=> " + m.getRoot() + ")" );
                
            m = local;
        } else if(m != null)
            n = checkBuild(m);

        if(m != null){

            // The status cell is green only for a build-ok result. New, failed, running and
            // out-of-date results show red.
            if(n.startsWith( BUILD_OK ))
                outofdate = false;

            cl = m.getChangeList();
            iv = m.getProperty( "implementation-version" );
                
            if(iv != null)
                c_iv = iv;
                    
            // A changelist of 0 means none: the cell stays blank and no depot info is fetched.
            // Depot lookup failures are ignored, and changelistRef then receives null info.
            if(cl != 0){
                c_cl = "" + cl;

                try {
                    if(details)
                        info =
                            InfoDepot.get( ctx.getContext() ).getReleaseInfo( m.getRelease() );
                }
                catch(Exception ex){
                }
            }
        }

        String opt = null;
            
        if(bl != null)
            opt = bl.getOptions(rn);
            
        // The context menu type is WSPR when a workspace master exists and PROJ otherwise. The
        // sourceproject and buildoptions attributes are added only when those values are known.
        out.println( "<TR " +
                     ( white ? " bgcolor=\"white\"" : "" ) +
                     getContextMenuAttributation( ( m == null ? "PROJ" : "WSPR" ),
                                                  rn.toString(),
                                                  "project=" +
                                                  rn.getProjectName() +
                                                  "&release="
                                                  + rn.getReleaseName(), false,
                                                  ( m == null ? "" : " sourceproject=\"" + ( m.isSource() ? "true" : "false" ) + "\"" ) +
                                                  ( opt == null ? "" : " buildoptions=\"" + opt + "\"" )
                     )
                     +
                     ">"
                     );
        out.println("  <TD>" +  projectLink( rn ) + "</TD>");
        out.println("  <TD>" +  rn.getReleaseName() + "</TD>");
        // This cell exists only when bl is non-null, matching the optional header column.
        if(bl != null)
            if(opt != null)
                out.println("    <td>" + opt + "</td>");
            else
                out.println("  <TD>&nbsp</TD>");
        out.println("  <TD>" + type + "</TD>");
        if(c_cl != null)
            out.println("  <TD>" + changelistRef(info, c_cl) + "</TD>");
        else
            out.println("  <TD>&nbsp</TD>");
        if(c_iv != null)
            out.println("  <TD>" + c_iv + "</TD>");
        else
            out.println("  <TD>&nbsp</TD>");
        if(m != null)
            out.println("  <TD style=\"color:white\" bgcolor=\""
                        + (outofdate ? "red" : "green") + "\">"  + (ref == null ? n : ref) + "</TD>");
        else
            out.println("  <TD>&nbsp</TD>");
        out.println( "  <TD>" );
        printHoverIcon( out );
        out.println( "  </TD>" );
            
        // The directory cell prefers a partition link. Failing that, it links through the project
        // file reference for a local master, and otherwise shows the bare path. Split masters also
        // get a "gen" link, but only when one of those links can be formed.
        if(m != null){
            String path = m.getRoot().getAbsolutePath();
            ref = partitionFileRef(path);
            if(ref != null)
                out.println("    <TD>" + link( ref, path ) + "</TD>" );
            else if(m == local)
                out.println("  <TD>" +  link( projectFileRef( m.getRelease(), "" ),
                                              m.getRoot().toString() ));
            else
                out.println("  <TD>" +  path );
            if( m.isSplit() ){
                path = m.getGenRoot().getAbsolutePath();
                ref = partitionFileRef( path );
                if(ref != null)
                    out.println(" " + link( ref, "gen" ));
                else if(m == local)
                    out.println(" " + link( projectFileRef( m.getRelease(), "gen" ),
                                            "gen" ));
            }
            out.println( "</TD>" );
        } else
            out.println("  <TD>&nbsp</TD>");
        out.println("  </tr>");

    }

    /**
     * Pairs a layer name with the release it was derived from. toString puts the type text in
     * front of the name.
     */
    public static class LayerDesc {
        private ReleaseName name;
        private String type;
        
        public LayerDesc( String name, String rel, String type ){
            this.name = new ReleaseName( name, rel );
            this.type = type;
        }
        public String getName(){
            return name.getProjectName();
        }
        public String getReleaseName(){
            return name.getReleaseName();
        }
        public ReleaseName getRelease(){
            return name;
        }
        public String  toString(){
            return type + name;
        }
    }
    
    /**
     * A project ending in _environment or _baseline names its own layer: for example,
     * foo_environment gives layer foo, typed as Environment. Any other project is a member of a
     * layer if it imports an *_environment project, and the last such import found wins. The layer
     * always uses the project's own release name.
     */
    protected LayerDesc getLayer( ProjectData pv ){

        String layer = null;
        String ltype = null;
            
        ReleaseName name = pv.getRelease();
            
        if(name.getProjectName().endsWith( "_environment" )){
            layer = name.getProjectName();

            layer = layer.substring( 0, layer.length() - "_environment".length() );
            ltype = "Environment for Layer ";
        }
        else if(name.getProjectName().endsWith( "_baseline" )){
            layer = name.getProjectName();

            layer = layer.substring( 0, layer.length() - "_baseline".length() );
            ltype = "Baseline for Layer ";
        }
        else {
            for( Iterator i = pv.getReleaseImports(); i.hasNext(); ){
                String p = (String)i.next();
                if( p.endsWith( "_environment" ) ){
                    layer = p.substring(0, p.length() - "_environment".length() );
                    ltype = "Member of Layer ";
                }
            }
        }
            
        if(layer != null)
            return  new LayerDesc( layer, name.getReleaseName(), ltype );
        else
            return null;
    }

    /**
     * The Layer attribute links to the layer's documentation as a file URL when
     * getJaproDocForLayer returns a file, and is plain text otherwise.
     */
    protected void layer( PrintWriter out, LayerDesc layer ){
        if(layer == null)
            attr( out, "Layer", "not part of a layer" );
        else {
            File db = getJaproDocForLayer( layer.getRelease() );
            if(db != null)
                attr( out, "Layer", layer.toString(), "file://" + db.getAbsolutePath() );
            else
                attr( out, "Layer", layer.toString() );
        }
    }
}
