/*
 * Builds the handler for Eclipse components, registering one flavor object per flavor name the
 * manifest lists. A server-component entry gets a nested flavor that presents the component as a
 * server library, an eclipse-component entry gets an EclipseComponentFlavor, and other names are
 * skipped.
 */
package com.sap.ip.buildTools.comp.impl;

import com.sap.ip.buildTools.comp.ComponentFlavor;
import com.sap.ip.buildTools.comp.ComponentHandler;
import com.sap.ip.buildTools.comp.ComponentManifest;
import com.sap.ip.buildTools.comp.ComponentReference;
import com.sap.ip.buildTools.comp.MessageHandler;

import java.util.Iterator;

public class EclipseComponentHandler extends HandlerSupport {

  private String subtype;
  private ComponentFlavor eclipse;
  private ComponentFlavor server;
  
  public EclipseComponentHandler(ComponentManifest m) {
    super(m);
    subtype = m.getSubType();
    Iterator i = m.getFlavors();
    // Without this fallback, a manifest listing no flavors would give a handler with no flavors,
    // and FlavorSupport.getReferenceFlavor would find nothing to match.
    if (i.hasNext()) {
      while (i.hasNext()) {
        final String f = (String)i.next();
        if (f == ComponentFlavor.FLAVOR_SERVER_COMPONENT) {
          addFlavor(server = new ServerComponent());
        } else if (f == ComponentFlavor.FLAVOR_ECLIPSE_COMPONENT){
          addFlavor(eclipse = new EclipseComponentFlavor(this));
        }
      }
    } else {
      addFlavor(eclipse = new EclipseComponentFlavor(this));
    }
  }
  
  public String getType() {
    return TYPE_ECLIPSE_COMP;
  }

  public String getSubType() {
    return subtype;
  }

  public static class Factory extends ComponentHandler.Factory {
    public Factory() {
      super(TYPE_ECLIPSE_COMP, SUBTYPE_ECLIPSE_PLUGIN);
    }
    
    protected ComponentHandler createHandler(ComponentManifest m,  MessageHandler msg) {
      return new EclipseComponentHandler(m);
    }
  }
  
  private class ServerComponent extends ServerComponentFlavor {
    ServerComponent() {
      super(EclipseComponentHandler.this);
    }
    public String getSubType() {
      return SUBTYPE_SERVER_LIBRARY;
    }
    
    /**
     * Built by hand so the reference type comes from the fixed server-library subtype returned by
     * getSubType, not from the manifest's own subtype as the inherited createReference would use.
     */
    protected ComponentReference createReference(ComponentFlavor f) {
      final ComponentManifest m = getManifest();
      final ComponentReference r = new ServerComponentFlavor.Reference(
        m.getComponent(), 
        m.getProvider(), 
        getSubType()
      );
      r.setOrigin(m);
      return r;
    }
}
}
