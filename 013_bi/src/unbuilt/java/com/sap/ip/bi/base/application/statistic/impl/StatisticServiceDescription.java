/*
 * Describes the statistic service as a system service bound to a session, passing the session and
 * the statistic service type to the base description.
 */
package com.sap.ip.bi.base.application.statistic.impl;

import com.sap.ip.bi.base.application.service.base.BaseSystemServiceDescription;
import com.sap.ip.bi.base.application.statistic.IStatisticService;
import com.sap.ip.bi.base.application.statistic.IStatisticServiceDescription;
import com.sap.ip.bi.base.service.session.ISessionAnchor;

public class StatisticServiceDescription extends BaseSystemServiceDescription
		implements IStatisticServiceDescription {
	public StatisticServiceDescription(ISessionAnchor session) {
		super(session, IStatisticService.SERVICE_TYPE);
	}
}
