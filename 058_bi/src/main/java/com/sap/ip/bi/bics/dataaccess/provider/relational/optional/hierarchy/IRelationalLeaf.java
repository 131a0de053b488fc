/*
 * Declares a hierarchy leaf as a relational member that can report the node it sits under.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.optional.hierarchy;

import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.memberaccess.IRelationalMember;

/**
 * Interface for leaves.
 */
public interface IRelationalLeaf extends IRelationalMember {
  IRelationalNode getParent();
}
