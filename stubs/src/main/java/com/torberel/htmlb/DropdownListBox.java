/*
 * Stand-in for the HTML control library's DropdownListBox (com.torberel.htmlb): a selection whose
 * chosen key comes back with the next request.
 */
package com.torberel.htmlb;

import java.util.LinkedHashMap;
import java.util.Map;

public class DropdownListBox extends Component {
	private final Map<String, String> items = new LinkedHashMap<String, String>();
	private String selection;

	public DropdownListBox(String id) {
		super(id);
	}

	public void addItem(String key, String text) {
		items.put(key, text);
		if (selection == null) {
			selection = key;
		}
	}

	public String getSelection() {
		return selection;
	}

	public void setSelection(String selection) {
		this.selection = selection;
	}

	public void render(StringBuffer html) {
		html.append("<select").append(idAttribute()).append(" name=\"").append(escape(id)).append("\">");
		for (Map.Entry<String, String> item : items.entrySet()) {
			html.append("<option value=\"").append(escape(item.getKey())).append('"');
			if (item.getKey().equals(selection)) {
				html.append(" selected=\"selected\"");
			}
			html.append('>').append(escape(item.getValue())).append("</option>");
		}
		html.append("</select>");
	}
}
