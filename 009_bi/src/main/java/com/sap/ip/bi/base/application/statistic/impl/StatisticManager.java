package com.sap.ip.bi.base.application.statistic.impl;

import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.base.application.statistic.IBIStatisticStep;
import com.sap.ip.bi.base.application.statistic.IStatisticApplicationStep;
import com.sap.ip.bi.base.application.statistic.IStatisticEvent;
import com.sap.ip.bi.base.application.statistic.IStatisticHandle;
import com.sap.ip.bi.base.application.statistic.IStatisticManagerBase;
import com.sap.ip.bi.base.application.statistic.IStatisticService;
import com.sap.ip.bi.base.application.statistic.IStatisticServiceDescription;
import com.sap.ip.bi.base.application.statistic.StatisticEventType;
import com.sap.ip.bi.base.application.statistic.StatisticHandleType;
import com.sap.ip.bi.base.service.logging.ILocation;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

/**
 * Implementation of IStatisticManager with local storage of the data. If a
 * statistic service is available, its data is loaded from the OLAP engine and
 * assigned to the recorded application steps.
 */
public final class StatisticManager implements IStatisticManagerBase
{
    /**
     * Service specified for an application.
     * It is the statistic service which exists for an application. 
     */ 
    private IStatisticService service;

    /**
     * Boolean if there is a service set for the manager. It is possible that the
     * service is set, but null. In this case, avoid subsequent attempts of
     * creating the service.
     */
    private boolean serviceSet;

    /**
     * The application the statistic belongs to.
     */
    IApplication application;

    /**
     * Logging location of the application.
     */
    ILocation    loggingLocation;

    /**
     * Flag to indicate if the profiling should run.
     */
    private boolean profilingActive = false;

    /**
     * List with all application steps recorded while profiling is active,
     * including the current one.
     */
    private List<IStatisticApplicationStep> applicationSteps;
    /**
     * Read-only view handed out by getApplicationSteps. It is backed by applicationSteps, so later
     * steps show up in it. Both lists stay null when profiling mode is off.
     */
    private List<IStatisticApplicationStep> applicationStepsUnmodifiable;
  
    /**
     * The current application step.
     */
    private StatisticApplicationStep currentStep;
    
    /**
     * Flag to indicate the object has started the clean up phase. Once the clean
     * up is started the object should deliver only harmless results.
     */
    private boolean cleanUpPhase;

    /**
     * A dummy event entry is created for requests during the clean up phase.
     */
    private static IStatisticEvent cleanUpEvent = new CleanUpStatisticEvent();

    /**
     * Rising counter used to number the application steps.
     */
    private int stepCounter;

    /**
     * UID of the statistic session.
     */
    private String sessionUID;

    /**
     * Flag to indicate whether the statistic data of the OLAP service has been
     * loaded since the last application step was closed.
     */
    private boolean olapStatisticInSync = false;

    /**
     * Properties of the profiling data of the ABAP workprocess.
     */
    private Properties abapWpProperties;
    
    /**
     * The thread which started the current application step.
     */
    Thread statisticThread;

    /**
     * Counter for the handles of java profiling events.
     */
    private int profilingEventHandleCounter;

    /**
     * Optional system alias for the statistic service. 
     */
    private String systemAlias;

    
    /**
     * Profiling mode is read once, here. The step list exists only if the mode was on when the
     * manager was created.
     */
    public StatisticManager(IApplication application)
    {
        this.application = application;
        // The cast requires the application to also implement IApplicationBase.
        this.loggingLocation = ((IApplicationBase) application).getLoggingLocation();
        statisticThread = Thread.currentThread();
        if (application.getSessionAnchor ().useProfilingMode()) {
            profilingActive = true;
            applicationSteps = new ArrayList<IStatisticApplicationStep> (20);
            applicationStepsUnmodifiable = Collections.unmodifiableList (applicationSteps);
        }
    }

    /**
     * Set the UID of the current session.
     */
    void setSessionUID(String uid)
    {
        this.sessionUID = uid;
    }
    
    /**
     * Start a statistic event.
     * 
     * @param eventType
     *          optional event handle type for the event.
     * @return IStatisticEvent
     *          the new event instance, returned with an event ID
     */
    public IStatisticEvent startEvent(StatisticEventType eventType)
    {
        // During clean up every request gets the shared dummy event, and endEvent ignores it.
        if (cleanUpPhase) {
            return cleanUpEvent;
        }
        
        application.startApplicationStep();
        // A new step opens on the first event and on the first event after the previous step
        // finished. Otherwise the event joins the open step.
        if (currentStep == null || currentStep.isFinished()) {
            statisticThread = Thread.currentThread();
            if (currentStep == null) {
                // The first step has no predecessor, so Long.MIN_VALUE stands for the missing
                // previous end.
                currentStep = new StatisticApplicationStep(this, stepCounter++, Long.MIN_VALUE);
            } else {
                // The finished step's end is handed to the new step as its predecessor's end.
                currentStep = new StatisticApplicationStep(this, stepCounter++, currentStep.end);
            }
            // Steps are kept only in profiling mode. Otherwise only the current step is
            // referenced.
            if (applicationSteps != null) {
                applicationSteps.add(currentStep);
            }
        }

        /*
         * Default event type for profiling events, remote if the current event
         * of the step is remote.
         */
        if (eventType == null) {
            if (currentStep.isCurrentEventRemote()) {
                eventType = IStatisticManagerBase.REMOTE_PROFILING_EVENT_TYPE;
            } else {
                eventType = IStatisticManagerBase.PROFILING_EVENT_TYPE;
            }
        }

        return currentStep.startEvent(eventType);
    }

    /**
     * Start a statistic event with a java profiling handle.
     * 
     * @param eventText
     *          text for the event name.
     * @return IStatisticEvent
     *          the new event instance, the clean up event during the clean up
     *          phase or null if profiling is off.
     */
    public IStatisticEvent startProfilingEvent(String eventText)
    {
        // This is checked before the clean up flag, so with profiling off the caller gets null
        // even during clean up.
        if (! this.profilingActive) {
            return null;
        }
        if (cleanUpPhase) {
            return cleanUpEvent;
        }
        // startEvent may open a new step, so currentStep is read only after it.
        IStatisticEvent event = startEvent(null);
        // The pre-increment numbers handles from 1 upwards across all steps of this manager.
        IStatisticHandle handle = currentStep.getHandle(StatisticHandleType.JAVA_PROFILING, 
        		++this.profilingEventHandleCounter);
        handle.setObjectName(eventText);
        event.setStatisticHandle(handle);
        return event;
    }

    /**
     * End a statistic event.
     * 
     * @param event
     *          Instance of IStatisticEvent obtained by
     *          IStatisticManager.startEvent(StatisticEventType) before
     */
    public void endEvent(IStatisticEvent event)
    {
        // Null from startProfilingEvent and the clean up dummy are both accepted without touching
        // the current step.
        if (event == null || event == cleanUpEvent) {
            return;
        }
        currentStep.endEvent(event);
    }

    /**
     * Returns the events of the current application step for flushing.
     * 
     * @return series with current events
     */
    public IStatisticEvent[] flushEvents()
    {
        // Requires a started step, because currentStep stays null until the first startEvent.
        return currentStep.flushEvents();
    }

    /**
     * Returns the current application step.
     */
    public IStatisticApplicationStep getApplicationStep()
    {
        return currentStep;
    }

    /**
     * Ends the current application step.
     */
    public void stepClose() 
    {
        if (cleanUpPhase) {
            return;
        }
        currentStep.endApplicationStep();
         
        // Makes the next loadBIStatisticData fetch again, so data for the closed step can be
        // picked up.
        this.olapStatisticInSync = false;
    }

    /**
     * Get the statistic service object, created once on first use.
     * 
     * @return IStatisticService
     */
    public IStatisticService getService()
    {
        // serviceSet prevents repeated creation when createService returned null. In that case
        // null is returned on every later call.
        if ((this.service == null) && (! serviceSet)) {
            IStatisticServiceDescription serviceDescription =   
            	IStatisticService.SERVICE_TYPE.createServiceDescription 
            		(application.getSessionAnchor() );
            // The alias only takes effect if it is set before the first getService call.
            if (systemAlias != null) {
            	serviceDescription.setSystemAlias(systemAlias);
            }
            this.service = serviceDescription.createService(application, this);
            this.serviceSet = true;
        }
        return this.service;
    }

    
    /**
     * Release the statistic service at the application.
     */
    public void destroy()
    {
        // Only a created service is released, with this manager as the same owner that was passed
        // at creation.
        if (this.service != null) {
            application.releaseService(this.service, this);
        }
    }

    /**
     * Return all application steps up to now, or null if profiling is off.
     */
    public List<IStatisticApplicationStep> getApplicationSteps()
    {
        return applicationStepsUnmodifiable;
    }

    /**
     * Is this statistic ready to process profiling events
     * @return boolean
     */
    public boolean isProfilingActive() {
        return this.profilingActive;
    }

    /**
     * Get the UID of the statistic session.
     * 
     * @return String with the session UID.
     */
    public String getStatisticSessionUID() 
    {
        return this.sessionUID;
    }

    /**
     * Fetch the statistic data from the OLAP engine and assign it to the
     * application steps.
     */
    void loadBIStatisticData()
    {
        // Data is fetched at most once between stepClose calls. Repeated reports in between reuse
        // it.
        if (! this.olapStatisticInSync) {
            IStatisticService service = this.getService();
            if (service != null) {
                service.loadNewData();
                // get the Steps from the OLAP engine
                List biSteps = service.getBIStatisticSteps();
                // Each OLAP step is matched by UID against every recorded step, and every step
                // with an equal UID receives it. OLAP steps without a UID are skipped, as are all
                // steps when profiling is off.
                for (Iterator it = biSteps.iterator(); it.hasNext();) {
                    IBIStatisticStep biStep = (IBIStatisticStep) it.next();
                    String stepUid = biStep.getStepIds().getStepId();
                    // assign OLAP step to the matching application step
                    if (stepUid != null && stepUid.length() > 0 && applicationStepsUnmodifiable != null){
                        for (Iterator<IStatisticApplicationStep> steps = this.getApplicationSteps().iterator(); steps.hasNext();) {
                            StatisticApplicationStep step = (StatisticApplicationStep) steps.next();
                            if (stepUid.equals(step.getStatisticStepUID())) {
                                // set the OLAP data into the application step
                                step.setBIStatisticStep(biStep);
                            }
                        }
                    }
                }
                // get the ABAP WP profiling data
                this.abapWpProperties = service.getAbapWorkprocessProperties();
            }
            // This is set even without a service, so nothing is retried until the next stepClose.
            this.olapStatisticInSync = true;
        }
    }

    /**
     * Indicates if there are statistic events to flush in the last application step.  
     * @return boolean 
     */
    public boolean hasEventsForFlush() {
        return currentStep.hasEventsForFlush();
    }
    

    @Override
    public String toString()
    {
        // Pending OLAP data is loaded first so that each step's output includes it.
        loadBIStatisticData();
        BiStringBuilder output = BiStringBuilderFactory.getNextAvailable (StatisticManager.class);
        Date now = new Date ();
        output.append ("Statistic data: ").append (now.toString ());
        output.append ("\nSession UID: ").append (getStatisticSessionUID ());
        // Without profiling mode getApplicationSteps returns null, which counts as no steps.
        List<IStatisticApplicationStep> steps = getApplicationSteps () != null ? getApplicationSteps ()
            : Collections.<IStatisticApplicationStep> emptyList ();
        output.append ("\n\n").append (steps.size ()).append (" application steps");
        boolean first = true;
        for (Iterator<IStatisticApplicationStep> it = steps.iterator(); it.hasNext(); ) {
            IStatisticApplicationStep step = it.next();
            // The wait time is printed before every step but the first.
            if (! first) {
                output.append ("\n\nUser wait time (idle time between user interactions): ")
                    .append (step.getUserWaitRuntime()).append (" ms");
            }
            output.append ("\n\n").append (step.toString ());
            first = false;
        }
        // The builder taken from getNextAvailable is given back here and must not be used
        // afterwards.
        return output.resolveAndRelease();
    }
	
    /**
     * Produces one count line followed by the lines of each step. withTimeInMs is passed on to
     * every step. Without profiling mode the count is 0.
     */
    public ArrayList<String> toStringArray(final int withTimeInMs) 
    {
        loadBIStatisticData();
        ArrayList<String> output = new ArrayList<String>();
        List<IStatisticApplicationStep> steps = getApplicationSteps () != null ? getApplicationSteps ()
            : Collections.<IStatisticApplicationStep> emptyList ();
        output.add ("Application steps: " + steps.size ());
        for (Iterator<IStatisticApplicationStep> it = steps.iterator(); it.hasNext(); ) {
            IStatisticApplicationStep step = it.next();
            step.toStringArray(output, withTimeInMs);
        }
        return (output);
    }

    /**
     * May trigger an OLAP fetch. Returns null until a service has delivered properties.
     */
    public Properties getAbapWorkprocessProperties() {
        loadBIStatisticData();
        return abapWpProperties;
    }

    public void setSystemAlias(String systemAlias)
    {
    	this.systemAlias = systemAlias;
    }

}
