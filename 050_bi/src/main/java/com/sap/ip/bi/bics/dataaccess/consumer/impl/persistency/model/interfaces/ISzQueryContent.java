package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces;

/**
 * Does not extend ISzQueryModelObject, so it has no accept method.
 */
public interface ISzQueryContent {

    // marker interface for common element type

}
