/*
 * Renders the overview page of one subproject within a project version. doGet reads the
 * subproject, project, release and optional label parameters and loads ProjectData through
 * ProjectDB. It then writes the header, the layer and depot attributes, the local predecessor and
 * successor tables, the collected messages and the subproject description. It relies on helpers
 * from SubProjectListSupport and ProjectListSupport. setupHandler must be called before the build
 * order queries so that their messages reach the messages list.
 */
package com.sap.ip.buildTools.webapp.info;

import com.sap.ip.buildTools.misc.InfoDepotAccess;
import com.sap.ip.buildTools.misc.MessageHandler;
import com.sap.ip.buildTools.misc.ProjectData;
import com.sap.ip.buildTools.misc.ProjectInfo;
import com.sap.ip.buildTools.misc.SubProjectData;
import com.sap.ip.buildTools.misc.VersionName;
import com.sap.ip.buildTools.webapp.Config;
import com.sap.ip.buildTools.webapp.OperationContext;
import com.sap.ip.buildTools.webapp.cons.ProjectDB;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Iterator;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class SubProject extends SubProjectListSupport {

    public SubProject(OperationContext ctx) {
        super(ctx);
    }

    public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        response.setContentType("text/html");
        PrintWriter out = response.getWriter();

        String subproject = request.getParameter("subproject");
        String project = request.getParameter("project");
        String release = request.getParameter("release");
        String label = request.getParameter("label");
        // label is optional. The other three parameters are required; without them an error
        // response is sent instead of a page.
        if (subproject != null && project != null && release != null) {
            VersionName name = new VersionName(project, release, label);
            ProjectData pv = ProjectDB.getProjectDataFactory().getProjectData(name);
            SubProjectData sp = pv.getSubProject(subproject);
            // An unknown subproject ends processing before header writes any page content.
            if (sp == null) {
                // Request values are escaped before they appear in the error text.
                sendError(response, "subproject " + escapeHtml(subproject) + " not found in " + escapeHtml(String.valueOf(name)));
                return;
            }

            LayerDesc layer = getLayer(pv);

            header(out);
            InfoDepotAccess.ReleaseInfo info = null;
            // Any failure while fetching depot info leaves info null, and then printDepotInfo
            // writes no depot rows.
            try {
                info = ProjectDB.getReleaseInfo(name.getRelease());
            } catch (Exception ex) {
            }

            out.println("<title>Sub Project Overview for " + escapeHtml(subproject) + " of " + escapeHtml(String.valueOf(name)) + "</title>");
            out.println("</head>");
            out.println("<body>");
            supportContextMenus(out);
            out.println("<table class=\"tbl-partpage-head\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" width=\"100%\">");
            out.println("  <tr>");
            out.println("    <td  align=\"left\" valign=\"top\" nowrap colspan=\"2\">");
            out.println("      <h3>Sub Project " + escapeHtml(subproject) + " (" + escapeHtml(String.valueOf(name)) + ")</h3></td>");
            out.println("  </tr>");
            out.println("  <tr>");
            out.println("    <td class=\"tbl-partpage-subhead\" align=\"left\" valign=\"top\" nowrap colspan=\"2\">");
            out.println("      Overview</td>");
            out.println("  </tr>");

            layer(out, layer);
            // The suffix "/src/" plus the subproject's path points the depot browser entry at this
            // subproject's sources.
            printDepotInfo(out, info, name, "/src/" + sp.getPath());

            attr(out, "Type", (sp.isLogical() ? "logical " : "") + (sp.isPrivate() ? "private" : "public"));
            // Link to the project database if available
            File db = getJaproDocForSubProject(name.getRelease(), subproject, null);
            // A null layer is passed in, so the documentation lookup receives no layer name.
            if (db != null) {
                attr(out, "Project Database", link("file://" + db.getAbsolutePath(), db.getAbsolutePath()));
            }

            out.println("  <tr>");
            out.println("    <td  align=\"left\" valign=\"top\" nowrap colspan=\"2\">");
            out.println("      &nbsp;</td>");
            out.println("  </tr>");
            out.println("<table>");

            // The handler must be installed before the build order calls, because it is what
            // routes their messages into the messages list printed further down.
            MessageHandler msg = setupHandler(Config.createContext());
            Iterator i = pv.getLocalBuildOrder(msg, subproject).iterator();
            // Predecessors come from the local build order and successors from the local rebuild
            // order of the same subproject.
            handleList(out, pv, i, "Local Predecessors", "predecessors");

            i = pv.getLocalRebuildBuildOrder(msg, subproject).iterator();
            handleList(out, pv, i, "Local Successors", "successors");

            out.println("<p>");
            // Only messages not of type ERROR are printed here; ERROR messages are collected in
            // errors instead.
            printMessages(out, "Messages", messages.iterator());

            ProjectInfo data = sp.getSubProjectInfo();
            if (data != null) {
                out.println("<p>");
                out.println("<hr>");
                out.println("  <p>");
                out.println("  <h5>Sub Project Description</h5>");
                // The description object is written through its string form.
                out.println(data);
            }

            out.println("</body>");
            out.println("</html>");

        } else {
            sendError(response, "subproject, project and release must be specified");
        }

    }

    /**
     * Replaces the five HTML-special characters with entities, so "a<b & 'c'" becomes "a&lt;b
     * &amp; &#39;c&#39;". All other characters are copied unchanged, and null is returned as null.
     */
    protected static String escapeHtml(String s) {
        if (s == null) {
            return null;
        }
        StringBuffer sb = new StringBuffer(s.length());
        for (int k = 0; k < s.length(); k++) {
            char c = s.charAt(k);
            switch (c) {
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '&': sb.append("&amp;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
}
