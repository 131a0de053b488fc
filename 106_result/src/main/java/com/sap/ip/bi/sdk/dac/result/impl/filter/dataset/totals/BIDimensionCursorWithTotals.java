/*
 * Wraps a source dimension cursor and asks the IBICurrentRow it shares with its axis cursor for
 * the position on every value read. On a totals row every value comes back null; otherwise the
 * value is the source's. Label lookups resolve the column index through the source and then take
 * the same path, and the member and dimension queries pass straight to the source.
 */
package com.sap.ip.bi.sdk.dac.result.impl.filter.dataset.totals;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.result.IBIAxisCursor;
import com.sap.ip.bi.sdk.dac.result.impl.IBIDimensionCursor;
import com.sap.ip.bi.sdk.dac.result.impl.IBITotalsInfo;
import com.sap.ip.bi.sdk.dac.result.impl.filter.BIRemappingResultSetFilter;

import java.sql.SQLException;
import java.util.List;

/**
 * A dimension cursor of an axis cursor with totals: the source dimension
 * cursor's columns; on a totals row of the axis its values read as null.
 */
public class BIDimensionCursorWithTotals extends BIRemappingResultSetFilter implements IBIDimensionCursor {

    private final IBIDimensionCursor source;
    private final IBITotalsInfo info;
    private final IBICurrentRow current;
    private final int index;
    /**
     * Set by every getObject call, including those made through getString, and read back by
     * wasNull.
     */
    private boolean wasNull = false;

    public BIDimensionCursorWithTotals(IBIConnectionInfo connectionInfo, IBIDimensionCursor source, IBITotalsInfo info, IBICurrentRow current, int index) {
        super(connectionInfo);
        this.source = source;
        this.info = info;
        this.current = current;
        this.index = index;
        this.parent = source;
    }

    private boolean onTotalRow() {
        int row = current.getCurrentRow();
        // A row of -1 or -2 means the axis is off its rows, so values go to the source without
        // asking info.
        return row > 0 && info.isTotalRow(current.getCurrentAxis(), row);
    }

    public Object getObject(int columnIndex) throws SQLException {
        // For example, with current axis 1 on row 4 and info.isTotalRow(1, 4) true, getObject(2)
        // returns null and wasNull turns true without touching the source.
        if (onTotalRow()) {
            wasNull = true;
            return null;
        }
        Object value = source.getObject(columnIndex);
        wasNull = value == null;
        return value;
    }

    public Object getObject(String columnLabel) throws SQLException {
        // Resolves the label through the source, then the index path applies the totals check.
        return getObject(source.findColumn(columnLabel));
    }

    public String getString(int columnIndex) throws SQLException {
        Object value = getObject(columnIndex);
        return value == null ? null : value.toString();
    }

    public String getString(String columnLabel) throws SQLException {
        return getString(source.findColumn(columnLabel));
    }

    public boolean wasNull() throws SQLException {
        return wasNull;
    }

    public String getName() {
        return source.getName();
    }

    public IBIAxisCursor getAxisCursor() {
        return source.getAxisCursor();
    }

    public List getDimensionAttributeCursor() throws SQLException {
        return source.getDimensionAttributeCursor();
    }

    public Object getMember() throws SQLException {
        return source.getMember();
    }

    public boolean isResultPosition() throws SQLException {
        return source.isResultPosition();
    }

    public Object getDimension() throws SQLException {
        return source.getDimension();
    }

    /** The position of this cursor among its axis' dimension cursors. */
    public int getIndex() {
        return index;
    }
}
