/*
 * Keeps the RsAxisTuple objects of one matrix axis line in the order they were added, backed by a
 * ModifiableList created for the session anchor. Tuples are read back by position; init leaves the
 * line unchanged.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples;

import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.matrix.IRsMatrixAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.matrix.RsAxisInitConstant;

public class RsAxisTupleLine implements IRsMatrixAxis {

    private final ModifiableList<RsAxisTuple>  m_axisTuples;

    /**
     * expectedSize only sizes the backing list; add can go beyond it.
     */
    public RsAxisTupleLine(ISessionAnchor application, int expectedSize) {
        this.m_axisTuples = new ModifiableList<RsAxisTuple>(application, expectedSize);
    }

    public RsAxisTuple getTuple(int position) {
        return m_axisTuples.get(position);
    }

    public int size() {
        return m_axisTuples.size();
    }

    public void add(RsAxisTuple tuple) {
        m_axisTuples.add(tuple);
    }

    @Override
    public void init(RsAxisInitConstant initConstant) {
        // TODO implement RsAxisTupleLine init
    }
}
