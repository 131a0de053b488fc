/*
 * Orders result-set axis tuple elements for a sort. For data-cell-value sorting, prepare works out
 * which tuple on the other axis holds the sort data cell, builds a member template for the drill
 * axis, and may split elements of the drill axis into separate group-level elements for
 * characteristics with break hierarchies or hidden results. compare then resolves each element's
 * data cell lazily through a per-tuple cache and compares the cell values, applying direction
 * factors. Every other sort type is handed to the inherited member comparator. prepare must run
 * before compare for data-cell sorting, because compare reads only the state that prepare fills.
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
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IObjectProviderAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQvSortingInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.axis.RsAxisGeneric;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.axis.legacy.RsAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.RsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.elements.RsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.elements.RsAxisTupleElementBase;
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
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsAxisTupleElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Comparator whose compare receives IRsAxisTupleElement instances as Object; the state set by one
 * prepare call serves all compare calls of the sort that follows it.
 */
public class RsAxisTupleElementComparator extends MemberAccessComparator {
	// /////////////////////////////
	// Life Cycle
	// /////////////////////////////
	public RsAxisTupleElementComparator(final IQvSortingInternal sorting) {
		super(sorting);
		// Sets the inherited presentation type to the result-set presentation before any
		// preparation runs.
		this.presentationType = PresentationType.RESULT_SET;
		// A local reference to the internal sorting interface is kept because prepare and compare
		// need getDataCell, the member context, the predefined order and the reverse flag.
		this.sorting = sorting;
	}

	// /////////////////////////////
	// Attributes
	// /////////////////////////////
	private final IQvSortingInternal sorting;
	/**
	 * Data cell whose structure members are written into both member templates during prepare.
	 */
	private IQvDataCell dataCell;
	/**
	 * Template with one slot per characteristic of the drill axis; slots from the sort context or
	 * from structures stay fixed, and lookupDataCell rewrites the others for each element.
	 */
	private List<IQvCharacteristicMember> dataCellLookupMembers;
	/**
	 * Parallel to dataCellLookupMembers: true where prepare fixed the slot, so that lookupDataCell
	 * leaves it unchanged for the positions it rewrites.
	 */
	private boolean[] dataCellLookupFixedMembers;
	/**
	 * Cache indexed by drill-axis tuple index: -1 means not resolved yet, -2 means resolved with
	 * no data cell, and any other value is the axis index of the tuple whose cell is read.
	 */
	private int[] dataCellReferenceLookup;
	/**
	 * Tuple index on the other axis that matches the data cell context: 0 when that axis has no
	 * characteristics, -1 when no tuple matches, in which case compare returns 0 for every pair
	 * that is not decided by technical nodes.
	 */
	private int dataCellOrtAxisTupleIndex;
	/**
	 * Drill axis recorded by prepare; it decides the argument order of getDataCell and which
	 * result-set axis the group-level methods restructure.
	 */
	private Axis axis;
	/**
	 * Characteristics whose group levels get separated; the list is reused across prepare calls
	 * and cleared rather than reallocated.
	 */
	private ArrayList<IQvCharacteristic> breakGroupLevelCharacteristics;
	// preparation
	public void prepare(final IResultSetBaseInt rs, final Axis drillAxis,
			final int detailCandidateIndex) {
		// Base preparation for the characteristic at detailCandidateIndex runs for every sort
		// type; everything after it applies only to data-cell-value sorting.
		super.prepare(rs.getQueryView().getAxis(drillAxis)
				.getCharacteristics().get(detailCandidateIndex));

		if (this.type == Sorting.Type.DATA_CELL_VALUE) {
			this.dataCell = this.sorting.getDataCell();
			this.axis = drillAxis;
			
			// With a single characteristic on the axis there is nothing to break, so the candidate
			// search below is skipped.
			IRestrictedModifiableList<IQvCharacteristic> availableCharacteristicsOnAxis=rs.getQueryView().getAxis(drillAxis).getCharacteristics();
			if (availableCharacteristicsOnAxis.size()>1) {
				// lookup potential break levels
				if (this.breakGroupLevelCharacteristics==null) {	
				this.breakGroupLevelCharacteristics=new ArrayList<IQvCharacteristic>();
				}
				else {this.breakGroupLevelCharacteristics.clear();}
				// The sorting's base info object is cast to a characteristic; its axis index is
				// the lower bound of the range scanned below.
				IQvCharacteristic sortingCharacteristic= (IQvCharacteristic)this.sorting.getBaseInfoObject();
				int sortCharacteristicIndex=sortingCharacteristic.getIndex();
				// find first char after SortChar. Result Visibility may be hidden
				int firstResultAfterSortIndex=availableCharacteristicsOnAxis.size()-1;
				for (int j=sortCharacteristicIndex + 1; j<availableCharacteristicsOnAxis.size();j++){
					IQvCharacteristic characteristic=availableCharacteristicsOnAxis.get(j);
					if (characteristic.getResultVisibility()!=Visibility.HIDDEN) { 
						firstResultAfterSortIndex = j;
						break;
					}
				}
				// Walks backward from that index to the sort characteristic. A characteristic with
				// an active break hierarchy is collected; a hidden non-structure is collected
				// together with its predecessor, unless a structure follows it, in which case only
				// the predecessor is collected.
				for (int i = firstResultAfterSortIndex; i>=sortCharacteristicIndex; i--)
				{
						IQvCharacteristic characteristic=availableCharacteristicsOnAxis.get(i);
					
						if (characteristic.isHierarchyAssigned()
								&& characteristic.getHierarchy().isActive()
								&& characteristic.getHierarchy().hasBreakHierarchyForResultSetAccess()
								&& !this.breakGroupLevelCharacteristics.contains(characteristic)) 
						{
								this.breakGroupLevelCharacteristics.add(characteristic);
							
						}
						else if (!characteristic.isStructure() &&	characteristic.getResultVisibility()==Visibility.HIDDEN) {
							// look if the next Characteristic is a Structure, than no Group is needed
							IQvCharacteristic nextCharacterisitc=null;
							IQvCharacteristic lastCharacteristic=null;
							
							if (i<availableCharacteristicsOnAxis.size()-1) {
								nextCharacterisitc =availableCharacteristicsOnAxis.get(i+1);
							}
							if (i!=0) { 
								lastCharacteristic=availableCharacteristicsOnAxis.get(i-1); 
								// A predecessor that lies before the sort characteristic is out of
								// range and ignored.
								if (i-1<sortCharacteristicIndex) { lastCharacteristic=null; }
							}
							if ((nextCharacterisitc!=null) && nextCharacterisitc.isStructure()){
									if ((nextCharacterisitc.isStructure()) && (lastCharacteristic!=null)) {
										if (!this.breakGroupLevelCharacteristics.contains(lastCharacteristic))
											this.breakGroupLevelCharacteristics.add(lastCharacteristic);
									}

							}
							else {
								if (!this.breakGroupLevelCharacteristics.contains(characteristic))
									this.breakGroupLevelCharacteristics.add(characteristic);
								if ((lastCharacteristic!=null) && !this.breakGroupLevelCharacteristics.contains(lastCharacteristic))
									this.breakGroupLevelCharacteristics.add(lastCharacteristic);
							}

						}	
				}
				
				// Reverse List to have the characteristics in the order of cell reference retrieval
				Collections.reverse(this.breakGroupLevelCharacteristics);
				ArrayList<IQvCharacteristic> resultList =new ArrayList<IQvCharacteristic>();
				
				// drop characteristics that are next to an active, not broken hierarchy
				for (int i=this.breakGroupLevelCharacteristics.size()-1 ; i >= 0 ;i--) {
					IQvCharacteristic characteristic = this.breakGroupLevelCharacteristics.get(i);
					int index = characteristic.getIndex();			
					// Neighbors are taken by the characteristic's own axis index, so a candidate
					// on the last position has no right neighbor.
					IQvCharacteristic previousCharacteristicOnAxis= (i==0) ? null: availableCharacteristicsOnAxis.get(index - 1); 
					IQvCharacteristic nextCharacteristicOnAxis= (index==availableCharacteristicsOnAxis.size()-1)?(null): availableCharacteristicsOnAxis.get(index + 1);
					boolean beforeNotBrokenHierarchy=false;
					boolean afterNotBrokenHierarchy=false;
					// IF Exists AND Hierarchy AND is NOT Broken hierarchy, than the Group Level is NOT needed at all
					if ((nextCharacteristicOnAxis != null) && nextCharacteristicOnAxis.isHierarchyAssigned()  && nextCharacteristicOnAxis.getHierarchy().isActive() ) {
						// A right neighbor with an active hierarchy that does not break drops this
						// candidate.
						beforeNotBrokenHierarchy=(!nextCharacteristicOnAxis.getHierarchy().hasBreakHierarchyForResultSetAccess());
					}
						 
					// Also dropped when the left neighbor has an active non-breaking hierarchy and
					// the right neighbor exists but is not itself a candidate.
					if ((previousCharacteristicOnAxis!=null) && previousCharacteristicOnAxis.isHierarchyAssigned() && previousCharacteristicOnAxis.getHierarchy().isActive() 
							&& (!previousCharacteristicOnAxis.getHierarchy().hasBreakHierarchyForResultSetAccess()) 
							&& nextCharacteristicOnAxis != null 
							&& !this.breakGroupLevelCharacteristics.contains(nextCharacteristicOnAxis))  {
						afterNotBrokenHierarchy=true;
					}
					if (!afterNotBrokenHierarchy && !beforeNotBrokenHierarchy) {
						resultList.add(characteristic);
					}
				}
				this.breakGroupLevelCharacteristics.clear();
				this.breakGroupLevelCharacteristics.addAll(resultList);
			}
			// The null check covers prepare calls on a one-characteristic axis that never created
			// the list.
			if (availableCharacteristicsOnAxis.size()>1 && this.breakGroupLevelCharacteristics!=null && (this.breakGroupLevelCharacteristics.size() > 0)) {
				
				breakGroupLevelsForCharacteristicsNEW(rs, this.breakGroupLevelCharacteristics);
			}
			
			
		
			
			
			// The data cell's position on the other axis is found by filling a template, one slot
			// per characteristic, from the sort context and the data cell's structure members,
			// then searching the other result-set axis.
			IQvAxis qvAxis = rs.getQueryView().getAxis(drillAxis)
					.getOtherDrillAxis();
			IRestrictedModifiableList<IQvCharacteristic> characteristics = qvAxis
					.getCharacteristics();
			int size = characteristics.size();
			if (size == 0) {
	
			
				// With no characteristics on the other axis, tuple index 0 is used.
				this.dataCellOrtAxisTupleIndex = 0;
			} else {

				ArrayList<IQvCharacteristicMember> members = new ArrayList<IQvCharacteristicMember>(
						size);
				for (int i = 0; i < size; i++) {
					
					members.add(null);
				}

				for (IQvCharacteristicMember member : this.sorting
						.getSortByDataCellMemberContext()) {
		
					IQvCharacteristic characteristic = member
							.getCharacteristic();
					if (characteristic.getAxis() == qvAxis) {
		
						// Slots are addressed by characteristic index; context members belonging
						// to the drill axis are not used here.
						members.set(characteristic.getIndex(), member);
					}
				}

				IQueryView queryView = rs.getQueryView();
				int structureCount = queryView.countStructures();
				for (int i = 0; i < structureCount; i++) {
		
					IQvCharacteristic characteristic = queryView.getStructure(i);
					if (characteristic.getAxis() == qvAxis) {
		
						// A structure on this axis takes the data cell's member for that
						// structure, replacing any context member in the same slot.
						members.set(characteristic.getIndex(), this.dataCell
								.getStructureMember(i));
					}
				}

				IRsAxisTupleElement ortAxisTuple = rs.getAxis(drillAxis)
						.getOtherRsAxis().searchTupleElement(members);
				if (ortAxisTuple != null) {
		
		
					// The stored value is the axis index of the found element's detail candidate
					// tuple.
					this.dataCellOrtAxisTupleIndex = ortAxisTuple
							.getDetailCandidateTuple().getAxisIndex();
				} else {
		
					this.dataCellOrtAxisTupleIndex = -1;
				}
			}

			// The same filling is repeated for the drill axis, this time marking every filled slot
			// as fixed.
			qvAxis = rs.getQueryView().getAxis(drillAxis);
			characteristics = qvAxis.getCharacteristics();
			size = characteristics.size();
			this.dataCellLookupFixedMembers = new boolean[size];
			this.dataCellLookupMembers = new ArrayList<IQvCharacteristicMember>(
					size);
			for (int i = 0; i < size; i++) {
		
				this.dataCellLookupMembers.add(null);
			}

			for (IQvCharacteristicMember member : this.sorting
					.getSortByDataCellMemberContext()) {
		
				IQvCharacteristic characteristic = member.getCharacteristic();
				if (characteristic.getAxis() == qvAxis) {
		
					this.dataCellLookupMembers.set(characteristic.getIndex(),
							member);
					this.dataCellLookupFixedMembers[characteristic.getIndex()] = true;
				}
			}

			IQueryView queryView = rs.getQueryView();
			int structureCount = queryView.countStructures();
			for (int i = 0; i < structureCount; i++) {
		
				IQvCharacteristic characteristic = queryView.getStructure(i);
				if (characteristic.getAxis() == qvAxis) {
		
					this.dataCellLookupMembers.set(characteristic.getIndex(),
							this.dataCell.getStructureMember(i));
					this.dataCellLookupFixedMembers[characteristic.getIndex()] = true;
				}
			}

			// The cache has one entry per tuple of the drill result axis, all reset to -1, so
			// every tuple is resolved again on first use after each prepare.
			this.dataCellReferenceLookup = new int[rs.getAxis(drillAxis)
					.size()];
			for (int i = 0; i < this.dataCellReferenceLookup.length; i++) {
	
				this.dataCellReferenceLookup[i] = -1;
			}
		}
	}

	/**
	 * Returns the data cell for an element's tuple, resolving it once per tuple: the element's own
	 * slot and every non-fixed slot to its left are taken from its detail candidate tuple, slots
	 * to its right are not touched here, and the focus tuple found is cached.
	 */
	private IRsDataCell lookupDataCell(final IRsAxisTupleElement element) {
		if (this.dataCellReferenceLookup[element.getDetailCandidateTuple()
				.getAxisIndex()] == -1) {
			// The element's own slot is written even when prepare marked it fixed.
			this.dataCellLookupMembers.set(element.getIndex(),
					element.getCharacteristicMember());
			int size = element.getIndex();
			for (int i = 0; i < size; i++) {

				if (!this.dataCellLookupFixedMembers[i]) {
	
					this.dataCellLookupMembers.set(i, element
							.getDetailCandidateTuple().getElement(i)
							.getCharacteristicMember());
				}
			}

			IRsAxisTupleElement focusElement = null;
			boolean hierarchyIsBrokenForCurrentElement = false;
			// Break hierarchies on the element's characteristic are considered only when the
			// sorting is a hierarchy sorting.
			if (sorting instanceof IQvHierarchySorting) {
				hierarchyIsBrokenForCurrentElement = element.getCharacteristic().getHierarchy()
						.hasBreakHierarchyForResultSetAccess() ? true : false;
			}
			// For a broken hierarchy, or an axis flagged by seprateGroupLevel as having broken
			// tuples, no member search is made; the last element of the element's own detail
			// candidate tuple is the focus, so the cell comes from that tuple.
			if (hierarchyIsBrokenForCurrentElement || ((RsAxisGeneric) element.getAxis())
					.HasBrokenTuples()) {
		
				focusElement = element.getDetailCandidateTuple().getElement(
						element.getDetailCandidateTuple().size() - 1);
			} else {
		
				focusElement = element.getDetailCandidateTuple().getAxis()
						.searchTupleElement(this.dataCellLookupMembers);
			}
			if (focusElement == null) {
		
				// -2 records that no cell exists, so later compares skip the search.
				this.dataCellReferenceLookup[element.getDetailCandidateTuple()
						.getAxisIndex()] = -2;
			} else {
		
				this.dataCellReferenceLookup[element.getDetailCandidateTuple()
						.getAxisIndex()] = focusElement
						.getDetailCandidateTuple().getAxisIndex();
			}
		}

		if (this.dataCellReferenceLookup[element.getDetailCandidateTuple()
				.getAxisIndex()] == -2) {
		
			return null;
		} else {
			// On ROWS the other-axis index is the first argument and the cached drill-axis index
			// the second; on other axes the order is swapped. Example: other-axis index 3 and
			// cached 7 on ROWS read getDataCell(3, 7).
			if(this.axis == Axis.ROWS)
			{
				return element.getDetailCandidateTuple().getResultSet()
						.getDataCell(
								this.dataCellOrtAxisTupleIndex,
								this.dataCellReferenceLookup[element
										.getDetailCandidateTuple()
										.getAxisIndex()]);
			}
			else
			{
				return element.getDetailCandidateTuple().getResultSet()
						.getDataCell(
								this.dataCellReferenceLookup[element
										.getDetailCandidateTuple()
										.getAxisIndex()],
								this.dataCellOrtAxisTupleIndex);
			}
		}
	}

	// /////////////////////////////
	// Compare
	// /////////////////////////////
	@Override
	public int compare(final Object o1, final Object o2) {
		// Both arguments must be IRsAxisTupleElement instances, otherwise the cast throws
		// ClassCastException.
		IRsAxisTupleElement element1 = (IRsAxisTupleElement) o1;
		IRsAxisTupleElement element2 = (IRsAxisTupleElement) o2;

		if (this.type == Sorting.Type.DATA_CELL_VALUE) {
			// Technical hierarchy nodes outside a break hierarchy sort after other elements;
			// element1 is checked first, so it returns 1 whenever element1 is such a node.
			if (element1.getCharacteristicMember().getType().isNode()||element2.getCharacteristicMember().getType().isNode()) {
				if ((element1.getCharacteristicMember().getNode() != null)&& !(element1.getCharacteristic().getHierarchy().hasBreakHierarchyForResultSetAccess())
						&& element1.getCharacteristicMember().getNode().getNodeType().isTechnicalNodeType()) {

					return 1;
				}

				if ((element2.getCharacteristicMember().getNode() != null)
						&& !(element2.getCharacteristic().getHierarchy().hasBreakHierarchyForResultSetAccess())
						&& element2.getCharacteristicMember().getNode().getNodeType().isTechnicalNodeType()) {

					return -1;
				}
			}

			int result;
			// No matching tuple on the other axis means no cell can be read, so the pair is equal.
			if (this.dataCellOrtAxisTupleIndex < 0) {
	
				result = 0;
			} else if (element1.getCharacteristicMember().getType()
					.isArtificial()
					|| element2.getCharacteristicMember().getType()
							.isArtificial()) {
		
				// Artificial members have no data cell to compare and are treated as equal.
				result = 0;
			} else {
				IModifiableList<IInfoObjectMember> membersOrder = sorting
						.getPredefinedMembersOrder();

				// A predefined member order takes priority: listed members come first in list
				// order and before unlisted ones. Example: indices 2 and 5 give -3; index -1 and 0
				// give 1. When neither is listed, data cells decide.
				if (membersOrder != null) {
			
					int index1 = membersOrder.indexOf(element1
							.getCharacteristicMember());
					int index2 = membersOrder.indexOf(element2
							.getCharacteristicMember());
		
					if ((index1 >= 0) || (index2 >= 0)) {
						if (index1 < 0) {
				
							return 1;
						}

						if (index2 < 0) {
			
							return -1;
						}
			
						return index1 - index2;
					}
				}

				// Each element is replaced by the element at the same index in its detail
				// candidate tuple, so the cache key and template values come from that tuple.
				element1 = element1.getDetailCandidateTuple().getElement(
						element1.getIndex());
				element2 = element2.getDetailCandidateTuple().getElement(
						element2.getIndex());
	
				IRsDataCell dataCell1 = lookupDataCell(element1);
				IRsDataCell dataCell2 = lookupDataCell(element2);
				// Two missing cells are equal; one missing cell is ordered by the other cell's
				// compareTo(null), negated when the missing cell is the first argument.
				if ((dataCell1 == null) && (dataCell2 == null)) {
	
					result = 0;
				} else if (dataCell1 == null) {
	
					// The sign is directionFactor times -1 when the reverse flag is set. Example:
					// directionFactor 1, reverse set and compareTo giving 1 yield -1.
					result = this.directionFactor
							* (this.sorting.getReverseSortingDirection() ? -1
									: +1) * dataCell2.compareTo(null) * -1;
				} else if (dataCell2 == null) {
	
					result = this.directionFactor
							* (this.sorting.getReverseSortingDirection() ? -1
									: +1) * dataCell1.compareTo(null);
				} else {
		
					result = this.directionFactor
							* (this.sorting.getReverseSortingDirection() ? -1
									: +1) * dataCell1.compareTo(dataCell2);
				}
			}

			return result;
		} else {
			// Non-data-cell sorts compare the characteristic members with the inherited member
			// logic.
			return super.compare((IInfoObjectMember) element1.getCharacteristicMember(),
					(IInfoObjectMember) element2.getCharacteristicMember());
		}
	}

	// /////////////////////////////
	// Operations
	// /////////////////////////////
	protected int compare(final IRsDataCell dataCell1,
			final IRsDataCell dataCell2) {
		// Returns 0 for every pair; the compare method above calls IRsDataCell.compareTo directly.
		return 0;
	}
	
	/**
	 * Applies result visibility to the drill axis, then for each collected characteristic, taken
	 * from the field, separates its elements in every group level of that axis through
	 * seprateGroupLevel.
	 */
	private void breakGroupLevelsForCharacteristicsNEW(final IResultSetBaseInt resultSet,
			final ArrayList<IQvCharacteristic> breakGroupLevelCharArrayList) {
		
		// The result-set axis for the recorded drill axis must be an RsAxis, otherwise the cast
		// throws.
		RsAxis rsAxis = (RsAxis)resultSet.getAxis(this.axis);
		rsAxis.applyResultVisibility();
		List<RsAxisGeneric.GroupLevel> listOfGroupLevels = ((RsAxisGeneric)rsAxis).getGroupLevels();
		for (IQvCharacteristic characteristic : this.breakGroupLevelCharacteristics) {
		
			// && binds tighter than ||, so this skips null entries and characteristics with an
			// active hierarchy that does not break.
			if ((characteristic == null) || (characteristic.isHierarchyAssigned() && characteristic
					.getHierarchy().isActive())&& !characteristic
					.getHierarchy().hasBreakHierarchyForResultSetAccess()) {
		
				
				continue;
			}
			
			for (int i = 0; i < listOfGroupLevels.size(); i++)
			{
				RsAxisGeneric.GroupLevel groupLevel  = listOfGroupLevels.get(i);
				seprateGroupLevel(groupLevel,resultSet,characteristic);
			}
	
		}	
	}

	
	/**
	 * For each collected characteristic, walks every tuple of the drill axis and gives each tuple
	 * its own leaf copy of an element that spans several tuples, then forces the parent's child
	 * range to end at the last tuple's element.
	 */
	private void breakGroupLevelsForCharacteristics(
			final IResultSetBaseInt resultSet,
			final ArrayList<IQvCharacteristic> breakGroupLevelCharArrayList) {
		
		RsAxis rsAxis = (RsAxis)resultSet.getAxis(this.axis);
		// Result visibility is applied before tuples are counted, so the walk below sees the
		// tuples as they stand afterwards.
		rsAxis.applyResultVisibility();

		for (IQvCharacteristic characteristic : this.breakGroupLevelCharacteristics) {
		
			if (characteristic.isHierarchyAssigned() && characteristic
					.getHierarchy().isActive()&& !characteristic
					.getHierarchy().hasBreakHierarchyForResultSetAccess()) {

				continue;
			}
			
			int numberOfTuples = rsAxis.getTuplesCount();
			RsAxisTupleElement element = null;
			RsAxisTuple targetTuple = null;
			List<IRsAxisTupleElement> newChildren = new ArrayList<IRsAxisTupleElement>();
			for (int i=0;i<numberOfTuples;i++) {
				IRsAxisTuple tuple = rsAxis.getTuple(i);
				
				element = (RsAxisTupleElement) tuple.getElement(characteristic);
				if (element != null) {
					newChildren.add(element);
					element.setNewDrillState(Hierarchy.DrillState.LEAF);
					if (element.getLastTuple() != tuple) {
						// Element index is narrowed to byte for setup and list access, so it must
						// lie within byte range.
						byte currentElementIndex = (byte) element.getIndex();
						for (int j = tuple.getAxisIndex() + 1; j <= element
								.getLastTuple().getAxisIndex(); j++) {
		
							targetTuple = (RsAxisTuple) rsAxis
									.getTuple(j);

							// The provider object is taken from the source tuple's element, so
							// every copy is set up from the same provider data.
							IProviderRsAxisTupleElement providerElement = (IProviderRsAxisTupleElement) (((IObjectProviderAccess) tuple
									.getElement(currentElementIndex))
									.getProviderObject());

							RsAxisTupleElement newTupleElement = resultSet
									.allocateRsAxisTupleElement();

							newTupleElement.setup(targetTuple, providerElement,
									currentElementIndex, rsAxis
											.createFingerprint());
							newTupleElement.setDrillState(Hierarchy.DrillState.LEAF);
							newTupleElement.setParentElement((RsAxisTupleElement) tuple
							.getElement(currentElementIndex).getParent());
							newTupleElement.setFirstTuple(targetTuple);
							newTupleElement.setLastTuple(targetTuple);
							newTupleElement.resetDisplayLevel();


							newChildren.add(newTupleElement);
							@SuppressWarnings("unchecked")
							ModifiableList<RsAxisTupleElement> tupleElements = (ModifiableList) targetTuple
									.getElements();
							// The element list is unlocked only for the remove-and-insert at the
							// same index, then locked again, so positions of the other elements do
							// not shift.
							tupleElements.setLocked(false);
							tupleElements.remove((int) currentElementIndex);
							tupleElements.add((int) currentElementIndex,
									newTupleElement);
							tupleElements.setLocked(true);
							
						}
						// An original element without children is narrowed to its own tuple once
						// its later tuples have copies.
						if (element.getFirstChild() == null) {
							element.setFirstTuple((RsAxisTuple) tuple);
							element.setLastTuple((RsAxisTuple) tuple);
						}
					}
					
					// Result members get their forced child range cleared.
					if (element.getCharacteristicMember().getType() == MemberType.RESULT)
					{
						element.setNodeChildTupleRangeForced(null, null);
					}
					
					// Elements of a break hierarchy are detached from their parent.
					if (element.getCharacteristic().isHierarchyAssigned() && element.getCharacteristic().getHierarchy()
							.hasBreakHierarchyForResultSetAccess() && element.getParent()!=null) {
						element.setParentElement(null);
					}
				}
			}
			
			// Uses the element and target tuple left by the last loop iteration; nothing is forced
			// when no copy was created.
			if (element != null && element.getParent() != null && targetTuple != null && element.getParent().getFirstChild()!=null) {
				((RsAxisTupleElement) element.getParent())
				.setNodeChildTupleRangeForced((RsAxisTupleElement) element.getParent().getFirstChild(),
						(RsAxisTupleElement) targetTuple.getElement(characteristic));
			}
		}
	}
	/**
	 * Within one group level, replaces the characteristic's non-result elements: an element whose
	 * first and last tuples lie in this group level and share a group level gets a fresh copy for
	 * the current tuple, while an element reaching outside the group level is replaced by one
	 * shared element that grows to the current tuple. The axis is flagged as having broken tuples,
	 * which lookupDataCell reads.
	 */
	private void seprateGroupLevel(
			final RsAxisGeneric.GroupLevel groupLevel,
			final IResultSetBaseInt resultSet,
			final IQvCharacteristic characteristic
			) {
		RsAxis rsAxis = (RsAxis)resultSet.getAxis(this.axis);
		RsAxisTupleElement sharedTupleElement = null;
		RsAxisTuple firstTuple=null;
		((RsAxisGeneric)rsAxis).setHasBrokenTuples(true);
		IProviderRsAxisTupleElement providerElementShared = null;
		List<RsAxisTuple> groupLevelTuples=groupLevel.getGroupLevelTuples();
		for (RsAxisTuple tuple : groupLevelTuples) {
			
			RsAxisTupleElement element = (RsAxisTupleElement) tuple
					.getElement(characteristic);
			if (element != null && !element.getCharacteristicMember()
				.getType().isResult() ) {
				
				// all tuples of this element are allocated from this
				// Group Level, so we can just create a new Element for
				// this group level only														
				if (groupLevelTuples.contains(element.getLastTuple())
						&& groupLevelTuples.contains(element.getFirstTuple())) {

						// Copies are made only when first and last tuple belong to the same group
						// level; otherwise the element is left as it is.
						if (element.getFirstTuple().getGroupLevel()==element.getLastTuple().getGroupLevel())
						{
							RsAxisTupleElement newTupleElement = resultSet
							.allocateRsAxisTupleElement();
							IProviderRsAxisTupleElement providerElement=element.getProviderObject();
							byte currentElementIndex = (byte) element.getIndex();
							
							
							newTupleElement.setup(tuple, providerElement, (byte) element.getIndex(),
									rsAxis.createFingerprint());	
							RsAxisTupleElementBase parent=element.getParent();
							// Under a result-member parent the copy adopts that parent, and the
							// parent's forced child range is widened when the tuple lies at or
							// before its first child's first tuple or at or after its last child's
							// last tuple. Example: first 4, last 9, tuple 3 starts the range at
							// the copy.
							if (parent!=null && parent.getCharacteristicMember().getType().isResult()){
								newTupleElement.setParentElement(parent);
								int first=parent.getFirstChild().getFirstTuple().getAxisIndex();
								int last=parent.getLastChild().getLastTuple().getAxisIndex();
								int elementIndex=tuple.getAxisIndex();
								if (elementIndex<=first) {
									parent.setNodeChildTupleRangeForced(newTupleElement,parent.getLastChild());
								}
								else if (elementIndex>=last) {
									parent.setNodeChildTupleRangeForced(parent.getFirstChild(),newTupleElement);
								}
							}
							
							// BH is to be applied
							if (element.getCharacteristic().isHierarchyAssigned() && element.getCharacteristic().getHierarchy().isActive())
							{
								// With an active hierarchy on the characteristic, the break
								// hierarchy is applied to the copy.
								newTupleElement.applyBreakHierarchy();
							}
							
							newTupleElement.setFirstTuple(tuple);
							newTupleElement.setLastTuple(tuple);
							newTupleElement.resetDisplayLevel();
							@SuppressWarnings("unchecked")
							ModifiableList<RsAxisTupleElement> tupleElements = (ModifiableList) tuple
									.getElements();
							tupleElements.setLocked(false);
							tupleElements.remove((int) currentElementIndex);
							tupleElements.add((int) currentElementIndex, newTupleElement);
							tupleElements.setLocked(true);
						}
				} else {
					// The shared element is allocated once per call, on the first crossing tuple,
					// and set up again for every later crossing tuple, so its last tuple advances
					// to the latest one.
					if (sharedTupleElement==null) {
						sharedTupleElement = resultSet.allocateRsAxisTupleElement();												
							providerElementShared = element.getProviderObject();
							firstTuple=tuple;
						
					}
					
					sharedTupleElement.setup(tuple,
							providerElementShared, (byte) element.getIndex(),
							rsAxis.createFingerprint());
					RsAxisTupleElementBase parent=element.getParent();
					
					if (parent!=null && parent.getCharacteristicMember().getType().isResult()){
						sharedTupleElement.setParentElement(parent);
						
						
						int first=parent.getFirstChild().getFirstTuple().getAxisIndex();
						int last=parent.getLastChild().getLastTuple().getAxisIndex();
						int elementFirstIndex=firstTuple.getAxisIndex();
						int elementLastIndex=tuple.getAxisIndex();
						// The four cases compare the shared span with the parent's child range.
						// Example: span 2 to 10 against first 4 and last 9 makes the shared
						// element both the first and the last child.
						if (elementFirstIndex<=first && elementLastIndex<=last) {
							parent.setNodeChildTupleRangeForced(sharedTupleElement,parent.getLastChild());
						}
						else if (elementFirstIndex<=first && elementLastIndex>=last) {
							parent.setNodeChildTupleRangeForced(sharedTupleElement,sharedTupleElement);
						}
						else if (elementFirstIndex>=first && elementLastIndex>=last){
							parent.setNodeChildTupleRangeForced(parent.getFirstChild(),sharedTupleElement);
						}
						else if (elementFirstIndex>=first && elementLastIndex<=last){
							parent.setNodeChildTupleRangeForced(parent.getFirstChild(),parent.getLastChild());
						}
						
					}
					// BH is to be applied
					if (element.getCharacteristic().isHierarchyAssigned() && element.getCharacteristic().getHierarchy().isActive())
					{
						sharedTupleElement.applyBreakHierarchy();
					}
					// The shared element spans from the first crossing tuple of this call to the
					// current tuple.
					sharedTupleElement.setFirstTuple(firstTuple);
					sharedTupleElement.setLastTuple(tuple);
					sharedTupleElement.resetDisplayLevel();
					@SuppressWarnings("unchecked")
					ModifiableList<RsAxisTupleElement> tupleElements = (ModifiableList) tuple
							.getElements();
					tupleElements.setLocked(false);
					// Removal here uses the int index overload, so the element is removed by
					// position and not by value.
					tupleElements.remove(element.getIndex());
					tupleElements.add(element.getIndex(), sharedTupleElement);
					tupleElements.setLocked(true);
				}
				// After replacement, an element of a break hierarchy is detached from its parent.
				if (element.getCharacteristic().isHierarchyAssigned() && element.getCharacteristic().getHierarchy()
						.hasBreakHierarchyForResultSetAccess() && element.getParent()!=null) {
					
					element.setParentElement(null);
				}
			}	
		}
	}

}
