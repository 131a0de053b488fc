/*
 * Axis block that builds consumer tuples from a provider tuple list. The list is fetched once at
 * construction. The INIT_0_SIZE_TUPLES phase sets the size from it, and the INIT_2_DATA phase sets
 * up one tuple per entry after the base class has allocated the array.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.axis.windowing;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.axis.IRsAxisCommon;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.matrix.IRsMatrixAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.matrix.RsAxisInitConstant;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.RsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsAxis;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsAxisTuple;

import java.util.List;

public class RsMatrixAxisBlockForList extends RsMatrixAxisBlock implements IRsMatrixAxis {

    private final IProviderRsAxis m_providerRsAxis;
    private final List<IProviderRsAxisTuple> m_providerTuplesList;

    RsMatrixAxisBlockForList(IRsAxisCommon consumerAxis, IProviderRsAxis providerRsAxis) {
        super(consumerAxis);
        m_providerRsAxis = providerRsAxis;
        m_providerTuplesList = m_providerRsAxis.getTuples();
    }

    public RsAxisTuple getTuple(int pos) {
        // Call only after the INIT_2_DATA phase; before that the array is null.
        RsAxisTuple tuple = m_consumerTuples[pos];
        return tuple;
    }

    @Override
    public void init(RsAxisInitConstant initPhase) {
        // Runs first so that the array is allocated before the loop below fills it.
        super.init(initPhase);

        if (initPhase == RsAxisInitConstant.INIT_0_SIZE_TUPLES) {
            m_size = m_providerTuplesList.size();
        } else if (initPhase == RsAxisInitConstant.INIT_2_DATA) {
            RsAxisTuple referenceTuple = null;

            for (int i = 0; i < m_size; ++i) {
                IProviderRsAxisTuple providerTuple = m_providerTuplesList.get(i);
                int elementSize = m_qvAxis.countCharacteristics();
                RsAxisTuple tuple = m_resultAxis.getResultSet().allocateRsAxisTuple();
                // Each tuple gets its position and the previous tuple as reference, so entries are
                // set up in list order.
                tuple.setupElements(m_resultAxis, providerTuple, i, elementSize, referenceTuple);
                m_consumerTuples[i] = tuple;
                referenceTuple = tuple;

            }
            // Flushed once, after all tuples are set up.
            m_resultAxis.flushParentChildDetectorRoot();
        }

    }

}
