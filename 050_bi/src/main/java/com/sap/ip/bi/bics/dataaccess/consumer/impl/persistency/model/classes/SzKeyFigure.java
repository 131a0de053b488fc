/*
 * Models a key figure as a named info object; SzInfoObject.getKeyFigure builds instances through
 * the name constructor and reuses them by name from a shared static list.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzKeyFigure;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQueryModelVisitor;

/** Java model of QvKeyFigure. */
public class SzKeyFigure extends SzInfoObject implements ISzKeyFigure {
  public SzKeyFigure(String name) {
    super(name);
  }

  public SzKeyFigure() {
    super();
  }

  public void accept(ISzQueryModelVisitor visitor) {
    visitor.visit(this);
  }
}
