package com.sap.ip.bi.base.application.statistic;

import java.util.List;

/**
 * A BI statistic step. 
 * <br>An instance of this interface represents information from the statistics for an application step 
 * along with the information about its counterpart in the BI back end.
 * 
 *
 */
public interface IBIStatisticStep {
	/**
	 * Returns the information about its counterpart in the BI back end. 
	 * @return The information about its counterpart in the BI back end.
	 */
	IBIStepIds getStepIds();

	/**
	 * Returns a list of {@link IStatisticEvent OLAP events} belonging to this step.
	 * @return A list of {@link IStatisticEvent OLAP events} belonging to this step.
	 */
	List<IStatisticEvent> getOlapEvents();

	/**
	 * Returns the user wait runtime of the events declared in {@link #getOlapEvents()}.
	 * @return The user wait runtime of the OLAP events.
	 */
	long getOlapUserWaitRuntime();

	/**
	 * Returns a list of data manager back-end events of this step.
	 * @return a list of data manager back-end events.
	 */
	List<IStatisticEvent> getDataManagerEvents();

	/**
	 * Binds this BI step to the given application step.
	 * @param step The application step.
	 */
	void bindToApplicationStep(IStatisticApplicationStep step);

	/**
	 * Returns the application step associated with this BI step.
	 * @return The application step associated with this BI step.
	 */
	IStatisticApplicationStep getApplicationStep();
}
