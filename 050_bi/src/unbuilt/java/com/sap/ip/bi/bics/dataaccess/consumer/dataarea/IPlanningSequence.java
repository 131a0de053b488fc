/*
 * Declares a planning sequence, a data area operation with variables. Its service type links it to
 * its description class, and its variant context type tags its variable variants.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.dataarea;

import com.sap.ip.bi.base.application.service.ISystemServiceWithVariables;
import com.sap.ip.bi.base.application.service.ServiceType;
import com.sap.ip.bi.base.application.variableprocessor.variants.VariantContextType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.dataarea.PlanningSequenceServiceDescription;

public interface IPlanningSequence extends ISystemServiceWithVariables, IDataAreaOperation 
{
	ServiceType<IPlanningSequenceServiceDescription, IPlanningSequence> SERVICE_TYPE = 
		ServiceType.create("BICS_PLANNING_SEQUENCE",
			IPlanningSequence.class, PlanningSequenceServiceDescription.class);
	VariantContextType VARIABLE_VARIANT_CONTEXT_TYPE = new VariantContextType("PLANNING_SEQUENCE");
}
