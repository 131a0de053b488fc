package com.sap.ip.bi.bics.remote.impl.rmi.msg;

import com.sap.ip.bi.bics.remote.dbgmessage.IDebugMessage;
import com.sap.ip.bi.bics.remote.dbgmessage.ITraceRecording;
import com.sap.ip.bi.bics.remote.elements.connection.WsConnectionInfoStateful;
import com.sap.ip.bi.bics.remote.impl.rmi.filter.TraceRecordingFilter;

import java.util.Date;

/**
 * Marks a time window of debug messages for one user. The single-argument constructor generates
 * its own id and leaves both dates null until startRecording and stopRecording set them. The
 * four-argument constructor fixes all fields up front.
 */
public class TraceRecording implements ITraceRecording {
	private Date startDate;
	private Date endDate;
	private final String id;
	private final String user;

	public TraceRecording(String user) {
		this.user = user;
		this.id = WsConnectionInfoStateful.createKey();
	}

	public TraceRecording(String id, String user, Date startDate, Date endDate) {
		this.user = user;
		this.id = id;
		this.startDate = startDate;
		this.endDate = endDate;
	}

	public String getId() {
		return id;
	}

	public String getUser() {
		return user;
	}

	public Date getStartDate() {
		return startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	/**
	 * A new filter is built on every call, with this recording as the window and null as the
	 * second argument.
	 */
	public boolean isContained(IDebugMessage msg) {
		TraceRecordingFilter filter = new TraceRecordingFilter(this, null);
		return filter.accept(msg);
	}

	public void stopRecording() {
		endDate = new Date(System.currentTimeMillis());
	}

	public void startRecording() {
		startDate = new Date(System.currentTimeMillis());
	}

}
