/*
 * Memberless type; code can accept or test for it without requiring any methods.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces;

public interface ISzTargetCurrency {

}
