/*
 * Holds the configuration a service is created from: a mandatory service type, an optional
 * sub-type and sub-type name, a properties bag, a behaviour and the result of the last creation
 * attempt. createService hands this description to the given service management and casts the
 * returned object to the generic service type S. equals compares properties, service type,
 * sub-type and sub-type name. hashCode sums the sub-type name's hash, when present, and the
 * properties' hash.
 */
package com.sap.ip.bi.base.application.service.base;

import com.sap.ip.bi.base.application.base.ServiceCreationResult;
import com.sap.ip.bi.base.application.service.IService;
import com.sap.ip.bi.base.application.service.IServiceBehaviour;
import com.sap.ip.bi.base.application.service.IServiceDescription;
import com.sap.ip.bi.base.application.service.IServiceManagement;
import com.sap.ip.bi.base.application.service.ServiceType;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.session.impl.AbstractSessionBoundObject;
import com.sap.ip.bi.util.ConvenienceProperties;

import java.util.Properties;

/*S
 @param <S> implementation type of the interface
 */
public abstract class BaseServiceDescription<S extends IService> extends AbstractSessionBoundObject implements IServiceDescription<S>
{

	/**
	 * Checked in the constructor, so a successfully built description starts with a non-null type.
	 */
	protected ServiceType                      m_serviceType;		                          // mandatory

	/**
	 * A new ConvenienceProperties is created for each description. getProperties returns this same
	 * object, so callers fill it in place, and their entries then take part in equals and
	 * hashCode.
	 */
	private final Properties                   m_properties = new ConvenienceProperties();   // optional
	private String                             m_subTypeName;                                // optional
	/**
	 * Defaults to NONE, which hasSubType reports as having no sub-type.
	 */
	private SubType                            m_subType    = SubType.NONE;                  // optional

	/**
	 * Null until setLastCreationAttemptResult is called.
	 */
	private ServiceCreationResult m_lastResult;                                              // optional

	private IServiceBehaviour m_behaviour = null;

	public BaseServiceDescription()
	{
		this(null, null);
	}


	public BaseServiceDescription(final ServiceType serviceType)
	{
		this(null, serviceType);
	}


	/**
	 * The service-type constructor delegates here. A null service type throws a RuntimeException
	 * whose message asks the subclass to pass its interface's SERVICE_TYPE to super.
	 */
	public BaseServiceDescription(final ISessionAnchor anchor, final ServiceType serviceType)
	{
		super(anchor);

		this.m_serviceType = serviceType;

		if (this.m_serviceType == null)
		{
			throw new RuntimeException("ServiceDescription without correct constructor " + getClass() + ". Create a constructor with super(<IServiceInterface>.SERVICE_TYPE);");
		}
	}


	/**
	 * @see com.sap.ip.bi.base.application.service.IServiceDescription#getServiceType()
	 */
	@Override
	public ServiceType getServiceType()
	{

		return this.m_serviceType;
	}


	/*
	* @see com.sap.ip.bi.base.application.service.IServiceDescription#hasSubType()
	*/
	@Override
	public final boolean hasSubType()
	{

		// Only the enum value decides the result. A sub-type name set through setSubTypeName alone
		// still yields false.
		return this.m_subType != SubType.NONE;
	}


	/*
	* @see com.sap.ip.bi.base.application.service.IServiceDescription#getSubType()
	*/
	@Override
	public final SubType getSubType()
	{

		return this.m_subType;
	}


	/*
	* @see com.sap.ip.bi.base.application.service.IServiceDescription#getSubTypeName()
	*/
	@Override
	public final String getSubTypeName()
	{

		return this.m_subTypeName;
	}


	/*
	* @see com.sap.ip.bi.base.application.service.IServiceDescription#setSubTypeName(java.lang.String)
	*/
	@Override
	public void setSubTypeName(final String subTypeName)
	{

		this.m_subTypeName = subTypeName;
	}


	/*
	* @see com.sap.ip.bi.base.application.service.IServiceDescription#setSubType(java.lang.String)
	*/
	@Override
	public void setSubType(final String subTypeName)
	{

		this.m_subTypeName = subTypeName;
	}


	/*
	* @see com.sap.ip.bi.base.application.service.IServiceDescription#setSubType(com.sap.ip.bi.base.application.service.IServiceDescription.SubType,
	* java.lang.String)
	*/
	@Override
	public final void setSubType(final SubType type, final String subTypeName)
	{

		// Sets both values in one call, so the sub-type and its name are changed together.
		this.m_subType = type;
		this.m_subTypeName = subTypeName;
	}


	@Override
	public void setSubType(final SubType type)
	{

		this.m_subType = type;
	}


	/*
	* @see com.sap.ip.bi.base.application.service.IServiceDescription#getLastCreationAttemptResult()
	*/
	@Override
	public ServiceCreationResult getLastCreationAttemptResult()
	{

		return this.m_lastResult;
	}


	/*
	* @see com.sap.ip.bi.base.application.service.IServiceDescription#setLastCreationAttemptResult(com.sap.ip.bi.base.application.base.ServiceCreationResult)
	*/
	@Override
	public void setLastCreationAttemptResult(final ServiceCreationResult result)
	{

		this.m_lastResult = result;
	}


	@Override
	public final Properties getProperties()
	{

		return this.m_properties;
	}


	/*
	* @see com.sap.ip.bi.base.application.service.IServiceDescription#createService(com.sap.ip.bi.base.application.service.IServiceManagement,
	* java.lang.Object)
	*/
	@Override
	@SuppressWarnings("unchecked")
	public final S createService(final IServiceManagement serviceManagement, final Object owner)
	{

		// The service management builds the service from this description. The unchecked cast to S
		// expects it to return an instance of the type this description stands for.
		final S retValue = (S) serviceManagement.createService(this, owner);
		return retValue;
	}


	@Override
	@SuppressWarnings("unchecked")
	public final S createService(final IServiceManagement serviceManagement, final Object owner, final boolean isGraceful)
	{

		// Same as the two-argument variant, but isGraceful is forwarded unchanged to the service
		// management.
		final S retValue = (S) serviceManagement.createService(this, owner, isGraceful);
		return retValue;
	}


	@Override
	public IServiceBehaviour getBehaviour()
	{

		return this.m_behaviour;
	}


	@Override
	public void setBehaviour(final IServiceBehaviour behaviour)
	{

		this.m_behaviour = behaviour;
	}


	/**
	 * Compares two ServiceDescriptions
	 * @param obj the object to compare with
	 * @return if the two entities are the same
	 * @see Object#equals(Object)
	 */
	@SuppressWarnings("unchecked")
	@Override
	public boolean equals(final Object obj)
	{

		// Instances of any BaseServiceDescription subclass can compare equal, because only the
		// shared fields below are checked, not the concrete class.
		if (!(obj instanceof BaseServiceDescription))
		{
			return false;
		}

		final BaseServiceDescription<?> other = (BaseServiceDescription<S>) obj;

		// verify properties
		if (!getProperties().equals(other.getProperties()))
		{
			return false;
		}

		// compare mandatory fields
		if (other.getServiceType() != this.getServiceType())
		{
			return false;
		}

		// compare mandatory fields
		if (other.getSubType() != this.getSubType())
		{
			return false;
		}

		// compare other fields
		if ((this.getSubTypeName() != null) && !this.getSubTypeName().equals(other.getSubTypeName()))
		{
			return false;
		}

		return true;
	}


	/**
	 * Returns the hash code value for this object.
	 * @return this hash code for the each entity
	 * @see Object#hashCode()
	 */
	@Override
	public int hashCode()
	{

		// Example: a sub-type name hashing to 5 and properties hashing to 7 give 12. A null name
		// adds 0, and int overflow wraps around. The service type and the sub-type enum are not
		// included.
		int hashCode = 0;

		if (this.getSubTypeName() != null)
		{
			hashCode = hashCode + this.getSubTypeName().hashCode();
		}

		hashCode = hashCode + getProperties().hashCode();
		return hashCode;
	}
}
