package com.sap.ip.bi.base.application.preparation.impl;

import com.sap.ip.bi.base.application.preparation.IPreparationContext;
import com.sap.ip.bi.base.application.preparation.IPreparationExecutor;
import com.sap.ip.bi.base.application.preparation.IPreparationStepService;
import com.sap.ip.bi.base.application.preparation.IPreparationSupport;
import com.sap.ip.bi.base.application.preparation.PreparationEvent;
import com.sap.ip.bi.base.application.service.IService;
import com.sap.ip.bi.base.application.service.IServiceDescription;
import com.sap.ip.bi.base.service.session.ISessionAnchor;

/**
 * This class represents a step for service creation. Each step creates a single IService object 
 * based on a corresponding IServiceDescription and delivers it to the preparation owner. 
 * 
 */
public class PreparationStepService extends PreparationStep implements IPreparationStepService {

	// step type is "SERVICE"
	public static final String STEP_TYPE = "SERVICE";
	
	// IServiceDescription of the service in this preparation step
	private final IServiceDescription<?> serviceDescription;

	// executor of the preparation step
	private final IPreparationExecutor executor;
	
	// service that is created with the service description
	private IService service;

	// the owner of the service object
	private final Object serviceOwner;

	// can service creation and preparation succeed at all
	private boolean isPreparable;
	
	/**
	 * Overrides the context-based anchor of PreparationStep. This step uses the anchor passed to
	 * its own constructor.
	 */
	private final ISessionAnchor m_application;

	/**
	 * Constructor of PreparationStepService
	 * 
	 * @param application  session anchor of this step
	 * @param context  preparation context
	 * @param stepOwner  preparation owner for this preparation step
	 * @param preparationEvent  preparation event
	 * @param executor  step executor
	 * @param serviceDescription  IServiceDescription of the service step
	 * @param owner  the owner object of this service in the preparation step
	 */
	public PreparationStepService(ISessionAnchor application, IPreparationContext context, 
									IPreparationSupport stepOwner, 
									PreparationEvent preparationEvent,
									IPreparationExecutor executor, 
									IServiceDescription<?> serviceDescription, 
									Object owner ) {
		super(context, stepOwner, preparationEvent);
		this.executor = executor;
		this.serviceDescription = serviceDescription;
		this.serviceOwner = owner;
		// A step counts as preparable until an executor reports otherwise.
		this.isPreparable = true;
		m_application = application;
	}

	@Override
	public ISessionAnchor getApplication() {
		return m_application;
	}

	/**
	 * Gets the string that identifies the service preparation step. The
     * string value is "SERVICE".
	 * 
	 * @return The step type of this preparation step.
	 */
	@Override
	public String getStepType() {
		return PreparationStepService.STEP_TYPE;
	}

	/**
	 * Gets the IServiceDescription (e.g., query model service description)
	 * of the service created in preparation step.
	 * 
	 * @return service description
	 */
	@Override
	public IServiceDescription<?> getServiceDescription() {
		return this.serviceDescription;
	}

	/**
	 * Gets the the owner of this service in the preparation step.
	 * 
	 * @return the owner of this service
	 */
	@Override
	public Object getOwner() {
		return this.serviceOwner;
	}

	/**
	 * Returns the preparation executor of the preparation step
	 * 
	 * @return preparation executor
	 */
	@Override
	public IPreparationExecutor getPreparationExecutor() {
		return this.executor;
	}

	/**
	 * Returns the step result of preparation step
	 * 
	 * @return service result of preparation step
	 */
	@Override
	public Object getStepResult() {
		// Null until a service has been accepted.
		return getService();
	}

	/**
	 * Sets the service result of preparation step
	 * 
	 * @param result service result of preparation step
	 * @return whether the result was set
	 */
	@Override
	public boolean setStepResult(Object result) {
		// A null result fails instanceof, so it is rejected. Calling this method directly stores
		// the service but does not mark the step executed or raise the event. setService does
		// both.
		if (result instanceof IService) {
			this.service = (IService)result;
			return true;
		}
		// if result is not an IService, then result is not set
		return false;
	}

	/**
	 * Sets the service object this preparation step.
	 * 
	 * @param service  service created after the preparation step
	 */
	@Override
    public void setService(IService service) {
		// Ignored once the step is executed. A null service leaves the step unexecuted.
		super.setIsExecuted(service);
	}

	/**
	 * Gets the service object in this preparation step.
	 * 
	 * @return the service of this preparation step
	 */
	@Override
    public IService getService() {
		return this.service;
	}
	
	@Override
    public boolean isPreparable() {
	    return isPreparable;
    }
	@Override
    public void setPreparable(boolean isPreparable) {
	    // Changes only the flag. The executed state and the stored service stay as they are.
	    this.isPreparable = isPreparable;
    }
}
