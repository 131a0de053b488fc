package com.sap.ip.bi.bics.dataaccess.consumer.selector.parser;

import com.sap.ip.bi.base.service.objectfactory.CustomObjectFactory;

/**
 * Class to create a SelOptLine. SelOptLine is an entry in the SelectionOptions
 * structure.
 */
public interface ISelOptLineBuilder {

	/**
	 * Interface fields are implicitly public static final, so this factory is created once, when
	 * the interface is first initialized, and all callers share it. Its first key, "BICS", is the
	 * same one the parser and table factories use; only the second key sets it apart, so keep the
	 * second keys distinct from each other.
	 */
	public static final CustomObjectFactory<ISelOptLineBuilder> FACTORY = CustomObjectFactory
			.create("BICS", "SEL_OPT_LINE_BUILDER");

	/**
	 * Creates a SelOptLine object from the data provided by the input
	 * parameters.
	 * 
	 * @param sign
	 *            Interval type. 'I' for including or 'E' for excluding selection
	 * @param operator
	 *            An operator like 'EQ' for "=" or 'LT' for "<".
	 * @param low
	 *            Start value or this interval or a single value.
	 * @param high
	 *            The high value for an interval or empty or ignored for a single
	 *            value.
	 * @return a new SelOptLine object.
	 */
	public ISelOptLine createSelOptLine(SelOptSign sign, SelOptOperator operator, String low, String high);

	/**
	 * Creates a SelOptLine object from an input string. It is the responsibility
	 * of the caller to ensure the syntactical correctness of the input string.
	 * This Line can later contain a different, internal representation of the
	 * selection.
	 * 
	 * @param inputString
	 *            a string representing a selection.
	 * @return a SelOptLine object from the contents of the input parameter.
	 */
	public ISelOptLine createSelOptLine(String inputString);

	/**
	 * Creates a SelOptLine object. This variant is provided for technical
	 * reasons in order to avoid conflicts due to incompatible method signatures.
	 * 
	 * @param including
	 *            Flag that signals whether this line is including or excluding.
	 *            true: including
	 * @param inputLow
	 *            the lower limit of the selection
	 * @param inputHigh
	 *            the upper limit of the selection
	 * @param option
	 *            the operator
	 * @return the newly created line
	 */
	public ISelOptLine createSelOptLine(boolean including, String inputLow, String inputHigh, String option);

}
