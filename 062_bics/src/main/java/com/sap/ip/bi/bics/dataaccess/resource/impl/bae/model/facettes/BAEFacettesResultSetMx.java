/*
 * Root of the facette provider chain: it holds the facette and creates the axis and data cell
 * providers. Each provider is given this object, so every one reads the same facette back through
 * getFacette.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.model.facettes;

import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.IProviderRsAxisMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.IProviderRsDataCellMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.impl.ProviderResultSetMx;
import com.sap.ip.bi.bics.dataaccess.provider.facettes.IProviderFacette;

public class BAEFacettesResultSetMx extends ProviderResultSetMx {
    protected final IProviderFacette facette;

    public BAEFacettesResultSetMx(IProviderFacette facette) {
        this.facette = facette;
    }

    public IProviderRsAxisMx createAxisProvider() {
        return new BAEFacettesRsAxisMx(this);
    }

    public IProviderRsDataCellMx createDataCellProvider() {
        return new BAEFacettesRsDataCellMx(this);
    }

    /**
     * Nothing is fetched here, because the facette already holds its rows, so the result set is
     * only marked DATA_AVAILABLE.
     */
    public void refreshData() {
        getResultSet().setState(ResultSet.State.DATA_AVAILABLE);
    }

    public IProviderFacette getFacette() {
        return this.facette;
    }
}
