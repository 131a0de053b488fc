/*
 * Planning sequence service: a data area operation that also takes variables, with its own service
 * type and variant context, and that reports whether it supports delta processing.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.dataarea;

import com.sap.ip.bi.base.application.service.ISystemServiceWithVariables;
import com.sap.ip.bi.base.application.service.ServiceType;
import com.sap.ip.bi.base.application.variableprocessor.variants.VariantContextType;

public interface IPlanningSequence
extends ISystemServiceWithVariables, IDataAreaOperation {

	/**
	 * Links this interface to IPlanningSequenceServiceDescription, with
	 * PlanningSequenceServiceDescription as its implementation class.
	 */
	public static ServiceType<IPlanningSequenceServiceDescription, IPlanningSequence> SERVICE_TYPE = 
		ServiceType.create(
			"BICS_PLANNING_SEQUENCE", 
			IPlanningSequence.class, 
			IPlanningSequenceServiceDescription.class, 
			PlanningSequenceServiceDescription.class);

	public static VariantContextType VARIABLE_VARIANT_CONTEXT_TYPE = VariantContextType.PLANNING_SEQUENCE;

	/**
	 * @return <tt>true</tt> if this sequence supports delta processing.
	 */
		public boolean supportsDeltaProcessing();
	
}
