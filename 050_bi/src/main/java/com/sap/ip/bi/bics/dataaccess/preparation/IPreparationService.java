package com.sap.ip.bi.bics.dataaccess.preparation;

import com.sap.ip.bi.base.application.service.IService;
import com.sap.ip.bi.base.application.service.ServiceType;
import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelector;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelectorServiceDescriptionGeneric;
import com.sap.ip.bi.bics.dataaccess.preparation.impl.PreparationServiceDescription;

import java.util.List;

/**
 *         BICS Dataaccess Layer
 */
public interface IPreparationService extends IService
{
  /**
   * Service type key for the preparation service. It pairs this interface with
   * PreparationServiceDescription as its description class. That class passes this same constant
   * to its base class, so the two must be changed together.
   */
  public static final ServiceType<IPreparationServiceDescription, IPreparationService> SERVICE_TYPE = ServiceType.create("BICS_PREPARATION_SERVICE",
      IPreparationService.class, IPreparationServiceDescription.class,
			PreparationServiceDescription.class);

  /**
   * Convenience method, creates a List of Selectors and immediately prepares them for use.
   * 
   * @param serviceDescriptions
   * @param owner
   *          Owner used for all created services.
   * @return List of services with same size and order as serviceDescriptions.
   */
  List<? extends IService> createAndPrepareQueryViews(List<? extends ISelectorServiceDescriptionGeneric> serviceDescriptions, Object owner);

  /**
   * Creates and prepares the services, grouped by system alias.
   * 
   * @param serviceDescriptions
   * @param owners
   *          List of owners with same size as serviceDescriptions (or size 1).
   * @return List of services with same size and order as serviceDescriptions.
   */
  List<? extends IService> createAndPrepareQueryViews(List<? extends ISelectorServiceDescriptionGeneric> serviceDescriptions, List<Object> owners);

  /**
   * Prepares VariableProcessor and executes submission.
   * 
   * @param processor
   *          The VariableProcessor to prepare and submit.
   */
  void prepareAndSubmitVariableProcessor(IVariableProcessor processor);

  /**
   * Prepares the given QueryViews for the result set fetch and fetches their result sets.
   * 
   * @param queryViewList
   * @param fetchResultSet
   */
  void prepareResultSetFetch(List<IQueryView> queryViewList, boolean fetchResultSet);


  /**
   * Releases the given Selectors and prepares their QueryViews for reuse.
   * 
   * @param selectorServices
   * @param owners
   */
  void releaseAndPrepareQueryViews(List<? extends ISelector> selectorServices, List<Object> owners);

  
  /**
   * Releases the given Selectors and prepares their QueryViews for reuse.
   * 
   * @param selectorServices
   * @param owner
   */
  void releaseAndPrepareQueryViews(List<? extends ISelector> selectorServices, Object owner);
}
