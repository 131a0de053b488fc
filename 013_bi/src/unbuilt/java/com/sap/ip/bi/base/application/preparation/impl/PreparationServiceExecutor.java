/*
 * Creates services for service preparation steps through a service-management object, either one
 * step at a time or as a whole batch. In the batch path, step descriptions and owners go into two
 * lists aligned with the step indexes, pass to createAndPrepareMultipleService in one call, and
 * the returned services are written back by the same index. The executor also holds a parent
 * variable container and a map of external variable containers keyed by system alias, where the
 * first container added for an alias is the one kept.
 */
package com.sap.ip.bi.base.application.preparation.impl;

import com.sap.ip.bi.base.application.base.ServiceCreationResult;
import com.sap.ip.bi.base.application.preparation.IPreparationExecutor;
import com.sap.ip.bi.base.application.preparation.IPreparationStep;
import com.sap.ip.bi.base.application.preparation.IPreparationStepService;
import com.sap.ip.bi.base.application.service.IService;
import com.sap.ip.bi.base.application.service.IServiceDescription;
import com.sap.ip.bi.base.application.service.IServiceManagementBase;
import com.sap.ip.bi.base.application.variableprocessor.IExternalVariableContainer;
import com.sap.ip.bi.base.application.variableprocessor.IVariableContainerBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class is responsible for the creation of multiple services
 * It collects information of all service descriptions and calls the service management's
 * "createAndPrepareMultipleService" function.
 */
public class PreparationServiceExecutor implements IPreparationExecutor {
    
    private final IServiceManagementBase serviceManagement; 
    private final IVariableContainerBase parentContainerForServiceCreation;
    /**
     * Filled by addExternalVariableContainer under getSystemAlias and read by
     * getExternalVariableContainer under a logical system name.
     */
    private final Map<String, IExternalVariableContainer> externalVariableContainersForServiceCreation;

    public PreparationServiceExecutor(IServiceManagementBase serviceManagment, IVariableContainerBase variableContainer) {
        this.serviceManagement = serviceManagment;
        this.parentContainerForServiceCreation = variableContainer;
        this.externalVariableContainersForServiceCreation = new HashMap<String, IExternalVariableContainer>();
    }

    public IVariableContainerBase getParentContainerForServiceCreation() {
        return this.parentContainerForServiceCreation; 
    }

    /**
     * Returns null when no container was added under this name.
     */
    public IExternalVariableContainer getExternalVariableContainer(String logicalSystemName) {
        return externalVariableContainersForServiceCreation.get(logicalSystemName);
    }
    /**
     * A later container with an alias already in the map is ignored, so the first one added stays.
     */
    public void addExternalVariableContainer(IExternalVariableContainer externalVC) {
        // only add new VC objects
        if(!externalVariableContainersForServiceCreation.containsKey(externalVC.getSystemAlias())) {
            this.externalVariableContainersForServiceCreation.put(externalVC.getSystemAlias(), externalVC);
        }
    }

    @Override
    public void executePreparationStep(IPreparationStep preparationStep) {
        // Steps that are not IPreparationStepService are skipped and get no service.
        if (preparationStep instanceof IPreparationStepService) {
            IPreparationStepService preparationStepService = (IPreparationStepService)preparationStep;
            IServiceDescription<?> serviceDescription = preparationStepService.getServiceDescription();
            Object owner = preparationStepService.getOwner();
            IService service = this.serviceManagement.createService(serviceDescription, owner);
            // setService marks the step executed only when the created object is an IService, so a
            // null result leaves the step unexecuted.
            preparationStepService.setService(service);
        }
    }

    @Override
    public void executePreparationSteps(List<? extends IPreparationStep> preparationSteps) {
        // Index i in owners and descriptions matches index i in preparationSteps; steps [service
        // s1, other x, service s2] give descriptions [d1, null, d2] and owners [o1, null, o2].
        List<Object> owners = new ArrayList<Object>();
        List<IServiceDescription> allServiceDescription = new ArrayList<IServiceDescription>();
        for(int i=0; i<preparationSteps.size(); ++i) {
            IPreparationStep preparationStep = preparationSteps.get(i);
            // The batch path tests the concrete PreparationStepService class, while the
            // single-step path tests the IPreparationStepService interface.
            if(preparationStep instanceof PreparationStepService) {
                PreparationStepService preparationStepService = (PreparationStepService)preparationStep;
                owners.add(preparationStepService.getOwner());
                IServiceDescription<?> serviceDescription = preparationStepService.getServiceDescription();
                allServiceDescription.add(serviceDescription);
            }
            else {
                owners.add(null);
                allServiceDescription.add(null);
            }
        }
        // The returned services are read below by the same index i, so their order is taken to
        // match the description list.
        List<? extends IService> services = this.serviceManagement.createAndPrepareMultipleService(allServiceDescription, owners);
        for(int i=0; i<preparationSteps.size(); ++i) {
            IPreparationStep preparationStep = preparationSteps.get(i);
            if(preparationStep instanceof PreparationStepService) {
                PreparationStepService preparationStepService = (PreparationStepService)preparationStep;

                IServiceDescription serviceDescription = allServiceDescription.get(i);
                // The creation outcome is read back from the description after the batch call;
                // NO_APPLICABLE_PREPARATION marks the step not preparable and gives it no service,
                // so it stays unexecuted.
                if (serviceDescription.getLastCreationAttemptResult() == ServiceCreationResult.NO_APPLICABLE_PREPARATION) {
                    preparationStepService.setPreparable(false);
                }
                else {
                    // setService ignores steps that are already executed and leaves the step
                    // unexecuted if the service is null.
                    IService service = services.get(i);
                    preparationStepService.setService(service);
                }
            }
        }
    }
}
