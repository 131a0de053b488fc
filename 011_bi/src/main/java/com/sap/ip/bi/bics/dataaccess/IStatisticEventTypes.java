/*
 * Declares statistic event types for the data layer. Each is built by StatisticEventType.create
 * from a numeric id, a text and the DATA_PROVIDER handle type, and as interface fields they are
 * implicitly public, static and final.
 */
package com.sap.ip.bi.bics.dataaccess;

import com.sap.ip.bi.base.application.statistic.StatisticEventType;
import com.sap.ip.bi.base.application.statistic.StatisticHandleType;

/**
 * Event Types for BICS Data Layer.
 */
public interface IStatisticEventTypes {

    // dynamic statistics event types (13001-13040)
    StatisticEventType SETUP_INITIAL_STATE = StatisticEventType.create(13001,
        "Setup initial state", StatisticHandleType.DATA_PROVIDER);

    StatisticEventType LOAD_STATE = StatisticEventType.create(13002, "Load state",
        StatisticHandleType.DATA_PROVIDER);

    StatisticEventType GET_MEMBERS = StatisticEventType.create(13003,
        "Characteristic member access", StatisticHandleType.DATA_PROVIDER);

    StatisticEventType GET_RESULT_SET = StatisticEventType.create(13004, "Get result set",
        StatisticHandleType.DATA_PROVIDER);

    /**
     * 13040 is the top of the range noted above, so ids 13005 to 13039 stay unused in this
     * interface.
     */
    StatisticEventType GET_PROVIDER_RESULT_SET = StatisticEventType.create(13040,
        "Get provider result set", StatisticHandleType.DATA_PROVIDER);
}
