package com.sap.ip.bi.bics.dataaccess.consumer.dataarea;

import com.sap.ip.bi.base.application.service.ISystemServiceWithVariables;
import com.sap.ip.bi.base.application.service.ServiceType;
import com.sap.ip.bi.base.application.variableprocessor.variants.VariantContextType;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelector;

/**
 * Combines a service with variables and a data area operation, so cancel, executable and execute
 * apply.
 */
public interface IPlanningFunction
extends ISystemServiceWithVariables, IDataAreaOperation {


	/**
	 * PlanningFunctionServiceDescription passes this field to its super constructor.
	 */
	public static ServiceType<IPlanningFunctionServiceDescription, IPlanningFunction> SERVICE_TYPE = 
		ServiceType.create(
			"BICS_PLANNING_FUNCTION", 
			IPlanningFunction.class, 
			IPlanningFunctionServiceDescription.class, 
			PlanningFunctionServiceDescription.class);

	/**
	 * Planning functions use their own variant context, separate from planning sequences.
	 */
	public static VariantContextType VARIABLE_VARIANT_CONTEXT_TYPE = VariantContextType.PLANNING_FUNCTION;

	
	/**
	 * Use this selector to limit the view area onto the cube.
	 * @return the selector describing the view area of this function.
         * May be NULL.
	 */
	public ISelector getSelector();
	
	/**
	 * @return <tt>true</tt> if this function supports delta processing.
	 */
	public boolean supportsDeltaProcessing();
	
}
