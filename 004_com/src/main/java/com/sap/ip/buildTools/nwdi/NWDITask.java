/*
 * Adapts MapperTask to the depot layout. The flat attribute chooses between copying one public
 * part of each DC into a destination (the japro mode of NWDIMapper) and copying whole DCs into a
 * depot tree or, with IDEStructure set, an IDE tree. The same flat value drives mapping
 * validation, mapper creation and doCopy.
 */
package com.sap.ip.buildTools.nwdi;

import com.sap.ip.basecomps.io.Files;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Properties;

import org.apache.tools.ant.BuildException;

//==============================================================================
public class NWDITask extends MapperTask
{
  private boolean ide = false;

  public void setIDEStructure (boolean ide) { this.ide = ide; }

  public class NWDIPPDef extends PPDef
  {
    public void setSC (String name) { sc = name; }
    public void setDC (String name) { dc = name; }
    public void setPP (String name) { pp = name; }

    /**
     * Being an inner class, it reads the task's current flat setting when checked: flat mode needs
     * a public part, non-flat forbids one.
     */
    public void check () throws BuildException
    {
      MapperTask.check (sc, "software component");
      MapperTask.check (dc, "development component");

      if (getFlat())
        MapperTask.check (pp, "public part");
      else {
        if (!empty (pp))
          throw new BuildException("public part not allowed for non-flat mode");
      }
    }
  }

  protected PPDef _createMapping ()
  {
    return new NWDIPPDef ();
  }

  protected Mapper createMapper (File config, Properties props) throws Mapper.MappingException
  {
    return new NWDIMapper (config, props, getFlat(), ide);
  }

  protected void doCopy (PPDef def, File src, File dst, boolean flat)
  {
    if (flat) {
      super.doCopy (def, src, dst, flat);

      if (def.pp != null && def.pp.equals ("DEPLOY")) {
        // The source is <_comp>/gen/default/deploy, so three levels up reaches the DC's _comp
        // folder; dc "a/b" yields a~b.dcdef.
        File f = new File (src, "../../../.dcdef");
        Files.copyFile (f, new File (dst, NWDIMapper.mapName (def.dc, '~') + ".dcdef"));
      }
    } else {
      File d = new File (dst, ide ? NWDIMapper.DCRootPath (def.dc)
                                  : NWDIMapper.DCDepotRootPath (def.sc, def.dc));
      d.mkdirs ();

      copy (src, d, false);

      // Creates an empty .dcref marker next to the copied DC, under the SCs tree, prefixed by the
      // software component in depot mode.
      File s = new File (dst, (ide ? ""
                                   : def.sc + File.separatorChar)
                              + NWDIMapper.DCRefPath (def.sc, def.dc));
      s.getParentFile().mkdirs ();

      try {
        FileWriter w = new FileWriter (s);
        w.close ();
      } catch (IOException io)
      {
      }
    }
  }

  public void execute () throws BuildException
  {
    if (getFlat())
      System.out.println ("mapping public parts of DCs to japro public part");
    else
      if (ide)
        System.out.println ("mapping full DCs to IDE filesystem structure");
      else
        System.out.println ("mapping full DCs to depot filesystem structure");

    super.execute ();
  }
}
