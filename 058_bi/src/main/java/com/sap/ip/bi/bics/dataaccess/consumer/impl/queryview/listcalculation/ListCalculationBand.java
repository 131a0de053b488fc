package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation;

import com.sap.ip.bi.bics.dataaccess.base.constants.Hierarchy;
import com.sap.ip.bi.bics.dataaccess.base.constants.Visibility;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvStructure;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleElement;
import com.sap.ip.bi.bics.exceptions.BicsProgrammErrorException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A band within the structure of a query view. Basis for the aggregation of child nodes.
 *
 *
 */
public class ListCalculationBand {
    private IRsAxisTuple resultTuple;
    private int[] indices;
    private int[] detailIndices;
    private boolean useForDetailsCalculation = true;
    private boolean useForResultCalculation = true;
    private List<Object> subObjects;
    private ListCalculationBand[] subBands;
    private IQvCharacteristic characteristic;
    public IRsAxisTupleElement focusElement;
    private static final int[] EMPTY_DETAIL_INDICES = new int[0];


    /**
     * Creates a band based on the given result set axis.
     *
     * @param rsAxis          The axis
     * @param listCalculator  The list calculator
     */
    public ListCalculationBand(IRsAxis rsAxis, ListCalculator listCalculator) {
        // Without characteristics the axis has one row, so index 0 is both the visible and the
        // detail index.
        if (rsAxis.getAxis().countCharacteristics() == 0) {
            indices = new int[] {0};
            detailIndices = new int[] {0};
        }
        else {
            characteristic = rsAxis.getAxis().getQvCharacteristic(0);
            // With only structures on the axis, the first compatible tuple is the band's single
            // row; with none, both arrays are empty. Either way the arrays are set here, so
            // getIndices and getDetailIndices never build them from subObjects.
            if (rsAxis.getAxis().countNonStructures() == 0) {

                int tuplesCount = rsAxis.getTuplesCount();
                for (int tupleIndex = 0; tupleIndex < tuplesCount; tupleIndex++) {
                    IRsAxisTuple tuple = rsAxis.getTuple(tupleIndex);

                    if (listCalculator.isCompatible(tuple)) {
                        int index = tuple.getAxisIndex();
                        indices = new int[] {index};
                        detailIndices = new int[] {index};
                        return;
                    }
                }

                indices = EMPTY_DETAIL_INDICES;
                detailIndices = EMPTY_DETAIL_INDICES;
            }
            else {

                Iterator<? extends IRsAxisTupleElement> roots = rsAxis.getRootsIterator();
                while (roots.hasNext()) {
                    IRsAxisTupleElement element = roots.next();
                    addElement(element, listCalculator);
                }
            }
        }
    }


    /**
     * Creates a hierarchy band based on the given list of child nodes.
     *
     * @param focusElement    The focus element
     * @param children        The list of child nodes
     * @param listCalculator  The list calculator
     */
    public ListCalculationBand(IRsAxisTupleElement focusElement, Iterator<? extends IRsAxisTupleElement> children, ListCalculator listCalculator) {
        this.focusElement = focusElement;
        // With null children the band has no subObjects, and its indices come from the focus
        // element's first tuple alone.
        if (children != null) {
            while (children.hasNext()) {
                IRsAxisTupleElement element = children.next();
                // The band's characteristic ends up as that of the last child.
                characteristic = element.getCharacteristic();
                addElement(element, listCalculator);
            }
        }
    }


    /**
     * Adds an element to the band. Processes all child nodes recursively and adds rows.
     *
     * @param element         The element
     * @param listCalculator  The list calculator
     */
    private void addElement(IRsAxisTupleElement element, ListCalculator listCalculator) {
        // An incompatible element keeps this band out of detail calculation, but its descendants
        // are still walked so compatible nodes below it are still collected.
        if (!listCalculator.isCompatible(element)) {
            if (element != null) {
                setUseForDetailsCalculation(false);
            }

            if (element != null && element.hasChildren()) {
                Iterator<? extends IRsAxisTupleElement> children = element.getChildrenExt();
                while (children.hasNext()) {
                    IRsAxisTupleElement child = children.next();
                    addElement(child, listCalculator);
                }
            }
        }
        else if (element.getCharacteristic().isStructure()) {
            Object nextRoots = nextObjectRoots(element, listCalculator);
            if (nextRoots != null) {
                if (nextRoots instanceof IRsAxisTupleElement) {
                    addElement((IRsAxisTupleElement) nextRoots, listCalculator);
                }
                else {
                    Iterator<? extends IRsAxisTupleElement> it = (Iterator<? extends IRsAxisTupleElement>) nextRoots;
                    while (it.hasNext()) {
                        addElement(it.next(), listCalculator);
                    }
                }
            }
        }
        else if (element.getCharacteristicMember().getType().isResult()) {
            // Walks the element's tuples from first to last and keeps the first compatible one;
            // resultTuple stays null if none is compatible or nextTuple runs out first.
            IRsAxisTuple resultTuple = null;
            IRsAxisTuple tuple = element.getFirstTuple();
            IRsAxisTuple lastTuple = element.getLastTuple();
            do {
                if (listCalculator.isCompatible(tuple)) {
                    resultTuple = tuple;
                    break;
                }

                if (tuple == lastTuple) {
                    break;
                }
                tuple = tuple.nextTuple();
            } while (tuple != null);

            // The first result member becomes this band's result tuple and its children join this
            // band; any later one takes the split branch below.
            if (this.resultTuple == null) {
                this.resultTuple = resultTuple;

                Iterator<? extends IRsAxisTupleElement> children = element.getChildrenExt();
                while (children.hasNext()) {
                    addElement(children.next(), listCalculator);
                }
            }
            else {
                // A second result member splits this band: everything collected so far, including
                // the first result tuple, moves into a new band, a second band is built from this
                // element's children, and subObjects is replaced by a list holding just these two
                // bands.
                ListCalculationBand splitBand = new ListCalculationBand(this);

                subObjects = new ArrayList<Object>(2);
                subObjects.add(splitBand);

                ListCalculationBand secondBand = new ListCalculationBand(element, element.getChildrenExt(), listCalculator);
                secondBand.resultTuple = resultTuple;
                subObjects.add(secondBand);
            }
        }
        else {
            if (subObjects == null) {
                subObjects = new ArrayList<Object>(20);
            }

            Iterator<? extends IRsAxisTupleElement> elementChildren = element.getChildrenExt();

            Object nextRoots = nextObjectRoots(element, listCalculator);

            // With children, a children band is added. If the next object also yields at least one
            // root, the children band is left out of result calculation and a second band for
            // those roots follows. Otherwise the children band's result tuple is the single
            // next-root element's first tuple, or the element's own single tuple.
            if (elementChildren != null && elementChildren.hasNext()) {
                ListCalculationBand childrenBand = new ListCalculationBand(element, elementChildren, listCalculator);
                subObjects.add(childrenBand);

                if (nextRoots != null && (!(nextRoots instanceof IRsAxisTupleElement)) && ((Iterator<? extends IRsAxisTupleElement>) nextRoots).hasNext()) {
                    childrenBand.setUseForResultCalculation(false);

                    ListCalculationBand rootsBand = new ListCalculationBand(element, (Iterator<? extends IRsAxisTupleElement>) nextRoots, listCalculator);
                    subObjects.add(rootsBand);
                }
                else {
                    if (nextRoots instanceof IRsAxisTupleElement) {
                        childrenBand.resultTuple = ((IRsAxisTupleElement) nextRoots).getFirstTuple();
                    }
                    else {
                        // A leaf reached here must cover exactly one tuple; otherwise a
                        // BicsProgrammErrorException is thrown.
                        if (element.getFirstTuple() != element.getLastTuple()) {
                            throw new BicsProgrammErrorException("Invalid list calc leaf: First and last tuple are different!");
                        }
                        childrenBand.resultTuple = element.getFirstTuple();
                    }
                }
            }
            else if (nextRoots != null && nextRoots instanceof IRsAxisTupleElement) {
                IRsAxisTupleElement rootElement = (IRsAxisTupleElement) nextRoots;
                if (rootElement.getFirstTuple() != rootElement.getLastTuple()) {
                    throw new BicsProgrammErrorException("Invalid list calc leaf: First and last tuple are different!");
                }

                subObjects.add(rootElement.getFirstTuple());
            }
            else if (nextRoots != null && ((Iterator<? extends IRsAxisTupleElement>) nextRoots).hasNext()) {
                subObjects.add(new ListCalculationBand(element, (Iterator<? extends IRsAxisTupleElement>) nextRoots, listCalculator));
            }
            else {
                if (element.getFirstTuple() != element.getLastTuple()) {
                    throw new BicsProgrammErrorException("Invalid list calc leaf: First and last tuple are different!");
                }

                // treat leaves as grouping characteristic instead?
                if (resultTuple == null &&
                    (focusElement == null || focusElement.getDrillState() == Hierarchy.DrillState.LEAF || focusElement.getDrillState() == Hierarchy.DrillState.COLLAPSED)) {

                    // only insert a band, if there are children below in the current hierarchy and
                    // characteristic is set to conditional result visibility. Do not use a band
                    // for a single root active hierarchy.
                    boolean singleRootHierarchy = (characteristic.isHierarchyAssigned() && characteristic.getHierarchy().isActive() && characteristic.getHierarchy().getRootNodes().size() == 1);
                    if (characteristic.getResultVisibility() == Visibility.CONDITIONAL && !singleRootHierarchy) {
                        subObjects.add(new ListCalculationBand(element, null, listCalculator));
                    }
                    else {
                        subObjects.add(element.getFirstTuple());
                    }
                }
                else {
                    subObjects.add(element.getFirstTuple());
                }
            }
        }
    }


    /**
     * Returns a list of structure members from the roots of the element.
     *
     * @param element         The element
     * @param listCalculator  The list calculator
     * @return                Null or list of structure members
     */
    private Object nextObjectRoots(IRsAxisTupleElement element, ListCalculator listCalculator) {
        // Returns null, a single IRsAxisTupleElement or an Iterator of elements; callers tell
        // these apart with instanceof.
        if (!element.hasNextObject()) {
            return null;
        }

        IQvCharacteristic nextObject = element.nextObject();
        if (nextObject == null) {
            return null;
        }

        // skip objects if hierarchy visualization is active at an objects axis
        if (element.getFirstTuple().getAxis().getAxis().isHierarchyActive()
            && element.getFirstTuple() == element.getLastTuple()
            && element.getFirstTuple().getAxisHierarchyInfo().getFocusElement() == element) {
            return null;
        }

        Iterator<? extends IRsAxisTupleElement> nextRoots = element.getNextObjectRootsExt();
        if (nextObject.isStructure()) {
            // Find next root for structures
            Object result = null;
            // Takes the first member that resolves to something; if none does, a fresh iterator
            // over all roots is returned.
            while (nextRoots.hasNext()) {
                IRsAxisTupleElement structureElement = nextRoots.next();

                result = nextObjectRootsForStructureMember(structureElement, listCalculator);
                if (result != null) {
                    break;
                }
            }

            // The iterator above has been consumed, so a fresh one is requested
            if (result != null) {
                return result;
            }
            else {
                return element.getNextObjectRootsExt();
            }
        }
        else {
            return nextRoots;
        }
    }


    /**
     * Resolves the roots of the given structure member.
     *
     * @param element         The element of a structure
     * @param listCalculator  The list calculator
     * @return                Null or an iterator of child elements
     */
    private Object nextObjectRootsForStructureMember(IRsAxisTupleElement element, ListCalculator listCalculator) {
        // A compatible member resolves to its next object's roots, or to itself when there are
        // none. An incompatible one is searched depth first through its children, and the first
        // non-null result wins.
        if (listCalculator.isCompatible(element)) {
            Object result = nextObjectRoots(element, listCalculator);
            if (result == null) {
                return element;
            }
            else {
                return result;
            }
        }
        else if (element != null && element.hasChildren()) {
            Iterator<? extends IRsAxisTupleElement> children = element.getChildrenExt();
            Object result = null;
            while (children.hasNext()) {
                IRsAxisTupleElement child = children.next();
                result = nextObjectRootsForStructureMember(child, listCalculator);
                if (result != null) {
                    return result;
                }
            }
        }

        return null;
    }


    /**
     * Creates a band that takes over the sub objects and the result tuple of the given band.
     *
     * @param band  A list calculation band
     */
    private ListCalculationBand(ListCalculationBand band) {
        // Takes ownership: the source band's subObjects and resultTuple are cleared so the list is
        // never shared, and the caller then gives the source band a new subObjects list.
        subObjects = band.subObjects;
        band.subObjects = null;
        resultTuple = band.resultTuple;
        band.resultTuple = null;
    }


    /**
     * Determines whether this list calculation band has a result tuple.
     *
     * @return  True if the tuple exists, false if not
     */
    public boolean hasResultTuple() {
        return (resultTuple != null);
    }


    /**
     * Returns the result tuple. May return null if no tuple exists.
     *
     * @return  The result tuple; null if none exists
     */
    public IRsAxisTuple getResultTuple() {
        return resultTuple;
    }


    /**
     * Returns an array of axis indices to be used for the calculation of detail data.
     *
     * @return  An array of indices; never null
     */
    public int[] getDetailIndices() {
        // Computed once with this band's own focus element as root; later calls return the same
        // array even if resultTuple changes.
        if (detailIndices == null) {
            detailIndices = getDetailIndices(focusElement);
        }
        return detailIndices;
    }


    /**
     * Returns an array of axis indices to be used for the calculation of detail data. Does not return rows for expanded elements with child elements.
     *
     * @param rootFocusElement  The root focus element
     * @return                  An array of indices; never null
     */
    private int[] getDetailIndices(IRsAxisTupleElement rootFocusElement) {
        // A band without subObjects contributes its focus row only when it has no result tuple.
        if (subObjects == null) {
            if (focusElement != null && resultTuple == null) {
                return new int[] {focusElement.getFirstTuple().getAxisIndex()};
            }
            else {
                return EMPTY_DETAIL_INDICES;
            }
        }
        else {

            // Two passes: the first counts rows and keeps each sub band's array in subIndices so
            // recursion runs once; the second copies rows in subObjects order.
            int size = 0;
            boolean[] valid = new boolean[subObjects.size()];
            Object[] subIndices = new Object[subObjects.size()];

            int numberOfSubObjects = subObjects.size();
            for (int i = 0; i < numberOfSubObjects; ++i) {
                Object next = subObjects.get(i);
                if (next instanceof IRsAxisTuple) {
                    IRsAxisTuple tuple = (IRsAxisTuple) next;

                    int lookupStartIndex = 0;
                    // Only elements after the root focus element are checked, for example from
                    // element 2 when its index is 1; with no root focus element every element is
                    // checked.
                    if (rootFocusElement != null) {
                        if (rootFocusElement != focusElement) {
                            lookupStartIndex = rootFocusElement.getIndex() + 1;
                        }
                        else {
                            lookupStartIndex = rootFocusElement.getIndex() + 1;
                        }
                    }

                    // Do not consider expanded elements
                    int numberOfTupleElements = tuple.size();
                    for (int j = lookupStartIndex; j < numberOfTupleElements; ++j)
                    {
                        IRsAxisTupleElement tupleElement = tuple.getElement(j);
                        // A tuple is dropped when a later non-structure element is expanded with
                        // children, because those children's rows stand for it.
                        if (tupleElement.getDrillState() == Hierarchy.DrillState.EXPANDED && tupleElement.hasChildren() && !tupleElement.getCharacteristic().isStructure())
                        {
                            tuple = null;
                            break;
                        }
                    }

                    if (tuple != null) {
                        ++size;
                        valid[i] = true;
                    }
                }
                else {
                    ListCalculationBand subBand = (ListCalculationBand) next;

                    // Sub bands marked not for details add nothing and stay invalid.
                    if (subBand.isUseForDetailsCalculation())
                    {
                        valid[i] = true;
                        subIndices[i] = subBand.getDetailIndices(rootFocusElement);
                        size += ((int[])subIndices[i]).length;
                    }
                }
            }

            if (size == 0) {
                return EMPTY_DETAIL_INDICES;
            }

            int[] indices = new int[size];
            int position = 0;

            int numberOfSubObjects1 = subObjects.size();
            for (int i = 0; i < numberOfSubObjects1; ++i) {
                if (valid[i]) {
                    Object next = subObjects.get(i);
                    if (next instanceof IRsAxisTuple) {
                        indices[position++] = ((IRsAxisTuple) next).getAxisIndex();
                    }
                    else {
                        ListCalculationBand subBand = (ListCalculationBand) next;

                        int[] subBandChildren = (int[]) subIndices[i];
                        if (subBandChildren.length > 0)
                        {
                            System.arraycopy(subBandChildren, 0, indices, position, subBandChildren.length);
                            position += subBandChildren.length;
                        }
                    }
                }
            }

            return indices;
        }
    }


    /**
     * Determines whether this list calculation band has sub bands.
     *
     * @return  True if sub bands exist, false if not.
     */
    public boolean hasSubBands() {
        return getSubBands().length > 0;
    }


    /**
     * Determines whether there is a set of sub bands that need to be calculated incorporating the next object structure.
     *
     * @return  True if there is at least one sub band that can be calculated using the conditions dimension
     */
    public boolean hasNextObjectSubBands() {
        // Characteristics are compared by reference. True as soon as any sub band, at any depth,
        // uses a different one than its parent.
        ListCalculationBand[] subBands = getSubBands();
        for (ListCalculationBand subBand : subBands) {
            if (characteristic != subBand.characteristic) {
                // only return results for subtotals having a different object as visuals
                return true;
            }
            else if (subBand.hasNextObjectSubBands()) {
                return true;
            }

        }
        return false;
    }


    /**
     * Returns an array of indices that represent all rows visually covered by the given data cell.
     *
     * @param dataCell  The data cell
     * @return          An array of indices; never null.
     */
    public int[] getIndices(IQvDataCell dataCell) {
        // Cached after the first call: the dataCell of later calls is not looked at again.
        if (indices == null) {
            if (subObjects == null) {

                // A single-tuple focus element contributes its row only if the data cell's
                // structure member matches that tuple.
                if (focusElement != null && focusElement.getFirstTuple() == focusElement.getLastTuple()) {
                    // check wheter data cell fits to the given tuple
                    boolean isInvalid = isDataCellInvalidForCurrentTuple(dataCell);
                    if (isInvalid) {
                        indices = EMPTY_DETAIL_INDICES;
                    }
                    else {
                        indices = new int[] {focusElement.getFirstTuple().getAxisIndex()};
                    }
                }
                else {
                    indices = EMPTY_DETAIL_INDICES;
                }
            }
            else {
                int size = 0;
                int subBandsSize = subObjects.size();
                for (int i = 0; i < subBandsSize; ++i) {
                    Object next = subObjects.get(i);
                    if (next instanceof IRsAxisTuple) {
                        ++size;
                    }
                    else {
                        ListCalculationBand subBand = (ListCalculationBand) next;
                        // A sub band adds its result tuple as one row if it has one. Without a
                        // result tuple it adds all of its rows, or none under alternative
                        // grouping.
                        boolean hasAlternativeGrouping = hasAlternativeGrouping(this, subBand);

                        if (subBand.resultTuple != null) {
                            // consider explicit result tuple
                            ++size;
                        }
                        else if (!hasAlternativeGrouping) {
                            // use all child indices as no "virtual" result tuple has been added
                            size += subBand.getIndices(dataCell).length;
                        }
                    }
                }

                // The fill pass must apply exactly the counting pass's conditions, or the copies
                // overrun or underfill the array.
                indices = new int[size];
                int position = 0;

                int subBandsSize1 = subObjects.size();
                for (int i = 0; i < subBandsSize1; ++i) {
                    Object next = subObjects.get(i);
                    if (next instanceof IRsAxisTuple) {
                        indices[position++] = ((IRsAxisTuple) next).getAxisIndex();
                    }
                    else {
                        ListCalculationBand subBand = (ListCalculationBand) next;
                        boolean hasAlternativeGrouping = hasAlternativeGrouping(this, subBand);

                        if (subBand.resultTuple != null) {
                            indices[position++] = subBand.resultTuple.getAxisIndex();
                        }
                        else if (!hasAlternativeGrouping) {
                            int[] subBandChildren = subBand.getIndices(dataCell);
                            System.arraycopy(subBandChildren, 0, indices, position, subBandChildren.length);
                            position += subBandChildren.length;
                        }
                    }
                }
            }
        }

        return indices;
    }


    /**
     * Determines whether the data cell coordinates matches the current tuple of the tuple element. Returns true if that is not be the case and means that this tuple will probably not be considered.
     *
     * @param dataCell  The data cell
     * @return          True if data cell coordinates do not match current tuple incl. structure members
     */
    private boolean isDataCellInvalidForCurrentTuple(IQvDataCell dataCell) {

        IRsAxisTuple axisTuple = focusElement.getFirstTuple();

        // An empty tuple always counts as invalid.
        int lastPosition = axisTuple.size() - 1;
        if (lastPosition < 0)
        {
            return true;
        }

        IRsAxisTupleElement element = axisTuple.getElement(lastPosition);
        IQvCharacteristic characteristic = element.getCharacteristic();

        // check only if characteristic has a structure
        boolean isInvalid = (characteristic.isStructure() && dataCell.getStructureMember((IQvStructure) characteristic) != element.getCharacteristicMember());
        return isInvalid;
    }


    /**
     * Initializes a per level list of list calculation sub bands.
     *
     * @param bandLevel   The band level
     * @param levelList   The list representing all levels
     */
    public void getSubBandsPerLevel(int bandLevel, List<List<ListCalculationBand>> levelList) {
        // levelList must already hold a list at bandLevel.
        if (levelList.size() < bandLevel) {
            throw new BicsProgrammErrorException("No container for current level available!");
        }

        List<ListCalculationBand> currentLevelBands = levelList.get(bandLevel);
        currentLevelBands.add(this);

        if (hasSubBands()) {

            // A new level is appended only when this band sits at the deepest existing level; for
            // example 3 sub bands at level 2 give a capacity of 60, and level 0 always gives 0.
            if (levelList.size() == bandLevel + 1) {
                // 10 children as starting point for subtotals
                int estimatedSize = getSubBands().length * 10 * bandLevel;
                levelList.add(new ArrayList<ListCalculationBand>(estimatedSize));
            }

            ListCalculationBand[] subBands = getSubBands();
            int nextLevel = bandLevel + 1;
            for (ListCalculationBand subBand : subBands) {
                subBand.getSubBandsPerLevel(nextLevel, levelList);
            }
        }
    }


    /**
     * Returns an array of bands that represent the visible 'subtotals' below this band.
     *
     * @return    An array of list calculation bands; never null
     */
    public ListCalculationBand[] getSubBands() {
        // Built once and cached. Tuples in subObjects are skipped. A sub band without result tuple
        // that has subObjects and no alternative grouping is replaced by its own sub bands; any
        // other band is taken as is.
        if (subBands == null) {
            if (subObjects != null) {
                int size = 0;
                int subBandsSize = subObjects.size();
                for (int i = 0; i < subBandsSize; ++i) {
                    Object next = subObjects.get(i);

                    if (next instanceof ListCalculationBand) {
                        ListCalculationBand subBand = (ListCalculationBand) next;
                        boolean alternativeGrouping = hasAlternativeGrouping(this, subBand);

                        // If a band exists without a resultTuple and that is not the last element (has no subObjects), use all its subBands. Do not use subBands row through alternative hierarchy grouping.
                        if (subBand.getResultTuple() == null && subBand.subObjects != null && !alternativeGrouping) {
                            size += subBand.getSubBands().length;
                        }
                        else {
                            ++size;
                        }
                    }
                }

                subBands = new ListCalculationBand[size];
                // The copy pass must use the same conditions as the counting pass above so every
                // slot is filled.
                if (size > 0)
                {
                    int position = 0;

                    int subBandsSize1 = subObjects.size();
                    for (int i = 0; i < subBandsSize1; ++i) {
                        Object next = subObjects.get(i);
                        if (next instanceof ListCalculationBand) {
                            ListCalculationBand subBand = (ListCalculationBand) next;
                            boolean alternativeGrouping = hasAlternativeGrouping(this, subBand);

                            // If a band exists without a result tuple and that is not the last element (has no subObjects), use all its subBands. Do not use subBands row through alternative hierarchy grouping.
                            if (subBand.getResultTuple() == null && subBand.subObjects != null && !alternativeGrouping) {
                                ListCalculationBand[] subSubBands = subBand.getSubBands();
                                System.arraycopy(subSubBands, 0, subBands, position, subSubBands.length);
                                position += subSubBands.length;
                            }
                            else {
                                subBands[position++] = (ListCalculationBand) next;
                            }
                        }
                    }
                }
            }
            else {
                subBands = new ListCalculationBand[0];
            }
        }
        return subBands;
    }


    /**
     * Determines whether there is an alternative hierarchy grouping with given band relations.
     *
     * @param band     The band
     * @param subBand  The sub band to compare with
     * @return         True if sub band is subject to alternative hierarchy grouping
     */
    private boolean hasAlternativeGrouping(ListCalculationBand band, ListCalculationBand subBand) {
        // Without a characteristic on both bands there is never alternative grouping.
        if (band.characteristic != null && subBand.characteristic != null) {

            // Alternative grouping through hierarchy characteristic above flat characteristic

            if (band.characteristic.isHierarchyAssigned() && band.characteristic.getHierarchy().isActive() && subBand.focusElement != null && band.characteristic != subBand.characteristic) {
                return true;
            }

            // Alternative grouping through flat characteristic above hierarchy characteristic (below hierarchy nodes)

            else if (subBand.focusElement != null && subBand.characteristic.isHierarchyAssigned() && subBand.characteristic.getHierarchy().isActive() && subBand.getResultTuple() == null) {

                // A single-root active hierarchy does not count as alternative grouping.
                if (subBand.characteristic.getHierarchy().getRootNodes().size() == 1) {
                    // Do not use subbands for a possible next object structure if hierarchy is single root node active
                    return false;
                }
                else {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Indicates whether the band shall be used for the calculation of detail values.
     *
     * @return True by standard
     */
    public boolean isUseForDetailsCalculation() {
        return useForDetailsCalculation;
    }


    /**
     * Sets whether the band shall be used for the calculation of detail values.
     *
     * @param useForDetailsCalculation  True, if it shall be used for the calculation of detail values.
     */
    public void setUseForDetailsCalculation(boolean useForDetailsCalculation) {
        this.useForDetailsCalculation = useForDetailsCalculation;
    }


    /**
     * Indicates whether the band shall be used for a result calculation.
     *
     * @return True by standard
     */
    public boolean isUseForResultCalculation() {
        return useForResultCalculation;
    }


    /**
     * Sets whether the band shall be used for the calculation of results with a next object in the conditions area.
     *
     * @param useForResultCalculation  True, if it shall be used for the calculation of results that incorporate the next
     *          object
     */
    public void setUseForResultCalculation(boolean useForResultCalculation) {
        this.useForResultCalculation = useForResultCalculation;
    }


    /**
     * Sets the result tuple. Used for top level band when two hierarchies are part of the axis.
     *
     * @param tuple  the (virtual) tuple to use as a result tuple
     */
    public void setResultTuple(IRsAxisTuple tuple) {
        // Arrays already cached by getIndices or getDetailIndices are not recomputed after this
        // call.
        resultTuple = tuple;
    }
}
