/*
 * Stand-in for the HTML control library's Link (com.torberel.htmlb): a link that posts an event of
 * the page or runs a client script.
 */
package com.torberel.htmlb;

import com.torberel.htmlb.enums.LinkDesign;

public class Link extends Component {
	private final String text;
	private String onClick;
	private String onClientClick;
	private LinkDesign design;

	public Link(String id, String text) {
		super(id);
		this.text = text;
	}

	public void setOnClick(String onClick) {
		this.onClick = onClick;
	}

	public void setOnClientClick(String onClientClick) {
		this.onClientClick = onClientClick;
	}

	public void setLinkDesignExt(LinkDesign design) {
		this.design = design;
	}

	public void render(StringBuffer html) {
		html.append("<a").append(idAttribute()).append(" href=\"#\"");
		if (design != null) {
			html.append(" class=\"").append(design).append('"');
		}
		String script = onClientClick != null ? onClientClick : onClick != null ? eventScript(onClick) : null;
		if (script != null) {
			html.append(" onclick=\"").append(escape(script)).append('"');
		}
		html.append('>').append(escape(text)).append("</a>");
	}
}
