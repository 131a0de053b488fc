package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.lumira;

import com.sap.ip.bi.base.application.service.ISystemService;
import com.sap.ip.bi.base.application.service.ServiceType;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;

/**
 * System service that turns a query view into an analytic and returns a URL for calling it up.
 */
public interface ILumiraService extends ISystemService
{
    static final boolean IS_ACTIVE = false;

    /**
     * Binds the type name to this interface, its description interface and the concrete
     * LumiraServiceDescription class.
     */
    static final ServiceType<ILumiraServiceDescription, ILumiraService> SERVICE_TYPE = ServiceType.create(
            "LUMIRA_SERVICES",
            ILumiraService.class,
            ILumiraServiceDescription.class,
            LumiraServiceDescription.class);

    /**
     * Create an analytic based on the query view and return a URL which can be used to call Lumira.
     * 
     * @param qv The query view from which the analytic is generated.
     * @return A URL, which can be used to call up Lumira with the query from the qv.
     */
    String createAnalytic(IQueryView qv);

}
