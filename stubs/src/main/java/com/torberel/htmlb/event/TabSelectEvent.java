/*
 * Stand-in for the HTML control library's TabSelectEvent (com.torberel.htmlb.event).
 */
package com.torberel.htmlb.event;

public class TabSelectEvent extends Event {
	private final int selectedIndex;

	public TabSelectEvent(String componentName, int selectedIndex) {
		super(componentName);
		this.selectedIndex = selectedIndex;
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}
}
