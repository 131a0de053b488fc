package com.sap.ip.bi.bics.dataaccess.provider.relational.optional.memberaccess;

import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;

/**
 * Interface for members generated on demand.
 */
public interface IRelationalLiteralMember extends IRelationalMember {

  /**
   * Set the value for the given Presentation.
   *
   * @param presentation
   * @param value
   */
  void setValue(Presentation presentation, String value);

  /**
   * The presentation of this literal; values are set per presentation through setValue.
   */
  Presentation getPresentation();
}
