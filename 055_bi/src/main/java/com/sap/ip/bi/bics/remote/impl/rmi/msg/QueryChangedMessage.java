/*
 * Public message that always uses type 1.
 */
package com.sap.ip.bi.bics.remote.impl.rmi.msg;

public class QueryChangedMessage extends PublicDebugMessage {
	public QueryChangedMessage(String userName, String category, String text) {
		super(userName, category, text, 1);
	}
}
