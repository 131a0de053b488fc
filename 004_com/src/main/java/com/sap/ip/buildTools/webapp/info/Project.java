/*
 * Renders an HTML overview page for one project version, chosen by the project, release and
 * optional label request parameters. doGet loads the ProjectData and stops with an error if none
 * exists. When full=true it also resolves the effective includes and builds a nested include tree
 * with buildTree. It then writes the header attributes, the direct and effective include tables,
 * used projects, sub projects, the description, the nesting table and the navigation buttons. The
 * tree is drawn by depth, line and the recursive print, which pass an alternating row-colour flag
 * between them. Subclasses can change row attributes and link targets through inclAttr and
 * LinkHandler.
 */
package com.sap.ip.buildTools.webapp.info;

import com.sap.ip.buildTools.misc.Dependencies;
import com.sap.ip.buildTools.misc.InfoDepot;
import com.sap.ip.buildTools.misc.InfoDepotAccess;
import com.sap.ip.buildTools.misc.ProjectData;
import com.sap.ip.buildTools.misc.ProjectIncludeInfo;
import com.sap.ip.buildTools.misc.ProjectInfo;
import com.sap.ip.buildTools.misc.ProjectVersionAccess;
import com.sap.ip.buildTools.misc.ReleaseList;
import com.sap.ip.buildTools.misc.VersionName;
import com.sap.ip.buildTools.webapp.Log;
import com.sap.ip.buildTools.webapp.OperationContext;
import com.sap.ip.buildTools.webapp.SortedIterator;
import com.sap.ip.buildTools.webapp.cons.ProjectDB;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Stack;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class Project extends SubProjectListSupport {

  public Project(OperationContext ctx) {
    super(ctx);
  }

  /**
   * Escapes the five HTML-special characters so a value can sit in element text or in a quoted
   * attribute. String.valueOf turns null into the text "null". Example: a<b&"c" becomes
   * a&lt;b&amp;&quot;c&quot;.
   */
  private static String htmlText(Object o) {
    String s = String.valueOf(o);
    StringBuffer sb = new StringBuffer(s.length());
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
   * Form-encodes a value for a query string, so "a b&c" becomes "a+b%26c". UTF-8 is a charset
   * every Java runtime must support, so the empty-string fallback only satisfies the checked
   * exception.
   */
  private static String urlParam(Object o) {
    try {
      return URLEncoder.encode(String.valueOf(o), "UTF-8");
    } catch (UnsupportedEncodingException e) {
      return "";
    }
  }
  
  /**
   * One node of the include tree. includes stays null when the version has no include info or
   * already appears on the current path, so such a node is drawn as a leaf.
   */
  static class INode {
    VersionName version;
    List includes;
    
    INode(VersionName v) {
      version = v;
    }
  }
  
  /**
   * Orders the nodes of one tree level by VersionName.compareTo, so siblings print sorted while
   * each subtree stays under its parent.
   */
  static class TreeIterator extends SortedIterator {

    TreeIterator(Iterator i) {
      super(i);
    }

    public Comparator comparator() {
      return new Comparator() {
        public int compare (Object o1, Object o2) {
          return ((INode)o1).version.compareTo(((INode)o2).version);
        }
      };
    }
  }
  
  /**
   * Counts tree levels, with a null child list counting as 1 and each list adding one to its
   * deepest child. Example: a root list of two leaves gives max(1,1)+1 = 2, and an empty list
   * gives 1. The result sets the column span of the nesting table.
   */
  int depth(List tree) {
    if (tree == null) return 1;
    int m = 0;
    for (Iterator i = tree.iterator(); i.hasNext(); ) {
      INode n = (INode)i.next();
      int d = depth(n.includes);
      if (d > m) m = d;
    }
    return m+1;
  }

  // the stack holds the versions on the current path and stops recursion on include cycles
  List buildTree(ProjectIncludeInfo pii, Stack stack) {
    List includes = new ArrayList();
    Iterator i = pii.getIncludes();
    // The current version goes on the stack before its includes are visited, so stack.contains
    // spots an include that leads back to an ancestor. The node is still listed but is not
    // expanded, which ends the recursion.
    stack.push(pii.getVersion());
    for (; i.hasNext(); ) {
      String p = (String)i.next();
      VersionName name = pii.getInclude(p);
      if (name != null) {
        INode node = new INode(name);
        includes.add(node);
        ProjectIncludeInfo sub = pii.getFactory().getProjectIncludeInfo(name);
        // Only the current path is checked, so a version reached through two different parents is
        // expanded under each of them.
        if (sub != null && !stack.contains(name)) {
          node.includes = buildTree(sub, stack);
        }
      } else {
        // An include name with no resolvable version is logged and left out of the tree, so the
        // page still renders.
        Log.log("ERROR: include " + p + " not found in " + pii.getVersion());
      }
    }
    // Popping restores the stack for the caller's remaining siblings; without it, later siblings
    // would be taken for cycles.
    stack.pop();
    return includes;
  }

  public void doGet (HttpServletRequest request,
          HttpServletResponse response)
          throws ServletException, IOException
   {
    ProjectData.Factory pdf = ProjectDB.getProjectDataFactory();
    response.setContentType("text/html");
                                                                                                          
    PrintWriter out = response.getWriter();
    String project = request.getParameter("project");
    String release = request.getParameter("release");
    String label = request.getParameter("label");
    boolean full = getBool(request.getParameter("full"),false);
    
    if (project == null || release == null) {
      sendError(response, "project and release must be specified");
    } else {
      // A label for which isEmpty holds is passed as null, so the version names the project and
      // release alone.
      VersionName name = new VersionName(project, release, isEmpty(label) ? null : label);
      ProjectData pv = null;
      List eff_includes = new ArrayList();
      List tree = new ArrayList();
      pv = pdf.getProjectData(name);
      // A missing project ends the request before any page header is written.
      if (pv == null) {
        sendError(response, "project data not found");
        return;
      }
      ProjectIncludeInfo pii = null;
      // Include resolution runs only for the full view. Otherwise pii stays null and eff_includes
      // and tree stay empty, so the runtime sections and the effective and nesting tables print
      // nothing.
      if (full) {
        Dependencies depend = Dependencies.get(ProjectDB.getContext());
        ProjectIncludeInfo.Factory fac = ProjectIncludeInfo.get(depend);
        pii = fac.getProjectIncludeInfo(name);
        if (pii != null) {
          Log.log("building effective include info");
          // Effective includes that cannot be resolved are logged and skipped rather than failing
          // the page.
          for (Iterator i = pii.getEffectiveIncludes(); i.hasNext(); ) {
            String p = (String)i.next();
            VersionName v = pii.getEffectiveInclude(p);
            if (v != null) {
              eff_includes.add(v);
            } else {
              Log.log("ERROR: eff include " + p + " not found in " + pii.getVersion());
            }
          }
          // A fresh stack per request keeps cycle detection independent between calls.
          tree = buildTree(pii, new Stack());
        } else {
          Log.log("project " + name + " not found");
        }
      }
      InfoDepot id = getInfoDepot();
      LayerDesc layer = getLayer(pv);
      header(out);
      InfoDepotAccess.ReleaseInfo info = null;
      // Any failure in the release lookup is swallowed and leaves info null. That hides the
      // BuildServer row and the InfoDB and Patches buttons.
      try {
        info = id.getReleaseInfo(name.getRelease());
      } catch(Exception ex) {}
      out.println("<title>Project Overview for " + htmlText(name) + "</title>");
      out.println("</head>");
      out.println("<body>");
      supportContextMenus(out);
      out.println("<table class=\"tbl-partpage-head\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" width=\"100%\">");     
      out.println("  <tr>");
      out.println("    <td  align=\"left\" valign=\"top\" nowrap colspan=\"2\">");     
      out.println("      <h3>Project " + htmlText(name) + "</h3></td>");
      out.println("  </tr>");
      out.println("  <tr>");
      out.println("    <td class=\"tbl-partpage-subhead\" align=\"left\" valign=\"top\" nowrap colspan=\"2\">");     
      out.println("      Overview</td>");
      out.println("  </tr>");
      layer(out, layer);
      printLabelInfo(out, info, name.getLabel());
      printDepotInfo(out, info, name, "");
      // The BuildServer value joins four links, each opening in a new window: the server itself,
      // make on demand, the project build report and the layer transport report.
      if (info != null) attr(out,"BuildServer",link(buildServerURL(name,info.getBuildServer()),info.getBuildServer(),"target=\"_blank\"") + "&nbsp;&nbsp" + link(buildMakeURL(name,info.getBuildServer()),"Make on demand","target=\"_blank\"")+ "&nbsp;&nbsp" + link(buildReportURL("project",info.getBuildServer()),"Project Build Report","target=\"_blank\"") + "&nbsp;&nbsp" + link(buildReportURL("layer",info.getBuildServer()),"Layer Transport Report","target=\"_blank\""));
      File db = getJaproDocForProject(name.getRelease(), layer);
      if (db != null) {
        attr(out, "Project Database",
          db.getAbsolutePath(),
          "file://" + db.getAbsolutePath()
        );
      }
      // Responsibles become comma-separated mailto links. The row is written only when at least
      // one address exists; the cont flag keeps a separator off the first one.
      ProjectVersionAccess pva = ProjectDB.getAccess(name);
      if (pva != null) {
        Enumeration e = pva.getMailResponsibles();
        if (e != null && e.hasMoreElements()) {
          StringBuffer sb = new StringBuffer();
          boolean cont = false;
          while(e.hasMoreElements()) {
            String r = (String)e.nextElement();
            if (cont) sb.append(", ");
            sb.append(link("mailto:" + r, r));
            cont = true;
          }
          attr(out,"Responsibles",sb.toString()); 
        }
      }
      printJ2EERuntime(out, pii);
      printPortalRuntime(out, pii);
      out.println("  <tr>");
      out.println("    <td  align=\"left\" valign=\"top\" nowrap colspan=\"2\">");     
      out.println("      &nbsp;</td>");
      out.println("  </tr>");
      out.println("<table>");
      String oid = null;
      // The for-with-break works as an "if not empty". The header is printed only when a first
      // include exists, the do-while consumes every element and break leaves after one pass. Rows
      // with odd l get a white background, so the colours alternate starting with the second row.
      for (Iterator i = new SortedIterator(pv.getIncludes()); i.hasNext(); ) {
        printVersionListHeader(out, "Direct Includes");
        int l = 0;
        do {
          VersionName v = pv.getInclude((String)i.next());
          // oid is null here, so print never calls inclAttr for these rows.
          print(out,oid,id,v,l%2==1);
          l++;
        } while(i.hasNext());
        out.println("  </tbody>");
        out.println("</table>");
        break;
      }
      if (eff_includes != null && !eff_includes.isEmpty()) {
        // Same non-empty idiom as the direct includes, now over the resolved versions collected in
        // the full view.
        for (Iterator i = new SortedIterator(eff_includes.iterator()); i.hasNext(); ) {
          printVersionListHeader(out, "Effective Includes");
          int l = 0;
          do {
            VersionName v = (VersionName)i.next();
            print(out,oid,id,v,l%2==1);
            l++;
          } while(i.hasNext());
          out.println("  </tbody>");
          out.println("</table>");
          break;
        }
      }
      // Release imports are gathered into one ReleaseList and rendered under "Used Projects" only
      // when at least one exists.
      for (Iterator i = new SortedIterator(pv.getReleaseImports()); i.hasNext(); ) {
        ReleaseList.Simple rl = new ReleaseList.Simple();
        do {
          rl.add(pv.getReleaseImport((String)i.next()));
        } while(i.hasNext());
        out.println("<p>");
        out.println("<h5>Used Projects</h5>");
        handleList(out, rl);
        break;
      }
      out.println("<p>");
      // The iterator variable i is reused later for the tree loop.
      Iterator i = pv.getSubProjects();
      handleList(out, pv, i, "Sub Projects", "sub projects");
      ProjectInfo data = pv.getInfo();
      if (data != null) { 
        out.println("  <p>");
        out.println("<hr>");
        out.println("  <p>");
        out.println("  <h5>Project Description</h5>");
        out.println(data);
      }
      if (eff_includes != null && !eff_includes.isEmpty()) {
        // The loop over tree only tests that it is non-empty. The whole tree is printed once,
        // starting at indent 0 with depth(tree) as the total span and a white first row.
        for (i = tree.iterator(); i.hasNext(); ) {
          out.println("  <p>");
          out.println("  <h5>Nesting of Effective Includes</h5>");
          out.println("<table class=\"tbl-fullpage-subhead\" border=\"0\" cellspacing=\"0\" cellpadding=\"2\" width=\"100%\">");     
          out.println("  <tbody class=\"tbl-fullpage-bodylight\" id=\"plist\">");
          print(out,oid,tree,0,depth(tree),true);
          out.println("  </tbody>");
          out.println("</table>");
          break;
        }
      }
      out.println("    <p>");          
      out.println("<table cellspacing=\"0\" cellpadding=\"3\">");
      out.println("  <tr>");
      out.println("  <td>");
      // Every parameter is URL-encoded, and the label is appended only when one was given. The
      // Full Project View button is left out when the page is already in full mode.
      button(out,
                "depend?project=" + urlParam(project) + "&release=" + urlParam(release) + (name.getLabel() == null ? "" : ("&label=" + urlParam(name.getLabel()))),
                "Dependencies");
      out.println("  </td>");
      if (!full) {
        out.println("  <td>");
        button(out,
                  "project?project=" + urlParam(project) + "&release=" + urlParam(release) + "&full=true" + (name.getLabel() == null ? "" : ("&label=" + urlParam(name.getLabel()))),
                  "Full Project View");
        out.println("  </td>");
      }
      if (info != null) {
        out.println("  <td>");
        button(out,
                "infodb?project=" + urlParam(project) + "&release=" + urlParam(release),
                "InfoDB");
        out.println("  </td>");
        out.println("  <td>");
        button(out,
                "patches?project=" + urlParam(project) + "&release=" + urlParam(release) + (name.getLabel() == null ? "" : ("&label=" + urlParam(name.getLabel()))),
                "Patches");
        out.println("  </td>");
      }
      out.println("  </tr>");
      out.println("</table>");
      out.println("</body>");
      out.println("</html>");
    }
  }
  
  /**
   * Uses "Project" as the heading of the first column.
   */
  protected void printVersionListHeader(PrintWriter out, String title) {
    printVersionListHeader(out,title,"Project");
  }
  
  protected void printVersionListHeader(PrintWriter out, String title, String key) {
    out.println("  <p>");
    out.println("  <h5>" + title + "</h5>");
    out.println("<table class=\"tbl-fullpage-subhead\" border=\"0\" cellspacing=\"0\" cellpadding=\"2\" width=\"100%\">");     
    out.println("  <thead><tr align=\"left\">");
    out.println("    <th>" + key + "</th>");
    out.println("    <th>Release</th>");
    out.println("    <th>Label</th>");
    out.println("    <th>Port</th>");
    out.println("    <th>Depot</th>");
    out.println("  </tr></thead>");
    out.println("  <tbody class=\"tbl-fullpage-bodylight\" id=\"plist\">");
  }
  
  /**
   * Hook for extra attributes in a row's TR tag; here it adds nothing. The table print calls it
   * only for a non-null oid, while line always calls it.
   */
  protected String inclAttr(String oid, VersionName v) {
    return "";
  }
  
  /**
   * Lets the table-row print take a different link builder. The default plink links each version
   * to its project page through projectLink.
   */
  protected class LinkHandler {
    
    public String link(VersionName v) {
      return projectLink(v);
    }
  }
  
  protected LinkHandler plink = new LinkHandler();
  
  protected void print(PrintWriter out, String oid, InfoDepot id, VersionName v, boolean white) {
    print(out,oid,id,v,plink,white);
  }
  
  /**
   * Looks up release info separately for each row and swallows failures. Without info the port and
   * depot cells stay blank, and a missing label also gives a blank cell.
   */
  protected void print(PrintWriter out, String oid, InfoDepot id, VersionName v, LinkHandler link, boolean white) {
    InfoDepotAccess.ReleaseInfo info = null;
    try {
      info = id.getReleaseInfo(v.getRelease());
    } catch(Exception ex) {}
    out.println("<TR " +
                (white ? " bgcolor=\"white\"" : "") +
                (oid == null ? "" : inclAttr(oid,v)) +
                ">");
    out.println("    <TD>" + link.link(v) + "</TD>");
    out.println("    <TD>" + v.getReleaseName() + "</TD>");
    String label = v.getLabelName();
    if (label != null) {
      out.println("    <TD>" + label + "</TD>");
    } else {
      out.println("    <TD>&nbsp</TD>");
    }
    if (info != null) {
      out.println("<TD>" + link(portLinkForLabel(info, v.getLabel()),info.getPortName(v.getLabel()),"target=\"_blank\"") + "</TD>");
      out.println("    <TD>" + link(depotLinkForLabel(info, v.getLabel()),info.getDepotName(v.getLabel()),"target=\"_blank\"") + "</TD>");
    } else {
      out.println("    <TD>&nbsp</TD>");
      out.println("    <TD>&nbsp</TD>");
    }
    out.println("  </TR>");
  }
  
  /**
   * Column widths of the nesting table: 3 for the project, 2 for the release and 2 for the label.
   */
  final static int n_p=3, n_r=2, n_l=2;
  
  /**
   * Adds n to the 7 content columns minus one. Example: col(2) = 2+3+2+2-1 = 8.
   */
  static int col(int n) { return n+n_p+n_r+n_l-1; }
  
  /**
   * Indents a row with n blank columns, then the 7 content columns, then m-n-1 trailing blanks, so
   * rows span the same width. Example: m=3, n=1 gives 1+7+1 = 9 columns; n=2 gives 2+7 with no
   * trailing cell, also 9. Returns the flipped colour for the next row.
   */
  protected boolean line(PrintWriter out, String oid, VersionName v, int n, int m, boolean white) {
    out.println("<TR " +
                (white ? " bgcolor=\"white\"" : "") +
                inclAttr(oid,v) +
                ">");
    if (n > 0) out.println("<td colspan=\""+n+"\">&nbsp;</td>");
    out.println("<td colspan=\""+n_p+"\">" + projectLink(v) + "</td>");
    out.println("<td colspan=\""+n_r+"\">" + v.getReleaseName() + "</td>");
    out.println("<td colspan=\""+n_l+"\">" + v.getLabelString() + "</td>");
    if (m-n-1 > 0) out.println("<td colspan=\""+(m-n-1)+"\">&nbsp;</td>");
    out.println("  </TR>");
    return !white;
  }
  
  /**
   * Walks the tree depth-first, parent before children, printing each node and then its subtree
   * one column deeper. The colour flag passes through every call, so stripes alternate across
   * levels rather than restarting in each subtree.
   */
  protected boolean print(PrintWriter out, String oid, List tree, int n, int m, boolean white) {
    if (tree != null && !tree.isEmpty()) {
      for(Iterator i = new TreeIterator(tree.iterator()); i.hasNext(); ) {
        INode node = (INode)i.next();
        white = line(out,oid,node.version,n,m,white);
        white = print(out,oid,node.includes,n+1,m,white);
      }
    }
    return white;
  }
  
  /**
   * Prints the J2EE runtime block only when properties were found, which needs include info from
   * the full view.
   */
  protected void printJ2EERuntime(PrintWriter out, ProjectIncludeInfo pii) {
    Properties props = getJ2EERuntime(pii);
    if (props != null) {
      print(out,"J2EE Runtime",props);
    }
  }

  /**
   * Finds the J2EE runtime through the effective include named "bc.external". The overload below
   * uses the direct include of the same name instead.
   */
  protected Properties getJ2EERuntime(ProjectIncludeInfo pii) {
    Properties props = null;
    if (pii != null) {
      props = _getJ2EERuntime(pii.getEffectiveInclude("bc.external"));
    }
    return props;
  }
  
  protected Properties getJ2EERuntime(ProjectData pv) {
    Properties props = null;
    if (pv != null) {
      props = _getJ2EERuntime(pv.getInclude("bc.external"));
    }
    return props;
  }
  
  /**
   * Reads the properties file src/_runtime/cfg/j2ee.ref from the given version. A null version
   * gives null without any database access.
   */
  protected Properties _getJ2EERuntime(VersionName v) {
    Properties props = null;
    if (v != null) {
      Log.log("looking for j2ee runtime info");
      ProjectVersionAccess pva = ProjectDB.getAccess(v);
      props = getProperties(pva, "src/_runtime/cfg/j2ee.ref");
    }
    return props;
  }
  
  /**
   * Portal counterpart of printJ2EERuntime, resolved through the include named "STAGING_PRT".
   */
  protected void printPortalRuntime(PrintWriter out, ProjectIncludeInfo pii) {
    Properties props = getPortalRuntime(pii);
    if (props != null) {
      print(out,"Portal Runtime",props);
    }
  }
  
  protected Properties getPortalRuntime(ProjectIncludeInfo pii) {
    Properties props = null;
    if (pii != null) {
      props = _getPortalRuntime(pii.getEffectiveInclude("STAGING_PRT"));
    }
    return props;
  }
  
  protected Properties getPortalRuntime(ProjectData pv) {
    Properties props = null;
    if (pv != null) {
      props = _getPortalRuntime(pv.getInclude("STAGING_PRT"));
    }
    return props;
  }
  
  /**
   * Same lookup as _getJ2EERuntime but reads src/_runtime/cfg/runtime.ref.
   */
  protected Properties _getPortalRuntime(VersionName v) {
    Properties props = null;
    if (v != null) {
      Log.log("looking for portal runtime info");
      ProjectVersionAccess pva = ProjectDB.getAccess(v);
      props = getProperties(pva, "src/_runtime/cfg/runtime.ref");
    }
    return props;
  }
  
  /**
   * Returns null when there is no access object, the file data is null or empty, or parsing throws
   * an IOException. Otherwise the text is parsed with Properties.load and the result is logged.
   */
  public static Properties getProperties(ProjectVersionAccess pva, String path) {
    if (pva == null) return null;
    String properties = pva.getFileData(path);
    if (properties != null && properties.length() > 0) {
      ByteArrayInputStream bais = new ByteArrayInputStream(properties.getBytes());
      try {
        Properties props = new Properties();
        props.load(bais);
        Log.log("properties found in " + pva + ": " + path);
        Log.log(props);
        return props;
      } catch(IOException e) {
      } finally {
        try {
          bais.close();
        } catch (Exception e) {}
      }
    }
    return null;
  }
  
  /**
   * Writes a heading row for the key with an empty value, then one row per property, with the name
   * pushed in by eight non-breaking spaces. The rows follow the order of propertyNames, which
   * Properties does not sort.
   */
  protected void print(PrintWriter out, String key, Properties props) {
    if (props != null) {
      attr(out, key,"");
      for (Enumeration e = props.propertyNames(); e.hasMoreElements(); ) {
        String n = (String)e.nextElement();
        String v = props.getProperty(n);
        attr(out,"&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" + n,v);
      }
    }
  }

}
