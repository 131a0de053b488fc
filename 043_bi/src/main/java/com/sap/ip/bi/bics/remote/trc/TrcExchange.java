package com.sap.ip.bi.bics.remote.trc;

import com.sap.ip.bi.bics.remote.dbgmessage.IDebugMessage;
import com.sap.ip.bi.bics.remote.dbgmessage.ITraceRecording;

import java.io.Serializable;

/**
 * This class holds objects of MethodRecording or ITraceRecording and serves as a Wrapper to exchange those objects.
 */
public class TrcExchange implements Serializable{
	
	/**
	 * Any of the three may be null. The getters return them exactly as passed, with no copy, so
	 * callers must check for null and share the arrays with the creator.
	 */
	final private MethodRecording[] methodRecordings;
	final private ITraceRecording traceRecording;
	final private IDebugMessage[] messages;
	
	/**
	 * Constructor - set the individual arrays to null when not needed
	 * @param traceRecording can be null if the TrcExchange has only Method Records
	 * @param methodRecordings the method recordings, can be null
	 * @param messages the debug messages, can be null
	 */
	public TrcExchange(ITraceRecording traceRecording, MethodRecording[] methodRecordings, IDebugMessage[] messages){
		this.traceRecording = traceRecording;
		this.methodRecordings = methodRecordings;
		this.messages = messages;
	}

	/**
	 * @return the methodRecordings
	 */
	public MethodRecording[] getMethodRecordings() {
		return this.methodRecordings;
	}

	/**
	 * @return the "normal" trace recordings
	 */
	public ITraceRecording getTraceRecording() {
		return this.traceRecording;
	}

	/** @return the messages */
	public IDebugMessage[] getMessages() {
		return this.messages;
	}
}
