/*
 * Gathers groups, items and parameters from every provider class listed in the object factory
 * group METADATA_DEFINITION into three storages that live as long as the service. initialization
 * loads the providers in the order of getNames, lets each see the storages, appends its
 * definitions, and calls afterInit on all only after every one is read; the getters return only
 * what it added. The service reports itself shareable and applicable everywhere.
 */
package com.sap.ip.bi.web.metadata.service.impl;

import com.sap.ip.bi.base.application.service.base.BaseService;
import com.sap.ip.bi.base.exception.BIBaseRuntimeException;
import com.sap.ip.bi.base.parameter.IParameterList;
import com.sap.ip.bi.base.service.objectfactory.ObjectFactoryService;
import com.sap.ip.bi.metadata.IMdGroup;
import com.sap.ip.bi.metadata.IMdItem;
import com.sap.ip.bi.metadata.IMdParameter;
import com.sap.ip.bi.metadata.impl.OrderedUniqueMdGroupStorage;
import com.sap.ip.bi.metadata.impl.OrderedUniqueMdItemStorage;
import com.sap.ip.bi.metadata.impl.OrderedUniqueMdParameterStorage;
import com.sap.ip.bi.web.metadata.definition.AbstractMetadataProvider;
import com.sap.ip.bi.web.metadata.service.IMetadataDefinitionService;

import java.util.ArrayList;
import java.util.List;

/**
 * The metadata definition service: collects the groups, items and parameters of every metadata
 * provider that a bundle registered in the object factory group METADATA_DEFINITION (see
 * RegistratorBase.addMetadata).
 */
@SuppressWarnings("rawtypes")
public class MetadataDefinitionService extends BaseService<IMetadataDefinitionService> implements IMetadataDefinitionService {

	private final OrderedUniqueMdGroupStorage groups = new OrderedUniqueMdGroupStorage();
	private final OrderedUniqueMdItemStorage items = new OrderedUniqueMdItemStorage();
	private final OrderedUniqueMdParameterStorage parameters = new OrderedUniqueMdParameterStorage();

	/**
	 * Reads the registered providers in the order of the object factory group. Each provider sees
	 * what the providers before it defined (beforeInit) and is told when all are read (afterInit).
	 */
	public void initialization() {
		IParameterList providerList = ObjectFactoryService.getInstance().getGroup("METADATA_DEFINITION");
		List<AbstractMetadataProvider> providers = new ArrayList<AbstractMetadataProvider>();
		String[] names = providerList.getNames();
		for (int i = 0; i < names.length; i++) {
			String className = providerList.getValue(names[i]);
			AbstractMetadataProvider provider;
			try {
				Class providerClass = ObjectFactoryService.getInstance().getClassOrException(className);
				// The object returned by getMdInstance, not the freshly created one, is the
				// provider used from here on.
				provider = ((AbstractMetadataProvider) providerClass.newInstance()).getMdInstance();
			} catch (Exception e) {
				// Any failure to load or create a provider aborts the whole pass; providers read
				// so far keep their definitions in the storages, but none gets afterInit.
				throw new BIBaseRuntimeException(e);
			}
			// The storages passed are the live ones, already holding everything the earlier
			// providers added.
			provider.beforeInit(this.groups, this.items, this.parameters);
			IMdGroup[] mdGroups = provider.getGroups();
			for (int j = 0; j < mdGroups.length; j++) {
				this.groups.addElement(mdGroups[j]);
			}
			IMdItem[] mdItems = provider.getItems();
			for (int j = 0; j < mdItems.length; j++) {
				this.items.addElement(mdItems[j]);
			}
			IMdParameter[] mdParameters = provider.getParameters();
			for (int j = 0; j < mdParameters.length; j++) {
				this.parameters.addElement(mdParameters[j]);
			}
			providers.add(provider);
		}
		// afterInit runs in a second pass, only after every provider's definitions are added, in
		// the order the providers were read.
		for (AbstractMetadataProvider provider : providers) {
			provider.afterInit();
		}
	}

	public IMdItem[] getItems() {
		return this.items.toArray();
	}

	public IMdParameter[] getParameters() {
		return this.parameters.toArray();
	}

	public IMdGroup[] getGroups() {
		return this.groups.toArray();
	}

	/**
	 * The definitions are the same for every application.
	 */
	public boolean isShareable() {
		return true;
	}

	public boolean isApplicable() {
		return true;
	}
}
