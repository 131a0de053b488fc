package com.sap.ip.bi.bics.dataaccess.consumer.queryview;

import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.event.IEventSource;
import com.sap.ip.bi.bics.dataaccess.base.ICustomParameterContainer;
import com.sap.ip.bi.bics.dataaccess.base.constants.DataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdKeyfigure;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.ISelection;

/**
 * This interface provides functions for data cell objects.
 */
public interface IQvDataCell extends IObject, IQvContext, IEventSource, ICustomParameterContainer {
	/**
	 * @name Number formatting
	 * @{
	 */

	/**
	 * Returns the number of decimal places for this data cell.
	 * 
	 * @returns The number of decimal places for this data cell.
	 */
	public int getDecimalPlaces();

	/**
	 * Sets the number of decimal places for this data cell.
	 * 
	 * @param decimalPlaces
	 *          The new number of decimal places to set.
	 */
	public void setDecimalPlaces(int decimalPlaces);

	/**
	 * Returns the scaling factor for this data cell.
	 * 
	 * @returns The scaling factor.
	 */
	public int getScalingFactor();

	/**
	 * Sets the scaling factor for this data cell.
	 * 
	 * @param newScalingFactor
	 *          The new scaling factor to set.
	 */
	public void setScalingFactor(int newScalingFactor);

	/**
	 * Returns whether this data cell is displayed with a
	 * sign reversal from its default
	 * 
	 * @returns True if sign reversal is used, false otherwise
	 */
	public boolean hasSignReversal();

	/**
	 * Applies a sign reversal to the data cell
	 * 
	 * @param signReversal
	 */
	public void setSignReversal(boolean signReversal);

	/**
	 * @}
	 */

	/**
	 * @name Structures and components
	 * @{
	 */

	/**
	 * Returns the structure component for a given index.
	 * 
	 * @param index
	 *          The index of the structure component to return.
	 * 
	 * @returns The structure component for the given index.
	 */
	public IQvStructureMember getStructureMember(int index);

	/**
	 * Returns the structure member for a given structure.
	 * This is the way to find out the context of a datacell.
	 * The returned member describes this context, so when more than 1
	 * structure is used, this is the way to find out which part of the context
	 * is from this particular structure.
	 * 
	 * @param structure
	 *          The structure for which to get the structure member.
	 * 
	 * @returns The structure member for the given structure.
	 */
	public IQvStructureMember getStructureMember(IQvStructure structure);

	/**
	 * Returns whether the data cell has a selection.
	 * 
	 * @returns true if the data cell has a selection
	 */
	public boolean hasSelection();

	/**
	 * Returns the selection of the data cell.
	 * 
	 * @returns a selection object
	 */
	public ISelection getSelection();

	/**
	 * Returns whether the data cell has a key figure.
	 * 
	 * @return -- True if the data cells method getKeyfigure will return a key figure
	 */
	public boolean hasKeyfigure();

	/**
	 * Returns the key figure object which is displayed.
	 * 
	 * @returns an MD key figure object
	 */
	public IMdKeyfigure getKeyfigure();

	/**
	 * Returns the aggregation mode.
	 * 
	 * @return AggregationMode
	 */
	public DataCell.AggregationMode getAggregationMode();

	/**
	 * @}
	 */

	/**
	 * @name Highlighting
	 * @{
	 */

	/**
	 * Determines whether emphasizing is active.
	 * 
	 * @returns true, if it is active, else false
	 */
	public boolean isEmphasized();

	/**
	 * Changes the state of emphasizing.
	 * 
	 * @param activeState
	 */
	public void setEmphasized(boolean activeState);

	/**
	 * @}
	 */

	/**
	 * @name Data cell settings
	 * @{
	 */

	/**
	 * Returns whether this data cell supports calculations.
	 * 
	 * @returns true- supportsCalculations 
	 *          false- doesn't support support calculations
	 */
	public boolean supportsCalculations();

	/**
	 * Returns the detail calculation operator of the data cell.
	 * 
	 * @returns DetailCalculation: {@link com.sap.ip.bi.bics.dataaccess.base.constants.DataCell DetailCalculation} 
	 */
	public DataCell.DetailCalculation getDetailCalculation();

	/**
	 * Sets the detail calculation for a data cell.
	 * 
	 * @param oper
	 */
	public void setDetailCalculation(DataCell.DetailCalculation oper);

	/**
	 * Returns if the detail calculation is applied to the esistings results.
	 * 
	 * @returns true if the detail calculation is applied to the esistings results. Else false.
	 */
	public boolean applyDetailCalculationToResults();

	/**
	 * Sets the apply detail calculation to the esistings results checkbox.
	 * 
	 * @param apply
	 */
	public void setApplyDetailCalculationToResults(boolean apply);

	/**
	 * Returns the calculation for lists.
	 * 
	 * @returns ResultCalculation: {@link com.sap.ip.bi.bics.dataaccess.base.constants.DataCell} 
	 */
	public DataCell.ResultCalculation getResultCalculation();

	/**
	 * Sets the calculation for lists for a data cell.
	 * 
	 * @param oper - {@link com.sap.ip.bi.bics.dataaccess.base.constants.DataCell}
	 */
	public void setResultCalculation(DataCell.ResultCalculation oper);

	/**
	 * Returns the calculate after applying calculation status.
	 * 
	 * @returns boolean
	 */
	public boolean isResultCalculationBasedOnCalculatedValues();

	/**
	 * Sets if the calculation for lists is based on the calculated values.
	 * 
	 * @param basedOnResults
	 */
	public void setResultCalculationBasedOnCalculatedValues(boolean basedOnResults);

	/**
	 * Returns the detail calculation direction for a data cell.
	 * 
	 * @returns CalculationDirection
	 */
	public DataCell.CalculationDirection getDetailCalculationDirection();

	/**
	 * Sets the detail calculation direction for a data cell.
	 * 
	 * @param dir - {@link com.sap.ip.bi.bics.dataaccess.base.constants.DataCell}
	 */
	public void setDetailCalculationDirection(DataCell.CalculationDirection dir);

	/**
	 * Returns true if the data cell is cumulated.
	 * 
	 * @returns true/false
	 */
	public boolean isCumulated();

	/**
	 * Sets the cumulation checkbox.
	 * 
	 * @param cumulated
	 */
	public void setCumulation(boolean cumulated);

	/**
	 * Returns TRUE if the data cell supports data entry,
	 * returns FALSE otherwise.
	 * 
	 * @returns TRUE if data entry is enabled
	 */
	public boolean isDataEntryEnabled();

	/**
	 * Tells whether the base value type is supported
	 * @returns true if the base value type is supported
	 */
	public boolean supportsBaseValueType();

	/**
	 * Returns the base value type, e.g.:
	 * {@link ValueType#CURRENCY}
	 * {@link ValueType#NUMBER}
	 * {@link ValueType#UNIT}
	 * 
	 * @returns The base value type
	 */
	public ValueType getBaseValueType();

	/**
	 * Tells whether currency or unit awareness of the base value is supported
	 * @returns true, if currency or unit awareness of the base value is supported
	 */
	public boolean supportsBaseValueCurrencyUnitAwareness();

	/**
	 * Tells whether the base value is currency aware
	 * Can only be true if {@link #supportsBaseValueType()}==true
	 * or {@link #getBaseValueType()}=={@link ValueType#CURRENCY}
	 * @returns true, if the base value is currency aware
	 */
	public boolean isBaseValueCurrencyAware();

	/**
	 * Tells whether the base value is unit aware
	 * Can only be true if {@link #supportsBaseValueType()}==true
	 * or {@link #getBaseValueType()}=={@link ValueType#UNIT}
	 * @returns true, if the base value is Unit aware
	 */
	public boolean isBaseValueUnitAware();

	/**
	 * Checks if all lists calculations are supported
	 * @return TRUE if calculations are supported
	 * FALSE otherwise
	 */
	public boolean supportsAllListCalculations();

	/**
	 * Returns a list of all supported detail calculation operators
	 * @return A list containing the supported detail calculations.
	 */
	public IUnmodifiableList<DataCell.DetailCalculation> getSupportedDetailCalculationOperators();

	/**
	 * Returns a list of all supported list calculation operators
	 * @return A list containing the supported list calculations.
	 */
	public IUnmodifiableList<DataCell.ResultCalculation> getSupportedResultCalculationOperators();

	/**
	 * Returns a list of all supported detail calculation directions
	 * @return A list containing the supported calculation directions.
	 */
	public IUnmodifiableList<DataCell.CalculationDirection> getSupportedDetailCalculationDirections();

	/**
	 * Tells whether applying the detail calculation to the results is supported.
	 * @returns true if it is supported, false otherwise
	 */
	public boolean supportsApplyDetailCalculationToResults();

	/**
	 * Tells whether basing the list calculation on the calculated values is supported.
	 * @returns true if it is supported, false otherwise
	 */
	public boolean supportsResultCalculationBasedOnCalculatedValues();

	/**
	 * Tells whether cumulation is supported.
	 * @returns true if Cumulation is supported, false otherwise
	 */
	public boolean supportsCumulation();

}
