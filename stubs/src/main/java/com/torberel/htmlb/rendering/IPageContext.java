/*
 * Stand-in for the HTML control library's IPageContext (com.torberel.htmlb.rendering): the request
 * a page answers, its document and the HTML written so far.
 */
package com.torberel.htmlb.rendering;

import com.torberel.htmlb.Component;
import com.torberel.htmlb.Document;

public interface IPageContext {
	Object getRequest();

	Document getDocument();

	/** The control of the page's last form with this id, holding the value posted for it. */
	Component getComponentForId(String id);

	/** Where the controls write their HTML. */
	StringBuffer getHtml();
}
