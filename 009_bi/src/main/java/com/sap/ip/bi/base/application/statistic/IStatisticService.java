package com.sap.ip.bi.base.application.statistic;

import com.sap.ip.bi.base.application.service.ISystemService;
import com.sap.ip.bi.base.application.service.ServiceType;
import com.sap.ip.bi.base.application.statistic.impl.StatisticServiceDescription;

import java.util.List;
import java.util.Properties;

/**
 * The statistic system service.
 */
public interface IStatisticService extends ISystemService
{

    /** Service type for the statistic service. */
    ServiceType<IStatisticServiceDescription, IStatisticService> SERVICE_TYPE = ServiceType.create("SERVER_STATISTIC",
            IStatisticService.class, IStatisticServiceDescription.class, StatisticServiceDescription.class);

    /**
     * @deprecated please use SERVICE_TYPE instead
     */
    @Deprecated
    ServiceType<IStatisticServiceDescription, IStatisticService> STATISTIC_SERVICE_TYPE = SERVICE_TYPE;

    /**
     * Writes the events and returns the statistic IDs of the BI step. 
     * @param sendRequest whether to send a request
     * @return ABAP statistic IDs
     */
    IBIStepIds writeEvents(boolean sendRequest);

    /**
     * Writes the given events.
     * @param eventsRemote The events.
     * @param context The context.
     */
    void writeEvents(IStatisticEvent[] eventsRemote, Object context);

    /**
     * Loads new statistic data. 
     */
    void loadNewData();

    /**
     * Returns the BI statistic steps.
     * @return A list with BI statistic steps.
     */
    List<IBIStatisticStep> getBIStatisticSteps();

    /**
     * This method returns the properties of the current ABAP work process.
     * @return the ABAP work process properties
     */
    Properties getAbapWorkprocessProperties();
    
}
