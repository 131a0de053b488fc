package com.sap.ip.bi.bics.dataaccess.provider.designtime.selection;

import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtInfoObjectMember;

/**
 * Interface providing access to a range used in selections.
 * 
 * @see Selection
 * @see ComponentType
 */
public interface IProviderDtRange extends IProviderDtComponent {

    /**
     * @return The sign of the range.
     */
    Selection.RangeSign getSign();

    /**
     * Set the sign of the range.
     * 
     * @param sign
     *            The sign.
     */
    void setSign(Selection.RangeSign sign);

    /**
     * @return The operator of the range.
     */
    Selection.RangeOperator getOperator();

    /**
     * Set the operator of the range.
     * 
     * @param operator
     *            The operator.
     */
    void setOperator(Selection.RangeOperator operator);

    /**
     * @return The lower bound of the range.
     */
    IProviderDtInfoObjectMember getLow();

    /**
     * Set the lower bound of the range.
     * 
     * @param low
     *            The low value of the range; can be <code>null</code>.
     */
    void setLow(IProviderDtInfoObjectMember low);

    /**
     * Set the upper bound of the range.
     * 
     * @param high
     *            The high value of the range, e.g. the upper bound for a BT-range; can be <code>null</code>.
     */
    void setHigh(IProviderDtInfoObjectMember high);

    /**
     * @return The upper bound of the range.
     */
    IProviderDtInfoObjectMember getHigh();

}
