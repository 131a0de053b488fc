package com.sap.ip.bi.bics.dataaccess.provider.relational.optional.rolesupport;

import java.util.List;

/**
 * The list is untyped, so callers cast each element themselves.
 */
public interface IHierarchySupport
{
  /**
  * Returns a List<IRelationalAttribute> of LevelFields of a Hierarchy. The attributes depend on the MDX queries's HIERARCHY_ID
  * @return List
  */
	public List getLevelAttributes();
}
