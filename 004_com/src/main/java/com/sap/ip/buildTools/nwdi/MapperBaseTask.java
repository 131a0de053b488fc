/*
 * Collects the settings shared by the mapping tasks. Ant calls the attribute setters, and the
 * create methods for nested property, mapping and destination-directory elements, filling release,
 * layer, config, the property list, defs and dstdirs. Through _createMapping, subclasses decide
 * which PPDef subtype a mapping element becomes. In execute they read these fields, calling
 * getProperties to merge the property sources and checkDefs to validate every mapping before any
 * mapping work. Destination directories are checked lazily, when getDir is first called.
 */
package com.sap.ip.buildTools.nwdi;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;

//==============================================================================
public abstract class MapperBaseTask extends Task
{
    /**
     * Treats null and whitespace-only strings alike, so an attribute of "  " counts as missing.
     */
    public static boolean empty (String str)
    {
      return str == null || str.trim().equals ("");
    }

    public static void check (String param, String txt) throws BuildException
    {
      if (empty (param))
        throw new BuildException (txt + " missing");
    }

  //----------------------------------------------------------------------------

  public static class Property
  {
    String name;
    String value;

    public void setName (String name) { this.name = name; }
    public void setValue (String value) { this.value = value; }
  }

  //----------------------------------------------------------------------------

  public static abstract class PPDef
  {
    String sc; /* software component */
    String dc; /* development component */
    String pp; /* public part */

    public abstract void check () throws BuildException;
  }

  public static class DstDir
  {
    File dir;

    public DstDir ()
    {
    }

    public DstDir (File dir)
    {
      setDir (dir);
    }

    public void setDir (File dir) { this.dir = dir; }

    /**
     * Fails only here, not when the element is parsed, so a destination tag without dir surfaces
     * only when copying starts.
     */
    public File getDir () {
      if (dir == null)
        throw new BuildException ("dir path  missing for destination directory tag");

      return dir;
    }
  }

  //----------------------------------------------------------------------------

  protected String release;
  protected String layer;
  protected File config;

  //----------------------------------------------------------------------------

  private File propfile;
  private List properties = new ArrayList ();
  protected List defs = new ArrayList ();
  /**
   * DstDir does not override equals, so the set compares by identity: two elements naming the same
   * directory both stay here and are copied to twice.
   */
  protected HashSet dstdirs = new HashSet ();

  //----------------------------------------------------------------------------

  public void setRelease (String release) { this.release = release; }
  public void setLayer (String layer) { this.layer = layer; }

  /**
   * Strips one trailing _environment or _baseline suffix, e.g. "dev_environment" gives layer
   * "dev"; an empty value leaves any earlier layer untouched.
   */
  public void setMaster (String layer)
  {
    if (!empty (layer)) {
      if (layer.endsWith ("_environment"))
        this.layer = layer.substring (0, layer.length() - "_environment".length());
      else if (layer.endsWith ("_baseline"))
        this.layer = layer.substring (0, layer.length() - "_baseline".length());
      else
        this.layer = layer;
    }
  }

  public void setProperties (File propfile) { this.propfile = propfile; }

  public void setConfiguration (File config) { this.config = config; }
  public void setDstDir (File dstdir) { dstdirs.add (new DstDir (dstdir)); }

  public Property createProperty ()
  {
    Property p = new Property ();
    properties.add (p);
    return p;
  }

  public PPDef createMapping ()
  {
    PPDef p = _createMapping ();
    defs.add (p);
    return p;
  }

  public DstDir createDstDir ()
  {
    DstDir d = new DstDir ();
    dstdirs.add (d);
    return d;
  }

  //----------------------------------------------------------------------------

  protected abstract PPDef _createMapping ();

  //----------------------------------------------------------------------------

  protected Properties getProperties ()
  {
    Properties props = new Properties ();

    if (propfile != null)
      try {
        BufferedInputStream is = new BufferedInputStream (new FileInputStream (propfile));
        props.load (is);
      } catch (IOException io) {
        throw new BuildException ("cannot read property file " + propfile + ": " + io);
      }

    // Nested property elements are applied after the file, so they override file entries with the
    // same name.
    for (Iterator i = properties.iterator (); i.hasNext (); ) {
      Property p = (Property)i.next ();
      props.setProperty (p.name, p.value);
    }

    return props;
  }

  protected void checkDefs ()
  {
    for (Iterator i = defs.iterator (); i.hasNext (); ) {
      PPDef s = (PPDef)i.next ();
      s.check ();
    }
  }
}
