package com.sap.ip.bi.base.application.preparation;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.event.IEventSource;
import com.sap.ip.bi.base.service.session.ISessionAnchor;

import java.util.Iterator;

/**
 * This interface represents a context of a list of preparation steps. If all steps are executed, then
 * the context is ready.
 * 
 */
public interface IPreparationContext extends IEventSource {

	/**
	 * get an iterator for preparation steps of this context
	 * 
	 * @return an iterator for preparation steps
	 */
	public Iterator<IPreparationStep> iterator();

	/**
	 * Gets the preparation step from the given index from the list of preparation steps
	 * 
	 * @param index index for preparation step
	 * @return preparation step at index
	 */
	public IPreparationStep getPreparationStep(int index);

	/**
	 * adds a preparation step to the context.
	 * 
	 * @param newPreparationStep new preparation step
	 * @return true if the new step is added to the context successfully
	 */
	public boolean addPreparationStep(IPreparationStep newPreparationStep);

	/**
	 * Executes all preparation steps in the context.
	 */
	public void executePreparationSteps();

	/**
	 * get a unique list of all preparation executor inside a preparation context
	 * @return list of preparation executor
	 */
	public IUnmodifiableList<IPreparationExecutor> getPreparationExecutorsOfSteps();

	/**
	 * returns the session anchor the preparation context is bound to
	 *
	 * @return session anchor
	 */
	public ISessionAnchor getApplication();
}
