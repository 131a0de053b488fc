/*
 * Declares a node in a multi-hierarchy selection tree that applies one operator to a modifiable
 * list of operands, which may themselves be operators or definitions.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies;

import com.sap.ip.bi.base.application.base.IModifiableList;

/**
 * element representing a multi-selection-operator in a transient hierarchy definition
 * 
 * 
 */
public interface ITransientHierarchySelectionOperator extends
		ITransientHierarchySelectionElement {

	public IModifiableList<ITransientHierarchySelectionElement> getOperands();
	
	public void setOperator(MultiTransientHierarchySelectionOperator operator);
	
	public MultiTransientHierarchySelectionOperator getOperator();
	
	@Override
	public boolean validate();
}
