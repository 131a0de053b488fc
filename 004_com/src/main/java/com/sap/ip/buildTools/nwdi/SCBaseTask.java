/*
 * Base for Ant tasks that take nested software component elements. Each element names one SC or a
 * file of SC lines. getSCSet expands them into a set of SCName values, and elements marked
 * crossCheck go instead into a separate set. crossCheck uses that set to reject SCs, so it only
 * has an effect after getSCSet has filled it.
 */
package com.sap.ip.buildTools.nwdi;

import com.sap.ip.buildTools.misc.util.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;

public abstract class SCBaseTask extends Task 
{
  //===========================================================================
  /**
   * Element to specify a software component by name, or a file listing
   * software components (name and optional vendor per line).
   */
  public static class SCElement
  {
    String   name;
    /**
     * Used when no vendor is set, both for a named SC and for file lines without a vendor column.
     */
    String   vendor = "sap.com";
    File     file;
    boolean  crosscheck;
    
    public SCElement()
    {
    }
    
    public void setName(String name) 
    { 
      // Trimmed and interned; SCName does the same again on construction.
      this.name = name.trim().intern(); 
    }
    public void setVendor(String vendor) 
    { 
      this.vendor = vendor.trim().intern(); 
    }
    public void setFile(File f)
    {
      this.file = f;
    }
    public void setCrossCheck(boolean b)
    {
      this.crosscheck = b;
    }
    
    /**
     * Exactly one of file or name must be set; both or neither fail the build.
     */
    public void check() 
    {
      if ((file == null) && (name == null)) throw new BuildException("sc file or sc name required");
      if ((file != null) && (name != null)) throw new BuildException("sc file or sc name required");
    }
  }
  
  //===========================================================================
  
  private ArrayList  scs = new ArrayList();
  /**
   * Stays null until an element marked crossCheck is added, and null means no restriction.
   */
  private HashSet   crosscheck;
  
  
  public SCBaseTask()
  {
  }
  
  public void addSoftwareComponent(SCElement name) 
  { 
    scs.add(name); 
  }    
  
  public HashSet  getCrossCheck()
  {
    return crosscheck;
  }
  
  public void  crossCheck(HashSet set)
  {
    // Without cross-check entries every SC passes; otherwise each SC in the set must appear in
    // crosscheck.
    if (crosscheck == null) return;
    for (Iterator i = set.iterator(); i.hasNext(); )
    {
      SCName s = (SCName)i.next();
      if (!crosscheck.contains(s)) throw new BuildException("SC "+s+" not valid in this layer");
    }
  }
  
  private void add(String name, String vendor, HashSet set, boolean cross)
  {
    add(new SCName(name,vendor),set,cross);
  }
  
  /**
   * Cross-check names go only into crosscheck and never into the result set.
   */
  private void add(SCName name, HashSet set, boolean cross)
  {
    if (cross) 
    {
      if (crosscheck == null) crosscheck = new HashSet();
      crosscheck.add(name);
    }
    else set.add(name);
  }

  /**
   * Each file line gives a name and an optional vendor that overrides the element's vendor, and
   * extra tokens are ignored. For example "tc acme.org" gives tc(acme.org), and "tc" alone gives
   * tc(sap.com) by default. Blank lines are skipped.
   */
  public HashSet getSCSet()
  {
    HashSet set = new HashSet();
    
    for (Iterator i = scs.iterator(); i.hasNext(); )
    {
      SCElement sc = (SCElement)i.next();
      sc.check();
      if (sc.name != null)
      {
        add(sc.name,sc.vendor,set,sc.crosscheck);
      }
      else 
      {
        if (sc.file.exists())
        {
          List l = Utils.readFile(sc.file);
          // Utils.readFile returning null is taken as a read failure.
          if (l == null) throw new BuildException("cannot read SC file "+sc.file);
          for (Iterator j = l.iterator(); j.hasNext(); )
          {
            StringTokenizer t = new StringTokenizer(j.next().toString());
            if (t.hasMoreTokens())
            {
              String n = t.nextToken();
              String v = sc.vendor;
              if (t.hasMoreTokens()) v = t.nextToken();
              add(n,v,set,sc.crosscheck);
            }
          }
        }
        else throw new BuildException("SC file "+sc.file+" does not exist");
      }
    }
    
    return set;       
  }
  
  //===========================================================================
  
  public static class SCName
  {
    private String name;
    private String vendor;
    
    public SCName(String name, String vendor)
    {
      this.name   = name.trim().intern();
      this.vendor = vendor.trim().intern();
    }
    
    public String getName()
    {
      return name;
    }

    public String getVendor()
    {
      return vendor;
    }

    public int hashCode()
    {
      // XOR of both hashes, consistent with equals, which compares both fields.
      return name.hashCode() ^ vendor.hashCode();
    }
    
    public boolean equals(Object o)
    {
      // Requires exactly SCName, so instances of subclasses never compare equal.
      if (o.getClass() != SCName.class) return false;
      SCName n = (SCName)o;
      // Comparing by identity works because the constructor interns both strings, so equal text
      // yields the same object.
      return (n.name == name) && (n.vendor == vendor);
    }
      
    public String toString()
    {
      // For example name tc and vendor sap.com print as tc(sap.com).
      return name+"("+vendor+")";
    }
  }
}
