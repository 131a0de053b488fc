package com.sap.ip.bi.bics.dataaccess.consumer.selector;

import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.base.application.base.SemanticValueType;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.INode;

/**
 * Object reference to a member of the characteristic
 */

public interface ICharacteristicMember extends IObject, IInfoObjectMember, IContext
{
  /**
   * Hierarchy node of a characteristic
   */
  public static final MemberType TYPE_HIERARCHY_NODE = MemberType.HIERARCHY_NODE;


  /**
   * Type of member. Either a member or a hierarchy node
   * 
   * @return the type of the member
   */
  MemberType getType();

  /**
   * Sub type of the member
   * 
   * @return the sub type
   */
  SemanticValueType getSubType();

  /**
   * @return true if a subtype exists.
   */
  boolean hasSubType();

  /**
   * The characteristic this member belongs to.
   * 
   * @return the characteristic
   */
  ICharacteristic getCharacteristic();

  /**
   *  Returns the node of a hierarchy (if any exists)
   * @return the hierarchy node
   */
  INode getNode();

  /**
   * This narrows the return type of IInfoObjectMember.getPermaObject to ICharacteristicMember, so
   * callers need no cast. retrievePermaObject below is deprecated in favour of this method.
   */
  ICharacteristicMember getPermaObject();

  /**
   * @deprecated use getPermaObject
   * @return the perma object
   */
  @Deprecated
  ICharacteristicMember retrievePermaObject();

  /**
   * @return  internal id of this member
  */
  int getInternalId();

  
}
