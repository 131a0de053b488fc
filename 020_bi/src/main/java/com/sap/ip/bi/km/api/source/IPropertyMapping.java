/*
 * Translates property names in both directions between the standard naming and a document source's
 * own naming.
 */
package com.sap.ip.bi.km.api.source;

public interface IPropertyMapping
{
	public IBiKmPropertyName getStandardPropertyName(IBiKmPropertyName propertyName);
	
	IBiKmPropertyName getDocumentSourcePropertyName(IBiKmPropertyName name);
}
