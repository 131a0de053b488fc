/*
 * Presentation type for selections that adds only visitor support, passing itself to the visitor's
 * overload for this class.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQueryModelVisitor;

public class SzSelectionPresentation extends SzAbstractPresentationType {

  @Override
  public void accept(final ISzQueryModelVisitor visitor) {
    visitor.visit(this);
  }

}
