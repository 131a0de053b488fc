/*
 * Stand-in for the HTML control library's Form (com.torberel.htmlb): the form of a page, posting
 * its fields and events back to the page.
 */
package com.torberel.htmlb;

import java.util.ArrayList;
import java.util.List;

public class Form extends Container {
	public Form(String id) {
		super(id);
	}

	/** The controls of the form, the form first. */
	public List<Component> all() {
		List<Component> all = new ArrayList<Component>();
		collect(all);
		return all;
	}

	/** The control with this id in the form, or null. */
	public Component getComponentForId(String componentId) {
		for (Component component : all()) {
			if (componentId.equals(component.getId())) {
				return component;
			}
		}
		return null;
	}

	public void render(StringBuffer html) {
		html.append("<form").append(idAttribute()).append(" method=\"post\">");
		html.append("<input type=\"hidden\" name=\"htmlbevent\"/><input type=\"hidden\" name=\"htmlbsource\"/>");
		super.render(html);
		html.append("</form>");
	}
}
