package com.sap.ip.bi.base.application.service;

import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor;
import com.sap.ip.bi.base.service.xml.IDomReader;

/**
 * Joins the IServiceBase lifecycle with variable support. Check hasVariableInitialState before
 * calling getVariableInitialState, because the returned document may be used only once and an
 * empty document comes back when none is set.
 */
public interface IServiceWithVariablesBase extends IServiceBase, IServiceWithVariables {

	/**
	 * <p>
	 * Returns the variable processor of this Service. If no variable processor is used return null.
	 * </p>
	 * 
	 * @return IVariableProcessor
	 */
	public IVariableProcessor getVariableProcessorInternal();

    /**
     * <p>
     * This method is a helper passing variables from given document to variableProcessor. The variable processor may read variables
	 * from the document and delete the nodes or other lazy initialization based on the given document.
     * </p>
     * 
     * @return true A document with variable nodes is set and can be read. <br>false No document is set.
     */
	public boolean hasVariableInitialState();

	/**
	 * <p>
	 * Getting current document with variable nodes for serialization. If no document is set an empty document is
	 * delivered.
	 * </p>
	 * <p>
	 * Note:<br>
	 * Delivered document is going to be deleted. Using after usage is not guaranteed. Only one usage allowed.
	 * </p>
	 * 
	 * @return IDomReader
	 */
	public IDomReader getVariableInitialState();
}
