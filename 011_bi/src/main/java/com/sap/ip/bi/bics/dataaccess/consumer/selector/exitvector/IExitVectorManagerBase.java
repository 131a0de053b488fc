package com.sap.ip.bi.bics.dataaccess.consumer.selector.exitvector;

import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelector;

/**
 * Internal view of the exit vector manager.
 */
public interface IExitVectorManagerBase extends IExitVectorManager {

	/**
	 * @return the selector the manager belongs to
	 */
	public ISelector getSelector();
}
