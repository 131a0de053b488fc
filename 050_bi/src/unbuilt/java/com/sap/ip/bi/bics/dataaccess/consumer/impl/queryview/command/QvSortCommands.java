/*
 * Adds result-set sorting for a query view on top of the inherited selector sort commands. The
 * setResultSorting builders reuse the inherited builders, or for value sorting assemble a
 * sort-by-value parameter, then pass the command through setSortTarget with true. processCommand
 * lets the superclass try first; only when it returns NOT_PROCESSED for a SET_SORTING command does
 * setQvSorting run. setQvSorting checks the characteristic's drill-down, member sorting and
 * hierarchy state, then applies the sort to the active hierarchy's result-set sorting, or
 * otherwise to the characteristic's. The query view is used to look up characteristics and data
 * cells and to report warnings.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.command;

import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.base.command.CommandFactory;
import com.sap.ip.bi.base.command.ICommandParameterList;
import com.sap.ip.bi.base.command.ICommandProcessor;
import com.sap.ip.bi.base.command.ICommandResult;
import com.sap.ip.bi.base.parameter.IParameter;
import com.sap.ip.bi.base.parameter.IParameterList;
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

public class QvSortCommands extends SortCommands implements IQvSortCommandFactory, ICommandProcessor {
  /**
   * Default for a missing characteristic name, which then fails the lookup and ends the command
   * unprocessed.
   */
  private static String EMPTY = "";
  final IQueryView queryView;

  QvSortCommands(IQueryView queryView) {
    super(queryView);
    this.queryView = queryView;
  }

  /**
   * Same pattern as every result builder here: the inherited selector command, then
   * setSortTarget(command, true).
   */
  @Override
  public ICommandParameterList setResultSortingByMember(IQvCharacteristic characteristic, Presentation presentation,
      Sorting.Direction direction) {
    ICommandParameterList command = setSortingByMember(characteristic, presentation, direction);
    return setSortTarget(command, true);
  }

  @Override
  public ICommandParameterList setResultSortingByAttribute(IQvCharacteristic characteristic, IQvAttribute attribute,
      Presentation presentation, Sorting.Direction direction) {
    ICommandParameterList command = setSortingByAttribute(characteristic, attribute, presentation, direction);
    return setSortTarget(command, true);
  }

  @Override
  public ICommandParameterList setResultSortingByValue(IQvCharacteristic characteristic, IQvDataCell dataCell,
      Sorting.Direction direction) {
    // No inherited builder covers value sorting, so a SORT_BY_VALUE element is built with a
    // DIRECTION child and a data cell child, then wrapped by buildSortingCommand for the
    // characteristic.
    IParameter sortByElement =
        Tools.buildParameterElementWithChildList(SharedMetadataParameter.SORT_BY_VALUE, true);
    sortByElement.getChildList().set(SharedMetadataParameter.DIRECTION.getName(),
        direction.getName());
    sortByElement.getChildList().set(Tools.buildDataCellElement(dataCell));
    ICommandParameterList command = buildSortingCommand(characteristic, sortByElement);
    return setSortTarget(command, true);
  }

  @Override
  public ICommandParameterList setResultSortingBySelection(IQvCharacteristic characteristic,
      Sorting.Direction direction) {
    ICommandParameterList command = setSortingBySelection(characteristic, direction);
    return setSortTarget(command, true);
  }


  @Override
  public ICommandParameterList setResultSortingByHierarchy(IQvCharacteristic characteristic) {
    ICommandParameterList command = setSortingByHierarchy(characteristic);
    return setSortTarget(command, true);
  }

  @Override
  public ICommandResult processCommand(ICommandParameterList command) {
    // The superclass goes first; any result other than NOT_PROCESSED is returned unchanged, and
    // only a SET_SORTING command gets a second attempt.
    ICommandResult result = super.processCommand(command);
    if (result.getResult() == ICommandResult.NOT_PROCESSED) {
      String name = command.getCommandType();
      if (SharedMetadataCommands.SET_SORTING.getName().equalsIgnoreCase(name)) {
        return setQvSorting(command);
      }
    }
    return result;
  }


  private ICommandResult setQvSorting(ICommandParameterList command) {
    String characteristicName =
        command.getValueWithDefault(SharedMetadataParameter.CHARACTERISTIC.getName(), EMPTY);
    // An unknown characteristic ends the command as NOT_PROCESSED without a message.
    ICharacteristic characteristic = queryView.getCharacteristic(characteristicName);
    if (characteristic == null) {
      return CommandFactory.createCommandResult(ICommandResult.NOT_PROCESSED);
    }
    IParameter sortingType = command.getParameter(SharedMetadataParameter.SORTING_TYPE.getName());
    if (sortingType != null && sortingType.hasChildren()) {
      // Only the first child of SORTING_TYPE is read; without children the method falls through to
      // NOT_PROCESSED.
      IParameter sortBy = sortingType.getChildList().getParameters().nextElement();

      // Result-area sort kinds need an IQvCharacteristic that supports drill-down; the warning is
      // added only in debug mode.
      if (isResultSortingArea(sortBy)) {
        if (!(characteristic instanceof IQvCharacteristic)
            || !((IQvCharacteristic) characteristic).supportsDrillDown()) {
          if (queryView.getApplication().isDebugMode()) {
            queryView.getMessageManagerBase().addMessage(Level.WARNING, QvFormula.class,
                "no_drilldown_support", new Object[] {characteristicName});
          }
          return CommandFactory.createCommandResult(ICommandResult.NOT_PROCESSED);
        }
      }

      // Member-access sort kinds are applied first to the member access sorting; if that fails the
      // command stops, and if it succeeds the same sortBy is applied again to the result-set
      // sorting at the end.
      if (isMemberAccessSortingArea(sortBy)) {
        if (!characteristic.supportsMemberSorting()) {
          if (queryView.getApplication().isDebugMode()) {
            queryView.getMessageManagerBase().addMessage(Level.WARNING, QvFormula.class,
                "no_sorting_support", new Object[] {characteristicName});
          }
          return CommandFactory.createCommandResult(ICommandResult.NOT_PROCESSED);
        }

        ICommandResult result =
            processSelectorSortBy(characteristic, sortBy, characteristic.getMemberAccessSorting());
        if (result.getResult() == ICommandResult.NOT_PROCESSED) {
          return result;
        }
      }

      // Hierarchy sorting needs an assigned and active hierarchy; unlike the checks above, these
      // warnings are always added.
      if (SharedMetadataParameter.SORT_BY_HIERARCHY.getName().equalsIgnoreCase(sortBy.getName())) {
        if (!characteristic.isHierarchyAssigned()) {
          queryView.getMessageManagerBase().addMessage(Level.WARNING, QvFormula.class,
              "no_hierarchy_assigned", new Object[] {characteristicName});
          return CommandFactory.createCommandResult(ICommandResult.NOT_PROCESSED);
        } else {
          IHierarchy hierarchy = characteristic.getHierarchy();
          if (!hierarchy.isActive()) {
            queryView.getMessageManagerBase().addMessage(Level.WARNING, QvFormula.class,
                "no_hierarchy_active", new Object[] {characteristicName});
            return CommandFactory.createCommandResult(ICommandResult.NOT_PROCESSED);
          }
        }
      }

      // getSortingObject decides which result-set sorting object receives the sort.
      return processQvSortBy(characteristic, sortBy, getSortingObject(characteristic));
    }
    return CommandFactory.createCommandResult(ICommandResult.NOT_PROCESSED);
  }


  private ICommandResult processQvSortBy(ICharacteristic characteristic, IParameter sortBy,
      ISorting sorting) {
    // A null sorting object ends the command as NOT_PROCESSED.
    if (sorting == null) {
      return CommandFactory.createCommandResult(ICommandResult.NOT_PROCESSED);
    }

    if (SharedMetadataParameter.SORT_BY_VALUE.getName().equalsIgnoreCase(sortBy.getName())) {
      // Value and hierarchy sorting are handled here with Qv-specific sorting types; every other
      // kind goes to the inherited selector handling.
      return setSortingByValue(characteristic, sortBy.getChildList(), (IQvSorting) sorting);
    } else if (SharedMetadataParameter.SORT_BY_HIERARCHY.getName()
        .equalsIgnoreCase(sortBy.getName())) {
      return setSortingByHierarchy(characteristic, sortBy.getChildList(),
          (IQvHierarchySorting) sorting);
    } else {
      return super.processSelectorSortBy(characteristic, sortBy, sorting);
    }
  }

  private ICommandResult setSortingByHierarchy(ICharacteristic characteristic,
      IParameterList command, IQvHierarchySorting sorting) {
    // The parameter list is not read; the sorting just switches to hierarchy order.
    sorting.setSortByHierarchy();
    return CommandFactory.createCommandResult(ICommandResult.PROCESSED);
  }

  private ICommandResult setSortingByValue(ICharacteristic characteristic, IParameterList command,
      IQvSorting sorting) {
    // The data cell is found from the parameter list; a missing DIRECTION defaults to ascending.
    IQvDataCell qvDataCell = Tools.findDataCell(command, queryView);
    String directionName =
        command.getValueWithDefault(SharedMetadataParameter.DIRECTION.getName(),
            SharedMetadataParameter.DIRECTION_Value.F4_ASCENDING.toString());

    Sorting.Direction direction = Sorting.Direction.get(directionName);

    // If either the data cell or the direction cannot be resolved, the sorting is left unchanged.
    if (qvDataCell != null && direction != null) {
      sorting.setSortByDataCell(qvDataCell);

      // Any predefined member order is emptied when value sorting is set.
      if (sorting.hasPredefinedMembersOrder()) {
        sorting.getPredefinedMembersOrder().clear();
      }

      sorting.setDirection(direction);
      return CommandFactory.createCommandResult(ICommandResult.PROCESSED);
    }
    return CommandFactory.createCommandResult(ICommandResult.NOT_PROCESSED);

  }

  @Override
  protected ISorting getSortingObject(ICharacteristic characteristic) {
    // An active hierarchy of type IQvHierarchy supplies its own result-set sorting; otherwise the
    // characteristic's is used, which relies on the characteristic being an IQvCharacteristic.
    if (characteristic.isHierarchyAssigned()) {
      IHierarchy hierarchy = characteristic.getHierarchy();
      if (hierarchy.isActive() && hierarchy instanceof IQvHierarchy) {
        return ((IQvHierarchy) hierarchy).getResultSetSorting();
      }
    }
    return ((IQvCharacteristic) characteristic).getResultSetSorting();
  }

}
