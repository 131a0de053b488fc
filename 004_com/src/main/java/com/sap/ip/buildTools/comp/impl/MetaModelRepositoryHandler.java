/*
 * Handler for meta-model repository components, registering a server or Eclipse flavor for each
 * matching flavor name in the manifest and ignoring other names. Its server flavor presents the
 * server-library subtype and points references at a library component named after the manifest's
 * component, while its Eclipse flavor is fixed to the plugin subtype.
 */
package com.sap.ip.buildTools.comp.impl;

import com.sap.ip.buildTools.comp.ComponentFlavor;
import com.sap.ip.buildTools.comp.ComponentHandler;
import com.sap.ip.buildTools.comp.ComponentManifest;
import com.sap.ip.buildTools.comp.ComponentReference;
import com.sap.ip.buildTools.comp.MessageHandler;

import java.util.Iterator;

public class MetaModelRepositoryHandler extends HandlerSupport {
  public static final String LIBRARY = "_library";
  public static final String EAR = "_ear";
  
  private ComponentFlavor eclipse;
  private ComponentFlavor server;
  
  public MetaModelRepositoryHandler(ComponentManifest m) {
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
    return TYPE_MMR_COMP;
  }

  public String getSubType() {
    return getManifest().getSubType();
  }

  
  public static class Factory extends ComponentHandler.Factory {
    
    public Factory() {
      super(TYPE_MMR_COMP);
    }
    
    protected ComponentHandler createHandler(
      ComponentManifest m, 
      MessageHandler msg
    ) {
      return new MetaModelRepositoryHandler(m);
    }
  }
  
  private class ServerComponent extends ServerComponentFlavor {
    ServerComponent() {
      super(MetaModelRepositoryHandler.this);
    }
    
    public String getSubType() {
      return SUBTYPE_SERVER_LIBRARY;
    }
    
    protected ComponentReference createReference(ComponentFlavor f) {
      final ComponentManifest m = getManifest();
      String comp = m.getComponent();
      // Appends the suffix only when absent: component "repo" becomes "repo_library", while
      // "repo_library" stays as is, so the suffix is never doubled.
      if (!comp.endsWith(LIBRARY)) {
        comp = comp + LIBRARY;
      }
      // The type comes from getSubType, the server-library subtype, not from the manifest's
      // subtype.
      final ComponentReference r = new ServerComponentFlavor.Reference(
        comp, m.getProvider(), getSubType()
      );
      r.setOrigin(m);
      return r;
    }
  }
  
  private class EclipseComponent extends EclipseComponentFlavor {
    EclipseComponent() {
      super(MetaModelRepositoryHandler.this);
    }
    public String getSubType() {
      return SUBTYPE_ECLIPSE_PLUGIN;
    }
  }

}
