/*
 * Summary of an error ticket: id, user, creation time and ticket kind.
 */
package com.sap.ip.bi.bics.remote.dbgmessage;

import java.util.Date;

public interface IBicsRemoteErrorTicketInfo {
	
	public String getId();
	public String getUserName();
	public Date getCreationDate();
	public boolean isCSNTicket();
}
