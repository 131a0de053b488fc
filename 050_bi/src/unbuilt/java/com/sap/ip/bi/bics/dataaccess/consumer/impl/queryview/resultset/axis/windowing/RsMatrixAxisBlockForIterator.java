/*
 * Axis block over a provider that counts its tuples itself. The count is read at construction and
 * read again in the INIT_0_SIZE_TUPLES phase. Tuples are never built, so the array the base class
 * allocates stays all null.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.axis.windowing;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.axis.IRsAxisCommon;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.matrix.IRsMatrixAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.matrix.RsAxisInitConstant;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.RsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsIteratorForTuplesSupport;

public class RsMatrixAxisBlockForIterator extends RsMatrixAxisBlock implements IRsMatrixAxis {

    private final IProviderRsIteratorForTuplesSupport m_providerRsAxis;

    RsMatrixAxisBlockForIterator(IRsAxisCommon consumerAxis, IProviderRsIteratorForTuplesSupport providerRsAxis) {
        super(consumerAxis);
        m_providerRsAxis = providerRsAxis;
        m_size = m_providerRsAxis.countTuples();
    }

    public RsAxisTuple getTuple(int pos) {
        // tuples are not materialized for this block
        return null;
    }

    @Override
    public void init(RsAxisInitConstant initPhase) {
        // The base class allocates the array in INIT_2_DATA. In the size phase the count read at
        // construction is replaced by a fresh countTuples result.
        super.init(initPhase);
        if (initPhase == RsAxisInitConstant.INIT_0_SIZE_TUPLES) {
            m_size = m_providerRsAxis.countTuples();
        }
    }

}
