/*
 * Extends the custom parameter container contract with access to the whole
 * namespace-to-parameter-list map and to the backing container.
 */
package com.sap.ip.bi.bics.dataaccess.base;

import com.sap.ip.bi.base.parameter.IParameterList;

import java.util.Map;

public interface ICustomParameterContainerBase extends ICustomParameterContainer{
    public Map<String, IParameterList> getCustomParameters();
	public ICustomParameterContainerBase getCustomParameterContainer();
}
