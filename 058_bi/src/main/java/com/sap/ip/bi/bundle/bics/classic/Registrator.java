/*
 * Registers this bundle's service implementations and the administration parameters it relies on.
 * initialize binds service names to implementation classes through the inherited add methods, and
 * collectRsAdminParameters supplies six parameter constants taken from the query view, the
 * application properties and the exit vector manager. The Activator creates an instance, registers
 * it and calls initialize on it before reading its properties.
 */
package com.sap.ip.bi.bundle.bics.classic;

import com.sap.ip.bi.bics.dataaccess.consumer.queryview.QvServiceDescription;
import com.sap.ip.bi.base.application.ApplicationProperties;
import com.sap.ip.bi.base.bundle.IActivatorBase;
import com.sap.ip.bi.base.bundle.impl.RegistratorBase;
import com.sap.ip.bi.base.rsadmin.RSAdminParameter;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.StateDomParser;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.StateDomSerializer;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.DesignTimeService;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.QueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.SelectionObject;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.variableprocessor.ExternalVariableContainer;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.variableprocessor.VariableProcessor;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.exitvector.IExitVectorManager;
import com.sap.ip.bi.bics.dataaccess.model.impl.BicsModelFactoryService;
import com.sap.ip.bi.bics.dataaccess.preparation.impl.PreparationService;
import com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.Rel2QueryView;
import com.sap.ip.bi.bics.dataaccess.provider.relational.samples.randomdata.SampleRelationalProvider;

import java.util.ArrayList;
import java.util.List;

public class Registrator extends RegistratorBase
{

  public Registrator(IActivatorBase activatorBase)
  {
    super(activatorBase);
  }

  /**
   * Each call binds a service name to its implementing class; BICS_QUERY_VIEW also gets a service
   * description class under the same name.
   */
  public void initialize()
  {
    addService ( "BICS_QUERY_VIEW", QueryView.class);
    addServiceDescription ( "BICS_QUERY_VIEW", QvServiceDescription.class);
    // The three-argument form registers the implementation under the service name together with
    // the extra key RELATIONAL; the SAMPLE relational source on the next line is registered the
    // same way.
    addService( "BICS_PROVIDER_QUERY_VIEW", "RELATIONAL", Rel2QueryView.class);
    addService ( "BICS_PROVIDER_RELATIONAL_SOURCE", "SAMPLE", SampleRelationalProvider.class);
    addService ( "BICS_EXT_VARIABLE_CONTAINER", ExternalVariableContainer.class);
    addService ( "BICS_MODEL_FACTORY", BicsModelFactoryService.class);
    addService ( "BICS_VARIABLE_PROCESSOR", VariableProcessor.class);
    addService ( "BICS_SELECTOR", SelectionObject.class);
    addService ( "BICS_PREPARATION_SERVICE", PreparationService.class);
    addService ( "BICS_DESIGN_TIME_SERVICE", DesignTimeService.class);
    // These two go through addBicsImplemenation rather than addService, registering the state DOM
    // serializer and parser under their own names.
    addBicsImplemenation ( "STATE_DOM_SERIALIZER", StateDomSerializer.class);
    addBicsImplemenation ( "STATE_DOM_PARSER", StateDomParser.class);
  }

  /**
   * Builds a new list on every call, holding the two result set size limits, the switch for
   * suppressing no-master-data warnings and three exit vector settings.
   */
  protected List<RSAdminParameter> collectRsAdminParameters()
  {
    final ArrayList<RSAdminParameter> rsAdmins = new ArrayList<RSAdminParameter>();
    rsAdmins.add(IQueryView.PROPERTY_RESULT_SET_SIZE_LIMIT_MAX);
    rsAdmins.add(IQueryView.PROPERTY_RESULT_SET_SIZE_LIMIT_DEFAULT);
    rsAdmins.add(ApplicationProperties.PROPERTY_SUPPRESS_NO_MASTER_DATA_WARNINGS);
    rsAdmins.add(IExitVectorManager.PROPERTY_EXIT_VECTOR);
    rsAdmins.add(IExitVectorManager.PROPERTY_EXIT_VECTOR_QUERY);
    rsAdmins.add(IExitVectorManager.PROPERTY_EXIT_VECTOR_CUSTOMIZING);
    return rsAdmins;
  }

}
