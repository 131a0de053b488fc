/*
 * Automatic fix that removes one dangling alias. fix() gets the portal's system aliases context
 * and unbinds the alias name. Any failure is rethrown as a PortalRuntimeException whose message
 * names both the alias and the path it points to.
 */
package com.sap.ip.bi.supportdesk.checks.impl;

import com.sap.ip.bi.supportdesk.model.impl.AbstractAutomaticFix;
import com.sap.ip.bi.supportdesk.utils.PcdUtils;
import com.torberel.portal.pcd.gl.IPcdContext;
import com.torberel.portal.prt.runtime.PortalRuntimeException;

public class AutomaticDanglingAliasFix extends AbstractAutomaticFix {

	private final String danglingAlias;
	/**
	 * Used only in the error message; the unbind itself needs just the alias name.
	 */
	private final String pcdPath;

	public AutomaticDanglingAliasFix(String description, String danglingAlias, String pcdPath) {
		super(description);

		this.danglingAlias = danglingAlias;
		this.pcdPath = pcdPath;
	}

	public void fix() {
		try {
			IPcdContext ctx =
			    (IPcdContext) PcdUtils.getContext("com.sap.portal.pcd.gl.PersistencyAspect",
			        "pcd:com.sap.portal.system/aliases");

			ctx.unbind(danglingAlias);
		} catch (Exception e) {
			throw new PortalRuntimeException("Error while deleting dangling alias '" + danglingAlias
			    + "' pointing to '" + pcdPath + "'", e);
		}
	}

	/**
	 * Returns true unconditionally, whatever state the fix is in.
	 */
	public boolean isAlwaysEnabled() {
		return true;
	}
}
