/*
 * Serves a page that lists the Perforce clients belonging to the current workspace and lets the
 * user delete selected clients or the whole workspace. Each request rebuilds the servers map from
 * scratch. scanServer(si) derives a name prefix from the workspace client on every used server.
 * scanInfoDepot collects PATCH- clients on the info depot's server. Only clients owned by the
 * server's user are kept. doGet first runs an optional Cleanup or Delete command, rescans, and
 * then renders a summary, any messages and a table grouped by server through the two print
 * overloads, whose boolean return carries the alternating row colour.
 */
package com.sap.ip.buildTools.webapp.ws.p4;

import com.telsalix.api.Client;
import com.telsalix.api.Env;
import com.sap.ip.buildTools.misc.Context;
import com.sap.ip.buildTools.misc.InfoDepot;
import com.sap.ip.buildTools.misc.InfoDepotAccess;
import com.sap.ip.buildTools.misc.ReleaseName;
import com.sap.ip.buildTools.misc.Update;
import com.sap.ip.buildTools.webapp.Data;
import com.sap.ip.buildTools.webapp.Log;
import com.sap.ip.buildTools.webapp.OperationContext;
import com.sap.ip.buildTools.webapp.SortedIterator;
import com.sap.ip.buildTools.webapp.ws.OperationSupport;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class Clients extends OperationSupport {

    /*---------------------------------------------------------*\
     |  subclasses
    \*---------------------------------------------------------*/

    private static class Server {
        Env env;
        InfoDepotAccess.ServerInfo si;
        ArrayList clients;

        Server(InfoDepotAccess.ServerInfo si, Context ctx)
        {
            this.si = si;
            this.clients = new ArrayList();
            this.env = si.getEnv(ctx);
        }

        void addClient(Client c)
        {
            clients.add(c);
        }

        Iterator clients()
        {
            return clients.iterator();
        }

        Env getEnv()
        {
            return env;
        }
    }


    /*---------------------------------------------------------*\
     |  constructor
    \*---------------------------------------------------------*/

    public Clients(OperationContext ctx)
    {
        super(ctx);
    }

    /*---------------------------------------------------------*\
     |  scan for perforce clients
    \*---------------------------------------------------------*/

    private HashMap servers = new HashMap(); // ServerInfo => Server

    /**
     * Walks every client on the server and keeps those whose name starts with prefix, or equals
     * prefix without its trailing dash, and whose owner equals the Env user; for prefix "ws-" both
     * "ws-1" and "ws" match. Hits are appended to the server's existing holder if the map already
     * has one, so scans of the same server within one request accumulate, while the returned count
     * covers only this call.
     */
    private int scanServer(InfoDepotAccess.ServerInfo si, String prefix)
    {
        String eq = null;
        // Only a prefix ending in a dash yields the exact-name alternative; otherwise eq stays
        // null and the equality test is skipped.
        if (prefix.endsWith("-")) {
            eq = prefix.substring(0, prefix.length() - 1);
        }
        Server s = (Server)servers.get(si);
        // A fresh holder is not put into the map here; it is stored at the end only if it
        // collected at least one client.
        if (s == null) {
            s = new Server(si, ctx.getContext());
        }
        String user = si.getEnv(ctx.getContext()).getUser();
        Log.log("scanning server " + si + " for client prefix " + prefix
                + " and user " + user);
        int count = 0;
        for (Iterator i = Client.getClientIterator(si.getEnv(ctx.getContext()));
             i.hasNext(); ) {
            Client c = (Client)i.next();
            if (c.getName().startsWith(prefix)
                || (eq != null && eq.equals(c.getName()))) {
                // Every name match is synced and logged, including ones rejected afterwards for
                // having a different owner.
                c.sync();
                Log.log("  found matching client " + c.getName() + " owner "
                        + c.getOwner());
                if (user.equals(c.getOwner())) {
                    s.addClient(c);
                    Log.log("  found client " + c.getName());
                    count++;
                }
            }
        }
        Log.log("server " + si + " done");
        // Storing or removing by result keeps every Server in the map non-empty, which doGet
        // relies on when it reports the server count and decides whether to draw the table.
        if (!s.clients.isEmpty()) {
            servers.put(si, s);
        } else {
            servers.remove(si);
        }
        return count;
    }

    /**
     * Reports whether the current scan collected a client of that name for the server; a server
     * absent from the map gives false. The Cleanup branch uses it so a posted selection is acted
     * on only when it names a client the scan found for that port.
     */
    private boolean isListed(InfoDepotAccess.ServerInfo si, String client)
    {
        Server s = (Server)servers.get(si);
        if (s == null) {
            return false;
        }
        for (Iterator i = s.clients(); i.hasNext(); ) {
            if (client.equals(((Client)i.next()).getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Takes the workspace client on this server as the base: if it exists and is valid, clients
     * named with it plus a dash are collected, and through the dash rule the client itself as
     * well. A null lookup is logged and an invalid client skipped, and both return 0.
     */
    private int scanServer(InfoDepotAccess.ServerInfo si)
    {
        String client = ctx.getClient();
        Client c = Client.getClient(si.getEnv(ctx.getContext()), client);
        if (c != null) {
            if (c.isValid()) {
                String prefix = client + "-";
                return scanServer(si, prefix);
            }
        } else {
            Log.log("no client set for workspace?");
        }
        return 0;
    }

    /**
     * Scans the info depot's server for patch clients; for workspace client ws the prefix is
     * PATCH-ws-, so PATCH-ws itself matches too. If that ServerInfo is already a key from the
     * used-server scan, the hits join the existing holder.
     */
    private int scanInfoDepot(InfoDepot id)
    {
        InfoDepotAccess.ServerInfo si = id.getServerInfo();
        String client = ctx.getClient();
        String prefix = "PATCH-" + client + "-";
        return scanServer(si, prefix);
    }

    /*---------------------------------------------------------*\
     |  operation
    \*---------------------------------------------------------*/

    public void doGet(HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException
    {
        InfoDepot id = InfoDepot.get(ctx.getContext());
        String cmd = request.getParameter("cmd");
        String f = request.getParameter("form");
        // Checkboxes appear only for form=true; any cmd, including Cancel, resets form to false
        // below so the page returns to its read-only view.
        boolean form = !isEmpty(f) && f.equals("true");
        Vector msgs = new Vector();
        if (!isEmpty(cmd)) {
            if (cmd.equals("Cleanup")) {
                String[] todo = request.getParameterValues("selected");
                if (todo != null) {
                    // The map is rebuilt before deleting, in the same order as the scan below, so
                    // isListed checks the selection against the servers' present state.
                    servers.clear();
                    for (Iterator i = id.usedServers(); i.hasNext(); ) {
                        scanServer((InfoDepotAccess.ServerInfo)i.next());
                    }
                    scanInfoDepot(id);
                }
                for (int i = 0; todo != null && i < todo.length; i++) {
                    // Each selected value is written by the client row checkbox as server text, a
                    // slash and the client name; the part before the first slash is looked up as a
                    // port. For "srv/ws-a" that gives port srv and client ws-a, and ix > 0 rejects
                    // values without a slash or with nothing before it.
                    int ix = todo[i].indexOf('/');
                    if (ix > 0) {
                        String port = todo[i].substring(0, ix);
                        String client = todo[i].substring(ix+1);
                        InfoDepotAccess.ServerInfo si = id.getServerInfo(port);
                        if (si != null && isListed(si, client)) {
                            Client c = Client.getClient(si.getEnv(ctx.getContext()), 
                      					  client);
                            if (c.isValid()) {
                                msgs.add("*** deleting client " + todo[i]);
                                // The messages returned by delete() are shown on the resulting
                                // page.
                                msgs.addAll(c.delete());
                            } else {
                                msgs.add("*** client " + todo[i] + " is not valid");
                            }
                        }
                    }
                }
            }
            form = false;
        }
        int count = 0;
        // Scanning again after a cleanup makes the counts and the table show the state after the
        // deletions.
        servers.clear();
        for (Iterator i = id.usedServers(); i.hasNext(); ) {
            InfoDepotAccess.ServerInfo si = (InfoDepotAccess.ServerInfo)i.next();
            count += scanServer(si);
        }
        count += scanInfoDepot(id);
        response.setContentType("text/html");
        PrintWriter out = response.getWriter();
        if (!isEmpty(cmd) && cmd.equals("Delete")) {
            //
            // full delete of all clients and the workspace
            //
            for (Iterator i = servers.keySet().iterator(); i.hasNext(); ) {
                InfoDepotAccess.ServerInfo si = (InfoDepotAccess.ServerInfo)i.next();
                Server s = (Server)servers.get(si);
                // Clients are deleted in sorted order, each shown as its own Env port, a slash and
                // its name.
                for (Iterator j = new SortedIterator(s.clients()); j.hasNext(); ) {
                    Client c = (Client)j.next();
                    String n = c.getEnv().getPort() + "/" + c.getName();
                    if (c.isValid()) {
                        msgs.add("*** deleting client " + n);
                        msgs.addAll(c.delete());
                    } else {
                        msgs.add("*** client " + n + " is not valid");
                    }
                }
            }
            msgs.add("*** deleting workspace " + ctx.getName()
                     + ": " + ctx.getDepotRoot()
                     + ", " + ctx.getResultRoot());
            // The workspace is deleted after every client has been tried, whether or not single
            // client deletions reported problems, and the reply is a message page linking back to
            // the overview instead of the table.
            Data.deleteWorkspace(ctx, true);
            sendMessage(response, msgs, absoluteRef("overview"));
            return;
        }
        header(out);
        out.println("<title>Client Overview</title>");
        out.println("</head>");
        out.println("<body>");
        out.println("<table class=\"tbl-partpage-head\" border=\"0\" "
                    + "cellpadding=\"0\" cellspacing=\"0\" width=\"100%\">");
        out.println("  <tr>");
        out.println("    <td  align=\"left\" valign=\"top\" nowrap colspan=\"2\">");
        out.println("      <h3>Client Overview for " + ctx.getName() + "</h3></td>");
        out.println("  </tr>");
        out.println("  <tr>");
        out.println("    <td class=\"tbl-partpage-subhead\" "
                    + "align=\"left\" valign=\"top\" "
                    + "nowrap colspan=\"2\">");
        out.println("      Overview</td>");
        out.println("  </tr>");
        //
        // overview info
        //
        int size = msgs.size();
        // This counts map entries, that is servers with at least one matching client, not the
        // number of used servers.
        attr(out, "Number of Perforce Servers", Integer.toString(servers.size()));
        attr(out, "Number of Clients", Integer.toString(count));
        if (size > 0) {
            attr(out, "Messages", Integer.toString(size));
        }
        out.println("  <tr>");
        out.println("    <td  align=\"left\" valign=\"top\" nowrap colspan=\"2\">");
        out.println("      &nbsp;</td>");
        out.println("  </tr>");
        out.println("<table>");
        //
        // messages
        //
        Iterator i = msgs.iterator();
        // The messages block is written only when a command produced output.
        if (i.hasNext()) {
            out.println("  <p>");
            out.println("  <h5>Messages</h5>");
            while (i.hasNext()) {
                out.println(i.next().toString() + "<br>");
            }
        }
        //
        // list of clients
        //
        i = servers.keySet().iterator();
        if (i.hasNext()) {
            out.println("  <p>");
            // In form mode the table sits inside a POST form back to this servlet, and each client
            // row gets a checkbox named selected which the Cleanup branch reads.
            if (form) {
                out.println("  <form name=\"cleanup\" action=\"clients\" method=\"POST\">");
            }
            out.println("<table class=\"tbl-fullpage-subhead\" border=\"0\" "
                        + "cellspacing=\"0\" cellpadding=\"2\" "
                        + "width=\"100%\">");
            out.println("  <thead><tr align=\"left\">");
            out.println("    <th>Server</th>");
            out.println("    <th>Client</th>");
            out.println("    <th>Host</th>");
            out.println("    <th>Description</th>");
            out.println("  </tr></thead>");
            out.println("  <tbody class=\"tbl-fullpage-bodylight\" id=\"plist\">");
            // The flag is passed through every print call so colours alternate across server and
            // client rows alike.
            boolean white = true;
            while (i.hasNext()) {
                InfoDepotAccess.ServerInfo si = (InfoDepotAccess.ServerInfo)i.next();
                white = print(out, si, form, white);
                Server s = (Server)servers.get(si);
                for (Iterator j = new SortedIterator(s.clients()); j.hasNext(); ) {
                    Client c = (Client)j.next();
                    white = print(out, si, c, form, white);
                }
            }
            out.println("  </tbody>");
            out.println("</table>");
            if (form) {
                formButton(out, "cleanup", new String[] { "Cleanup", "Cancel" });
                out.println("  </form>");
            } else {
                out.println("<table cellspacing=\"0\" cellpadding=\"3\">");
                out.println("  <tr>");
                out.println("  <td>");
                // This button only reloads the page with form=true to show checkboxes; deletion
                // happens on the next request, when Cleanup is posted with selections.
                button(out, "clients?form=true", "Cleanup");
                out.println("  </td>");
                Update upd = ctx.getUpdate();
                // Delete Workspace is offered only while the update's source list is empty, here
                // and in the no-clients branch.
                if (upd.sourceList().size() == 0) {
                    out.println("  <td>");
                    button(out, "clients?cmd=Delete", "Delete Workspace");
                    out.println("  </td>");
                }
                out.println("  </tr>");
                out.println("</table>");
            }
        } else {
            //
            // no clients
            //
            out.println("  <p>");
            out.println("no clients found");
            out.println("  <p>");
            Update upd = ctx.getUpdate();
            if (upd.sourceList().size() == 0) {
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
     * Writes a heading row for a server with its label across two columns, its host name and its
     * description, using a non-breaking space for a null description; the colour flag is flipped
     * and returned.
     */
    boolean print(PrintWriter out, InfoDepotAccess.ServerInfo si, boolean form, boolean white)
    {
        out.println("<TR " + (white ? " bgcolor=\"white\"" : "") + ">");
        white = !white;
        out.println("<TD colspan=\"2\">" + si.getLabel() + "</TD>");
        out.println("<TD>" + si.getHostName() + "</TD>");
        String desc = si.getDescription();
        if (desc == null) {
            desc = "&nbsp;";
        }
        out.println("<TD>" + desc + "</TD>");
        out.println("</TR>");
        return white;
    }

    /**
     * Parses a client named prefix, workspace client, dash, a, dash, b into ReleaseName(a, b),
     * splitting at the first dash after the prefix. For workspace client ws and prefix PATCH-,
     * PATCH-ws-app-1.0 yields ("app", "1.0"), and b keeps any further dashes. It returns null when
     * the prefix does not match or the first part is empty or not followed by a dash.
     */
    private ReleaseName getProject(Client c, String prefix)
    {
        String n = c.getName();
        prefix = prefix + ctx.getClient() + "-";
        if (n.startsWith(prefix)) {
            n = n.substring(prefix.length());
            int ix = n.indexOf('-');
            if (ix > 0) {
                return new ReleaseName(n.substring(0, ix), n.substring(ix + 1));
            }
        }
        return null;
    }

    boolean print(PrintWriter out, InfoDepotAccess.ServerInfo si, Client c, boolean form, boolean white)
    {
        String desc = c.getDescription();
        // A fallback description is built only when the client has none: master for the workspace
        // client itself, patch if it parses with PATCH-, preview if it parses with no extra
        // prefix, otherwise empty.
        if (isEmpty(desc)) {
            if (c.getName().equals(ctx.getClient())) {
                desc = "master client for perforce server " + si;
            } else {
                ReleaseName r = getProject(c, "PATCH-");
                if (r != null) {
                    desc = "patch client for master project " + r;
                }  else {
                    r = getProject(c, "");
                    if (r != null) {
                        desc = "preview client for master project " + r;
                    } else {
                        desc = "";
                    }
                }
            }
        }
        out.println("<TR " + (white ? " bgcolor=\"white\"" : "") + ">");
        white = !white;
        if (form) {
            // The value is si.toString(), a slash and the client name, which the Cleanup branch
            // splits at the first slash; every box starts checked.
            out.println(" <TD><input type=\"checkbox\" name=\"selected\" value=\""
                        + si.toString() + "/" + c.getName() + "\" checked>");
        } else {
            out.println("<TD>&nbsp</TD>");
        }
        out.println("<TD colspan=\"2\">" + c.getName() + "</TD>");
        out.println("<TD>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" + desc + "</TD>");
        out.println("</TR>");
        return white;
    }
}
