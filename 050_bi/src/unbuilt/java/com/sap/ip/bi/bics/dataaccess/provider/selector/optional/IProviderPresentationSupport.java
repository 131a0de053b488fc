/*
 * Optional capability that lists the presentations available for member access and fetches
 * presentations for one collection, or for two collections in the second overload.
 */
package com.sap.ip.bi.bics.dataaccess.provider.selector.optional;

import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdPresentationSupport;

import java.util.Collection;
import java.util.List;

public abstract interface IProviderPresentationSupport
  extends IProviderMdPresentationSupport
{
  public abstract List getMemberAccessPresentations();
  
  public abstract void retrievePresentations(Collection paramCollection);
  
  public abstract void retrievePresentations(Collection paramCollection1, Collection paramCollection2);
}
