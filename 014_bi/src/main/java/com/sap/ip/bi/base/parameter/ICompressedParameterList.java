package com.sap.ip.bi.base.parameter;

/**
 * Read access to the parameter list that this compressed form holds.
 */
public interface ICompressedParameterList
{
	/**
	 * Returns Parameter List of this compressed parameter list
	 * 
	 * @return Parameter List of this compressed parameter list
	 */
	public IParameterList getParameterList();
}
