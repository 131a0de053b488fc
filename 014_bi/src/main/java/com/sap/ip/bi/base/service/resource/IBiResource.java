/*
 * Declares a resource that exposes its location as a URL.
 */
package com.sap.ip.bi.base.service.resource;

import java.net.URL;

public interface IBiResource {

	public URL getURL();
	
}
