/*
 * Shared table model of named state values, shown as two read-only columns: property and value.
 * set either appends a new key to the row order or replaces an existing key's value in place, then
 * notifies listeners. Rows are served in insertion order through the parallel indexes vector,
 * because Properties keeps no order.
 */
package pios.emulator.scanner.panels;

import java.util.Properties;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public final class StateModel extends AbstractTableModel {

    private static final String PROPERTY = "Property";
    private static final String VALUE = "Value";
    private static final String UNEXPECTED = "Unexpected";

    /**
     * Column indexes used by getValueAt; they match the order of Headers.
     */
    private final int COL_NAME = 0;
    private final int COL_VALUE = 1;
    
    private final String [] Headers = { PROPERTY, VALUE };
    private final int [] columnWidths = { 100, 100 };    
    private Properties states = new Properties();
    /**
     * Keys in first-insertion order. Row n shows the key at position n, and each key appears once
     * because set appends only keys it has not seen.
     */
    private Vector indexes = new Vector();

    private static StateModel instance = null;
            
    private StateModel() {
    }

    /**
     * Creates the single instance lazily, without synchronization; every caller shares the same
     * rows.
     */
    public static StateModel getInstance() {
        if (null == instance) {
            instance = new StateModel();
        }
        return instance;
    }
    
    public void set(String keyName, String keyValue) {
        // Existing keys keep their row. For example, setting A, then B, then A again leaves rows A
        // and B, with A holding its new value. Properties rejects a null value with
        // NullPointerException.
        if (states.containsKey(keyName)) {
            states.setProperty(keyName, keyValue);
        } else {
            states.put(keyName, keyValue);
            indexes.add(keyName);
        }
        // Signals a full table refresh, which covers both added rows and changed values.
        fireTableDataChanged();
    }

    public int getColWidth(int col) {
        return columnWidths[col];
    }
    
    public int getRowCount() {
        return states.size();
    }

    public int getColumnCount() {
        return Headers.length;
    }

    public String getColumnName(int col) {
        return Headers[col];
    }

    public Object getValueAt(int row, int col) {
        String key = (String)indexes.get(row);
        switch (col) {
            case COL_NAME:
                return key;
            case COL_VALUE:
                return states.getProperty(key);
            default:
                return UNEXPECTED;
        }
    }

    public boolean isCellEditable(int row, int col) {
        return false;
    }
    
}
