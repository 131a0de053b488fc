/*
 * Sets an Ant property to an archive file name built from a software component name, a support
 * package number and a patch level. Missing number and level values are taken from the project
 * properties SP-Number and SP-Patchlevel. The name is the component with separators removed, a
 * two-digit number, an underscore, the level and .sca.
 */
package com.sap.ip.buildTools.nwdi;

import com.sap.ip.buildTools.misc.util.Utils;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;

//==============================================================================
public class SCANameTask extends Task
{
  private String sc;
  private String vendor = "sap.com";
  private String property;
  private String number;
  private String level;

  //----------------------------------------------------------------------------

  public void setSC (String name) { sc = name; }
  public void setVendor (String name) { vendor = name; }

  public void setSPNumber (String name) { number = name; }
  public void setSPPatchLevel (String name) { level = name; }

  public void setProperty (String name) { property = name; }

  //----------------------------------------------------------------------------

  public void execute () throws BuildException
  {
    //----------------------------
    // all parameters available ?
    //----------------------------

    if (sc == null)
      throw new BuildException ("name of SC to check must be specified");

    if (property == null)
      throw new BuildException ("destination property not specified");

    if (Utils.empty (number))
      number = getProject ().getProperty ("SP-Number");
    if (Utils.empty (level))
      level = getProject ().getProperty ("SP-Patchlevel");

    if (Utils.empty (number))
      throw new BuildException ("sp number not found");

    if (Utils.empty (level))
      throw new BuildException ("sp level not found");

    // A numeric value keeps its last two digits, zero-padded: "7" gives 07, "123" gives 23; a
    // non-numeric value is used unchanged.
    try {
      int v = Integer.parseInt (number);
      v = v%100;
      if (v > 9) {
        number = ""+v;
      } else {
        number = "0"+v;
      }
    } catch (NumberFormatException nfe) {
      // ignore
    }
    
    // E.g. sc "a.b", number "3" and level "1" give ab03_1.sca.
    getProject ().setProperty (property, mapToSCAName (sc, vendor) + number + "_" + level + ".sca");
  }

  //----------------------------------------------------------------------------

  public static String mapToSCAName (String sc, String vendor)
  {
    // Drops each '.', '-' and '_', e.g. "tc.foo-bar" gives tcfoobar.
    StringBuffer b = new StringBuffer ();

    String s = sc;
    int l = s.length ();
    for (int i = 0; i < l; i++) {
      char c = s.charAt (i);
      if (c == '.' || c == '-' || c == '_')
        continue;

      b.append (c);
    }

    return b.toString ();
  }
}
