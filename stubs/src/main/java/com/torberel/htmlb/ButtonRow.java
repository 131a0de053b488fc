/*
 * Stand-in for the HTML control library's ButtonRow (com.torberel.htmlb): buttons side by side.
 */
package com.torberel.htmlb;

public class ButtonRow extends Container {
	public void addButton(Button button) {
		addComponent(button);
	}

	public void render(StringBuffer html) {
		html.append("<div class=\"buttonRow\">");
		super.render(html);
		html.append("</div>");
	}
}
