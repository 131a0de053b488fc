/*
 * Rewrites the content of a directory workspace by marking every queried instance and its
 * associations as changed and committing them again. main reads one or two directory paths and an
 * optional language code, and registers the directories as writable workspaces on one connection.
 * It then queries the instances, re-inserts each one that is not read-only, and commits. When a
 * second directory is given, the first workspace is switched to read-only just before the commit,
 * and the finally block closes the connection.
 */
package com.sap.ip.mmr.tools;

import com.sap.ip.mmr.ConnectionFactory;
import com.sap.ip.mmr.ConnectionSpec;
import com.sap.ip.mmr.IConnection;
import com.sap.ip.mmr.ILocalTransaction;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.RepositoryServer;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.foundation.IAssociationsOfObject;
import com.sap.ip.mmr.persistence.IWorkspace;
import com.sap.ip.mmr.persistence.WorkspaceFactory;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class UpdateWorkspaceContent
{
  public static void main(String[] args)
  {
    final String method = "main(String[] args)";

    // Only the first path is required; the second path and the language code are optional.
    if (args.length < 1)
    {
      System.err.println("Usage: UpdateWorkspaceContent path1stDirectory path2ndDirectory [language]");
      return;
    }

    String path1 = args[0];
    String path2 = null;
    if (args.length >= 2)
    {
      path2 = args[1];
    }

    //================================================
    // Locale - basic settings
    //================================================

    Locale locale = Locale.ENGLISH;

    // locale language?
    if (args.length >= 3)
    {
      String langu = args[2];
      // The third argument is taken as a language code; for example, de gives a German locale for
      // the connection.
      locale = new Locale(langu);
    }

    //================================================
    // Connection factory
    //================================================  

    ConnectionSpec cxs = new ConnectionSpec();

    // A console log is attached to the shared repository category, and that category's effective
    // severity is set to 400.
    Repository.getCategory().addLog(cxs.createConsoleLog());
    Repository.getCategory().setEffectiveSeverity(400);

    cxs.setLocale(locale);
    ConnectionFactory cxf = ConnectionFactory.getConnectionFactory();

    IConnection cx = null;
    try
    {
      cx = cxf.getConnection(cxs);

      // A TRUE flag keyed by this class name is put into the connection properties before any
      // workspace is added.
      cx.getConnectionSpec().getProperties().put(UpdateWorkspaceContent.class.getName(), Boolean.TRUE);
      File f1 = new File(path1);
      if (f1.isDirectory())
      {
        IWorkspace ws1 = WorkspaceFactory.createWorkspaceDirectory(path1, path1);

        if (path2 != null)
        {
          File f2 = new File(path2);
          if (f2.isDirectory())
          {
            // The second directory is registered before the first one and, unlike the first, is
            // not added to the search list.
            IWorkspace ws2 = WorkspaceFactory.createWorkspaceDirectory(path2, path2);
            ws2.setReadOnly(false);
            cx.getConnectionSpec().getWorkspaces().add(ws2);
            RepositoryServer.getRepositoryServer().registerWorkspace(ws2);
          }
        }

        ws1.setReadOnly(false);
        cx.getConnectionSpec().getWorkspaces().add(ws1);
        RepositoryServer.getRepositoryServer().registerWorkspace(ws1);
        cx.getConnectionSpec().getWorkspaceUsedInSearch().add(ws1);

        ILocalTransaction lt = cx.getLocalTransaction();

        // The instances collected here are both updated in the loop and handed to commit.
        List instances = cx.query(null, null, false, false);
        if (instances != null)
        {
          Iterator iter = instances.iterator();
          while (iter.hasNext())
          {
            IMMRInstance mmri = (IMMRInstance) iter.next();

            // Read-only instances are neither re-inserted nor have their associations marked,
            // though their associations are still selected.
            if (!mmri.get___State().equals(StateEnum.STATE_READ_ONLY))
            {
              mmri.set___State(StateEnum.STATE_CHANGED);
              cx.getRepository().insert(mmri);
            }
            IAssociationsOfObject aoo = cx.getRepository().selectAssoc(null, mmri.getMmrId());
            if (!mmri.get___State().equals(StateEnum.STATE_READ_ONLY))
            {
              aoo.setState(StateEnum.STATE_CHANGED);
              cx.getRepository().getAssociationsContainer().addLinksFromDB(aoo);
            }
          }
        }
        if (path2 != null)
        {
          // With a second workspace present, the first becomes read-only only after all instances
          // were marked, just before the commit.
          ws1.setReadOnly(true);
        }
        lt.commit(instances);
      }
      else
      {
        System.err.println("path1stDirectory must be a directory");
      }
    }
    catch (Exception t)
    {

      // A failure is logged and main returns, and the finally block still closes the connection.
      Repository.writeThrowableToCategoryStatic(method, t);
      return;
    }
    finally
    {
      if (cx != null)
      {
        cx.close();
      }
    }
  }
}
