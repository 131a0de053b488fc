/*
 * Servlet that lists all workspaces as an HTML table once the caller has passed the "access" role
 * check. init starts the Scheduler, Server and ProjectDB, and destroy shuts them down together
 * with Log. A cmd=refresh parameter reloads Data and starts a server update before the page is
 * rendered. The static select helpers emit a script that tells the "WSTopFrame" frame which
 * workspace and help page to show and how many news items are pending. asString, jsEscape and
 * htmlEscape make names safe to embed in script code and in markup.
 */
package com.sap.ip.buildTools.webapp;

import com.sap.ip.buildTools.webapp.cons.ProjectDB;
import com.sap.ip.buildTools.webapp.net.Server;
import com.sap.ip.buildTools.webapp.ws.OperationSupport;
import com.sap.ip.buildTools.webapp.ws.op.Scheduler;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Iterator;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

// Overview of all Workspaces available
public class WorkspaceOverview extends HttpServlet {
  public void init(ServletConfig cfg) throws ServletException {
    super.init(cfg);
    Scheduler.startup();
    Server.startup();
    ProjectDB.startup();
  }

  /**
   * Builds the script in a buffer and prints it with a single println.
   */
  public static void select(final PrintWriter out, final String name) {
    StringBuffer sb=new StringBuffer();
    select(sb, name);
    out.println(sb);
  }

  public static void select(final PrintWriter out, final String name,
                            final String help)
  {
    StringBuffer sb=new StringBuffer();
    select(sb, name, help);
    out.println(sb);
  }

  public static void select(final StringBuffer out, final String name) {
    select(out, name, null);
  }

  public static String asString(final String s) {
    if(s==null) return "null";
    return "\""+jsEscape(s)+"\"";
  }

  private static String jsEscape(final String s) {
    StringBuffer sb=new StringBuffer();
    for(int i=0; i<s.length(); i++) {
      char c=s.charAt(i);
      if(c=='\\') sb.append("\\\\");
      else if(c<0x20 || c=='"' || c=='\'' || c=='<' || c=='>' || c=='&'
              || c==0x2028 || c==0x2029) {
        String h=Integer.toHexString(c);
        sb.append("\\u");
        for(int j=h.length(); j<4; j++) sb.append('0');
        sb.append(h);
      }
      else sb.append(c);
    }
    return sb.toString();
  }

  /**
   * Replaces the five characters that are special in HTML text and in quoted attributes with
   * entities.
   */
  private static String htmlEscape(final String s) {
    StringBuffer sb=new StringBuffer();
    for(int i=0; i<s.length(); i++) {
      char c=s.charAt(i);
      switch(c) {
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

  /**
   * Defines selectWorkspace(n,h) in the page, calls it at once, and then sends WSNews.pending() to
   * setNews. The checks on frame count and frame name let the page work without the frame set.
   */
  public static void select(final StringBuffer out, final String name,
                            final String help)
  {
    out.append("<script>\n");
    out.append("   function selectWorkspace(n,h)\n");
    out.append("   {\n");
    out.append("     if (parent.frames.length>0) {\n");
    out.append("       if (parent.frames[\"WSTopFrame\"]!=null) {\n");
    out.append("         parent.frames[\"WSTopFrame\"].setContextAndHelp(n,h);\n");
    out.append("       }\n");
    out.append("     }\n");
    out.append("   }\n");
    out.append(" selectWorkspace("+asString(name)+","+asString(help)+")\n");
    out.append(" if (parent.frames.length>0) {\n");
    out.append("   if (parent.frames[\"WSTopFrame\"]!=null) {\n");
    out.append("     parent.frames[\"WSTopFrame\"].setNews("+WSNews.pending()+");\n");
    out.append("   }\n");
    out.append(" }\n");
    out.append("</script>\n");
  }

 /**
  * Processes the GET request.
  *
  * @param request Servlet request.
  * @param response Servlet response.
  * @exception ServletException
  * @exception IOException
  */
  protected void doGet(HttpServletRequest request,
                       HttpServletResponse response)
        throws ServletException, IOException
  {
    response.setContentType("text/html");
    PrintWriter out = response.getWriter();

    // Renders nothing further when requestRole returns false.
    if(!Users.requestRole(request, response, "access"))
      return;

    // Only "refresh" has an effect, and any other command is ignored. The reload runs before the
    // listing, so the table shows the reloaded Data.
    String cmd=request.getParameter("cmd");
    if (cmd!=null && (!cmd.equals("")))
    {
      if(cmd.equals("refresh")) {
        Data.loadDB();
        Log.log("initiate update");
        Server.startUpdate();
      }
    }

    out.println("<html>");
    out.println("<head>");
    out.println("<LINK REL=STYLESHEET TYPE=\"text/css\" HREF=\"css/japrostyle.css\">");

    out.println("<title>Workspace List</title>");
    out.println("</head>");

    // The null name clears the workspace selection in the top frame, and overview.html is given as
    // the help page.
    select(out, null, "overview.html");

    out.println("<body>");

      out.println("<h1>List of all Workspaces</h1>");
      out.println("</P>");
      if (Data.size()==0)
      {
        out.println("There are no workspaces defined!");
      }
      else
      {
        out.println("<table class=\"tbl-fullpage-subhead\" cellspacing=\"0\" cellpadding=\"0\" width=\"100%\">");
        out.println("<thead align=\"left\" class=\"tbl-fullpage-bodydark\">");
        out.println("<tr>");
        out.println(" <th>");
        out.println("   Name");
        out.println(" </th>");
        out.println(" <th>");
        out.println("   Directory");
        out.println(" </th>");
        out.println("</tr>");
        out.println("</thead>");
        out.println("<tbody class=\"tbl-fullpage-bodylight\" id=\"wlist\">");

        Iterator i = new SortedIterator(Data.workspaceNames());
        // Rows alternate, and the first row gets a white background.
        boolean white = true;

        while (i.hasNext())
        {
          String n = (String)i.next();

          out.println("<tr "+(white?"bgcolor=\"white\" ":"")+">");

          out.println(" <td>");
          // The name is HTML-escaped in the href and link text. It is JS-escaped inside the
          // single-quoted onClick argument, where an escaped ' cannot end the string.
          out.println("   <a href=\"ws/"+htmlEscape(n)+"/overview\" onClick=\"selectWorkspace('"+jsEscape(n)+"')\">"+htmlEscape(n)+"</A>");
          out.println(" </td>");

          out.println(" <td>");
          // Links files/ws/<name> and shows the workspace directory as its text.
          out.println("   "+OperationSupport.link("files/ws/"+n,Data.getWorkspacePath(n)));
          out.println(" </td>");
          out.println("</tr>");

          white = !white;
        }

        // end list of workspaces
        out.println("</tbody></table>");
      }

    out.println("<P>");
    out.println("<table>");
    out.println("<tr>");
    out.println(" <td>");
    OperationSupport.button(request, out, "create", "Add new workspace", null);
    out.println(" </td>");
    out.println(" <td>");
    // Re-requests this servlet with cmd=refresh, which triggers the reload branch above.
    OperationSupport.button(request, out, "overview?cmd=refresh", "Refresh", null);
    out.println(" </td>");
    out.println("</tr>");
    out.println("</table>");
    out.println("</body>");
    out.println("</html>");
  }

  /**
   * Shuts down the services started in init, and also Log.
   */
  public void destroy() {
    System.out.println("****** shutdown workspace server ********");
    Scheduler.shutdown();
    Log.shutdown();
    Server.shutdown();
    ProjectDB.shutdown();
  }
}
