/*
 * Extends the inherited selector sort commands with result-set sorting for a query view. The
 * setResultSorting* builders reuse the inherited command builders and then call setSortTarget with
 * true; sorting by value builds its own element, whose data cell is described by Tools.
 * processCommand lets the superclass try each command first, and only a SET_SORTING command it
 * leaves NOT_PROCESSED is handled here. setQvSorting checks the characteristic's drill-down,
 * member-sorting and hierarchy state, then writes into the sorting object that getSortingObject
 * picks. The query view from the constructor serves all lookups, messages and the session anchor.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.command;

import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.base.command.CommandFactory;
import com.sap.ip.bi.base.command.ICommandParameterList;
import com.sap.ip.bi.base.command.ICommandProcessor;
import com.sap.ip.bi.base.command.ICommandResult;
import com.sap.ip.bi.base.parameter.IParameter;
import com.sap.ip.bi.base.parameter.IParameterList;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.session.ISessionBoundObject;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.Sorting;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.formula.QvFormula;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.command.SortCommands;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvSorting;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.command.IQvSortCommandFactory;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvHierarchySorting;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISorting;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.IHierarchy;
import com.sap.ip.bi.web.metadata.v070.SharedMetadataCommands;
import com.sap.ip.bi.web.metadata.v070.SharedMetadataParameter;

public class QvSortCommands extends SortCommands implements IQvSortCommandFactory, ICommandProcessor,
		ISessionBoundObject
{
	private static String EMPTY = "";

	/**
	 * Kept with the query-view type so the query-view-specific lookups (data cells, message
	 * manager, session anchor) need no cast of the reference held by the superclass.
	 */
	final IQueryView queryView;

	QvSortCommands(IQueryView queryView)
	{
		super(queryView);
		this.queryView = queryView;
	}

	@Override
	public ICommandParameterList setResultSortingByMember(IQvCharacteristic characteristic, Presentation presentation,
			Sorting.Direction direction)
	{
		ICommandParameterList command = setSortingByMember(characteristic, presentation, direction);
		// Passing true to setSortTarget is the only difference between this builder and the
		// inherited setSortingByMember command.
		return setSortTarget(command, true);
	}

	@Override
	public ICommandParameterList setResultSortingByAttribute(IQvCharacteristic characteristic, IQvAttribute attribute,
			Presentation presentation, Sorting.Direction direction)
	{
		ICommandParameterList command = setSortingByAttribute(characteristic, attribute, presentation, direction);
		return setSortTarget(command, true);
	}

	@Override
	public ICommandParameterList setResultSortingByValue(IQvCharacteristic characteristic, IQvDataCell dataCell,
			Sorting.Direction direction)
	{
		// sortByMeasure
		IParameter sortByElement = Tools.buildParameterElementWithChildList(SharedMetadataParameter.SORT_BY_VALUE, true);
		// The direction is stored by name. setSortingByValue reads it back through
		// Sorting.Direction.get and falls back to ascending when the parameter is absent.
		sortByElement.getChildList().set(SharedMetadataParameter.DIRECTION.getName(), direction.getName());

		// add
		sortByElement.getChildList().set(Tools.buildDataCellElement(dataCell));

		ICommandParameterList command = buildSortingCommand(characteristic, sortByElement);
		return setSortTarget(command, true);
	}

	@Override
	public ICommandParameterList setResultSortingBySelection(IQvCharacteristic characteristic, Sorting.Direction direction)
	{
		ICommandParameterList command = setSortingBySelection(characteristic, direction);
		return setSortTarget(command, true);
	}

	@Override
	public ICommandParameterList setResultSortingByHierarchy(IQvCharacteristic characteristic)
	{
		ICommandParameterList command = setSortingByHierarchy(characteristic);
		return setSortTarget(command, true);
	}

	@Override
	public ICommandResult processCommand(ICommandParameterList command)
	{
		ICommandResult result = super.processCommand(command);
		// Query-view handling runs only as a fallback, so any command the selector layer already
		// handles keeps its inherited behaviour.
		if (result.getResult() == ICommandResult.NOT_PROCESSED) {

			String name = command.getCommandType();

			if (SharedMetadataCommands.SET_SORTING.getName().equalsIgnoreCase(name)) {
				return setQvSorting(command);
			}
			// add additional qv specific processing here
		}

		return result;
	}

	private ICommandResult setQvSorting(ICommandParameterList command)
	{
		// A missing CHARACTERISTIC parameter yields the empty name, and any name the query view
		// cannot resolve ends the command as NOT_PROCESSED.
		String characteristicName = command.getValueWithDefault(SharedMetadataParameter.CHARACTERISTIC.getName(), EMPTY);
		ICharacteristic characteristic = queryView.getCharacteristic(characteristicName);
		if (characteristic == null) {
			return CommandFactory.createCommandResult(ICommandResult.NOT_PROCESSED);
		}

		IParameter sortingType = command.getParameter(SharedMetadataParameter.SORTING_TYPE.getName());
		if (sortingType != null && sortingType.hasChildren()) {
			// Only the first child of SORTING_TYPE is evaluated, and any further children are
			// ignored.
			IParameter sortBy = sortingType.getChildList().getParameters().nextElement();

			// Result-set sorting needs a query-view characteristic that supports drill-down. The
			// warning is only added in debug mode, but the command is refused in both modes.
			if (isResultSortingArea(sortBy)) {
				if (!(characteristic instanceof IQvCharacteristic)
						|| !((IQvCharacteristic) characteristic).supportsDrillDown()) {
					if (getSessionAnchor().isDebugMode()) {
						queryView.getMessageManagerBase().addMessage(Level.WARNING, QvFormula.class, "no_drilldown_support",
								new Object[]
						{ characteristicName });
					}
					return CommandFactory.createCommandResult(ICommandResult.NOT_PROCESSED);
				}
			}

			if (isMemberAccessSortingArea(sortBy)) {
				if (!characteristic.supportsMemberSorting()) {
					if (getSessionAnchor().isDebugMode()) {
						queryView.getMessageManagerBase().addMessage(Level.WARNING, QvFormula.class, "no_sorting_support",
								new Object[]
						{ characteristicName });
					}
					return CommandFactory.createCommandResult(ICommandResult.NOT_PROCESSED);
				}
				// The member-access sorting is updated first. A failure there aborts the command,
				// and success falls through, so the same sortBy is then also applied to the
				// result-set sorting below.
				ICommandResult result = processSelectorSortBy(characteristic, sortBy, characteristic
						.getMemberAccessSorting());
				if (result.getResult() == ICommandResult.NOT_PROCESSED) {
					return result;
				}
			}

			// Unlike the checks above, the hierarchy warnings are added whether or not debug mode
			// is on.
			if (SharedMetadataParameter.SORT_BY_HIERARCHY.getName().equalsIgnoreCase(sortBy.getName())) {
				if (!characteristic.isHierarchyAssigned()) {
					queryView.getMessageManagerBase().addMessage(Level.WARNING, QvFormula.class, "no_hierarchy_assigned",
							new Object[]
							{ characteristicName });
					return CommandFactory.createCommandResult(ICommandResult.NOT_PROCESSED);
				}
				IHierarchy hierarchy = characteristic.getHierarchy();
				if (!hierarchy.isActive()) {
					queryView.getMessageManagerBase().addMessage(Level.WARNING, QvFormula.class, "no_hierarchy_active",
							new Object[]
							{ characteristicName });
					return CommandFactory.createCommandResult(ICommandResult.NOT_PROCESSED);
				}
			}

			// Every validated sort type ends here, including member-access types, which were
			// already applied to the member-access sorting above.
			return processQvSortBy(characteristic, sortBy, getSortingObject(characteristic));
		}

		return CommandFactory.createCommandResult(ICommandResult.NOT_PROCESSED);
	}

	private ICommandResult processQvSortBy(ICharacteristic characteristic, IParameter sortBy, ISorting sorting)
	{
		// A characteristic that yields no result-set sorting object cannot be sorted, so the
		// command is reported NOT_PROCESSED.
		if (sorting == null) {
			return CommandFactory.createCommandResult(ICommandResult.NOT_PROCESSED);
		}
		if (SharedMetadataParameter.SORT_BY_VALUE.getName().equalsIgnoreCase(sortBy.getName())) {
			return setSortingByValue(characteristic, sortBy.getChildList(), (IQvSorting) sorting);
		}
		if (SharedMetadataParameter.SORT_BY_HIERARCHY.getName().equalsIgnoreCase(sortBy.getName())) {
			return setSortingByHierarchy(characteristic, sortBy.getChildList(), (IQvHierarchySorting) sorting);
		}
		// Sort types other than value and hierarchy go to the inherited selector handling, but
		// they act on the result-set sorting object passed in.
		return super.processSelectorSortBy(characteristic, sortBy, sorting);
	}

	private ICommandResult setSortingByHierarchy(ICharacteristic characteristic, IParameterList command,
			IQvHierarchySorting sorting)
	{
		// The parameter list is not read, because sorting by hierarchy takes no options and always
		// succeeds once the sorting object exists.
		sorting.setSortByHierarchy();
		return CommandFactory.createCommandResult(ICommandResult.PROCESSED);
	}

	private ICommandResult setSortingByValue(ICharacteristic characteristic, IParameterList command, IQvSorting sorting)
	{
		// The data cell is resolved from the DATA_CELL child. An unknown direction name makes
		// Direction.get return null, and then nothing is changed and NOT_PROCESSED is returned.
		IQvDataCell qvDataCell = Tools.findDataCell(command, queryView);

		String directionName = command.getValueWithDefault(SharedMetadataParameter.DIRECTION.getName(),
				SharedMetadataParameter.DIRECTION_Value.F4_ASCENDING.toString());
		Sorting.Direction direction = Sorting.Direction.get(directionName);

		if (qvDataCell != null && direction != null) {
			sorting.setSortByDataCell(qvDataCell);
			// When value sorting is set, any predefined member order is emptied so that the data
			// cell and direction alone define the result order.
			if (sorting.hasPredefinedMembersOrder()) {
				sorting.getPredefinedMembersOrder().clear();
			}
			sorting.setDirection(direction);
			return CommandFactory.createCommandResult(ICommandResult.PROCESSED);
		} else {
			return CommandFactory.createCommandResult(ICommandResult.NOT_PROCESSED);
		}
	}

	/**
	 * An active hierarchy of the query-view type supplies its own result-set sorting. Otherwise
	 * the characteristic's result-set sorting is used, which requires the characteristic to be a
	 * query-view characteristic.
	 */
	protected ISorting getSortingObject(ICharacteristic characteristic)
	{
		if (characteristic.isHierarchyAssigned()) {
			IHierarchy hierarchy = characteristic.getHierarchy();
			if (hierarchy.isActive() && hierarchy instanceof IQvHierarchy) {
				return ((IQvHierarchy) hierarchy).getResultSetSorting();
			}
		}

		return ((IQvCharacteristic) characteristic).getResultSetSorting();
	}

	@Override
	public ISessionAnchor getSessionAnchor()
	{
		// setQvSorting reads this anchor's debug mode to decide whether warnings are reported.
		return queryView.getSessionAnchor();
	}
}
