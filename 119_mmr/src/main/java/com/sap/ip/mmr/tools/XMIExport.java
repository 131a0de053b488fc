/*
 * Writes one repository object, found by its qualified name, into a file in XMI format. main
 * requires a file name and a qualified name and always passes XMI version 1.2. start creates and
 * opens the file, connects, resolves the name inside a local transaction and writes the single
 * object. The transaction is committed and the connection closed even if resolving or writing
 * fails, and the output stream is flushed and closed at the end.
 */
package com.sap.ip.mmr.tools;

import com.sap.ip.mmr.ConnectionFactory;
import com.sap.ip.mmr.ConnectionSpec;
import com.sap.ip.mmr.IConnection;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.LocalTransaction;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.ResourceException;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.tc.logging.Location;
import com.sap.tc.logging.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;

/**
 * XMIExport: writes the object with the given qualified name from the MMR into an XMI file.
 */
public class XMIExport
{

  protected final static Location location = Utilities.getUtilities().getLocation(XMIExport.class);

  public static void main(String[] args)
  {
    XMIExport xmiExport = new XMIExport();

    if (args.length < 2)
    {
      System.err.println("Usage: XMIExport <filename> <qualified name of package>");
      return;
    }

    String fileName = args[0];
    String qualifiedName = args[1];

    String xmiVersion = "1.2";

    xmiExport.start(fileName, qualifiedName, xmiVersion);
  }

  public void start(String filename, String qualifiedName, String xmiVersion)
  {

    final String method = "start(String filename, String qualifiedName, String xmiVersion)";

    FileOutputStream fos = null;
    try
    {
      File file = new File(filename);
      // The file is created up front, so it exists, possibly empty, even when the object is not
      // found or writing fails.
      if (!file.exists())
      {
        file.createNewFile();
      }
      // Opening the stream truncates any existing content of the file.
      fos = new FileOutputStream(filename);
    }
    catch (IOException e)
    {
      Repository.writeThrowableToCategoryStatic(method, e);
      return;
    }

    try
    {
      ConnectionSpec cxs = new ConnectionSpec();
      ConnectionFactory cxf = ConnectionFactory.getConnectionFactory();

      IConnection cx = cxf.getConnection(cxs);

      // Console output is attached to the shared repository category only after the connection has
      // been opened.
      Log log = Utilities.getUtilities().getConsoleLog();
      log.setEffectiveSeverity(400);
      Repository.getCategory().addLog(log);
      Repository.getCategory().setEffectiveSeverity(400);

      LocalTransaction lt = cx.getLocalTransaction();

      try
      {
        lt.begin();

        // The qualified name string is decoded into its parts before it is resolved.
        String[] qn = Utilities.getUtilities().decodeMmrQualifiedName(qualifiedName);

        IMMRInstance mmri = cx.resolveQualifiedName(qn);

        if (mmri == null)
        {
          System.err.println("Object not found: " + qualifiedName);
        }
        else
        {

          Collection objects = new ArrayList();
          objects.add(mmri);
          // The collection holds exactly this one object.
          cx.write(fos, objects, xmiVersion);
        }
      }
      catch (Exception t)
      {
        Repository.writeThrowableToCategoryStatic(method, t);
      }
      finally
      {
        // This runs after success or failure, so the transaction is committed, never rolled back.
        lt.commit();
        cx.close();
      }
    }
    catch (ResourceException e)
    {
      // Only a ResourceException escapes the inner block, and catching it here still lets the
      // stream be closed below.
      Repository.category.errorT(location, e.toString());
    }
    
    try
    {
      // Reached on every path after the stream was opened, including when the object was not
      // found.
      fos.flush();
      fos.close();
    }
    catch (IOException e)
    {
      Repository.category.errorT(location, e.toString());
    }
  }

}
