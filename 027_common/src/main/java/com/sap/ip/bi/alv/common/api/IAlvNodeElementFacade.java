package com.sap.ip.bi.alv.common.api;

import com.sap.dictionary.runtime.IDataType;

/**
 * Row view handed to IAlvReadonlyAttributeAccessor. Getters take column names as shown in the ALV.
 * Call isValid after the getters, and check hasModel before using model().
 */
public interface IAlvNodeElementFacade
{
  /**
   * Returns attribute value for given attribute name.
   * 
   * @param attributeName attribute as appearing in ALV.
   * @see model()
   */
  Object getAttributeValue(String attributeName);

  /**
   * Returns attribute text for given attribute name.
   * 
   * @param attributeName attribute as appearing in ALV.
   * @see model()
   */
  String getAttributeAsText(String attributeName);

  /**
   * Returns attribute data type for given attribute name.
   * 
   * @param attributeName
   * @see model()
   */
  IDataType getDataType(String attributeName);

  /** Is used after getters to check validity of data */
  boolean isValid();

  /**
   * Signals presence of the model to be "unwrapped." IE, Element can be casted to {@link ICMIModelClass}, which can be
   * then used for example for accessing the original {@link ICMINode} in order to avoid data reloading.
   */
  boolean hasModel();

  /**
   * Returns CMI Element as {@link Object}, check {@link #hasModel()} for validity of this.
   */
  Object model();

}
