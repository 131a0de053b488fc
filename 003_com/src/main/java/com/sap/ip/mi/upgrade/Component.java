/*
 * Defines a closed set of named component constants. The constructor is private, so the nine
 * constants declared here are the only instances, and identity comparison is enough to tell them
 * apart.
 */
package com.sap.ip.mi.upgrade;

public final class Component {
  
  public static final Component CONFIGURATION = new Component("CONFIGURATION");
  public static final Component TRACE = new Component("TRACE");
  
  public static final Component PERSISTENCE = new Component("PERSISTENCE");
  public static final Component SMARTSYNC = new Component("SMARTSYNC");
  public static final Component GENERIC_SYNC = new Component("GENERICSYNC");
  
  public static final Component DEPLOYMENT = new Component("DEPLOYMENT");
  public static final Component REGISTRY = new Component("REGISTRY");
  public static final Component AGENT_FRAMEWORK = new Component("AGENTFRAMEWORK");
  public static final Component PIOS_FRAMEWORK = new Component("PIOSFRAMEWORK");
  
  
  /**
   * Callers use this string as the key, not the field name, so GENERIC_SYNC is keyed as
   * "GENERICSYNC".
   */
  private final String name;
  
  private Component(String name) {
    this.name = name;
  }
  
  public String getComponentName() {
    return name;
  }
  
  public String toString() {
    return getComponentName();
  }  
}
