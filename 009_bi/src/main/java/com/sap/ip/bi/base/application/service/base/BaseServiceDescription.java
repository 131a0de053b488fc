package com.sap.ip.bi.base.application.service.base;

import com.sap.ip.bi.base.application.base.ServiceCreationResult;
import com.sap.ip.bi.base.application.service.IService;
import com.sap.ip.bi.base.application.service.IServiceDescription;
import com.sap.ip.bi.base.application.service.IServiceManagement;
import com.sap.ip.bi.base.application.service.ServiceType;
import com.sap.ip.bi.base.service.objectfactory.ObjectFactoryService;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.session.impl.AbstractSessionBoundObject;
import com.sap.ip.bi.util.ConvenienceProperties;

import java.util.Map;
import java.util.Properties;

/**
 * Base class for all service descriptions.
 *
 * @see IServiceDescription
 */
public abstract class BaseServiceDescription<S extends IService> extends AbstractSessionBoundObject implements IServiceDescriptionBase<S>
{
    /**
     * Creates the service description.
     *
     * @param serviceType
     *            The type of the service.
     */
    public BaseServiceDescription(ServiceType serviceType)
    {
        m_serviceType = serviceType;
    }

    /**
     * Creates the description and sets it up for the given session.
     */
    public BaseServiceDescription(ISessionAnchor sessionAnchor, ServiceType serviceType)
    {
        this(serviceType);
        setup(sessionAnchor);
    }

    /**
     * The property map exists only after setup. Before that, getPropertiesExt returns null and
     * equalsOfBaseService cannot compare.
     */
    public void setup(ISessionAnchor sessionAnchor)
    {
        super.setup(sessionAnchor);
        m_properties = (Map<Object, Object>)ObjectFactoryService.getInstance().instantiateObject(
            sessionAnchor, ConvenienceProperties.class);
    }

    /**
     * Returns the ServiceType of the Service.
     *
     * @return The ServiceType of this description.
     */
    public ServiceType getServiceType()
    {
        return m_serviceType;
    }

    /** {@inheritDoc} **/
    public final boolean hasSubType()
    {
        // NONE is the default, so this is false until a sub type is set.
        return m_subType != SubType.NONE;
    }

    /** {@inheritDoc} **/
    public final SubType getSubType()
    {
        return m_subType;
    }

    /** {@inheritDoc} **/
    public final String getSubTypeName()
    {
        return m_subTypeName;
    }


    public void setSubTypeName(String subTypeName)
    {
        m_subTypeName = subTypeName;
    }


    /**
     * This sets only the name, exactly like setSubTypeName. The SubType value is left unchanged.
     */
    public void setSubType(String subTypeName)
    {
        m_subTypeName = subTypeName;
    }


    public final void setSubType(SubType subType, String subTypeName)
    {
        m_subType = subType;
        m_subTypeName = subTypeName;
    }

    public void setSubType(SubType subType)
    {
        m_subType = subType;
    }

    public ServiceCreationResult getLastCreationAttemptResult()
    {
        return m_lastResult;
    }

    public void setLastCreationAttemptResult(ServiceCreationResult result)
    {
        m_lastResult = result;
    }

    public final Properties getProperties() {
        // This throws ClassCastException if the factory's instance is not a Properties.
        return (Properties)m_properties;
    }

    public Map<Object, Object> getPropertiesExt() {
        return m_properties;
    }

    public final void postInitialization()
    {
        // allow subclasses to execute code after the settings have been made on the
        // this ServiceDescription.
        afterSetup();
    }

    /**
     * Allows the subclass to execute code after the properties have been set for this object.
     */
    protected void afterSetup()
    {
        // do nothing by default
    }

    /**
     * Returns a service of the type belonging to this ServiceDescription. The service is created if needed
     * (i.e. there is no service for the service description or that alias and all suitable services are
     * owned according to the ActualRestrictions).
     *
     * @see IServiceManagement#createService(IServiceDescription, Object)
     * @param owner
     *            Owner object owning the service.
     * @return Service suitable for the service description.
     */
    public final S createService(IServiceManagement serviceManagement, Object owner)
    {
        // This is an unchecked cast of whatever the service management returns.
        S retValue = (S)serviceManagement.createService(this, owner);
        return retValue;
    }

    public final S createService(IServiceManagement serviceManagement, Object owner, boolean graceful)
    {
        S retValue = (S)serviceManagement.createService(this, owner, graceful);
        return retValue;
    }

    /**
     * Properties are compared by equals, while type and sub type are compared by identity. When
     * this sub type name is null, the other name is not compared.
     */
    protected boolean equalsOfBaseService(Object obj)
    {
        if (!(obj instanceof IServiceDescription))
            return false;

        IServiceDescription<?> other = (IServiceDescription<?>)obj;

        if (!getPropertiesExt().equals(other.getPropertiesExt()))
            return false;

        if (other.getServiceType() != getServiceType())
            return false;

        if (other.getSubType() != getSubType())
            return false;

        if (getSubTypeName() != null && !getSubTypeName().equals(other.getSubTypeName()))
            return false;

        return true;
    }

    /**
     * Only the name and the properties are hashed. With both null the result is 31 * (31 * 7) =
     * 6727.
     */
    protected int hashCodeOfBaseService() {
        int prime = 31;
        int result = 7;
        result = prime * result + ((m_subTypeName == null) ? 0 : m_subTypeName.hashCode());
        result = prime * result + ((m_properties == null) ? 0 : m_properties.hashCode());

        return result;
    }

    /** The ServiceType */
    protected ServiceType m_serviceType;

    private String m_subTypeName;
    private SubType m_subType = SubType.NONE;
    private ServiceCreationResult m_lastResult;
    private Map<Object, Object> m_properties;
}
