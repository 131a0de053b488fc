/*
 * Walks a rectangular window of data cells row by row, with the column offset moving fastest. The
 * constructor checks that the window fits inside the column and row axes, while the result set's
 * window is only activated on the first call to next. Offsets cursorX and cursorY are relative to
 * startX and startY and start at zero.
 */
package com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.impl;

import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsDataCell;
import com.sap.ip.bi.bics.exceptions.BicsBaseRuntimeException;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterator over all data cells in a result set which belong to a specified
 * window (i.e. rectangular field).
 */
public class RsDataCellIteratorWindowMx implements Iterator<IRsDataCell> {
    private final ResultSetMx rsDataCells;
    private final int startX;
    private final int startY;
    private final int sizeX;
    private final int sizeY;

    private int cursorX;
    private int cursorY;
    private boolean isInitial = true;

    public RsDataCellIteratorWindowMx(ResultSetMx rsDataCells, int startX, int startY, int sizeX, int sizeY) {
        this.rsDataCells = rsDataCells;
        this.startX = startX;
        this.startY = startY;
        this.sizeX = sizeX;
        this.sizeY = sizeY;
        int rowCount = this.rsDataCells.getRowsAxis().size();
        int colCount = this.rsDataCells.getColumnsAxis().size();
        // Throws if the window reaches past the last column, e.g. 5 columns with startX 3 and
        // sizeX 3 needs 6; the row check below works the same way.
        if (colCount < (this.startX + this.sizeX)) {
            throw new BicsBaseRuntimeException("InvalidDataCellWindow", new Object[] { colCount, this.startX + this.sizeX });
        }
        if (rowCount < this.startY + this.sizeY) {
            throw new BicsBaseRuntimeException("InvalidDataCellWindowHeight", new Object[] { rowCount, this.startY + this.sizeY });
        }

    }

    public boolean hasNext() {
        // A window with zero width or height yields no cells at all.
        return cursorY < sizeY && cursorX < sizeX;
    }

    public IRsDataCell next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Activation is deferred to the first next call, so building the iterator alone does not
        // change the result set's active window.
        if (isInitial) {
            rsDataCells.activateWindow(startX, startY, sizeX, sizeY);
            isInitial = false;
        }
        // With startX 1, startY 3 and a 2 by 2 window, successive calls read (1,3), (2,3), (1,4),
        // (2,4); reaching the window width wraps cursorX to 0 and moves to the next row.
        IRsDataCell dataCell = rsDataCells.getDataCell(startX + cursorX++, startY + cursorY);
        if (cursorX >= sizeX) {
            cursorX = 0;
            cursorY++;
        }
        return dataCell;
    }

    public void remove() {
        throw new UnsupportedOperationException();
    }

}
