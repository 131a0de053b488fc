package com.sap.ip.bi.bics.dataaccess.consumer.queryview;

import com.sap.ip.bi.bics.dataaccess.consumer.selector.IDesignTimeInfo;

/**
 * This interface gives a general information about a query view.
 * 
 */
public interface IQvDesignTimeInfo extends IDesignTimeInfo {
}
