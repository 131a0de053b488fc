/*
 * Wraps a relational characteristic member variable as a query-view variable and keeps a local
 * selection list in step with the provider-side selection. The constructor builds that selection
 * at once, so the variable processor and this object both listen for LIST_CHANGED from the start.
 * When the local list changes, onEvent copies its members back into the provider selection, either
 * as one single member or as a rebuilt list of literal and ordinary members. It then raises a
 * value-change event while the variable accepts input. The characteristic wrapper is created
 * lazily and shared with the selection.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.variables;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor;
import com.sap.ip.bi.base.application.variableprocessor.IVariableRequestor;
import com.sap.ip.bi.base.application.variables.VariableType;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Variable;
import com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.IRelInfoObjectMemberBase;
import com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.RelInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.selection.RelSelectionComponentList;
import com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.selection.RelSingleMember;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.memberaccess.IRelationalLiteralMember;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.selections.IRelationalSelection;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.selections.IRelationalSelectionList;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.selections.IRelationalSingleMember;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.variables.IRelationalCharacteristicMemberVariable;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderLiteralMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.variableprocessor.IProviderCharacteristicMemberVariable;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.ProviderSelectionCapabilitiesCapability;

/**
 * QueryView variable which delegates to a {@link IRelationalCharacteristicMemberVariable}.
 */
class RelCharacteristicMemberVariable extends RelVariable<IRelationalCharacteristicMemberVariable> implements IProviderCharacteristicMemberVariable, IEventListener {
	/**
	 * Lazily built wrapper around the provider characteristic; the selection list is created on
	 * it, and onEvent compares event sources against it.
	 */
	private RelVariableCharacteristic characteristic;
	/**
	 * Local mirror of the provider selection; it stays null only until getSelection first runs,
	 * which the constructor already triggers.
	 */
	private RelSelectionComponentList selection;

	RelCharacteristicMemberVariable(RelVariableProcessor processor, IRelationalCharacteristicMemberVariable variable, IVariableRequestor requestor) {
		super(processor, variable, requestor);
		// initialize the selection and register the listeners
		getSelection();
	}

	@Override
	public VariableType getVariableType() {
		return Variable.Type.INFO_OBJECT_MEMBER;
	}

	@Override
	public RelVariableCharacteristic getCharacteristic() {
		if (characteristic == null) {
			// Built once and cached, so the selection list and every later caller share the same
			// characteristic instance.
			characteristic = new RelVariableCharacteristic(processor.getQueryView(), providerVariable.getCharacteristic());
		}
		return characteristic;
	}

	@Override
	public RelSelectionComponentList getSelection() {
		if (selection == null) {
			IRelationalSelection providerSelection = providerVariable.getSelection();
			selection = new RelSelectionComponentList(getCharacteristic());
			// Listeners are registered only after the list is filled from the provider, so any
			// LIST_CHANGED raised while filling reaches no listener and causes no write-back to
			// that same provider.
			selection.initializeFromProvider(providerSelection);
			selection.registerEventListener(IUnmodifiableList.LIST_CHANGED, processor);
			selection.registerEventListener(IUnmodifiableList.LIST_CHANGED, this);
		}
		return selection;
	}

	@Override
	public void onEvent(IEvent event) {
		// Only list changes from this variable's own selection are written back; events from other
		// sources skip the write-back but still reach the notification step below.
		if (event.getType() == IUnmodifiableList.LIST_CHANGED && event.getSource() == selection) {
			// write back the selection to the provider side
			synchronizeWithProvider();
		}

		// Events whose source object is the characteristic are not forwarded; any other event is
		// re-raised as VARIABLE_VALUE_CHANGE, wrapping the original, but only while the variable
		// is input enabled.
		if (event.getSourceObject() != characteristic && isInputEnabled()) {
			// notify listeners about the changed variable value
			raiseEvent(IVariableProcessor.VARIABLE_VALUE_CHANGE, event);
		}
	}

	/**
	 * The provider selection is taken to be either a single member or a selection list; any other
	 * kind fails the cast in the else branch.
	 */
	private void synchronizeWithProvider() {
		// write back the selection to the provider side
		if (providerVariable.getSelection() instanceof IRelationalSingleMember) {
			// Every component overwrites the same provider single member, so with several
			// components the last one is kept; each must be a RelSingleMember holding a
			// RelInfoObjectMember, or the casts fail.
			for (Object component : selection.getComponents()) {
				RelSingleMember singleMember = (RelSingleMember) component;
				((IRelationalSingleMember) providerVariable.getSelection()).set(((RelInfoObjectMember) singleMember.get()).getProviderMember());
			}
		} else {
			IRelationalSelectionList selectionList = (IRelationalSelectionList) providerVariable.getSelection();
			// The provider list is cleared and rebuilt from scratch, so local components that are
			// not RelSingleMember simply do not appear in it.
			selectionList.getSelections().clear();
			for (Object component : selection.getComponents()) {
				if (component instanceof RelSingleMember) {
					RelSingleMember singleMember = (RelSingleMember) component;
					IRelInfoObjectMemberBase member = singleMember.get();
					if (member.getType() == MemberType.LITERAL_MEMBER) {
						// Literal members have no provider member to hand over, so a new literal
						// is created on the provider characteristic, copying presentation and
						// name.
						IRelationalLiteralMember literalMember = providerVariable.getCharacteristic().createLiteralMember();
						literalMember.setValue(((IProviderLiteralMember) member).getPresentation(), member.getName());
						selectionList.add(literalMember);
					} else {
						if (member.getType().isNode()) {
							// Hierarchy nodes pass only if the selection-state capabilities
							// include NODE; otherwise the exception is thrown after the provider
							// list was cleared and partly refilled.
							if (!getCharacteristic().getSelectionStateCapabilities().supports(ProviderSelectionCapabilitiesCapability.NODE)) {
								// node values not supported by the characteristic
								throw new UnsupportedOperationException();
							}
						}
						selectionList.add(((RelInfoObjectMember) member).getProviderMember());
					}
				}
			}
		}
	}

	@Override
	public String toString() {
		// For processor "P", provider variable "VAR1" and text "Region" this yields "P/VAR1
		// (Region)".
		return getName() + " (" + getText() + ")";
	}

}
