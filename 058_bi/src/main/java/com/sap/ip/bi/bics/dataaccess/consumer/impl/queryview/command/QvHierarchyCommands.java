/*
 * Adds a drill-state command, bound to a query view, on top of the inherited hierarchy command
 * handling. The public builders turn a result-set tuple element into a SET_DRILL_STATE parameter
 * list. Each list holds the element's axis name, its characteristic name, the axis index of its
 * first tuple, and a toggle, an explicit state or expanded with a level. processCommand lets the
 * superclass try a command first. Only a NOT_PROCESSED result lets a SET_DRILL_STATE command,
 * matched case-insensitively, reach the private setDrillState, which finds the tuple, works out
 * the target state and applies it to either the axis hierarchy info or the tuple element.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.command;

import com.sap.ip.bi.base.command.CommandFactory;
import com.sap.ip.bi.base.command.ICommandParameterList;
import com.sap.ip.bi.base.command.ICommandResult;
import com.sap.ip.bi.base.command.impl.Command;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.Hierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.command.HierarchyCommands;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.command.IQvHierarchyCommandFactory;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleElement;
import com.sap.ip.bi.web.metadata.v070.SharedMetadataCommands;
import com.sap.ip.bi.web.metadata.v070.SharedMetadataParameter;

public class QvHierarchyCommands extends HierarchyCommands implements IQvHierarchyCommandFactory {
    /**
     * Kept next to the superclass reference so setDrillState can reach characteristics and the
     * result set through IQueryView.
     */
    protected IQueryView queryView;

    public QvHierarchyCommands(IQueryView queryView) {
        super(queryView);
        this.queryView = queryView;
    }

    @Override
    public ICommandResult processCommand(final ICommandParameterList command) {
        // Inherited commands are handled first, so a command type known to the superclass never
        // reaches the drill-state branch below.
        ICommandResult result = super.processCommand(command);

        if (result.getResult() == ICommandResult.NOT_PROCESSED) // Try to process any additional commands by QueryView specific implementation
        {
            String name = command.getCommandType();

            if (SharedMetadataCommands.SET_DRILL_STATE.getName().equalsIgnoreCase(name)) {
                result = setDrillState(command);
            }
        }

        return result;
    }

    /**
     * setDrillState reads F4_TOGGLED as a toggle against the current state, so this command needs
     * no state from the caller. The index is the first tuple's axis index, so it targets the row
     * or column where the element first appears.
     */
    public ICommandParameterList toggleDrillState(IRsAxisTupleElement element) {
        Command command = new Command(SharedMetadataCommands.SET_DRILL_STATE.getName());

        command.set(SharedMetadataParameter.DRILL_AXIS.getName(),
            element.getCharacteristic().getAxis().getAxisName().getName());
        command.set(SharedMetadataParameter.CHARACTERISTIC.getName(), element.getCharacteristic().getName());
        command.set(SharedMetadataParameter.INDEX.getName(), element.getFirstTuple().getAxisIndex());
        command.set(SharedMetadataParameter.DRILL_STATE.getName(),
            SharedMetadataParameter.DRILL_STATE_Value.F4_TOGGLED.getName());

        return command;
    }

    /**
     * Carries the same target parameters as toggleDrillState but with a fixed state. setDrillState
     * leaves the state unchanged when the target does not list that state as supported.
     */
    public ICommandParameterList setDrillState(IRsAxisTupleElement element, Hierarchy.DrillState drillState) {
        Command command = new Command(SharedMetadataCommands.SET_DRILL_STATE.getName());

        command.set(SharedMetadataParameter.DRILL_AXIS.getName(),
            element.getCharacteristic().getAxis().getAxisName().getName());
        command.set(SharedMetadataParameter.CHARACTERISTIC.getName(), element.getCharacteristic().getName());
        command.set(SharedMetadataParameter.INDEX.getName(), element.getFirstTuple().getAxisIndex());
        command.set(SharedMetadataParameter.DRILL_STATE.getName(), drillState.getName());

        return command;
    }

    /**
     * Returns NOT_PROCESSED when the axis or index cannot be resolved, when the element is
     * missing, or when no valid new state results. It returns PROCESSED only after a state change
     * or a drill to level has been issued.
     */
    private ICommandResult setDrillState(ICommandParameterList command) {
        IQvCharacteristic characteristic =
            queryView.getCharacteristic(command.getValueWithDefault(SharedMetadataParameter.CHARACTERISTIC.getName(),
                ""));
        IRsAxis axis =
            queryView.getResultSet().getAxis(
                Axis.get(command.getValueWithDefault(SharedMetadataParameter.DRILL_AXIS.getName(), "")));

        // If the axis parameter is absent or unknown, the axis of the characteristic is used
        // instead, but only when that axis is a drill axis.
        if ((characteristic != null) && (axis == null)
            && characteristic.getAxis().getAxisName().isDrillAxis()) {
            axis = queryView.getResultSet().getAxis(characteristic.getAxis().getAxisName());
        }

        // A missing index defaults to -1 so that the range check rejects it. For example, on an
        // axis of 5 tuples, 5 and -1 are rejected and 0 to 4 are accepted.
        int index = command.getIntValueWithDefault(SharedMetadataParameter.INDEX.getName(), -1);

        if ((axis == null) || (axis.size() <= index) || (index < 0)) {
            return CommandFactory.createCommandResult(ICommandResult.NOT_PROCESSED);
        }

        IRsAxisTuple focusTuple = axis.getTuple(index);

        String drillStateString =
            command.getValueWithDefault(SharedMetadataParameter.DRILL_STATE.getName(), "");
        
        Hierarchy.DrillState currentDrillState;
        Hierarchy.DrillState newDrillState = null;
        
        IRsAxisTupleElement focusElement;

        // With an active axis hierarchy the drill state belongs to the tuple's hierarchy info.
        // Otherwise it belongs to the element for the given characteristic in that tuple.
        if (axis.getAxis().isHierarchyActive()) {
            currentDrillState = focusTuple.getAxisHierarchyInfo().getDrillState();
        } else {
            focusElement = focusTuple.getElement(characteristic);
            if (focusElement == null) {
                return CommandFactory.createCommandResult(ICommandResult.NOT_PROCESSED);
            } 
            currentDrillState = focusElement.getDrillState();
        }

        // Drill state is specified. Check if it is valid.
        if (drillStateString.equalsIgnoreCase(SharedMetadataParameter.DRILL_STATE_Value.F4_TOGGLED.getName())) {
            // Toggle example: EXPANDED or DRILL_DOWN gives COLLAPSED. COLLAPSED gives EXPANDED, or
            // DRILL_DOWN when an active hierarchy does not support EXPANDED. Any other current
            // state leaves newDrillState null, so the command is not processed.
            if ((currentDrillState == Hierarchy.DrillState.EXPANDED)
                || (currentDrillState == Hierarchy.DrillState.DRILL_DOWN)) {
                newDrillState = Hierarchy.DrillState.COLLAPSED;
            } else if (currentDrillState == Hierarchy.DrillState.COLLAPSED) {
                if (axis.getAxis().isHierarchyActive() && !focusTuple.getAxisHierarchyInfo().getSupportedDrillStates().contains(Hierarchy.DrillState.EXPANDED)) {
                    newDrillState = Hierarchy.DrillState.DRILL_DOWN;
                } else {
                    newDrillState = Hierarchy.DrillState.EXPANDED;
                }
            }
        } else {
            // An explicit state name is looked up, and a null lookup result stays null. A found
            // state is kept only if the hierarchy info or the element lists it as supported.
            newDrillState = Hierarchy.DrillState.get(drillStateString);

            if (newDrillState != null) {
                if (axis.getAxis().isHierarchyActive()) {
                    if (!focusTuple.getAxisHierarchyInfo().getSupportedDrillStates().contains(newDrillState)) {
                        newDrillState = null;
                    }
                } else {
                    // In this non-hierarchy case the element was already checked for null above,
                    // before the current state was read.
                    IRsAxisTupleElement element = focusTuple.getElement(characteristic);
                    if (!element.getSupportedDrillStates().contains(newDrillState)) {
                        newDrillState = null;
                    }
                }
            }
        }
        
        if (newDrillState != null) {
            if (axis.getAxis().isHierarchyActive()) {
                // For an active hierarchy, EXPANDED together with a positive DRILL_LEVEL drills
                // the hierarchy focus element to that level when the focus element exists. Every
                // other combination sets the state directly on the hierarchy info.
                if (newDrillState == Hierarchy.DrillState.EXPANDED
                    && focusTuple.getAxisHierarchyInfo().getSupportedDrillStates().contains(newDrillState)) {
                    // DRILL_LEVEL defaults to 0, and 0 or less selects a plain state change rather
                    // than a level drill.
                    int drillToLevel = command.getIntValueWithDefault(SharedMetadataParameter.DRILL_LEVEL.getName(), 0);
                    if (drillToLevel > 0
                        && focusTuple.getAxisHierarchyInfo().getFocusElement() != null) {
                        focusTuple.getAxisHierarchyInfo().getFocusElement().drillToLevel(drillToLevel);
                    } else {
                        focusTuple.getAxisHierarchyInfo().setDrillState(newDrillState);
                    }
                } else {
                    focusTuple.getAxisHierarchyInfo().setDrillState(newDrillState);
                }
            } else {
                // Without an axis hierarchy, EXPANDED with a positive level drills the element.
                // For example, DRILL_LEVEL 3 calls drillToLevel(3). Any other combination sets the
                // new state on the element.
                int drillToLevel = command.getIntValueWithDefault(SharedMetadataParameter.DRILL_LEVEL.getName(), 0);
                
                if (drillToLevel > 0 && newDrillState == Hierarchy.DrillState.EXPANDED) {
                    focusTuple.getElement(characteristic).drillToLevel(drillToLevel);
                } else {
                    focusTuple.getElement(characteristic).setDrillState(newDrillState);
                }
            }

            return CommandFactory.createCommandResult(ICommandResult.PROCESSED);
        }

        return CommandFactory.createCommandResult(ICommandResult.NOT_PROCESSED);
       }

	/**
	 * Sends an explicit EXPANDED state plus DRILL_LEVEL. setDrillState calls drillToLevel instead
	 * of setting the state only when the level is positive and EXPANDED is supported for the
	 * target.
	 */
	public ICommandParameterList drillToLevel(IRsAxisTupleElement element,
			int level) {
        Command command = new Command(SharedMetadataCommands.SET_DRILL_STATE.getName());

        command.set(SharedMetadataParameter.DRILL_AXIS.getName(),
            element.getCharacteristic().getAxis().getAxisName().getName());
        command.set(SharedMetadataParameter.CHARACTERISTIC.getName(), element.getCharacteristic().getName());
        command.set(SharedMetadataParameter.INDEX.getName(), element.getFirstTuple().getAxisIndex());
        command.set(SharedMetadataParameter.DRILL_STATE.getName(), Hierarchy.DrillState.EXPANDED.getName());
        command.set(SharedMetadataParameter.DRILL_LEVEL.getName(), level);

        return command;
	}
}
