/*
 * Static helpers that servlets use to write HTML and build URLs: parsing booleans and blank
 * checks, telling whether a request came from this host, attribute table rows, adding and
 * stripping query parameters, finding documentation files on disk, and links to a depot browser
 * and make-server tools. Button markup is a three-row table whose cells come from the top, middle
 * and bottom builders. Form buttons call a JavaScript function named submit_<form>[_<cmd>], which
 * submitFunction emits. Any markup from formSubmit or formLink therefore needs that function on
 * the page, built from the same form and cmd. The only shared state is the local address, read
 * once when the class loads.
 */
package com.sap.ip.buildTools.webapp;

import com.telsalix.api.Change;
import com.sap.ip.buildTools.misc.InfoDepotAccess;
import com.sap.ip.buildTools.misc.MessageContainer;
import com.sap.ip.buildTools.misc.ReleaseName;
import com.sap.ip.buildTools.misc.VersionName;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;

public class ServletUtil
{
  /**
   * Local host address, looked up once in the static block below; if that lookup throws, it stays
   * null.
   */
  static InetAddress me = null;
  static
  {
    try
    {
      me = InetAddress.getLocalHost();
    }
    catch (IOException io)
    {
    }
  }
  /**
   * Default documentation root, searched by getJaproDoc after the configured "japrodoc" root has
   * no match.
   */
  static final String japrodocroot = "\\\\logshare.example\\makelogs\\japrodoc";
  public final static String toolserver = "buildtools.example";
  public final static String REPORT_PROJECT = "project";
  public final static String REPORT_LAYER = "layer";

  /**
   * Null or blank input gives def; otherwise only the exact, case-sensitive "true" or "on" is
   * true, so "TRUE" or "yes" gives false.
   */
  public static boolean getBool(String v, boolean def)
  {
    if (isEmpty(v))
    {
      return def;
    }
    return (v.equals("true") || v.equals("on"));
  }

  public static boolean isLocal(HttpServletRequest request)
  {
    try
    {
      InetAddress re = InetAddress.getByName(request.getRemoteHost());
      return (re != null && (me.equals(re) || re.getHostName().equals("localhost") || re.getHostName().equals(
        "127.0.0.1")));
    }
    catch (IOException io)
    {
      return false;
    }
  }

  /**
   * A string of only whitespace counts as empty, e.g. "  " gives true.
   */
  public static boolean isEmpty(String arg)
  {
    return (arg == null || arg.trim().equals(""));
  }

  public static boolean isEmpty(List arg)
  {
    return (arg == null || arg.isEmpty());
  }

  /**
   * Opens a two-column table row with the label in the first cell; finishAttr must follow to close
   * the value cell and the row.
   */
  public static void startAttr(PrintWriter out, String name)
  {
    out.println("    <tr class=\"tbl-fullpage-bodydark\">");
    out.println("      <td align=\"left\" valign=\"top\">" + name + ":</td>");
    out.println("      <td>");
  }

  public static void finishAttr(PrintWriter out)
  {
    out.println("      </td>");
    out.println("    </tr>");
  }

  /**
   * Writes nothing when value is null. A non-null url wraps the value in a link, and a non-null
   * target becomes the link's target attribute.
   */
  public static void attr(PrintWriter out, String name, String value, String url, String target)
  {
    if (value != null)
    {
      startAttr(out, name);
      if (url == null)
      {
        out.println("      " + value);
      }
      else
      {
        out.println("      " + link(url, value, (target == null ? null : "target=\"" + target + "\"")));
      }
      finishAttr(out);
    }
  }

  public static void attr(PrintWriter out, String name, String value, String url)
  {
    attr(out, name, value, url, null);
  }

  public static void attr(PrintWriter out, String name, String value)
  {
    attr(out, name, value, null, null);
  }

  public static String rewriteURL(String url)
  {
    return Files.rewriteUrl(url);
  }

  /**
   * Prefixes ref with the request's context path, using the string overload below.
   */
  public static String absoluteRef(HttpServletRequest req, String ref)
  {
    return absoluteRef(req.getContextPath(), ref);
  }

  /**
   * Adds a leading slash when ref lacks one, e.g. ctxpath "/app" and ref "x.html" give
   * "/app/x.html".
   */
  public static String absoluteRef(String ctxpath, String ref)
  {
    if (!ref.startsWith("/"))
    {
      ref = "/" + ref;
    }
    return ctxpath + ref;
  }

  /**
   * Maps a file path that lies under one of the partition bases to a URL under
   * /files/partition/<name>, and the first matching partition wins. For example, base "/data",
   * name "p1" and file "/data/x/y" give ctxpath + "/files/partition/p1/x/y". Returns null when no
   * base matches.
   */
  public static String partitionFileRef(String ctxpath, String file)
  {
    Files.Partition[] partitions = Files.partitions();
    for (int i = 0; i < partitions.length; i++)
    {
      // Appending the separator keeps a base such as "/data" from matching a sibling such as
      // "/data2".
      if (file.startsWith(partitions[i].base + File.separatorChar))
      {
        file = "/" + file.substring(partitions[i].base.length() + 1);
        return absoluteRef(ctxpath, "/files/partition/" + partitions[i].name + file);
      }
    }
    return null;
  }

  /**
   * Returns the first existing file, or null. With the configured root it tries, in order:
   * root+suffix itself, root\<layer>\doc, root\coll\doc, root\bi\doc and root\doc, each followed
   * by suffix. The default root then gets the same order, without the bare root+suffix try. The
   * layer step is skipped when layer is null.
   */
  public static File getJaproDoc(String suffix, String layer)
  {
    String root = Config.getStringParameter("japrodoc");
    if (root != null)
    {
      File db = new File(root + suffix);
      if (db.exists())
      {
        return db;
      }
      if (layer != null)
      {
        db = new File(root + "\\" + layer + "\\doc" + suffix);
        if (db.exists())
        {
          return db;
        }
      }
      db = new File(root + "\\coll\\doc" + suffix);
      if (db.exists())
      {
        return db;
      }
      db = new File(root + "\\bi\\doc" + suffix);
      if (db.exists())
      {
        return db;
      }
      db = new File(root + "\\doc" + suffix);
      if (db.exists())
      {
        return db;
      }
    }
    // try defaults
    root = japrodocroot;
    if (layer != null)
    {
      File db = new File(root + "\\" + layer + "\\doc" + suffix);
      if (db.exists())
      {
        return db;
      }
    }
    File db = new File(root + "\\coll\\doc" + suffix);
    if (db.exists())
    {
      return db;
    }
    db = new File(root + "\\bi\\doc" + suffix);
    if (db.exists())
    {
      return db;
    }
    db = new File(root + "\\doc" + suffix);
    Log.log("checking japrodoc " + db);
    if (db.exists())
    {
      return db;
    }
    return null;
  }

  /**
   * Builds the suffix \layers\<project>\<release>\current\layer-summary.html and passes the
   * project name as the layer directory for getJaproDoc.
   */
  public static File getJaproDocForLayer(ReleaseName layer)
  {
    String suffix = "\\layers\\" + layer.getProjectName() + "\\" + layer.getReleaseName() + "\\current\\layer-summary.html";
    return getJaproDoc(suffix, layer.getProjectName());
  }

  /**
   * Emits a script setting the JavaScript globals contextpath and, only when ws is non-null,
   * workspacename.
   */
  public static void context(PrintWriter out, String ctxpath, String ws)
  {
    out.println("<script>");
    out.println("  contextpath='" + ctxpath + "';");
    if (ws != null)
    {
      out.println("  workspacename='" + ws + "';");
    }
    out.println("</script>");
  }

  /**
   * Prints the header and its list only when the iterator has at least one element. Each element
   * must be a MessageContainer.Message, or the cast fails.
   */
  protected static void printMessages(PrintWriter out, String header, Iterator i)
  {
    if (i.hasNext())
    {
      out.println("<P><DL><DT>" + header + "</DT>");
      while (i.hasNext())
      {
        MessageContainer.Message m = (MessageContainer.Message) i.next();
        out.println("  <DD>" + m.getText() + "</DD>");
      }
      out.println("</DL>");
    }
  }

  /**
   * Strips every occurrence of each named parameter, with or without a value. For example,
   * "a?x=1&y=2" without x gives "a?y=2", and "a?y=2&x=1" gives "a?y=2". A bare trailing "?x" or
   * "&x" is cut from its separator to the end.
   */
  public static String removeURL(String url, List props)
  {
    String prop;
    Iterator i = props.iterator();
    while (i.hasNext())
    {
      prop = (String)i.next();
      int ix;
      // Repeats until no occurrence of this name is left, so duplicates like "?x=1&x=2" are all
      // removed.
      do
      {
        // first is true when the match starts at the "?", so the next parameter must be given a
        // "?" of its own.
        boolean first = true;
        ix = url.indexOf("?" + prop + "=");
        // remove all cases at the first query param
        if (ix < 0)
        {
          ix = url.indexOf("?" + prop + "&");
          if (ix < 0)
          {
            first = false;
            ix = url.indexOf("&" + prop + "=");
            if (ix < 0)
            {
              ix = url.indexOf("&" + prop + "&");
            }
          }
        }
        if (ix < 0 && (url.endsWith("?" + prop) || url.endsWith("&" + prop)))
        {
          // Points ix at the "?" or "&" before a valueless name at the very end, e.g. "a&x" gives
          // ix 1.
          ix = url.length() - prop.length() - 1;
        }
        if (ix >= 0)
        {
          String pre = url.substring(0, ix);
          // s starts after the separator, so the "&" found next ends the matched parameter.
          String s = url.substring(ix + 1);
          int iy = s.indexOf("&");
          if (iy >= 0)
          {
            if (first)
            {
              // change ...?x=1&y=2 into ...?y=2
              url = pre + "?" + s.substring(iy + 1);
            }
            else
            {
              // change ...&x=1&y=2 into ...&y=2
              url = pre + s.substring(iy);
            }
          }
          else
          {
            // change ...?y=1 into ...
            url = pre;
          }
        }
      }
      while (ix >= 0);
    }
    return url;
  }

  /**
   * Drops any parameters in props that are already in the URL, then appends them. It uses "?" as
   * the first separator only when the URL has none yet.
   */
  public static String buildURL(String url, Properties props)
  {
    url = removeParams(url, props);
    return url + param(props, (url.indexOf('?') < 0));
  }

  public static String param(Properties props)
  {
    return param(props, true);
  }

  public static String param(String url, Properties props)
  {
    return param(props, (url.indexOf('?') < 0));
  }

  /**
   * flag chooses "?" for the first pair, and every later pair uses "&". Names and values go in as
   * given, in the order of the Properties enumeration, and null props give "". For example,
   * {a=1,b=2} with flag true gives "?a=1&b=2" or "?b=2&a=1".
   */
  public static String param(Properties props, boolean flag)
  {
    StringBuffer args = new StringBuffer();
    if (props != null)
    {
      Enumeration e = props.propertyNames();
      while (e.hasMoreElements())
      {
        if (flag)
        {
          args.append("?");
        }
        else
        {
          args.append("&");
        }
        String n = (String) e.nextElement();
        String v = props.getProperty(n);
        flag = false;
        args.append(n);
        args.append("=");
        args.append(v);
      }
    }
    return args.toString();
  }

  /**
   * Only acts when the URL already has a query. For each name it removes the first "?n=" or "&n="
   * pair together with the "&" after it, and keeps the separator in front. For example,
   * "p?a=1&b=2" without a gives "p?b=2".
   */
  public static String removeParams(String url, Properties props)
  {
    if (props != null && (url.indexOf('?') >= 0))
    {
      Enumeration e = props.propertyNames();
      while (e.hasMoreElements())
      {
        String n = (String) e.nextElement();
        int ix = url.indexOf("?" + n + "=");
        if (ix < 0)
        {
          ix = url.indexOf("&" + n + "=");
        }
        if (ix >= 0)
        {
          int iy = url.indexOf('&', ix+1);
          String rest;
          if (iy >= 0)
          {
            rest = url.substring(iy + 1);
          }
          else
          {
            rest = "";
          }
          url = url.substring(0, ix+1) + rest;
        }
      }
      return url;
    }
    else
    {
      return url;
    }
  }

  /**
   * Draws the image-table button from button2, not the plain form from button1.
   */
  public static void button(HttpServletRequest req, PrintWriter out, String url, String label, Properties props)
  {
    ServletUtil.button2(req, out, url, label, props);
  }

  /**
   * Writes a GET form with one hidden input per property and a plain submit button.
   */
  public static void button1(PrintWriter out, String url, String label, Properties props)
  {
    out.println("<form action=\"" + url + "\" method=\"get\">");
    if (props != null)
    {
      Enumeration e = props.propertyNames();
      while (e.hasMoreElements())
      {
        String n = (String) e.nextElement();
        String v = props.getProperty(n);
        out.println(" <input type=\"hidden\" name=\"" + n + "\" value=\"" + v + "\">");
      }
    }
    out.println(" <input type=\"submit\" value=\"" + label + "\">");
    out.println("</form>");
  }

  public static void button2(String ctxpath, PrintWriter out, String url, String label, Properties props)
  {
    out.println(ServletUtil.buttonHTML(ctxpath, url + param(props), label));
  }

  public static void button2(HttpServletRequest req, PrintWriter out, String url, String label, Properties props)
  {
    out.println(ServletUtil.buttonHTML(req.getContextPath(), url + param(props), label));
  }

  public static String link(String url, String label)
  {
    return link(url, label, null, null);
  }

  public static String link(String url, String label, String attr)
  {
    return link(url, label, null, attr);
  }

  public static String link(String url, String label, Properties props)
  {
    return link(url, label, props, null);
  }

  /**
   * attr, when given, is put as-is inside the anchor tag. props are merged into url by buildURL.
   */
  public static String link(String url, String label, Properties props, String attr)
  {
    return "<a " + (attr != null ? attr : "") + " href=\"" + buildURL(url, props) + "\">" + label + "</a>";
  }

  /**
   * A changelist string that isn't a number becomes 0.
   */
  public static String buildChangeListURL(InfoDepotAccess.ReleaseInfo info, String cl)
  {
    int i = 0;
    try
    {
      i = Integer.parseInt(cl);
    }
    catch (NumberFormatException e)
    {
    }
    return buildChangeListURL(info, i);
  }

  public static String buildChangeListURL(InfoDepotAccess.ReleaseInfo info, int cl)
  {
    return buildChangeListURL(info.getPortName(), cl);
  }

  /**
   * Each element of changes must be an Integer and adds one "&changelist=N". test selects
   * operation "test" rather than "real", and the user parameter is left out when user is null.
   */
  public static String buildConsolidationURL(String branch, String user, List changes, boolean test) {
    StringBuffer cls = new StringBuffer();
    for (Iterator i = changes.iterator(); i.hasNext();)
    {
      cls.append("&changelist=");
      cls.append(((Integer)i.next()).toString());
    }
    return "https://depotweb.example/cgi-bin/list_open_cls.cgi?info=execute&operation=" + (test ? "test" : "real") + "&branch=" + branch +
      (user != null ? "&user=" + user : "") + cls;
  }

  public static String buildChangeListURL(String port, int cl)
  {
    return "https://depotweb.example/cgi-bin/depotbrowser/chv.cgi?ignore=View+change%3A&CH=" + cl + "&P4PORT=" + port;
  }

  /**
   * With no release info the changelist text is returned as it is, without a link.
   */
  public static String changelistRef(InfoDepotAccess.ReleaseInfo info, String cl)
  {
    if (info == null)
    {
      return cl;
    }
    else
    {
      return changelistRef(info.getPortName(), cl);
    }
  }

  public static String changelistRef(InfoDepotAccess.ReleaseInfo info, int cl)
  {
    if (info == null)
    {
      return Integer.toString(cl);
    }
    return changelistRef(info.getPortName(), cl);
  }

  /**
   * A null port returns cl unchanged, even if it isn't a number. Otherwise, text that isn't a
   * number is linked as changelist 0.
   */
  public static String changelistRef(String port, String cl)
  {
    int i = 0;
    if (port == null)
    {
      return cl;
    }
    try
    {
      i = Integer.parseInt(cl);
    }
    catch (NumberFormatException e)
    {
    }
    return changelistRef(port, i);
  }

  public static String changelistRef(Change ch) {
    return changelistRef(ch.getEnv().getPort(), ch.getNumber());
  }

  /**
   * A null port gives the bare number; otherwise an anchor to the changelist view on that port.
   */
  public static String changelistRef(String port, int cl)
  {
    if (port != null)
    {
      return "<a href=\"" + buildChangeListURL(port, cl) + "\">" + cl + "</a>";
    }
    return Integer.toString(cl);
  }

  public static String buildUserURL(String user)
  {
    return "https://depotweb.example/cgi-bin/depotbrowser/tel.cgi?USER=" + user;
  }

  public static String userRef(String user)
  {
    return "<a href=\"" + buildUserURL(user) + "\">" + user + "</a>";
  }

  /**
   * Opens the button table and builds its first row for n buttons. Per button there is a left
   * image and a right image, each spanning three rows, with a 7-pixel top image between them.
   * Because of those spans, the middle and bottom rows need only one cell per button. n of zero or
   * less gives an empty row.
   */
  private static String getFormButtonTopHTML(String ctxpath, int n)
  {
    String html = "<table border=\"0\" cellpadding=\"0\" cellspacing=\"0\">\n";
    html += "<tr>\n";
    while (n-- > 0)
    {
      html += "  <td rowspan=\"3\">\n";
      html += "    <img src=\"" + absoluteRef(ctxpath, "/images/button_left.gif") + "\""
        + " width=\"16\" height=\"27\" align=\"top\" border=\"0\" alt=\"\">\n";
      html += "  </td>\n";
      html += "  <td align=\"center\" valign=\"top\" height=\"7\">\n";
      html += "    <img src=\"" + absoluteRef(ctxpath, "/images/button_top.gif") + "\""
        + " width=\"100%\" height=\"7\" align=\"bottom\" border=\"0\"></td>\n";
      html += "  <td rowspan=\"3\">\n";
      html += "      <img src=\"" + absoluteRef(ctxpath, "/images/button_right.gif") + "\""
        + " width=\"16\" height=\"27\" align=\"top\" border=\"0\" alt=\"\">\n";
      html += "  </td>\n";
    }
    html += "</tr>\n";
    return html;
  }

  /**
   * One button's visible label, its link target and an optional onclick script.
   */
  private static class ButtonData
  {
    String name;
    String ref;
    String click;

    ButtonData(String name, String ref, String click)
    {
      this.name = name;
      this.ref = ref;
      this.click = click;
    }
  }

  /**
   * requires n "td"s :(
   * <p/>
   * param data holds the 'name' and 'ref' of each button
   */
  private static String getFormButtonMiddleHTML(ButtonData[] data)
  {
    String html = "<tr>\n";
    for (int i = 0; i < data.length; i++)
    {
      String click = "";
      if (data[i].click != null)
      {
        click = "onclick=\"" + data[i].click + "\" ";
      }
      html += "  <td align=\"center\" valign=\"middle\" bgcolor=\"#6699cc\" nowrap>\n";
      html += "    <a href=\"" + data[i].ref + "\" "
        + click
        + "class=\"form-button\">" + data[i].name
        + "</a>\n";
      html += "  </td>\n";
    }
    html += "</tr>\n";
    return html;
  }

  /**
   * Closes the table that getFormButtonTopHTML opened, so it must get the same n, which is also
   * the length of the middle row's data.
   */
  private static String getFormButtonBottomHTML(String ctxpath, int n)
  {
    String html = "<tr>";
    while (n-- > 0)
    {
      html += "  <td align=\"center\" valign=\"bottom\" height=\"7\">\n";
      html += "  <img src=\"" + absoluteRef(ctxpath, "/images/button_bottom.gif") + "\""
        + " width=\"100%\" height=\"7\" align=\"top\" border=\"0\"></td>";
    }
    html += "</tr>";
    html += "</table>";
    return html;
  }

  /**
   * Builds a single linked button with no onclick, from the three row builders.
   */
  public static String buttonHTML(String ctxpath, String link, String name)
  {
    ButtonData[] data = {new ButtonData(name, link, null)};

    return  getFormButtonTopHTML(ctxpath, 1)
           + getFormButtonMiddleHTML(data)
           + getFormButtonBottomHTML(ctxpath, 1);
  }

  /**
   * Pairs a javascript: href with an onclick that calls submit_<form>[_<cmd>](form,'name'). When
   * that function returns false, the href isn't followed. For example, form "f", cmd "cmd" and
   * name "Go" give the onclick "return submit_f_cmd(f,'Go');".
   */
  private static ButtonData getButtonData(String form, String cmd, String name)
  {
    if (cmd == null)
    {
      cmd = "";
    }
    else
    {
      cmd = "_" + cmd;
    }
    return new ButtonData(name,
                          "javascript:" + form + ".submit('" + name + "')",
                          "return submit_" + form + cmd + "(" + form + ",'" + name + "');");
  }

  /**
   * Defaults to cmd "cmd" and, through the next overload, to the onchange event.
   */
  public static String formSubmit(String form, String name)
  {
    return formSubmit(form, "cmd", name);
  }

  public static String formSubmit(String form, String cmd, String name)
  {
    return formSubmit(form, cmd, name, "onchange");
  }

  /**
   * Returns an event-handler attribute such as onchange="return submit_f_cmd(f,'x');". A null cmd
   * drops the "_cmd" part. The function it names must be on the page, e.g. from submitFunction
   * with the same form and cmd.
   */
  public static String formSubmit(String form, String cmd, String name, String event)
  {
    if (cmd == null)
    {
      cmd = "";
    }
    else
    {
      cmd = "_" + cmd;
    }
    return event + "=\"return submit_" + form + cmd + "(" + form + ",'" + name + "');\"" ;
  }

  /**
   * A link that submits through the onclick handler.
   */
  public static String formLink(String form, String cmd, String name)
  {
    String r = "<a href=\"javascript:" + form + ".submit('" + name + "')\" ";
    r += ServletUtil.formSubmit(form, cmd, name, "onclick");
    r += ">" + name + "</a>";
    return r;
  }

  public static void formButton(HttpServletRequest req, PrintWriter out, String form, String label)
  {
    ServletUtil.formButton2(req.getContextPath(), out, form, label);
  }

  public static String formButton(HttpServletRequest req, String form, String label)
  {
    return ServletUtil.formButton2(req.getContextPath(), form, label);
  }

  /**
   * Writes a plain submit input; ctxpath and form aren't used.
   */
  public static void formButton1(String ctxpath, PrintWriter out, String form, String label)
  {
    out.println("<input type=\"submit\" value=\"" + label + "\">");
  }

  public static void formButton2(String ctxpath, PrintWriter out, String form, String label)
  {
    out.println(ServletUtil.formButtonHTML(ctxpath, form, label));
  }

  public static String formButton1(String ctxpath, String form, String label)
  {
    return "<input type=\"submit\" value=\"" + label + "\">";
  }

  public static String formButton2(String ctxpath, String form, String label)
  {
    return ServletUtil.formButtonHTML(ctxpath, form, label);
  }

  public static void formButton(HttpServletRequest req, PrintWriter out, String form, String[] labels)
  {
    formButton(req.getContextPath(), out, form, labels);
  }

  public static void formButton(HttpServletRequest req, PrintWriter out, String form, String cmd, String[] labels)
  {
    formButton(req.getContextPath(), out, form, cmd, labels);
  }

  /**
   * Uses "cmd" as the field that receives the clicked label.
   */
  public static void formButton(String ctxpath, PrintWriter out, String form, String[] labels)
  {
    ServletUtil.formButton2(ctxpath, out, form, "cmd", labels);
  }

  public static void formButton(String ctxpath, PrintWriter out, String form, String cmd, String[] labels)
  {
    ServletUtil.formButton2(ctxpath, out, form, cmd, labels);
  }

  /**
   * Each plain submit input carries name "cmd", so the chosen label is submitted as the cmd value.
   */
  public static void formButton1(String ctxpath, PrintWriter out, String form, String[] labels)
  {
    for (int i = 0; i < labels.length; i++)
    {
      out.println("<input type=\"submit\" name=\"cmd\" value=\"" + labels[i] + "\">");
    }
  }

  public static void formButton2(String ctxpath, PrintWriter out, String form, String[] labels)
  {
    out.println(ServletUtil.formButtonHTML(ctxpath, form, "cmd", labels));
  }

  public static void formButton2(String ctxpath, PrintWriter out, String form, String cmd, String[] labels)
  {
    out.println(ServletUtil.formButtonHTML(ctxpath, form, cmd, labels));
  }

  /**
   * Emits submit_<form>[_<cmd>](f,b). When cmd is set, the function first copies the clicked label
   * b into field f.<cmd>; it then submits f and returns false. With set and a cmd, it also emits
   * the hidden input that provides that field.
   */
  public static String submitFunction(String form, String cmd, boolean set)
  {
    String html;

    html = "<script>\n  function submit_" + form
      + (cmd == null ? "" : "_" + cmd)
      + "(f,b)\n"
      + "  {\n";
    if (cmd != null)
    {
      html += "    f." + cmd + ".value=b;\n";
    }
    html += "    f.submit();\n    return false;\n  }\n</script>\n";
    if (set && cmd != null)
    {
      html +=
          "  <input type=\"hidden\" name=\"" + cmd + "\" value=\"\">\n";
    }
    return html;
  }

  /**
   * A single button whose function sets no field (cmd null), so the label isn't submitted.
   */
  public static String formButtonHTML(String ctxpath, String form, String name)
  {
    ButtonData[] data = {getButtonData(form, null, name)};

    return  ServletUtil.submitFunction(form, null, false)
           + ServletUtil.getFormButtonTopHTML(ctxpath, 1)
           + ServletUtil.getFormButtonMiddleHTML(data)
           + ServletUtil.getFormButtonBottomHTML(ctxpath, 1);
  }

  /**
   * One button per name, all on one table row. They share a submit function that writes the
   * clicked name into the hidden cmd field. The same names.length sizes the top and bottom rows to
   * match the middle row.
   */
  public static String formButtonHTML(String ctxpath, String form, String cmd, String[] names)
  {
    ButtonData[] data = new ButtonData[names.length];
    for (int i = 0; i < names.length; i++)
    {
      data[i] = getButtonData(form, cmd, names[i]);
    }

    return  ServletUtil.submitFunction(form, cmd, true)
           + ServletUtil.getFormButtonTopHTML(ctxpath, names.length)
           + ServletUtil.getFormButtonMiddleHTML(data)
           + ServletUtil.getFormButtonBottomHTML(ctxpath, names.length);
  }

  public static void supportContextMenus(PrintWriter out, String ctxpath)
  {
    out.println(supportContextMenus(ctxpath));
  }

  /**
   * Emits the script include for /js/context.js and a div with id CONTEXTMENU.
   */
  public static String supportContextMenus(String ctxpath)
  {
    StringBuffer sb = new StringBuffer();
    sb.append("  <script language=\"JavaScript\" src=\"" + ServletUtil.absoluteRef(ctxpath, "/js/context.js") + "\">\r\n");
    sb.append("  </script>\r\n");
    sb.append("  <div id=\"CONTEXTMENU\">\r\n");
    sb.append("    table\r\n");
    sb.append("  </div>\r\n");
    return sb.toString();
  }

  /**
   * Turns oid into a query string and strips its leading "?", e.g. {a=1,b=2} gives "a=1&b=2".
   * Empty props stay "".
   */
  public static String getContextMenuAttributation(String name, String header, Properties oid, boolean hover,
                                                   String options)
  {
    String param = param(oid);
    if (!param.equals(""))
    {
      param = param.substring(1);
    }
    return getContextMenuAttributation(name, header, param, hover, options);
  }

  public static String getContextMenuAttributation(String name, String header, String oid)
  {
    return getContextMenuAttributation(name, header, oid, false, null);
  }

  /**
   * Builds attributes for an element. The header becomes menucaption only when non-null, and hover
   * adds CTXHOVER="true". options, null treated as "", is added as written after a trailing space.
   */
  public static String getContextMenuAttributation(String name, String header, String oid, boolean hover,
                                                   String options)
  {
    if (options == null)
    {
      options = "";
    }
    return " contextmenu=\"" + name + "\""
           + (header == null ? "" : " menucaption=\"" + header + "\"")
           + (hover ? " CTXHOVER=\"" + hover + "\"" : "")
           + " oid=\"" + oid + "\" "
           + options;
  }

  /**
   * Carries the same CTXHOVER="true" attribute that getContextMenuAttributation writes when hover
   * is set.
   */
  public static String hoverIcon(String ctxpath)
  {
    return "  <IMG border=\"0\" src=\"" + ServletUtil.absoluteRef(ctxpath, "/images/icon_top_nav.gif") + "\""
           + " CTXHOVER=\"" + true + "\">";
  }

  public static void printHoverIcon(PrintWriter out, String ctxpath)
  {
    out.println(hoverIcon(ctxpath));
  }

  public static String portLink(InfoDepotAccess.ReleaseInfo info)
  {
    return portLink(info.getPortName());
  }

  /**
   * Uses the port stored for the given label rather than the release's default port.
   */
  public static String portLinkForLabel(InfoDepotAccess.ReleaseInfo info, String label)
  {
    return portLink(info.getPortName(label));
  }

  public static String portLink(String port)
  {
    return "http://depotweb.example:1080/cgi-bin/depotbrowser/index.cgi?P4PORT=" + port;
  }

  public static String depotAttributation(InfoDepotAccess.ReleaseInfo info, String path, boolean dir)
  {
    return depotAttributation(info.getPortName(), info.getDepotName(), info.getRelease(), path, dir);
  }

  public static String depotAttributation(String base, InfoDepotAccess.ReleaseInfo info, String path, boolean dir)
  {
    return depotAttributation(base, info.getPortName(), info.getDepotName(), info.getRelease(), path, dir);
  }

  /**
   * Uses "DEPOT" as the base, so the menu name becomes "DEPOTDIR" or "DEPOTFILE".
   */
  public static String depotAttributation(String port, String depot, ReleaseName project, String path, boolean dir)
  {
    return depotAttributation("DEPOT", port, depot, project, path, dir);
  }


  public static String depotAttributation(String base, String port, String depot, ReleaseName project, String path, boolean dir)
  {
    return depotAttributation(base, port, depot, project, path, dir, null);
  }

  /**
   * Normalizes path to start with "/", and a blank path becomes "". The last segment becomes the
   * menu caption only when a slash comes after position 0. For example, "src/x.java" becomes
   * "/src/x.java" with caption "x.java", while "/x" has no caption.
   */
  public static String depotAttributation(String base, String port, String depot, ReleaseName project, String path, boolean dir, String options)
  {
    if (isEmpty(path))
    {
      path = "";
    }
    else if (!path.startsWith("/"))
    {
      path = "/" + path;
    }
    int ix = path.lastIndexOf('/');
    String name = null;
    if (ix > 0)
    {
      name = path.substring(ix + 1);
    }
    return getContextMenuAttributation(base + (dir ? "DIR" : "FILE"), name, path, false,
      depotOptions(port, depot, project) + (options != null ? " " + options : ""));
  }

  public static String depotOptions(InfoDepotAccess.ReleaseInfo info)
  {
    return depotOptions(info.getPortName(), info.getDepotName(), info.getRelease());
  }

  /**
   * project supplies both the project and the release attribute; a null project fails here.
   */
  public static String depotOptions(String port, String depot, ReleaseName project)
  {
    return " port=\"" + port + "\" depot=\"" + depot
      + "\" project=\"" + project.getProjectName()
      + "\" release=\"" + project.getReleaseName() + "\"";
  }

  public static String depotLink(InfoDepotAccess.ReleaseInfo info, String path, boolean dir)
  {
    return depotLink(info.getPortName(), info.getDepotName(), path, dir);
  }

  public static String depotLink(InfoDepotAccess.ReleaseInfo info, String path)
  {
    return depotLink(info.getPortName(), info.getDepotName(), path, true);
  }

  public static String depotLink(InfoDepotAccess.ReleaseInfo info)
  {
    return depotLink(info.getPortName(), info.getDepotName(), null, true);
  }

  public static String depotLinkForLabel(InfoDepotAccess.ReleaseInfo info, String label, String path, boolean dir)
  {
    return depotLink(info.getPortName(label), info.getDepotName(label), path, dir);
  }

  public static String depotLinkForLabel(InfoDepotAccess.ReleaseInfo info, String label, String path)
  {
    return depotLink(info.getPortName(label), info.getDepotName(label), path, true);
  }

  public static String depotLinkForLabel(InfoDepotAccess.ReleaseInfo info, String label)
  {
    return depotLink(info.getPortName(label), info.getDepotName(label), null, true);
  }

  /**
   * Normalizes path like depotAttributation and prefixes the depot, e.g. depot "d" and path "a/b"
   * give "//d/a/b". A blank path links to the depot root.
   */
  public static String depotLink(String port, String depot, String path, boolean dir)
  {
    if (isEmpty(path))
    {
      path = "";
    }
    else if (!path.startsWith("/"))
    {
      path = "/" + path;
    }
    return depotLink(port, "//" + depot + path, dir);
  }

  /**
   * dir chooses the directory view script "dtb" over the file view "flv"; path and port go in as
   * given.
   */
  public static String depotLink(String port, String depotpath, boolean dir)
  {
    return "http://depotweb.example:1080/cgi-bin/depotbrowser/" + (dir ? "dtb" : "flv") +
      ".cgi?P4PORT=" + port + "&FSPC=" + depotpath + "&HIDEDEL=NO";
  }

  /**
   * Without a stored branch, it falls back to <project>_<release> in upper case, e.g. "foo" and
   * "1.0" give "FOO_1.0".
   */
  public static String getBranch(InfoDepotAccess.ReleaseInfo info)
  {
    String br = info.getBranch();
    if (br == null)
    {
      br = info.getProjectName() + "_" + info.getReleaseName();
      br = br.toUpperCase();
    }
    return br;
  }

  /**
   * Passes the value through rewriteURL before quoting it as an attribute.
   */
  public static String tagOption(String name, String value)
  {
    return " " + name + "=\"" + rewriteURL(value) + "\"";
  }

  public static String tagOption(ReleaseName v)
  {
    return tagOption("project", v.getProjectName()) + tagOption("release", v.getReleaseName());
  }

  /**
   * Adds a label attribute only when the version has a label.
   */
  public static String tagOption(VersionName v)
  {
    return tagOption(v.getRelease()) + (v.getLabel() != null ? tagOption("label", v.getLabel()) : "");
  }

  public static String buildConsolidationURL(String br)
  {
    return "https://depotweb.example/cgi-bin/cor_common.cgi?page=LIST&branch=" + br;
  }

  /**
   * Keeps the part before the first dot and uppercases it, e.g. "host.domain" gives "HOST". A name
   * with no dot, or one starting with a dot, is uppercased whole.
   */
  public static String makeserverKey(String makeserver)
  {
    String s = makeserver;
    int i = s.indexOf(".");
    if (i > 0)
    {
      s = s.substring(0, i);
    }
    s = s.toUpperCase();
    return s;
  }

  public static String buildServerURL(VersionName name, String makeserver)
  {
    return buildServerURL(name.getRelease(), makeserver);
  }

  public static String buildServerURL(ReleaseName name, String makeserver)
  {
    String s = makeserverKey(makeserver);
    String inst = name.relType();
    String vers = name.cycleName();
    if (vers.equals("cons"))
    {
      vers = "dev";
    }
    return "https://" + ServletUtil.toolserver + "/smmake/action.pl?action=Index&makeserver=" + s + "&op=info";
  }

  public static String buildReportURL(String report, String makeserver)
  {
    String s = makeserverKey(makeserver);
    return "https://" + ServletUtil.toolserver + "/smmake/action.pl?action=Report&op=info&obj=" + report
        + "&makeserver=" + s;
  }

  public static String buildMakeURL(VersionName name, String makeserver)
  {
    return buildMakeURL(name.getRelease(), makeserver);
  }

  /**
   * The "cons" cycle is sent as "dev"; relType supplies the instname parameter and the project
   * name the projname parameter.
   */
  public static String buildMakeURL(ReleaseName name, String makeserver)
  {
    String s = makeserverKey(makeserver);
    String inst = name.relType();
    String vers = name.cycleName();
    if (vers.equals("cons"))
    {
      vers = "dev";
    }
    return "https://" + ServletUtil.toolserver + "/smmake/action.pl?action=Make&op=info&obj=project&popup=1&makeserver=" + s +
      "&projname=" + name.getProjectName() + "&versname=" + vers + "&instname=" + inst;
  }

}
