/*
 * Declares a planning function: a data area operation with variables, whose service type links it
 * to its description class and whose variant context type tags its variable variants. getSelector
 * exposes its selector.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.dataarea;

import com.sap.ip.bi.base.application.service.ISystemServiceWithVariables;
import com.sap.ip.bi.base.application.service.ServiceType;
import com.sap.ip.bi.base.application.variableprocessor.variants.VariantContextType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.dataarea.PlanningFunctionServiceDescription;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelector;

public interface IPlanningFunction extends ISystemServiceWithVariables, IDataAreaOperation 
{
	ServiceType<IPlanningFunctionServiceDescription, IPlanningFunction> SERVICE_TYPE =
		ServiceType.create("BICS_PLANNING_FUNCTION",
			IPlanningFunction.class, PlanningFunctionServiceDescription.class);
	VariantContextType VARIABLE_VARIANT_CONTEXT_TYPE = new VariantContextType("PLANNING_FUNCTION");
	
	ISelector getSelector();

}
