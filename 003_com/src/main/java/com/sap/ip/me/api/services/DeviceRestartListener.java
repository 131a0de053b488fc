package com.sap.ip.me.api.services;

/**
 * Please see the comment in {@link DeviceRestartEventRegistry}
 *
 * After registering an instance of {@link DeviceRestartListener} to 
 * {@link DeviceRestartEventRegistry} you will be informed if a device
 * restart is necessary.
 * {@link DeviceRestartEventRegistry} is not bound to a client.
 * That means that within the whole VM exists only one instance of the {@link DeviceRestartEventRegistry}.<br>
 * Therefore, if your application creates an instance of {@link DeviceRestartListener} and 
 * adds it to the 
 * {@link DeviceRestartEventRegistry} listener collection, please ensure that
 * you removes the listener on one of the end states of your application.
 *
 */
public interface DeviceRestartListener {

	/**
	 * When using the softReset on Windows CE you will receive an event on that listener, 
	 * if the runtime is going to be restarted. 
	 * The application should make sure, that all necessary settings etc. are stored away properly, so that it can restart again properly afterwards. 
	 */	
	public void restartIsNecessary();

}
