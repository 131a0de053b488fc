/*
 * Adds to the attribute container interface a lookup of one design-time attribute by its numeric
 * id.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime;

import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtAttributeContainer;

public interface IProviderDtAttributeContainerInternal
  extends IProviderDtAttributeContainer
{
  ProviderDtAttribute getAttributeById(int attributeId);
}
