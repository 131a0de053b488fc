package com.sap.ip.bi.bics.dataaccess.provider.queryview;

import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;

import java.util.List;

/**
 * Axis of a query view.
 */
public interface IProviderQvAxis
{
	/**
	 * Returns the axis name.
	 */
	Axis getAxisName();
	
	/**
	 * Returns the characteristics.
	 */
	List getCharacteristics();
}
