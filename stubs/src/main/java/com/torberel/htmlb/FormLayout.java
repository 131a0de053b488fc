/*
 * Stand-in for the HTML control library's FormLayout (com.torberel.htmlb): rows of cells.
 */
package com.torberel.htmlb;

public class FormLayout extends Container {
	public FormLayoutRow addRow() {
		FormLayoutRow row = new FormLayoutRow();
		components.add(row);
		return row;
	}

	/** A row made by addRow stands in the layout already. */
	public void addComponent(Component component) {
		if (!components.contains(component)) {
			components.add(component);
		}
	}

	public void render(StringBuffer html) {
		html.append("<table class=\"formLayout\">");
		super.render(html);
		html.append("</table>");
	}
}
