/*
 * Renders an HTML overview page for one group of logical sub projects, identified by a path
 * prefix, inside a project release. A request needs the "access" role and the project, release and
 * group parameters. It stores or clears the chosen build parameter set in the operation context,
 * then loads the project data from the workspace file system when the master is a source tree, or
 * from the depot otherwise. Build status comes from marker files in the generation root. The
 * logical sub projects under the group are collected into the group itself and into nested sub
 * groups, and both lists are printed through the inherited list helpers.
 */
package com.sap.ip.buildTools.webapp.ws;

import com.sap.ip.buildTools.misc.DepotProjectAccess;
import com.sap.ip.buildTools.misc.FileSystemMaster;
import com.sap.ip.buildTools.misc.FileSystemProjectAccess;
import com.sap.ip.buildTools.misc.InfoDepot;
import com.sap.ip.buildTools.misc.InfoDepotAccess;
import com.sap.ip.buildTools.misc.ProjectData;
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
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class Group extends SubProjectListSupport {

    public Group(OperationContext ctx) {
        super(ctx);
    }

    public void doGet(HttpServletRequest request, HttpServletResponse response)
    throws ServletException, IOException
    {
        String requrl = request.getRequestURI();

        // The query string is kept so that the build parameter form posts back to the same
        // project, release and group.
        if (request.getQueryString() != null) {
            requrl = requrl + "?" + request.getQueryString();
        }

        Log.log("url is " + requrl);

        response.setContentType("text/html");

        PrintWriter out = response.getWriter();

        // When the role check fails, the handler returns at once and writes no page.
        if (!Users.requestRole(request, response, "access")) {
            return;
        }

        Update upd = ctx.getUpdate();

        String project = request.getParameter("project");
        String release = request.getParameter("release");
        String group = request.getParameter("group");

        // All three parameters are required; a missing one produces an error response and no page.
        if (project == null || release == null || group == null) {
            sendError(response, "project, release and group must be specified");
            return;
        }

        ReleaseName name = new ReleaseName(project,release);
        FileSystemMaster.Master m = upd.getMaster(name);

        ProjectData pv = null;

        Map sets = Config.getBuildParameterSets();

        request.getParameter("cmd");
        String selectset = request.getParameter("selectset");
        // A selection is stored only if it names a configured set or is "none". "none" is stored
        // as null, meaning no set.
        if (!isEmpty(selectset) && (sets.containsKey(selectset) || selectset.equals("none"))) {
            ctx.setBuildParameterSet(name,(selectset.equals("none")) ? null : selectset);
        }

        // The stored value is read back, so a choice made on an earlier request for the same
        // release name stays in effect.
        selectset = ctx.getBuildParameterSet(name);

        // A stored set that is no longer configured is dropped, both for this page and in the
        // context.
        if (selectset != null && !sets.containsKey(selectset)) {
            selectset = null;
            ctx.setBuildParameterSet(name,null);
        }

        // Only a source master is read from the file system. Result masters, and releases with no
        // master at all, are evaluated from the depot.
        if (m != null && m.isSource()) {
            ctx.setFileSystemAccess(false,true);
            pv = FileSystemProjectAccess.evaluate(ctx.getContext(),
                    name,m.getRoot(),true,true);


        } else {
            pv = DepotProjectAccess.evaluate(ctx.getContext(),name,
                    true,true);
            Log.log("not in workspace");
        }

        InfoDepot id = InfoDepot.get(ctx.getContext());

        LayerDesc layer = getLayer(pv);

	    header(out);

        // Defaults for a release with no master: the note stays "not in workspace" and the build
        // counts as out of date.
        String date = null;
        String note = "not in workspace";
        String ref = null;
        boolean outofdate = true;
        String label = null;
        int cl = 0, pa = 0;
        String c_iv = null;
        InfoDepotAccess.ReleaseInfo info = null;


        // When the release info cannot be read, info stays null and the depot and build server
        // rows are left out.
        try {
            info = id.getReleaseInfo(name);
        } catch (Exception e) {
        }

        if (m != null) {
            File g = m.getGenRoot();
            File b = null;

            // The marker files are checked in a fixed order (ok, error, running), and the first
            // one found decides the note. Afterwards b holds the last file tried.
            if ((b = new File(g,".build.ok")).exists()) {
                note = "build ok";
                outofdate = false;
            } else if ((b = new File(g,".build.error")).exists()) {
                note = "build failed";
            } else if ((b = new File(g,".build.running")).exists()) {
                note = "build running";
            } else {
                note = "new";
            }

            // The log name joins project and release. For example, project "p" and release "r"
            // give "buildpr.log".
            String log = "build" + m.getRelease().getProjectName() +
                m.getRelease().getReleaseName()  +  ".log";

            if (new File(g,log).exists()) {
                ref = link(projectFileRef(m.getRelease(),"/gen/" + log),note);
            }

            label = m.getLabel();
            cl = m.getChangeList();
            pa = m.getPatch();
            String iv = m.getProperty("implementation-version");
            if (iv != null) {
                c_iv = iv;
            }
            // When no marker exists, b is the ".build.running" file, which does not exist, so date
            // stays null.
            if (b != null && b.exists()) {
                date = getDate(b).toString();
            }
        }


        out.println("<title>Group Overview for " + escapeHtml(group) + " in " +
                escapeHtml(name.toString()) + "</title>");
        out.println("</head>");
        out.println("<body>");

        supportContextMenus(out);

        out.println("<table class=\"tbl-partpage-head\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" width=\"100%\">");
        out.println("  <tr>");
        out.println("    <td  align=\"left\" valign=\"top\" nowrap colspan=\"2\">");
        out.println("      <h3>Group " + escapeHtml(group) + " in " + escapeHtml(name.toString()) + "</h3></td>");
        out.println("  </tr>");
        out.println("  <tr>");
        out.println("    <td class=\"tbl-partpage-subhead\" align=\"left\" valign=\"top\" nowrap colspan=\"2\">");
        out.println("      Overview</td>");
        out.println("  </tr>");

        // tab: Overview

        layer(out,layer);

        if (info != null) {
            if (info.getPortName() != null) {
                attr(out, "Perforce Port", info.getPortName(),portLink(info),
                        "_blank");
                attr(out, "Perforce Depot", info.getDepotName(),
                        depotLink(info),"_blank");
                attr(out, "Depot Browser", info.getPortName() + "://" + info.getDepotName() + "/" + name.toString(),depotLink(info,name.toString()),"_blank");

                // Only development releases get a consolidation branch row, linked to its
                // consolidation URL.
                if (info.isDevRel()) {
                    String br = getBranch(info);
                    attr(out, "Consolidation Branch", br,buildConsolidationURL(br),"_blank");
                }
            } else {
                attr(out, "Perforce Port", "not in depot");
            }

            if (info.getBuildServer() != null) {
                attr(out, "BuildServer",
                        link(buildServerURL(name,info.getBuildServer()),
                            info.getBuildServer(),"target=\"_blank\"")
                        + "&nbsp;&nbsp"
                        + link(buildMakeURL(name,info.getBuildServer()),
                            "Make on demand",
                            "target=\"_blank\"")
                        + "&nbsp;&nbsp"
                        + link(buildReportURL("project",info.getBuildServer()),
                            "Project Build Report",
                            "target=\"_blank\"")
                        + "&nbsp;&nbsp"
                        + link(buildReportURL("layer",info.getBuildServer()),
                            "Layer Transport Report",
                            "target=\"_blank\"")
                        );
            }
        }

        if (m != null) {
            attr(out, "Type", m.isSource() ? "source" : "results");
            if (label != null) {
                attr(out, "Label", label);
            }
            if (cl != 0) {
                attr(out, "Changelist", changelistRef(info,cl));
            }

            if (pa != 0) {
                // The patch link is built from the depot's port name, not from the release info.
                attr(out, "Patch", changelistRef(id.getPortName(),pa));
            }

            if (c_iv != null) {
                attr(out, "Implementation Version", c_iv);
            }
            attr(out, "Path", m.getRoot().getAbsolutePath(),
                    projectFileRef(m.getRelease(),"/"));
            if (m.isSplit()) {
                attr(out, "Result Path", m.getGenRoot().getAbsolutePath(),
                        projectFileRef(m.getRelease(),"/gen"));
            }
            // A null result means there are no generation directories to show, so the row is
            // skipped.
            String links = genDirLinks(m,null);
            if (links != null) {
                attr(out,"Generation Directories",links);
            }
        } 

        File db = getJaproDocForProject(name,layer);

        if (db != null) {
            attr(out,"Project Database",db.getAbsolutePath(),"file://" +
                    db.getAbsolutePath());
        }

        // handle logical subprojects

        HashMap groups = new HashMap();

        int scnt = 0;
        int gcnt = 0;

        // grp collects the sub projects directly under the requested group. groups maps each
        // nested group path to its own collector.
        SubProjectListSupport.Group grp = new SubProjectListSupport.Group(pv,group);

        // Sub project names come from the project data, and each name is resolved back to its data
        // object.
        for (Iterator i = pv.getSubProjects();
                i.hasNext();)
        {
            SubProjectData sp = pv.getSubProject((String)i.next());
            if (sp.isLogical()) {
                String path = sp.getPath();
                System.out.println("testing " + path + " for " + group);
                // The trailing "/" keeps group "a" from matching a sub project at "ab/x", while
                // "a/x" still matches.
                if (path.startsWith(group + "/")) {
                    System.out.println("match");
                    File f = new File(path).getParentFile();

                    // The walk climbs parent directories from the sub project towards the root. It
                    // ends at a null parent, at a directory named ".", or when the mapped path
                    // equals the requested group. Each intermediate path gets a group entry the
                    // first time it is seen, and that entry records this sub project.
                    while (f != null && !f.getName().equals(".")) {
                        path = groupName(f.getPath());
                        if (path.equals(group)) {
                           break;
                        }
                        SubProjectListSupport.Group g = (SubProjectListSupport.Group)groups.get(path);
                        if (g == null) {
                            g = new SubProjectListSupport.Group(pv,path);
                            groups.put(g.getPath(),g);
                        }
                        g.subprojects.add(sp.getName());

                        f = f.getParentFile();
                        // gcnt counts every step of the climb, across all sub projects, not
                        // distinct group entries.
                        gcnt++;
                    }

                    grp.subprojects.add(sp.getName());
                    scnt++;
                }
            }
        }

        attr(out, "Number of Sub Projects", Integer.toString(scnt));
        attr(out, "Number of Groups", Integer.toString(gcnt));

        // The selector is shown only when at least one parameter set is configured. "none" is
        // always offered first, and changing the selection submits the form.
        if (sets.size() > 0) {
            out.println("  <tr>");
            out.println("    <td  align=\"left\" valign=\"top\" nowrap colspan=\"2\">");
            out.println("      &nbsp;</td>");
            out.println("  </tr>");

            startAttr(out,"Build Parameter Set");
            out.println("<form name=\"buildoptions\" action=\"" + escapeHtml(requrl) + "\" method=\"post\">");
            out.println(submitFunction("buildoptions","cmd",true));
            out.println(" <select name=\"selectset\" size=\"1\" " + formSubmit("buildoptions","select") + ">");
            BuildOptions.printOption(out,"none","none",selectset);
            for (Iterator i = sets.keySet().iterator();i.hasNext();) {
                String n = (String)i.next();
                BuildOptions.printOption(out,n,n,selectset);
            }
            out.println(" </select></form>");
            finishAttr(out);
        }

        out.println("  <tr>");
        out.println("    <td  align=\"left\" valign=\"top\" nowrap colspan=\"2\">");
        out.println("      &nbsp;</td>");
        out.println("  </tr>");

        out.println("<table>");

        // Both lists are passed through SortedIterator, so sub projects and groups appear in
        // sorted order.
        handleList(out,m,pv,new SortedIterator(grp.subprojects()),"Sub Projects","sub projects");

        handleGroups(out,m,groups,new SortedIterator(groups.keySet().iterator()));

        out.println("</body>");
        out.println("</html>");
    }

    /**
     * Writes the sub group table only when the iterator has at least one key. Each key is looked
     * up in the map to get the group to print, and rows alternate their background: the second,
     * fourth and later even-numbered rows get a white background.
     */
    protected void handleGroups(PrintWriter out,FileSystemMaster.Master m, HashMap groups,
            Iterator i)
    {
        if (i.hasNext()) {
            out.println("<p>");
            out.println("<h5>Sub Project Groups</h5>");
            out.println("<table class=\"tbl-fullpage-subhead\" border=\"0\" cellspacing=\"0\" cellpadding=\"2\" width=\"100%\">");
            out.println("  <thead align=\"left\"><tr>");
            out.println("    <th>Path</th>");
            out.println("    <th>Number of Sub Projects</th>");
            out.println("    <th>Operations</th>");
            out.println("    <th>Directory</th>");
            out.println("  </tr></thead>");
            out.println("  <tbody class=\"tbl-fullpage-bodylight\" id=\"plist\">");

            int l = 0;

            while (i.hasNext()) {
                SubProjectListSupport.Group g = (SubProjectListSupport.Group)groups.get(i.next());
                print(out,m,g,(l % 2 == 1));
                l++;
            }
            out.println("  </tbody>");
            out.println("</table>");
        }
    }

    /**
     * Prints one table row for a group: its path, its sub project count, an operations cell and a
     * directory cell. Only a source master gets the context menu attributes, the hover icon and a
     * directory link under "src/". With no master at all, the directory cell is left blank.
     */
    protected void print(PrintWriter out,FileSystemMaster.Master m, SubProjectListSupport.Group g,boolean white)
    {
        out.println("<TR " + (white ? " bgcolor=\"white\"" : "") + 
            ((m != null && m.isSource()) ? 
             getContextMenuAttributation("SUBP",g.getPath(),
                "group=" + g.getPath() + "&project=" + m.getProjectName()
                + "&release=" + m.getReleaseName(),false,null) : "") + ">");
        out.println("  <TD>" + escapeHtml(g.getPath()) + "</TD>");
        out.println("  <TD>" + Integer.toString(g.getNoSubs()) + "</TD>");
        out.println("  <TD>");

        if (m != null && m.isSource()) {
            printHoverIcon(out);
        } else {
            out.println("&nbsp");
        } 

        out.println("  </TD>");

        if (m != null) {
            out.println("  <TD>");
            out.println("    " + 
                ((m != null && m.isSource()) 
                 ? link(
                     projectFileRef(m.getRelease(),"src/" + g.getPath()),
                     escapeHtml(g.getPath()))
                 : escapeHtml(g.getPath())));
            out.println("  </TD>");
        } else {
            out.println("  <TD>&nbsp</TD>");
        }
        out.println("</TR>");
    }

    // escapes request-derived text before it is written into the page
    private static String escapeHtml(String s) {
        // Null passes through as null; otherwise the five markup characters are replaced, so "a<b"
        // becomes "a&lt;b".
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
};
