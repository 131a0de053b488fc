package com.sap.ip.me.dsd;

/**
 * Allows to use an existing Progress instance as a sub progress of another progress
 * instance. 
 */
class SubProgress extends Progress {
	
	private final Progress parent;
	private final double parentBase;
	private final double multipicator;
	
	/**
	 * Creates a new SubProgress of the given Progress.
	 * 
	 * @param parent
	 *            the Progress the progress values of this instance are
	 *            propagated to
	 * @param multiplicator
	 *            the value (between 0.0 and 1.0) to use to map the progress
	 *            value of the current instance to the parents progress.
	 */
	SubProgress(Progress parent, double multiplicator) {
		super();
		if (parent == null)
			throw new IllegalArgumentException("parent must not be null. ");
		if (multiplicator < 0d || multiplicator > 1d) 
			throw new IllegalArgumentException("multiplicator must be between 0.0 and 1.0");
		
		this.parent = parent;
		// The base is captured only once. For example, with the parent at 0.4 and a multiplicator
		// of 0.5, a sub value of 1.0 sets the parent to 0.9.
		this.parentBase = parent.getProgressValue();
		this.multipicator = multiplicator;
	}
	

	/**
	 * Forwards the description to the parent.
	 */
	void setProgressDescription (String progressDescription) {
		parent.setProgressDescription(progressDescription);
	}

	/**
	 * Sets the current progress value.
	 * <p>
	 * The value is scaled by the multiplicator and added to the parents
	 * progress value at the time this instance was created.
	 * </p>
	 * @param progressValue
	 *            a value between 0 and 1.
	 *            Progress values will be propagated to the parent.
	 */
	public void setProgressValue(double progressValue) {
		// This instance's own value is never stored, so getProgressValue here stays 0.0. Sums
		// above 1.0 are dropped by the parent's range check.
		parent.setProgressValue(parentBase + (progressValue *  multipicator)); 
	}


}
