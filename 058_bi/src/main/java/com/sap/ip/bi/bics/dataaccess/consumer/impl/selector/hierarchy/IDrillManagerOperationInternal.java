package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.hierarchy;

import com.sap.ip.bi.bics.dataaccess.base.constants.Hierarchy.DrillState;

/**
 * Most recent drill request on a {@link IDrillManagerNode drill manager node}
 * managed by {@link IDrillManager drill manager}, as part of an internal
 * interface.
 */

public interface IDrillManagerOperationInternal {

    /**
     * Return the drill manager node that was touched by this operation.
     * 
     * @return the drill manager node
     */
    public IDrillManagerNodeInternal getNode();

    /**
     * Set the drill manager node that was touched by this operation.
     * 
     * @param node
     */
    public void setNode(IDrillManagerNodeInternal node);

    /**
     * Return the drill state that was set by this operation.
     * 
     * @return DrillState
     */
    public DrillState getDrillState();

    /**
     * Set the drill state that was set by this operation.
     * 
     * @param drillState
     */
    public void setDrillState(DrillState drillState);

    /**
     * Return the number of levels expanded by this operation.
     * 
     * @return int
     */
    public int getLevels();

    /**
     * Set the number of levels expanded by this operation.
     * 
     * @param levels
     */
    public void setLevels(int levels);

}
