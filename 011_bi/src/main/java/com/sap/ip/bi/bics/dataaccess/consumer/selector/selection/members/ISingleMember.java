package com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members;

import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;

/**
 * Interface for defining single member.
 */
public interface ISingleMember extends IComponent {

    /**
     * @return data value of single member
     */
    IInfoObjectMember get();

    /**
     * @param value
     *            data value of single member
     */
    void set(IInfoObjectMember value);

    /**
     * @return the shift
     */
    public int getShift();

    /**
     * @param shift
     *            the shift to set
     */
    public void setShift(int shift);

    /**
     * @param descendantLevel
     *            the descendantLevel to set for NV selections
     */
    public void setDescendantLevel(int descendantLevel);

    /**
     * @return the descendantLevel of this selection
     */
    public int getDescendantsLevel();

}
