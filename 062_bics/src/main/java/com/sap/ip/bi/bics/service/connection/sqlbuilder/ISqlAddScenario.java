package com.sap.ip.bi.bics.service.connection.sqlbuilder;

/**
 * Statement that adds a scenario. BAEColumnView uses it to create an extended column view from
 * calculation model content.
 */
public interface ISqlAddScenario extends ISqlStatement {

	/**
	 * Setting the content of a scenario
	 * 
	 * @param content
	 */
	void setScenarioContent(String content);

}
