/*
 * Internal node-type contract that combines the selector node-type base, the public node type, and
 * the internal attribute-container and context interfaces; its one setup call links it to an
 * internal query-view hierarchy and a provider node type.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.hierarchy;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQvAttributeContainerInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQvContextInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.hierarchy.INodeTypeBase;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvNodeType;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNodeType;

public interface IQvNodeTypeInternal extends INodeTypeBase, IQvNodeType, IQvAttributeContainerInternal, IQvContextInternal {
  void setupQvNodeType(IQvHierarchyInternal qvHierarchy, IProviderNodeType providerNodeType);
}
