package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces;

/**
 * A comparison result is identified only by its uid.
 */
public interface ISzComparisonResult {

    public String getUid();

}
