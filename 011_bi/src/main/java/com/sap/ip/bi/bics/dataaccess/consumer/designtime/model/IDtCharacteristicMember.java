package com.sap.ip.bi.bics.dataaccess.consumer.designtime.model;

import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.hierarchy.IDtNode;

/**
 * Represents a characteristic member in the design time object hierarchy.
 */
public interface IDtCharacteristicMember extends IDtInfoObjectMember
{
  /**
   * Accesses the characteristic this member is a member of.
   * 
   * @return the characteristic this member is a member of.
   */
  public IDtCharacteristic getInfoObject();

  /**
   * Accesses the attribute member for this characteristic member.
   * 
   * @param attribute - The attribute to access the member for.
   * @return the attribute member for this characteristic member.
   */
  public IDtAttributeMember getAttributeMember(IDtAttribute attribute);

  /**
   * Accesses the hierarchy node assigned to this characteristic member.
   * 
   * @return the hierarchy node assigned to this characteristic member.
   */
  public IDtNode getNode();
}
