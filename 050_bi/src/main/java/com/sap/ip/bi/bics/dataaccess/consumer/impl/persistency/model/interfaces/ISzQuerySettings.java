package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces;

/**
 * Preferences or options for data access.
 */
public interface ISzQuerySettings extends ISzQueryModelObject {

}
