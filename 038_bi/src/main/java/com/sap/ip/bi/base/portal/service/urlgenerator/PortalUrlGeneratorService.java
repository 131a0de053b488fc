/*
 * Installs itself as the shared url generator through setInstance from DefaultUrlGeneratorService
 * and replaces the default URL with a fixed portal launcher path. release sets the shared instance
 * back to null.
 */
package com.sap.ip.bi.base.portal.service.urlgenerator;

import com.sap.ip.bi.base.service.urlgenerator.impl.DefaultUrlGeneratorService;

/**
 * Url generator of the portal: web applications are launched through the portal iView.
 */
public final class PortalUrlGeneratorService extends DefaultUrlGeneratorService {

	/**
	 * getDefaultUrl returns this unchanged.
	 */
	private static final String PORTAL_LAUNCHER_URL_PREFIX = "/irj/servlet/prt/portal/prtroot/pcd!3aportal_content!2fcom.sap.pct!2fplatform_add_ons!2fcom.sap.ip.bi!2fiViews!2fcom.sap.ip.bi.bex";

	/**
	 * Private, so init is the only way to create one; each call to init creates and installs a new
	 * instance.
	 */
	private PortalUrlGeneratorService() {
	}

	public static void init() {
		setInstance(new PortalUrlGeneratorService());
	}

	public static void release() {
		setInstance(null);
	}

	protected String getDefaultUrl() {
		return PORTAL_LAUNCHER_URL_PREFIX;
	}
}
