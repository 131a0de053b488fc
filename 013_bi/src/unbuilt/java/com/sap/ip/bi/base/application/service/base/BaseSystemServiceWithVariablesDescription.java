/*
 * Concrete system service description that adds a variable container to the system alias and
 * sub-type data it inherits. Only a service-type constructor is offered, so no session anchor is
 * passed to the base.
 */
package com.sap.ip.bi.base.application.service.base;

import com.sap.ip.bi.base.application.service.ISystemService;
import com.sap.ip.bi.base.application.service.ISystemServiceWithVariablesDescription;
import com.sap.ip.bi.base.application.service.ServiceType;
import com.sap.ip.bi.base.application.variableprocessor.IVariableContainerBase;

public class BaseSystemServiceWithVariablesDescription<T extends ISystemService> extends BaseSystemServiceDescription<T> implements ISystemServiceWithVariablesDescription<T> {

	/**
	 * Holds the last value given to setVariableContainer, and is null by default.
	 */
	private IVariableContainerBase variableContainer = null;

	public BaseSystemServiceWithVariablesDescription(ServiceType serviceType) {
		super(serviceType);
	}

	@Override
	public IVariableContainerBase getVariableContainer() {
		return this.variableContainer;
	}

	@Override
	public void setVariableContainer(IVariableContainerBase variableContainer) {
		this.variableContainer = variableContainer;
	}

}
