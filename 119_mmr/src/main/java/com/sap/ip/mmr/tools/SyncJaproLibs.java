/*
 * Copies a fixed set of build output directories and files, for each project listed in a
 * properties file, from a source tree to a destination tree. main checks the arguments and an
 * optional verbosity level, and synchronize loads the properties and walks each key.
 * synchronizeProject creates the expected directory chain, then copies either the whole project
 * tree or only the named subprojects, with synchronizeDirOrFile handling each entry. A file is
 * copied only when the destination is missing or older, and archive files are skipped. The static
 * verboseLevel is shared by all instances and decides which messages println prints.
 */
package com.sap.ip.mmr.tools;

import com.sap.ip.mmr.Repository;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.util.Iterator;
import java.util.Properties;

public class SyncJaproLibs
{
  /**
   * Messages with a level at or below this are printed; the default 30 shows levels 10, 20 and 30
   * but hides the per-entry messages at level 100.
   */
  private static int verboseLevel = 30;

  public static void main(String[] args)
  { 
    SyncJaproLibs sjl = new SyncJaproLibs();
    
    if (args.length<3)
    {
      System.err.println("Usage: SyncJaproLibs [source path] [dest path] [properties file] [verbose level]");
      System.exit(-1);
    }

    if (args.length>3)
    {
      // The fourth argument replaces the shared level; for example, 100 also shows each created,
      // skipped or copied entry. A value that is not a number ends main with a
      // NumberFormatException.
      verboseLevel = Integer.parseInt(args[3]);
    }
    
    sjl.synchronize(args[0], args[1], args[2]);
  }
  
  public void synchronize(String pathSource, String pathDest, String filenameProperties) 
  {
    final String method = "synchronize(...)";
    
    Properties properties = new Properties();
    
    try
    {
      properties.load(new FileInputStream(filenameProperties));
  
      this.println(10, "SyncJaproLibs ...");
      this.println(10, "   Source path:      "+pathSource);
      this.println(10, "   Destination path: "+pathDest);
  
      
      // Each key is a project path relative to both roots, and its value is a semicolon list of
      // subprojects: a;b gives a and b, while an empty value copies the whole project.
      for(Iterator iter = properties.keySet().iterator(); iter.hasNext();)
      {
        String projectPath = (String)iter.next();
        String subProjectsString = properties.getProperty(projectPath);
        
        String[] subProjects = null;
        
        if (subProjectsString != null && subProjectsString.length()>0)
        {
          subProjects = subProjectsString.split(";");
        }
        
        synchronizeProject(pathSource, pathDest, projectPath, subProjects);
      }
    }
    catch(Exception e) 
    {
      // Any failure, including a missing properties file, is logged and ends the loop, so the
      // remaining projects are not processed.
      Repository.writeThrowableToCategoryStatic(method, e);
    }   
  }
  
  private void synchronizeProject(String pathSource, String pathDest, String projectPath, String[] subProjects)
  {
    this.println(20, "     Project: "+projectPath);

    // Separators are normalised and a trailing slash is ensured, so C:\src plus project p becomes
    // C:/src/p.
    String pathS = pathSource.replace('\\', '/');
    if (!pathS.endsWith("/"))
    {
      pathS += '/';
    }
    
    String pathD = pathDest.replace('\\', '/');
    if (!pathD.endsWith("/"))
    {
      pathD += '/';
    }
    
    pathS += projectPath;
    pathD += projectPath;
    // Directories are created one level at a time with mkdir, so each parent in the chain is
    // synchronized before its children.
    synchronizeDirOrFile(pathS, pathD);
    
    String path = "/dev";
    synchronizeDirOrFile(pathS+path, pathD+path);
    synchronizeSubDir(pathS+path+"/cfg", pathD+path+"/cfg");
    
    path = path+"/gen";
    synchronizeDirOrFile(pathS+path,            pathD+path);
    synchronizeDirOrFile(pathS+path+"/.build.ok", pathD+path+"/.build.ok");
    
    path = path+"/dbg";
    synchronizeDirOrFile(pathS+path, pathD+path);
    
    path = path+"/java";
    synchronizeDirOrFile(pathS+path, pathD+path);
    synchronizeDirOrFile(pathS+path+"/.build.ok", pathD+path+"/.build.ok");
    synchronizeDirOrFile(pathS+path+"/label.usage", pathD+path+"/label.usage");
    
    path = path+"/packaged";
    synchronizeDirOrFile(pathS+path, pathD+path);
    
    String pathPublic = path+"/public";
    synchronizeDirOrFile(pathS+pathPublic, pathD+pathPublic);

    String pathFull = path+"/full";
    synchronizeDirOrFile(pathS+pathFull, pathD+pathFull);

    String pathTest = path+"/test";
    synchronizeDirOrFile(pathS+pathTest, pathD+pathTest);

    // Without a subproject list, the whole project tree is copied recursively, which also revisits
    // the directories handled above.
    if (subProjects == null)
    {
      synchronizeSubDir(pathS, pathD);
    }
    else
    {
      for(int i=0; i<subProjects.length; i++)
      {
        this.println(30, "       Subproject: "+subProjects[i]);

        // For each subproject, only its folders under packaged/public, packaged/full and
        // packaged/test are copied.
        synchronizeSubDir(pathS+pathPublic+'/'+subProjects[i], pathD+pathPublic+'/'+subProjects[i]);
        synchronizeSubDir(pathS+pathFull+'/'+subProjects[i], pathD+pathFull+'/'+subProjects[i]);
        synchronizeSubDir(pathS+pathTest+'/'+subProjects[i], pathD+pathTest+'/'+subProjects[i]);
      }
    }
  }
  
  private void synchronizeSubDir(String pathS, String pathD)
  {
    File f = new File(pathS);
    
    // A missing source is skipped silently here; synchronizeDirOrFile would instead try to copy
    // it.
    if (f.exists())
    {
      synchronizeDirOrFile(pathS, pathD);

      if (f.isDirectory())
      {
        // Recursion descends into every subdirectory, and files at each level get the same age
        // check.
        File[] files = f.listFiles();
        
        for(int i=0; i<files.length; i++)
        {
          String path = '/'+files[i].getName();
          if (files[i].isDirectory())
          {
            synchronizeSubDir(pathS+path, pathD+path);
          }
          else
          {
            synchronizeDirOrFile(pathS+path, pathD+path);
          }
        }
      }
    }
  }
  
  private void synchronizeDirOrFile(String src, String dst) 
  {
    final String method = "synchronizeDirOrFile(...)";

    File fSrc = new File(src);
    File fDst = new File(dst);

    // A destination directory that already exists is left as it is; mkdir creates only the last
    // level, so its parent must already exist.
    if (fSrc.isDirectory())
    {
      if (!fDst.exists())
      {
        this.println(100, "         Creating directory: "+fDst.getAbsolutePath());
        fDst.mkdir();
      }
      else
      {
        this.println(100, "         Directory already exists: "+fDst.getAbsolutePath());
      }
    }
    else
    {
      // A file is copied only when the source is newer: a source time of 200 against a destination
      // time of 150 copies, while equal times skip. A missing source is not a directory, so it
      // reaches this branch, and the failed open is logged.
      if (fDst.exists() && fSrc.lastModified() <= fDst.lastModified())
      {
        this.println(100, "         Skipping file:      "+fDst.getAbsolutePath());
      }
      else
      {
        try
        {
          if (!fDst.exists())
          {
            this.println(100, "         Creating new file: "+fDst.getAbsolutePath());
          }
          else
          {
            this.println(100, "         Updating file:     "+fDst.getAbsolutePath());
          }
          
          this.copyFileFiltered(fSrc, fDst);
        }
        catch(Exception e) 
        {
          Repository.writeThrowableToCategoryStatic(method, e);
        }   
      }
    }
  }
  
  /**
   * Names ending in .tgz, .tar, .zip or .SAVF are left out, although the caller has already logged
   * them as created or updated.
   */
  public void copyFileFiltered(File in, File out) throws Exception 
  {
    // Archives are not copied
    if (!in.getName().endsWith(".tgz") && !in.getName().endsWith(".tar") && !in.getName().endsWith(".zip") && !in.getName().endsWith(".SAVF"))
    {
      // Copy the file content
      this.copyFile(in, out);
      return;
    }
  }
  
  public void copyFile(File in, File out) throws Exception 
  {
    FileChannel sourceChannel = new FileInputStream(in).getChannel();
    FileChannel destinationChannel = new FileOutputStream(out).getChannel();
    // Opening the output stream truncates an existing destination before the channel transfer
    // writes the source bytes from position 0.
    sourceChannel.transferTo(0, sourceChannel.size(), destinationChannel);

    // close the channels
    sourceChannel.close();
    destinationChannel.close();
}
  

  
  private void println(int level, String string)
  {
    if (level <= verboseLevel)
    {
      System.out.println(string);
    }
  }
}
