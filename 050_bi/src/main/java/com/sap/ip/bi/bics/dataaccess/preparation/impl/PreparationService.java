/*
 * Creates, prepares and releases query-view services in batches, and prepares result-set fetches,
 * by handing work to the application and to a preparation context. The list-based create method
 * groups the service descriptions by system alias. It gives each group, and then the descriptions
 * that have no alias, to the application's createAndPrepareMultipleService in one call per group,
 * and writes each result back at its original position. The result-set method first registers a
 * preparation step for every query view that supports it in one shared context and runs all those
 * steps together before any result set is fetched. The release methods and the variable method
 * call the application directly.
 */
package com.sap.ip.bi.bics.dataaccess.preparation.impl;

import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.base.application.preparation.IPreparationSupport;
import com.sap.ip.bi.base.application.preparation.PreparationEvent;
import com.sap.ip.bi.base.application.preparation.impl.PreparationContext;
import com.sap.ip.bi.base.application.service.IService;
import com.sap.ip.bi.base.application.service.IServiceDescription;
import com.sap.ip.bi.base.application.service.base.BaseService;
import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelector;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelectorServiceDescriptionGeneric;
import com.sap.ip.bi.bics.dataaccess.preparation.IPreparationService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *         BICS Dataaccess Layer
 */
public class PreparationService extends BaseService implements IPreparationService
{

  public PreparationService(IServiceDescription serviceDescription, IApplicationBase application)
  {
    super(serviceDescription, application);
  }

  @Override
  public List<? extends IService> createAndPrepareQueryViews(List<? extends ISelectorServiceDescriptionGeneric> serviceDescriptions, Object owner)
  {
    // Wraps the single owner in a list of size one, which the list overload treats as the owner
    // for every description.
    List<Object> owners = new ArrayList<Object>(1);
    owners.add(owner);
    return this.createAndPrepareQueryViews(serviceDescriptions, owners);
  }

  @Override
  public List<? extends IService> createAndPrepareQueryViews(List<? extends ISelectorServiceDescriptionGeneric> serviceDescriptions, List<Object> owners)
  {
    // Indexed like serviceDescriptions, so each group can write its results back into the input
    // order; returning it also keeps the size.
    IService[] services = new IService[serviceDescriptions.size()];
    // Aliases whose group has already been created, so a group runs once even when its alias
    // appears many times in the input.
    List<String> executedSystemAlias = new ArrayList<String>();
    // Maps each alias to the positions of its descriptions, in input order; the per-group results
    // are matched back through these positions.
    Map<String, List<Integer>> systemAliasGroupedIndex = new HashMap<String, List<Integer>>();
    List<Integer> indexOfNullSystemAlias = new ArrayList<Integer>();

    //Group indices by SystemAlias and collect those without SystemAlias.
    for (int i = 0; i < serviceDescriptions.size(); i++)
    {
      ISelectorServiceDescriptionGeneric serviceDescription = serviceDescriptions.get(i);
      String systemAlias = serviceDescription.getSystemAlias();

      if (systemAlias != null)
      {
        //Systemalias is grouped in the map.
        List<Integer> indexGroup = null;
        if (systemAliasGroupedIndex.containsKey(systemAlias))
        {
          indexGroup = systemAliasGroupedIndex.get(systemAlias);
        }
        else
        {
          indexGroup = new ArrayList<Integer>();
          systemAliasGroupedIndex.put(systemAlias, indexGroup);
        }

        indexGroup.add(new Integer(i));
      }
      else
      {
        //Sort out nulls.
        indexOfNullSystemAlias.add(new Integer(i));
      }
    }

    //Execute not null systemAlias.
    for (int i = 0; i < serviceDescriptions.size(); i++)
    {
      ISelectorServiceDescriptionGeneric serviceDescription = serviceDescriptions.get(i);
      String systemAlias = serviceDescription.getSystemAlias();

      // The first time an alias appears, its whole group is created. Example: aliases [A, null, B,
      // A] give A=[0,3], B=[2] and null=[1], so there are three calls (A with 0 and 3, B with 2,
      // then the null group with 1), and the results land in slots 0, 3, 2 and 1.
      if (systemAlias != null && !executedSystemAlias.contains(systemAlias))
      {
        List<Integer> indexList = systemAliasGroupedIndex.get(systemAlias);

        List<ISelectorServiceDescriptionGeneric> serviceDescriptionsToExecute = new ArrayList<ISelectorServiceDescriptionGeneric>();
        List<Object> ownersToExecute = new ArrayList<Object>();

        for (int j = 0; j < indexList.size(); j++)
        {
          int index = indexList.get(j).intValue();
          ISelectorServiceDescriptionGeneric serviceDescriptionToExecute = serviceDescriptions.get(index);
          serviceDescriptionsToExecute.add(serviceDescriptionToExecute);
          // An owners list of size one is shared by every description; otherwise the owner at the
          // same input index is used, so owners must then be at least as long as
          // serviceDescriptions, or get throws IndexOutOfBoundsException.
          if (owners.size() == 1)
          {
            ownersToExecute.add(owners.get(0));
          }
          else
          {
            ownersToExecute.add(owners.get(index));
          }

        }

        // The j-th returned service is stored at indexList[j], which assumes the application
        // returns one service per description, in the order it was given.
        List<? extends IService> executedServices = getApplication().createAndPrepareMultipleService(serviceDescriptionsToExecute, ownersToExecute);

        //Copy services to output array.
        for (int j = 0; j < indexList.size(); j++)
        {
          int index = indexList.get(j).intValue();
          services[index] = executedServices.get(j);
        }

        executedSystemAlias.add(systemAlias);
      }
    }
    
    //Execute null systemAlias.
    if (!indexOfNullSystemAlias.isEmpty())
    {
      List<ISelectorServiceDescriptionGeneric> serviceDescriptionsToExecute = new ArrayList<ISelectorServiceDescriptionGeneric>();
      List<Object> ownersToExecute = new ArrayList<Object>();
      
      for (int i = 0; i < indexOfNullSystemAlias.size(); i++)
      {
        int index = indexOfNullSystemAlias.get(i).intValue();
        ISelectorServiceDescriptionGeneric serviceDescriptionToExecute = serviceDescriptions.get(index);
        serviceDescriptionsToExecute.add(serviceDescriptionToExecute);
        if (owners.size() == 1)
        {
          ownersToExecute.add(owners.get(0));
        }
        else
        {
          ownersToExecute.add(owners.get(index));
        }

      }
      
      List<? extends IService> executedServices = getApplication().createAndPrepareMultipleService(serviceDescriptionsToExecute, ownersToExecute);
      
      //Copy services to output array.
      for (int i = 0; i < indexOfNullSystemAlias.size(); i++)
      {
        int index = indexOfNullSystemAlias.get(i).intValue();
        services[index] = executedServices.get(i);
      }
    }

    // Arrays.asList gives a fixed-size list backed by the array. An empty input gives an empty
    // list and makes no application call.
    return Arrays.asList(services);
  }

  @Override
  public void initialization()
  {
  }

  @Override
  public boolean isApplicable()
  {
    return true;
  }

  @Override
  public boolean isShareable()
  {
    return true;
  }

  @Override
  public void prepareAndSubmitVariableProcessor(IVariableProcessor processor)
  {
    // Variables are submitted only while the application is in preparation mode, and the mode is
    // switched off again once submitVariables returns.
    getApplication().activatePreparationMode();
    processor.submitVariables();
    getApplication().deactivatePreparationMode();
  }

  @Override
  public void prepareResultSetFetch(List<IQueryView> queryViewList, boolean fetchResultSet)
  {
    // One context collects the preparation steps of every query view in the list, so they can run
    // together.
    PreparationContext context = new PreparationContext(getSessionAnchor());

    for (int i = 0; i < queryViewList.size(); i++)
    {
      IQueryView queryView = queryViewList.get(i);

      //Check for preparation support.
      if (queryView instanceof IPreparationSupport)
      {
        IPreparationSupport prepareQueryView = (IPreparationSupport) queryView;
        // Views that do not implement IPreparationSupport, or that report no support, add no step,
        // but they are still fetched below.
        if (prepareQueryView.supportsPreparation())
        {
          //Prepare ResultSet.
          prepareQueryView.prepareForEvent(PreparationEvent.QUERY_VIEW_BEFORE_RESULT_SET, context);
        }
      }
    }

    // Runs the collected steps once, before any fetch, so the fetches below find the views already
    // prepared.
    context.executePreparationSteps();

    //Fetch the result sets.
    for (int i = 0; fetchResultSet && i < queryViewList.size(); i++)
    {
      IQueryView queryView = queryViewList.get(i);
      queryView.getResultSet();
    }
  }

  @Override
  public void releaseAndPrepareQueryViews(List<? extends ISelector> selectorServices, List<Object> owners)
  {
    // Releases the selectors and prepares them again in one application call, passing the owner
    // list on unchanged.
    getApplication().releaseAndPrepareMultipeSerices(selectorServices, owners);
  }

  @Override
  public void releaseAndPrepareQueryViews(List<? extends ISelector> selectorServices, Object owner)
  {
    getApplication().releaseAndPrepareMultipeSerices(selectorServices, owner);
  }
}
