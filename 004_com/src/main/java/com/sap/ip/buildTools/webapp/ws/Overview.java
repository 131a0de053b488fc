/*
 * Renders the workspace overview as an HTML page, optionally narrowed to one release given by the
 * "release" request parameter. doGet stores that parameter in the relfilter field, then reads the
 * project masters from ctx.getUpdate(). It prints the workspace attributes and a project table
 * sorted by release and project, one row per master via print(out, Master, ...). It then prints a
 * table of release operations, one row per release via print(out, String, ...), and a bar of
 * buttons. relfilter is instance state that is overwritten at the start of every doGet and read
 * later in that request by getFilter and overview.
 */
package com.sap.ip.buildTools.webapp.ws;

import com.sap.ip.buildTools.misc.BuildServerClient;
import com.sap.ip.buildTools.misc.FileSystemMaster;
import com.sap.ip.buildTools.misc.InfoDepot;
import com.sap.ip.buildTools.misc.InfoDepotAccess;
import com.sap.ip.buildTools.misc.ProjectVersionAccess;
import com.sap.ip.buildTools.misc.Update;
import com.sap.ip.buildTools.webapp.OperationContext;
import com.sap.ip.buildTools.webapp.SortedIterator;
import com.sap.ip.buildTools.webapp.WorkspaceOverview;
import com.sap.ip.buildTools.webapp.ws.op.Operation;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * This dialog displays an overview of the current workspace.
 */
public class Overview extends OperationSupport {

    /**
     * Standard constructor.
     */
    public Overview(OperationContext ctx) {
        // The context is passed to OperationSupport; the rendering code below reads workspace data
        // through the inherited ctx.
        super(ctx);
    }

    //helper method to build a link to an operation, labelled with its name
    public String operationLink(Operation op) {
        // The target is "operations/" plus the operation id, resolved by operationRef, and the
        // label is the operation's name. The Status line uses this link to point at the running
        // operation.
        return "<A HREF=\"" + operationRef("operations/" + op.getOpId()) + "\">" + op.getName() + "</A>";
    }

    /**
     * Writes a script that defines a JavaScript function and calls it at once, so the current
     * release filter is passed to the WSTopFrame frame every time the page loads. The filter value
     * becomes a script literal through WorkspaceOverview.asString.
     */
    public static void setRelFilter(PrintWriter out, String relfilter) {
        out.println("<script>\n");
        out.println("   function setRelFilter(f)");
        out.println("   {");
        // The guards make the call do nothing when the page is not inside a frameset or no frame
        // of that name exists.
        out.println("     if (parent.frames.length>0) {");
        out.println("       if (parent.frames[\"WSTopFrame\"]!=null) {");
        out.println("         parent.frames[\"WSTopFrame\"].setRelFilter(f);");
        out.println("       }");
        out.println("     }");
        out.println("   }");
        out.println(" setRelFilter(" + WorkspaceOverview.asString(relfilter) + ")");
        out.println("</script>");
    }

    /**
     * May be overridden to indicate whether the listed builds are checked for being up to date.
     */
    protected boolean checked () {
        // With the default false, print(out, Master, ...) takes the build-log branch, and the
        // status column shows each project's build state rather than an up-to-date check.
        return false;
    }

    /**
     * Holds the release name from the request, or null when every release is shown.
     */
    private String relfilter = null;

    protected String getFilter (){
        // Example: relfilter "R1" gives "?R1" and null gives "". overview appends the result to
        // the "check" target.
        return relfilter==null ? "" : "?"+relfilter;
    }

    /**
     * Renders the overview page of the workspace, optionally filtered by release.
     */
    public void doGet (HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        // A true result means the request was a standard project command that has already been
        // answered, so no page is written.
        if (handleStandardProjectCmd(response)) {
            return;
        }
        response.setContentType("text/html");
        PrintWriter out = response.getWriter();
        HashSet releases = new HashSet();
        relfilter = request.getParameter("release");
        // An empty parameter counts as no filter, so "?release=" shows every release.
        if (isEmpty(relfilter)) relfilter = null;

        header(out);
            // Runs on every load, including when relfilter is null, so the top frame always gets
            // the current filter.
            setRelFilter(out, relfilter);
        Update upd = ctx.getUpdate();
        List all = upd.list();
        List src = upd.sourceList();
        // all and src always hold the whole workspace and feed the totals. rel and relsrc are
        // narrowed only when a filter is set, and rel drives the project table.
        List rel = all;
        List relsrc = src;
        if (relfilter != null) {
            rel = upd.list(relfilter);
            relsrc = upd.sourceList(relfilter);
        }
        out.println("<title>Workspace Overview for " + ctx.getName() + "</title>");
        out.println("</head>");
        out.println("<body>");
        supportContextMenus(out);

        //start page layout
        out.println("<table class=\"tbl-partpage-head\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" width=\"100%\">");
        out.println("  <tr>");
        out.println("    <td  align=\"left\" valign=\"top\" nowrap colspan=\"2\">");
        // The release name comes from the request, so it is HTML-escaped before it goes into the
        // heading.
        out.println("      <h3>Workspace " + ctx.getName() + (relfilter==null ? "" : " (" + escapeHtml(relfilter) + ")") + "</h3></td>");
        out.println("  </tr>");

        //start 'Overview' table
        out.println("  <tr>");
        out.println("    <td class=\"tbl-partpage-subhead\" align=\"left\" valign=\"top\" nowrap colspan=\"2\">");
        out.println("      Overview</td>");
        out.println("  </tr>");
        // print some attributes of the workspace
        attr(out, "Root Directory", link(workspaceFileRef("/"), ctx.getPath()));
        attr(out, "Results Root Directory", ctx.getResultRoot().getAbsolutePath());
        attr(out, "Perforce Client", ctx.getClient());
        attr(out, "Perforce User", ctx.getUser());
        // na and ns are assigned inside the calls. The result count is their difference: 12
        // projects with 5 source projects gives 7 result projects. The filtered block reuses both
        // variables for the shown subset.
        int na, ns;
        attr(out, "Number of Projects",Integer.toString(na=all.size()));
        attr(out, "Number of Source Projects",Integer.toString(ns=src.size()));
        attr(out, "Number of Result Projects",Integer.toString(na-ns));
        if (relfilter!=null) {
            attr(out, "Number of shown Projects",Integer.toString(na=rel.size()));
            attr(out, "Number of shown Source Projects",Integer.toString(ns=relsrc.size()));
            attr(out, "Number of shown Result Projects",Integer.toString(na-ns));
        }

        // A null current operation from the scheduler means nothing is running.
        Operation current = getScheduler().getCurrent();
        if (current == null) {
            attr(out, "Status", "no operation active");
        } else {
            attr(out, "Status", "active: " + operationLink(current));
        }
        out.println("  <tr>");
        out.println("    <td  align=\"left\" valign=\"top\" nowrap colspan=\"2\">");
        out.println("      <h5>&nbsp;</h5></td>");
        out.println("  </tr>");

        //end 'Overview' table
        out.println("<table>");

        // traverse through the current masters and collect releases of all projects
        Iterator i = all.iterator();
        while (i.hasNext()) {
            FileSystemMaster.Master m = (FileSystemMaster.Master)i.next();
            releases.add(m.getRelease().getReleaseName());
        }

        // iterator through the current masters and display their attributes and buttons
        i = new SortedIterator(rel.iterator()) {
            public Comparator comparator () {
                return new Comparator() {
                    public int compare (Object o1, Object o2) {
                        FileSystemMaster.Master m1 = (FileSystemMaster.Master)o1;
                        FileSystemMaster.Master m2 = (FileSystemMaster.Master)o2;
                        int c = m1.getRelease().getReleaseName().compareTo(m2.getRelease().getReleaseName());
                        if (c == 0) {
                            c = m1.getRelease().getProjectName().compareTo(m2.getRelease().getProjectName());
                        }
                        return c;
                    }
                };
            }
        };
        // With no projects in the filtered list, only a message is printed, and the release
        // operations table is skipped as well.
        if (i.hasNext()) {
            out.println("<table class=\"tbl-fullpage-subhead\" border=\"0\" cellspacing=\"0\" cellpadding=\"2\" width=\"100%\">");
            out.println("  <thead><tr>");
            out.println("    <th>Project</th>");
            out.println("    <th>Release</th>");
            out.println("    <th>Type</th>");
            out.println("    <th>Changelist</th>");
            out.println("    <th>Implementation Version</th>");
            out.println("    <th>Status</th>");
            out.println("    <th>&nbsp</th>");
            out.println("    <th>Directory</th>");
            out.println("  </tr></thead>");
            out.println("  <tbody class=\"tbl-fullpage-bodylight\" id=\"plist\">");
            int l = 0;
            while (i.hasNext()) {
                FileSystemMaster.Master m = (FileSystemMaster.Master)i.next();
                // l starts at 0, so the second, fourth and later even-positioned rows get a white
                // background.
                print (out, m, checked (), (l % 2)==1);
                l++;
            }
            out.println("  </tbody>");
            out.println("</table>");

            out.println("  <p>");

            // print operations for releases
            i = new SortedIterator(releases.iterator());
            if (i.hasNext()) {
                out.println("<table class=\"tbl-fullpage-subhead\" border=\"0\" cellspacing=\"0\" cellpadding=\"2\" width=\"100%\">");
                out.println("  <thead><tr>");
                out.println("    <th>Release</th>");
                out.println("    <th>Operations</th>");
                out.println("  </tr></thead>");
                out.println("  <tbody class=\"tbl-fullpage-bodylight\" id=\"plist\">");
                    // l stays 1 for both the ALL row and the first release row, so both are white.
                    // After that the rows alternate.
                    l = 1;
                    // The "ALL" row is handled by print(out, String, ...) as a sentinel and runs
                    // its operations without a release restriction.
                    print (out, "ALL", (l % 2)==1);
                while (i.hasNext()) {
                    String r = (String) i.next();
                    print (out, r, (l % 2)==1);
                    l++;
                }
                out.println("  </tbody>");
                out.println("</table>");
            }
        } else {
            out.println ("no projects found in workspace");
        }
        out.println ("    <p>");

        //start 'operations' table
        out.println("<table cellspacing=\"0\" cellpadding=\"3\">");
        out.println("  <tr>");

        out.println("  <td>");
        // This is an overridable hook. The default writes the Check Status button, which carries
        // the current filter.
        overview (out);
        out.println("  </td>");

        out.println("  <td>");
        button(out, "aadd", "Add new project release");
        out.println("  </td>");

        out.println("  <td>");
        button(out, "editws", "Workspace Environment");
        out.println("  </td>");

        out.println("  <td>");
        button(out, "mapping", "Mappings");
        out.println("  </td>");

        out.println("  <td>");
        button(out, "clients", "Clients");
        out.println("  </td>");

        out.println("  </tr>");
        out.println("</table>");

        standardCmds(out);

        out.println("</body>");
        out.println("</html>");
    }

    protected void overview (PrintWriter out) {
        // Example: relfilter "R1" gives the target "check?R1", escaped before it is handed to
        // button.
        button(out, escapeHtml("check"+getFilter()), "Check Status");
    }

    // escapes characters with a special meaning in HTML
    private static String escapeHtml (String s) {
        // Each of the five HTML-special characters is replaced by its entity, so a<b becomes
        // a&lt;b. A null argument throws on s.length(), so callers must pass a non-null string.
        StringBuffer b = new StringBuffer();
        for (int k = 0; k < s.length(); k++) {
            char c = s.charAt(k);
            switch (c) {
                case '&': b.append("&amp;"); break;
                case '<': b.append("&lt;"); break;
                case '>': b.append("&gt;"); break;
                case '"': b.append("&quot;"); break;
                case '\'': b.append("&#39;"); break;
                default: b.append(c);
            }
        }
        return b.toString();
    }


    //print attrs for master
    private void print (PrintWriter out, FileSystemMaster.Master m, boolean check, boolean white) {
        // Builds one table row. type, c_cl, c_iv, note and outofdate collect what the cells show.
        // ref holds a log link when one exists.
        ProjectVersionAccess pva = null;
        String warning = null;
        String ref  = null;
        String type = null;
        String note = null;
        String c_cl = null;
        String c_iv = null;
        String txt = " (unknown)";
        String pr = m.getRelease().getProjectName();
        String re = m.getRelease().getReleaseName();

        boolean all = false;
        int cl = 0;
        cl = m.getChangeList();
        // A changelist of 0 is treated as unknown, and the changelist cell is left blank.
        if (cl != 0) {
            txt = " (" + cl + ")";
            c_cl = ""+ cl;
        }
        String iv = null;
        // The implementation version comes from the master's "implementation-version" property.
        // Without it, the version cell stays blank unless the results check fills it in.
        iv = m.getProperty("implementation-version");
        if (iv != null) {
            txt = txt + " (" + iv + ")";
            c_iv = iv;
        }
        if (m.isSource()) {
            type = "source";
        } else {
            type = "results";
        }

        int  latest = 0;
        boolean outofdate = false;

        InfoDepotAccess.ReleaseInfo info = null;
        // Any failure is swallowed. info then stays null and is still passed to changelistRef.
        try {
            info = InfoDepot.get(ctx.getContext()).getReleaseInfo(m.getRelease());
        } catch (Exception ex) {
            //ignore
        }

        // if we should check the projects status
        if (check) {

            // get the project version access for the perforce server
            pva = ProjectVersionAccess.getAccess (ctx.getContext(), m.getRelease().asVersion());

            // if pva is null, we have an invalid project
            if (pva == null) {
                // With no version access for the release, the project is reported as invalid and
                // shown as out of date.
                outofdate = true;
                note = "invalid project";

            // if pva is not null, try to get its head changelist and compare it against the current changelist
            } else {
                try {
                    latest = pva.getHeadChange ();
                    // Example: local changelist 100 and head 105 give "sources out of date (105)".
                    // An IOException leaves the note and the flag unchanged.
                    if (latest > cl) {
                        note = "sources out of date (" + latest + ")";
                        txt = txt + "[sources out of date (" + latest + ")]";
                        outofdate = true;
                    }
                } catch (IOException io) {
                    // ignore
                }
            }

            // if this project has result, test if its up to date
            if (m.isResult() && pva != null) {

                // get the build server client for this root and release
                BuildServerClient bsc = BuildServerClient.getClient (ctx.getContext(), m.getRoot(), m.getRelease());

                // if the implementation version is not null, but the BSC's local version points to something else,
                // output this local version
                if (iv!=null && iv.equals(bsc.getLocalVersion())==false) {
                    txt = txt + " (" + bsc.getLocalVersion() + ")";
                    c_iv = bsc.getLocalVersion();
                }
                try {
                    // if the BSC's local version points to a different version then the head version,
                    // output that we don't have the most up to date version
                    String l = bsc.getHeadVersion ();
                    // A head version different from the local one marks the results out of date.
                    // If they match but the sources were already found out of date, the note says
                    // no current build exists, because the local build matches the head version
                    // while the sources are newer.
                    if (l.equals(bsc.getLocalVersion()) == false) {
                        note = "results out of date (" + l + ")";
                        txt = txt + " [results out of date (" + l + ")]";
                        outofdate = true;

                    // if we have determined this project's sources are out of date,
                    // we don't have an up to date build
                    } else if (outofdate) {
                        note = "no up to date build results available";
                        txt = txt + " [no up to date build results available]";
                    }
                } catch (IOException io) {
                    //ignore
                }
            } else {
                // no results to check, show it as a source project
                type = "source";
            }
        } else {
            // if we don't check the project, report the state of its build instead.
            note = ProjectListSupport.checkBuild (m);
            if (note.startsWith("build ok")==false) outofdate = true;
            // add link to the build log if it exists
            String log = "build" + pr + re + ".log";
            if (  new File (m.getGenRoot(), log).exists()  ) {
                // When the log exists, the status text becomes a white link to it under the
                // project's /gen path.
                ref = link (
                    projectFileRef(m.getRelease(), 
                      "/gen/" + log), note, "style=\"color:white\"");
            }
        }

        // Create table row for project
        out.println("<TR " + (white ? " bgcolor=\"white\"":"") + 
              getContextMenuAttributation ("WSPR", m.getRelease().toString(),
               "project="+m.getRelease().getProjectName()+"&release="+m.getRelease().getReleaseName(),
               false, " sourceproject=\""+ ((m.isSource()) ? "true" : "false") + "\"") + ">");

        // project
        out.println("  <TD>" + projectLink(m) + "</TD>");

        // release
        out.println("  <TD>" + re + "</TD>");

        // type
        out.println("  <TD>" + type + "</TD>");

        // changelist
        if (c_cl!=null) {
            // info may be null here if the release-info lookup failed.
            out.println("  <TD>" + changelistRef(info, c_cl) + "</TD>");
        } else {
            out.println("  <TD>&nbsp</TD>");
        }

        // implementation version 
        if (c_iv!=null) {
            out.println("  <TD>" + c_iv + "</TD>");
        } else {
            out.println("  <TD>&nbsp</TD>");
        }

        // check the status
        if (checked()) {
            if (outofdate) {
                out.println("  <TD style=\"color:white\" bgcolor=\"red\">" + note + "</TD>");
            } else {
                out.println("  <TD stype=\"color:white\" bgcolor=\"green\">" + "up to date" + "</TD>");
            }
        } else {
            // In unchecked mode, the cell shows the build-log link when there is one, otherwise
            // the plain build note.
            out.println("  <TD style=\"color:white\" bgcolor=\""+ ((outofdate) ? "red":"green") + "\">" + 
                        ((ref==null) ? note : ref) + "</TD>");
        }

        // hover icon space   
        out.println("  <TD>");
          printHoverIcon (out);
        out.println("  </TD>");

        // directory
        out.println("  <TD>" + 
                    link(projectFileRef(m.getRelease(),""), m.getRoot().toString()));
        // is there a gen version?
        if (m.isSplit()) {
            out.println(" " + link(projectFileRef(m.getRelease(), "gen"), "gen"));
        }
        out.println ("</TD>");

        // end of table row
        out.println("</TR>");
    }

    /**
     * Prints one release row: an overview link labelled with the release name, then a nested table
     * of operations. Each operation call gets a target, a label and the release properties.
     */
    private void print (PrintWriter out, String release, boolean white) {
        Properties props;
        // The "ALL" sentinel gets null properties, so its operations carry no release. Any other
        // name becomes a "release" property on every link in the row.
        if (release.equals("ALL")) {
            props = null;
        } else {
            props = new Properties();
            props.setProperty ("release", release);
        }
        out.println("<TR " + (white ? " bgcolor=\"white\"":"")+ ">");
        out.println("  <TD>");
        operation (out, "overview", release, props);
        out.println("</TD>");
        out.println("  <TD>");
        out.println("<TABLE cellspacing=\"0\" cellpadding=\"0\">");
        out.println("  <TR>");
        out.println("  <TD>");
        operation (out, "changes", "changes", props);
        out.println("  </TD>");
        out.println("  <TD>");
        operation (out, "depend",  "build order", props);
        out.println("  </TD>");
        out.println("  <TD>");
        operation (out, "build",   "build", props);
        out.println("  </TD>");
        out.println("  <TD>");
        operation (out, "clean",   "clean", props);
        out.println("  </TD>");
        out.println("  <TD>");
        // Some targets carry their own query, such as the edit command or force=true, which turns
        // update into resync. props is passed alongside them.
        operation (out, "build?cmd=edit",  "build selection", props);
        out.println("  </TD>");
        out.println("  <TD>");
        operation (out, "aupdate",  "update", props);
        out.println("  </TD>");
        out.println("  <TD>");
        operation (out, "aupdate?force=true",  "resync", props);
        out.println("  </TD>");
        out.println("  <TD>");
        operation (out, "aremove",  "remove", props);
        out.println("  </TD>");
        out.println("  <TD>");
        operation (out, "acomplete",  "complete", props);
        out.println("  </TD>");
        out.println("  <TD>");
        operation (out, "aadd?interactive=true", "int.complete", props);
        out.println("  </TD>");
        out.println("  </TR>");
        out.println("</TABLE>");
        out.println("  </TD>");
        out.println("</TR>");
    }
}
