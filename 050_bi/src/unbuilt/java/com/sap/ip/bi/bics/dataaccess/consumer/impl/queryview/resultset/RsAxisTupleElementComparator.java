/*
 * Orders the tuple elements of one result set axis for a QvSorting. For the DATA_CELL_VALUE type,
 * prepare must run first: it finds the tuple on the other axis that holds the sort data cell, and
 * seeds a member lookup list from the sort context and the structures. Where a visible
 * characteristic is followed by a hidden one, or where a hierarchy is broken, it also splits
 * elements that span several tuples, so that each tuple gets its own leaf element. compare then
 * fetches each element's data cell through lookupDataCell, which caches the reference tuple per
 * axis index. Other sorting types fall back to the superclass's member comparison.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.bics.dataaccess.base.IRestrictedModifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.Hierarchy;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Sorting;
import com.sap.ip.bi.bics.dataaccess.base.constants.Visibility;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IObjectProviderAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.QvSorting;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.axis.legacy.RsAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.RsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.elements.RsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.MemberAccessComparator;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvHierarchySorting;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsAxisTupleElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RsAxisTupleElementComparator extends MemberAccessComparator {

	/**
	 * Kept in its concrete type because compare and prepare read the data cell, the member
	 * context, the predefined member order and the reverse flag from it.
	 */
	private final QvSorting sorting;
	private IQvDataCell dataCell;
	/**
	 * One slot per characteristic on the sorted axis. Slots marked in dataCellLookupFixedMembers
	 * come from the sort context or the structures. The others are overwritten for each element
	 * that is looked up.
	 */
	private List<IQvCharacteristicMember> dataCellLookupMembers;
	private boolean[] dataCellLookupFixedMembers;
	/**
	 * Cache indexed by a tuple's axis index. -1 means not yet computed, -2 means no data cell
	 * exists, and any other value is the axis index of the reference tuple.
	 */
	private int[] dataCellReferenceLookup;
	/**
	 * The tuple index on the other axis. It is 0 when that axis has no characteristics, and -1
	 * when no matching tuple is found, which makes every data cell comparison return 0.
	 */
	private int dataCellOrtAxisTupleIndex;
	private Axis axis;
	/**
	 * Characteristics whose group level is broken, kept across prepare calls and reversed before
	 * use.
	 */
	private ArrayList<IQvCharacteristic> breakGroupLevelCharacteristics;

	public RsAxisTupleElementComparator(QvSorting sorting) {
		super(sorting);
		// The presentation type is a superclass field; this comparator always uses the result set
		// presentation.
		presentationType = PresentationType.RESULT_SET;
		this.sorting = sorting;
	}

	/**
	 * Prepares the comparator for the characteristic at elementIndex on the given axis. All the
	 * state built below is needed only for data cell sorting, and it is rebuilt on every call.
	 */
	public void prepare(ResultSet resultSet, Axis axis, int elementIndex) {
		super.prepare((IInfoObject)resultSet.getQueryView().getAxis(axis).getCharacteristics().get(elementIndex));

		if (this.type == Sorting.Type.DATA_CELL_VALUE) {
			this.dataCell = sorting.getDataCell();
			this.axis = axis;
			IRestrictedModifiableList<IQvCharacteristic> availableCharacteristicsOnAxis = resultSet.getQueryView()
					.getAxis(axis).getCharacteristics();

			// Group levels can only break between characteristics, so a single characteristic on
			// the axis skips this step.
			if (availableCharacteristicsOnAxis.size() > 1) {
				if (this.breakGroupLevelCharacteristics == null) {
					this.breakGroupLevelCharacteristics = new ArrayList<IQvCharacteristic>();
				}
				else {
					this.breakGroupLevelCharacteristics.clear();
				}
				// collect characteristics whose group level is broken
				for (IQvCharacteristic characteristic : availableCharacteristicsOnAxis) {

					// if current is visible
					if (characteristic.getResultVisibility() != Visibility.HIDDEN) {

						// if next is hidden
						int indexOfNextCharacteristicOnAxis = characteristic.getIndex() + 1;
						// The last characteristic has no successor. For an axis A (visible), B
						// (hidden), C, this adds A and then B.
						if (indexOfNextCharacteristicOnAxis <= availableCharacteristicsOnAxis.size() - 1) {
							IQvCharacteristic nextCharacteristic = availableCharacteristicsOnAxis
									.get(indexOfNextCharacteristicOnAxis);
							if (nextCharacteristic != null
									&& nextCharacteristic.getResultVisibility() == Visibility.HIDDEN) {
								this.breakGroupLevelCharacteristics.add(characteristic);
								// add the broken newGroupLevel
								this.breakGroupLevelCharacteristics.add(nextCharacteristic);
							}

						}

					}

					// if hierarchy broken
					if (characteristic.isHierarchyAssigned() && characteristic.getHierarchy().isActive()
							&& characteristic.getHierarchy().hasBreakHierarchyForResultSetAccess()
							&& !this.breakGroupLevelCharacteristics.contains(characteristic)) {
						// A broken active hierarchy is added on its own, unless a visibility pair
						// has already added it.
						this.breakGroupLevelCharacteristics.add(characteristic);
					}
				}
				// make sure characteristics are break in deeper level
				Collections.reverse(this.breakGroupLevelCharacteristics);
			}
			if (availableCharacteristicsOnAxis.size() > 1 && this.breakGroupLevelCharacteristics != null && this.breakGroupLevelCharacteristics.size() > 0) {
				breakGroupLevelsForCharacteristics(resultSet, this.breakGroupLevelCharacteristics);
			}

			IQvAxis qvAxis = resultSet.getQueryView().getAxis(axis).getOtherDrillAxis();
			IRestrictedModifiableList<IQvCharacteristic> characteristics = qvAxis.getCharacteristics();
			{

				// With no characteristics on the other axis, index 0 is used directly and no
				// search is made.
				int size = characteristics.size();
				if (size == 0) {
					this.dataCellOrtAxisTupleIndex = 0;
				}
				else {
					// The search key has one slot per characteristic on the other axis. Slots that
					// neither the sort context nor a structure fills stay null.
					ArrayList<IQvCharacteristicMember> members = new ArrayList<IQvCharacteristicMember>(size);
					for (int i = 0; i < size; i++) {
						members.add(null);
					}

					for (IQvCharacteristicMember member : sorting.getSortByDataCellMemberContext()) {
						IQvCharacteristic characteristic = member.getCharacteristic();
						if (characteristic.getAxis() == qvAxis) {
							members.set(characteristic.getIndex(), member);
						}
					}

					IQueryView queryView = resultSet.getQueryView();
					int structureCount = queryView.countStructures();
					for (int i = 0; i < structureCount; i++) {
						IQvCharacteristic characteristic = queryView.getStructure(i);
						if (characteristic.getAxis() == qvAxis) {
							// Structure i maps to the data cell's structure member i, which
							// overrides any context member set in the same slot.
							members.set(characteristic.getIndex(), this.dataCell.getStructureMember(i));
						}
					}

					IRsAxisTupleElement ortAxisTuple = resultSet.getAxis(axis).getOtherRsAxis()
							.searchTupleElement(members);
					if (ortAxisTuple != null) {
						// The detail candidate tuple's index is stored, not the index of the
						// element's own first tuple.
						this.dataCellOrtAxisTupleIndex = ortAxisTuple.getDetailCandidateTuple().getAxisIndex();
					}
					else {
						this.dataCellOrtAxisTupleIndex = -1;
					}
				}

			}

			{
				qvAxis = resultSet.getQueryView().getAxis(axis);
				characteristics = qvAxis.getCharacteristics();
				int size = characteristics.size();
				// The same key construction is repeated for the sorted axis, but here the filled
				// slots are also flagged as fixed so that lookupDataCell keeps them.
				this.dataCellLookupFixedMembers = new boolean[size];
				this.dataCellLookupMembers = new ArrayList<IQvCharacteristicMember>(size);
				for (int i = 0; i < size; i++) {
					this.dataCellLookupMembers.add(null);
				}

				for (IQvCharacteristicMember member : sorting.getSortByDataCellMemberContext()) {
					IQvCharacteristic characteristic = member.getCharacteristic();
					if (characteristic.getAxis() == qvAxis) {
						this.dataCellLookupMembers.set(characteristic.getIndex(), member);
						this.dataCellLookupFixedMembers[characteristic.getIndex()] = true;
					}
				}

				IQueryView queryView = resultSet.getQueryView();
				int structureCount = queryView.countStructures();
				for (int i = 0; i < structureCount; i++) {
					IQvCharacteristic characteristic = queryView.getStructure(i);
					if (characteristic.getAxis() == qvAxis) {
						this.dataCellLookupMembers.set(characteristic.getIndex(), this.dataCell.getStructureMember(i));
						this.dataCellLookupFixedMembers[characteristic.getIndex()] = true;
					}
				}

			}

			// The cache is sized to the tuple count of the sorted axis and starts as all -1,
			// meaning not yet computed.
			this.dataCellReferenceLookup = new int[resultSet.getAxis(axis).size()];
			for (int i = 0; i < this.dataCellReferenceLookup.length; i++) {
				this.dataCellReferenceLookup[i] = -1;
			}

		}

	}

	/**
	 * Returns the sort data cell for the element, or null. The key sets the element's own slot and
	 * every non-fixed slot before it from its first tuple; slots after the element's index keep
	 * whatever earlier calls left there.
	 */
	private IRsDataCell lookupDataCell(IRsAxisTupleElement element) {

		if (this.dataCellReferenceLookup[element.getFirstTuple().getAxisIndex()] == -1) {

			this.dataCellLookupMembers.set(element.getIndex(), element.getCharacteristicMember());
			int size = element.getIndex();
			for (int i = 0; i < size; i++) {
				if (!this.dataCellLookupFixedMembers[i])
					this.dataCellLookupMembers.set(i, element.getFirstTuple().getElement(i).getCharacteristicMember());
			}

			// don't search for full reference on broken hierarchy
			boolean hierarchyIsBrokenForCurrentElement = false;
			if (this.sorting instanceof IQvHierarchySorting) {
				hierarchyIsBrokenForCurrentElement = element.getCharacteristic().getHierarchy()
						.hasBreakHierarchyForResultSetAccess();
			}

			IRsAxisTupleElement focusElement;
			// A full key search is made only when the hierarchy is not broken and no group level
			// was broken. Otherwise the first tuple's last element gives the reference tuple.
			if (!(hierarchyIsBrokenForCurrentElement)
					&& (this.breakGroupLevelCharacteristics == null || this.breakGroupLevelCharacteristics
							.size() == 0)) {
				focusElement = element.getFirstTuple().getAxis().searchTupleElement(this.dataCellLookupMembers);
			}
			else {
				focusElement = element.getFirstTuple().getElement(element.getFirstTuple().size() - 1);
			}
			if (focusElement == null) {
				// A failed search is cached as -2, so later calls return null at once without
				// searching again.
				this.dataCellReferenceLookup[element.getFirstTuple().getAxisIndex()] = -2;
			}
			else {
				this.dataCellReferenceLookup[element.getFirstTuple().getAxisIndex()] = focusElement.getDetailCandidateTuple().getAxisIndex();
			}
		}

		if (this.dataCellReferenceLookup[element.getFirstTuple().getAxisIndex()] == -2) {
			return null;
		}

		// The argument order swaps with the axis: for ROWS the other-axis index is passed first,
		// and for columns it is passed second.
		if (this.axis == Axis.ROWS) {
			return element
					.getFirstTuple()
					.getResultSet()
					.getDataCell(this.dataCellOrtAxisTupleIndex,
							this.dataCellReferenceLookup[element.getFirstTuple().getAxisIndex()]);
		}
		else {
			return element.getFirstTuple().getResultSet()
					.getDataCell(this.dataCellReferenceLookup[element.getFirstTuple().getAxisIndex()], this.dataCellOrtAxisTupleIndex);
		}

	}

	/**
	 * For data cell sorting, orders elements by the predefined member order first and then by
	 * their data cells. For other sorting types, it compares the characteristic members.
	 */
	@Override
	public int compare(Object element1, Object element2) {
		IRsAxisTupleElement tupleElement1 = (IRsAxisTupleElement)element1;
		IRsAxisTupleElement tupleElement2 = (IRsAxisTupleElement)element2;
		if (this.type == Sorting.Type.DATA_CELL_VALUE) {

			int result;

			// Without a reference tuple on the other axis, every pair compares equal.
			if (this.dataCellOrtAxisTupleIndex < 0) {
				result = 0;
			}
			else {
				// If either member is artificial, the pair compares equal.
				if (tupleElement1.getCharacteristicMember().getType().isArtificial()
						|| tupleElement2.getCharacteristicMember().getType().isArtificial()) {
					result = 0;
				}
				else {

					IModifiableList membersOrder = this.sorting.getPredefinedMembersOrder();
					int index1, index2;
					if (membersOrder != null) {
						index1 = membersOrder.indexOf(tupleElement1.getCharacteristicMember());
						index2 = membersOrder.indexOf(tupleElement2.getCharacteristicMember());
						// Listed members come before unlisted ones, and two listed members are
						// ordered by position: with indexes 2 and 0 the result is 2, so element1
						// sorts after. This return skips the direction factor and the reverse
						// flag.
						if (index1 >= 0 || index2 >= 0) {
							if (index1 < 0) {
								result = 1;
							}
							else if (index2 < 0) {
								result = -1;
							}
							else {
								result = index1 - index2;
							}
							return result;
						}
					}

					IRsDataCell dataCell1 = lookupDataCell(tupleElement1);
					IRsDataCell dataCell2 = lookupDataCell(tupleElement2);

					// Two missing cells are equal.
					if (dataCell1 == null && dataCell2 == null) {
						result = 0;
					}
					else if (dataCell1 == null) {
						// When the first cell is missing, the second cell's comparison against
						// null is negated, so that swapping the operands flips the sign.
						result = this.directionFactor * (this.sorting.getReverseSortingDirection() ? -1 : 1)
								* dataCell2.compareTo(null) * -1;
					}
					else if (dataCell2 == null) {
						result = this.directionFactor * (this.sorting.getReverseSortingDirection() ? -1 : 1)
						* dataCell1.compareTo(null);
					}
					else {
						// The direction factor and the reverse flag multiply together. A factor of
						// -1 with the reverse flag set gives +1, so the cells' natural order is
						// used.
						result = this.directionFactor * (this.sorting.getReverseSortingDirection() ? -1 : 1)
								* dataCell1.compareTo(dataCell2);
					}

				}
			}

			return result;

		}
		else {
			return super.compare(tupleElement1.getCharacteristicMember(), tupleElement2.getCharacteristicMember());
		}
	}

	/**
	 * This overload always returns 0; compare(Object, Object) does not call it.
	 */
	protected int compare(IRsDataCell dataCell1, IRsDataCell dataCell2) {
		// data cells are always treated as equal here
		return 0;
	}

	/**
	 * Splits each broken characteristic's elements that span several tuples into one leaf element
	 * per tuple, replacing them in place in each tuple's element list. It iterates the field list,
	 * in reversed order.
	 */
	private void breakGroupLevelsForCharacteristics(ResultSet resultSet,
			ArrayList<IQvCharacteristic> breakGroupLevelCharArrayList) {
		RsAxis rsAxis = (RsAxis)resultSet.getAxis(axis);

		// apply hidden visibleState to rsAxis
		rsAxis.applyResultVisibility();
		for (IQvCharacteristic characteristic : this.breakGroupLevelCharacteristics) {

			// skip characteristics with an active hierarchy that is not broken
			if (characteristic.isHierarchyAssigned() && characteristic.getHierarchy().isActive()
					&& !characteristic.getHierarchy().hasBreakHierarchyForResultSetAccess()) {
				continue;
			}
			int numberOfTuples = rsAxis.getTuplesCount();
			RsAxisTupleElement element = null;
			RsAxisTuple targetTuple = null;
			List<IRsAxisTupleElement> newChildren = new ArrayList<IRsAxisTupleElement>();
			for (int i = 0; i < numberOfTuples; i++) {
				IRsAxisTuple tuple = rsAxis.getTuple(i);

				// Tuples that have no element for this characteristic are skipped.
				element = (RsAxisTupleElement)tuple.getElement(characteristic);

				if (element != null) {

					// fill collection of children
					newChildren.add(element);

					element.setNewDrillState(Hierarchy.DrillState.LEAF);

					// test if first, last tuple is different, then create more RsAxisTupleElement
					if (element.getLastTuple() != tuple) {

						// The index is narrowed to a byte before it is used for list access.
						byte currentElementIndex = (byte)element.getIndex();
						// for every following tuple up to the element's last tuple
						for (int j = tuple.getAxisIndex() + 1; j <= element.getLastTuple().getAxisIndex(); j++) {
							targetTuple = (RsAxisTuple)rsAxis.getTuple(j);

							// create a new RsAxisTupleElement
							IProviderRsAxisTupleElement providerElement = (IProviderRsAxisTupleElement) ((IObjectProviderAccess) tuple
									.getElement(currentElementIndex)).getProviderObject();
							RsAxisTupleElement newTupleElement = resultSet.allocateRsAxisTupleElement();
							newTupleElement.setup(targetTuple, providerElement, currentElementIndex,
									rsAxis.createFingerprint());
							newTupleElement.setDrillState(Hierarchy.DrillState.LEAF);

							// same parent as the original element
							newTupleElement.setParentElement((RsAxisTupleElement)tuple
									.getElement(currentElementIndex).getParent());
							newTupleElement.setFirstTuple(targetTuple);
							newTupleElement.setLastTuple(targetTuple);
							newTupleElement.resetDisplayLevel();
							newChildren.add(newTupleElement);

							@SuppressWarnings("unchecked")
							ModifiableList<RsAxisTupleElement> tupleElements = (ModifiableList<RsAxisTupleElement>)targetTuple
							.getElements();
							// The element list is locked. It is unlocked only long enough to swap
							// in the new element at the same position, so the other elements keep
							// their indexes.
							tupleElements.setLocked(false);
							tupleElements.remove(currentElementIndex);
							tupleElements.add(currentElementIndex, newTupleElement);
							tupleElements.setLocked(true);
						}

						// An element with children keeps its wider tuple range.
						if (element.getFirstChild() == null) {
							// restrict element to its own tuple
							element.setFirstTuple((RsAxisTuple)tuple);
							element.setLastTuple((RsAxisTuple)tuple);

						}

					}
					if (element.getCharacteristicMember().getType() == MemberType.RESULT) {
						// The forced child range of a result member is cleared.
						element.setNodeChildTupleRangeForced(null, null);
					}

					if (element.getCharacteristic().isHierarchyAssigned()
							&& element.getCharacteristic().getHierarchy().hasBreakHierarchyForResultSetAccess()
							&& element.getParent() != null) {
						// In a broken hierarchy, the element is detached from its parent.
						element.setParentElement(null);
					}
				}
			}

			// After the loop, element and targetTuple hold the last values seen. The parent's
			// forced child range then runs from its first child to this characteristic's element
			// in the last tuple that received a new element.
			if (element != null && element.getParent() != null && targetTuple != null
					&& element.getParent().getFirstChild() != null) {
				((RsAxisTupleElement)element.getParent()).setNodeChildTupleRangeForced(
						(RsAxisTupleElement)element.getParent().getFirstChild(),
						(RsAxisTupleElement)targetTuple.getElement(characteristic));
			}

		}
	}
}
