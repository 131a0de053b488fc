/*
 * Serves HTML overview pages: a top-level menu of layers or projects plus configured groups, a
 * release table for one project or layer, and member tables for a layer release, a project's
 * build-order dependencies or a stored release list. doGet reads the request parameters and picks
 * one page by the first of layer, project and list that is present. It then calls the matching
 * print method, which writes the head, summary attributes and a sorted table to the response
 * writer. Every link is built from a Properties object from getProperties, plus the keys that
 * select the next page, so navigation moves from menu to releases to members to the consolidate
 * operation. The infomode field is set at the start of doGet and read by the flagging helpers.
 */
package com.sap.ip.buildTools.webapp.cons;

import com.sap.ip.buildTools.misc.Dependencies;
import com.sap.ip.buildTools.misc.InfoDepot;
import com.sap.ip.buildTools.misc.InfoDepotAccess;
import com.sap.ip.buildTools.misc.ProjectData;
import com.sap.ip.buildTools.misc.ReleaseList;
import com.sap.ip.buildTools.misc.ReleaseName;
import com.sap.ip.buildTools.misc.VersionMapper;
import com.sap.ip.buildTools.misc.VersionName;
import com.sap.ip.buildTools.webapp.Config;
import com.sap.ip.buildTools.webapp.Log;
import com.sap.ip.buildTools.webapp.OperationContext;
import com.sap.ip.buildTools.webapp.SortedIterator;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * overview operation
 *
 */
@SuppressWarnings({"unchecked","rawtypes"})
public class Overview extends OperationSupport {

    // Set from the "info" request parameter at the start of every doGet. When true, getProperties
    // adds info=true to every generated link so the mode survives navigation, and flagged appends
    // "(*)" to entries whose consolidation context is already cached.
    private boolean infomode;
    
    public Overview(OperationContext ctx) {
        super(ctx);
    }
    
    // Builds a fresh property set on each call, so callers can add keys without affecting other
    // links; it holds only info=true, and only in info mode.
    Properties getProperties() {
        Properties props = new Properties();
        if (infomode)
            props.setProperty("info","true");
        return props;
    }
    
    // The Refresh URL is the current request URL plus cmd=refresh; doGet reacts to that parameter
    // by refreshing the layer, the project or the whole ProjectDB before rendering.
    private void refreshButton(PrintWriter out) {
        Properties props = getProperties();
        props.setProperty("cmd","refresh");
        out.println("    <p>");
        out.println("<table width=\"100%\" cellspacing=\"0\" cellpadding=\"3\">");
        out.println("  <tr>");
        out.println("  <td align=right>");
        button(out,buildURL(octx.getRequestURL(),props),"Refresh");
        out.println("  </td>");
        out.println("  </tr>");
        out.println("</table>");
    }
    
    // Dispatches in a fixed priority: layer, then project, then list, then the top-level menu, so
    // a request with both layer and project shows the layer. Each branch writes the page head
    // through header and then its own body. The closing body and html tags are written once at the
    // end, and error branches return early after sendError.
    public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        response.setContentType("text/html");
        PrintWriter out = response.getWriter();
        String op      = request.getParameter("op");
        String mode    = request.getParameter("mode");
        String cmd     = request.getParameter("cmd");
        String layer   = request.getParameter("layer");
        String project = request.getParameter("project");
        String release = request.getParameter("release");
        String listname = request.getParameter("list");
        String info     = request.getParameter("info");
       
        infomode = getBool(info,false);
        
        // Any op other than exactly "overview", including a missing one, becomes "consolidate", so
        // later code compares only against these two values.
        if (isEmpty(op) || !op.equals("overview"))
            op = "consolidate";
            
        if (!isEmpty(layer)) { // overview layer list 
            ProjectDB.Layer l = ProjectDB.getLayer(layer);
            if (l == null) {
                sendError(response,"Layer "+layer+" not found");
                return;
            }
            // Refresh happens before any output so the page reflects the reloaded data.
            if (!isEmpty(cmd) && cmd.equals("refresh"))
                l.refresh();
            header(out);
            if (isEmpty(release))
                // overview layer releases to select a project release
                printReleases(l,op,null,null,out);
            else
                // overview layer project list for a layer release to select a project release
                printLayer(l,release,out);
        }
        else if (!isEmpty(project)) { // overview project list
            ProjectDB.Project p = ProjectDB.getProject(project);
            if (p == null) {
                sendError(response,"Project "+project+" not found");
                return;
            }
            if (!isEmpty(cmd) && cmd.equals("refresh"))
                p.refresh();
            // Project mode becomes "single" unless it is exactly "depend"; printReleases passes it
            // on in links and uses it to choose the selection mode text.
            if  (isEmpty(mode) || !mode.equals("depend"))  
                mode = "single";
            header(out);
            if (isEmpty(release))
                // overview releases to select a project release
                printReleases(p,op,mode,listname,out);
            else if (isEmpty(listname))
                // overview project list to select a project release
                printProject(p,release,mode,out);
            else {
                // overview list to select a release of the list's project p
                int ix = listname.indexOf('-');
                // A list name without a dash is taken as a short name and expanded with project
                // and release: list "abc", project "P", release "2.0" gives "abc-P-2.0". Names
                // that already contain a dash are used unchanged.
                if (ix < 0 && !isEmpty(release) && !isEmpty(project))
                    // treat listname as a shortname and build the listname
                    listname = listname+"-"+project+"-"+release;
                ReleaseList rl = Consolidate.getList(listname);
                if (rl == null) {
                    sendError(response,"List "+listname+" not found");
                    return;
                }
                // An empty list is reported as an error rather than rendered as a page with no
                // rows.
                if (!rl.iterator().hasNext()) {
                    sendError(response,"List "+listname+" is empty");
                    return;
                }
                printList(rl,listname,out);
            }
        }
        else if (!isEmpty(listname)) {
            ReleaseList rl = Consolidate.getList(listname);
             if (rl == null) {
                sendError(response,"List "+listname+" not found");
                return;
            }
            if (!rl.iterator().hasNext()) {
                sendError(response,"List "+listname+" is empty");
                return;
            }
            header(out);
            printList(rl,listname,out);
        }
        else {
            header(out);
            if (!isEmpty(cmd) && cmd.equals("refresh"))
                ProjectDB.refresh();
            // Top-level mode is "Layers" unless the parameter is exactly "Projects".
            if (isEmpty(mode) || !mode.equals("Projects"))
                mode = "Layers";
            // overview top level menu to select layers or projects
            printOverview(out,mode);
        }
        out.println("</body>");
        out.println("</html>");
    }
                
    // Renders the top-level menu. It shows the counts of projects and layers, where the count for
    // the kind not currently shown links to switch modes. Then come a sorted name table of layers
    // or projects, the configured consolidation groups, and buttons for editing groups. The group
    // table and the buttons appear only when the layer or project table has at least one entry.
    private void printOverview(PrintWriter out, String mode) {
        int cp = ProjectDB.getNumberOfProjects();
        int cl = ProjectDB.getNumberOfLayers();
        Collection projects = ProjectDB.getProjects();
        Collection baselines = ProjectDB.getLayers();
        
        out.println("<title>"+mode+"</title>");
        out.println("</head>");
        out.println("<body>");
        out.println("<table class=\"tbl-partpage-head\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" width=\"100%\">");
        out.println("  <tr>");
        out.println("    <td  align=\"left\" valign=\"top\" nowrap colspan=\"2\">");
        out.println("      <h3>"+mode+"</h3></td>");
        out.println("  </tr>");
        out.println("  <tr>");
        out.println("    <td class=\"tbl-partpage-subhead\" align=\"left\" valign=\"top\" nowrap colspan=\"2\">");
        out.println("      Overview</td>");
        out.println("  </tr>");
        attr(out,"Info DB",ProjectDB.getSpecName());
        attr(out,"Total Number of Projects",Integer.toString(cp),mode.equals("Layers") ? "overview?mode=Projects" : null);
        attr(out,"Total Number of Layers",Integer.toString(cl),mode.equals("Projects") ? "overview?mode=Layers" : null);
        out.println("  <tr>");
        out.println("    <td  align=\"left\" valign=\"top\" nowrap colspan=\"2\">");
        out.println("      <h5>&nbsp;</h5></td>");
        out.println("  </tr>");       
        out.println("<table>");
        refreshButton(out);
        // layer or project table
        Iterator i = new SortedIterator( (mode.equals("Layers") ? baselines : projects).iterator()) {
                public Comparator comparator() {
                    return new Comparator() {
                        public int compare(Object first, Object second) {
                            ProjectDB.Project left = (ProjectDB.Project)first;
                            ProjectDB.Project right = (ProjectDB.Project)second;
                            return (left.getName().compareTo(right.getName()));
                        }
                    };
                }
            };
        if (i.hasNext()) {
            out.println("<table class=\"tbl-fullpage-subhead\" border=\"0\" cellspacing=\"0\" cellpadding=\"2\" width=\"100%\">");
            out.println("  <thead><tr align=\"left\">");
            out.println("    <th>"+mode+"</th>");
            out.println("    <th>&nbsp</th>");
            out.println("  </tr></thead>");
            out.println("  <tbody class=\"tbl-fullpage-bodylight\" id=\"plist\">");
            // The row counter drives alternating shading: rows with an odd index (the second,
            // fourth and so on) get a white background.
            int l = 0;
            // One Properties object is reused for all rows. print overwrites the name key and mode
            // on each row and removes op afterwards, so values from one row do not leak into the
            // next.
            Properties props = getProperties();
            boolean projectmode = !mode.equals("Layers");
            while (i.hasNext()) {
                ProjectDB.Project v = (ProjectDB.Project)i.next();
                print(out,v,props,projectmode ? "project" : "layer",projectmode,(l%2 == 1));
                l++;
            }
            out.println("  </tbody>");
            out.println("</table>");
            // configured groups table
            props = getProperties();
            // The consolidationlists config value is treated as a map from group name to a
            // definition that CList parses; a missing or empty map suppresses the group table.
            Map m = (Map)Config.getParameter("consolidationlists");
            if (m != null && !m.isEmpty()) {
                out.println("  <p>");
                out.println("<table class=\"tbl-fullpage-subhead\" border=\"0\" cellspacing=\"0\" cellpadding=\"2\" width=\"100%\">");
                out.println("  <thead><tr align=\"left\">");
                out.println("    <th>Group Name</th>");
                out.println("    <th>Type</th>");
                out.println("    <th>&nbsp;</th>");
                out.println("    <th>&nbsp;</th>");
                out.println("  </tr></thead>");
                out.println("  <tbody class=\"tbl-fullpage-bodylight\" id=\"plist\">");
                // Unlike the project rows, group shading starts white, so the first group row is
                // white.
                boolean white = true;
                i = new SortedIterator(m.keySet().iterator());
                while (i.hasNext()) {
                    String n = (String)i.next();
                    CList ld = new CList(n,m.get(n));
                    out.println("<TR "+(white ? " bgcolor=\"white\"" : "") + ">");
                    out.println("  <TD>");
                    // Groups whose parameters are complete link straight to the consolidate
                    // operation; incomplete ones go to the overview so a release can still be
                    // picked. In info mode the name gets "(*)" when a cached consolidation context
                    // matches its parameters.
                    out.println(link(operationRef((ld.getParams().complete() ? "consolidate" : "overview")+"?"+ld.getParams(),props),flagged(ld.getParams(),n)));
                    out.println("  </TD>");
                    out.println("  <TD>"+ld.getType()+"</TD>");
                    out.println("  <TD>"+link(operationRef("editgroup?name="+n),"edit")+"</TD>");
                    out.println("  <TD>");
                    // The members link is left out only for type codes 1 and 2 when the group's
                    // project mode is not "depend"; all other groups get it.
                    if ((ld.getTypeCode() != 2 && ld.getTypeCode() != 1) || ld.getPMode().equals("depend"))
                        out.print(link(operationRef("overview?op=overview&"+ld.getParams(),props),"members"));
                    else
                        out.println("&nbsp;");
                    out.println("  </TD>"); 
                    out.println("</TR>");
                    white = !white;
                }
                out.println("  </tbody>");
                out.println("</table>");
            }
            out.println("<p>");
            out.println("<table cellspacing=\"0\" cellpadding=\"3\"><tr>");
            out.println("  <td>");
            button(out,buildURL(operationRef("editgroups"),null),"Edit Explicit Project Groups");
            out.println("  </td>");   
            out.println("  <td>");
            button(out,buildURL(operationRef("editgroup"),null),"Create new Project Groups");
            out.println("  </td>");
            out.println("</tr></table>");
        }
    }
    
    // Writes one row for a layer or project, and the name links to the overview in single mode.
    // Projects get two depend-mode links, the second also carrying op=overview; layers get a
    // members link with op=overview. key is "project" or "layer", which decides the branch doGet
    // takes for these links.
    private void print(PrintWriter out,ProjectDB.Element v, Properties props, String key, boolean projectmode, boolean white) {
        props.setProperty(key,v.getName());
        props.setProperty("mode","single");
        out.println("<TR "+(white ? " bgcolor=\"white\"" : "") + ">");
        out.println("    <TD>"+link(operationRef("overview"),v.getName(),props)+"</TD>");
        if (projectmode) {
            out.println("    <TD>");
            // Mode is switched only after the name link is emitted; link returns a finished
            // string, so the earlier link keeps mode=single.
            props.setProperty("mode","depend");
            out.print(link(operationRef("overview"),"consolidate depend list",props));
            out.print("&nbsp;&nbsp;&nbsp;&nbsp;");
            props.setProperty("op","overview");
            out.print(link(operationRef("overview"),"show depend list",props));
            out.println("    </TD>");
        }
        else {
            props.setProperty("op","overview");
            out.println("    <TD>"+link(operationRef("overview"),"members",props)+"</TD>"); 
        }
        // op is removed so the next row's name link, built from the same props, carries no op;
        // mode is reset at the start of each call instead.
        props.remove("op");
        out.println("  </TR>");
    }
    
    // Lists the releases of one project or layer, sorted by name, with one row of branch links
    // each. The header states the selection mode, derived from mode and listname, and the
    // operation: "overview" leads to member pages, anything else to consolidation pages. props
    // carries the project keys, the list and the mode into every generated link.
    private void printReleases(ProjectDB.Project p, String op, String mode, String listname, PrintWriter out) {
        int cr = p.getNumberOfReleases();
        int cb = p.getNumberOfBranches();
        Collection releases = p.getReleases();
        String prefix = "";
        if (!isEmpty(listname))
            prefix = "List "+escapeHtml(listname)+" in ";
        out.println("<title>Releases for "+prefix+p.getShortName()+"</title>");
        out.println("</head>");
        out.println("<body>");
        out.println("<table class=\"tbl-partpage-head\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" width=\"100%\">");
        out.println("  <tr>");
        out.println("    <td  align=\"left\" valign=\"top\" nowrap colspan=\"2\">");
        out.println("      <h3>Releases for "+prefix+p.getShortName()+"</h3></td>");
        out.println("  </tr>");
        out.println("  <tr>");
        out.println("    <td class=\"tbl-partpage-subhead\" align=\"left\" valign=\"top\" nowrap colspan=\"2\">");
        out.println("      Overview</td>");
        out.println("  </tr>");
        attr(out,"Total Number of Releases",Integer.toString(cr));
        attr(out,"Total Number of Branches",Integer.toString(cb));
        
        Properties props = getProperties();
        // addKeys puts the project's identifying parameters into the link properties, so every
        // release link points back to this project.
        p.addKeys(props);
        if (!isEmpty(listname))
            props.setProperty("list",listname);
        if (!isEmpty(mode)) {
            props.setProperty("mode",mode);
            if (mode.equals("depend"))
                attr(out,"Selection Mode","select all projects "+p.getProjectName()+" depends on");
            else if (!isEmpty(listname))
                attr(out,"Selection Mode","select list");
            else
                attr(out,"Selection Mode","select single project");
        }
        else if (!isEmpty(listname))
            attr(out,"Selection Mode","select list");
        else
            attr(out,"Selection Mode","select single project");
        if (op.equals("overview"))
            attr(out,"Operation","Member overview");
        else
            attr(out,"Operation","Consolidation overview");
        out.println("  <tr>");
        out.println("    <td  align=\"left\" valign=\"top\" nowrap colspan=\"2\">");
        out.println("      <h5>&nbsp;</h5></td>");
        out.println("  </tr>");       
        out.println("<table>");
        refreshButton(out);
        // release table
        Iterator i = new SortedIterator(releases.iterator()) {
                public Comparator comparator() {
                    return new Comparator() {
                        public int compare(Object first, Object second) {
                            ProjectDB.Release left = (ProjectDB.Release)first;
                            ProjectDB.Release right = (ProjectDB.Release)second;
                            return (left.getName().compareTo(right.getName()));
                        }
                    };
                }
            };;
        // When there are no releases, only the header and the refresh button are shown.
        if (i.hasNext()) {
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
            while (i.hasNext()) {
                ProjectDB.Release v = (ProjectDB.Release)i.next();
                print(out,v,op,props,(l%2 == 1));
                l++;
            }
            out.println("  </tbody>");
            out.println("</table>");
            // legend for flagged entries
            if (infomode && op.equals("consolidate")) {
                out.println("<p>");
                out.println("(*)  preloaded consolidation overview");
            }
        }
    }
    
    // Maps the release name through VersionMapper to development, export, patch/test and
    // consolidation branch names. When dev and cons are equal, the four columns collapse into one
    // plain cell. A patch name equal to export leaves the export cell blank, and one equal to cons
    // leaves the patch cell blank. Development and patch cells always link; export and
    // consolidation cells link only for the overview operation and are plain text otherwise.
    private void print(PrintWriter out,ProjectDB.Release v, String op, Properties props, boolean white) {
        String n       = v.getName();
        String dev     = VersionMapper.mapToDev(n);
        String export  = VersionMapper.mapToExport(n);
        String patch   = VersionMapper.mapToPatch(n);
        String cons    = VersionMapper.mapToCons(n);
        // The "_REL" suffix is stripped only for display: "4.0_REL" shows as "4.0", while the
        // branch mapping above used the full name.
        if (n.endsWith("_REL"))
            n = n.substring(0,n.length()-4);
        out.println("<TR "+(white ? " bgcolor=\"white\"" : "") + ">");
        out.println("    <TD>"+n+"</TD>");
        if (dev.equals(cons))
            out.println("<TD colspan=4>"+dev+"</TD>");
        else {
            // operationLink sets release in the shared props before each link is built, so every
            // link carries its own branch as the release.
            out.println("<TD>"+operationLink(op,dev,props)+"</TD>");
            if (!patch.equals(export))
                out.println("<TD>"+((op.equals("overview")) ? operationLink(op,export,props) : export)+"</TD>");
            else
                out.println("<TD>&nbsp</TD>");
            if (!patch.equals(cons))
                out.println("<TD>"+operationLink(op,patch,props)+"</TD>");
            else
                out.println("<TD>&nbsp</TD>");
            out.println("<TD>"+ ((op.equals("overview")) ? operationLink(op,cons,props) : cons) + "</TD>");
        }
        out.println("  </TR>");
    }
    
    // Loads the layer's project data for the given release and collects the layer version itself
    // plus each included project version for printMembers. If no project data exists, it writes an
    // error page instead.
    private void printLayer(ProjectDB.Layer ly, String rel, PrintWriter out) {
        // get layer project data
        InfoDepot id = ProjectDB.getInfoDepot();
        ReleaseName rn = new ReleaseName(ly.getProjectName(),rel);
        id.getReleaseInfo(rn);
        ProjectData.Factory pdf = ProjectData.get(id);
        // pd is null when no project data is found for the release; that path writes its own error
        // page and returns.
        ProjectData pd = pdf.getProjectData(rn.asVersion());
        if (pd == null) {
            out.println("<title>Error Notification</title>");
            out.println("</head>");
            out.println("<body>");
            out.println("<h5>layer release "+escapeHtml(rel)+" does not exist");
            out.println("</body>");
            out.println("</html>");
            return;
        }
        // extract projects from project data
        List projects = new ArrayList();
        // The layer's own version goes into the list first, though printMembers sorts the list
        // anyway.
        projects.add(rn.asVersion());
        // The environment project name is the layer name plus "_environment", so layer "L" gives
        // "L_environment". env becomes null once an include with that name is found, so the
        // project is added at most once.
        String env = ly.getName()+"_environment";
        for (Iterator i = pd.getIncludes(); i.hasNext(); ) {
            String p = (String)i.next();
            VersionName v = pd.getInclude(p);
            projects.add(v);
            if (env != null && p.equals(env))
                env = null;
        }
        // When the includes lack the environment project, it is added with the layer's release, so
        // the members table always lists it.
        if (env != null)
            projects.add(new VersionName(env,rel));
        printMembers("Members of",null,ly,rel,projects,null,out);
    }
    
    // Writes a members page for a list of VersionName entries. With a project pr, props gets the
    // project keys and the release; without one, rel holds the list name, which goes under "list"
    // and is then cleared so the title shows no release. The Consolidation Overview button appears
    // for lists and for releases that VersionMapper classes as patch or development releases. Rows
    // are ordered by SortedIterator without a comparator.
    private void printMembers(String prefix, String suffix, ProjectDB.Project pr, String rel, List projects, String mode, PrintWriter out) {
        Properties props = getProperties();
        if (pr != null) {
            pr.addKeys(props);
            props.setProperty("release",rel);
        }
        else {
            props.setProperty("list",rel);
            rel = null;
        }
        if (!isEmpty(mode))
            props.setProperty("mode",mode);
        // Title parts are joined with single spaces and null parts are skipped: prefix "Members
        // of", short name "L" and rel "1.0" give "Members of L Release 1.0". The whole title is
        // HTML-escaped.
        String title = escapeHtml((prefix == null ? "" : prefix+" ") + (pr == null ? "" : pr.getShortName()) + (rel == null ? "" : " Release "+rel) + (suffix == null ? "" : " "+suffix));
        out.println("<title>"+title+"</title>");
        out.println("</head>");
        out.println("<body>");
        out.println("<table class=\"tbl-partpage-head\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" width=\"100%\">");
        out.println("  <tr>");
        out.println("    <td  align=\"left\" valign=\"top\" nowrap colspan=\"2\">");
        out.println("      <h3>"+title+"</h3></td>");
        out.println("  </tr>");
        out.println("  <tr>");
        out.println("    <td class=\"tbl-partpage-subhead\" align=\"left\" valign=\"top\" nowrap colspan=\"2\">");
        out.println("      Overview</td>");
        out.println("  </tr>");
        attr(out,"Total Number of Projects",Integer.toString(projects.size()));
        out.println("  <tr>");
        out.println("    <td  align=\"left\" valign=\"top\" nowrap colspan=\"2\">");
        out.println("      <h5>&nbsp;</h5></td>");
        out.println("  </tr>");
        out.println("<table>");
        out.println("    <p>");
        out.println("<table width=\"100%\" cellspacing=\"0\" cellpadding=\"3\">");
        out.println("  <tr>");
        if (rel == null || VersionMapper.isPatchRel(rel) || VersionMapper.isDevRel(rel)) {
            out.println("  <td align=right>");
            // The button label is flagged with the same props its URL is built from, so "(*)"
            // reflects the cache key of exactly that consolidation.
            button(out,operationRef("consolidate",props),flagged(props,"Consolidation Overview"));
            out.println("  </td>");
        }
        out.println("  </tr>");
        out.println("</table>");
        // project table
        Iterator i = new SortedIterator(projects.iterator());
        if (i.hasNext()) {
            out.println("<table class=\"tbl-fullpage-subhead\" border=\"0\" cellspacing=\"0\" cellpadding=\"2\" width=\"100%\">");
            out.println("  <thead><tr align=\"left\">");
            out.println("    <th>Project</th>");
            out.println("    <th>Release</th>");
            out.println("    <th>Label</th>");
            out.println("    <th>Perforce Server</th>");
            out.println("    <th>Development Branch</th>");
            out.println("    <th>Export Branch</th>");
            out.println("    <th>Patch/Test Branch</th>");
            out.println("    <th>Consolidation Branch</th>");
            out.println("  </tr></thead>");
            out.println("  <tbody class=\"tbl-fullpage-bodylight\" id=\"plist\">");
            int l = 0;
            while (i.hasNext()) {
                VersionName v = (VersionName)i.next();
                print(out,v,(l%2 == 1));
                l++;
            }
            out.println("  </tbody>");
            out.println("</table>");
        }
    }
    
    // Writes one member row: project, release, label, and the port name from the depot's release
    // info, blank when there is none. Branch columns follow the same collapse rules as release
    // rows. Only the development and patch cells link, to consolidation with project set to this
    // row's project.
    private void print(PrintWriter out,VersionName v, boolean white) {
        InfoDepot id = ProjectDB.getInfoDepot();
        InfoDepotAccess.ReleaseInfo ri = id.getReleaseInfo(v.getRelease());
        String n = v.getReleaseName();
        String dev     = VersionMapper.mapToDev(n);
        String export  = VersionMapper.mapToExport(n);
        String patch   = VersionMapper.mapToPatch(n);
        String cons    = VersionMapper.mapToCons(n);
        out.println("<TR "+(white ? " bgcolor=\"white\"" : "") + ">");
        out.println("    <TD>"+v.getProjectName()+"</TD>");
        out.println("    <TD>"+v.getReleaseName()+"</TD>");
        out.println("    <TD>"+v.getLabelString()+"</TD>");        
        out.println("    <TD>"+(ri == null ? "&nbsp;" : ri.getPortName())+"</TD>");
        // Each row gets fresh props, so the project and release set for one row cannot leak into
        // another.
        Properties props = getProperties();
        props.setProperty("project",v.getProjectName());
        if (dev.equals(cons))
            out.println("<TD colspan=4>"+dev+"</TD>");
        else {
            out.println("<TD>"+consLink(dev,props)+"</TD>");
            if (!patch.equals(export))
                out.println("<TD>"+export+"</TD>");
            else
                out.println("<TD>&nbsp</TD>");
            if (!patch.equals(cons))
                out.println("<TD>"+consLink(patch,props)+"</TD>");
            else
                out.println("<TD>&nbsp</TD>");
            out.println("<TD>"+ cons + "</TD>");
        }
        out.println("  </TR>");
    }
    
    // Shows the projects a project release depends on, taken in build order from Dependencies.
    // Each ReleaseName is converted to a VersionName for printMembers, and the lookup and its
    // result are logged.
    private void printProject(ProjectDB.Project pr, String rel, String mode, PrintWriter out) {
        // get build order of the project release
        InfoDepot id = ProjectDB.getInfoDepot();
        ReleaseName rn = new ReleaseName(pr.getProjectName(),rel);
        id.getReleaseInfo(rn);
        Dependencies depend = Dependencies.get(id);
        List projects = new ArrayList();
        Log.log("get build order for "+rn.asVersion());
        List src = depend.getBuildOrder(rn.asVersion());
        Log.log("build order is "+src);
        for (Iterator i = src.iterator(); i.hasNext(); ) {
            ReleaseName sr = (ReleaseName)i.next();
            projects.add(sr.asVersion());
        }
        printMembers("Projects ","depends on",pr,rel,projects,mode,out);
    }
    
    // name is passed as rel with no project, which makes printMembers store it under "list" and
    // leave the release out of the title.
    private void printList(ReleaseList rl, String name, PrintWriter out) {
        List projects = new ArrayList();
        for (Iterator i = rl.iterator(); i.hasNext(); ) {
            ReleaseName sr = (ReleaseName)i.next();
            projects.add(sr.asVersion());
        }
        printMembers("Members of List "+name,null,null,name,projects,null,out);
    }
    
    /**
     * mark the name if a consolidation context for the params is cached
     */
    private String flagged(Properties props, String name) {
        // A CacheKey is built from the props only in info mode, so no cache lookup happens
        // otherwise.
        if (infomode)
            return flagged(new Consolidate.CacheKey(props),name); 
        else
            return name;
    }
    
    // Appends "(*)" when info mode is on and the cache holds a context for params, so "R1" becomes
    // "R1(*)"; in every other case name is returned unchanged.
    private String flagged(Consolidate.CacheKey params, String name) {
        if (infomode && Consolidate.queryContextFromCache(params) != null)
            name += "(*)";
        return name;
    }
    
    // Sets release in the caller's props, so later links built from the same object see it too.
    // Only consolidate links get the cache flag, and it is computed after release is set so the
    // key includes that release.
    private String operationLink(String op, String rel, Properties props) {
        props.setProperty("release",rel);
        if (op.equals("consolidate"))
            rel = flagged(props,rel);
        return link(operationRef(op),rel,props);
    }
    
    // Always uses the consolidate operation, so the label is flagged in info mode.
    private String consLink(String rel, Properties props) {
        return operationLink("consolidate",rel,props);
    }
    
    // Replaces the five HTML-special characters with entities and copies all others, so "a<b"
    // becomes "a&lt;b"; a null input returns null.
    private static String escapeHtml(String s) {
        if (s == null)
            return null;
        StringBuilder sb = new StringBuilder(s.length());
        for (int k = 0; k < s.length(); k++) {
            char c = s.charAt(k);
            switch (c) {
                case '&':  sb.append("&amp;"); break;
                case '<':  sb.append("&lt;"); break;
                case '>':  sb.append("&gt;"); break;
                case '"':  sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default:   sb.append(c);
            }
        }
        return sb.toString();
    }
}
