package com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members;

import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;

/**
 * Interface for defining Interval.
 */
public interface IInterval extends IComponent {

    /**
     * @return higher member for the defined interval. Interval will be defined by (low <= member) && (high >= member).
     */
    IInfoObjectMember getHigh();

    /**
     * @return lower member for the defined interval. Interval will be defined by (low <= member) && (high >= member).
     */
    IInfoObjectMember getLow();

    /**
     * @param high sets the high boundary for the defined interval. Setting a value to null means open interval
     */
    void setHigh(IInfoObjectMember high);

    /**
     * @param low sets the low boundary for the defined interval. Setting a value to null means open interval
     */
    void setLow(IInfoObjectMember low);

    /**
     * @return the low shift
     */
    public int getLowShift();

    /**
     * @param lowShift
     *            the lowShift to set
     */
    public void setLowShift(int lowShift);

    /**
     * @return the high shift
     */
    public int getHighShift();

    /**
     * @param highShift
     *            the highShift to set
     */
    public void setHighShift(int highShift);
}
