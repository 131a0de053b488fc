package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.exitvector.dynamicgrid.functionmodule;

import com.sap.ip.bi.base.application.service.ISystemServiceDescription;

/**
 * A system service description executing a function module
 *
 */
public interface IExitVectorServiceDescription extends ISystemServiceDescription<IExitVectorService> {

}
