/*
 * Keeps one instance per thread through a ThreadLocal, so its fields are never shared between
 * threads.
 */
package com.sap.ip.bi.sdk.util.impl;

/**
 * Counts the round trips to the backend servers and sums their times, per
 * thread: setTimer starts a measurement, addToTimer adds the time since then
 * to a timer slot.
 */
public class ServerRTCounter {

	private static final int SLOTS = 4;

	private static final ThreadLocal instances = new ThreadLocal() {
		protected Object initialValue() {
			return new ServerRTCounter();
		}
	};

	private int counter = 0;
	private long start = 0;
	private final long[] timers = new long[SLOTS];

	private ServerRTCounter() {
	}

	public static ServerRTCounter getInstance() {
		return (ServerRTCounter) instances.get();
	}

	public void setTimer() {
		start = System.currentTimeMillis();
	}

	public void addToTimer(int slot) {
		// The slot must be between 0 and 3; a higher slot throws ArrayIndexOutOfBoundsException.
		// start is not reset here, so each measurement needs its own setTimer before it.
		timers[slot] += System.currentTimeMillis() - start;
	}

	public void incrementCounter() {
		counter++;
	}


}
