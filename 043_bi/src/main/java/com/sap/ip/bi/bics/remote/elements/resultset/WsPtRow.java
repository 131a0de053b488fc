package com.sap.ip.bi.bics.remote.elements.resultset;

import java.io.Serializable;

/**
 * Holds either cells or fullCells, depending on how WsPivotTable.initialize built it; the other
 * array stays null.
 */
public class WsPtRow implements Serializable {

    private WsPtCell[] cells;
    
    private WsPtCellFull[] fullCells;

    /**
     * @return the cells
     */
    public WsPtCell[] getCells() {
        return cells;
    }

    /**
     * @param cells the cells to set
     */
    public void setCells(WsPtCell[] cells) {
        this.cells = cells;
    }

    /**
     * @return the full cells
     */
    public WsPtCellFull[] getFullCells() {
        return fullCells;
    }

    /**
     * @param cells the full cells to set
     */
    public void setFullCells(WsPtCellFull[] cells) {
        this.fullCells = cells;
    }
}
