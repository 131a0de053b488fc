/*
 * Handler for global components: registers a server or Eclipse flavor for each matching flavor
 * name in the manifest, ignoring other names. When the manifest has the global-library subtype,
 * the server flavor reports the primary-library subtype for flavor checks but refuses to build
 * references.
 */
package com.sap.ip.buildTools.comp.impl;

import com.sap.ip.buildTools.comp.ComponentFlavor;
import com.sap.ip.buildTools.comp.ComponentHandler;
import com.sap.ip.buildTools.comp.ComponentManifest;
import com.sap.ip.buildTools.comp.ComponentReference;
import com.sap.ip.buildTools.comp.MessageHandler;

import java.util.Iterator;

public class GlobalHandler extends HandlerSupport {
  public static final String LIBRARY = "_library";
  public static final String EAR = "_ear";
  
  private ComponentFlavor eclipse;
  private ComponentFlavor server;
  
  public GlobalHandler(ComponentManifest m) {
    super(m);
    Iterator i = m.getFlavors();
    while(i.hasNext()) {
      final String f = (String)i.next();
      if (f == ComponentFlavor.FLAVOR_SERVER_COMPONENT) {
        addFlavor(server = new ServerComponent());
      } else if (f == ComponentFlavor.FLAVOR_ECLIPSE_COMPONENT) {
        addFlavor(eclipse = new EclipseComponent());
      }
    }
  }
  
  public String getType() {
    return TYPE_GLOBAL_COMP;
  }

  public String getSubType() {
    return getManifest().getSubType();
  }

  
  public static class Factory extends ComponentHandler.Factory {
    
    public Factory() {
      super(TYPE_GLOBAL_COMP);
    }
    
    protected ComponentHandler createHandler(
      ComponentManifest m, 
      MessageHandler msg
    ) {
      return new GlobalHandler(m);
    }
  }
  
  private class ServerComponent extends ServerComponentFlavor {
    ServerComponent() {
      super(GlobalHandler.this);
    }
    
    protected boolean isGlobal() {
      // Reads the manifest's subtype through the superclass, because this class's own getSubType
      // replaces that value in the global case.
      return super.getSubType() == SUBTYPE_GLOBAL_GLOB_LIBRARY;
    }
    
    public String getSubType() {
      return isGlobal() ? 
         SUBTYPE_SERVER_PRIM_LIBRARY : super.getSubType();
    }
    
    protected ComponentReference createReference(ComponentFlavor f) {
      // Returning null here makes FlavorSupport.getReferenceFor return null even after the canUse
      // check passed.
      return isGlobal() ? null : super.createReference(f);
    }
  }
  
  private class EclipseComponent extends EclipseComponentFlavor {
    EclipseComponent() {
      super(GlobalHandler.this);
    }
    /**
     * Fixed to the plugin subtype whatever the manifest says, so EclipseComponentFlavor.canUse
     * accepts it as a target.
     */
    public String getSubType() {
      return SUBTYPE_ECLIPSE_PLUGIN;
    }
  }

}
