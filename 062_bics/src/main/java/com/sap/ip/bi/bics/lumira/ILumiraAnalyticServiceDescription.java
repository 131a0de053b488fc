package com.sap.ip.bi.bics.lumira;

import com.sap.ip.bi.base.application.service.IServiceDescription;

/**
 * Description of an analytic service, created under ILumiraAnalytic.SERVICE_TYPE.
 */
public interface ILumiraAnalyticServiceDescription extends IServiceDescription<ILumiraAnalytic>
{
}
