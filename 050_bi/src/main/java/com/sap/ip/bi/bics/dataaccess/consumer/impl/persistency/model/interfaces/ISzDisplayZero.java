package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces;

/**
 * Extends ISzQueryModelObject, so implementers must accept visitors.
 */
public interface ISzDisplayZero extends ISzQueryModelObject {

    // marker interface for common element type

}
