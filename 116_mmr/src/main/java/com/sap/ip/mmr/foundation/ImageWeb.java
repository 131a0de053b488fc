package com.sap.ip.mmr.foundation;

import java.awt.Rectangle;
import java.io.Serializable;
import java.util.Properties;

/**
 * An image with its data and optional image map data.
 * 
 */
public class ImageWeb implements Serializable {

  /** For serialization. */
  private static final long serialVersionUID = -6527680070308406622L;
  /** Global unique identifier. */
  private String guid = Utilities.getUtilities().getGUID();

  /** Name of the images. */
  private String name;
  
  /** Type of the image. */
  private String type;

  /** Mime type of the image. */
  private String mimeType;

  /**
   * Properties describing the image. 
   */
  private Properties properties;

  /** Binary read image. */
  private byte[] imageData;

  /** Binary image */
  private byte[] data;

  /**
   * Map data concerning the &lt;area&gt; elements of a &lt;map&gt; element.
   * Both elements belong to this image.
   * 
   */
  private ImageMapData imageMapData;

  /** A image map String. */
  private String imageMap;

  /** Size of image in Pixel: width = size.width, height = size.height. */
  private Rectangle size = null;

  /** Constructor with a byte[] and ImageMapData. */
  public ImageWeb(String name, String type, byte[] data, ImageMapData imageMapData) {
    // Chains through the byte[] constructor to the two-argument one. The guid field initializer
    // runs for every constructor, so each instance gets its own identifier.
    this(name, type, data);
    this.imageMapData = imageMapData;
  }

  /** Standard constructor with a byte[] image. */
  public ImageWeb(String name, String type, byte[] data) {
    this(name, type);
    this.data = data;
  }

  /** Constructor with Properties */
  public ImageWeb(String name, String type, Properties properties) {
    // Leaves data, imageData and size null.
    this.type = type;
    this.name = name;
    this.properties = properties;
  }

  /** Constructor without data. */
  public ImageWeb(String name, String type) {
    this.type = type;
    this.name = name;
  }

  /** Copy all info from another ImageWeb object into this. */
  public void copy(ImageWeb other) {

    // A null source leaves this object unchanged.
    if (other == null) {
      return;
    }

    // copy other's fields into this one
    this.name = other.getName();
    this.type = other.getType();
    this.mimeType = other.getMimeType();
    // An existing Properties object is cleared and refilled rather than replaced, so holders of it
    // see the new entries. If the source has none, this ends up with an empty object or stays
    // null.
    if (this.properties != null) {
      this.properties.clear();
    }
    if (other.getProperties() != null) {
      if (this.properties == null) {
        this.properties = new Properties();
      }
      this.properties.putAll(other.getProperties());
    }
    // The arrays, imageMapData and the mutable Rectangle are shared by reference, so changes
    // through one object show in the other.
    this.imageData = other.getImageData();
    this.data = other.getData();
    this.imageMapData = other.getImageMapData();
    this.imageMap = other.getImageMap();
    this.size = other.getSize();
  }

  /** Get the byte data. */
  public byte[] getData() {
    return data;
  }

  /** Get the ImageMapData. */
  public ImageMapData getImageMapData() {
    return imageMapData;
  }

  /** Set the byte data. */
  public void setData(byte[] data) {
    this.data = data;
  }

  /** Set the ImageMapData. */
  public void setImageMapData(ImageMapData data) {
    imageMapData = data;
  }

  /** Gets the Global Unique Identifier of the image. */
  public String getGuid() {
    return guid;
  }

  /** Gets the name of the image */
  public String getName() {
    return name;
  }

  /** Sets the name of the image */
  public void setName(String name) {
    this.name = name;
  }

  /**
   * Gets the type of the image.
   * 
   * @return the type of the image.
   */
  public String getType() {
    return type;
  }

  /** Sets the type of the image */
  public void setType(String type) {
    this.type = type;
  }

  /** Gets the imageMap String. */
  public String getImageMap() {
    return imageMap;
  }

  /** Sets the imageMap String. */
  public void setImageMap(String imageMap) {
    this.imageMap = imageMap;
  }

  /**
   * Gets the Properties
   * @return the properties
   */
  public Properties getProperties() {
    return properties;
  }

  /**
   * Sets the Properties
   * @param properties the properties to set
   */
  public void setProperties(Properties properties) {
    this.properties = properties;
  }

  /**
   * Gets the mimeType
   * @return the mimeType
   */
  public String getMimeType() {
    return mimeType;
  }

  /**
   * Sets the mimeType
   * @param mimeType the mimeType to set
   */
  public void setMimeType(String mimeType) {
    this.mimeType = mimeType;
  }

  /**
   * Gets the imageData.
   * @return the imageData
   */
  public byte[] getImageData() {
    return imageData;
  }

  /**
   * Sets the imageData.
   * @param imageData the imageData to set
   */
  public void setImageData(byte[] imageData) {
    this.imageData = imageData;
  }

  /** Getter for the size of the image */
  public Rectangle getSize() {
    return size;
  }

  /**
   * size.width and size.height hold the pixel dimensions. The position fields of the Rectangle are
   * not described here.
   */
  public void setSize(Rectangle size) {
    this.size = size;
  }
}

/*class*/
