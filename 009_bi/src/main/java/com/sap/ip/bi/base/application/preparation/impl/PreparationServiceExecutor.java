/*
 * Executes preparation steps by creating services through the service management. A single step
 * gets its service created directly. A batch is turned into parallel lists of descriptions and
 * owners, created in one call, and the resulting services are written back to the steps by
 * position. The executor also carries a parent variable container and external variable containers
 * keyed by system alias, and exposes both to callers.
 */
package com.sap.ip.bi.base.application.preparation.impl;

import com.sap.ip.bi.base.application.base.ServiceCreationResult;
import com.sap.ip.bi.base.application.preparation.IPreparationExecutor;
import com.sap.ip.bi.base.application.preparation.IPreparationStep;
import com.sap.ip.bi.base.application.preparation.IPreparationStepService;
import com.sap.ip.bi.base.application.service.IService;
import com.sap.ip.bi.base.application.service.IServiceDescription;
import com.sap.ip.bi.base.application.service.IServiceManagement;
import com.sap.ip.bi.base.application.variableprocessor.IExternalVariableContainer;
import com.sap.ip.bi.base.application.variableprocessor.IVariableContainerBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PreparationServiceExecutor implements IPreparationExecutor {

	private final IServiceManagement serviceManagement;
	private final IVariableContainerBase parentContainerForServiceCreation;
	private final Map<String, IExternalVariableContainer> externalVariableContainersForServiceCreation;

	public PreparationServiceExecutor(IServiceManagement serviceManagment, IVariableContainerBase variableContainer) {
		this.serviceManagement = serviceManagment;
		parentContainerForServiceCreation = variableContainer;
		externalVariableContainersForServiceCreation = new HashMap<String, IExternalVariableContainer>();
	}

	public IVariableContainerBase getParentContainerForServiceCreation() {
		return parentContainerForServiceCreation;
	}

	public IExternalVariableContainer getExternalVariableContainer(String systemAlias) {
		return externalVariableContainersForServiceCreation.get(systemAlias);
	}

	public void addExternalVariableContainer(IExternalVariableContainer variableContainer) {
		// A later container whose alias is already present is ignored, so the first one registered
		// for each alias is kept.
		if (!externalVariableContainersForServiceCreation.containsKey(variableContainer.getSystemAlias())) {
			externalVariableContainersForServiceCreation.put(variableContainer.getSystemAlias(), variableContainer);
		}
	}

	public void executePreparationStep(IPreparationStep step) {
		// Steps that are not service steps are left untouched.
		if (step instanceof IPreparationStepService) {
			IPreparationStepService stepService = (IPreparationStepService) step;
			IServiceDescription serviceDescription = stepService.getServiceDescription();
			Object owner = stepService.getOwner();
			IService service = serviceManagement.createService(serviceDescription, owner);
			// Marks the step executed only when a service came back; see
			// PreparationStepService.setStepResult.
			stepService.setService(service);
		}
	}

	public void executePreparationSteps(List<? extends IPreparationStep> steps) {
		List<Object> owners = new ArrayList<Object>();
		List<IServiceDescription> serviceDescriptions = new ArrayList<IServiceDescription>();
		// Both lists get exactly one entry per step, with nulls for non-service steps, so index i
		// in either list, and in the returned services, refers to steps.get(i).
		for (int i = 0; i < steps.size(); i++) {
			IPreparationStep preparationStep = steps.get(i);
			// Checks the concrete class rather than the interface, because setPreparable exists
			// only on PreparationStepService.
			if (preparationStep instanceof PreparationStepService) {
				PreparationStepService stepService = (PreparationStepService) preparationStep;
				owners.add(stepService.getOwner());
				IServiceDescription serviceDescription = stepService.getServiceDescription();
				serviceDescriptions.add(serviceDescription);
			}
			else {
				serviceDescriptions.add(null);
				owners.add(null);
			}
		}
		List<? extends IService> services = serviceManagement.createAndPrepareMultipleService(serviceDescriptions, owners);
		for (int i = 0; i < steps.size(); i++) {
			IPreparationStep preparationStep = steps.get(i);
			if (preparationStep instanceof PreparationStepService) {
				PreparationStepService stepService = (PreparationStepService) preparationStep;
				IServiceDescription serviceDescription = serviceDescriptions.get(i);
				// The description records the outcome of its last creation attempt; when no
				// applicable preparation was found, the step is flagged as not preparable and
				// receives no service.
				if (serviceDescription.getLastCreationAttemptResult() == ServiceCreationResult.NO_APPLICABLE_PREPARATION) {
					stepService.setPreparable(false);
				} else {
					// Relies on the returned list being index-aligned with the input lists.
					IService service = services.get(i);
					stepService.setService(service);
				}
			}
		}
	}

}
