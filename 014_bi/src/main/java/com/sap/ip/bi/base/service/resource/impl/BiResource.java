/*
 * Holds a single URL, set at construction and returned as-is by getURL.
 */
package com.sap.ip.bi.base.service.resource.impl;

import com.sap.ip.bi.base.service.resource.IBiResource;

import java.net.URL;

public class BiResource implements IBiResource {

	private final URL myUrl;

	public BiResource(URL url) {
		myUrl = url;
	}
	
	@Override
	public URL getURL() {
		return myUrl;
	}
}
