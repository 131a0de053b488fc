package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces;

/**
 * Being an ISzElement, implementers need a uid and element links.
 */
public interface ISzExceptionOutputMember extends ISzElement {

    // marker interface for common element type

}
