/*
 * Adds initialization from a parameter list, an unmodifiable switch and clear to the reader.
 */
package com.sap.ip.bi.base.propertybag;

import com.sap.ip.bi.base.parameter.IParameterList;

public interface IPropertyBag extends IPropertyBagReader {
	void initialize(IParameterList parameterList);

	void setUnmodifiable();

	void clear();
}
