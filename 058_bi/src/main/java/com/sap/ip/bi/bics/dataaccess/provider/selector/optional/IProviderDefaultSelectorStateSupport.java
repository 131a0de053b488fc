/*
 * Optional capability reporting whether a default view exists and returning it as an InputStream.
 */
package com.sap.ip.bi.bics.dataaccess.provider.selector.optional;

import java.io.InputStream;

public abstract interface IProviderDefaultSelectorStateSupport
{
  public abstract boolean hasDefaultView();
  
  public abstract InputStream getDefaultView();
}
