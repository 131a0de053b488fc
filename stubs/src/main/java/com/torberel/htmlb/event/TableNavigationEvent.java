/*
 * Stand-in for the HTML control library's TableNavigationEvent (com.torberel.htmlb.event).
 */
package com.torberel.htmlb.event;

public class TableNavigationEvent extends Event {
	private final int firstVisibleRowAfter;

	public TableNavigationEvent(String componentName, int firstVisibleRowAfter) {
		super(componentName);
		this.firstVisibleRowAfter = firstVisibleRowAfter;
	}

	public int getFirstVisibleRowAfter() {
		return firstVisibleRowAfter;
	}
}
