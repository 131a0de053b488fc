package com.ixnolor.technology.buildTools.anttasks;

import java.io.File;
import java.util.Date;
import java.util.Vector;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.DirectoryScanner;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.Task;
import org.apache.tools.ant.types.FileSet;

/**
 * A task, which sets the modification timestamp of a file
 * to now in case of, it lies within the future.
 **/
public class ModTime extends Task
{
  private File singleFile;
  
  private Vector filesets = new Vector();
  
  private boolean failOnError = true;
  
  Date now;

  public ModTime()
  {
  }
  
  public void setFile (File file)
  {
    this.singleFile = file;
  }
  
  public void addFileset (FileSet set)
  {
    filesets.addElement(set);
  }
  
  public void setFailOnError (boolean fail)
  {
    failOnError = fail;
  }
  
  protected void validateArgs()
  {
    if ((singleFile == null) && (filesets.size() == 0))
      {
	throw new BuildException ("no files specified to fix modification timestamp for");
      }
  }
  
  public void execute()
    throws BuildException
  {
    validateArgs();
    // now is taken once, so every file is compared with and set to the same instant.
    now = new Date();
    fixModTime();
  }
  
  /**
   * Fixes the timestamps of the single file and of all files
   * and directories of the filesets nested into the task.
   */
  protected void fixModTime()
    throws BuildException
  {
    // fixup modification timestamp
    if (singleFile != null)
      {
        fixModTime (singleFile);
      }
    for (int i = 0; i < filesets.size(); i++)
      {
        FileSet fs = (FileSet) filesets.elementAt(i);
        DirectoryScanner ds = fs.getDirectoryScanner(project);
        File fromDir = fs.getDir(project);
        String srcFiles[] = ds.getIncludedFiles();
        String srcDirs[] = ds.getIncludedDirectories();
        for (int j = 0; j < srcFiles.length; j++)
          {
            fixModTime (new File (fromDir, srcFiles[j]));
          }
        for (int j = 0; j < srcDirs.length; j++)
          {
            // Included directories get their timestamps fixed as well as files.
            fixModTime (new File (fromDir, srcDirs[j]));
          }
      }       
  }
  
  /**
   * Sets the timestamp of the file to now if it lies in the future.
   *
   * @param file the file to check.
   */
  protected void fixModTime (File file)
    throws BuildException
  {
    // Missing files are skipped without a message.
    if (!file.exists()) return;
    // Only timestamps later than now are changed. Past timestamps stay untouched.
    if (file.lastModified() > now.getTime())
      {
        boolean isOk = file.setLastModified (now.getTime());
        // setLastModified reports failure only through its return value. failOnError chooses
        // between a build failure and a warning.
        if (!isOk)
          {
            String msg = "could not fix modification timestamp: " + file;
            if (failOnError)
              {
                throw new BuildException (msg);
              }
            else 
              {
                log ("WARNING: " + msg, Project.MSG_WARN);
              }
          }
      }
  }
}
