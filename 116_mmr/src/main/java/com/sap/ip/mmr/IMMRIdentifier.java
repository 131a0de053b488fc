/*
 * Gives read and write access to an instance's id string and its qualified name.
 */
package com.sap.ip.mmr;

/**
 * MMR identifier
 */
public interface IMMRIdentifier {
  public String getMmrId();
  public void setMmrId(String anIdentifier);

  /**
   * The qualified name is held as an array of name parts, not one string.
   */
  public String[] getMmrQualifiedName();
  public void setMmrQualifiedName(String[] aQualifiedName);  
}
