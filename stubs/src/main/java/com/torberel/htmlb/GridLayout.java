/*
 * Stand-in for the HTML control library's GridLayout (com.torberel.htmlb): a grid of cells, rows
 * and columns counted from 1; it grows when a component goes beyond its size.
 */
package com.torberel.htmlb;

import java.util.ArrayList;
import java.util.List;

public class GridLayout extends Component {
	private final List<List<GridLayoutCell>> rows = new ArrayList<List<GridLayoutCell>>();
	private int cellPadding;
	private int cellSpacing;
	private String width;

	public GridLayout() {
	}

	public GridLayout(int rowCount, int columnCount) {
		if (rowCount > 0 && columnCount > 0) {
			getCell(rowCount, columnCount);
		}
	}

	public GridLayoutCell getCell(int row, int column) {
		while (rows.size() < row) {
			rows.add(new ArrayList<GridLayoutCell>());
		}
		int columns = Math.max(column, rows.get(0).size());
		for (List<GridLayoutCell> cells : rows) {
			while (cells.size() < columns) {
				cells.add(new GridLayoutCell());
			}
		}
		return rows.get(row - 1).get(column - 1);
	}

	public void addComponent(int row, int column, Component component) {
		getCell(row, column).addComponent(component);
	}

	public void addColSpanComponent(int row, int column, Component component, int colSpan) {
		getCell(row, column + colSpan - 1);
		GridLayoutCell cell = getCell(row, column);
		cell.colSpan = colSpan;
		cell.addComponent(component);
	}

	public void setCellPadding(int cellPadding) {
		this.cellPadding = cellPadding;
	}

	public void setCellSpacing(int cellSpacing) {
		this.cellSpacing = cellSpacing;
	}

	public void setWidth(String width) {
		this.width = width;
	}

	protected void collect(List<Component> all) {
		all.add(this);
		for (List<GridLayoutCell> cells : rows) {
			for (GridLayoutCell cell : cells) {
				collect(all, cell);
			}
		}
	}

	public void render(StringBuffer html) {
		html.append("<table class=\"gridLayout\" cellpadding=\"").append(cellPadding).append("\" cellspacing=\"").append(cellSpacing).append('"');
		if (width != null) {
			html.append(" width=\"").append(escape(width)).append('"');
		}
		html.append('>');
		for (List<GridLayoutCell> cells : rows) {
			html.append("<tr>");
			for (int i = 0; i < cells.size(); i += cells.get(i).colSpan) {
				cells.get(i).render(html);
			}
			html.append("</tr>");
		}
		html.append("</table>");
	}
}
