/*
 * Keeps preparation steps in insertion order along with a duplicate-free list of their executors,
 * and runs the steps by passing each consecutive run of steps that share an executor to that
 * executor in a single batch call. Listeners are accepted only for preparation event types,
 * through an event helper that is created on first registration.
 */
package com.sap.ip.bi.base.application.preparation.impl;

import com.sap.ip.bi.base.application.base.IModifiableListBase;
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
import com.sap.ip.bi.base.event.impl.EventSourceHelperStandalone;
import com.sap.ip.bi.base.service.session.ISessionAnchor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PreparationContext implements IPreparationContext {

	private IEventSourceHelper eventSourceHelper;
	/**
	 * Insertion order matters, because executePreparationSteps batches adjacent steps only, not
	 * all steps of one executor.
	 */
	private final List<IPreparationStep> preparationSteps;
	/**
	 * Holds each executor once, in the order it first appeared among the added steps.
	 */
	private final IModifiableListBase<IPreparationExecutor> preparationExecutors;
	private final ISessionAnchor m_application;

	public PreparationContext(ISessionAnchor application) {
		this.m_application = application;
		this.preparationSteps = new ArrayList<IPreparationStep>();
		this.preparationExecutors = ModifiableList.createModifiableList(getSessionAnchor());
	}

	public ISessionAnchor getSessionAnchor() {
		return m_application;
	}

	public Iterator<IPreparationStep> iterator() {
		return preparationSteps.iterator();
	}

	public IPreparationStep getPreparationStep(int index) {
		return preparationSteps.get(index);
	}

	public boolean addPreparationStep(IPreparationStep step) {
		boolean result = preparationSteps.add(step);
		if (result) {
			// An executor already listed from an earlier step is not added again, as judged by the
			// list's contains check.
			if (!preparationExecutors.contains(step.getPreparationExecutor())) {
				preparationExecutors.add(step.getPreparationExecutor());
			}
		}
		return result;
	}

	public EventRegistrationEnumeration getEventRegistrations() {
		// No helper yet means no listener was ever registered, so the shared empty enumeration is
		// returned.
		if (eventSourceHelper == null) {
			return EventSourceHelper.EMPTY;
		} else {
			return eventSourceHelper.getEventRegistrations();
		}
	}

	public void registerEventListener(EventType eventType, IEventListener listener) {

		if (eventSourceHelper == null) {
			eventSourceHelper = EventSourceHelperStandalone.createEventSourceHelper(getSessionAnchor(), this);
		}

		// Event types outside the preparation hierarchy are ignored, although by this point the
		// helper has already been created.
		if (eventType.isDescendant(EventTypes.PREPARATION_ROOT)) {
			eventSourceHelper.registerEventListener(eventType, listener);
		}
	}

	public void unregisterEventListener(EventType eventType, IEventListener listener) {

		if (eventSourceHelper == null) {
			return;
		}

		if (eventType.isDescendant(EventTypes.PREPARATION_ROOT)) {
			eventSourceHelper.unregisterEventListener(eventType, listener);
		}

	}

	public void executePreparationSteps() {
		IPreparationExecutor currentExecutor = null;
		List<IPreparationStep> currentSteps = new ArrayList<IPreparationStep>();
		for (int i = 0; i < preparationSteps.size(); i++) {
			IPreparationStep preparationStep = preparationSteps.get(i);
			IPreparationExecutor preparationExecutor = preparationStep.getPreparationExecutor();
			if (currentExecutor == null) {
				currentExecutor = preparationExecutor;
			}
			if (preparationExecutor.equals(currentExecutor)) {
				currentSteps.add(preparationStep);
			} else {
				currentExecutor.executePreparationSteps(currentSteps);
				currentExecutor = preparationExecutor;
				// The same list object is reused for every batch, so an executor must not keep the
				// list it received after its call returns.
				currentSteps.clear();
				currentSteps.add(preparationStep);
			}
		}
		// Flushes the last batch; it is skipped when there were no steps at all, which also keeps
		// a null currentExecutor from being called.
		if (!currentSteps.isEmpty()) {
			currentExecutor.executePreparationSteps(currentSteps);
		}
	}

	public IUnmodifiableList<IPreparationExecutor> getPreparationExecutorsOfSteps() {
		return preparationExecutors;
	}

}
