/*
 * Abstract base for top-level provider nodes. It stores the object services id in a field, exposes
 * that stored value as the node id, and always marks itself as an object services root node.
 */
package com.sap.ip.bi.bics.objectservices.resource.impl.bi.nodes;

import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcProxy;
import com.sap.ip.bi.bics.objectservices.provider.IOsProviderNode;

public abstract class BWOsProviderTopLevel extends com.sap.ip.bi.bics.objectservices.resource.impl.bi.nodes.BWOsProviderNode implements IOsProviderNode {
   /**
    * Starts as an empty string, so getId returns "" until setBWObjectServicesId stores another
    * value.
    */
   private String bwObjectServicesId = "";

   @Override
   protected final String getBWObjectServicesId() {
      return bwObjectServicesId;
   }

   @Override
   protected final void setBWObjectServicesId(String id) {
      bwObjectServicesId = id;
   }

   @Override
   protected boolean isBWObjectServicesRootNode() {
      return true;
   }

   /**
    * The node id is the stored object services id, so setting one changes the other.
    */
   public String getId() {
      return getBWObjectServicesId();
   }

   public BWOsProviderTopLevel(IApplicationBase application, IRfcProxy rfcProxy) {
      super(application, rfcProxy);
   }
}
