/*
 * Base type for level grouping elements, with an enum of their kinds.
 */
package com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.transienthierarchies;

public interface IProviderGroupingElement
{
	public enum GroupingElementType {
		GROUPING_ATTRIBUTE, COLUMN
	}

	
}
