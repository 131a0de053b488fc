/*
 * Stand-in for the HTML control library's Group (com.torberel.htmlb): a titled box around
 * controls.
 */
package com.torberel.htmlb;

import com.torberel.htmlb.enums.GroupDesign;

public class Group extends Container {
	private String title;
	private GroupDesign design;

	public void setTitle(String title) {
		this.title = title;
	}

	public void setDesignExt(GroupDesign design) {
		this.design = design;
	}

	public void render(StringBuffer html) {
		html.append("<fieldset class=\"").append(design == null ? "" : design.toString()).append("\">");
		if (title != null) {
			html.append("<legend>").append(escape(title)).append("</legend>");
		}
		super.render(html);
		html.append("</fieldset>");
	}
}
