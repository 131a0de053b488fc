/*
 * Holds the row and column window, as start positions and counts, and tells the registered result
 * set manager when any of these change. Counts start at -1 and starts at 0. A setter calls
 * setClippingOutOfSync only when the new value differs from the old one and a manager is
 * registered. Repeating the same value, or changing values before register, therefore sends no
 * notification.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset;

import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsClippingWindow;

public class RsClippingWindow implements IRsClippingWindow {

    private int columnCount = -1;
    private int rowCount = -1;
    private int startColumn = 0;
    private int startRow = 0;
    private RsResultSetManager callback;

    @Override
    public int getColumnCount() {
        return columnCount;
    }

    @Override
    public int getRowCount() {
        return rowCount;
    }

    @Override
    public int getStartColumn() {
        return startColumn;
    }

    @Override
    public int getStartRow() {
        return startRow;
    }

    @Override
    public void setColumnCount(int count) {

        if (count != columnCount && callback != null) {
            callback.setClippingOutOfSync();
        }
        columnCount = count;
    }

    @Override
    public void setRowCount(int count) {

        if (count != rowCount && callback != null) {
            callback.setClippingOutOfSync();

        }
        rowCount = count;
    }

    @Override
    public void setStartColumn(int start) {

        if (start != startColumn && callback != null) {
            callback.setClippingOutOfSync();
        }
        startColumn = start;
    }

    @Override
    public void setStartRow(int start) {
        if (start != startRow && callback != null) {
            callback.setClippingOutOfSync();
        }

        startRow = start;
    }

    /**
     * Only one manager is held; registering another replaces it, and unregister stops all later
     * notifications.
     */
    void register(RsResultSetManager manager) {
        this.callback = manager;
    }

    void unregister() {
        this.callback = null;
    }
}
