/*
 * Service description whose no-argument constructor passes ILumiraService.SERVICE_TYPE to the base
 * description.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.lumira;

import com.sap.ip.bi.base.application.service.base.BaseSystemServiceDescription;

public class LumiraServiceDescription extends BaseSystemServiceDescription<ILumiraService>
        implements
            ILumiraServiceDescription
{

    /** Standard constructor. */
    public LumiraServiceDescription()
    {
        super(ILumiraService.SERVICE_TYPE);
    }
}
