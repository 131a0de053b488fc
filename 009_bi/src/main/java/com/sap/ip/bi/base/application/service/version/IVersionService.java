package com.sap.ip.bi.base.application.service.version;

import com.sap.ip.bi.base.application.service.ISystemService;
import com.sap.ip.bi.base.application.service.ServiceType;

/**
 * A system service that provides version information. Instances are created according to an
 * {@link IVersionServiceDescription service description}.
 * 
 *
 */
public interface IVersionService extends IVersion, ISystemService {

    /** The service id for the service "version". */
    public static ServiceType<IVersionServiceDescription, IVersionService> SERVICE_TYPE = ServiceType.create("VERSION",
            IVersionService.class, IVersionServiceDescription.class, VersionServiceDescription.class);

}
