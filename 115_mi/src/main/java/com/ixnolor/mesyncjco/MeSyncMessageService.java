/*
 * Routes log messages to up to three sinks: standard output, a trace file opened for appending,
 * and an HTTP 500 error on the servlet response. Each sink has its own threshold from NONE to
 * INFO, and a message goes to every sink whose threshold is at least its severity; out-of-range
 * thresholds become NONE. When all thresholds are NONE, or when the no-argument constructor is
 * used, every write method does nothing. The trace file is opened once in the constructor and
 * stays open until close.
 */
package com.ixnolor.mesyncjco;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletResponse;

/*
 * MeSyncMessageService.java
 * Offers a collection of methods for messaging and logging
 * to offer indirection for e.g. optional "silent mode".
 */
final class MeSyncMessageService {
	/**
	 * Larger numbers mean more detail; a WARNING threshold passes ERROR and WARNING but not INFO.
	 */
	static final int NONE = 0;
	static final int ERROR = 1;
	static final int WARNING = 2;
	static final int INFO = 3;
	private static final String ERROR_TXT = "ERROR:       ";
	private static final String WARNING_TXT = "WARNING:     ";
	private static final String INFO_TXT = "INFORMATION: ";
	private static final int SC_INTERNAL_SERVER_ERROR = 500;
	private int outWriteSeverity = NONE;
	private int traceWriteSeverity = NONE;
	private int httpResponseErrorSeverity = NONE;
	/**
	 * Trace file length in bytes above which the existing file is deleted when the service is
	 * created.
	 */
	private long maximumTraceFileSize = 0;
	private boolean isActive = false;
	private PrintWriter traceWriter = null;
	private HttpServletResponse httpResponse = null;
	
	MeSyncMessageService(
		  int outWriteSeverity
		, int traceWriteSeverity
		, int httpResponseErrorSeverity
		, long maximumTraceFileSize
		, String traceFileName
		, HttpServletResponse httpResponse
	) {
		this.outWriteSeverity = checkAssignSeverity(outWriteSeverity);
		this.traceWriteSeverity = checkAssignSeverity(traceWriteSeverity);
		this.httpResponseErrorSeverity = checkAssignSeverity(httpResponseErrorSeverity);
		this.maximumTraceFileSize = maximumTraceFileSize;
		// Active when at least one sink's threshold is above NONE; each is clamped to 0..3, so the
		// sum is zero only when all are NONE.
		isActive = (this.outWriteSeverity 
			+ this.traceWriteSeverity
			+ this.httpResponseErrorSeverity
			> NONE);
		this.httpResponse = httpResponse;
		traceWriter = createTraceWriter(traceFileName);
	}
	
	/**
	 * Silent instance: isActive stays false, so every write is ignored and no sink is touched.
	 */
	MeSyncMessageService() {
		isActive = false;	
	}
	
	void writeError(String message, Throwable t) {
		if (isActive) {
			writeMessage(ERROR, ERROR_TXT + message);
			writeThrowable(ERROR, t);
		}
	}

	void writeError(String message) {
		if (isActive) {
			writeMessage(ERROR, ERROR_TXT + message);
		}
	}

	void writeWarning(String message) {
		if (isActive) {
			writeMessage(WARNING, WARNING_TXT + message);
		}
	}

	void writeInformation(String message) {
		if (isActive) {
			writeMessage(INFO, INFO_TXT + message);
		}
	}
	
	/**
	 * Only when a trace file is open does this close it and silence the service; otherwise the
	 * service stays active.
	 */
	void close() {
		if (traceWriter != null && isActive) {
			traceWriter.close();
			isActive = false;
		}
	}
	
	/**
	 * If opening fails, tracing is switched off before the error is reported, so the report
	 * reaches only the other sinks.
	 */
	private PrintWriter createTraceWriter(String fileName) {		
		if (traceWriteSeverity > NONE) {
			deleteTraceFileIfNecessary(fileName);
			try {
				return new PrintWriter(new FileWriter(fileName, true));
			} catch (IOException e) {
				traceWriteSeverity = NONE;
				writeError("Cannot create trace file: " + fileName, e);
			}	 
		} 
		return null;
	}

	/**
	 * An oversized file is deleted and replaced by an empty one, so the trace restarts; a file
	 * within the limit is kept and appended to.
	 */
	private synchronized void deleteTraceFileIfNecessary(String fileName) {
		File traceFile = new File(fileName);		
		if (traceFile.length() > maximumTraceFileSize)
			traceFile.delete();
		if(!traceFile.exists()) {
		   File newTraceFile = new File(fileName);
		   try {
		   	newTraceFile.createNewFile();
		   }
		   catch (IOException ioex) {
		   	writeError(ioex.getMessage());
		   }
		}
	}
	
	private void writeMessage(int severity, String message) {
		if (severity <= outWriteSeverity)
			System.out.println(message);
		if (severity <= traceWriteSeverity && traceWriter != null)
			traceWriter.println(message);
		// sendError is skipped once the response is committed; if it throws, this sink is disabled
		// before the failure is reported, so the report cannot recurse into it.
		if (severity <= httpResponseErrorSeverity) {
			try {
				if (!httpResponse.isCommitted())
					httpResponse.sendError(SC_INTERNAL_SERVER_ERROR, message);
			}
			catch (IOException e) {
				this.httpResponseErrorSeverity = NONE;
				writeError("Cannot send http response error: " + message, e);
			}
		}
	}
	
	private void writeThrowable(int severity, Throwable t) {
		System.out.println();
		t.printStackTrace();
		if (severity <= outWriteSeverity)
			t.printStackTrace();
		if (severity <= traceWriteSeverity && traceWriter != null) {
			traceWriter.println();
			t.printStackTrace(traceWriter);
		}
		if (severity <= httpResponseErrorSeverity) {
			try {
				if (!httpResponse.isCommitted())
					httpResponse.sendError(SC_INTERNAL_SERVER_ERROR, t.getMessage());
				t.printStackTrace(((ServletResponse) httpResponse).getWriter());
			}
			catch (IOException e) {
				this.httpResponseErrorSeverity = NONE;
				writeError("Cannot send http response error: " + t.getMessage(), e);
			}
		}
	}

	/**
	 * Out-of-range values such as 7 or -1 become NONE, which disables that sink.
	 */
	private int checkAssignSeverity(int in) {
		return (in >= NONE && in <= INFO) ? in : NONE;
	}
	
}
