/*
 * Command-line tool that renders an image for a given type from the repository and saves it. main
 * turns "-name=value" arguments into a workspace, a type, a property list and an output folder,
 * then hands them to create. create opens a repository connection, attaches a console log, and
 * optionally registers a directory or jar as a workspace. It then asks an ImageProducer to build
 * the image and writes the image bytes and the image data as two files. Failures inside create are
 * logged instead of thrown.
 */
package com.sap.ip.mmr.applications;

import com.sap.ip.mmr.bridge.ImageProducer;
import com.sap.ip.mmr.foundation.ImageWeb;

import java.util.Properties;

public class CreateGraphic
{ 
  public static void main(String[] args)
  { 
    String modelClass = null;
    String diagramClass = null;
    Properties props = new Properties(); 
    String imageName = null; 
    String workspace = null;
    
    for (int i = 0; i < args.length; i++)
    { 
      // Each argument must start with '-'; the first one that does not stops the program with the
      // usage text.
      if (args[i].charAt(0) != '-')
      { 
        System.err.println("Parameter must start with a - sign: " + args[i]);
        System.err.println(""); 
        writeUsage(); 
        return;
      } 
      
      String param = com.sap.ip.mmr.tools.XMIImport.getParameter(args[i]); 
      String value = com.sap.ip.mmr.tools.XMIImport.getValue(args[i]); 
      
      // A null parameter name also ends parsing with the usage text, and create is never called.
      if (param == null)
      { 
        writeUsage();
        return; 
      } 
      
      // Names match ignoring case, so "-TYPE" works like "-type"; unknown names are skipped, and a
      // repeated name keeps the last value.
      if (param.compareToIgnoreCase("type") == 0)
      { 
        diagramClass = value;
      }  
      else if (param.compareToIgnoreCase("workspace") == 0)
      { 
        workspace = value;
      }   
      else if (param.compareToIgnoreCase("properties") == 0)
      { 
        // The value is split on ';' and each part on '=', so "-properties=a=1;b=2" puts a→1 and
        // b→2; in "a=1=2" only "1" is kept.
        String[] sProps = value.split(";");
        for (int j = 0; j < sProps.length; j++)
        { 
          String[] nameValue = sProps[j].split("=");
          props.put(nameValue[0], nameValue[1]);
        }
      } 
      else if (param.compareToIgnoreCase("output") == 0)
      { 
        imageName = value;
      }
    } 
    
    // create is reached even without -type; it checks for that itself.
    CreateGraphic cg = new CreateGraphic(); 
    
    cg.create(workspace, diagramClass, imageName, props); 
  } 
  
  public static void writeUsage()
  { 
    System.err.println("Usage: CreateGraphic -workspace=[directory or jar] -type=[class name graphics] -properties=[; serparated list] -output=[image filename] "); 
  }
  
  public void create(String workspacePath, String typeParam,  String imageName, Properties props)
  { 
    final String M = "create(...)"; 
    
    // Without a type nothing can be rendered, so only the usage text is printed; the other
    // arguments may be null.
    if (typeParam == null)
    { 
      writeUsage();
      return; 
    } 
    
    try
    { 
      com.sap.ip.mmr.bridge.MmrBridge mmrBridge = new com.sap.ip.mmr.bridge.MmrBridge(java.util.Locale.getDefault());
      // The connection has to be open first, because the console log attached next is created from
      // its connection spec.
      mmrBridge.openConnection(); 
      
      com.sap.ip.mmr.Repository.getCategory().addLog(mmrBridge.getConnection().getConnectionSpec().createConsoleLog());
      // Only messages of WARNING severity and above reach the console.
      com.sap.ip.mmr.Repository.getCategory().setEffectiveSeverity(com.sap.tc.logging.Severity.WARNING);
      
      if (workspacePath != null)
      { 
        // The workspace is registered with the repository server, added to the connection's
        // workspaces, and added to the workspaces used in search.
        com.sap.ip.mmr.persistence.IWorkspace w = com.sap.ip.mmr.persistence.WorkspaceFactory.createWorkspaceDirectoryOrJar(workspacePath, workspacePath);
        com.sap.ip.mmr.RepositoryServer.getRepositoryServer().registerWorkspace(w);
        mmrBridge.getConnection().getConnectionSpec().getWorkspaces().add(w);
        mmrBridge.getConnection().getConnectionSpec().getWorkspaceUsedInSearch().add(w);
      }
      
      ImageProducer ip = new ImageProducer(); 
      
      ImageWeb iw = null;
      
      try
      { 
        // A rendering failure is logged here and leaves iw null, so no files are written but the
        // connection is still closed.
        iw = ip.createAndRenderImage(mmrBridge.getConnection(), typeParam, typeParam, props);
      } 
      catch (Exception e)
      { 
        com.sap.ip.mmr.Repository.writeThrowableToCategoryStatic(M, e);
      } 
      
      if (imageName != null)
      { 
        // The output name is used as a folder: "out\img" becomes "out/img/", and the files go to
        // "out/img/jnet.png" and "out/img/jnet.xml".
        imageName = imageName.replace('\\', '/');
        
        if (!imageName.endsWith("/"))
          imageName += '/';
        
        if (iw != null)
        { 
          com.sap.ip.mmr.RepositoryServer.getRepositoryFS().writeBinary(imageName + "jnet.png", iw.getImageData());
          com.sap.ip.mmr.RepositoryServer.getRepositoryFS().writeBinary(imageName + "jnet.xml", iw.getData()); 

        }
      }
      
      mmrBridge.closeConnection(); 
    } 
    catch (Exception e)
    { 
      // Any exception from connecting, workspace setup or writing ends up here and is logged under
      // M.
      com.sap.ip.mmr.Repository.writeThrowableToCategoryStatic(M, e);
    } 
  }
}
