/*
 * Renders an HTML page describing one project release from the info depot, chosen by the project
 * and release request parameters. doGet maps the release with VersionMapper.mapToCons, looks up
 * the release info, and prints an overview table of counts and keys, then separate tables for
 * depots, labels and properties, and finally a form for choosing another project and release. The
 * row printers share one striping rule, where odd row indexes get a white background. printLabels
 * and the label-row print are static and protected, so Layer reuses them for its baseline list.
 */
package com.sap.ip.buildTools.webapp.info;

import com.sap.ip.buildTools.misc.InfoDepot;
import com.sap.ip.buildTools.misc.InfoDepotAccess;
import com.sap.ip.buildTools.misc.ReleaseName;
import com.sap.ip.buildTools.misc.VersionMapper;
import com.sap.ip.buildTools.misc.util.Utils;
import com.sap.ip.buildTools.webapp.OperationContext;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Properties;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Servlet handling the display of the information from the info depot.
 */

public class InfoDB extends OperationSupport {

    public InfoDB(OperationContext ctx) {
        super(ctx);
    }

    /**
     * Writes the whole page in a single pass; when no release info exists, only the header and the
     * empty body are produced.
     */
    public void doGet(HttpServletRequest request, 
	HttpServletResponse response)
	throws ServletException, IOException {
		
		response.setContentType("text/html");
		PrintWriter out = response.getWriter();

        String project = request.getParameter("project");
        String release = request.getParameter("release");
        request.getParameter("cmd");
        
        // Both parameters are required, and the method returns right after sendError, so no page
        // markup is written in that case.
        if (isEmpty(project) || isEmpty(release)) {
            sendError(response,
                "project and release must be specified");
            return;
        }
        
        InfoDepot depot = getInfoDepot();
        // release is reassigned here, so the label links and the form field further down carry the
        // mapped release, not the one from the request.
        release = VersionMapper.mapToCons(release);
        ReleaseName name = new ReleaseName(project, release);
        InfoDepotAccess.ReleaseInfo info;
        info = depot.getReleaseInfo(name);
        
        header(out);
		out.println("<title>Info Depot Information</title>");
		out.println("</head>");
		out.println("<body>");
		
        // Every section below needs the release info; a missing release still yields a valid,
        // mostly empty page.
        if (info != null) {
            // These counts come from their own calls; the depot and property tables further down
            // call getDepots and propertyNames again rather than reusing these results.
            int cr = Utils.count(info.getDepots());
            int cl = Utils.count(info.getLabels());
            int cp = Utils.count(info.propertyNames());
            
		    out.println("<table class=\"tbl-partpage-head\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" width=\"100%\">");
			out.println("  <tr>");
			out.println("    <td  align=\"left\" valign=\"top\" nowrap colspan=\"2\">");
			out.println("      <h3>Info DB Information for " + escapeHtml(name.toString()) + "</h3></td>");
			out.println("  </tr>");
			out.println("  <tr>");
			out.println("    <td class=\"tbl-partpage-subhead\" align=\"left\" valign=\"top\" nowrap colspan=\"2\">");
			out.println("      Overview</td>");
			out.println("  </tr>");
            attr(out, "Number of Depots/Removals", Integer.toString(cr));
            attr(out, "Number of Labels", Integer.toString(cl));
            attr(out, "Number of Properties", Integer.toString(cp));
            attr(out, "OS Key", depot.getOSKey());
            attr(out, "Region Key", depot.getRegionKey());
            attr(out, "Default Build Root", info.getBuildRoot());
            // Reads the labeled property build.extroot, passing null as the default value.
            attr(out, "Default External Build Root", info.getLabeledProperty("build.extroot", null));
            attr(out, "Default Build Server", info.getBuildServer());
            attr(out, "Port Name", info.getPortName());
            attr(out, "Depot Name", info.getDepotName());
            attr(out, "Type", info.getTypeName());
            InfoDepotAccess.Label la = info.getLatestLabel();
            // The latest label can be null, and the row then shows unknown instead.
            attr(out, "Latest Label", la == null ? "unknown" : la.toString());
            out.println("  <tr>");
			out.println("    <td  align=\"left\" valign=\"top\" nowrap colspan=\"2\">");
			out.println("      <h5>&nbsp;</h5></td>");
			out.println("  </tr>");
            out.println("<table>");
            
            Iterator i = info.getDepots();
            // The depot table, including its heading, is only printed when at least one depot id
            // exists.
            if (i.hasNext()) {
                out.println("  <p>");
                out.println("  <h5>Depots/Removals</h5>");
			    out.println("<table class=\"tbl-fullpage-subhead\" border=\"0\" cellspacing=\"0\" cellpadding=\"2\" width=\"100%\">");
                out.println("  <thead><tr align=\"left\">");
                out.println("    <th>Id</th>");
                out.println("    <th>Port</th>");
                out.println("    <th>Depot</th>");
                out.println("  </tr></thead>");
                out.println("  <tbody class=\"tbl-fullpage-bodylight\" id=\"plist\">");
                
                // l counts the printed rows so that (l % 2) == 1 stripes them: rows 0, 2 and 4
                // keep the default background and rows 1 and 3 are white.
                int l = 0;
                while (i.hasNext()) {
                    // The depot iterator yields Integer removal ids, which are used both as the
                    // printed Id and as the key for getDepotInfo.
                    Integer rid = (Integer) i.next();
                    print(out, info.getDepotInfo(rid.intValue()), rid, (l % 2) == 1);
                    l++;
                }
                out.println("  </tbody>");
                out.println("</table>");
            }
            
            // These arguments become the query of each label link; printLabels adds a label entry
            // per row, so every link points back to the project page for this project, release and
            // label.
            Properties props = new Properties();
            props.setProperty("project", project);
            props.setProperty("release", release);

            printLabels(out, info, "Labels", "project", props);

            Enumeration e = info.propertyNames();
            // As with the depots, the property table is skipped entirely when the release has no
            // properties.
            if (e.hasMoreElements()) {
                out.println("  <p>");
                out.println("  <h5>Project/Release Properties</h5>");
			    out.println("<table class=\"tbl-fullpage-subhead\" border=\"0\" cellspacing=\"0\" cellpadding=\"2\" width=\"100%\">");
                out.println("  <thead><tr align=\"left\">");
                out.println("    <th>Name</th>");
                out.println("    <th>Value</th>");
                out.println("  </tr></thead>");
                out.println("  <tbody class=\"tbl-fullpage-bodylight\" id=\"plist\">");
                int l = 0;
                while (e.hasMoreElements()) {
                    String n = (String) e.nextElement();
                    print(out, n, info.getProperty(n), (l % 2) == 1);
                    l++;
                }
                out.println("  </tbody>");
                out.println("</table>");
            }

            if (project == null) project = "";
            if (release == null) release = "";
            
            out.println("<p>");
            out.println("  <h5>New Selection</h5>");
            out.println("<form name=\"select\" action=\"infodb\">");
            out.println("<table border=\"0\" cellspacing=\"0\" cellpadding=\"2\" width=\"100%\">");
            // The current values are escaped because they are placed inside quoted value
            // attributes.
            out.println("  <td>Project: <input type=\"text\" name=\"project\" value=\"" + escapeHtml(project) + "\"></td>");
            out.println("  <td>Release: <input type=\"text\" name=\"release\" value=\"" + escapeHtml(release) + "\"></td>");
            out.println("  <td>");
            // Submitting the form sends project and release back to the infodb operation, so the
            // next page is built from the values typed in.
            formButton(out, "select", "Show");
            out.println("  </td>");
            out.println("</table>");
            out.println("</form>");
            
        }
        
        out.println("</body>");
        out.println("</html>");
    }
    
    /**
     * Prints one depot row: the removal id, the depot's server info and its depot name; white
     * selects the alternate stripe colour.
     */
    private void print(PrintWriter out, InfoDepotAccess.DepotInfo di, Integer rid, boolean white) {
        out.println("<TR " + (white ? " bgcolor=\"white\"" : "") + ">");
        out.println("    <TD>" + rid + "</TD>");
        out.println("    <TD>" + di.getServerInfo() + "</TD>");
        out.println("    <TD>" + di.getDepotName() + "</TD>");
        out.println("  </TR>");
    }
    
    /**
     * Prints the label table of a release and is shared with Layer, which passes its own title,
     * target operation and query arguments. Nothing at all is written when the release has no
     * labels. args is changed in place, since each row stores its label name in it, so the last
     * label name is still in it when this returns.
     */
    protected static void printLabels(PrintWriter out, 
                                      InfoDepotAccess.ReleaseInfo info, String title,
                                      String op, Properties args)
    {
        Iterator i = info.getLabels();
        if (i.hasNext()) {
            out.println("  <p>");
            out.println("  <h5>" + title + "</h5>");
			out.println("<table class=\"tbl-fullpage-subhead\" border=\"0\" cellspacing=\"0\" cellpadding=\"2\" width=\"100%\">");
            out.println("  <thead><tr align=\"left\">");
            out.println("    <th>Name</th>");
            out.println("    <th>Changelist</th>");
            out.println("    <th>Branch</th>");
            out.println("    <th>Comment</th>");
            out.println("    <th>Effective Version</th>");
            out.println("    <th>Removal Id</th>");
            out.println("    <th>Depot</th>");
            out.println("  </tr></thead>");
            out.println("  <tbody class=\"tbl-fullpage-bodylight\" id=\"plist\">");
            
            int l = 0;
            while (i.hasNext()) {
                // The label iterator yields label names, which are resolved to Label objects one
                // at a time.
                print(out, info.getLabel((String) i.next()), op, args, (l % 2) == 1);
                l++;
            }
            out.println("  </tbody>");
            out.println("</table>");
        }
    }
    
    /**
     * Prints one label row. The changelist number links to the changelist URL only when the label
     * has depot info, and the label name links to op, with args plus this label, only when op is
     * not null. The branch cell is filled only for reference labels, and the comment is
     * HTML-escaped. Cells without a value get a non-breaking space so the table keeps its columns.
     */
    protected static void print(PrintWriter out, InfoDepotAccess.Label l, String op, Properties args, boolean white) {
        InfoDepotAccess.DepotInfo di = l.getDepotInfo();
        String cl = Integer.toString(l.getChangeList());
        if (di != null) {
            cl = link(buildChangeListURL(di.getPortName(), l.getChangeList()), cl);
        }
        out.println("<TR " + (white ? " bgcolor=\"white\"" : "") + ">");
        String txt = l.getName();
        if (op != null) {
            // Overwrites the label entry left behind by the previous row, so each link carries
            // only its own label.
            args.setProperty("label", l.getName());
            txt = link(buildURL(op, args), txt);
        }
        out.println("    <TD>" + txt + "</TD>");
        out.println("    <TD>" + cl + "</TD>");
        if (l.isRef()) {
            out.println("    <TD>" + l.getBranchRef() + "</TD>");
        }
        else {
            out.println("    <TD>&nbsp;</TD>");
        }
        out.println("    <TD>" + escapeHtml(l.getComment()) + "</TD>");
        out.println("    <TD>" + l.getEffectiveVersion() + "</TD>");
        out.println("    <TD>" + l.getRemovalId() + "</TD>");
        if (di != null) {
            out.println("    <TD>" + di + "</TD>");
        }
        else {
            out.println("    <TD>&nbsp;</TD>");
        }
        out.println("  </TR>");
    }
    
    /**
     * Prints one property row with its name and value, using the same striping flag as the other
     * tables.
     */
    private void print(PrintWriter out, String name, String value, boolean white) {
        out.println("<TR " + (white ? " bgcolor=\"white\"" : "") + ">");
        out.println("    <TD>" + name + "</TD>");
        out.println("    <TD>" + value + "</TD>");
        out.println("  </TR>");
    }
}
