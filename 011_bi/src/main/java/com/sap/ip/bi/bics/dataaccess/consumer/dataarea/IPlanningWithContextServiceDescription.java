package com.sap.ip.bi.bics.dataaccess.consumer.dataarea;

import com.sap.ip.bi.base.application.service.ISystemService;
import com.sap.ip.bi.base.application.service.ISystemServiceWithVariablesDescription;

/**
 * Shared base for planning function and sequence descriptions. Both constants are property names,
 * not values.
 */
public interface IPlanningWithContextServiceDescription<S extends ISystemService> 
extends ISystemServiceWithVariablesDescription<S> {
	
	/**
	 * Processes changed data, whenever a {@link IPlanningFunction} or a {@link IPlanningSequence} is executed.
	 */
	public static final String PROCESS_CHANGED_DATA = "PROCESS_CHANGED_DATA";
	
  /**
   * Name of the property "AggregationLevel".
   */
  public static final String AGGREGATION_LEVEL = "AGGREGATION_LEVEL";
}
