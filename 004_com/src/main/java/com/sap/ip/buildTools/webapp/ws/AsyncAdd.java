/*
 * Drives an interactive web flow for adding project releases. It shows either a blank form for one
 * project, or a computed list of required projects that still lack a master, shown as checkboxes.
 * check dispatches on the cmd parameter, and only Add passes the request on to the inherited
 * check. For an interactive Add, the checked entries are first folded into a comma-separated
 * projects parameter. The selection page posts back to requrl, the URL of the current request, so
 * follow-up commands return here.
 */
package com.sap.ip.buildTools.webapp.ws;

import com.sap.ip.buildTools.misc.Dependencies;
import com.sap.ip.buildTools.misc.ProjectIncludeInfo;
import com.sap.ip.buildTools.misc.ReleaseName;
import com.sap.ip.buildTools.misc.Settings;
import com.sap.ip.buildTools.misc.Update;
import com.sap.ip.buildTools.misc.VersionName;
import com.sap.ip.buildTools.webapp.Log;
import com.sap.ip.buildTools.webapp.OperationContext;
import com.sap.ip.buildTools.webapp.SortedIterator;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Check and possible add a project.
 *
 */
public class AsyncAdd extends OperationWrapper {

  /**
   * URL of the request being handled, including its query string. It is set at the start of check
   * and used as the form action of the selection page.
   */
  protected String requrl;

  public AsyncAdd (OperationContext ctx) {
      // Loads the step class by name on first construction and caches it in the static field, so
      // later instances reuse the same Class.
      super(ctx, addStepClass==null ? (addStepClass = classForName("com.sap.ip.buildTools.webapp.ws.op.steps.AddStep")) : addStepClass);
  }


  /**
   * Renders the selection page: an overview block, hidden fields that carry ns, nr, project,
   * release and list into the next request, and one row per project. A negative ns or nr hides
   * that count and its hidden field. Each row submits its value in selected only when checked, and
   * always in projects, so Select All can redraw the full list with every box checked.
   */
  private void printSelection (PrintWriter out, int ns, int nr, 
                               List newprojects, 
                               boolean checked, String type)
  {
    String project = octx.getParameter("project");
    String release = octx.getParameter("release");
    String listname = octx.getParameter("list");
    
    header(out);
    out.println("<title>Adding Required Projects</title>");
    out.println("</head>");
    out.println("<body>");
    out.println("<table class=\"tbl-partpage-head\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" width=\"100%\">");
    out.println("  <tr>");
    out.println("    <td  align=\"left\" valign=\"top\" nowrap colspan=\"2\">");
    out.println("      <h3>Adding Required Projects</h3></td>");
    out.println("  </tr>");

    out.println("  <tr>");
    out.println("    <td class=\"tbl-partpage-subhead\" align=\"left\" valign=\"top\" nowrap colspan=\"2\">");
    out.println("      Overview</td>");
    out.println("  </tr>");
    
    attr (out, "Project", project);
    attr (out, "Release", release);
    attr (out, "List name", listname);

    if (ns >= 0)
      attr (out, "Number of Basis Depot Projects", Integer.toString(ns));
    if (nr >= 0)
      attr (out, "Number of Required Projects", Integer.toString(nr));

    out.println("  <tr>");
    out.println("    <td  align=\"left\" valign=\"top\" nowrap colspan=\"2\">");
    out.println("      <h5>&nbsp;</h5></td>");
    out.println("  </tr>");
    out.println("<table>");


    out.println("  <form name=\"addprojects\" action=\"" + escape(requrl) + "\" method=\"POST\">");
    out.println("    <input type=\"hidden\" name=\"interactive\" value=\"true\">");
    if (ns >= 0)
      out.println("    <input type=\"hidden\" name=\"ns\" value=\"" + ns + "\">");
    if (nr >= 0)
      out.println("    <input type=\"hidden\" name=\"nr\" value=\"" + nr + "\">");
    if (!isEmpty(project))
      out.println("    <input type=\"hidden\" name=\"project\" value=\"" + escape(project) + "\">");
    if (!isEmpty(release))
      out.println("    <input type=\"hidden\" name=\"release\" value=\"" + escape(release) + "\">");
    if (!isEmpty(listname))
      out.println("    <input type=\"hidden\" name=\"list\" value=\"" + escape(listname) + "\">");

    Iterator iter = new SortedIterator(newprojects.iterator());

    out.println("<table class=\"tbl-fullpage-subhead\" border=\"0\" cellspacing=\"0\" cellpadding=\"2\" width=\"100%\">");
    out.println("  <tbody class=\"tbl-fullpage-bodylight\" id=\"plist\">");
    int row = 0;
    while (iter.hasNext()) {
      Object o = iter.next();
      ReleaseName rn;
      // String items come from the projects form field and are split at the first slash. For
      // example "p/r" gives project p and release r, while a string with no slash or a leading
      // slash is skipped.
      if (o instanceof String) {
        String s = (String)o;
        int sl = s.indexOf('/');
        if (sl <= 0)
          continue;
        rn = new ReleaseName (s.substring(0, sl), s.substring(sl+1));
      } else {
        rn = (ReleaseName)o;
      }
      // Odd rows get a white background, so rows alternate, starting with the default colour.
      boolean white = (((row % 2) == 1));
      out.println("<TR " + (white ? " bgcolor=\"white\"" : "") + ">");
      out.println(" <TD><input type=\"checkbox\" name=\"selected\" value=\"" + escape(rn) + "\"" + (checked ? " checked" : "") + ">");
      out.println("   <input type=\"hidden\" name=\"projects\" value=\"" + escape(rn) + "\">");
      out.println("</TD>");
      out.println("  <TD>" + escape(rn.getProjectName()) + "</TD>");
      out.println("  <TD>" + escape(rn.getReleaseName()) + "</TD>");
      row++;
    }
    out.println("  </tbody>");
    out.println("</table>");
    out.println ("<p>");
    // An empty type defaults to Results; any other value than Results checks the Sources button.
    if (isEmpty(type))
      type = "Results";
    out.println ("Content Type");
    out.println (" <input type=\"radio\" name=\"type\" value=\"Sources\"" + (type.equals("Results") ? "" : " checked") + ">Sources");
    out.println (" <input type=\"radio\" name=\"type\" value=\"Results\"" + (type.equals("Results") ? " checked" : "") + ">Results");
    out.println ("<p>");
    formButton (out, "addprojects", new String[] {"Add", "Select All", "Cancel"});
    out.println("</form>");
    out.println("</body>");
    out.println("</html>");
  }

  // HTML-escapes request-derived text before it is written into the page
  private static String escape (Object value) {
    // A null value becomes the text "null".
    String s = String.valueOf(value);
    StringBuffer sb = new StringBuffer();
    for (int k = 0; k < s.length(); k++) {
      char c = s.charAt(k);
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

  /**
   * Builds the list of required projects that have no master and shows it for selection.
   * Returns the failure message, or null when the list was shown.
   */
  public String selection (PrintWriter out) {
    Update upd = ctx.getUpdate();
    String project = octx.getParameter("project");
    String release = octx.getParameter("release");
    String listname = octx.getParameter("list");

    List src = null;
    List res = null;

    try {
      // Chooses the source scope: all source releases when no release is given, the update's
      // source list for the release when no project is given, otherwise just that one project
      // release.
      if (isEmpty(release)) {
        src = upd.sourceReleaseList();
      } else if (isEmpty(project)) {
        src = upd.sourceReleaseList(release);
      } else {
        src = new ArrayList();
        src.add(new ReleaseName(project, release));
      }

      // A named list keeps only the sources it contains; a list name the update does not know
      // leaves the sources unfiltered.
      if (!isEmpty(listname)) {
        Update.RList list = upd.getList(listname);
        if (list != null) {
          for (Iterator iter = src.iterator(); iter.hasNext();) {
            ReleaseName rname = (ReleaseName)iter.next();
            if (!list.contains(rname))
              iter.remove();
          }
        }
      }

      // These flags are set on the context's settings object before the dependencies and include
      // info are obtained from it.
      Settings settings = ctx.getSettings();
      settings.setUseFileSystem(true);
      settings.setUseDepot(true);
      settings.setCheckBuild(false);
      settings.setExtendPaths(true);

      Dependencies depend = Dependencies.get (settings);

      Log.log ("calculating dependencies");

      Set set = new HashSet();

      // Collects the location of every effective import of each source release; the set drops
      // locations shared by several sources.
      for (Iterator iter = src.iterator(); iter.hasNext(); ) {
        ReleaseName rn = (ReleaseName)iter.next();
        Dependencies.EffectiveProjectVersion epv = depend.queryEffectiveProjectVersion(rn);
        for (Iterator iter2 = epv.getEffectiveImports(); iter2.hasNext();) {
          Dependencies.ImportVersion iv = epv.getEffectiveImport((String)iter2.next());
          set.add(iv.getLocation());
        }
      }

      ProjectIncludeInfo.Factory factory = ProjectIncludeInfo.get(settings);
      // Adds each cached unlabeled version whose release is neither collected yet nor itself a
      // source, so those releases also become candidates.
      for (Iterator iter = factory.getCached().iterator(); iter.hasNext();) {
        VersionName vn = (VersionName)iter.next();
        if (vn.getLabel() == null && !set.contains(vn.getRelease()) && !src.contains(vn.getRelease())) {
          Log.log ("*** add for dependency resolution: "+vn.getRelease());
          set.add (vn.getRelease());
        }
      }

      // Only candidates for which the update has no master are offered for selection.
      res = new ArrayList();
      for (Iterator iter = set.iterator(); iter.hasNext();) {
        ReleaseName rn = (ReleaseName)iter.next();
        if (upd.getMaster(rn) == null)
          res.add(rn);
      }

    } catch (Exception e) {
      // Nothing has been written to out yet, so the caller can send the escaped message as an
      // error page instead.
      Log.log ("selection failed: " + e);
      return "selection failed: " + escape(e);
    }

    // ns counts the sources after list filtering and nr the offered projects. The page starts with
    // all boxes unchecked and type Results.
    int ns = src == null ? 0 : src.size();
    int nr = res == null ? 0 : res.size();
    printSelection (out, ns, nr, res, false, "Results");
    return null;
  }


  /**
   * Set lazily by the first constructor call and shared by all instances.
   */
  static Class addStepClass;

  /**
   * Renders the blank entry form, whose GET submits project, release, optional label and type to
   * the aadd operation.
   */
  protected void printSelection (PrintWriter out) {
    header(out);
    out.println("<title>Adding new project</title>");
    out.println("</head>");
    out.println("<body>");
    out.println("<H3>Adding a new Project Release</H3>");
    out.println("<form name=\"addproject\" action=\"" + operationRef("aadd") + "\" method=\"get\">");
    out.println("<table cellspacing=\"0\" cellpadding=\"3\">");
    out.println("<tr>");
    out.println(" <td>");
    out.println(" <small>Project Name</small>");
    out.println(" </td>");
    out.println(" <td>");
    out.println(" <input type=\"text\" name=\"project\" size=\"40\">");
    out.println(" </td>");
    out.println("</tr>");
    out.println("<tr>");
    out.println(" <td>");
    out.println(" <small>Release Name</small>");
    out.println(" </td>");
    out.println(" <td>");
    out.println(" <input type=\"text\" name=\"release\" size=\"40\">");
    out.println(" </td>");
    out.println("</tr>");
    out.println("<tr>");
    out.println(" <td>");
    out.println(" <small>Label Name (optional)</small>");
    out.println(" </td>");
    out.println(" <td>");
    out.println(" <input type=\"text\" name=\"label\" size=\"40\">");
    out.println(" </td>");
    out.println("</tr>");
    out.println("<tr>");
    out.println(" <td>");
    out.println(" <small>Content Type</small>");
    out.println(" </td>");
    out.println(" <td>");
    out.println(" <input type=\"radio\" name=\"type\" value=\"Sources\">Sources");
    out.println(" <input type=\"radio\" name=\"type\" value=\"Results\">Results");
    out.println(" </td>");
    out.println("</tr>");
    out.println("<tr>");
    out.println(" <td>");
    out.println(" &nbsp;");
    out.println(" </td>");
    out.println(" <td>");
    formButton(out, "addproject", new String[] {"Add", "Cancel", "Project Info", "InfoDB"});
    out.println(" </td>");
    out.println("</tr>");
    out.println("</table>");
    out.println("</form>");
    out.println("</body>");
    out.println("</html>");
  }


  /**
   * Returns true only when an Add passes the inherited check. Every other path writes its own
   * page, error or redirect here and returns false.
   */
  protected boolean check(HttpServletRequest request,
                          HttpServletResponse response
                          )
    throws IOException
  {
    String cmd = request.getParameter("cmd");
    String interactive = request.getParameter("interactive");
    PrintWriter out = response.getWriter();

    // Stored before dispatch so the selection page posts back to the exact same URL.
    requrl = request.getRequestURI();
    if (request.getQueryString() != null)
      requrl = requrl + "?" + request.getQueryString();

    // Without a command, interactive=true computes and shows the required-project list, or reports
    // its failure message; anything else shows the blank form.
    if (cmd == null) {
      if (!isEmpty(interactive) && interactive.equals("true")) {
        String msg = selection (out);
        if (msg != null)
          sendError(response, msg);
      } else
        printSelection (out);
    } else if (cmd.equals("Add")) {

      // Joins the checked values with commas; for example, selections v1 and v2 give "v1,v2", and
      // none gives an empty string. It then replaces octx's parameter map with only projects and
      // type before calling the inherited check.
      if (!isEmpty(interactive) && interactive.equals("true")) {
        List projects = getParameters("selected");
        StringBuffer sb = new StringBuffer();
        boolean cont = false;
        for (Iterator iter = projects.iterator(); iter.hasNext();) {
          if (cont)
            sb.append (',');
          else
            cont = true;
          sb.append (iter.next());
        }
        Map params = new HashMap();
        params.put("projects", sb.toString());
        params.put("type", octx.getParameter("type"));
        octx.setParameterMap(params);
      }
      boolean result = super.check (request, response);
      if (!result) 
        return false;
      return true;
    } else if (cmd.equals("Select All")) {
      // Redraws the list from the hidden projects fields with every box checked, keeping the
      // counts and the chosen type.
      int ns = getInteger("ns");
      int nr = getInteger("nr");
      printSelection (out, ns, nr, getParameters("projects"), 
                      true, request.getParameter("type"));
    } else if (cmd.equals("Cancel")) {
      response.sendRedirect(response.encodeRedirectURL(operationRef("overview")));
    } else {
      // Other commands go to the shared project command handler; a command it does not handle is
      // reported as illegal.
      if (!handleStandardProjectCmd(response))
        sendError(response, "illegal command " + cmd);
    }
    return false;
  }


  /**
   * Turns a missing class into NoClassDefFoundError, an unchecked error, so the lookup can run
   * inside the constructor's super call without a throws clause.
   */
  static Class classForName(String name) {
    try {
      return Class.forName(name);
    }
    catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
}
