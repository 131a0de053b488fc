package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQueryModelVisitor;

/**
 * Hierarchy settings of an axis: whether it is active and its drill level, which starts at 0 and
 * is stored without any range check.
 */
public class SzAxisHierarchy extends QueryModelObject {

    private boolean active;
    private int drillLevel;

    /**
     * @param drillLevel the drillLevel to set
     */
    public void setDrillLevel(int drillLevel) {
        this.drillLevel = drillLevel;
    }

    /**
     * @return the drillLevel
     */
    public int getDrillLevel() {
        return this.drillLevel;
    }

    /**
     * @param active the active to set
     */
    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * @return the active
     */
    public boolean isActive() {
        return this.active;
    }

    public void accept(ISzQueryModelVisitor visitor) {
        visitor.visit(this);
    }
}
