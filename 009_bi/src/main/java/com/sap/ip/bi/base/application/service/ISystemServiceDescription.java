package com.sap.ip.bi.base.application.service;

/**
 * <p>
 * Base interface of system service description objects of the platform facility Services. System services are also
 * serialized for next request and have the possibility to take member variables and synchronize them with BW. Its
 * member variables can be modified by the user or serialized. System services may be accessed by more then one user and
 * are shareable.
 * </p>
 * 
 */
public interface ISystemServiceDescription<S extends ISystemService> extends IServiceDescription<S> {

    /**
     * <p>
     * Modifies the system alias.
     * </p>
     * 
     * @param systemAlias new system alias
     */
    public void setSystemAlias(
            String systemAlias);

    /**
     * <p>
     * Returns the system alias.
     * </p>
     * 
     * @return existing system alias
     */
    public String getSystemAlias();

	/**
	 * A special creation & deletion service request string. It makes the {@link ISystemService} creation independent
	 * from any system alias.
	 */
	public final static String SYSTEM_ALIAS_NO_CONNECTION = "NO_CONNECTION_REQUIRED";
}
