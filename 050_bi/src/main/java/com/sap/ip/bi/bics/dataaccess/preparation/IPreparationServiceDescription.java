package com.sap.ip.bi.bics.dataaccess.preparation;

import com.sap.ip.bi.base.application.service.IServiceDescription;

/**
 * Service description of the preparation service.
 */
public interface IPreparationServiceDescription extends IServiceDescription<IPreparationService>
{
}
