/*
 * Models a characteristic member that is a hierarchy node. It carries an optional node type,
 * answers true from isNode, reports the HierarchyNode member type, and passes itself to the
 * visitor in accept.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzMemberType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQueryModelVisitor;

/** Java model of QvHierarchyNodeMember */
public class SzHierarchyNodeMember extends SzCharacteristicMember {

  /**
   * Null unless given to the two-argument constructor or set later; nothing here checks it.
   */
  private SzNodeType nodeType;

  public SzHierarchyNodeMember(String name) {
    super(name);
  }

  public SzHierarchyNodeMember() {
    super();
  }

  /** Creates a hierarchy node characteristic member with the node type. */
  public SzHierarchyNodeMember(String name, SzNodeType nodeType) {
    super(name);
    this.nodeType = nodeType;
  }

  public void setNodeType(SzNodeType nodeType) {
    this.nodeType = nodeType;
  }

  public SzNodeType getNodeType() {
    return this.nodeType;
  }

  @Override
  public boolean isNode() {
    return true;
  }

  public SzMemberType getType() {
    return SzMemberType.HierarchyNode;
  }

  public void accept(ISzQueryModelVisitor visitor) {
    visitor.visit(this);
  }
}
