/*
 * Holds a process-wide table of named string properties and shows it in a two-column Swing table,
 * with the name then the value. Callers reach the single shared instance through getInstance and
 * add or update entries with set. Rows keep the order in which each key first arrived, and every
 * set notifies the tables that listen.
 */
package pios.emulator.rfid;

import java.util.Properties;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class StateModel extends AbstractTableModel {

	private final int COL_NAME	= 0;
	private final int COL_VALUE = 1;
	private static final String PROPERTY = "Property";
	private static final String VALUE = "Value";
	private static final String UNEXPECTED = "Unexpected";
	private final String[] Headers = {
			PROPERTY,
			VALUE
			};
	private final int[] columnWidths = {
			100,
			100,
	};

	private Properties 	states = new Properties();
	/**
	 * Keys in insertion order. Row n maps to indexes[n], which getValueAt then looks up in states.
	 */
	private Vector			indexes = new Vector();
	
	private static StateModel instance = null;

	private StateModel() {
	}
	
	public static StateModel getInstance() {
		if(null == instance)
			instance = new StateModel();
		return instance;
	}
	
	/**
	 * An existing key keeps its row and only its value changes. A new key is appended as the last
	 * row.
	 */
	public void set(String key, String value) {
		if(states.containsKey(key)) {
			states.setProperty(key, value);
		} else {
			states.put(key, value);
			indexes.add(key);
		}
		fireTableDataChanged();
	}
	
	public int getColWidth(int column) {
		return columnWidths[column];
	}

	// Can use this way to create a model when the size not been knew at compile time.
	public int		getRowCount()							{ return states.size(); }
	public int		getColumnCount()						{ return Headers.length; }
	public String 	getColumnName(int column)				{ return Headers[column]; }
	public boolean	isCellEditable(int row, int column)		{ return false; }

	public Object	getValueAt(int row, int column) {

		String key = (String)indexes.get(row);
		
		switch(column) {
		case COL_NAME:
			return key;
		case COL_VALUE:
			return states.getProperty(key);
		default:	return UNEXPECTED;
		}
	}
}
