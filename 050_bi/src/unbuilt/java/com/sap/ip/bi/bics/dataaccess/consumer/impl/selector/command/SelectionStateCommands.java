/*
 * Converts between the selection states held by one selector and command parameter trees, in both
 * directions. The public builder methods create commands whose tree nests
 * CHARACTERISTICS_SELECTIONS, then CHARACTERISTIC_SELECTIONS (a CHARACTERISTIC name plus
 * SELECTIONS), then SELECTION, then one component entry such as a single member, range or input
 * string. processCommand does the reverse: it picks a private handler by command type, and each
 * handler resolves characteristics by name through the selector's selectable characteristics and
 * then changes their selection states. The static helpers getSelections, getSelection,
 * getRangeSelection and getInfoObjectMember parse the component and member levels of such trees,
 * and getSelectionFromBindingType also uses them for binding-driven updates. The only shared state
 * is the selector passed to the constructor.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.command;

import com.sap.ip.bi.base.application.base.IModifiableList;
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
 * Acts both as a factory that builds selection-state commands and as the processor that executes
 * them, so the parameter names written by the builders must match the ones the handlers read.
 */
public class SelectionStateCommands implements ISelectionStateCommandFactory, ICommandProcessor {
   /**
    * Selector whose cartesian product and selectable characteristics every command handler reads
    * and changes; it is assigned once, in the constructor.
    */
   ISelector selectionObject;

   public SelectionStateCommands(ISelector selectionObject) {
      this.selectionObject = selectionObject;
   }

   @Override
   public ICommandResult processCommand(final ICommandParameterList command) {
      // Command types are compared case-insensitively against each known name, and the first
      // matching branch returns its handler's result.
      String name = command.getCommandType();
      // SET and ADD share one handler: the flag is true for SET, which empties an existing
      // characteristic entry before filling it, and false for ADD, which appends to it.
      if (SharedMetadataCommands.SET_SELECTION_STATE.getName().equalsIgnoreCase(name)) {
         return setSelectionState(command, true);
      }
      if (SharedMetadataCommands.ADD_SELECTION_STATE.getName().equalsIgnoreCase(name)) {
         return setSelectionState(command, false);
      }
      if (SharedMetadataCommands.SET_SELECTION_STATE_SIMPLE.getName().equalsIgnoreCase(name)) {
         return setSelectionStateSimple(command);
      }
      if (SharedMetadataCommands.SET_SELECTION_STATE_BY_BINDING.getName().equalsIgnoreCase(name)) {
         return setSelectionStateByBinding(command);
      }
      if (SharedMetadataCommands.SET_SELECTION_STATE_BY_FILTER.getName().equalsIgnoreCase(name)) {
      }
      if (SharedMetadataCommands.CLEAR_SELECTION_STATE.getName().equalsIgnoreCase(name)) {
         return clearSelectionState(command);
      }
      if (SharedMetadataCommands.CLEAR_SELECTION_STATES.getName().equalsIgnoreCase(name)) {
         return clearSelectionStates(command);
      }
      if (SharedMetadataCommands.CLEAR_ALL_SELECTION_STATES.getName().equalsIgnoreCase(name)) {
         return clearAllSelectionStates();
      }
      // A command type matching none of the names leaves every selection untouched and reports
      // NOT_PROCESSED.
      return CommandFactory.createCommandResult(ICommandResult.NOT_PROCESSED);
   }

   @Override
   public ICommandParameterList setSelectionState(ICharacteristicMember member) {
      Command command;
      command = new Command(SharedMetadataCommands.SET_SELECTION_STATE.getName());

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
      // Hierarchy-node members are written as a HIERARCHY_NODE entry carrying the node type name
      // as INFO_OBJECT, because getInfoObjectMember needs that name to find the node type in the
      // characteristic's hierarchy. Other members are written as a plain MEMBER_NAME, which
      // infoObject.getMember resolves.
      if (member.getType().isNode()) {
         IParameter nodeNode = ParameterFactory.createParameter(SharedMetadataParameter.HIERARCHY_NODE.getName());
         IParameterList node = ParameterFactory.createParameterList();
         nodeNode.setChildList(node);
         node.set(SharedMetadataParameter.INFO_OBJECT.getName(), member.getNode().getNodeType().getName());
         node.set(SharedMetadataParameter.MEMBER_NAME.getName(), member.getName());
         singleMemberComponents.set(nodeNode);
      }
      else {
         singleMemberComponents.set(SharedMetadataParameter.MEMBER_NAME.getName(), member.getName());
      }
      return command;
   }

   @Override
   public ICommandParameterList setSelectionState(ICharacteristicMember[] member) {
      Command command;
      command = new Command(SharedMetadataCommands.SET_SELECTION_STATE.getName());

      IParameter characteristicsSelections = ParameterFactory.createParameter(SharedMetadataParameter.CHARACTERISTICS_SELECTIONS.getName());
      command.set(characteristicsSelections);
      IParameterList characteristicSelectionsList = ParameterFactory.createParameterList();
      characteristicsSelections.setChildList(characteristicSelectionsList);
      int index = 0;
      int memberSize = member.length;
      // Records characteristics that already have an entry, so that a later member of the same
      // characteristic is skipped at the outer level instead of creating a second entry.
      Set processedCharacteristics = new HashSet();
      for (int startIndex = 0; startIndex < memberSize; startIndex++) {
         ICharacteristic characteristic = member[startIndex].getCharacteristic();
         if (processedCharacteristics.contains(characteristic)) {
            continue;
         }
         processedCharacteristics.add(characteristic);
         IParameter characteristicSelections = ParameterFactory.createParameter(SharedMetadataParameter.CHARACTERISTIC_SELECTIONS.getName());
         // Explicit indices keep each characteristic entry distinct in the list, numbered from 0
         // in order of first appearance.
         characteristicSelectionsList.set(characteristicSelections, index++);
         IParameterList characteristicSelectionsChildren = ParameterFactory.createParameterList();
         characteristicSelections.setChildList(characteristicSelectionsChildren);
         characteristicSelectionsChildren.set(SharedMetadataParameter.CHARACTERISTIC.getName(), characteristic.getName());
         IParameter selections = ParameterFactory.createParameter(SharedMetadataParameter.SELECTIONS.getName());
         characteristicSelectionsChildren.set(selections);
         IParameterList selectionsList = ParameterFactory.createParameterList();
         selections.setChildList(selectionsList);
         int selectionIndex = 0;
         // The scan starts at the current position because this is the characteristic's first
         // occurrence. It collects this member and every later member whose characteristic is the
         // same object, compared by reference.
         for (int i = startIndex; i < memberSize; i++) {
            if (member[i].getCharacteristic() != characteristic) {
               continue;
            }
            IParameter selection = ParameterFactory.createParameter(SharedMetadataParameter.SELECTION.getName());
            // selectionIndex restarts at 0 for each characteristic, so its selections are numbered
            // 0, 1, ... in array order.
            selectionsList.set(selection, selectionIndex++);
            IParameterList selectionComponents = ParameterFactory.createParameterList();
            selection.setChildList(selectionComponents);
            IParameter singleMember = ParameterFactory.createParameter(SharedMetadataParameter.SINGLE_MEMBER_SELECTION.getName());
            selectionComponents.set(singleMember);
            IParameterList singleMemberComponents = ParameterFactory.createParameterList();
            singleMember.setChildList(singleMemberComponents);
            if (member[i].getType().isNode()) {
               IParameter nodeNode = ParameterFactory.createParameter(SharedMetadataParameter.HIERARCHY_NODE.getName());
               IParameterList node = ParameterFactory.createParameterList();
               nodeNode.setChildList(node);
               node.set(SharedMetadataParameter.INFO_OBJECT.getName(), member[i].getNode().getNodeType().getName());
               node.set(SharedMetadataParameter.MEMBER_NAME.getName(), member[i].getName());
               singleMemberComponents.set(nodeNode);
            }
            else {
               singleMemberComponents.set(SharedMetadataParameter.MEMBER_NAME.getName(), member[i].getName());
            }
         }
      }
      return command;
   }

   @Override
   public ICommandParameterList clearSelectionState() {
      // Carries no parameters; clearAllSelectionStates handles this type by emptying every list in
      // the selector's cartesian product.
      Command command = new Command(SharedMetadataCommands.CLEAR_ALL_SELECTION_STATES.getName());
      return command;
   }

   /**
    * Empties the contents of each component list in the selector's cartesian product but keeps the
    * lists in the product. It reports PROCESSED even if nothing was there to clear.
    */
   private ICommandResult clearAllSelectionStates() {
      // Only the contents of each list are cleared during the loop, so iterating with the
      // unmodifiable iterator does not change the product's own collection while it is being
      // walked.
      Iterator it = selectionObject.getSelectionState().getCartesianProduct().getComponents().unmodifiableIterator();
      while (it.hasNext()) {
         // Each entry of the cartesian product is cast to IComponentList, so every entry must be
         // one.
         IComponentList nextComponent = (IComponentList) it.next();
         nextComponent.getComponents().clear();
      }
      return CommandFactory.createCommandResult(ICommandResult.PROCESSED);
   }

   @Override
   public ICommandParameterList clearSelectionState(final ICharacteristic characteristic) {
      // Holds only the characteristic name; clearSelectionState(command) looks that name up again
      // when the command is executed.
      Command command = new Command(SharedMetadataCommands.CLEAR_SELECTION_STATE.getName());
      command.set(SharedMetadataParameter.CHARACTERISTIC.getName(), characteristic.getName());
      return command;
   }

   private ICommandResult clearSelectionState(final ICommandParameterList command) {
      // A missing CHARACTERISTIC parameter defaults to the empty string, which the length check
      // turns into NOT_PROCESSED.
      String characteristicName = command.getValueWithDefault(SharedMetadataParameter.CHARACTERISTIC.getName(), "");
      if (characteristicName.length() != 0) {
         ICharacteristic characteristic = (ICharacteristic) selectionObject.getSelectableCharacteristicsExt().get(characteristicName);
         // Names that do not resolve to a selectable characteristic also give NOT_PROCESSED, and
         // no selection is changed.
         if (characteristic != null) {
            // Clears the list returned by the characteristic's own getSelectionState rather than
            // looking up a cartesian product entry by name.
            characteristic.getSelectionState().getComponents().clear();
            return CommandFactory.createCommandResult(ICommandResult.PROCESSED);
         }
      }
      return CommandFactory.createCommandResult(ICommandResult.NOT_PROCESSED);
   }

   @Override
   public ICommandParameterList clearSelectionState(final Collection characteristics) {
      Command command = new Command(SharedMetadataCommands.CLEAR_SELECTION_STATES.getName());

      IParameter characteristicList = ParameterFactory.createParameter(SharedMetadataParameter.CHARACTERISTIC_LIST.getName());
      IParameterList characteristicParameterList = ParameterFactory.createParameterList();
      characteristicList.setChildList(characteristicParameterList);

      Iterator it = characteristics.iterator();
      int index = 0;
      while (it.hasNext()) {
         ICharacteristic characteristic = (ICharacteristic) it.next();
         // The index written here is what getIndices returns in clearSelectionStates, so each name
         // is read back under its own slot.
         characteristicParameterList.set(SharedMetadataParameter.CHARACTERISTIC.getName(), characteristic.getName(), index++);
      }
      command.set(characteristicList);
      return command;
   }

   @Override
   public String getName() {
      return null;
   }

   /**
    * Clears each characteristic named in the indexed CHARACTERISTIC_LIST. Blank or unknown names
    * are skipped without stopping the loop, and the result is PROCESSED if at least one
    * characteristic was cleared.
    */
   private ICommandResult clearSelectionStates(final ICommandParameterList command) {
      boolean processed = false;

      if (command.exists(SharedMetadataParameter.CHARACTERISTIC_LIST.getName())) {
         IParameter characteristicList = command.getParameter(SharedMetadataParameter.CHARACTERISTIC_LIST.getName());
         if (characteristicList.hasChildren()) {
            IParameterList characteristicParameterList = characteristicList.getChildList();
            // getIndices gives the indices under which CHARACTERISTIC entries were stored, so
            // every name in the list is visited, even one that follows a blank slot.
            int[] indices = characteristicParameterList.getIndices(SharedMetadataParameter.CHARACTERISTIC.getName());
            for (int indice : indices) {
               String characteristicName = characteristicParameterList.getValueWithDefault(SharedMetadataParameter.CHARACTERISTIC.getName(), indice, "");
               if (characteristicName.length() != 0) {
                  ICharacteristic characteristic = (ICharacteristic) selectionObject.getSelectableCharacteristicsExt().get(characteristicName);
                  if (characteristic != null) {
                     characteristic.getSelectionState().getComponents().clear();
                     processed = true;
                  }
               }
            }
         }
      }
      if (processed) {
         return CommandFactory.createCommandResult(ICommandResult.PROCESSED);
      }
      return CommandFactory.createCommandResult(ICommandResult.NOT_PROCESSED);
   }

   /**
    * Replaces one characteristic's selection with a single parsed component, where the selection
    * keys (input string, single member, interval or range) are looked up in the command itself
    * next to CHARACTERISTIC.
    */
   private ICommandResult setSelectionStateSimple(final ICommandParameterList command) {
      String charName;
      ICharacteristic characteristic;
      // Checks that the parameter exists before reading it with getValue, so that a command
      // without a CHARACTERISTIC ends here as NOT_PROCESSED.
      if (!command.exists(SharedMetadataParameter.CHARACTERISTIC.getName())) {
         return CommandFactory.createCommandResult(ICommandResult.NOT_PROCESSED);
      }
      charName = command.getValue(SharedMetadataParameter.CHARACTERISTIC.getName());
      characteristic = (ICharacteristic) selectionObject.getSelectableCharacteristicsExt().get(charName);
      // Characteristics that do not support a selection state are left alone, and the method
      // reports NOT_PROCESSED.
      if (characteristic != null && characteristic.supportsSelectionState()) {
         IComponent component = getSelection(characteristic, command);
         // The old components are cleared only after parsing has succeeded, so a command whose
         // selection cannot be parsed leaves the existing selection as it was.
         if (component != null) {
            IModifiableList components = characteristic.getSelectionState().getComponents();
            components.clear();
            // A CHARACTERISTIC_SELECTION component, such as the list getSelection builds from an
            // input string, has its contents added one by one so that the selection state is not
            // nested one level deeper.
            if (component.getType() == Selection.ComponentType.CHARACTERISTIC_SELECTION) {
               components.addAll(((IComponentList) component).getComponents());
            }
            else {
               components.add(component);
            }
            return CommandFactory.createCommandResult(ICommandResult.PROCESSED);
         }
      }
      return CommandFactory.createCommandResult(ICommandResult.NOT_PROCESSED);
   }

   /**
    * Same as the three-argument form, with autoCorrect set to true.
    */
   public static boolean getSelectionFromBindingType(IParameter bindingType, ICharacteristic characteristic) {
      return getSelectionFromBindingType(bindingType, characteristic, true);
   }

   /**
    * Sets a characteristic's selection from a binding parameter. When the parameter's value is
    * SELECTIONS (in any case), the selection is parsed from its child SELECTIONS tree. Otherwise
    * its processing context decides the source: a member variable, another characteristic, an
    * array of members, a component or an input string. It returns true when one of these sources
    * was applied, and false when the characteristic has no selection state or no branch matches.
    */
   public static boolean getSelectionFromBindingType(IParameter bindingType, ICharacteristic characteristic, boolean autoCorrect) {
      if (!characteristic.supportsSelectionState()) {
         return false;
      }
      // Do we have a selection parameter ?
      if (bindingType.getValueWithDefault("").equalsIgnoreCase(SharedMetadataParameter.SELECTIONS.getName())) {
         if (bindingType.hasChildren()) {
            IParameterList bindingTypeChildren = bindingType.getChildList();
            if (bindingTypeChildren.exists(SharedMetadataParameter.SELECTIONS.getName())) {
               // getSelections builds a separate list from the tree, and its content is then
               // copied into the characteristic's live selection state.
               IComponentList selection = getSelections(characteristic, bindingTypeChildren.getParameter(SharedMetadataParameter.SELECTIONS.getName()));
               IComponentList selectionState = characteristic.getSelectionState();
               selectionState.copyContent(selection);
               // If getSelectionState returns a different list after the copy, the copy is made
               // again into that list with !autoCorrect as the second argument. The same re-check
               // follows each copy in the branches below.
               if (selectionState != characteristic.getSelectionState()) {
                  selectionState = characteristic.getSelectionState();
                  selectionState.copyContent(selection, !autoCorrect);
               }
               return true;
            }
         }
      }
      else {
         Object context = bindingType.getProcessingContext();
         if (context != null) {
            // An IProcessorVariable context is handled only when its type is INFO_OBJECT_MEMBER.
            // Any other variable type skips the remaining instanceof checks and ends with false.
            if (context instanceof IProcessorVariable) {
               IProcessorVariable variable = (IProcessorVariable) context;
               if (variable.getVariableType() == Variable.Type.INFO_OBJECT_MEMBER) {
                  // For INFO_OBJECT_MEMBER variables, the wrapped variable is cast to
                  // ICharacteristicMemberVariable so that its selection can be copied.
                  ICharacteristicMemberVariable memberVariable = (ICharacteristicMemberVariable) variable.getVariable();
                  IComponentList selectionState = characteristic.getSelectionState();
                  selectionState.copyContent(memberVariable.getSelection());
                  if (selectionState != characteristic.getSelectionState()) {
                     selectionState = characteristic.getSelectionState();
                     selectionState.copyContent(memberVariable.getSelection(), !autoCorrect);
                  }
                  return true;
               }
            }
            else {
               if (context instanceof ICharacteristic) {
                  ICharacteristic sourceCharacteristic = (ICharacteristic) context;
                  IComponentList selectionState = characteristic.getSelectionState();
                  selectionState.copyContent(sourceCharacteristic.getSelectionState());
                  if (selectionState != characteristic.getSelectionState()) {
                     selectionState = characteristic.getSelectionState();
                     selectionState.copyContent(sourceCharacteristic.getSelectionState(), !autoCorrect);
                  }
                  return true;
               }
               else {
                  // A member array rebuilds the selection from each member's own selection. The
                  // target is cleared first, so it stays empty when no member yields a component,
                  // and the branch still returns true.
                  if (context instanceof IInfoObjectMember[]) {
                     IInfoObjectMember[] members = (IInfoObjectMember[]) context;
                     IComponentList charSelection = characteristic.getSelectionState();
                     charSelection.getComponents().clear();
                     IComponentList charSelectionHelper = null;
                     for (IInfoObjectMember member : members) {
                        IComponent sourceSelection = null;
                        // A structure member used for a characteristic that is not itself a
                        // structure contributes a component taken from the structure member's own
                        // selection. Any other member creates its selection directly.
                        if (member instanceof IStructureMember && !characteristic.isStructure()) {
                           IStructureMember structureMember = (IStructureMember) member;
                           if (structureMember.hasSelection()) {
                              ISelection selection = structureMember.getSelection();
                              Iterator selectionComponents = selection.getCartesianProduct().getComponents().iterator();
                              String baseName = characteristic.getBaseInfoObjectName();
                              while (selectionComponents.hasNext()) {
                                 IComponent currentComponent = (IComponent) selectionComponents.next();
                                 // A component whose info object name equals the characteristic's
                                 // name is chosen and ends the search. Otherwise the first
                                 // component with the same base info object name is kept as a
                                 // fallback. For example, with target C of base B and components
                                 // [P of base B, C], P is taken first and then replaced by C on
                                 // the exact match.
                                 if (currentComponent.getInfoObject().getName().equals(characteristic.getName())) {
                                    sourceSelection = currentComponent;
                                    break;
                                 }
                                 else {
                                    if (sourceSelection == null) {
                                       if (currentComponent.getInfoObject().getBaseInfoObjectName().equals(baseName)) {
                                          sourceSelection = currentComponent;
                                       }
                                    }
                                 }
                              }
                           }
                        }
                        else {
                           sourceSelection = member.createSelection();
                        }
                        if (sourceSelection != null) {
                           // The helper list is created by the first component found, so its type
                           // follows that component's info object rather than the target
                           // characteristic.
                           if (charSelectionHelper == null) {
                              charSelectionHelper = sourceSelection.getInfoObject().createSelectionComponentList();
                           }
                           charSelectionHelper.getComponents().add(sourceSelection);
                        }
                     }
                     // The collected components are copied only when there is at least one. The
                     // copy goes straight into the already-cleared selection state and passes
                     // !autoCorrect.
                     if (charSelectionHelper != null && charSelectionHelper.getComponents().size() > 0) {
                        charSelection.copyContent(charSelectionHelper, !autoCorrect);
                     }
                     return true;
                  }
                  else {
                     if (context instanceof IComponent) {
                        IComponentList selectionState = characteristic.getSelectionState();
                        selectionState.copyContent((IComponent) context);
                        // When the list has been replaced, the content copied into the old list,
                        // not the original context component, is copied into the current list with
                        // !autoCorrect.
                        if (selectionState != characteristic.getSelectionState()) {
                           characteristic.getSelectionState().copyContent(selectionState, !autoCorrect);
                        }
                        return true;
                     }
                     else {
                        if (context instanceof String) {
                           IComponentList selectionState = characteristic.getSelectionState();
                           // An input string is set on the selection state, and set again if
                           // getSelectionState now returns a different list. The result is then
                           // validated against the characteristic's selection capabilities, with
                           // autoCorrect passed to validate.
                           selectionState.setInputString((String) context);
                           if (selectionState != characteristic.getSelectionState()) {
                              selectionState = characteristic.getSelectionState();
                              selectionState.setInputString((String) context);
                           }
                           ISelectionCapabilities capabilities = characteristic.getSelectionStateCapabilities();
                           selectionState.validate(capabilities, true, autoCorrect);
                           return true;
                        }
                     }
                  }
               }
            }
         }
      }
      return false;
   }

   /**
    * Applies each SELECTION_BINDING child of SELECTION_BINDINGS to the characteristic it names.
    * Bindings without children, without a CHARACTERISTIC, with an unknown name or without a
    * SELECTION_BINDING_TYPE are skipped.
    */
   private ICommandResult setSelectionStateByBinding(final ICommandParameterList command) {
      if (!command.exists(SharedMetadataParameter.SELECTION_BINDINGS.getName())) {
         return CommandFactory.createCommandResult(ICommandResult.NOT_PROCESSED);
      }
      IParameter bindings = command.getParameter(SharedMetadataParameter.SELECTION_BINDINGS.getName());
      if (!bindings.hasChildren()) {
         return CommandFactory.createCommandResult(ICommandResult.NOT_PROCESSED);
      }
      ParameterEnumeration bindingEnum = bindings.getChildList().getParameters();
      boolean selectionsSet = false;
      while (bindingEnum.hasMoreElements()) {
         IParameter binding = bindingEnum.nextElement();
         // The name comparison ignores case, so child parameters with other names under
         // SELECTION_BINDINGS are passed over.
         if (SharedMetadataParameter.SELECTION_BINDING.getName().equalsIgnoreCase(binding.getName())) {
            if (binding.hasChildren()) {
               IParameterList bindingChildren = binding.getChildList();
               String characteristicName = bindingChildren.getValueWithDefault(SharedMetadataParameter.CHARACTERISTIC.getName(), "");
               if (characteristicName.length() > 0) {
                  ICharacteristic characteristic = (ICharacteristic) selectionObject.getSelectableCharacteristicsExt().get(characteristicName);
                  if (characteristic != null) {
                     if (bindingChildren.exists(SharedMetadataParameter.SELECTION_BINDING_TYPE.getName())) {
                        IParameter bindingType = bindingChildren.getParameter(SharedMetadataParameter.SELECTION_BINDING_TYPE.getName());
                        // The non-short-circuit |= always runs getSelectionFromBindingType, so
                        // every binding is applied even after an earlier one has succeeded. The
                        // result is PROCESSED if any binding returned true.
                        selectionsSet |= getSelectionFromBindingType(bindingType, characteristic, true);
                     }
                  }
               }
            }
         }
      }
      if (selectionsSet) {
         return CommandFactory.createCommandResult(ICommandResult.PROCESSED);
      }
      else {
         return CommandFactory.createCommandResult(ICommandResult.NOT_PROCESSED);
      }
   }

   /**
    * Writes parsed selections into the selector's cartesian product, whose entries are looked up
    * by characteristic name. With clearSelection true (SET), an existing entry is emptied and then
    * receives the parsed content. With false (ADD), the parsed list is appended to the existing
    * entry as one nested component. A characteristic without an entry gets the parsed list added
    * to the product.
    */
   private ICommandResult setSelectionState(final ICommandParameterList command, boolean clearSelection) {
      if (!command.exists(SharedMetadataParameter.CHARACTERISTICS_SELECTIONS.getName())) {
         return CommandFactory.createCommandResult(ICommandResult.NOT_PROCESSED);
      }
      IParameter charsSelections = command.getParameter(SharedMetadataParameter.CHARACTERISTICS_SELECTIONS.getName());
      if (!charsSelections.hasChildren()) {
         return CommandFactory.createCommandResult(ICommandResult.NOT_PROCESSED);
      }
      // All characteristic entries in one command work on this single product, so the entries take
      // effect in the order they appear in the command.
      ICartesianProduct cartProduct = selectionObject.getSelectionState().getCartesianProduct();
      IModifiableList cartProductComponents = cartProduct.getComponents();
      ParameterEnumeration charsSelectionsEnum = charsSelections.getChildList().getParameters();
      boolean change = false;
      while (charsSelectionsEnum.hasMoreElements()) {
         IParameter charSelections = charsSelectionsEnum.nextElement();
         if (SharedMetadataParameter.CHARACTERISTIC_SELECTIONS.getName().equalsIgnoreCase(charSelections.getName())) {
            if (charSelections.hasChildren()) {
               IParameterList charSelectionsList = charSelections.getChildList();
               String charName = charSelectionsList.getValueWithDefault(SharedMetadataParameter.CHARACTERISTIC.getName(), "");
               // Names that are blank or do not resolve, and characteristics without a selection
               // state, are skipped without affecting the others.
               ICharacteristic characteristic = (ICharacteristic) selectionObject.getSelectableCharacteristicsExt().get(charName);
               if (characteristic != null && characteristic.supportsSelectionState()) {
                  IComponentList currentSelection = (IComponentList) cartProductComponents.get(charName);
                  if (currentSelection != null) {
                     // Emptying counts as a change only when there was something to remove;
                     // emptying an already empty entry does not by itself make the command
                     // PROCESSED.
                     if (clearSelection && currentSelection.getComponents().size() > 0) {
                        currentSelection.getComponents().clear();
                        change = true;
                     }
                  }
                  if (charSelectionsList.exists(SharedMetadataParameter.SELECTIONS.getName())) {
                     IComponentList newSelection = getSelections(characteristic, charSelectionsList.getParameter(SharedMetadataParameter.SELECTIONS.getName()));
                     // Any SELECTIONS parameter marks the command as changed, even when it parses
                     // to an empty list.
                     change = true;
                     if (currentSelection != null) {
                        if (clearSelection) {
                           currentSelection.copyContent(newSelection);
                        }
                        else {
                           // In ADD mode the whole parsed list becomes one component of the
                           // existing entry instead of having its components merged into it. For
                           // example, existing [a] plus parsed [b] gives [a, [b]].
                           currentSelection.getComponents().add(newSelection);
                        }
                     }
                     else {
                        // A characteristic that has no entry in the product yet gets the parsed
                        // list as a new entry, for both SET and ADD.
                        cartProductComponents.add(newSelection);
                     }
                  }
               }
            }
         }
      }
      if (change) {
         return CommandFactory.createCommandResult(ICommandResult.PROCESSED);
      }
      else {
         return CommandFactory.createCommandResult(ICommandResult.NOT_PROCESSED);
      }
   }

   /**
    * Builds a new component list for the characteristic from every SELECTION child of the given
    * parameter. Children that do not parse are dropped, and a parameter without children yields an
    * empty list.
    */
   public static IComponentList getSelections(final ICharacteristic characteristic, IParameter selections) {
      IComponentList componentList = characteristic.createSelectionComponentList();
      IModifiableList components = componentList.getComponents();
      if (selections.hasChildren()) {
         ParameterEnumeration selectionsEnum = selections.getChildList().getParameters(SharedMetadataParameter.SELECTION.getName());
         while (selectionsEnum.hasMoreElements()) {
            IParameter selection = selectionsEnum.nextElement();
            IComponent component = getSelection(characteristic, selection);
            if (component != null) {
               // Lists of type CHARACTERISTIC_SELECTION, such as those parsed from an input
               // string, are merged into the result one component at a time instead of being
               // nested inside it.
               if (component.getType() == Selection.ComponentType.CHARACTERISTIC_SELECTION) {
                  components.addAll(((IComponentList) component).getComponents());
               }
               else {
                  components.add(component);
               }
            }
         }
      }
      return componentList;
   }

   /**
    * Parses the component held in the parameter's child list, and returns null when the parameter
    * has no children.
    */
   static IComponent getSelection(IInfoObject infoObject, IParameter parameter) {
      if (parameter.hasChildren()) {
         IParameterList children = parameter.getChildList();
         return getSelection(infoObject, children);
      }
      return null;
   }

   /**
    * Tries the component kinds in a fixed order: input string, then single member, then interval,
    * then a RANGE_SELECTION wrapper, then a bare range operator at this level. The first key that
    * is present decides the kind, and null means that nothing could be parsed.
    */
   static IComponent getSelection(IInfoObject infoObject, IParameterList parameterList) {
      if (parameterList.exists(SharedMetadataParameter.SELECTION_INPUT_STRING.getName())) {
         // An input string becomes a whole component list built by the info object. Callers that
         // receive it merge its components when its type is CHARACTERISTIC_SELECTION.
         IComponentList component = infoObject.createSelectionComponentList();
         component.setInputString(parameterList.getValue(SharedMetadataParameter.SELECTION_INPUT_STRING.getName()));
         return component;
      }
      else {
         if (parameterList.exists(SharedMetadataParameter.SINGLE_MEMBER_SELECTION.getName())) {
            return getSingleMemberSelection(infoObject, parameterList.getParameter(SharedMetadataParameter.SINGLE_MEMBER_SELECTION.getName()));
         }
         else {
            if (parameterList.exists(SharedMetadataParameter.INTERVAL_SELECTION.getName())) {
               IParameter intervalParameter = parameterList.getParameter(SharedMetadataParameter.INTERVAL_SELECTION.getName());
               // An interval without children does not return here, so control goes on to the
               // range checks below.
               if (intervalParameter.hasChildren()) {
                  ParameterEnumeration paramEnum = intervalParameter.getChildList().getParameters();
                  IInfoObjectMember low = null;
                  IInfoObjectMember high = null;
                  while (paramEnum.hasMoreElements()) {
                     IParameter element = paramEnum.nextElement();
                     if (SharedMetadataParameter.INTERVAL_SELECTION_LOW_MEMBER.getName().equalsIgnoreCase(element.getName())) {
                        if (element.hasChildren()) {
                           ParameterEnumeration childEnum = element.getChildList().getParameters();
                           // Within the low entry, the first child that resolves to a member is
                           // used and any later children are ignored. The high entry is read the
                           // same way.
                           while (low == null && childEnum.hasMoreElements()) {
                              low = getInfoObjectMember(infoObject, childEnum.nextElement());
                           }
                        }
                     }
                     else {
                        if (SharedMetadataParameter.INTERVAL_SELECTION_HIGH_MEMBER.getName().equalsIgnoreCase(element.getName())) {
                           if (element.hasChildren()) {
                              ParameterEnumeration childEnum = element.getChildList().getParameters();
                              while (high == null && childEnum.hasMoreElements()) {
                                 high = getInfoObjectMember(infoObject, childEnum.nextElement());
                              }
                           }
                        }
                     }
                  }
                  // An interval needs both ends. If either one is missing or fails to resolve, no
                  // component is produced.
                  if (low == null || high == null) {
                     return null;
                  }
                  IInterval interval = (IInterval) infoObject.createSelectionComponent(Selection.ComponentType.INTERVAL);
                  interval.setLow(low);
                  interval.setHigh(high);
                  return interval;
               }
            }
            if (parameterList.exists(SharedMetadataParameter.RANGE_SELECTION.getName())) {
               return getRangeSelection(infoObject, parameterList.getParameter(SharedMetadataParameter.RANGE_SELECTION.getName()));
            }
            else {
               // Without a RANGE_SELECTION wrapper, a RANGE_SELECTION_OPERATOR placed directly in
               // this list means the list itself holds the range's sign and operator.
               if (parameterList.exists(SharedMetadataParameter.RANGE_SELECTION_OPERATOR.getName())) {
                  return getRangeSelection(infoObject, parameterList);
               }
            }
         }
      }
      return null;
   }

   /**
    * Accepts only a parameter named SINGLE_MEMBER_SELECTION and wraps the first child that
    * resolves to a member. It returns null when the name differs, there are no children or no
    * child resolves.
    */
   static ISingleMember getSingleMemberSelection(IInfoObject infoObject, IParameter parameter) {
      if (SharedMetadataParameter.SINGLE_MEMBER_SELECTION.getName().equalsIgnoreCase(parameter.getName())) {
         if (parameter.hasChildren()) {
            ParameterEnumeration childEnum = parameter.getChildList().getParameters();
            IInfoObjectMember member = null;
            while (member == null && childEnum.hasMoreElements()) {
               member = getInfoObjectMember(infoObject, childEnum.nextElement());
            }
            if (member != null) {
               ISingleMember singleMember = (ISingleMember) infoObject.createSelectionComponent(Selection.ComponentType.SINGLE_MEMBER);
               singleMember.set(member);
               return singleMember;
            }
         }
      }
      return null;
   }

   static IComponent getRangeSelection(IInfoObject infoObject, IParameter parameter) {
      // Checks the wrapper's name before the list-based overload parses its children as sign and
      // operator.
      if (SharedMetadataParameter.RANGE_SELECTION.getName().equalsIgnoreCase(parameter.getName())) {
         if (parameter.hasChildren()) { return getRangeSelection(infoObject, parameter.getChildList()); }
      }
      return null;
   }

   /**
    * Reads an optional sign and one operator entry from the list and builds the matching
    * component. An EQUAL operator with an INCLUDING sign becomes a single member, and every other
    * combination becomes a range. For example, an EXCLUDING sign with EQUAL on member m gives a
    * range with sign EXCLUDING, operator EQUAL and low m.
    */
   static IComponent getRangeSelection(final IInfoObject infoObject, final IParameterList parameterList) {
      ParameterEnumeration childEnum = parameterList.getParameters();

      // The sign defaults to INCLUDING when no RANGE_SELECTION_SIGN is given. If RangeSign.get
      // returns null for the given value, no component is built.
      Selection.RangeSign sign = Selection.RangeSign.INCLUDING;
      IParameter operatorParameter = null;
      while (childEnum.hasMoreElements()) {
         IParameter child = childEnum.nextElement();
         if (SharedMetadataParameter.RANGE_SELECTION_SIGN.getName().equalsIgnoreCase(child.getName())) {
            sign = Selection.RangeSign.get(child.getValue());
         }
         else if (SharedMetadataParameter.RANGE_SELECTION_OPERATOR.getName().equalsIgnoreCase(child.getName())) {
            // When several operator entries are present, the last one read is used.
            operatorParameter = child;
         }
      }
      if (sign != null && operatorParameter != null) {
         if (operatorParameter.hasChildren()) {
            Selection.RangeOperator operator = null;
            IInfoObjectMember low = null;
            IInfoObjectMember high = null;

            childEnum = operatorParameter.getChildList().getParameters();

            while (childEnum.hasMoreElements()) {
               IParameter child = childEnum.nextElement();
               // Each recognised child of the operator entry sets both the operator and the low
               // member, so if several are present the last one read determines the result.
               // Children without children of their own are ignored.
               if (child.hasChildren()) {
                  if (SharedMetadataParameter.EQUAL_SELECTION.getName().equalsIgnoreCase(child.getName())) {
                     operator = Selection.RangeOperator.EQUAL;
                     // The operand is the first child of the operator entry that resolves to a
                     // member, taken from getInfoObjectMember's list overload.
                     low = getInfoObjectMember(infoObject, child.getChildList());
                  }
                  else if (SharedMetadataParameter.GREATER_EQUAL_SELECTION.getName().equalsIgnoreCase(child.getName())) {
                     operator = Selection.RangeOperator.GREATER_EQUAL;
                     low = getInfoObjectMember(infoObject, child.getChildList());
                  }
                  else if (SharedMetadataParameter.GREATER_THAN_SELECTION.getName().equalsIgnoreCase(child.getName())) {
                     operator = Selection.RangeOperator.GREATER_THAN;
                     low = getInfoObjectMember(infoObject, child.getChildList());
                  }
                  else if (SharedMetadataParameter.LESS_EQUAL_SELECTION.getName().equalsIgnoreCase(child.getName())) {
                     operator = Selection.RangeOperator.LESS_EQUAL;
                     low = getInfoObjectMember(infoObject, child.getChildList());
                  }
                  else if (SharedMetadataParameter.LESS_THAN_SELECTION.getName().equalsIgnoreCase(child.getName())) {
                     operator = Selection.RangeOperator.LESS_THAN;
                     low = getInfoObjectMember(infoObject, child.getChildList());
                  }
                  else if (SharedMetadataParameter.PATTERN_SELECTION.getName().equalsIgnoreCase(child.getName())) {
                     operator = Selection.RangeOperator.CONTAINS_PATTERN;
                     low = getInfoObjectMember(infoObject, child.getChildList());
                  }
                  else {
                     // An interval inside an operator entry reads a low and a high member from its
                     // children and uses the BETWEEN operator.
                     if (SharedMetadataParameter.INTERVAL_SELECTION.getName().equalsIgnoreCase(child.getName())) {
                        operator = Selection.RangeOperator.BETWEEN;
                        ParameterEnumeration paramEnum = child.getChildList().getParameters();
                        while (paramEnum.hasMoreElements()) {
                           IParameter element = paramEnum.nextElement();
                           if (SharedMetadataParameter.INTERVAL_SELECTION_LOW_MEMBER.getName().equalsIgnoreCase(element.getName())) {
                              if (element.hasChildren()) {
                                 low = getInfoObjectMember(infoObject, element.getChildList());
                              }
                           }
                           else {
                              if (SharedMetadataParameter.INTERVAL_SELECTION_HIGH_MEMBER.getName().equalsIgnoreCase(element.getName())) {
                                 if (element.hasChildren()) {
                                    high = getInfoObjectMember(infoObject, element.getChildList());
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
            if (operator == Selection.RangeOperator.EQUAL && sign == Selection.RangeSign.INCLUDING) {
               ISingleMember singleMember = (ISingleMember) infoObject.createSelectionComponent(Selection.ComponentType.SINGLE_MEMBER);
               singleMember.set(low);
               return singleMember;
            }
            else {
               IRange range = (IRange) infoObject.createSelectionComponent(Selection.ComponentType.RANGE);
               range.setSign(sign);
               range.setOperator(operator);
               range.setLow(low);
               // Only BETWEEN carries a high member; for the single-bound operators only low is
               // set.
               if (operator.equals(Selection.RangeOperator.BETWEEN)) {
                  range.setHigh(high);
               }
               return range;
            }
         }
      }
      return null;
   }

   /**
    * Resolves one member parameter according to its name: a member name, a members exit, a single
    * member exit, a literal with a presentation, a hierarchy node, or an attribute member. It
    * returns null for any other name or when the lookup finds nothing.
    */
   static IInfoObjectMember getInfoObjectMember(IInfoObject infoObject, IParameter parameter) {
      if (SharedMetadataParameter.MEMBER_NAME.getName().equalsIgnoreCase(parameter.getName())) {
         return infoObject.getMember(parameter.getValue());
      }
      if (SharedMetadataParameter.MEMBERS_EXIT.getName().equalsIgnoreCase(parameter.getName())) {
         return infoObject.getMembersExit(parameter.getValue());
      }
      if (SharedMetadataParameter.SINGLE_MEMBER_EXIT.getName().equalsIgnoreCase(parameter.getName())) {
         return infoObject.getSingleMemberExit(parameter.getValue());
      }
      if (SharedMetadataParameter.LITERAL_MEMBER.getName().equalsIgnoreCase(parameter.getName())) {
         if (parameter.hasChildren()) {
            IParameterList literalChildren = parameter.getChildList();
            String literal = literalChildren.getValueWithDefault(SharedMetadataParameter.LITERAL.getName(), "");
            // The requested presentation is matched to the closest one the info object offers, and
            // a missing presentation value is read as the empty string.
            Presentation presentation = Presentation.searchForBestMatch(infoObject.getPresentations().unmodifiableList(), Presentation.get(literalChildren.getValueWithDefault(SharedMetadataParameter.MEMBER_PRESENTATION.getName(), "")));
            if (literal != null && presentation != null) {
               // An existing member with this literal in that presentation is returned first. Only
               // when none exists is a new literal member created and given the value.
               IInfoObjectMember member = infoObject.getMember(literal, presentation);
               if (member != null) { return member; }
               ILiteralMember litMember = infoObject.createPresentationLiteralMember();
               litMember.setValue(presentation, literal);
               return litMember;
            }
         }
      }
      if (SharedMetadataParameter.HIERARCHY_NODE.getName().equalsIgnoreCase(parameter.getName())) {
         if (infoObject instanceof ICharacteristic) {
            ICharacteristic characteristic = (ICharacteristic) infoObject;
            // Hierarchy nodes can be resolved only for a characteristic that has a hierarchy
            // assigned; any other info object gets null.
            if (!characteristic.isHierarchyAssigned()) { return null; }
            if (SharedMetadataParameter.HIERARCHY_NODE.getName().equalsIgnoreCase(parameter.getName())) {
               if (parameter.hasChildren()) {
                  IParameterList nodeChildren = parameter.getChildList();
                  String infoObjectName = nodeChildren.getValueWithDefault(SharedMetadataParameter.INFO_OBJECT.getName(), "");
                  String memberName = nodeChildren.getValueWithDefault(SharedMetadataParameter.MEMBER_NAME.getName(), "");
                  if (infoObjectName == null) {
                     return infoObject.getMember(memberName);
                  }
                  // The INFO_OBJECT value names the node type within the characteristic's
                  // hierarchy, and the member is then looked up by name in that node type. An
                  // unknown node type gives null.
                  INodeType nodeType = characteristic.getHierarchy().getNodeType(infoObjectName);
                  if (nodeType == null) { return null; }
                  return nodeType.getMember(memberName);
               }
            }
         }
         return null;
      }
      if (SharedMetadataParameter.ATTRIBUTE_MEMBER_SELECTION.getName().equalsIgnoreCase(parameter.getName())) {
         if (parameter.hasChildren()) {
            // Attribute members need an info object that contains attributes. The INFO_OBJECT
            // value names the attribute, and the ATTRIBUTE_MEMBER parameter is then resolved
            // recursively with that attribute as the info object, so nested member forms are also
            // accepted.
            if (infoObject instanceof IAttributeContainer) {
               IParameterList children = parameter.getChildList();
               String infoObjectName = children.getValueWithDefault(SharedMetadataParameter.INFO_OBJECT.getName(), "");
               if (infoObjectName != null) {
                  if (children.exists(SharedMetadataParameter.ATTRIBUTE_MEMBER.getName())) {
                     IAttribute attribute = ((IAttributeContainer) infoObject).getAttribute(infoObjectName);
                     IParameter memberParameter = children.getParameter(SharedMetadataParameter.ATTRIBUTE_MEMBER.getName());
                     return getInfoObjectMember(attribute, memberParameter);
                  }
               }
            }
         }
      }
      return null;
   }

   /**
    * Returns the first child in the list that resolves to a member, or null when none does,
    * including when the list is empty.
    */
   static IInfoObjectMember getInfoObjectMember(IInfoObject infoObject, IParameterList parameterList) {
      ParameterEnumeration childEnum = parameterList.getParameters();
      IInfoObjectMember member = null;
      while (member == null && childEnum.hasMoreElements()) {
         member = getInfoObjectMember(infoObject, childEnum.nextElement());
      }
      return member;
   }

   @Override
   public ICommandParameterList addRange(IRange range) {
      // Produces an ADD command, so executing it appends the range to the characteristic's
      // existing selection entry.
      Command command = new Command(SharedMetadataCommands.ADD_SELECTION_STATE.getName());
      return createRangeCommand(range, command);
   }

   @Override
   public ICommandParameterList setRange(IRange range) {
      // Produces a SET command, so executing it replaces the characteristic's existing selection
      // entry with the range.
      Command command = new Command(SharedMetadataCommands.SET_SELECTION_STATE.getName());
      return createRangeCommand(range, command);
   }

   /**
    * Fills the given command with one characteristic entry, named after the range's info object,
    * holding one RANGE_SELECTION. When read back, getSelection passes that entry to
    * getRangeSelection.
    */
   private ICommandParameterList createRangeCommand(IRange range, Command command) {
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
      // The parameter values set here and below repeat the name of the chosen child. The parsers
      // in this class pick components by child names and existence checks and do not read these
      // values.
      selection.setValue(SharedMetadataParameter.SELECTION.getName());
      IParameter rangeSelection = ParameterFactory.createParameter(SharedMetadataParameter.RANGE_SELECTION.getName());
      selectionComponents.set(rangeSelection);
      IParameterList rangeComponents = ParameterFactory.createParameterList();
      rangeSelection.setChildList(rangeComponents);
      // Any sign other than INCLUDING is written as the excluding value.
      if (range.getSign() == Selection.RangeSign.INCLUDING) {
         rangeComponents.set(SharedMetadataParameter.RANGE_SELECTION_SIGN.getName(), SharedMetadataParameter.RANGE_SELECTION_SIGN_Value.F4_INCLUDING.getName());
      }
      else {
         rangeComponents.set(SharedMetadataParameter.RANGE_SELECTION_SIGN.getName(), SharedMetadataParameter.RANGE_SELECTION_SIGN_Value.F4_EXCLUDING.getName());
      }
      IParameter rangeSelectionOperator = ParameterFactory.createParameter(SharedMetadataParameter.RANGE_SELECTION_OPERATOR.getName());
      rangeComponents.set(rangeSelectionOperator);
      IParameterList rangeSelectionOperatorComponents = ParameterFactory.createParameterList();
      rangeSelectionOperator.setChildList(rangeSelectionOperatorComponents);
      Selection.RangeOperator operator = range.getOperator();
      // Only the EQUAL operator is encoded, as an EQUAL_SELECTION holding the low member's
      // MEMBER_NAME. Any other operator throws UnsupportedOperationException after part of the
      // tree has been built, and the command is not returned.
      if (operator == Selection.RangeOperator.EQUAL) {
         rangeSelectionOperator.setValue(SharedMetadataParameter.EQUAL_SELECTION.getName());
         IParameter equalOperator = ParameterFactory.createParameter(SharedMetadataParameter.EQUAL_SELECTION.getName());
         rangeSelectionOperatorComponents.set(equalOperator);
         IParameterList equalOperatorComponents = ParameterFactory.createParameterList();
         equalOperator.setChildList(equalOperatorComponents);
         equalOperator.setValue(SharedMetadataParameter.MEMBER_NAME.getName());
         IParameter memberName = ParameterFactory.createParameter(SharedMetadataParameter.MEMBER_NAME.getName());
         equalOperatorComponents.set(memberName);
         memberName.setValue(range.getLow().getName());
      }
      else {
         throw new UnsupportedOperationException();
      }
      return command;
   }

   @Override
   public final ICommandParameterList createSetSelectionStateCommand(ICharacteristic characteristic, IComponentList componentList) {
      Command command;
      command = new Command(SharedMetadataCommands.SET_SELECTION_STATE.getName());

      IParameter characteristicsSelections = ParameterFactory.createParameter(SharedMetadataParameter.CHARACTERISTICS_SELECTIONS.getName());
      command.set(characteristicsSelections);
      IParameterList characteristicSelectionsList = ParameterFactory.createParameterList();
      characteristicsSelections.setChildList(characteristicSelectionsList);
      IParameter characteristicSelections = ParameterFactory.createParameter(SharedMetadataParameter.CHARACTERISTIC_SELECTIONS.getName());
      characteristicSelectionsList.set(characteristicSelections, 1);
      IParameterList characteristicSelectionsChildren = ParameterFactory.createParameterList();
      characteristicSelections.setChildList(characteristicSelectionsChildren);
      characteristicSelectionsChildren.set(SharedMetadataParameter.CHARACTERISTIC.getName(), characteristic.getName());
      IParameter selections = ParameterFactory.createParameter(SharedMetadataParameter.SELECTIONS.getName());
      characteristicSelectionsChildren.set(selections);
      IParameterList selectionsList = ParameterFactory.createParameterList();
      selections.setChildList(selectionsList);
      IParameter selection = ParameterFactory.createParameter(SharedMetadataParameter.SELECTION.getName());
      // The SELECTION value names SELECTION_INPUT_STRING, and its child holds the actual string
      // from componentList.getInputString().
      selection.setValue(SharedMetadataParameter.SELECTION_INPUT_STRING.getName());
      selectionsList.set(selection, 1);
      IParameterList selectionChilds = ParameterFactory.createParameterList();
      selection.setChildList(selectionChilds);
      IParameter selectionInputString = ParameterFactory.createParameter(SharedMetadataParameter.SELECTION_INPUT_STRING.getName());
      selectionInputString.setValue(componentList.getInputString());
      selectionChilds.set(selectionInputString);
      // Adds a TARGET_DATA_PROVIDER_REF_LIST parameter with no value and no child list to the
      // command.
      IParameter targetDataProviderRefListParam = ParameterFactory.createParameter(SharedMetadataParameter.TARGET_DATA_PROVIDER_REF_LIST.getName());
      command.set(targetDataProviderRefListParam);
      return command;
   }
}
