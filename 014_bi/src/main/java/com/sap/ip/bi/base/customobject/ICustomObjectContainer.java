package com.sap.ip.bi.base.customobject;

/**
 * Container for custom object
 * 
 * @see ICustomObjectReceiver
 */
public interface ICustomObjectContainer {

	/**
	 * Return custom object
	 * 
	 * @return custom object 
	 */
	public Object getDialogCustomObject();

}
