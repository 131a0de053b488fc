/*
 * Runs preparation steps, either one at a time or as a batch list.
 */
package com.sap.ip.bi.base.application.preparation;

import java.util.List;

public interface IPreparationExecutor {

	public void executePreparationStep(IPreparationStep step);

	public void executePreparationSteps(List<? extends IPreparationStep> steps);

}
