/*
 * Builds and prints a grid of pivot-table cells. initialize allocates sizeY rows of sizeX cells,
 * plain or full depending on isFull, and links each cell to its left and upper neighbour so
 * WsPtCellFull.setValueAndSpans can walk back to a span origin and grow its span. toString renders
 * the grid as text: computeColWidths sizes the columns and printCell right-aligns each value. In
 * full mode, spanned cells become blank fillers and a dashed line separates quadrant 0 rows from
 * quadrant 2 rows.
 */
package com.sap.ip.bi.bics.remote.elements.resultset;

import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

import java.io.IOException;
import java.io.Serializable;

public class WsPivotTable extends WsPtPagingCapability implements Serializable{

    private WsPtRow[] rows;
    
    /**
     * Transient, so a copy restored by Java serialization reads false and uses each row's plain
     * cells array.
     */
    private transient boolean isFull;
    
    /**
     * Must run before getCell or toString, which both index rows through the array chosen by
     * isFull.
     */
    public void initialize(int sizeX, int sizeY, boolean isFull) {
        this.isFull = isFull;
        rows = new WsPtRow[sizeY];

        for (int i = 0; i < sizeY; i++) {
            WsPtCell[] cells;
            if (isFull) {
                // The array is created as WsPtCellFull[] so the later array cast to WsPtCellFull[]
                // succeeds instead of throwing ClassCastException.
                cells = new WsPtCellFull[sizeX];
            } else {
                cells = new WsPtCell[sizeX];
            }
            for (int j = 0; j < sizeX; j++) {
                if (isFull) {
                    cells[j] = new WsPtCellFull();
                } else {
                    cells[j] = new WsPtCell();
                }
                if (j > 0) {
                    cells[j].setLeftCell(cells[j-1]);                    
                }
                // rows[i-1] is stored only at the end of the previous pass, so rows must be built
                // top to bottom; row 0 and column 0 keep null links.
                if (i > 0) {
                    if (isFull) {
                        cells[j].setUpperCell(rows[i-1].getFullCells()[j]);
                    } else {
                        cells[j].setUpperCell(rows[i-1].getCells()[j]);
                    }
                }                
            }
            WsPtRow row = new WsPtRow();
            if (isFull) {
                row.setFullCells((WsPtCellFull[]) cells);
            } else {
                row.setCells(cells);
            }
            rows[i] = row;
        }
    }

    protected boolean isFull() {
        return isFull;
    }

    /**
     * x is the column and y the row, both within the sizes given to initialize.
     */
    public WsPtCell getCell(int x, int y) {
        if (isFull) {
            return rows[y].getFullCells()[x];
        } else {
            return rows[y].getCells()[x];
        }
    }

    public WsPtRow[] getRows() {
        return rows;
    }

    public void setRows(WsPtRow[] rows) {
        this.rows = rows;
    }

    /**
     * returns the String representation of all cells with special handling of span children.
     */
    @Override
    public String toString() {
        if (isFull) {
            return internalToStringFull() + "\n"
                + super.toString();
        } else {
            return internalToString() + "\n"
                + super.toString();
        }
    }

    /**
     * returns the String representation of all cells.
     */
    private String internalToString() {
        try {
            BiStringBuilder result = BiStringBuilderFactory.getNextAvailable(WsPivotTable.class);

            // The column count comes from the first row, so every row must have at least that many
            // cells.
            int[] colWidths = computeColWidths();

            for (WsPtRow row : rows) {
                WsPtCell[] cells = row.getCells();
                for (int x = 0; x < cells.length; x++) {
                    result.append(printCell(cells[x], colWidths[x]));
                    result.append('|');
                }
                result.append('\n');
            }

            return result.resolveAndRelease();
        } catch (IOException ioEx) {
            // An IOException is not rethrown; its message becomes the returned text.
            return ioEx.getMessage();
        }
    }

    /**
     * returns the String representation of all cells with special handling of span children.
     */
    private String internalToStringFull() {
        try {
            BiStringBuilder result = BiStringBuilderFactory.getNextAvailable(WsPivotTable.class);

            int[] colWidths = computeColWidths();

            // rowSpan counts, per column, the rows still covered below an origin; colSpan counts
            // the cells still covered to the right in the current row.
            int[] rowSpan = new int[colWidths.length];
            int colSpan;
            boolean isRowSpannedCell;
            boolean isColSpannedCell;
            // Set to 0 on a quadrant 0 row and to 2 after the divider, so the dashed line is
            // printed once at the switch.
            int pivotTableQuadrant = -1;

            for (WsPtRow row : rows) {
                WsPtCellFull[] cells = row.getFullCells();

                if (cells[0].getPivotTableQuadrant() == 0) {
                   pivotTableQuadrant = 0;
                }
                if (pivotTableQuadrant == 0 && cells[0].getPivotTableQuadrant() == 2) {
                    for (int x = 0; x < cells.length; x++) {
                    	result.append(printSpecialCell(colWidths[x],'-'));
                        result.append('|');
                    }
                    result.append('\n');
                    pivotTableQuadrant = 2;
                } 

                // Reset per row, so a column span never carries into the next row.
                colSpan = 0;
                for (int x = 0; x < cells.length; x++) {

                    isRowSpannedCell = false;
                    isColSpannedCell = false;

                    if (cells[x].getRowSpan() > 0) {
                        rowSpan[x] = cells[x].getRowSpan();
                    }
                    if (cells[x].getColSpan() > 0) {
                        colSpan = cells[x].getColSpan();
                    }
                    // Example: an origin with colSpan 2 prints normally and sets the counter to 2;
                    // the next two cells, with colSpan 0, are blanked as it drops to 1 and 0, and
                    // the third prints normally.
                    if ((colSpan <= 0 || cells[x].getColSpan() <= 0) && colSpan != 0) {
                        //COL SPANNED
                        isColSpannedCell = true;
                        colSpan--;
                    }
                    // Same test per column: an origin with rowSpan 2 blanks the cells below it in
                    // the next two rows.
                    if ((rowSpan[x] <= 0 || cells[x].getRowSpan() <= 0) && rowSpan[x] != 0) {
                        //ROW SPANNED
                        isRowSpannedCell = true;
                        rowSpan[x]--;
                    }

                    if (isRowSpannedCell||isColSpannedCell) {
                        //REPLACE LAST | WITH space
                        if (isColSpannedCell) {
                            // A col-spanned cell always has an origin to its left in the same row,
                            // so the last character is that cell's '|'; replacing it with a space
                            // merges the two.
                            result.setCharAt(result.length() - 1, ' ');
                        } 

                        result.append(printSpecialCell(colWidths[x],' '));

                    } else {
                        // NORMAL
                        result.append(printCell(cells[x], colWidths[x]));
                    }
                    result.append('|');
                }
                result.append('\n');
            }

            return result.resolveAndRelease();
        } catch (IOException ioEx) {
            return ioEx.getMessage();
        }
    }

    /**
     * Returns colWidth copies of fillChar.
     */
    private BiStringBuilder printSpecialCell(int colWidth, char fillChar) throws IOException {
    	BiStringBuilder sb = BiStringBuilderFactory.getNextAvailable(WsPivotTable.class, fillChar);
    	for (int i = 0; i < colWidth; i++) {
    		sb.append(fillChar);
    	}
    	return sb;
    }

    private BiStringBuilder printCell(WsPtCell cell, int colWidth) throws IOException {
        // For WsPtCellFull, toString adds drill markers and the alert level, so width and padding
        // follow that text.
        String value = cell.toString();
        int valueLength = 0;
        if(value!=null) {
            valueLength = value.length();
        }
        // A value longer than colWidth gets no padding; a null value prints as colWidth spaces.
        int space = colWidth - valueLength;
        BiStringBuilder sb = BiStringBuilderFactory.getNextAvailable(WsPivotTable.class, 32);
        for (int i = 0; i < space; i++) {
            sb.append(' ');
        }
        if(value!=null) {
            sb.append(value);
        }
        return sb;
    }

    private int[] computeColWidths() {
        if (rows.length == 0) {
            return new int[0];
        }
        int colCount;
        if (isFull) {
            colCount = rows[0].getFullCells().length;
        } else {
            colCount = rows[0].getCells().length;
        }
        int[] maxWidth = new int[colCount];
        String value;
        int width;
        for (WsPtRow row : rows) {
            for (int x = 0; x < colCount; x++) {
                if (isFull) {
                    value = row.getFullCells()[x].toString();
                } else {
                    value = row.getCells()[x].toString();
                }
                width = 0;
                if(value!=null) {
                    width = value.length();
                }
                // The stored width is the new length plus 2 but is compared without it: lengths 2,
                // 3 and 5 give 4, then 4, then 7.
                if (width > maxWidth[x]) {
                    maxWidth[x] = width + 2;
                }
            }
        }
        return maxWidth;
    }
}
