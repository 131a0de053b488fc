/*
 * Stand-in for the HTML control library's TableView (com.torberel.htmlb.table): a table showing
 * a page of its model's rows (visible rows counted from 1); a cell renderer writes the cells.
 */
package com.torberel.htmlb.table;

import com.torberel.htmlb.Component;
import com.torberel.htmlb.Document;
import com.torberel.htmlb.enums.TableSelectionMode;
import com.torberel.htmlb.rendering.IPageContext;

public class TableView extends Component {
	private final DefaultTableViewModel model;
	private ICellRenderer cellRenderer;
	private int visibleRowCount = 10;
	private int visibleFirstRow = 1;
	private int selectedRow;
	private TableSelectionMode selectionMode;
	private String onNavigate;
	private String onRowSelection;
	private String width;
	private boolean footerVisible = true;

	public TableView(String id, DefaultTableViewModel model) {
		super(id);
		this.model = model;
	}

	public DefaultTableViewModel getModel() {
		return model;
	}

	public void setCellRenderer(ICellRenderer cellRenderer) {
		this.cellRenderer = cellRenderer;
	}

	public void setVisibleRowCount(int visibleRowCount) {
		this.visibleRowCount = visibleRowCount;
	}

	public void setVisibleFirstRow(Integer visibleFirstRow) {
		this.visibleFirstRow = Math.max(1, visibleFirstRow.intValue());
	}

	public void setSelectionModeExt(TableSelectionMode selectionMode) {
		this.selectionMode = selectionMode;
	}

	public void selectRow(int row, boolean selected) {
		selectedRow = selected ? row : 0;
	}

	public void setOnNavigate(String onNavigate) {
		this.onNavigate = onNavigate;
	}

	public void setOnRowSelection(String onRowSelection) {
		this.onRowSelection = onRowSelection;
	}

	public void setWidth(String width) {
		this.width = width;
	}

	public void setFooterVisible(boolean footerVisible) {
		this.footerVisible = footerVisible;
	}

	public void render(final StringBuffer html) {
		html.append("<table class=\"tableView\"").append(idAttribute());
		if (width != null) {
			html.append(" width=\"").append(escape(width)).append('"');
		}
		html.append("><tr>");
		if (selectionMode != null) {
			html.append("<th></th>");
		}
		for (int column = 1; column <= model.getColumnCount(); column++) {
			TableColumn tableColumn = model.getColumnAt(column);
			html.append(tableColumn.width == null ? "<th>" : "<th width=\"" + escape(tableColumn.width) + "\">");
			html.append(escape(tableColumn.title)).append("</th>");
		}
		html.append("</tr>");
		IPageContext context = new IPageContext() {
			public Object getRequest() {
				return null;
			}

			public Document getDocument() {
				return null;
			}

			public Component getComponentForId(String componentId) {
				return null;
			}

			public StringBuffer getHtml() {
				return html;
			}
		};
		int last = Math.min(model.getRowCount(), visibleFirstRow + visibleRowCount - 1);
		for (int row = visibleFirstRow; row <= last; row++) {
			html.append(row == selectedRow ? "<tr class=\"selected\">" : "<tr>");
			if (selectionMode != null) {
				html.append("<td>");
				if (onRowSelection != null) {
					html.append("<input type=\"radio\"").append(row == selectedRow ? " checked=\"checked\"" : "").append(" onclick=\"")
						.append(escape("htmlbSubmit('" + onRowSelection + "','" + id + "','visibleRowIndex=" + row + "')")).append("\"/>");
				}
				html.append("</td>");
			}
			for (int column = 1; column <= model.getColumnCount(); column++) {
				html.append("<td>");
				if (cellRenderer != null) {
					cellRenderer.renderCell(row, column, this, context);
				} else {
					html.append(escape(String.valueOf(model.getValueAt(row, column))));
				}
				html.append("</td>");
			}
			html.append("</tr>");
		}
		html.append("</table>");
		if (footerVisible && onNavigate != null && model.getRowCount() > visibleRowCount) {
			html.append("<div class=\"tableNavigation\">");
			if (visibleFirstRow > 1) {
				html.append("<a href=\"#\" onclick=\"").append(escape("htmlbSubmit('" + onNavigate + "','" + id + "','firstVisibleRowAfter="
					+ Math.max(1, visibleFirstRow - visibleRowCount) + "')")).append("\">&lt;</a> ");
			}
			if (last < model.getRowCount()) {
				html.append("<a href=\"#\" onclick=\"").append(escape("htmlbSubmit('" + onNavigate + "','" + id + "','firstVisibleRowAfter="
					+ (last + 1) + "')")).append("\">&gt;</a>");
			}
			html.append("</div>");
		}
	}
}
