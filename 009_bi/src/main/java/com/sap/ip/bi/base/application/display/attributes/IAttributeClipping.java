package com.sap.ip.bi.base.application.display.attributes;

/**
 * This interface sets the viewing position and the visible parts of
 * the element.
 */
public interface IAttributeClipping {    
    /**
     * Sentinel value -1. Positions are measured from 0, so a negative value stays apart from any
     * real position or count passed to the setters below.
     */
    public static final int FULL = -1;
    
    
    /**
     * Sets the vertical position on the document. Top is 0;
     * 
     * @param positionY
     *          The new vertical position in pixels.
     */
    public void setVerticalPosition(int positionY);
    
    /**
     * Gets the vertical position on the document. Top is 0;
     * @return positionY in pixels.
     */
    public int getVerticalPosition();
    
    /**
     * Sets the horizontal position on the document. Left is 0;
     * 
     * @param positionX
     *          The new horizontal position in pixels.
     */
    public void setHorizontalPosition(int positionX);

    /**
     * Gets the horizontal position on the document. Left is 0;
     * @return positionX in pixels.
     */
    public int getHorizontalPosition();
    
    /**
     * Sets the number of visible scrollable rows.
     * 
     * @param maxRows
     *          The amount of rows available when the scrollbars are used.
     */
    public void setMaxVisibleScrollableRows(int maxRows);

    /**
     * Gets number of rows available when the scrollbars are used.
     * @return maxRows.
     */
    public int getMaxVisibleScrollableRows();
    
    /**
     * Sets the number of visible scrollable columns.
     * 
     * @param maxColumns
     *          The amount of columns available when the scrollbars are used.
     */
    public void setMaxVisibleScrollableColumns(int maxColumns);

    /**
     * Gets the number of visible scrollable columns.
     * @return maxColumns.
     */
    public int getMaxVisibleScrollableColumns();
    
}
