/*
 * Stand-in for the HTML control library's InputField (com.torberel.htmlb): a text field whose
 * value comes back with the next request.
 */
package com.torberel.htmlb;

public class InputField extends Component {
	private String value;
	private boolean enabled = true;
	private boolean password;
	private int size;
	private String width;

	public InputField(String id) {
		super(id);
	}

	public Object getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void setPassword(boolean password) {
		this.password = password;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public void setWidth(String width) {
		this.width = width;
	}

	public void render(StringBuffer html) {
		html.append("<input type=\"").append(password ? "password" : "text").append('"').append(idAttribute());
		html.append(" name=\"").append(escape(id)).append("\" value=\"").append(password ? "" : escape(value)).append('"');
		if (size > 0) {
			html.append(" size=\"").append(size).append('"');
		}
		if (width != null) {
			html.append(" style=\"width:").append(escape(width)).append('"');
		}
		if (!enabled) {
			html.append(" disabled=\"disabled\"");
		}
		html.append("/>");
	}
}
