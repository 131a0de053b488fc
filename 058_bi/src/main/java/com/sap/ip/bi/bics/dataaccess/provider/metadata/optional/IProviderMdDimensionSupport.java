package com.sap.ip.bi.bics.dataaccess.provider.metadata.optional;

/**
 * If the Provider has the possibility to link a characteristic to a dimension, this interface goes with it.
 * 
 *
 */
public interface IProviderMdDimensionSupport {

	/**
	 * Dimension this characteristic is linked to, per the interface description.
	 */
	public IProviderMdDimension getMdDimension();
}
