/*
 * Builds a tree of selection operands on the consumer side and mirrors it into a provider operator
 * on request. Operands are kept in a lazily created list of elements that may be nested operators
 * or hierarchy definitions. getProviderOperator walks this tree recursively and rebuilds the
 * provider operand list from it, so it must be called after the operands are final for the
 * provider to see them. validate needs an operator and at least one operand, and all operands must
 * validate, including nested ones.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.metadata.transienthierarchies;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.ITransientHierarchySelectionElement;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.ITransientHierarchySelectionOperator;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.MultiTransientHierarchySelectionOperator;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.transienthierarchies.IProviderTransientHierarchyDefinition;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.transienthierarchies.IProviderTransientHierarchySelectionOperator;

/**
 * Operator which combines operands (either ITransientHierarchySelectionOperator or ITransientHierarchyDefinition) with a 
 * MultiTransientHierarchySelectionOperator. 
 */
public class TransientHierarchySelectionOperator implements ITransientHierarchySelectionOperator {

	// Operands of this Operator
	private IModifiableList<ITransientHierarchySelectionElement> operands;
	
	// kind of operation
	private MultiTransientHierarchySelectionOperator operator;
	
	private final IProviderTransientHierarchySelectionOperator providerOperator;
	
	
	/**
	 * Constructor of TransientHierarchySelectionOperator 
	 */
	public TransientHierarchySelectionOperator(IProviderTransientHierarchySelectionOperator providerOperator) {
		this.providerOperator= providerOperator;
		// Takes over whatever operator the provider already holds; setOperator later updates this
		// copy and the provider together.
		this.operator= providerOperator.getOperator();
	}


	@Override
	public IModifiableList<ITransientHierarchySelectionElement> getOperands() {
		// lazy initialization of modifiable operands list
		if (operands == null) {
			operands = new ModifiableList<ITransientHierarchySelectionElement>();
		}
		return operands;
	}
	
	
	@Override
	public MultiTransientHierarchySelectionOperator getOperator() {
		return operator;
	}
	
	
	/**
	 * returns the corresponding Provider object of this operator and all underlying objects
	 * @return the provider Operator 
	 */
	public IProviderTransientHierarchySelectionOperator getProviderOperator() {
		
		// The provider list is cleared and rebuilt on each call, so repeated calls do not add
		// duplicate entries and operands removed on the consumer side vanish from the provider.
		providerOperator.getOperands().clear();
		for (ITransientHierarchySelectionElement op : getOperands()) {
			// Nested operators are converted by calling this method on them, so the whole subtree
			// is synchronized; an operand of neither checked class is not added to the provider
			// list.
			if (op instanceof TransientHierarchySelectionOperator) {
				IProviderTransientHierarchySelectionOperator provdierOperand= ((TransientHierarchySelectionOperator)op).getProviderOperator();
				providerOperator.getOperands().add(provdierOperand);
			} else if (op instanceof TransientHierarchyDefinition) {
				IProviderTransientHierarchyDefinition provdierOperand= ((TransientHierarchyDefinition)op).getProviderDefinition();
				providerOperator.getOperands().add(provdierOperand);
			}
		}
		
		return providerOperator;
	}
		
	
	
	/**
	 * Checks that the operator is set and that all operands are valid
	 */
	@Override
	public boolean validate()  {
		// check if all operands are set
		if (getOperator() == null || getOperands().isEmpty()) {
			// Calling getOperands here creates the list if it is still null, so a fresh operator
			// with no operands returns false.
			return false;
		}

		boolean isValid = true;
		for (ITransientHierarchySelectionElement op : getOperands()) {
			// Stops at the first operand that fails; for example, with operands valid, invalid,
			// valid, the third is never checked.
			isValid &= op.validate();
			if (!isValid) {
				break;
			}
		}
		
		return isValid;
	}
	

	@Override
	public void setOperator(MultiTransientHierarchySelectionOperator operator) {
		this.operator = operator;
		this.providerOperator.setOperator(operator);
	}

	
}
