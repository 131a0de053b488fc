/*
 * Plain mutable record of one drill command: the node, the target drill state and the level count,
 * readable and writable through the internal operation interface. DrillManagerNode fills the
 * package-private fields directly and keeps the newest one as its last drill operation.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.hierarchy;

import com.sap.ip.bi.bics.dataaccess.base.constants.Hierarchy.DrillState;

/**
 * Operation for {@link DrillManager}, storing the parameters of a drill command
 */

class DrillManagerOperation implements IDrillManagerOperationInternal {

    IDrillManagerNodeInternal node;
    /**
     * 0 for a collapse; for an expansion, the number of levels requested.
     */
    int levels;
    DrillState drillState;

    @Override
    public IDrillManagerNodeInternal getNode() {
        return node;
    }

    @Override
    public DrillState getDrillState() {
        return drillState;
    }

    @Override
    public int getLevels() {
        return levels;
    }

    @Override
    public void setNode(IDrillManagerNodeInternal node) {
        this.node = node;
    }

    @Override
    public void setDrillState(DrillState drillState) {
        this.drillState = drillState;
    }

    @Override
    public void setLevels(int levels) {
        this.levels = levels;
    }

}
