/*
 * Models a condition: an active flag and state, a changeable flag, a drill context,
 * per-characteristic level restrictions and data-cell conditions, and it dispatches itself to the
 * visitor. Level restrictions are read-only to callers and are added through
 * addCharacteristicLevelRestriction, which keeps at most one entry per characteristic name and
 * replaces an older one.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzConditionState;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzDrillContext;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzDrillContext;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQueryModelVisitor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SzCondition extends Element {
    SzCondition(String uid) {
        super(uid);
    }

    /**
     * A new condition starts active, in state Active, not changeable and with the Independent
     * drill context.
     */
    private boolean Active = true;
	private SzConditionState State = SzConditionState.Active;
    private boolean Changeable;
    private ISzDrillContext DrillContext = SzDrillContext.Independent;
    private final List<SzCharacteristicLevelRestriction> CharacteristicLevelRestrictions = new ArrayList<>();
    private final List<SzDataCellCondition> DataCellConditions = new ArrayList<>();

    public ISzDrillContext getDrillContext() {
	    return DrillContext;
    }

	/**
	 * Live list; callers add data-cell conditions to it directly.
	 */
	public List<SzDataCellCondition> getDataCellConditions() {
		return this.DataCellConditions;
	}

	public void setDrillContext(ISzDrillContext drillContext) {
	    this.DrillContext = drillContext;
    }

	@SuppressWarnings("unused")
	public void setActive(boolean active) {
        this.Active = active;
    }

    public boolean isActive() {
        return this.Active;
    }

    @SuppressWarnings("unused")
	public void setChangeable(boolean changeable) {
        this.Changeable = changeable;
    }

    public boolean isChangeable() {
        return this.Changeable;
    }

    @SuppressWarnings("unused")
	public void setState(SzConditionState state) {
        this.State = state;
    }

    public SzConditionState getState() {
        return this.State;
    }

    @Override
    public void accept(ISzQueryModelVisitor visitor) {
        visitor.visit(this);
    }

    public List<SzCharacteristicLevelRestriction> getCharacteristicLevelRestrictions() {
        return Collections.unmodifiableList(CharacteristicLevelRestrictions);
    }

    public void addCharacteristicLevelRestriction(SzCharacteristic characteristic, int level) {
    	// first delete from the collection if there is already an entry
    	// for this characteristic
        for (final SzCharacteristicLevelRestriction levelrestriction : CharacteristicLevelRestrictions) {
            // Matches by characteristic name rather than identity, so a different object with the
            // same name replaces the entry; a stored restriction with a null characteristic or
            // name throws here.
            if (levelrestriction.getCharacteristic().getName().equals(characteristic.getName())) {
                CharacteristicLevelRestrictions.remove(levelrestriction);
                // Leaving the loop right after the remove avoids a ConcurrentModificationException
                // from the for-each iterator, and one removal is enough because there is at most
                // one entry per name.
                break;
            }
        }
        // The new restriction always goes to the end, so a replaced characteristic moves last; for
        // example [A:1, B:2] plus A:3 gives [B:2, A:3].
        CharacteristicLevelRestrictions.add(new SzCharacteristicLevelRestriction(characteristic, level));
    }
}
