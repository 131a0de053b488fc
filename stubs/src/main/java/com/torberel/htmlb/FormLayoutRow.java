/*
 * Stand-in for the HTML control library's FormLayoutRow (com.torberel.htmlb).
 */
package com.torberel.htmlb;

public class FormLayoutRow extends Container {
	public FormLayoutCell addCell() {
		FormLayoutCell cell = new FormLayoutCell();
		components.add(cell);
		return cell;
	}

	public void render(StringBuffer html) {
		html.append("<tr>");
		super.render(html);
		html.append("</tr>");
	}
}
