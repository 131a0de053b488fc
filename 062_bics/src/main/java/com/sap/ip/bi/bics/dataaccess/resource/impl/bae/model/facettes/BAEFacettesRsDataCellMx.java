/*
 * Fills the data cell under the cursor from one facette row. The row's measure value becomes a
 * double with normal value status and two default decimal places.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.model.facettes;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.IRsDataCellMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.impl.ProviderRsDataCellMx;
import com.sap.ip.bi.bics.dataaccess.provider.facettes.IProviderFacetteRow;

public class BAEFacettesRsDataCellMx extends ProviderRsDataCellMx {
    private final BAEFacettesResultSetMx resultSetMx;

    public BAEFacettesRsDataCellMx(BAEFacettesResultSetMx facettesResultSetMx) {
        this.resultSetMx = facettesResultSetMx;
    }

    /**
     * Only yPosition is used, as the facette row index, and xPosition is ignored. Non-row axes
     * have a single tuple, so the row alone identifies the cell.
     */
    public void notifyCursorChange(int xPosition, int yPosition) {
        IRsDataCellMx dataCellMx = getDataCell();
        IProviderFacetteRow row = this.resultSetMx.getFacette().getRow(yPosition);
        dataCellMx.setValueType(ValueType.DOUBLE);
        dataCellMx.setValueDouble(row.getMeasureValue());
        dataCellMx.setValueException(ResultSet.ValueException.NORMAL);
        dataCellMx.setDefaultDecimalPlaces(2);
    }
}
