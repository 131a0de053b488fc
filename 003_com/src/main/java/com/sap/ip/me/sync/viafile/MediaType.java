package com.sap.ip.me.sync.viafile;

/**
 * 
 * Provides id, localized name and available file-size for a file destination medium. This
 * interface is used to abstract the handling of different file-destination media for sync-data.
 * 
 */
public interface MediaType {

  /**
   * @return A unique id of this media type (language independent)
   */
  public String getName();

  /**
   * @return A localized name of this media type (language dependent)
   */
  public String getLocalizedName();

  /**
   * @return The available file size for this media type (in Bytes).
   */
  public long getSize();

  /**
   * @return A string representation of this MediaType.
   */
  public String toString();
  
  /**
   * @return Flag indicating whether this media type is user-defined; e.g. user entered size for user-defined type.
   */
  public boolean isUserDefined();
  
}
