package com.sap.ip.bi.base.application.preparation;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.event.IEventSource;
import com.sap.ip.bi.base.service.session.ISessionBoundObject;

import java.util.Iterator;

/**
 * Ordered collection of preparation steps, together with the executors they use.
 */
public interface IPreparationContext extends IEventSource, ISessionBoundObject {

	public Iterator<IPreparationStep> iterator();

	/**
	 * Index follows the order in which steps were added.
	 */
	public IPreparationStep getPreparationStep(int index);

	/**
	 *
	 * @param step
	 *            to be added
	 * @return true, if the step could be successfully added
	 */
	public boolean addPreparationStep(IPreparationStep step);

	public void executePreparationSteps();

	/**
	 * Each executor of the added steps appears once, in order of first use.
	 */
	IUnmodifiableList<IPreparationExecutor> getPreparationExecutorsOfSteps();

}
