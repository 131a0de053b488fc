/*
 * Public message that keeps the result-set state name next to its localized display text. The
 * caller chooses the type.
 */
package com.sap.ip.bi.bics.remote.impl.rmi.msg;

public class ResultSetStateMessage extends PublicDebugMessage {
	private final String stateName;
	
	public ResultSetStateMessage(String userName, String category, int type, String text, String stateName) {
		super(userName, category, text, type);
		this.stateName = stateName;
	}

	/**
	 * The state name returns the constant from DA.ResultSet.State
	 */
	public String getStateName() {
		return stateName;
	}
}
