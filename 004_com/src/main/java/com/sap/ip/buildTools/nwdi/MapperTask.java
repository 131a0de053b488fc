/*
 * Runs the shared mapping flow. execute validates the collected settings and builds a Mapper
 * through the subclass's createMapper. For each mapping it resolves release, layer and software
 * component to a Mapping, then the DC and public part to a directory. That directory must exist
 * and hold files; it is stored in the named property, if any, and copied into each destination
 * directory via handleCopy and doCopy, which subclasses may override. The static copy methods do
 * the file work, either flattening a tree into one directory or mirroring it.
 */
package com.sap.ip.buildTools.nwdi;

import com.sap.ip.basecomps.io.Files;

import java.io.File;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Properties;

import org.apache.tools.ant.BuildException;

//==============================================================================
public abstract class MapperTask extends MapperBaseTask
{
  private boolean flat = true;
  private String prop;

  //----------------------------------------------------------------------------

  public void setProperty (String prop) { this.prop = prop; }

  public void setFlat (boolean val) { flat = val; }
  public boolean getFlat () { return flat; }

  //----------------------------------------------------------------------------

  public void execute () throws BuildException
  {
    //----------------------------
    // all parameters available ?
    //----------------------------

    if (dstdirs.isEmpty() && empty (prop))
      throw new BuildException ("property or destination directory must be specified");

    // Property mode holds a single path, so only one mapping is accepted when a property name is
    // set.
    if (!empty (prop) && defs.size() > 1)
      throw new BuildException ("only one mapping possible for property mode");

    Properties props = getProperties ();

    checkDefs ();

    if (config == null)
      throw new BuildException ("configuration missing");
    if (!config.exists())
      throw new BuildException ("configuration file not found");

    // An unset release falls back to the project property RELEASE and must then be present; the
    // layer defaults to DEFAULT.
    if (empty (release))
      release = project.getProperty ("RELEASE");
    check (release, "release");

    if (empty (layer))
      layer = "DEFAULT";

    //--------------------
    // create mapper
    //--------------------

    Mapper mapper;
    try {
      mapper = createMapper (config, props);
    } catch (Mapper.MappingException e) {
      throw new BuildException ("error in configuration: " + e.toString());
    }

    //--------------------
    // loop over defs
    //--------------------

    try {
      for (Iterator i = defs.iterator (); i.hasNext (); ) {
        PPDef def = (PPDef)i.next ();

        Mapper.Mapping map;
        try {
          map = mapper.map (release, layer, def.sc);
        } catch (Mapper.MappingException e) {
          throw new BuildException ("no mapping found: " + e.toString());
        }

        File path = map.map (def.dc, def.pp);

        // A mapping result that is missing, not a directory or empty is an error, caught below and
        // rethrown as a BuildException, so no later mapping is processed.
        if (path == null || !path.isDirectory())
          throw new Mapper.MappingException ("mapping destination does not exist: " + path);

        String[] list = path.list ();

        if (list == null || list.length == 0)
          throw new Mapper.MappingException ("mapping destination contains no files: " + path);

        if (prop != null)
          project.setProperty (prop, path.toString());

        // copy public parts

        handleCopy (def, path, dstdirs, flat);
      }
    } catch (Mapper.MappingException e) {
        throw new BuildException ("shit: " + e.toString());
    }
  }

  protected void handleCopy (PPDef def, File path, HashSet dstdirs, boolean flat)
  {
    if (!dstdirs.isEmpty()) {
      for (Iterator i = dstdirs.iterator (); i.hasNext (); ) { // loop over destination directories
        DstDir dd = (DstDir)i.next ();

        doCopy (def, path, dd.getDir(), flat);
      }
    }
  }

  protected void doCopy (PPDef def, File src, File dst, boolean flat)
  {
    copy (src, dst, flat);
  }

  protected abstract Mapper createMapper (File config, Properties props) throws Mapper.MappingException;

  //----------------------------------------------------------------------------

  public static void copy (File file, File dstdir)
  {
    copy (file, dstdir, true);
  }

  /**
   * Copies only when the target is missing or older than the source. In flat mode every file of
   * the tree lands directly in dstdir, e.g. src/a/x.jar becomes dstdir/x.jar, and no directory is
   * created here. Otherwise the tree is mirrored, giving dstdir/a/x.jar, and for a file dstdir is
   * its own target path.
   */
  public static void copy (File file, File dstdir, boolean flat)
  {
    if (file.isDirectory ()) {
      if (!flat)
        dstdir.mkdirs ();

      File files[] = file.listFiles ();

      for (int i = 0; i < files.length; i++) {
        File dst = flat ? dstdir : new File (dstdir, files[i].getName ());
        copy (files[i], dst, flat);
      }
    } else {
      File dst = flat ? new File (dstdir, file.getName()) : dstdir;

      if (!dst.exists() || file.lastModified() > dst.lastModified()) {
        System.out.println ("copying " + file);

        Files.copyFile (file, dst);
      }
    }
  }
}
