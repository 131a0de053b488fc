/*
 * Optional capability for members that report a semantic value subtype.
 */
package com.sap.ip.bi.bics.dataaccess.provider.selector.optional;

import com.sap.ip.bi.base.application.base.SemanticValueType;

public abstract interface IProviderInfoObjectMemberSubTypeSupport
{
  public abstract SemanticValueType getSubType();
}
