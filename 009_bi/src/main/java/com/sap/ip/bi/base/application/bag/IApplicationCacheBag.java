package com.sap.ip.bi.base.application.bag;

/**
 * 
 * Interface for a cache bag on application level
 * 
 */
public interface IApplicationCacheBag {

	public abstract boolean hasObject(String key);

	public abstract void putObject(String key, IApplicationCacheObject object);

	public abstract IApplicationCacheObject getObject(String key);

	public abstract void clear();

	/**
	 * Drops the entry for one key. The no-argument clear() empties the whole bag.
	 */
	public abstract void clear(String key);
}
