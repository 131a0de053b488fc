/*
 * Describes a condition on data cells: a condition type, a range of values to compare against and
 * the list of structure members giving the cell position it applies to.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzDataCellConditionType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzDataCellConditionValue;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQueryModelVisitor;

import java.util.ArrayList;
import java.util.List;

public class SzDataCellCondition extends QueryModelObject {
    private SzDataCellConditionType type;
    /**
     * Range over ISzDataCellConditionValue; null until setValue is called.
     */
    private SzRangeBase<ISzDataCellConditionValue> value;
    /**
     * Final and returned live by getPosition, so members are added through that list and keep
     * their insertion order.
     */
    private final List<SzStructureMember> position = new ArrayList<>();

    public SzDataCellConditionType getType() {
        return this.type;
    }

    public SzRangeBase<ISzDataCellConditionValue> getValue() {
        return this.value;
    }

    public List<SzStructureMember> getPosition() {
        return this.position;
    }

    public void setValue(final SzRangeBase<ISzDataCellConditionValue> value) {
        this.value = value;
    }

    public void setType(final SzDataCellConditionType texConditionType) {
        this.type = texConditionType;
    }

    @Override
    public void accept(final ISzQueryModelVisitor visitor) {
        visitor.visit(this);
    }
}
