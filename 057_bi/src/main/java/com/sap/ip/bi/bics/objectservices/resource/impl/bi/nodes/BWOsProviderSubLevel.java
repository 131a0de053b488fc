/*
 * Abstract base for provider nodes below the top level. The object services id of such a node is
 * just its own getId result, and it never acts as an object services root node.
 */
package com.sap.ip.bi.bics.objectservices.resource.impl.bi.nodes;

import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcProxy;
import com.sap.ip.bi.bics.objectservices.provider.IOsProviderNode;

public abstract class BWOsProviderSubLevel extends BWOsProviderNode implements IOsProviderNode {

   @Override
   protected final String getBWObjectServicesId() {
      // The id comes from the subclass's getId, so it cannot drift from the node id.
      return getId();
   }

   @Override
   protected final void setBWObjectServicesId(String id) {
      // not used for sublevels
      throw new UnsupportedOperationException();
   }
   
   public BWOsProviderSubLevel(IApplicationBase application, IRfcProxy rfcProxy) {
      super(application, rfcProxy);
   }

   @Override
   protected boolean isBWObjectServicesRootNode() {
      // Sublevel nodes are never treated as object services root nodes.
      return false;
   }
}
