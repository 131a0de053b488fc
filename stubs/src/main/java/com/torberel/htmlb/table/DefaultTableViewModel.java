/*
 * Stand-in for the HTML control library's DefaultTableViewModel (com.torberel.htmlb.table): rows
 * of values under column titles; rows and columns counted from 1.
 */
package com.torberel.htmlb.table;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class DefaultTableViewModel {
	private final Vector data;
	private final List<TableColumn> columns = new ArrayList<TableColumn>();

	public DefaultTableViewModel(Vector data, Vector columnNames) {
		this.data = data;
		for (Object name : columnNames) {
			columns.add(new TableColumn(String.valueOf(name)));
		}
	}

	public TableColumn getColumnAt(int column) {
		return columns.get(column - 1);
	}

	public int getColumnCount() {
		return columns.size();
	}

	public int getRowCount() {
		return data.size();
	}

	public Object getValueAt(int row, int column) {
		return ((Vector) data.get(row - 1)).get(column - 1);
	}
}
