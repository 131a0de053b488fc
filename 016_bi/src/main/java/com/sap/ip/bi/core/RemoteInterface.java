package com.sap.ip.bi.core;

import java.util.Collection;

/**
 * RemoteInterface class definition.
 * 
 * @model
 */
public interface RemoteInterface extends TlogoObjectType
{

  /**
   * The MOF qualified name for this interface.
   */
  public static final String[] QUALIFIED_NAME_MOF = {
    "bi",
    "core",
    "RemoteInterface"
  };

  /**
   * The Java qualified name for this interface.
   */
  public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.RemoteInterface";

  /**
   * The lazy associations.
   */
  public Collection getLazyAssociations();

  /**
   * Applies to Staging BAdI. Whether this DataStore supports write access (data is pushed into the DataSource
   * using the staging BAdI).
   */
  public boolean isWriteSupported();

  /**
   * Write and read support are separate flags, so a store can allow pushing data without allowing
   * pulling it.
   */
  public void setWriteSupported(boolean newWriteSupported);

  /**
   * Applies to Staging BAdI. Whether this DataStore supports read access (data is pulled from the DataSource
   * using the staging BAdI).
   */
  public boolean isReadSupported();

  /**
   * Independent of write support; set each flag on its own.
   */
  public void setReadSupported(boolean newReadSupported);

  /**
   * Applies to Staging BAdI. Whether this DataStore supports query execution (default is no).
   */
  public boolean isQuerySupported();

  /**
   * Query support is set apart from read support; enabling reads does not imply it.
   */
  public void setQuerySupported(boolean newQuerySupported);

  /**
   * Applies to Staging BAdI. Whether this DataStore supports the read-all mode (default is no).
   */
  public boolean isReadAllSupported();

  /**
   * Read-all is a mode of its own, set separately from plain read support.
   */
  public void setReadAllSupported(boolean newReadAllSupported);

  /**
   * Applies to Staging BAdI. Whether this DataStore supports the read-all-text mode (default is no).
   */
  public boolean isReadAllTextsSupported();

  /**
   * Covers texts only, separate from the read-all flag.
   */
  public void setReadAllTextsSupported(boolean newReadAllTextsSupported);

  /**
   * List of qualified names of all valid RemoteQueryObjects.
   */
  public Collection getQualifiedNamesForQuery();

}
