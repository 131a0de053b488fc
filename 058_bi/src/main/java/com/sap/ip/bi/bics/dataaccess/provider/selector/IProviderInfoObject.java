/*
 * Selector-side info object that only inherits the metadata info object contract.
 */
package com.sap.ip.bi.bics.dataaccess.provider.selector;

import com.sap.ip.bi.bics.dataaccess.provider.metadata.IProviderMdInfoObject;

public abstract interface IProviderInfoObject
  extends IProviderMdInfoObject
{
}
