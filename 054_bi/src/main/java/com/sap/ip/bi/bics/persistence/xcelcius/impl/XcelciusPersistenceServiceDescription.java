/*
 * Describes an instance of the xcelcius persistence service; its only constructor binds the base
 * description to the service's SERVICE_TYPE, which in turn names this class as the description to
 * create.
 */
package com.sap.ip.bi.bics.persistence.xcelcius.impl;

import com.sap.ip.bi.base.application.service.base.BaseSystemServiceDescription;
import com.sap.ip.bi.bics.persistence.xcelcius.IXcelciusPersistenceService;
import com.sap.ip.bi.bics.persistence.xcelcius.IXcelciusPersistenceServiceDescription;

/**
 * Implementation of IXcelciusPersistenceServiceDescription for use with the project.
 */
public class XcelciusPersistenceServiceDescription extends BaseSystemServiceDescription<IXcelciusPersistenceService> implements IXcelciusPersistenceServiceDescription {
    public XcelciusPersistenceServiceDescription() {
        super(IXcelciusPersistenceService.SERVICE_TYPE);
    }
}
