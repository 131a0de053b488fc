/*
 * Stand-in for the HTML control library's TableRowSelectionEvent (com.torberel.htmlb.event).
 */
package com.torberel.htmlb.event;

public class TableRowSelectionEvent extends Event {
	private final int visibleRowIndex;

	public TableRowSelectionEvent(String componentName, int visibleRowIndex) {
		super(componentName);
		this.visibleRowIndex = visibleRowIndex;
	}

	public int getVisibleRowIndex() {
		return visibleRowIndex;
	}
}
