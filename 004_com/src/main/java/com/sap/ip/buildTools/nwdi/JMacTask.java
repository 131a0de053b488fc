/*
 * Supplies the concrete mapping element and mapper for the generic MapperTask flow. Each nested
 * mapping becomes a JMacPPDef whose area, project and public part fill sc, dc and pp. The mapper
 * is a JMacMapper built from the configuration file and the merged properties.
 */
package com.sap.ip.buildTools.nwdi;

import java.io.File;
import java.util.Properties;

import org.apache.tools.ant.BuildException;

//==============================================================================
public class JMacTask extends MapperTask
{
  public static class JMacPPDef extends PPDef
  {
    public void setArea (String name) { sc = name; }
    public void setProject (String name) { dc = name; }
    public void setPP (String name) { pp = name; }

    /**
     * All three attributes are mandatory.
     */
    public void check () throws BuildException
    {
      MapperTask.check (sc, "area");
      MapperTask.check (dc, "project");
      MapperTask.check (pp, "public part");
    }
  }

  //----------------------------------------------------------------------------

  protected PPDef _createMapping ()
  {
    return new JMacPPDef ();
  }

  protected Mapper createMapper (File config, Properties props) throws Mapper.MappingException
  {
    return new JMacMapper (config, props);
  }
}
