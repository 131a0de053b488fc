/*
 * Handles the "add" operation for a japro release. With no release parameter it answers with an
 * input form. A release the context already knows is refused with an error page. Any other release
 * goes to the update path inherited from Update.
 */
package com.sap.ip.buildTools.webapp.japro;

import com.sap.ip.buildTools.webapp.OperationContext;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Installs a japro release that is not installed yet: without a release a form asks for it,
 * otherwise its build environment is downloaded like an update.
 */
public class Add extends Update {

  public Add (OperationContext ctx) {
      super(ctx);
  }

  public void doGet (HttpServletRequest request, HttpServletResponse response)
    throws ServletException, IOException
  {
    response.setContentType("text/html");
    String release = octx.getParameter("release");
    // The form sends the entered name as the "release" parameter by GET to the same "add"
    // operation, so the second request reaches the checks below.
    if (isEmpty(release)) {
      PrintWriter out = response.getWriter();
      header(out, "");
      out.println("<title>Install new japro release</title>");
      out.println("</head>");
      out.println("<body>");
      out.println("<h3>Install new japro release</h3>");
      out.println("<form name=\"add\" action=\"" + operationRef("add") + "\" method=\"get\">");
      out.println("Release: <input type=\"text\" name=\"release\">");
      out.println("<input type=\"submit\" value=\"Install\">");
      out.println("</form>");
      out.println("</body>");
      out.println("</html>");
      return;
    }
    // A non-null getRelease result means the release is installed, and the request ends with an
    // error page before any update starts.
    if (ctx.getRelease(release) != null) {
      sendError(response, "release " + escapeHtml(release) + " already installed.");
      return;
    }
    update(release, response);
  }

  /**
   * Maps the five HTML-special characters to entities so the user-typed release name appears as
   * text in the error page. For example "a<b" becomes "a&lt;b", and every other character is
   * copied.
   */
  private static String escapeHtml(String s)
  {
    StringBuffer b = new StringBuffer(s.length());
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      switch (c) {
        case '<': b.append("&lt;"); break;
        case '>': b.append("&gt;"); break;
        case '&': b.append("&amp;"); break;
        case '"': b.append("&quot;"); break;
        case '\'': b.append("&#39;"); break;
        default: b.append(c);
      }
    }
    return b.toString();
  }
}
