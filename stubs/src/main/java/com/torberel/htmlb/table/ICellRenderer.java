/*
 * Stand-in for the HTML control library's ICellRenderer (com.torberel.htmlb.table): writes the
 * content of one table cell (row and column counted from 1) into the page context.
 */
package com.torberel.htmlb.table;

import com.torberel.htmlb.rendering.IPageContext;

public interface ICellRenderer {
	void renderCell(int row, int column, TableView tableView, IPageContext rendererContext);
}
