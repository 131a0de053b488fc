package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.annotations.NoContent;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzDrillState;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQueryModelVisitor;

/**
 * This class represents an element of an axis tuple: a characteristic member
 * together with its drill state and display level.
 *
*/

public class SzAxisTupleElement extends QueryModelObject {

    /**
     * Drill state of the element.
     */
    private SzDrillState drillState;
    /**
     * All fields start null or 0 until their setters are called.
     */
    private ISzCharacteristicMember characteristicMember;
    private int displayLevel;

    @NoContent
    private SzDrillDown drillDown;

    public SzDrillState getDrillState() {
        return this.drillState;
    }

    /**
     * SzAxisTuple.equalsUpToIndex compares tuple elements by the equals of this member.
     */
    public ISzCharacteristicMember getCharacteristicMember() {
        return this.characteristicMember;
    }

    public int getDisplayLevel() {
        return this.displayLevel;
    }

    /**
     * @param drillState the drillState to set
     */
    public void setDrillState(SzDrillState drillState) {
        this.drillState = drillState;
    }

    /**
     * @param characteristicMember the characteristicMember to set
     */
    public void setCharacteristicMember(ISzCharacteristicMember characteristicMember) {
        this.characteristicMember = characteristicMember;
    }

    /**
     * @param displayLevel the displayLevel to set
     */
    public void setDisplayLevel(int displayLevel) {
        this.displayLevel = displayLevel;
    }

    public SzDrillDown getDrillDown() {
        return this.drillDown;
    }

    public void accept(ISzQueryModelVisitor visitor) {
        visitor.visit(this);
    }

}
