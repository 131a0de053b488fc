package com.sap.ip.bi.bics.persistence.external.objectservice;

import com.sap.ip.bi.base.application.service.ISystemServiceDescription;

/**
 * Service description of the lookup service for external cubes.
 */
public interface ILookupServiceDescription extends ISystemServiceDescription<ILookupService>
{
}
