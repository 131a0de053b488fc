package com.sap.ip.bi.web.metadata;

import com.sap.ip.bi.metadata.MdParameterExistence;
import com.sap.ip.bi.metadata.MdParameterNodeType;

/**
 * Data access object to a specialized item parameter, typically used for item validation
 *
 */
public interface IMetadataItemParameter extends IMetadataParameter
{
  /**
   * Get flag telling if parameter refers a root.
   *
   * @return is root
   */
  public boolean isRoot();

  /**
   * Tells whether this parameter can be added only once within a given item
   *
   * @return single or multiple
   */
  public boolean isMandatory();

  /**
   * Node type this item parameter was created with, as passed to the createItemParameter overloads
   * that take one.
   */
  public MdParameterNodeType getNodeType();

  /**
   * Existence mode this item parameter was created with.
   */
  public MdParameterExistence getExistence();

  /**
   * Returns the corresponding original Mandatory Parameter
   *
   * @return parameter
   */
  public IMetadataParameter getOrigin();

}
