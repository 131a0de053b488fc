/*
 * Raw-typed base service description that also carries a variable container. The service type goes
 * to the base constructor, which throws on null.
 */
package com.sap.ip.bi.base.application.service.base;

import com.sap.ip.bi.base.application.service.IServiceWithVariablesDescription;
import com.sap.ip.bi.base.application.service.ServiceType;
import com.sap.ip.bi.base.application.variableprocessor.IVariableContainerBase;

public abstract class BaseServiceWithVariablesDescription extends BaseServiceDescription implements IServiceWithVariablesDescription {

	/**
	 * Null until setVariableContainer is called. The getter returns whatever was last set.
	 */
	private IVariableContainerBase variableContainer =  null;
	
	public BaseServiceWithVariablesDescription(ServiceType serviceType) {
		super(serviceType);
	}

	@Override
	public IVariableContainerBase getVariableContainer() {
		return variableContainer;
	}

	@Override
	public void setVariableContainer(IVariableContainerBase variableContainer) {
		this.variableContainer = variableContainer;
	}
	
}
