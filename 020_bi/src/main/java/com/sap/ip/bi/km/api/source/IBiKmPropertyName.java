/*
 * A property name made of a namespace and a name, with the wrapped object.
 */
package com.sap.ip.bi.km.api.source;

public interface IBiKmPropertyName 
{
	Object getRealProperty();

	String getNamespace();

	String getName();

}
