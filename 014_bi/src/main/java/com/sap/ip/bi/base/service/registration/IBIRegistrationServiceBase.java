package com.sap.ip.bi.base.service.registration;

import com.sap.ip.bi.base.bundle.IRegistrationActivator;

/**
 * <p>
 * Interface for base registration services.
 * </p>
 * 
 */
public interface IBIRegistrationServiceBase {
	/**
	 * <p>
	 * Activator used by this registration service.
	 * </p>
	 * 
	 * @param baseActivator Activator for this registration.
	 * 
	 */
	public void setBaseActivator(IRegistrationActivator baseActivator);

	/**
	 * <p>
	 * Activator used by this registration service.
	 * </p>
	 * 
	 * @return Base activator.
	 * 
	 */
	public IRegistrationActivator getBaseActivator();
}
