/*
 * Describes one tracked thread: its status, priority, a generated identifier, a page and
 * description, a progress monitor, and a log whose output is captured in memory. The thread is
 * attached later through setThread. Until then the status is unknown and the thread counts as
 * finished.
 */
package com.sap.ip.mmr.foundation;

import com.sap.ip.mmr.applications.IProgressMonitor;
import com.sap.tc.logging.Log;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class ThreadInformation implements IThreadInformation, Comparable {
	/**
	 * getStatus cuts off the leading digit of each constant, so callers see plain words such as
	 * "running".
	 */
	public static final String STATE_RUNNING = "0running";
	public static final String STATE_INTERRUPTED = "1interrupted";
	public static final String STATE_FINISHED = "2finished";
	public static final String STATE_UNKNOWN = "3unknown";

	private Thread thread = null;	
	private String tuid = Utilities.getUtilities().getGUID();
	private String page = "";
	private String description = "";
	private IProgressMonitor progessMonitor;
	private ByteArrayOutputStream baos = new ByteArrayOutputStream();
	private Log log;
	
	public ThreadInformation() {
		PrintStream ps = new PrintStream(this.baos);
		// The console log prints into baos, which getLogAsString later decodes with the platform
		// default charset.
		this.log = Utilities.getUtilities().getConsoleLog(ps);
	}
    
	public String getStatus() {
		String status = STATE_UNKNOWN;
		if (this.thread != null) {
			if (this.thread.isAlive()) {
				if (this.thread.isInterrupted())
					status = STATE_INTERRUPTED;
				else 
					status = STATE_RUNNING;
			}
			else
				status = STATE_FINISHED;
		}
		
		return status.substring(1);
	}
	
	/**
	 * Compares the stripped status words alphabetically, which gives the order finished,
	 * interrupted, running, unknown. The result is clamped to -1, 0 or 1, and is 0 for an argument
	 * that is not a ThreadInformation.
	 */
	public int compareTo(Object other) {
		int res = 0;
		if (other instanceof ThreadInformation) {
			res = this.getStatus().compareTo(((ThreadInformation) other).getStatus());	
		} 
		
		if (res < 0) res = -1;
		else if (res > 0) res = 1;
		
		return res;
	}

	public String getDescription() {
		return this.description;
	}
	
	public void setDescription(String value) {
		this.description = value;
	}
	
	public String getTuid() {
		return this.tuid;
	}
	
	public String getPage() {
		return this.page;
	}
	
	public void setPage(String value) {
		this.page = value;
	}
	
	public IProgressMonitor getProgressMonitor() {
		return this.progessMonitor;
	}

	public int getPriority() {
		int p = 0;
		if (this.thread != null) p = this.thread.getPriority();
		return p;
	}
	
	public Log getLog() {
	    return this.log; 
	}
	
	public String getLogAsString() {
		return new String(this.baos.toByteArray());
	}
	
	public Thread getThread() {
		return this.thread;
	}
	
	public void setThread(Thread thread) {
		this.thread = thread;
	}
	
	public void setProgressMonitor(IProgressMonitor monitor) {
		this.progessMonitor = monitor;
	}
	
	public boolean isFinished() {
		// Returns false only for a live thread that has not been interrupted. An interrupted
		// thread that is still alive already counts as finished.
		boolean state = true;
		if (this.thread != null) {
			if (this.thread.isAlive()) {
				if (this.thread.isInterrupted()) 
					state = true;
				else
					state = false;
			}
			else
				state = true;
		}
		return state;
	}
}
