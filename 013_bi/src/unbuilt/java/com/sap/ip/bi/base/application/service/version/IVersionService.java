/*
 * Joins the version data of IVersion with the service contract and defines the "VERSION" service
 * type, whose description class is VersionServiceDescription.
 */
package com.sap.ip.bi.base.application.service.version;

import com.sap.ip.bi.base.application.service.IService;
import com.sap.ip.bi.base.application.service.ServiceType;

public interface IVersionService extends IVersion, IService {

    public static final ServiceType<VersionServiceDescription, IVersionService> SERVICE_TYPE = ServiceType
            .create("VERSION", VersionServiceDescription.class, VersionServiceDescription.class);
}
