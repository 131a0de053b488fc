/*
 * Handler for server components: registers one ServerComponentFlavor and takes its subtype from
 * the manifest, so the flavor's subtype checks see the manifest's own value.
 */
package com.sap.ip.buildTools.comp.impl;

import com.sap.ip.buildTools.comp.ComponentFlavor;
import com.sap.ip.buildTools.comp.ComponentHandler;
import com.sap.ip.buildTools.comp.ComponentManifest;
import com.sap.ip.buildTools.comp.MessageHandler;

public class ServerComponentHandler extends HandlerSupport {

  private ComponentFlavor flavor;
  
  public ServerComponentHandler(ComponentManifest m) {
    super(m);
    // Unlike the other handlers here, the manifest's flavor list is not consulted.
    addFlavor( flavor = new ServerComponentFlavor(this));
  }
  
  public String getType() {
    return TYPE_SERVER_COMP;
  }

  public String getSubType() {
    return getManifest().getSubType();
  }

  public static class Factory extends ComponentHandler.Factory {
    public Factory() {
      super(TYPE_SERVER_COMP);
    }
    
    protected ComponentHandler createHandler(ComponentManifest m, MessageHandler msg) {
      return new ServerComponentHandler(m);
    }
  }
}
