/*
 * Drill operation addressed by a path of members rather than by a name. It holds a drill state, a
 * drill level and an ordered list of path members, and is handed to a visitor through accept.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzDrillState;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzDrillOperationPathMember;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQueryModelVisitor;

import java.util.ArrayList;
import java.util.List;

public class SzDrillOperation extends QueryModelObject {
    public SzDrillOperation() {
        super();
    }

    /**
     * Null until setDrillState is called; no default is applied.
     */
    private SzDrillState drillState;
    private int drillLevel;
    /**
     * Final and returned live by getPath; entries keep the order in which they were added.
     */
    private final List<ISzDrillOperationPathMember> path = new ArrayList<>();

    public void setDrillState(final SzDrillState drillState) {
        this.drillState = drillState;
    }

    public SzDrillState getDrillState() {
        return this.drillState;
    }

    public void setDrillLevel(final int drillLevel) {
        this.drillLevel = drillLevel;
    }

    public int getDrillLevel() {
        return this.drillLevel;
    }

    public List<ISzDrillOperationPathMember> getPath() {
        return this.path;
    }

    @Override
    public void accept(final ISzQueryModelVisitor visitor) {
        visitor.visit(this);
    }
}
