/*
 * Top-level provider node for the workspaces view; it reports the workspaces node type and master
 * view, expects no root node on the initial call, and throws whenever history is requested.
 */
package com.sap.ip.bi.bics.objectservices.resource.impl.bi.nodes;

import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcProxy;
import com.sap.ip.bi.bics.objectservices.generic.OsMasterView;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeType;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeTypeTopLevel;
import com.sap.ip.bi.bics.objectservices.provider.IOsProviderNode;

public class BWOsProviderWorkspaces extends BWOsProviderTopLevel implements IOsProviderNode {

   public BWOsProviderWorkspaces(IApplicationBase application, IRfcProxy rfcProxy) {
      super(application, rfcProxy);
   }

   public OsNodeType getType() {
      return OsNodeTypeTopLevel.SYS_WORKSPACES_TOPLEVEL;
   }

   public OsMasterView getMasterView() {
      return OsMasterView.WORKSPACES;
   }

   protected boolean hasRootNodeWithInitialCall() {
      // False means the inherited logic does not expect a root node on the first call.
      return false;
   }

   public void addToHistory() {
      // Every call throws, so workspace nodes are never added to history.
      throw new IllegalAccessError(); 
   }
}
