package com.sap.ip.bi.base.application.statistic;

/**
 * A BI statistic event.
 */
public interface IBiStatisticEvent extends IStatisticEvent
{
}
