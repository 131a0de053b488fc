package com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.selection;

import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;

/**
 * Adds a sign and an operator to the low and high members. All four together define the range.
 */
public interface IDtRange extends IDtInterval {

	/**
	 * Returns the selection sign of the range.
	 */
	public Selection.RangeSign getSign();

	/**
	 * Set the selection sign of the range.
	 */
	public void setSign(Selection.RangeSign rangeSign);

	/**
	 * Returns the selection operator of the range.
	 */
	public Selection.RangeOperator getOperator();

	/**
	 * Set the selection operator of the range.
	 */
	public void setOperator(Selection.RangeOperator rangeOperator);

}
