/*
 * Automatic fix that writes one attribute of a portal system and saves it. fix() asks the system
 * landscape service for the system's PCD id by its default alias and strips the PCD root from that
 * id. It looks up the result under the content root context and puts the attribute through the
 * system's attribute-set implementation. Only errors from the lookup onward are wrapped in a
 * PortalRuntimeException.
 */
package com.sap.ip.bi.supportdesk.checks.impl;

import com.sap.ip.bi.supportdesk.model.impl.AbstractAutomaticFix;
import com.sap.ip.bi.supportdesk.utils.PcdUtils;
import com.sap.portal.pcm.admin.IAdminBase;
import com.sap.portal.pcm.system.ISystem;
import com.sap.portal.pcm.system.ISystems;
import com.torberel.portal.pcd.gl.IPcdContext;
import com.torberel.portal.prt.runtime.PortalRuntime;
import com.torberel.portal.prt.runtime.PortalRuntimeException;

public class AutomaticPortalSystemValueFix extends AbstractAutomaticFix {

	private final String defaultAlias;
	private final String attributeName;
	private final String attributeValue;


	public AutomaticPortalSystemValueFix(String description, String defaultAlias,
	    String attributeName, String attributeValue) {

		super(description);

		this.defaultAlias = defaultAlias;
		this.attributeName = attributeName;
		this.attributeValue = attributeValue;
	}

	public void fix() {
		IPcdContext pcdContentRootContext =
		    (IPcdContext) PcdUtils.getPcdContentRootContext("com.sap.portal.pcm.Administration");
		ISystems systems =
		    (ISystems) PortalRuntime.getRuntimeResources().getService(
		        "com.sap.portal.ivs.systemlandscapeservice.systemsrv");
		// The id lookup and root stripping run outside the try block, so exceptions thrown here
		// reach the caller unwrapped.
		String pcdPath = systems.getSystemId(defaultAlias);
		// The lookup below is relative to the content root context, so the root part of the id is
		// removed first.
		pcdPath = PcdUtils.stripPcdRoot(pcdPath);

		try {
			IAdminBase adminBase = (IAdminBase) pcdContentRootContext.lookup(pcdPath);
			ISystem system =
			    (ISystem) adminBase.getImplementation("com.sap.portal.pcm.admin.IAttributeSet");
			system.putAttribute(attributeName, attributeValue);
			system.save();

		} catch (Exception e) {
			throw new PortalRuntimeException("Error during automatic fix of Portal system values.",
			    e);
		}
	}
}
