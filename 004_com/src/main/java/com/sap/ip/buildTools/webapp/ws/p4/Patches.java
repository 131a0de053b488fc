/*
 * Connects the generic patches view to this operation's workspace. The info depot, the master
 * lookup for a release and the context all come from octx's workspace context.
 */
package com.sap.ip.buildTools.webapp.ws.p4;

import com.sap.ip.buildTools.misc.Context;
import com.sap.ip.buildTools.misc.FileSystemMaster;
import com.sap.ip.buildTools.misc.InfoDepot;
import com.sap.ip.buildTools.misc.ReleaseName;
import com.sap.ip.buildTools.misc.Update;
import com.sap.ip.buildTools.webapp.OperationContext;

public class Patches extends com.sap.ip.buildTools.webapp.info.Patches
{
  public Patches(OperationContext ctx)
  {
    super(ctx);
  }
  
  public InfoDepot getInfoDepot()
  {
    return InfoDepot.get(getContext());
  }
  
  /**
   * Resolves masters through the workspace update, so the lookup matches Patch.handleDepot.
   */
  protected FileSystemMaster.Master getMaster(ReleaseName rn)
  {
    Update upd = octx.getWorkspaceContext().getUpdate();
    return upd.getMaster(rn);
  }
  
  public Context getContext()
  {
    return octx.getWorkspaceContext().getContext();
  }
}
