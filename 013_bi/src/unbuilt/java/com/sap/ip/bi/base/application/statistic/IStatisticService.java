package com.sap.ip.bi.base.application.statistic;

import com.sap.ip.bi.base.application.service.IService;
import com.sap.ip.bi.base.application.service.ServiceType;
import com.sap.ip.bi.base.application.statistic.impl.StatisticServiceDescription;

import java.util.List;
import java.util.Properties;

/**
 * Statistic service of an application. It writes the Java statistic events to ABAP and reads back
 * the BI statistic steps. writeEvents(true) closes all open events, while writeEvents(false) only
 * flushes them; the boolean variant returns the step and session ids. The step and session ids
 * from the boolean variant are what an application step keeps after it ends.
 * STATISTIC_SERVICE_TYPE holds the same instance as SERVICE_TYPE, so both names reach the same
 * service. getBIStatisticSteps returns the steps read from the BI logging system, and loadNewData
 * fetches newer ones from it.
 */
public interface IStatisticService extends IService {

    /** Service type instance for the statistic service */
    public static final ServiceType<IStatisticServiceDescription, IStatisticService> SERVICE_TYPE = ServiceType
            .create("SERVER_STATISTIC", IStatisticService.class, IStatisticServiceDescription.class,
                    StatisticServiceDescription.class,
                    "com.sap.ip.bi.base.application.statistic.IStatisticService.SERVICE_TYPE");

    /** @deprecated Use {@link #SERVICE_TYPE} instead! */
    @Deprecated
    public static final ServiceType<IStatisticServiceDescription, IStatisticService> STATISTIC_SERVICE_TYPE = SERVICE_TYPE;

    /**
     * Writes cached statistic events to abap and returns the resulting statistic step UIDs. It is only
     * possible to obtain the statistic data until the statistic manager is released, but it is not
     * mandatory to call this method manually. If the data is requested before the acutal abap data
     * transmission is made automatically.
     * Just like closing an application or releasing a service this will trigger all open events to be 
     * closed. This might happen earlier, but will definitively happen at end of IStatisticManager#writeEvents.
     * After an EndRequestServer-Message to ABAP no more Java BI messages should be sent.
     * 
     * @param closeEvents
     *            if true all open events are closed, if false events are flushed 
     * @return ids  {@link IBIStepIds}
     */
    public IBIStepIds writeEvents(boolean closeEvents);

    /**
     * Writes cached statistic events to abap and returns the resulting statistic step UIDs. It is only
     * possible to obtain the statistic data until the statistic manager is released, but it is not
     * mandatory to call this method manually. If the data is requested before the acutal abap data
     * transmission is made automatically.
     * 
     * @param events IStatisticEvent[] statistic events
     * @param sessionUID Object session UID which is shared across several requests. Provide null in the
     * first request, the session UID of the first request is returned inside {@link IBIStepIds} and can be
     * used inside all following requests for the same "session" (i.e. statistic steps), which make sure
     * that all statistic entries linked to one "session" can be found inside ABAP in a simple way. After
     * all requests for one "session" have been made another statistic request without a session uid must
     * be made with flush = true and an empty array of statistic events to logically close the session.
     */
    public void writeEvents(IStatisticEvent[] events, Object sessionUID);

    /**
     * Loads the new data automatically from the bi-logging system.
     * 
     */
    public void loadNewData();
    
    /**
     * Returns a list of all BI statistic steps loaded from BI logging system.
     * 
     * @return List of {@link IBIStatisticStep}
     */
    public List<IBIStatisticStep> getBIStatisticSteps();

    /**
     * Returns the abap work process properties.
     * 
     */
    public Properties getAbapWorkprocessProperties();

}
