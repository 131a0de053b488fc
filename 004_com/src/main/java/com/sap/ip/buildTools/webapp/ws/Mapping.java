/*
 * Serves an admin web page that lists, creates, edits and deletes mappings from a source version
 * (project, release, optional label) and an optional project to map onto a destination release
 * and/or label. doGet copies request parameters into a Data holder, turns empty values into null,
 * and dispatches on the cmd parameter; any non-empty cmd first requires the admin role. Changes go
 * through the Mappings object, are written with storeMappings and followed by ctx.refresh before a
 * redirect back to the overview. checkModify searches the masters of the current Update to decide
 * whether an entry may still be changed, both for commands and for each overview row.
 */
package com.sap.ip.buildTools.webapp.ws;

import com.sap.ip.buildTools.misc.FileSystemMaster;
import com.sap.ip.buildTools.misc.FileSystemProjectAccess;
import com.sap.ip.buildTools.misc.ReleaseName;
import com.sap.ip.buildTools.misc.Settings;
import com.sap.ip.buildTools.misc.Update;
import com.sap.ip.buildTools.misc.VersionMapper;
import com.sap.ip.buildTools.misc.VersionName;
import com.sap.ip.buildTools.webapp.Log;
import com.sap.ip.buildTools.webapp.OperationContext;
import com.sap.ip.buildTools.webapp.Users;
import com.sap.ip.buildTools.webapp.ws.data.Mappings;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Iterator;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Operation handler built on OperationSupport; the inherited ctx supplies the current Update, the
 * mappings and refresh.
 */
public class Mapping extends OperationSupport {
    public Mapping(OperationContext ctx) {
        super (ctx);
    }
    
    /**
     * Returns the first master in the update's source list whose release belongs to project and
     * whose release name equals release, with "*" matching any release; the order of sourceList
     * decides which master wins when several match, and null means none matched.
     */
    private FileSystemMaster.Master findMaster(String project, String release) {
        Update upd = ctx.getUpdate();
        Iterator i = upd.sourceList().iterator();
        while (i.hasNext()) {
            FileSystemMaster.Master m = (FileSystemMaster.Master)i.next();
            if (m.getRelease().getProjectName().equals(project) &&
                    (release.equals("*") || m.getReleaseName().equals(release)))
                return m;
        }
        return null;
    }

    /**
     * True when any version in the master's effective includes has the given project name; a null
     * include list counts as no match.
     */
    private boolean findInMaster(FileSystemMaster.Master m, String project) {
        List eff = FileSystemProjectAccess.evaluateEffectiveIncludes(m.getRoot());
        if (eff != null) {
            Iterator i = eff.iterator();
            while (i.hasNext()) {
                VersionName v = (VersionName)i.next();
                if (v.getProjectName().equals(project))
                    return true;
            }
        }
        return false;
    }

    /**
     * An include matches when the project is equal, the release is equal or the requested release
     * is "*", and either the requested label is null (any label) or both labels are non-null and
     * equal. Example: a request for (p, *, null) matches the include (p, 1.0, L1); a request for
     * (p, *, L2) does not.
     */
    private boolean findInMaster(FileSystemMaster.Master m, VersionName vers) {
        List eff = FileSystemProjectAccess.evaluateEffectiveIncludes(m.getRoot());
        if (eff != null) {
            Iterator i = eff.iterator();
            while (i.hasNext()) {
                VersionName v = (VersionName)i.next();
                if (v.getProjectName().equals(vers.getProjectName()) &&
                    (v.getReleaseName().equals(vers.getReleaseName()) ||
                     vers.getReleaseName().equals("*"))) {                        
                    if (vers.getLabel() == null)
                        return true;
                    else if (v.getLabel() != null && v.getLabel().equals(vers.getLabel()))
                        return true;
                }
            }
        }
        return false;
    }

    /**
     * Scans the update's masters in sourceList order and returns the first whose effective
     * includes name the project, or null.
     */
    private FileSystemMaster.Master findInMaster(String project) {
        Update upd = ctx.getUpdate();
        Iterator i = upd.sourceList().iterator();
        while (i.hasNext()) {
            FileSystemMaster.Master m = (FileSystemMaster.Master)i.next();
            if (findInMaster(m, project))
                return m;
        }
        return null;
    }

    /**
     * Same scan as above but matches a full version, so release "*" and a null label act as
     * wildcards.
     */
    private FileSystemMaster.Master findInMaster(VersionName version) {
        Update upd = ctx.getUpdate();
        Iterator i = upd.sourceList().iterator();
        while (i.hasNext()) {
            FileSystemMaster.Master m = (FileSystemMaster.Master)i.next();
            if (findInMaster(m, version))
                return m;
        }
        return null;
    }

    /**
     * Holds request values after doGet has normalised them: empty strings become null, and a label
     * of "current" also becomes null.
     */
    private static class Data {
        String project;
        String release;
        String label;
        String mapproject;

        String destrelease;
        String destlabel;

        /**
         * Returns null when project is null, so an entry keyed only by mapproject has no source
         * version.
         */
        VersionName getSource() {
            if (project == null)
                return null;
            return new VersionName(project, release, label);
        }
    }

    /**
     * Returns true unless a matching master is found and that master is a source master. With a
     * project, an empty release or "*" becomes "*"; without mapproject it then looks for a master
     * of that project, otherwise it searches includes. A concrete release without mapproject is
     * looked up directly by ReleaseName. Without a project, only mapproject is searched in
     * includes. With neither, m stays null and the result is true. The reassigned parameters are
     * local and do not change Data.
     */
    private boolean checkModify(String project, String release, String label, String mapproject) {
        FileSystemMaster.Master m = null;
        if (!isEmpty(project)) {
            // An empty label becomes null so the include search accepts any label.
            if (isEmpty(label))
                label = null;
            if (isEmpty(release) || release.equals("*")) {
                release = "*";
                if (mapproject == null)
                    m = findMaster(project, release);
                else
                    m = findInMaster(new VersionName(project, release, label));
            } else {
                if (mapproject == null) {
                    Update upd = ctx.getUpdate();
                    m = upd.getMaster(new ReleaseName(project, release));
                } else
                    m = findInMaster(new VersionName(project, release, label));
            }
        } else if (mapproject != null)
            m = findInMaster(mapproject);
        return (m == null || !m.isSource());
    }

    private void sendError(HttpServletResponse response, PrintWriter out, String cmd, 
                           Data data, String msg) throws ServletException, IOException {
        // For Save and Create the form is shown again with the message so the typed values are
        // kept; any other command goes to the inherited error page.
        if (cmd.equals("Save"))
            printEditScreen(out, data, msg);
        else if (cmd.equals("Create"))
            printAddScreen(out, data, msg);
        else
            sendError(response,msg,"mapping");
    }

    public void doGet(HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException {
        String cmd = request.getParameter("cmd");
        // Only commands need the admin role; showing the overview without cmd does not. When
        // requestRole returns false nothing further is written here.
        if (!isEmpty(cmd) && !Users.requestRole(request,response,"admin"))
            return;
        response.setContentType("text/html");
        PrintWriter out = response.getWriter();

        Data data = new Data();
        data.project = request.getParameter("project");
        data.release = request.getParameter("release");
        // Without a project, a missing release defaults to "*"; with a project the release is kept
        // as sent.
        if (isEmpty(data.project)) {
            data.project = null;
            if (isEmpty(data.release))
                data.release = "*";
        }
        data.label = request.getParameter("label");
        // The label "current" is treated the same as no label, and destlabel below follows the
        // same rule.
        if (isEmpty(data.label) || data.label.equals("current"))
            data.label = null;
        data.mapproject = request.getParameter("mapproject");
        if (isEmpty(data.mapproject))
            data.mapproject = null;

        data.destrelease = request.getParameter("destrelease");
        if (isEmpty(data.destrelease))
            data.destrelease = null;
        data.destlabel = request.getParameter("destlabel");
        if (isEmpty(data.destlabel) || data.destlabel.equals("current"))
            data.destlabel = null;

        Log.log("p="+data.project+", r="+data.release+", l="+data.label+
                ", mp="+data.mapproject+" => ("+data.destrelease+","+data.destlabel+")");

        ctx.getUpdate();
        Mappings mapmgmt = getMappings();
        Settings.SimpleIncludeMapping map = null;

        if (!isEmpty(cmd)) {            
            // "add" only shows an empty form and skips the key and modify checks.
            if (cmd.equals("add")) {
                printAddScreen(out,data,null);
                return;
            }

            // check precondition
            if (data.mapproject == null && data.project == null) {
                sendError(response,out,cmd,data,"project required for mapping entry key");
                return;
            }
            // Entries whose source is already present as a source master are refused for every
            // remaining command, including delete.
            if (!checkModify(data.project,data.release,data.label,data.mapproject)) {
                sendError(response,out,cmd,data,"workspace already contains a source version for the mapping source");
                return;
            }

            // edit and Reset load the stored destination and discard any typed values, so Reset
            // brings the form back to the saved state.
            if (cmd.equals("edit") || cmd.equals("Reset")) {
                map = mapmgmt.getMapping(data.getSource(),data.mapproject);
                if (map == null) {
                    sendError(response,"invalid mapping entry","mapping");
                } else {
                    data.destrelease = map.getDestinationRelease();
                    data.destlabel = map.getDestinationLabel();

                    printEditScreen(out,data,null);
                }
                return;
            }
            
            VersionName source = data.getSource();

            // delete needs no destination; after storing and refreshing, the redirect returns the
            // browser to the overview.
            if (cmd.equals("delete")) {
                mapmgmt.deleteMapping(source,data.mapproject);
                mapmgmt.storeMappings();
                ctx.refresh();
                response.sendRedirect(operationRef("mapping"));
                return;
            }

            // At least one of destination release or destination label must be given.
            if ((data.destrelease == null && data.destlabel == null)) {
                sendError(response,out,cmd,data,"invalid mapping");
                return;
            }
            // Project mappings (no mapproject) must give only a destination label, and their
            // source release must be "*" or one accepted by VersionMapper.isConsRel. Include
            // mappings may give a release, a label or both.
            if (data.mapproject == null) {
                if (data.destrelease != null) {
                    sendError(response,out,cmd,data,"only label for project mapping required");
                    return;
                }
                if (data.destlabel == null) {
                    sendError(response,out,cmd,data,"label for project mapping required");
                    return;
                }
                if (!data.release.equals("*") && !VersionMapper.isConsRel(data.release)) {
                    sendError(response,out,cmd,data,"consolidation release for project mapping required");
                    return;
                }
            }

            // already prepared mapping data and done some checks,
            // perform requested update

            if (cmd.equals("Save")) {
                // Save only updates an existing key; an unknown key goes to the generic error
                // page, not back to the form.
                map = mapmgmt.getMapping(source,data.mapproject);
                if (map == null) {
                    sendError(response,"mapping key not found","mapping");
                    return;
                }
                map.setDestination(data.destrelease,data.destlabel);
                mapmgmt.storeMappings();
                ctx.refresh();
                response.sendRedirect(operationRef("mapping"));
                return;
            } else if (cmd.equals("Create")) {
                map = mapmgmt.getMapping(source,data.mapproject);
                // Create refuses a key that already exists and shows the add form again with the
                // message.
                if (map != null) {
                    printAddScreen(out,data,"mapping key already defined");
                    return;
                }
                map = new Settings.SimpleIncludeMapping(source,data.mapproject,data.destrelease,data.destlabel);
                mapmgmt.addMapping(map);
                mapmgmt.storeMappings();
                ctx.refresh();
                response.sendRedirect(operationRef("mapping"));
                return;
            } else {
                // Any other command redirects to the overview without changing anything.
                response.sendRedirect(operationRef("mapping"));
            }
        } else {
            // Without a command the full overview is shown, including the add button.
            screen(out,"Mapping Overview",true);
        }
    }

    private void printEditScreen(PrintWriter out, Data data, String msg) {
        // Edit mode makes the key fields read-only, so Save addresses the same key that was
        // loaded.
        printEditScreen(out,data,true,"Edit a Mapping Entry",msg);
    }

    private void printAddScreen(PrintWriter out, Data data, String msg) {
        // Add mode leaves every field editable.
        printEditScreen(out,data,false,"Add a new Mapping Entry",msg);
    }

    // escapes values before they are written into HTML text or an HTML attribute
    private static String escapeHtml(String s) {
        // Replaces the five characters &, <, >, " and ' with entities; null gives an empty string.
        // Example: a<b becomes a&lt;b.
        if (s == null)
            return "";
        StringBuffer sb = new StringBuffer(s.length());
        for (int k = 0; k < s.length(); k++) {
            char ch = s.charAt(k);
            switch (ch) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(ch);
            }
        }
        return sb.toString();
    }

    /**
     * Writes the head and mapping list through screen with full set to false, which adds a "Return
     * to Overview" button, then appends the form that posts to "mapping" and closes the page. Null
     * values are shown as empty fields, so a label of "current" comes back blank.
     */
    private void printEditScreen(PrintWriter out, Data data, 
                                 boolean edit, String title, String msg) {

        screen(out,title,false);

        out.println("<p>");
        if (msg != null)
            out.println("<h5>"+msg+"<h5>");

        // form
        out.println(" <form name=\"edit\" action=\"mapping\" method=\"post\">");

        // information
        out.println("<table class=\"tbl-partpage-head\" border=\"0\" "+
                    "cellpadding=\"0\" cellspacing=\"0\">");
        out.println(" <tr><td>Master Project</td>" +
                    "<td> <input type=\"text\" name=\"project\" "+
                    (edit ? "readonly" : "")+
                    " value=\""+(data.project == null ? "" : escapeHtml(data.project))+
                    "\"></td></tr>");
        out.println(" <tr><td>Master Release</td>" +
                    "<td> <input type=\"text\" name=\"release\" "+
                    (edit ? "readonly" : "")+
                    " value=\""+(data.release == null ? "" : escapeHtml(data.release))+
                    "\"></td></tr>");
        out.println(" <tr><td>Master Label</td>" +
                    "<td> <input type=\"text\" name=\"label\" "+
                    (edit ? "readonly" : "")+
                    " value=\""+(data.label == null ? "" : escapeHtml(data.label))+
                    "\"></td></tr>");

        out.println(" <tr><td>Project to Map</td>" +
                    "<td> <input type=\"text\" name=\"mapproject\" "+
                    (edit ? "readonly" : "")+
                    " value=\""+(data.mapproject == null ? "" : escapeHtml(data.mapproject))+
                    "\"></td></tr>");
        // Key fields above identify the entry; only the two destination fields below stay editable
        // in edit mode.
        out.println(" <tr><td colspan=2 align=\"center\"><i>mapped to</i></td></tr>");

        out.println(" <tr><td>Destination Release</td>" +
                    "<td> <input type=\"text\" name=\"destrelease\" value=\""+
                    (data.destrelease == null ? "" : escapeHtml(data.destrelease))+
                    "\"></td></tr>");
        out.println(" <tr><td>Destination Label</td>" +
                    "<td> <input type=\"text\" name=\"destlabel\" value=\""+
                    (data.destlabel == null ? "" : escapeHtml(data.destlabel))+
                    "\"></td></tr>");

        out.println("</table>");

        out.println("<p>");

        // doGet branches on these same labels, Save, Reset and Create.
        if (edit)
            formButton(out,"edit",new String[] { "Save", "Reset"});
        else
            formButton(out,"edit",new String[] { "Create"});

        out.println(" </form>");

        out.println("</body>");
        out.println("</html>");
    }

    /**
     * Writes the page head, mapping counts and a table of all mappings. When full is true it adds
     * the add button and closes body and html; otherwise the caller appends content and closes the
     * page.
     */
    private void screen(PrintWriter out, String title, boolean full) {
        Mappings mapmgmt = ctx.getMappings();

        header(out);
        out.println("<title>"+title+"</title>");
        out.println("</head>");
        out.println("<body>");

        supportContextMenus(out);

        // count project and include mappings
        int cp = 0, ci = 0;
        // A mapping without mapproject counts as a project mapping, any other as an include
        // mapping. Example: three mappings, one without mapproject, give cp 1 and ci 2; the total
        // printed below comes from mapmgmt.size().
        for (Iterator i = mapmgmt.mappings(); i.hasNext(); ) {
            Settings.SimpleIncludeMapping m = (Settings.SimpleIncludeMapping)i.next();
            if (m.getMapProject() == null)
                ++cp;
            else
                ++ci;
        }

        // title
        out.println("<table class=\"tbl-partpage-head\" border=\"0\" "+
                    "cellpadding=\"0\" cellspacing=\"0\" width=\"100%\">");
        out.println("  <tr>");

        out.println("    <td  align=\"left\" valign=\"top\" nowrap colspan=\"2\">");
        out.println("      <h3>"+title+"</h3></td>");

        out.println("  </tr>");
        out.println("  <tr>");
        out.println("    <td class=\"tbl-partpage-subhead\" align=\"left\" valign=\"top\" nowrap colspan=\"2\">");
        out.println("      Overview</td>");
        out.println("  </tr>");

        attr(out,"Number of Mappings",Integer.toString(mapmgmt.size()));
        attr(out,"Number of Project Mappings",Integer.toString(cp));
        attr(out,"Number of Include Mappings",Integer.toString(ci));

        out.println("  <tr>");
        out.println("    <td  align=\"left\" valign=\"top\" nowrap colspan=\"2\">");
        out.println("      <h5>&nbsp;</h5></td>");
        out.println("  </tr>");

        out.println("<table>");

        // A fresh iterator is taken because the counting loop above used up the first one.
        Iterator i = mapmgmt.mappings();
        if (!i.hasNext()) {
            out.println("There are no mappings defined!");
        } else {
            out.println("<table class=\"tbl-fullpage-subhead\" border=\"0\" " +
                        "cellspacing=\"0\" cellpadding=\"2\" width=\"100%\">");

            // header
            out.println("<thead>");
            out.println("<tr>");
            out.println(" <th>Type</th>");
            out.println(" <th>Master Project</th>");
            out.println(" <th>Master Release</th>");
            out.println(" <th>Master Label</th>");
            out.println(" <th>Project to map</th>");
            out.println(" <th>&nbsp;</th>");
            out.println(" <th>Destination Release</th>");
            out.println(" <th>Destination Label</th>");
            out.println(" <th>&nbsp;</th>");
            out.println("</tr>");
            out.println("</thead>");

            // mappings
            out.println("<tbody class=\"tbl-fullpage-bodylight\">");
            int c = 0;
            while (i.hasNext()) {
                Settings.SimpleIncludeMapping map = (Settings.SimpleIncludeMapping)i.next();
                // Null entries are skipped without advancing c, so row striping stays regular.
                if (map == null)
                    continue;

                String project = null, release = null, label = null;
                VersionName source = map.getSource();
                if (source != null) {
                    project = source.getProjectName();
                    release = source.getReleaseName();
                    label = source.getLabelName();
                }
                // Only rows that may still be changed get the context menu and hover icon; the
                // others show "already active".
                boolean modify = checkModify(project,release,label,map.getMapProject());

                // Rows with odd c get a white background: c 0 none, c 1 white, c 2 none.
                out.println("<TR "+( ((c&1)==1) ? " bgcolor=\"white\"" : "")+
                            (modify ? getContextMenuAttributation("MAPPING",null,oid(map)) : "")+
                            ">");

                String mp = map.getMapProject();
                // A project mapping has no project to map, so an empty cell is shown.
                if (mp == null) {
                    mp = "";
                    out.println(" <td>Project</td>");
                } else
                    out.println(" <td>Include</td>");

                if (source != null) {
                    out.println(" <td>"+escapeHtml(project)+"</td>");
                    out.println(" <td>"+escapeHtml(release)+"</td>");
                    if (label == null)
                        label = "";
                    out.println(" <td>"+escapeHtml(label)+"</td>");
                } else {
                    out.println(" <td>&nbsp;</td>");
                    out.println(" <td>&nbsp;</td>");
                    out.println(" <td>&nbsp;</td>");
                }
                out.println(" <td>"+escapeHtml(mp)+"</td>");

                out.println(" <td>=></td>");
                String v = map.getDestinationRelease();
                out.println(" <td>"+(v == null ? "" : escapeHtml(v))+"</td>");
                v = map.getDestinationLabel();
                out.println(" <td>"+(v == null ? "" : escapeHtml(v))+"</td>");

                out.println(" <td>");
                if (modify)
                    printHoverIcon(out);
                else
                    out.println("already active");
                out.println(" </td>");

                ++c;
            }
            out.println("</tbody>");

            out.println("</table>");
        }
                    
        if (full) {
            out.println("    <p>");
            out.println("<table cellspacing=\"0\" cellpadding=\"3\">");
            out.println("  <tr>");
            out.println("  <td>");
            button(out,"mapping?cmd=add","Add new mapping");
            out.println("  </td>");
            out.println("  </tr>");
            out.println("</table>");
            out.println("</body>");
            out.println("</html>");
        } else {
            out.println("    <p>");
            out.println("<table cellspacing=\"0\" cellpadding=\"3\">");
            out.println("  <tr>");
            out.println("  <td>");
            button(out,"mapping","Return to Overview");
            out.println("  </td>");
            out.println("  </tr>");
            out.println("</table>");
        }
    }

    /**
     * Identifies a mapping by its source and project to map, for the context menu.
     */
    private String oid(Settings.SimpleIncludeMapping map) {
        return oid(map.getSource(),map.getMapProject());
    }

    /**
     * Builds a query string that names the entry, e.g. mapproject=X&project=P&release=R&label=L;
     * with only a source it starts at project=, with only a project it is just mapproject=X, and
     * with neither it is null. The label part comes from getLabelString.
     */
    private String oid(VersionName source, String project) {
        String id = null;
        if (project != null)
            id = "mapproject="+project;
        if (source != null) {
            if (id == null)
                id = "";
            else
                id = id + "&";
            id = id + "project="+source.getProjectName()+"&"+
                "release="+source.getReleaseName()+"&"+
                "label="+source.getLabelString();
        }
        return id;
    }

    /**
     * Builds a link to mapping?cmd=op plus the entry's query string, resolved through
     * operationRef, with op as the link text.
     */
    private String oper(String op, VersionName source, String project) {
        String ref = "mapping?cmd="+op+"&"+oid(source,project);
        return link(operationRef(ref),op);
    }
}
