/*
 * Stand-in for the HTML control library's TabStrip (com.torberel.htmlb): tabs by index; the
 * selected tab shows its content.
 */
package com.torberel.htmlb;

import java.util.ArrayList;
import java.util.List;

public class TabStrip extends Component {
	private final List<TabStripItem> items = new ArrayList<TabStripItem>();
	private int selection = 1;

	public TabStrip(String id) {
		super(id);
	}

	public TabStripItem addTab(int index) {
		TabStripItem item = new TabStripItem(id + "_" + index, index);
		items.add(item);
		return item;
	}

	public void setSelection(int selection) {
		this.selection = selection;
	}

	protected void collect(List<Component> all) {
		all.add(this);
		for (TabStripItem item : items) {
			collect(all, item);
		}
	}

	public void render(StringBuffer html) {
		html.append("<div class=\"tabStrip\"").append(idAttribute()).append("><ul>");
		TabStripItem selected = items.isEmpty() ? null : items.get(0);
		for (TabStripItem item : items) {
			if (item.index == selection) {
				selected = item;
			}
		}
		for (TabStripItem item : items) {
			html.append(item == selected ? "<li class=\"selected\">" : "<li>");
			if (item.onSelect != null) {
				html.append("<a href=\"#\" onclick=\"").append(escape("htmlbSubmit('" + item.onSelect + "','" + id + "','selectedIndex=" + item.index + "')")).append("\">");
			}
			html.append(escape(item.title)).append(item.onSelect != null ? "</a>" : "").append("</li>");
		}
		html.append("</ul>");
		render(html, selected);
		html.append("</div>");
	}
}
