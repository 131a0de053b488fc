/*
 * Shows a pending changelist on a given server and submits the files the user picks. doGet checks
 * for the admin role, validates port, changelist and client, and loads the Change. On the first
 * display it renders an overview and a form with every file checked. When cmd is "Submit",
 * handleSubmit checks the input and then stores and submits the change, writing its own result
 * page. If the input fails the checks, the message it returns is shown above the form, and only
 * the previously selected files stay checked. Files are grouped by project through
 * Changes.getChangeListInfo, and the row shading alternates across project boundaries.
 */
package com.sap.ip.buildTools.webapp.ws.p4;

import com.telsalix.api.Change;
import com.telsalix.api.Env;
import com.telsalix.api.FileEntry;
import com.telsalix.api.PerforceException;
import com.sap.ip.buildTools.misc.DepotAccess;
import com.sap.ip.buildTools.misc.InfoDepot;
import com.sap.ip.buildTools.misc.InfoDepotAccess;
import com.sap.ip.buildTools.misc.ReleaseName;
import com.sap.ip.buildTools.webapp.Log;
import com.sap.ip.buildTools.webapp.OperationContext;
import com.sap.ip.buildTools.webapp.SortedIterator;
import com.sap.ip.buildTools.webapp.Users;
import com.sap.ip.buildTools.webapp.ws.OperationSupport;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class P4Submit extends OperationSupport {
    /**
     * Request URL plus query string, rebuilt on each doGet and used as the form action so the form
     * posts back with the same parameters.
     */
    private String requrl;

    public P4Submit (OperationContext ctx) {
        super(ctx);
    }

    public void doGet(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        response.setContentType("text/html");
        PrintWriter out = response.getWriter();

        if (!Users.requestRole(request, response, "admin")) {
            return;
        }

        requrl = request.getRequestURI();
        if (request.getQueryString() != null) {
            requrl += "?" + request.getQueryString();
        }
        Log.log("url is " + requrl);
        String cl = request.getParameter("changelist");
        String port = request.getParameter("port");
        String client = request.getParameter("client");
        // client is optional at this point; it becomes mandatory below only for the default
        // changelist.
        if (isEmpty(cl) || isEmpty(port)) {
            sendError(response, "changelist and port must be specified");
            return;
        }
        InfoDepotAccess.ServerInfo info =
            InfoDepot.get(ctx.getContext()).getServerInfo(port);
        if (info == null) {
            sendError(response, "invalid port: " + port);
            return;
        }
        Env env = new Env(DepotAccess.getEnv(ctx.getContext()));
        env.setPort(port);
        if (!isEmpty(client)) {
            env.setClient(client);
        }
        int changelist;
        // "default" maps to -1, the same sentinel handleSubmit later reads through ch.getNumber()
        // < 0.
        if (cl.equals("default")) {
            changelist = -1;
        } else {
            try {
                changelist = Integer.parseInt(cl);
            } catch (NumberFormatException nfe) {
                sendError(response, "invalid changelist format: " + cl);
                return;
            }
        }
        // Normalises cl for messages and requires a client, since the default changelist is looked
        // up through the client set on env.
        if (changelist == -1) {
            cl = "default";

            if (isEmpty(client)) {
                sendError(response, "client required for " + cl);
                return;
            }
        }
        Change ch = Change.getChange(env, changelist, true);
        if (!ch.isValid()) {
            sendError(response, "invalid changelist: " + port + ": " + cl);
            return;
        }
        // status 2: submitted
        if (ch.getStatus() == 2) {
            sendError(response, "changelist already submitted " + cl);
            return;
        }

        List selected = null;
        String message = null;
        String cmd = request.getParameter("cmd");
        // Any other cmd value, such as the form's Cancel button, redirects to the changes page
        // without touching the changelist.
        if (!isEmpty(cmd)) {
            if (!cmd.equals("Submit")) {
                response.sendRedirect(operationRef("changes"));
                return;
            }
            // Reads the checked boxes; null here means no box was checked.
            selected = getFiles("selected");
            message = handleSubmit(request, response, ch, selected);
            // null means handleSubmit already wrote a result or error page. A non-null string is a
            // validation message, and the form is rendered again with it.
            if (message == null) {
                return;
            }
        }
        Changes.ChangeListInfo ci = Changes.getChangeListInfo(ch, ctx);

        header(out);
        out.println("<title>Changelist "+escapeHtml(cl)+" for "+escapeHtml(port)+"</title>");
        out.println("</head>");
        out.println("<body>");

        out.println("<table class=\"tbl-partpage-head\" border=\"0\" "
                + "cellpadding=\"0\" cellspacing=\"0\" width=\"100%\">");
        out.println("  <tr>");
        out.println("    <td  align=\"left\" valign=\"top\" nowrap "
                + "colspan=\"2\">");
        out.println("      <h3>Changelist "+escapeHtml(cl)+" for "+escapeHtml(port)+"</h3></td>");
        out.println("  </tr>");
        out.println("  <tr>");
        out.println("    <td class=\"tbl-partpage-subhead\" "
                + "align=\"left\" valign=\"top\" nowrap colspan=\"2\">");
        out.println("      Overview</td>");
        out.println("  </tr>");
        if (message != null) {
            attr(out, "Message", message);
        }
        // Status codes 0, 1 and 2 map to labels; any other value stays "unknown".
        String status = "unknown";
        switch (ch.getStatus()) {
        case 0: status = "pending (default)"; break;
        case 1: status = "pending"; break;
        case 2: status = "submitted"; break;
        }
        attr(out, "Status", status);
        if (info != null) {
            attr(out, "Perforce Port", info.toString(),
                 portLink(info.toString()), "_blank");
            attr(out, "Perforce Client", ch.getClientName());
            attr(out, "Perforce User", ch.getUser().getId());
            attr(out, "Projects", Integer.toString(ci.projects.size()));
        }
        // A null file Vector counts as zero files, and then only "no files found" is printed in
        // place of the form.
        Vector files = ch.getFiles();
        int size = (files != null) ? files.size() : 0;
        attr(out, "Files", Integer.toString(size));
        out.println("  <tr>");
        out.println("    <td  align=\"left\" valign=\"top\" nowrap "
                + "colspan=\"2\">");
        out.println("      &nbsp;</td>");
        out.println("  </tr>");
        out.println("<table>");

        if (size > 0) {
            out.println("  <p>");
            // The action keeps the original query string, so changelist, port and client come back
            // together with the form fields.
            out.println("  <form name=\"submitfiles\" action=\""+escapeHtml(requrl)+"\" method=\"POST\">");
            String d = ch.getDescription();
            if (isEmpty(d)) {
                d = "";
            }
            // The placeholder text is blanked so the user must type a real description before
            // handleSubmit accepts the form.
            if (d.equals("<enter description here>")) {
                d = "";
            }
            out.println("  <h5>Description</h5>");
            out.println("<textarea name=\"description\" rows=\"10\" cols=\"50\">");
            out.println(escapeHtml(d));
            out.println("</textarea>");
            out.println("  <h5>Projects and Files</h5>");
            out.println("<table class=\"tbl-fullpage-subhead\" border=\"0\" cellspacing=\"0\" cellpadding=\"2\" width=\"100%\">");
            out.println("  <thead><tr align=\"left\">");
            out.println("    <th>Project</th>");
            out.println("    <th>File name</th>");
            out.println("    <th>Action</th>");
            out.println("    <th>&nbsp</th>");
            out.println("  </tr></thead>");
            out.println("  <tbody class=\"tbl-fullpage-bodylight\" id=\"plist\">");
            // Projects are listed in sorted order; row tracks the current shading parity across
            // all projects.
            Iterator projectIt = new SortedIterator(ci.projects.keySet().iterator());
            int row = 0;
            while (projectIt.hasNext()) {
                ReleaseName rn = (ReleaseName)projectIt.next();
                // print returns the flipped shading after its last file, so row advances only when
                // a project had an odd number of files. For example, row 0 with 3 files returns
                // true, which differs from false, so row becomes 1 and the next project starts
                // white.
                if (print (out, rn, ci, selected, row%2 == 1) != (row%2 == 1)) {
                    row++;
                }
            }
            out.println("  </tbody>");
            out.println("</table>");
            formButton(out, "submitfiles", new String[] {"Submit", "Cancel"});
            out.println("</form>");
        } else {
            out.println("no files found");
        }
        out.println("</body>");
        out.println("</html>");
    }

    /**
     * Writes one table row per file of project rn in sorted order, naming the project only on its
     * first row. Returns the shading value for the row that would come next.
     */
    public boolean print (PrintWriter out, ReleaseName rn,
                          Changes.ChangeListInfo ci, List selected, boolean white) {
        boolean flag = true;
        Iterator fileIt = new SortedIterator(((List)ci.projects.get(rn)).iterator());
        while (fileIt.hasNext()) {
            Changes.FileInfo fi = (Changes.FileInfo)fileIt.next();
            out.println("<TR "+(white?" bgcolor=\"white\"":"")+">");
            white = !white;
            if (flag) {
                flag = false;
                out.println("    <TD>"+projectReleaseLink(rn)+"</TD>");
            } else {
                out.println("    <TD>&nbsp</TD>");
            }
            out.println("    <TD>"+projectFileLink(rn, fi.local)+"</TD>");
            out.println("    <TD>"+fi.action+"</TD>");
            // On the first display (selected is null) every file is checked. After a failed
            // submit, only the files the user had selected are checked.
            boolean issel = (selected != null) ? selected.contains(fi.file) : true;
            out.println(" <TD>"+
                        "<input type=\"checkbox\" name=\"selected\" value=\""+
                        escapeHtml(String.valueOf(fi.file))+"\""+(issel?" checked":"")+
                        ">"+"</TD>");
        }
        return white;
    }

    /**
     * Links to the "project" operation with the release's project and release names as parameters,
     * using name.toString() as the link text.
     */
    public String projectReleaseLink (ReleaseName name) {
        return link(operationRef("project?project="+name.getProjectName()+
                                 "&release="+name.getReleaseName()), name.toString());
    }

    /**
     * Reads from octx's parameter map rather than the request. A String[] becomes a fixed-size
     * list view, a single non-empty String becomes a one-element list, and an empty or missing
     * value gives null.
     */
    private List getFiles(String param) {
        Object v = octx.getParameterMap().get(param);
        List files;
        if (v instanceof String[]) {
            files = Arrays.asList((String[])v);
        } else {
            String s = (String)v;
            if (isEmpty(s)) {
                return null;
            }
            files = new ArrayList();
            files.add(s);
        }
        return files;
    }

    /**
     * Returns a message string when the input is rejected, so doGet shows the form again. Returns
     * null once it has written a success or error page itself.
     */
    public String handleSubmit (HttpServletRequest request, HttpServletResponse response,
                                Change ch, List selected) throws IOException {
        if (selected == null || selected.isEmpty()) {
            return "no file selected";
        }
        String d = octx.getParameter("description");
        if (isEmpty(d)) {
            return "please type a desription";
        }
        // Logs each description line separately; the description is passed unchanged to the
        // Change.
        BufferedReader reader = new BufferedReader(new StringReader(d));
        try {
            String line;
            while (null != (line = reader.readLine())) {
                Log.log("desc: " + line);
            }
        } catch (java.io.IOException ioe) {
        }
        Vector entries = new Vector();
        Iterator iter = selected.iterator();
        while (iter.hasNext()) {
            String sel = (String) iter.next();
            Log.log("selected: " + sel);
            // Each selected value is a file name taken from the checkbox values, used as given to
            // build a FileEntry on the change's Env.
            entries.add(new FileEntry(ch.getEnv(), sel));
        }
        // Replaces the change's file list with only the selected files before submitting.
        ch.setFiles(entries);
        ch.setDescription(d);
        StringBuffer sb = new StringBuffer();
        try {
            // The default changelist (negative number) is submitted directly. A numbered
            // changelist is stored first so that the new file list and description are saved, and
            // then submitted; both outputs are shown.
            if (ch.getNumber() < 0) {
                sb.append(ch.submit());
            } else {
                sb.append(ch.store());
                sb.append(ch.submit());
            }
            // Splits the combined output into lines for the message page, which links onward to
            // "changes".
            sendMessage(response, asList(sb.toString()), "changes");
            return null;
        } catch (PerforceException e) {
            List err = new ArrayList();
            err.add("perforce error: " + e);
            err.add("please use perforce frontend directly");
            sendError(response, err, "changes");
            return null;
        }

    }

    /**
     * Splits s with readLine, so \n, \r and \r\n all end a line and no terminators remain; an
     * empty string gives an empty list.
     */
    public static List asList (String s) {
        List list = new ArrayList();
        BufferedReader reader = new BufferedReader(new StringReader(s));
        try {
            String line;
            while (null != (line = reader.readLine())) {
                list.add(line);
            }
        } catch (java.io.IOException ioe) {
        }
        return list;
    }

    /**
     * Replaces the five HTML-special characters with entities, e.g. "a<b" becomes "a&lt;b"; null
     * becomes the empty string.
     */
    private static String escapeHtml (String s) {
        if (s == null) {
            return "";
        }
        StringBuffer sb = new StringBuffer(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
            case '&': sb.append("&amp;"); break;
            case '<': sb.append("&lt;"); break;
            case '>': sb.append("&gt;"); break;
            case '"': sb.append("&quot;"); break;
            case '\'': sb.append("&#39;"); break;
            default: sb.append(c);
            }
        }
        return sb.toString();
    }

    public static final int MAIN = 0;
    public static final int SUB = 1;

}
