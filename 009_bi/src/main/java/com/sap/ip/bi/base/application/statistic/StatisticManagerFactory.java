/*
 * Each call creates a new StatisticManager for the given application and returns it through the
 * internal IStatisticManagerBase interface.
 */
package com.sap.ip.bi.base.application.statistic;

import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.application.statistic.impl.StatisticManager;

public class StatisticManagerFactory
{
	public final static IStatisticManagerBase create(final IApplication application)
	{
		return new StatisticManager(application);
	}
}
