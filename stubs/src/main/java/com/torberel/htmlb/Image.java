/*
 * Stand-in for the HTML control library's Image (com.torberel.htmlb).
 */
package com.torberel.htmlb;

public class Image extends Component {
	private final String src;
	private final String alt;

	public Image(String src, String alt) {
		this.src = src;
		this.alt = alt;
	}

	public void render(StringBuffer html) {
		html.append("<img src=\"").append(escape(src)).append("\" alt=\"").append(escape(alt)).append("\"/>");
	}
}
