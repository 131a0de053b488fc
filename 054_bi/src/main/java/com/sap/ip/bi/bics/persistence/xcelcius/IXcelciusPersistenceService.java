/*
 * Declares the contract for loading, saving and deleting xcelcius objects by technical name. It
 * registers the contract under a service key so that a description of the service can be created
 * from SERVICE_TYPE. Loads return an IXcelcius whose optional parts depend on which overload is
 * used.
 */
package com.sap.ip.bi.bics.persistence.xcelcius;

import com.sap.ip.bi.base.application.service.ISystemService;
import com.sap.ip.bi.base.application.service.ISystemServiceDescription;
import com.sap.ip.bi.base.application.service.ServiceType;
import com.sap.ip.bi.bics.persistence.xcelcius.impl.XcelciusPersistenceServiceDescription;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * IXcelciusPersistenceService is responsible for rapidly accessing xcelcius data from the xcelcius repository.
 */
public interface IXcelciusPersistenceService extends ISystemService
{
    /**
     * Binds the key string to this interface, its description interface and the concrete
     * description class; the implementation calls createServiceDescription on it when it builds
     * each loaded object.
     */
    public static final ServiceType<IXcelciusPersistenceServiceDescription, IXcelciusPersistenceService> SERVICE_TYPE = ServiceType.create(
        "BICS_PERSISTENCE_XCELCIUS",
        IXcelciusPersistenceService.class,
        IXcelciusPersistenceServiceDescription.class,
        XcelciusPersistenceServiceDescription.class);

    public IXcelcius getXcelcius(String xcelciusName) throws IOException;

    public IXcelcius getXcelcius(String xcelciusName, boolean retrieveSwfData)
        throws IOException;

    public IXcelcius getXcelcius(String xcelciusName, boolean retrieveSwfData, boolean retrieveAuthority)
        throws IOException;

    /**
     * The two int modes take the IXcelcius initial-BEx and SWF-caching constants, where -1 means
     * the backend default is kept.
     */
    public boolean saveXcelcius(String xcelciusName,
        String xcelciusDescription,
        boolean overwrite,
        InputStream inputDataFile,
        InputStream inputSwfFile,
        List textElementList,
        List xrefList,
        ISystemServiceDescription serviceDescription,
        int initialBexValuesMode,
        int swfCachingMode)
        throws java.io.IOException;

    public boolean deleteXcelcius(String xCelciusName)
        throws IOException;
}
