/*
 * Stand-in for the HTML control library's TabStripItem (com.torberel.htmlb): one tab and its
 * content.
 */
package com.torberel.htmlb;

public class TabStripItem extends Container {
	final int index;
	String title;
	String onSelect;

	TabStripItem(String id, int index) {
		super(id);
		this.index = index;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setOnSelect(String onSelect) {
		this.onSelect = onSelect;
	}
}
