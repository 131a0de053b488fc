package com.sap.ip.bi.bics.objectservices.provider;

import com.sap.ip.bi.base.application.service.IService;
import com.sap.ip.bi.base.application.service.ServiceType;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeType;
import com.sap.ip.bi.bics.objectservices.provider.impl.OsProviderNodeFactoryServiceDescription;

import java.util.List;
import java.util.Map;

/**
 * Service for the factory which creates the provider node of the specific object type.
 */
public interface IOsProviderNodeFactoryService extends IService {

    /** group name in modifiable properties. */
    public static final String GROUP_NAME = "IMPLEMENTATION";

    /** type name in modifiable properties. */
    public static final String TYPE_NAME = "BICS_PROVIDER_NODEFACTORY";

    /** SERVICE_TYPE. */
    public static final ServiceType<IOsProviderNodeFactoryServiceDescription, IOsProviderNodeFactoryService> SERVICE_TYPE = ServiceType
        .create(
            "BICS_PROVIDER_OBJECT_SERVICES_NODEFACTORY",
            IOsProviderNodeFactoryService.class,
            IOsProviderNodeFactoryServiceDescription.class,
            OsProviderNodeFactoryServiceDescription.class);

    /**
     * gets the factory for the specific object provider type.
     * 
     * @param connectionType
     *            connection type
     * @param type
     *            Node type
     * @return the factory
     */
    IOsProviderNodeFactory getProviderNodeFactory(String connectionType, OsNodeType type);

    /**
     * gets all factories of the provided object type.
     * 
     * @param connectionType
     *            connection type
     * @param types
     *            Object types to support
     * @return list of factories
     */
    List<IOsProviderNodeFactory> getProviderNodeFactoryList(String connectionType, OsNodeType[] types);

    /**
     * gets all factories of the connection type.
     * 
     * @param connectionType
     *            connection type
     * @return map of factories
     */
    Map<OsNodeType, IOsProviderNodeFactory> getProviderNodeFactory(String connectionType);

    /**
     * gets all supported object types.
     * 
     * @param connectionType
     *            connection type
     * @return supported types
     */
    OsNodeType[] getSupportedTypes(String connectionType);

}
