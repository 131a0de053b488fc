package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzAlertLevel;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzDrillState;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQueryModelVisitor;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * This class represents a result set axis tuple.
 * A tuple is a set of members which are intersected to calculate a key figure value.
 *
 *
 */
public class SzAxisTuple extends QueryModelObject {

    private int groupLevel;

    /**
     * Created once and returned live by getTupleElements; never null but possibly empty.
     * equalsUpToIndex compares these elements position by position.
     */
    private final List<SzAxisTupleElement> tupleElements = new ArrayList<SzAxisTupleElement>();

    // The tuple element which has the focus
    private SzAxisTupleElement axisHierarchyFocusElement;

    /**
     * Drill state of the hierarchy representing the axis.
     */
    private SzDrillState axisHierarchyDrillState;

    /** This element may be null */
    private SzAlertLevel maxAlertLevel;

    private boolean hasUniformCurrencyUnit;
    /**
     * These fields start at 0, false or null and are independent: setting a currency unit does not
     * set hasUniformCurrencyUnit.
     */
    private int uniformScalingFactor;
    private String uniformCurrencyUnit;
    private String uniformValueType;

    /**
     * Contains the tuple element for one axis  level
     * @return the tupleElements, is not null but can be empty
     */
    public List<SzAxisTupleElement> getTupleElements() {
        return this.tupleElements;
    }

    public int getGroupLevel() {
        return this.groupLevel;
    }

    /**
     * While the tuple has no elements, null is returned even if a focus element was set; once
     * elements are added the stored focus shows again.
     */
    public SzAxisTupleElement getAxisHierarchyFocusElement() {

        SzAxisTupleElement element = this.axisHierarchyFocusElement;
        if (this.tupleElements.size() == 0) {
            element = null;
        }

        return element;
    }

    public SzDrillState getAxisHierarchyDrillState() {
        return this.axisHierarchyDrillState;
    }

    public SzAlertLevel getMaxAlertLevel() {
        return this.maxAlertLevel;
    }

    /**
    * @param groupLevel the groupLevel to set
    */
    public void setGroupLevel(int groupLevel) {
        this.groupLevel = groupLevel;
    }

    /**
     * @param axisHierarchyFocusElement the axisHierarchyFocusElement to set
     */
    public void setAxisHierarchyFocusElement(SzAxisTupleElement axisHierarchyFocusElement) {
        this.axisHierarchyFocusElement = axisHierarchyFocusElement;
    }

    /**
     * @param axisHierarchyDrillState the axisHierarchyDrillState to set
     */
    public void setAxisHierarchyDrillState(SzDrillState axisHierarchyDrillState) {
        this.axisHierarchyDrillState = axisHierarchyDrillState;
    }

    /**
     * @param maxAlertLevel the maxAlertLevel to set
     */
    public void setMaxAlertLevel(SzAlertLevel maxAlertLevel) {
        this.maxAlertLevel = maxAlertLevel;
    }

    public void accept(ISzQueryModelVisitor visitor) {
        visitor.visit(this);
    }

    /**
     * Compares this tuple to the provided tuple element by element, starting at the first one.
     * The returned index is the last position of the leading elements whose characteristic members are equal.
     * If the provided tuple is null or the first elements are different, -1 is returned.
     *
     * e.g.
     *          this => Country[US]         Country[UK] City[Budapest]
     * axisTuple => Country[US] Company[ACC] Country[UK] City[Budapest]
     *
     * the method returns 0.
     *
     * @param axisTuple
     * @return index of the last equal element of the leading equal elements, or -1
     */
    public int equalsUpToIndex(SzAxisTuple axisTuple) {

        // A null tuple gives the same result as one whose first element already differs.
        if (axisTuple == null) {
            return -1;
        }

        // Stays -1 if either list is empty or the first members differ. Example: with 3 and 4
        // elements matching at indices 0 and 1 only, the result is 1.
        int result = -1;

        final List<SzAxisTupleElement> list1 = this.getTupleElements();
        final List<SzAxisTupleElement> list2 = axisTuple.getTupleElements();

        final int size1 = list1.size();
        final int size2 = list2.size();
        // stops at the first index where the members differ
        for (int i = 0; i < size1 && i < size2; i++) {
            // A null member on this side throws NullPointerException.
            final SzAxisTupleElement axisTupleElement1 = list1.get(i);
            final SzAxisTupleElement axisTupleElement2 = list2.get(i);
            if (!axisTupleElement1.getCharacteristicMember().equals(axisTupleElement2.getCharacteristicMember())) {
                break;
            }
            result = i;
        }

        return result;
    }

    public String getUniformValueType() {
        return this.uniformValueType;
    }

    public int getUniformScalingFactor() {
        return this.uniformScalingFactor;
    }

    public boolean hasUniformCurrencyUnit() {
        return this.hasUniformCurrencyUnit;
    }

    public String getUniformCurrencyUnit() {
        return this.uniformCurrencyUnit;
    }

    /**
     * Reads the same field as hasUniformCurrencyUnit.
     */
    public boolean isHasUniformCurrencyUnit() {
        return this.hasUniformCurrencyUnit;
    }

    public void setHasUniformCurrencyUnit(boolean hasUniformCurrencyUnit) {
        this.hasUniformCurrencyUnit = hasUniformCurrencyUnit;
    }

    public void setUniformScalingFactor(int uniformScalingFactor) {
        this.uniformScalingFactor = uniformScalingFactor;
    }

    public void setUniformCurrencyUnit(String uniformCurrencyUnit) {
        this.uniformCurrencyUnit = uniformCurrencyUnit;
    }

    public void setUniformValueType(String uniformValueType) {
        this.uniformValueType = uniformValueType;
    }

}
