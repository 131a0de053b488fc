/*
 * Adapts a read-only ALV attribute accessor to the Web Dynpro calculated-attribute callback. Reads
 * are passed on to that accessor, and writes are ignored.
 */
package com.sap.ip.bi.alv.common.metadata.impl;

import com.sap.ip.bi.alv.common.api.IAlvNodeElementFacade;
import com.sap.ip.bi.alv.common.api.IAlvReadonlyAttributeAccessor;
import com.sap.ip.bi.alv.common.api.internal.AlvNodeElementFacade;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDCalculatedAttributeAccessor;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;

public class AlvCalculatedAttributeAccessor implements IWDCalculatedAttributeAccessor {
	
	private final IAlvReadonlyAttributeAccessor accessor;
	
	public AlvCalculatedAttributeAccessor(IAlvReadonlyAttributeAccessor accessor) {
		this.accessor = accessor;
	}

	public Object get(IWDNodeElement element, IWDAttributeInfo attrInfo) {
		// Each read wraps the raw element in a new facade and passes only the attribute's name, so
		// the delegate never receives the Web Dynpro element or attribute info directly.
		IAlvNodeElementFacade elemFacade = new AlvNodeElementFacade(element);
		return accessor.get(elemFacade, attrInfo.getName());
	}

	public void set(IWDNodeElement element, IWDAttributeInfo attrInfo, Object value) {
		/*
		 * NOOP since we work with readonly accessors in this scenario in ALV!
		 */
	}

}
