package pios.emulator.printer.models;

import java.util.Properties;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

import pios.emulator.printer.PrinterPerf;
import pios.emulator.ui.PResourceBundle;

/**
 * Model for updating the printer properties view 
 */
public final class StateModel extends AbstractTableModel {

    ////////////////////////////////////////////////////////////////////
    // Keys
    ////////////////////////////////////////////////////////////////////
    private final static String PROPERTY;
    private final static String VALUE;
    private final static String UNEXPECTED;
    /**
     * Column indices are used as switch labels, so they must stay constant initializers.
     */
    private final int COL_NAME = 0;
    private final int COL_VALUE = 1;

    ////////////////////////////////////////////////////////////////////
    // Data attributes
    ////////////////////////////////////////////////////////////////////
    private final String[] Headers = { PROPERTY, VALUE };

    /**
     * One width per header, read through getColWidth.
     */
    private final int[] columnWidths = { 100, 100 };

    /**
     * Properties has no iteration order, so indexes keeps the keys in insertion order to give rows
     * a stable position.
     */
    private Properties states = new Properties();

    /**
     * Invariant: indexes and states hold the same keys. set is the only writer, so getRowCount
     * matches indexes.size().
     */
    private Vector indexes = new Vector();

    /**
     * Singleton instance
     */
    private static StateModel instance = null;

    static {
        PResourceBundle resourceBundle = PrinterPerf.getResourceBundle();
        PROPERTY = resourceBundle.getString("StateModel_Property");
        VALUE = resourceBundle.getString("StateModel_Value");
        UNEXPECTED = resourceBundle.getString("StateModel_Unexpected");
    }

    /**
     * Get the singleton instance of the model
     * @return model instance
     */
    public static StateModel getInstance() {
        // Created lazily on the first call.
        if (null == instance)
            instance = new StateModel();

        return instance;
    }

    /**
     * Private constructor disables instantiation.
     */
    private StateModel() {

    }

    /**
     * Set a key-value pair to be displayed
     * @param key the name
     * @param value the value
     */
    public void set(String key, String value) {
        // An existing key keeps its row position. A new key is appended as the last row.
        if (states.containsKey(key))
            states.setProperty(key, value);
        else {
            states.put(key, value);
            indexes.add(key);
        }

        // Refreshes the whole table on every call, even when the value is unchanged.
        fireTableDataChanged();
    }

    /**
     * Get the width of the given column
     * @param column column index
     * @return the width
     */
    public int getColWidth(int column) {
        return columnWidths[column];
    }

    ////////////////////////////////////////////////////////////////////
    // Methods to implement TableModel interface
    ////////////////////////////////////////////////////////////////////

    /**
     * Get the number of rows in the table
     * @return number of row
     */
    public int getRowCount() {
        return states.size();
    }

    /**
     * Get the number of columns in the table
     * @return number of column
     */
    public int getColumnCount() {
        return Headers.length;
    }

    /**
     * Get column title of the given column 
     * @param col column index
     * @return the title
     */
    public String getColumnName(int col) {
        return Headers[col];
    }

    /**
     * Get the value of the table at a specified cell
     * @param row row index
     * @param col column index
     * @return the object 
     */
    public Object getValueAt(int row, int col) {
        // The row must be below the number of keys, or Vector.get throws.
        String key = (String) indexes.get(row);
        switch (col) {
            case COL_NAME :
                return key;
            case COL_VALUE :
                return states.getProperty(key);
        }
        // Reached for any column other than COL_NAME and COL_VALUE.
        return UNEXPECTED;
    }

    /**
     * Check if a cell is editable
     * @param row cell row
     * @param col cell column
     * @return whether editable
     */
    public boolean isCellEditable(int row, int col) {
        // The table is a read-only view.
        return false;
    }
}
