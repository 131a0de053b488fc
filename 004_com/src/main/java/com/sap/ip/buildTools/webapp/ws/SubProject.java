/*
 * Serves an HTML page for one sub project of a release, named by the subproject, project and
 * release request parameters. The project data is evaluated as on the project page: from the file
 * system for a source master, from the depot otherwise. An unknown sub project ends the request
 * with an error. Otherwise the page shows depot links, status, type, path and generation directory
 * links, the local predecessors and successors, the collected messages and the sub project
 * description.
 */
package com.sap.ip.buildTools.webapp.ws;

import com.sap.ip.buildTools.misc.DepotProjectAccess;
import com.sap.ip.buildTools.misc.FileSystemMaster;
import com.sap.ip.buildTools.misc.FileSystemProjectAccess;
import com.sap.ip.buildTools.misc.InfoDepot;
import com.sap.ip.buildTools.misc.InfoDepotAccess;
import com.sap.ip.buildTools.misc.MessageHandler;
import com.sap.ip.buildTools.misc.ProjectData;
import com.sap.ip.buildTools.misc.ProjectInfo;
import com.sap.ip.buildTools.misc.ReleaseName;
import com.sap.ip.buildTools.misc.SubProjectData;
import com.sap.ip.buildTools.misc.Update;
import com.sap.ip.buildTools.webapp.OperationContext;
import com.sap.ip.buildTools.webapp.Users;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Iterator;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class SubProject extends SubProjectListSupport {

    public SubProject (OperationContext ctx)  {
        super (ctx);
    }

     public void doGet(HttpServletRequest request, HttpServletResponse response)
                                        throws ServletException, IOException {

        response.setContentType("text/html");
        PrintWriter out = response.getWriter();

        if (!Users.requestRole (request, response, "access"))
            return;

        Update upd = ctx.getUpdate ();
        String subproject = request.getParameter("subproject");
        String project = request.getParameter("project");
        String release = request.getParameter("release");
        
        // All three values are needed to find the sub project, so a missing one ends the request
        // with an error before any HTML is written.
        if (subproject == null || project == null || release == null) {
            sendError(response, "subproject, project and release must be specified");
            return;
        }
        ReleaseName name =  new ReleaseName (project,release);

        FileSystemMaster.Master m = upd.getMaster (name);
        ProjectData pv;
        if (m != null && m.isSource ()) {
            pv =  FileSystemProjectAccess.evaluate (ctx.getContext (),name,
                                                    m.getRoot (),false,true);
        } else {
            pv = DepotProjectAccess.evaluate (ctx.getContext (),name,  false,true);
        }

        // The sub project is looked up before the header is written, so an unknown name yields
        // only the error response and not a half-written page.
        SubProjectData sp = pv.getSubProject (subproject);
        if (sp == null) {
            sendError(response, "subproject " + subproject + " not found in " +
                                name);
            return;
        }
        LayerDesc layer = getLayer (pv);


        header (out);

        // Here the status reflects only the master's type, source or results; the build marker
        // files are not read.
        String note = "not in workspace";

        if (m != null) {
            if (m.isSource ()) {
                note =  "source";
            } else {
                note = "results";
            }
        }

        // Any lookup failure is swallowed and info stays null, which leaves out every depot row.
        InfoDepotAccess.ReleaseInfo info = null;
        try {
            info = InfoDepot.get (ctx.getContext ()).getReleaseInfo (name);
        } catch (Exception ex) {
            // ignored
        }
       
        out.println ("<title>Sub Project Overview for " + escapeHtml (subproject) + " of " + escapeHtml (name.toString ()) + "</title>");
        out.println ("</head>");
        out.println ("<body>");
        supportContextMenus (out);
        out.println ("<table class=\"tbl-partpage-head\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" width=\"100%\">");
        out.println ("  <tr>");
        out.println ("    <td  align=\"left\" valign=\"top\" nowrap colspan=\"2\">");
        out.println ("      <h3>Sub Project " + escapeHtml (subproject) + " (" +
                      escapeHtml (name.toString ()) + ")</h3></td>");
        out.println ("  </tr>");
        out.println ("  <tr>");
        out.println ("    <td class=\"tbl-partpage-subhead\" align=\"left\" valign=\"top\" nowrap colspan=\"2\">");
        out.println ("      Overview</td>");
        out.println ("  </tr>");
        layer (out,layer);
        if (info != null) {
            attr (out,"Perforce Port",info.getPortName (),
                      portLink (info),"_blank");
            attr (out,"Perforce Depot",info.getDepotName (),
                      depotLink (info),"_blank");
            // The browser text and its link point at the release path followed by /src/ and the
            // sub project's path.
            attr (out,"Depot Browser ",info.getPortName () +
                                      "://" +
                                      info.getDepotName()+
                                      "/" + name.toString ()+
                                      "/src/" + sp.getPath (),
                      depotLink (info,name.toString ()+
                                      "/src/" + sp.getPath ()),"_blank");
            if (info.isDevRel()) {
                String br = getBranch (info);
                attr (out,"Consolidation Branch",br, buildConsolidationURL (br),"_blank");
            }
        }
        attr (out,"Status",note);
        // Combines two flags: a logical private sub project shows "logical private", and a
        // non-logical public one shows just "public".
        attr (out,"Type",(sp.isLogical () ? "logical " : "") +
                         (sp.isPrivate() ? "private" : "public"));

        // The path link and the generation directory links (limited to this sub project) need a
        // master on disk, so they are shown only when m exists.
        if (m != null ) {
            attr (out,"Path",
                  link (projectFileRef (sp.getProject ().getRelease (),
                                        "src/" + sp.getPath ()),
                        sp.getPath ()));
            String links = genDirLinks (m,sp);
            if (links != null)
                attr (out,"Generation Directories",links);
        }
        File db = getJaproDocForSubProject (name,subproject,null);
        if (db != null)
            attr (out,"Project Database", 
                  link ("file://" + db.getAbsolutePath (),
                        db.getAbsolutePath ()));


        out.println("  <tr>");
        out.println("    <td  align=\"left\" valign=\"top\" nowrap colspan=\"2\">");
        out.println("      &nbsp;</td>");
        out.println("  </tr>");
        out.println("<table>");


        // This context's message handler is passed to both build-order queries, and ctx.messages()
        // is printed after both lists.
        MessageHandler msg = MessageHandler.get (getContext ());
        Iterator i;


        // The local build order gives the sub projects built before this one, and the rebuild
        // order gives those built after it; handleList renders each as its own titled list.
        i = pv.getLocalBuildOrder (msg,subproject).iterator ();
        handleList (out,m,pv,i,"Local Predecessors","predecessors");

        i = pv.getLocalRebuildBuildOrder (msg,subproject).iterator ();
        handleList (out,m,pv,i,"Local Successors","successors");

        out.println ("<p>");
        printMessages (out,"Messages",ctx.messages ());

        ProjectInfo data = sp.getSubProjectInfo ();
        if (data != null) {
            out.println ("<p>");
            out.println ("<hr>");
            out.println ("  <p>");
            out.println ("  <h5>Sub Project Description</h5>");
            out.println (data);
        }

        out.println ("</body>");
        out.println ("</html>");
    }

    /**
     * Uses the same escaping as SimpleProject's private helper: the five HTML special characters
     * become entities and null stays null. A separate copy is needed here because that helper is
     * private.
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

}
