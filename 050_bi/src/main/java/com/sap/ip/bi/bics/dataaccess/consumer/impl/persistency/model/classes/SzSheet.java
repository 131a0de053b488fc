/*
 * Sheet component of the model: a component carrying a uid that reports the fixed component number
 * 6 and hands itself to the visitor.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.annotations.NoContent;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQueryModelVisitor;

public class SzSheet extends SzAbstractComponent {
  /**
   * The same value for every sheet, returned by getComponentNo.
   */
  @NoContent
  private static final int COMPONENT_NO = 6;

  /**
   * Constructor
   * 
   * @param uid uid
   */
  SzSheet(final String uid) {
    super(uid);
  }

  @Override
  public int getComponentNo() {
    return COMPONENT_NO;
  }

  @Override
  public void accept(final ISzQueryModelVisitor visitor) {
    visitor.visit(this);
  }

}
