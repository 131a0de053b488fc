/*
 * Serves HTML pages that list pending Perforce changelists for the current workspace. doGet picks
 * one of three pages by request parameter: a single changelist, a single project, or an overview
 * of every source project grouped by server and by project. Scanning builds ChangeListInfo objects
 * through a factory, which picks the dev, patch or preview variant. Each one sorts its files into
 * projects by depot path and registers itself in a shared project map. The print methods thread a
 * boolean through every row so colors alternate. They read the requrl field, which doGet sets
 * before any page is printed.
 */
package com.sap.ip.buildTools.webapp.ws.p4;

import com.telsalix.api.Change;
import com.telsalix.api.Env;
import com.telsalix.api.FileEntry;
import com.telsalix.api.PerforceException;
import com.sap.ip.buildTools.misc.DepotAccess;
import com.sap.ip.buildTools.misc.FileSystemMaster;
import com.sap.ip.buildTools.misc.FileSystemProjectAccess;
import com.sap.ip.buildTools.misc.InfoDepot;
import com.sap.ip.buildTools.misc.InfoDepotAccess;
import com.sap.ip.buildTools.misc.ProjectVersionAccess;
import com.sap.ip.buildTools.misc.ProjectVersionClient;
import com.sap.ip.buildTools.misc.ReleaseName;
import com.sap.ip.buildTools.misc.Update;
import com.sap.ip.buildTools.misc.VersionName;
import com.sap.ip.buildTools.webapp.Config;
import com.sap.ip.buildTools.webapp.Log;
import com.sap.ip.buildTools.webapp.OperationContext;
import com.sap.ip.buildTools.webapp.SortedIterator;
import com.sap.ip.buildTools.webapp.Users;
import com.sap.ip.buildTools.webapp.WorkspaceContext;
import com.sap.ip.buildTools.webapp.ws.OperationSupport;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class Changes extends OperationSupport
{
    /**
     * Request URI plus query string, set at the start of doGet; depotAttributation embeds it as
     * the back link of each file row, so it must be assigned before any file row is printed.
     */
    private String requrl;
    /**
     * Shared stateless factory that makes plain dev ChangeListInfo objects for the workspace's own
     * client.
     */
    public static final ChangeListInfoFactory regularChangeList = new ChangeListInfoFactory();
    public static final int MAIN = 1;
    public static final int SUB2 = 2;
    public static final int SUB3 = 3;

    public Changes(OperationContext ctx)
    {
        super(ctx);
    }

    /**
     * Appends value to the list stored under key, creating the list on first use; returns true
     * only when the key was new, which ChangeListInfo.evaluate uses to register a changelist once
     * per project. A null map is ignored and yields false, which is how callers that pass no
     * project map opt out of aggregation.
     */
    private static boolean addKeyEntry(
            HashMap map,
            Object        key,
            Object        value)
    {
        boolean newkey = false;
        if (map != null)
        {
            List list = (List)map.get(key);
            if (list == null)
            {
                map.put(key, list = new ArrayList());
                newkey = true;
            }
            list.add(value);
        }
        return newkey;
    }

    /**
     * Appends a whole list of values under key, creating the list if absent; used to group
     * changelists by server, so two scans on one server add to one entry. A null map is ignored.
     */
    private void addKeyEntry(
            HashMap map,
            Object  key,
            List    values)
    {
        if (map != null)
        {
            List list = (List)map.get(key);
            if (list == null)
                map.put(key, list = new ArrayList());
            list.addAll(values);
        }
    }

    /**
     * Collects the numbered pending changes of one client plus its default change into changes,
     * wrapping each through the factory so it becomes a dev, patch or preview entry. The return
     * value is how many entries were added, which callers sum into the page's change count.
     */
    private int scanClient(
                    Env     env,
                    String  client,
                    ChangeListInfoFactory fac,
                    List    changes,
                    HashMap projects)
      throws PerforceException
    {
        int count = 0;
        Log.log("scanning changes for server " + env.getPort() + " client "+client);
        // The limit 1000 is passed as given; a null result simply adds nothing.
        Change [] chg = Change.getPendingChanges(env, 1000, client);
        if (chg != null)
        {
            for (int c = 0; c < chg.length; c++)
            {
                ChangeListInfo ci = fac.create(chg[c], projects);
                changes.add(ci);
                count++;
            }
        }

        Log.log("checking default change server " + env.getPort() + " client "+client);
        // Number -1 is used throughout this class for the client's default change, which getNumber
        // shows as "default".
        Change def = Change.getChange(env, -1, true);
        Vector files = def.getFiles();
        // The default change always exists for a client, so it is listed only when it actually
        // holds files, otherwise an empty default would inflate the count.
        if (files != null && files.size() > 0)
        {
            ChangeListInfo ci = fac.create(def, projects);
            changes.add(ci);
            count++;
        }
        Log.log(""+count+" changes found");
        return count;
    }

    /**
     * Lists the patch changes of one master and then its preview changes. Returns the combined
     * number found, or 0 when the master qualifies for neither.
     */
    private int scanPatches(
                    FileSystemMaster.Master m,
                    List    changes,
                    HashMap projects)
      throws PerforceException
    {
        int count = 0;
        ReleaseName name = m.getRelease();
        Log.log("scanning patches for "+m.getRelease());
        List eff = FileSystemProjectAccess.evaluateEffectiveIncludes(m.getRoot());
        // Patches are looked up only for consolidation releases or for masters that have effective
        // includes; other masters report zero.
        if (name.isConsRel() ||
            !isEmpty(eff))
        {
            InfoDepot id = InfoDepot.get(ctx.getContext());

            Env env = new Env(id.getEnv());
            // The patch client name is derived from the workspace client and the release, and it
            // is scanned on the InfoDepot server with a copied Env, so the shared InfoDepot Env
            // keeps its own client.
            String patch = ProjectVersionClient.getPatchClientName(ctx.getClient(), name);
            env.setClient(patch);
            Log.log("  scan patches: "+patch);
            count =
                scanClient(env, patch, new PatchChangeListInfoFactory(name, InfoDepot.get(ctx.getContext())), changes, projects);

            // Preview scanning runs with the same include list; when only the consolidation test
            // passed and the list is empty, its loop adds nothing.
            count += scanPreviewPatches(id, m, changes, projects, eff);
        }
        Log.log(""+count+" patches found");
        return count;
    }

    /**
     * Scans the include client on each server that hosts an unlabeled include, building preview
     * entries. The servers set makes a server that hosts several includes be scanned only once, so
     * its changes are not listed twice.
     */
    private int scanPreviewPatches(
            InfoDepot    id,
            FileSystemMaster.Master m,
            List         changes,
            HashMap      projects,
            List         eff)
      throws PerforceException
    {
        int count = 0;
        HashSet servers = new HashSet();
        ReleaseName name = m.getRelease();
        Iterator i      = eff.iterator();
        String   patch  = ProjectVersionClient.getIncludeClientName(ctx.getClient(), m.getRelease());
        Log.log("scanning preview changes for "+m.getRelease()+" client "+patch);
        while (i.hasNext())
        {
            VersionName v = (VersionName) i.next();
            // Only includes without a label are considered; labeled includes are skipped.
            if (v.getLabel() == null)
            {
                Log.log("  scanning for include "+v);
                ProjectVersionAccess pva =
                  ProjectVersionAccess.get(ctx.getContext()).getAccess(v);
                // An include with no depot access is skipped silently.
                if (pva != null)
                {
                    InfoDepotAccess.ServerInfo si = pva.getServerInfo();
                    // ServerInfo objects are compared through the HashSet, so two includes on the
                    // same server collapse to one scan.
                    if (!servers.contains(si))
                    {
                        Env env = pva.getDepotAccess().getEnv();
                        env.setClient(patch);
                        Log.log("  scan preview patches: "+patch);
                        count +=
                          scanClient(env, patch, new IncludeChangeListInfoFactory(name), changes, projects);
                        servers.add(si);
                    }
                }
            }
        }
        return count;
    }

    /**
     * Base factory, which makes plain dev entries; the subclasses override create so scanClient
     * can build patch or preview entries without knowing which kind it scans.
     */
    private static class ChangeListInfoFactory
    {
        public ChangeListInfo create(
            Change c,
            HashMap projects)
        {
            return new ChangeListInfo(c, projects);
        }
    }

    /**
     * Creates PatchChangeListInfo entries for one master release, keeping the InfoDepot that
     * PatchMapper needs for its path prefix.
     */
    private static class PatchChangeListInfoFactory extends ChangeListInfoFactory
    {
        ReleaseName master;
        InfoDepot   id;

        public PatchChangeListInfoFactory(ReleaseName master, InfoDepot id)
        {
            this.master = master;
            this.id = id;
        }

        public ChangeListInfo create(
            Change c,
            HashMap projects)
        {
            return new PatchChangeListInfo(master, c, projects, id);
        }
    }

    /**
     * Creates IncludeChangeListInfo entries, which map every file to the given master release.
     */
    private static class IncludeChangeListInfoFactory extends ChangeListInfoFactory
    {
        ReleaseName master;

        public IncludeChangeListInfoFactory(ReleaseName master)
        {
            this.master = master;
        }

        public ChangeListInfo create(
            Change c,
            HashMap projects)
        {
            return new IncludeChangeListInfo(master, c, projects);
        }
    }

    /**
     * Classifies a single change by its client name, for the changelist detail page. A name of the
     * form PATCH-<workspace client>-...-<project>-<release> on the InfoDepot server gives a patch
     * entry. A name of exactly <workspace client>-<project>-<release> gives a preview entry.
     * Anything else, including a change on another server, becomes a dev entry.
     */
    public static ChangeListInfo getChangeListInfo(
            Change           ch,
            WorkspaceContext ctx)
    {
        String client = ch.getClientName();
        ChangeListInfo ci = null;


        InfoDepot id = InfoDepot.get(ctx.getContext());
        InfoDepotAccess.ServerInfo info = id.getServerInfo(ch.getEnv().getPort());
        Log.log("change is "+ch.getNumber());
        Log.log("client is "+client);
        Log.log("port is "+info);


        // With workspace client "ws" and change client "PATCH-ws-proj-rel", the prefix has length
        // 9 and substring(8) is "-proj-rel". The last dash gives release "rel", leaving "-proj".
        // The next last dash is at 0, so the project is "proj". Only the last two dash parts
        // count, so a project name containing a dash would be cut to its tail.
        String prefix = "PATCH-" + ctx.getClient() + "-";
        if (client.startsWith(prefix) &&
            info.equals(id.getServerInfo()))
        {
            // project and release are the last two dash separated parts of the client name
            int ix = prefix.length();
            // Starting one character early keeps the dash before the first part, so lastIndexOf
            // always finds a separator in front of the project name.
            String p = client.substring(ix-1);
            ix = p.lastIndexOf('-');
            String r = p.substring(ix+1);
            p = p.substring(0, ix);
            ix = p.lastIndexOf('-');
            if (ix >= 0)
                p = p.substring(ix+1);
            ReleaseName rn = new ReleaseName(p, r);
            Log.log("patch master project is "+rn);

            ci = new PatchChangeListInfo(rn, ch, id);
        }

        // Checked only when the patch test failed, since a patch client name never starts with the
        // bare workspace prefix "ws-" (it starts with "PATCH-").
        prefix = ctx.getClient() + "-";
        if (ci == null && client.startsWith(prefix))
        {

            Log.log("testing for preview client");

            int ix = prefix.length();
            // As above, "ws-proj-rel" becomes "-proj-rel". The test ix > 0 rejects a name with no
            // second part, such as "ws-rel", where the only dash is the leading one.
            String p = client.substring(ix-1);
            ix = p.lastIndexOf('-');
            if (ix > 0)
            {
                String r = p.substring(ix+1);
                p = p.substring(0, ix);
                ix = p.lastIndexOf('-');
                if (ix >= 0)
                {
                    p = p.substring(ix+1);
                    // Rebuilding the name rejects clients with extra parts. For "ws-a-proj-rel"
                    // the parse yields proj and rel, but "ws-proj-rel" differs from the client, so
                    // the change falls through to dev.
                    if (client.equals(prefix + p + "-" + r))
                    {
                        ReleaseName rn = new ReleaseName(p, r);
                        Log.log("matches preview for master project "+rn);

                        ci = new IncludeChangeListInfo(rn, ch);
                    }
                }
            }
        }

        // Dev is the fallback for the workspace client itself and for every name neither pattern
        // accepted.
        if (ci == null)
        {
            Log.log("dev changelist");
            ci = new ChangeListInfo(ch);
        }

        return ci;
    }


    /**
     * Entry point for all three pages. The "changelist" parameter takes precedence over "project",
     * and only when both are empty is the workspace overview built.
     */
    public void doGet(HttpServletRequest request, HttpServletResponse response)
      throws ServletException, IOException
    {
        response.setContentType("text/html");
        PrintWriter out = response.getWriter();

        // Users.requestRole handles the response itself when the "access" role is missing, so this
        // method just stops.
        if (!Users.requestRole(request, response, "access"))
            return;

        // Stored before the dispatch below because the changelist and project pages also print
        // file rows that read requrl.
        requrl = request.getRequestURI();
        if (request.getQueryString() != null)
            requrl += "?" + request.getQueryString();
        Log.log("url is "+requrl);

        String cl = request.getParameter("changelist");
        if (!isEmpty(cl))
        {
            printChangelist(request, response);
            return;
        }
        // Files are shown by default; only the exact value "false" turns them off, and any other
        // value leaves the default.
        boolean withfiles = true;
        String  s = request.getParameter("withfiles");
        if (!isEmpty(s))
        {
            if (s.equals("false"))
                withfiles = false;
            if (s.equals("true"))
                withfiles = true;
        }

        String project = request.getParameter("project");
        if (!isEmpty(project))
        {
            printProject(request, response, withfiles);
            return;
        }

        String release = request.getParameter("release");

        Update upd = ctx.getUpdate();
        List src;
        // Without a release parameter all source masters of the workspace are scanned; otherwise
        // the Update's release-specific list is used.
        if (isEmpty(release))
            src = upd.sourceList();
        else
            src = upd.sourceList(release);

        String   client = ctx.getClient();
        // Env is copied so changing its client and port below never alters the context's shared
        // Env.
        Env      env    = new Env(DepotAccess.getEnv(ctx.getContext()));
        env.setClient(client);

        // servers maps ServerInfo to the changelists found there; projects maps ReleaseName to the
        // changelists touching it and is filled by ChangeListInfo.evaluate; done holds servers
        // already scanned for the workspace client.
        HashMap servers  = new HashMap();
        HashMap projects = new HashMap();
        HashSet done     = new HashSet();
        int count = 0;

        Log.log("scanning workspace");
        // Each master contributes its server's regular changes (once per server) and its own patch
        // and preview changes. A failure on one master is logged and the loop continues, so the
        // page still shows the rest.
        for (Iterator i = src.iterator(); i.hasNext();)
        {
            FileSystemMaster.Master m = (FileSystemMaster.Master)i.next();

            try
            {
                InfoDepotAccess.ReleaseInfo ri = InfoDepot.get(ctx.getContext()).getReleaseInfo(m.getRelease());
                if (ri != null)
                {
                    Log.log("scanning project "+ri);
                    InfoDepotAccess.ServerInfo si = ri.getServerInfo();
                    // Several masters usually share a server; scanning it once keeps each regular
                    // changelist from being counted and listed several times.
                    if (!done.contains(si))
                    {
                        done.add(si);
                        // A fresh copy per server, with the port switched, so earlier Env objects
                        // keep their own port.
                        env = new Env(env);
                        env.setPort(si.toString());
                        ArrayList changes = new ArrayList();
                        count += scanClient(env, client, regularChangeList, changes, projects);
                        if (!changes.isEmpty())
                            addKeyEntry(servers, si, changes);
                    }
                }
                // Patch and preview changes are all grouped under the InfoDepot server, even when
                // preview changes came from another server.
                List changes = new ArrayList();
                count += scanPatches(m, changes, projects);
                if (!changes.isEmpty())
                {
                    InfoDepotAccess.ServerInfo si = InfoDepot.get(ctx.getContext()).getServerInfo();
                    addKeyEntry(servers, si, changes);
                }
            }
            catch (Exception ex)
            {
                Log.log(ex);
            }
        }

        header(out);
        out.println("<title>Changelist Overview for " + ctx.getName() + "</title>");
        out.println("</head>");
        out.println("<body>");

            supportContextMenus(out);

            out.println("<table class=\"tbl-partpage-head\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" width=\"100%\">");
            out.println("  <tr>");
            out.println("    <td  align=\"left\" valign=\"top\" nowrap colspan=\"2\">");
            out.println("      <h3>Pending Changes for Workspace " + ctx.getName() + "</h3></td>");
            out.println("  </tr>");
            out.println("  <tr>");
            out.println("    <td class=\"tbl-partpage-subhead\" align=\"left\" valign=\"top\" nowrap colspan=\"2\">");
            out.println("      Overview</td>");
            out.println("  </tr>");

            // The server count is the number of servers that yielded at least one changelist, not
            // the number scanned.
            attr(out, "Perforce Servers", Integer.toString(servers.size()));
            attr(out, "Changes", Integer.toString(count));
            out.println("  <tr>");
            out.println("    <td  align=\"left\" valign=\"top\" nowrap colspan=\"2\">");
            out.println("      &nbsp;</td>");
            out.println("  </tr>");
            out.println("<table>");
            // With no changes at all, the page offers deletion of the workspace instead of the two
            // tables, when Config allows it.
            if (count > 0)
            {
                printChanges(out, "Servers and Changelists", "Perforce Server", servers, withfiles);
                printChanges(out, "Projects" + (withfiles ? " and Files" : ""), "Project", projects, withfiles);
            }
            else
            {
                out.println("no pending changes found");
                out.println("<P>");
                if (Config.supportsDelete())
                {
                    out.println("<table cellspacing=\"0\" cellpadding=\"3\">");

                        out.println("  <tr>");
                        out.println("  <td>");
                        button(out, "clients?cmd=Delete", "Delete Workspace");
                        out.println("  </td>");
                        out.println("  </tr>");

                    out.println("</table>");
                }
            }

        out.println("</body>");
        out.println("</html>");
    }

    /**
     * Prints one table of changelists grouped by key (server or project), with keys in
     * SortedIterator order. Row color parity carries over from group to group.
     */
    private void printChanges(
            PrintWriter        out,
            String             header,
            String             keyname,
            HashMap            map,
            boolean            withfiles)
    {
        out.println("  <p>");
        out.println("  <h5>" + header + "</h5>");

        out.println("<table class=\"tbl-fullpage-subhead\" border=\"0\" cellspacing=\"0\" cellpadding=\"2\" width=\"100%\">");
        out.println("  <thead><tr align=\"left\">");
        out.println("    <th>" + keyname + "</th>");
        out.println("    <th>Changelist</th>");
        out.println("    <th>Description</th>");
        out.println("    <th>Projects</th>");
        out.println("    <th>Number of Files</th>");
        out.println("    <th>Type</th>");
        out.println("    <th>&nbsp</th>");
        out.println("  </tr></thead>");
        out.println("  <tbody class=\"tbl-fullpage-bodylight\" id=\"plist\">");

        Iterator i = new SortedIterator(map.keySet().iterator());
        int l = 0;
        while (i.hasNext())
        {
            Object key  = i.next();
            List   list = (List)map.get(key);
            // print starts with white equal to (l is odd) and flips it once per row printed, so
            // its result differs from the start exactly when it printed an odd number of rows.
            // Only then is l advanced, which keeps the next group's first row alternating with the
            // previous group's last row.
            if (print(out, key, list, withfiles, l % 2 == 1) != (l % 2 == 1))
                l++;

        }
        out.println("  </tbody>");
        out.println("</table>");
    }

    /**
     * Prints the changelist rows of one group. Only the first row shows the key: a ReleaseName
     * becomes a link to that project's changes, anything else prints via its string form. Returns
     * the color flag for the row that would follow, so callers can chain groups.
     */
    public boolean print(
            PrintWriter out,
            Object      key,
            List        list,
            boolean     withfiles,
            boolean     white)
    {

        // flag marks the first row of the group, the only one that gets the key cell.
        boolean flag = true;
        Iterator i =
        new SortedIterator(list.iterator())
            {
                public Comparator comparator()
                {
                    return new Comparator()
                    {
                        public int compare(Object o1, Object o2)
                        {
                            ChangeListInfo c1 = (ChangeListInfo)o1;
                            ChangeListInfo c2 = (ChangeListInfo)o2;
                            int d = c1.change.getNumber()-c2.change.getNumber();
                            if (d == 0)
                            {
                                d = c1.getPortName().compareTo(c2.getPortName());
                                if (d == 0)
                                    d = c1.getClientName().compareTo(c2.getClientName());
                            }
                            return d;
                        }
                    };
                }
            };
        i = list.iterator();
        while (i.hasNext())
        {
            ChangeListInfo ci = (ChangeListInfo)i.next();


            // Each row carries the changelist's context menu attributes, so the menu is scoped to
            // that changelist.
            out.println("<TR " +
                        (white ? " bgcolor=\"white\"" : "") +
                        changelistAttributation(ci) +
                        ">");

            white = !white;

            if (flag)
            {
                flag = false;
                out.print("    <TD>");
                if (key instanceof ReleaseName)
                    out.print(projectChangesLink((ReleaseName)key));
                else
                    out.print(key);
                out.println("</TD>");
            }
            else
                out.println("    <TD>&nbsp</TD>");


            out.println("    <TD>" + changeLink(ci) + "</TD>");
            String d = escapeHtml(ci.getDescription());
            if (isEmpty(d))
                d = "&nbsp;";
            out.println("    <TD>" + d + "</TD>");
            printProjects(out, ci);
            Vector files = ci.change.getFiles();
            out.println("    <TD>" + Integer.toString(files != null ? files.size() : 0) + "</TD>");
            out.println("    <TD>" + ci.getType() + "</TD>");
            printHoverIconColumn(out);
            out.println("  </TR>");

            // Files are nested under a changelist only in the project grouping, since only there
            // is a project known to select files; mode 3 indents them across the wider overview
            // table.
            if (withfiles && (key instanceof ReleaseName))
                white = print(out, (ReleaseName)key, ci, 3, white);
        }
        return white;
    }

    /**
     * Shows the pending changes of one source project. The checks run in order: both parameters,
     * presence in the workspace, source state, release info, then depot access. Each failure ends
     * with an error page.
     */
    public void printProject(
            HttpServletRequest request,
            HttpServletResponse response,
            boolean withfiles)
      throws ServletException, IOException
    {
        response.setContentType("text/html");
        PrintWriter out = response.getWriter();

        String project = request.getParameter("project");
        String release = request.getParameter("release");
        if (isEmpty(project) ||
            isEmpty(release))
        {
            sendError(response, "project and release must be specified");
            return;
        }
        ReleaseName name    = null;
        InfoDepotAccess.ReleaseInfo     info = null;
        Update upd = ctx.getUpdate();

        name = new ReleaseName(project, release);
        FileSystemMaster.Master m = upd.getMaster(name);
        if (m == null)
        {
            sendError(response, "project " + escapeHtml(name.toString()) + " not in workspace");
            return;
        }
        // Only masters held as source can have pending changes in this workspace, so other masters
        // are refused.
        if (!m.isSource())
        {
            sendError(response, "project " + name + " not as source");
            return;
        }
        try
        {
            info = InfoDepot.get(ctx.getContext()).getReleaseInfo(name);
            if (info == null)
            {
                sendError(response, "no release info found for " + name);
                return;
            }
        }
        catch (Exception ex)
        {
            sendError(response, "error while looking up release info: " + ex);
            return;
        }
        // The depot access for the release decides which server and Env are queried for this
        // project.
        ProjectVersionAccess pva = ProjectVersionAccess.get(ctx.getContext()).getAccess(name.asVersion());
        if (pva == null)
        {
            sendError(response, "no depot acces for " + name);
            return;
        }

        ArrayList changes = new ArrayList();
        Env      env      = pva.getDepotAccess().getEnv();
        env.setClient(ctx.getClient());
        // The default change covers the whole client, so it is shown only when at least one of its
        // files maps to this project.
        Change   def      = Change.getChange(env, -1, true);
        ChangeListInfo ci = new ChangeListInfo(def);
        // Built without the shared map, so this entry only records its own projects.
        if (ci.projects.get(name) != null) { changes.add(ci); }

        // Pending changes come from the depot access with the workspace client and the path "...";
        // they are added without checking which project they touch.
        Vector   chg = pva.getPendingChanges(ctx.getClient(), "...", 1000);
        if (chg != null)
        {
            for (Enumeration e = chg.elements(); e.hasMoreElements();)
            {
                ci = new ChangeListInfo((Change)e.nextElement());
                changes.add(ci);
            }
        }

        try
        {
            // A null project map makes addKeyEntry ignore it, so patch and preview entries are
            // built but not aggregated. A Perforce failure only loses these entries, and the page
            // still shows the others.
            scanPatches(m, changes, null);
        }
        catch (PerforceException ex)
        {
            Log.log(ex);
        }

        header(out);
        out.println("<title>Changelist Overview for " + name + "</title>");
        out.println("</head>");
        out.println("<body>");
            supportContextMenus(out);

            out.println("<table class=\"tbl-partpage-head\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" width=\"100%\">");
            out.println("  <tr>");
            out.println("    <td  align=\"left\" valign=\"top\" nowrap colspan=\"2\">");
            out.println("      <h3>Pending Changes for Project " + name + "</h3></td>");
            out.println("  </tr>");
            out.println("  <tr>");
            out.println("    <td class=\"tbl-partpage-subhead\" align=\"left\" valign=\"top\" nowrap colspan=\"2\">");
            out.println("      Overview</td>");
            out.println("  </tr>");
            if (info != null)
            {
                attr(out, "Project Info", projectChangesLink(name));
                attr(out, "Perforce Port", info.getPortName(), portLink(info), "_blank");
                attr(out, "Perforce Depot", info.getDepotName(), depotLink(info), "_blank");
                attr(out, "Depot Browser ", info.getPortName() + "://" + info.getDepotName() + "/" + name.toString(), depotLink(info, name.toString()), "_blank");
                // A consolidation branch link is added only for dev releases.
                if (info.isDevRel())
                {
                    String br = getBranch(info);
                    attr(out, "Consolidation Branch", br, buildConsolidationURL(br), "_blank");
                }
            }
            int size =
                (changes != null ? changes.size() : 0);
            attr(out, "Changes", Integer.toString(size));
            out.println("  <tr>");
            out.println("    <td  align=\"left\" valign=\"top\" nowrap colspan=\"2\">");
            out.println("      &nbsp;</td>");
            out.println("  </tr>");
            out.println("<table>");
            if (size > 0)
            {
                out.println("  <p>");
                out.println("  <h5>Changelists</h5>");

                out.println("<table class=\"tbl-fullpage-subhead\" border=\"0\" cellspacing=\"0\" cellpadding=\"2\" width=\"100%\">");
                out.println("  <thead><tr align=\"left\">");
                out.println("    <th>Changelist</th>");
                out.println("    <th>Description</th>");
                out.println("    <th>Projects</th>");
                out.println("    <th>Number of Files</th>");
                out.println("    <th>Type</th>");
                out.println("    <th>&nbsp;</th>");
                out.println("  </tr></thead>");
                out.println("  <tbody class=\"tbl-fullpage-bodylight\" id=\"plist\">");

                boolean white = true;
                for (Iterator i = changes.iterator(); i.hasNext();)
                {
                    ci    = (ChangeListInfo)i.next();
                    white = print(out, name, ci, white, withfiles);
                }
                out.println("  </tbody>");
                out.println("</table>");
            }
            else
                out.println("no pending changes found");

        out.println("</body>");
        out.println("</html>");
    }

    /**
     * Prints one changelist row for the project page, then, when requested, its files for the
     * given project indented with mode 2. Returns the flipped color flag for the next row.
     */
    private boolean print(
            PrintWriter        out,
            ReleaseName        rn,
            ChangeListInfo     ci,
            boolean            white,
            boolean            withfiles)
    {
        out.println("<TR " +
                    (white ? " bgcolor=\"white\"" : "") +
                    changelistAttributation(ci) +
                    ">");

        white = !white;

        Change ch = ci.change;

        Vector files = ch.getFiles();
        out.println("    <TD>" + changeLink(ci) + "</TD>");
        String d = escapeHtml(ci.getDescription());
        if (isEmpty(d))
            d = "&nbsp;";
        out.println("    <TD>" + d + "</TD>");
        printProjects(out, ci);
        out.println("    <TD>" + (files != null ? files.size() : 0) + "</TD>");
        out.println("    <TD>" + ci.getType() + "</TD>");
        printHoverIconColumn(out);
        out.println("  </TR>");

        // The flag returned after the nested file rows is passed on, so changelist and file rows
        // share one alternation.
        if (withfiles)
            white = print(out, rn, ci, 2, white);
        return white;
    }

    /**
     * Writes one cell listing every project the changelist touches as comma-separated links to
     * each project's changes; the comma goes before every entry but the first.
     */
    private void printProjects(
            PrintWriter    out,
            ChangeListInfo ci)
    {
        boolean flag = false;
        out.print("    <TD>");
        for (Iterator i = ci.projects.keySet().iterator(); i.hasNext();)
        {
            if (flag)
                out.print(", ");
            else
                flag = true;
            ReleaseName r = (ReleaseName)i.next();
            if (r == null)
                System.out.println("OOOOPS");
            out.print(projectChangesLink(r));
        }
        out.print("</TD>");
    }

    /**
     * Shows one changelist on the given port with its files and, when it spans several projects, a
     * per-project table. Ends with a submit button. The port must be known to InfoDepot, and a
     * default change needs a client.
     */
    public void printChangelist(
            HttpServletRequest request,
            HttpServletResponse response)
      throws ServletException, IOException
    {
        response.setContentType("text/html");
        PrintWriter out = response.getWriter();

        InfoDepot id = InfoDepot.get(ctx.getContext());
        String cl     = request.getParameter("changelist");
        String port   = request.getParameter("port");
        String client = request.getParameter("client");

        // The client parameter is optional for numbered changes because the number alone
        // identifies them on the server.
        if (isEmpty(cl) ||
            isEmpty(port))
        {
            sendError(response, "changelist and port must be specified");
            return;
        }


        InfoDepotAccess.ServerInfo info = id.getServerInfo(port);
        if (info == null)
        {
            sendError(response, "invalid port: " + escapeHtml(port));
            return;
        }

        Env env = new Env(DepotAccess.getEnv(ctx.getContext()));
        env.setPort(port);
        if (!isEmpty(client))
            env.setClient(client);

        int i;
        // The literal "default" maps to -1, the number this class uses for a client's default
        // change; other text must parse as an integer.
        if (cl.equals("default"))
            i = -1;
        else
        {
            try
            {
                    i = Integer.parseInt(cl);
            }
            catch (NumberFormatException e)
            {
                sendError(response, "invalid changelist format: " + escapeHtml(cl));
                return;
            }
        }
        // A numeric "-1" is also turned into the label "default", so both spellings get the same
        // client check and the same title.
        if (i  == -1)
        {
            cl = "default";
            if (isEmpty(client))
            {
                sendError(response, "client required for " + cl);
                return;
            }
        }
        // The port in the Env decides which server is asked; an unknown number yields an invalid
        // change and an error page.
        Change ch = Change.getChange(env, i, true);
        if (!ch.isValid())
        {
            sendError(response, "invalid changelist: " + escapeHtml(port) + ": " + cl);
            return;
        }
        // The change's own client replaces the request parameter, so the classification and later
        // output use the client Perforce reports.
        client = ch.getClientName();
        ChangeListInfo ci = getChangeListInfo(ch, ctx);

        header(out);
        out.println("<title>Changelist " + cl + " for " + escapeHtml(port) + "</title>");
        out.println("</head>");
        out.println("<body>");
            supportContextMenus(out);

            out.println("<table class=\"tbl-partpage-head\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" width=\"100%\">");
            out.println("  <tr>");
            out.println("    <td  align=\"left\" valign=\"top\" nowrap colspan=\"2\">");
            out.println("      <h3>Changelist " + cl + " for " + escapeHtml(port) + "</h3></td>");
            out.println("  </tr>");
            out.println("  <tr>");
            out.println("    <td class=\"tbl-partpage-subhead\" align=\"left\" valign=\"top\" nowrap colspan=\"2\">");
            out.println("      Overview</td>");
            out.println("  </tr>");

            String s = "unknown";
            // Status codes 0, 1 and 2 are shown as pending (default), pending and submitted; any
            // other value is shown as "unknown".
            switch (ch.getStatus())
            {
                case 0: s = "pending (default)"; break;
                case 1: s = "pending"; break;
                case 2: s = "submitted"; break;
            }
            attr(out, "Status", s);
            attr(out, "Type", ci.getType());
            if (info != null)
            {
                attr(out, "Perforce Port", info.toString(), portLink(info.toString()), "_blank");
                attr(out, "Perforce Client", escapeHtml(ch.getClientName()));
                String user = "no user";
                if (ch.getUser() != null)
                    user = ch.getUser().getId();
                attr(out, "Perforce User", user);
                attr(out, "Projects", Integer.toString(ci.projects.size()));
            }
            Vector files = ch.getFiles();
            int size = (files != null ? files.size() : 0);
            attr(out, "Files", Integer.toString(size));
            String d = ch.getDescription();
            if (!isEmpty(d))
                attr(out, "Description", escapeHtml(d));
            out.println("  <tr>");
            out.println("    <td  align=\"left\" valign=\"top\" nowrap colspan=\"2\">");
            out.println("      &nbsp;</td>");
            out.println("  </tr>");
            out.println("<table>");
            if (size > 0)
            {
                out.println("  <p>");
                out.println("  <h5>Files</h5>");

                out.println("<table class=\"tbl-fullpage-subhead\" border=\"0\" cellspacing=\"0\" cellpadding=\"2\" width=\"100%\">");
                out.println("  <thead><tr align=\"left\">");
                out.println("    <th>File name</th>");
                // Patch and preview entries show the patched or previewed version in this column,
                // dev entries the depot, matching what getDepotText returns.
                if (ci.isPatch())
                    out.println("    <th>Patched Version</th>");
                else
                    out.println("    <th>Depot</th>");
                out.println("    <th>Project</th>");
                out.println("    <th>Action</th>");
                out.println("  </tr></thead>");
                out.println("  <tbody class=\"tbl-fullpage-bodylight\" id=\"plist\">");


                int l = 0;
                // Files are listed in sorted order of their depot paths, the keys of ci.files.
                for (Iterator i1 = new SortedIterator(ci.files.keySet().iterator()); i1.hasNext();)
                {
                    String f = (String)i1.next();
                    print(out, f, ci, l % 2 == 1);
                    l++;
                }
                out.println("  </tbody>");
                out.println("</table>");

                // A project breakdown adds nothing for a single project, so it is shown only when
                // files span two or more.
                if (ci.projects.size() > 1)
                {
                    out.println("  <p>");
                    out.println("  <h5>Projects</h5>");

                    out.println("<table class=\"tbl-fullpage-subhead\" border=\"0\" cellspacing=\"0\" cellpadding=\"2\" width=\"100%\">");
                    out.println("  <thead><tr align=\"left\">");
                    out.println("    <th>Project</th>");
                    out.println("    <th>Depot</th>");
                    out.println("    <th>File name</th>");
                    out.println("    <th>Action</th>");
                    out.println("    <th>&nbsp;</th>");
                    out.println("  </tr></thead>");
                    out.println("  <tbody class=\"tbl-fullpage-bodylight\" id=\"plist\">");

                    boolean white = true;
                    for (Iterator i1 = new SortedIterator(ci.projects.keySet().iterator()); i1.hasNext();)
                        white = print(out, (ReleaseName)i1.next(), ci, 1, white);

                    out.println("  </tbody>");
                    out.println("</table>");

                }

                out.println("    <p>");
                out.println("<table cellspacing=\"0\" cellpadding=\"3\">");

                    out.println("  <tr>");
                    out.println("  <td>");
                    // The submit link repeats number, port and, when one is known, the client, in
                    // the shape printChangelist accepts.
                    button(out, "p4submit?changelist=" + cl + "&port=" + port +
                        (isEmpty(client) ? "" : "&client=" + client),
                        "Submit");
                    out.println("  </td>");
                    out.println("  </tr>");

                out.println("</table>");
            }
            else
                out.println("no files found");

        out.println("</body>");
        out.println("</html>");
    }

    /**
     * Builds the file-row context menu attributes: patch and preview entries get the PATCHOPEN
     * menu, dev entries OPEN, with a back parameter that returns to the current page.
     */
    private String depotAttributation(
                ChangeListInfo ci,
                FileInfo       fi)
   {
       String menu;
       if (ci.isPatch())
       {
           menu = "PATCHOPEN";
       }
       else
       {
           menu = "OPEN";
       }
       return
           depotAttributation(
               menu,
               ci.getPortName(),
               fi.getDepot(),
               fi.getProject(),
               fi.getLocalFilePath(),
               false,
               "back=\"" + rewriteURL(requrl) + "\"");
   }

    /**
     * Prints one row of the changelist file table. A depot path with no FileInfo gets one escaped
     * cell spanning five columns and no context menu.
     */
    private void print(
                PrintWriter out,
                String      f,
                ChangeListInfo ci,
                boolean     white)
    {
        FileInfo fi = (FileInfo)ci.files.get(f);
        out.println("<TR " +
                        (white ? " bgcolor=\"white\"" : ""));
        if (fi != null)
            out.print(depotAttributation(ci, fi));
        out.print(">");
        if (fi != null)
        {
            out.println("    <TD>" + projectFileLink(fi.getProject(), fi.getLocalFilePath()) + "</TD>");
            out.println("    <TD>" + fi.getDepotText() + "</TD>");
            out.println("    <TD>" + projectChangesLink(fi.project) + "</TD>");
            out.println("    <TD>" + fi.getAction() + "</TD>");
            printHoverIconColumn(out);
        }
        else
            out.println("    <TD colspan=\"5\">" + escapeHtml(f) + "</TD>");
        out.println("  </TR>");
    }

    /**
     * Replaces the five HTML-special characters with entities, so "a<b & 'c'" becomes "a&lt;b
     * &amp; &#39;c&#39;". Null is returned unchanged, which the callers' isEmpty checks then treat
     * as empty.
     */
    private static String escapeHtml(String s)
    {
        if (s == null)
            return null;
        StringBuffer b = new StringBuffer(s.length());
        for (int i = 0; i < s.length(); i++)
        {
            char c = s.charAt(i);
            switch (c)
            {
                case '<':  b.append("&lt;"); break;
                case '>':  b.append("&gt;"); break;
                case '&':  b.append("&amp;"); break;
                case '"':  b.append("&quot;"); break;
                case '\'': b.append("&#39;"); break;
                default:   b.append(c);
            }
        }
        return b.toString();
    }

    /**
     * Prints the files of one changelist that belong to project rn, sorted by depot path. The mode
     * sets the layout: 1 puts the project link on the first row and adds a depot column; 2 and 3
     * print a blank first cell and an indented file cell. Returns the color flag for the next row,
     * or white unchanged when the change has no files in rn.
     */
    public boolean print(
                    PrintWriter out,
                    ReleaseName rn,
                    ChangeListInfo ci,
                    int         mode,
                    boolean     white)
    {
        boolean flag = true;
        List list = (List)ci.projects.get(rn);
        if (list == null)
        {
            Log.log("no list found for project " + rn + " in " + ci);
            return white;
        }
        for (Iterator i = new SortedIterator(list.iterator()); i.hasNext();)
        {
            FileInfo fi = (FileInfo)i.next();
            out.println("<TR " +
                    (white ? " bgcolor=\"white\"" : "") +
                    depotAttributation(ci, fi) +
                    ">");
            white = !white;
            // In mode 1, only the first file row of a project gets the project link; later rows
            // leave that cell blank.
            if (mode == 1 && flag)
            {
                flag = false;
                out.println("    <TD>" + projectReleaseLink(rn) + "</TD>");
            }
            else
                out.println("    <TD>&nbsp</TD>");

            if (mode == 1)
                out.println("    <TD>" + fi.getDepotText() + "</TD>");

            // The colspan is the mode itself, so the file cell spans two columns on the project
            // page and three on the overview page, lining the nested row up under the wider table.
            out.println(
                    "    <TD colspan=\"" + mode + "\">" +
                    (mode != 1 ? "&nbsp;&nbsp&nbsp;&nbsp&nbsp;&nbsp" : "") +
                    projectFileLink(rn, fi.getLocalFilePath()) +
                    "</TD>");

            // Only patch and preview rows fill this cell, with the version text from getDepotText.
            if (ci.isPatch())
                out.println("    <TD>" + fi.getDepotText() + "</TD>");
            else
                out.println("    <TD>&nbsp</TD>");
            out.println("    <TD>" + fi.getAction() + "</TD>");

            printHoverIconColumn(out);
        }
        return white;
    }

    /**
     * Links to the project operation for the release.
     */
    public String projectReleaseLink(ReleaseName name)
    {
        return link(operationRef("project?project=" + name.getProjectName() + "&release=" + name.getReleaseName()), name.toString());
    }

    /**
     * Links back into this page's project view, the branch of doGet taken when "project" is set.
     */
    public String projectChangesLink(ReleaseName name)
    {
        return link(operationRef("changes?project=" + name.getProjectName() + "&release=" + name.getReleaseName()), name.toString());
    }

    /**
     * Links to this page's changelist detail. The client is appended only for the default change,
     * because printChangelist refuses a default change without one.
     */
    public String changeLink(ChangeListInfo ci)
    {
        String cl    = ci.getNumber();
        String port   = ci.change.getEnv().getPort();
        String client = ci.change.getClientName();
        return link(operationRef("changes?changelist=" + cl + "&port=" + port + (ci.change.getNumber() >= 0 ? "" : "&client=" + client)), cl);
    }

    /**
     * Context menu attributes for a changelist row, using the same changelist, port and optional
     * client parameters as changeLink.
     */
    public String changelistAttributation(ChangeListInfo ci)
    {
        String oid  = "changelist=" + ci.getNumber() + "&" +
                      "port=" + ci.getPortName();
        if (ci.change.getNumber() < 0)
            oid += "&client=" + ci.change.getClientName();
        return getContextMenuAttributation("CHL", ci.getNumber(), oid);
    }

    /**
     * One file of a changelist, identified only by its depot path: equality, hash code and
     * ordering all use file. The remaining fields are filled in by the FileMapper given to the
     * constructor.
     */
    public static class FileInfo implements Comparable
    {
        public String file;
        public String action;
        public String depot;
        public ReleaseName project;
        public VersionName patch;
        public String local;

        /**
         * The mapper runs last, after every derived field is reset to null, so any field it leaves
         * alone stays null.
         */
        public FileInfo(String file, String action, ChangeListInfo.FileMapper map)
        {
            this.file    = file;
            this.action  = action;
            this.depot   = null;
            this.project = null;
            this.patch   = null;
            this.local   = null;
            map.map(this);
        }

        /**
         * Ordering by depot path is what SortedIterator relies on for the file lists; a null
         * argument sorts before this one.
         */
        public int compareTo(Object o)
        {
            if (o == null)
                return 1;
            return file.compareTo(((FileInfo)o).file);
        }

        public boolean equals(Object o)
        {
            if (o == null)
                return false;
            if (o.getClass() != FileInfo.class)
                return false;
            return file.equals(((FileInfo)o).file);
        }

        /**
         * A patched or previewed version, when known, takes precedence over the plain depot name
         * in the depot column.
         */
        public String getDepotText()
        {
            if (patch != null)
                return patch.toString();
            return depot;
        }
        public String getDepot()
        {
            return depot;
        }
        public ReleaseName getProject()
        {
            return project;
        }
        public String getAction()
        {
            return action;
        }
        public String getFilePath()
        {
            return file;
        }
        public String getLocalFilePath()
        {
            return local;
        }

        public int hashCode()
        {
            return file.hashCode();
        }

        public String toString()
        {
            return
                file + ": " +
                depot + "," +
                project + "," +
                local + "," +
                action;
        }
    }

    /**
     * One changelist together with its files indexed two ways: files maps each depot path to its
     * FileInfo, and projects maps each ReleaseName to the FileInfos of that project. Subclasses
     * differ only in the mapper that derives project and location, and in the patch flag and type
     * label.
     */
    public static class ChangeListInfo
    {
        Change change;
        HashMap files;
        HashMap projects;

        /**
         * Default mapping of a depot path of the form //depot/project/release/rest: the first
         * three segments give depot, project and release. The remainder, starting with its slash,
         * becomes the local path.
         */
        protected static class FileMapper
        {
            public void map(FileInfo fi)
            {
                // The "/" delimiter skips the leading double slash, so "//d/p/r/src/A.java" yields
                // "d", "p" and "r".
                StringTokenizer t = new StringTokenizer(fi.file, "/");
                fi.depot = t.nextToken();
                if (fi.depot != null)
                {
                    String project = t.nextToken();
                    if (project != null)
                    {
                        String release = t.nextToken();
                        if (release != null)
                        {
                            fi.project = new ReleaseName(project, release);
                            // Switching the delimiter set to empty returns everything left from
                            // the current position, here "/src/A.java".
                            fi.local   = t.nextToken("");
                        }
                    }
                }
            }
        }

        public ChangeListInfo(Change ch)
        {
            this(ch, null);
        }

        public ChangeListInfo(
                Change ch,
                HashMap projects)
        {
            this(ch, projects, new FileMapper());
        }

        /**
         * The projects argument is the caller's shared map (or null), not this object's own
         * projects field.
         */
        protected ChangeListInfo(
                Change    ch,
                HashMap   projects,
                FileMapper map)
        {
            setup(ch, projects, map);
        }

        private void setup(
                Change    ch,
                HashMap   projects,
                FileMapper map)
        {
            this.change   = ch;
            // Both indexes start empty for every instance; evaluate fills them from the change's
            // file entries.
            this.files    = new HashMap();
            this.projects = new HashMap();
            evaluate(ch.getFileEntries(), projects, map);
        }

        /**
         * For each file entry, builds a FileInfo, files it under its project, and indexes it by
         * depot path. The first file of each project also adds this changelist to the shared map,
         * so a changelist appears once per project it touches, however many files it has there.
         */
        private void evaluate(
                Vector    files,
                HashMap   projects,
                FileMapper map)
        {
            for (Enumeration e = files.elements(); e.hasMoreElements();)
            {
                FileEntry f = (FileEntry)e.nextElement();
                FileInfo  i = new FileInfo(f.getDepotPath(), f.getHeadAction(), map);
                Log.log(" file: "+i);
                if (addKeyEntry(this.projects, i.project, i))
                {
                    Log.log("adding "+this+" to project " + i.project);
                    addKeyEntry(projects, i.project, this);
                    Log.log("  projects=" + projects);
                }
                // Keyed by depot path, so a repeated path keeps only its last FileInfo.
                this.files.put(f.getDepotPath(), i);
            }
        }

        /**
         * Negative numbers denote the default change and are shown as "default"; others are shown
         * as decimal.
         */
        public String getNumber()
        {
            int n = change.getNumber();
            return (n < 0 ? "default" : Integer.toString(n));
        }

        public String getDescription()
        {
            return change.getDescription();
        }

        public String getPortName()
        {
            return change.getEnv().getPort();
        }
        public String getClientName()
        {
            return change.getClientName();
        }
        /**
         * Dev changes are not patches; the patch and preview subclasses return true, which
         * switches the menus and depot column.
         */
        public boolean isPatch()
        {
            return false;
        }

        public String getType()
        {
            return "dev";
        }

        public String toString()
        {
            return "change " + change.getNumber() + " (" + getPortName() + ")";
        }
    }

    /**
     * A change in a patch client of one master release. Every file is assigned to that master;
     * when a path lies under the InfoDepot prefix, the patched version is also parsed from it.
     */
    public static class PatchChangeListInfo extends ChangeListInfo
    {
        /**
         * Maps files under the InfoDepot absolute prefix. The next three segments give project,
         * release and label of the patched version, and the rest is the file's local path.
         */
        protected static class PatchMapper extends ChangeListInfo.FileMapper
        {
            ReleaseName project;
            InfoDepot   id;
            String      pre;
            int         len;

            public PatchMapper(ReleaseName project, InfoDepot id)
            {
                this.project = project;
                this.id      = id;
                // The prefix and its length are read once per mapper and reused for every file of
                // the change.
                this.pre     = id.getAbsolutePrefix();
                this.len     = pre.length();
            }

            public void map(FileInfo fi)
            {
                fi.project = project;
                fi.depot   = "InfoDB";
                // Files outside the prefix keep the master project and "InfoDB" depot but get no
                // patch version and no local path.
                if (fi.file.startsWith(pre))
                {
                    String local = fi.file.substring(len);
                    StringTokenizer t = new StringTokenizer(local, "/");
                    String p = t.nextToken();
                    if (p != null)
                    {
                        String r = t.nextToken();
                        if (r != null)
                        {
                            String l = t.nextToken();
                            if (l != null)
                            {
                                fi.patch = new VersionName(p, r, l);
                                String f = t.nextToken("");
                                // A file patching the master release itself keeps its plain local
                                // path. A file of another release is placed under the include
                                // embedding path, followed by the patched project's name and the
                                // path.
                                if (fi.patch.getRelease().equals(project))
                                    fi.local   = f;
                                else
                                    fi.local = "/" + ProjectVersionClient.include_embedding + p + f;
                                Log.log("  patched version is "+fi.patch);
                            }
                        }
                    }
                }
            }
        }

        /**
         * Used when a single change is classified, with no shared project map.
         */
        public PatchChangeListInfo(ReleaseName project, Change ch, InfoDepot id)
        {
            this(project, ch, null, id);
        }

        public PatchChangeListInfo(
                ReleaseName project,
                Change    ch,
                HashMap   projects,
                InfoDepot id)
        {
            super(ch, projects, new PatchMapper(project, id));
        }


        /**
         * True here makes file rows use the PATCHOPEN menu and show the patched version.
         */
        public boolean isPatch()
        {
            return true;
        }

        public String getType()
        {
            return "patch";
        }
    }

    /**
     * A change in an include (preview) client of one master release; its files belong to the
     * master but live under an included project's depot path.
     */
    public static class IncludeChangeListInfo extends ChangeListInfo
    {
        /**
         * Assigns every file to the master release and reads the included project and release from
         * the path. The local path is placed under the include embedding path, followed by the
         * included project's name.
         */
        protected static class IncludeMapper extends ChangeListInfo.FileMapper
        {
            ReleaseName project;
            String      pre;
            int         len;

            public IncludeMapper(ReleaseName project)
            {
                this.project = project;
            }

            public void map(FileInfo fi)
            {
                StringTokenizer t = new StringTokenizer(fi.file, "/");
                // Set from the field before the local variable of the same name below shadows it,
                // so fi.project is the master while fi.patch names the path's project.
                fi.project = project;
                fi.depot   = t.nextToken();
                if (fi.depot != null)
                {
                    String project = t.nextToken();
                    if (project != null)
                    {
                        String release = t.nextToken();
                        if (release != null)
                        {
                            String f = t.nextToken("");
                            // The preview version names only project and release, since an include
                            // path carries no label.
                            fi.patch = new VersionName(project, release);
                            fi.local = "/" + ProjectVersionClient.include_embedding + project + f;
                            Log.log("    preview version is "+fi.patch);
                        }
                    }
                }
            }
        }

        public IncludeChangeListInfo(ReleaseName project, Change ch)
        {
            this(project, ch, null);
        }

        public IncludeChangeListInfo(
                ReleaseName project,
                Change    ch,
                HashMap   projects)
        {
            super(ch, projects, new IncludeMapper(project));
        }


        /**
         * Preview entries count as patches for menus and columns; only getType tells them apart
         * from patch entries.
         */
        public boolean isPatch()
        {
            return true;
        }

        public String getType()
        {
            return "preview";
        }
    }

}
