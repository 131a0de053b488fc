/*
 * Reads a mapping definition XML file once, in the constructor, into an ordered list of Location
 * objects, one per component element under release and layer elements. Subclasses name the root
 * and component tags and attach an Access to each Location in parseAccess, where they may expand
 * values with map(String, Location). map(release, layer, sc) returns a Mapping for the first
 * matching Location, and Mapping.map asks that location's Access for the directory of a DC and
 * public part.
 */
package com.sap.ip.buildTools.nwdi;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Reader of a mapping definition (map.xml): where the software components
 * of a release and layer are found.
 * <pre>
 * &lt;rootTag&gt;
 *   &lt;release name="dev"&gt;            (name "*" matches every release)
 *     &lt;layer name="DEFAULT"&gt;       (name "*" matches every layer)
 *       &lt;scTag name="BASELIBS" path="${root}/base" .../&gt;
 *     &lt;/layer&gt;
 *   &lt;/release&gt;
 * &lt;/rootTag&gt;
 * </pre>
 * Each component element is a location; the subclass reads its access
 * (parseAccess). Values may refer to properties as ${name}; the properties
 * given, and release, layer and sc of the location, are known.
 */
public abstract class Mapper
{
  public static class MappingException extends Exception
  {
    public MappingException (String msg)
    {
      super (msg);
    }
  }

  /**
   * Where the files of a component are found.
   */
  public interface Access
  {
    /**
     * Receives the Mapping, not just the Location, so it sees the concrete release and layer asked
     * for even when the location uses "*".
     */
    File map (Mapping mapping, String dc, String pp);
    void print (String gap);
  }

  /**
   * A component element of the definition.
   */
  public class Location
  {
    String release, layer, sc;
    Access access;

    Location (String release, String layer, String sc)
    {
      this.release = release;
      this.layer = layer;
      this.sc = sc;
    }

    public void setAccess (Access access) { this.access = access; }
    public Access getAccess () { return access; }

    boolean matches (String release, String layer, String sc)
    {
      // "*" is a wildcard only on the location side and only for release and layer; the component
      // name must be equal.
      return (this.release.equals ("*") || this.release.equals (release))
          && (this.layer.equals ("*") || this.layer.equals (layer))
          && this.sc.equals (sc);
    }

    public String toString ()
    {
      return release + "/" + layer + "/" + sc;
    }
  }

  /**
   * A component of a release and layer, mapped through its location.
   */
  public class Mapping
  {
    String release, layer, sc;
    Location loc;

    Mapping (String release, String layer, String sc, Location loc)
    {
      this.release = release;
      this.layer = layer;
      this.sc = sc;
      this.loc = loc;
    }

    public String getRelease () { return release; }
    public String getLayer () { return layer; }
    public String getSC () { return sc; }

    /**
     * The directory of a DC (and public part) of the component.
     */
    public File map (String dc, String pp)
    {
      return loc.access.map (this, dc, pp);
    }

    public String toString ()
    {
      return release + "/" + layer + "/" + sc;
    }
  }

  private Properties dict;
  /**
   * Locations in document order; map returns the first that matches, so specific entries must come
   * before wildcard ones.
   */
  private List locations = new ArrayList ();

  protected abstract String rootTag ();
  protected abstract String scTag ();
  protected abstract void parseAccess (Element elem, Location loc) throws MappingException;

  public Mapper (File file, Properties dict) throws MappingException
  {
    this.dict = dict;
    Element root;
    try {
      // Any parser or I/O failure becomes a MappingException naming the file.
      root = DocumentBuilderFactory.newInstance ().newDocumentBuilder ().parse (file).getDocumentElement ();
    } catch (Exception e) {
      throw new MappingException ("cannot read " + file + ": " + e);
    }
    if (!root.getTagName ().equals (rootTag ()))
      throw new MappingException ("root element " + rootTag () + " expected in " + file);

    // Only direct children with the expected tags are visited; other elements are ignored.
    for (Iterator r = children (root, "release"); r.hasNext (); ) {
      Element rel = (Element)r.next ();
      for (Iterator l = children (rel, "layer"); l.hasNext (); ) {
        Element lay = (Element)l.next ();
        for (Iterator s = children (lay, scTag ()); s.hasNext (); ) {
          Element sc = (Element)s.next ();
          Location loc = new Location (name (rel), name (lay), name (sc));
          // parseAccess runs before the location is stored; a MappingException thrown there ends
          // the constructor.
          parseAccess (sc, loc);
          locations.add (loc);
        }
      }
    }
  }

  private static String name (Element e) throws MappingException
  {
    // getAttribute gives an empty string for a missing attribute, so an absent and an empty name
    // are both rejected.
    String n = e.getAttribute ("name");
    if (n.length () == 0)
      throw new MappingException ("name missing for " + e.getTagName ());
    return n;
  }

  private static Iterator children (Element e, String tag)
  {
    List l = new ArrayList ();
    NodeList nl = e.getChildNodes ();
    for (int i = 0; i < nl.getLength (); i++) {
      Node n = nl.item (i);
      if (n instanceof Element && ((Element)n).getTagName ().equals (tag))
        l.add (n);
    }
    return l.iterator ();
  }

  /**
   * Substitute the ${name} references of a value.
   */
  protected String map (String value, Location loc) throws MappingException
  {
    StringBuffer sb = new StringBuffer ();
    int pos = 0, ix;
    while ((ix = value.indexOf ("${", pos)) >= 0) {
      int end = value.indexOf ('}', ix);
      if (end < 0)
        throw new MappingException ("unterminated property in " + value);
      String name = value.substring (ix + 2, end);
      // The given properties are checked first, so a property named release, layer or sc overrides
      // the location's value; for a wildcard location those values are "*".
      String v = dict.getProperty (name);
      if (v == null && name.equals ("release")) v = loc.release;
      if (v == null && name.equals ("layer")) v = loc.layer;
      if (v == null && name.equals ("sc")) v = loc.sc;
      if (v == null)
        throw new MappingException ("undefined property " + name + " for location " + loc);
      sb.append (value.substring (pos, ix)).append (v);
      // Replaced text is not rescanned, so a value containing ${...} is inserted as it stands.
      pos = end + 1;
    }
    return sb.append (value.substring (pos)).toString ();
  }

  /**
   * The mapping of a component in a release and layer.
   */
  public Mapping map (String release, String layer, String sc) throws MappingException
  {
    for (Iterator i = locations.iterator (); i.hasNext (); ) {
      Location loc = (Location)i.next ();
      if (loc.matches (release, layer, sc))
        return new Mapping (release, layer, sc, loc);
    }
    throw new MappingException ("no location for " + release + "/" + layer + "/" + sc);
  }

  public void print ()
  {
    for (Iterator i = locations.iterator (); i.hasNext (); ) {
      Location loc = (Location)i.next ();
      System.out.println (loc + ":");
      loc.access.print ("  ");
    }
  }
}
