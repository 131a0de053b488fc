/*
 * Grouping element that names one attribute through a settable name.
 */
package com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.transienthierarchies;

public interface IProviderGroupingAttribute extends IProviderGroupingElement
{
	void setAttributeName(String txname);

	String getAttributeName();
}
