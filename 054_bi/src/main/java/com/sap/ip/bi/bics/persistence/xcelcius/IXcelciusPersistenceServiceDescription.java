package com.sap.ip.bi.bics.persistence.xcelcius;

import com.sap.ip.bi.base.application.service.ISystemServiceDescription;

/**
 * Service description of the xcelcius persistence service.
 *
 */
public interface IXcelciusPersistenceServiceDescription extends ISystemServiceDescription<IXcelciusPersistenceService> {
}
