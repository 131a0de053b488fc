/*
 * Top-level provider node for the roles view. It reports the roles node type and master view, asks
 * for a root node on the initial call, and rejects history entries. Its node lookup hands the
 * inherited fetch an empty expand id whatever the caller passes.
 */
package com.sap.ip.bi.bics.objectservices.resource.impl.bi.nodes;

import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcProxy;
import com.sap.ip.bi.bics.objectservices.generic.OsMasterDisplayMode;
import com.sap.ip.bi.bics.objectservices.generic.OsMasterView;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeType;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeTypeTopLevel;
import com.sap.ip.bi.bics.objectservices.provider.IOsProviderNode;
import com.sap.ip.bi.bics.objectservices.resource.impl.bi.nodes.rfc.IOsMasterNodeStructure;

import java.util.List;

public class BWOsProviderRoles extends com.sap.ip.bi.bics.objectservices.resource.impl.bi.nodes.BWOsProviderTopLevel implements IOsProviderNode {
   public BWOsProviderRoles(IApplicationBase application, IRfcProxy rfcProxy) {
      super(application, rfcProxy);
   }

   public OsNodeType getType() {
      return OsNodeTypeTopLevel.SYS_ROLES_TOPLEVEL;
   }

   public OsMasterView getMasterView() {
      return OsMasterView.ROLES;
   }

   /**
    * Returning true makes the inherited logic expect a root node on the first call, unlike the
    * search and workspaces nodes.
    */
   protected boolean hasRootNodeWithInitialCall() {
      return true;
   }

   public void addToHistory() {
      // Every call throws, so a roles node can never be recorded in history.
      throw new IllegalAccessError();
   }

   protected List<IOsMasterNodeStructure> getNodes(OsNodeType objectType, OsMasterView objectView, OsMasterDisplayMode displayMode, String expandNodeId) {
      // The caller's expandNodeId is dropped and an empty string is passed instead, so every
      // request is handled as the same request.
      return super.getNodes(objectType, objectView, displayMode, "");
   }
}
