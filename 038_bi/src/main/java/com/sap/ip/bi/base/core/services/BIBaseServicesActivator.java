/*
 * Static entry point: init hands a new Activator to BundleRegistrationFactory, which registers it
 * together with its core part. Nothing guards against repeated calls, so each call passes a fresh
 * Activator.
 */
package com.sap.ip.bi.base.core.services;

import com.sap.ip.bi.base.factory.BundleRegistrationFactory;
import com.sap.ip.bi.bundle.base.portal.Activator;

/**
 * Activates the BI base services of the portal: registers the portal base bundle and its core
 * part once the portal services they use are set up.
 */
public final class BIBaseServicesActivator {

	private BIBaseServicesActivator() {
	}

	public static void init() {
		BundleRegistrationFactory.registerBundleWithCorePart(new Activator());
	}
}
