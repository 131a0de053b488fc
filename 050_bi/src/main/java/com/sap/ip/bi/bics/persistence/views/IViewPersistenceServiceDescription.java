package com.sap.ip.bi.bics.persistence.views;

import com.sap.ip.bi.base.application.service.ISystemServiceDescription;

/**
 * Service description of the view persistence service of a system.
 */
public interface IViewPersistenceServiceDescription extends ISystemServiceDescription<IViewPersistenceService>
{
}
