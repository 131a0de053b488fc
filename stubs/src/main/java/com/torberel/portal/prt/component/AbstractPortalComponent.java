/*
 * Stand-in for the portal runtime's AbstractPortalComponent (com.torberel.portal.prt.component): the
 * runtime calls service for a request, which hands it to doContent.
 */
package com.torberel.portal.prt.component;

public abstract class AbstractPortalComponent {
	public void service(IPortalComponentRequest request, IPortalComponentResponse response) {
		doContent(request, response);
	}

	protected void doContent(IPortalComponentRequest request, IPortalComponentResponse response) {
	}
}
