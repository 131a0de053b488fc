/*
 * Turns a query view into crosstab data: row and column tuple arrays, plus a flat row-major array
 * of cell values. getTupleArray builds and caches one tuple array per axis through setupAxis.
 * getDataCells then calls setupDataCells, which calls setup once per cell; setup uses getElements
 * and getCharacteristics to pick a grouping set and a key figure, then reads the value from a
 * cached result set of the data source. Both tuple arrays must exist before getDataCells runs,
 * because the cell code reads the fields directly. The index field tracks the last cell read so
 * the data source cursors can be reset or advanced between reads.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.resultset.cache.impl;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQueryView;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvAxis;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvStructure;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvStructureMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSelectorSelectionStateSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.IProviderSelection;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponent;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponentList;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderSingleMember;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.hierarchy.BAEHierarchy;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.BAEQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.IBAECurrencyUnitDetails;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.IBAEStructureMemberDetails;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.resultset.IProviderCrosstabDataSource;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.resultset.IProviderCurrencyUnitInfo;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.resultset.cache.IProviderCachedResultSet;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.resultset.cache.IProviderTupleArray;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAECharacteristic;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAEKeyfigureStructure;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ICrosstabGroupingSet;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.impl.CrosstabGroupingSet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public class CrosstabBuilder {

	private final IProviderCrosstabDataSource dataSource;
	private final IProviderQueryView providerQv;
	private IProviderTupleArray rowTupleArray;
	private IProviderTupleArray columnTupleArray;
	private Object[] dataCells;
	/**
	 * Position (i + j * columnsCount) of the last cell read by setup; -1 until the first read.
	 */
	private int index;
	/**
	 * Every characteristic of the query view by name, including the key figure structure looked up
	 * as "[Measures]"; with duplicate names the later entry wins.
	 */
	private HashMap<String, IProviderQvCharacteristic> characteristicsMap;
	/**
	 * Set once in init when any BAE characteristic has an active hierarchy, and never cleared; it
	 * makes overall-result reads jump to the last entry.
	 */
	private boolean hasHierarchyActive = false;
	private final boolean debug = false;

	public CrosstabBuilder(IProviderCrosstabDataSource dataSource, IProviderQueryView providerQv) {
		this.dataSource = dataSource;
		this.providerQv = providerQv;
		// With -1, the first cell (position 0) equals index + 1, so it is read with no reset and
		// no jump.
		this.index = -1;
		// Runs here so characteristicsMap and hasHierarchyActive are ready before any cell is
		// computed.
		init();
	}

	/**
	 * Builds the characteristics map and detects active hierarchies
	 */
	private void init() {
		// All characteristics of the query view, not only those on an axis; each element is cast
		// to IProviderQvCharacteristic.
		List<?> characteristics = providerQv.getCharacteristics();
		characteristicsMap = new HashMap<String, IProviderQvCharacteristic>();
		for (int i = 0; i < characteristics.size(); i++) {
			IProviderQvCharacteristic characteristic = (IProviderQvCharacteristic) characteristics.get(i);

			if (characteristic instanceof BAECharacteristic) //hierarchy being supported only for BAE characteristics
			{
				BAECharacteristic characteristic_bae = (BAECharacteristic) characteristic;
				if (characteristic_bae.isActiveHierarchyAssigned()) {
					hasHierarchyActive = true;
				}
			}

			characteristicsMap.put(characteristic.getName(), characteristic);
		}
	}

	/**
	 * Gets the provider tuple array on the axis 'axisName'
	 *
	 */
	public IProviderTupleArray getTupleArray(Axis axisName) {
		// Each axis is built once and cached until reset; any axis other than rows or columns
		// gives null.
		if (axisName.equals(Axis.ROWS)) {
			if (rowTupleArray != null) {
				return rowTupleArray;
			} else {
				setupAxis(Axis.ROWS);
			}

			return rowTupleArray;
		} else if (axisName.equals(Axis.COLUMNS)) {
			if (columnTupleArray != null) {
				return columnTupleArray;
			} else {
				setupAxis(Axis.COLUMNS);
			}

			return columnTupleArray;
		} else {
			return null;
		}
	}

	/**
	 * Returns the cached cells if present. Otherwise it builds them, and that needs both tuple
	 * arrays already built through getTupleArray.
	 */
	public Object[] getDataCells() {
		if (dataCells != null) {
			return dataCells;
		}

		boolean hasData = setupDataCells();
		if (hasData) {
			return dataCells;
		} else {
			// Drops the empty or partly filled array left by setupDataCells, so the next call
			// tries the whole build again.
			dataCells = null;
			return null;
		}
	}

	/**
	 * Sets the axis
	 *
	 */
	private void setupAxis(Axis axis) {
		ICrosstabGroupingSet groupingSet = null;
		IProviderQvAxis providerAxis = providerQv.getAxis(axis);
		List<IProviderCharacteristic> characteristics = providerAxis.getCharacteristics();
		List<String> nonstructureNames = new ArrayList<String>();
		List<BAECharacteristic> gsCharacteristics = new ArrayList<BAECharacteristic>();
		// Stays -1 when the axis holds no structure; with several structures the last one's index
		// is kept.
		int structurePosition = -1;

		IProviderTupleArray tupleArray;

		for (int i = 0; i < characteristics.size(); i++) {
			IProviderCharacteristic next = characteristics.get(i);
			if (next instanceof IProviderQvStructure) {
				structurePosition = i;
			} else {
				// Every non-structure entry must be a BAECharacteristic for this cast.
				gsCharacteristics.add((BAECharacteristic) next);
				nonstructureNames.add(next.getName());
			}
		}

		// Three cases: an empty axis gets a tuple array from the axis alone; a lone structure gets
		// one tuple per selected structure member; any other mix asks the data source for the axis
		// grouping set of the non-structure characteristics.
		if (characteristics.isEmpty()) {
			tupleArray = new ProviderTupleArray(providerAxis);
		} else if ((characteristics.size() == 1) & (structurePosition != -1)) {

			//the axis has only one dimension, and it is a key figure structure. The data has to be retrieved from the key figure structure
			IProviderQvStructure structure = (IProviderQvStructure) characteristics.get(0);

			// The order of this collection becomes the order of the tuples on the axis.
			Collection<IProviderInfoObjectMember> membersInSelection =
				((BAEKeyfigureStructure) structure).getMembersInSelection();

			List<String> membersName = new ArrayList<String>();

			for (IProviderInfoObjectMember member : membersInSelection) {
				String name = ((IProviderQvStructureMember) member).getName();
				membersName.add(name);
			}
			tupleArray = new ProviderTupleArray(membersName, structure.getName(), providerAxis);
		} else {
			groupingSet =
				new CrosstabGroupingSet(
					gsCharacteristics,
					nonstructureNames,
					ICrosstabGroupingSet.GroupingSetFunction.AXIS);

			IProviderCachedResultSet rs = dataSource.getCachedResultSet(axis, groupingSet, true, null);

			// The structure position tells the tuple array which element of each tuple holds the
			// key figure name; -1 means none.
			tupleArray = new ProviderTupleArray(rs, structurePosition, providerAxis);
		}

		// Only rows and columns are stored; for any other axis the built array is discarded.
		if (axis.equals(Axis.ROWS)) {
			rowTupleArray = tupleArray;
		} else if (axis.equals(Axis.COLUMNS)) {
			columnTupleArray = tupleArray;
		}

		tupleArray = null;
	}

	/**
	 * Sets up the data cells
	 *
	 */
	private boolean setupDataCells() {
		// True when exactly one key figure is selected and the measures sit on neither axis; then
		// one overall cell is computed even when both axes are empty.
		boolean singleMemberFilterOnKeyfigures = false;
		// Needs an entry named "[Measures]" that is a BAEKeyfigureStructure.
		BAEKeyfigureStructure keyfigures =
			(BAEKeyfigureStructure) characteristicsMap.get("[Measures]");

		Collection<IProviderInfoObjectMember> membersInSelection = keyfigures.getMembersInSelection();

		if (membersInSelection.size() == 1 && this.measuresNotInDrillDown() == true) {
			singleMemberFilterOnKeyfigures = true;
		}

		if (!singleMemberFilterOnKeyfigures) {
			//without a single filtered key figure, empty axes mean there is no data
			if (rowTupleArray.getTuplesCount() == 0 && columnTupleArray.getTuplesCount() == 0) {
				// The empty array is returned with false, and getDataCells then replaces it with
				// null.
				this.dataCells = new Object[0];
				return false;
			}
		}

		// An empty axis counts as 1, so 3 row tuples and 0 column tuples give 3 × 1 = 3 cells.
		int rowsCount = 1;
		int columnsCount = 1;

		if (rowTupleArray.getTuplesCount() != 0) {
			rowsCount = rowTupleArray.getTuplesCount();
		}
		if (columnTupleArray.getTuplesCount() != 0) {
			columnsCount = columnTupleArray.getTuplesCount();
		}

		dataCells = new Object[rowsCount * columnsCount];
		Object value;
		int position;

		for (int j = 0; j < rowsCount; j++) {
			for (int i = 0; i < columnsCount; i++) {

				// Row-major, e.g. with 4 columns, cell i=1, j=2 lands at 1 + 2 × 4 = 9; setup
				// computes the same value as currentIndex.
				position = i + (j * columnsCount);

				value = setup(i, j, keyfigures);
				// Null means the data source gave no result set; the whole build stops and reports
				// no data.
				if (value == null) {
					return false;
				}

				// NEGATIVE_INFINITY is the marker setup returns for an empty result set; one such
				// cell makes the whole grid report no data.
				if (value instanceof Double && (Double.NEGATIVE_INFINITY == ((Double) value).doubleValue())) {
					return false;
				}

				dataCells[position] = value;
			}
		}

		// Both counts are at least 1, so this is true whenever the loops finish.
		return (dataCells.length > 0);
	}

	/**
	 * Computes the value of the data cell at column i and row j
	 */
	private Object setup(int i, int j, BAEKeyfigureStructure keyfigures) {
		Object value;

		{
			// Same column count as setupDataCells, so currentIndex equals the cell's array
			// position.
			int columnsCount = 1;
			if (columnTupleArray.getTuplesCount() != 0) {
				columnsCount = columnTupleArray.getTuplesCount();
			}

			int currentIndex = i + j * columnsCount;
			int delta = 0;

			// A read at or before the last position resets all data cell cursors of the source.
			// The next position just advances. A forward gap leaves delta for a jump: with index 3
			// and currentIndex 7, delta is 4 and jumpToDataCell gets 3.
			if (currentIndex <= index) {
				dataSource.resetAllDataCells();
				index = currentIndex;
			} else if (currentIndex == index + 1) {
				index = currentIndex;
			} else {
				delta = currentIndex - index;
			}

			// Name/value pairs of the cell's non-result members, passed to the value reads below.
			List<String[]> elements = this.getElements(i, j);

			String keyfigureName = null;

			// When both axes hold a structure, the column tuple's key figure wins.
			if (columnTupleArray.getStructurePosition() != -1) {
				keyfigureName = columnTupleArray.getTupleElementValue(i, columnTupleArray.getStructurePosition());
			} else if (rowTupleArray.getStructurePosition() != -1) {
				keyfigureName = rowTupleArray.getTupleElementValue(j, rowTupleArray.getStructurePosition());
			}

			// Turns null into "" so one length check covers both cases.
			if (keyfigureName == null) {
				keyfigureName = "";
			}

			// No structure on either axis: the key figure must come from the query's selection
			// state, which requires providerQv to support IProviderSelectorSelectionStateSupport.
			if (keyfigureName.length() == 0) {
				try {
					IProviderSelection selectionState =
						((IProviderSelectorSelectionStateSupport) providerQv).getSelectionState();
					IModifiableList<IProviderComponentList> querySelComponents =
						(IModifiableList<IProviderComponentList>) selectionState.getCartesianProduct().getComponents();
					IProviderComponentList componentList = querySelComponents.get("[Measures]"); //static string for measures
					List<IProviderComponent> comps = componentList.getComponents();
					// Only the first component of the "[Measures]" list is looked at, and it gives
					// a name only when it is a single member.
					IProviderComponent component = comps.get(0);

					if (component.getType() == Selection.ComponentType.SINGLE_MEMBER) {
						IProviderInfoObjectMember providerInfoObjectMember = ((IProviderSingleMember) component).get();
						keyfigureName = providerInfoObjectMember.getName();
					}

					if (keyfigureName.length() == 0) {
						throw new RuntimeException("No key figures");
					}
				} catch (Exception e) {
					// This also catches the "No key figures" exception thrown just above, and
					// every cast or lookup failure, rethrowing each as a RuntimeException with
					// only its message.
					throw new RuntimeException(e.getMessage());
				}
			}

			// Since a key figure can exists in different currencies, we need
			// also consider the currency selected
			IProviderInfoObjectMember keyfigure = keyfigures.getMember(keyfigureName);

			// Stays null unless the key figure carries currency details that are not a fixed
			// measure; a fixed measure is treated like no currency at all.
			IProviderCurrencyUnitInfo currencyUnitInformation = null;

			if (keyfigure instanceof IBAECurrencyUnitDetails) {
				currencyUnitInformation =
					((IBAECurrencyUnitDetails) keyfigure).getCurrencyUnitInformation();

				if (currencyUnitInformation != null && currencyUnitInformation.isFixMeasure()) {
					currencyUnitInformation = null;
				}
			}

			// First pass with allowResult false, so characteristics showing a result member are
			// left out of the grouping set.
			ICrosstabGroupingSet groupingSet =
				this.getCharacteristics(i, j, false, currencyUnitInformation);

			if (currencyUnitInformation != null) {
				groupingSet.considerCurrencyInfo(true);
			} else {
				groupingSet.considerCurrencyInfo(false);
			}

			IProviderCachedResultSet cachedResultSet = null;

			//at least one characteristic in the drill down
			if (groupingSet.getCharacteristicNames().size() != 0) {
				// A null result set makes setup return null, which aborts setupDataCells.
				cachedResultSet = dataSource.getCachedResultSet(groupingSet, true, currencyUnitInformation);

				if (cachedResultSet == null) {
					return null;
				}
			} else //overall result
			{
				// No characteristic remained, so the grouping set is rebuilt with result members
				// allowed and marked as the overall result; it is then fetched with false as the
				// second argument instead of true.
				groupingSet = this.getCharacteristics(i, j, true, currencyUnitInformation);

				if (currencyUnitInformation != null) {
					groupingSet.considerCurrencyInfo(true);
				} else {
					groupingSet.considerCurrencyInfo(false);
				}

				groupingSet.setGroupingSetFunction(ICrosstabGroupingSet.GroupingSetFunction.OVERALL_RESULT);

				cachedResultSet = dataSource.getCachedResultSet(groupingSet, false, currencyUnitInformation);
				if (cachedResultSet == null) {
					return null;
				}

				if (cachedResultSet.hasResults() && hasHierarchyActive) {
					// with an active hierarchy the cell value is read from the last entry
					cachedResultSet.jumpToLastEntry(keyfigureName);
				}
			}

			// An empty result set yields the NEGATIVE_INFINITY marker; index is then not moved
			// even if delta was set.
			if (cachedResultSet.hasResults() == false) {
				value = Double.NEGATIVE_INFINITY;
			} else {
				if (delta != 0) {
					// Only after the jump does index catch up to this cell, so the following cell
					// counts as sequential.
					cachedResultSet.jumpToDataCell(keyfigureName, delta - 1);
					index = currentIndex;
				}

				// A non-aggregatable key figure in a grouping set that involves hierarchy nodes
				// gets Double.MAX_VALUE. The real value is still read first, so the cursor moves
				// past this cell.
				boolean allowAggregation = true;

				IBAEStructureMemberDetails keyfigureObject =
					(IBAEStructureMemberDetails) keyfigures.getMember(keyfigureName);

				if (keyfigureObject.isAggregatable() == false) {
					if (groupingSet.getGroupingSetFunction().involveNodes()) {
						allowAggregation = false;
					}
				}

				// With no currency info, date-based key figures are read as dates and others as
				// doubles; the date path never applies the MAX_VALUE override.
				if (currencyUnitInformation == null || currencyUnitInformation.isFixMeasure()) {
					if (keyfigureObject.getValueType().isDateBased()) {
						value = cachedResultSet.nextDateDataCellValue(keyfigureName, elements);
					} else {
						value = cachedResultSet.nextDoubleDataCellValue(keyfigureName, elements);
						if (allowAggregation == false) {
							value = Double.MAX_VALUE;
						}
					}
				} else {
						// With currency info the value is read as an object.
						value = cachedResultSet.nextObjectDataCellValue(keyfigureName, elements);

						if (allowAggregation == false) {
							value = Double.MAX_VALUE;
						}
					}
			}

		}
		return value;
	}

	/**
	 * Computes the characteristics involved in this query
	 *
	 */
	private ICrosstabGroupingSet getCharacteristics(
		int i,
		int j,
		boolean allowResult,
		IProviderCurrencyUnitInfo currencyUnitInformation) {
		// Walks the row tuple j and then the column tuple i. Structures, names missing from
		// characteristicsMap and missing tuple values are skipped, so the result lists row
		// characteristics before column ones.
		boolean involveNodes = false;
		boolean currencyAttributeInDrilldown = false;
		// Starts as DETAILS and becomes SUB_TOTAL once any result member is seen; nothing sets it
		// back.
		ICrosstabGroupingSet.GroupingSetFunction function = ICrosstabGroupingSet.GroupingSetFunction.DETAILS;

		List<String> result = new ArrayList<String>();
		List<BAECharacteristic> gsCharacteristics = new ArrayList<BAECharacteristic>();
		String charName, tupleElementValue;
		IProviderCharacteristic providerCharacteristic;
		IProviderQvCharacteristicMember member;

		List<String> characteristicNames_columns = columnTupleArray.getCharacteristicNames();
		List<String> characteristicNames_rows = rowTupleArray.getCharacteristicNames();

		// True when the currency unit characteristic of a non-fixed key figure is drilled down on
		// either axis.
		if (currencyUnitInformation != null && !currencyUnitInformation.isFixMeasure()) {
			currencyAttributeInDrilldown = characteristicNames_columns.contains(
					currencyUnitInformation.getCurrencyUnitCharacteristic().getName())
					|| characteristicNames_rows.contains(
							currencyUnitInformation.getCurrencyUnitCharacteristic().getName());
		}

		if (characteristicNames_rows != null) {
			for (int k = 0; k < characteristicNames_rows.size(); k++) {

				charName = characteristicNames_rows.get(k);

				providerCharacteristic = (IProviderCharacteristic) characteristicsMap.get(charName);
				if (providerCharacteristic == null) {
					continue;
				}
				if (providerCharacteristic instanceof IProviderQvStructure) {
					continue;
				}

				//the tuple element value can be missing
				tupleElementValue = rowTupleArray.getTupleElementValue(j, k);
				if (tupleElementValue == null) {
					continue;
				}

				/*
				 * 1) check for the activated hierarchy in case of BAE Characteristic
				 */
				member = null;
				// With an active hierarchy the value is resolved as a hierarchy member; otherwise
				// the characteristic must support IProviderMemberAccessSupport.
				if (providerCharacteristic instanceof BAEQvCharacteristic) {
					BAEQvCharacteristic baeChar = (BAEQvCharacteristic) providerCharacteristic;
					if (baeChar.isActiveHierarchyAssigned()) {
						BAEHierarchy hierarchy = baeChar.getHierarchy();
						member = hierarchy.getHierarchyMember(tupleElementValue);
					} else {
						member = (IProviderQvCharacteristicMember) ((IProviderMemberAccessSupport) providerCharacteristic).getMember(tupleElementValue);
					}
				} else {
					member = (IProviderQvCharacteristicMember) ((IProviderMemberAccessSupport) providerCharacteristic).getMember(tupleElementValue);
				}

				if (member != null) {

					/*
					 * 2) check if the member is a result member
					 */
					if (member.getType().isResult()) {
						// Example: rows C1 = "A" and columns C2 = a result member. With
						// allowResult false this yields [C1] and SUB_TOTAL; with true it yields
						// [C1, C2] and SUB_TOTAL.
						function = ICrosstabGroupingSet.GroupingSetFunction.SUB_TOTAL;

						/*
						 * 3) if result is not allowed - check if the member is actually the currency unit
						 * which is part of the drill down and maintain the 'allowResult' as false, otherwise dont add 
						 * this dimension (with the result member) in the result and overall result dimension.
						 */
						if (allowResult == false) {
							// On this pass the characteristic is not added whether or not it is
							// the currency unit, and the function stays SUB_TOTAL.
							if (currencyAttributeInDrilldown
								&& member.getInfoObject().equals(
										currencyUnitInformation.getCurrencyUnitCharacteristic())) {
								function = ICrosstabGroupingSet.GroupingSetFunction.SUB_TOTAL;
							}
						} else {
							result.add(charName);
							gsCharacteristics.add((BAECharacteristic) providerCharacteristic);
						}
					} else { //characteristic member is not result member
						if (member.getType().isNode()) {
							// A node member makes the grouping function report involved nodes,
							// which setup checks for non-aggregatable key figures.
							involveNodes = true;
						}

						result.add(charName);
						gsCharacteristics.add((BAECharacteristic) providerCharacteristic);
					}
				}
			}
		}

		// Same handling as the rows, using column tuple i.
		if (characteristicNames_columns != null) {
			for (int k = 0; k < characteristicNames_columns.size(); k++) {

				charName = characteristicNames_columns.get(k);

				providerCharacteristic = (IProviderCharacteristic) characteristicsMap.get(charName);
				if (providerCharacteristic == null) {
					continue;
				}
				if (providerCharacteristic instanceof IProviderQvStructure) {
					continue;
				}

				//the tuple element value can be missing
				tupleElementValue = columnTupleArray.getTupleElementValue(i, k);
				if (tupleElementValue == null) {
					continue;
				}

				member = null;

				/*
				 * 1) check for the activated hierarchy in case of BAE Characteristic
				 */
				if (providerCharacteristic instanceof BAEQvCharacteristic) {
					BAEQvCharacteristic baeChar = (BAEQvCharacteristic) providerCharacteristic;
					if (baeChar.isActiveHierarchyAssigned()) {
						BAEHierarchy hierarchy = baeChar.getHierarchy();
						member = hierarchy.getHierarchyMember(tupleElementValue);
					} else {
						member = (IProviderQvCharacteristicMember) ((IProviderMemberAccessSupport) providerCharacteristic).getMember(tupleElementValue);
					}
				} else {
					member = (IProviderQvCharacteristicMember) ((IProviderMemberAccessSupport) providerCharacteristic).getMember(tupleElementValue);
				}

				if (member != null) {

					/*
					 * 2) check if the member is a result member
					 */
					if (member.getType().isResult()) {
						function = ICrosstabGroupingSet.GroupingSetFunction.SUB_TOTAL;

						/*
						 * 3) if result is not allowed - check if the member is actually the currency unit
						 * which is part of the drill down and maintain the 'allowResult' as false, otherwise dont add 
						 * this dimension (with the result member) in the result and overall result dimension.
						 */
						if (allowResult == false) {
							if (currencyAttributeInDrilldown
								&& member.getInfoObject().equals(
										currencyUnitInformation.getCurrencyUnitCharacteristic())) {
								function = ICrosstabGroupingSet.GroupingSetFunction.SUB_TOTAL;
							}
						} else {
							result.add(charName);
							gsCharacteristics.add((BAECharacteristic) providerCharacteristic);
						}
					} else { //characteristic member is not result member
						if (member.getType().isNode()) {
							involveNodes = true;
						}

						result.add(charName);
						gsCharacteristics.add((BAECharacteristic) providerCharacteristic);
					}
				}
			}
		}
		ICrosstabGroupingSet gs = new CrosstabGroupingSet(gsCharacteristics, result, function);

		// The flag is set on the function object held by the new grouping set.
		gs.getGroupingSetFunction().setInvolvedNodes(involveNodes);

		return gs;
	}

	/**
	 * Gets the elements for the filter
	 */
	private List<String[]> getElements(int i, int j) {
		// Collects pairs from column tuple i and then row tuple j. The structure position and
		// null, "RESULT" and "OVERALL RESULT" values are skipped. Example: columns [C1, structure]
		// with tuple ["A", "KF"] give [["C1", "A"]].
		List<String[]> elements = new ArrayList<String[]>();

		IProviderQvAxis rowAxis = providerQv.getAxis(Axis.ROWS);
		IProviderQvAxis columnAxis = providerQv.getAxis(Axis.COLUMNS);

		// Axis characteristic positions must line up with the tuple element positions, since index
		// k is used for both.
		List<IProviderQvCharacteristic> rowChars = rowAxis.getCharacteristics();
		List<IProviderQvCharacteristic> columChars = columnAxis.getCharacteristics();
		String[] couple;

		int k;

		for (k = 0; k < columChars.size(); k++) {
			if (k != columnTupleArray.getStructurePosition()) {
				String tupleElementValue = columnTupleArray.getTupleElementValue(i, k);

				if (tupleElementValue != null && !tupleElementValue.equals("RESULT")
					&& !tupleElementValue.equals("OVERALL RESULT")) {
					couple = new String[2];

					couple[0] = (columChars.get(k)).getName();
					couple[1] = tupleElementValue;

					elements.add(couple);
				}
			}
		}

		for (k = 0; k < rowChars.size(); k++) {
			if (k != rowTupleArray.getStructurePosition()) {
				String tupleElementValue = rowTupleArray.getTupleElementValue(j, k);

				if (tupleElementValue != null && !tupleElementValue.equals("RESULT")
					&& !tupleElementValue.equals("OVERALL RESULT")) {
					couple = new String[2];

					couple[0] = (rowChars.get(k)).getName();
					couple[1] = tupleElementValue;

					elements.add(couple);
				}
			}
		}

		return elements;
	}

	/**
	 * Resets the tuple arrays and the data cells
	 */
	public void reset() {
		// index is kept, so the next read at a position not above the last one makes setup reset
		// the data source cursors.
		rowTupleArray = null;
		// The next getTupleArray call rebuilds each axis, and the next getDataCells rebuilds the
		// cells.
		columnTupleArray = null;
		dataCells = null;
	}

	public IProviderCrosstabDataSource getDataSource() {
		return dataSource;
	}

	/**
	 * 
	 * @return true if there are no measures on the rows or the columns
	 */
	private boolean measuresNotInDrillDown() {
		// Both tuple arrays must already be built, since both are read here.
		if (rowTupleArray.getStructurePosition() == -1 && columnTupleArray.getStructurePosition() == -1) {
			return true;
		} else {
			return false;
		}
	}
}
