package com.sap.ip.bi.alv;

import com.sap.tc.webdynpro.progmodel.context.INodeChangeListener;

/**
 * A custom interface derived from {@link INodeChangeListener}
 *
 */
public interface IALVNodeChangeListener extends INodeChangeListener {

	/**
	 * Handles the pending node changes, if any.
	 */
	public void handleNodeChanges();

	/**
	 * Sets the lock for the rebounding
	 * @param iLock
	 */
	public void setReboundLock(boolean iLock);

	/**
	 * Sets the handling of the single selections
	 * @param iLock
	 */
	public void setSelectionHandlingAllowed(boolean iLock);

	/**
	 * Clears the Node changes
	 */
	public void clearNodeChanges();	

}
