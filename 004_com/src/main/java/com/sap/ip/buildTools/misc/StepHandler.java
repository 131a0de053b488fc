package com.sap.ip.buildTools.misc;

/**
 * Lifecycle of a step: create it, activate it with startStep, then finish it with either a result
 * or a failure reason. Pass the identifier returned by createStep to the other calls.
 */
public interface StepHandler {
	
	/**
	 * Creates a new Step with given name and description.
	 * 
	 * @param identifier An identifier for the Step being created
	 * @param context The current context
	 * @param description A description of the Step being created
	 * @return The identifier of the newly created Step
	 */
	public String createStep(String identifier, VersionName context, String description);
	
	/**
	 * Change the active Step to the one with given identifier.
	 * 
	 * @param identifier The identifier of an already existing Step
	 */
	public void startStep(String identifier);
	
	/**
	 * Finish the active Step with success state and provided result.
	 * 
	 * @param identifier The identifier of the Step being finished
	 * @param result The result of the Step being finished
	 */
	public void finishStepSuccessfully(String identifier, String result);
	
	/**
	 * Finish the active Step with failure state and provided reason.
	 * 
	 * @param identifier The identifier of the Step being finished
	 * @param reason The reason of failure for the Step being finished
	 */
	public void finishStepWithFailure(String identifier, String reason);
}
