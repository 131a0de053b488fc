package com.sap.ip.bi.web.metadata;

/**
 * Interface to define a dialog within the dialog manager
 */
public interface IMetadataDialogs
{

  /**
   * Get name of that dialog
   *
   * @return the name
   */
  public String getName();

}
