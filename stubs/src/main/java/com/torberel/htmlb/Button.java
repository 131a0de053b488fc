/*
 * Stand-in for the HTML control library's Button (com.torberel.htmlb): a button that posts an
 * event of the page.
 */
package com.torberel.htmlb;

import com.torberel.htmlb.enums.ButtonDesign;
import com.torberel.htmlb.enums.EventTrigger;

public class Button extends Component {
	private String text;
	private String onClick;
	private String clientEvent;
	private boolean enabled = true;
	private ButtonDesign design = ButtonDesign.STANDARD;

	public Button(String id) {
		super(id);
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setOnClick(String onClick) {
		this.onClick = onClick;
	}

	/**
	 * This stub ignores the trigger and always runs the script on click; the library binds it to
	 * the given trigger.
	 */
	public void setClientEventExt(EventTrigger trigger, String script) {
		this.clientEvent = script;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void setJsObjectNeeded(boolean needed) {
	}

	public void setDesignExt(ButtonDesign design) {
		this.design = design;
	}

	public void render(StringBuffer html) {
		html.append("<button type=\"button\"").append(idAttribute()).append(" class=\"").append(design).append('"');
		if (!enabled) {
			html.append(" disabled=\"disabled\"");
		}
		String script = (clientEvent == null ? "" : clientEvent + ";") + (onClick == null ? "" : eventScript(onClick));
		if (script.length() > 0) {
			html.append(" onclick=\"").append(escape(script)).append('"');
		}
		html.append('>').append(escape(text)).append("</button>");
	}
}
