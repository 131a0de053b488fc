/*
 * Creates subtotal objects either from a value class or from an attribute's data type plus an
 * optional reference field name.
 */
package com.sap.ip.bi.alv.service.aggregation;

import com.sap.ip.bi.alv.common.AggregationType;
import com.sap.ip.bi.alv.common.ISubTotal;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;

public interface ISubTotalFactory {
	public ISubTotal create(Class<? extends ISubTotal> typeClass, AggregationType type);
	public ISubTotal create(IWDAttributeInfo attrInfo, AggregationType type, String refFieldName);
}
