/*
 * Enumerates graphics types, each carrying a description string; Flash's description is
 * FlashIsland, not its constant name.
 */
package com.sap.ip.bi.alv.configuration.api;

public enum AlvGraphicsType
{
  IGS("IGS"),
  Flash("FlashIsland");
  
  private final String description;
  
  private AlvGraphicsType( final String description ){
    this.description = description;
  }
  
  public String getDescription(){
    return description;
  }
}
