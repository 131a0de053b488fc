package com.sap.ip.bi.base.customobject;

/**
 * Interface for retrieving a custom object, which was returned from dialog.
 * 
 * @see ICustomObjectContainer
 */
public interface ICustomObjectReceiver {

	/**
	 * Gets the Custom Object of the Dialog
	 * 
	 * @return The Custom Object of the Dialog
	 */
	public Object getParentCustomObject();

}
