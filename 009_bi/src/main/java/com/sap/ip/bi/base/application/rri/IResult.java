package com.sap.ip.bi.base.application.rri;

/**
 * The base interface for the results about RRI processing at the involved RRI applications.
 * 
 * 
 */
public interface IResult {

	/**
	 * Callers can check this type, for example URL or PROPERTIES, before using a sub-interface.
	 */
	public ResultType getType();
}
