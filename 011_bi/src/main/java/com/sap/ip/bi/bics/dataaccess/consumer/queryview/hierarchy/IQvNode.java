/*
 * Joins the selector's node and the query view's member into one type, and narrows getNodeType and
 * getParent to their query view types.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy;

import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.INode;

public interface IQvNode extends INode, IQvCharacteristicMember
{
    @Override
    IQvNodeType getNodeType();

    IQvHierarchy getHierarchy();

    @Override
    IQvNode getParent();

}
