package com.sap.ip.bi.bics.dataaccess.consumer.designtime.model;

/**
 * Represents an attribute member in the design time object hierarchy.
 */
public interface IDtAttributeMember extends IDtInfoObjectMember
{
  /**
   * Accesses the attribute associated with this attribute member.
   * 
   * @return the attribute this member is of.
   */
  public IDtAttribute getInfoObject();
}
