/*
 * Base for matrix axis blocks: it holds the consumer axis, that axis's query view axis, the tuple
 * count and a tuple array. Subclasses set m_size, and init allocates the array only in the
 * INIT_2_DATA phase, so the size must be known before that phase.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.axis.windowing;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.axis.IRsAxisCommon;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.matrix.IRsMatrixAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.matrix.RsAxisInitConstant;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.RsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAxis;

public abstract class RsMatrixAxisBlock implements IRsMatrixAxis {

    protected IRsAxisCommon m_resultAxis;
    protected IQvAxis m_qvAxis;

    /**
     * Null until init sees INIT_2_DATA; it then has exactly m_size slots.
     */
    protected RsAxisTuple[] m_consumerTuples;

    /**
     *  number of tuples on the axis
     */
    protected int m_size;

    RsMatrixAxisBlock(IRsAxisCommon consumerAxis) {
        m_resultAxis = consumerAxis;
        m_qvAxis = m_resultAxis.getAxis();
    }


    public final int size() {
        return m_size;
    }

    public void init(RsAxisInitConstant initPhase) {
        if (initPhase == RsAxisInitConstant.INIT_2_DATA) {
            m_consumerTuples = new RsAxisTuple[m_size];
        }
    }

}
