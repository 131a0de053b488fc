/*
 * Stand-in for the HTML control library's HTMLFragment (com.torberel.htmlb): HTML written as it is.
 */
package com.torberel.htmlb;

public class HTMLFragment extends Component {
	private final String html;

	public HTMLFragment(String html) {
		this.html = html;
	}

	public void render(StringBuffer out) {
		out.append(html);
	}
}
