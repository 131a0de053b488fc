package com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies;

/**
 * TransientHierarchy consisting of other hierarchies combined by operators
 * 
 */
public interface IMultiTransientHierarchyDefinition extends ITransientHierarchyDefinition {

	/**
	 * The root is a single selection element. It can be a definition or an operator, whose
	 * operands hold further elements.
	 */
	public void setRootElement(ITransientHierarchySelectionElement rootElement);
	
	
	public ITransientHierarchySelectionElement getRootElement();
	
	/**
	 * 
	 * @return true if the definition validates and the tree can be built correctly
	 */
	public boolean transferDefinition();
	
	public ITransientHierarchySelectionOperator createTransientHierarchySelectionOperator(MultiTransientHierarchySelectionOperator operator);
}
