/*
 * Holds one row's cell values and reads them by position or by column key, with typed getters that
 * check the cell's class. Keys are resolved through the owning table's key index. The constructor
 * reads that table's header, so the table's columns must be registered before any rows are built.
 * compareTo orders rows by their leading key cells, which lets the table sort them.
 */
package com.sap.ip.bi.supportdesk.model;

import com.torberel.portal.prt.runtime.PortalRuntimeException;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * A row of a table. Compareable to allow sorting of table rows.
 *
 */
public class AbstractTableRow implements ITableRow {

    private final ITableModel tableModel;
    private final List<Object> row;
    /**
     * The number of leading columns that are sorting-relevant; only these cells take part in
     * compareTo.
     */
    private int numKeyFields;

    /**
     * @param tableModel the table model to which this row belongs
     * @param rowData the cell values of this row
     */
    public AbstractTableRow(ITableModel tableModel, Object[] rowData) {
        this.tableModel = tableModel;

        // determine the number of key fields
        for (Iterator<Object> iterator = this.tableModel.getHeader().iterator(); iterator.hasNext();) {
            IColumnMetadata columnMetadata = (IColumnMetadata) iterator.next();
            if (columnMetadata.isSortingRelevant()) {
                numKeyFields++;
            } else {
                break;
            }
        }
        // Arrays.asList wraps the given array without copying it, so later writes to that array
        // show up in the row, and the row's size is fixed.
        row = Arrays.asList(rowData);
    }

    public final List<Object> getRow() {
        return row;
    }

    public final Object getCell(String key) {
        int index = tableModel.getCellIndexByKey(key);
        Object result = getCell(index);
        return result;
    }

    public final Object getCell(int index) {
        Object result = row.get(index);
        return result;
    }

    public final String getCellString(String key) {
        Object o = getCell(key);
        // instanceof is false for null, so a null cell fails this check and throws, and every
        // typed getter below behaves the same way.
        if (!(o instanceof String)) {
            throw new PortalRuntimeException("Field " + key + " is not of type String.");
        }
        return (String) o;
    }

    public final String getCellString(int index) {
        Object o = getCell(index);
        if (!(o instanceof String)) {
            throw new PortalRuntimeException("Field with index " + index + " is not of type String.");
        }
        return (String) o;
    }

    public final String[] getCellStringArray(String key) {
        Object o = getCell(key);
        if (!(o instanceof String[])) {
            throw new PortalRuntimeException("Field " + key + " is not of type String[].");
        }
        return (String[]) o;
    }

    public final String[] getCellStringArray(int index) {
        Object o = getCell(index);
        if (!(o instanceof String[])) {
            throw new PortalRuntimeException("Field with index " + index + " is not of type String[].");
        }
        return (String[]) o;
    }

    public final int getCellInt(String key) {
        Object o = getCell(key);
        if (!(o instanceof Integer)) {
            throw new PortalRuntimeException("Field " + key + " is not of type int.");
        }
        return ((Integer) o).intValue();
    }

    public final int getCellInt(int index) {
        Object o = getCell(index);
        if (!(o instanceof Integer)) {
            throw new PortalRuntimeException("Field with index " + index + " is not of type int.");
        }
        return ((Integer) o).intValue();
    }

    public final boolean getCellBoolean(String key) {
        Object o = getCell(key);
        if (!(o instanceof Boolean)) {
            throw new PortalRuntimeException("Field " + key + " is not of type boolean.");
        }
        return ((Boolean) o).booleanValue();
    }

    public final boolean getCellBoolean(int index) {
        Object o = getCell(index);
        if (!(o instanceof Boolean)) {
            throw new PortalRuntimeException("Field with index " + index + " is not of type boolean.");
        }
        return ((Boolean) o).booleanValue();
    }

    /**
     * Compares the key cells in column order and returns the first non-zero result, so rows with
     * equal key cells give 0 even when their other cells differ. Each key cell must be Comparable,
     * and o must be an AbstractTableRow, or a ClassCastException follows.
     */
    public final int compareTo(Object o) {
        AbstractTableRow comparingAbstractTableRow = (AbstractTableRow) o;

        // toArray copies both lists on every comparison.
        Object[] comparingFields = comparingAbstractTableRow.row.toArray();
        Object[] ownFields = row.toArray();

        for (int i = 0; i < numKeyFields; i++) {
            Comparable comparingField = (Comparable) comparingFields[i];
            Comparable ownField = (Comparable) ownFields[i];
            // Invariant: you always compare ownField with comparingField, i.e. swap the order compared to the construct: 
            //     comparingField.compareTo(ownField) 
            int result = ownField.compareTo(comparingField);
            if (result != 0) return result;
        }
        return 0;
    }

    public String toString() {
        if (row != null) {
            return row.toString();
        } else {
            return "";
        }
    }

}
