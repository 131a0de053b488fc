/*
 * Describes the statistic service by passing the statistic service type to the base system service
 * description, and adds no behaviour of its own.
 */
package com.sap.ip.bi.base.application.statistic.impl;

import com.sap.ip.bi.base.application.service.base.BaseSystemServiceDescription;
import com.sap.ip.bi.base.application.statistic.IStatisticService;
import com.sap.ip.bi.base.application.statistic.IStatisticServiceDescription;

public class StatisticServiceDescription
    extends BaseSystemServiceDescription<IStatisticService>
    implements IStatisticServiceDescription
{
	public StatisticServiceDescription()
	{
		super(IStatisticService.SERVICE_TYPE);
	}
}
