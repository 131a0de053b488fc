package com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.authorization;

import com.sap.ip.bi.base.application.service.IService;
import com.sap.ip.bi.base.application.service.ServiceType;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.authorization.impl.AuthorizationServiceDescription;

/**
 * Service for checking whether the user is authorized to access the object
 * identified by a serialized handle.
 */
public interface IAuthorizationService extends IService {
    /**
     * Service type used to look up this service
     */
    public static final ServiceType<IAuthorizationServiceDescription, IAuthorizationService> SERVICE_TYPE =
        ServiceType.create("QUERY_VIEW_RESULT_SET_AUTHORIZATION",
            IAuthorizationService.class, AuthorizationServiceDescription.class);

    /**
     * Returns whether the user the request is executed for is authorized to access the object
     * represented by the serialized handle.
     * @param serializedHandle the serialized handle
     * @return true if the user is authorized, false otherwise
     */
    boolean isAuthorized(byte[] serializedHandle);
}
