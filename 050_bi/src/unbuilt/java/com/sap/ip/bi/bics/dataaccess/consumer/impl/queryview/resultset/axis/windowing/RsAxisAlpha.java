/*
 * Serves an axis of the result set through the result set's matrix instead of a local list.
 * createAxisBlock wraps the provider axis in an iterator-based or list-based matrix axis block and
 * registers it with the matrix for this axis type. Tuple, count and iterator queries are then
 * answered by the matrix, keyed by m_axisType. The editing, sorting and shifting hooks do nothing
 * here, and the empty and artificial-tuple paths create no block.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.axis.windowing;

import com.sap.ip.bi.base.lifecycle.DeprecationManager;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.QvAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.QvSorting;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.ResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.axis.RsAxisGeneric;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.matrix.IRsMatrixAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.matrix.IRsMatrixMorpher;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.matrix.impl.RsTupleIteratorWindow;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.RsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.RsAxisTupleBase;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsIteratorForTuplesSupport;

import java.util.Iterator;

public class RsAxisAlpha extends RsAxisGeneric {

    /**
     * Block registered with the matrix; null until createAxisBlock runs and again after
     * destroyData.
     */
    private IRsMatrixAxis m_axisInitialLoad;
    /**
     * Taken from the result set once at construction and used by every query.
     */
    private final IRsMatrixMorpher m_mainMatrix;

    public RsAxisAlpha(ResultSet resultSet, QvAxis qvAxis) {
        super(resultSet, qvAxis);
        m_mainMatrix = m_resultSet.getMatrix();
    }

    @Override
    protected void destroyData() {
        super.destroyData();
        m_axisInitialLoad = null;
    }

    @Override
    protected void createAxisBlock() {
        // Chooses the block type by whether the provider can count and iterate its tuples. Either
        // block is then set as the matrix's parent for this axis type.
        if (m_providerRsAxis instanceof IProviderRsIteratorForTuplesSupport) {
            IProviderRsIteratorForTuplesSupport it = (IProviderRsIteratorForTuplesSupport) m_providerRsAxis;
            m_axisInitialLoad = new RsMatrixAxisBlockForIterator(this, it);
        } else {
            m_axisInitialLoad = new RsMatrixAxisBlockForList(this, m_providerRsAxis);
        }
        m_mainMatrix.setParentForAxis(m_axisType, m_axisInitialLoad);

    }

    @Override
    protected void createAxisBlockArtificialTuple() {

    }

    @Override
    protected void createAxisBlockEmpty() {
    }

    public RsAxisTuple getTuple(int index) {
        return m_mainMatrix.getTuple(m_axisType, index);
    }

    public int getTuplesCount() {
        return m_mainMatrix.getTupleCount(m_axisType);
    }

    public IRsMatrixAxis getTupleLine() {
        // Returns the registered block itself, so the result is null until createAxisBlock has
        // run.
        return m_axisInitialLoad;
    }

    public int getDataCount() {
        return m_mainMatrix.getDataCount(m_axisType);
    }

    @Override
    public Iterator<RsAxisTupleBase> getTuplesIterator(int startPosition) {
        DeprecationManager.checkTuplesIterator();
        // Walks the matrix's tuples for this axis type, starting at startPosition.
        RsTupleIteratorWindow it = new RsTupleIteratorWindow(m_mainMatrix, m_axisType, startPosition);
        return it;
    }

    @Override
    protected void clean() {
    }

    @Override
    protected void setLocked(boolean isLocked) {
    }

    @Override
    protected void insertSlots(int index, int size) {
    }

    @Override
    protected void setTuple(int index, RsAxisTuple tuple) {
    }

    @Override
    protected void removeTuplesInternal(int first, int last) {
    }

    @Override
    protected void performSorting(int sortDepth, QvSorting[] sorting) {
    }

    @Override
    protected void performShift(int[] shift) {
    }

    public void resetValueCheck() {
    }
}
