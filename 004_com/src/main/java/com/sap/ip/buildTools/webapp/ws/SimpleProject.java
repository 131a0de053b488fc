/*
 * Serves an HTML overview page for one project release, named by the project and release request
 * parameters. doGet first finds the release's master, if there is one. It then evaluates the
 * project data from the file system when that master is a source workspace, and from the depot
 * otherwise. It prints status, depot and build-server links, master details, sub project and group
 * counts, a build-parameter-set selector, the sorted sub project and group lists, and the project
 * description. The four protected hooks do nothing here and return null. A subclass can use them
 * to build extra data before rendering and print it at two fixed points in the page. The chosen
 * build parameter set is kept per release in the operation context and read back on each request.
 */
package com.sap.ip.buildTools.webapp.ws;

import com.sap.ip.buildTools.misc.DepotProjectAccess;
import com.sap.ip.buildTools.misc.FileSystemMaster;
import com.sap.ip.buildTools.misc.FileSystemProjectAccess;
import com.sap.ip.buildTools.misc.InfoDepot;
import com.sap.ip.buildTools.misc.InfoDepotAccess;
import com.sap.ip.buildTools.misc.ProjectData;
import com.sap.ip.buildTools.misc.ProjectInfo;
import com.sap.ip.buildTools.misc.ReleaseName;
import com.sap.ip.buildTools.misc.SubProjectData;
import com.sap.ip.buildTools.misc.Update;
import com.sap.ip.buildTools.webapp.Config;
import com.sap.ip.buildTools.webapp.Log;
import com.sap.ip.buildTools.webapp.OperationContext;
import com.sap.ip.buildTools.webapp.SortedIterator;
import com.sap.ip.buildTools.webapp.Users;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class SimpleProject extends SubProjectListSupport {
    public SimpleProject (OperationContext ctx) {
        super (ctx);
    }

    /**
     * Filled lazily by getHelpClass and shared by every instance, so the lookup by name runs only
     * while it is still null.
     */
    static Class projectClass;
    /**
     * Returns the help class, loading it by name on the first call; a missing class surfaces as
     * NoClassDefFoundError from loadClass.
     */
    protected Class getHelpClass() 
    {
        return projectClass == null ? (projectClass = loadClass("com.sap.ip.buildTools.webapp.ws.Project"))
                                    : projectClass;
    }

    public void doGet(HttpServletRequest request, HttpServletResponse response)
                                        throws ServletException, IOException {

        // When the standard command handler answers the request itself, nothing more is written
        // here.
        if (handleStandardProjectCmd (response))
            return;

        // The full URL, query included, becomes the parameter-set form's action, so the form posts
        // back to this same page with the same project and release.
        String requrl = request.getRequestURI ();
        if (request.getQueryString () != null)
            requrl += "?" +  request.getQueryString ();
        Log.log ("url is " + requrl);

        response.setContentType("text/html");
        PrintWriter out = response.getWriter();

        // When the role check returns false, the request ends here without writing any page
        // content.
        if (!Users.requestRole (request, response, "access"))
            return;

        Update upd = ctx.getUpdate ();
        String project = request.getParameter("project");
        String release = request.getParameter("release");
        
        // Both values are needed to build the ReleaseName, so a missing one ends the request with
        // an error before any HTML is written.
        if ( project == null || release == null) {
            sendError(response, "project and release must be specified");
            return;
        }
        ReleaseName name =  new ReleaseName (project,release);
        // m is null when the update knows no master for this release; the depot branch is used
        // then, and every master-dependent row below is skipped.
        FileSystemMaster.Master m = upd.getMaster (name);
        ProjectData pv = null;
        Object extended_info = null;

        Map sets = Config.getBuildParameterSets ();
        String cmd = request.getParameter ("cmd");
        String selectset = null;
        // A selectset parameter is stored only if it names a configured set or is "none", which
        // clears the choice. With sets {foo, bar}, selectset=foo stores foo, while selectset=baz
        // is ignored and the earlier choice stays.
        selectset = request.getParameter ("selectset");
        if (!isEmpty (selectset) && 
            (sets.containsKey (selectset) || selectset.equals ("none")))
            ctx.setBuildParameterSet (name,selectset.equals ("none") ? null : selectset);
        // The stored choice is read back and dropped if the configured sets no longer contain it,
        // so the selector never preselects a set that has vanished.
        selectset = ctx.getBuildParameterSet (name);
        if (selectset != null && !sets.containsKey (selectset)) {
            selectset = null;
            ctx.setBuildParameterSet (name,null);
        }

        // Only a source master is read from its root on disk; the context is switched to
        // file-system access before that evaluation.
        if (m != null && m.isSource ()) {
            ctx.setFileSystemAccess (false,true);
            pv =  FileSystemProjectAccess.evaluate (ctx.getContext (),name,
                                               m.getRoot (),
                                               true,
                                               true);
            extended_info = createExtendedInfoForSource (name,pv,m);
        }
        else {
            pv = DepotProjectAccess.evaluate (ctx.getContext (),name,  true,true);
            Log.log ("not in workspace");
            extended_info = createExtendedInfoForNonLocal (name,pv,m);
        }
        
        InfoDepot id = InfoDepot.get (ctx.getContext ());

        LayerDesc layer = getLayer (pv);

        header (out);

        // Defaults for the status rows: with no master the status reads "not in workspace", and
        // date, label, changelist, patch and version stay unset, so their rows are empty or
        // skipped.
        String date = null;
        String note = "not in workspace";
        String ref = null;
        boolean outofdate = true;
        String label = null;
        int cl = 0;
        int pa = 0;
        String c_iv = null;
        InfoDepotAccess.ReleaseInfo info = null;
        // Any failure in the release info lookup is swallowed; info then stays null and all depot
        // and build-server rows are left out.
        try {
            info = id.getReleaseInfo (name);
        } catch (Exception ex) {
            // ignored
        }
        if (m != null) {
            File g = m.getGenRoot ();
            File b = null;
            // Marker files in the generation root are checked in the order ok, error, running; the
            // first one found sets the note, and b keeps pointing at it for the build date. If
            // none exists, the note is "new" and b is the missing .build.running file, so the
            // exists check below leaves date null.
            if ((b = new File (g,".build.ok")).exists ()) {
                note = "build ok";
                outofdate = false;
            } else if ((b = new File (g,".build.error")).exists ()) {
                note = "build failed";
            } else if ((b = new File (g,".build.running")).exists ()) {
                note = "build running";
            } else {
                note = "new";
            }
            // The log name joins "build", the project name, the release name and ".log". If that
            // file exists, the status text becomes a link to it under /gen/.
            String log = "build" + m.getRelease ().getProjectName () +
                                   m.getRelease ().getReleaseName () +".log";
            if (new File (g,log).exists ())
                ref = link (projectFileRef (m.getRelease(),"/gen/" + log),
                            note);
            label = m.getLabel ();
            cl = m.getChangeList ();
            pa = m.getPatch ();
            String iv = m.getProperty ("implementation-version");
            if (iv != null)
                c_iv = iv;
            if (b != null && b.exists ()) {
                date = getDate (b).toString ();
            }
        }

        // The release name comes from request parameters, so it is escaped wherever it goes into
        // markup.
        out.println ("<title>Project Overview for " + escapeHtml (name.toString ()) + "</title>");
        out.println ("</head>");
        out.println ("<body>");
        supportContextMenus (out);
        out.println ("<table class=\"tbl-partpage-head\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" width=\"100%\">");
        out.println ("  <tr>");
        out.println ("    <td  align=\"left\" valign=\"top\" nowrap colspan=\"2\">");
        out.println ("      <h3>Project " + escapeHtml (name.toString ()) + "</h3></td>");
        out.println ("  </tr>");
        out.println ("  <tr>");
        out.println ("    <td class=\"tbl-partpage-subhead\" align=\"left\" valign=\"top\" nowrap colspan=\"2\">");
        out.println ("      Overview</td>");
        out.println ("  </tr>");
        layer (out,layer);
        attr (out,"Status",ref == null ? note : ref);
        attr (out,"Build date",date);

        // A null port name means the release is not in the depot; the depot, browser and
        // consolidation rows then are skipped.
        if (info != null) {
            if (info.getPortName () != null)
                attr (out,"Perforce Port",info.getPortName (),
                          portLink (info),"_blank");
            else
                attr (out,"Perforce Port","not in depot");
            if (info.getPortName () != null)
                attr (out,"Perforce Depot",info.getDepotName (),
                          depotLink (info),"_blank");
            if (info.getPortName () != null)
                attr (out,"Depot Browser",info.getPortName () +
                                          "://" +
                                          info.getDepotName()+
                                          "/" + name.toString (),
                          depotLink (info,name.toString ()),"_blank");
            if (info.getPortName () != null) {
                if (info.isDevRel()) {
                    String br = getBranch (info);
                    attr (out,"Consolidation Branch",br, buildConsolidationURL (br),"_blank");
                }
            }
            // Four links share one row: the build server itself, make on demand, the project build
            // report and the layer transport report, each opening in a new window.
            if (info.getBuildServer () != null)
                attr (out,"BuildServer",
                          link (buildServerURL (name,info.getBuildServer ()),
                                info.getBuildServer (),
                                "target=\"_blank\"") +
                          "&nbsp;&nbsp" +
                          link (buildMakeURL (name,info.getBuildServer ()),
                                "Make on demand",
                                "target=\"_blank\"") +
                          "&nbsp;&nbsp" +
                          link (buildReportURL ("project",info.getBuildServer ()),
                                "Project Build Report",
                                "target=\"_blank\"") +
                          "&nbsp;&nbsp" +
                          link (buildReportURL ("layer",info.getBuildServer ()),
                                "Layer Transport Report",
                                "target=\"_blank\"")
                )
            ;
        } 
        if (m != null) {
            attr (out,"Type",m.isSource () ? "source" : "results");
            if (label != null)
                attr (out,"Label",label);
            // A zero changelist or patch means none is recorded, so its row is left out; the
            // changelist link uses the release info, while the patch link uses the info depot's
            // port name.
            if (cl != 0)
                attr (out,"Changelist",changelistRef (info,cl));
            if (pa != 0)
                attr (out,"Patch",changelistRef (id.getPortName (),pa));
            if (c_iv != null) {
                attr (out,"Implementation Version",c_iv);
            }
            attr (out,"Path",m.getRoot ().getAbsolutePath (),
                  projectFileRef (m.getRelease (),"/"));
            // Only a split master has a generation root apart from its source root, so only then
            // is a separate result path shown.
            if (m.isSplit ())
                attr (out,"Result Path",m.getGenRoot ().getAbsolutePath (),
                      projectFileRef (m.getRelease (),"/gen"));
            String links = genDirLinks (m,null);
            if (links != null)
                attr (out,"Generation Directories",links);
        }
        File db = getJaproDocForProject (name,layer);
        if (db != null)
            attr (out,"Project Database", db.getAbsolutePath (),
                  "file://" + db.getAbsolutePath ());
        Iterator i;

        HashMap groups = new HashMap ();

        int scnt = 0;
        int gcnt = 0;
        // Each logical sub project is added to a Group for every ancestor directory of its path,
        // up to a "." component or the top. gcnt counts these memberships: a logical sub project
        // at a/b/c joins the groups for a/b and for a, adding 2. scnt counts every sub project,
        // logical or not.
        for (i = pv.getSubProjects (); i.hasNext ();) {
            SubProjectData sp = pv.getSubProject ((String)i.next ());
            if (sp.isLogical ()) {
                String path = sp.getPath ();
                File f = new File (path).getParentFile ();
                while (f != null && !f.getName ().equals (".")) {
                    path = groupName (f.getPath ());
                    Group g = (Group)groups.get (path);
                    if (g == null) {
                        g = new Group (pv,path);
                        groups.put (g.getPath (),g);
                    }
                    g.subprojects.add (sp);
                    f = f.getParentFile ();
                    gcnt++;
                }
            }
            scnt++;
        }
        attr (out,"Number of Sub Projects",Integer.toString (scnt));
        attr (out,"Number of Groups",Integer.toString (gcnt));


        // The selector appears only when build parameter sets are configured. "none" is listed
        // first, then each set in the map's key order, and choosing an entry submits the form with
        // the selectset value.
        if (sets.size () > 0) {
            out.println("  <tr>");
            out.println("    <td  align=\"left\" valign=\"top\" nowrap colspan=\"2\">");
            out.println("      &nbsp;</td>");
            out.println("  </tr>");
            startAttr (out,"Build Parameter Set");
            out.println("<form name=\"buildoptions\" action=\"" + escapeHtml (requrl) + "\" method=\"post\">");
            out.println (submitFunction ("buildoptions","cmd",true));
            out.println (" <select name=\"selectset\" size=\"1\" " +
                         formSubmit ("buildoptions","select") +
                         ">");
            BuildOptions.printOption (out,"none","none",selectset);
            for (i = sets.keySet ().iterator (); i.hasNext ();  ) {
                String n = (String)i.next ();
                BuildOptions.printOption (out,n,n,selectset);
            }

            out.println (" </select></form>");

            finishAttr (out);
        }

        out.println("  <tr>");
        out.println("    <td  align=\"left\" valign=\"top\" nowrap colspan=\"2\">");
        out.println("      &nbsp;</td>");
        out.println("  </tr>");
        out.println("<table>");

        // The first hook prints just before the sub project and group lists, the second after the
        // project description.
        handleExtendedInfo1 (out,
                             extended_info,
                             name,pv,m);


        // Sub project names and group keys are sorted, so both lists keep a stable order on every
        // request.
        i = new SortedIterator (pv.getSubProjects ());
        handleList (out,m,pv,i,"Sub Projects","sub projects");

        i = new SortedIterator (groups.keySet ().iterator ());
        handleGroups (out,m,groups,i);

        ProjectInfo data = pv.getInfo ();
        if (data != null) {
            out.println ("  <p>");
            out.println ("<hr>");
            out.println ("  <p>");
            out.println ("  <h5>Project Description</h5>");
            out.println (data);
        }

        handleExtendedInfo2 (out,extended_info,name,pv,m);


        out.println ("    <p>");
        out.println( "<table cellspacing=\"0\" cellpadding=\"3\">");
        out.println("  <tr>");
        out.println("  <td>");
        // Project and release are URL-encoded so that reserved characters cannot break the query
        // strings of the two button links.
        String qproject = URLEncoder.encode (project, "UTF-8");
        String qrelease = URLEncoder.encode (release, "UTF-8");
        button (out,"depend?project="+qproject+"&release="+qrelease,
                "Dependencies");
        out.println("  </td>");
        out.println("  <td>");
        button (out,"project?project="+qproject+"&release="+qrelease,
                "Full Project View");
        out.println("  </td>");
        out.println("  </tr>");
        out.println( "</table>");
        standardCmds (out,project,release);

        out.println ("</body>");
        out.println ("</html>");
    }

    /**
     * These hooks return null by default; whatever is returned is handed to both
     * handleExtendedInfo hooks as e.
     */
    protected Object createExtendedInfoForSource (ReleaseName name,
                                                  ProjectData pv,
                                                  FileSystemMaster.Master m) {
        return null;
    }

    protected Object createExtendedInfoForNonLocal (ReleaseName name,
                                                    ProjectData pv,
                                                    FileSystemMaster.Master m) {
        return null;
    }
    protected void handleExtendedInfo1 (PrintWriter out,
                                        Object e,
                                        ReleaseName name,
                                        ProjectData pv,
                                        FileSystemMaster.Master m) 
                       throws IOException {
    }
    protected void handleExtendedInfo2 (PrintWriter out,
                                        Object e,
                                        ReleaseName name,
                                        ProjectData pv,
                                        FileSystemMaster.Master m) 
                       throws IOException {
    }

    /**
     * Escapes the five HTML special characters so the result fits in both element text and quoted
     * attributes; "a<b" becomes "a&lt;b". null is returned as null.
     */
    private static String escapeHtml (String s) {
        if (s == null)
            return null;
        StringBuffer sb = new StringBuffer (s.length ());
        for (int k = 0; k < s.length (); k++) {
            char c = s.charAt (k);
            switch (c) {
                case '<': sb.append ("&lt;"); break;
                case '>': sb.append ("&gt;"); break;
                case '&': sb.append ("&amp;"); break;
                case '"': sb.append ("&quot;"); break;
                case '\'': sb.append ("&#39;"); break;
                default: sb.append (c);
            }
        }
        return sb.toString ();
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error that callers
     * need not declare and that catch (Exception) blocks do not catch.
     */
    static Class loadClass (String className) {
        try {
            return Class.forName (className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError (e.getMessage ());
        }
    }
}
