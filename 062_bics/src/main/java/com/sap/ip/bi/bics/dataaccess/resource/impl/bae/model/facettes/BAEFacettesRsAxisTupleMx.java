/*
 * Tuple provider for a facette axis: it creates a tuple element provider bound to this tuple. It
 * resolves the facette through the axis provider, which in turn asks the result set provider.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.model.facettes;

import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.IRsAxisTupleDataCellDetailsMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.IProviderRsAxisTupleElementMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.impl.ProviderRsAxisTupleMx;
import com.sap.ip.bi.bics.dataaccess.provider.facettes.IProviderFacette;

public class BAEFacettesRsAxisTupleMx extends ProviderRsAxisTupleMx {
    private final BAEFacettesRsAxisMx facettesRsAxisMx;

    public BAEFacettesRsAxisTupleMx(BAEFacettesRsAxisMx facettesRsAxisMx) {
        this.facettesRsAxisMx = facettesRsAxisMx;
    }

    public IProviderRsAxisTupleElementMx createTupleElementProvider() {
        return new BAEFacettesRsAxisTupleElementMx(this);
    }

    /**
     * Facette tuples offer no data cell details, so callers always receive null here.
     */
    public IRsAxisTupleDataCellDetailsMx getDataCellDetailsInternal() {
        return null;
    }

    public IProviderFacette getFacette() {
        return this.facettesRsAxisMx.getFacette();
    }
}
