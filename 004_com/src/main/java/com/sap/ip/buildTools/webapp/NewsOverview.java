/*
 * Serves the news page as HTML: with a message id after the servlet path and no cmd it shows that
 * one message, and otherwise it shows a table of all news held in WSNews. A non-empty cmd first
 * passes a role check for "access", then "refresh" starts a system update and reloads local and
 * news data, or "remove" deletes the message named in the path, before the list is drawn.
 * Rendering the list also clears the pending flag in WSNews.
 */
package com.sap.ip.buildTools.webapp;

import com.sap.ip.buildTools.net.Message;
import com.sap.ip.buildTools.webapp.net.WSClient;
import com.sap.ip.buildTools.webapp.ws.OperationSupport;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Iterator;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 *  Display the News Overview
 *
 */
public class NewsOverview extends HttpServlet {

        /**
         * Example: "/12" with no cmd shows message 12 and returns; "/12?cmd=remove" deletes
         * message 12 and then draws the list.
         */
        protected void doGet(HttpServletRequest request, HttpServletResponse response)
		throws ServletException, IOException
	{
		response.setContentType("text/html");
		PrintWriter out = response.getWriter();

		String cmd = request.getParameter("cmd");
		String suf = request.getPathInfo();
		// Drops the leading slash, so path info "/12" becomes the id text "12".
		if (suf!=null) suf = suf.substring(1);
		if (cmd == null || cmd.equals("")) {
			if (suf!=null) {
				try {
					// A failing id parse or lookup lands in the catch and sends 400; a null
					// message sends 400 with "not found".
					Message m = WSNews.getMessage(WSNews.parseId(suf));
					if (m == null)
						response.sendError(400,"message "+suf+" not found");
					else
						printMessage(out,request,m);
				} catch(Exception e) {
					response.sendError(400,"il;egal message id: "+suf);
				}
				// Stops here so the list page is not appended after the single message page.
				return;
			}
		} else {
		    // When the role check fails, the method returns without writing a page.
		    if (!Users.requestRole(request, response, "access"))
			return;
		    if (cmd.equals("refresh")) {
		    	// trigger update of all systems
		    	Log.log("initiate update");
			// The news refresh runs after the update start and the local data reload, and before
			// the table below reads WSNews.
			WSClient.startUpdate(true);
		    	Config.loadAllLocalData();
			WSNews.refresh();
		    }
		    
		    // Only acts when an id is in the path; any exception from parsing or deleting is
		    // ignored and the list is still shown.
		    if (cmd.equals("remove") && suf!=null) {
		        try{WSNews.deleteMessage(WSNews.parseId(suf));}catch(Exception e){}
		    }


		}

		out.println("<html>");
		out.println("<head>");
		out.println("<LINK REL=STYLESHEET TYPE=\"text/css\" HREF=\"" + OperationSupport.absoluteRef(request, "css/japrostyle.css") + "\">");
		out.println("<title>Japro News Overview</title>");
		out.println("</head>");

		// Only the list view clears this flag; showing a single message leaves it as it is.
		WSNews.setPending(false);

		WorkspaceOverview.select(out,null,"news.html");

		out.println("<body>");
                out.println("<h3>Japro News Overview</h3>");
                out.println("</P>");
		if (WSNews.size() == 0) {
			out.println("There are no news!");
		} else {
		    // Becomes true once any row is marked, which makes the footnote below appear.
		    boolean match=false;
			out.println("<table class=\"tbl-fullpage-subhead\" cellspacing=\"0\" cellpadding=\"0\" width=\"100%\">");
			out.println("<thead align=\"left\" class=\"tbl-fullpage-bodydark\">");

			out.println("<tr>");
			out.println(" <th>");
			out.println("   Date");
			out.println(" </th>");
			out.println(" <th>");
			out.println("   Severity");
			out.println(" </th>");
			out.println(" <th>");
			out.println("   Title");
			out.println(" </th>");
			out.println(" <th>");
			out.println("   &nbsp");
			out.println(" </th>");
			out.println("</tr>");
			out.println("</thead>");
			out.println("<tbody class=\"tbl-fullpage-bodylight\" id=\"wlist\">");
			// Alternates row colours: the first row is white, the second is unstyled, and so on.
			boolean white=true;
			for (Iterator i=WSNews.iterator(); i.hasNext();) {
			    Message m=(Message)i.next();
			    // The same relative ref is used for the date link and, with "?cmd=remove" added,
			    // for the remove link.
			    String n="news/"+m.getKey();
				out.println("<tr " + (white?"bgcolor=\"white\" ":"") + ">");
				out.println(" <td>");
				out.println("   <a href=\""+OperationSupport.absoluteRef(request,n)+"\">"+m.getDate()+"</a>");
				out.println(" </td>");
				out.println(" <td>");
				String colb="";
				String cole="";
				String mark="";
				// Only messages whose version is specified and matches the running version get red
				// text and a "*".
				if (m.versionSpecified()) {
				    if (m.matches(Version.getVersion())) {
					colb="<font color=\"red\">";
					cole="</font>";
					mark="*";
					match=true;

				    }
				}
				out.println("   "+colb+mark+m.getSeverityString()+cole);
				out.println(" </td>");
				out.println(" <td>");
				out.println("   "+m.getTitle());
				out.println(" </td>");
                out.println(" <td>");
                out.println("   "+ OperationSupport.link(OperationSupport.absoluteRef(request,n+"?cmd=remove"),"remove"));
                out.println(" </td>");
				out.println("</tr>");
			    
			    white=!white;
			}
			out.println("</tbody></table>");
			if (match) {
			    out.println("<P>");
			    out.println("Messages marked with an (*) are relevant especially for your version of the japro environment!");
			}
		}

		out.println("<P>");

                out.println("<table>");
                out.println("<tr>");
                out.println(" <td>");
                // The Refresh button points back to this servlet with cmd=refresh.
                OperationSupport.button(request,out,OperationSupport.absoluteRef(request,"news?cmd=refresh"),"Refresh",null);
                out.println(" </td>");
                out.println("</tr>");
                out.println("</table>");

		out.println("</body>");
		out.println("</html>");


	}

    /**
     * Draws one message page, with its data printed as it is and a Delete button.
     */
    void printMessage(PrintWriter out,HttpServletRequest request,Message m) {

	out.println("<html>");
	out.println("<head>");

	out.println("<LINK REL=STYLESHEET TYPE=\"text/css\" HREF=\"" + OperationSupport.absoluteRef(request, "css/japrostyle.css") + "\">");

	out.println("<title>Message: " + m.getDate() + "</title>");
	out.println("</head>");

	WorkspaceOverview.select(out,null,"news.html");

	out.println("<body>");
	out.println("<h3>"+m.getTitle()+"</h3>");
	out.println("</P>");
	out.println("Date: "+m.getDate());
	out.println("</P>");
	out.println(m.getData());
	out.println("<P>");
	out.println("<table>");
        out.println("<tr>");
        out.println(" <td>");
        // The Delete URL "/news/<key>?cmd=remove" comes back through doGet's remove branch, which
        // then shows the list.
        OperationSupport.button(request,out,request.getContextPath()+"/news/"+m.getKey()+"?cmd=remove","Delete",null);
        out.println(" </td>");
        out.println("</tr>");
	out.println("</table>");
	out.println("</body>");
	out.println("</html>");
    }


}
