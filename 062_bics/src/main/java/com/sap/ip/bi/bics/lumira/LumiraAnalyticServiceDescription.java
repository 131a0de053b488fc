/*
 * Only passes SERVICE_TYPE to BaseServiceDescription and adds no state or behaviour of its own.
 */
package com.sap.ip.bi.bics.lumira;

import com.sap.ip.bi.base.application.service.base.BaseServiceDescription;

/**
 * Description for an analytic service, created under ILumiraAnalytic.SERVICE_TYPE.
 */
public class LumiraAnalyticServiceDescription extends BaseServiceDescription<ILumiraAnalytic>
        implements
            ILumiraAnalyticServiceDescription
{

    public LumiraAnalyticServiceDescription()
    {
        super(ILumiraAnalytic.SERVICE_TYPE);
    }
}
