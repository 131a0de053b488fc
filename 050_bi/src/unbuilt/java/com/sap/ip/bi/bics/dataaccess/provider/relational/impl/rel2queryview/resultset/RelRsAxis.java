/*
 * Builds the member tree of one result-set axis from statement rows and flattens it into an
 * ordered list of tuples, including result (summary) tuples. reset reads the query view axis,
 * splitting a structure off from the plain characteristics. addRecord then walks each row through
 * the characteristics in axis order, reusing tree elements for members already seen and fanning
 * out one branch per selected structure member. getTuples walks the tree depth-first into
 * RelRsAxisTuple instances, placing result tuples before or after their detail tuples according to
 * the axis result alignment. resultTupleIterator reads the list that getTuples creates, so it
 * needs getTuples to have run first.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.resultset;

import com.sap.ip.bi.bics.dataaccess.base.constants.Alignment;
import com.sap.ip.bi.bics.dataaccess.base.constants.Visibility;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsAxis;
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
     * Indexed by axis position; the slot at structurePosition is left null because the structure
     * is held in structure instead.
     */
    private RelCharacteristic[] characteristics;

    /**
     * Counts every object on the axis, the structure included, so it is the length of each tuple.
     */
    private int numberOfCharacteristics;

    private RelStructure structure;

    private List structureMembers;

    /**
     * Axis index of the structure, or -1 when the axis has none.
     */
    private int structurePosition;

    /**
     * The final object on the axis; addMember counts the new elements for it, which gives the
     * number of detail tuples.
     */
    private IProviderInfoObject lastObjectOnAxis;

    /**
     * Top-level tree elements, one for each distinct member of the first object on the axis.
     */
    private List rootElements;

    /**
     * getTuples rebuilds the tuple list while this is false; reset and addRecord set it to false.
     */
    private boolean tuplesSet;

    private ArrayList tuples;

    /**
     * Used twice: while records are added it counts leaf elements, which getTuples uses as a
     * capacity hint; getTuples then sets it to 0 and uses it as the running tuple index.
     */
    private int size;

    /**
     * Shared by detail and result elements, so ids are unique across both until the next reset.
     */
    private int tupleElementIdCounter;

    /**
     * The result tuples only, also held in tuples, in the same order.
     */
    private List resultTuples;

    RelRsAxis(RelAxis axis) {
        qvAxis = axis;
        // Reads the axis layout; the tree starts empty.
        reset();
    }

    void reset() {
        List characteristics = qvAxis.getCharacteristics();
        numberOfCharacteristics = characteristics.size();
        structure = null;
        structurePosition = -1;

        // Create all characteristics + flag structure position
        this.characteristics = new RelCharacteristic[numberOfCharacteristics];
        lastObjectOnAxis = null;
        for (int i = 0; i < numberOfCharacteristics; i++) {
            Object next = characteristics.get(i);
            if (next instanceof RelStructure) {
                structure = (RelStructure) next;
                structurePosition = i;
            } else {
                this.characteristics[i] = (RelCharacteristic) next;
            }

            // Set on every pass, so it ends as the last entry on the axis, whether structure or
            // characteristic.
            lastObjectOnAxis = (IProviderInfoObject) next;
        }

        // Get the selected members of the structure
        if (structure != null) {
            structureMembers = structure.getSelectedMembers();
        }

        // Reset the tuple information
        if (tuples != null) {
            tuples.clear();
        }
        tuplesSet = false;
        size = 0;

        // Initialize elements
        if (rootElements != null) {
            rootElements.clear();
        } else {
            rootElements = new ArrayList();
        }

        // Ids restart at 1, so they are only unique between two resets.
        tupleElementIdCounter = 1;
    }

    /**
     * Add a new record to the axis (statement row)
     * 
     * @param recordStorage
     *            the record storage with all information
     * @param recordTupleContextContainer
     *            the context container for the current record
     */
    void addRecord(RelRsRecordStorage recordStorage, RelRsRecordTupleContextContainer recordTupleContextContainer) {

        // A new row can add elements, so the tuple list must be rebuilt.
        tuplesSet = false;

        // Get information for all used (filtered) characteristics on the axis
        if (numberOfCharacteristics > 0) {
            // An axis without objects adds nothing to the tree.
            addRecordCharacteristicInfo(recordStorage, recordTupleContextContainer, null, 0);
        }
    }

    /**
     * Adds the record's member for the characteristic at the given index and, recursively, for all
     * following characteristics on the axis.
     */
    private void addRecordCharacteristicInfo(RelRsRecordStorage recordStorage,
            RelRsRecordTupleContextContainer recordTupleContextContainer,
            RelRsAxisTupleElement previousObjectElement, int characteristicIndex) {
        // The structure is not read from the row: each row is expanded into every selected
        // structure member. For the axis [Country, Structure(m1, m2), Product] and the row (DE,
        // P1), the tree gains the paths DE→m1→P1 and DE→m2→P1.
        if (characteristicIndex == structurePosition) {
            characteristicIndex++;

            int size = structureMembers.size();
            for (int j = 0; j < size; j++) {
                // Get member for current record
                RelStructureMemberDataCell structureMember = (RelStructureMemberDataCell) structureMembers
                        .get(j);

                // The container gets the structure member and then the element of each branch
                // before the next characteristic is added beneath it.
                recordTupleContextContainer.setStructureFocus(structureMember);

                RelRsAxisTupleElement newElement = addMember(recordTupleContextContainer,
                        previousObjectElement, structureMember);
                // Deeper recursion overwrites this with the deeper element, so after the call the
                // container holds the leaf of the last branch.
                recordTupleContextContainer.setAxisTupleElement(newElement);

                if (characteristicIndex < numberOfCharacteristics) {
                    // Add next characteristic
                    addRecordCharacteristicInfo(recordStorage, recordTupleContextContainer,
                            newElement, characteristicIndex);
                }
            }
        } else {
            // Get member for current record
            IProviderInfoObjectMember member = recordStorage
                    .getCharacteristicMember(this.characteristics[characteristicIndex]);

            // Returns the existing element when the member was already added under the same
            // parent.
            previousObjectElement = addMember(recordTupleContextContainer, previousObjectElement,
                    (IProviderQvCharacteristicMember) member);
            recordTupleContextContainer.setAxisTupleElement(previousObjectElement);

            characteristicIndex++;
            if (characteristicIndex < numberOfCharacteristics) {
                // Add next characteristic
                addRecordCharacteristicInfo(recordStorage, recordTupleContextContainer,
                        previousObjectElement, characteristicIndex);
            }
        }
    }

    private RelRsAxisTupleElement addMember(
            RelRsRecordTupleContextContainer recordTupleContextContainer,
            RelRsAxisTupleElement previousObjectElement, IProviderQvCharacteristicMember member) {
        List elementList;
        if (previousObjectElement == null) {
            // First characteristic => use root list for elements
            elementList = rootElements;
        } else {
            elementList = previousObjectElement.getNextObjectElements();
        }

        // Search for the member element
        int size = elementList.size();
        for (int i = 0; i < size; i++) {
            RelRsAxisTupleElement element = (RelRsAxisTupleElement) elementList.get(i);
            // Members are compared by identity, so two distinct but equal member objects give two
            // sibling elements. Siblings are searched linearly.
            if (element.getCharacteristicMember() == member) {
                // Member already exists => return existing element
                return element;
            }
        }

        // Member not found => create a new one
        RelRsAxisTupleElement element = new RelRsAxisTupleElement(previousObjectElement, member,
                tupleElementIdCounter++);

        // Counts leaves. With [Country, Product] and the rows (DE, P1), (DE, P2), (US, P1), size
        // becomes 3.
        if (member.getInfoObject() == lastObjectOnAxis) {
            // We are on the last characteristic
            this.size++;
        }

        elementList.add(element);

        return element;
    }

    /**
     * Returns the list of tuples. If needed, creates the tuples list based on the current
     * information.
     *
     * @return the list of tuples
     */
    public List getTuples() {
        if (!tuplesSet) {
            // Cache not set => create it

            // Re-initialize tuples container
            if (tuples == null) {
                // size still holds the leaf count from addMember here.
                tuples = new ArrayList(size);
            } else {
                tuples.clear();
                tuples.ensureCapacity(size);
            }

            // Re-initialize the result tuples container
            if (resultTuples == null) {
                resultTuples = new ArrayList();
            } else {
                resultTuples.clear();
            }

            // Initialize tuple index
            size = 0;

            if (numberOfCharacteristics > 0) {
                // Holds the current path from root to leaf; slots are overwritten as the recursion
                // moves, and each tuple gets a clone.
                RelRsAxisTupleElementBase[] elements = new RelRsAxisTupleElementBase[numberOfCharacteristics];
                createTuples(elements, -1);
            }
        }

        return tuples;
    }

    private void createTuples(RelRsAxisTupleElementBase[] elements, int currentIndex) {
        // Starts from -1, so the first call handles index 0.
        currentIndex++;

        if (currentIndex < numberOfCharacteristics) {
            Alignment resultAlignment = null;
            // Only a characteristic whose result visibility is not HIDDEN gets result tuples, and
            // the structure never does; a null alignment, or one that is neither TOP nor BOTTOM,
            // adds none.
            if ((currentIndex != structurePosition)
                    && (characteristics[currentIndex].getResultVisibility() != Visibility.HIDDEN)) {
                resultAlignment = qvAxis.getResultAlignment();
            }

            List nextObjectsElements;
            if (currentIndex == 0) {
                nextObjectsElements = rootElements;
            } else {
                nextObjectsElements = elements[currentIndex - 1].getNextObjectElements();
            }
            if (resultAlignment == Alignment.TOP) {
                // Summary lines shall be shown before detail lines
                createResultTuples(nextObjectsElements, elements, currentIndex);
            }
            int size = nextObjectsElements.size();
            for (int i = 0; i < size; i++) {
                // The slot for this level is replaced for each sibling; slots deeper down are
                // overwritten before the next leaf.
                elements[currentIndex] = (RelRsAxisTupleElement) nextObjectsElements.get(i);
                createTuples(elements, currentIndex);
            }
            if (resultAlignment == Alignment.BOTTOM) {
                // Summary lines shall be shown after detail lines
                createResultTuples(nextObjectsElements, elements, currentIndex);
            }
        } else {
            // Leaf reached: every slot is filled. The clone keeps later path changes out of this
            // tuple.
            tuples.add(new RelRsAxisTuple(size++, Arrays.asList(elements.clone()),
                    structurePosition));
        }
    }

    private void createResultTuples(List detailElements, RelRsAxisTupleElementBase[] elements,
            int currentIndex) {
        // Add result members to tuple elements
        for (int i = currentIndex; i < numberOfCharacteristics; i++) {
            if (i != structurePosition) {
                if (currentIndex > 0) {
                    elements[i] = new RelRsAxisTupleResultElement(elements[currentIndex - 1],
                            characteristics[i].getResultMember(), tupleElementIdCounter++);
                } else {
                    elements[i] = new RelRsAxisTupleResultElement(null, characteristics[i]
                            .getResultMember(), tupleElementIdCounter++);
                }
            }
        }

        // handle the structure position (if structure is after the current position)
        if (structurePosition >= 0 && structurePosition > currentIndex) {
            int size = structureMembers.size();
            for (int j = 0; j < size; j++) {
                RelStructureMemberDataCell structureMember = (RelStructureMemberDataCell) structureMembers
                        .get(j);

                elements[structurePosition] = new RelRsAxisTupleElement(
                        elements[structurePosition - 1], structureMember, tupleElementIdCounter++);

                // detailElements, the siblings at this level, lets the result tuple find the
                // detail tuples it summarizes.
                RelRsAxisTuple resultTuple = new RelRsAxisResultTuple(this.size++, Arrays
                        .asList(elements.clone()), structurePosition, detailElements);

                // Each result tuple is added to both lists.
                tuples.add(resultTuple);
                resultTuples.add(resultTuple);
            }
        } else {
            RelRsAxisTuple resultTuple = new RelRsAxisResultTuple(size++, Arrays.asList(elements
                    .clone()), structurePosition, detailElements);

            tuples.add(resultTuple);
            resultTuples.add(resultTuple);
        }
    }

    /**
     * Returns an iterator for all result tuples.
     *
     * @return an iterator for all result tuples
     */
    Iterator resultTupleIterator() {
        // Iterates the result tuples made by the last getTuples call.
        return resultTuples.iterator();
    }
}
