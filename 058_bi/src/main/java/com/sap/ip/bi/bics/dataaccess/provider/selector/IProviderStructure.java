/*
 * Structure seen as a selector characteristic that also carries structure metadata.
 */
package com.sap.ip.bi.bics.dataaccess.provider.selector;

import com.sap.ip.bi.bics.dataaccess.provider.metadata.IProviderMdStructure;

public abstract interface IProviderStructure
  extends IProviderCharacteristic, IProviderMdStructure
{
	
}
