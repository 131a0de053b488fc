/*
 * Stand-in for the portal's PageProcessorComponent (com.torberel.portal.htmlb.page): a portal
 * component whose current DynPage answers each request; its HTML is written to the response. The
 * form it answered goes with the next request to the page current then.
 */
package com.torberel.portal.htmlb.page;

import com.torberel.htmlb.Form;
import com.torberel.htmlb.page.DynPage;
import com.torberel.htmlb.page.PageException;
import com.torberel.portal.prt.component.AbstractPortalComponent;
import com.torberel.portal.prt.component.IPortalComponentRequest;
import com.torberel.portal.prt.component.IPortalComponentResponse;
import com.torberel.portal.prt.pom.IEvent;
import com.torberel.portal.prt.runtime.PortalRuntimeException;

public abstract class PageProcessorComponent extends AbstractPortalComponent {
	private Form form;

	public abstract DynPage getPage();

	protected void doOnNodeReady(IPortalComponentRequest request, IEvent event) {
	}

	protected void doContent(final IPortalComponentRequest request, IPortalComponentResponse response) {
		doOnNodeReady(request, null);
		try {
			getPage().receive(request, request::getParameter, form);
			// the event may have set another page
			DynPage page = getPage();
			response.write(page.send(request));
			form = page.getForm();
		} catch (PageException e) {
			throw new PortalRuntimeException(e.getMessage(), e);
		}
	}
}
