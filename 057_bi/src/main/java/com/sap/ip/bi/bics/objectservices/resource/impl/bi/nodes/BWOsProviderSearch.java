/*
 * Top-level provider node for the search view, reporting the search node type and master view; it
 * expects no root node on the initial call and throws on any attempt to add it to history.
 */
package com.sap.ip.bi.bics.objectservices.resource.impl.bi.nodes;

import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcProxy;
import com.sap.ip.bi.bics.objectservices.generic.OsMasterView;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeType;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeTypeTopLevel;
import com.sap.ip.bi.bics.objectservices.provider.IOsProviderNode;

public class BWOsProviderSearch extends com.sap.ip.bi.bics.objectservices.resource.impl.bi.nodes.BWOsProviderTopLevel implements IOsProviderNode {
   public BWOsProviderSearch(IApplicationBase application, IRfcProxy rfcProxy) {
      super(application, rfcProxy);
   }

   public OsNodeType getType() {
      return OsNodeTypeTopLevel.SYS_SEARCH_TOPLEVEL;
   }

   public OsMasterView getMasterView() {
      return OsMasterView.SEARCH;
   }

   protected boolean hasRootNodeWithInitialCall() {
      // False means the inherited logic does not expect a root node on the first call.
      return false;
   }

   public void addToHistory() {
      // Every call throws, so search nodes never enter history.
      throw new IllegalAccessError();
   }
}
