/*
 * Turns every cursor move into a move of the parent axis result set followed by a synchronize
 * call, which the base class forwards to the parent; column access is inherited unchanged.
 */
package com.sap.ip.bi.sdk.dac.result.impl.filter;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;

import java.sql.SQLException;

/**
 * Base of the axis cursors: shows all columns of the axis result set that the
 * subclass sets as its source, and moves with it. Each move of the axis
 * synchronizes the data set, so its cells follow the axes.
 */
public abstract class BIAxisCursorFilter extends BIRemappingResultSetFilter {

    /**
     * Leaves the parent unset, so the subclass must call setSourceResultSet before any move; with
     * no mapping, every column of that source is shown.
     */
    protected BIAxisCursorFilter() {
        super();
    }

    protected BIAxisCursorFilter(IBIConnectionInfo connectionInfo) {
        super(connectionInfo);
    }

    // moving the axis moves the data set's cells with it

    public boolean next() throws SQLException {
        // The parent's result is kept and returned after synchronize; if the parent move throws,
        // synchronize is not reached.
        boolean moved = parent.next();
        synchronize();
        return moved;
    }

    public boolean previous() throws SQLException {
        boolean moved = parent.previous();
        synchronize();
        return moved;
    }

    public boolean first() throws SQLException {
        boolean moved = parent.first();
        synchronize();
        return moved;
    }

    public boolean last() throws SQLException {
        boolean moved = parent.last();
        synchronize();
        return moved;
    }

    public boolean absolute(int row) throws SQLException {
        boolean moved = parent.absolute(row);
        synchronize();
        return moved;
    }

    public boolean relative(int rows) throws SQLException {
        boolean moved = parent.relative(rows);
        synchronize();
        return moved;
    }

    public void beforeFirst() throws SQLException {
        parent.beforeFirst();
        synchronize();
    }

    public void afterLast() throws SQLException {
        parent.afterLast();
        synchronize();
    }
}
