package com.sap.ip.bi.base.application.preparation;

/**
 *  This interface represents a step for the preparation. Each step delivers its result
 *  to its preparation owner.
 */
public interface IPreparationStep {
	
	/**
	 * Gets the context that this preparation step belongs to.
	 * 
	 * @return the owner context of this preparationStep
	 */
	public IPreparationContext getContext();

	/**
	 * Gets the owner of this preparation step.
	 * 
	 * @return preparation owner of this preparation step
	 */
	public IPreparationSupport getStepOwner();

	/**
	 * Gets the preparation event of this preparation step.
	 * 
	 * @return preparation event of this step
	 */
	public PreparationEvent getPreparationEvent();

	/**
	 * Returns whether this step is executed successfully.
	 * 
	 * @return whether this step is executed
	 */
	public boolean isExecuted();

	/**
	 * Returns executor for this preparation step. The executor executes the preparation steps
	 * registered in the same executor in a single batch.
	 * 
	 * @return preparation executor
	 */
	public IPreparationExecutor getPreparationExecutor();

	/**
	 * Returns string that identifies the preparation step.
	 * 
	 * @return The step type of this preparation step as a string.
	 */
	public String getStepType();

	/**
	 * Returns the result of the the preparation. 
	 * 
	 * @return returns the result of the preparation
	 */
	public Object getStepResult();

	/**
	 * Sets the result of the the preparation
	 * 
	 * @param result the final result of preparation
	 * @return if the result is set successfully or not.
	 */
	public boolean setStepResult(Object result);
}
