package com.sap.ip.me.dsd;

/**
 * Allows an operation to report its progress to a client.
 * <p>
 * An operation can expose its state by calling <code>setProgressValue()</code>
 * and giving a percentage. Optionally, a string with additional information
 * (like the name of operation currently active) can be set using
 * <code>setProgressDescription</code>
 * </p> 
 * <p>
 * A client can call <code>getProgressValue()</code> to get the current state.
 * </p>
 * This class is usually instantiated by the client for an operation and the
 * passed to the operation. It will be set to 100% by the operation to indicate
 * completion.
 */
public class Progress {
	
	private double progressValue = 0.0d;
	private String progressDescription;

	/**
	 * Returns the short description
	 * @return the short description
	 */
	public String getProgressDescription () {
		return progressDescription;
	}

	/**
	 * Sets the description of the operation
	 */
	void setProgressDescription (String progressDescription) {
		this.progressDescription = progressDescription;
	}

	/**
	 * Returns the value indicating the the amount of progress.
	 * 
	 * @return double a value between 0 and 1 - 0 meaning nothing has been
	 *         accomplished yet and 1 indicating a complete operation.
	 */
	public double getProgressValue() {
		return progressValue;
	}

	/**
	 * Sets the value indicating the amount of progress.
	 * 
	 * @param progressValue
	 *            a value between 0 and 1. 0 meaning that nothing has been
	 *            accomplished yet and 1 indicating a complete operation.
	 */
	public void setProgressValue(double progressValue) {
		// Values outside 0.0 to 1.0 are dropped silently and the previous value stays; for
		// example, 1.2 leaves 0.5 in place. NaN fails both comparisons, so it is dropped as well.
		if (progressValue <= 1.0d && progressValue >= 0.0d)
			this.progressValue = progressValue;
	}

}
