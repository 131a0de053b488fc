package com.sap.ip.bi.base.application.service;

import com.sap.ip.bi.base.application.base.ServiceCreationResult;
import com.sap.ip.bi.base.service.session.ISessionBoundObject;

import java.util.Map;
import java.util.Properties;

/**
 * <p>
 * Base interface of any service description objects of the platform facility Services. Any service descriptions should
 * implement this interface after the transition to the new platform services is completed. Please avoid to implement
 * this interface for new service descriptions since in future this interface will be changed to include further
 * methods.
 * </p>
 * 
 * <p>
 * Please avoid using variable name with '_' prefix and postfix.
 * </p>
 * 
 * @param <S> generic parameter assigned to services created from this service description
 * 
 * @see IService
 * @see IServiceManagement
 */
public interface IServiceDescription<S extends IService> extends ISessionBoundObject {

	/**
	 * 
	 * <p>
	 * Sub-types are used to differentiate service configuration
	 * </p>
	 * 
	 * <ul>
	 * <li>NONE: No sub type configuration (default).</li>
	 * <li>JAVA_CLASS: Configuration with Java class name.</li>
	 * <li>ALIAS: Configuration with an alias.</li>
	 * <li>CUSTOM: Configuration with a free string.</li>
	 * </ul>
	 */
	public static enum SubType {

		/**
		 * Default value, meaning no sub type configuration; ALIAS, JAVA_CLASS and CUSTOM each
		 * expect getSubTypeName to return a matching alias, class name or free string.
		 */
		NONE,
		/**
		 * It is expected to contain a valid alias.
		 */
		ALIAS,
		/**
		 * It is expected to contain a valid class name.
		 */
		JAVA_CLASS,
		/**
		 * It is expected to contain a valid name to a service implementation.
		 */
		CUSTOM;
	}

	/**
	 * <p>
	 * Type of System Service. SystemServiceTypes are handle the lifecycle of data provider and data exchange channels
	 * between system and web application.
	 * </p>
	 * 
	 * @return Returns System Service Type.
	 */
	public ServiceType getServiceType();

	/**
	 * <p>
	 * Returns whether service description has a sub type or not.
	 * </p>
	 * 
	 * @return Returns whether service description has a sub type or not.
	 */
	public boolean hasSubType();

	/**
	 * Returns the configured sub type. setSubType(SubType, String) changes it only while no sub
	 * type is set yet, and setSubType(SubType) changes it only while neither a sub type nor a name
	 * is set, so a value from the service description configuration always wins over later calls.
	 */
	public SubType getSubType();

	/**
	 * Name paired with the sub type: an alias for ALIAS, a class name for JAVA_CLASS, a free
	 * string for CUSTOM. Set it through setSubTypeName; the deprecated setSubType(String) requires
	 * setSubType(SubType) first.
	 */
	public String getSubTypeName();

	/**
	 * <p>
	 * Sets SubType if no SubType has been set before. Does nothing if SubType already set by service description
	 * configuration.
	 * </p>
	 * 
	 * @param type sub type
	 * @param name name of the sub type
	 */
	public void setSubType(
			SubType type,
			String name);

	/**
	 * <p>
	 * Sets SubType if no SubType has been set before and no name for the sub type was set. Does nothing if SubType or
	 * name already set by service description configuration.
	 * </p>
	 * 
	 * @param type sub type
	 */
	public void setSubType(
			SubType type);

	/**
	 * <p>
	 * Sets SubType name. Cannot be called without calling {@link #setSubType(SubType) setSubType()} before.
	 * </p>
	 * 
	 * @param name of the sub type
	 * @deprecated replaced by setSubTypeName
	 */
	@Deprecated
	public void setSubType(
			String name);

	/**
	 * @param name of the sub type
	 */
	public void setSubTypeName(
			String name);

	/**
	 * Setter for what was the last message from the attempted creation time. NOTE!!! Do not use this method outside
	 * of internal platform implementation. This is not a public API method!
	 * 
	 * @param result object.
	 */
	public void setLastCreationAttemptResult(
			ServiceCreationResult result);

	/**
	 * Getter for the last creation attempt result object if set by the platform. Otherwise null.
	 * 
	 * @return an object describing last creation attempt result, null if not set.
	 */
	public ServiceCreationResult getLastCreationAttemptResult();

	/**
	 * Method to get properties of service description.
	 * 
	 * @deprecated replaced by {@link #getPropertiesExt()}.
	 * @return properties used in service description.
	 */
	@Deprecated
	public Properties getProperties();

    /**
     * Lifecycle hook of the description itself, declared separately from
     * IServiceBase.postInitialization on the service.
     */
    public void postInitialization();

	/**
	 * Method to get an extension map of properties for more flexibility as in #getProperties(). Additional objects can
	 * be stored here (e.g. the service type).
	 * 
	 * @return the extension map.
	 */
	public Map<Object, Object> getPropertiesExt();

    /**
	 * <p>
	 * Creates the service out of service description. Depending on parameter "bShareable" the method may use an
	 * already created and for the client shareable service. If there is no such service the service will be created.
	 * </p>
	 * 
	 * @param serviceManager instance of service manager
	 * @param oRequestor requestor getting service
	 * @param bShareable flag indicating if the service is shareable
	 * @return S extends IService instance of IService
	 */
	public S createService(
			IServiceManagement serviceManager,
			Object oRequestor,
			boolean bShareable);

	/**
	 * <p>
	 * Creates the service out of service description.
	 * </p>
	 * 
	 * @param serviceManager instance of service manager
	 * @param oRequestor requestor getting service
	 */
	public S createService(
			IServiceManagement serviceManager,
			Object oRequestor);
}
