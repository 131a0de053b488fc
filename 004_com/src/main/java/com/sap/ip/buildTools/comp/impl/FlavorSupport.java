/*
 * Shared base for flavors: holds the owning handler, reads type and subtype from its manifest, and
 * runs the checks before a reference is made. getReferenceFlavor offers the target handler's
 * flavors to the subclass's canUse; getReferenceFor checks the other way and then calls the
 * subclass's createReference.
 */
package com.sap.ip.buildTools.comp.impl;

import com.sap.ip.buildTools.comp.ComponentConstants;
import com.sap.ip.buildTools.comp.ComponentFlavor;
import com.sap.ip.buildTools.comp.ComponentHandler;
import com.sap.ip.buildTools.comp.ComponentManifest;
import com.sap.ip.buildTools.comp.ComponentReference;
import com.sap.ip.buildTools.comp.MessageHandler;

import java.util.Iterator;

public abstract class FlavorSupport extends ComponentConstants 
  implements ComponentFlavor 
{
  private ComponentHandler handler;
  
  public FlavorSupport(ComponentHandler h) {
    handler = h;
  }

  protected ComponentHandler getHandler() {
    return handler;
  }
  
  public ComponentFlavor getReferenceFlavor(
    ComponentManifest m,
    MessageHandler msg
  ) {
    // If the factory yields no handler, the search ends with null and nothing is logged here.
    final ComponentHandler dest = ComponentHandler.Factory.get(m, msg);
    if (dest == null) {
      return null;
    }
    // For handlers built on HandlerSupport the flavors come from a HashMap, so when several would
    // match, the winner depends on that map's iteration order.
    for (Iterator i = dest.flavors(); i.hasNext();) {
      final ComponentFlavor f = (ComponentFlavor)i.next();
      if (canUse(f, msg)) {
        return f;
      } else {
        msg.Out(
          "cannot refer to flavor " 
          + f.getName() 
          + " of " 
          + m
        );
      }
    }
    msg.Out("no matching flavor found");
    return null;
  }
  
  public boolean canUse(ComponentManifest m, MessageHandler msg) {
    return getReferenceFlavor(m, msg) != null;
  }
  
  public abstract boolean canUse(ComponentFlavor f, MessageHandler msg);
  
  protected abstract ComponentReference createReference(ComponentFlavor f);

  public ComponentManifest getManifest() {
    return getHandler().getManifest();
  }
  
  public String getType() {
    return getManifest().getType();
  }

  public String getSubType() {
    return getManifest().getSubType();
  }

  public ComponentReference getReferenceFor(
    ComponentFlavor f, 
    MessageHandler msg
  ) {
    // Here this flavor is the target: f is asked whether it may refer to this, and the reference
    // built describes this flavor's manifest.
    if (!f.canUse(this, msg)) {
      msg.Out(
        "cannot be used by flavor " 
        + f.getName() 
        + " of " 
        + f.getType()
      );
      return null;
    }
    return createReference(f);
  }
}
