/*
 * Drill state for a model element: a drill level, a flag for applying node visibility settings and
 * an ordered list of per-node drill operations, visited through accept.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQueryModelVisitor;

import java.util.ArrayList;
import java.util.List;

public class SzDrillManager extends QueryModelObject {

    /**
     * Primitive int, so it reads 0 when never set.
     */
    private int DrillLevel;
    private boolean ApplyNodeVisibilitySettings;
    /**
     * Final and returned live by getOperations, which is the only way to add operations.
     */
    private final List<SzDrillManagerOperation> Operations = new ArrayList<>();

    public void setDrillLevel(final int drillLevel) {
        this.DrillLevel = drillLevel;
    }

    public int getDrillLevel() {
        return this.DrillLevel;
    }

    public List<SzDrillManagerOperation> getOperations() {
        return this.Operations;
    }

    public void setApplyNodeVisibilitySettings(final boolean applyNodeVisibilitySettings) {
        this.ApplyNodeVisibilitySettings = applyNodeVisibilitySettings;
    }

    public boolean isApplyNodeVisibilitySettings() {
        return this.ApplyNodeVisibilitySettings;
    }

    @Override
    public void accept(final ISzQueryModelVisitor visitor) {
        visitor.visit(this);
    }
}
