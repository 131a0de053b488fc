/*
 * Ant task that fails the build unless the SC given by its name attribute is among the SCs from
 * its nested elements. Only the SC name is compared after trimming; the vendor is ignored.
 */
package com.sap.ip.buildTools.nwdi;

import java.util.HashSet;
import java.util.Iterator;

import org.apache.tools.ant.BuildException;

public class SCCheckTask extends SCBaseTask 
{
  //===========================================================================
  
  private String   sc;
  
  public void setName(String name) 
  {
    sc = name;
  }

  public void execute() throws BuildException
  {
    // The set is built before the name check, so element and file errors are reported first.
    HashSet set = getSCSet();

    if (sc == null) throw new BuildException("name of SC to check must be specified");
    
    // the set holds SCName entries, so compare by SC name
    boolean found = false;
    for (Iterator i = set.iterator(); i.hasNext(); )
    {
      if (((SCName)i.next()).getName().equals(sc.trim())) found = true;
    }
    if (!found) 
    {
      throw new BuildException("software component "+sc+" not allowed in this layer");
    }
  }
}
