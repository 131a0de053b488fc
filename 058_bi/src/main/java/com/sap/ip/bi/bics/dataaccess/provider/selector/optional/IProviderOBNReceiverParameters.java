/*
 * Receiver parameters: an OBN operation string and a raw List of BO contexts.
 */
package com.sap.ip.bi.bics.dataaccess.provider.selector.optional;

import java.util.List;

public abstract interface IProviderOBNReceiverParameters
{
  public abstract String getOBNOperation();

  public abstract List getBOContexts();
}
