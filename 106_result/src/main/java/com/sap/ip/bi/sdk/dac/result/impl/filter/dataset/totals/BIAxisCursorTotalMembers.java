/*
 * Wraps a source axis cursor so that it reports the totals-members data set as its owner. The
 * dimension cursors and the ordinal are read straight from the source on each call, and creating a
 * dimension cursor through it always fails.
 */
package com.sap.ip.bi.sdk.dac.result.impl.filter.dataset.totals;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.result.IBIDataSet;
import com.sap.ip.bi.sdk.dac.result.IBIDimensionCursor;
import com.sap.ip.bi.sdk.dac.result.impl.IBIAxisCursor;
import com.sap.ip.bi.sdk.dac.result.impl.filter.BIAxisCursorFilter;
import com.sap.ip.bi.sdk.exception.BISQLException;

import java.sql.SQLException;
import java.util.List;

/**
 * An axis cursor of a BIDataSetTotalMembers: the source axis cursor, seen as
 * belonging to that data set.
 */
public class BIAxisCursorTotalMembers extends BIAxisCursorFilter implements IBIAxisCursor {

    private final BIDataSetTotalMembers dataSet;
    private final IBIAxisCursor source;

    public BIAxisCursorTotalMembers(IBIConnectionInfo connectionInfo, BIDataSetTotalMembers dataSet, IBIAxisCursor source) throws SQLException {
        super(connectionInfo);
        this.dataSet = dataSet;
        this.source = source;
        // Registers the same source with the inherited filter as the one kept in the field, so the
        // delegating methods and the inherited ones work on one cursor.
        setSourceResultSet(source);
    }

    public List getDimensionCursor() {
        return source.getDimensionCursor();
    }

    public int getOrdinal() {
        return source.getOrdinal();
    }

    public IBIDimensionCursor createDimensionCursor(String name, int offset, int count) throws SQLException {
        // the dimension cursors are the source's
        throw new BISQLException(connectionInfo.getLocale(), "sdk_1000");
    }

    /**
     * Returns the wrapping data set rather than the source's, so callers moving from this cursor
     * to its data set stay on the totals-members view.
     */
    public IBIDataSet getDataSet() {
        return dataSet;
    }
}
