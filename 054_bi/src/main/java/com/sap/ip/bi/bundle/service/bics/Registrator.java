/*
 * Declares the services of this bundle and the admin parameter it collects. initialize maps seven
 * service names to implementing classes through addService, and collectRsAdminParameters returns a
 * one-element list with the invalid-selection-values property. The Activator constructs it,
 * registers it and calls initialize before reading its properties.
 */
package com.sap.ip.bi.bundle.service.bics;

import com.sap.ip.bi.base.application.ApplicationProperties;
import com.sap.ip.bi.base.bundle.IActivatorBase;
import com.sap.ip.bi.base.bundle.impl.RegistratorBase;
import com.sap.ip.bi.base.rsadmin.RSAdminParameter;
import com.sap.ip.bi.bics.persistence.external.objectservice.impl.LookupService;
import com.sap.ip.bi.bics.persistence.views.impl.ViewDefinitionRFC;
import com.sap.ip.bi.bics.persistence.views.impl.ViewPersistenceService;
import com.sap.ip.bi.bics.persistence.xcelcius.impl.XcelciusPersistenceService;
import com.sap.ip.bi.bics.planning.impl.PlanningFunction;
import com.sap.ip.bi.bics.planning.impl.PlanningSequence;
import com.sap.ip.bi.bics.processchain.impl.ProcessChain;

import java.util.ArrayList;
import java.util.List;

public class Registrator extends RegistratorBase {

	public Registrator(IActivatorBase activator) {
		super(activator);
	}

	@Override
	public void initialize() {
    addService("BICS_EXTERNAL_CUBE_OBJECT_SERVICE_LOOKUP", LookupService.class);
    addService("BICS_PLANNING_SEQUENCE", PlanningSequence.class);
    // This three-argument call passes a type, a function-module name and the class, unlike the
    // two-argument calls for the other entries.
    addService("RFC_FUNCTION_MODULE", "BICS_CONS_GET_VIEW_DEF_J_PROXY",
      ViewDefinitionRFC.class);
    addService("BICS_PLANNING_FUNCTION", PlanningFunction.class);
    addService("BICS_PERSISTENCE_VIEWS", ViewPersistenceService.class);
    addService("BICS_PERSISTENCE_XCELCIUS", XcelciusPersistenceService.class);
    addService("BICS_PROCESS_CHAIN", ProcessChain.class);
 }

  @Override
  protected List<RSAdminParameter> collectRsAdminParameters() {
    // A new list is built on each call and holds only this one parameter.
    List<RSAdminParameter> parameters = new ArrayList<RSAdminParameter>();
    parameters.add(ApplicationProperties.PROPERTY_ALLOW_INVALID_SELECTION_VALUES);
    return parameters;
  }
}
