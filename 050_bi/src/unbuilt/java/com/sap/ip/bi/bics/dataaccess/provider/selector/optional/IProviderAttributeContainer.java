/*
 * Contract for a provider object that exposes its attributes as a full list, one at a time by a
 * String key, and as a separate list for member access.
 */
package com.sap.ip.bi.bics.dataaccess.provider.selector.optional;

import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdAttributeContainer;

import java.util.List;

public abstract interface IProviderAttributeContainer
  extends IProviderMdAttributeContainer
{
  public abstract List getAttributes();
  
  public abstract IProviderAttribute getAttribute(String paramString);
  
  public abstract List getMemberAccessAttributes();
}
