/*
 * Runs a named task class inside the model repository, either from the command line or through the
 * execute methods. main parses the dash options into the setters. execute then picks and
 * configures a log and hands off to connectAndGenerate. That method checks the source path
 * entries, opens a connection with a workspace, reads an XMI or XML file inside a local
 * transaction when one is given, and calls runTask with a property map built from the fields. The
 * fields must be set before execute is called, and the result string is the buffered log text, a
 * fixed success message or an error text.
 */
package com.sap.ip.mmr.tools;

import com.sap.ip.mmr.ConnectionFactory;
import com.sap.ip.mmr.ConnectionSpec;
import com.sap.ip.mmr.IConnection;
import com.sap.ip.mmr.LocalTransaction;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.RepositoryServer;
import com.sap.ip.mmr.foundation.MMRResourceAccessor;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.foundation.UtilitiesInternal;
import com.sap.ip.mmr.persistence.IWorkspace;
import com.sap.ip.mmr.persistence.WorkspaceFactory;
import com.sap.tc.logging.Location;
import com.sap.tc.logging.Log;
import com.sap.tc.logging.StreamLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * RunTask: runs a standalone task inside MMR.
 * <p>
 * This is equivalent to using <code>IConnection.runTask(className, property)</code>.
 */
public class RunTask
{

  /**
   * Holds the source entries joined with the platform path separator; each entry is checked for
   * existence, and missing ones are dropped.
   */
  private String sourcepath;
  /**
   * Only forwarded to the task as the srcstream property; nothing in this class reads from it.
   */
  private InputStream sourceInputStream;
  private String destpath;
  private String className;
  private String classPath;
  private boolean verbose = false;
  private boolean debug = false;
  /**
   * Name given to the workspace created in connectAndGenerate; main has no option that changes it.
   */
  private String workspaceName = "[default]";
  /**
   * When this is still null at execute time, it is filled from the last segment of the first
   * existing source entry.
   */
  private String deployUnitName;

  protected final static Location location = Utilities.getUtilities().getLocation(RunTask.class);
  
  /**
   * @param args command line parameters
   */
  public static void main(String[] args) throws Exception
  {
    RunTask rt = new RunTask();

    if (args.length == 0)
    {
      writeUsage();
    }

    String param, value;
    int nargs = 0;
    for (int i = 0; i < args.length; i++)
    {
      // One argument without a leading minus stops parsing before anything runs, after the usage
      // text is printed.
      if (args[i].charAt(0) != '-')
      {
        System.err.println("Parameter must start with a - sign: " + args[i]);
        System.err.println("");
        writeUsage();
        return;
      }

      param = XMIImport.getParameter(args[i]);
      nargs++;
      // Option names are matched case-insensitively, so -SRCPATH and -srcpath both set the source
      // path; unrecognised names are ignored.
      if (param.compareToIgnoreCase("srcpath") == 0)
      {
        value = XMIImport.getValue(args[i]);
        rt.setSourcepath(value);
      }
      else if (param.compareToIgnoreCase("dstpath") == 0)
      {
        value = XMIImport.getValue(args[i]);
        rt.setDestpath(value);
      }
      else if (param.compareToIgnoreCase("className") == 0)
      {
        value = XMIImport.getValue(args[i]);
        rt.setClassName(value);
      }
      else if (param.compareToIgnoreCase("classPath") == 0)
      {
        value = XMIImport.getValue(args[i]);
        rt.setClassPath(value);
      }
      else if (param.compareToIgnoreCase("verbose") == 0)
      {
        // These flags take no value; only their presence matters.
        rt.setVerbose(true);
      }
      else if (param.compareToIgnoreCase("debug") == 0)
      {
        rt.setDebug(true);
      }
    }

    // The returned text is not printed here, so output reaches the user only through the console
    // log.
    Log log = Utilities.getUtilities().getConsoleLog();
    rt.execute(log, null);
  }

  public static void writeUsage()
  {
    System.err.println("Usage: RunTask [-options]");
    System.err.println("where options include:");
    System.err.println("    -srcpath=<source directory with XMI files or Jar file>");
    System.err.println("    -dstpath=<destination directory for Repository>");
    System.err.println("    -className=<name of the class representing the task to run>");
    System.err.println("    -classPath=<path to jars>");
    System.err.println("    -verbose");
    System.err.println("    -debug");
  }

  /**
   * @see #execute(Log, Vector)
   */
  public String execute() throws Exception
  {
    return this.execute(null, null);
  }

  /**
   * @see #execute(Log, Vector)
   */
  public String execute(Vector warnings) throws Exception
  {
    return this.execute(null, warnings);
  }

  /**
   * Run the task.
   * <p>
   * The severity of the log is set from the debug and verbose flags. If no <code>log</code>
   * is given, a console log writing into a buffer is used.
   */
  public String execute(Log log, Vector warnings) throws Exception
  {
    // Create the logs
    //
    Log newLog = null;
    // The buffer is created on every call, but it only receives output when no log was supplied
    // and the console log wraps ps.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos, true);
    if (log == null)
    {
      newLog = Utilities.getUtilities().getConsoleLog(ps);
    }
    else
    {
      newLog = log;
    }

    // Debug wins over verbose when both are set: debug gives severity 100, verbose gives 300, and
    // neither gives 400.
    if (newLog != null)
    {
      if (this.isDebug())
      {
        newLog.setEffectiveSeverity(100);
      }
      else if (this.isVerbose())
      {
        newLog.setEffectiveSeverity(300);
      }
      else
      {
        newLog.setEffectiveSeverity(400);
      }
    }

    return this.connectAndGenerate(newLog, baos, warnings);
  }

  /**
   * Returns the buffered log text or a fixed success message on the normal path. It returns the
   * last missing-path message if no source entry exists, or the exception text when reading the
   * XMI file fails. A failing task does not change the return value.
   */
  private String connectAndGenerate(Log log, ByteArrayOutputStream baos, Vector warnings) throws Exception
  {
    final String method = "connectAndGenerate(...)";
    String logStr = "RunTask executed ok.";

    location.infoT("Connecting Model Repository ...");

    location.infoT("Checking source path: " + this.getSourcepath());

    // split source path into array of directories or files
    File file = null;

    String msg = null;
    String path = "";
    if (this.getSourcepath() != null)
    {

      // The list is edited while it is being walked, so entries are dropped through the iterator's
      // remove.
      List paths = UtilitiesInternal.getUtilitiesInternal().splitClassPath(this.getSourcepath());

      for (Iterator iter = paths.iterator(); iter.hasNext();)
      {
        String p = (String) iter.next();

        if (p != null)
        {
          file = new File(p);
          // A missing entry is reported on stderr and dropped; the message quotes the whole source
          // path, not just that entry.
          if (!file.exists())
          {
            msg = "[RunTask] The source file/path doesn't exist: " + this.getSourcepath();
            System.err.println(msg);
            iter.remove();
          }
          else
          {
            // Example: srcpath a.xmi;lib with both present yields path a.xmi plus the separator
            // plus lib. The separator is added whenever more entries follow, even after a dropped
            // entry.
            path += p;

            if (this.getDeployUnitName() == null)
            {
              // Backslashes are normalised first, so the cut after the last slash works for both
              // separator styles: C:\m\models.jar gives models.jar.
              String name = p.replace('\\', '/');
              int idx = name.lastIndexOf('/');
              this.setDeployUnitName(name.substring(idx + 1));
            }

          }
          if (iter.hasNext())
          {
            path += Utilities.SystemPathSeparator;
          }
        }
      }
      // If every entry was dropped, msg holds the last missing-path message and no connection is
      // opened.
      if (paths.size() <= 0)
      {
        return msg;
      }
    }

    // Open a connection
    location.infoT("Opening connection to MMR ...");
    ConnectionSpec cxs = new ConnectionSpec();

    // add workspace which is allowed for updates
    IWorkspace workspace = null;
    // file is the last entry examined, so a directory there becomes the workspace; otherwise the
    // workspace is built on the destination path.
    if (file != null && file.isDirectory())
    {
      workspace = WorkspaceFactory.createWorkspaceDirectoryOrJar(this.getWorkspaceName(), file.getAbsolutePath());
    }
    else
    {
      workspace = WorkspaceFactory.createWorkspaceDirectoryOrJar(this.getWorkspaceName(), this.destpath);
    }

    cxs.getWorkspaces().add(workspace);

    // check for availability of workspaces in storage
    ConnectionFactory cxf = ConnectionFactory.getConnectionFactory();

    // The connection is opened before the available workspaces are merged into the same spec, so
    // they are appended after the workspace added above.
    IConnection cx = cxf.getConnection(cxs);

    cxs.getWorkspaces().addAll(cx.getWorkspacesAvailable());

    // start local transaction
    location.infoT("Start local transaction ...");

    LocalTransaction lt = cx.getLocalTransaction();
    // The XMI read and the commit below share this transaction; a failed read rolls back and
    // closes the connection before returning.
    lt.begin();

    // Read packages from an XMI file
    if (file != null && !file.isDirectory() && (file.getName().indexOf(".xml") > 0 || file.getName().indexOf(".xmi") > 0))
    {
      try
      {
        if (this.verbose)
        {
          location.infoT("Reading XMI file: " + path + " ...");
        }
        cx.read(path, null);
      }
      catch (Exception e)
      {
        Repository.writeThrowableToCategoryStatic(method, e);
        lt.rollback();
        cx.close();
        return e.toString();
      }
    }

    if (this.verbose)
    {
      location.infoT("Commit ...");
    }
    // The commit comes before runTask whether or not a file was read.
    lt.commit();

    if (this.verbose)
    {
      location.infoT("Running task '" + this.className + "' ...");
    }

    // Property map handed to the task: srcstream and dstpath appear only when set, while classpath
    // and deployUnitName are put even if null.
    HashMap p = new HashMap();
    if (path != null)
    {
      p.put("srcpath", path);
    }
    if (this.sourceInputStream != null)
    {
      p.put("srcstream", this.sourceInputStream);
    }
    if (this.getDestpath() != null)
    {
      p.put("dstpath", this.getDestpath());
    }
    p.put("taskClassName", this.className);
    p.put("classpath", this.classPath);
    p.put("deployUnitName", this.deployUnitName);

    // A false result does not abort: the warning is recorded, and the workspace is still
    // deregistered and the connection closed.
    boolean res = cx.runTask(this.className, p);

    if (!res)
    {
      if (warnings != null)
      {
        // Message 1016 is formatted with the task class name, both for the caller's warnings and
        // for the error log.
        warnings.add(MMRResourceAccessor.getInstance().getMessageText("1016", new Object[]
          { this.className }));
      }
      Repository.category.errorT(location, MMRResourceAccessor.getInstance().getMessageText(cx, "1016"), new Object[]
        { this.className });
    }

    RepositoryServer.getRepositoryServer().deregisterWorkspace(workspace);

    // Close connection
    if (this.verbose)
    {
      location.infoT("Close connection to Model Repository ...");
    }
    cx.close();

    if (this.verbose)
    {
      location.infoT("done.");
    }

    // The buffered text is returned only for a StreamLog; for other logs the fixed success message
    // is kept.
    if (log instanceof StreamLog)
    {
      logStr = baos.toString();
    }

    return logStr;
  }

  public String getDestpath()
  {
    return this.destpath;
  }

  public String getSourcepath()
  {
    return this.sourcepath;
  }

  public void setDestpath(String destpath)
  {
    this.destpath = destpath;
  }

  public void setSourcepath(String sourcepath)
  {
    this.sourcepath = sourcepath;
  }

  public boolean isVerbose()
  {
    return this.verbose;
  }

  public void setVerbose(boolean verbose)
  {
    this.verbose = verbose;
  }

  public String getClassName()
  {
    return this.className;
  }

  public void setClassName(String className)
  {
    this.className = className;
  }

  public boolean isDebug()
  {
    return this.debug;
  }

  public void setDebug(boolean debug)
  {
    this.debug = debug;
  }

  public String getClassPath()
  {
    return this.classPath;
  }

  public void setClassPath(String string)
  {
    this.classPath = string;
  }

  public String getWorkspaceName()
  {
    return this.workspaceName;
  }

  public void setWorkspaceName(String string)
  {
    this.workspaceName = string;
  }

  public String getDeployUnitName()
  {
    return this.deployUnitName;
  }

  public void setDeployUnitName(String string)
  {
    this.deployUnitName = string;
  }

  public InputStream getSourceInputStream()
  {
    return this.sourceInputStream;
  }

  public void setSourceInputStream(InputStream stream)
  {
    this.sourceInputStream = stream;
  }

}
