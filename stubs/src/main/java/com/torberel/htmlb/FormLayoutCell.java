/*
 * Stand-in for the HTML control library's FormLayoutCell (com.torberel.htmlb).
 */
package com.torberel.htmlb;

public class FormLayoutCell extends Container {
	private String paddingTop = "0";
	private String paddingBottom = "0";

	public void setPaddingTop(String paddingTop) {
		this.paddingTop = paddingTop;
	}

	public void setPaddingBottom(String paddingBottom) {
		this.paddingBottom = paddingBottom;
	}

	public void render(StringBuffer html) {
		html.append("<td style=\"padding-top:").append(escape(paddingTop)).append(";padding-bottom:").append(escape(paddingBottom)).append("\">");
		super.render(html);
		html.append("</td>");
	}
}
