/*
 * Builds a consumer variable whose value is a selection component: a single member, interval,
 * range or characteristic selection list, converted from the provider variable's selection. setup
 * must run first. It creates the consumer characteristic, builds the selection from the provider
 * and registers this object as a state-changed listener on both. onEvent then re-resolves the
 * assigned hierarchy. It also keeps the selection and the optional list view selectionState in
 * step, and re-raises each change as a variable value change. String input, DOM state, set-value
 * commands, sample values and copying from another variable all act on the component returned by
 * getSelection.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.variableprocessor;

import com.sap.ip.bi.base.application.ApplicationProperties;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.exceptions.ApplicationProgramErrorException;
import com.sap.ip.bi.base.application.variableprocessor.IProcessorVariable;
import com.sap.ip.bi.base.application.variableprocessor.IProcessorVariableBase;
import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor;
import com.sap.ip.bi.base.application.variables.IVariable;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventSource;
import com.sap.ip.bi.base.parameter.IParameter;
import com.sap.ip.bi.base.parameter.IParameterList;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection.ComponentType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IStateDomParser;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.command.SelectionStateCommands;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection.ComponentList;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection.IComponentListBase;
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
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.variableprocessor.IProviderNonUniqueMembersSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponent;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponentList;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderInterval;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderRange;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderSingleMember;
import com.sap.ip.bi.web.metadata.v070.SharedMetadataParameter;

import java.util.List;

public class CharacteristicMemberVariable extends VariableBase implements ICharacteristicMemberVariable, IProcessorVariableBaseInt {
    /**
     * Consumer characteristic created in setup; every selection component and list here is created
     * against it, so it must exist before the first selection is built.
     */
    private IVariableCharacteristicBase characteristic;
    /**
     * Current value. It is set to null when a variable value change event arrives, and
     * getSelection then rebuilds it from the provider.
     */
    private IComponent selection;
    /**
     * List view of the value. It is the selection object itself when the provider selection is a
     * characteristic selection list. Otherwise it is null until getSelectionState builds a list
     * holding one copy of the selection.
     */
    private IComponentList selectionState;
    /**
     * Reentrancy guard for onEvent. Handling an event changes the selection, the list or the
     * hierarchy, and events raised while it is true are ignored.
     */
    private boolean eventLoop;

    @Override
    public void setup(IVariableProcessorBaseSelector processor, IProcessorVariableBase providerProcessorVariable) {
        super.setup(processor, providerProcessorVariable);

        // The cast requires the provider variable to be an IProviderCharacteristicMemberVariable.
        // The characteristic is assigned before the selection is built because
        // getComponentFromProvider passes it to every component factory.
        this.characteristic = VariableCharacteristic.createVariableCharacteristic(processor, ((IProviderCharacteristicMemberVariable) providerProcessorVariable).getCharacteristic(), this);
        characteristic.registerEventListener(EventTypes.STATE_CHANGED, this);

        selection = getComponentFromProvider();

        // For a list-typed selection both fields hold the same object. onEvent detects this by the
        // identity check and skips copying between them.
        if (selection.getType() == ComponentType.CHARACTERISTIC_SELECTION)
            selectionState = (IComponentList) selection;

        ((IEventSource) selection).registerEventListener(EventTypes.STATE_CHANGED, this);
    }

    /**
     * Creates a new consumer component on each call, choosing the factory by the provider
     * selection's type. Any other type throws ApplicationProgramErrorException. Because the object
     * is new, callers must register as its listener again.
     */
    private IComponent getComponentFromProvider() {
        IProviderCharacteristicMemberVariable providerMemberVariable = ((IProviderCharacteristicMemberVariable) providerProcessorVariable);

        IProviderComponent providerSelection = providerMemberVariable.getSelection();

        ComponentType selectionType = providerSelection.getType();
        IComponent result = null;
        if (selectionType == ComponentType.SINGLE_MEMBER) {
            result = SingleMember.createSingleMember(characteristic, (IProviderSingleMember) providerSelection);
        } else if (selectionType == ComponentType.INTERVAL) {
            result = Interval.createInterval(characteristic, (IProviderInterval) providerSelection);
        } else if (selectionType == ComponentType.RANGE) {
            result = Range.createRange(characteristic, (IProviderRange) providerSelection);
        } else if (selectionType == ComponentType.CHARACTERISTIC_SELECTION) {
            IComponentListBase cl = ComponentList.createObject(getSessionAnchor(), characteristic, (IProviderComponentList) providerSelection);

            result = cl;
        } else {
            // Unknown selection type
            throw new ApplicationProgramErrorException("Unsupported selection type: " + selectionType.getName());
        }

        return result;
    }

    /**
     * Lazily rebuilds the selection after onEvent dropped it on a value change. It registers this
     * object on the new component so that later edits reach onEvent.
     */
    public IComponent getSelection() {
        if (selection == null) {
            selection = getComponentFromProvider();
            ((IEventSource) selection).registerEventListener(EventTypes.STATE_CHANGED, this);
        }

        return selection;
    }

    @Override
    public void onEvent(IEvent event) {
        if (!eventLoop) {
            eventLoop = true;

            // Cached members are cleared on every handled event, before the hierarchy is resolved
            // again.
            characteristic.clearMemberCache();

            if (characteristic.isHierarchyAssigned()) {
                IHierarchy oldHierarchy = characteristic.getHierarchy();
                IUnmodifiableList<IMdHierarchy> mdHierarchies = characteristic.getMdHierarchies();
                IMdHierarchy newHierarchy = null;

                // Looks up the metadata hierarchy matching the old hierarchy's name and version.
                // The result stays null when the old hierarchy has no metadata or no match is
                // found.
                if (oldHierarchy.getMdHierarchy() != null) {
                    newHierarchy = characteristic.getMdHierarchy(mdHierarchies.unmodifiableList(), oldHierarchy.getHierarchyName(), oldHierarchy.getVersion());
                }

                boolean forceSetHierarchy = false;

                // The hierarchy is set again only when the match has a validity time span and the
                // old one has none or differs in either bound. For example, the same name and
                // version with a changed valid-to date forces the reassignment.
                if (newHierarchy != null && newHierarchy.hasValidityTimeSpan()) {
                    if (oldHierarchy.hasValidityTimeSpan()) {
                        if (!oldHierarchy.getValidFrom().equals(newHierarchy.getValidFrom()) || !oldHierarchy.getValidTo().equals(newHierarchy.getValidTo())) {
                            forceSetHierarchy = true;
                        }
                    } else {
                        forceSetHierarchy = true;
                    }
                }

                // Without a match, the only available metadata hierarchy is assigned. With none or
                // with several, the hierarchy is cleared.
                if (newHierarchy == null) {
                    if (mdHierarchies.size() == 1) {
                        characteristic.setHierarchy(mdHierarchies.get(0));
                    } else {
                        characteristic.setHierarchy(null);
                    }
                } else if (forceSetHierarchy) {
                    characteristic.setHierarchy(newHierarchy);
                }
            }

            // On a variable value change, or any descendant type, both cached views are dropped so
            // the next access rebuilds them from the provider. The incoming event is passed along
            // with the raised one.
            if (event.getType().isDescendant(IVariableProcessor.VARIABLE_VALUE_CHANGE)) {
                selection = null;
                selectionState = null;
                raiseEvent(IVariableProcessor.VARIABLE_VALUE_CHANGE, event);
            } else {
                // A state change from the list is copied into the selection when they are distinct
                // objects. A change from the selection rebuilds the list instead. Both cases raise
                // a value change with no cause event.
                if (event.getSourceObject() == selectionState) {
                    if (getSelection() != selectionState)
                        getSelection().copyContent(selectionState);
                } else if (event.getSourceObject() == getSelection()) {
                    selectionToSelectionState();
                }
                raiseEvent(IVariableProcessor.VARIABLE_VALUE_CHANGE);
            }

            eventLoop = false;
        }

    }

    public ICharacteristic getCharacteristic() {
        return characteristic;
    }

    @Override
    public IComponentList getSelectionState() {
        // The list is created, filled with a copy of the selection and only then registered for
        // events.
        if (selectionState == null) {
            selectionState = characteristic.createSelectionComponentList();

            selectionToSelectionState();
            ((IEventSource) selectionState).registerEventListener(EventTypes.STATE_CHANGED, this);
        }
        return selectionState;
    }

    /**
     * Does nothing while no list view exists. Otherwise it replaces the list's contents with one
     * new component of the selection's type carrying a copy of its content, so the list always
     * holds exactly one entry.
     */
    private void selectionToSelectionState() {
        if (selectionState != null) {
            // the selection state always holds exactly one copy of the current selection
            IComponent selection = getSelection();
            IComponent component = characteristic.createSelectionComponent(selection.getType());
            component.copyContent(selection);

            if (selectionState == null) {
                selectionState = characteristic.createSelectionComponentList();
            } else {
                selectionState.getComponents().clear();
            }
            selectionState.getComponents().add(component);
        }
    }

    /**
     * Delegates to the selection, which getSelection rebuilds first if a value change dropped it.
     */
    public String getDisplayString() {
        return getSelection().getDisplayString();
    }

    public boolean hasInputString() {
        return getSelection().hasInputString();
    }

    public String getInputString() {
        return getSelection().getInputString();
    }

    /**
     * Parses when there is no input string yet or the new text differs from it; an unchanged
     * text returns true without validating. Because &= does not short-circuit, validation against the
     * selection-state capabilities runs even after a failed parse, and either failure gives false.
     */
    public boolean setInputString(String string, boolean isStrictEarlyCorrection) {
        if (!hasInputString() || !getInputString().equals(string)) {

            IComponent currentselection = getSelection();
            boolean result = currentselection.setInputString(string, isStrictEarlyCorrection);

            ISelectionCapabilities capabilities = getCharacteristic().getSelectionStateCapabilities();
            result &= getSelection().validate(capabilities, true, isStrictEarlyCorrection);
            return result;
        } else
            return true;
    }

    public boolean validateInputString(String string) {
        return getSelection().validateInputString(string);
    }

    /**
     * Always true, so the supportsStringInput check in processSetValueCommand never blocks
     * handling here.
     */
    public boolean supportsStringInput() {
        return true;
    }

    /**
     * Delegates to a parser obtained for this session and returns its result.
     */
    public boolean readStateFromDom(IDomReader domReader, boolean defaultState) { // NO_UCD
        IStateDomParser parser = IStateDomParser.FACTORY.instantiateObject(getSessionAnchor());
        return parser.parseCharacteristicMemberVariable(this, domReader, defaultState);
    }

    @Override
    public boolean processSetValueCommand(IParameterList variableValueParameterList) {
        // Handling below runs only when the base class did not handle the command.
        boolean processed = super.processSetValueCommand(variableValueParameterList);

        if (!processed && supportsStringInput()) {
            if (variableValueParameterList.exists(SharedMetadataParameter.VARIABLE_TYPE.getName())) {
                String type = variableValueParameterList.getValue(SharedMetadataParameter.VARIABLE_TYPE.getName());

                // The variable type is compared case-insensitively. It must be either the info
                // object member variable type or the selection binding type, and it must have
                // children.
                if (SharedMetadataParameter.INFO_OBJECT_MEMBER_VARIABLE.getName().equalsIgnoreCase(type)
                        || SharedMetadataParameter.SELECTION_BINDING_TYPE.getName().equalsIgnoreCase(type)) {
                    IParameter variableType = variableValueParameterList.getParameter(SharedMetadataParameter.VARIABLE_TYPE.getName());

                    if (variableType.hasChildren()) {
                        IParameterList variableTypeChildren = variableType.getChildList();

                        // When the characteristic supports node selection but has no hierarchy
                        // yet, the single available metadata hierarchy is assigned before values
                        // are applied. With zero or several, nothing is assigned.
                        if (getCharacteristic().supportsSelectionState()) {
                            if (getCharacteristic().getSelectionStateCapabilities().supportsNodeSelection()) {
                                if (getCharacteristic().getHierarchy() == null) {
                                    // use the hierarchy if exactly one is assigned
                                    IUnmodifiableList<IMdHierarchy> mdHierarchies = getCharacteristic().getMdHierarchies();
                                    if (mdHierarchies.size() == 1) {
                                        IMdHierarchy mdHierarchy = mdHierarchies.get(0);
                                        getCharacteristic().setHierarchy(mdHierarchy);
                                    }
                                }
                            }
                        }

                        // Explicit member selections take precedence over a selection binding type
                        // when both children are present.
                        if (variableTypeChildren.exists(SharedMetadataParameter.INFO_OBJECT_MEMBER_VARIABLE.getName())) {
                            IParameter selections = variableTypeChildren.getParameter(SharedMetadataParameter.INFO_OBJECT_MEMBER_VARIABLE.getName());
                            IComponentList selection = SelectionStateCommands.getSelections(getCharacteristic(), selections);
                            getSelection().copyContent(selection);
                            processed = true;
                        } else if (variableTypeChildren.exists(SharedMetadataParameter.SELECTION_BINDING_TYPE.getName())) {
                            // Auto-correction is the inverse of the allow-invalid-values
                            // application property. processed then takes the binding call's
                            // result, which can be false.
                            boolean propertyAllowInvalidValues = processor.getApplication().getProperties().getBooleanValue(ApplicationProperties.PROPERTY_ALLOW_INVALID_VARIABLE_VALUES);
                            boolean autoCorrect = !propertyAllowInvalidValues;

                            IParameter bindingType = variableTypeChildren.getParameter(SharedMetadataParameter.SELECTION_BINDING_TYPE.getName());
                            processed = SelectionStateCommands.getSelectionFromBindingType(bindingType, getCharacteristic(), autoCorrect);
                        }

                    }
                }
            }
        }

        return processed;
    }

    @Override
    protected void applySampleValueInternal() {
        // Takes the first returned member. It uses the second instead when the first has an empty
        // name or the display key "#" and a second member exists. With no members the value stays
        // unchanged.
        List<IInfoObjectMember> members = getCharacteristic().getMembers(2);
        if (members.size() > 0) {
            IInfoObjectMember member = members.get(0);
            if (member.getName().length() == 0 || "#".equals(member.getValue(Presentation.DISPLAY_KEY))) {
                if (members.size() > 1)
                    member = members.get(1);
            }
            // The member is turned into input text through a temporary single-member component,
            // and that text is parsed by the current selection.
            ISingleMember singleMember = (ISingleMember) getCharacteristic().createSelectionComponent(Selection.ComponentType.SINGLE_MEMBER);
            singleMember.set(member);
            getSelection().setInputString(singleMember.getInputString());
        }
    }

    @Override
    public void setValue(IVariable referenceVariable) {
        // Incompatible variables throw. A processor wrapper is unwrapped first, and only a
        // characteristic member variable's selection is copied; other compatible kinds leave the
        // value unchanged.
        if (isCompatible(referenceVariable)) {
            if (referenceVariable instanceof IProcessorVariable) {
                referenceVariable = ((IProcessorVariable) referenceVariable).getVariable();
            }

            if (referenceVariable instanceof ICharacteristicMemberVariable) {
                getSelection().copyContent(((ICharacteristicMemberVariable) referenceVariable).getSelection());
            }
        } else {
            throw new ApplicationProgramErrorException("Incompatible Variables");
        }
    }

    /**
     * Returns false unless the provider variable implements the non-unique members interface.
     */
    public boolean containsNonUniqueMembers() {
        if (providerProcessorVariable instanceof IProviderNonUniqueMembersSupport) {
            return ((IProviderNonUniqueMembersSupport) providerProcessorVariable).containsNonUniqueMembers();
        } else
            return false;
    }
}
