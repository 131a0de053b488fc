/*
 * Business object context metadata extended with a selection, returned as a raw List.
 */
package com.sap.ip.bi.bics.dataaccess.provider.selector.optional;

import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdBusinessObjectContext;

import java.util.List;

public abstract interface IProviderBOReceiverContext
  extends IProviderMdBusinessObjectContext
{
  public abstract List getSelection();
}
