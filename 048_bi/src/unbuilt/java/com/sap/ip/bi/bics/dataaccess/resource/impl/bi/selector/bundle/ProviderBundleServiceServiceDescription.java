/*
 * Implements the provider bundle service description as a plain holder of one variable container
 * on top of the base system service description.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.bundle;

import com.sap.ip.bi.base.application.service.ServiceType;
import com.sap.ip.bi.base.application.service.base.BaseSystemServiceDescription;
import com.sap.ip.bi.base.application.variableprocessor.IVariableContainerBase;
import com.sap.ip.bi.base.service.session.ISessionAnchor;

public class ProviderBundleServiceServiceDescription extends BaseSystemServiceDescription<IProviderBundleService> implements
		IProviderBundleServiceServiceDescription {

	/**
	 * Stays null until setVariableContainer is called; the setter stores whatever it is given,
	 * including null.
	 */
	private IVariableContainerBase variableContainer;

	/**
	 * Create a new ProviderBundleServiceServiceDescription
	 */
	public ProviderBundleServiceServiceDescription() {
		// Uses the service's own registered type, so callers need pass no session or type.
		super(IProviderBundleService.SERVICE_TYPE);
	}

	/**
	 * Lets a caller choose the session and the service type instead.
	 */
	public ProviderBundleServiceServiceDescription(final ISessionAnchor session, final ServiceType serviceType) {
		super(session, serviceType);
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
