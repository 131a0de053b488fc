/*
 * Declares read access to named parameters: the whole list, one parameter, all names, and two
 * existence checks.
 */
package com.sap.ip.bi.base.propertybag;

import com.sap.ip.bi.base.parameter.IParameter;
import com.sap.ip.bi.base.parameter.IParameterList;

public interface IParameterBagReader {

	public IParameterList getParameters();

	public IParameter getParameter(String name);

	public String[] getParameterNames();

	public boolean existsParameter(String name);

	public boolean existsAnyParameter(String name);

}
