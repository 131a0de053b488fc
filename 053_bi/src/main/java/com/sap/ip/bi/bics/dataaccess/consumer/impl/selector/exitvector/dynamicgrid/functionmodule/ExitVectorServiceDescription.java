package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.exitvector.dynamicgrid.functionmodule;

import com.sap.ip.bi.base.application.service.base.BaseSystemServiceDescription;

/**
 * A system service description executing a function module
 *
 */
public class ExitVectorServiceDescription extends BaseSystemServiceDescription<IExitVectorService> implements
		IExitVectorServiceDescription {

	/**
	 * Default constructor to create an exit vector service description instance.
	 */
    public ExitVectorServiceDescription() {
        // Binds this description to the service type declared on IExitVectorService. That type
        // names this class as its description implementation, so both must change together.
        super(IExitVectorService.SERVICE_TYPE);
    }

}
