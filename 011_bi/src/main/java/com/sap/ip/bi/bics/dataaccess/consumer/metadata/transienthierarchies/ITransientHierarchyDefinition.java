package com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies;

/**
 * defines the way in which transient hierarchies are derived 
 * 
 * 
 */
public interface ITransientHierarchyDefinition extends ITransientHierarchySelectionElement {

	/**
	 * Every definition is also a selection element, so it can serve as the root or as an operand
	 * of a multi definition.
	 */
	public TransientHierarchyDefinitionType getTransientHierarchyDefinitionType();
	/**
	 * This method checks, whether this definition is valid or not. 
	 * It does so by checking all logical settings and settings inside
	 * of hierarchy elements.
	 * The latter is done by calling the appropriate validate method of such an element.
	 * 
	 * @return true, if this definition is valid
	 */
	public boolean validate();
	
	/**
	 * Back-reference to the hierarchy this definition belongs to.
	 */
	public void setHierarchy(ITransientHierarchy hierarchy);
	public ITransientHierarchy getHierarchy();
}
