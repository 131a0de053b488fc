/*
 * Ant task that packs software components from an already unpacked DC base directory with
 * SCAPackager. execute checks both directories, collects SC names from the nested elements, and
 * rejects any that fall outside a cross-check set. It then configures the packager and runs
 * evaluate and generate, turning packager errors into BuildException.
 */
package com.sap.ip.buildTools.nwdi;

import java.io.File;
import java.util.HashSet;

import org.apache.tools.ant.BuildException;

public class SCAPrepareTask extends SCBaseTask 
{
  //===========================================================================
  
  private File     base;
  private File     result;
  private boolean  verbose;
  private boolean  wrongsc;
  private boolean  missingsc;
  private boolean  listed;
  
  /**
   * True for null or for a string of only whitespace.
   */
  static boolean empty(String s) 
  {
    return (s == null) || s.trim().equals("");
  }

  public void setDCBase(File f) 
  {
    base = f;
  }
  
  public void setSCDstDir(File f) 
  {
    result = f;
  }

  public void setVerbose(boolean b) 
  {
    verbose = b;
  }

  public void setErrorOnWrongSC(boolean b) 
  {
    wrongsc = b;
  }

  public void setErrorOnMissingSC(boolean b) 
  {
    missingsc = b;
  }

  public void setListedSCsOnly(boolean b) 
  {
    listed = b;
  }
  
  public void execute() throws BuildException
  {
    if (base == null)   throw new BuildException("DC base directory must be specified");
    if (result == null) throw new BuildException("SC destination directory must be specified");
    
    HashSet set = getSCSet();
    // getSCSet has to run first, because it also fills the cross-check set.
    crossCheck(set);
    // Each of the three flags depends on an SC list, so setting one without any SC is an error.
    if (set.isEmpty() && (wrongsc || missingsc || listed)) 
    {
      throw new BuildException("software components must be specified");
    }
    
    try 
    {
      SCAPackager pack = new SCAPackager();
      pack.setVerbose(verbose);
      // With an empty set no filter is installed, and every scanned SC is packed.
      if (!set.isEmpty()) pack.setSCFilter(set,wrongsc,missingsc,listed);
      pack.setBaseDir(base);
      pack.setResultDir(result);
      pack.evaluate();
      pack.generate();
    } 
    catch (SCAPackager.PackagerException e) 
    {
      throw new BuildException(e.toString());
    }
  }
}
