package com.sap.ip.bi.bics.dataaccess.consumer.selector;

/**
 * Objects are often created during the processing of a selector,
 * for these objects the reference of the creating selector must 
 * be available. Therefore, every object that is created internally
 * in, the selector itself must inherit this interface.
 */
public interface IContext {

	/**
	 * @return pointer to the creating selector
	 */
	public ISelector getSelector();

}
