/*
 * Sizes a result set axis from the facette and creates its tuple provider. The facette is not
 * stored here; each call reads it through the owning result set provider.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.model.facettes;

import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.IRsAxisMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.IProviderRsAxisTupleMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.impl.ProviderRsAxisMx;
import com.sap.ip.bi.bics.dataaccess.provider.facettes.IProviderFacette;

public class BAEFacettesRsAxisMx extends ProviderRsAxisMx {
    private final BAEFacettesResultSetMx facettesResultSetMx;

    public BAEFacettesRsAxisMx(BAEFacettesResultSetMx facettesResultSetMx) {
        this.facettesResultSetMx = facettesResultSetMx;
    }

    public IProviderRsAxisTupleMx createTupleProvider() {
        return new BAEFacettesRsAxisTupleMx(this);
    }

    /**
     * The rows axis gets one tuple and one data entry per facette row. For example, a facette with
     * 5 rows gives counts of 5 and 5. Every other axis is fixed at exactly one tuple and one data
     * entry.
     */
    public void refreshData() {
        IRsAxisMx axisMx = getAxis();
        if (axisMx.getAxis().getAxisName() == Axis.ROWS) {
            axisMx.setTuplesCount(getFacette().getRowCount());
            axisMx.setDataCount(getFacette().getRowCount());
            return;
        }
        axisMx.setTuplesCount(1);
        axisMx.setDataCount(1);
    }

    public IProviderFacette getFacette() {
        return this.facettesResultSetMx.getFacette();
    }
}
