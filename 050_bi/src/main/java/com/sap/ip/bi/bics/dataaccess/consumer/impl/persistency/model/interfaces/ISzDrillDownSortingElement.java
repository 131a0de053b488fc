package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces;

/**
 * Unlike most markers here, this one has no accept method for visitors.
 */
public interface ISzDrillDownSortingElement {

    // marker interface for common element type

}
