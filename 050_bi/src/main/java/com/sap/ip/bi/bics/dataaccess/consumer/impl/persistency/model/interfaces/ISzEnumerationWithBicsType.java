/*
 * Declares a type that exposes a bicsName string.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces;

public interface ISzEnumerationWithBicsType {

    public String getBicsName();

}
