/*
 * Turns a provider query view into a crosstab: one tuple array per axis (rows and columns) and a
 * flat row-major array of double cell values read from the cached result sets of the crosstab data
 * source. Tuple arrays and cells are built on first request and kept until reset. getDataCells
 * reads both tuple array fields directly, so getTupleArray must be called for ROWS and COLUMNS
 * first. Each cell's key figure comes from the structure slot of the column or row tuples, or else
 * from the single member selected on "[Measures]". The field index remembers the last cell
 * position read, which lets setup move the provider's cell cursor forward, jump over gaps or reset
 * it.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.cache.impl;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQueryView;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvAxis;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvStructure;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvStructureMember;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.cache.IProviderCachedResultSet;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.cache.IProviderTupleArray;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderCrosstabDataSource;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSelectorSelectionStateSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.IProviderSelection;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponent;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponentList;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderRange;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderSingleMember;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CrosstabBuilder {
  private final IProviderCrosstabDataSource dataSource;
  private final IProviderQueryView          providerQv;
  /**
   * Both axis fields are built on the first getTupleArray call for their axis, and are null until
   * then and again after reset.
   */
  private IProviderTupleArray               rowTupleArray;
  private IProviderTupleArray               columnTupleArray;
  /**
   * Row-major cell values, row count times column count; null until built, after reset, or after a
   * failed build.
   */
  private double[]                          dataCells;
  /**
   * Position of the last cell read from the data source, in the same row-major numbering as
   * dataCells; setup compares each new position against it.
   */
  private int                               index;
  /**
   * Query view characteristics by name, filled once by init; it gives the "[Measures]" structure
   * and the member lookups in getCharacteristics.
   */
  private HashMap<String, IProviderQvCharacteristic> characteristicsMap;

  public CrosstabBuilder(IProviderCrosstabDataSource dataSource, IProviderQueryView providerQv) {
    this.dataSource = dataSource;
    this.providerQv = providerQv;
    // Starting at -1 means the first read, at position 0, counts as sequential and needs no reset
    // or jump.
    index = -1;
    // The map is built only here; reset does not rebuild it.
    init();
  }

  private void init() {
    List<?> characteristics = providerQv.getCharacteristics();
    characteristicsMap = new HashMap<String, IProviderQvCharacteristic>();

    // If two characteristics share a name, put keeps the later one.
    for (int i = 0; i < characteristics.size(); i++) {
      IProviderQvCharacteristic characteristic = (IProviderQvCharacteristic) characteristics.get(i);
      characteristicsMap.put(characteristic.getName(), characteristic);
    }
  }

  /**
   * Returns the cached tuple array for ROWS or COLUMNS, building it with setupAxis on first use;
   * any other axis gives null and builds nothing.
   */
  public IProviderTupleArray getTupleArray(Axis axisName) {
    if (axisName.equals(Axis.ROWS)) {
      if (rowTupleArray != null) {
        return rowTupleArray;
      }

      setupAxis(Axis.ROWS);

      return rowTupleArray;
    }

    else if (axisName.equals(Axis.COLUMNS)) {
      if (columnTupleArray != null) {
        return columnTupleArray;
      }

      setupAxis(Axis.COLUMNS);

      return columnTupleArray;
    }

    else {
      return null;
    }
  }

  public double[] getDataCells() {
    if (dataCells != null) {
      return dataCells;
    }

    boolean hasData = setupDataCells();

    // On failure dataCells goes back to null, even if setupDataCells left an empty or partly
    // filled array, so the next call tries again.
    if (hasData == true) {
      return dataCells;
    }

    else {
      dataCells = null;
      return null;
    }
  }

  private void setupAxis(Axis axis) {
    List<IProviderCharacteristic> characteristics = providerQv.getAxis(axis).getCharacteristics();

    List<String>             nonstructureNames = new ArrayList<String>();
    IProviderTupleArray  tupleArray = null;
    // Index of the structure among the axis characteristics; if the axis holds more than one
    // structure the last wins; -1 when there is none.
    int                      structurePosition = -1;

    // get (non-structure) characteristic names in correct order
    for (int i = 0; i < characteristics.size(); i++) {
      // Example: an axis [Country, structure, Year] gives nonstructureNames [Country, Year] and
      // structurePosition 1.
      IProviderCharacteristic next = characteristics.get(i);

      if (next instanceof IProviderQvStructure) {
        structurePosition = i;
      }

      else {
        nonstructureNames.add(next.getName());
      }
    }

    if (characteristics.isEmpty()) {
      // TODO get nodata subtotals grid
      tupleArray = new ProviderTupleArray();
    }

    else if (characteristics.size() == 1 & structurePosition != -1) {
      // An axis holding only a structure takes one tuple per structure member left by the
      // selection, not a result set.
      IProviderQvStructure structure = (IProviderQvStructure) characteristics.get(0);

      List<IProviderInfoObjectMember> membersInSelection = getMembersInSelection(structure);

      List<String> membersName = new ArrayList<String>(); // ProviderTupleArray takes the member names, not the members

      for (IProviderInfoObjectMember member : membersInSelection) {
        // The cast requires every selected member of the structure to be a structure member.
        String name = ((IProviderQvStructureMember) member).getName();
        membersName.add(name);
      }

      tupleArray = new ProviderTupleArray(membersName, structure.getName());
    }

    else {
      // Axes with ordinary characteristics read their tuples from the result set cached for the
      // non-structure names; structurePosition is passed along, -1 when the axis has no structure.
      IProviderCachedResultSet rs = dataSource.getCachedResultSet(nonstructureNames);

      tupleArray = new ProviderTupleArray(rs, structurePosition);
    }

    // saves tupleArrays for further access
    if (axis.equals(Axis.ROWS)) {
      rowTupleArray = tupleArray;
    }

    else if (axis.equals(Axis.COLUMNS)) {
      columnTupleArray = tupleArray;
    }

    tupleArray = null;
  }

  /**
   * Members of the characteristic that the query view's selection state keeps. Single-member
   * components include members, and EQUAL ranges with EXCLUDING sign exclude their low member.
   * Example: members A, B, C with components single A, single B and an excluding range on B give
   * included [A, B], excluded [B], result [A]; with only the range the result is [A, C].
   */
  private List<IProviderInfoObjectMember> getMembersInSelection(IProviderInfoObject characteristic) {
    IProviderMemberAccessSupport memberAccess = (IProviderMemberAccessSupport) characteristic;

    List<IProviderInfoObjectMember> members = memberAccess.getMembers();

    List<IProviderInfoObjectMember> includingMembers = new ArrayList<IProviderInfoObjectMember>();
    List<IProviderInfoObjectMember> allMembers       = new ArrayList<IProviderInfoObjectMember>();
    List<IProviderInfoObjectMember> excludingMembers = new ArrayList<IProviderInfoObjectMember>();

    IProviderSelection              selectionState   = ((IProviderSelectorSelectionStateSupport) providerQv).getSelectionState();
    // Components are looked up by the characteristic's name, so the selection state must hold a
    // component list under that name.
    IModifiableList<IProviderComponentList> components = (IModifiableList) selectionState.getCartesianProduct().getComponents();
    IProviderComponentList          componentList    = components.get(characteristic.getName());
    List<IProviderComponent>        comps            = componentList.getComponents();

    for (IProviderInfoObjectMember member : members) {
      allMembers.add(member);

      // TODO componentType == VALUE

      for (IProviderComponent component : comps) {
        if (component.getType() == Selection.ComponentType.SINGLE_MEMBER) {
          // Members are matched by identity, so the selection must hold the same objects
          // getMembers returns; a member matched by several single-member components is added once
          // per match.
          if (member == ((IProviderSingleMember) component).get()) {
            includingMembers.add(member);
          }
        }

        else if (component.getType() == Selection.ComponentType.RANGE) {
          IProviderRange range = (IProviderRange) component;

          // Other ranges and other operators or signs are ignored here.
          if ((member == range.getLow()) && (range.getOperator() == Selection.RangeOperator.EQUAL) && (range.getSign() == Selection.RangeSign.EXCLUDING)) {
            excludingMembers.add(member);
          }
        }
      }
    }

    List<IProviderInfoObjectMember> finalMembers;

    // With no single-member match, every member counts as selected before exclusions.
    if (!includingMembers.isEmpty()) {
      finalMembers = includingMembers;
    }

    else {
      finalMembers = allMembers;
    }

    // remove members excluded by an EQUAL range
    for (IProviderInfoObjectMember member : excludingMembers) {
      if (finalMembers.contains(member)) {
        // remove drops one occurrence. The lists are built here, so the list from getMembers is
        // not changed.
        finalMembers.remove(member);
      }
    }

    return finalMembers;
  }

  /**
   * Sets up the data cells from the cached result sets of the data source.
   * @return <code>true</code> if all data cells could be set up
   */
  private boolean setupDataCells() {
    // a single member is selected on the key figure structure
    boolean                         singleMemberFilterOnKeyfigures = false;
    // characteristicsMap must hold a "[Measures]" entry that supports member access.
    List<IProviderInfoObjectMember> membersInSelection             = getMembersInSelection(characteristicsMap.get("[Measures]"));

    if (membersInSelection.size() == 1) {
      singleMemberFilterOnKeyfigures = true;
    }

    // With no single key figure filter and both axes empty there is nothing to read, so an empty
    // array is stored and false returned.
    if (singleMemberFilterOnKeyfigures == false && rowTupleArray.getTuplesCount() == 0 && columnTupleArray.getTuplesCount() == 0) {
      dataCells = new double[0];
      return false;
    }

    else {
      // An empty axis counts as one row or column, so 3 row tuples and no column tuples give 3
      // cells.
      int rowsCount    = 1;
      int columnsCount = 1;

      if (rowTupleArray.getTuplesCount() != 0) {
        rowsCount = rowTupleArray.getTuplesCount();
      }

      if (columnTupleArray.getTuplesCount() != 0) {
        columnsCount = columnTupleArray.getTuplesCount();
      }

      dataCells = new double[rowsCount * columnsCount];

      for (int j = 0; j < rowsCount; j++) {
        for (int i = 0; i < columnsCount; i++) {
          // Example: with 4 columns, cell i=2, j=1 lands at 2 + 1*4 = 6; setup numbers cells the
          // same way.
          int    position = i + (j * columnsCount);
          double value    = setup(i, j);

          // NEGATIVE_INFINITY is setup's sign that a cell's result set has no results; the build
          // stops there and reports failure.
          if (Double.NEGATIVE_INFINITY == value) {
            return false;
          }
          dataCells[position] = value;
        }
      }
    }
    return true;
  }

  /**
   * Reads the value at column i, row j. Cells are read in ascending position order; a lower or
   * repeated position resets the provider and a higher one jumps forward.
   */
  private double setup(int i, int j) {
    // access to next data cell; skipped cells are jumped over
    int columnsCount = 1;

    // This repeats setupDataCells' column count so that currentIndex equals the cell's position in
    // dataCells.
    if (columnTupleArray.getTuplesCount() != 0) {
      columnsCount = columnTupleArray.getTuplesCount();
    }

    int currentIndex = i + (j * columnsCount);
    int delta        = 0;

    // Example: after reading position 2, a read at 2 or 1 resets the provider; 3 is read in
    // sequence; 5 gives delta 3, and the jump below skips the two cells at 3 and 4 before reading
    // 5.
    if (currentIndex <= index) {
      // going backwards: reset the data cells of the provider
      dataSource.resetAllDataCells();
      index = currentIndex;
    }

    else if (currentIndex == index + 1) {
      index = currentIndex;
    }

    else {
      // index moves to currentIndex only after the jump, and only when the result set has results.
      delta = (currentIndex - index);
    }

    List<String[]> elements            = getElements(i, j);
    String         keyfigureName       = "";
    int            structAxisPostion   = -1;

    // The key figure is the tuple value at the structure slot; the column structure takes
    // precedence over the row structure.
    if (columnTupleArray.getStructurePosition() != -1) {
      structAxisPostion = columnTupleArray.getStructurePosition();
    }

    if (structAxisPostion != -1) {
      keyfigureName = columnTupleArray.getTupleElementValue(i, structAxisPostion);
    }

    else {
      structAxisPostion = rowTupleArray.getStructurePosition();

      if (structAxisPostion != -1) {
        keyfigureName = rowTupleArray.getTupleElementValue(j, structAxisPostion);
      }
    }

    // With no structure on either axis, the key figure must be a single member as the first
    // "[Measures]" component of the selection.
    if (keyfigureName.length() == 0) {
      try {
        IProviderSelection              selectionState      = ((IProviderSelectorSelectionStateSupport) providerQv).getSelectionState();
        IModifiableList<IProviderComponentList> querySelComponents  = (IModifiableList<IProviderComponentList>) selectionState.getCartesianProduct().getComponents();
        IProviderComponentList          componentList       = querySelComponents.get("[Measures]");
        List<IProviderComponent>        comps               = componentList.getComponents();
        IProviderComponent              component           = comps.get(0);

        if (component.getType() == Selection.ComponentType.SINGLE_MEMBER) {
          IProviderInfoObjectMember providerInfoObjectMember = ((IProviderSingleMember) component).get();

          keyfigureName = providerInfoObjectMember.getName();
        }

        if (keyfigureName.length() == 0) {
          throw new RuntimeException("No key figures");
        }
      }

      catch (Exception e) {
        // Any failure here, including the "No key figures" case or an empty component list, is
        // rethrown as a RuntimeException that carries only the cause's message.
        throw new RuntimeException(e.getMessage());
      }
    }

    // retrieve characteristics names, that aren't RESULT and OVERALL_RESULT
    List<String> characteristics = getCharacteristics(i, j, false);

    // If every characteristic of the cell sits on a result member, the result set is chosen by
    // those result characteristics instead.
    if (characteristics.size() == 0) {
      characteristics = getCharacteristics(i, j, true);
    }

    IProviderCachedResultSet cachedResultSet = dataSource.getCachedResultSet(characteristics);

    // No results give the sentinel that makes setupDataCells stop.
    if (!cachedResultSet.hasResults()) {
      return Double.NEGATIVE_INFINITY;
    }

    if (delta != 0) {
      cachedResultSet.jumpToDataCell(keyfigureName, delta - 1);
      index = currentIndex;
    }

    // elements gives the name/value pairs that identify this cell.
    double value = cachedResultSet.nextDoubleDataCellValue(keyfigureName, elements);

    return value;
  }

  /**
   * Collects the names of column characteristics for column tuple i, then of row characteristics
   * for row tuple j, whose member at this cell matches allowResult.
   */
  private List<String> getCharacteristics(int i, int j, boolean allowResult) {
    // retrieves characteristics, depending on bool allowResult true for RESULT
    List<String> result                    = new ArrayList<String>();
    List<String> characteristicNames_columns = columnTupleArray.getCharacteristicNames();
    List<String> characteristicNames_rows    = rowTupleArray.getCharacteristicNames();

    // add all the col names specific for this cell
    if (characteristicNames_columns != null) {
      for (int k = 0; k < characteristicNames_columns.size(); k++) {
        String                charName                 = characteristicNames_columns.get(k);
        IProviderCharacteristic providerCharacteristic = characteristicsMap.get(charName);

        // Names missing from characteristicsMap and structures are skipped; k is the position in
        // the tuple array's own name list.
        if (providerCharacteristic == null || providerCharacteristic instanceof IProviderQvStructure) {
          continue;
        }

        String tupleElementValue = columnTupleArray.getTupleElementValue(i, k);

        if (tupleElementValue != null) {
          IProviderInfoObjectMember member = ((IProviderMemberAccessSupport) providerCharacteristic).getMember(tupleElementValue);

          // allowResult false keeps characteristics whose member at this cell is not a result
          // member; true keeps the result ones.
          if (member.getType().isResult() == allowResult) {
            result.add(charName);
          }
        }
      }
    }

    // add all the row names specific for this cell
    if (characteristicNames_rows != null) {
      for (int k = 0; k < characteristicNames_rows.size(); k++) {
        String                charName                 = characteristicNames_rows.get(k);
        IProviderCharacteristic providerCharacteristic = characteristicsMap.get(charName);

        if (providerCharacteristic == null || providerCharacteristic instanceof IProviderQvStructure) {
          continue;
        }

        String tupleElementValue = rowTupleArray.getTupleElementValue(j, k);

        if (tupleElementValue != null) {
          IProviderInfoObjectMember member = ((IProviderMemberAccessSupport) providerCharacteristic).getMember(tupleElementValue);

          if (member.getType().isResult() == allowResult) {
            result.add(charName);
          }
        }
      }
    }

    return result;
  }

  /**
   * Builds {name, value} pairs for the cell: column tuple i first, then row tuple j, leaving out
   * the structure slot, null values and totals.
   */
  private List<String[]> getElements(int i, int j) {
    List<String[]> elements     = new ArrayList<String[]>();
    IProviderQvAxis  rowAxis      = providerQv.getAxis(Axis.ROWS);
    IProviderQvAxis  columnAxis   = providerQv.getAxis(Axis.COLUMNS);
    List<IProviderQvCharacteristic> rowChars =  rowAxis.getCharacteristics();
    List<IProviderQvCharacteristic> columChars =  columnAxis.getCharacteristics();

    for (int k = 0; k < columChars.size(); k++) {
      // k is the position on the query view axis and also serves as the tuple element index, so
      // tuple elements must follow the axis order with the structure in its own slot.
      if (k != columnTupleArray.getStructurePosition()) {
        String tupleElementValue = columnTupleArray.getTupleElementValue(i, k);

        // Totals are recognised by the literal values RESULT and OVERALL RESULT, so only concrete
        // members narrow the cell.
        if (tupleElementValue != null && !tupleElementValue.equals("RESULT") && !tupleElementValue.equals("OVERALL RESULT")) {
          /** String[2] -> { Name, Value } */
          String[] couple = {
            columChars.get(k).getName(), tupleElementValue
          };
          elements.add(couple);
        }
      }
    }

    for (int k = 0; k < rowChars.size(); k++) {
      if (k != rowTupleArray.getStructurePosition()) {
        String tupleElementValue = rowTupleArray.getTupleElementValue(j, k);

        if (tupleElementValue != null && !tupleElementValue.equals("RESULT") && !tupleElementValue.equals("OVERALL RESULT")) {
          /** String[2] -> { Name, Value } */
          String[] couple = {
            rowChars.get(k).getName(), tupleElementValue
          };
          elements.add(couple);
        }
      }
    }

    return elements;
  }

  /**
   * The characteristic map and index are kept, so the next read at a lower or repeated position
   * resets the provider's data cells.
   */
  public void reset() {
    // After this, both tuple arrays must be fetched again through getTupleArray before
    // getDataCells.
    rowTupleArray    = null;
    columnTupleArray = null;
    dataCells        = null;
  }
}
