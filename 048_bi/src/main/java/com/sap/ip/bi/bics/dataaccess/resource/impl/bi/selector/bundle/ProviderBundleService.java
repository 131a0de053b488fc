/*
 * Runs provider preparation steps in batches. Adjacent RFC steps that call the same function form
 * a group. Groups for open, close, get-initial-state and set-state are packed into one mass RFC,
 * whose I_T_IMPORT table gets one row per step. After the call, row i of E_T_EXPORT is copied back
 * into the exporting parameters of step i, so each step looks as if its own function had run.
 * Other functions, and close or state groups of one step, go through a lazily built
 * PreparationStepRfcExecutor. A mass open may also return a variable container handle, from which
 * the variableContainer field is built.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.bundle;

import com.sap.ip.bi.base.application.preparation.IPreparationStep;
import com.sap.ip.bi.base.application.service.RfcService;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcFunction;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;
import com.sap.ip.bi.base.application.variableprocessor.IVariableContainer;
import com.sap.ip.bi.base.application.variableprocessor.IVariableContainerBase;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.bundle.IProviderBundleService;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.bundle.IProviderBundleServiceServiceDescription;
import com.sap.ip.bi.bics.dataaccess.resource.bi.selector.variableprocessor.IProviderVariableContainer;
import com.sap.ip.bi.bics.dataaccess.resource.bi.selector.variableprocessor.IProviderVariableContainerServiceDescription;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.preparation.PreparationStepRfc;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.preparation.PreparationStepRfcExecutor;
import com.sap.ip.bi.bics.exceptions.BicsProgrammErrorException;

import java.util.ArrayList;
import java.util.List;

public class ProviderBundleService extends RfcService<IProviderBundleService> implements
		IProviderBundleService
{
	/**
	 * Set only by a mass open that returns a usable handle. Each such open replaces the previous
	 * container, and destroy resets it to null.
	 */
	private IVariableContainerBase variableContainer;
	/**
	 * Created on first use by getSimpleRfcPreparationExecutor; destroy drops it, so a later call
	 * builds a new one with the current RFC proxy.
	 */
	private PreparationStepRfcExecutor simpleRfcPreparationExecutor;

	public IVariableContainerBase getVariableContainer()
	{
		return variableContainer;
	}

	@Override
	public boolean supportsPreparation()
	{
		// Batching is reported as supported only when the backend has the mass open function; the
		// other mass functions are not checked here.
		return getRfcProxyInternal().hasFunction("BICS_PROV_MASS_OPEN");
	}

	private PreparationStepRfcExecutor getSimpleRfcPreparationExecutor()
	{
		if (simpleRfcPreparationExecutor == null)
			simpleRfcPreparationExecutor = new PreparationStepRfcExecutor(getRfcProxy());

		return simpleRfcPreparationExecutor;
	}

	@Override
	public void executePreparationStep(IPreparationStep preparationStep)
	{
		getSimpleRfcPreparationExecutor().executePreparationStep(preparationStep);
	}

	/**
	 * Steps are grouped only while they are adjacent: for functions A, A, B, A the groups are [A,
	 * A], [B], [A], so the order of calls is kept across flushes. Steps that are not
	 * PreparationStepRfc are not added to any group.
	 */
	@Override
	public void executePreparationSteps(List<? extends IPreparationStep> preparationSteps)
	{
		// split into flushable blocks
		List<IPreparationStep> currentSteps = new ArrayList<>();
		String currentFunctionName = null;

		for (int i = 0; i < preparationSteps.size(); i++)
		{
			IPreparationStep preparationStep = preparationSteps.get(i);

			if (preparationStep instanceof PreparationStepRfc)
			{
				PreparationStepRfc stepRfc = (PreparationStepRfc) preparationStep;

				IRfcFunction prepareFunction = stepRfc.getPrepareFunction();

				// Names are compared case-sensitively here, while flushSteps matches them ignoring
				// case.
				if (currentFunctionName != null
					&& !currentFunctionName.equals(prepareFunction.getName()))
					// different function -> flush
					flushSteps(currentFunctionName, currentSteps);

				currentFunctionName = prepareFunction.getName();

				currentSteps.add(preparationStep);
			}
		}

		// final flush
		if (!currentSteps.isEmpty())
			flushSteps(currentFunctionName, currentSteps);
	}

	/**
	 * Dispatches one group by its function name, then empties the list, because
	 * executePreparationSteps reuses the same list for the next group. functionName is never null
	 * here, since a group is only non-empty after a name was set.
	 */
	private void flushSteps(String functionName, List<? extends IPreparationStep> currentSteps)
	{
		if (functionName.equalsIgnoreCase("BICS_PROV_OPEN"))
			executePreparationStepsForOpen(currentSteps);
		else if (functionName.equalsIgnoreCase("BICS_PROV_CLOSE"))
			executePreparationStepsForClose(currentSteps);
		else if (functionName.equalsIgnoreCase("BICS_PROV_GET_INITIAL_STATE"))
			executePreparationStepsForGetState(currentSteps);
		else if (functionName.equalsIgnoreCase("BICS_PROV_SET_STATE"))
			executePreparationStepsForSetState(currentSteps);
		else
			getSimpleRfcPreparationExecutor().executePreparationSteps(currentSteps);

		currentSteps.clear();
	}

	/**
	 * Unlike the generic path, open is always sent as a mass call, even for a single step.
	 */
	private void executePreparationStepsForOpen(List<? extends IPreparationStep> preparationSteps)
	{
		IRfcFunction function = getRfcProxy().createFunctionWithoutGracefulFailure(
			"BICS_PROV_MASS_OPEN");

		IRfcTable importingTable = function.getImportingParameters().getTable("I_T_IMPORT");

		IProviderBundleServiceServiceDescription serviceDescription = (IProviderBundleServiceServiceDescription) getServiceDescription();

		// The merge flag is sent only when the service description carries a variable container
		// that has no external container for this system alias.
		if (serviceDescription.getVariableContainer() != null
			&& ((IVariableContainer) serviceDescription.getVariableContainer())
				.getExternalVariableContainer(getSystemDescription().getSystemAlias()) == null)
			// we need to merge!
			function.getImportingParameters().set("I_MERGE_VARIABLE_CONTAINER", true);

		for (int i = 0; i < preparationSteps.size(); i++)
		{
			PreparationStepRfc step = (PreparationStepRfc) preparationSteps.get(i);

			IRfcStructure importStructure = getRfcProxy().createStructure(
				"BICS_PROV_RFC_OPEN_IMPORT");
			// Importing and table parameters of the step's own function are copied into the row by
			// matching field names.
			importStructure.setCorrespondingFields(step.getPrepareFunction().getImportingParameters());
			importStructure.setCorrespondingFields(step.getPrepareFunction().getTablesParameters());

			importingTable.appendRow(importStructure);
		}

		// A function-level exception aborts the whole batch, so no step receives results.
		String exception = function.execute();
		if (exception != null)
		{
			// TODO handler failure
			throw new BicsProgrammErrorException("BICS_PROV_MASS_OPEN");
		}

		// Try to get variable container
		String handle = function.getExportingParameters().getString("E_VARIABLE_CONTAINER_HANDLE");
		// A handle is used only when it is present and differs from the compared value. The
		// resulting container service is bound to this service's system alias.
		if ((handle != null) && (!handle.equals("0000")))
		{
			IProviderVariableContainerServiceDescription containerServiceDesc = IProviderVariableContainer.SERVICE_TYPE
					.createServiceDescription(getSessionAnchor());
			containerServiceDesc.setSystemAlias(getSystemDescription().getSystemAlias());
			containerServiceDesc.setVariableContainerHandle(handle);
			variableContainer = (IVariableContainerBase) containerServiceDesc.createService(
				getApplication(), getApplication());
		}

		// distribute output
		IRfcTable exportingTable = function.getExportingParameters().getTable("E_T_EXPORT");

		// Export rows are matched to steps by position, so row i must belong to step i as appended
		// above. Only exporting parameters are filled here. exception is always null at this
		// point, because a non-null one has thrown.
		for (int i = 0; i < preparationSteps.size(); i++)
		{
			PreparationStepRfc step = (PreparationStepRfc) preparationSteps.get(i);
			// first merge export results of single call
			step.getPrepareFunction().getExportingParameters()
				.setCorrespondingFields((IRfcStructure) exportingTable.get(i));
			// then set prepared function and exception
			step.setExecutedFunction(step.getPrepareFunction());
			step.setRfcException(exception);
		}
	}

	/**
	 * Shared by close, get-initial-state and set-state; structureName is the row type of
	 * I_T_IMPORT for that mass function.
	 */
	private void executePreparationStepsGeneric(String functionName, String structureName,
			List<? extends IPreparationStep> preparationSteps)
	{
		// A single step gains nothing from batching, so it runs through the simple executor with
		// its own function.
		if (preparationSteps.size() == 1)
		{
			// only one? do it directly
			executePreparationStep(preparationSteps.get(0));
			return;
		}

		IRfcFunction function = getRfcProxy().createFunctionWithoutGracefulFailure(functionName);

		IRfcTable importingTable = function.getImportingParameters().getTable("I_T_IMPORT");

		for (int i = 0; i < preparationSteps.size(); i++)
		{
			PreparationStepRfc step = (PreparationStepRfc) preparationSteps.get(i);

			IRfcStructure importStructure = getRfcProxy().createStructure(structureName);

			importStructure.setCorrespondingFields(step.getPrepareFunction().getImportingParameters());
			importStructure.setCorrespondingFields(step.getPrepareFunction().getTablesParameters());

			importingTable.appendRow(importStructure);
		}

		String exception = function.execute();
		if (exception != null)
		{
			// TODO handler failure
			throw new BicsProgrammErrorException(functionName);
		}

		// distribute export values and exception
		IRfcTable exportingTable = function.getExportingParameters().getTable("E_T_EXPORT");
		for (int i = 0; i < preparationSteps.size(); i++)
		{
			PreparationStepRfc step = (PreparationStepRfc) preparationSteps.get(i);

			IRfcStructure exportingStructure = (IRfcStructure) exportingTable.get(i);

			step.getPrepareFunction().getExportingParameters()
				.setCorrespondingFields(exportingStructure);
			// Table parameters are also filled from the same row, which the open path does not do.
			step.getPrepareFunction().getTablesParameters().setCorrespondingFields(exportingStructure);

			// The per-step E_RFC_EXCEPTION from the row becomes the step function's own exception.
			// The step's RFC exception stays null, since a batch-level failure threw above.
			String stepException = exportingStructure.getString("E_RFC_EXCEPTION");
			step.getPrepareFunction().setException(stepException);

			step.setExecutedFunction(step.getPrepareFunction());
			step.setRfcException(exception);
		}
	}

	private void executePreparationStepsForClose(List<? extends IPreparationStep> preparationSteps)
	{
		executePreparationStepsGeneric("BICS_PROV_MASS_CLOSE", "BICS_PROV_RFC_CLOSE_IMPORT",
			preparationSteps);
	}

	private void executePreparationStepsForGetState(List<? extends IPreparationStep> preparationSteps)
	{
		executePreparationStepsGeneric("BICS_PROV_MASS_GET_INIT_STATE",
			"BICS_PROV_RFC_GET_INIT_STATE_I", preparationSteps);
	}

	private void executePreparationStepsForSetState(List<? extends IPreparationStep> preparationSteps)
	{
		executePreparationStepsGeneric("BICS_PROV_MASS_SET_STATE",
			"BICS_PROV_RFC_SET_STATE_IMPORT", preparationSteps);
	}

	@Override
	public void destroy()
	{
		// Clearing both fields means the next mass open or executor use starts from scratch.
		variableContainer = null;

		simpleRfcPreparationExecutor = null;
	}
}
