/*
 * Renders HTML pages that browse the project database, either as a name-sorted list of all layers
 * or all projects, or as the release list of one layer or project with the branch names derived
 * from each release. doGet chooses the page from request parameters and may refresh the selected
 * data. It then writes the shared header, hands off to printOverview or printReleases, and closes
 * the body and html itself. Both list pages share refreshButton and alternate a white background
 * on every second row. Row printers reuse one Properties object, overwriting its keys before each
 * link is built.
 */
package com.sap.ip.buildTools.webapp.info;

import com.sap.ip.buildTools.misc.VersionMapper;
import com.sap.ip.buildTools.webapp.Config;
import com.sap.ip.buildTools.webapp.OperationContext;
import com.sap.ip.buildTools.webapp.SortedIterator;
import com.sap.ip.buildTools.webapp.cons.ProjectDB;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Properties;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class Overview extends OperationSupport
{
    public Overview(OperationContext ctx)
    {
        super(ctx);
    }

    /**
     * Builds a right-aligned button that points back at the current request URL with cmd set to
     * refresh, so pressing it re-runs doGet and triggers the refresh branch for whatever is
     * selected.
     */
    private void refreshButton(PrintWriter out)
    {
        Properties props = new Properties();
        props.setProperty("cmd", "refresh");
        out.println("    <p>" );
        out.println("<table width=\"100%\" cellspacing=\"0\" cellpadding=\"3\">");
        out.println("  <tr>");
        out.println("  <td align=right>");
        button(out, buildURL(octx.getRequestURL(), props), "Refresh");
        out.println("  </td>");
        out.println("  </tr>");
        out.println("</table>");
    }

    /**
     * A layer parameter takes precedence, so when both layer and project are given the project is
     * ignored. An unknown name sends an error and returns before the header or trailer is written.
     */
    public void doGet(HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException
    {
        response.setContentType("text/html");
        PrintWriter out = response.getWriter();

        String mode = request.getParameter("mode");
        String cmd = request.getParameter("cmd");
        String layer = request.getParameter("layer");
        String project = request.getParameter("project");
        request.getParameter("release");
        if (!isEmpty(layer))
        {
            // The layer is passed to printReleases, which takes a ProjectDB.Project, so a Layer is
            // handled through the same release page as a project.
            ProjectDB.Layer l = ProjectDB.getLayer(layer);
            if (l == null)
            {
                sendError(response, "Layer " + layer + " not found");
                return;
            }

            // Only the selected layer is refreshed, before its releases are read, so the counts
            // and list reflect the refreshed state.
            if (!isEmpty(cmd) && cmd.equals("refresh")) {
                l.refresh();
            }

            header(out);
            printReleases(l, out);
        }
        else if (!isEmpty(project))
        {
            ProjectDB.Project p = ProjectDB.getProject(project);
            if (p == null)
            {
                sendError(response, "Project " + project + " not found");
                return;
            }

            if (!isEmpty(cmd) && cmd.equals("refresh")) {
                p.refresh();
            }

            header(out);
            printReleases(p, out);
        }
        else
        {
            header(out);
            // With nothing selected the refresh applies to the whole database, and it still
            // happens before printOverview reads the counts and collections.
            if (!isEmpty(cmd) && cmd.equals("refresh")) {
                ProjectDB.refresh();
            }

            // The match is exact and case-sensitive: a missing mode, "Layers" or "projects" all
            // fall back to "Layers", and only "Projects" lists projects.
            if (isEmpty(mode) || !mode.equals("Projects"))
                mode = "Layers";
            printOverview(out, mode);
        }

        // trailer
        out.println("</body>");
        out.println("</html>");
    }

    /**
     * Expects mode to be exactly "Layers" or "Projects". Both totals are always shown, but only
     * the count for the other category becomes a link. In Layers mode the project count links to
     * overview?mode=Projects, while the layer count gets a null link.
     */
    private void printOverview(PrintWriter out, final String mode)
    {
        int cp = ProjectDB.getNumberOfProjects();
        int cl = ProjectDB.getNumberOfLayers();
        Collection projects = ProjectDB.getProjects();
        Collection baselines = ProjectDB.getLayers();
        
        // page header
        out.println("<title>" + mode +"</title>");
        out.println("</head>");
        out.println("<body>");
        out.println("<table class=\"tbl-partpage-head\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" width=\"100%\">");
        out.println("  <tr>");
        out.println("    <td  align=\"left\" valign=\"top\" nowrap colspan=\"2\">");
        out.println("      <h3>" + mode +"</h3></td>");
        out.println("  </tr>");
        out.println("  <tr>");
        out.println("    <td class=\"tbl-partpage-subhead\" align=\"left\" valign=\"top\" nowrap colspan=\"2\">");
        out.println("      Overview</td>");
        out.println("  </tr>");
        attr(out, "Info DB", ProjectDB.getSpecName());
        attr(out, "Total Number of Projects", Integer.toString(cp), mode.equals("Layers")? "overview?mode=Projects" : null);
        attr(out, "Total Number of Layers", Integer.toString(cl), mode.equals("Projects")? "overview?mode=Layers" : null);
        out.println("  <tr>");
        out.println("    <td  align=\"left\" valign=\"top\" nowrap colspan=\"2\">");
        out.println("      <h5>&nbsp;</h5></td>");
        out.println("  </tr>");
        out.println("<table>");
        refreshButton(out);
        // print list

        Iterator i = new SortedIterator((mode.equals("Layers") ? baselines.iterator() : projects.iterator()))
            {
                // Every element is cast to ProjectDB.Project, which also covers layers. Order is
                // String.compareTo on names, so it is case-sensitive: "Zeta" sorts before "alpha".
                public Comparator comparator()
                {
                    return new Comparator() {
                        public int compare(Object o1, Object o2) {
                            ProjectDB.Project m1 = (ProjectDB.Project) o1;
                            ProjectDB.Project m2 = (ProjectDB.Project) o2;
                            return m1.getName().compareTo(m2.getName());
                        }
                    };
                }
            };

        // With no elements the list table is skipped entirely, but the setup buttons below can
        // still appear.
        if (i.hasNext())
        {
            out.println("<table class=\"tbl-fullpage-subhead\" border=\"0\" cellspacing=\"0\" cellpadding=\"2\" width=\"100%\">");
            out.println("  <thead><tr align=\"left\">");
            out.println("    <th>" + mode + "</th>");
            out.println("    <th>&nbsp</th>");
            out.println("  </tr></thead>");

            out.println("  <tbody class=\"tbl-fullpage-bodylight\" id=\"plist\">");

            // Row counter: rows with an odd index, that is the second, fourth and so on, get the
            // white background.
            int l = 0;
            // One Properties object serves every row. Each print call overwrites the same two keys
            // before building its link, so no value from an earlier row leaks into a later one.
            Properties props = new Properties();
            // The key becomes the query parameter that doGet reads, so following a row's link
            // opens the release page for that layer or project.
            String key = mode.equals("Layers")? "layer" : "project";
            while (i.hasNext())
            {
                ProjectDB.Project v = (ProjectDB.Project) i.next();
                print(out, v, props, key, (l % 2 == 1));
                l++;
            }
            out.println("  </tbody>");
            out.println("</table>");
        }

        // buttons to edit project db
        if ( Config.getBoolParameter("infosetup") )
        {
            out.println("<p>" );
            out.println("<table cellspacing=\"0\" cellpadding=\"3\"><tr>");
            out.println("  <td>");
            button(out, buildURL(operationRef("editcons"), null), "Preloaded Consolidations");
            out.println("  </td>");
            out.println("  <td>");
            button(out, buildURL(operationRef("editproj"), null), "Preloaded Projects");
            out.println("  </td>");
            out.println("</tr></table>");
        }
    }

    private void print(PrintWriter out, ProjectDB.Element v, Properties props, String key, boolean white)
    {
        // The mode value set here is ignored by doGet, because the layer or project parameter
        // takes the earlier branch.
        props.setProperty(key, v.getName());
    	props.setProperty("mode", "single");
        out.println("  <TR " + (white? " bgcolor=\"white\"" : "") + ">");
        out.println("    <TD>" + link(operationRef("overview"), v.getName(), props) + "</TD>");
        out.println("    <TD>&nbsp</TD>");
        out.println("  </TR>");
    }


    /**
     * Lists the releases of p, sorted by name, with links to each derived branch. The properties
     * added by p.addKeys travel with every branch link.
     */
    private void printReleases(ProjectDB.Project p, PrintWriter out)
    {
        int cr = p.getNumberOfReleases();
        int cb = p.getNumberOfBranches();
        Collection releases = p.getReleases();
        
        // page header
        out.println("<title>Releases for " + p.getShortName() +"</title>");
        out.println("</head>");
        out.println("<body>");
        out.println("<table class=\"tbl-partpage-head\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" width=\"100%\">");
        out.println("  <tr>");
        out.println("    <td  align=\"left\" valign=\"top\" nowrap colspan=\"2\">");
        out.println("      <h3>Releases for " + p.getShortName() +"</h3></td>");
        out.println("  </tr>");
        out.println("  <tr>");
        out.println("    <td class=\"tbl-partpage-subhead\" align=\"left\" valign=\"top\" nowrap colspan=\"2\">");
        out.println("      Overview</td>");
        out.println("  </tr>");
        attr(out, "Total Number of Releases", Integer.toString(cr));
        attr(out, "Total Number of Branches", Integer.toString(cb));
        Properties props = new Properties();
        p.addKeys(props);
        out.println("  <tr>");
        out.println("    <td  align=\"left\" valign=\"top\" nowrap colspan=\"2\">");
        out.println("      <h5>&nbsp;</h5></td>");
        out.println("  </tr>");
        out.println("<table>");
        refreshButton(out);
        // print list

        Iterator i = new SortedIterator(releases.iterator())
            {
                // Same case-sensitive name ordering as the overview list, applied to releases.
                public Comparator comparator()
                {
                    return new Comparator() {
                        public int compare(Object o1, Object o2) {
                            ProjectDB.Release m1 = (ProjectDB.Release) o1;
                            ProjectDB.Release m2 = (ProjectDB.Release) o2;
                            return m1.getName().compareTo(m2.getName());
                        }
                    };
                }
            };

        if (i.hasNext())
        {
            out.println("<table class=\"tbl-fullpage-subhead\" border=\"0\" cellspacing=\"0\" cellpadding=\"2\" width=\"100%\">");
            out.println("  <thead><tr align=\"left\">");
            out.println("    <th>Release</th>");
            out.println("    <th>Development Branch</th>");
            out.println("    <th>Export Branch</th>");
            out.println("    <th>Patch/Test Branch</th>");
            out.println("    <th>Consolidation Branch</th>");
            out.println("  </tr></thead>");

            out.println("  <tbody class=\"tbl-fullpage-bodylight\" id=\"plist\">");

            int l = 0;
            while (i.hasNext())
            {
                ProjectDB.Release v = (ProjectDB.Release) i.next();
                // The project's key is passed as the operation name, so operationRef resolves each
                // branch link against the operation that key names.
                print(out, v, p.getKey(), props, (l % 2 == 1));
                l++;
            }
            out.println("  </tbody>");
            out.println("</table>");
        }
    }

    /**
     * Derives four branch names from the full release name before any trimming, so the mappers
     * always see a trailing "_REL". Only the displayed name drops it: "X_REL" shows as "X". When
     * the dev and cons names are equal, one unlinked cell spans all four branch columns. Otherwise
     * dev and cons are always linked.
     */
    private void print(PrintWriter out, ProjectDB.Release v, String op, Properties props, boolean white)
    {
        String n = v.getName();
        String dev = VersionMapper.mapToDev(n);
        String export = VersionMapper.mapToExport(n);
        String patch = VersionMapper.mapToPatch(n);
        String cons = VersionMapper.mapToCons(n);
        if (n.endsWith("_REL"))
        {
            n = n.substring(0, n.length() - 4);
        }
        out.println("<TR " + (white? " bgcolor=\"white\"" : "") + ">");
        out.println("    <TD>" + n + "</TD>");
        if (dev.equals(cons))
            out.println("<TD colspan=4>" + dev + "</TD>");
        else
        {
            out.println("<TD>" + operationLink(op, dev, props) + "</TD>");
            // The export cell is blank when export equals patch. For example, if export, patch and
            // cons are all equal, both the export and patch cells are blank and only dev and cons
            // are linked.
            if (! patch.equals(export))
                out.println("<TD>" + operationLink(op, export, props) + "</TD>");
            else
                out.println("<TD>&nbsp</TD>");
            if (! patch.equals(cons))
                out.println("<TD>" + operationLink(op, patch, props) + "</TD>");
            else
                out.println("<TD>&nbsp</TD>");
            out.println("<TD>" + operationLink(op, cons, props) + "</TD>");
        }
        out.println("  </TR>");
    }

    /**
     * Writes the release into the shared props before building the link, so the value left over
     * from the previous cell is always replaced. The last release name stays in props after the
     * call.
     */
    private String operationLink(String op, String rel, Properties props)
    {
        props.setProperty("release", rel);
        return link(operationRef(op), rel, props);
    }

}
