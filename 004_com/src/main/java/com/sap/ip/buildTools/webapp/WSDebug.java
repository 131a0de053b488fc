/*
 * Serves an admin-only HTML page for viewing and changing trace levels. A request with cmd=Set
 * first applies a new global level and any per-component levels, and then the page is rendered
 * with the current values. Each component tree from Debug is printed as indented table rows with
 * one select per component. Each select is paired with a hidden field holding its level at render
 * time, so the next submit can tell which selects changed. getDepth sizes the table before
 * printDebug and printLevels emit the rows.
 */
package com.sap.ip.buildTools.webapp;

import com.sap.ip.buildTools.misc.Debug;
import com.sap.ip.buildTools.webapp.ws.BuildOptions;
import com.sap.ip.buildTools.webapp.ws.OperationSupport;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Iterator;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class WSDebug extends HttpServlet  {
    
    /**
     * Half the columns of a component row: the name and the level select each span dl cells, so dl
     * * 2 columns sit beside the indentation.
     */
    static final int dl = 3;

    /* (non-Javadoc)
     * @see javax.servlet.http.HttpServlet#doPost(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
     */
    protected void doPost(HttpServletRequest request,
                          HttpServletResponse response)
        throws ServletException, IOException {
        // Form posts and plain requests are handled identically.
        doGet(request, response);
    }

    protected void doGet(HttpServletRequest request,
                         HttpServletResponse response)
        throws ServletException, IOException {

        boolean global = false;
        response.setContentType("text/html");
        PrintWriter  out = response.getWriter();
        
        // Stops before any page output when Users.requestRole returns false for the admin role.
        if (!Users.requestRole(request, response, "admin"))
            return;
        
        String cmd   = request.getParameter("cmd");
        String value = request.getParameter("value");

        Log.log("trace cmd=" + cmd);
        
        try {
            if (!OperationSupport.isEmpty(cmd) && cmd.equals("Set")) {
                if (!OperationSupport.isEmpty(value))
                    try {
                        // A non-numeric value is ignored, which leaves the level as it was and
                        // global false. global is true only if the level really changed.
                        int old = Debug.getLevel();
                        Debug.setLevel(Integer.parseInt(value));
                        global = old != Debug.getLevel();
                        Log.log("setting trace level " + Debug.getLevel());
                    } catch (NumberFormatException fme) {
                    }
                Enumeration e = request.getParameterNames();
                while (e.hasMoreElements()) {
                    String p = (String)e.nextElement();
                    if (p.startsWith("key/")) {
                        String dk = p.substring(4);
                        // A key named main is not updated in a request whose global level actually
                        // changed.
                        if (dk.equals("main") && global)
                            continue;
                        Debug d = Debug.getDebug(dk);
                        String nev = request.getParameter(p);
                        String old = request.getParameter("old/" + dk);
                        // Selects still showing the level recorded in their hidden old/ field are
                        // skipped, so only components the user changed are set and logged.
                        if (!OperationSupport.isEmpty(old)
                            && old.equals(nev))
                            continue;
                        d.setDebugLevel(nev);
                        Log.log("setting " + dk + " to " + d.getDebugLevel());
                    }
                }
            }
        } catch (Exception e) {
            // Any failure while applying levels is only logged, and the page is still rendered
            // with whatever levels are now in effect.
            Log.log(e);
        }

        out.println("<html>");
        out.println("<head>");
        out.println("<title>Workspace Tracing</title>");
        out.println("<LINK REL=STYLESHEET TYPE=\"text/css\" HREF=\"css/japrostyle.css\">");
        out.println("</head>");
        out.println("<body>");

        WorkspaceOverview.select(out, null, "trace.html");

        out.println("<H3>Workspace Tracing</H3>");

        out.println("<form name=\"chlevel\" action=\"trace\" method=\"post\">");
        
        out.println("<table cellspacing=\"0\" cellpadding=\"3\">");
        out.println("<tr>");
        out.println(" <td>");
        out.println(" <small>Global Trace Level</small>");
        out.println(" </td>");
        out.println(" <td>");
        out.println(" <input type=\"text\" name=\"value\" value=\"" + Debug.getLevel() + "\" size=\"40\">");
        out.println(" </td>");
        out.println("</tr>");
        out.println("<tr>");
        out.println(" <td colspan=\"2\">");
        out.println(" &nbsp;");
        out.println(" </td>");
        out.println("</tr>");
        out.println("</table>");

        Iterator i = Debug.getDebugKeys();
        if (i.hasNext()) {
            // The first pass finds the deepest component tree so that every row can be padded to
            // the same width.
            int max = 0;
            while(i.hasNext()) {
                String dk = (String)i.next();
                int m = getDepth(Debug.getDebug(dk));
                if (m > max)
                    max = m;
            }
            out.println("<table cellspacing=\"0\" cellpadding=\"3\">");
            out.println("<tr>");
            out.println(" <td colspan=\"" + (dl * 2) + "\">");
            out.println(" <h5>Trace Components</h5>");
            out.println(" </td>");
            // Pads the header row to the max + 5 columns that each component row uses.
            if (max > 1)
                out.println(" <td colspan=\"" + (max -1) + "\"></td>");
            out.println("</tr>");
            // A fresh iterator is needed because the first pass consumed the previous one.
            i = Debug.getDebugKeys();
            while(i.hasNext()) {
                String dk = (String)i.next();
                Debug d = Debug.getDebug(dk);
                printDebug(out, d, 1, max);
            }
            
            out.println("<tr>"); 
            // Closing row of empty cells beneath the component rows.
            for (int j = 0; j < max + dl * 2 - 2; j++) {
                out.println(" <td>&nbsp;</td>");
            }
            out.println("</tr>");
        }
        out.println("<tr>");
        out.println(" <td>");
        out.println(" &nbsp;");
        out.println(" </td>");
        out.println(" <td>");
        OperationSupport.formButton(request, out, "chlevel", new String[] { "Set" });
        out.println(" </td>");
        out.println("</tr>");
        out.println("</table>");

        out.println("</body>");
        out.println("</html>");
        Log.log("done");
    }

    /**
     * Emits one row for d and then recurses into its children one level deeper. A row holds depth
     * - 1 indent cells, 3 for the name, 3 for the select and max - depth trailing cells, so it is
     * always max + 5 columns wide. With max 3 and depth 2 that is 1 + 3 + 3 + 1 = 8.
     */
    void printDebug(PrintWriter out, 
                    Debug d, 
                    int depth, 
                    int max)
    {
        out.println("<tr>"); 
        if (depth > 1)
            out.println(" <td colspan=\"" + (depth - 1) + "\">&nbsp;</td>");
        out.println(" <td colspan=\"3\">");
        out.println(" <small>" + d.getName() + "</small>");
        out.println(" </td>");
        out.println(" <td colspan=\"3\">");
        printLevels(out, d);
        out.println(" </td>");
        if (depth < max)
            out.println(" <td colspan=\"" + (max - depth) + "\">&nbsp;</td>");
        out.println("</tr>"); 
        Iterator i = d.getChilds();
        while (i.hasNext()) {
            printDebug(out, (Debug)i.next(), depth + 1, max);
        }
    }
    
    void printLevels(PrintWriter out, Debug d)
    {
        // Both field names carry the component path after key/ or old/. doGet strips key/ with
        // substring(4) and rebuilds old/ from the result to find the matching value. Both values
        // go through Debug.map, so the comparison sees the level in the same form.
        out.println(" <input type=\"hidden\" name=\"old/" + d.getPath()
                    + "\" value=\"" + Debug.map(d.getDebugLevel()) + "\">");
        out.println(" <select name=\"key/" + d.getPath() + "\" size=\"1\">");
        // Offers every entry of Debug.debuglevels, with the mapped current level passed as the
        // selected value.
        for (int i = 0; i < Debug.debuglevels.length; i++){
            BuildOptions.printOption(out,
                    Debug.debuglevels[i],
                    Debug.debuglevels[i],
                    Debug.map(d.getDebugLevel()));
        }
        out.println(" </select>");
    }
    
    /**
     * Returns 1 for a component without children, and otherwise 1 plus the depth of its deepest
     * child. A root with one child that itself has one leaf child gives 3.
     */
    private int getDepth(Debug d) {
        int max = 0;
        Iterator i = d.getChilds();
        while (i.hasNext()) {
            d = (Debug)i.next();
            int m = getDepth(d);
            if (m > max)
                max = m;
        }
        return max + 1;
    }

}
