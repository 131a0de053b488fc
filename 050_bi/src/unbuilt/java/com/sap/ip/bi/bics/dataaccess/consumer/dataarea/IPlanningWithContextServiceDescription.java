/*
 * Adds a Properties object to planning service descriptions, together with the string constants
 * PROCESS_CHANGED_DATA and AGGREGATION_LEVEL.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.dataarea;

import com.sap.ip.bi.base.application.service.ISystemService;
import com.sap.ip.bi.base.application.service.ISystemServiceWithVariablesDescription;

import java.util.Properties;

public interface IPlanningWithContextServiceDescription<S extends ISystemService> extends ISystemServiceWithVariablesDescription<S> 
{
	String PROCESS_CHANGED_DATA = "PROCESS_CHANGED_DATA";
	String AGGREGATION_LEVEL = "AGGREGATION_LEVEL";

	Properties getProperties();	
}
