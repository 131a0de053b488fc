package com.sap.ip.bi.base.application.service;

/**
 * <p>
 * Base interface of system service objects of the platform facility Services. System services are also serialized for
 * next request and have the possibility to take member variables and synchronize them with BW. Its member variables can
 * be modified by the user or serialized. System services may be accessed by more then one user and are shareable.
 * </p>
 * <p>
 * This interface can be implemented by services which are directly connected to a backend system.
 * </p>
 */
public interface ISystemService extends IServiceBase {

	/**
	 * <p>
	 * Returns {@link IServiceResourceDescription} of this SystemService.
	 * </p>
	 * 
	 * @return systemDescription of this systemService
	 */
	public IServiceResourceDescription getSystemDescription();
}
