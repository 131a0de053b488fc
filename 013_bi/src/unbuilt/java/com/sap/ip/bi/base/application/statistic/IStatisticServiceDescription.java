package com.sap.ip.bi.base.application.statistic;

import com.sap.ip.bi.base.application.service.ISystemServiceDescription;

/**
 * @see com.sap.ip.bi.base.application.statistic.IStatisticService
 * 
 */
public interface IStatisticServiceDescription extends ISystemServiceDescription {

}
