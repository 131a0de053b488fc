package com.sap.ip.bi.base.application.service.rfcproxy;

import java.util.List;

/**
 * Table with a current-row cursor. The field getters and setters inherited from IRfcStructure act
 * on the row the cursor points at.
 */
public interface IRfcTable extends IRfcStructure, List
{

    public void setRow(int row);

    public int getRow();

    /**
     * @return IRfcTableRow pointing to the row with the index {@link #getRow()}
     */
    public IRfcTableRow getTableRow();

    public IRfcTableRow getTableRow(int i);

    public IRfcTableRow getTableRowByFieldValue(String nameFieldForComparison, int valueFieldForComparison);

    public IRfcTableRow getTableRowByFieldValue(String nameFieldForComparison, long valueFieldForComparison);

    public IRfcTableRow getTableRowByFieldValue(String nameFieldForComparison,
            String valueFieldForComparison);

    public IRfcStructure createNewStructureOfTableRowType();

    /**
     * To visit every row, call beforeFirstRow and then loop while nextRow returns true.
     */
    public void beforeFirstRow();

    /**
     * Puts the cursor on row 0. After appendRows on an empty table, this is the first new row.
     */
    public void firstRow();

    public void lastRow();

    public boolean hasNext();

    public boolean nextRow();

    public boolean hasPrevious();

    public boolean previousRow();

    public void appendRow();

    public void appendRow(IRfcStructure aStructure);

    /**
     * Appends the given number of rows (means appends this number of new rows to the existing ones).
     */
    public void appendRows(int aNumberOfRowsToAppend);

    public void insertRow(int row);

    public void insertRows(int row, int number);

    public void removeRow(int row);

    public void removeRows(int row, int number);

}
