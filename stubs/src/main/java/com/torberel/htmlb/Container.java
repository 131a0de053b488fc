/*
 * Stand-in part of the HTML control library (com.torberel.htmlb): a control holding other
 * controls, rendered one after the other.
 */
package com.torberel.htmlb;

import java.util.ArrayList;
import java.util.List;

public class Container extends Component {
	protected final List<Component> components = new ArrayList<Component>();

	protected Container() {
	}

	protected Container(String id) {
		super(id);
	}

	public void addComponent(Component component) {
		components.add(component);
	}

	protected void collect(List<Component> all) {
		all.add(this);
		for (Component component : components) {
			collect(all, component);
		}
	}

	public void render(StringBuffer html) {
		for (Component component : components) {
			render(html, component);
		}
	}
}
