/*
 * Builds and maintains the tuples of one result set axis from the provider axis, putting each
 * tuple into two containers: a modifiable list used for indexed access, shifting and insertion,
 * and a tuple line filled in the same order. A build uses one of three methods: from provider
 * tuples, empty, or with a single artificial tuple, and each ends by calling
 * flushParentChildDetectorRoot. Reordering and slot insertion also pass the same change to the
 * result set's data cell storage for this axis. destroyData clears the tuple state so that a new
 * build can follow.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.axis.legacy;

import com.sap.ip.bi.base.application.base.IModifiableListBase;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.lifecycle.DeprecationManager;
import com.sap.ip.bi.base.service.objectfactory.ObjectFactoryService;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQvAxisInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.IResultSetBaseInt;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.axis.RsAxisGeneric;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.RsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.RsAxisTupleBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.RsAxisTupleLine;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsIteratorForTuplesSupport;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

@SuppressWarnings("deprecation")
public class RsAxis extends RsAxisGeneric implements IRsAxisBase {

    /**
     * Gets an instance for the result set's session anchor from the object factory and runs
     * setupRsAxis on it before returning it, so callers receive an axis already bound to the
     * result set and the query view axis.
     */
    static public IRsAxisBase createRsAxis(IResultSetBaseInt resultSet, IQvAxisInternal qvAxis) {
        ISessionAnchor sessionAnchor = resultSet.getSessionAnchor();
        IRsAxisBase at = (IRsAxisBase) ObjectFactoryService.getInstance().instantiateObject(sessionAnchor, RsAxis.class);
        at.setupRsAxis(resultSet, qvAxis);
        return at;
    }

    public void setupRsAxis(IResultSetBaseInt resultSet, IQvAxisInternal qvAxis) {
        super.setupRsAxisGeneric(resultSet, qvAxis);
    }

    /**
     * Tuples in axis order; null before a build and after destroyData, which getTuplesCount
     * reports as zero tuples.
     */
    private IModifiableListBase<RsAxisTupleBase> axisTuples;
    private RsAxisTupleLine tupleLine;
    /**
     * Set only by createAxisBlockArtificialTuple and cleared by destroyData; while it is true,
     * getDataCount reports 1.
     */
    private boolean hasArtificalTuple;

    @Override
    protected void destroyData() {
        // Only a built axis has tuple state to release; the superclass cleanup runs in either
        // case.
        if (axisTuples != null) {
            axisTuples.destroy();
            axisTuples = null;
            tupleLine = null;
            hasArtificalTuple = false;
        }
        super.destroyData();
    }

    @Override
    protected void createAxisBlock() {
        // -1 marks that no tuple has been seen yet; the loop replaces it with the first tuple's
        // group level and then keeps the smallest, e.g. levels 2, 0, 1 give 2, then 0, then 0.
        // With no tuples it stays -1.
        rsMinGroupLevel = -1;
        rsMaxGroupLevel = getAxis().countNonStructures();

        RsAxisTuple lastTuple = null;

        Iterator<IProviderRsAxisTuple> providerTuples = null;
        int tuplesSize = 0;
        // Providers that support range iteration are read through an iterator over indices 0 to
        // count-1, and a count of 0 leaves the iterator null, which is harmless because the loop
        // then does not run. Other providers hand over a list, and a null list counts as zero
        // tuples.
        if (m_providerRsAxis instanceof IProviderRsIteratorForTuplesSupport) {
            IProviderRsIteratorForTuplesSupport access = (IProviderRsIteratorForTuplesSupport) m_providerRsAxis;
            tuplesSize = access.countTuples();
            if (tuplesSize > 0) {
                providerTuples = access.getTupleRangeIterator(0, tuplesSize - 1);
            }
        } else {
            List<IProviderRsAxisTuple> providerTuplesList = m_providerRsAxis.getTuples();
            if (providerTuplesList != null) {
                tuplesSize = providerTuplesList.size();
                providerTuples = providerTuplesList.iterator();
            }
        }

        tupleLine = new RsAxisTupleLine(getSessionAnchor(), tuplesSize);
        axisTuples = ModifiableList.<RsAxisTupleBase> createModifiableList(getSessionAnchor(), tuplesSize);

        int elementSize = m_qvAxis.countCharacteristics();
        for (int i = 0; i < tuplesSize; i++) {
            IProviderRsAxisTuple providerTuple = providerTuples.next();

            RsAxisTuple tuple = new RsAxisTuple();
            // Each tuple receives its index on the axis and the previous tuple, which is null for
            // the first one.
            tuple.setupElements(this, providerTuple, i, elementSize, lastTuple);

            axisTuples.add(tuple);
            tupleLine.add(tuple);

            int groupLevel = tuple.getGroupLevel();
            if (groupLevel < rsMinGroupLevel || rsMinGroupLevel == -1) {
                rsMinGroupLevel = groupLevel;
            }

            lastTuple = tuple;
        }

        flushParentChildDetectorRoot();
    }

    @Override
    protected void createAxisBlockEmpty() {
        tupleLine = new RsAxisTupleLine(getSessionAnchor(), 0);
        axisTuples = ModifiableList.<RsAxisTupleBase> createModifiableList(getSessionAnchor(), 0);
        flushParentChildDetectorRoot();
    }

    @Override
    protected void createAxisBlockArtificialTuple() {
        // The artificial tuple can only be built on an axis without a tuple list, that is before
        // any build or after destroyData; otherwise a RuntimeException is thrown.
        if (axisTuples != null) {
            throw new RuntimeException();
        }
        axisTuples = ModifiableList.<RsAxisTupleBase> createModifiableList(getSessionAnchor(), 1);
        tupleLine = new RsAxisTupleLine(getSessionAnchor(), 1);

        RsAxisTuple tuple = m_resultSet.allocateRsAxisTuple();
        // The tuple has no provider tuple and no elements and sits at index 0; both group levels
        // are set to 0 below.
        tuple.setupElements(this, null, 0, 0, null);

        axisTuples.add(tuple);
        tupleLine.add(tuple);

        hasArtificalTuple = true;
        rsMaxGroupLevel = 0;
        rsMinGroupLevel = 0;
        flushParentChildDetectorRoot();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void performShift(int[] shift) {
        // shift[i] is the offset from old index i to the new index, so shift {1, -1, 0} swaps the
        // first two tuples and leaves the third. The tuples are copied into an array first, so
        // writing into list positions cannot lose a tuple that still has to move. Zero entries are
        // skipped and keep both position and index.
        int size = shift.length;
        RsAxisTuple[] oldTupleSorting = axisTuples.toArray(new RsAxisTuple[size]);

        // The list is unlocked only for the writes and locked again before the data cell storage
        // applies the same shift array to this axis.
        setLocked(false);
        for (int i = 0; i < size; i++) {
            if (shift[i] != 0) {
                int newIndex = i + shift[i];
                oldTupleSorting[i].setIndexOnAxis(newIndex);
                axisTuples.set(newIndex, oldTupleSorting[i]);
            }
        }
        setLocked(true);
        m_resultSet.getDataCellsStorage().applySortingShifts(m_qvAxis.getAxisName(), shift);
    }

    @Override
    protected void insertSlots(int insertPosition, int newTuplesSize) {
        // Inserts newTuplesSize null entries at insertPosition, to be filled later through
        // setTuple. Tuples behind the gap are renumbered to their new positions, e.g. inserting 2
        // slots at 3 on an axis of 5 moves old tuples 3 and 4 to 5 and 6.
        axisTuples.addAll(insertPosition, Arrays.asList(new RsAxisTuple[newTuplesSize]));

        int size = size();
        for (int i = insertPosition + newTuplesSize; i < size; i++) {
            axisTuples.get(i).setIndexOnAxis(i);
        }

        // A rows axis grows the data cell storage by rows and any other axis by columns, at the
        // same position and count.
        if (m_qvAxis.getAxisName() == Axis.ROWS) {
            m_resultSet.getDataCellsStorage().addRows(insertPosition, newTuplesSize);
        } else {
            m_resultSet.getDataCellsStorage().addColumns(insertPosition, newTuplesSize);
        }
    }

    @Override
    protected void setTuple(int position, RsAxisTuple tuple) {
        axisTuples.set(position, tuple);
    }

    @Override
    public void removeTuplesInternal(int first, int last) {
        axisTuples.remove(first, last);
    }

    @Override
    protected void clean() {
        axisTuples.clear();
    }

    @Override
    protected void setLocked(boolean isLocked)
    //the requested lock state is applied to axisTuples
    {
        axisTuples.setLocked(isLocked);
    }

    @Override
    public Iterator<RsAxisTupleBase> getTuplesIterator(int startPosition) {
        // The deprecation check runs on every call, before the list iterator is created.
        DeprecationManager.checkTuplesIterator();

        return axisTuples.listIterator(startPosition);
    }

    public int getTuplesCount() {
        // Returns 0 before a build and after destroyData instead of touching a null list.
        if (axisTuples == null) {
            return 0;
        }
        return axisTuples.size();
    }

    public int getDataCount() {
        if (hasArtificalTuple) {
            return 1;
        }
        return getTuplesCount();
    }

    public RsAxisTupleBase getTuple(int index) {
        RsAxisTupleBase tuple = axisTuples.get(index);
        return tuple;
    }

    public void resetValueCheck() {
    }
}
