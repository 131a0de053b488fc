/*
 * Holds a global tracing switch, set off, and one shared recording service.
 */
package com.sap.ip.bi.base.service.trace;

import com.sap.ip.bi.base.service.trace.impl.TraceRecordingService;

public class TraceService {

	public static final boolean TRACE_SUPPORT = false;

	public static final ITraceRecordingService SINGLETON = new TraceRecordingService();

}
