package com.sap.ip.bi.base.dataprovider;

/**
 * Base interface for all Java implemented DataProviders.
 */
public interface IGxDataProviderBase  {

	/**
	 * Callback method, which is called directly when the object is created.
	 * 
	 * @param context
	 *            the object contains initialization parameters etc.
	 */
	public void doInit(IGxDataProviderContext context);

	/**
	 * Cleanup method of the data provider, which is called before the object is
	 * destroyed.
	 */
	public void doDestroy();
}
