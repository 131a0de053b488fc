package com.sap.ip.bi.bics.dataaccess.provider.relational.optional.hierarchy;

import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.memberaccess.IRelationalMember;

import java.util.List;

/**
 * Interface for nodes.
 */
public interface IRelationalNode extends IRelationalMember {

  IRelationalLevel getLevel();

  /**
   * The node type is both an attribute and a field.
   */
  IRelationalNodeType getNodeType();

  /**
   * The parent is always a node, because leaves have no getChildren.
   */
  IRelationalNode getParent();

  //we give a list of members here, which can by nodes or leaves.
  //if tree has already tested, we get a list of leaves or a list of nodes..
  List<? extends IRelationalMember> getChildren();

}
