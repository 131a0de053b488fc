/*
 * Stand-in for the HTML control library's Label (com.torberel.htmlb): the label of a field.
 */
package com.torberel.htmlb;

public class Label extends Component {
	private final String text;
	private final Component labelFor;
	private String tooltip;

	public Label(String text, Component labelFor) {
		this.text = text;
		this.labelFor = labelFor;
	}

	public void setTooltip(String tooltip) {
		this.tooltip = tooltip;
	}

	public void render(StringBuffer html) {
		html.append("<label");
		if (labelFor != null && labelFor.getId() != null) {
			html.append(" for=\"").append(escape(labelFor.getId())).append('"');
		}
		if (tooltip != null) {
			html.append(" title=\"").append(escape(tooltip)).append('"');
		}
		html.append('>').append(escape(text)).append("</label>");
	}
}
