/*
 * Keeps application cache objects by id in one internal attribute bag. hasObject treats an id
 * whose stored value is null the same as an absent id, and getObject casts whatever the bag holds
 * for that id.
 */
package com.sap.ip.bi.base.application.impl;

import com.sap.ip.bi.base.application.bag.IApplicationCacheBag;
import com.sap.ip.bi.base.application.bag.IApplicationCacheObject;
import com.sap.ip.bi.base.propertybag.impl.AttributeBag;

public class ApplicationCacheBag implements IApplicationCacheBag
{
  AttributeBag m_internalBag = new AttributeBag();

  @Override
  public boolean hasObject(String objectId)
  {
    return (m_internalBag.getAttribute(objectId) != null);
  }

  @Override
  public void putObject(String objectId, IApplicationCacheObject object)
  {
    this.m_internalBag.setAttribute(objectId, object);
  }

  @Override
  public IApplicationCacheObject getObject(String objectId)
  {
    return (IApplicationCacheObject) this.m_internalBag.getAttribute(objectId);
  }

  @Override
  public void clear()
  {
    this.m_internalBag.clear();
  }

	/**
	 * Passes baseName straight to the bag's name-based clear, so which entries go is decided by
	 * AttributeBag, unlike clear(), which empties it.
	 */
	public void clear(String baseName)
	{
		this.m_internalBag.clear(baseName);
	}

  
}
