package com.sap.ip.bi.base.application.statistic;

import com.sap.ip.bi.base.application.service.ISystemServiceDescription;

/**
 * The service description for the statistic service. 
 * 
 *
 */
public interface IStatisticServiceDescription extends ISystemServiceDescription<IStatisticService> {

}
