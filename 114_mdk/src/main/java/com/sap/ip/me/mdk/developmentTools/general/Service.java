/*
 * Holds a portal service's or shared component's name, short description, jar file list and
 * component flag. Only the constructors assign these fields, and the getters read them.
 */
package com.sap.ip.me.mdk.developmentTools.general;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Simple data object representing a service or a shared component installed on the portal.
 * Used by {@link com.sap.ip.me.mdk.developmentTools.general.api.IPortalAPI}.
 *
 */
public class Service {
  private String name;
  private String shortDescription;
  private List jarFiles;
  private boolean isAComponent;

  public Service(String name, String shortDescription, List jarFiles, boolean isAComponent) {
    this.name = name;
    this.shortDescription = shortDescription;
    this.jarFiles = jarFiles;
    this.isAComponent = isAComponent;
  }

  public Service(String name, String shortDescription, boolean isAComponent) {
    // The three-argument form starts with a new empty, modifiable list rather than null.
    this.jarFiles = new ArrayList();
    this.isAComponent = isAComponent;
    this.name = name;
    this.shortDescription = shortDescription;
  }

  public String getName() {
    return this.name;
  }

  public String getShortDescription() {
    return this.shortDescription;
  }

  public List getJarFiles() {
    // The four-argument constructor may store null; callers then get an immutable empty list.
    // Otherwise they get the stored list itself, so changes to it are shared.
    if (this.jarFiles == null) {
      return Collections.EMPTY_LIST;
    }
    return this.jarFiles;
  }

  public boolean isAComponent() {
    return isAComponent;
  }
}
