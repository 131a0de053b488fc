/*
 * Stand-in for the HTML control library's GridLayoutCell (com.torberel.htmlb): one cell of a grid.
 */
package com.torberel.htmlb;

import com.torberel.htmlb.enums.CellHAlign;
import com.torberel.htmlb.enums.CellVAlign;

public class GridLayoutCell extends Container {
	int colSpan = 1;
	private String style;
	private CellVAlign vAlign;
	private CellHAlign hAlign;

	public void setStyle(String style) {
		this.style = style;
	}

	public void setVAlignmentExt(CellVAlign vAlign) {
		this.vAlign = vAlign;
	}

	public void setHAlignmentExt(CellHAlign hAlign) {
		this.hAlign = hAlign;
	}

	public void render(StringBuffer html) {
		html.append("<td");
		if (colSpan > 1) {
			html.append(" colspan=\"").append(colSpan).append('"');
		}
		if (style != null) {
			html.append(" class=\"").append(escape(style)).append('"');
		}
		if (vAlign != null) {
			html.append(" valign=\"").append(vAlign).append('"');
		}
		if (hAlign != null) {
			html.append(" align=\"").append(hAlign).append('"');
		}
		html.append('>');
		super.render(html);
		html.append("</td>");
	}
}
