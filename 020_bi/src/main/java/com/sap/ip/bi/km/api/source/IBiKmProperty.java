/*
 * A resource property that is read as a string, a date or a list of values, with its name and
 * namespace.
 */
package com.sap.ip.bi.km.api.source;

import java.util.Date;
import java.util.List;

public interface IBiKmProperty 
{
	public String getStringValue();

	Date getDateValue();

	IBiKmPropertyName getPropertyName();

	boolean isMultivalued();

	List getValues();

	Object getRealProperty();

	String getNamespace();
}
