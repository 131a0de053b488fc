/*
 * Looks up the system landscape service, resolves every default alias to its PCD path and tries to
 * open that path with the existence aspect. Each alias whose lookup fails is recorded as a check
 * error, together with an automatic fix built from the alias and the path.
 */
package com.sap.ip.bi.supportdesk.checks.impl;

import com.sap.ip.bi.supportdesk.checks.AbstractExistenceCheck;
import com.sap.ip.bi.supportdesk.checks.CannotCheckException;
import com.sap.ip.bi.supportdesk.model.IAutomaticFix;
import com.sap.ip.bi.supportdesk.utils.PcdUtils;
import com.sap.portal.pcm.system.ISystems;
import com.torberel.portal.prt.runtime.PortalRuntime;
import com.torberel.portal.prt.runtime.PortalRuntimeException;

/**
 * Reports default system aliases whose system no longer exists in the PCD.
 */
public class DanglingAliasCheck extends AbstractExistenceCheck {

  public String getDescription() {
    return "Dangling Alias Check";
  }

  @Override
  @SuppressWarnings("deprecation")
  public void runCheck() throws CannotCheckException {

    ISystems iSystems =
        (ISystems) PortalRuntime.getRuntimeResources().getService("com.sap.portal.ivs.systemlandscapeservice.systemsrv");
    String[] defaultAliases = iSystems.getDefaultAliases();
    for (String alias : defaultAliases) {
      // The system id returned for the alias is used directly as the PCD path for the lookup, the
      // error text and the fix.
      String pcdPath = iSystems.getSystemId(alias);
      try {
        // The returned context is discarded; only whether this call throws matters.
        PcdUtils.getContext("com.sap.portal.pcd.gl.ExistenceAspect", pcdPath);
      } catch (PortalRuntimeException pre) {
        // the alias points to a PCD object that cannot be looked up
        IAutomaticFix fix =
            new AutomaticDanglingAliasFix("Fix Dangling Alias", alias, pcdPath);
        String error = "Dangling Alias: " + alias;
        String correction =
            "Remove the Dangling Alias " + alias
                + " from the Portal's SystemLandscape at " + pcdPath;
        addCheckError(error, correction, fix);
      }
    }
  }

}
