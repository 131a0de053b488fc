/*
 * Tracks the row view objects handed out for a table so their positions stay correct when rows are
 * inserted or removed, and so an existing view can be found again for a position. Views live in an
 * array with a hint for the next free slot, the highest occupied slot and the highest registered
 * row position; registerTableRow fills it and the other methods read and adjust it. Views that
 * report themselves invalid are dropped whenever a scan meets them.
 */
package com.sap.ip.bi.base.application.service.rfcproxy.base;

public class RfcTableRowHandler {
    
    private IRfcTableRowBase[] tableRows;
    /**
     * nextEmptyIndex is a hint for the lowest slot that may be free; maxEntryIndex bounds every
     * scan.
     */
    private int nextEmptyIndex;
    private int maxEntryIndex = -1;
    private int maxRowIndex = -1;
    private int size;

    public final void insertRow(int index) {
        insertRows(index, 1);
    }

    /**
     * Each valid view at or after index moves down by number, e.g. inserting 2 at 3 turns a view
     * for row 5 into row 7; invalid views met along the way are freed.
     */
    public void insertRows(int index, int number) {
        if (tableRows != null) {
            boolean validRowFound = false;
            for (int i = 0; i <= maxEntryIndex; i++) {
                if (tableRows[i] != null) { 
                    if (tableRows[i].isValid()) {
                        validRowFound = true;
                        int rowIndex = tableRows[i].getRow();
                        if (rowIndex >= index) {
                            tableRows[i].setRow(rowIndex + number);
                        }
                    }
                    else {
                        removeRowInternal(i);
                    }
                }
                if (validRowFound) {
                    maxRowIndex += number;
                }
            }
        }
    }

    public final void removeRow(int index) {
        removeRows(index, 1);
    }

    /**
     * With index 2 and number 3, views for rows 2, 3 and 4 are destroyed and freed, a view for row
     * 6 becomes row 3, and views before row 2 are untouched.
     */
    public void removeRows(int index, int number) {
        if (tableRows != null) {
            boolean validRowFound = false;
            for (int i = 0; i <= maxEntryIndex; i++) {
                if (tableRows[i] != null) {
                    if (tableRows[i].isValid()) {
                        int rowIndex = tableRows[i].getRow();
                        if (rowIndex >= index) {
                            // rows inside the removed range are destroyed, rows behind it move up
                            if (rowIndex < index + number) {
                                tableRows[i].destroy();
                                removeRowInternal(i);
                            }
                            else {
                                tableRows[i].setRow(rowIndex - number);
                                validRowFound = true;
                            }
                        }
                    }
                    else {
                        removeRowInternal(i);
                    }
                }
            }
            if (validRowFound) {
                maxRowIndex += number;
            }
        }
    }
    
    /**
     * Lowering the free-slot hint lets the slot be reused; maxEntryIndex only shrinks when the top
     * slot is freed, so lower slots may stay null and scans must skip nulls.
     */
    private void removeRowInternal(int i) {
        tableRows[i] = null;
        if (nextEmptyIndex > i) {
            nextEmptyIndex = i;
        }
        if (maxEntryIndex == i) {
            maxEntryIndex--;
        }
    }
    
    /**
     * Destroys the valid views and resets the indexes but keeps the array allocated.
     */
    public void clear() {
        if (tableRows != null) {
            for (int i = 0; i <= maxEntryIndex; i++) {
                if (tableRows[i] != null && tableRows[i].isValid()) {
                    tableRows[i].destroy();
                }
            }
            maxEntryIndex = -1;
            nextEmptyIndex = 0;
            maxRowIndex = -1;
        }
    }

    public void registerTableRow(IRfcTableRowBase row) {
        
        if (tableRows == null) {
            // The first array holds 1.2 times the table size, at least 10 slots: a 20-row table
            // gives 24, a 3-row table gives 3, raised to 10.
            size = (int) (row.getTable().size() * 1.2);
            if (size < 5) {
                size = 10;
            }
            tableRows = new IRfcTableRowBase[size];
        }
        else {
            // Skips slots holding valid views and clears invalid ones so they can be taken.
            while (nextEmptyIndex < size && tableRows[nextEmptyIndex] != null) {
                if (tableRows[nextEmptyIndex].isValid()) {
                    nextEmptyIndex++;
                }
                else {
                    tableRows[nextEmptyIndex] = null;
                }
            }
            if (nextEmptyIndex >= size) {
                // When no free slot remains the array grows by half, e.g. 10 to 15, copying slots
                // up to maxEntryIndex.
                size = (int) (tableRows.length * 1.5);
                IRfcTableRowBase[] newTable = new IRfcTableRowBase[size];
                System.arraycopy(tableRows, 0, newTable, 0, maxEntryIndex + 1);
                tableRows = newTable;
            }
        }
        tableRows[nextEmptyIndex] = row;
        if (maxEntryIndex < nextEmptyIndex) {
            maxEntryIndex = nextEmptyIndex;
        }
        nextEmptyIndex++;
        if (maxRowIndex < row.getRow()) {
            maxRowIndex = row.getRow();
        }
    }
    
    public IRfcTableRowBase getExistingTableRow(int index) {
        
        if (tableRows == null) {
            return null;
        }
        
        if (index > maxRowIndex) {
            return null;
        }
        
        // Fast path for a view sitting in the slot matching its row position; otherwise a linear
        // scan also destroys and frees invalid views.
        if (maxEntryIndex >= index) {
            if (tableRows[index] != null && tableRows[index].isValid()) {
                if (tableRows[index].getRow() == index) {
                    return tableRows[index];
                }
            }
        }
        
        for (int i = 0; i <= maxEntryIndex; i++) {
            if (tableRows[i] == null) {
                continue;
            }
            if (!tableRows[i].isValid()) {
                tableRows[i].destroy();
                removeRowInternal(i);
            }
            else if (tableRows[i].getRow() == index) {
                return tableRows[i];
            }
            
        }
      
        return null;
    }
    
}
