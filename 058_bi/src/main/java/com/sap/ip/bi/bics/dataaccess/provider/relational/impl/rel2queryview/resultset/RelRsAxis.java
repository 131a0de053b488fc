/*
 * Builds the tuple list of one result-set axis from relational records. addRecord walks each
 * record's members in axis order and merges them into a tree of tuple elements under rootElements.
 * The tree branches once per selected structure member, because structure members are not stored
 * in the record. getTuples then walks that tree depth-first. It emits one detail tuple per
 * root-to-leaf path, plus total tuples placed before or after each group according to the axis
 * result alignment. Both phases share the element id counter and the size field, and reset rereads
 * the axis characteristics and empties the tree.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.resultset;

import com.sap.ip.bi.bics.dataaccess.base.constants.Alignment;
import com.sap.ip.bi.bics.dataaccess.base.constants.Visibility;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsAxis;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.IRelCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.RelAxis;
import com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.RelCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.RelStructure;
import com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.RelStructureMemberDataCell;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

class RelRsAxis implements IProviderRsAxis {
	private final RelAxis qvAxis;

	/**
	 * Non-structure characteristics indexed by axis position; the slot at structurePosition stays
	 * null, so every use checks that position first.
	 */
	private RelCharacteristic[] characteristics;
	private int numberOfCharacteristics;

	private RelStructure	 structure;
	/**
	 * Axis position of the structure, or -1 when the axis has none; that makes every comparison
	 * with a real index fail.
	 */
	private int 	 			 structurePosition;

	/**
	 * The last characteristic or structure on the axis; addMember counts a new element toward size
	 * only when its member belongs to this object.
	 */
	private IProviderInfoObject	lastObjectOnAxis;

	private List<RelRsAxisTupleElementBase> rootElements;// the tuple elements of the first characteristic

	private boolean 						tuplesSet;
	private ArrayList<IProviderRsAxisTuple> tuples;
	/**
	 * Tuple count: during addRecord it counts new last-level elements and serves as a capacity
	 * hint; getTuples sets it to zero and recounts while numbering tuples.
	 */
	private int                             size;

	/**
	 * Next element id, shared by detail, structure and total elements; reset sets it to 1, but
	 * getTuples does not, so ids keep growing across rebuilds.
	 */
	private int tupleElementIdCounter;
	private List<RelRsAxisResultTuple> resultTuples;

	RelRsAxis(RelAxis axis) {
		qvAxis = axis;
		reset();
	}

	/**
	 * Resets this axis to its initial status.
	 */
	void reset() {
		List<IRelCharacteristic> characteristics = qvAxis.getCharacteristics();

		numberOfCharacteristics = characteristics.size();
		structure = null;
		structurePosition = -1;
		this.characteristics = new RelCharacteristic[numberOfCharacteristics];
		lastObjectOnAxis = null;

		IRelCharacteristic next;
		for (int i=0;i<numberOfCharacteristics;i++) {
			next = characteristics.get(i);
			if (next instanceof RelStructure) {
				structure = (RelStructure)next;
				structurePosition = i;
			} else {
				this.characteristics[i] = (RelCharacteristic)next;
			}
			lastObjectOnAxis = next;
		}

		if (tuples != null) {
			tuples.clear();
		}
		tuplesSet = false;
		size = 0;
		if (rootElements != null) {
			rootElements.clear();
		} else {
			rootElements = new ArrayList<RelRsAxisTupleElementBase>();
		}
		tupleElementIdCounter = 1;
	 }


	/**
	 * Merges one record into the element tree and marks the tuple list for rebuilding on the next
	 * getTuples call.
	 */
	void addRecord(RelRsRecordStorage recordStorage, RelRsRecordTupleContextContainer recordTupleContextContainer) {
		// record was added so reset the tuples
		tuplesSet = false;

		if (numberOfCharacteristics > 0) {
			addRecordCharacteristicInfo(recordStorage, recordTupleContextContainer, null, 0);
		}
	}

	/**
	 * Recursively descends one characteristic per call, reusing or creating the element under
	 * previousObjectElement, and keeps the context container told of the element just reached. For
	 * example, with axis [Country, Structure, City] and selected structure members Revenue and
	 * Cost, record (DE, Berlin) yields the paths DE-Revenue-Berlin and DE-Cost-Berlin.
	 */
	private void addRecordCharacteristicInfo(RelRsRecordStorage recordStorage, RelRsRecordTupleContextContainer recordTupleContextContainer, RelRsAxisTupleElement previousObjectElement, int characteristicIndex) {
		RelRsAxisTupleElement newElement;
		// Every selected structure member gets its own branch, and the rest of the record is
		// repeated under each branch.
		if (characteristicIndex == structurePosition) {
			characteristicIndex += 1;
			List<RelStructureMemberDataCell> selectedMembers = structure.getSelectedMembers();
			for (RelStructureMemberDataCell structureMember : selectedMembers) {
				recordTupleContextContainer.setStructureFocus(structureMember);
				newElement = addMember(recordTupleContextContainer, previousObjectElement, structureMember); // structure members are not in the fact table, but they have individual tuple elements
				recordTupleContextContainer.setAxisTupleElement(newElement);
				if (characteristicIndex < numberOfCharacteristics) {
					addRecordCharacteristicInfo(recordStorage, recordTupleContextContainer, newElement , characteristicIndex);
				}
			}
		} else {
			// The cast assumes the record storage returns query-view characteristic members.
			IProviderInfoObjectMember member = recordStorage.getCharacteristicMember(characteristics[characteristicIndex]);
			previousObjectElement = addMember(recordTupleContextContainer, previousObjectElement, (IProviderQvCharacteristicMember)member);
			recordTupleContextContainer.setAxisTupleElement(previousObjectElement);
			characteristicIndex += 1;
			if (characteristicIndex < numberOfCharacteristics) {
				addRecordCharacteristicInfo(recordStorage, recordTupleContextContainer, previousObjectElement , characteristicIndex);
			}
		}
	}

	/**
	 * Returns the child of previousObjectElement, or a root when it is null, that holds exactly
	 * this member object, creating it if absent. Matching is by identity, so two records with the
	 * same member instance share one element, and a second record (DE, Munich) adds only Munich
	 * under the existing DE.
	 */
	private RelRsAxisTupleElement addMember(RelRsRecordTupleContextContainer recordTupleContextContainer, RelRsAxisTupleElement previousObjectElement, IProviderQvCharacteristicMember member) {
		List<RelRsAxisTupleElementBase> elementList;
		if (previousObjectElement == null)
			elementList = rootElements;
		else
			elementList = previousObjectElement.getNextObjectElements();

		RelRsAxisTupleElement element;
		int size = elementList.size();
		for (int i=0;i<size;i++) {
			element = (RelRsAxisTupleElement) elementList.get(i);
			if (element.getCharacteristicMember() == member) {
				return element; // if element already exists, we return the existing one
			}
		}
		element = new RelRsAxisTupleElement(previousObjectElement, member, tupleElementIdCounter++);

		// Only elements on the last level count, so size tracks the number of distinct leaf paths
		// added so far.
		if (member.getInfoObject() == lastObjectOnAxis) {
			this.size++;
		}

		elementList.add(element);
		return element;
	}

	/**
	 * Rebuilds tuples and resultTuples whenever tuplesSet is false. The lists are cleared and
	 * reused rather than replaced, so callers holding the returned list see it change on the next
	 * rebuild.
	 */
	public List<IProviderRsAxisTuple> getTuples() {
		if (!tuplesSet) {
			if (tuples == null) {
				tuples = new ArrayList<IProviderRsAxisTuple>(size);
			} else {
				tuples.clear();
				tuples.ensureCapacity(size); // no resize if list becomes large
			}
			
			if (resultTuples == null) {
				resultTuples = new ArrayList<RelRsAxisResultTuple>();
			} else {
				resultTuples.clear();
			}
			
			// reset size of axis (is incremented incrementally in createTuples)
			this.size = 0;

			// With no characteristics both lists stay empty.
			if (numberOfCharacteristics > 0) {
				RelRsAxisTupleElementBase[] elements = new RelRsAxisTupleElementBase[numberOfCharacteristics];
				createTuples(elements,  -1);
			}
		}

		return tuples;
	}

	/**
	 * Fills elements[currentIndex+1] with each child in turn and recurses; a full path becomes one
	 * tuple. With both characteristics showing totals at the bottom and records DE/Berlin,
	 * DE/Munich, FR/Paris, the order is DE/Berlin, DE/Munich, DE/Total, FR/Paris, FR/Total,
	 * Total/Total, with indices 0 to 5.
	 */
	private void createTuples(RelRsAxisTupleElementBase[] elements, int currentIndex) {
		currentIndex++;

		if (currentIndex < numberOfCharacteristics) {
			List<RelRsAxisTupleElementBase> nextObjectsElements;
			Alignment resultAlignment = null;
			// A characteristic's totals appear only if its result visibility is not HIDDEN; the
			// structure never gets totals of its own.
			if (currentIndex != structurePosition) {
				if (characteristics[currentIndex].getResultVisibility() != Visibility.HIDDEN) {
					resultAlignment = qvAxis.getResultAlignment();
				}
			}

			if (currentIndex == 0) {
				nextObjectsElements = rootElements;
			} else {
				nextObjectsElements = elements[currentIndex-1].getNextObjectElements();
			}

			if (resultAlignment == Alignment.TOP) {
				createResultTuples(nextObjectsElements, elements, currentIndex);
			}

			RelRsAxisTupleElementBase nextObjectsElement;
			int size = nextObjectsElements.size();
			for (int i=0;i<size;i++) {
				nextObjectsElement = nextObjectsElements.get(i);
				elements[currentIndex] = nextObjectsElement;
				createTuples(elements, currentIndex);
			}

			if (resultAlignment == Alignment.BOTTOM) {
				createResultTuples(nextObjectsElements, elements, currentIndex);
			}
		} else {
			// create new tuple
			RelRsAxisTuple tuple = new RelRsAxisTuple(size++, Arrays.asList(elements.clone()), structurePosition);
			tuples.add(tuple);
		}
	}

	/*
	 * Adds the result tuples for a given characteristic. Creates a new tuple for
	 * every member of this result characteristic and for every combination of
	 * members of the characteristics with super characteristic of the current
	 * result characteristic.
	 *
	 * @param elements          List of tuple elements
	 * @param currentIndex	Index of current result characteristic
	 */
	private void createResultTuples(List<RelRsAxisTupleElementBase> detailElements, RelRsAxisTupleElementBase[] elements, int currentIndex) {
		// Every slot from currentIndex onward becomes a fresh total element, so the tuple reads as
		// the current parent path followed by totals.
		for(int i = currentIndex; i < numberOfCharacteristics; ++i) {
			if(i == structurePosition)
				continue;

			// Below the first level, total elements hang under the parent element, which records
			// them as its nextObjectResultElement; the grand total has no parent.
			if(currentIndex > 0) {
				elements[i] = new RelRsAxisTupleResultElement(elements[currentIndex - 1], characteristics[i].getResultMember(), tupleElementIdCounter++);
			} else {
				elements[i] = new RelRsAxisTupleResultElement(null, characteristics[i].getResultMember(), tupleElementIdCounter++);
			}
		}

		// When the structure lies after the current level, one total tuple is made per selected
		// structure member, so totals stay split by structure member.
		if(structurePosition >= 0 && structurePosition > currentIndex) {
			List<RelStructureMemberDataCell> selectedMembers = structure.getSelectedMembers();
			for (RelStructureMemberDataCell structureMember : selectedMembers) {
				elements[structurePosition] = new RelRsAxisTupleElement(elements[structurePosition - 1], structureMember, tupleElementIdCounter++);

				RelRsAxisResultTuple resultTuple = new RelRsAxisResultTuple(size++, Arrays.asList(elements.clone()), structurePosition, detailElements);
				tuples.add(resultTuple);
				resultTuples.add(resultTuple);
			}
		} else {
			RelRsAxisResultTuple resultTuple = new RelRsAxisResultTuple(size++, Arrays.asList(elements.clone()), structurePosition, detailElements);
			tuples.add(resultTuple);
			resultTuples.add(resultTuple);
		}
	}
	
	/**
	 * resultTuples is created only in getTuples, so that must run before this is called.
	 */
	Iterator<RelRsAxisResultTuple> resultTupleIterator() {
		return resultTuples.iterator();
	}

}
