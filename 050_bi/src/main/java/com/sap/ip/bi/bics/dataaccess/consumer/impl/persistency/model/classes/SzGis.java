package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.annotations.ReferenceElement;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzGisType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQueryModelVisitor;

/** Java model of SzGis */
public class SzGis extends QueryModelObject {

  /**
   * No constructor sets defaults, so type and attribute are null until set.
   */
  private SzGisType type;

  @ReferenceElement private SzAttribute attribute;

  /** Sets the Gis type. */
  public void setType(SzGisType type) {
    this.type = type;
  }

  /** @return The Gis type */
  public SzGisType getType() {
    return type;
  }

  /** Sets the reference to the attribute. */
  public void setAttribute(SzAttribute attribute) {
    this.attribute = attribute;
  }

  /** @return The reference to the attribute. */
  public SzAttribute getAttribute() {
    return attribute;
  }

  public void accept(ISzQueryModelVisitor visitor) {
    visitor.visit(this);
  }
}
