/*
 * A node type in the query view that is at once an info object, a selector node type and an
 * attribute container, with getHierarchy narrowed to the query view hierarchy.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy;

import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAttributeContainer;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvInfoObject;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.INodeType;

public interface IQvNodeType extends IQvInfoObject, INodeType, IQvAttributeContainer
{
    @Override
    public IQvHierarchy getHierarchy();
}
