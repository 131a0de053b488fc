package com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies;

/**
 * A grouping element of a transient hierarchy level specifies the grouping
 * of members which are to be assigned to the respective level.
 * 
 * This interface does not have any functions, and serves only a marker for concrete classes
 * 
 * 
 */

public interface IGroupingElement {

}
