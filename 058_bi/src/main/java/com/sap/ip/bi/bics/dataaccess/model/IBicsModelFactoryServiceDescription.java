/*
 * Ties a service description to the model factory service; it adds no members.
 */
package com.sap.ip.bi.bics.dataaccess.model;

import com.sap.ip.bi.base.application.service.IServiceDescription;

public interface IBicsModelFactoryServiceDescription extends IServiceDescription<IBicsModelFactoryService> {}
