package com.sap.ip.bi.bics.dataaccess.provider.relational.optional.hierarchy;

import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.memberaccess.IRelationalMember;

import java.util.List;

/**
 * A hierarchy made of its root nodes, its levels ordered lowest to highest, and its node types.
 */
public interface IRelationalHierarchy extends IObject {
  /**
   * @return the root nodes (may be multiple). If there is no root node the DB system will assume a root node on its own.
   *         In this case an empty List can be returned.
   */
  List<? extends IRelationalMember> getRootNodes();

  /**
   * Hierarchical leveled structure which is being iterated from lowest to highest level.
   *
   * @return lowest to highest level ordered levels of this hierarchy
   */
  List<? extends IRelationalLevel> getLevels();
  
  /**
   * Node types are attributes and fields at once, so they carry presentations and a value type.
   */
  List<? extends IRelationalNodeType> getNodeTypes();
}
