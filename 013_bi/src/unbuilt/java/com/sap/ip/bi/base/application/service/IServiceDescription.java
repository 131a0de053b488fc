package com.sap.ip.bi.base.application.service;

import com.sap.ip.bi.base.application.base.ServiceCreationResult;

import java.util.Properties;

/**
 * The Interface IServiceDescription.
 * 
 * The IServiceDescription describes the actual service which is to be created
 * by the {@link IServiceManagement} for the given service type. This allows
 * superior functionality, described by an {@link IServiceDescription} to be
 * handled as the actual service type.
 * 
 * Furthermore, this description will be used to create services from, whenever
 * the service of a service type has to be moved to a different
 * application/thread.
 * 
 * Also, this service description object must contain all information that is
 * known in order to create the actual service for the given service type.
 * 
 * @param <S>
 *            the generic class of the actual service
 */
public interface IServiceDescription<S extends IService>
{

	/**
	 * Returns the service type to be created for this IServiceDescription.
	 * 
	 * @return the service type
	 */
	ServiceType getServiceType();

	/**
	 * Returns true, if a subtype of the previously returned {@link ServiceType}
	 * is available. If this returns true, the {@link #getSubType()} and
	 * {@link #getSubTypeName()} have to return a value that is not null!
	 * 
	 * @return true, if a subtype is available
	 */
	boolean hasSubType();

	/**
	 * Gets the sub type.
	 * 
	 * @return the sub type (NONE if no subtype is available)
	 * 
	 * @see {@link #hasSubType()}
	 */
	SubType getSubType();

	/**
	 * Gets the sub type name. Returns an empty String if no subType is
	 * available.
	 * 
	 * @return the sub type name
	 * 
	 * @see {@link #hasSubType()}
	 */
	String getSubTypeName();

	/**
	 * Sets the sub type name.
	 * 
	 * @param subTypeName
	 *            the new sub type name
	 */
	void setSubTypeName(String subTypeName);

	/**
	 * Sets the sub type.
	 * 
	 * @param subType
	 *            the new sub type
	 * @param subTypeName
	 *            the new sub type name (null will reset subType
	 *            {@link SubType#NONE} via {@link #setSubType(SubType)})
	 */
	void setSubType(SubType subType, String subTypeName);

	/**
	 * Sets the sub type (subTypeName will be reset to null).
	 * 
	 * @param subType
	 *            the new sub type
	 */
	void setSubType(SubType subType);

	/**
	 * Sets the sub type (subType is {@link SubType#ALIAS}).
	 * 
	 * @deprecated Avoid this methode whenever possible.
	 * 
	 * @param subTypeName
	 *            the new sub type
	 */
	@Deprecated
	void setSubType(String subTypeName);

	/**
	 * Gets the last creation attempt result.
	 * 
	 * @return the last creation attempt result
	 */
	ServiceCreationResult getLastCreationAttemptResult();

	/**
	 * Sets the last creation attempt result.
	 * 
	 * @param lastCreationAttemptResult
	 *            the new last creation attempt result
	 */
	void setLastCreationAttemptResult(ServiceCreationResult lastCreationAttemptResult);

	/**
	 * Returns properties for the service which have been overwritten for this
	 * specific service instance. Group of properties which can be modified can
	 * be restricted to avoid unwanted behaviour.
	 * 
	 * It is possible, that the IServiceDescription-Object returns null
	 * 
	 * @return return properties overwritten for target service, null if none
	 *         exist
	 */
	Properties getProperties();

	/**
	 * Sets the behaviour for this Description-Object.
	 * 
	 * @param behaviour
	 *            the Behaviour to which this Description Object should be set
	 */
	void setBehaviour(IServiceBehaviour behaviour);

	/**
	 * Returns the behaviour for this Description-Object
	 * 
	 * 
	 * @return behaviour the behaviour for this Description-Object
	 */
	IServiceBehaviour getBehaviour();

	/**
	 * Creates the service based on this service description.
	 * 
	 * @param serviceManagement
	 *            the service management
	 * @param owner
	 *            the owner of the service
	 * 
	 * @return the actual service
	 */
	S createService(IServiceManagement serviceManagement, Object owner);

	/**
	 * Creates the service based on this service description.
	 * 
	 * @param serviceManagement
	 *            the service management
	 * @param owner
	 *            the owner of the service
	 * @param singleSystemInvoker
	 *            true if a single-system invoker should be used (i.e. a single
	 *            system is acting as both the master "cell" and a "zone"
	 *            leveraging the master as a service provider).
	 * 
	 * @return the actual service
	 */
	S createService(IServiceManagement serviceManagement, Object owner, boolean singleSystemInvoker);

	/**
	 * The Enum SubType.
	 */
	enum SubType {

		/** SubType indicates that no subtype is available */
		NONE,

		/** SubType indicates that an alias was used for this Service call */
		ALIAS,

		/** SubType indicates that a java class was used for this Service call */
		JAVA_CLASS,

		/**
		 * Special SubType that's indicates that a custom subtype was provided.
		 */
		CUSTOM;
	}

}
