/*
 * Declares the service through which an analytic is read from its stored JSON: the JSON is passed
 * in with setJson, and the other methods report the characteristics on rows and columns, the value
 * members and the single selections of a characteristic. SERVICE_TYPE ties the interface to its
 * description types.
 */
package com.sap.ip.bi.bics.lumira;

import com.sap.ip.bi.base.application.service.IService;
import com.sap.ip.bi.base.application.service.ServiceType;

import java.util.List;

/**
 * An analytic of the visualization tool, read from its stored JSON: the characteristics it
 * drills down on rows and columns, and its selections.
 */
public interface ILumiraAnalytic extends IService
{
    /**
     * Pairs the key LUMIRA_ANALYTIC with the service interface, its description interface and the
     * concrete LumiraAnalyticServiceDescription.
     */
    static final ServiceType<ILumiraAnalyticServiceDescription, ILumiraAnalytic> SERVICE_TYPE = ServiceType.create(
            "LUMIRA_ANALYTIC",
            ILumiraAnalytic.class,
            ILumiraAnalyticServiceDescription.class,
            LumiraAnalyticServiceDescription.class);

    void setJson(String json);

    boolean isCharacteristicInDrillDown(String characteristicName);

    List<String> getCharacteristicsOnRows();

    List<String> getCharacteristicsOnColumns();

    List<String> getValueMembers();

    List<String> getSingleSelectionsForCharacteristic(String characteristicName);
}
