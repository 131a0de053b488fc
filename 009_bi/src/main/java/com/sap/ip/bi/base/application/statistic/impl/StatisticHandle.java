/*
 * Holds an object name for a statistic handle whose type and number are read directly from its
 * key, so the handle stays linked to that key object for its whole lifetime.
 */
package com.sap.ip.bi.base.application.statistic.impl;

import com.sap.ip.bi.base.application.statistic.IStatisticHandle;
import com.sap.ip.bi.base.application.statistic.StatisticHandleType;

/**
 * Statistic handle identified by a handle key.
 */
public class StatisticHandle implements IStatisticHandle {

	private String name;
    /**
     * Shared with the handle map of the application step, which stops reusing a key once it is
     * stored; changing it would break lookups in that map.
     */
    private final StatisticHandleKey key;
   
	StatisticHandle(StatisticHandleKey key) {
        this.key = key;
    }
    
    /**
     * @see com.sap.ip.bi.base.application.statistic.IStatisticHandle#getHandleType()
     */
    public StatisticHandleType getHandleType() {
        return this.key.type;
    }

    /**
     * @see com.sap.ip.bi.base.application.statistic.IStatisticHandle#getHandleNumber()
     */
    public int getHandleNumber() {
        return this.key.number;
    }

    /**
     * @see com.sap.ip.bi.base.application.statistic.IStatisticHandle#getObjectName()
     */
    public String getObjectName() {
        return this.name;
    }

    /**
     * Sets the object name of this handle.
     */
    public void setObjectName(String name) {
        this.name = name;
    }
}
