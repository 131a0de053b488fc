/*
 * Describes the version service by passing its service type to the base system service
 * description; VERSION is only an alias of IVersionService.SERVICE_TYPE.
 */
package com.sap.ip.bi.base.application.service.version;

import com.sap.ip.bi.base.application.service.ServiceType;
import com.sap.ip.bi.base.application.service.base.BaseSystemServiceDescription;

public class VersionServiceDescription extends BaseSystemServiceDescription {

    public VersionServiceDescription() {
        super(VERSION);
    }

    /** @deprecated Use {@link IVersionService#SERVICE_TYPE} instead! */
    @Deprecated
    public static final ServiceType<VersionServiceDescription, IVersionService> VERSION = IVersionService.SERVICE_TYPE;
    
}
