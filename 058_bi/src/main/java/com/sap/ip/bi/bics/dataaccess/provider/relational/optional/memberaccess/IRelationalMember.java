package com.sap.ip.bi.bics.dataaccess.provider.relational.optional.memberaccess;

import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;

/**
 * Interface for members, reperesented by their value and type.
 */
public interface IRelationalMember {

  /**
   * Get the value of this member as String for a certain presentation.
   * Note that there will not be multiple callbacks with the same Presentation.
   * May return null if this member has no value for this presentation
   *
   * @param presentation the presentation
   * @return the string representation
   */
  String getValue(Presentation presentation);

  /**
   * The name of this member as a String.
   *
   * @return String representation of name
   */
  String getName();

  /**
   * The type of this member as MemberType.
   *
   * @return MemberType
   */
  MemberType getType();
  
  //this is used as a combination of all things that make a member unique, don't expose via schema
  Object getObjectKey();
}
