/*
 * Defines the flavor by which a component is referenced as an Eclipse plugin, and the reference it
 * produces. canUse decides whether this flavor may point at a target flavor, and createReference
 * wraps the handler's manifest in a Reference holding the component name, an export flag and the
 * originating manifest.
 */
package com.sap.ip.buildTools.comp.impl;

import com.sap.ip.buildTools.comp.ComponentFlavor;
import com.sap.ip.buildTools.comp.ComponentHandler;
import com.sap.ip.buildTools.comp.ComponentManifest;
import com.sap.ip.buildTools.comp.ComponentReference;
import com.sap.ip.buildTools.comp.MessageHandler;
import com.sap.ip.buildTools.nwdi.NWDIMapper;

public class EclipseComponentFlavor extends FlavorSupport {

  public EclipseComponentFlavor(ComponentHandler h) {
    super(h);
  }

  @Override
  public String getName() {
    return ComponentFlavor.FLAVOR_ECLIPSE_COMPONENT;
  }

  @Override
  public boolean canUse(ComponentFlavor f, MessageHandler msg) {
    // Only a target named FLAVOR_ECLIPSE_COMPONENT with the plugin subtype is accepted; each
    // rejection is logged through msg before false is returned.
    if (f.getName().equals(ComponentFlavor.FLAVOR_ECLIPSE_COMPONENT)) {
      String comp = f.getSubType();
      if (comp != SUBTYPE_ECLIPSE_PLUGIN) {
        msg.Out("cannot refer to non-plugin sub type");
        return false;
      }
      return true;
    } else {
      msg.Out("cannot refer to non-eclipse component");
      return false;
    }
  }

  @Override
  protected ComponentReference createReference(ComponentFlavor f) {
    return new Reference(getManifest());
  }

  public static class Reference extends ComponentReference {
    
    protected boolean export;
    
    public Reference(Reference r) {
      this(r.getComponent(), r.getExport());
      setOrigin(r.getOrigin());
    }
    
    public Reference(ComponentManifest m) {
      this(m.getComponent(), false);
      setOrigin(m);
    }
    
    public Reference(String comp, boolean export) {
      super(comp);
      this.export = export;
    }
    
    public void setExport(boolean export) {
      this.export = export;
    }
    
    public boolean getExport() {
      return export;
    }
    
    /**
     * Derived from the component name by NWDIMapper.mapName, passing '~' as its character
     * argument.
     */
    public String getEclipsePluginId() {
      return NWDIMapper.mapName(getComponent(), '~');
    }
  }

}
