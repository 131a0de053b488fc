/*
 * Stand-in for the HTML control library's document (com.torberel.htmlb): the HTML page with its
 * head resources around the form.
 */
package com.torberel.htmlb;

import com.torberel.htmlb.enums.ResourceType;

public class Document {
	private final StringBuffer head = new StringBuffer();

	public void addHeadResourceExt(ResourceType type, String name, String url) {
		if (type == ResourceType.JAVASCRIPT) {
			head.append("<script type=\"text/javascript\" src=\"").append(Component.escape(url)).append("\"></script>");
		}
	}

	public String render(String title, Form form) {
		StringBuffer html = new StringBuffer("<html><head><title>").append(Component.escape(title)).append("</title>");
		html.append("<script type=\"text/javascript\">function htmlbSubmit(e,s,p){var f=document.forms[0];f.htmlbevent.value=e;"
			+ "f.htmlbsource.value=s;if(p){var i=document.createElement('input');i.type='hidden';i.name=p.split('=')[0];"
			+ "i.value=p.split('=')[1];f.appendChild(i);}f.submit();}</script>");
		html.append(head).append("</head><body>");
		form.render(html);
		return html.append("</body></html>").toString();
	}
}
