package com.sap.ip.bi.bics.dataaccess.consumer.designtime.model;

import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;

/**
 * Represents a literal in the design time object hierarchy.
 */
public interface IDtLiteralMember extends IDtInfoObjectMember
{
  /**
   * Sets the literal member with a fixed presentation.
   * 
   * @param presentation - the presentation for this literal.
   * @param value - the value of the given presentation.
   */
  public void setValue(Presentation presentation, String value);

   /**
    * Get the set presentation.
    * 
    * @return - the presentation of this literal.
    */
  public Presentation getPresentation();
}
