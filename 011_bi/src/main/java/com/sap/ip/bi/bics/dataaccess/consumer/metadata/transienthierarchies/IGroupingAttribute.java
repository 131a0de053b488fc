package com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies;

/**
 * Grouping-Element which specifies an attribute
 * 
 * 
 */
public interface IGroupingAttribute extends IGroupingElement {
	
	/**
	 * attributeName has valid (i.e. non-null) value. 
	 */
	String getAttributeName();

}
