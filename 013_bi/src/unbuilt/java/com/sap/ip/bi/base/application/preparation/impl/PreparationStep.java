package com.sap.ip.bi.base.application.preparation.impl;

import com.sap.ip.bi.base.application.preparation.EventTypes;
import com.sap.ip.bi.base.application.preparation.IPreparationContext;
import com.sap.ip.bi.base.application.preparation.IPreparationStep;
import com.sap.ip.bi.base.application.preparation.IPreparationSupport;
import com.sap.ip.bi.base.application.preparation.PreparationEvent;
import com.sap.ip.bi.base.event.EventSource;
import com.sap.ip.bi.base.service.session.ISessionAnchor;

/**
 * This class represents a step for the preparation. Each step delivers the preparation result
 * to a preparation owner.
 */
public abstract class PreparationStep extends EventSource implements IPreparationStep {
	
	// preparation context of this preparation step
	protected IPreparationContext context = null;

	// preparation owner of this preparation step
	protected IPreparationSupport stepOwner = null;

	// preparation event of this preparation step
	protected PreparationEvent preparationEvent = null;

	// Whether the preparation step has been executed successfully.
	private boolean executed = false;

	/**
	 * Constructor of PreparationSteps
	 * 
	 * @param context  preparation context
	 * @param stepOwner  preparation owner for this preparation step
	 * @param preparationEvent  preparation event
	 */
	public PreparationStep(IPreparationContext context, 
							IPreparationSupport stepOwner, 
							PreparationEvent preparationEvent) {
		this.context = context;
		this.stepOwner = stepOwner;
		this.preparationEvent = preparationEvent;

		// A new step always starts unexecuted.
		executed = false;
	}

	@Override
    public ISessionAnchor getApplication() {
	    // Uses the context's session anchor, so the context must not be null. Subclasses may
	    // override this.
	    return this.context.getApplication();
    }

	@Override
	public IPreparationContext getContext() {
		return this.context;
	}

	@Override
	public IPreparationSupport getStepOwner() {
		return this.stepOwner;
	}

	@Override
	public PreparationEvent getPreparationEvent() {
		return this.preparationEvent;
	}

	@Override
	public boolean isExecuted() {
		return this.executed;
	}

	/**
	 * Sets the result object of the preparation step and marks the step as executed.
	 * 
	 * @param result  the result object of preparation step
	 */
	protected void setIsExecuted(Object result) {
		// if the step is already executed, nothing can be changed in this step
		if(isExecuted()) {
			// Once a result has been accepted, later results are ignored. The first accepted
			// result stays.
			return;
		}
		// set the step result
		if(setStepResult(result)) {
			// The flag is set before raising the event, so listeners already see isExecuted() as
			// true.
			executed = true;
			// every executed preparation step triggers this event
			raiseEvent(EventTypes.PREPARATION_STEP_EXECUTED, this);
		}
	}
	
}
