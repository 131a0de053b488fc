/*
 * Step whose result is a service: an executor creates the service from the stored description and
 * owner and passes it to setService, which stores it and marks the step executed. The step keeps
 * its own session anchor instead of using the context's, and has a preparable flag that starts
 * true.
 */
package com.sap.ip.bi.base.application.preparation.impl;

import com.sap.ip.bi.base.application.preparation.IPreparationContext;
import com.sap.ip.bi.base.application.preparation.IPreparationExecutor;
import com.sap.ip.bi.base.application.preparation.IPreparationStepService;
import com.sap.ip.bi.base.application.preparation.IPreparationSupport;
import com.sap.ip.bi.base.application.preparation.PreparationEvent;
import com.sap.ip.bi.base.application.service.IService;
import com.sap.ip.bi.base.application.service.IServiceDescription;
import com.sap.ip.bi.base.service.session.ISessionAnchor;

public class PreparationStepService extends PreparationStep implements IPreparationStepService {

	private final IServiceDescription<?> serviceDescription;
	private final IPreparationExecutor executor;
	private IService service;
	private final Object serviceOwner;
	private boolean isPreparable;
	private final ISessionAnchor application;

	public PreparationStepService(
			ISessionAnchor application,
			IPreparationContext context,
			IPreparationSupport stepOwner,
			PreparationEvent preparationEvent,
			IPreparationExecutor executor,
			IServiceDescription<?> serviceDescription,
			Object owner) {
		super(context, stepOwner, preparationEvent);
		this.executor = executor;
		this.serviceDescription = serviceDescription;
		this.serviceOwner = owner;
		this.isPreparable = true;
		this.application = application;
	}

	/**
	 * Returns the anchor given at construction, so this does not depend on the context.
	 */
	@Override
	public ISessionAnchor getSessionAnchor() {
		return application;
	}

	public IServiceDescription<?> getServiceDescription() {
		return serviceDescription;
	}

	public Object getOwner() {
		return serviceOwner;
	}

	public IPreparationExecutor getPreparationExecutor() {
		return executor;
	}

	public Object getStepResult() {
		return getService();
	}

	public boolean setStepResult(Object result) {
		// Anything other than a service, including null, is rejected and leaves the stored service
		// unchanged.
		if (result instanceof IService) {
			this.service = (IService) result;
			return true;
		}
		return false;
	}

	public void setService(IService service) {
		// Because setIsExecuted acts only once, a second service passed here is not stored.
		super.setIsExecuted(service);
	}

	public IService getService() {
		return service;
	}

	public boolean isPreparable() {
		return isPreparable;
	}

	/**
	 * The batch executor sets this to false when no applicable preparation exists.
	 */
	public void setPreparable(boolean isPreparable) {
		this.isPreparable = isPreparable;
	}

}
