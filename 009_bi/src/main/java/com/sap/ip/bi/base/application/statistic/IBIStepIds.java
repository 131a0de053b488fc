package com.sap.ip.bi.base.application.statistic;

/**
 * Specifies the information about a step taken from the BW-side statistic component: 
 * the back-end session id and step id. 
 */
public interface IBIStepIds {
	
	/**
	 * Returns the session id on the OLAP system side. 
	 * @return The session id on the OLAP system side.
	 */
	String getSessionId();
	
	/**
	 * Returns the step id on the BW side.
	 * @return The step id on the BW side.
	 */
	String getStepId();
}
