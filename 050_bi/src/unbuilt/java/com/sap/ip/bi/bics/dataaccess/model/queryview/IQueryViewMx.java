package com.sap.ip.bi.bics.dataaccess.model.queryview;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryViewBase;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvStructure;

/**
 * Interface of query view for model.
 */
public interface IQueryViewMx extends IQueryViewBase {

	/**
	 * Helper for refactoring: List<? extends IQvCharacteristic> 
	 * IQueryViewMx.getCharacteristics() returns IUnmodifiableList<IQvCharacteristic>
	 * 
	 * @return characteristics list
	 */
	public IUnmodifiableList<? extends IQvCharacteristicMx> getCharacteristicsExt();
	
	/**
	 * Helper for Facettes - Method returning all present characteristics without any structure
	 * 
	 * @return drill down characteristics list
	 */
	public IUnmodifiableList<? extends IQvCharacteristicMx> getCharacteristicsForDrillDown();

	/**
	 * Helper for refactoring: List<? extends IQvCharacteristic> 
	 * QueryView.getSelectableCharacteristics() returns IUnmodifiableList<IQvCharacteristic>
	 * 
	 * @return selectable characteristics list
	 */
	public IUnmodifiableList<? extends IQvCharacteristicMx> getSelectableCharacteristicsExt();

	
	/**
	 * Adds characteristic.
	 *
	 * @param characteristic characteristic for adding
	 */
	public void addCharacteristic(IQvCharacteristicMx characteristic);

	/**
	 * Creates characteristic in query view for holding result element.
	 * This method add structure characteristic using keyfigure list characteristic for display result.
	 *
	 * @param originCharacteristic is a origin characteristic
	 * @return characteristic for displaying of keyfigures
	 */
	public IQvCharacteristicMx createFacetteCharacteristic(IQvCharacteristic originCharacteristic);
	
	/**
	 * Creates structure in query view for holding result element.
	 * This method add keyfigure characteristic using keyfigure list characteristic for display result.
	 *
	 * @param originCharacteristic is a origin characteristic
	 * @return characteristic for displaying of keyfigures
	 */
	public IQvStructureMx createFacetteStructure(IQvStructure originCharacteristic);

	/**
	 * Helper for refactoring: List<? extends IQvAxis>
	 * getAxes returns IUnmodifiableList<IQvAxis>
	 * @return all axes
	 */
	public IUnmodifiableList<? extends IQvAxisMx> getAxesExt();
	
	/**
	 * Helper for refactoring: return type IQvAxis getAxis()
	 * must cast return type to IQvAxisMx.
	 * @return axis by passed identifier
	 */
	public IQvAxisMx getAxis(Axis axis);
	
	/**
	 * Returns the columns axis.
	 * @return columns axis
	 */
	public IQvAxisMx getColumnsAxis();
	
	/**
	 * Rows axis, typed as IQvAxisMx so callers reach getCharacteristicsExt() without a cast.
	 */
	public IQvAxisMx getRowsAxis();
	/**
	 * Free axis, typed as IQvAxisMx like the columns and rows axes.
	 */
	public IQvAxisMx getFreeAxis();
	/**
	 * Format axis, also typed as IQvAxisMx.
	 */
	public IQvAxisMx getFormatAxis();
	

}
