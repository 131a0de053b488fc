package com.sap.ip.bi.bics.service.connection.sqlbuilder.impl;

import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlAddScenario;

/**
 * contains information about InA-Scenario
 */

public class SqlAddScenario extends SqlStatement implements ISqlAddScenario {

	private String scenarioContentXML;

	@Override
	protected void setup() {
	}

	@Override
	public String generate() {
		// quotes inside the content are doubled so they stay within the SQL literal
		final String escapedContent = scenarioContentXML == null ? null : scenarioContentXML.replace("'", "''");
		// A null content yields the text null inside the quotes.
		return "CREATE OLAP SCENARIO '" + escapedContent + "'";
	}

	public String generate(boolean secure) {
		// The flag has no effect; output is the same as generate().
		return generate();
	}

	public void setScenarioContent(String scenarioContentXML) {		
		this.scenarioContentXML = scenarioContentXML;
	}
}
