/*
 * Runs one external command over and over on its own thread: start the process, sleep the
 * interval, repeat. The loop never ends on its own. A failed start is logged and followed by the
 * same sleep. An interrupt is logged and the next run starts at once.
 */
package com.sap.ip.me.services.os;

import com.sap.ip.me.api.logging.Trace;

import java.io.IOException;

/**
 * Thread to execute a script in a regular interval.
 *
 * The ScriptThread loops endlessly.
 */
public class ScriptThread extends Thread {
	/**
	 * Interval between two calls of the script in milliseconds.
	 */
	private long interval;
	
	/**
	 * Name of the thread.
	 */
	private String name;
	
	/**
	 * Command to execute.
	 */
	private String cmd;
	
	/**
	 * Trace component name.
	 */
  private static final String COMPONENTNAME = "MI/Services/Os";

  /**
   * The trace used to trace message.
   */
  private static Trace trace = Trace.getInstance(COMPONENTNAME);
	
	/**
	 * Creates a Thread named after the command.
	 * 
	 * @param aCmd The command to execute
	 * @param aInterval the interval to call the command in milliseconds
	 */
	public ScriptThread(String aCmd, long aInterval)  {
		// The command text also becomes the thread name, which makes each timed thread easy to
		// tell apart.
		super(aCmd);
		
		cmd = aCmd;
		name = aCmd;
		interval = aInterval;
	}

	/**
	 * @see java.lang.Runnable#run()
	 */
	public void run () {
		while(true) {
			try {
				if(trace.isLogging(90)) {
					trace.log(90, "Trying to execute timed script " + cmd);
				}
				// exec does not wait for the process, so the interval counts from the start of one
				// run to the start of the next. A slow command can therefore overlap its next run.
				Runtime.getRuntime().exec(cmd);
				if(trace.isLogging(90)) {
					trace.log(90, "Script Executed");
				}
				Thread.sleep(interval);
			} catch (IOException e) {
				trace.logException(50, "Exception while executing Script", e, true);
				e.printStackTrace();
				// Sleeping after a failed start stops a broken command from being retried in a
				// tight loop.
				try {
					Thread.sleep(interval);
				} catch (InterruptedException ie) {
					trace.logException(50, "Exception while executing Script", ie, true);
				}
			} catch (InterruptedException e) {
				// An interrupt during the main sleep skips the rest of the pause, and the loop
				// runs the command again at once.
				trace.logException(50, "Exception while executing Script", e, true);
				e.printStackTrace();
			}
		}
	}
}
