package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.hierarchy;

import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.IDrillManagerNode;

/**
 * Node in a drill tree managed by {@link IDrillManager}, part of an internal
 * interface.
 */

public interface IDrillManagerNodeInternal extends IDrillManagerNode {

    /**
     * For the previous drill operation on this node, return information about that operation. If no drill operation
     * was called previously on this node, null will be returned.
     * 
     * @return IDrillManagerOperationInternal for the previously called drill operation on this node
     */
    public IDrillManagerOperationInternal getLastDrillOperation();

}
