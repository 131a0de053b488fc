/*
 * Exposes a characteristic-member variable from a provider variable processor as a selection on a
 * wrapped characteristic. The constructor builds a component that mirrors the provider selection,
 * and it listens for state changes on both the characteristic and that component. onEvent keeps
 * the main selection and a lazily created component-list view (selectionState) in step, propagates
 * hierarchy changes and re-raises VARIABLE_VALUE_CHANGE. String input, DOM persistence, parameter
 * commands and sample values all act on getSelection(), which rebuilds the component from the
 * provider after a value change has cleared it.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.variableprocessor;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.exceptions.ApplicationProgramErrorException;
import com.sap.ip.bi.base.application.variableprocessor.IProcessorVariable;
import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor;
import com.sap.ip.bi.base.application.variables.IVariable;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventSource;
import com.sap.ip.bi.base.parameter.IParameter;
import com.sap.ip.bi.base.parameter.IParameterList;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.SeDomConstants;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.command.SelectionStateCommands;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection.Component;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection.ComponentList;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection.IComponentStateDomReader;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection.Interval;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection.Range;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection.SingleMember;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.IHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponentList;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.ISelectionCapabilities;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.ISingleMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.variableprocessor.ICharacteristicMemberVariable;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.variableprocessor.IProviderCharacteristicMemberVariable;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponent;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponentList;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderInterval;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderRange;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderSingleMember;
import com.sap.ip.bi.web.metadata.v070.SharedMetadataParameter;

import java.util.List;
import java.util.Locale;

public class CharacteristicMemberVariable extends VariableBase implements ICharacteristicMemberVariable {

	/**
	 * Wraps the provider's characteristic. It is the owner passed to every component this class
	 * creates, and one of the event sources onEvent listens to.
	 */
	private final VariableCharacteristic characteristic;
	/**
	 * Cached component mirroring the provider selection. It is null after a VARIABLE_VALUE_CHANGE
	 * event until getSelection() rebuilds it.
	 */
	private IComponent selection;
	/**
	 * Component-list view of the selection. In the constructor it is the same object as selection
	 * when the provider selection is already a list; otherwise getSelectionState() builds it, and
	 * it then holds one copy of selection.
	 */
	private IComponentList selectionState;
	/**
	 * Re-entrancy guard for onEvent. Copying between selection and selectionState can fire
	 * STATE_CHANGED back to this listener, and any nested event is ignored while the flag is set.
	 */
	private boolean eventLoop;

	CharacteristicMemberVariable(final VariableProcessor processor, final IProcessorVariable providerProcessorVariable) {
		super(processor, providerProcessorVariable);
		// The characteristic must exist before getComponentFromProvider runs, because every
		// component is built against it.
		characteristic =
			new VariableCharacteristic(processor, ((IProviderCharacteristicMemberVariable)providerProcessorVariable)
				.getCharacteristic(), this);
		characteristic.registerEventListener(EventTypes.STATE_CHANGED, this);
		selection = getComponentFromProvider();
		// Only a list selection doubles as selectionState here. Other types leave it null until
		// getSelectionState() is called.
		if (selection.getType() == Selection.ComponentType.CHARACTERISTIC_SELECTION) {
			selectionState = (IComponentList)selection;
		}
		((IEventSource)selection).registerEventListener(EventTypes.STATE_CHANGED, this);
	}

	/**
	 * Creates the consumer component class that matches the provider selection's type, passing it
	 * the provider object. Any other type throws ApplicationProgramErrorException.
	 */
	private IComponent getComponentFromProvider() {
		final IProviderCharacteristicMemberVariable providerMemberVariable = (IProviderCharacteristicMemberVariable)providerProcessorVariable;
		final IProviderComponent providerSelection = providerMemberVariable.getSelection();
		final Selection.ComponentType selectionType = providerSelection.getType();
		// Supported types: SINGLE_MEMBER, INTERVAL, RANGE and CHARACTERISTIC_SELECTION.
		IComponent result;
		if (selectionType == Selection.ComponentType.SINGLE_MEMBER) {
			result = new SingleMember(characteristic, (IProviderSingleMember)providerSelection);
		}
		else if (selectionType == Selection.ComponentType.INTERVAL) {
			result = new Interval(characteristic, (IProviderInterval)providerSelection);
		}
		else if (selectionType == Selection.ComponentType.RANGE) {
			result = new Range(characteristic, (IProviderRange)providerSelection);
		}
		else if (selectionType == Selection.ComponentType.CHARACTERISTIC_SELECTION) {
			result = new ComponentList(characteristic, (IProviderComponentList)providerSelection);
		}
		else {
			throw new ApplicationProgramErrorException("Unsupported selection type: " + selectionType.getName());
		}
		return result;
	}

	public IComponent getSelection() {
		// Rebuilds the component after onEvent cleared the cache, and registers again so that
		// changes to the new component still reach onEvent.
		if (selection == null) {
			this.selection = getComponentFromProvider();
			((IEventSource)selection).registerEventListener(EventTypes.STATE_CHANGED, this);
		}
		return selection;
	}

	/**
	 * Handles STATE_CHANGED from the characteristic, selection or selectionState, as well as
	 * VARIABLE_VALUE_CHANGE. Work runs only when not already inside onEvent, so the copies it
	 * triggers do not loop back into it.
	 */
	@Override
	public void onEvent(final IEvent event) {
		if (!eventLoop) {
			eventLoop = true;
			if (characteristic.isHierarchyAssigned()) {
				//propagate hierarchy changes
				final IHierarchy oldHierarchy = characteristic.getHierarchy();
				
				final IUnmodifiableList<IMdHierarchy> mdHierarchies = characteristic.getMdHierarchies();
				// Looks up a current metadata hierarchy with the same name and version as the
				// assigned one. A null result means that hierarchy is no longer available.
				final IMdHierarchy newHierarchy = characteristic.getMdHierarchy(mdHierarchies.unmodifiableList(), oldHierarchy.getHierarchyName(), oldHierarchy.getVersion());

				boolean forceSetHierarchy = false;
				// Re-setting is forced when the found hierarchy has a validity span and the old
				// one has none, or has a different valid-from or valid-to. For example, an
				// unchanged start with a later end date forces it.
				if(newHierarchy != null && newHierarchy.hasValidityTimeSpan()){
					if(oldHierarchy.hasValidityTimeSpan()){
						if(!oldHierarchy.getValidFrom().equals(newHierarchy.getValidFrom()) || !oldHierarchy.getValidTo().equals(newHierarchy.getValidTo())){
							forceSetHierarchy = true;
						}
					} else {
						forceSetHierarchy = true;
					}
				}				
				
				if(newHierarchy == null){
					//old hierarchy no longer available
					if(mdHierarchies.size() == 1) {
						//set new replacement hierarchy only if there is exactly one valid hierarchy.
						characteristic.setHierarchy((IMdHierarchy)mdHierarchies.get(0));
					} else {
						//else reset result set
						characteristic.setHierarchy(null);
					}

				} else  if(forceSetHierarchy){
					//new hierarchy (different instance)
					characteristic.setHierarchy(newHierarchy);
				}
			}

			if (event.getType() == IVariableProcessor.VARIABLE_VALUE_CHANGE) {
				// The value changed underneath; drop the cached selection objects.
				selection = null;
				// Both caches are cleared together. The next getSelection() or getSelectionState()
				// call rebuilds them and registers this listener again.
				selectionState = null;
				raiseEvent(IVariableProcessor.VARIABLE_VALUE_CHANGE);
			}
			else {
				// A change to the list view is copied into selection. When both are the same list
				// object, nothing needs to be copied.
				if (event.getSourceObject() == selectionState) {
					if (getSelection() != selectionState) {
						// This is just a copy.  We don't care about getting
						// an event back from selection. The same goes
						// for selectionState below when we complete the loop
						// and copy back from selection to selectionState.
						getSelection().copyContent(selectionState);
					}
				}
				else if (event.getSourceObject() == getSelection()) {
					// A change to selection rebuilds the list view, if one exists, so that it
					// holds a single copy of selection.
					selectionToSelectionState();
				}
				// Every outer event handled here ends in exactly one VARIABLE_VALUE_CHANGE for
				// this variable's listeners.
				raiseEvent(IVariableProcessor.VARIABLE_VALUE_CHANGE);
			}
			// Cleared only after all propagation is done, so events raised above are not handled
			// again.
			eventLoop = false;
		}
	}

	public ICharacteristic getCharacteristic() {
		return characteristic;
	}

	public IComponentList getSelectionState() {
		// Lazily build the selection state from the current selection.
		if (selectionState == null) {
			// Created empty, filled with one copy of selection, then registered so that edits made
			// through the list flow back to selection in onEvent.
			selectionState = characteristic.createSelectionComponentList();
			selectionToSelectionState();
			((IEventSource)selectionState).registerEventListener(EventTypes.STATE_CHANGED, this);
		}
		return selectionState;
	}

	/**
	 * Replaces the contents of selectionState with one new component of selection's type that
	 * holds a copy of its content, so the list has exactly one entry afterwards. Does nothing
	 * while selectionState has not been created.
	 */
	private void selectionToSelectionState() {
		if (selectionState != null) {
			final IComponent selection = getSelection();
			final IComponent component = characteristic.createSelectionComponent(selection.getType());
			component.copyContent(selection);
			// In contrast to (selection/component) type copying above,
			// we know that selectionState is of a ComponentList type.
			if (selectionState == null) {  // Always false.
				selectionState = characteristic.createSelectionComponentList();
			}
			else {
				// Clear components.
				selectionState.getComponents().clear();
			}
			selectionState.getComponents().add(component);
		}
	}

	@Override
	public String getDisplayString() {
		return getSelection().getDisplayString();
	}

	@Override
	public boolean hasInputString() {
		return getSelection().hasInputString();
	}

	@Override
	public String getInputString() {
		return getSelection().getInputString();
	}

	@Override
	public boolean setInputString(final String string, final boolean isStrictEarlyCorrection) {
		boolean result;
		// Input equal to the current input string is accepted without touching the selection.
		// Otherwise validation against the characteristic's capabilities always runs, because the
		// non-short-circuit & evaluates it even when setting the string failed.
		if (!hasInputString() || !getInputString().equals(string)) {
			result = getSelection().setInputString(string, isStrictEarlyCorrection);
			final ISelectionCapabilities capabilities = getCharacteristic().getSelectionStateCapabilities();
			result = result & getSelection().validate(capabilities, true, isStrictEarlyCorrection);
		}
		else {
			result = true;
		}
		return result;
	}

	public boolean validateInputString(final String string) {
		return getSelection().validateInputString(string);
	}

	@Override
	public boolean supportsStringInput() {
		return true;
	}

	@Override
	protected void writeStateIntoDomContent(final IDomWriter domWriter, final long mode) {
		final IComponent selectionComponent = getSelection();
		if (selectionComponent != null) {
			// A list selection writes its own structure. A single component is wrapped in a
			// selections node and a selection node, and each node is closed by one nodeCompleted.
			if (selectionComponent instanceof ComponentList) {
				((ComponentList)selectionComponent).writeStateIntoDom(domWriter, mode);
			}
			else {
				domWriter.addNode(SeDomConstants.DOM_SELECTIONS);
				domWriter.addNode(SeDomConstants.DOM_SELECTION);
				((Component)selectionComponent).writeStateIntoDom(domWriter, mode);
				domWriter.nodeCompleted();
				domWriter.nodeCompleted();
			}
		}
	}

	@Override
	public boolean readStateFromDom(final IDomReader domReader, final boolean defaultState) {
		// Scans the children for the first selections node. On a match it reads that node,
		// validates and returns the read result; otherwise it returns false. childrenCompleted is
		// called on both paths to end the child traversal.
		if (domReader.hasChildren()) {
			domReader.firstChild();
			do {
				if (SeDomConstants.DOM_SELECTIONS.equals(domReader.getName())) {
					// An empty list handed to the component reader together with the current
					// selection.
					IComponentList readAheadSelection = getCharacteristic().createSelectionComponentList();
					final boolean result = ((IComponentStateDomReader)getSelection()).readStateFromDom(domReader, defaultState, readAheadSelection);

					boolean autoCorrect = true;
					final String propertyAllowInvalidValues =
						(String)processor.getApplication().getProperty("ALLOW_INVALID_VARIABLE_VALUES");
					// Auto-correction is switched off only when the application property equals X
					// in any letter case. An unset property keeps auto-correction on.
					if ((propertyAllowInvalidValues != null) && propertyAllowInvalidValues.toUpperCase(Locale.ENGLISH).equals("X")) {
						autoCorrect = false;
					}
					final ISelectionCapabilities capabilities = getCharacteristic().getSelectionStateCapabilities();
					// Validation runs after every read, but its result does not change the
					// returned value.
					getSelection().validate(capabilities, true, autoCorrect);

					domReader.childrenCompleted();
					return result;
				}
			}
			while (domReader.next());
			domReader.childrenCompleted();
		}
		return false;
	}

	@Override
	public boolean processSetValueCommand(final IParameterList variableValueParameterList) {
		// The base class gets the first chance. This class only handles a VARIABLE_TYPE that names
		// an info-object member variable or a selection binding, compared without regard to case.
		boolean processed = super.processSetValueCommand(variableValueParameterList);
		if (!processed) {
			if (supportsStringInput()) {
				if (variableValueParameterList.exists(SharedMetadataParameter.VARIABLE_TYPE.getName())) {
					final String type = variableValueParameterList.getValue(SharedMetadataParameter.VARIABLE_TYPE.getName());
					if (SharedMetadataParameter.INFO_OBJECT_MEMBER_VARIABLE.getName().equalsIgnoreCase(type)
						|| SharedMetadataParameter.SELECTION_BINDING_TYPE.getName().equalsIgnoreCase(type)) {
						final IParameter variableType =
							variableValueParameterList.getParameter(SharedMetadataParameter.VARIABLE_TYPE.getName());
						if (variableType.hasChildren()) {
							final IParameterList variableTypeChildren = variableType.getChildList();
							if (variableTypeChildren.exists(SharedMetadataParameter.INFO_OBJECT_MEMBER_VARIABLE.getName())) {
								final IParameter selections =
									variableTypeChildren.getParameter(SharedMetadataParameter.INFO_OBJECT_MEMBER_VARIABLE.getName());
								// Parses the member selections against the characteristic and
								// copies them into the current selection.
								final IComponentList selection = SelectionStateCommands.getSelections(getCharacteristic(), selections);
								this.getSelection().copyContent(selection);
								processed = true;
							}
							else if (variableTypeChildren.exists(SharedMetadataParameter.SELECTION_BINDING_TYPE.getName())) {
								// use default behaviour as for all other input controls: allow invalid values except of explicitly forbidden
								final boolean propertyAllowInvalidValues =
									processor.getApplication().getProperties().getBooleanValue("ALLOW_INVALID_VARIABLE_VALUES");
								// Unlike readStateFromDom, this reads the property as a boolean.
								// True means invalid values are kept, so auto-correction is off.
								final boolean autoCorrect = !propertyAllowInvalidValues;
								final IParameter bindingType =
									variableTypeChildren.getParameter(SharedMetadataParameter.SELECTION_BINDING_TYPE.getName());
								// Here the result of the binding call decides whether the command
								// counts as processed.
								processed =
									SelectionStateCommands.getSelectionFromBindingType(bindingType, getCharacteristic(), autoCorrect);
							}
						}
					}
				}
			}
		}
		return processed;
	}
	
	@Override
	protected void applySampleValueInternal() {
		// Uses the first member returned, but moves to the second when the first has an empty name
		// or shows # as its display key and a second member exists. An empty list leaves the value
		// unchanged.
		List members = getCharacteristic().getMembers(2);
		if(members.size() > 0){
			IInfoObjectMember member = (IInfoObjectMember)members.get(0);
			if((member.getName().length() == 0 || "#".equals(member.getValue(Presentation.DISPLAY_KEY))) && members.size() > 1){
				member = (IInfoObjectMember)members.get(1);
			}
			// The member goes through a single-member component only to obtain its input string,
			// which is then applied to the selection.
			ISingleMember singleMember = (ISingleMember)getCharacteristic().createSelectionComponent(Selection.ComponentType.SINGLE_MEMBER);
			singleMember.set(member);
			getSelection().setInputString(singleMember.getInputString());
		}
	}

	@Override
	public void setValue(IVariable referenceVariable) {
		// Only the selection is copied, and only from a characteristic-member variable, after a
		// processor variable is unwrapped. A compatible variable of another kind leaves this one
		// unchanged, and an incompatible one throws.
		if (isCompatible(referenceVariable)) {
			if (referenceVariable instanceof IProcessorVariable) {
				referenceVariable = ((IProcessorVariable)referenceVariable).getVariable();
			}
			if (referenceVariable instanceof ICharacteristicMemberVariable) {
				getSelection().copyContent(((ICharacteristicMemberVariable)referenceVariable).getSelection());
			}
		} else {
			throw new ApplicationProgramErrorException("Incompatible Variables");
		}
	}
}
