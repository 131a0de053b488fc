package com.sap.ip.bi.bics.dataaccess.provider.relational.optional;

import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;

/**
 * One selection entry: either an operator with a single value, or a low/high interval.
 */
public interface ISelectionComponent {

	/**
	 * Sets a selected value with an operator.
	 */
	public void setSelection(Selection.RangeOperator operator, Object value);

	/**
     * Sets selected range.
	 */
	public void setInterval(Object low, Object high);
	
	public Selection.RangeOperator getOperator();

	public Object getValue();

	public Object getLowValue();

	public Object getHighValue();
}
