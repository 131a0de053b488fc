/*
 * Command-line tool that builds a tree of InfoAreas or Applications from the repository and prints
 * it or saves it as XML. main reads "-name=value" arguments for the workspace, type and output and
 * passes them to create. create opens a connection, optionally registers a workspace, and picks
 * the HierarchyBI subclass that matches the type. It fills the tree from the repository, then
 * prints it as text or writes it to a hierarchy.xml file.
 */
package com.sap.ip.mmr.applications;

public class CreateHierarchy
{ 
  public static void main(String[] args)
  { 
    String type = null;
    String output = null; 
    String workspace = null;
    
    for (int i = 0; i < args.length; i++)
    { 
      // The first argument without a leading '-' stops the program with the usage text.
      if (args[i].charAt(0) != '-')
      { 
        System.err.println("Parameter must start with a - sign: " + args[i]);
        System.err.println(""); 
        writeUsage(); 
        return;
      } 
      
      String param = com.sap.ip.mmr.tools.XMIImport.getParameter(args[i]); 
      String value = com.sap.ip.mmr.tools.XMIImport.getValue(args[i]); 
      
      if (param == null)
      { 
        writeUsage();
        return; 
      } 
      
      // Names match ignoring case; unknown names are skipped, and a later repeat overrides an
      // earlier value.
      if (param.compareToIgnoreCase("type") == 0)
      { 
        type = value;
      }  
      else if (param.compareToIgnoreCase("workspace") == 0)
      { 
        workspace = value;
      }   
      else if (param.compareToIgnoreCase("output") == 0)
      { 
        output = value;
      }
    } 
    
    CreateHierarchy cg = new CreateHierarchy(); 
    
    cg.create(workspace, type, output); 
  } 
  
  public static void writeUsage()
  { 
    System.err.println("Usage: CreateHierarchy -workspace=[directory or jar] -type=[InfoArea|Application] -output=[image filename] "); 
  }
  
  public void create(String workspacePath, String typeParam, String outputParam)
  { 
    final String M = "create(...)"; 
    
    // A missing -type prints the usage text and returns before any connection is opened.
    if (typeParam == null)
    { 
      writeUsage();
      return; 
    } 
    
    try
    { 
      com.sap.ip.mmr.bridge.MmrBridge mmrBridge = new com.sap.ip.mmr.bridge.MmrBridge(java.util.Locale.getDefault());
      mmrBridge.openConnection(); 
      
      com.sap.ip.mmr.Repository.getCategory().addLog(mmrBridge.getConnection().getConnectionSpec().createConsoleLog());
      com.sap.ip.mmr.Repository.getCategory().setEffectiveSeverity(com.sap.tc.logging.Severity.WARNING);
      
      if (workspacePath != null)
      { 
        com.sap.ip.mmr.persistence.IWorkspace w = com.sap.ip.mmr.persistence.WorkspaceFactory.createWorkspaceDirectoryOrJar(workspacePath, workspacePath);
        com.sap.ip.mmr.RepositoryServer.getRepositoryServer().registerWorkspace(w);
        mmrBridge.getConnection().getConnectionSpec().getWorkspaces().add(w);
        mmrBridge.getConnection().getConnectionSpec().getWorkspaceUsedInSearch().add(w);
      }
      
      HierarchyBI hierarchyBI = null;
      
      // The type is matched ignoring case against "infoarea" and "application". Any other value
      // leaves hierarchyBI null, so nothing is printed or written, but the connection is still
      // closed.
      if (typeParam == null || typeParam.compareToIgnoreCase("infoarea") == 0)
      { 
        hierarchyBI = new HierarchyBIInfoArea(mmrBridge.getRepository());
        // readFromRepository must run before print or serializeXML; until it does, the tree holds
        // only the lazily created root.
        hierarchyBI.readFromRepository();
      } 
      else if (typeParam.compareToIgnoreCase("application") == 0)
      { 
        hierarchyBI = new HierarchyBIApplicationComponent(mmrBridge.getRepository());
        hierarchyBI.readFromRepository();
      } 
      
      if (hierarchyBI != null)
      { 
        // Without -output the tree goes to standard output as indented text.
        if (outputParam == null)
          hierarchyBI.print(System.out);
        else
        {
          String data = hierarchyBI.serializeXML(); 
          // serializeXML logs its own failures and returns null, in which case no file is written.
          if (data != null)
          { 
            // The output is used as a folder: "C:\out" becomes "C:/out/", and the file is written
            // as "C:/out/hierarchy.xml".
            outputParam = outputParam.replace('\\', '/');

            if (!outputParam.endsWith("/"))
              outputParam += '/';

            // getBytes() encodes with the platform default charset.
            com.sap.ip.mmr.RepositoryServer.getRepositoryFS().writeBinary(outputParam + "hierarchy.xml", data.getBytes());
          }
        }
      }
      
      mmrBridge.closeConnection(); 
    } 
    catch (Exception e)
    { 
      com.sap.ip.mmr.Repository.writeThrowableToCategoryStatic(M, e);
    } 
  }
}
