/*
 * Builds and runs commands that change the layout of one query view's axes. The public methods
 * only put together a named command with string-keyed parameters and change nothing.
 * processCommand matches the command type to a private handler. The handler reads those parameters
 * back, looks up the names in the query view, and moves characteristics or changes axis settings.
 * Each handler answers PROCESSED or NOT_PROCESSED, and a command type that matches none of them
 * also yields NOT_PROCESSED.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.command;

import com.sap.ip.bi.base.command.CommandFactory;
import com.sap.ip.bi.base.command.CommandResultType;
import com.sap.ip.bi.base.command.ICommandParameterList;
import com.sap.ip.bi.base.command.ICommandProcessor;
import com.sap.ip.bi.base.command.ICommandResult;
import com.sap.ip.bi.base.command.impl.Command;
import com.sap.ip.bi.base.parameter.IParameter;
import com.sap.ip.bi.base.parameter.IParameterList;
import com.sap.ip.bi.base.parameter.ParameterFactory;
import com.sap.ip.bi.bics.dataaccess.base.constants.Alignment;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.Visibility;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.command.IQvAxisCommandFactory;
import com.sap.ip.bi.web.metadata.v070.SharedMetadataCommands;
import com.sap.ip.bi.web.metadata.v070.SharedMetadataParameter;

public class QvAxisCommands implements IQvAxisCommandFactory,
		ICommandProcessor {
	/**
	 * The handlers look up names in this query view and change it. Among the builders, only the
	 * one that takes a characteristic name looks anything up here.
	 */
	IQueryView queryView;

	QvAxisCommands(IQueryView qvProvider) {
		queryView = qvProvider;
	}

	/**
	 * Command types are compared ignoring case, and only the first match runs. The handler's
	 * result is returned unchanged; the fallback below applies only when no type matched.
	 */
	public ICommandResult processCommand(ICommandParameterList command) {

		ICommandResult result = null;

		final String name = command.getCommandType();


		if (SharedMetadataCommands.DRILL_DOWN.getName().equalsIgnoreCase(name)) {
			result = drillDown(command);
		} else if (SharedMetadataCommands.REMOVE_DRILL_DOWN.getName()
				.equalsIgnoreCase(name)) {
			result = removeDrillDown(command);
		} else if (SharedMetadataCommands.EXCHANGE.getName().equalsIgnoreCase(
				name)) {
			result = exchange(command);
		} else if (SharedMetadataCommands.SET_RESULT_ALIGNMENT.getName()
				.equalsIgnoreCase(name)) {
			result = setResultPosition(command);
		} else if (SharedMetadataCommands.SET_RESULT_VISIBILITY.getName()
				.equalsIgnoreCase(name)) {
			result = setResultVisibility(command);
		} else if (SharedMetadataCommands.SET_AXIS_HIERARCHY.getName()
				.equalsIgnoreCase(name)) {
			result = setAxisHierarchy(command);
		} else if (SharedMetadataCommands.SWAP_AXES.getName().equalsIgnoreCase(
				name)) {
			result = applySwapAxes();
		}


		if (result != null) {
			return result;
		}

		return CommandFactory.createCommandResult(ICommandResult.NOT_PROCESSED);
	}

	/**
	 * The characteristic goes in by name only; the handler looks it up again in the query view
	 * when the command runs.
	 */
	public ICommandParameterList removeDrillDown(IQvCharacteristic characteristic) {
		ICommandParameterList command = new Command(
				SharedMetadataCommands.REMOVE_DRILL_DOWN.getName());
		command.set(SharedMetadataParameter.CHARACTERISTIC.getName(),
				characteristic.getName());
		return command;
	}

	/**
	 * Nothing changes when the name is unknown, when the characteristic has no axis, or when it is
	 * already on the free axis. Otherwise it is removed from its current axis's list.
	 */
	private ICommandResult removeDrillDown(ICommandParameterList command) {
		IQvCharacteristic characteristic = queryView
				.getCharacteristic(command.getValueWithDefault(
						SharedMetadataParameter.CHARACTERISTIC.getName(), ""));
		if (characteristic == null || characteristic.getAxis() == null
				|| characteristic.getAxis().getAxisName() == Axis.FREE) {
			return CommandFactory
					.createCommandResult(ICommandResult.NOT_PROCESSED);
		}

		characteristic.getAxis().getCharacteristics().remove(characteristic);
		return CommandFactory.createCommandResult(ICommandResult.PROCESSED);
	}

	/**
	 * The target axis is the parent's axis. The AXIS_POSITION child list names the parent, and the
	 * handler turns that into the slot right after the parent.
	 */
	public ICommandParameterList drillDown(IQvCharacteristic characteristic,
			IQvCharacteristic parentCharacteristic) {
		ICommandParameterList command = new Command(
				SharedMetadataCommands.DRILL_DOWN.getName());
		command.set(SharedMetadataParameter.AXIS.getName(),
				parentCharacteristic.getAxis().getName());
		command.set(SharedMetadataParameter.CHARACTERISTIC.getName(),
				characteristic.getName());

		IParameterList axisPositionParameters = ParameterFactory
				.createParameterList();
		axisPositionParameters.set(
				SharedMetadataParameter.CHARACTERISTIC.getName(),
				parentCharacteristic.getName());
		IParameter axisPosition = ParameterFactory
				.createParameter(SharedMetadataParameter.AXIS_POSITION
						.getName());
		axisPosition.setChildList(axisPositionParameters);
		command.set(axisPosition);

		return command;
	}

	/**
	 * The handler subtracts one from INDEX, so the index is one-based. 1 puts the characteristic
	 * first, while 0 or an index past the last characteristic appends it.
	 */
	public ICommandParameterList drillDown(IQvCharacteristic characteristic,
			IQvAxis targetAxis, int index) {
		ICommandParameterList command = new Command(
				SharedMetadataCommands.DRILL_DOWN.getName());
		command.set(SharedMetadataParameter.AXIS.getName(), targetAxis.getName());
		command.set(SharedMetadataParameter.CHARACTERISTIC.getName(),
				characteristic.getName());

		IParameterList axisPositionParameters = ParameterFactory
				.createParameterList();
		axisPositionParameters.set(SharedMetadataParameter.INDEX.getName(),
				index);
		IParameter axisPosition = ParameterFactory
				.createParameter(SharedMetadataParameter.AXIS_POSITION
						.getName());
		axisPosition.setChildList(axisPositionParameters);
		command.set(axisPosition);

		return command;
	}

	/**
	 * The name is looked up in this factory's query view. If the lookup gives null, the overload
	 * below returns null as well.
	 */
	public ICommandParameterList drillDown(String characteristic,
			Axis targetAxis) {
		return drillDown(queryView.getCharacteristic(characteristic),
				targetAxis);
	}

	/**
	 * Returns null instead of a command when the characteristic is null or has no query view. The
	 * target axis comes from the characteristic's own query view.
	 */
	public ICommandParameterList drillDown(IQvCharacteristic characteristic,
			Axis targetAxis) {
		if (characteristic != null && characteristic.getQueryView() != null) {
			return drillDown(characteristic,
					characteristic.getQueryView().getAxis(targetAxis));
		}

		return null;
	}

	/**
	 * Without AXIS_POSITION, the handler adds the characteristic at the end of the target axis.
	 */
	public ICommandParameterList drillDown(IQvCharacteristic characteristic,
			IQvAxis targetAxis) {
		ICommandParameterList command = new Command(
				SharedMetadataCommands.DRILL_DOWN.getName());
		command.set(SharedMetadataParameter.AXIS.getName(), targetAxis.getName());
		command.set(SharedMetadataParameter.CHARACTERISTIC.getName(),
				characteristic.getName());

		return command;
	}

	/**
	 * Adds a characteristic to an axis at a computed slot. The axis name must parse and the
	 * characteristic must be a drill-down candidate; otherwise nothing changes.
	 */
	private ICommandResult drillDown(ICommandParameterList command) {
		// input check
		Axis axisName = Axis.get(command.getValueWithDefault(
				SharedMetadataParameter.AXIS.getName(), ""));
		if (axisName == null) {
			return CommandFactory
					.createCommandResult(ICommandResult.NOT_PROCESSED);
		}
		String characteristicName = command.getValueWithDefault(
				SharedMetadataParameter.CHARACTERISTIC.getName(), "");
		// The lookup goes through the drill-down candidates rather than getCharacteristic, so a
		// characteristic not offered for drill-down is refused.
		IQvCharacteristic characteristic = (IQvCharacteristic) queryView
				.getCharacteristicsForDrillDown().get(characteristicName);
		if (characteristic == null) {
			return CommandFactory
					.createCommandResult(ICommandResult.NOT_PROCESSED);
		}

		IQvAxis axis = queryView.getAxis(axisName);
		int position = -1;
		if (command.exists(SharedMetadataParameter.AXIS_POSITION.getName())) {
			IParameterList axisPositionParameters = command.getParameter(
					SharedMetadataParameter.AXIS_POSITION.getName())
					.getChildList();

			if (axisPositionParameters.exists(SharedMetadataParameter.INDEX
					.getName())) {
				// INDEX takes priority over a parent name. For example, INDEX 2 gives position 1.
				position = axisPositionParameters.getIntValueWithDefault(
						SharedMetadataParameter.INDEX.getName(), 0) - 1;
			} else if (axisPositionParameters
					.exists(SharedMetadataParameter.CHARACTERISTIC.getName())) {
				// A parent at index 2 gives position 3. An unknown parent leaves the position at
				// -1, which appends the characteristic.
				IQvCharacteristic parent = axis.getQvCharacteristic(axisPositionParameters.getValue(SharedMetadataParameter.CHARACTERISTIC.getName()));
				if (parent != null) {
					position = parent.getIndex() + 1;
				}
			}
		}
		// Any position outside 0 to count minus one appends instead. With 3 characteristics on the
		// axis, both position 3 (after the last one as parent) and -1 end up as a plain add at the
		// end.
		if (position >= 0 && position < axis.countCharacteristics()) {
			axis.getCharacteristics().add(position, characteristic);
		} else {
			axis.getCharacteristics().add(characteristic);
		}
		return CommandFactory.createCommandResult(ICommandResult.PROCESSED);
	}

	public ICommandParameterList exchange(
			IQvCharacteristic firstCharacteristic,
			IQvCharacteristic secondCharacteristic) {
		ICommandParameterList command = new Command(
				SharedMetadataCommands.EXCHANGE.getName());
		command.set(
				SharedMetadataParameter.FIRST_CHARACTERISTIC.getName(),
				firstCharacteristic.getName());
		command.set(
				SharedMetadataParameter.SECOND_CHARACTERISTIC.getName(),
				secondCharacteristic.getName());

		return command;
	}

	/**
	 * Swaps the places of two characteristics. Nothing changes when either name is unknown, when
	 * both names resolve to the same object, or when both are on the free axis.
	 */
	private ICommandResult exchange(ICommandParameterList command) {

		// input check
		IQvCharacteristic firstCharacteristic = queryView
				.getCharacteristic(command.getValueWithDefault(
						SharedMetadataParameter.FIRST_CHARACTERISTIC.getName(),
						""));
		IQvCharacteristic secondCharacteristic = queryView
				.getCharacteristic(command.getValueWithDefault(
						SharedMetadataParameter.SECOND_CHARACTERISTIC
								.getName(), ""));

		// check if both characteristics can be exchanged
		if (firstCharacteristic == null || secondCharacteristic == null
				|| firstCharacteristic == secondCharacteristic
				|| (firstCharacteristic.getAxis().getAxisName() == Axis.FREE
						&& secondCharacteristic.getAxis().getAxisName() == Axis.FREE)) {

			return CommandFactory
					.createCommandResult(ICommandResult.NOT_PROCESSED);
		}
		// a characteristic moved to the free axis must support aggregation
		// or have a single member selected
		boolean ok = true;
		// Example: the first is on the free axis and the second on another axis. The second will
		// move to the free axis, so it must support aggregation or have exactly one member
		// selected.
		if (firstCharacteristic.getAxis().getAxisName() == Axis.FREE
				&& !secondCharacteristic.supportsAggregation()
				&& !secondCharacteristic.getSelectionState()
						.isSingleMemberSelection()) {
			ok = false;
		}
		if (secondCharacteristic.getAxis().getAxisName() == Axis.FREE
				&& !firstCharacteristic.supportsAggregation()
				&& !firstCharacteristic.getSelectionState()
						.isSingleMemberSelection()) {
			ok = false;
		}
		if (!ok) {
			return CommandFactory
					.createCommandResult(ICommandResult.NOT_PROCESSED);
		}

		// exchange
		if (firstCharacteristic.getAxis() == secondCharacteristic.getAxis()) {

			// On a shared axis the higher index is written first and then the lower one. With the
			// first at 1 and the second at 3, the calls are add(3, first) and then add(1, second).
			int firstIndex = firstCharacteristic.getIndex();
			int secondIndex = secondCharacteristic.getIndex();

			if (firstIndex < secondIndex) {
				firstCharacteristic.getAxis().getCharacteristics()
						.add(secondIndex, firstCharacteristic);
				firstCharacteristic.getAxis().getCharacteristics()
						.add(firstIndex, secondCharacteristic);
			} else {
				firstCharacteristic.getAxis().getCharacteristics()
						.add(firstIndex, secondCharacteristic);
				firstCharacteristic.getAxis().getCharacteristics()
						.add(secondIndex, firstCharacteristic);
			}
		} else {
			// The second characteristic's axis and index are read before anything is inserted.
			// They therefore still give its original place after it has been added to the first
			// axis.
			IQvAxis secondAxis = secondCharacteristic.getAxis();
			int secondIndex = secondCharacteristic.getIndex();
			firstCharacteristic.getAxis().getCharacteristics()
					.add(firstCharacteristic.getIndex(), secondCharacteristic);
			secondAxis.getCharacteristics().add(secondIndex,
					firstCharacteristic);
		}

		return CommandFactory.createCommandResult(ICommandResult.PROCESSED);
	}

	/**
	 * The alignment is stored as its toString text. The handler looks that text up with
	 * RESULT_ALIGNMENT_Value.get and refuses a text it does not know.
	 */
	public ICommandParameterList setResultAlignment(IQvAxis axis,
			Alignment resultAlignment) {
		ICommandParameterList command = new Command(
				SharedMetadataCommands.SET_RESULT_ALIGNMENT.getName());
		command.set(SharedMetadataParameter.DRILL_AXIS.getName(),
				axis.getName());
		command.set(SharedMetadataParameter.RESULT_ALIGNMENT.getName(),
				resultAlignment.toString());

		return command;
	}

	/**
	 * Needs both an axis and an alignment value that can be resolved. F4_TOP maps to TOP, and
	 * every other known value maps to BOTTOM.
	 */
	private ICommandResult setResultPosition(ICommandParameterList command) {
		CommandResultType resultStatus = ICommandResult.NOT_PROCESSED;

		// input
		Axis axisName = Axis.get(command.getValueWithDefault(
				SharedMetadataParameter.DRILL_AXIS.getName(), ""));
		IQvAxis axis = queryView.getAxis(axisName);
		String alignmentName = command.getValueWithDefault(
				SharedMetadataParameter.RESULT_ALIGNMENT.getName(), "");
		SharedMetadataParameter.RESULT_ALIGNMENT_Value resultPosition = SharedMetadataParameter.RESULT_ALIGNMENT_Value
				.get(alignmentName);
		if (axis != null && resultPosition != null) {
			// convert input to result position
			Alignment resultAlignment;
			if (resultPosition == SharedMetadataParameter.RESULT_ALIGNMENT_Value.F4_TOP) {
				resultAlignment = Alignment.TOP;
			} else {
				resultAlignment = Alignment.BOTTOM;
			}
			axis.setResultAlignment(resultAlignment);

			resultStatus = ICommandResult.PROCESSED;
		}

		return CommandFactory.createCommandResult(resultStatus);
	}

	public ICommandParameterList setResultVisibility(
			IQvCharacteristic characteristic, Visibility resultVisibility) {
		ICommandParameterList command = new Command(
				SharedMetadataCommands.SET_RESULT_VISIBILITY.getName());
		command.set(SharedMetadataParameter.CHARACTERISTIC.getName(),
				characteristic.getName());
		command.set(SharedMetadataParameter.RESULT_VISIBILITY.getName(),
				resultVisibility.toString());

		return command;
	}

	/**
	 * PROCESSED is set first and taken back when a known value is none of visible, hidden or
	 * conditional. Such a value leaves the characteristic unchanged.
	 */
	private ICommandResult setResultVisibility(ICommandParameterList command) {
		CommandResultType resultStatus = ICommandResult.NOT_PROCESSED;

		// input
		String characteristicName = command.getValueWithDefault(
				SharedMetadataParameter.CHARACTERISTIC.getName(), "");
		IQvCharacteristic characteristic = queryView
				.getCharacteristic(characteristicName);
		String visibilityName = command.getValueWithDefault(
				SharedMetadataParameter.RESULT_VISIBILITY.getName(), "");
		SharedMetadataParameter.RESULT_VISIBILITY_Value visibility = SharedMetadataParameter.RESULT_VISIBILITY_Value
				.get(visibilityName);

		// apply
		if (characteristic != null && visibility != null) {
			resultStatus = ICommandResult.PROCESSED;
			if (visibility == SharedMetadataParameter.RESULT_VISIBILITY_Value.F4_RV_VISIBLE) {
				characteristic.setResultVisibility(Visibility.VISIBLE);
			} else if (visibility == SharedMetadataParameter.RESULT_VISIBILITY_Value.F4_RV_HIDDEN) {
				characteristic.setResultVisibility(Visibility.HIDDEN);
			} else if (visibility == SharedMetadataParameter.RESULT_VISIBILITY_Value.F4_RV_CONDITIONAL) {
				characteristic.setResultVisibility(Visibility.CONDITIONAL);
			} else {
				resultStatus = ICommandResult.NOT_PROCESSED;
			}
		}

		return CommandFactory.createCommandResult(resultStatus);
	}

	/**
	 * All three parameters are always set, so the handler applies the text, the hierarchy state
	 * and the drill level together.
	 */
	public ICommandParameterList setAxisHierarchy(IQvAxis axis,
			String description, boolean isActive, int drillLevel) {
		ICommandParameterList command = new Command(
				SharedMetadataCommands.SET_AXIS_HIERARCHY.getName());
		command.set(SharedMetadataParameter.DRILL_AXIS.getName(),
				axis.getName());
		command.set(SharedMetadataParameter.ACTIVE.getName(), isActive);
		command.set(SharedMetadataParameter.DESCRIPTION.getName(), description);
		command.set(
		        SharedMetadataParameter.INITIAL_DRILL_LEVEL.getName(), drillLevel);

		return command;
	}

	/**
	 * Description, active flag and initial drill level are each applied only when present, in that
	 * order. One present parameter is enough for PROCESSED; with none, even a valid axis gives
	 * NOT_PROCESSED.
	 */
	private ICommandResult setAxisHierarchy(ICommandParameterList command) {
		CommandResultType resultStatus = ICommandResult.NOT_PROCESSED;

		// input check
		Axis axisName = Axis.get(command.getValueWithDefault(
				SharedMetadataParameter.DRILL_AXIS.getName(), ""));
		IQvAxis axis = queryView.getAxis(axisName);
		if (axis == null) {
			return CommandFactory
					.createCommandResult(ICommandResult.NOT_PROCESSED);
		}

		if (command.exists(SharedMetadataParameter.DESCRIPTION.getName())) {
			axis.setAxisText(command
					.getValue(SharedMetadataParameter.DESCRIPTION.getName()));
			resultStatus = ICommandResult.PROCESSED;
		}
		if (command.exists(SharedMetadataParameter.ACTIVE.getName())) {
			axis.setHierarchyState(command
					.getBooleanValue(SharedMetadataParameter.ACTIVE.getName()));
			resultStatus = ICommandResult.PROCESSED;
		}
		if (command.exists(SharedMetadataParameter.INITIAL_DRILL_LEVEL.getName())) {
			axis.setHierarchyDrillLevel(command
					.getIntValue(SharedMetadataParameter.INITIAL_DRILL_LEVEL.getName()));
			resultStatus = ICommandResult.PROCESSED;
		}

		return CommandFactory.createCommandResult(resultStatus);
	}

	/**
	 * Always reports PROCESSED and leaves the swap itself to the query view.
	 */
	private ICommandResult applySwapAxes() {

		queryView.swapAxes();

		return CommandFactory.createCommandResult(ICommandResult.PROCESSED);
	}

	/**
	 * The command has no parameters, and its handler reads none.
	 */
	public ICommandParameterList swapAxes() {
		return new Command(SharedMetadataCommands.SWAP_AXES.getName());
	}

	public String getName() {
		return null;
	}

}
