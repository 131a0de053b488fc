/*
 * A unit of preparation tied to a context, owner, event and executor, which holds a result once
 * executed.
 */
package com.sap.ip.bi.base.application.preparation;

public interface IPreparationStep {

	public IPreparationContext getContext();

	public IPreparationSupport getStepOwner();

	public PreparationEvent getPreparationEvent();

	public boolean isExecuted();

	public IPreparationExecutor getPreparationExecutor();

	public Object getStepResult();

	public boolean setStepResult(Object result);

}
