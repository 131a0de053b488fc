/*
 * Stand-in for the HTML control library's TableColumn (com.torberel.htmlb.table): title and width
 * of a table column.
 */
package com.torberel.htmlb.table;

public class TableColumn {
	final String title;
	String width;

	TableColumn(String title) {
		this.title = title;
	}

	public void setWidth(String width) {
		this.width = width;
	}
}
