/*
 * Turns an indexed filter command into selection filters on the characteristics of a selector.
 * processCommand hands the command to setFilter and reports PROCESSED when at least one
 * characteristic's selection was replaced, otherwise NOT_PROCESSED. setFilter collects the indices
 * of filter rows, groups them by characteristic name in ascending index order, and turns each row
 * into a single member, a hierarchy node or a range. Each group's components then replace that
 * characteristic's selection state, and the characteristic may be removed from its axis.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.command;

import com.sap.ip.bi.base.command.CommandFactory;
import com.sap.ip.bi.base.command.ICommandParameterList;
import com.sap.ip.bi.base.command.ICommandResult;
import com.sap.ip.bi.base.parameter.IParameter;
import com.sap.ip.bi.base.parameter.ParameterEnumeration;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection.ComponentType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection.RangeOperator;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection.RangeSign;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ILiteralMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelector;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.command.ICommand3xProcessor;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.INodeType;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponentList;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IRange;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public class Command3xProcessor implements ICommand3xProcessor {
    /**
     * Selector used to look up each characteristic by the name given in the command.
     */
    ISelector selectionObject;
    
    public Command3xProcessor(ISelector selectionObject) {
        this.selectionObject = selectionObject;
    }

    /**
     * Applies every filter row in the command; the result depends only on whether setFilter
     * changed a selection state, not on how many rows were skipped.
     */
    public ICommandResult processCommand(ICommandParameterList command) {
        boolean filtered =setFilter(command);
        if(filtered) {
            return CommandFactory.createCommandResult(ICommandResult.PROCESSED);
        } else {
            return CommandFactory.createCommandResult(ICommandResult.NOT_PROCESSED);
        }
    }

    public String getName() {
        return null;
    }
    
    /**
     * @return Returns <code>true</code> if a filter was set, otherwise <code>false</code>
     */
    boolean setFilter(ICommandParameterList command) {
        boolean filterChanged = false;
        // FILTER_COLLAPS is read with a default of true, and FILTER_COLLAPSE, when present,
        // overrides it.
        boolean filterCollapse = command.getBooleanValueWithDefault("FILTER_COLLAPS", true); //$NON-NLS-1$
        if(command.exists("FILTER_COLLAPSE")) { //$NON-NLS-1$
            filterCollapse = command.getBooleanValue("FILTER_COLLAPSE"); //$NON-NLS-1$
        }
        String defaultIobjnm = null;
        // The name at index 0 is the default for every index that has no FILTER_IOBJNM of its own.
        if (command.exists("FILTER_IOBJNM", 0)) { //$NON-NLS-1$
            defaultIobjnm = command.getValue("FILTER_IOBJNM", 0); //$NON-NLS-1$
        }
        // Only these five parameter names mark an index as a filter row, each index kept once; an
        // index carrying only FILTER_VALUE_LOW or FILTER_SIGN is not collected.
        ArrayList<Integer> indices = new ArrayList<Integer>(10);
        ParameterEnumeration parameters = command.getParameters();
        while(parameters.hasMoreElements()) {
            IParameter parameter = parameters.nextElement();
            if("FILTER_VALUE".equalsIgnoreCase(parameter.getName()) ||  //$NON-NLS-1$
               "FILTER_VALUE_EXT".equalsIgnoreCase(parameter.getName()) ||  //$NON-NLS-1$
               "FILTER_OPERATOR".equalsIgnoreCase(parameter.getName()) ||  //$NON-NLS-1$
               "FILTER_VALUE_HIGH".equalsIgnoreCase(parameter.getName()) ||  //$NON-NLS-1$
               "FILTER_VALUE_HIGH_EXT".equalsIgnoreCase(parameter.getName())) { //$NON-NLS-1$
                Integer index = new Integer(command.getIndex(parameter));
                if(!indices.contains(index)) {
                    indices.add(index);
                }
            }
        }
        // No filter rows means nothing is changed and the command counts as not processed.
        if(indices.size()==0) {
            return false;
        }
        // Sorting makes each group start at its lowest remaining index, so groups are handled in
        // order of their first row.
        Collections.sort(indices);
        // Each pass handles one characteristic and removes at least the first remaining index, so
        // the loop ends; for example, with indices 1, 2, 3 where 1 and 3 name A and 2 names B, the
        // first pass takes 1 and 3 and the second takes 2.
        while(indices.size()>0) {
            Iterator<Integer> indexIterator = indices.iterator();
            String charName = null;
            ICharacteristic characteristic = null;
            IComponentList componentList = null;
            while(indexIterator.hasNext()) {
                Integer index = indexIterator.next();
                if(charName==null) {
                    if (index != 0 && command.exists("FILTER_IOBJNM", index)) { //$NON-NLS-1$
                        charName = command.getValue("FILTER_IOBJNM", index); //$NON-NLS-1$
                    } else {
                        charName = defaultIobjnm;
                    }
                    // An index whose name resolves to null cannot belong to any group and is
                    // discarded.
                    if(charName==null) {
                        indexIterator.remove();
                        continue;
                    }
                    characteristic = selectionObject.getCharacteristic(charName);
                    // Resetting charName lets the next index in this same pass start the group
                    // instead.
                    if(characteristic==null || !characteristic.supportsSelectionState()) {
                        charName = null;
                        indexIterator.remove();
                        characteristic = null;
                        continue;
                    }
                    componentList = characteristic.createSelectionComponentList();
                } else {
                    String nextCharName = null;
                    if (index != 0 && command.exists("FILTER_IOBJNM", index)) { //$NON-NLS-1$
                        nextCharName = command.getValue("FILTER_IOBJNM", index); //$NON-NLS-1$
                    } else {
                        nextCharName = defaultIobjnm;
                    }
                    // Rows for another characteristic, including those with a null name, stay in
                    // the list for a later pass.
                    if(!charName.equalsIgnoreCase(nextCharName)) {
                        continue;
                    }
                }
                // The row now belongs to this group and is consumed.
                indexIterator.remove();
                RangeSign sign = RangeSign.INCLUDING;
                // Any sign value starting with E, such as EX, excludes; an absent sign or any
                // other value includes.
                if (command.exists("FILTER_SIGN", index) && command.getValue("FILTER_SIGN", index).startsWith("E")) { //$NON-NLS-1$ //$NON-NLS-2$
                    sign = RangeSign.EXCLUDING;
                }
                // Operator codes are matched case-insensitively; an unknown code keeps EQUAL.
                RangeOperator operator = RangeOperator.EQUAL;
                if (command.exists("FILTER_OPERATOR", index)) { //$NON-NLS-1$
                    String operatorString = command.getValue("FILTER_OPERATOR", index); //$NON-NLS-1$
                    if("EQ".equalsIgnoreCase(operatorString)) { //$NON-NLS-1$
                        operator = RangeOperator.EQUAL;
                    } else if("EQ".equalsIgnoreCase(operatorString)) { //$NON-NLS-1$
                        operator = RangeOperator.EQUAL;
                    } else if("LT".equalsIgnoreCase(operatorString)) { //$NON-NLS-1$
                        operator = RangeOperator.LESS_THAN;
                    } else if("LE".equalsIgnoreCase(operatorString)) { //$NON-NLS-1$
                        operator = RangeOperator.LESS_EQUAL;
                    } else if("GT".equalsIgnoreCase(operatorString)) { //$NON-NLS-1$
                        operator = RangeOperator.GREATER_THAN;
                    } else if("GE".equalsIgnoreCase(operatorString)) { //$NON-NLS-1$
                        operator = RangeOperator.GREATER_EQUAL;
                    } else if("BT".equalsIgnoreCase(operatorString)) { //$NON-NLS-1$
                        operator = RangeOperator.BETWEEN;
                    } else if("CP".equalsIgnoreCase(operatorString)) { //$NON-NLS-1$
                        operator = RangeOperator.CONTAINS_PATTERN;
                    }
                }
                String low = null;
                // FILTER_VALUE takes precedence over FILTER_VALUE_LOW; the external value follows
                // the same rule.
                if (command.exists("FILTER_VALUE", index)) { //$NON-NLS-1$
                    low = command.getValue("FILTER_VALUE", index); //$NON-NLS-1$
                } else if (command.exists("FILTER_VALUE_LOW", index)) { //$NON-NLS-1$
                    low = command.getValue("FILTER_VALUE_LOW", index); //$NON-NLS-1$
                }
                String lowExt = null;
                if (command.exists("FILTER_VALUE_EXT", index)) { //$NON-NLS-1$
                    lowExt = command.getValue("FILTER_VALUE_EXT", index); //$NON-NLS-1$
                } else if (command.exists("FILTER_VALUE_LOW_EXT", index)) { //$NON-NLS-1$
                    lowExt = command.getValue("FILTER_VALUE_LOW_EXT", index); //$NON-NLS-1$
                }
                
                String high = null;
                if (command.exists("FILTER_VALUE_HIGH", index)) { //$NON-NLS-1$
                    high = command.getValue("FILTER_VALUE_HIGH", index); //$NON-NLS-1$
                }
                String highExt = null;
                if (command.exists("FILTER_VALUE_HIGH_EXT", index)) { //$NON-NLS-1$
                    highExt = command.getValue("FILTER_VALUE_HIGH_EXT", index); //$NON-NLS-1$
                }
                String nodeIobjnm = null;
                if (command.exists("FILTER_NODE_IOBJNM", index)) { //$NON-NLS-1$
                    nodeIobjnm = command.getValue("FILTER_NODE_IOBJNM", index); //$NON-NLS-1$
                }
                boolean exitVariable = false;
                // Only the value VARIABLE_EXIT, in any case, makes the low value go through
                // getMembersExit.
                if (command.exists("FILTER_VALUE_TYPE", index)) { //$NON-NLS-1$
                    exitVariable = "VARIABLE_EXIT".equalsIgnoreCase(command.getValue("FILTER_VALUE_TYPE", index)); //$NON-NLS-1$ //$NON-NLS-2$
                }
                // A high value turns a default equality into an interval, e.g. FILTER_VALUE 10
                // with FILTER_VALUE_HIGH 20 and no operator gives BETWEEN 10 and 20.
                if((operator == RangeOperator.EQUAL) && ((high != null) || (highExt != null))) {
                    operator = RangeOperator.BETWEEN;
                }
                // A node row ignores sign, operator and high values; it adds the node only when a
                // hierarchy is assigned, a low value exists and both the node type and the node
                // resolve.
                if (nodeIobjnm != null) {
                    if (characteristic.isHierarchyAssigned() && low != null) {
                        INodeType nodeType = characteristic.getHierarchy().getNodeType(nodeIobjnm);
                        if (nodeType != null) {
                            IInfoObjectMember node = nodeType.getMember(low);
                            if (node != null) {
                                componentList.addMember(node);
                            }
                        }
                    }
                } else {
                    Presentation intKeyPresentation;
                    Presentation extKeyPresentation;
                    // Compound characteristics read internal and external values with the
                    // NOT_COMPOUND presentations; others use KEY and DISPLAY_KEY.
                    if(characteristic.isCompound()) {
                        intKeyPresentation = Presentation.KEY_NOT_COMPOUND;
                        extKeyPresentation = Presentation.DISPLAY_KEY_NOT_COMPOUND;
                    } else {
                        intKeyPresentation = Presentation.KEY;
                        extKeyPresentation = Presentation.DISPLAY_KEY;
                    }
                    IInfoObjectMember lowMember = null;
                    IInfoObjectMember highMember = null;
                    
                    // For equality the low value is resolved to a real member, with the internal
                    // value tried before the external one.
                    if((RangeOperator.EQUAL == operator)) {
                        if(exitVariable) {
                           lowMember = characteristic.getMembersExit(low);    
                        } else if (low != null) {
                            lowMember = characteristic.getMember(low);
                        } else if (lowExt != null) {
                            // Any failure looking up the external value is swallowed so that the
                            // literal fallback below still applies.
                            try {
                                lowMember = characteristic.getMember(lowExt);
                            } catch (Exception ex) {
                            }
                            if(lowMember == null) {
                                // The fallback literal stores the external value under DISPLAY_KEY
                                // in every case, not under extKeyPresentation.
                                lowMember = characteristic.createPresentationLiteralMember();
                                ((ILiteralMember)lowMember).setValue(Presentation.DISPLAY_KEY, lowExt);
                            }
                        }
                    } else {
                        // For other operators values are kept as literal members without a lookup,
                        // so the back end interprets them.
                        if (low != null) {
                            lowMember = characteristic.createPresentationLiteralMember();
                            ((ILiteralMember)lowMember).setValue(intKeyPresentation, low);
                        } else if (lowExt != null) {
                            lowMember = characteristic.createPresentationLiteralMember();
                            ((ILiteralMember)lowMember).setValue(extKeyPresentation, lowExt);
                        }
                        if (high != null) {
                            highMember = characteristic.createPresentationLiteralMember();
                            ((ILiteralMember)highMember).setValue(intKeyPresentation, high);
                        } else if (highExt != null) {
                            highMember = characteristic.createPresentationLiteralMember();
                            ((ILiteralMember)highMember).setValue(extKeyPresentation, highExt);
                        }
                    }
                    // Only an including equality is added as a plain member; an excluding equality
                    // becomes a range with sign EXCLUDING and operator EQUAL.
                    if((RangeOperator.EQUAL == operator) && (RangeSign.INCLUDING == sign) ) {
                        if(lowMember != null) {
                            componentList.addMember(lowMember);
                        }
                    } else {
                        // A row without a low member adds nothing.
                        if(lowMember != null ) {
                            IRange range = (IRange)characteristic.createSelectionComponent(ComponentType.RANGE);
                            range.setSign(sign);
                            range.setOperator(operator);
                            range.setLow(lowMember);
                            // A BETWEEN row without a high member is dropped entirely rather than
                            // added as an open range.
                            if(operator == RangeOperator.BETWEEN) {
                                if (highMember != null) {
                                    range.setHigh(highMember);
                                    componentList.getComponents().add(range);
                                }
                            } else {
                                componentList.getComponents().add(range);
                            }
                        }
                    }
                }
            }
            // The old selection is cleared only when the group produced components, then the new
            // components are copied in, so a filter is replaced as a whole and never merged.
            if(componentList!=null && componentList.getComponents().size()>0) {
                characteristic.getSelectionState().getComponents().clear();
                Iterator<IComponent> comps = componentList.getComponents().unmodifiableIterator();
                while(comps.hasNext()) {
                    characteristic.getSelectionState().getComponents().add(comps.next());
                }
                filterChanged = true;
                // With collapsing on, a filtered query view characteristic is taken off its axis
                // after its filter is set.
                if(filterCollapse && (characteristic instanceof IQvCharacteristic)) {
                    ((IQvCharacteristic) characteristic).getAxis().getCharacteristics().remove(characteristic);
                }
            }
            // The component list is rebuilt for each pass, so components never carry over to the
            // next characteristic.
            componentList = null;
        }
        return filterChanged;
    }

}
