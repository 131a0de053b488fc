package com.sap.ip.bi.bics.remote.trc;

import com.sap.ip.bi.bics.remote.elements.WsResponse;

/**
 * A listener for interpreting the progress of the TraceReplay
 */
public interface ITraceReplayProgress {
	/**
	 * Callback method using for logging the progress of a TraceReplay
	 * @param totalReplays
	 * @param actualReplay
	 * @param rec
	 * @param res
	 */
	public void traceReplayed(int totalReplays, int actualReplay, MethodRecording rec, WsResponse res);
}
