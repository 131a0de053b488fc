/*
 * Reads an XMI file, or a collection of input streams, into a repository package and compares the
 * result with what is stored, inside one local transaction. main turns "-name=value" arguments
 * into the parameters of start. start opens three connections from one ConnectionFactory: cxI
 * reads the XMI, cxW holds the transaction and can also see a new writable directory workspace at
 * dstPath, and cxC sees a read-only clone of that workspace. cxW's repository then runs
 * compareWithPersistence against the other two and checks constraints on its changed instances.
 * The transaction commits, optionally followed by a generator task, or rolls back, and start
 * returns whether the read and compare succeeded.
 */
package com.sap.ip.mmr.tools;

import com.sap.ip.mmr.ConnectionFactory;
import com.sap.ip.mmr.ConnectionSpec;
import com.sap.ip.mmr.IConnection;
import com.sap.ip.mmr.LocalTransaction;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.RepositoryServer;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.persistence.IWorkspace;
import com.sap.ip.mmr.persistence.WorkspaceFactory;
import com.sap.tc.logging.Log;
import com.sap.tc.logging.Severity;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.jmi.reflect.RefPackage;

public class XMIImport
{
  /**
   * Each argument has the form "-name" or "-name=value", and names are matched ignoring case. A
   * name that is not recognised is counted but has no other effect, and a flag like -verbose
   * ignores any value, so "-verbose=no" still turns verbose on.
   */
  public static void main(String[] args)
  {
    XMIImport x = new XMIImport();

    String filename = null;
    String srcPath = "./";
    String dstPath = null;
    String extendName = null;
    boolean verbose = false;
    String language = null;
    String packageFilter = null;
    boolean writeJMI = false;

    // nargs counts every well-formed argument, recognised or not. The run needs at least one
    // argument and a filename.
    int nargs = 0;
    for (int i = 0; i < args.length; ++i)
    {
      if (args[i].charAt(0) != '-')
      {
        System.err.println("Parameter must start with a - sign: " + args[i]);
        System.err.println("");
        writeUsage();
        return;
      }
      String parameter = getParameter(args[i]);
      String value = getValue(args[i]);
      if (parameter == null)
      {
        writeUsage();
        return;
      }
      ++nargs;
      if (parameter.compareToIgnoreCase("srcdir") == 0)
      {
        srcPath = value;
      } else if (parameter.compareToIgnoreCase("filename") == 0)
      {
        filename = value;
      } else if (parameter.compareToIgnoreCase("dstdir") == 0)
      {
        dstPath = value;
      } else if (parameter.compareToIgnoreCase("extendName") == 0)
      {
        extendName = value;
      } else if (parameter.compareToIgnoreCase("verbose") == 0)
      {
        verbose = true;
      } else if (parameter.compareToIgnoreCase("language") == 0)
      {
        language = value;
      } else if (parameter.compareToIgnoreCase("packageFilter") == 0)
      {
        packageFilter = value;
      } else if (parameter.compareToIgnoreCase("writeJMI") == 0)
      {
        writeJMI = true;
      }
    }
    // srcPath defaults to "./", so giving only -filename=a.xmi reads "./a.xmi".
    if (nargs == 0 || filename == null)
    {
      writeUsage();
      return;
    }

    // inputStreams is null here, so start always reads the file built from srcPath and filename.
    // The boolean that start returns is not used.
    x.start(srcPath, filename, dstPath, null, extendName, verbose, language, packageFilter, writeJMI);
  }

  /**
   * Returns everything after the first '='. For example "-a=b=c" gives "b=c" and "-a=" gives an
   * empty string. Without an '=' it returns null.
   */
  public static String getValue(String arg)
  {
    String value = null;
    int index = arg.indexOf('=');
    if (index >= 0)
    {
      value = arg.substring(index + 1);
    }
    return value;
  }

  /**
   * Drops the first character, which main has already checked is '-', and stops at the first '='.
   * For example "-dstdir=out" gives "dstdir" and "-verbose" gives "verbose".
   */
  public static String getParameter(String arg)
  {
    String param = null;
    int index = arg.indexOf('=');
    if (index < 0)
    {
      param = arg.substring(1);
    } else
    {
      param = arg.substring(1, index);
    }

    return param;
  }

  public static void writeUsage()
  {
    System.err.println("Usage: XMIImport [-options]");
    System.err.println("where options include:");
    System.err.println("    -srcdir=<source directory with XMI files>");
    System.err.println("    -filename=<name of XMI file relative to srcdir>");
    System.err.println("    -dstdir=<destination directory for Repository>");
    System.err.println("    -packageFilter=[; separated list of MOF packages to be written]");
    System.err.println("    -extendName=<name of extend>");
    System.err.println("    -language=<ISO language code>");
    System.err.println("    -writeJMI");
    System.err.println("    -verbose");
  }

  /**
   * The file path is used only when both srcPath and filenameRel are non-null; otherwise the
   * streams in inputStreams are read. Returns false only when the read, compare or constraint
   * check throws inside the transaction.
   */
  public boolean start(String srcPath, String filenameRel, String dstPath, Collection inputStreams, String extendName, boolean verbose, String language, String packageFilter,
      boolean writeJMI)
  {
    String method = "start(...)";
    boolean ok = true;

    String filename = null;
    if ((srcPath != null) && (filenameRel != null))
    {
      // build filename
      srcPath = srcPath.replace('\\', '/');
      // Backslashes were turned into slashes first, so "C:\data\" becomes "C:/data/" and is joined
      // without an extra slash. "src" with "a.xmi" becomes "src/a.xmi".
      if (srcPath.charAt(srcPath.length() - 1) != '/')
      {
        filename = srcPath + '/' + filenameRel;
      } else
      {
        filename = srcPath + filenameRel;
      }
    }

    try
    {
      // Both branches attach the console log to the repository category. Verbose raises both of
      // them to INFO, and otherwise both stay at WARNING.
      Log log = Utilities.getUtilities().getConsoleLog();
      if (verbose)
      {
        log.setEffectiveSeverity(Severity.INFO);
        Repository.getCategory().setEffectiveSeverity(Severity.INFO);
        Repository.getCategory().addLog(log);

      } else
      {
        log.setEffectiveSeverity(Severity.WARNING);
        Repository.getCategory().setEffectiveSeverity(Severity.WARNING);
        Repository.getCategory().addLog(log);
      }

      // create workspace for file system path
      IWorkspace wsT = null;
      IWorkspace wsTReadOnly = null;
      // The writable workspace and its read-only clone, which is given another name, are made only
      // when dstPath is given. Otherwise cxW and cxC see only the default workspaces.
      if (dstPath != null)
      {
        wsT = WorkspaceFactory.createWorkspaceDirectory("XMIImport", dstPath);
        wsT.setReadOnly(false);
        wsTReadOnly = (IWorkspace) wsT.clone();
        wsTReadOnly.setName("XMIImportReadOnly");
        wsTReadOnly.setReadOnly(true);
      }
      // create open Connection on default workspaces
      ConnectionFactory cxf = ConnectionFactory.getConnectionFactory();
      ConnectionSpec cxsI = new ConnectionSpec();
      if (language != null)
      {
        cxsI.setLocale(new Locale(language));
      }
      // Each spec is given the workspaces its connection reports as available once it is open.
      IConnection cxI = cxf.getConnection(cxsI);
      cxsI.getWorkspaces().addAll(cxI.getWorkspacesAvailable());
      // create open Connection on default workspaces
      // and new empty workspace "wsT" above
      ConnectionSpec cxsW = new ConnectionSpec();
      if (language != null)
      {
        cxsW.setLocale(new Locale(language));
      }
      IConnection cxW = cxf.getConnection(cxsW);
      cxsW.getWorkspaces().addAll(cxW.getWorkspacesAvailable());

      // wsT is registered with the repository server and added to cxW's spec after cxW is opened.
      if (wsT != null)
      {
        RepositoryServer.getRepositoryServer().registerWorkspace(wsT);
        cxsW.getWorkspaces().add(wsT);
      }
      // create open Connection on read-only temp-workspace
      ConnectionSpec cxsC = new ConnectionSpec();
      // The read-only clone is added to cxC's spec before its connection is opened.
      if (wsTReadOnly != null)
      {
        cxsC.getWorkspaces().add(wsTReadOnly);
      }
      if (language != null)
      {
        cxsC.setLocale(new Locale(language));
      }
      IConnection cxC = cxf.getConnection(cxsC);
      cxsC.getWorkspaces().addAll(cxC.getWorkspacesAvailable());

      // load XMI file
      RefPackage refPackage = null;
      // The target package is "Model" unless extendName is given. Either name is decoded as a
      // qualified name and selected through cxI.
      if (extendName == null)
      {
        refPackage = cxI.getRepository().selectRefPackage(Utilities.getUtilities().decodeMmrQualifiedName("Model"));
      } else
      {
        refPackage = cxI.getRepository().selectRefPackage(Utilities.getUtilities().decodeMmrQualifiedName(extendName));
      }

      // start transaction
      LocalTransaction ltW = cxW.getLocalTransaction();
      try
      {
        // The transaction on cxW spans the read, the compare and the constraint check, so a
        // failure in any of them leads to the rollback below.
        ltW.begin();
        if (filename != null)
        {
          // When both a file and streams are given, only the file is read.
          cxI.read(filename, refPackage);
        } else if (inputStreams != null)
        {
          Iterator iter = inputStreams.iterator();
          while (iter.hasNext())
          {
            InputStream is = (InputStream) iter.next();
            BufferedInputStream bis = new BufferedInputStream(is);
            // Each stream is buffered and read into the same package, in the collection's
            // iteration order.
            cxI.read(bis, null, refPackage);
          }
        }
        ((Repository) cxW.getRepository()).compareWithPersistence(cxI.getRepository(), cxC.getRepository(), packageFilter);

        // Only instances that cxW's cache reports as changed are checked. The exceptions returned
        // are logged, but they leave ok unchanged, so constraint violations do not prevent the
        // commit.
        List list = new ArrayList();
        list.addAll(((Repository) cxW.getRepository()).getCache().getAllChanged());
        Collection c = cxW.verifyConstraints(list, false);
        if (c != null)
        {
          Iterator i = c.iterator();
          while (i.hasNext())
          {
            Exception e = (Exception) i.next();
            Repository.writeThrowableToCategoryStatic(method, e);
          }
        }
      } catch (Exception t)
      {
        // Any exception from the read, compare or check sets ok to false, and the finally block
        // then rolls back.
        Repository.writeThrowableToCategoryStatic(method, t);
        ok = false;
      } finally
      {
        // commit/rollback transaction
        if (ok)
        {
          if (wsT != null)
          {
            // On success wsT is deleted through cxW's repository before the commit.
            cxW.getRepository().deleteWorkspace(wsT);
          }
          ltW.commit();

          if (writeJMI)
          {
            // write JMI sources
            String className = "com.sap.ip.mmr.m2layer.tasks.TaskGenerator";

            HashMap params = new HashMap();
            params.put("srcpath", null);
            if (dstPath != null)
            {
              params.put("dstpath", dstPath);
            }
            if (className != null)
            {
              params.put("taskClassName", className);

              cxW.runTask(className, params);
            }
          }
        } else
        {
          ltW.rollback();
        }
        // All three connections are closed after either a commit or a rollback.
        cxW.close();
        cxI.close();
        cxC.close();
      }
    } catch (Exception e)
    {
      // Exceptions raised while setting up logging, workspaces or connections are logged here. ok
      // is changed only by the inner catch.
      Repository.writeThrowableToCategoryStatic(method, e);
    }
    return ok;
  }
}
