/*
 * One drill operation on a named node: the node name and type, a drill level and a drill state.
 * Entries of this type are held in the operations list of SzDrillManager.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzDrillState;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQueryModelVisitor;

public class SzDrillManagerOperation extends QueryModelObject {
    private String Name;
    private SzNodeType NodeType;
    /**
     * Reads 0 when never set.
     */
    private int DrillLevel;
    /**
     * Starts at SzDrillState.Default rather than null, unlike the drill state in SzDrillOperation.
     */
    private SzDrillState DrillState = SzDrillState.Default;

    public void setName(final String name) {
        this.Name = name;
    }

    public String getName() {
        return this.Name;
    }

    public void setNodeType(final SzNodeType nodeType) {
        this.NodeType = nodeType;
    }

    public SzNodeType getNodeType() {
        return this.NodeType;
    }

    public void setDrillLevel(final int drillLevel) {
        this.DrillLevel = drillLevel;
    }

    public int getDrillLevel() {
        return this.DrillLevel;
    }

    public void setDrillState(final SzDrillState drillState) {
        this.DrillState = drillState;
    }

    public SzDrillState getDrillState() {
        return this.DrillState;
    }

    @Override
    public void accept(final ISzQueryModelVisitor visitor) {
        visitor.visit(this);
    }
}
