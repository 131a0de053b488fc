/*
 * Builds selection-state commands for a selector and carries them out against that selector's
 * characteristics. The public factory methods assemble nested parameter trees under
 * SET_SELECTION_STATE, ADD_SELECTION_STATE or a clear command. processCommand dispatches incoming
 * commands by type name to private handlers that walk the same trees. Those handlers turn the
 * trees into selection components through the static getSelections, getSelection,
 * getRangeSelection and getInfoObjectMember helpers and write the result into characteristic
 * selection states. Every handler works on the selector given to the constructor and reads the
 * member-selection limit for each command; a limit of 10 or less, including the -1 default,
 * switches the size checks off.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.command;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.base.application.variableprocessor.IProcessorVariable;
import com.sap.ip.bi.base.command.CommandFactory;
import com.sap.ip.bi.base.command.ICommandParameterList;
import com.sap.ip.bi.base.command.ICommandProcessor;
import com.sap.ip.bi.base.command.ICommandResult;
import com.sap.ip.bi.base.command.impl.Command;
import com.sap.ip.bi.base.parameter.IParameter;
import com.sap.ip.bi.base.parameter.IParameterList;
import com.sap.ip.bi.base.parameter.ParameterEnumeration;
import com.sap.ip.bi.base.parameter.ParameterFactory;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.base.constants.Variable;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttributeContainer;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObject;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ILiteralMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelector;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IStructureMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.command.ISelectionStateCommandFactory;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.INodeType;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.ICartesianProduct;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.ISelection;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponentList;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IInterval;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IRange;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.ISelectionCapabilities;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.ISingleMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.variableprocessor.ICharacteristicMemberVariable;
import com.sap.ip.bi.web.metadata.v070.SharedMetadataCommands;
import com.sap.ip.bi.web.metadata.v070.SharedMetadataParameter;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Serves both as the command factory callers use to build commands and as the processor that
 * executes them, so the tree each factory method builds has to match the path its handler reads.
 */
public class SelectionStateCommands implements ISelectionStateCommandFactory, ICommandProcessor
{

    /**
     * Selector whose characteristics are looked up by name and whose selection states are read and
     * changed. Only getMaximumSelectionLimit checks it for null; the command handlers dereference
     * it directly, so command processing needs a non-null selector.
     */
    ISelector selectionObject;

    public SelectionStateCommands(ISelector selectionObject)
    {
        // Stores the selector as given; nothing is derived from it here, so later commands see
        // whatever state it holds when they run.
        this.selectionObject = selectionObject;
    }

    /**
     * Command - Process (exec)
     */
    public ICommandResult processCommand(ICommandParameterList command)
    {
        // The command type is compared case-insensitively against each known command name in turn,
        // and the first match decides the handler. SET and ADD share one handler and differ only
        // in the clearSelection flag.
        String name = command.getCommandType();
        if (SharedMetadataCommands.SET_SELECTION_STATE.getName().equalsIgnoreCase(name))
        {
            // SET passes clearSelection true, so each named characteristic's existing selection is
            // replaced rather than extended.
            return setSelectionState(command, true, getMaximumSelectionLimit());
        }
        else if (SharedMetadataCommands.ADD_SELECTION_STATE.getName().equalsIgnoreCase(name))
        {
            // ADD passes clearSelection false, so the new selections are appended to what the
            // characteristic already holds.
            return setSelectionState(command, false, getMaximumSelectionLimit());
        }
        else if (SharedMetadataCommands.SET_SELECTION_STATE_SIMPLE.getName().equalsIgnoreCase(name))
        {
            // The simple variant reads a single characteristic and a single selection from the top
            // level of the command.
            return setSelectionStateSimple(command, getMaximumSelectionLimit());
        }
        else if (SharedMetadataCommands.SET_SELECTION_STATE_BY_BINDING.getName().equalsIgnoreCase(name))
        { return setSelectionStateByBinding(command, getMaximumSelectionLimit()); }
        else if (SharedMetadataCommands.SET_SELECTION_STATE_BY_FILTER.getName().equalsIgnoreCase(name))
        {
            // TODO: apply a filter to a selection state
        }
        else if (SharedMetadataCommands.CLEAR_SELECTION_STATE.getName().equalsIgnoreCase(name))
        {
            // Clears one characteristic, named by the CHARACTERISTIC parameter.
            return clearSelectionState(command);
        }
        else if (SharedMetadataCommands.CLEAR_SELECTION_STATES.getName().equalsIgnoreCase(name))
        {
            // Clears every characteristic named in the CHARACTERISTIC_LIST parameter.
            return clearSelectionStates(command);
        }
        else if (SharedMetadataCommands.CLEAR_ALL_SELECTION_STATES.getName().equalsIgnoreCase(name))
        {
            return clearAllSelectionStates();
        }
        // Reached by any type that matches no handled name, and by the filter type, whose branch
        // returns nothing.
        return CommandFactory.createCommandResult(ICommandResult.NOT_PROCESSED);

    }
    
    /**
     * Reads the application property for the maximum member selection, defaulting to -1. Callers
     * compare the result with 10, so an absent property or a missing selector leaves all size
     * checks disabled.
     */
    private int getMaximumSelectionLimit()
    {
        if( selectionObject != null )
        {
            return selectionObject.getApplication().getProperties().getIntegerValue(IQueryView.PROPERTY_MEMBER_SELECTION_LIMIT_MAX, -1);
        }
        return -1;
    }

    // SET_SELECTION_STATE

    public ICommandParameterList setSelectionState(ICharacteristicMember member)
    {
        // Builds SET_SELECTION_STATE > CHARACTERISTICS_SELECTIONS > CHARACTERISTIC_SELECTIONS,
        // which holds CHARACTERISTIC = the member's characteristic name and SELECTIONS > SELECTION
        // > SINGLE_MEMBER_SELECTION. This is the path setSelectionState(command, ...) and
        // getSelections walk when the command is processed.
        Command command = new Command(SharedMetadataCommands.SET_SELECTION_STATE.getName());
        IParameter characteristicsSelections = ParameterFactory.createParameter(SharedMetadataParameter.CHARACTERISTICS_SELECTIONS.getName());
        command.set(characteristicsSelections);
        IParameterList characteristicSelectionsList = ParameterFactory.createParameterList();
        characteristicsSelections.setChildList(characteristicSelectionsList);
        ICharacteristic characteristic = member.getCharacteristic();
        IParameter characteristicSelections = ParameterFactory.createParameter(SharedMetadataParameter.CHARACTERISTIC_SELECTIONS.getName());
        characteristicSelectionsList.set(characteristicSelections);
        IParameterList characteristicSelectionsChildren = ParameterFactory.createParameterList();
        characteristicSelections.setChildList(characteristicSelectionsChildren);
        characteristicSelectionsChildren.set(SharedMetadataParameter.CHARACTERISTIC.getName(), characteristic.getName());
        IParameter selections = ParameterFactory.createParameter(SharedMetadataParameter.SELECTIONS.getName());
        characteristicSelectionsChildren.set(selections);
        IParameterList selectionsList = ParameterFactory.createParameterList();
        selections.setChildList(selectionsList);
        IParameter selection = ParameterFactory.createParameter(SharedMetadataParameter.SELECTION.getName());
        selectionsList.set(selection);
        IParameterList selectionComponents = ParameterFactory.createParameterList();
        selection.setChildList(selectionComponents);
        IParameter singleMember = ParameterFactory.createParameter(SharedMetadataParameter.SINGLE_MEMBER_SELECTION.getName());
        selectionComponents.set(singleMember);
        IParameterList singleMemberComponents = ParameterFactory.createParameterList();
        singleMember.setChildList(singleMemberComponents);

        // A hierarchy node is wrapped in HIERARCHY_NODE with its node type name under INFO_OBJECT.
        // getInfoObjectMember can then resolve it through the hierarchy's node type. A plain
        // member only carries MEMBER_NAME, which is resolved with getMember on the characteristic.
        if (member.getType().isNode())
        {
            IParameter nodeNode = ParameterFactory.createParameter(SharedMetadataParameter.HIERARCHY_NODE.getName());
            IParameterList node = ParameterFactory.createParameterList();
            nodeNode.setChildList(node);
            node.set(SharedMetadataParameter.INFO_OBJECT.getName(), member.getNode().getNodeType().getName());
            node.set(SharedMetadataParameter.MEMBER_NAME.getName(), member.getName());

            singleMemberComponents.set(nodeNode);
        }
        else
        {
            singleMemberComponents.set(SharedMetadataParameter.MEMBER_NAME.getName(), member.getName());
        }
        return command;
    }

    public ICommandParameterList setSelectionState(ICharacteristicMember[] member)
    {

        // Same tree as the single-member variant, but with one CHARACTERISTIC_SELECTIONS entry per
        // distinct characteristic and one SELECTION per member under it. An empty array yields a
        // command whose CHARACTERISTICS_SELECTIONS list has no entries.
        Command command = new Command(SharedMetadataCommands.SET_SELECTION_STATE.getName());
        IParameter characteristicsSelections = ParameterFactory.createParameter(SharedMetadataParameter.CHARACTERISTICS_SELECTIONS.getName());
        command.set(characteristicsSelections);
        IParameterList characteristicSelectionsList = ParameterFactory.createParameterList();
        characteristicsSelections.setChildList(characteristicSelectionsList);

        // index numbers the CHARACTERISTIC_SELECTIONS entries in the order in which their
        // characteristics first appear in the array.
        int index = 0;
        int memberSize = member.length;
        // Records the characteristics already emitted, so each characteristic gets one group
        // however many of its members appear.
        Set<ICharacteristic> processedCharacteristics = new HashSet<ICharacteristic>();

        for (int startIndex = 0; startIndex < memberSize; startIndex++)
        {
            ICharacteristic characteristic = member[startIndex].getCharacteristic();

            // Only the first occurrence of a characteristic opens a group; later members of that
            // characteristic were already written by the inner loop of that first occurrence.
            if (!processedCharacteristics.contains(characteristic))
            {
                processedCharacteristics.add(characteristic);

                IParameter characteristicSelections = ParameterFactory.createParameter(SharedMetadataParameter.CHARACTERISTIC_SELECTIONS.getName());
                characteristicSelectionsList.set(characteristicSelections, index++);
                IParameterList characteristicSelectionsChildren = ParameterFactory.createParameterList();
                characteristicSelections.setChildList(characteristicSelectionsChildren);
                characteristicSelectionsChildren.set(SharedMetadataParameter.CHARACTERISTIC.getName(), characteristic.getName());
                IParameter selections = ParameterFactory.createParameter(SharedMetadataParameter.SELECTIONS.getName());
                characteristicSelectionsChildren.set(selections);
                IParameterList selectionsList = ParameterFactory.createParameterList();
                selections.setChildList(selectionsList);

                int selectionIndex = 0;
                // The inner scan can start at startIndex because no earlier position holds this
                // characteristic. For the array [A1, B1, A2], entry 0 is A with selections A1 and
                // A2, and entry 1 is B with B1. Each group costs one pass over the rest of the
                // array.
                for (int i = startIndex; i < memberSize; i++)
                {
                    // Grouping compares characteristics by reference here, while the processed set
                    // above relies on equals and hashCode.
                    if (member[i].getCharacteristic() == characteristic)
                    {
                        IParameter selection = ParameterFactory.createParameter(SharedMetadataParameter.SELECTION.getName());
                        // selectionIndex numbers the SELECTION entries within one characteristic,
                        // starting at 0 for each group.
                        selectionsList.set(selection, selectionIndex++);
                        IParameterList selectionComponents = ParameterFactory.createParameterList();
                        selection.setChildList(selectionComponents);
                        IParameter singleMember = ParameterFactory.createParameter(SharedMetadataParameter.SINGLE_MEMBER_SELECTION.getName());
                        selectionComponents.set(singleMember);
                        IParameterList singleMemberComponents = ParameterFactory.createParameterList();
                        singleMember.setChildList(singleMemberComponents);
                        if (member[i].getType().isNode())
                        {
                            IParameter nodeNode = ParameterFactory.createParameter(SharedMetadataParameter.HIERARCHY_NODE.getName());
                            IParameterList node = ParameterFactory.createParameterList();
                            nodeNode.setChildList(node);
                            node.set(SharedMetadataParameter.INFO_OBJECT.getName(), member[i].getNode().getNodeType().getName());
                            node.set(SharedMetadataParameter.MEMBER_NAME.getName(), member[i].getName());

                            singleMemberComponents.set(nodeNode);
                        }
                        else
                        {
                            singleMemberComponents.set(SharedMetadataParameter.MEMBER_NAME.getName(), member[i].getName());
                        }
                    }
                }

            }
        }

        return command;

    }

    // =======================================================================

    // CLEAR_SELECTION_STATE
    public ICommandParameterList clearSelectionState()
    {
        // Builds a CLEAR_ALL_SELECTION_STATES command with no parameters; processing it empties
        // every component list of the selector's selection state.
        Command command = new Command(SharedMetadataCommands.CLEAR_ALL_SELECTION_STATES.getName());
        return command;
    }

    private ICommandResult clearAllSelectionStates()
    {
        // Walks the component lists of the cartesian product in the selector's own selection
        // state, one list per characteristic taking part in it.
        Iterator<IComponentList> it = selectionObject.getSelectionState().getCartesianProduct().getComponents().unmodifiableIterator();

        while (it.hasNext())
        {
            IComponentList list = it.next();
            // Only the contents are removed; each emptied list stays in the cartesian product, so
            // a later ADD on the same characteristic finds it by name and appends to it.
            list.getComponents().clear();
        }

        // Reports PROCESSED even when there was nothing to clear.
        return CommandFactory.createCommandResult(ICommandResult.PROCESSED);
    }

    public ICommandParameterList clearSelectionState(ICharacteristic characteristic)
    {
        // Only the characteristic name is sent; the handler looks the characteristic up again by
        // name among the selector's selectable characteristics.
        Command command = new Command(SharedMetadataCommands.CLEAR_SELECTION_STATE.getName());
        command.set(SharedMetadataParameter.CHARACTERISTIC.getName(), characteristic.getName());
        return command;
    }

    private ICommandResult clearSelectionState(ICommandParameterList command)
    {

        // The empty default turns a missing CHARACTERISTIC parameter into the NOT_PROCESSED result
        // below.
        String characteristicName = command.getValueWithDefault(SharedMetadataParameter.CHARACTERISTIC.getName(), "");
        if (characteristicName.length() != 0)
        {
            // A name that is not among the selectable characteristics yields null, and the command
            // is then NOT_PROCESSED.
            ICharacteristic characteristic = (ICharacteristic) selectionObject.getSelectableCharacteristicsExt().get(characteristicName);
            if (characteristic != null)
            {
                // Clears the characteristic's own selection state, not the list stored under its
                // name in the selector's cartesian product.
                characteristic.getSelectionState().getComponents().clear();
                return CommandFactory.createCommandResult(ICommandResult.PROCESSED);
            }
        }
        return CommandFactory.createCommandResult(ICommandResult.NOT_PROCESSED);
    }

    // CLEAR_SELECTION_STATES
    public ICommandParameterList clearSelectionState(Collection<ICharacteristic> characteristics)
    {

        // Builds CLEAR_SELECTION_STATES with a CHARACTERISTIC_LIST whose children are repeated
        // CHARACTERISTIC entries, one for each characteristic in iteration order.
        Command command = new Command(SharedMetadataCommands.CLEAR_SELECTION_STATES.getName());
        IParameter characteristicList = ParameterFactory.createParameter(SharedMetadataParameter.CHARACTERISTIC_LIST.getName());
        IParameterList characteristicParameterList = ParameterFactory.createParameterList();
        characteristicList.setChildList(characteristicParameterList);

        Iterator<ICharacteristic> it = characteristics.iterator();
        int index = 0;
        while (it.hasNext())
        {
            ICharacteristic characteristic = it.next();
            // Each name is stored under the same parameter name at index 0, 1, 2 and so on; the
            // handler recovers them through getIndices.
            characteristicParameterList.set(SharedMetadataParameter.CHARACTERISTIC.getName(), characteristic.getName(), index++);
        }
        // The list parameter is attached after it is filled, so an empty collection still sends a
        // CHARACTERISTIC_LIST, just without entries.
        command.set(characteristicList);
        return command;
    }

    private ICommandResult clearSelectionStates(ICommandParameterList command)
    {
        // The command counts as processed as soon as one listed characteristic is found and
        // cleared; unknown or empty names are skipped without failing the rest.
        boolean processed = false;
        if (command.exists(SharedMetadataParameter.CHARACTERISTIC_LIST.getName()))
        {
            IParameter characteristicList = command.getParameter(SharedMetadataParameter.CHARACTERISTIC_LIST.getName());
            if (characteristicList.hasChildren())
            {
                IParameterList characteristicParameterList = characteristicList.getChildList();
                // getIndices returns the positions under which CHARACTERISTIC entries were stored,
                // matching the numbering written by clearSelectionState(Collection).
                int[] indices = characteristicParameterList.getIndices(SharedMetadataParameter.CHARACTERISTIC.getName());
                for (int indice : indices)
                {
                    // Empty names are skipped here rather than looked up.
                    String characteristicName = characteristicParameterList.getValueWithDefault(SharedMetadataParameter.CHARACTERISTIC.getName(), indice, "");
                    if (characteristicName.length() != 0)
                    {
                        ICharacteristic characteristic = (ICharacteristic) selectionObject.getSelectableCharacteristicsExt().get(characteristicName);
                        if (characteristic != null)
                        {
                            characteristic.getSelectionState().getComponents().clear();
                            processed = true;
                        }
                    }
                }
            }
        }

        if (processed)
        {
            return CommandFactory.createCommandResult(ICommandResult.PROCESSED);
        }
        else
        {

            return CommandFactory.createCommandResult(ICommandResult.NOT_PROCESSED);
        }
    }

    // SET_SELECTION_STATE_SIMPLE
    private ICommandResult setSelectionStateSimple(ICommandParameterList command, int maximumSize)
    {
        // Needs a CHARACTERISTIC parameter at the top level of the command; without it nothing is
        // read.
        if (!command.exists(SharedMetadataParameter.CHARACTERISTIC.getName()))
            return CommandFactory.createCommandResult(ICommandResult.NOT_PROCESSED);

        String charName = command.getValue(SharedMetadataParameter.CHARACTERISTIC.getName());
        ICharacteristic characteristic = (ICharacteristic) selectionObject.getSelectableCharacteristicsExt().get(charName);
        if (characteristic != null && characteristic.supportsSelectionState())
        {
            // The command itself is passed as a parameter list, so the selection keys (input
            // string, single member, interval or range) must sit at the top level next to
            // CHARACTERISTIC. Only the first matching kind is used.
            IComponent component = getSelection(characteristic, command);
            if (component != null)
            {
                IModifiableList<IComponent> components = characteristic.getSelectionState().getComponents();

                // The limit is compared with the number of components already in the selection
                // state, before it is replaced. A limit of 10 or less always lets the replacement
                // through.
                if (maximumSize <= 10 || components.size() <= maximumSize)
                {

                    // The old contents are dropped before the new component goes in, so this
                    // command replaces rather than extends the selection.
                    components.clear();
                    // A component list, such as one built from an input string, is flattened into
                    // the state one component at a time instead of being nested as a single entry.
                    if (component.getType() == Selection.ComponentType.CHARACTERISTIC_SELECTION)
                    {
                        components.addAll(((IComponentList) component).getComponents());
                    }
                    else
                    {
                        components.add(component);
                    }

                    return CommandFactory.createCommandResult(ICommandResult.PROCESSED);

                }
                else
                {
                    
                    // Refused replacements only produce a warning with the current size and the
                    // limit as arguments; the selection state is left unchanged and the result is
                    // NOT_PROCESSED.
                    characteristic.getSelector().getMessageManagerBase().addMessage( Level.WARNING, SelectionStateCommands.class, "BICS_DA_MEMB_SEL_CANCELLED", new Object[]
                            {
                                String.valueOf(components.size()), String.valueOf(maximumSize)
                            } );
                    
                }
            }
        }
        return CommandFactory.createCommandResult(ICommandResult.NOT_PROCESSED);

    }

    public static boolean getSelectionFromBindingType(IParameter bindingType, ICharacteristic characteristic)
    {
        // Delegates with autoCorrect set to true.
        return getSelectionFromBindingType(bindingType, characteristic, true);
    }

    /**
     * @param bindingType
     * @param characteristic
     * @param autoCorrect
     *            when syntax check fails, whether to auto-correct the selection
     *            state
     * @return success
     */
    public static boolean getSelectionFromBindingType(IParameter bindingType, ICharacteristic characteristic, boolean autoCorrect)
    {
        
        // Delegates with a maximum size of -1, so the member-array size check in the full overload
        // never applies through this path.
        return getSelectionFromBindingType( bindingType, characteristic, autoCorrect, -1);
    }

    public static boolean getSelectionFromBindingType(IParameter bindingType, ICharacteristic characteristic, boolean autoCorrect, int maximumSize)
    {
        // Applies one binding to a characteristic and returns true when a selection was copied or
        // set. The binding's own value SELECTIONS means an explicit selection tree in its
        // children. Any other value means the binding's processing context is the source: a member
        // variable, another characteristic, an array of members, a single component or an input
        // string. A characteristic without selection-state support is rejected before anything is
        // read.
        if (!characteristic.supportsSelectionState())
        {
            return false;
        }
        // The value is compared case-insensitively; a binding without a value counts as the empty
        // string and goes to the processing-context branch.
        if (bindingType.getValueWithDefault("").equalsIgnoreCase(SharedMetadataParameter.SELECTIONS.getName()))
        {
            if (bindingType.hasChildren())
            {
                IParameterList bindingTypeChildren = bindingType.getChildList();
                if (bindingTypeChildren.exists(SharedMetadataParameter.SELECTIONS.getName()))
                {
                    // The child SELECTIONS tree is converted with getSelections, which applies its
                    // own member limit independently of maximumSize.
                    IComponentList selection = getSelections(characteristic, bindingTypeChildren.getParameter(SharedMetadataParameter.SELECTIONS.getName()));
                    IComponentList selectionState = characteristic.getSelectionState();
                    boolean autoCorrectEffective = autoCorrect; 
                    // After the first copy the characteristic may hand out a different
                    // selection-state object. In that case the content is copied again into the
                    // new object, with the inverse of autoCorrect as copyContent's second
                    // argument. The same two-step pattern recurs in the context branches below.
                    selectionState.copyContent(selection);
                    if (selectionState != characteristic.getSelectionState())
                    {
                        selectionState = characteristic.getSelectionState();
                        selectionState.copyContent(selection, autoCorrectEffective == false);
                    }
                    return true;
                }
            }
        }
        else
        {
            // A null context, or one of a type not tested below, falls through and returns false.
            Object context = bindingType.getProcessingContext();
            if (context != null)
            {
                if (context instanceof IProcessorVariable)
                {
                    // Only variables of type INFO_OBJECT_MEMBER are used; a processor variable of
                    // any other type returns false.
                    if (((IProcessorVariable) context).getVariableType() == Variable.Type.INFO_OBJECT_MEMBER)
                    {
                        ICharacteristicMemberVariable memberVariable = (ICharacteristicMemberVariable) ((IProcessorVariable) context).getVariable();
                        IComponentList selectionState = characteristic.getSelectionState();
                        boolean autoCorrectEffective = autoCorrect; 
                        // Copies the selection held by the member variable into the
                        // characteristic.
                        selectionState.copyContent(memberVariable.getSelection());
                        if (selectionState != characteristic.getSelectionState())
                        {
                            selectionState = characteristic.getSelectionState();
                            selectionState.copyContent(memberVariable.getSelection(), autoCorrectEffective == false);
                        }
                        return true; 
                    }
                }
                else if (context instanceof ICharacteristic)
                {
                    ICharacteristic sourceCharacteristic = (ICharacteristic) context;
                    IComponentList selectionState = characteristic.getSelectionState();
                    boolean autoCorrectEffective = autoCorrect; 
                    // Copies another characteristic's current selection state, so the two
                    // characteristics end up with the same content.
                    selectionState.copyContent(sourceCharacteristic.getSelectionState());
                    if (selectionState != characteristic.getSelectionState())
                    {
                        selectionState = characteristic.getSelectionState();
                        selectionState.copyContent(sourceCharacteristic.getSelectionState(), autoCorrectEffective == false);
                    }
                    return true; 
                }
                else if (context instanceof IInfoObjectMember[])
                {
                    IInfoObjectMember[] members = (IInfoObjectMember[])context;

                    // With a limit above 10, an array longer than the limit is refused: only a
                    // warning carrying the array length and the limit is added, the selection
                    // state is left untouched and false is returned. For example, 30 members
                    // against a limit of 20 are refused.
                    if (maximumSize > 10 && members.length > maximumSize)
                    {
                        
                        characteristic.getSelector().getMessageManagerBase().addMessage( Level.WARNING, SelectionStateCommands.class, "BICS_DA_MEMB_SEL_CANCELLED", new Object[]
                                {
                                    String.valueOf(members.length), String.valueOf(maximumSize)
                                } );
                    
                        return false;
                    }
                    
                    IComponentList charSelection = characteristic.getSelectionState();
                    // The state is emptied before the members are examined. If none of them yields
                    // a selection, it stays empty and the method still returns true.
                    charSelection.getComponents().clear();
                    
                    IComponentList charSelectionHelper = null;
                    
                    for( IInfoObjectMember member : members )
                    {
                        IComponent sourceSelection = null;
                        
                        // A structure member bound to a characteristic that is not itself a
                        // structure has no member of that characteristic. Its filter is searched
                        // for a selection on the target characteristic instead. A structure member
                        // without a selection contributes nothing.
                        if (member instanceof IStructureMember && characteristic.isStructure() == false)
                        {
                            IStructureMember structureMember = (IStructureMember) member;
                            if (structureMember.hasSelection())
                            {
                                ISelection selection = structureMember.getSelection();

                                Iterator<IComponentList> selectionComponents = selection.getCartesianProduct().getComponents().iterator();
                                String baseName = characteristic.getBaseInfoObjectName();

                                while( selectionComponents.hasNext())
                                {
                                    IComponent currentComponent = selectionComponents.next();
                                    // A component on the characteristic with exactly this name
                                    // wins and ends the search. Failing that, the first component
                                    // whose info object shares the characteristic's base info
                                    // object name is kept as a fallback.
                                    if (currentComponent.getInfoObject().getName().equals(characteristic.getName()))
                                    {
                                        sourceSelection = currentComponent; 
                                        break; 
                                    }
                                    else if (sourceSelection == null && currentComponent.getInfoObject().getBaseInfoObjectName().equals(baseName))
                                    {
                                        sourceSelection = currentComponent; 
                                    }
                                }

                            }

                        }
                        else
                        {
                            // Any other member, or a structure member bound to a structure,
                            // converts itself into a selection component.
                            sourceSelection = member.createSelection(); 
                        }
                        
                        if( sourceSelection != null )
                        {
                            if( charSelectionHelper == null )
                            {
                                // The collecting list is created from the info object of the first
                                // component found, so later components are added to a list typed
                                // after that first one.
                                charSelectionHelper = sourceSelection.getInfoObject().createSelectionComponentList();
                            }
                            
                            charSelectionHelper.getComponents().add(sourceSelection);
                        }
                    }
                    
                    if( charSelectionHelper != null && charSelectionHelper.getComponents().size() > 0 )
                    {
                        // The collected selections replace the cleared state in one copy, with the
                        // inverse of autoCorrect as copyContent's second argument.
                        charSelection.copyContent(charSelectionHelper, autoCorrect == false );  
                    }
                    
                    return true; 
                    
                }
                else if (context instanceof IComponent)
                {
                    IComponentList selectionState = characteristic.getSelectionState();
                    boolean autoCorrectEffective = autoCorrect; 
                    // Copies a single component into the selection state.
                    selectionState.copyContent((IComponent) context);
                    if (selectionState != characteristic.getSelectionState())
                    {
                        // If the state object was replaced, the object filled just above is copied
                        // into the new one.
                        characteristic.getSelectionState().copyContent(selectionState, autoCorrectEffective == false);
                    }
                    return true; 
                }
                else if (context instanceof String)
                {
                    IComponentList selectionState = characteristic.getSelectionState();
                    // The context string is parsed as an input string, and set again on the new
                    // object if the characteristic replaced its state.
                    selectionState.setInputString((String) context);
                    if (selectionState != characteristic.getSelectionState())
                    {
                        selectionState = characteristic.getSelectionState();
                        selectionState.setInputString((String) context);
                    }
                    ISelectionCapabilities capabilities = characteristic.getSelectionStateCapabilities();
                    // The string is validated against the characteristic's selection capabilities,
                    // with autoCorrect passed to validate, and true is returned whatever the
                    // validation found.
                    selectionState.validate(capabilities, true, autoCorrect);
                    return true; 
                }
            }
        }
        return false;
    }

    
    // SET_SELECTION_STATE_BY_BINDING
    private ICommandResult setSelectionStateByBinding(ICommandParameterList command, int maximumSize)
    {
        // Needs a SELECTION_BINDINGS parameter with children; each SELECTION_BINDING child names a
        // characteristic and carries a SELECTION_BINDING_TYPE.
        if (!command.exists(SharedMetadataParameter.SELECTION_BINDINGS.getName()))
            return CommandFactory.createCommandResult(ICommandResult.NOT_PROCESSED);
        IParameter bindings = command.getParameter(SharedMetadataParameter.SELECTION_BINDINGS.getName());
        if (!bindings.hasChildren())
            return CommandFactory.createCommandResult(ICommandResult.NOT_PROCESSED);
        // Walks every child; children with other names, or without children, are skipped rather
        // than treated as errors.
        ParameterEnumeration bindingEnum = bindings.getChildList().getParameters();
        boolean selectionsSet = false;

        while (bindingEnum.hasMoreElements())
        {
            IParameter binding = bindingEnum.nextElement();
            if (SharedMetadataParameter.SELECTION_BINDING.getName().equalsIgnoreCase(binding.getName()) && binding.hasChildren())
            {
                IParameterList bindingChildren = binding.getChildList();
                String characteristicName = bindingChildren.getValueWithDefault(SharedMetadataParameter.CHARACTERISTIC.getName(), "");
                if (characteristicName.length() > 0)
                {
                    // A binding for an unknown characteristic, or one without a binding type, is
                    // ignored, and the remaining bindings are still applied.
                    ICharacteristic characteristic = (ICharacteristic) selectionObject.getSelectableCharacteristicsExt().get(characteristicName);
                    if (characteristic != null)
                        if (bindingChildren.exists(SharedMetadataParameter.SELECTION_BINDING_TYPE.getName()))
                        {
                            IParameter bindingType = bindingChildren.getParameter(SharedMetadataParameter.SELECTION_BINDING_TYPE.getName());

                            // The non-short-circuit |= makes sure every binding is applied even
                            // after one has already succeeded; autoCorrect is fixed to true here.
                            selectionsSet |= getSelectionFromBindingType(bindingType, characteristic, true, maximumSize);
                        }

                }
            }
        }
        // PROCESSED as soon as any one binding set a selection.
        if (selectionsSet)
        {
            return CommandFactory.createCommandResult(ICommandResult.PROCESSED);
        }
        return CommandFactory.createCommandResult(ICommandResult.NOT_PROCESSED);
    }

    // SET_SELECTION_STATE
    private ICommandResult setSelectionState(ICommandParameterList command, boolean clearSelection, int maximumSize)
    {

        // Handles SET (clearSelection true) and ADD (clearSelection false). Each
        // CHARACTERISTIC_SELECTIONS child names a characteristic and may carry a SELECTIONS tree.
        // The selection is written into the component list stored under that name in the
        // selector's cartesian product, or added to the product when no list exists yet.
        if (!command.exists(SharedMetadataParameter.CHARACTERISTICS_SELECTIONS.getName()))
            return CommandFactory.createCommandResult(ICommandResult.NOT_PROCESSED);

        IParameter charsSelections = command.getParameter(SharedMetadataParameter.CHARACTERISTICS_SELECTIONS.getName());
        if (!charsSelections.hasChildren())
            return CommandFactory.createCommandResult(ICommandResult.NOT_PROCESSED);

        // The selector's cartesian product holds one component list per characteristic, looked up
        // below by characteristic name.
        ICartesianProduct cartProduct = selectionObject.getSelectionState().getCartesianProduct();
        IModifiableList<IComponentList> cartProductComponents = cartProduct.getComponents();
        ParameterEnumeration charsSelectionsEnum = charsSelections.getChildList().getParameters();

        // change becomes true when a non-empty selection is cleared or a SELECTIONS tree is
        // applied, and decides between PROCESSED and NOT_PROCESSED.
        boolean change = false; 
        
        

        while (charsSelectionsEnum.hasMoreElements())
        {
            IParameter charSelections = charsSelectionsEnum.nextElement();
            if (SharedMetadataParameter.CHARACTERISTIC_SELECTIONS.getName().equalsIgnoreCase(charSelections.getName()) && charSelections.hasChildren())
            {
                IParameterList charSelectionsList = charSelections.getChildList();
                String charName = charSelectionsList.getValueWithDefault(SharedMetadataParameter.CHARACTERISTIC.getName(), "");
                // An unknown name, including the empty default, or a characteristic without
                // selection-state support skips this entry only.
                ICharacteristic characteristic = (ICharacteristic) selectionObject.getSelectableCharacteristicsExt().get(charName);
                if (characteristic != null && characteristic.supportsSelectionState())
                {
                    // No list under this name means the characteristic is not yet part of the
                    // cartesian product; currentSize then stays 0.
                    IComponentList currentSelection = cartProductComponents.get(charName);

                    int currentSize = 0; 

                    if (currentSelection != null)
                    {
                        currentSize = currentSelection.getComponents().size();
                    }

                    IComponentList newSelection = null; 
                    int newSize = 0; 


                    if (charSelectionsList.exists(SharedMetadataParameter.SELECTIONS.getName()))
                    {
                        // getSelections applies its own cap on the number of SELECTION entries
                        // before this handler's limit check.
                        newSelection = getSelections(characteristic, charSelectionsList.getParameter(SharedMetadataParameter.SELECTIONS.getName()));
                        if( newSelection != null )
                        {
                            newSize = newSelection.getComponents().size(); 
                        }
                    }

                    // SET counts only the new components and ADD counts old plus new. With 8
                    // current components, 5 new ones and a limit of 12, ADD gives 13 and is
                    // refused, while SET gives 5 and passes.
                    int combinedSize = clearSelection ? newSize : currentSize + newSize;
                    
                    // The check applies only when a SELECTIONS tree was given and the limit is
                    // above 10.
                    if( newSelection != null && maximumSize > 10 && combinedSize > maximumSize )
                    {
                        
                        characteristic.getSelector().getMessageManagerBase().addMessage( Level.WARNING, SelectionStateCommands.class, "BICS_DA_MEMB_SEL_CANCELLED", new Object[]
                                {
                                    String.valueOf(combinedSize), String.valueOf(maximumSize)
                                } );
                        
                        // A refused characteristic keeps its current selection, and processing
                        // moves on to the next entry.
                        continue;
                    }
                    
                    
                    
                    if (currentSelection != null)
                    {
                        // With SET, an existing selection is emptied even when no SELECTIONS tree
                        // follows, so SET without selections clears the characteristic.
                        if (clearSelection && currentSelection.getComponents().size() > 0)
                        {
                            currentSelection.getComponents().clear();
                            change = true; 
                        }
                    }
                    
                    if (charSelectionsList.exists(SharedMetadataParameter.SELECTIONS.getName()))
                    {
                        // Any SELECTIONS tree counts as a change, even when it converts to an
                        // empty list.
                        change = true; 
                        
                        if (currentSelection != null)
                        {

                            if (clearSelection)
                            {
                                // SET copies the new list's content into the existing list, which
                                // keeps its place in the cartesian product.
                                currentSelection.copyContent(newSelection);
                            }
                            else
                            {
                                // ADD inserts the whole new list as one nested component of the
                                // existing list, rather than its individual components.
                                currentSelection.getComponents().add(newSelection);
                            }
                        }
                        else
                        {
                            // The new list becomes a fresh entry in the cartesian product for this
                            // characteristic.
                            cartProductComponents.add(newSelection);
                        }

                    }
                }
            }
        }
        
        if( change )
        {
            return CommandFactory.createCommandResult(ICommandResult.PROCESSED);
        }

        return CommandFactory.createCommandResult(ICommandResult.NOT_PROCESSED);
    }
    

    public static IComponentList getSelections(ICharacteristic characteristic, IParameter selections)
    {
        // Converts each SELECTION child of the given parameter into components of a new list
        // created by the characteristic. A parameter without children yields an empty list, never
        // null.
        IComponentList componentList = characteristic.createSelectionComponentList();

        IModifiableList<IComponent> components = componentList.getComponents();
        
        if (selections.hasChildren())
        {
            ParameterEnumeration selectionsEnum = selections.getChildList().getParameters(SharedMetadataParameter.SELECTION.getName());

            // Reads the same member-selection limit as getMaximumSelectionLimit, here from the
            // characteristic's own selector.
            int maxMembersSelectionSafety = characteristic.getSelector().getApplication().getProperties().getIntegerValue(IQueryView.PROPERTY_MEMBER_SELECTION_LIMIT_MAX, -1);
            
            int size = selectionsEnum.size();
            
            // With more SELECTION children than a limit above 10, a warning with both numbers is
            // added and only the first limit entries are converted. With 25 children and a limit
            // of 20, 20 are read and 5 are dropped.
            if( maxMembersSelectionSafety > 10 && size > maxMembersSelectionSafety )
            {
                characteristic.getSelector().getMessageManagerBase().addMessage(Level.WARNING, SelectionStateCommands.class, "BICS_DA_MEMB_SEL_LIMIT_MAX", 
                        new Object[]{ String.valueOf(size), String.valueOf(maxMembersSelectionSafety)});
                
                size = maxMembersSelectionSafety; 
            }
            
            
            // size was taken from the enumeration, so each step has an element to read.
            for (int i = 0; i < size ; i++)
            {
                IParameter selection = selectionsEnum.nextElement();

                // A SELECTION that converts to nothing is skipped without notice.
                IComponent component = getSelection(characteristic, selection);
                if (component != null)
                {
                    // Component lists, such as parsed input strings, are flattened so the result
                    // holds their components directly.
                    if (component.getType() == Selection.ComponentType.CHARACTERISTIC_SELECTION)
                    {
                        components.addAll(((IComponentList) component).getComponents());
                    }
                    else
                    {
                        components.add(component);
                    }
                }
            }
        }

        return componentList;
    }

    static int getSelectionsSize(IParameter selections)
    {
        // Counts the SELECTION children, or returns -1 when there is no parameter or it has no
        // children.
        if (selections != null && selections.hasChildren())
        {
            ParameterEnumeration selectionsEnum = selections.getChildList().getParameters(SharedMetadataParameter.SELECTION.getName());
            return selectionsEnum.size();
        }
        
        return -1; 
    }

    static IComponent getSelection(IInfoObject infoObject, IParameter parameter)
    {
        // A parameter without children gives null, which callers treat as no selection.
        if (parameter.hasChildren())
        {
            IParameterList children = parameter.getChildList();
            return getSelection(infoObject, children);
        }
        return null;
    }

    static IComponent getSelection(IInfoObject infoObject, IParameterList parameterList)
    {
        // The keys are tried in a fixed order: input string, single member, interval,
        // RANGE_SELECTION, then a bare range operator. The first key present decides the result,
        // even if it converts to null.
        if (parameterList.exists(SharedMetadataParameter.SELECTION_INPUT_STRING.getName()))
        {
            // An input string becomes a whole component list parsed from the text, not a single
            // component.
            IComponentList component = infoObject.createSelectionComponentList();
            component.setInputString(parameterList.getValue(SharedMetadataParameter.SELECTION_INPUT_STRING.getName()));
            if (parameterList.exists(SharedMetadataParameter.SELECTION_VALIDATE_AUTOCORRECT.getName()))
            {
                // Auto-correcting validation runs only when the flag is present and true and the
                // info object is a characteristic; otherwise the parsed string is returned
                // unvalidated.
                if (parameterList.getBooleanValue(SharedMetadataParameter.SELECTION_VALIDATE_AUTOCORRECT.getName()))
                {
                    // validate syntax with auto-correction
                    if (infoObject instanceof ICharacteristic)
                    {
                        component.validate(((ICharacteristic) infoObject).getSelectionStateCapabilities(), false, true);
                    }
                }
            }
            return component;
        }
        if (parameterList.exists(SharedMetadataParameter.SINGLE_MEMBER_SELECTION.getName()))
        {
            return getSingleMemberSelection(infoObject, parameterList.getParameter(SharedMetadataParameter.SINGLE_MEMBER_SELECTION.getName()));
        }
        if (parameterList.exists(SharedMetadataParameter.INTERVAL_SELECTION.getName()))
        {
            IParameter intervalParameter = parameterList.getParameter(SharedMetadataParameter.INTERVAL_SELECTION.getName());
            // An interval without children falls through to the range checks instead of returning.
            if (intervalParameter.hasChildren())
            {
                ParameterEnumeration paramEnum = intervalParameter.getChildList().getParameters();
                IInfoObjectMember low = null;
                IInfoObjectMember high = null;
                while (paramEnum.hasMoreElements())
                {
                    IParameter element = paramEnum.nextElement();
                    if (SharedMetadataParameter.INTERVAL_SELECTION_LOW_MEMBER.getName().equalsIgnoreCase(element.getName()) && element.hasChildren())
                    {
                        ParameterEnumeration childEnum = element.getChildList().getParameters();
                        // Within a low or high element the first child that resolves to a member
                        // is used; later children are ignored.
                        while (low == null && childEnum.hasMoreElements())
                        {
                            low = getInfoObjectMember(infoObject, childEnum.nextElement());
                        }

                    }
                    else if (SharedMetadataParameter.INTERVAL_SELECTION_HIGH_MEMBER.getName().equalsIgnoreCase(element.getName()) && element.hasChildren())
                    {
                        ParameterEnumeration childEnum = element.getChildList().getParameters();
                        while (high == null && childEnum.hasMoreElements())
                        {
                            high = getInfoObjectMember(infoObject, childEnum.nextElement());
                        }

                    }
                }
                // Both ends must resolve; if either is missing the interval yields null.
                if (low != null && high != null)
                {
                    IInterval interval = (IInterval) infoObject.createSelectionComponent(Selection.ComponentType.INTERVAL);
                    interval.setLow(low);
                    interval.setHigh(high);
                    return interval;
                }
                return null;
            }
        }
        if (parameterList.exists(SharedMetadataParameter.RANGE_SELECTION.getName()))
        {
            return getRangeSelection(infoObject, parameterList.getParameter(SharedMetadataParameter.RANGE_SELECTION.getName()));
        }
        if (parameterList.exists(SharedMetadataParameter.RANGE_SELECTION_OPERATOR.getName()))
        {
            // An operator directly in the list, with no RANGE_SELECTION wrapper, is read as a
            // range on this same list.
            return getRangeSelection(infoObject, parameterList);
        }
        return null;
    }

    static ISingleMember getSingleMemberSelection(IInfoObject infoObject, IParameter parameter)
    {
        // The parameter must be named SINGLE_MEMBER_SELECTION and have children; the first child
        // that resolves to a member wins.
        if (SharedMetadataParameter.SINGLE_MEMBER_SELECTION.getName().equalsIgnoreCase(parameter.getName()) && parameter.hasChildren())
        {
            ParameterEnumeration childEnum = parameter.getChildList().getParameters();
            IInfoObjectMember member = null;
            while (member == null && childEnum.hasMoreElements())
            {
                member = getInfoObjectMember(infoObject, childEnum.nextElement());
            }
            if (member != null)
            {
                // Without any resolvable child no component is created and null is returned.
                ISingleMember singleMember = (ISingleMember) infoObject.createSelectionComponent(Selection.ComponentType.SINGLE_MEMBER);
                singleMember.set(member);
                return singleMember;
            }
        }
        return null;
    }

    static IComponent getRangeSelection(IInfoObject infoObject, IParameter parameter)
    {
        // Unwraps a RANGE_SELECTION parameter and reads its children as a range; any other
        // parameter gives null.
        if (SharedMetadataParameter.RANGE_SELECTION.getName().equalsIgnoreCase(parameter.getName()) && parameter.hasChildren())
        {
            return getRangeSelection(infoObject, parameter.getChildList());
        }
        return null;
    }

    static IComponent getRangeSelection(IInfoObject infoObject, IParameterList parameterList)
    {
        ParameterEnumeration childEnum = parameterList.getParameters();
        // The sign defaults to INCLUDING when no RANGE_SELECTION_SIGN is given.
        Selection.RangeSign sign = Selection.RangeSign.INCLUDING;
        IParameter operatorParameter = null;
        while (childEnum.hasMoreElements())
        {
            IParameter child = childEnum.nextElement();

            if (SharedMetadataParameter.RANGE_SELECTION_SIGN.getName().equalsIgnoreCase(child.getName()))
            {
                // A sign value that RangeSign.get cannot map makes the range null through the
                // check below.
                sign = Selection.RangeSign.get(child.getValue());
            }
            else
                if (SharedMetadataParameter.RANGE_SELECTION_OPERATOR.getName().equalsIgnoreCase(child.getName()))
                {
                    // If several operator parameters appear, the last one is used.
                    operatorParameter = child;

                }
        }
        if (sign != null && operatorParameter != null)
        {
            if (operatorParameter.hasChildren())
            {
                Selection.RangeOperator operator = null;

                IInfoObjectMember low = null;
                IInfoObjectMember high = null;

                childEnum = operatorParameter.getChildList().getParameters();

                while (childEnum.hasMoreElements())
                {
                    IParameter child = childEnum.nextElement();
                    // Operator children without children of their own are ignored.
                    if (child.hasChildren())
                    {
                        if (SharedMetadataParameter.EQUAL_SELECTION.getName().equalsIgnoreCase(child.getName()))
                        {
                            operator = Selection.RangeOperator.EQUAL;
                            // Every single-value operator stores its member as low. If several
                            // operator children appear, the last recognised one sets the operator
                            // and overwrites low.
                            low = getInfoObjectMember(infoObject, child.getChildList());

                        }
                        else
                            if (SharedMetadataParameter.GREATER_EQUAL_SELECTION.getName().equalsIgnoreCase(child.getName()))
                            {
                                operator = Selection.RangeOperator.GREATER_EQUAL;
                                low = getInfoObjectMember(infoObject, child.getChildList());
                            }
                            else
                                if (SharedMetadataParameter.GREATER_THAN_SELECTION.getName().equalsIgnoreCase(child.getName()))
                                {
                                    operator = Selection.RangeOperator.GREATER_THAN;
                                    low = getInfoObjectMember(infoObject, child.getChildList());
                                }
                                else
                                    if (SharedMetadataParameter.LESS_EQUAL_SELECTION.getName().equalsIgnoreCase(child.getName()))
                                    {
                                        operator = Selection.RangeOperator.LESS_EQUAL;
                                        low = getInfoObjectMember(infoObject, child.getChildList());
                                    }
                                    else
                                        if (SharedMetadataParameter.LESS_THAN_SELECTION.getName().equalsIgnoreCase(child.getName()))
                                        {
                                            operator = Selection.RangeOperator.LESS_THAN;
                                            low = getInfoObjectMember(infoObject, child.getChildList());
                                        }
                                        else
                                            if (SharedMetadataParameter.PATTERN_SELECTION.getName().equalsIgnoreCase(child.getName()))
                                            {
                                                operator = Selection.RangeOperator.CONTAINS_PATTERN;
                                                low = getInfoObjectMember(infoObject, child.getChildList());
                                            }
                                            else
                                                if (SharedMetadataParameter.INTERVAL_SELECTION.getName().equalsIgnoreCase(child.getName()))
                                                {
                                                    // BETWEEN reads low and high from the interval's low
                                                    // and high elements; each takes the first child that
                                                    // resolves to a member.
                                                    operator = Selection.RangeOperator.BETWEEN;
                                                    ParameterEnumeration paramEnum = child.getChildList().getParameters();
                                                    while (paramEnum.hasMoreElements())
                                                    {
                                                        IParameter element = paramEnum.nextElement();
                                                        if (SharedMetadataParameter.INTERVAL_SELECTION_LOW_MEMBER.getName().equalsIgnoreCase(element.getName()) && element.hasChildren())
                                                        {
                                                            low = getInfoObjectMember(infoObject, element.getChildList());
                                                        }
                                                        else
                                                            if (SharedMetadataParameter.INTERVAL_SELECTION_HIGH_MEMBER.getName().equalsIgnoreCase(element.getName())
                                                                    && element.hasChildren())
                                                            {
                                                                high = getInfoObjectMember(infoObject, element.getChildList());
                                                            }
                                                    }

                                                }
                    }
                }

                // An including EQUAL range is returned as a single-member component rather than a
                // range, so it matches what SINGLE_MEMBER_SELECTION produces.
                if (operator == Selection.RangeOperator.EQUAL && sign == Selection.RangeSign.INCLUDING)
                {
                    ISingleMember singleMember = (ISingleMember) infoObject.createSelectionComponent(Selection.ComponentType.SINGLE_MEMBER);
                    singleMember.set(low);
                    return singleMember;
                }
                else
                {
                    // Every other case becomes a range carrying sign, operator and low.
                    IRange range = (IRange) infoObject.createSelectionComponent(Selection.ComponentType.RANGE);
                    range.setSign(sign);
                    range.setOperator(operator);
                    range.setLow(low);
                    // Only BETWEEN sets a high member; the single-value operators leave it unset.
                    if (operator.equals(Selection.RangeOperator.BETWEEN))
                    {
                        range.setHigh(high);
                    }
                    return range;
                }

            }
        }
        return null;
    }

    static IInfoObjectMember getInfoObjectMember(IInfoObject infoObject, IParameter parameter)
    {
        // Dispatches on the parameter name. MEMBER_NAME, MEMBERS_EXIT and SINGLE_MEMBER_EXIT pass
        // their value to the matching lookup on the info object. LITERAL_MEMBER, HIERARCHY_NODE
        // and ATTRIBUTE_MEMBER_SELECTION read their child lists. Any other name yields null.
        if (SharedMetadataParameter.MEMBER_NAME.getName().equalsIgnoreCase(parameter.getName()))
        {
            return infoObject.getMember(parameter.getValue());
        }
        else
            if (SharedMetadataParameter.MEMBERS_EXIT.getName().equalsIgnoreCase(parameter.getName()))
            {
                return infoObject.getMembersExit(parameter.getValue());
            }
            else if (SharedMetadataParameter.SINGLE_MEMBER_EXIT.getName().equalsIgnoreCase(parameter.getName()))
            {
                return infoObject.getSingleMemberExit(parameter.getValue());
            }
            else
            {
                // A literal is given as a value plus the presentation it is written in.
                if (SharedMetadataParameter.LITERAL_MEMBER.getName().equalsIgnoreCase(parameter.getName()) && parameter.hasChildren())
                {
                    IParameterList literalChildren = parameter.getChildList();
                    String literal = literalChildren.getValueWithDefault(SharedMetadataParameter.LITERAL.getName(), "");
                    // The requested presentation is matched against the info object's own
                    // presentations; with no usable match the literal is not used and the method
                    // goes on to the checks below.
                    Presentation presentation = Presentation.searchForBestMatch(
                            infoObject.getPresentations().unmodifiableList(),
                            Presentation.get(literalChildren.getValueWithDefault(SharedMetadataParameter.MEMBER_PRESENTATION.getName(), "")));

                    if (literal != null && presentation != null)
                    {
                        // An existing member with this literal in that presentation is preferred;
                        // otherwise a literal member holding the value is created.
                        IInfoObjectMember member = infoObject.getMember(literal, presentation);
                        if (member != null)
                        {
                            return member; 
                        }
                        else
                        {
                            ILiteralMember litMember = infoObject.createPresentationLiteralMember();
                            litMember.setValue(presentation, literal);
                            return litMember;
                        }
                   
                    }
                }

                if (SharedMetadataParameter.HIERARCHY_NODE.getName().equalsIgnoreCase(parameter.getName()))
                {

                    if (infoObject instanceof ICharacteristic)
                    {
                        ICharacteristic characteristic = (ICharacteristic) infoObject;

                        // Hierarchy nodes resolve only on a characteristic with an assigned
                        // hierarchy; in every other case the result is null.
                        if (!characteristic.isHierarchyAssigned())
                        {
                            return null;
                        }

                        if (SharedMetadataParameter.HIERARCHY_NODE.getName().equalsIgnoreCase(parameter.getName()) && parameter.hasChildren())
                        {
                            IParameterList nodeChildren = parameter.getChildList();

                            String infoObjectName = nodeChildren.getValueWithDefault(SharedMetadataParameter.INFO_OBJECT.getName(), "");
                            String memberName = nodeChildren.getValueWithDefault(SharedMetadataParameter.MEMBER_NAME.getName(), "");

                            if (infoObjectName == null)
                            {
                                return infoObject.getMember(memberName);
                            }
                            else
                            {
                                // The INFO_OBJECT child names the node type within the assigned
                                // hierarchy; an unknown node type gives null.
                                INodeType nodeType = characteristic.getHierarchy().getNodeType(infoObjectName);
                                if (nodeType == null)
                                    return null;
                                return nodeType.getMember(memberName);
                            }
                        }

                    }

                    return null;
                }

                // An attribute member is resolved on the named attribute of the info object, so
                // the info object must be an attribute container.
                if (SharedMetadataParameter.ATTRIBUTE_MEMBER_SELECTION.getName().equalsIgnoreCase(parameter.getName()) && parameter.hasChildren()
                        && infoObject instanceof IAttributeContainer)
                {
                    IParameterList children = parameter.getChildList();

                    String infoObjectName = children.getValueWithDefault(SharedMetadataParameter.INFO_OBJECT.getName(), "");
                    if (infoObjectName != null)
                    {
                        if (children.exists(SharedMetadataParameter.ATTRIBUTE_MEMBER.getName()))
                        {
                            IAttribute attribute = ((IAttributeContainer) infoObject).getAttribute(infoObjectName);
                            IParameter memberParameter = children.getParameter(SharedMetadataParameter.ATTRIBUTE_MEMBER.getName());
                            // The ATTRIBUTE_MEMBER parameter is read recursively against the
                            // attribute, so it can hold any of the member forms handled here.
                            return getInfoObjectMember(attribute, memberParameter);
                        }
                    }

                }
            }
        // Reached for unknown names and for recognised forms whose details did not resolve.
        return null;
    }

    static IInfoObjectMember getInfoObjectMember(IInfoObject infoObject, IParameterList parameterList)
    {
        ParameterEnumeration childEnum = parameterList.getParameters();
        IInfoObjectMember member = null;
        // Returns the first child that resolves to a member, or null when none does or the list is
        // empty.
        while (member == null && childEnum.hasMoreElements())
        {
            member = getInfoObjectMember(infoObject, childEnum.nextElement());
        }
        return member;
    }

    // =======================================================================

    // ADD_SELECTION_STATE
    public ICommandParameterList addRange(IRange range)
    {
        // ADD_SELECTION_STATE with one range; processing appends it to the characteristic's
        // current selection.
        Command command = new Command(SharedMetadataCommands.ADD_SELECTION_STATE.getName());
        return createRangeCommand(range, command);
    }

    // SET_SELECTION_STATE
    public ICommandParameterList setRange(IRange range)
    {
        // SET_SELECTION_STATE with one range; processing replaces the characteristic's selection
        // with it.
        Command command = new Command(SharedMetadataCommands.SET_SELECTION_STATE.getName());
        return createRangeCommand(range, command);
    }

    private ICommandParameterList createRangeCommand(IRange range, Command command)
    {
        // Builds the same characteristic and selection tree as the member commands, with a
        // RANGE_SELECTION under SELECTION, and uses the range's info object name as the
        // characteristic.
        IParameter characteristicsSelections = ParameterFactory.createParameter(SharedMetadataParameter.CHARACTERISTICS_SELECTIONS.getName());
        command.set(characteristicsSelections);
        IParameterList characteristicSelectionsList = ParameterFactory.createParameterList();
        characteristicsSelections.setChildList(characteristicSelectionsList);

        IParameter characteristicSelections = ParameterFactory.createParameter(SharedMetadataParameter.CHARACTERISTIC_SELECTIONS.getName());
        characteristicSelectionsList.set(characteristicSelections);
        IParameterList characteristicSelectionsChildren = ParameterFactory.createParameterList();
        characteristicSelections.setChildList(characteristicSelectionsChildren);
        characteristicSelectionsChildren.set(SharedMetadataParameter.CHARACTERISTIC.getName(), range.getInfoObject().getName());
        IParameter selections = ParameterFactory.createParameter(SharedMetadataParameter.SELECTIONS.getName());
        characteristicSelectionsChildren.set(selections);
        IParameterList selectionsList = ParameterFactory.createParameterList();
        selections.setChildList(selectionsList);
        IParameter selection = ParameterFactory.createParameter(SharedMetadataParameter.SELECTION.getName());
        selectionsList.set(selection);
        IParameterList selectionComponents = ParameterFactory.createParameterList();
        selection.setChildList(selectionComponents);
        selection.setValue(SharedMetadataParameter.SELECTION.getName());

        IParameter rangeSelection = ParameterFactory.createParameter(SharedMetadataParameter.RANGE_SELECTION.getName());
        selectionComponents.set(rangeSelection);
        IParameterList rangeComponents = ParameterFactory.createParameterList();
        rangeSelection.setChildList(rangeComponents);

        // Any sign other than INCLUDING is written as the excluding value.
        if (range.getSign() == Selection.RangeSign.INCLUDING)
        {
            rangeComponents.set(SharedMetadataParameter.RANGE_SELECTION_SIGN.getName(), SharedMetadataParameter.RANGE_SELECTION_SIGN_Value.F4_INCLUDING.getName());
        }
        else
        {
            rangeComponents.set(SharedMetadataParameter.RANGE_SELECTION_SIGN.getName(), SharedMetadataParameter.RANGE_SELECTION_SIGN_Value.F4_EXCLUDING.getName());
        }
        IParameter rangeSelectionOperator = ParameterFactory.createParameter(SharedMetadataParameter.RANGE_SELECTION_OPERATOR.getName());
        rangeComponents.set(rangeSelectionOperator);
        IParameterList rangeSelectionOperatorComponents = ParameterFactory.createParameterList();
        rangeSelectionOperator.setChildList(rangeSelectionOperatorComponents);

        Selection.RangeOperator operator = range.getOperator();
        // Only EQUAL ranges can be encoded; any other operator throws
        // UnsupportedOperationException.
        if (operator == Selection.RangeOperator.EQUAL)
        {
            rangeSelectionOperator.setValue(SharedMetadataParameter.EQUAL_SELECTION.getName());
            IParameter equalOperator = ParameterFactory.createParameter(SharedMetadataParameter.EQUAL_SELECTION.getName());
            rangeSelectionOperatorComponents.set(equalOperator);
            IParameterList equalOperatorComponents = ParameterFactory.createParameterList();
            equalOperator.setChildList(equalOperatorComponents);
            equalOperator.setValue(SharedMetadataParameter.MEMBER_NAME.getName());
            IParameter memberName = ParameterFactory.createParameter(SharedMetadataParameter.MEMBER_NAME.getName());
            equalOperatorComponents.set(memberName);
            // The low member's name is written under EQUAL_SELECTION > MEMBER_NAME. On processing,
            // an including EQUAL comes back as a single-member selection.
            memberName.setValue(range.getLow().getName());

            return command;
        }
        else
            throw new UnsupportedOperationException();
        // TODO (all Operators)

    }

    /**
     * @see ISelectionStateCommandFactory#createSetSelectionStateCommand(ICharacteristic,
     *      IComponentList)
     */
    public final ICommandParameterList createSetSelectionStateCommand(final ICharacteristic characteristic, final IComponentList componentList)
    {
        // Encodes the component list as its input string instead of as individual components. On
        // processing, the string is parsed again into a component list for the characteristic.
        Command command = new Command(SharedMetadataCommands.SET_SELECTION_STATE.getName());
        IParameter characteristicsSelections = ParameterFactory.createParameter(SharedMetadataParameter.CHARACTERISTICS_SELECTIONS.getName());
        command.set(characteristicsSelections);
        IParameterList characteristicSelectionsList = ParameterFactory.createParameterList();
        characteristicsSelections.setChildList(characteristicSelectionsList);

        IParameter characteristicSelections = ParameterFactory.createParameter(SharedMetadataParameter.CHARACTERISTIC_SELECTIONS.getName());
        // The entry is stored at index 1 rather than 0; the handler enumerates children rather
        // than reading fixed indices.
        characteristicSelectionsList.set(characteristicSelections, 1);
        IParameterList characteristicSelectionsChildren = ParameterFactory.createParameterList();
        characteristicSelections.setChildList(characteristicSelectionsChildren);
        characteristicSelectionsChildren.set(SharedMetadataParameter.CHARACTERISTIC.getName(), characteristic.getName());
        IParameter selections = ParameterFactory.createParameter(SharedMetadataParameter.SELECTIONS.getName());
        characteristicSelectionsChildren.set(selections);
        IParameterList selectionsList = ParameterFactory.createParameterList();
        selections.setChildList(selectionsList);
        IParameter selection = ParameterFactory.createParameter(SharedMetadataParameter.SELECTION.getName());
        selection.setValue(SharedMetadataParameter.SELECTION_INPUT_STRING.getName());
        // The selection entry also uses index 1, and its value names the input-string form it
        // holds.
        selectionsList.set(selection, 1);

        IParameterList selectionChilds = ParameterFactory.createParameterList();
        selection.setChildList(selectionChilds);

        IParameter selectionInputString = ParameterFactory.createParameter(SharedMetadataParameter.SELECTION_INPUT_STRING.getName());
        // No SELECTION_VALIDATE_AUTOCORRECT flag is added, so processing does not validate the
        // parsed string.
        selectionInputString.setValue(componentList.getInputString());
        selectionChilds.set(selectionInputString);

        // An empty TARGET_DATA_PROVIDER_REF_LIST parameter is attached at the top level; the
        // handlers here do not read it.
        IParameter targetDataProviderRefListParam = ParameterFactory.createParameter(SharedMetadataParameter.TARGET_DATA_PROVIDER_REF_LIST.getName());
        command.set(targetDataProviderRefListParam);

        return command;

    }

    public String getName()
    {
        // The processor reports no name.
        return null;
    }

}
