/*
 * Base for handlers: keeps the manifest and the flavors that subclass constructors register, keyed
 * by flavor name.
 */
package com.sap.ip.buildTools.comp.impl;

import com.sap.ip.buildTools.comp.ComponentConstants;
import com.sap.ip.buildTools.comp.ComponentFlavor;
import com.sap.ip.buildTools.comp.ComponentHandler;
import com.sap.ip.buildTools.comp.ComponentManifest;

import java.util.HashMap;
import java.util.Iterator;

public abstract class HandlerSupport 
  extends ComponentConstants 
  implements ComponentHandler 
{
  /**
   * A second flavor with the same name replaces the first; flavors() iterates in HashMap order,
   * which is unspecified.
   */
  protected HashMap flavors = new HashMap();
  protected ComponentManifest manifest;
  
  protected HandlerSupport(ComponentManifest m) {
    manifest = m;
  }
  
  public ComponentManifest getManifest() {
    return manifest;
  }

  protected void addFlavor(ComponentFlavor f)  {
    flavors.put(f.getName(), f);    
  }
  
  public ComponentFlavor getFlavor(String name) {
    return (ComponentFlavor)flavors.get(name);
  }
  
  public Iterator flavors() {
    return flavors.values().iterator();
  }
}
