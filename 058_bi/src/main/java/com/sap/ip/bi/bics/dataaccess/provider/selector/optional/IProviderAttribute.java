/*
 * Attribute as a selector info object with attribute metadata, which also lists its segment
 * characteristics in a raw List.
 */
package com.sap.ip.bi.bics.dataaccess.provider.selector.optional;

import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;

import java.util.List;

public abstract interface IProviderAttribute
  extends IProviderInfoObject, IProviderMdAttribute
{
  public abstract List getSegmentCharacteristics();
}
