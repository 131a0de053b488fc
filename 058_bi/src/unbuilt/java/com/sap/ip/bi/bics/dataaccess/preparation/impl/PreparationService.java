/*
 * Creates selector services from descriptions in batches and runs preparation steps before result
 * sets are read. Descriptions are grouped by system alias, and each group asks once whether its
 * provider bundle supports preparation. A supported group is created together through the
 * application; otherwise its services are created one by one or skipped. Descriptions without an
 * alias are always created together in a final batch. Each result lands at its description's
 * position. Other methods wrap variable submission in the application's preparation mode, run one
 * shared preparation context over a list of query views, and pass releases through to the
 * application.
 */
package com.sap.ip.bi.bics.dataaccess.preparation.impl;

import com.sap.ip.bi.base.application.base.ServiceCreationResult;
import com.sap.ip.bi.base.application.preparation.IPreparationSupport;
import com.sap.ip.bi.base.application.preparation.PreparationEvent;
import com.sap.ip.bi.base.application.preparation.impl.PreparationContext;
import com.sap.ip.bi.base.application.service.IService;
import com.sap.ip.bi.base.application.service.base.BaseService;
import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelector;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelectorServiceDescriptionGeneric;
import com.sap.ip.bi.bics.dataaccess.preparation.IPreparationService;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.bundle.IProviderBundleService;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.bundle.IProviderBundleServiceServiceDescription;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no fields of its own; every method works through the application and session anchor
 * inherited from BaseService.
 */
public class PreparationService extends BaseService implements IPreparationService{

	@Override
	public List<IService> createAndPrepareQueryViews(List<? extends ISelectorServiceDescriptionGeneric> serviceDescriptions, Object owner) {
		// The owner is wrapped as a one-element list, so the grouped method hands this same owner
		// to every description.
		List<Object> owners = new ArrayList<Object>(1);
		owners.add(owner);
		return createAndPrepareQueryViews(serviceDescriptions, owners);
	}

	@Override
	public List<IService> createAndPrepareQueryViews(List<? extends ISelectorServiceDescriptionGeneric> serviceDescriptions, List<Object> owners) {
		// Defaults to creating services for aliases whose bundle lacks preparation support,
		// instead of leaving null entries.
		return createAndPrepareQueryViews(serviceDescriptions, owners, true);
	}

	@Override
	public List<IService> createAndPrepareQueryViews(List<? extends ISelectorServiceDescriptionGeneric> serviceDescriptions, List<Object> owners, boolean createNotPreparableService) {
		// Holds one slot per description, and each slot is filled by input index, so output order
		// matches input order whatever order the groups run in.
		IService[] services = new IService[serviceDescriptions.size()];
		List<String> executedSystemAlias = new ArrayList<String>();
		// Maps each alias to its ascending input indices; for aliases [A, null, B, A] it holds A
		// to [0, 3] and B to [2], with index 1 in the null list.
		Map<String, List<Integer>> systemAliasGroupedIndex = new HashMap<String, List<Integer>>();
		List<Integer> indexOfNullSystemAlias = new ArrayList<Integer>();
		for (int i = 0; i < serviceDescriptions.size();i++){
			ISelectorServiceDescriptionGeneric serviceDescription = serviceDescriptions.get(i);
			String systemAlias = serviceDescription.getSystemAlias();
			if (systemAlias != null) {
				List<Integer> indexGroup = null;
				if (!(systemAliasGroupedIndex.containsKey(systemAlias))) {
					indexGroup = new ArrayList<Integer>();
					systemAliasGroupedIndex.put(systemAlias, indexGroup);
				} else {
					indexGroup = systemAliasGroupedIndex.get(systemAlias);
				}
				indexGroup.add(new Integer(i));
			} else {
				indexOfNullSystemAlias.add(new Integer(i));
			}
		}
		// Walks the input in order and handles an alias at its first occurrence, taking its whole
		// group at once; executedSystemAlias stops later members from running it again, so the
		// example runs A (0, 3) and then B (2).
		for (int i = 0;i < serviceDescriptions.size(); i++){
			ISelectorServiceDescriptionGeneric serviceDescription = serviceDescriptions.get(i);
			String systemAlias = serviceDescription.getSystemAlias();
			// descriptions without system alias are handled separately below
			if (systemAlias != null && !executedSystemAlias.contains(systemAlias)) {
				List<Integer> indexList = systemAliasGroupedIndex.get(systemAlias);
				List<ISelectorServiceDescriptionGeneric> serviceDescriptionsToExecute = new ArrayList<ISelectorServiceDescriptionGeneric>();
				List<Object> ownersToExecute = new ArrayList<Object>();
				for (int j = 0; j < indexList.size();j++){
					int index = (indexList.get(j)).intValue();
					ISelectorServiceDescriptionGeneric serviceDescriptionToExecute = serviceDescriptions.get(index);
					serviceDescriptionsToExecute.add(serviceDescriptionToExecute);
					// A single owner is shared by all descriptions; otherwise owners is read by
					// input index and must have an entry for each description.
					if (owners.size() == 1){
						ownersToExecute.add(owners.get(0));
					} else {
						ownersToExecute.add(owners.get(index));
					}
				}
				// Asked once per distinct alias in each call.
				boolean preparationSupportedForSystemAlias = isPreparationSupportedForSystem(systemAlias);
				List<IService> executedServices = new ArrayList<IService>();
				if (preparationSupportedForSystemAlias) {
					// The write-back loop reads results by group position, so this batch call must
					// return one service per description in the same order.
					executedServices.addAll(getApplication().createAndPrepareMultipleService(serviceDescriptionsToExecute, ownersToExecute));
				} else {
					executedServices = new ArrayList<IService>();
					for (int j = 0; j < serviceDescriptionsToExecute.size();j++){
						ISelectorServiceDescriptionGeneric serviceDescriptionToExecute = serviceDescriptionsToExecute.get(j);
						// When createNotPreparableService is false, no service is made: the
						// description records NO_APPLICABLE_PREPARATION and a null keeps its slot.
						if (createNotPreparableService) {
							Object owner = ownersToExecute.get(j);
							IService service = serviceDescriptionToExecute.createService(getApplication(), owner);
							executedServices.add(service);
						} else {
							serviceDescriptionToExecute.setLastCreationAttemptResult(ServiceCreationResult.NO_APPLICABLE_PREPARATION);
							executedServices.add(null);
						}
					}
				}
				// Maps group position j back to the input index; in the example, A's second result
				// goes to slot 3.
				for (int j = 0; j < indexList.size();j++){
					int index = indexList.get(j).intValue();
					services[index] = (executedServices.get(j));
				}
				executedSystemAlias.add(systemAlias);
			}
		}
		
		// Descriptions without an alias run last as one batch, with no support check and
		// regardless of createNotPreparableService.
		if (!(indexOfNullSystemAlias.isEmpty())) {
			List<ISelectorServiceDescriptionGeneric> serviceDescriptionsToExecute = new ArrayList<ISelectorServiceDescriptionGeneric>();
			List<Object> ownersToExecute = new ArrayList<Object>();
			for (int i = 0; i < indexOfNullSystemAlias.size();i++){
				int index = (indexOfNullSystemAlias.get(i)).intValue();
				ISelectorServiceDescriptionGeneric serviceDescriptionToExecute = serviceDescriptions.get(index);
				serviceDescriptionsToExecute.add(serviceDescriptionToExecute);
				if (owners.size() == 1) {
					ownersToExecute.add(owners.get(0));
				} else {
					ownersToExecute.add(owners.get(index));
				}
			}
			List<? extends IService> executedServices = getApplication().createAndPrepareMultipleService(serviceDescriptionsToExecute, ownersToExecute);
			for (int i = 0; i < indexOfNullSystemAlias.size();i++){
				int index = ((indexOfNullSystemAlias.get(i))).intValue();
				services[index] = (executedServices.get(i));
			}
		}
		// Returns a fixed-size list backed by the array; empty input yields an empty list without
		// calling the application.
		return Arrays.asList(services);
	}
	
	/**
	 * A temporary bundle service for the alias answers the support question, and a null service
	 * counts as unsupported.
	 */
	private boolean isPreparationSupportedForSystem(String systemAlias) {
		IProviderBundleServiceServiceDescription bundleServiceDescription = (IProviderBundleServiceServiceDescription) IProviderBundleService.SERVICE_TYPE.createServiceDescription(getSessionAnchor());
		bundleServiceDescription.setSystemAlias(systemAlias);
		IProviderBundleService bundleService = (IProviderBundleService) bundleServiceDescription.createService(getApplication(), this);
		boolean preparationSupportedForSystemAlias = false;
		if (bundleService != null) {
			preparationSupportedForSystemAlias = bundleService.supportsPreparation();
			// Released with this as owner right after the check, matching the owner it was created
			// with.
			bundleService.releaseService(this);
		}
		return preparationSupportedForSystemAlias;
	}
	
	/**
	 * Variable submission runs between activating and deactivating the application's preparation
	 * mode, and the submit result is returned unchanged.
	 */
	public boolean prepareAndSubmitVariableProcessor(IVariableProcessor processor){
		getApplication().activatePreparationMode();
		boolean submit = processor.submitVariables();
		getApplication().deactivatePreparationMode();
		return submit;
	}
	
	/**
	 * Always applicable and shareable; initialization needs no setup.
	 */
	@Override
	public void initialization() {
	}

	@Override
	public boolean isApplicable() {
		return true;
	}

	@Override
	public boolean isShareable() {
		return true;
	}

	@Override
	public void prepareResultSetFetch(List<IQueryView> queryViewList, boolean fetchResultSet) {
		// One context for the session is shared by all query views, so their steps run together in
		// a single executePreparationSteps call.
		PreparationContext context = new PreparationContext(getSessionAnchor());
		for (int i = 0; i < queryViewList.size(); i++){
			IQueryView queryView = queryViewList.get(i);
			// Views that do not implement IPreparationSupport, or report no support, register
			// nothing but are still fetched below.
			if (queryView instanceof IPreparationSupport) {
				IPreparationSupport prepareQueryView = ((IPreparationSupport)queryView);
				if (prepareQueryView.supportsPreparation()){
					prepareQueryView.prepareForEvent(PreparationEvent.QUERY_VIEW_BEFORE_RESULT_SET, context);
				}
			}
		}
		// Runs before any getResultSet call, matching the QUERY_VIEW_BEFORE_RESULT_SET event the
		// views registered for.
		context.executePreparationSteps();
		// When fetchResultSet is false the loop does not run, so only preparation happens.
		for (int i = 0; fetchResultSet && i < queryViewList.size(); i++){
			IQueryView queryView = queryViewList.get(i);
			queryView.getResultSet();
		}
	}
	
	@Override
	public void releaseAndPrepareQueryViews(List<? extends ISelector> selectorServices, List<Object> owners) {
		// Both overloads hand straight to the application, one with per-service owners and one
		// with a single owner.
		getApplication().releaseAndPrepareMultipeSerices(selectorServices, owners);
	}
	
	@Override
	public void releaseAndPrepareQueryViews(List<? extends ISelector> selectorServices, Object owner) {
		getApplication().releaseAndPrepareMultipeSerices(selectorServices, owner);
	}
}
