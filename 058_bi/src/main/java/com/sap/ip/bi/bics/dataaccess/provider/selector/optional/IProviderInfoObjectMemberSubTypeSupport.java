package com.sap.ip.bi.bics.dataaccess.provider.selector.optional;

import com.sap.ip.bi.base.application.base.SemanticValueType;

/***
 * This interface supports providing Semantical Type information. 
 * 
 * This extension to a Info Object member is optional.
 * 
 * @deprecated For new objects, use IProviderInfoObjectSemanticalTypeSupport
 */


@Deprecated
public abstract interface IProviderInfoObjectMemberSubTypeSupport
{
  /**
   * Gets the semantical type of this Info Object member.
   * 
   * @return {@link SemanticValueType}
   */
  @Deprecated
  public abstract SemanticValueType getSubType();
}
