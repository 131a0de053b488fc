/*
 * Holds an ordered list of preparation steps bound to one session anchor, keeps a list of the
 * executors those steps use with each executor at most once, and runs the steps by handing each
 * run of consecutive steps that share an executor to that executor in one call. Event listeners go
 * to a helper that the session anchor creates on the first registration. Only event types below
 * PREPARATION_ROOT are registered or unregistered; other types are silently dropped.
 */
package com.sap.ip.bi.base.application.preparation.impl;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.application.preparation.EventTypes;
import com.sap.ip.bi.base.application.preparation.IPreparationContext;
import com.sap.ip.bi.base.application.preparation.IPreparationExecutor;
import com.sap.ip.bi.base.application.preparation.IPreparationStep;
import com.sap.ip.bi.base.event.EventRegistrationEnumeration;
import com.sap.ip.bi.base.event.EventSourceHelper;
import com.sap.ip.bi.base.event.EventType;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.event.IEventSourceHelper;
import com.sap.ip.bi.base.service.session.ISessionAnchor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * This class represents a context of a list of preparation steps. If all steps are executed, then
 * the context is ready.
 */

public class PreparationContext implements IPreparationContext {
	
	// This helper provides the subscribe function for PreparationSteps object.
	private IEventSourceHelper eventSourceHelper = null;

	// list of PreparationStep
	private final List<IPreparationStep> preparationSteps;
	/**
	 * Executors of the added steps in order of first appearance, each kept once;
	 * getPreparationExecutorsOfSteps returns this same object.
	 */
	private final ModifiableList<IPreparationExecutor> preparationExecutors;
	
	private final ISessionAnchor m_application;

	/**
	 * Constructor of PreparationContext
	 */
	public PreparationContext(ISessionAnchor application) {
		m_application = application;
		preparationSteps = new ArrayList<>();
		// getApplication reads m_application, so it must be assigned before this line.
		preparationExecutors = new ModifiableList<IPreparationExecutor>(getApplication());
	}

	@Override
	public ISessionAnchor getApplication() {
		return m_application;
	}

	@Override
	public Iterator<IPreparationStep> iterator() {
		return preparationSteps.iterator();
	}

	@Override
	public IPreparationStep getPreparationStep(int index){
		return preparationSteps.get(index);
	}

	@Override
	public boolean addPreparationStep(IPreparationStep newPreparationStep) {
		final boolean stepAdded = preparationSteps.add(newPreparationStep);
		// The executor is recorded only when the step list accepted the step, and the contains
		// check keeps a shared executor from being listed twice.
		if (stepAdded && !this.preparationExecutors.contains(newPreparationStep.getPreparationExecutor())) {
			this.preparationExecutors.add(newPreparationStep.getPreparationExecutor());
		}

		return stepAdded;
	}

	@Override
	public EventRegistrationEnumeration getEventRegistrations() {
		// The helper stays null until the first registerEventListener call, so a context with no
		// registrations reports the shared empty enumeration.
		if ( eventSourceHelper == null) {
			return EventSourceHelper.EMPTY;
		}
		return eventSourceHelper.getEventRegistrations();
	}

	@Override
	public void registerEventListener(EventType eventType, IEventListener eventListener) {
		if (eventSourceHelper == null) {
			// The helper is created even when the event type below turns out to be outside
			// PREPARATION_ROOT and nothing gets registered.
			eventSourceHelper = getApplication().createEventSourceHelper(this);
		}
		if (eventType.isDescendant(EventTypes.PREPARATION_ROOT)) {
			eventSourceHelper.registerEventListener(eventType, eventListener);
		}
	}

	@Override
	public void unregisterEventListener(EventType eventType, IEventListener eventListener) {
		// With no helper, nothing was ever registered, so there is nothing to remove.
		if (eventSourceHelper == null) {
			return;
		}
		if (eventType.isDescendant(EventTypes.PREPARATION_ROOT)) {
			eventSourceHelper.unregisterEventListener(eventType, eventListener);
		}
	}

	/**
	 * Executes all preparation steps. Consecutive steps with the same executor
	 * are passed to that executor as one batch.
	 */
	@Override
	public void executePreparationSteps() {
		// Batches follow list order only, so steps with executors A, A, B, A give three calls:
		// [s1, s2] to A, [s3] to B, then [s4] to A again.
		IPreparationExecutor currentExecutor = null;
		List<IPreparationStep> currentSteps = new ArrayList<IPreparationStep>();
		for (int i=0; i<preparationSteps.size();++i) {
            IPreparationStep preparationStep = preparationSteps.get(i);
			IPreparationExecutor preparationExecutor = preparationStep.getPreparationExecutor();
			// The first step's executor starts the first batch.
			if (currentExecutor == null) {
				currentExecutor = preparationExecutor;
			}
			if (preparationExecutor.equals(currentExecutor)) {
				currentSteps.add(preparationStep);
			}
			else {
				currentExecutor.executePreparationSteps(currentSteps);
				currentExecutor = preparationExecutor;
				// The batch list is emptied only after the previous executor's call has returned.
				currentSteps.clear();
				currentSteps.add(preparationStep);
			}
		}
		// Sends the final batch; with no steps the list is empty and no executor is called.
		if (!currentSteps.isEmpty()) {
			currentExecutor.executePreparationSteps(currentSteps);
		}
	}

	/**
	 * get a unique list of all preparation executor inside a preparation context
	 * @return list of preparation executor
	 */
	@Override
	public IUnmodifiableList<IPreparationExecutor> getPreparationExecutorsOfSteps() {
		// Returns the internal list as an IUnmodifiableList without making a copy.
		return this.preparationExecutors;
	}
}
