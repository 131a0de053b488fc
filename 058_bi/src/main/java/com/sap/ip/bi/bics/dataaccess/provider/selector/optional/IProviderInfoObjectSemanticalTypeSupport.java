package com.sap.ip.bi.bics.dataaccess.provider.selector.optional;

import com.sap.ip.bi.base.application.base.SemanticValueType;

/***
 * This interface supports providing Semantical Type information. 
 * 
 * This extension to a Info Object.
 * The user can retrieve this extension via the getSemanticalType() method.
 */
public abstract interface IProviderInfoObjectSemanticalTypeSupport
{
  /**
   * Gets the semantical type of this Info Object.
   * @return {@link SemanticValueType}
   */  
  public abstract SemanticValueType getSemanticalType();
}
