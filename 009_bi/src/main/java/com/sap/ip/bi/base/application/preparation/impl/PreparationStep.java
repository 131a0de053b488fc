/*
 * Base step that holds its context, owner and event, marks itself executed at most once, and as an
 * event source raises a step-executed event. Subclasses supply the executor and decide through
 * setStepResult which results count.
 */
package com.sap.ip.bi.base.application.preparation.impl;

import com.sap.ip.bi.base.application.preparation.EventTypes;
import com.sap.ip.bi.base.application.preparation.IPreparationContext;
import com.sap.ip.bi.base.application.preparation.IPreparationStep;
import com.sap.ip.bi.base.application.preparation.IPreparationSupport;
import com.sap.ip.bi.base.application.preparation.PreparationEvent;
import com.sap.ip.bi.base.event.EventSource;
import com.sap.ip.bi.base.service.session.ISessionAnchor;

public abstract class PreparationStep extends EventSource implements IPreparationStep {

	protected IPreparationContext context = null;
	protected IPreparationSupport stepOwner = null;
	protected PreparationEvent preparationEvent = null;
	private boolean executed = false;

	public PreparationStep(IPreparationContext context, IPreparationSupport owner, PreparationEvent preparationEvent) {
		super();
		this.context = context;
		this.stepOwner = owner;
		this.preparationEvent = preparationEvent;
		this.executed = false;
	}

	/**
	 * The session anchor comes from the context, so a context must be set before this is called.
	 */
	public ISessionAnchor getSessionAnchor() {
		return context.getSessionAnchor();
	}

	public IPreparationContext getContext() {
		return context;
	}

	public IPreparationSupport getStepOwner() {
		return stepOwner;
	}

	public PreparationEvent getPreparationEvent() {
		return preparationEvent;
	}

	public boolean isExecuted() {
		return executed;
	}

	protected void setIsExecuted(Object result) {
		// Calls after execution are ignored, and a result rejected by setStepResult leaves the
		// step unexecuted with no event raised.
		if (!isExecuted() && setStepResult(result)) {
			executed = true;
			raiseEvent(EventTypes.PREPARATION_STEP_EXECUTED, this);
		}
	}
}
