package com.sap.ip.bi.bics.dataaccess.consumer.dataarea;

import com.sap.ip.bi.base.event.IEventSource;

public interface IDataAreaAwareness extends IEventSource {

	public IDataArea getDataArea();

	/**
	 * @return the unique name of the object.
	 */
	public String getUniqueName();

	/**
	 * Receives data change notices once registered with IDataArea.registerDataChangedListener.
	 */
	public void dataChangedNotification();
}
