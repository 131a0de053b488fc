/*
 * Stand-in for the HTML control library's TextEdit (com.torberel.htmlb): a text area.
 */
package com.torberel.htmlb;

public class TextEdit extends Component {
	private String text;
	private int cols;
	private int rows;

	public TextEdit(String id) {
		super(id);
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setCols(int cols) {
		this.cols = cols;
	}

	public void setRows(int rows) {
		this.rows = rows;
	}

	public void render(StringBuffer html) {
		html.append("<textarea").append(idAttribute()).append(" name=\"").append(escape(id)).append("\" cols=\"").append(cols)
			.append("\" rows=\"").append(rows).append("\">").append(escape(text)).append("</textarea>");
	}
}
