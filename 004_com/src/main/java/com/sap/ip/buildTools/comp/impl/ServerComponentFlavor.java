/*
 * Server-component flavor, its reference type and the tables that normalize subtype names. canUse
 * applies rules on which server subtype may refer to which, and createReference turns the manifest
 * into a Reference whose type passed through mapType and which renders as an XML reference
 * element.
 */
package com.sap.ip.buildTools.comp.impl;

import com.sap.ip.buildTools.comp.ComponentFlavor;
import com.sap.ip.buildTools.comp.ComponentHandler;
import com.sap.ip.buildTools.comp.ComponentManifest;
import com.sap.ip.buildTools.comp.ComponentReference;
import com.sap.ip.buildTools.comp.MessageHandler;

import java.util.HashMap;

public class ServerComponentFlavor extends FlavorSupport {

  public ServerComponentFlavor(ComponentHandler h) {
    super(h);
  }

  public String getName() {
    return ComponentFlavor.FLAVOR_SERVER_COMPONENT;
  }

  public boolean canUse(ComponentFlavor f, MessageHandler msg) {
    // This flavor's subtype is the referrer's and comp is the target's. Equal subtypes are
    // accepted at once; a primary referrer may not point at a non-primary target; an interface may
    // point only at its own subtype; a primary library may point only at an interface; any other
    // pair is accepted.
    final String subtype = getSubType();
    if (f.getName().equals(ComponentFlavor.FLAVOR_SERVER_COMPONENT)) {
      String comp = f.getSubType();
      msg.Out("comparing "+subtype+" with subtype " + comp);
      if (subtype == comp) {
        return true;
      } else if (
            subtype.startsWith(SUBTYPE_SERVER_PRIM_SUFFIX)
        &&  !comp.startsWith(SUBTYPE_SERVER_PRIM_SUFFIX) 
      )
      {
        msg.Out("Primary components cannot refer to non-primary components");
        return false;
      } else if (subtype == SUBTYPE_SERVER_PRIM_INTERFACE) {
        msg.Out("interfaces can only refer to interfaces");
        return false;
      } else if (subtype == SUBTYPE_SERVER_PRIM_LIBRARY) {
        if (!comp.equals(SUBTYPE_SERVER_PRIM_INTERFACE)) {
          msg.Out("primary libraries cannot refer to services");
          return false;
        }
      }
      return true;
    } else {
      msg.Out(f.getName() + " does not match " +
              ComponentFlavor.FLAVOR_SERVER_COMPONENT);        
      return false;
    }
  }

  protected ComponentReference createReference(ComponentFlavor f) {
    return new Reference(getManifest());
  }

  public static class Reference extends ComponentReference {
    
    protected String type;
    protected String provider;
    protected String strength;
    
    public Reference(Reference r) {
      this(r.getComponent(), r.getProvider(), r.getType());
      setStrength(r.getStrength());
      setOrigin(r.getOrigin());
    }
    
    public Reference(ComponentManifest m) {
      this(m.getComponent(), m.getProvider(), m.getSubType());
      setOrigin(m);
    }
    
    public Reference(
      String comp, 
      String provider, 
      String type
    ) {
      super(comp);
      // The copy constructor passes an already mapped type such as "library", which mapType
      // returns unchanged because it is a value of typemap.
      this.type = mapType(type);
      this.provider = provider;
    }
    
    public void setStrength(String strength) {
      this.strength = strength;
    }
    
    public String getType() {
      return type;
    }

    public String getProvider() {
      return provider;
    }
    
    public String getStrength() {
      // An unset strength reads as "strong", so getXML and the copy constructor never see null.
      return strength == null ? "strong" : strength;
    }
    
    public String getXML() {
      // For example component c from provider p with type library renders as <reference
      // type="library" strength="strong" provider-name="p">c</reference>.
      return 
        "<reference" 
        + " type=\"" + getType() + "\""
        + " strength=\"" + getStrength() + "\""
        + " provider-name=\"" + getProvider() + "\""
        + ">"
        + getComponent()
        + "</reference>";
    }
  }

  public static String mapType(String t) {
    // Values already normalized come back unchanged; other names are looked up as keys, so
    // "SDAJavaLib" yields "library", and a name that is neither key nor value yields null.
    if (!typemap.containsValue(t)){
      return (String)typemap.get(t);
    } else {
      return t;
    }
  }
  
  public static boolean checkType(String t) {
    return typemap.containsValue(t);
  }
  
  private static HashMap typemap = new HashMap();
  static {
    typemap.put("SDAPrimaryLib", "library");
    typemap.put("SDAJavaLib", "library");
    typemap.put("SDAPrimaryInterface", "interface");
    typemap.put("SDAPrimaryService", "service");
    
    typemap.put(SUBTYPE_SERVER_PRIM_LIBRARY, "library");
    typemap.put(SUBTYPE_SERVER_LIBRARY, "library");
    typemap.put(SUBTYPE_SERVER_PRIM_SERVICE, "service");
    typemap.put(SUBTYPE_SERVER_PRIM_INTERFACE, "interface");
  }
  
  private static HashMap subtypemap = new HashMap();
  static {
    subtypemap.put("SDAPrimaryLib", SUBTYPE_SERVER_PRIM_LIBRARY);
    subtypemap.put("SDAJavaLib", SUBTYPE_SERVER_LIBRARY);
    subtypemap.put("SDAPrimaryService", SUBTYPE_SERVER_PRIM_SERVICE);
    subtypemap.put("SDAPrimaryInterface", SUBTYPE_SERVER_PRIM_INTERFACE);
  }
  
  public static String mapSubType(String t) {
  
    // Same scheme as mapType: "SDAPrimaryLib" yields SUBTYPE_SERVER_PRIM_LIBRARY, a SUBTYPE_
    // constant comes back as is, and an unknown name yields null.
    if (!subtypemap.containsValue(t)){
      return (String)subtypemap.get(t);
    } else {
      return t;
    }
  }
  
}
