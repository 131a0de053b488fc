/*
 * Hierarchy details support that adds a read-write Visibility setting for members of posted nodes
 * on top of the metadata-level details support.
 */
package com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy;

import com.sap.ip.bi.bics.dataaccess.base.constants.Visibility;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdHierarchyDetailsSupport;

public interface IProviderHierarchyDetailsSupport extends IProviderMdHierarchyDetailsSupport
{
  public abstract void setMemberOfPostedNodeVisibility(Visibility visibility);

  public abstract Visibility getMemberOfPostedNodeVisibility();
}
