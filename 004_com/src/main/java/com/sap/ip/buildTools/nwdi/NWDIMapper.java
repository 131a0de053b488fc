/*
 * Maps software and development components onto directories. Static helpers build relative path
 * strings for the depot layout, and NWDIAccess, attached to each location by parseAccess, joins a
 * location root with those strings. When japro is set, map points into a public part or the deploy
 * folder of a DC's generated output; otherwise it points to the DC's _comp root. main is a
 * command-line driver that loads a mapping file and either prints the whole mapping or resolves
 * one component.
 */
package com.sap.ip.buildTools.nwdi;

import java.io.File;
import java.util.Properties;

import org.w3c.dom.Element;

//==============================================================================
public class NWDIMapper extends Mapper
{
//------------------------------------------------------------------------------

  public static String DCDepotRootPath (String sc, String dc)
  {
    // E.g. sc "sc1" and dc "a/b" give sc1/DCs/<vendor>/a/b/_comp/ with the platform separator; the
    // trailing separator lets NWDIAccess.map append a generated-output path directly.
    return sc + File.separatorChar + DCRootPath (dc);
  }

  public static String DCRootPath (String dc)
  {
    return DCRootPath (dc, "sap.com");
  }

  public static String DCRootPath (String dc, String vendor)
  {
    return "DCs" + File.separatorChar + vendor + File.separatorChar + dc
           + File.separatorChar + "_comp" + File.separatorChar;
  }

  public static String DCRefPath (String sc, String dc)
  {
    return DCRefPath (sc, dc, "sap.com");
  }

  /**
   * The DC name's slashes become spaces after the vendor, so dc "a/b" ends in "<vendor> a b.dcref"
   * under SCs/<vendor>/<sc>/_comp/TopLevelDCs.
   */
  public static String DCRefPath (String sc, String dc, String vendor)
  {
    return SCPath (sc) + File.separatorChar + "_comp" + File.separatorChar
           + "TopLevelDCs" + File.separatorChar + vendor + " " + mapName (dc, ' ') + ".dcref";
  }

  public static String SCPath (String sc)
  {
    return SCRoot() + File.separatorChar + sc;
  }

  public static String SCRoot ()
  {
    return "SCs" + File.separatorChar + "sap.com";
  }

  public static String PPPath (String pp)
  {
    return PPPath ("default", pp);
  }

  /**
   * E.g. phase "default" and pp "api" give gen/default/public/api.
   */
  public static String PPPath (String phase, String pp)
  {
    return  "gen" + File.separatorChar + phase + File.separatorChar
                  + "public" + File.separatorChar + pp;
  }

  public static String DeployPath ()
  {
    return DeployPath ("default");
  }

  public static String DeployPath (String phase)
  {
    return  "gen" + File.separatorChar + phase + File.separatorChar
                  + "deploy";
  }

  public static String mapName (String dc, char sep)
  {
    return dc.replace ('/', sep);
  }

//------------------------------------------------------------------------------

  protected String rootTag () { return "NWDItoJapro"; }
  protected String scTag () { return "softwarecomponent"; }

//------------------------------------------------------------------------------

  private boolean ide, japro;

  public class NWDIAccess implements Mapper.Access
  {
    File root;

    public NWDIAccess (String path)
    {
      root = new File (path);
    }

    public File getRoot () { return root; }

    public void print (String gap)
    {
      System.out.println (gap + "path=" + root);
    }

    public File map (Mapping mapping, String dc, String pp)
    {
      if (japro) {
        String variant = "default";

        // The public part name DEPLOY is reserved: it selects gen/default/deploy instead of a
        // public part directory.
        String dp = pp.equals ("DEPLOY") ? DeployPath (variant) : PPPath (variant, pp);

        return new File (getRoot(), DCDepotRootPath (mapping.getSC (), dc) + dp);
      } else
        return new File (getRoot(), DCDepotRootPath (mapping.getSC (), dc));
    }
  }

//------------------------------------------------------------------------------

// japro = mapping to japro, otherwise mapping to NWDI depot

  public NWDIMapper (File file, Properties dict, boolean japro, boolean ide) throws Mapper.MappingException
  {
    super (file, dict);
    this.japro = japro;
    this.ide = ide;
  }

  protected void parseAccess (Element elem, Mapper.Location loc) throws MappingException
  {
    String path = elem.getAttribute ("path");
    if (path == null)
      throw new Mapper.MappingException ("path missing for location " + loc);

    // The attribute value passes through the inherited map before becoming the root of this
    // location's NWDIAccess.
    path = map (path, loc);

    loc.setAccess (new NWDIAccess (path));
  }

  /**
   * Ends the process with status 1, so callers never continue after it.
   */
  static void Error (String txt)
  {
    System.err.println (txt);
    System.exit (1);
  }

  static void Warning (String txt)
  {
    System.err.println ("*** " + txt);
  }

  public static void main (String[] args)
  {
    int c = 0;
    int argc = args.length;

    File map = new File ("map.xml");
    Properties props = new Properties ();

    if (argc == 0 || "help".startsWith (args[0])) {
      System.out.println ("layer check");
      System.out.println ("  Syntax: [help] | <options> [<path> ]");
      System.out.println ("  Options:");
      System.out.println ("    -p <name>=<value>    property setting");
      System.out.println ("    -m <mapfile>         mapping definition");
      return;
    }

    // Flags may be combined, as in -pm, and each flag consumes the next argument in order.
    while (argc > c && args[c].startsWith ("-")) {
      String opt = args[c++];
      for (int i = 1; i < opt.length(); i++) {
        switch (opt.charAt (i)) {
        case 'p':
          if (argc > c) {
            String p = args[c++];

            int ix = p.indexOf ('=');
            // Rejects a value without = or with an empty name, such as =x.
            if (ix <= 0)
              Error ("assignment syntax expected");
            props.setProperty (p.substring(0,ix), p.substring(ix+1));
          } else
            Error ("label missing");
          break;
        case 'm':
          if (argc > c)
            map = new File (args[c++]);
          else
            Error ("mapping file missing");
          break;
        default:
          Error ("illegal argument '" + opt.charAt (i) + "'");
        }
      }
    }

    // Positional arguments fill data from the end: the first is the public part, then the DC,
    // software component, layer and release. E.g. "api tc BASELIBS" keeps dev and DEFAULT as
    // release and layer.
    int i = 4;
    boolean fetchId = false;
    String[] data = {"dev", "DEFAULT", "BASELIBS", "tc", "api"};

    if (argc - c > 5)
          Error ("two many arguments");

    while (argc > c) {
      fetchId = true;
      data[i--] = args[c++];
    }

    try {
      Mapper mapper = new NWDIMapper (map, props, true, false);

      // Without positional arguments the whole mapping is printed instead of one resolved path.
      if (fetchId) {
        Mapping mapping = mapper.map (data[0], data[1], data[2]);

        System.out.println (mapping.map (data[3], data[4]));
      } else
        mapper.print ();

    } catch (Mapper.MappingException e) {
        Error ("mapping failed: " + e);
    }
  }
}
