/*
 * Optional capability returning the dimension metadata as a Set, so no order is promised.
 */
package com.sap.ip.bi.bics.dataaccess.provider.selector.optional;

import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdDimension;

import java.util.Set;

public abstract interface IProviderDimensionSupport
{
	public abstract Set<IProviderMdDimension> getMdDimensions();
}
