package com.sap.ip.bi.bics.dataaccess.provider.selector.optional;

import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;

/***
 * This optional capability allows checking whether a presentation is available for a 
 * member (hasCachedPresentation) and if this is the case retrieving it (getCachedValue). 
 */
public abstract interface IProviderPresentationMemberCacheSupport
  extends IProviderPresentationMemberSupport
{
  /**
   * @param presentation The presentation that is being queried
   * @return true if the presentation is available
   */
  public abstract boolean hasCachedPresentation(Presentation presentation);
  
  /**
   * @param presentation
   * @return The value of the cached Presentation 
   */
  public abstract String getCachedValue(Presentation presentation);
}
