package com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset;

/**
 * A services interface for the result set clipping windows.
 */
public interface IRsClippingWindow {

	/** Constant for infinite rows/columns */
	public static final int INFINITE = -1;
	
	/**
	 * 
	 * @return The 0-based column index at which to begin try to fill the clipping window.
	 */
	int getStartColumn();
	
	/**
	 * 
	 * @param startColumn must be greater than 0 and <= column size of result set.
	 */
	void setStartColumn(int startColumn);
	
	/**
	 * 
	 * @return The 0-based row index at which to begin try to fill the clipping window.
	 */
	int getStartRow();
	
	/**
	 * 
	 * @param startRow this index must be greater than 0 and <= row size.
	 */
	void setStartRow(int startRow);
	
	/**
	 * 
	 * @return The number of columns in the window, or INFINITE to denote a "backwards_scroll" to end of row set.
	 */
	int getColumnCount();
	
	/**
	 * 
	 * @param columnCount number of columns to try to fill as of start cell, or INFINITE to denote a "backwards_scroll" to end of row set.
	 */
	void setColumnCount(int columnCount);
	
	/**
	 * 
	 * @return The number of rows in the window, or INFINITE to denote a "down_scroll" to end of row set.
	 */
	int getRowCount();
	
	/**
	 * 
	 * @param rowCount number of rows to try to fill as of start cell, or INFINITE to denote a "down_scroll" to end of row set.
	 */
	void setRowCount(int rowCount);
}
