/*
 * Declares an empty subclass that adds no fields or overrides, so its instances behave exactly
 * like ProviderRsAxisTupleDataCellDetailsMx.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.resultset.cursor;

import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.impl.ProviderRsAxisTupleDataCellDetailsMx;

public class BWProviderRsAxisTupleDataCellDetailsMx extends ProviderRsAxisTupleDataCellDetailsMx {

}
