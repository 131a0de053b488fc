package com.sap.ip.bi.bics.service.connection.sqlbuilder.impl;

import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAECharacteristic;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ICrosstabGroupingSet;

import java.util.List;

/**
 * Defines a set of columns that are to be aggregated as the result of a 
 * conversion from an Crosstab Query to a generic SQL query.
 * 
 *
 */
public class CrosstabGroupingSet 
	implements ICrosstabGroupingSet {

	/**
	 * Both lists are kept as passed in, so later changes by the caller show through the getters.
	 */
	private final List<String> columns;
	private GroupingSetFunction gsFunction;
	/**
	 * TRUE if a currency is used in the set, FALSE otherwise
	 */
	private boolean considerCurrencyInfo = false;

	private final List<BAECharacteristic> characteristics;
	
	public CrosstabGroupingSet(List<BAECharacteristic> characteristics, List<String> columns, GroupingSetFunction gsFunction) {
		this.columns = columns;
		this.gsFunction = gsFunction;
		this.characteristics = characteristics;
	}
	
	@Override
	public List<String> getCharacteristicNames() {
		return columns;
	}

	@Override
	public GroupingSetFunction getGroupingSetFunction() {
		return gsFunction;
	}

	@Override
	public void setGroupingSetFunction(GroupingSetFunction gsFunction) {
		this.gsFunction = gsFunction;
	}

	/**
	 * The hash depends only on the column names; function, currency flag and characteristics do
	 * not change it.
	 */
	@Override
	public int hashCode() {
		int result = 0;
		result += columns.hashCode();
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		return super.equals(obj);
	}
	
	/**
	 * @param considerCurrencyInfo the considerCurrencyInfo to set
	 */
	public void considerCurrencyInfo(boolean considerCurrencyInfo) {
		// Defaults to false until set here; hasCurrencyInfo reads it back.
		this.considerCurrencyInfo = considerCurrencyInfo;
	}
	
	/**
	 * @return the considerCurrencyInfo
	 */
	public boolean hasCurrencyInfo() {
		return considerCurrencyInfo;
	}

	@Override
	public List<BAECharacteristic> getCharacteristics() {
		return characteristics;
	}
}
