package com.sap.ip.bi.web.metadata.service;

import com.sap.ip.bi.base.application.service.IService;
import com.sap.ip.bi.base.application.service.ServiceType;
import com.sap.ip.bi.metadata.IMdGroup;
import com.sap.ip.bi.metadata.IMdItem;
import com.sap.ip.bi.metadata.IMdParameter;

public interface IMetadataDefinitionService extends IService {

	/**
	 * Registers this service under the key "METADATA_DEFINITION" with
	 * MetadataDefinitionServiceDescription as its description class, whose constructor passes this
	 * constant back.
	 */
	public static final ServiceType<IMetadataDefinitionServiceDescription, IMetadataDefinitionService> SERVICE_TYPE =
		ServiceType.create("METADATA_DEFINITION", IMetadataDefinitionService.class, IMetadataDefinitionServiceDescription.class, MetadataDefinitionServiceDescription.class);

	/**
	 * Returns the items stored in the definition
	 * @return the items
	 */
	public IMdItem[] getItems();

	/**
	 * Returns the parameters stored in the definition
	 * @return the parameters
	 */
	public IMdParameter[] getParameters();

	/**
	 * Returns the item groups stored in the definition
	 * @return the item groups
	 */
	public IMdGroup[] getGroups();
}
