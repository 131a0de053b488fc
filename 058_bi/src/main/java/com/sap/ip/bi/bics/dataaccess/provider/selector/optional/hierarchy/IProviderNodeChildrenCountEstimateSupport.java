/*
 * Single method that returns an estimated child count as an int.
 */
package com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy;

public interface IProviderNodeChildrenCountEstimateSupport
{
    public int countChildrenEstimate();
}
