/*
 * Tracks the application steps and events of one application and builds the statistic report from
 * them. startEvent opens a new StatisticApplicationStep whenever none exists or the current one is
 * finished, and hands event starts, ends and flushes to that step; stepClose ends it. Steps are
 * kept in a list only in profiling mode. The statistic service is created lazily, and its BI data
 * is merged into the steps by step UID, reloaded only after a step is closed.
 */
package com.sap.ip.bi.base.application.statistic.impl;

import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.base.application.IApplicationServiceDescription;
import com.sap.ip.bi.base.application.statistic.IBIStatisticStep;
import com.sap.ip.bi.base.application.statistic.IStatisticApplicationStep;
import com.sap.ip.bi.base.application.statistic.IStatisticEvent;
import com.sap.ip.bi.base.application.statistic.IStatisticHandle;
import com.sap.ip.bi.base.application.statistic.IStatisticManagerBase;
import com.sap.ip.bi.base.application.statistic.IStatisticService;
import com.sap.ip.bi.base.application.statistic.StatisticEventType;
import com.sap.ip.bi.base.application.statistic.StatisticHandleType;
import com.sap.ip.bi.base.service.logging.ILocation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

final public class StatisticManager implements IStatisticManagerBase {

	private IStatisticService service;

	private boolean serviceSet;

	IApplication application;

	ILocation loggingLocation;

	private boolean profilingActive = false;

	private List<IStatisticApplicationStep> applicationSteps;

	private List<IStatisticApplicationStep> applicationStepsUnmodifiable;

	private StatisticApplicationStep currentStep;

	private boolean cleanUpPhase;

	/**
	 * One shared placeholder returned while cleanUpPhase is set; endEvent ignores it, so callers
	 * need no special case.
	 */
	private static IStatisticEvent cleanUpEvent = new CleanUpStatisticEvent();

	private int stepCounter;

	private String sessionUID;

	private boolean olapStatisticInSync = false;

	private Properties abapWpProperties;

	Thread statisticThread;

	private int profilingEventHandleCounter;

	public StatisticManager(IApplication application) {
		this.application = application;
		this.loggingLocation = ((IApplicationBase) application)
				.getLoggingLocation();
		// Records the thread that started the latest step; startEvent replaces it each time it
		// opens a new step.
		this.statisticThread = Thread.currentThread();
		IApplicationServiceDescription appServiceDescr = (IApplicationServiceDescription) application
				.getServiceDescription();
		// Without profiling mode both step lists stay null, which getApplicationSteps returns and
		// the report methods replace with an empty list.
		if (appServiceDescr.useProfilingMode()) {
			profilingActive = true;
			applicationSteps = new ArrayList<IStatisticApplicationStep>(20);
			applicationStepsUnmodifiable = (Collections
					.unmodifiableList(applicationSteps));
		}
	}

	void setSessionUID(String uid) {
		sessionUID = uid;
	}

	public IStatisticEvent startEvent(StatisticEventType eventType) {
		if (cleanUpPhase) {
			return cleanUpEvent;
		}
		// Called for every event start, not only when a new step is opened.
		application.startApplicationStep();
		if (currentStep == null || currentStep.isFinished()) {
			statisticThread = Thread.currentThread();
			// The first step gets Long.MIN_VALUE as the previous step's end, since no earlier step
			// exists; later steps get the end of the step they follow.
			if (currentStep == null) { // first step
				currentStep = new StatisticApplicationStep(this, stepCounter++,
						Long.MIN_VALUE);
			} else {
				currentStep = new StatisticApplicationStep(this, stepCounter++,
						currentStep.end);
			}
			if (applicationSteps != null) {
				applicationSteps.add(currentStep);
			}
		}
		// Events without a type become profiling events, marked remote when the step's current
		// event is remote.
		if (eventType == null) {
			// untagged events get a (remote) profiling event type
			if (currentStep.isCurrentEventRemote()) {
				eventType = IStatisticManagerBase.REMOTE_PROFILING_EVENT_TYPE;
			} else {
				eventType = IStatisticManagerBase.PROFILING_EVENT_TYPE;
			}
		}
		return currentStep.startEvent(eventType);
	}

	public IStatisticEvent startProfilingEvent(String eventText) {
		if (!profilingActive) {
			return null;
		}
		if (cleanUpPhase) {
			return cleanUpEvent;
		}
		IStatisticEvent event = startEvent(null);
		// Handle numbers count up from 1 per manager: the first profiling event gets 1, the second
		// 2, and so on.
		IStatisticHandle handle = currentStep.getHandle(
				StatisticHandleType.JAVA_PROFILING,
				1 + (profilingEventHandleCounter++));
		handle.setObjectName(eventText);
		event.setStatisticHandle(handle);
		return event;
	}

	public void endEvent(IStatisticEvent event) {
		if (event == null || event == cleanUpEvent)
			return;
		// currentStep is only created by startEvent, so this method and flushEvents, stepClose and
		// hasEventsForFlush need at least one event to have been started.
		currentStep.endEvent(event);
	}

	public IStatisticEvent[] flushEvents() {
		return currentStep.flushEvents();
	}

	public IStatisticApplicationStep getApplicationStep() {
		return currentStep;
	}

	public void stepClose() {
		if (cleanUpPhase) {
			return;
		}
		currentStep.endApplicationStep();
		// Forces the next report to reload BI statistic data, which may now include the closed
		// step.
		this.olapStatisticInSync = false;
	}

	public IStatisticService getService() {
		// serviceSet makes creation run at most once, even when it yields null, so a missing
		// service is not requested again.
		if (service == null && !serviceSet) {
			this.service = (IStatisticService) IStatisticService.SERVICE_TYPE
					.createService(application, this);
			serviceSet = true;
		}
		return service;
	}

	public void destroy() {

		if (service != null) {
			application.releaseService(service, this);
		}
	}

	public List<IStatisticApplicationStep> getApplicationSteps() {

		return applicationStepsUnmodifiable;
	}

	public boolean isProfilingActive() {
		return profilingActive;
	}

	public String getStatisticSessionUID() {
		return sessionUID;
	}

	void loadBIStatisticData() {

		if (!olapStatisticInSync) {
			IStatisticService service = getService();
			if (service != null) {
				service.loadNewData();

				List biSteps = service.getBIStatisticSteps();
				for (Iterator it = biSteps.iterator(); it.hasNext();) {
					IBIStatisticStep biStep = (IBIStatisticStep) it.next();
					String stepUid = biStep.getStepIds().getStepId();
					// Steps without a UID are skipped, and outside profiling mode there is no step
					// list to match against; each local step with the same UID receives the BI
					// step.
					if (stepUid != null && stepUid.length() > 0
							&& applicationStepsUnmodifiable != null) {
						for (Iterator<IStatisticApplicationStep> steps = getApplicationSteps()
								.iterator(); steps.hasNext();) {
							StatisticApplicationStep step = (StatisticApplicationStep) steps
									.next();
							if (stepUid.equals(step.getStatisticStepUID())) {
								step.setBIStatisticStep(biStep);
							}
						}
					}
				}

				this.abapWpProperties = service.getAbapWorkprocessProperties();
			}

			// Marked in sync even when no service exists, so the lookup is not repeated until
			// stepClose.
			olapStatisticInSync = true;
		}
	}

	public boolean hasEventsForFlush() {

		return currentStep.hasEventsForFlush();
	}

	public String toString() {
		loadBIStatisticData();
		StringBuffer output = new StringBuffer();
		Date now = new Date();
		output.append("Statistic data: " + now.toString()); //$NON-NLS-1$
		output.append("\nSession UID: " + getStatisticSessionUID()); //$NON-NLS-1$
		List<IStatisticApplicationStep> steps = getApplicationSteps() != null ? getApplicationSteps()
				: Collections.<IStatisticApplicationStep> emptyList();
		output.append("\n\n" + steps.size() + " application steps"); //$NON-NLS-1$//$NON-NLS-2$
		boolean first = true;
		for (Iterator<IStatisticApplicationStep> it = steps
				.iterator(); it.hasNext();) {
			IStatisticApplicationStep step = it.next();
			// The idle time is printed between steps, so the first step has none before it.
			if (!first) {
				// add user wait runtime
				output.append("\n\nUser wait time (idle time between user interactions): " //$NON-NLS-1$
						+ step.getUserWaitRuntime() + " ms"); //$NON-NLS-1$
			}
			output.append("\n\n" + step.toString()); //$NON-NLS-1$
			first = false;
		}
		return output.toString();
	}

	public ArrayList<String> toStringArray(int withTimeInMs) {
		loadBIStatisticData();
		ArrayList<String> output = new ArrayList<String>();
		List<IStatisticApplicationStep> steps = getApplicationSteps() != null ? getApplicationSteps()
				: Collections.<IStatisticApplicationStep> emptyList();
		// The first entry is the step count; each step then appends its own lines to the same
		// list.
		output.add("Application steps: " + steps.size());
		for (Iterator<IStatisticApplicationStep> it = steps
				.iterator(); it.hasNext();) {
			IStatisticApplicationStep step = it.next();
			step.toStringArray(output, withTimeInMs);
		}
		return output;
	}

	public Properties getAbapWorkprocessProperties() {
		loadBIStatisticData();
		return abapWpProperties;
	}
}
