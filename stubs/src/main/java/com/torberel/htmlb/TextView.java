/*
 * Stand-in for the HTML control library's TextView (com.torberel.htmlb): a text. Made with one
 * argument, that argument is the text until setText names another (it is the id then).
 */
package com.torberel.htmlb;

import com.torberel.htmlb.enums.TextViewDesign;
import com.torberel.htmlb.enums.TextViewLayout;

public class TextView extends Component {
	private String text;
	private TextViewDesign design = TextViewDesign.STANDARD;
	private TextViewLayout layout;
	private String width;
	private boolean wrapping;

	public TextView(String text) {
		super(text);
		this.text = text;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setDesignExt(TextViewDesign design) {
		this.design = design;
	}

	public void setLayoutExt(TextViewLayout layout) {
		this.layout = layout;
	}

	public void setWidth(String width) {
		this.width = width;
	}

	public void setWrapping(boolean wrapping) {
		this.wrapping = wrapping;
	}

	public void render(StringBuffer html) {
		String tag = layout == TextViewLayout.BLOCK || wrapping ? "div" : "span";
		html.append('<').append(tag).append(" class=\"").append(design).append('"');
		if (width != null) {
			html.append(" style=\"width:").append(escape(width)).append("px\"");
		}
		html.append('>');
		String content = escape(text);
		if (wrapping || design == TextViewDesign.MONOSPACE) {
			content = "<pre>" + content + "</pre>";
		}
		html.append(content).append("</").append(tag).append('>');
	}
}
