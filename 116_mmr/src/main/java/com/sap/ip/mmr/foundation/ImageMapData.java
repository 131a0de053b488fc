package com.sap.ip.mmr.foundation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds data for all &lt;area&gt; elements of a &lt;map&gt; element.
 * 
 */
public class ImageMapData implements Serializable {

  /** Used for serialization at runtime. */
  private static final long serialVersionUID = 7352645659771672748L;

  /** Name of image map. Will also be used as the &lt;map&gt; element's name. */
  private String name;

  /** List of maps containing all the data for &lt;area&gt; elements. */
  private List list = new ArrayList();

  /**
   * Helps organising the image map data concerning all &lt;area&gt; elements.
   * 
   */
  private class MapData {

    private String coords;
    private String href;
    /**
     * Default used when the three-argument constructor gets a null shape. The two-argument
     * constructor always keeps it.
     */
    private String shape = "rect";

    public MapData(String shape, String coords, String href) {
      if (shape != null) {
        this.shape = shape;
      }
      this.coords = coords;
      this.href = href;
    }

    /**
     * Example: shape "rect", coords "0,0,10,10", href "a.html" gives   <area shape="rect"
     * coords="0,0,10,10" href="a.html"/>. A null coords or href is written as the text null.
     */
    public String toString() {
      StringBuffer buffer = new StringBuffer(256);

      buffer.append("   <area shape=\"");
      buffer.append(getShape());
      buffer.append("\" coords=\"");
      buffer.append(getCoords());
      buffer.append("\" href=\"");
      buffer.append(getHref());
      buffer.append("\"/>");
      return buffer.toString();
    }

    // some basic Getters and Setters

    public String getCoords() {
      return coords;
    }

    public MapData(String coords, String href) {
      this.coords = coords;
      this.href = href;
    }

    public String getHref() {
      return href;
    }

    public String getShape() {
      return shape;
    }

    public void setCoords(String coords) {
      this.coords = coords;
    }

    public void setHref(String href) {
      this.href = href;
    }

    public void setShape(String shape) {
      this.shape = shape;
    }

  } /*class MapData*/

  /**
   * Standard constructor dealing with a name for the &lt;map&gt; element.
   * 
   * @param name
   *          the <em>name</em> attribute's value of the future &lt;map&gt;
   *          element.
   */
  public ImageMapData(String name) {
    this.name = name;
  } /*ctor*/

  /** adds one &lt;area&gt; element's attribute values to the data object */
  public void add(String shape, String coords, String href) {
    // A null shape gives a "rect" area. Areas are kept and written in the order they are added.
    MapData mapData = new MapData(shape, coords, href);
    list.add(mapData);
  }

  /** returns image map data as a HTML &lt;map&gt; string */
  public String toString() {

    // Writes the opening map tag, one line per area, then the closing tag, each followed by the
    // line separator. With no areas only the two tags appear.
    StringBuffer buffer = new StringBuffer(1024);
    buffer.append("<map name=\"");
    buffer.append(getName());
    buffer.append("\">");
    buffer.append(Utilities.SystemLineSeparator);

    for (Iterator i = list.iterator(); i.hasNext();) {
      MapData mapData = (MapData) i.next();
      buffer.append(mapData.toString());
      buffer.append(Utilities.SystemLineSeparator);
    }

    buffer.append("</map>");
    buffer.append(Utilities.SystemLineSeparator);

    return buffer.toString();
  }

  // some basic Getters and Setters
  
  /** Returns the name of this image map. */
  public String getName() {
    return name;
  }
  
  /** Set the name of this image map. */
  public void setName(String name) {
    this.name = name;
  }

  
} /*class ImageMapData*/
