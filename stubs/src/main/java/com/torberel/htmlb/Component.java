/*
 * Stand-in for the HTML control library's Component (com.torberel.htmlb): a control with an id
 * that renders itself as plain HTML.
 */
package com.torberel.htmlb;

import java.util.List;

public abstract class Component {
	protected String id;

	protected Component() {
	}

	protected Component(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	/** Appends the control's HTML. */
	public abstract void render(StringBuffer html);

	/** The controls inside this one (none for a plain control). */
	protected void collect(List<Component> components) {
		components.add(this);
	}

	protected static void collect(List<Component> components, Component component) {
		if (component != null) {
			component.collect(components);
		}
	}

	protected static void render(StringBuffer html, Component component) {
		if (component != null) {
			component.render(html);
		}
	}

	public static String escape(String text) {
		if (text == null) {
			return "";
		}
		StringBuffer escaped = new StringBuffer(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
			case '<': escaped.append("&lt;"); break;
			case '>': escaped.append("&gt;"); break;
			case '&': escaped.append("&amp;"); break;
			case '"': escaped.append("&quot;"); break;
			default: escaped.append(c);
			}
		}
		return escaped.toString();
	}

	/** The attribute id="..." when the control has an id. */
	protected String idAttribute() {
		return id == null ? "" : " id=\"" + escape(id) + "\"";
	}

	/** The script that posts an event of this control to the page. */
	protected String eventScript(String handler) {
		return "htmlbSubmit('" + escape(handler) + "','" + escape(id) + "')";
	}
}
