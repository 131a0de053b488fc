/*
 * Serves one HTTP request about a single file in a project release, for the depot and for patches.
 * doGet checks the parameters and works out the "back" link, then picks a Handler from the cmd
 * parameter. handleDepot resolves the master and maps include paths to the included project
 * version. handleFile looks up the release and depot info, then passes everything to the Handler.
 * A Handler either writes the response itself and returns null, or returns a message that
 * handleDepot sends as a 400 error. The inner handlers use the shared "back" field as their return
 * link.
 */
package com.sap.ip.buildTools.webapp.ws.p4;

import com.telsalix.api.Env;
import com.telsalix.api.FileEntry;
import com.sap.ip.buildTools.misc.BaseAccess;
import com.sap.ip.buildTools.misc.Context;
import com.sap.ip.buildTools.misc.FileSystemMaster;
import com.sap.ip.buildTools.misc.FileSystemProjectAccess;
import com.sap.ip.buildTools.misc.InfoDepot;
import com.sap.ip.buildTools.misc.InfoDepotAccess;
import com.sap.ip.buildTools.misc.PathAccess;
import com.sap.ip.buildTools.misc.PathClient;
import com.sap.ip.buildTools.misc.ProjectVersionAccess;
import com.sap.ip.buildTools.misc.ProjectVersionClient;
import com.sap.ip.buildTools.misc.ReleaseName;
import com.sap.ip.buildTools.misc.Update;
import com.sap.ip.buildTools.misc.VersionName;
import com.sap.ip.buildTools.webapp.Log;
import com.sap.ip.buildTools.webapp.OperationContext;
import com.sap.ip.buildTools.webapp.ServletUtil;
import com.sap.ip.buildTools.webapp.ws.OperationSupport;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class Patch extends OperationSupport
{
  /**
   * Return link for the current request. doGet sets it before any handler runs, and
   * PatchFileHandler and its subclasses read it when they write their result page.
   */
  String back;
  
  public Patch(OperationContext ctx)
  {
    super(ctx);
  }
  
  static class Attributes
  {
    String project;
    String release;
    String file;
  }
  
  /**
   * Returns the patch-depot access for the version only when the version is labeled, the info
   * depot has access for it and the file exists there. Otherwise it returns null, which callers
   * read as "not patched".
   */
  public static PathAccess hasPatch(InfoDepot id, VersionName vers, String path)
  {
    if (vers.getLabel() == null)
      return null;
    PathAccess a = id.getAccess(vers);
    if (a == null)
      return null;
    Log.log("depot path is " + a.getAbsoluteDepotPath(path));
    FileEntry fe = a.getFileEntry(path);
    return fe.isValid() ? a : null;
  }
  
  /**
   * Returns the project-version access when the file exists in the unpatched project version. If
   * the access exists but the file does not, it logs that the file was added as a patch and
   * returns null.
   */
  public static ProjectVersionAccess hasOriginal(Context ctx, VersionName vers, String path)
  {
    ProjectVersionAccess pva = ProjectVersionAccess.get(ctx).getAccess(vers);
    if (pva != null)
    {
      FileEntry fe = pva.getFileEntry(path);
      if (fe.isValid())
        return pva;
      Log.log("file added as patch");
    }
    return null;
  }
  
  public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException,
    IOException
  {
    Attributes attr = new Attributes();
    String cmd;
    attr.project = request.getParameter("project");
    attr.release = request.getParameter("release");
    attr.file = request.getParameter("file");
    cmd = request.getParameter("cmd");
    if (isEmpty(attr.project) || isEmpty(attr.release))
    {
      response.sendError(400, "project/release missing");
      return;
    }
    back = request.getParameter("back");
    // The parentheses fall as file empty OR (back empty AND no slash). Without a back link the
    // file must contain a '/', so a parent directory can be cut off below.
    if (isEmpty(attr.file) || isEmpty(back) && attr.file.lastIndexOf('/') < 0)
    {
      response.sendError(400, "invalid file path");
      return;
    }
    if (isEmpty(back))
    {
      // Uses the parent directory of the file as the default return target. For "src/a.java", p
      // becomes "src". For "/a.java", the substring is empty and becomes "/".
      String p = attr.file.substring(0,attr.file.lastIndexOf('/'));
      if (p.equals(""))
        p = "/";
      back = projectFileRef(new ReleaseName(attr.project, attr.release), p);
    }
    if (isEmpty(cmd))
    {
      response.sendError(400, "command missing");
      return;
    }
    Log.log("project=" + attr.project + ", release=" + attr.release + ", file=" + attr.file
        + ", cmd=" + cmd);
    // Each cmd value selects a Handler. All of them go through the same checks and version
    // resolution in handleDepot.
    if (cmd.equals("depot"))
      handleDepot(request, response, attr, new DepotFileHandler());
    else if (cmd.equals("patch"))
      handleDepot(request, response, attr, new PatchFileHandler());
    else if (cmd.equals("revert"))
      handleDepot(request, response, attr, new RevertFileHandler());
    else if (cmd.equals("diff"))
      handleDepot(request, response, attr, new DiffFileHandler());
    else if (cmd.equals("opened"))
      handleDepot(request, response, attr, new OpenedFileHandler());
    else if (cmd.equals("filelog"))
      handleDepot(request, response, attr, new FileLogFileHandler());
    else
      response.sendError(400, "invalid command");
  }
  
  public void handleDepot(HttpServletRequest request, HttpServletResponse response,
      Attributes attr, Handler hndlr) throws ServletException, IOException
  {
    Update upd = ctx.getUpdate();
    ReleaseName name = new ReleaseName(attr.project, attr.release);
    FileSystemMaster.Master m = upd.getMaster(name);
    String msg;
    if (m == null)
    {
      response.sendError(400, "invalid project");
      return;
    }
    // Rejects any path with a ".." segment before it is joined to the master root or turned into a
    // depot path.
    if (hasParentReference(attr.file))
    {
      response.sendError(400, "invalid file path");
      return;
    }
    // msg stays non-null on every branch that does not reach a handler. Only a handler that has
    // written its own response returns null, so exactly one response is produced.
    msg = "invalid request attributation";
    if (isSpecialDir(attr.file))
      msg = "generated files cannot be patched";
    else if (isIncludeDir(attr.file))
    {
      msg = "invalid include path";
      // Include paths have the form <first>/<project>/<rest>. For example, "inc/libA/src/x.c"
      // gives incl "libA" and file "src/x.c". A missing second slash leaves "invalid include
      // path".
      int ix = attr.file.indexOf('/');
      if (ix > 0)
      {
        String incl = attr.file.substring(ix + 1);
        ix = incl.indexOf('/');
        if (ix > 0)
        {
          String file = incl.substring(ix + 1);
          incl = incl.substring(0, ix);
          // build the effective includes
          List eff = FileSystemProjectAccess.evaluateEffectiveIncludes(m.getRoot());
          if (!isEmpty(eff))
          {
            Iterator i = eff.iterator();
            while (i.hasNext())
            {
              // Every effective include that does not match overwrites msg with "not found". A
              // match replaces msg with the handler's result and stops the loop, so the last
              // mismatch message shows only when nothing matched.
              VersionName vers = (VersionName) i.next();
              if (vers.getProjectName().equals(incl))
              {
                // The local file still uses the full include path under the master root, but the
                // handler gets the path relative to the included project.
                File f = new File(m.getRoot(), attr.file);
                msg = handleFile(request, response, m, vers, file, f, hndlr);
                break;
              }
              msg = "include " + incl + " not found";
            }
          }
          else
            msg = "no includes for " + m.getVersion();
        }
      }
    }
    else if (m.getVersion().getLabel() != null)
    {
      File f = new File(m.getRoot(), attr.file);
      msg = handleFile(request, response, m, m.getVersion(), attr.file, f, hndlr);
    }
    else
      msg = "no labeled version: " + m.getVersion();
    if (msg != null)
      response.sendError(400, msg);
  }
  
  private static boolean hasParentReference(String path)
  {
    if (path == null)
      return false;
    // Splits on both '/' and '\', so "a\..\b" is caught as well as "a/../b". A name such as "a..b"
    // is one segment and passes.
    String[] segments = path.split("[/\\\\]");
    for (int i = 0; i < segments.length; i++)
    {
      if (segments[i].equals(".."))
        return true;
    }
    return false;
  }
  
  /**
   * Returns the handler's result, or an error text when the release or its depot info is unknown.
   * The label object is looked up only for labeled versions and stays null otherwise.
   */
  public String handleFile(HttpServletRequest request, HttpServletResponse response,
      FileSystemMaster.Master m, VersionName vers, String relpath, File f, Handler hndlr)
    throws IOException
  {
    int patched = 0;

    // get information about head change
    InfoDepot id = InfoDepot.get(ctx.getContext());
    InfoDepotAccess.ReleaseInfo info = id.getReleaseInfo(vers.getRelease());
    InfoDepotAccess.Label l = null;
    if (info != null)
    {
      // get label
      if (vers.getLabel() != null)
      {
        // get head change
        PathAccess a = id.getAccess(vers);
        if (a != null)
        {
          try
          {
            // The head change of the whole patch path is only logged. An IOException here is
            // ignored, so a missing head change does not stop the request.
            patched = a.getHeadChange("...");
            Log.log("patch change is " + patched);
          }
          catch (IOException io)
          {
            // no problem
          }
        }
        l = info.getLabel(vers.getLabel());
      }
      // The depot info is looked up even when the label is null, using whatever getDepotInfo
      // returns for null.
      InfoDepotAccess.DepotInfo di = info.getDepotInfo(vers.getLabel());
      if (di != null)
        return hndlr.handleFile(request, response, m, id, di, vers, relpath, l, f.isDirectory());
      else
        return "no depot info for " + vers;
    }
    else
      return "no release info for " + vers.getRelease();
  }
  
  class DepotFileHandler implements Handler
  {
    public String handleFile(HttpServletRequest request, HttpServletResponse response,
        FileSystemMaster.Master m, InfoDepot id, InfoDepotAccess.DepotInfo di, VersionName vers, String relpath, InfoDepotAccess.Label l, boolean dir)
      throws IOException
    {
      // build path into depot
      String path = vers.getRelease() + "/" + relpath;
      if (l != null)
        if (dir == false)
          path += "@" + l.getChangeList();
  
      // check for patch
      PathAccess a = null;
      // Only files can be patched. A patched file gets an HTML choice between the original and the
      // patch depot; anything else is redirected straight to the original depot location.
      if (dir == false && (a = hasPatch(id, vers, relpath)) != null)
      {
        Log.log(relpath + " is patched");
        screen(request, response, m, di, vers, relpath, path, a);
      }
      else
      {
        Log.log(relpath + " is not patched");
        response.sendRedirect(ServletUtil.depotLink(di.getPortName(), di.getDepotName(), path, dir));
      }
      return null;
    }
  
    /**
     * Writes the selection page. When the file comes from an included project, the file link goes
     * through the include embedding path, and the master project is shown as well.
     */
    public void screen(HttpServletRequest request, HttpServletResponse response, FileSystemMaster.Master m, InfoDepotAccess.DepotInfo di,
        VersionName vers, String relpath, String path, PathAccess a)
      throws IOException
    {
      response.setContentType("text/html");
      PrintWriter out = response.getWriter();
      String patch = a.getAbsoluteDepotPath(relpath);
      
      header(out);
      out.println("<title>Depot Selection for Patched File</title>");
      out.println("</head>");
      out.println("<body>");

      supportContextMenus(out);
      out.println("<table class=\"tbl-partpage-head\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" width=\"100%\">");
      out.println("  <tr>");
      out.println("    <td  align=\"left\" valign=\"top\" nowrap colspan=\"2\">");
      out.println("      <h3>Patched File</h3></td>");
      out.println("  </tr>");
      out.println("  <tr>");
      out.println("    <td class=\"tbl-partpage-subhead\" align=\"left\" valign=\"top\" nowrap colspan=\"2\">");
      out.println("      Overview</td>");
      out.println("  </tr>");
      
      String incpath = relpath;
      if (m.getVersion().equals(vers) == false)
      {
        ServletUtil.attr(out, "Master Project", projectReleaseLink(m.getRelease()));
        incpath = ProjectVersionClient.include_embedding + vers.getProjectName() + "/" + relpath;
      }
      // The project version line appears only when the file also exists unpatched, so a file added
      // purely as a patch does not show it.
      if (hasOriginal(Patch.this.ctx.getContext(), vers, relpath) != null)
        ServletUtil.attr(out, "Project Version", projectReleaseLink(vers.getRelease()) + "#" + vers.getLabelString());
      ServletUtil.attr(out, "File Path", ServletUtil.link(projectFileRef(m.getRelease(), incpath, null), relpath));
      ServletUtil.attr(out, "Original Depot Access", ServletUtil.link(ServletUtil.depotLink(di.getPortName(), di.getDepotName(), path, false),
          di.getPortName() + "://" + di.getDepotName() + "/" + path));
      ServletUtil.attr(out, "Patch Depot Access", ServletUtil.link(ServletUtil.depotLink(a.getPortName(), patch, false), patch));
      out.println("  <tr>");
      out.println("    <td  align=\"left\" valign=\"top\" nowrap colspan=\"2\">");
      out.println("      &nbsp;</td>");
      out.println("  </tr>");
      out.println("</table>");
      out.println("</body>");
      out.println("</html>");
    }
    
  }
    
  class PatchFileHandler implements Handler
  {
    /**
     * Opens a change context on the client that matches the version, then runs doFileOperation on
     * the file. Labeled versions work in the patch depot through the patch client, which must
     * already exist. Unlabeled versions use the project-version depot and the include client. The
     * result or the failure is written as a page with the back link, and null is returned so
     * handleDepot adds no error.
     */
    public String handleFile(HttpServletRequest request, HttpServletResponse response,
        FileSystemMaster.Master m, InfoDepot id, InfoDepotAccess.DepotInfo di, VersionName vers, String relpath, InfoDepotAccess.Label l, boolean dir)
      throws IOException
    {
      String client = null;
      Env env = null;
      BaseAccess ba = null;
      if (dir)
        return "cannot edit directory";
      if (vers.getLabel() != null)
      {
        // get patch access
        PathAccess a = id.getAccess(vers);
        if (a == null)
          return "cannot get info db access";
        ba = a;
        // client name 
        env = new Env(id.getEnv());
        client = ProjectVersionClient.getPatchClientName(ctx.getClient(), m.getRelease());
        // need client spec
        PathClient c = a.getPathClientForName(client);
        if (c.isValid() == false)
          return "patch client " + client + " does not exist";
      }
      else
      {
        ProjectVersionAccess pva = ProjectVersionAccess.get(getContext()).getAccess(vers);
        if (pva == null)
          return "cannot get depot access";
        ba = pva;
        client = ProjectVersionClient.getIncludeClientName(ctx.getClient(), m.getRelease());
      }
      // This Env, built from the chosen access's depot, is the one actually used. It replaces the
      // one created from the info depot above.
      env = new Env(ba.getDepotAccess().getEnv());
      env.setClient(client);
      int changelist = -1;
      com.telsalix.api.Change ch = com.telsalix.api.Change.getChange(env, changelist, false);
      FileEntry fe = ba.getFileEntry(env, relpath);
      try
      {
        Vector msg = doFileOperation(response, ch, fe);
        // An empty or null result is replaced by a fixed notice, so the user always sees at least
        // one line.
        if (msg == null || msg.size() == 0)
        {
          if (msg == null)
            msg = new Vector();
          msg.add("operation finished without messages");
        }
        sendMessage(response, msg, back);
      }
      catch (Exception e)
      {
        sendError(response, "operation failed: " + e, back);
      }
      return null;
    }
    /**
     * Opens the file for edit when the depot already has it, otherwise for add. The result is the
     * list of messages returned by that call.
     */
    protected Vector doFileOperation(HttpServletResponse response, com.telsalix.api.Change ch, FileEntry fe) throws Exception
    {
      if (fe.isValid())
        return fe.openForEdit();
      else
        return fe.openForAdd();
    }
  }
  
  /**
   * Inherits the client and change setup from PatchFileHandler and only replaces the file
   * operation with a revert that collects its messages.
   */
  class RevertFileHandler extends PatchFileHandler
  {
    protected Vector doFileOperation(HttpServletResponse response, com.telsalix.api.Change ch, FileEntry fe) throws Exception
    {
      Vector msgs = new Vector();
      fe.revert(false, msgs);
      return msgs;
    }
  }

  /**
   * Shows the client-side diff output as the message list.
   */
  class DiffFileHandler extends PatchFileHandler
  {
    protected Vector doFileOperation(HttpServletResponse response, com.telsalix.api.Change ch, FileEntry fe) throws Exception
    {
      Vector msgs = new Vector();
      msgs = fe.clientDiff();
      return msgs;
    }
  }

  /**
   * Shows the output of the opened query as the message list.
   */
  class OpenedFileHandler extends PatchFileHandler
  {
    protected Vector doFileOperation(HttpServletResponse response, com.telsalix.api.Change ch, FileEntry fe) throws Exception
    {
      Vector msgs = new Vector();
      msgs = fe.opened();
      return msgs;
    }
  }

  /**
   * Shows the file log output as the message list.
   */
  class FileLogFileHandler extends PatchFileHandler
  {
    protected Vector doFileOperation(HttpServletResponse response, com.telsalix.api.Change ch, FileEntry fe) throws Exception
    {
      Vector msgs = new Vector();
      msgs = fe.fileLog();
      return msgs;
    }
  }

  /**
   * Contract for all commands: return null after writing the response, or return a text that
   * handleDepot sends as a 400 error.
   */
  interface Handler
  {
    public String handleFile(HttpServletRequest request, HttpServletResponse response, FileSystemMaster.Master m, InfoDepot id, InfoDepotAccess.DepotInfo di,
        VersionName vers, String relpath, InfoDepotAccess.Label l, boolean dir) throws IOException;
  }
}
